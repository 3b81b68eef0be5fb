/*
 * Runs two independent flows once the view is set up: a countdown taken from the activity's "time"
 * extra, and a load of course items followed by one item's detail page. The countdown writes day,
 * hour, minute and second labels every second, and when it reaches zero it sends one more request.
 * The item load queries with four intent extras and marks one item selected with typene "1": the
 * first item when the "po" extra is "0", otherwise the item whose id equals "po". It stores that
 * item's type and id in shared preferences. inviDate2 then reports the selected item to onclik,
 * fetches its details and renders them as HTML in a new WebView inside xiangqing. The timer is
 * kept in ct so that onDestroy can cancel it.
 */
package com.example.educationalpower.fragment;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.example.educationalpower.R;
import com.example.educationalpower.bean.CurrDesBean;
import com.example.educationalpower.bean.CurricBean;
import com.example.educationalpower.bean.Onclik;
import com.example.educationalpower.untlis.Baseurl;
import com.example.educationalpower.untlis.SharedPreferenceUtil;
import com.example.educationalpower.untlis.UtilBox;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import org.jsoup.Jsoup;

public class Countdownfragment extends BaseFragment {
    @BindView(R.id.tvDays)
    TextView tvDays;
    @BindView(R.id.tvHour)
    TextView tvHour;
    @BindView(R.id.tvMinutes)
    TextView tvMinutes;
    @BindView(R.id.tvSeconds)
    TextView tvSeconds;
    @BindView(R.id.time1)
    TextView time1;
    @BindView(R.id.two_lin)
    LinearLayout twoLin;
    @BindView(R.id.one_lin)
    LinearLayout oneLin;
    /**
     * Countdown length in milliseconds; it stays 0 unless the activity intent carries a "time"
     * long extra.
     */
    private long time;
    public String createTime = "1642816800" + "000";
    private String starttime;
    private Long startlong;

    private Long endlong;

    /**
     * Optional listener. It must be set before inviDate2 runs, or the selected item is not
     * reported.
     */
    public Onclik onclik;

    public void setOnclik(Onclik onclik) {
        this.onclik = onclik;
    }


    /**
     * Container whose children are replaced by a fresh WebView each time details load.
     */
    @BindView(R.id.xiangqing)
    LinearLayout xiangqing;
    /**
     * Id of the selected item as text; it is null until the list callback marks an item.
     */
    private String itemid;

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_count_view;
    }

    @Override
    protected void init(View view, Bundle savedInstanceState) {
        // The current value of time, 0, is the fallback, so a missing extra gives a zero-length
        // countdown.
        time = getActivity().getIntent().getLongExtra("time", time);
        // The network load and the timer start together, and neither waits for the other.
        inviDate();
        initData();
    }

    /**
     * Appended to on each successful list response and never cleared in this class.
     */
    public List<CurricBean.DataBeanX.DataBean> lookBeans = new ArrayList<>();

    public void inviDate() {
        Map<String, String> map = new HashMap<>();
        // The "" prefix turns an absent extra into the text "null" rather than a null parameter.
        map.put("cate_id", "" + getActivity().getIntent().getStringExtra("cate_id"));
        map.put("column_id", "" + getActivity().getIntent().getStringExtra("column_id"));
        map.put("course_cate_id", "" + getActivity().getIntent().getStringExtra("course_cate_id"));
        map.put("year", "" + getActivity().getIntent().getStringExtra("year"));
        OkGo.<String>get("" + Baseurl.jidilistdes)
                .params(map)
                .headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData("token"))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String data = response.body();
                        Gson gson = new Gson();
                        CurricBean currBean = gson.fromJson(data, CurricBean.class);
                        if (currBean.getStatus() == 200) {
                            String s1 = System.currentTimeMillis() + "";
                            String s = s1.substring(0, s1.length() - 3);
                            lookBeans.addAll(currBean.getData().getData());
                            for (int i = 0; i < lookBeans.size(); i++) {
                                // The "po" extra must be present because equals is called on it.
                                // With "po" equal to "0", only index 0 is marked "1" and saved,
                                // and every other item gets "0".
                                if (getActivity().getIntent().getStringExtra("po").equals("0")) {
                                    if (i == 0) {
                                        SharedPreferenceUtil.SaveData("type", "" + lookBeans.get(i).getType());
                                        lookBeans.get(i).setTypene("1");
                                        itemid = "" + lookBeans.get(i).getId();
                                        SharedPreferenceUtil.SaveData("kechengid", "" + lookBeans.get(i).getId());
                                    } else {
                                        lookBeans.get(i).setTypene("0");
                                    }
                                } else {
                                    // Any other "po" is compared with each id as text. For ids 7,
                                    // 9 and 12 and a "po" of "9", only the second item is marked
                                    // "1". If several items match, each is marked "1", and the
                                    // last one sets itemid and "kechengid".
                                    if (getActivity().getIntent().getStringExtra("po").equals("" + lookBeans.get(i).getId())) {
                                        SharedPreferenceUtil.SaveData("type", "" + lookBeans.get(i).getType());
                                        lookBeans.get(i).setTypene("1");
                                        itemid = "" + lookBeans.get(i).getId();
                                        SharedPreferenceUtil.SaveData("kechengid", "" + lookBeans.get(i).getId());

                                        // time1 is set only in this branch. Appending "000"
                                        // multiplies the timing by 1000, so 5 becomes 5000, before
                                        // the value is passed to UtilBox.timeStamp3Date.
                                        String timing = lookBeans.get(i).getTiming() + "";
                                        String s2 = timing+"000";
                                        String s3 = UtilBox.timeStamp3Date("" + s2, "");
                                        time1.setText(" " + s3 + " ");
                                    } else {
                                        lookBeans.get(i).setTypene("0");
                                    }
                                }
                            }
                            // itemid stays null if no item matched "po", and then inviDate2 is
                            // not called.
                            if (lookBeans != null && lookBeans.size() > 0 && itemid != null) {
                                inviDate2("" + itemid);
                            }

                        }
                    }
                });
    }

    /**
     * Saves ii under "classid", calls onclik once for each item marked "1" with its media URL, 0
     * and its percent, and then requests the details for ii.
     */
    public void inviDate2(String ii) {
        SharedPreferenceUtil.SaveData("classid", "" + ii);
        if (onclik != null) {
            for (int i = 0; i < lookBeans.size(); i++) {
                // getTypene is non-null here after inviDate's loop, because that loop sets "0" or
                // "1" on every item.
                if (lookBeans.get(i).getTypene().equals("1")) {
                    onclik.currion("" + lookBeans.get(i).getMedia_url(), 0, lookBeans.get(i).getPercent());
                }
            }
        }

        Map<String, String> map = new HashMap<>();
        // The id is appended as a path segment, and the empty map adds no query parameters.
        OkGo.<String>get(Baseurl.calssded + "/" + ii)
                .params(map)
                .headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData("token"))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String data = response.body();
                        Gson mmm = new Gson();
                        CurrDesBean currDesBean = mmm.fromJson(data, CurrDesBean.class);
                        // A response with no data ends the callback without touching any view.
                        if (currDesBean == null || currDesBean.getData() == null) {
                            return;
                        }
                        // Once the fragment is detached, getActivity returns null and no WebView
                        // can be built, so the callback stops here.
                        if (getActivity() == null) {
                            return;
                        }

                        // Removing the old children first keeps repeated loads from stacking
                        // WebViews.
                        WebView wlong = new WebView(getActivity());
                        xiangqing.removeAllViews();
                        xiangqing.addView(wlong);
                        showInfo(wlong, "" + currDesBean.getData().getDetails());
                        SharedPreferenceUtil.SaveData("image", "" + currDesBean.getData().getImage());
                    }
                });


    }

    /**
     * Wraps the detail HTML in a page whose style makes images full width with auto height and
     * sets 15px side margins and a 15px font. Jsoup normalises the fragment before it is placed in
     * the body. Null or empty info returns early and leaves the WebView blank.
     */
    public static void showInfo(WebView mWebWiewDedtals, String info) {
        if (TextUtils.isEmpty(info))
            return;
        String dataa = "<html>" +
                "<style type=\"text/css\"> img {" +
                "width:100%;" +
                "height:auto;" +
                "}" +
                "body {" +
                "margin-right:15px;" +
                "margin-left:15px;" +
                "margin-top:20px;" +
                "font-size:15px;" +
                "word-wrap:break-word;" +
                "}" +
                "</style>" +
                "<body>" + Jsoup.parse(info).toString() + "</body>" +
                "</html>";
        mWebWiewDedtals.loadDataWithBaseURL("", dataa, "text/html", "UTF-8", null);
    }

    /**
     * Holds the running timer so that onDestroy can cancel it.
     */
    private CountDownTimer ct;

    @Override
    public void onDestroy() {
        // Cancelling stops further ticks and prevents onFinish from running after the fragment is
        // destroyed.
        if (ct != null) {
            ct.cancel();
            ct = null;
        }
        super.onDestroy();
    }

    public void initData() {
        // Ticks every 1000 ms for time milliseconds, and onTick receives the milliseconds still
        // remaining.
        ct = new CountDownTimer(time, 1000) {
            @Override
            public void onTick(long l) {
                liveDescCountTime(l, tvDays, tvHour, tvMinutes, tvSeconds);
            }

            @Override

            public void onFinish() {
                // When the countdown ends, one GET with the bearer token and no parameters goes to
                // Baseurl.popup.
                Map<String, String> map = new HashMap<>();
                OkGo.<String>get("" + Baseurl.popup)
                        .params(map)
                        .headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData("token"))
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                String data = response.body();
                            }
                        });
            }
        };
        ct.start();
    }

    //将时间字符串转换为毫秒时间戳
    public static Long timeStrToSecond(String dateTime) {
        try {
            // The text is read in "yyyy-MM-dd HH:mm:ss" form as GMT. A null or unparsable string
            // is caught below, and -1 is returned instead of throwing.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            sdf.setTimeZone(TimeZone.getTimeZone("GMT"));
            Date date = sdf.parse(dateTime);
            long time = date.getTime();
            return time;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return (long) -1;
    }

    //计算时间差
    public static void liveDescCountTime(long liveDuration, TextView tvDayCount, TextView tvHourCount, TextView tvMinuteCount, TextView tvSecondCount) {
        // For example, 90061000 ms is 90061 s, which gives 1 second, 1501 minutes (1 minute), 25
        // hours (1 hour) and 1 day, shown as 01天, 01时, 01分 and 01秒.
        long l = liveDuration / 1000;//总秒数
        long dd = l % 60; //秒
        long m = l / 60; //分钟数
        long mm = m % 60; //分
        long h = m / 60; //小时数
        long hh = h % 24; //小时
        long dd1 = h / 24;//天数
        // Each part starts as "00", so a zero part shows as 00. Values from 1 to 9 get a leading
        // zero, and larger values print as they are, so 123 days shows as 123.
        String DD = "00";
        String HH = "00";
        String MM = "00";
        String SS = "00";
        if (dd1 > 0) {
            if (dd1 > 9) {
                DD = dd1 + "";
            } else if (dd1 > 0) {
                DD = "0" + dd1;
            }
        }
        tvDayCount.setText(DD + "天");
        if (hh > 0) {
            if (hh > 9) {
                HH = hh + "";
            } else if (hh > 0) {
                HH = "0" + hh;
            }
        }
        tvHourCount.setText(HH + "时");
        if (mm > 9) {
            MM = mm + "";
        } else if (mm > 0) {
            MM = "0" + mm;
        }
        tvMinuteCount.setText(MM + "分");
        if (dd > 9) {
            SS = dd + "";
        } else if (dd > 0) {
            SS = "0" + dd;
        }
        tvSecondCount.setText(SS + "秒");
    }


    @Override
    public void fetchData() {

    }
}

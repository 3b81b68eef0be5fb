/*
 * Shows a live lesson's countdown and details. On init it reads a duration in milliseconds from
 * the hosting activity's intent and starts a once-per-second timer that writes days, hours,
 * minutes and seconds into four TextViews. It also requests the lesson list for the intent's
 * category filters. One lesson from that list is marked selected, either by position 0 or by
 * matching the "po" extra against ids, and its id goes to inviDate2. inviDate2 stores the id,
 * notifies the Onclik callback and loads the lesson's rich-text details into a WebView inside
 * xiangqing. Shared preferences keep the selection (type, kechengid, classid, image) for other
 * code to read, such as the classid used by Coursewarefragment.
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
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import org.jsoup.Jsoup;

public class Countdownlivefragment extends BaseFragment {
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
    @BindView(R.id.xiangqing)
    LinearLayout xiangqing;
    @BindView(R.id.yiqi)
    TextView yiqi;

    private Long endlong, startlong;
    public String createTime = "1642816800000";
    /**
     * Countdown length in milliseconds, taken from the intent extra "time"; it is 0 until init
     * reads it, and that 0 is also the default when the extra is absent.
     */
    private long time;
    private String itemid, starttime;

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_count_view;
    }

    /**
     * 需要 执行init操作
     *
     * @param view
     * @param savedInstanceState
     */
    @Override
    protected void init(View view, Bundle savedInstanceState) {
        // Must run before initData, which builds the timer from this value; with no extra the
        // countdown is 0 and the timer finishes without ever updating the four views.
        time = getActivity().getIntent().getLongExtra("time", time);
        inviDate();
        initData();
        oneLin.setVisibility(View.GONE);
        twoLin.setVisibility(View.GONE);

        yiqi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    /**
     * Lessons from the list request. After inviDate's loop, each item's typene is "1" for the
     * selected lesson and "0" for every other one. Responses are appended, so a second inviDate
     * call would add the same items again.
     */
    public List<CurricBean.DataBeanX.DataBean> lookBeans = new ArrayList<>();

    /**
     * Requests the lesson list filtered by four intent extras and selects one lesson from the
     * response. A missing extra is sent as the text "null", because concatenating a null String
     * with "" yields that word.
     */
    public void inviDate() {
        Map<String, String> mapParm = new HashMap<>();
        mapParm.put("cate_id", "" + getActivity().getIntent().getStringExtra("cate_id"));
        mapParm.put("column_id", "" + getActivity().getIntent().getStringExtra("column_id"));
        mapParm.put("course_cate_id", "" + getActivity().getIntent().getStringExtra("course_cate_id"));
        mapParm.put("year", "" + getActivity().getIntent().getStringExtra("year"));

        // The token is sent as a Bearer value in a header named exactly "Authori-zation". The rest
        // runs later in onSuccess, so the countdown is already running before the list arrives.
        OkGo.<String>get("" + Baseurl.jidilistdes)
                .params(mapParm)
                .headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData("token"))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String json = response.body();
                        CurricBean curricBean = new Gson().fromJson(json, CurricBean.class);
                        // Only status 200 goes on; any other status leaves lookBeans and the views
                        // untouched.
                        if (curricBean.getStatus() == 200) {
                            String time = System.currentTimeMillis() + "";
                            time = time.substring(0, time.length() - 3);

                            lookBeans.addAll(curricBean.getData().getData());
                            for (int i = 0; i < lookBeans.size(); i++) {
                                // The intent must carry "po". The value "0" selects the first
                                // lesson; any other value selects the lesson whose id equals it,
                                // compared as text. Only this second path writes the start time
                                // into time1.
                                if (getActivity().getIntent().getStringExtra("po").equals("0")) {

                                    if (i == 0) {
                                        // The selection is recorded in three places: type and id
                                        // in shared preferences, and typene "1" on the item, which
                                        // inviDate2 looks for.
                                        SharedPreferenceUtil.SaveData("type", "" + lookBeans.get(i).getType());
                                        lookBeans.get(i).setTypene("1");
                                        itemid = "" + lookBeans.get(i).getId();
                                        SharedPreferenceUtil.SaveData("kechengid", "" + lookBeans.get(i).getId());
                                    } else {
                                        lookBeans.get(i).setTypene("0");
                                    }


                                } else {
                                    if (getActivity().getIntent().getStringExtra("po").equals(lookBeans.get(i).getId() + "")) {

                                        SharedPreferenceUtil.SaveData("type", "" + lookBeans.get(i).getType());
                                        lookBeans.get(i).setTypene("1");
                                        itemid = "" + lookBeans.get(i).getId();
                                        SharedPreferenceUtil.SaveData("kechengid", "" + lookBeans.get(i).getId());

                                        // timing is in seconds, and appending "000" turns it into
                                        // a millisecond string (a timing of 1700 becomes
                                        // "1700000") before UtilBox.timeStamp3Date formats it.
                                        String createTime = lookBeans.get(i).getTiming() + "000";

                                        String dateString = UtilBox.timeStamp3Date(createTime + "", "");

                                        time1.setText(" " + dateString + " ");


                                    } else {
                                        lookBeans.get(i).setTypene("0");
                                    }
                                }

                            }

                            // If nothing was selected, for example no id matched "po", itemid is
                            // still null and inviDate2 is not called.
                            if (lookBeans == null || lookBeans.size() <= 0 || itemid == null) {

                            } else {
                                inviDate2(itemid + "");
                            }

                        }
                    }
                });

    }


    /**
     * Registers the callback used by inviDate2; it has to be set before the list response arrives,
     * otherwise that notification is skipped.
     */
    public void setOnclik(Onclik onclik) {
        this.onclik = onclik;


    }

    public Onclik onclik;

    /**
     * Stores the selected lesson id as "classid", then hands the selected lesson's media URL and
     * percent to the callback, with 0 as the middle argument. After that it fetches the lesson
     * details. It reads typene on every item, which inviDate's loop has set for each one before
     * calling here.
     */
    public void inviDate2(String itemid) {

        SharedPreferenceUtil.SaveData("classid", "" + itemid);

        if (onclik != null) {
            for (int i = 0; i < lookBeans.size(); i++) {

                if (lookBeans.get(i).getTypene().equals("1")) {
                    onclik.currion(lookBeans.get(i).getMedia_url() + "", 0, lookBeans.get(i).getPercent());

                }
            }
        }

        HashMap<String, String> mapParm = new HashMap<>();

        OkGo.<String>get(Baseurl.calssded + "/" + itemid)
                .params(mapParm)
                .headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData("token"))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String json = response.body();
                        CurrDesBean currDesBean = new Gson().fromJson(json, CurrDesBean.class);
                        // A body without data stops here, so whatever xiangqing already shows
                        // stays in place.
                        if (currDesBean == null || currDesBean.getData() == null) {
                            return;
                        }
                        SharedPreferenceUtil.SaveData("image", "" + currDesBean.getData().getImage());

                        // A fresh WebView is built for each response and replaces the children of
                        // xiangqing, so repeated loads do not stack views.
                        WebView webView = new WebView(getActivity());
                        showInfo(webView, currDesBean.getData().getDetails() + "");

                        xiangqing.removeAllViews();
                        xiangqing.addView(webView);
                    }
                });

    }

    /**
     * Renders rich text in the WebView with a style block: images scaled to the full width with
     * their aspect kept, 15px side margins and font size, and long words wrapped. Empty or null
     * text returns early and leaves the WebView blank.
     */
    public static void showInfo(WebView webView, String richText) {
        if (TextUtils.isEmpty(richText)) {
            return;
        }

        // Jsoup parses the fragment and serialises it back as a complete HTML document, which is
        // then placed inside the outer body.
        richText = Jsoup.parse(richText).toString();
        String html = "<html>" +
                "<style type=\"text/css\"> " +
                "img {width:100%;height:auto;}" +
                "body {" +
                "margin-right:15px;" +
                "margin-left:15px;" +
                "margin-top:20px;" +
                "font-size:15px;" +
                "word-wrap:break-word;" +
                "}" +
                "</style>" +
                "<body>" +
                richText +
                "</body></html>";
        webView.loadDataWithBaseURL("", html, "text/html", "UTF-8", null);
    }

    @Override
    public void fetchData() {

    }

    private CountDownTimer ct;

    @Override
    public void onDestroy() {
        if (ct != null) {
            ct.cancel();
            ct = null;
        }
        super.onDestroy();
    }

    //初始化数据
    public void initData() {
        // Ticks once per second for `time` milliseconds. The timer is kept in a field so that
        // onDestroy cancels it.
        ct = new CountDownTimer(time, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                liveDescCountTime(millisUntilFinished, tvDays, tvHour, tvMinutes, tvSeconds);
            }

            @Override
            public void onFinish() {
            }
        }.start();
    }

    /**
     * Parses "yyyy-MM-dd HH:mm:ss" as GMT and returns epoch milliseconds, not seconds. For
     * example, "1970-01-01 00:00:01" gives 1000. Unparseable or null input prints the stack trace
     * and returns -1.
     */
    public static Long timeStrToSecond(String times) {
        long lumTime = -1;
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            // Without this zone the text would be read in the device's zone, and the result would
            // shift by that zone's offset.
            sdf.setTimeZone(TimeZone.getTimeZone("GMT"));
            lumTime = sdf.parse(times).getTime();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return lumTime;
    }


    /**
     * Splits a remaining time into days, hours, minutes and seconds and writes each, zero-padded
     * to two digits, with its unit character. Example: 93784000 ms is 93784 s, giving seconds 4,
     * minutes 1563 % 60 = 3, hours 26 % 24 = 2 and days 1, shown as 01天 02时 03分 04秒. Sub-second
     * remainders are dropped, so 999 ms shows 00秒.
     */
    public static void liveDescCountTime(long millisUntilFinished, TextView tvDays,
                                         TextView tvHour, TextView tvMinutes, TextView tvSeconds) {
        //活动 天时分秒
        long second1 = millisUntilFinished / 1000;

        long second = second1 % 60;

        long minute_save = second1 / 60;
        long minute = minute_save % 60;
        long hour_sMinute = minute_save / 60;
        long hour = hour_sMinute % 24;
        long days_hour = hour_sMinute / 24;
        String day, hours, minutes, seconds;


        // Each unit follows the same rule: 10 or more is shown as is, 1 to 9 gets a leading zero,
        // and 0 becomes "00". Days have no upper cap, so 100 days shows 100天.
        if (days_hour > 0) {
            if (days_hour > 9) {
                day = days_hour + "";
            } else if (days_hour > 0) {
                day = "0" + days_hour;
            } else {
                day = "00";
            }
        } else {
            day = "00";
        }
        tvDays.setText(day + "天");

        if (hour > 0) {
            if (hour > 9) {
                hours = hour + "";
            } else if (hour > 0) {
                hours = "0" + hour;
            } else {
                hours = "00";
            }
        } else {
            hours = "00";
        }
        tvHour.setText(hours + "时");

        if (minute > 9) {
            minutes = minute + "";
        } else {
            if (minute > 0) {
                minutes = "0" + minute;
            } else {
                minutes = "00";
            }
        }
        tvMinutes.setText(minutes + "分");

        if (second > 9) {
            seconds = second + "";
        } else {
            if (second > 0) {
                seconds = "0" + second;
            } else {
                seconds = "00";
            }
        }
        tvSeconds.setText(seconds + "秒");
    }
}

/*
 * Shows one course column as two tabs, a rich-text details page in a web view and a list of
 * lessons, together with a purchase bar and an optional countdown banner. onCreate wires the list
 * adapter, the web view and the tab switches, then inviDate fetches the lessons, keeps only those
 * whose timing has passed and calls inviDAte for the first one to load price, description, cover,
 * collect state and countdown. isperfect runs in onCreate and onResume, and goumai and goumai2 run
 * on taps; all three query the same purchase-status endpoint and branch on is_reserve and is_buy.
 * The list and status requests read cate_id, column_id, course_cate_id and year from the launching
 * intent, and every request sends the saved token as a bearer header.
 */
package com.example.educationalpower.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.educationalpower.R;
import com.example.educationalpower.adpater.ClasslisttAdpater;
import com.example.educationalpower.alipay.ShowImageWebView;
import com.example.educationalpower.bean.CurrDesBean;
import com.example.educationalpower.bean.CurricBean;
import com.example.educationalpower.bean.IsBuyBean;
import com.example.educationalpower.bean.PerfeBean;
import com.example.educationalpower.untlis.Baseurl;
import com.example.educationalpower.untlis.Huiimgage;
import com.example.educationalpower.untlis.MyTools;
import com.example.educationalpower.untlis.SharedPreferenceUtil;
import com.example.educationalpower.untlis.UtilBox;
import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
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
import org.jsoup.nodes.Document;

/**
 * Implements Huiimgage so that sdad can be registered on the details web view as its image-tap
 * callback.
 */
public class CurriculumActivity extends BaseActivity implements Huiimgage{

    @BindView(R.id.recy_item)
    RecyclerView recyItem;
    /**
     * The same list instance is handed to the adapter, so inviDate and the tap handlers change it
     * in place and the adapter reads the new contents after notifyDataSetChanged. The typene flag
     * on each item marks the lesson last opened: "1" for that one lesson and "0" for all others.
     */
    public List<CurricBean.DataBeanX.DataBean> lookBeans = new ArrayList<>();
    /**
     * Adapter for the lesson list; it is built once in onCreate over lookBeans.
     */
    private ClasslisttAdpater seayAdpater;
    @BindView(R.id.onelin)
    LinearLayout onelin;
    @BindView(R.id.one_lin)
    LinearLayout oneLin;
    @BindView(R.id.twolin)
    LinearLayout twolin;
    @BindView(R.id.two_lin)
    LinearLayout twoLin;
    @BindView(R.id.titleone)
    TextView titleone;
    @BindView(R.id.titleoneview)
    View titleoneview;
    @BindView(R.id.titletwo)
    TextView titletwo;
    @BindView(R.id.titletwoview)
    View titletwoview;
    @BindView(R.id.xiangqing)
    LinearLayout xiangqing;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.shoucangone)
    ImageView shoucangone;
    @BindView(R.id.yishoucang)
    TextView yishoucang;
    @BindView(R.id.top_img)
    ImageView topImg;
    @BindView(R.id.tvDays)
    TextView tvDays;
    @BindView(R.id.tvHour)
    TextView tvHour;
    @BindView(R.id.tvMinutes)
    TextView tvMinutes;
    @BindView(R.id.tvSeconds)
    TextView tvSeconds;
    /**
     * Countdown length in milliseconds; inviDAte sets it just before calling initData, which reads
     * it when it builds the timer.
     */
    private long time;
    /**
     * The running countdown. initData cancels any previous timer before starting a new one, and
     * onDestroy cancels it so that ticks stop touching views once the screen is gone.
     */
    private CountDownTimer countDownTimer;
    /**
     * Collect state of the shown course as 0 or 1, copied from is_collect by inviDAte.
     */
    private int shoucang;
    @BindView(R.id.Live_lin)
    LinearLayout LiveLin;
    @BindView(R.id.bottom_lin)
    LinearLayout bottomLin;
    @BindView(R.id.time1)
    TextView time1;
    @BindView(R.id.shoucang_lin)
    LinearLayout shoucangLin;
    @BindView(R.id.size)
    TextView size;
    @BindView(R.id.jindu)
    TextView jindu;
    @BindView(R.id.persices)
    TextView persices;
    @BindView(R.id.percent_btn)
    TextView percentBtn;
    @BindView(R.id.duihuan_btn)
    TextView duihuanBtn;
    @BindView(R.id.percet_lin2)
    LinearLayout percetLin2;
    @BindView(R.id.percet_lin)
    LinearLayout percetLin;

    /**
     * Web view built in code rather than from the layout; inviDAte places it inside the xiangqing
     * container each time details arrive.
     */
    private ShowImageWebView baseurl;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.curriculum_view);
        // Binding must follow setContentView, because the @BindView fields are looked up in the
        // inflated layout.
        ButterKnife.bind(this);
        setLeftIcon(R.mipmap.fanhui);

        // The adapter receives lookBeans itself, not a copy, which is why the later clear and add
        // calls in inviDate show up in the list.
        seayAdpater = new ClasslisttAdpater(getBaseContext(), R.layout.class_class_view, lookBeans);
        seayAdpater.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A second tap inside the double-click window is swallowed, so one gesture cannot
                // launch the next screen twice.
                if (UtilBox.CheckDoubleClick.isFastDoubleClick()) {
                } else {
                    // Taps on lessons with a null or empty media_url do nothing, and so do taps on
                    // lessons whose is_free is null.
                    if (lookBeans.get(position).getMedia_url() != null && !lookBeans.get(position).getMedia_url().equals("")){
                        if (lookBeans.get(position).getIs_free() == null){

                        }else {
                            if (lookBeans.get(position).getIs_free().equals("0")) {
                                // When is_free is "0" and cate_id is 4, 6 or 7, the lesson opens
                                // at once with no purchase check; any other cate_id goes through
                                // goumai. The cate_id extra must be present here, because equals
                                // is called on it directly.
                                if (getIntent().getStringExtra("cate_id").equals("4")||getIntent().getStringExtra("cate_id").equals("6")||getIntent().getStringExtra("cate_id").equals("7")) {
                                    // Tapping the lesson that is already marked typene "1" returns
                                    // early, so the screen for the current lesson is not opened
                                    // again.
                                    for (int i = 0; i < lookBeans.size(); i++) {
                                        if (lookBeans.get(i).getTypene().equals("1")) {
                                            if (position == i) {
                                                return;
                                            }
                                        }
                                    }

                                    // Before launching, the lesson's type and id are saved in
                                    // shared preferences under type, kechengid1 and kechengid; the
                                    // id is saved under both id keys.
                                    SharedPreferenceUtil.SaveData("type", "" + lookBeans.get(position).getType());
                                    SharedPreferenceUtil.SaveData("kechengid1", "" + lookBeans.get(position).getId());
                                    SharedPreferenceUtil.SaveData("kechengid", "" + lookBeans.get(position).getId());
                                    // Marks only the tapped position with typene "1", which keeps
                                    // the one-selected invariant that the early-return loop above
                                    // relies on.
                                    for (int i = 0; i < lookBeans.size(); i++) {
                                        if (i == position) {
                                            lookBeans.get(i).setTypene("1");
                                        } else {
                                            lookBeans.get(i).setTypene("0");
                                        }
                                    }
                                    // The leading "" + turns a missing extra into the text "null"
                                    // instead of a null extra; year is passed through unchanged.
                                    // po carries the tapped lesson's id.
                                    startActivity(new Intent(getBaseContext(), ClassTypeDesGuiActivity.class)
                                            .putExtra("cate_id", "" + getIntent().getStringExtra("cate_id"))
                                            .putExtra("course_cate_id", "" + getIntent().getStringExtra("course_cate_id"))
                                            .putExtra("column_id", "" + getIntent().getStringExtra("column_id")).putExtra("po", "" + lookBeans.get(position).getId()).putExtra("year", getIntent().getStringExtra("year")));
                                    // This screen closes once the lesson screen is launched, so
                                    // back navigation skips it.
                                    finish();
                                } else {
                                    // Other categories depend on the server's purchase status;
                                    // goumai performs the check asynchronously and opens the
                                    // lesson only if is_reserve is 0 and is_buy is non-zero.
                                    goumai(position);
                                }

                            } else {
                                // Any is_free value other than "0" opens the lesson with no check,
                                // using the same selection, save, launch and finish steps as the
                                // branch above.
                                for (int i = 0; i < lookBeans.size(); i++) {
                                    if (lookBeans.get(i).getTypene().equals("1")) {
                                        if (position == i) {
                                            return;
                                        }
                                    }
                                }
                                SharedPreferenceUtil.SaveData("type", "" + lookBeans.get(position).getType());
                                SharedPreferenceUtil.SaveData("kechengid1", "" + lookBeans.get(position).getId());
                                SharedPreferenceUtil.SaveData("kechengid", "" + lookBeans.get(position).getId());
                                for (int i = 0; i < lookBeans.size(); i++) {
                                    if (i == position) {
                                        lookBeans.get(i).setTypene("1");
                                    } else {
                                        lookBeans.get(i).setTypene("0");
                                    }
                                }
                                startActivity(new Intent(getBaseContext(), ClassTypeDesGuiActivity.class)
                                        .putExtra("cate_id", "" + getIntent().getStringExtra("cate_id"))
                                        .putExtra("course_cate_id", "" + getIntent().getStringExtra("course_cate_id"))
                                        .putExtra("column_id", "" + getIntent().getStringExtra("column_id")).putExtra("po", "" + lookBeans.get(position).getId()).putExtra("year", getIntent().getStringExtra("year")));
                                finish();
                            }
                        }
                    }


                }
            }
        });
        // Vertical linear layout; the override always allows vertical scrolling.
        LinearLayoutManager manager = new LinearLayoutManager(getBaseContext()) {
            @Override
            public boolean canScrollVertically() {
                //扩大限制RecyclerView的可滑动性
                return true;
            }
        };
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        // With nested scrolling off, the list does not take part in nested-scroll dispatch with a
        // scrolling parent.
        recyItem.setNestedScrollingEnabled(false);
        recyItem.setLayoutManager(manager);
        recyItem.setAdapter(seayAdpater);

        // Settings below enable JavaScript, wide viewport and overview mode, so the injected HTML
        // from showInfo is laid out to the screen width.
        baseurl = new ShowImageWebView(this);
        // Image taps inside the page are reported to sdad.
        baseurl.setHuiimgage(this::sdad);
        baseurl.getSettings().setJavaScriptEnabled(true);
        baseurl.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        baseurl.getSettings().setUseWideViewPort(true);
        baseurl.getSettings().setLoadWithOverviewMode(true);
        baseurl.getSettings().setJavaScriptEnabled(true);
        baseurl.getSettings().setDefaultTextEncodingName("UTF -8");


        // setMixedContentMode exists only from API 21, hence the version guard; it lets pages load
        // resources over both http and https.
        if (Build.VERSION.SDK_INT >= 21) {
            baseurl.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);//混合模式
        }
        baseurl.getSettings().setDefaultTextEncodingName("UTF -8");
        baseurl.getSettings().setJavaScriptEnabled(true);
        baseurl.getSettings().setDefaultTextEncodingName("UTF -8");
        // Keeps navigation inside this web view and, after each load, calls ShowImageWebView's
        // image-click and HTML-parse hooks on the finished page.
        baseurl.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // 链接在当前WebView内打开
                view.loadUrl(url);
                // Returning true tells the WebView that the URL was handled here after loadUrl, so
                // the system does not open another app for it.
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                baseurl.setImageClickListner();
                baseurl.parseHTML(view);

            }

            // Load errors are ignored on purpose, so a failed page leaves the view as it is.
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            }
        });

        // Starts the lesson-list load; the details and countdown follow from it through inviDAte
        // for the first released lesson.
        inviDate();

        // First tab: shows the details container and hides the lesson list, moving the underline
        // to the first title.
        onelin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                titleoneview.setVisibility(View.VISIBLE);
                titletwoview.setVisibility(View.GONE);
                recyItem.setVisibility(View.GONE);
                xiangqing.setVisibility(View.VISIBLE);
            }
        });
        // Second tab: the opposite of the first, showing the lesson list and hiding the details.
        twolin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                titleoneview.setVisibility(View.GONE);
                titletwoview.setVisibility(View.VISIBLE);
                recyItem.setVisibility(View.VISIBLE);
                xiangqing.setVisibility(View.GONE);
            }
        });

        // Sets up the purchase bar for the current status; onResume repeats this call.
        isperfect();

        percentBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UtilBox.CheckDoubleClick.isFastDoubleClick()) {
                } else {
                    // Same double-click guard as the list; goumai2 checks status before sending
                    // the user to the order screen.
                    goumai2();
                }
            }
        });

        duihuanBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UtilBox.CheckDoubleClick.isFastDoubleClick()) {
                } else {
                    // Redeem path: opens ExchangeActivity with column_id as productId and type
                    // "charge", then closes this screen.
                    startActivity(new Intent(getBaseContext(), ExchangeActivity.class).putExtra("type", "charge").putExtra("productId", getIntent().getStringExtra("column_id")));
                    finish();
                }
            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Running the check again here means that returning from the order or exchange screen
        // hides the purchase bar once the server reports the course as bought.
        isperfect();
    }

    @Override
    protected void onDestroy() {
        // Cancel before super so that no later tick updates the countdown views.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    /**
     * Handler for the purchase button. It fetches purchase status and routes by is_reserve. For 1,
     * a blocking dialog appears whose cancel closes the screen. For 0 and not bought, it opens the
     * order screen and closes this one. For 0 and bought, it reloads the lessons. For 2, a dialog
     * closes the screen on either button. Any status other than 200 shows the server message as a
     * toast.
     */
    public void goumai2() {
        Map<String, String> map = new HashMap<>();
        map.put("cate_id", "" + getIntent().getStringExtra("cate_id"));
        map.put("column_id", "" + getIntent().getStringExtra("column_id"));
        map.put("year", "" + getIntent().getStringExtra("year"));
        OkGo.<String>get("" + Baseurl.shifougoumai)
                .params(map)
                .headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData("token"))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        final IsBuyBean bean = new Gson().fromJson(body, IsBuyBean.class);
                        // The response body must parse to a bean with data; only status 200 is
                        // inspected further, and is_reserve values other than 0, 1 or 2 do
                        // nothing.
                        if (bean.getStatus() == 200) {
                            if (bean.getData().getIs_reserve() == 1) {
                                new XPopup.Builder(CurriculumActivity.this)
                                        .dismissOnBackPressed(false)      //按下返回键是否关闭
                                        .dismissOnTouchOutside(false)      //触摸是否关闭
                                        .asConfirm("", "您已加入基地园，请联系管理员购买课程", new OnConfirmListener() {
                                            @Override
                                            public void onConfirm() {
                                            }
                                        }, new OnCancelListener() {
                                            @Override
                                            public void onCancel() {
                                                finish();
                                            }
                                        })
                                        .show();
                            } else if (bean.getData().getIs_reserve() == 0) {
                                if (bean.getData().getIs_buy() == 0) {
                                    // The order product depends on cate_id: for "3" the cate_id
                                    // itself is sent with type "menu", for "5" the column_id with
                                    // type "charge", and otherwise the column_id with type
                                    // "column".
                                    if (getIntent().getStringExtra("cate_id").equals("3")) {
                                        startActivity(new Intent(getBaseContext(), SubmitOrderActivity.class).putExtra("productId", "" + getIntent().getStringExtra("cate_id")).putExtra("type", "menu"));
                                    } else if (getIntent().getStringExtra("cate_id").equals("5")) {
                                        startActivity(new Intent(getBaseContext(), SubmitOrderActivity.class).putExtra("productId", "" + getIntent().getStringExtra("column_id")).putExtra("type", "charge"));
                                    } else {
                                        startActivity(new Intent(getBaseContext(), SubmitOrderActivity.class).putExtra("productId", "" + getIntent().getStringExtra("column_id")).putExtra("type", "column"));
                                    }

                                    finish();
                                } else {
                                    // Already bought: reloads the list and details in place
                                    // instead of leaving the screen.
                                    inviDate();
                                }
                            } else if (bean.getData().getIs_reserve() == 2) {
                                new XPopup.Builder(CurriculumActivity.this)
                                        .dismissOnBackPressed(false)      //按下返回键是否关闭
                                        .dismissOnTouchOutside(false)      //触摸是否关闭
                                        .asConfirm("", "身份审核中，请稍后再试", new OnConfirmListener() {
                                            @Override
                                            public void onConfirm() {
                                                finish();
                                            }
                                        }, new OnCancelListener() {
                                            @Override
                                            public void onCancel() {
                                                finish();
                                            }
                                        })
                                        .show();
                            }
                        } else {
                            // Non-200 replies show the server's msg; the "" + prefix shows "null"
                            // if msg is absent.
                            MyTools.showToast(getBaseContext(), "" + bean.getMsg());
                        }
                    }
                });
    }

    /**
     * Purchase gate for a tapped lesson, using the same status request as goumai2. Unlike goumai2,
     * none of its dialogs close the screen. If the course is bought, it opens the lesson at
     * position with the same steps as the tap handler.
     */
    public void goumai(int position) {
        Map<String, String> map = new HashMap<>();
        map.put("cate_id", "" + getIntent().getStringExtra("cate_id"));
        map.put("column_id", "" + getIntent().getStringExtra("column_id"));
        map.put("year", "" + getIntent().getStringExtra("year"));
        OkGo.<String>get("" + Baseurl.shifougoumai)
                .params(map)
                .headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData("token"))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        final IsBuyBean bean = new Gson().fromJson(body, IsBuyBean.class);
                        if (bean.getStatus() == 200) {
                            // is_reserve 1: an information dialog with no action on either button.
                            if (bean.getData().getIs_reserve() == 1) {
                                new XPopup.Builder(CurriculumActivity.this)
                                        .dismissOnBackPressed(false)      //按下返回键是否关闭
                                        .dismissOnTouchOutside(false)      //触摸是否关闭
                                        .asConfirm("", "您已加入基地园，请联系管理员购买课程", new OnConfirmListener() {
                                            @Override
                                            public void onConfirm() {
                                            }
                                        }, new OnCancelListener() {
                                            @Override
                                            public void onCancel() {

                                            }
                                        })
                                        .show();
                            } else if (bean.getData().getIs_reserve() == 0) {
                                // Not bought: a confirm dialog offers purchase; confirming opens
                                // the order screen with the same cate_id mapping as goumai2, but
                                // this screen stays open.
                                if (bean.getData().getIs_buy() == 0) {
                                    new XPopup.Builder(CurriculumActivity.this)
                                            .dismissOnBackPressed(false)      //按下返回键是否关闭
                                            .dismissOnTouchOutside(false)      //触摸是否关闭
                                            .asConfirm("", "您还没有购买该课程，请先购买课程再进行学习", new OnConfirmListener() {
                                                @Override
                                                public void onConfirm() {
                                                    if (getIntent().getStringExtra("cate_id").equals("3")) {
                                                        startActivity(new Intent(CurriculumActivity.this, SubmitOrderActivity.class).putExtra("productId", "" + getIntent().getStringExtra("cate_id")).putExtra("type", "menu"));
                                                    } else if (getIntent().getStringExtra("cate_id").equals("5")) {
                                                        startActivity(new Intent(CurriculumActivity.this, SubmitOrderActivity.class).putExtra("productId", "" + getIntent().getStringExtra("column_id")).putExtra("type", "charge"));
                                                    } else {
                                                        startActivity(new Intent(CurriculumActivity.this, SubmitOrderActivity.class).putExtra("productId", "" + getIntent().getStringExtra("column_id")).putExtra("type", "column"));
                                                    }
                                                }
                                            }, new OnCancelListener() {
                                                @Override
                                                public void onCancel() {
                                                }
                                            })
                                            .show();
                                } else {
                                    // Bought: the same selected-lesson guard and typene update as
                                    // in the tap handler. The position was captured when the tap
                                    // happened, so it must still be valid when this reply arrives.
                                    for (int i = 0; i < lookBeans.size(); i++) {
                                        if (lookBeans.get(i).getTypene().equals("1")) {
                                            if (position == i) {
                                                return;
                                            }
                                        }
                                    }
                                    SharedPreferenceUtil.SaveData("type", "" + lookBeans.get(position).getType());
                                    SharedPreferenceUtil.SaveData("kechengid1", "" + lookBeans.get(position).getId());
                                    SharedPreferenceUtil.SaveData("kechengid", "" + lookBeans.get(position).getId());
                                    for (int i = 0; i < lookBeans.size(); i++) {
                                        if (i == position) {
                                            lookBeans.get(i).setTypene("1");
                                        } else {
                                            lookBeans.get(i).setTypene("0");
                                        }
                                    }
                                    // Unlike the tap handler, finish is not called here, so this
                                    // screen stays on the back stack under the lesson screen.
                                    startActivity(new Intent(getBaseContext(), ClassTypeDesGuiActivity.class)
                                            .putExtra("cate_id", "" + getIntent().getStringExtra("cate_id"))
                                            .putExtra("course_cate_id", "" + getIntent().getStringExtra("course_cate_id"))
                                            .putExtra("column_id", "" + getIntent().getStringExtra("column_id")).putExtra("po", "" + lookBeans.get(position).getId()).putExtra("year", getIntent().getStringExtra("year")));
                                }
                            } else if (bean.getData().getIs_reserve() == 2) {
                                new XPopup.Builder(CurriculumActivity.this)
                                        .dismissOnBackPressed(false)      //按下返回键是否关闭
                                        .dismissOnTouchOutside(false)      //触摸是否关闭
                                        .asConfirm("", "身份审核中，请稍后再试", new OnConfirmListener() {
                                            @Override
                                            public void onConfirm() {
                                            }
                                        }, new OnCancelListener() {
                                            @Override
                                            public void onCancel() {
                                            }
                                        })
                                        .show();
                            }
                        } else {
                            // Server message shown as a toast for any non-200 status.
                            MyTools.showToast(getBaseContext(), "" + bean.getMsg());
                        }
                    }
                });
    }

    /**
     * Controls the purchase bar from the purchase-status reply. The redeem button, the bottom bar
     * and the purchase button start hidden, and they become visible only when status is 200,
     * is_reserve is 0 and is_buy is 0.
     */
    public void isperfect() {
        Map<String, String> map = new HashMap<>();
        map.put("cate_id", "" + getIntent().getStringExtra("cate_id"));
        map.put("column_id", "" + getIntent().getStringExtra("column_id"));
        map.put("year", "" + getIntent().getStringExtra("year"));
        OkGo.<String>get("" + Baseurl.shifougoumai)
                .params(map)
                .headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData("token"))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        final IsBuyBean bean = new Gson().fromJson(body, IsBuyBean.class);
                        // Hiding first means any other outcome (another status, is_reserve 1 or 2)
                        // leaves the bar hidden. percetLin and percetLin2 are changed only in the
                        // is_reserve 0 branch, so in the other cases they keep their previous
                        // state.
                        duihuanBtn.setVisibility(View.GONE);
                        bottomLin.setVisibility(View.GONE);
                        percentBtn.setVisibility(View.GONE);
                        if (bean.getStatus() == 200) {
                            if (bean.getData().getIs_reserve() == 0) {
                                // Not bought shows the price row (percetLin2) and hides percetLin;
                                // bought does the reverse and hides the buttons.
                                if (bean.getData().getIs_buy() == 0) {
                                    duihuanBtn.setVisibility(View.VISIBLE);
                                    bottomLin.setVisibility(View.VISIBLE);
                                    percentBtn.setVisibility(View.VISIBLE);
                                    percetLin2.setVisibility(View.VISIBLE);
                                    percetLin.setVisibility(View.GONE);
                                } else {
                                    duihuanBtn.setVisibility(View.GONE);
                                    bottomLin.setVisibility(View.GONE);
                                    percentBtn.setVisibility(View.GONE);
                                    percetLin2.setVisibility(View.GONE);
                                    percetLin.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Loads the column's lessons behind a wait dialog, filters them by release time and refreshes
     * the list. Then, if any lesson has been released, it starts inviDAte for the first one. The
     * dialog is dismissed on both success and error.
     */
    public void inviDate() {
        UtilBox.showDialog(this, "请稍等");
        Map<String, String> map = new HashMap<>();
        map.put("cate_id", "" + getIntent().getStringExtra("cate_id"));
        map.put("column_id", "" + getIntent().getStringExtra("column_id"));
        map.put("course_cate_id", "" + getIntent().getStringExtra("course_cate_id"));
        map.put("year", "" + getIntent().getStringExtra("year"));
        // 课程列表
        OkGo.<String>get("" + Baseurl.jidilistdes)
                .params(map)
                .headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData("token"))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        // Dismissed before parsing, so the dialog is gone even if the body does
                        // not match CurricBean.
                        UtilBox.dismissDialog();
                        CurricBean huiyuanbean = new Gson().fromJson(body, CurricBean.class);
                        if (huiyuanbean.getStatus() == 200) {
                            // The list is cleared only on status 200; on other statuses it keeps
                            // its old contents.
                            lookBeans.clear();
                            // Current time in seconds, made by dropping the last three digits of
                            // the millisecond string. For example, "12345678" ms becomes "12345".
                            String time = "" + System.currentTimeMillis();
                            String substring = time.substring(0, time.length() - 3);
                            for (int i = 0; i < huiyuanbean.getData().getData().size(); i++) {
                                // Keeps lessons whose timing is strictly earlier than now in
                                // seconds; a lesson timed exactly at the current second is left
                                // out until the next load.
                                if (huiyuanbean.getData().getData().get(i).getTiming() < Long.parseLong(substring)) {
                                    lookBeans.add(huiyuanbean.getData().getData().get(i));
                                }
                            }

                            // The chapter count uses the unfiltered size, so it includes lessons
                            // that are not yet released and not shown in the list.
                            jindu.setText("已更新" + huiyuanbean.getData().getData().size() + "章");
                            // Resets every lesson to not selected after a reload, so the tap guard
                            // will not block any lesson.
                            for (int i = 0; i < lookBeans.size(); i++) {
                                lookBeans.get(i).setTypene("0");
                            }
                            // Details come from the first released lesson. If none has been
                            // released, the details, price and countdown are not requested.
                            if (!lookBeans.isEmpty()) {
                                inviDAte("" + lookBeans.get(0).getId());
                            }
                            // A single full refresh after the list has been rebuilt in place.
                            seayAdpater.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // On a network or HTTP error the dialog is still dismissed; the list stays
                        // as it was.
                        super.onError(response);
                        UtilBox.dismissDialog();
                    }
                });
    }

    /**
     * Sends two independent requests for one lesson id: price into persices, and the details that
     * fill the web view, title, cover, collect state, sales and countdown. Their replies can
     * arrive in either order and neither depends on the other.
     */
    public void inviDAte(String id) {
        Map<String, String> map = new HashMap<>();
        // Price request: on status 200, the price is shown with a yuan sign prefix.
        map.put("course_id", "" + id);
        // 课程价格
        OkGo.<String>get("" + Baseurl.price)
                .params(map)
                .headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData("token"))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        final PerfeBean bean = new Gson().fromJson(body, PerfeBean.class);
                        if (bean.getStatus() == 200) {
                            persices.setText("¥" + bean.getData().getPrice());
                        }
                    }
                });
        // The details request has no query parameters; the id goes in the path after calssded.
        Map<String, String> map2 = new HashMap<>();
        // 课程详情简介
        OkGo.<String>get(Baseurl.calssded + "/" + id)
                .params(map2)
                .headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData("token"))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        final CurrDesBean bean = new Gson().fromJson(body, CurrDesBean.class);
                        // Status 400 stops here, leaving the previous details, title and countdown
                        // on screen.
                        if (bean.getStatus() == 400) {
                            return;
                        }
                        // Removing all child views before adding means the single web view
                        // instance sits in the container exactly once, however often details are
                        // reloaded.
                        xiangqing.removeAllViews();
                        xiangqing.addView(baseurl);
                        // The countdown banner is shown only when countdown is "1". It is hidden
                        // for any other non-null value, and a null countdown leaves the banner as
                        // it was.
                        if (bean.getData().getCountdown()!=null){
                            if (bean.getData().getCountdown().equals("1")){
                                // countdown_time is given in seconds, and appending "000" turns it
                                // into a millisecond string for timeStamp2Date. Both that moment
                                // and now are formatted to text and then parsed back by
                                // timeStrToSecond, so time is the gap in milliseconds. If either
                                // parse fails, -1 enters the subtraction.
                                String times = bean.getData().getCountdown_time()+"000";
                                String s = UtilBox.timeStamp2Date("" + times, "");
                                String s1 = UtilBox.timeStamp2Date("" + System.currentTimeMillis(), "");
                                Long huiyuandate = timeStrToSecond(s);
                                Long yudate = timeStrToSecond(s1);
                                LiveLin.setVisibility(View.VISIBLE);
                                time = huiyuandate - yudate;
                                initData();
                            }else {
                                LiveLin.setVisibility(View.GONE);
                            }
                        }


                        // The course category name is used both as the toolbar title and as the
                        // name text.
                        setTitle(bean.getData().getCourse_cate_name());
                        name.setText(bean.getData().getCourse_cate_name());
                        showInfo(baseurl, bean.getData().getDetails());
                        Glide.with(getBaseContext()).load(bean.getData().getImage()).into(topImg);
                        // is_collect 0 shows the empty heart with the text "收藏"; any other value
                        // shows the red heart with "已收藏".
                        if (bean.getData().getIs_collect() == 0) {
                            yishoucang.setText("收藏");
                            shoucangone.setImageResource(R.mipmap.xin);
                            shoucang = 0;
                        } else {
                            shoucang = 1;
                            shoucangone.setImageResource(R.mipmap.redxin);
                            yishoucang.setText("已收藏");
                        }
                        // Sales count shown as plain text.
                        size.setText("" + bean.getData().getSales());
                    }
                });

    }

    /**
     * Parses "yyyy-MM-dd HH:mm:ss" text as GMT and returns milliseconds since the epoch, not
     * seconds. A parse failure is printed and gives -1.
     */
    public static Long timeStrToSecond(String timeStr) {
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            // Fixing the zone to GMT makes the parse independent of the device zone. Both values
            // in inviDAte go through it the same way, so their difference does not depend on the
            // device zone either.
            format.setTimeZone(TimeZone.getTimeZone("GMT"));
            Date date = format.parse(timeStr);
            return date.getTime();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1L;
    }


    /**
     * Starts a one-second countdown over the time field, replacing any earlier timer, so reloads
     * never leave two timers writing to the same views.
     */
    public void initData() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // Each tick passes the remaining milliseconds to liveDescCountTime to redraw the day,
        // hour, minute and second fields.
        countDownTimer = new CountDownTimer(time, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                liveDescCountTime(millisUntilFinished, tvDays, tvHour, tvMinutes, tvSeconds);
            }
            @Override
            public void onFinish() {
                // When the countdown ends, the banner is hidden.
                LiveLin.setVisibility(View.GONE);
            }
        }.start();
    }

    /**
     * Splits remaining milliseconds into days, hours, minutes and seconds and writes each one
     * padded to at least two digits. For example, 90061000 ms is 90061 s: second = 1, minute =
     * 1501, then hour = 25 and minute = 1, then days = 1 and hour = 1, shown as 01天 01时 01分 01秒.
     */
    public static void liveDescCountTime(long time, TextView tvDays, TextView tvHour, TextView tvMinutes, TextView tvSeconds) {
        long sec = time / 1000;
        long days = 0;
        long hour = 0;
        long minute = 0;
        // Whole seconds only; the leftover milliseconds are dropped by the division.
        long second = sec % 60;
        minute = sec / 60;
        if (minute >= 60) {
            hour = minute / 60;
            minute = minute % 60;
            if (hour >= 24) {
                days = hour / 24;
                hour = hour % 24;
            }
        }
        // Zero stays "00", 1 to 9 get a leading zero, and 10 or more is written as is. Days are
        // not capped, so 123 days shows as "123".
        String day = "00";
        if (days > 0) {
            if (days > 9) {
                day = days + "";
            } else if (days > 0) {
                day = "0" + days;
            }
        }
        tvDays.setText(day + "天");

        String hStr = "00";
        if (hour > 0) {
            if (hour > 9) {
                hStr = hour + "";
            } else if (hour > 0) {
                hStr = "0" + hour;
            }
        }
        tvHour.setText(hStr + "时");

        String mStr = "00";
        // Minutes and seconds use the same padding rule as days and hours, without the outer
        // greater-than-zero check.
        if (minute > 9) {
            mStr = minute + "";
        } else if (minute > 0) {
            mStr = "0" + minute;
        }
        tvMinutes.setText(mStr + "分");

        String s = "00";
        if (second > 9) {
            s = second + "";
        } else if (second > 0) {
            s = "0" + second;
        }
        tvSeconds.setText(s + "秒");
    }


    /**
     * Renders an HTML fragment in the given web view. Empty or null data returns at once, leaving
     * the earlier contents on screen.
     */
    public static void showInfo(WebView mWebView, String data) {
        if (TextUtils.isEmpty(data)) {
            return;
        }
        // Jsoup wraps the fragment in a full html/head/body document, and that whole text is
        // placed inside a further body.
        Document document = Jsoup.parse(data);
        // The injected style makes images full width with automatic height, adds side and top
        // margins, sets a 15px font and breaks long words. The base URL is empty, so relative
        // links in the content have no host to resolve against.
        mWebView.loadDataWithBaseURL("", "<html><style type=\"text/css\"> img {width:100%;height:auto;}body {margin-right:15px;margin-left:15px;margin-top:20px;font-size:15px;word-wrap:break-word;}</style><body>" + document.toString() + "</body></html>", "text/html", "UTF-8", null);
    }

    /**
     * Image-tap callback from the web view; its body is empty, so tapping an image has no effect
     * on this screen.
     */
    @Override
    public void sdad(String imgUrl, List<String> allImg) {

    }
}

/*
 * Shows one course category: a list of released lessons, an HTML detail page, price, booking
 * state, favourite state, sales count and an optional countdown, all driven by the Intent extras
 * cate_id, column_id, course_cate_id and year. onCreate wires the views and starts two kinds of
 * server request. inviDate loads the lesson list and then calls inviDAte for the first lesson's
 * price and details. isperfect loads purchase status to decide which buy controls to show. A
 * lesson tap or the buy button goes through the same purchase-status endpoint (goumai, goumai2)
 * before opening the lesson screen, an order screen or a dialog. Every request sends the stored
 * "token" as a Bearer header, and each response body is parsed with Gson in its callback.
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
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import org.jsoup.Jsoup;

/**
 * Implements Huiimgage so the activity itself can be handed to the detail WebView as its image
 * callback.
 */
public class CurriculumListActivity extends BaseActivity implements Huiimgage {
    @BindView(R.id.onelin)
    LinearLayout onelin;
    @BindView(R.id.titleone)
    TextView titleone;
    @BindView(R.id.one_lin)
    LinearLayout oneLin;
    @BindView(R.id.titleoneview)
    View titleoneview;
    @BindView(R.id.twolin)
    LinearLayout twolin;
    @BindView(R.id.titletwo)
    TextView titletwo;
    @BindView(R.id.two_lin)
    LinearLayout twoLin;
    @BindView(R.id.titletwoview)
    View titletwoview;
    @BindView(R.id.lin)
    LinearLayout lin;
    @BindView(R.id.top_img)
    ImageView topImg;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.jindu)
    TextView jindu;
    @BindView(R.id.recy_item)
    RecyclerView recyItem;
    @BindView(R.id.persices)
    TextView persices;
    @BindView(R.id.time1)
    TextView time1;
    @BindView(R.id.xiangqing)
    LinearLayout xiangqing;
    @BindView(R.id.bottom_lin)
    LinearLayout bottomLin;
    @BindView(R.id.percent_btn)
    TextView percentBtn;
    @BindView(R.id.percet_lin)
    LinearLayout percetLin;
    @BindView(R.id.appointment)
    TextView appointment;
    @BindView(R.id.duihuan_btn)
    TextView duihuanBtn;
    @BindView(R.id.percet_lin2)
    LinearLayout percetLin2;
    @BindView(R.id.Live_lin)
    LinearLayout LiveLin;
    @BindView(R.id.shoucang_lin)
    LinearLayout shoucangLin;
    @BindView(R.id.yishoucang)
    TextView yishoucang;
    @BindView(R.id.size)
    TextView size;
    @BindView(R.id.shoucangone)
    ImageView shoucangone;
    @BindView(R.id.tvDays)
    TextView tvDays;
    @BindView(R.id.tvHour)
    TextView tvHour;
    @BindView(R.id.tvMinutes)
    TextView tvMinutes;
    @BindView(R.id.tvSeconds)
    TextView tvSeconds;
    /**
     * Remaining countdown length in milliseconds, set in inviDAte from the course's countdown_time
     * minus the current time and read by initData when the timer starts.
     */
    private long time;
    private CountDownTimer countDownTimer;
    /**
     * Lessons shown by the adapter; only lessons whose timing is already past are added. Each
     * item's typene is "0" or "1", and "1" marks the lesson last opened from this screen, which
     * blocks a second tap on it.
     */
    public List<CurricBean.DataBeanX.DataBean> lookBeans = new ArrayList<>();
    /**
     * 1 when the server reports the course as collected and 0 otherwise, set together with the
     * favourite icon and label.
     */
    private int shoucang;
    private ClasslisttAdpater seayAdpater;
    /**
     * Detail WebView built in code instead of from the layout; inviDAte places it into the
     * xiangqing container once details arrive.
     */
    private ShowImageWebView baseurl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.curriculum_view);
        ButterKnife.bind(this);
        setLeftIcon(R.mipmap.fanhui);
        // The booking button starts visible and lin hidden; the booking label itself is set when
        // the course details load.
        appointment.setVisibility(View.VISIBLE);
        lin.setVisibility(View.GONE);
        // The adapter holds lookBeans by reference, so code elsewhere changes the list and then
        // calls notifyDataSetChanged instead of passing a new list.
        seayAdpater = new ClasslisttAdpater(getBaseContext(), R.layout.class_class_view, lookBeans);
        seayAdpater.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Drops taps that come too soon after the previous one, so one quick double tap
                // cannot start two screens or two requests.
                if (UtilBox.CheckDoubleClick.isFastDoubleClick()) {
                    return;
                }
                // Lessons with no media URL ignore taps. is_free picks the path: null ignores the
                // tap, "0" is a paid lesson, and any other value is treated as free and opens
                // directly.
                if (lookBeans.get(position).getMedia_url() != null&&!lookBeans.get(position).getMedia_url().equals("")){
                    if (lookBeans.get(position).getIs_free()==null){
                        return;
                    }else if (lookBeans.get(position).getIs_free().equals("0")) {
                        // For cate_id "4", "6" and "7" paid lessons open with no purchase check;
                        // other categories ask the server first through goumai. getStringExtra
                        // returns null for a missing extra, so this branch needs cate_id to be
                        // present.
                        if (getIntent().getStringExtra("cate_id").equals("4")||getIntent().getStringExtra("cate_id").equals( "6")
                                || getIntent().getStringExtra("cate_id").equals("7")){
                            // Tapping the lesson already marked "1" does nothing. Example: with
                            // typene values 0, 1, 0 a tap at position 1 returns here, while a tap
                            // at position 0 continues.
                            for (int i=0;i<lookBeans.size();i++){
                                if (lookBeans.get(i).getTypene().equals("1")){
                                    if (position == i){
                                        return;
                                    }
                                }
                            }
                            // The chosen lesson's type and id are persisted under "type",
                            // "kechengid1" and "kechengid", in addition to the "po" extra passed
                            // below.
                            SharedPreferenceUtil.SaveData("type", "" + lookBeans.get(position).getType());
                            SharedPreferenceUtil.SaveData("kechengid1", "" + lookBeans.get(position).getId());
                            SharedPreferenceUtil.SaveData("kechengid", "" + lookBeans.get(position).getId());
                            // Leaves exactly one lesson marked "1": the tapped one.
                            for (int i=0;i<lookBeans.size();i++){
                                if (i==position){
                                    lookBeans.get(i).setTypene("1");
                                }else{
                                    lookBeans.get(i).setTypene("0");
                                }
                            }
                            // Forwards this screen's extras plus the lesson id as "po".
                            // Concatenating with "" turns a missing extra into the text "null";
                            // year is passed as is and can stay null.
                            startActivity(new Intent(getBaseContext(), ClassTypeDesGuiActivity.class)
                                    .putExtra("cate_id", "" + getIntent().getStringExtra("cate_id"))
                                    .putExtra("course_cate_id", "" + getIntent().getStringExtra("course_cate_id"))
                                    .putExtra("column_id", "" + getIntent().getStringExtra("column_id"))
                                    .putExtra("po", "" + lookBeans.get(position).getId())
                                    .putExtra("year", getIntent().getStringExtra("year"))
                            );
                            // Finishing means the back button from the lesson screen does not
                            // return to this list.
                            finish();
                        }else{
                            goumai(position);
                        }
                    } else {
                        // Free path: the same already-selected check, preference writes, marking
                        // and navigation as the paid branch above.
                        for (int i=0;i<lookBeans.size();i++){
                            if (lookBeans.get(i).getTypene().equals("1")){
                                if (position == i){
                                    return;
                                }
                            }
                        }
                        SharedPreferenceUtil.SaveData("type", "" + lookBeans.get(position).getType());
                        SharedPreferenceUtil.SaveData("kechengid1", "" + lookBeans.get(position).getId());
                        SharedPreferenceUtil.SaveData("kechengid", "" + lookBeans.get(position).getId());
                        for (int i=0;i<lookBeans.size();i++){
                            if (i==position){
                                lookBeans.get(i).setTypene("1");
                            }else{
                                lookBeans.get(i).setTypene("0");
                            }
                        }
                        startActivity(new Intent(getBaseContext(), ClassTypeDesGuiActivity.class)
                                .putExtra("cate_id", "" + getIntent().getStringExtra("cate_id"))
                                .putExtra("course_cate_id", "" + getIntent().getStringExtra("course_cate_id"))
                                .putExtra("column_id", "" + getIntent().getStringExtra("column_id"))
                                .putExtra("po", "" + lookBeans.get(position).getId())
                                .putExtra("year", getIntent().getStringExtra("year"))
                        );
                        finish();
                    }
                }
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getBaseContext()) {
            @Override
            public boolean canScrollVertically() {
                // Vertical scrolling stays allowed for the list, while nested scrolling is turned
                // off below so scroll events are not handed to a nested-scrolling parent.
                return true;
            }
        };
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyItem.setNestedScrollingEnabled(false);
        recyItem.setLayoutManager(linearLayoutManager);
        recyItem.setAdapter(seayAdpater);
        baseurl = new ShowImageWebView(this);
        baseurl.setHuiimgage(this::sdad);
        // JavaScript, a wide viewport and overview mode let the detail HTML scale to the screen
        // width.
        baseurl.getSettings().setJavaScriptEnabled(true);
        baseurl.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        baseurl.getSettings().setUseWideViewPort(true);
        baseurl.getSettings().setLoadWithOverviewMode(true);

        baseurl.getSettings().setJavaScriptEnabled(true);
        baseurl.getSettings().setDefaultTextEncodingName("UTF -8");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //5.0以上开启混合模式加载
            baseurl.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        baseurl.getSettings().setDefaultTextEncodingName("UTF -8");
        baseurl.getSettings().setJavaScriptEnabled(true);
        baseurl.getSettings().setDefaultTextEncodingName("UTF -8");
        baseurl.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every link is loaded inside the same WebView instead of leaving the app.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {

            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Runs the ShowImageWebView hooks after every finished load, including pages
                // reached by following links.
                baseurl.setImageClickListner();
                baseurl.parseHTML(view);
            }
        });

        // Loads the lesson list; its callback then loads price and details for the first lesson.
        inviDate();
        onelin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The two tabs swap between the detail pane and the lesson list; titleoneview and
                // titletwoview mark the active tab.
                titleoneview.setVisibility(View.VISIBLE);
                titletwoview.setVisibility(View.GONE);
                recyItem.setVisibility(View.GONE);
                xiangqing.setVisibility(View.VISIBLE);
            }
        });
        twolin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                titleoneview.setVisibility(View.GONE);
                titletwoview.setVisibility(View.VISIBLE);
                recyItem.setVisibility(View.VISIBLE);
                xiangqing.setVisibility(View.GONE);
            }
        });
        // Sets the buy controls from purchase status. onResume calls it again, so on first launch
        // it runs twice, and it runs again whenever the user comes back from another screen.
        isperfect();
        percentBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UtilBox.CheckDoubleClick.isFastDoubleClick()) {
                    return;
                }
                // Checks status on the server at tap time instead of relying on the controls shown
                // by isperfect.
                goumai2();
            }
        });
        duihuanBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UtilBox.CheckDoubleClick.isFastDoubleClick()) {
                    return;
                }
                // Opens the exchange screen for this column with type "charge", using column_id as
                // the product, and leaves this screen.
                startActivity(new Intent(getBaseContext(), ExchangeActivity.class).putExtra("type", "charge").putExtra("productId", getIntent().getStringExtra("column_id")));
                finish();
            }
        });
        appointment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Map<String, String> map = new HashMap<>();
                // The current label picks the request: when it reads "预约中" the booking is deleted,
                // otherwise one is added. The label only flips after a 200 status, so a failed
                // request leaves it unchanged.
                if (appointment.getText().equals("预约中")) {
                    map.put("method", "del");
                } else {
                    map.put("method", "add");
                }
                // Booking is keyed by course_cate_id from the Intent, not by a lesson id.
                map.put("course_id", "" + getIntent().getStringExtra("course_cate_id"));
                OkGo.<String>post(Baseurl.book + "").params(map).headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData("token")).execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body1 = response.body();
                        PerfeBean yanzmengBeam = new Gson().fromJson(body1, PerfeBean.class);
                        if (yanzmengBeam.getStatus() == 200) {
                            MyTools.showToast(getBaseContext(), yanzmengBeam.getMsg());
                            if (appointment.getText().equals("预约中")) {
                                appointment.setText("未预约");
                            } else {
                                appointment.setText("预约中");
                            }
                        }
                    }
                });
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        isperfect();
    }

    @Override
    protected void onDestroy() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    /**
     * Handles the buy button by querying purchase status and branching on is_reserve. With 1 a
     * dialog appears whose cancel button closes the screen; with 2 either button closes it. With 0
     * and is_buy 0 an order screen opens and this one finishes. With 0 and a purchase the list is
     * loaded again. Any other status shows the server message as a toast.
     */
    public void goumai2() {
        Map<String, String> map = new HashMap<>();
        map.put("cate_id", "" + getIntent().getStringExtra("cate_id"));
        map.put("column_id", "" + getIntent().getStringExtra("column_id"));
        map.put("year", "" + getIntent().getStringExtra("year"));
        OkGo.<String>get(Baseurl.shifougoumai + "").params(map).headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData("token")).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String body = response.body();
                IsBuyBean isBuyBean = new Gson().fromJson(body, IsBuyBean.class);
                if (isBuyBean.getStatus() == 200) {
                    if (isBuyBean.getData().getIs_reserve() == 1) {
                        new XPopup.Builder(CurriculumListActivity.this)
                                .dismissOnBackPressed(false)
                                .dismissOnTouchOutside(false)
                                .asConfirm("", "您已加入基地园，请联系管理员购买课程",
                                        new OnConfirmListener() {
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
                        return;
                    } else if (isBuyBean.getData().getIs_reserve() == 0) {
                        // Not yet bought: opens SubmitOrderActivity with a product id and type
                        // chosen from cate_id, then finishes this screen.
                        if (isBuyBean.getData().getIs_buy() == 0) {
                            if (getIntent().getStringExtra("cate_id").equals("3")) {
                                startActivity(new Intent(getBaseContext(), SubmitOrderActivity.class)
                                        .putExtra("productId", "" + getIntent().getStringExtra("cate_id")).putExtra("type", "menu"));
                            } else if (getIntent().getStringExtra("cate_id").equals("5")){
                                startActivity(new Intent(getBaseContext(), SubmitOrderActivity.class)
                                        .putExtra("productId", "" + getIntent().getStringExtra("column_id")).putExtra("type", "charge"));
                            } else {
                                startActivity(new Intent(getBaseContext(), SubmitOrderActivity.class)
                                        .putExtra("productId", "" + getIntent().getStringExtra("column_id")).putExtra("type", "column"));
                            }
                            finish();
                            return;
                        }
                        // Already bought: loads the list and details again.
                        inviDate();
                    }
                    else if (isBuyBean.getData().getIs_reserve() == 2) {
                        new XPopup.Builder(CurriculumListActivity.this)
                                .dismissOnBackPressed(false)
                                .dismissOnTouchOutside(false)
                                .asConfirm("", "身份审核中，请稍后再试",
                                        new OnConfirmListener() {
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
                        return;
                    }
                } else {
                    MyTools.showToast(getBaseContext(), "" + isBuyBean.getMsg());
                }
            }
        });
    }

    /**
     * Purchase check for a tap on a paid lesson. It uses the same endpoint and parameters as
     * goumai2 and isperfect, but none of its dialogs close the screen. When is_reserve is 0 and
     * is_buy is 0, the dialog's confirm button opens an order screen. Once bought, the lesson at
     * position opens. position must still be a valid index into lookBeans when the response
     * arrives.
     */
    public void goumai(int position) {
        Map<String, String> map = new HashMap<>();
        map.put("cate_id", "" + getIntent().getStringExtra("cate_id"));
        map.put("column_id", "" + getIntent().getStringExtra("column_id"));
        map.put("year", "" + getIntent().getStringExtra("year"));
        OkGo.<String>get(Baseurl.shifougoumai + "").params(map).headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData("token")).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String body = response.body();
                IsBuyBean isBuyBean = new Gson().fromJson(body, IsBuyBean.class);
                if (isBuyBean.getStatus() == 200) {
                    if (isBuyBean.getData().getIs_reserve() == 1) {
                        new XPopup.Builder(CurriculumListActivity.this)
                                .dismissOnBackPressed(false)
                                .dismissOnTouchOutside(false)
                                .asConfirm("", "您已加入基地园，请联系管理员购买课程",
                                        new OnConfirmListener() {
                                            @Override
                                            public void onConfirm() {
                                            }
                                        }, new OnCancelListener() {
                                            @Override
                                            public void onCancel() {

                                            }
                                        })
                                .show();
                        return;
                    } else if (isBuyBean.getData().getIs_reserve() == 0) {
                        if (isBuyBean.getData().getIs_buy() == 0) {
                            new XPopup.Builder(CurriculumListActivity.this)
                                    .dismissOnBackPressed(false)
                                    .dismissOnTouchOutside(false)
                                    .asConfirm("", "您还没有购买该课程，请先购买课程再进行学习",
                                            new OnConfirmListener() {
                                                @Override
                                                public void onConfirm() {
                                                    if (getIntent().getStringExtra("cate_id").equals("3")) {
                                                        startActivity(new Intent(CurriculumListActivity.this, SubmitOrderActivity.class)
                                                                .putExtra("productId", "" + getIntent().getStringExtra("cate_id")).putExtra("type", "menu"));
                                                    }
                                                    else if (getIntent().getStringExtra("cate_id").equals("5")){
                                                        startActivity(new Intent(CurriculumListActivity.this, SubmitOrderActivity.class)
                                                                .putExtra("productId", "" + getIntent().getStringExtra("column_id")).putExtra("type", "charge"));
                                                    }
                                                    else {
                                                        startActivity(new Intent(CurriculumListActivity.this, SubmitOrderActivity.class)
                                                                .putExtra("productId", "" + getIntent().getStringExtra("column_id")).putExtra("type", "column"));
                                                    }
                                                }
                                            },
                                            new OnCancelListener() {
                                                @Override
                                                public void onCancel() {

                                                }
                                            })
                                    .show();
                            return;
                        }
                        // Bought: the same already-selected check, preference writes and marking
                        // as the free path, then ClassTypeDesGuiActivity opens while this screen
                        // stays open.
                        for (int i=0;i<lookBeans.size();i++){
                            if (lookBeans.get(i).getTypene().equals("1")){
                                if (position == i){
                                    return;
                                }
                            }
                        }
                        SharedPreferenceUtil.SaveData("type", "" + lookBeans.get(position).getType());
                        SharedPreferenceUtil.SaveData("kechengid1", "" + lookBeans.get(position).getId());
                        SharedPreferenceUtil.SaveData("kechengid", "" + lookBeans.get(position).getId());
                        for (int i=0;i<lookBeans.size();i++){
                            if (i==position){
                                lookBeans.get(i).setTypene("1");
                            }else{
                                lookBeans.get(i).setTypene("0");
                            }
                        }
                        startActivity(new Intent(getBaseContext(), ClassTypeDesGuiActivity.class)
                                .putExtra("cate_id", "" + getIntent().getStringExtra("cate_id"))
                                .putExtra("course_cate_id", "" + getIntent().getStringExtra("course_cate_id"))
                                .putExtra("column_id", "" + getIntent().getStringExtra("column_id"))
                                .putExtra("po", "" + lookBeans.get(position).getId())
                                .putExtra("year", getIntent().getStringExtra("year"))
                        );
                    }
                    else if (isBuyBean.getData().getIs_reserve() == 2) {
                        new XPopup.Builder(CurriculumListActivity.this)
                                .dismissOnBackPressed(false)
                                .dismissOnTouchOutside(false)
                                .asConfirm("", "身份审核中，请稍后再试",
                                        new OnConfirmListener() {
                                            @Override
                                            public void onConfirm() {
                                            }
                                        }, new OnCancelListener() {
                                            @Override
                                            public void onCancel() {

                                            }
                                        })
                                .show();
                        return;
                    }
                } else {
                    MyTools.showToast(getBaseContext(), "" + isBuyBean.getMsg());
                }
            }
        });
    }

    /**
     * Refreshes only the visibility of the buy controls. All three are hidden first, so an error
     * status or an is_reserve other than 0 leaves them hidden. Unbought shows percetLin2 with the
     * buy and exchange buttons; bought shows percetLin instead.
     */
    public void isperfect() {
        Map<String, String> map = new HashMap<>();
        map.put("cate_id", "" + getIntent().getStringExtra("cate_id"));
        map.put("column_id", "" + getIntent().getStringExtra("column_id"));
        map.put("year", "" + getIntent().getStringExtra("year"));
        OkGo.<String>get(Baseurl.shifougoumai + "").params(map).headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData("token")).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String body = response.body();
                IsBuyBean isBuyBean = new Gson().fromJson(body, IsBuyBean.class);
                duihuanBtn.setVisibility(View.GONE);
                bottomLin.setVisibility(View.GONE);
                percentBtn.setVisibility(View.GONE);
                if (isBuyBean.getStatus() == 200) {
                    if (isBuyBean.getData().getIs_reserve() == 0) {
                        if (isBuyBean.getData().getIs_buy() == 0) {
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
     * Loads the lesson list under a progress dialog that is dismissed as soon as a response
     * arrives. Only released lessons are added, every loaded lesson is reset to unselected, and
     * the first lesson's id drives inviDAte. A non-200 status leaves the list and adapter as they
     * were.
     */
    public void inviDate() {
        UtilBox.showDialog(CurriculumListActivity.this, "请稍等");
        Map<String, String> map = new HashMap<>();
        map.put("cate_id", "" + getIntent().getStringExtra("cate_id"));
        map.put("column_id", "" + getIntent().getStringExtra("column_id"));
        map.put("course_cate_id", "" + getIntent().getStringExtra("course_cate_id"));
        map.put("year", "" + getIntent().getStringExtra("year"));
        OkGo.<String>get(Baseurl.jidilistdes + "").params(map).headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData("token")).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String body = response.body();
                UtilBox.dismissDialog();
                percetLin.setVisibility(View.GONE);
                CurricBean classlistBean = new Gson().fromJson(body, CurricBean.class);
                if (classlistBean.getStatus() == 200) {
                    // current time in seconds
                    String s = System.currentTimeMillis() + "";
                    // Dropping the last three digits of the millisecond clock gives whole seconds,
                    // the unit compared against timing. Example: "12345678" becomes "12345".
                    String s1 = s.substring(0, (s.length() - 3));
                    lookBeans.clear();
                    for (int i = 0; i < classlistBean.getData().getData().size(); i++) {
                        // A lesson whose timing equals or passes the current second is skipped, so
                        // future lessons stay hidden until a later load.
                        if (classlistBean.getData().getData().get(i).getTiming() < Long.parseLong(s1)) {
                            lookBeans.add(classlistBean.getData().getData().get(i));
                        }
                    }
                    // The chapter count uses the full server list, including lessons filtered out
                    // above.
                    jindu.setText("已更新" + classlistBean.getData().getData().size() + "章");

                    for (int i = 0; i < lookBeans.size(); i++) {
                        lookBeans.get(i).setTypene("0");
                    }
                    // Price and details come from the first visible lesson; with no visible lesson
                    // they are not requested.
                    if (!lookBeans.isEmpty()) {
                        inviDAte(lookBeans.get(0).getId() + "");
                    }
                    seayAdpater.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                UtilBox.dismissDialog();
            }
        });
    }

    /**
     * Sends two independent requests for one lesson id, and their responses may arrive in either
     * order. The price response fills persices with a yen sign. The detail response fills the
     * booking label, countdown, title, name, HTML details, cover image, favourite state and sales
     * count.
     */
    public void inviDAte(String id) {
        Map<String, String> map = new HashMap<>();
        map.put("course_id", id + "");
        OkGo.<String>get(Baseurl.price + "").params(map)
                .headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData("token")).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String body1 = response.body();
                PerfeBean yanzmengBeam = new Gson().fromJson(body1, PerfeBean.class);
                if (yanzmengBeam.getStatus() == 200) {
                    persices.setText("¥" + yanzmengBeam.getData().getPrice());
                }
            }
        });
        HashMap<String, String> map1 = new HashMap<>();
        OkGo.<String>get(Baseurl.calssded + "/" + id + "").params(map1)
                .headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData("token")).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String body1 = response.body();
                CurrDesBean yanzmengBeam = new Gson().fromJson(body1, CurrDesBean.class);

                // A 400 status skips the rest of the screen update.
                if (yanzmengBeam.getStatus() == 400) {

                } else {
                    // Clearing the container first matters on a second load: adding baseurl while
                    // it still has a parent would throw, and this way the container holds a single
                    // WebView.
                    xiangqing.removeAllViews();
                    xiangqing.addView(baseurl);
                    // book_status "0" shows the unbooked label; any other value shows "预约中", which the
                    // booking button then reads to choose add or delete.
                    if (yanzmengBeam.getData().getBook_status().equals("0")) {
                        appointment.setText("未预约");
                    } else {
                        appointment.setText("预约中");
                    }
                    // The countdown row appears only when countdown is "1"; a null countdown
                    // leaves LiveLin as it was.
                    if (yanzmengBeam.getData().getCountdown() != null) {
                        if (yanzmengBeam.getData().getCountdown().equals("1")) {
                            // countdown_time is in seconds, so appending "000" makes a millisecond
                            // string. That value and now both go through UtilBox.timeStamp2Date
                            // and timeStrToSecond, and their difference is the countdown in
                            // milliseconds. Example: target 5000 s and now 4000 s give time =
                            // 1000000 ms.
                            String s = yanzmengBeam.getData().getCountdown_time() + "000";
                            String s1 = UtilBox.timeStamp2Date(s + "", "");
                            String s2 = UtilBox.timeStamp2Date(System.currentTimeMillis() + "", "");
                            Long aLong = timeStrToSecond(s1);
                            Long aLong1 = timeStrToSecond(s2);
                            LiveLin.setVisibility(View.VISIBLE);
                            time = aLong - aLong1;
                            // initData reads time, so it has to be assigned first.
                            initData();
                        } else {
                            LiveLin.setVisibility(View.GONE);
                        }
                    }
                    setTitle(yanzmengBeam.getData().getCourse_cate_name());
                    name.setText(yanzmengBeam.getData().getCourse_cate_name());
                    showInfo(baseurl, yanzmengBeam.getData().getDetails());
                    Glide.with(getBaseContext()).load(yanzmengBeam.getData().getImage()).into(topImg);
                    // is_collect 0 shows the empty heart with "收藏"; any other value shows the red
                    // heart with "已收藏".
                    if (yanzmengBeam.getData().getIs_collect() == 0) {
                        yishoucang.setText("收藏");
                        shoucangone.setImageResource(R.mipmap.xin);
                        shoucang = 0;
                    } else {
                        shoucang = 1;
                        shoucangone.setImageResource(R.mipmap.redxin);
                        yishoucang.setText("已收藏");
                    }
                    size.setText(yanzmengBeam.getData().getSales() + "");
                }
            }
        });
    }

    /**
     * Parses "yyyy-MM-dd HH:mm:ss" text as GMT and returns epoch milliseconds, not seconds. Text
     * that is null or does not match the pattern prints a stack trace and returns -1. Both times
     * in inviDAte are parsed in the same zone, so their difference equals the difference of the
     * formatted wall-clock times.
     */
    public static Long timeStrToSecond(String timeStr) {
        try {
            SimpleDateFormat timeDate = new SimpleDateFormat(
                    "yyyy-MM-dd HH:mm:ss");
            // 转换GMT时间
            timeDate.setTimeZone(TimeZone.getTimeZone("GMT"));
            return timeDate.parse(timeStr).getTime();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1l;
    }

    /**
     * Counts down time milliseconds with one tick per second, writing days, hours, minutes and
     * seconds on each tick and hiding LiveLin at the end. CountDownTimer calls onFinish straight
     * away when the length is zero or negative.
     */
    public void initData() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTimer = new CountDownTimer(time, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                liveDescCountTime(millisUntilFinished, tvDays, tvHour, tvMinutes, tvSeconds);
            }

            @Override
            public void onFinish() {
                LiveLin.setVisibility(View.GONE);
            }
        }.start();
    }

    /**
     * Splits a millisecond count into whole days, hours (0-23), minutes and seconds, each shown
     * with two or more digits and its unit character. Example: 90061000 ms is 90061 s, giving sec
     * 1, min 1501 % 60 = 1, hour 25 % 24 = 1 and day 1, shown as 01天 01时 01分 01秒.
     */
    public static void liveDescCountTime(long countTime, TextView tvDay, TextView tvHour, TextView tvMInutes, TextView tvSeconds) {
        long l = countTime / 1000;
        long sec = l % 60;
        long min = (l / 60) % 60;
        long hour = (l / 60 / 60) % 24;
        long day = (l / 60 / 60) / 24;
        // Each field follows the same rule: 1 to 9 get a leading zero, 0 shows "00", and 10 or
        // more print as is, so 120 days show as "120天".
        if (day > 0) {
            if (day > 9) {
                tvDay.setText("" + day + "天");
            } else {
                if (day > 0) {
                    tvDay.setText("0" + day + "天");
                } else {
                    tvDay.setText("00天");
                }
            }
        } else {
            tvDay.setText("00天");
        }
        if (hour > 0) {
            if (hour > 9) {
                tvHour.setText("" + hour + "时");
            } else {
                if (hour > 0) {
                    tvHour.setText("0" + hour + "时");
                } else {
                    tvHour.setText("00时");
                }
            }
        } else {
            tvHour.setText("00时");
        }
        if (min > 9) {
            tvMInutes.setText("" + min + "分");
        } else {
            if (min > 0) {
                tvMInutes.setText("0" + min + "分");
            } else {
                tvMInutes.setText("00分");
            }
        }
        if (sec > 9) {
            tvSeconds.setText("" + sec + "秒");
        } else {
            if (sec > 0) {
                tvSeconds.setText("0" + sec + "秒");
            } else {
                tvSeconds.setText("00秒");
            }
        }
    }

    /**
     * Renders server HTML in the WebView with CSS that stretches images to full width and sets
     * body margins and a 15px font. Empty or null details return early and leave the previous page
     * in place. Jsoup parses the fragment, and its serialized document is placed inside the body.
     */
    public static void showInfo(WebView tvInfo, String details) {
        if (TextUtils.isEmpty(details)) {
            return;
        }
        String replace = details;
        tvInfo.loadDataWithBaseURL("", "<html><style type=\"text/css\"> " +
                "img {width:100%;height:auto;}" +
                "body " +
                "{margin-right:15px;margin-left:15px;margin-top:20px;font-size:15px;word-wrap:break-word;}" +
                "</style><body>" + Jsoup.parse(replace).toString() + "</body></html>", "text/html", "UTF-8", null);
    }

    @Override
    public void sdad(String url, List<String> imgs) {

    }
}

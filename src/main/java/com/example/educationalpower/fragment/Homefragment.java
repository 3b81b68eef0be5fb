/*
 * Builds the home tab: an authenticated GET to the home endpoint fills a banner carousel, a
 * live-course header, a menu of shortcut tiles and several course and article lists, and taps
 * route to detail, curriculum, live, countdown, sign-up or web screens. init attaches each list
 * view to an adapter over a field list, and inviDateddd later clears and refills those same lists
 * in place and notifies the adapters, so each list has to keep its object identity. The last
 * parsed response stays in loginCode, where the banner, header and menu taps read it. onResume and
 * pull-to-refresh both start the reload, and a separate profile request fills meBean for the park
 * shortcut.
 */
package com.example.educationalpower.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Outline;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.educationalpower.R;
import com.example.educationalpower.activity.BaseYActivity;
import com.example.educationalpower.activity.ClassListActivity;
import com.example.educationalpower.activity.ClassTypeDesActivity;
import com.example.educationalpower.activity.ClassTypeDesGuiActivity;
import com.example.educationalpower.activity.ClassjiaDesActivity;
import com.example.educationalpower.activity.CountdownActivity;
import com.example.educationalpower.activity.CurriculumActivity;
import com.example.educationalpower.activity.CurriculumListActivity;
import com.example.educationalpower.activity.FamilyMainActivity;
import com.example.educationalpower.activity.GuoActivity;
import com.example.educationalpower.activity.HotListActivity;
import com.example.educationalpower.activity.JingpinActivity;
import com.example.educationalpower.activity.LiveActivity;
import com.example.educationalpower.activity.LoginActivity;
import com.example.educationalpower.activity.LookDesActivity;
import com.example.educationalpower.activity.ParkActivity;
import com.example.educationalpower.activity.PerfectDesActivity;
import com.example.educationalpower.activity.PublicWelfareActivity;
import com.example.educationalpower.activity.SerchListActivity;
import com.example.educationalpower.activity.SignupActivity;
import com.example.educationalpower.activity.StelesMainActivity;
import com.example.educationalpower.activity.WebBannertopActivity;
import com.example.educationalpower.activity.WebBaseActivity;
import com.example.educationalpower.activity.WebRealBannerActivity;
import com.example.educationalpower.activity.WebsunActivity;
import com.example.educationalpower.activity.mine.myark.MineParkActivity;
import com.example.educationalpower.adpater.ArticleAdpater;
import com.example.educationalpower.adpater.BoutinewqueAdpater;
import com.example.educationalpower.adpater.BoutiqueAdpater;
import com.example.educationalpower.adpater.HomeLookAdpater;
import com.example.educationalpower.adpater.MainAdpater;
import com.example.educationalpower.adpater.TopNewAdpater;
import com.example.educationalpower.adpater.mine.HotAdpater;
import com.example.educationalpower.bean.HomeBean;
import com.example.educationalpower.bean.IsBuyBean;
import com.example.educationalpower.bean.IssiginBean;
import com.example.educationalpower.bean.MineBean;
import com.example.educationalpower.bean.ParkbannerBean;
import com.example.educationalpower.untlis.Baseurl;
import com.example.educationalpower.untlis.MyTools;
import com.example.educationalpower.untlis.SharedPreferenceUtil;
import com.example.educationalpower.untlis.UtilBox;
import com.example.educationalpower.untlis.WrapContentLinearLayoutManager;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.listener.OnBannerListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

/**
 * Fragment for the home tab; initView registers it as the banner's click listener, so
 * OnBannerClick receives the index of the tapped slide, which is also an index into the banner
 * list of the stored response.
 */
public class Homefragment extends BaseFragment implements OnBannerListener {
    @BindView(R.id.cardview)
    CardView cardview;
    @BindView(R.id.logo)
    ImageView logo;
    @BindView(R.id.seacher)
    TextView seacher;
    @BindView(R.id.item_live)
    LinearLayout itemLive;
    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.msg)
    TextView msg;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.type_name)
    TextView typeName;
    @BindView(R.id.Live_lin)
    LinearLayout LiveLin;
    @BindView(R.id.Live_lin_name)
    TextView LiveLinName;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.hot_recy)
    RecyclerView hotRecy;
    @BindView(R.id.give_recy)
    RecyclerView giveRecy;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.hot_lin)
    LinearLayout hotLin;
    @BindView(R.id.Boutique_recy)
    RecyclerView BoutiqueRecy;
    @BindView(R.id.Latest_lin)
    LinearLayout latestLin;
    @BindView(R.id.hot_text)
    TextView hotText;
    @BindView(R.id.gongyi_lin)
    LinearLayout gongyiLin;
    @BindView(R.id.yiyan_lin)
    LinearLayout yiyanLin;

    /**
     * Built in inviRotation over list_path and handed to the banner in initView; reloads fill
     * list_path in place and then call notifyDataSetChanged on this adapter.
     */
    private BannerImageAdapter bannerImageAdapter;
    /**
     * Image addresses of the banner slides, one per banner entry in response order, so slide
     * position i matches banner index i as read in OnBannerClick.
     */
    private List<String> list_path;
    /**
     * Titles of the banner entries, kept in step with list_path (same index, same count).
     */
    private List<String> list_title;
    /**
     * Adapter for the charged-course list; inviDate checks it for null before it sends a request.
     */
    private BoutiqueAdpater melistAdpater;
    /**
     * Backing list for melistAdpater; it receives every chargeCourse entry without filtering, so
     * an item position maps straight to the data sent in the purchase check in inviClassic.
     */
    public List<HomeBean.DataBean.ChargeCourseBean> jingList = new ArrayList<>();

    /**
     * Backing list for the new-user course row; it is filled from newUserCourse after the timing
     * filter in inviDateddd, so its positions can differ from the response order when items are
     * left out.
     */
    public List<HomeBean.DataBean.NewUserCourseBean> newkecheng = new ArrayList<>();
    private BoutinewqueAdpater newmelistAdpater;
    @BindView(R.id.xinkecheng_recy)
    RecyclerView xinkechengRecy;
    @BindView(R.id.go_image)
    ImageView goImage;
    @BindView(R.id.esay_recy)
    RecyclerView esayRecy;
    @BindView(R.id.gongyiimg)
    ImageView gongyiimg;
    @BindView(R.id.gongyitext)
    TextView gongyitext;
    @BindView(R.id.gognyi)
    LinearLayout gognyi;
    @BindView(R.id.jiaclass)
    LinearLayout jiaclass;
    /**
     * Backing list for hotAdpater; a hot item is kept only if its timing lies before the current
     * second.
     */
    public List<HomeBean.DataBean.HotListBean> hotlist = new ArrayList<>();
    private HotAdpater hotAdpater;
    @BindView(R.id.jidi)
    LinearLayout jidi;
    @BindView(R.id.jidiimg)
    ImageView jidiimg;
    @BindView(R.id.jiditext)
    TextView jiditext;
    @BindView(R.id.yiyanimg)
    ImageView yiyanimg;
    @BindView(R.id.yiyantext)
    TextView yiyantext;
    @BindView(R.id.jiaimg)
    ImageView jiaimg;
    @BindView(R.id.jiatext)
    TextView jiatext;
    @BindView(R.id.park_image)
    ImageView parkImage;
    @BindView(R.id.zhangjie)
    TextView zhangjie;
    private MainAdpater giveAdpater;
    /**
     * Backing list for giveAdpater; inviDate clears it, and its items open PerfectDesActivity
     * without a year extra.
     */
    public List<HomeBean.DataBean.BenefitListBean> startDates = new ArrayList<>();
    private TopNewAdpater topNewAdpater;
    /**
     * Items of the horizontal TopNew row; an entry is either a course (is_type "1") routed through
     * the purchase check or an article opened directly.
     */
    public List<HomeBean.DataBean.TodayList> todayDates = new ArrayList<>();
    /**
     * Country articles shown in yueguoRecy; emptied at the start of each reload and refilled only
     * when the response has entries.
     */
    public List<HomeBean.DataBean.ArticleCountryListBean> lookBeans = new ArrayList<>();
    private HomeLookAdpater homeLookAdpater;

    @BindView(R.id.TopNew_lin)
    LinearLayout TopNewLin;
    @BindView(R.id.TopNew_recy)
    RecyclerView TopNewRecy;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.jiaoyulin)
    LinearLayout jiaoyulin;
    @BindView(R.id.yueguo_recy)
    RecyclerView yueguoRecy;
    @BindView(R.id.yuguo)
    ImageView yuguo;
    @BindView(R.id.yiyanyixing)
    LinearLayout yiyanyixing;

    private ArticleAdpater seayAdpater;
    /**
     * Articles under esayRecy; the first entry also backs the yiyanyixing and yiyan_lin taps,
     * which return early while the list is empty.
     */
    public List<HomeBean.DataBean.ArticleListBean> zixunlist = new ArrayList<>();

    @BindView(R.id.xinxueyuanlin)
    LinearLayout xinxueyuanlin;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_home_view;
    }

    /**
     * Last parsed home response, replaced on each successful load; it is null until the first load
     * returns, which the jiaclass and goImage taps check before reading it.
     */
    private HomeBean loginCode;

    /**
     * Counts pull-to-refresh gestures; onRefresh increments it before starting a reload.
     */
    public int homeee = 1;
    public int hom = 1;
    /**
     * Set to true each time inviDate receives a response.
     */
    public boolean home = true;
    /**
     * Profile parsed from the mine request in init; the park tap returns early until it is set and
     * then passes on its garden and staff ids.
     */
    private MineBean meBean;

    /**
     * Wires every view once: starts the profile request, sets up refresh, banner and list
     * adapters, then attaches the click handlers. The lists are handed to adapters here while
     * still empty; inviDateddd fills them later and calls notifyDataSetChanged on these adapters,
     * so they have to exist before a load runs.
     */
    @Override
    protected void init(View view, Bundle savedInstanceState) {

        //个人信息
        Map<String, String> maps = new HashMap<String, String>();
        // Fetches the profile with the stored bearer token under the Authori-zation header, the
        // header every request in this class uses. Only a success callback is given, so after a
        // failed request meBean keeps its previous value and the park tap keeps returning early.
        OkGo.<String>get("" + Baseurl.mine).params(maps)
                .headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData("token"))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        final String body = response.body();
                        meBean = new Gson().fromJson(body, MineBean.class);


                    }
                });

        // goImage is the shortcut that inviDateddd shows when goBanner's style is "1"; the tap
        // target depends on the stored live item.
        goImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This does nothing until a home response with data has been stored. The tap
                // reads the live data from the last load.
                if (loginCode == null || loginCode.getData() == null) {
                    return;
                }
                // live_status "1" opens StelesMainActivity with index 4; any other value opens the
                // course detail screen with the live item's ids and year.
                if (loginCode.getData().getLive().getLive_status().equals("1")) {
                    startActivity(new Intent(getActivity(), StelesMainActivity.class).putExtra("index", 4));
                } else {
                    startActivity(new Intent(getActivity(), PerfectDesActivity.class).putExtra("cate_id", "" + loginCode.getData().getLive().getCate_id()).putExtra("course_cate_id", "" + loginCode.getData().getLive().getCourse_cate_id()).putExtra("column_id", "" + loginCode.getData().getLive().getColumn_id()).putExtra("po", "" + loginCode.getData().getLive().getId()).putExtra("year", "" + loginCode.getData().getLive().getYear()));

                }
            }
        });
        // Stores the flag onway = "1" in shared preferences each time the view is set up.
        SharedPreferenceUtil.SaveData("onway", "1");
        // inviRotation has to run before initView: it creates bannerImageAdapter, which initView
        // passes to banner.setAdapter; in the opposite order the banner would receive the field's
        // null default.
        inviRefresh();
        inviRotation();

        initView();
        // inviCountry and inviClassic create homeLookAdpater and melistAdpater, which inviDateddd
        // notifies after each load.
        inviCountry();
        inviClassic();
        xinxueyuanlin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        // Horizontal row over todayDates; every list in this class uses
        // WrapContentLinearLayoutManager as its layout manager.
        topNewAdpater = new TopNewAdpater(getActivity(), R.layout.rechar_view, todayDates);
        TopNewRecy.setLayoutManager(new WrapContentLinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
        TopNewRecy.setAdapter(topNewAdpater);
        topNewAdpater.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // is_type "1" marks a course: the tap goes through the double-click guard and then
                // asks the purchase-check endpoint before choosing a screen. Other items open as
                // articles without that request.
                if (todayDates.get(position).getIs_type().equals("1")) {
                    // The guard sits inside the course branch only, so article taps in this row
                    // are not throttled.
                    if (UtilBox.CheckDoubleClick.isFastDoubleClick()) {
                        return;
                    }
                    Map<String, String> map = new HashMap<>();
                    map.put("cate_id", "" + todayDates.get(position).getCate_id());
                    map.put("column_id", "" + todayDates.get(position).getColumn_id());
                    map.put("year", "" + todayDates.get(position).getYear());
                    // Asks shifougoumai with the item's cate_id, column_id and year; the answer's
                    // is_reserve and is_buy choose between the curriculum screen and a detail
                    // screen.
                    OkGo.<String>get("" + Baseurl.shifougoumai).params(map)
                            .headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData("token"))
                            .execute(new StringCallback() {

                                @Override
                                public void onSuccess(Response<String> response) {
                                    final String body = response.body();
                                    // This local IsBuyBean shadows the loginCode field inside the
                                    // callback, so the item's own data is read from todayDates
                                    // through the captured position, not from the home response.
                                    IsBuyBean loginCode = new Gson().fromJson(body, IsBuyBean.class);

                                    // Only status 200 leads anywhere; for any other status the tap
                                    // ends without a visible result.
                                    if (loginCode.getStatus() == 200) {

                                        // Routing of the purchase answer: is_reserve 1 or 2 opens
                                        // CurriculumActivity, is_reserve 0 with is_buy 0 also
                                        // opens it, and is_reserve 0 with any other is_buy opens a
                                        // detail screen. Example: is_reserve 0, is_buy 1 and
                                        // cate_id "4" ends in ClassTypeDesActivity. Any other
                                        // is_reserve does nothing.
                                        if (loginCode.getData().getIs_reserve() == 1) {
                                            startActivity(new Intent(getActivity(), CurriculumActivity.class).putExtra("cate_id", "" + todayDates.get(position).getCate_id()).putExtra("course_cate_id", "" + todayDates.get(position).getCourse_cate_id()).putExtra("column_id", "" + todayDates.get(position).getColumn_id()).putExtra("po", "" + todayDates.get(position).getId()).putExtra("year", todayDates.get(position).getYear()));

                                        } else if (loginCode.getData().getIs_reserve() == 0) {
                                            if (loginCode.getData().getIs_buy() == 0) {
                                                startActivity(new Intent(getActivity(), CurriculumActivity.class).putExtra("cate_id", "" + todayDates.get(position).getCate_id()).putExtra("course_cate_id", "" + todayDates.get(position).getCourse_cate_id()).putExtra("column_id", "" + todayDates.get(position).getColumn_id()).putExtra("po", "" + todayDates.get(position).getId()).putExtra("year", todayDates.get(position).getYear()));


                                            } else {
                                                // cate_id is compared as a string here: "4" selects
                                                // ClassTypeDesActivity and every other value
                                                // PerfectDesActivity.
                                                if (todayDates.get(position).getCate_id().equals("4")) {
                                                    startActivity(new Intent(getActivity(), ClassTypeDesActivity.class).putExtra("cate_id", "" + todayDates.get(position).getCate_id()).putExtra("course_cate_id", "" + todayDates.get(position).getCourse_cate_id()).putExtra("column_id", "" + todayDates.get(position).getColumn_id()).putExtra("po", "" + todayDates.get(position).getId()).putExtra("year", todayDates.get(position).getYear()));


                                                } else {
                                                    startActivity(new Intent(getActivity(), PerfectDesActivity.class).putExtra("cate_id", "" + todayDates.get(position).getCate_id()).putExtra("course_cate_id", "" + todayDates.get(position).getCourse_cate_id()).putExtra("column_id", "" + todayDates.get(position).getColumn_id()).putExtra("po", "" + todayDates.get(position).getId()).putExtra("year", todayDates.get(position).getYear()));

                                                }
                                            }
                                        } else if (loginCode.getData().getIs_reserve() == 2) {
                                            startActivity(new Intent(getActivity(), CurriculumActivity.class).putExtra("cate_id", "" + todayDates.get(position).getCate_id()).putExtra("course_cate_id", "" + todayDates.get(position).getCourse_cate_id()).putExtra("column_id", "" + todayDates.get(position).getColumn_id()).putExtra("po", "" + todayDates.get(position).getId()).putExtra("year", todayDates.get(position).getYear()));

                                        }
                                    }
                                }
                            });
                } else {
                    // For non-course items, type "1" opens the in-app article screen with the
                    // recommend image; any other type opens WebRealBannerActivity and also sends a
                    // GET to articledes/<id> while the page starts.
                    if (todayDates.get(position).getType().equals("1")) {
                        startActivity(new Intent(getActivity(), LookDesActivity.class).putExtra("id", "" + todayDates.get(position).getId()).putExtra("image", "" + todayDates.get(position).getRecommend_image()));
                    } else {
                        startActivity(new Intent(getActivity(), WebRealBannerActivity.class).putExtra("baseurl", "" + todayDates.get(position).getUrl()).putExtra("title", "" + todayDates.get(position).getCourse_cate_name()).putExtra("image", todayDates.get(position).getRecommend_image()));
                        Map<String, String> maps = new HashMap<String, String>();
                        OkGo.<String>get(Baseurl.articledes + "/" + todayDates.get(position).getId()).params(maps)
                                .headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData("token"))
                                .execute(new StringCallback() {
                                    @Override
                                    public void onSuccess(Response<String> response) {
                                        final String body = response.body();

                                    }
                                });
                    }
                }


            }
        });
        // Horizontal row over newkecheng; a tap branches first on is_form and then, for plain
        // courses, on is_live and the course's scheduled time.
        newmelistAdpater = new BoutinewqueAdpater(getActivity(), R.layout.rechar_view, newkecheng);
        xinkechengRecy.setLayoutManager(new WrapContentLinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
        xinkechengRecy.setAdapter(newmelistAdpater);
        newmelistAdpater.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // is_form 0 opens the course on this device straight away; any other value goes
                // through the issigin check, which may show a sign-up dialog instead.
                if (newkecheng.get(position).getIs_form() == 0) {
                    if (newkecheng.get(position).getIs_live() == 0) {
                        startActivity(new Intent(getActivity(), PerfectDesActivity.class).putExtra("cate_id", "" + newkecheng.get(position).getCate_id()).putExtra("course_cate_id", "" + newkecheng.get(position).getCourse_cate_id()).putExtra("column_id", "" + newkecheng.get(position).getColumn_id()).putExtra("po", "" + newkecheng.get(position).getId()).putExtra("year", "" + newkecheng.get(position).getYear()));

                    } else {
                        // timing is in seconds, so appending three zeros turns it into
                        // milliseconds before UtilBox formats it; the current time is formatted by
                        // the same call, so both strings go through the same conversion.
                        String timstap = newkecheng.get(position).getTiming() + "000";
                        String shici = UtilBox.timeStamp2Date("" + timstap, "");
                        String xiantui = UtilBox.timeStamp5Date("" + timstap, "");

                        String jishu = UtilBox.timeStamp2Date("" + System.currentTimeMillis(), "");
                        // Both strings are parsed back by timeStrToSecond, which returns
                        // milliseconds, so shicis is the start and jishus the present time in ms;
                        // a string that fails to parse yields -1.
                        Long shicis = timeStrToSecond(shici);
                        Long jishus = timeStrToSecond(jishu);
                        // Three outcomes: not started yet opens CountdownActivity with the
                        // remaining ms; started and still inside course_length opens LiveActivity
                        // with the elapsed ms; past the end opens the detail page.
                        if (jishus > shicis) {
                            long diff = jishus - shicis;
                            // course_length is in seconds and is scaled to ms. Example: start
                            // 1,000,000 ms and course_length 600 give an end of 1,600,000; at
                            // 1,200,000 LiveActivity opens with time 200,000, at 1,700,000 the
                            // detail page opens.
                            if ((shicis + newkecheng.get(position).getCourse_length() * 1000) < jishus) {
                                startActivity(new Intent(getActivity(), PerfectDesActivity.class).putExtra("cate_id", "" + newkecheng.get(position).getCate_id()).putExtra("course_cate_id", "" + newkecheng.get(position).getCourse_cate_id()).putExtra("column_id", "" + newkecheng.get(position).getColumn_id()).putExtra("po", "" + newkecheng.get(position).getId()).putExtra("year", "" + newkecheng.get(position).getYear()));

                            } else {
                                startActivity(new Intent(getActivity(), LiveActivity.class).putExtra("course_id", "" + newkecheng.get(position).getId()).putExtra("cate_id", "" + newkecheng.get(position).getCate_id()).putExtra("column_id", "" + newkecheng.get(position).getColumn_id()).putExtra("course_cate_id", "" + newkecheng.get(position).getCourse_cate_id()).putExtra("po", "" + newkecheng.get(position).getId()).putExtra("time", diff).putExtra("xiantime", xiantui).putExtra("year", "" + newkecheng.get(position).getYear()));

                            }
                        } else {
                            // Remaining time to the start. At equal times jishus > shicis is
                            // false, so a course that starts exactly now opens the countdown with
                            // time 0.
                            long diff = shicis - jishus;
                            startActivity(new Intent(getActivity(), CountdownActivity.class).putExtra("course_id", "" + newkecheng.get(position).getId()).putExtra("cate_id", "" + newkecheng.get(position).getCate_id()).putExtra("column_id", "" + newkecheng.get(position).getColumn_id()).putExtra("course_cate_id", "" + newkecheng.get(position).getCourse_cate_id()).putExtra("po", "" + newkecheng.get(position).getId()).putExtra("time", diff).putExtra("year", "" + newkecheng.get(position).getYear()));

                        }
                    }
                } else {

                    Map<String, String> maps = new HashMap<String, String>();
                    maps.put("course_id", "" + newkecheng.get(position).getId());

                    // issigin returns an authority code for this course id: 0 shows the sign-up
                    // prompt, 1 shows the notice from ShowUnder, 2 opens the detail page, and
                    // other codes do nothing.
                    OkGo.<String>get("" + Baseurl.issigin)
                            .params(maps)
                            .headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData("token"))
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(Response<String> response) {
                                    final String body = response.body();
                                    IssiginBean loginCode = new Gson().fromJson(body, IssiginBean.class);
                                    // The three checks are separate ifs on one value, so at most
                                    // one of them fires.
                                    if (loginCode.getData().getAuthority() == 0) {
                                        Showisgin("" + newkecheng.get(position).getId());
                                    }
                                    if (loginCode.getData().getAuthority() == 1) {
                                        ShowUnder();
                                    }
                                    if (loginCode.getData().getAuthority() == 2) {
                                        startActivity(new Intent(getActivity(), PerfectDesActivity.class).putExtra("cate_id", "" + newkecheng.get(position).getCate_id()).putExtra("course_cate_id", "" + newkecheng.get(position).getCourse_cate_id()).putExtra("column_id", "" + newkecheng.get(position).getColumn_id()).putExtra("po", "" + newkecheng.get(position).getId()).putExtra("year", "" + newkecheng.get(position).getYear()));

                                    }
                                }
                            });
                }


            }
        });
        // Opens the first article of zixunlist as a web page; yiyan_lin does the same in
        // onViewClicked.
        yiyanyixing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UtilBox.CheckDoubleClick.isFastDoubleClick()) {
                    return;
                }
                // The list is empty before the first load and at the start of every reload,
                // because inviDateddd clears it before sending its request.
                if (zixunlist.isEmpty()) {
                    return;
                }
                startActivity(new Intent(getActivity(), WebBaseActivity.class).putExtra("baseurl", "" + zixunlist.get(0).getUrl()).putExtra("title", "" + zixunlist.get(0).getTitle()));

            }
        });

        // Search entry; isFastDoubleClick drops a tap that follows the previous one too quickly.
        seacher.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UtilBox.CheckDoubleClick.isFastDoubleClick()) {
                    return;
                }
                startActivity(new Intent(getActivity(), SerchListActivity.class));
            }
        });

        // Vertical hot list: is_form 0 opens the detail page directly, any other value runs the
        // same issigin flow as the new-user row.
        hotAdpater = new HotAdpater(getActivity(), R.layout.hot_view2, hotlist);
        hotRecy.setLayoutManager(new WrapContentLinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        hotRecy.setAdapter(hotAdpater);
        hotAdpater.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (hotlist.get(position).getIs_form() == 0) {
                    startActivity(new Intent(getActivity(), PerfectDesActivity.class).putExtra("cate_id", "" + hotlist.get(position).getCate_id()).putExtra("course_cate_id", "" + hotlist.get(position).getCourse_cate_id()).putExtra("column_id", "" + hotlist.get(position).getColumn_id()).putExtra("po", "" + hotlist.get(position).getId()).putExtra("year", "" + hotlist.get(position).getYear()));

                } else {

                    Map<String, String> maps = new HashMap<String, String>();
                    maps.put("course_id", "" + hotlist.get(position).getId());

                    OkGo.<String>get("" + Baseurl.issigin)
                            .params(maps)
                            .headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData("token"))
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(Response<String> response) {
                                    final String body = response.body();
                                    IssiginBean loginCode = new Gson().fromJson(body, IssiginBean.class);
                                    if (loginCode.getData().getAuthority() == 0) {
                                        Showisgin("" + hotlist.get(position).getId());
                                    }
                                    if (loginCode.getData().getAuthority() == 1) {
                                        ShowUnder();
                                    }
                                    if (loginCode.getData().getAuthority() == 2) {
                                        startActivity(new Intent(getActivity(), PerfectDesActivity.class).putExtra("cate_id", "" + hotlist.get(position).getCate_id()).putExtra("course_cate_id", "" + hotlist.get(position).getCourse_cate_id()).putExtra("column_id", "" + hotlist.get(position).getColumn_id()).putExtra("po", "" + hotlist.get(position).getId()).putExtra("year", "" + hotlist.get(position).getYear()));

                                    }
                                }
                            });
                }


            }
        });
        // gognyi and jiaoyulin are plain shortcuts to ClassListActivity and GuoActivity, each
        // behind the double-click guard.
        gognyi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UtilBox.CheckDoubleClick.isFastDoubleClick()) {
                    return;
                }
                startActivity(new Intent(getActivity(), ClassListActivity.class));


            }
        });
        jiaoyulin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UtilBox.CheckDoubleClick.isFastDoubleClick()) {
                    return;
                }
                startActivity(new Intent(getActivity(), GuoActivity.class));


            }
        });

        // Vertical list over startDates; a tap opens PerfectDesActivity with four ids and no year
        // extra.
        giveAdpater = new MainAdpater(getActivity(), R.layout.hot_view2, startDates);
        giveRecy.setLayoutManager(new WrapContentLinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        giveRecy.setAdapter(giveAdpater);
        giveAdpater.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                startActivity(new Intent(getActivity(), PerfectDesActivity.class).putExtra("cate_id", "" + startDates.get(position).getCate_id()).putExtra("course_cate_id", "" + startDates.get(position).getCourse_cate_id()).putExtra("column_id", "" + startDates.get(position).getColumn_id()).putExtra("po", "" + startDates.get(position).getId()));


            }
        });
        // Article list: type is an int here (1 opens the in-app article screen), whereas the
        // country list and the today row compare type with the string "1".
        seayAdpater = new ArticleAdpater(getActivity(), R.layout.esay_view_back, zixunlist);
        esayRecy.setLayoutManager(new WrapContentLinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        esayRecy.setAdapter(seayAdpater);
        seayAdpater.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (zixunlist.get(position).getType() == 1) {
                    startActivity(new Intent(getActivity(), LookDesActivity.class).putExtra("id", "" + zixunlist.get(position).getId()).putExtra("image", "" + zixunlist.get(position).getImage()));

                } else {

                    // Web articles also send a GET to articledes/<id>; the page is started first
                    // and does not wait for the request.
                    startActivity(new Intent(getActivity(), WebBaseActivity.class).putExtra("baseurl", "" + zixunlist.get(position).getUrl()).putExtra("title", "" + zixunlist.get(position).getTitle()));
                    Map<String, String> maps = new HashMap<String, String>();
                    OkGo.<String>get(Baseurl.articledes + "/" + zixunlist.get(position).getId()).params(maps)
                            .headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData("token"))
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(Response<String> response) {
                                    final String body = response.body();

                                }
                            });

                }
            }
        });

        //基地
        jidi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UtilBox.CheckDoubleClick.isFastDoubleClick()) {
                    return;
                }
                // Opens BaseYActivity with the fixed year extra "2023".
                startActivity(new Intent(getActivity(), BaseYActivity.class).putExtra("year", "2023"));

            }
        });
        jiaclass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UtilBox.CheckDoubleClick.isFastDoubleClick()) {
                    return;
                }

                // The menu entries used below come from loginCode, so the tap is ignored until the
                // first home response arrives.
                if (loginCode == null) {
                    return;
                }
                // Reads the third menu entry (index 2): id 7 opens FamilyMainActivity with its
                // menu name and fixed extras, id 3 opens ClassjiaDesActivity, and any other id
                // does nothing. The menu loop in inviDateddd paints ids 7 and 3 on this same tile.
                if (loginCode.getData().getMenu().get(2).getId() == 7) {
                    startActivity(new Intent(getActivity(), FamilyMainActivity.class).putExtra("cate_id", "" + loginCode.getData().getMenu().get(2).getId()).putExtra("column_id", "").putExtra("po", "0").putExtra("course_cate_id","").putExtra("year","2022").putExtra("name",loginCode.getData().getMenu().get(2).getMenu_name()));
                }
                if (loginCode.getData().getMenu().get(2).getId() == 3) {
                    startActivity(new Intent(getActivity(), ClassjiaDesActivity.class).putExtra("id", "" + loginCode.getData().getMenu().get(2).getId()));
                }


            }
        });


        //园区
        parkImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view1) {
                // The garden and staff ids passed on below come from the profile, so the tap is
                // ignored until the mine request in init has succeeded.
                if (meBean == null) {
                    return;
                }

                Map<String, String> maps = new HashMap<String, String>();
                // POSTs to garden_home without parameters; the response's status and info.custom
                // pick the park screen.
                OkGo.<String>post("" + Baseurl.garden_home).params(maps)
                        .headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData("token"))
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                final String body = response.body();
                                ParkbannerBean loginCode = new Gson().fromJson(body, ParkbannerBean.class);


                                // Status 400 shows the server message and stops; other statuses
                                // fall through to the custom check.
                                if (loginCode.getStatus() == 400) {
                                    MyTools.showToast(getActivity(), "" + loginCode.getMsg());
                                    return;
                                }
                                // custom 0 opens MineParkActivity with the garden id; custom 1
                                // saves the staff id under "Staff_id" and then opens ParkActivity,
                                // so the saved value is in place when that screen starts. Any
                                // other value does nothing.
                                if (loginCode.getData().getInfo().getCustom() == 0) {

                                    startActivity(new Intent(getActivity(), MineParkActivity.class).putExtra("clpi", "" + meBean.getData().getGarden_id()));


                                } else if (loginCode.getData().getInfo().getCustom() == 1) {
                                    SharedPreferenceUtil.SaveData("Staff_id", "" + meBean.getData().getStaff_id());

                                    startActivity(new Intent(getActivity(), ParkActivity.class)
                                            .putExtra("qupark", meBean.getData().getGarden_name())
                                            .putExtra("clpi", "" + meBean.getData().getGarden_id())
                                            .putExtra("type", "" + meBean.getData().getStaff_id()));


                                    //员工
                                }

                            }

                        });
            }
        });


    }

    /**
     * Sets up the charged-course list; every tap, after the double-click guard, goes through the
     * shifougoumai purchase check with the item's cate_id, column_id and year.
     */
    private void inviClassic() {
        melistAdpater = new BoutiqueAdpater(getActivity(), R.layout.hot_view2, jingList);
        BoutiqueRecy.setLayoutManager(new WrapContentLinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        BoutiqueRecy.setAdapter(melistAdpater);
        //精选课程
        melistAdpater.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (UtilBox.CheckDoubleClick.isFastDoubleClick()) {
                    return;
                }

                Map<String, String> map = new HashMap<>();
                map.put("cate_id", "" + jingList.get(position).getCate_id());
                map.put("column_id", "" + jingList.get(position).getColumn_id());
                map.put("year", "" + jingList.get(position).getYear());
                OkGo.<String>get("" + Baseurl.shifougoumai).params(map)
                        .headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData("token"))
                        .execute(new StringCallback() {

                            @Override
                            public void onSuccess(Response<String> response) {
                                final String body = response.body();
                                IsBuyBean loginCode = new Gson().fromJson(body, IsBuyBean.class);

                                // Same table as the today row, except that a bought course
                                // (is_reserve 0 with is_buy not 0) opens PerfectDesActivity
                                // whatever its cate_id.
                                if (loginCode.getStatus() == 200) {

                                    if (loginCode.getData().getIs_reserve() == 1) {
                                        startActivity(new Intent(getActivity(), CurriculumActivity.class).putExtra("cate_id", "" + jingList.get(position).getCate_id()).putExtra("course_cate_id", "" + jingList.get(position).getCourse_cate_id()).putExtra("column_id", "" + jingList.get(position).getColumn_id()).putExtra("po", "" + jingList.get(position).getId()).putExtra("year", jingList.get(position).getYear()));

                                    } else if (loginCode.getData().getIs_reserve() == 0) {
                                        if (loginCode.getData().getIs_buy() == 0) {
                                            startActivity(new Intent(getActivity(), CurriculumActivity.class).putExtra("cate_id", "" + jingList.get(position).getCate_id()).putExtra("course_cate_id", "" + jingList.get(position).getCourse_cate_id()).putExtra("column_id", "" + jingList.get(position).getColumn_id()).putExtra("po", "" + jingList.get(position).getId()).putExtra("year", jingList.get(position).getYear()));


                                        } else {

                                            startActivity(new Intent(getActivity(), PerfectDesActivity.class).putExtra("cate_id", "" + jingList.get(position).getCate_id()).putExtra("course_cate_id", "" + jingList.get(position).getCourse_cate_id()).putExtra("column_id", "" + jingList.get(position).getColumn_id()).putExtra("po", "" + jingList.get(position).getId()).putExtra("year", jingList.get(position).getYear()));

                                        }
                                    } else if (loginCode.getData().getIs_reserve() == 2) {
                                        startActivity(new Intent(getActivity(), CurriculumActivity.class).putExtra("cate_id", "" + jingList.get(position).getCate_id()).putExtra("course_cate_id", "" + jingList.get(position).getCourse_cate_id()).putExtra("column_id", "" + jingList.get(position).getColumn_id()).putExtra("po", "" + jingList.get(position).getId()).putExtra("year", jingList.get(position).getYear()));

                                    }
                                }
                            }
                        });

            }
        });
    }

    //兄弟国
    private void inviCountry() {
        // Country articles: type "1" opens LookDesActivity, any other type opens
        // WebRealBannerActivity and sends a GET to articledes/<id>.
        homeLookAdpater = new HomeLookAdpater(getActivity(), R.layout.esay_view2, lookBeans);
        yueguoRecy.setLayoutManager(new WrapContentLinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        yueguoRecy.setAdapter(homeLookAdpater);
        homeLookAdpater.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                if (lookBeans.get(position).getType().equals("1")) {
                    startActivity(new Intent(getActivity(), LookDesActivity.class).putExtra("id", "" + lookBeans.get(position).getId()).putExtra("image", "" + lookBeans.get(position).getImage()));
                } else {
                    startActivity(new Intent(getActivity(), WebRealBannerActivity.class).putExtra("baseurl", "" + lookBeans.get(position).getUrl()).putExtra("title", "" + lookBeans.get(position).getTitle()).putExtra("image", "" + lookBeans.get(position).getImage()));
                    Map<String, String> maps = new HashMap<String, String>();
                    OkGo.<String>get(Baseurl.articledes + "/" + lookBeans.get(position).getId()).params(maps)
                            .headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData("token"))
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(Response<String> response) {
                                    final String body = response.body();

                                }
                            });

                }


            }
        });
    }

    //刷新
    private void inviRefresh() {
        // Load-more is switched off, so only the pull-down gesture starts work here; the load-more
        // listener merely closes the footer after 500 ms.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                homeee++;
                // The spinner closes after a fixed 800 ms whatever the network does, while
                // inviDateddd(0) sends the reload request in parallel.
                refreshLayout.finishRefresh(800);
                inviDateddd(0);


            }
        });

        //加载
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                refreshLayout.finishLoadMore(500);

            }
        });
    }

    //轮播图
    private void inviRotation() {
        // The adapter below keeps a reference to list_path, so later loads clear and add to this
        // same list; assigning a new list would leave the banner drawing the old one.
        list_path = new ArrayList<>();
        list_title = new ArrayList<>();
        bannerImageAdapter = new BannerImageAdapter<String>(list_path) {
            @Override
            public void onBindView(BannerImageHolder holder, String data, int position, int size) {
                // Each slide's address is loaded by Glide into the holder's ImageView when the
                // slide is bound.
                Glide.with(getActivity()).load(data).into(holder.imageView);
            }
        };
    }

    @Override
    public void fetchData() {

    }

    /**
     * Reloads the home data each time the fragment resumes. When isFastDoubleClick reports a fast
     * repeat, this resume skips the reload.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (UtilBox.CheckDoubleClick.isFastDoubleClick()) {
            return;
        }
        // An empty token is what the session-end branch of inviDateddd stores, so once it has run
        // no reload is attempted here.
        if (!SharedPreferenceUtil.getStringData("token").equals("")) {
            inviDateddd(0);
        }

    }

    //更新
    public void inviDateddd(int type) {
        // Reloads the whole home screen from the home endpoint. The two article lists are emptied
        // and their adapters notified before the request, so those sections show nothing until the
        // answer arrives; the other lists keep their old items until the callback refills them.
        if (zixunlist == null) {
            return;
        }
        zixunlist.clear();
        lookBeans.clear();
        seayAdpater.notifyDataSetChanged();
        homeLookAdpater.notifyDataSetChanged();
        Map<String, String> map = new HashMap<>();
        map.put("", "");
        // Sends the stored bearer token; there is no retry, and onError only dismisses the UtilBox
        // dialog.
        OkGo.<String>get(Baseurl.home).params(map).headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData("token"))
                .execute(new StringCallback() {

                    @Override
                    public void onSuccess(Response<String> response) {
                        final String body = response.body();
                        loginCode = new Gson().fromJson(body, HomeBean.class);
                        // Statuses 410002 and 410000 end the session: the message is shown, the
                        // token is cleared so onResume stops reloading, LoginActivity is started
                        // and the host activity finishes. The token is cleared before the
                        // getActivity check, so it is dropped even when the fragment has left its
                        // activity.
                        if (loginCode.getStatus() == 410002 || loginCode.getStatus() == 410000) {
                            MyTools.showToast(getActivity(), loginCode.getMsg());

                            SharedPreferenceUtil.SaveData("token", "");
                            if (getActivity() == null) {
                                return;
                            }
                            startActivity(new Intent(getActivity(), LoginActivity.class));
                            getActivity().finish();
                            return;

                        }
                        // Everything below touches views and Glide through getActivity(), so a
                        // response that arrives after the fragment has left its activity is
                        // dropped here.
                        if (getActivity() == null) {
                            return;
                        }
                        // A response without data updates nothing, yet loginCode already holds it,
                        // which is why the goImage tap checks getData as well.
                        if (loginCode.getData() == null) {
                            return;
                        }
                        // goBanner's first entry picks the header style. Style "1" shows goImage
                        // with a 10 px rounded crop while live.status is "1", otherwise hides it,
                        // and hides the live card. Any other style leaves goImage as it is and
                        // drives the live card from live.status and live_status.
                        if (loginCode.getData().getGoBanner().get(0).getStyle().equals("1")) {
                            if (loginCode.getData().getLive().getStatus().equals("1")) {
                                Glide.with(getActivity())
                                        .load("" + loginCode.getData().getGoBanner().get(0).getImage())
                                        .apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(10)).error(R.mipmap.moren))
                                        .into(goImage);
                                goImage.setVisibility(View.VISIBLE);
                            } else {
                                goImage.setVisibility(View.GONE);
                            }
                            LiveLin.setVisibility(View.GONE);
                            //0为关闭 1为开启
                        } else {
                            // live.status "0" hides the live card; otherwise live_status decides
                            // the card's content and where itemLive leads.
                            if (loginCode.getData().getLive().getStatus().equals("0")) {
                                LiveLin.setVisibility(View.GONE);
                            } else {
                                //直播
                                if (loginCode.getData().getLive().getLive_status().equals("1")) {

                                    // live_status "1": the card shows image, title and date, and
                                    // both the card and itemLive open WebsunActivity on live_url.
                                    // Inside this branch live_status is "1", so the label check
                                    // below always takes its else text.
                                    Glide.with(getActivity())
                                            .load("" + loginCode.getData().getLive().getImage())
                                            .apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(10)).error(R.mipmap.moren))
                                            .into(image);
                                    name.setText("" + loginCode.getData().getLive().getTitle());
                                    LiveLinName.setText("直播 · " + loginCode.getData().getLive().getDate());
                                    if (loginCode.getData().getLive().getLive_status().equals("0")) {
                                        hotText.setText("预告");
                                    } else {
                                        hotText.setText("直播中");

                                    }

                                    LiveLin.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            startActivity(new Intent(getActivity(), WebsunActivity.class).putExtra("baseurl", "" + loginCode.getData().getLive().getLive_url()).putExtra("title", "" + loginCode.getData().getLive().getTitle()));
                                        }
                                    });
                                    itemLive.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            startActivity(new Intent(getActivity(), WebsunActivity.class).putExtra("baseurl", "" + loginCode.getData().getLive().getLive_url()).putExtra("title", "" + loginCode.getData().getLive().getTitle()));
                                        }
                                    });
                                    LiveLin.setVisibility(View.VISIBLE);
                                } else if (loginCode.getData().getLive().getLive_status().equals("0")) {

                                    // live_status "0": the card shows the same image, title and
                                    // date, the label takes its first text, and itemLive opens
                                    // CurriculumListActivity with the live item's ids and year.
                                    // Any other live_status hides the card.
                                    Glide.with(getActivity())
                                            .load("" + loginCode.getData().getLive().getImage())
                                            .apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(10)).error(R.mipmap.moren))
                                            .into(image);
                                    name.setText("" + loginCode.getData().getLive().getTitle());
                                    LiveLinName.setText("直播 · " + loginCode.getData().getLive().getDate());
                                    if (loginCode.getData().getLive().getLive_status().equals("0")) {
                                        hotText.setText("预告");
                                    } else {
                                        hotText.setText("直播中");
                                    }

                                    itemLive.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            startActivity(new Intent(getActivity(), CurriculumListActivity.class).putExtra("cate_id", "" + loginCode.getData().getLive().getCate_id()).putExtra("course_cate_id", "" + loginCode.getData().getLive().getCourse_cate_id()).putExtra("column_id", "" + loginCode.getData().getLive().getColumn_id()).putExtra("po", "" + loginCode.getData().getLive().getId()).putExtra("year", loginCode.getData().getLive().getYear()));
                                        }
                                    });
                                    LiveLin.setVisibility(View.VISIBLE);
                                } else {
                                    LiveLin.setVisibility(View.GONE);

                                }
                            }


                        }
                        // Status 400 stops after the header has been updated but before the banner
                        // and lists are refreshed, so those keep their earlier content.
                        if (loginCode.getStatus() == 400) {
                            return;

                        }


                        // Banner paths are rebuilt in response order, so slide index i matches
                        // banner entry i, which OnBannerClick relies on.
                        list_path.clear();
                        list_title.clear();

                        for (int i = 0; i < loginCode.getData().getBanner().size(); i++) {
                            list_path.add("" + loginCode.getData().getBanner().get(i).getImage());
                            list_title.add("" + loginCode.getData().getBanner().get(i).getTitle());
                        }
                        // An empty banner list hides the carousel; a later load with entries shows
                        // it again.
                        if (loginCode.getData().getBanner().size() == 0) {
                            banner.setVisibility(View.GONE);
                        } else {
                            banner.setVisibility(View.VISIBLE);
                        }
                        if (bannerImageAdapter != null) {
                            bannerImageAdapter.notifyDataSetChanged();

                        }


                        // Charged courses are copied in full, without filtering, into the list
                        // behind melistAdpater.
                        jingList.clear();
                        jingList.addAll(loginCode.getData().getChargeCourse());
                        melistAdpater.notifyDataSetChanged();
                        // Present time in whole seconds as a string: the last three digits of the
                        // millisecond count are dropped. Example: 123456789 ms becomes "123456",
                        // which Long.parseLong turns into 123456 for comparison with each item's
                        // timing.
                        String timstap = System.currentTimeMillis() + "";
                        String substring = timstap.substring(0, timstap.length() - 3);

                        todayDates.clear();

                        // Course items (is_type "1") are kept only if their timing lies before
                        // now; other items are kept regardless. Example: at 123456, a course timed
                        // 123400 is kept and one timed 123500 is left out until a later load.
                        for (int i = 0; i < loginCode.getData().getTodayList().size(); i++) {
                            if (loginCode.getData().getTodayList().get(i).getIs_type().equals("1")) {

                                if (loginCode.getData().getTodayList().get(i).getTiming() < Long.parseLong(substring)) {

                                    todayDates.add(loginCode.getData().getTodayList().get(i));

                                }

                            } else {
                                todayDates.add(loginCode.getData().getTodayList().get(i));

                            }

                        }
                        // The section is hidden when there are no items and shown again when a
                        // later refresh has some.
                        if (todayDates.size() == 0) {
                            TopNewRecy.setVisibility(View.GONE);
                            TopNewLin.setVisibility(View.GONE);
                        } else {
                            TopNewRecy.setVisibility(View.VISIBLE);
                            TopNewLin.setVisibility(View.VISIBLE);
                        }
                        topNewAdpater.notifyDataSetChanged();
                        // New-user courses with is_live 0 pass the same timing filter; live
                        // courses are kept whatever their timing, because their tap compares
                        // against the clock itself and can open a countdown.
                        newkecheng.clear();

                        for (int i = 0; i < loginCode.getData().getNewUserCourse().size(); i++) {
                            if (loginCode.getData().getNewUserCourse().get(i).getIs_live() == 0) {
                                if (loginCode.getData().getNewUserCourse().get(i).getTiming() < Long.parseLong(substring)) {
                                    newkecheng.add(loginCode.getData().getNewUserCourse().get(i));
                                }
                            } else {
                                newkecheng.add(loginCode.getData().getNewUserCourse().get(i));
                            }
                        }

                        newmelistAdpater.notifyDataSetChanged();

                        hotlist.clear();

                        // Hot courses are all filtered by timing, with no type exception.
                        for (int j = 0; j < loginCode.getData().getHotList().size(); j++) {

                            if (loginCode.getData().getHotList().get(j).getTiming() < Long.parseLong(substring)) {
                                hotlist.add(loginCode.getData().getHotList().get(j));

                            }


                        }
                        hotAdpater.notifyDataSetChanged();
                        // The yuguo handler, which opens GuoActivity, is attached again on every
                        // successful load.
                        yuguo.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                startActivity(new Intent(getActivity(), GuoActivity.class));

                            }
                        });

                        // Section headers follow their data: the hot header hides when the
                        // filtered hotlist is empty, while latestLin checks the raw chargeCourse
                        // size, which equals jingList because that list is not filtered.
                        if (hotlist.size() == 0) {
                            hotLin.setVisibility(View.GONE);
                        } else {
                            hotLin.setVisibility(View.VISIBLE);
                        }
                        if (loginCode.getData().getChargeCourse().size() == 0) {
                            latestLin.setVisibility(View.GONE);
                        } else {
                            latestLin.setVisibility(View.VISIBLE);
                        }
                        // lookBeans is cleared again and refilled only when the response has
                        // country articles, and homeLookAdpater is notified only in that case; the
                        // clear at the top of the method already notified it for the empty case.
                        lookBeans.clear();
                        if (loginCode.getData().getArticleCountryList().size() == 0) {
                            jiaoyulin.setVisibility(View.GONE);
                            yueguoRecy.setVisibility(View.GONE);
                        } else {
                            jiaoyulin.setVisibility(View.VISIBLE);
                            yueguoRecy.setVisibility(View.VISIBLE);
                            lookBeans.addAll(loginCode.getData().getArticleCountryList());
                            homeLookAdpater.notifyDataSetChanged();
                        }

                        // The new-user section hides when no course survives the timing filter.
                        if (newkecheng.size() == 0) {
                            xinxueyuanlin.setVisibility(View.GONE);
                        } else {
                            xinxueyuanlin.setVisibility(View.VISIBLE);
                        }

                        // line and yiyanLin follow the raw articleList size, which equals
                        // zixunlist after the copy below.
                        if (loginCode.getData().getArticleList().size() == 0) {
                            line.setVisibility(View.GONE);
                            yiyanLin.setVisibility(View.GONE);
                        } else {
                            line.setVisibility(View.VISIBLE);
                            yiyanLin.setVisibility(View.VISIBLE);
                        }

                        zixunlist.clear();
                        zixunlist.addAll(loginCode.getData().getArticleList());
                        seayAdpater.notifyDataSetChanged();

                        // Menu entries are matched by id to fixed tiles: 1 to jidi, 2 to yiyan, 7
                        // and 3 to the jia tile, 4 to gongyi. Ids 7 and 3 share jiaimg and
                        // jiatext, so when both appear the one later in the list wins. Entries
                        // with other ids are ignored.
                        for (int i = 0; i < loginCode.getData().getMenu().size(); i++) {
                            if (loginCode.getData().getMenu().get(i).getId() == 1) {
                                Glide.with(getActivity()).load(loginCode.getData().getMenu().get(i).getIcon()).into(jidiimg);
                                jiditext.setText(loginCode.getData().getMenu().get(i).getMenu_name());
                            }
                            if (loginCode.getData().getMenu().get(i).getId() == 2) {
                                Glide.with(getActivity()).load(loginCode.getData().getMenu().get(i).getIcon()).into(yiyanimg);
                                yiyantext.setText(loginCode.getData().getMenu().get(i).getMenu_name());
                            }
                            if (loginCode.getData().getMenu().get(i).getId() == 7) {
                                Glide.with(getActivity()).load(loginCode.getData().getMenu().get(i).getIcon()).into(jiaimg);
                                jiatext.setText(loginCode.getData().getMenu().get(i).getMenu_name());
                            }
                            if (loginCode.getData().getMenu().get(i).getId() == 3) {
                                Glide.with(getActivity()).load(loginCode.getData().getMenu().get(i).getIcon()).into(jiaimg);
                                jiatext.setText(loginCode.getData().getMenu().get(i).getMenu_name());
                            }
                            if (loginCode.getData().getMenu().get(i).getId() == 4) {
                                Glide.with(getActivity()).load(loginCode.getData().getMenu().get(i).getIcon()).into(gongyiimg);
                                gongyitext.setText(loginCode.getData().getMenu().get(i).getMenu_name());
                            }

                        }
                    }

                    // On a network or parse error only the UtilBox dialog is dismissed; the lists
                    // keep their content, except the two article lists already cleared at the
                    // start.
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        UtilBox.dismissDialog();
                    }
                });


    }

    /**
     * Another full load of the home data: it clears every list first and only appends inside the
     * callback. Unlike inviDateddd it filters all today items and all new-user courses by timing
     * alone, with no type exceptions.
     */
    private void inviDate() {
        zixunlist.clear();
        jingList.clear();
        newkecheng.clear();
        list_path.clear();
        list_title.clear();
        hotlist.clear();
        startDates.clear();
        todayDates.clear();
        lookBeans.clear();
        // The lists are cleared before this check, so they end up empty even when the adapters do
        // not exist yet and no request is sent.
        if (melistAdpater == null) {
            return;
        }


        Map<String, String> map = new HashMap<>();
        map.put("", "");
        OkGo.<String>get(Baseurl.home).params(map).headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData("token"))
                .execute(new StringCallback() {

                    @Override
                    public void onSuccess(Response<String> response) {
                        final String body = response.body();
                        loginCode = new Gson().fromJson(body, HomeBean.class);
                        home = true;
                        if (loginCode.getStatus() == 410002 || loginCode.getStatus() == 410000) {
                            MyTools.showToast(getActivity(), loginCode.getMsg());

                            SharedPreferenceUtil.SaveData("token", "");
                            if (getActivity() == null) {
                                return;
                            }
                            startActivity(new Intent(getActivity(), LoginActivity.class));
                            getActivity().finish();
                            return;

                        }
                        // list_path is not cleared inside the callback; it was emptied at the top
                        // of the method before the request.
                        for (int i = 0; i < loginCode.getData().getBanner().size(); i++) {
                            list_path.add("" + loginCode.getData().getBanner().get(i).getImage());
                            list_title.add("" + loginCode.getData().getBanner().get(i).getTitle());
                        }

                        bannerImageAdapter.notifyDataSetChanged();
                        if (loginCode.getData().getBanner().size() == 0) {
                            banner.setVisibility(View.GONE);
                        } else {
                            banner.setVisibility(View.VISIBLE);
                        }
                        jingList.addAll(loginCode.getData().getChargeCourse());
                        melistAdpater.notifyDataSetChanged();
                        String timstap = System.currentTimeMillis() + "";
                        String substring = timstap.substring(0, timstap.length() - 3);

                        for (int i = 0; i < loginCode.getData().getTodayList().size(); i++) {
                            // Example: at 123456, items timed 123400 are added and items timed
                            // 123500 are left out, whatever their is_type.
                            if (loginCode.getData().getTodayList().get(i).getTiming() < Long.parseLong(substring)) {
                                todayDates.add(loginCode.getData().getTodayList().get(i));
                            }

                        }
                        // The row is only hidden here; inviDateddd shows it again when a later
                        // load has items.
                        if (todayDates.size() == 0) {
                            TopNewRecy.setVisibility(View.GONE);
                            TopNewLin.setVisibility(View.GONE);
                        }
                        // New-user courses are filtered by timing whether or not they are live.
                        for (int i = 0; i < loginCode.getData().getNewUserCourse().size(); i++) {

                            if (loginCode.getData().getNewUserCourse().get(i).getTiming() < Long.parseLong(substring)) {
                                newkecheng.add(loginCode.getData().getNewUserCourse().get(i));
                            }

                        }
                        newmelistAdpater.notifyDataSetChanged();
                        for (int j = 0; j < loginCode.getData().getHotList().size(); j++) {
                            if (loginCode.getData().getHotList().get(j).getTiming() < Long.parseLong(substring)) {
                                hotlist.add(loginCode.getData().getHotList().get(j));
                            }
                        }
                        hotAdpater.notifyDataSetChanged();
                        yuguo.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                startActivity(new Intent(getActivity(), GuoActivity.class));

                            }
                        });
                        zixunlist.addAll(loginCode.getData().getArticleList());
                        seayAdpater.notifyDataSetChanged();

                        if (hotlist.size() == 0) {
                            hotLin.setVisibility(View.GONE);
                        } else {
                            hotLin.setVisibility(View.VISIBLE);
                        }
                        if (loginCode.getData().getChargeCourse().size() == 0) {
                            latestLin.setVisibility(View.GONE);
                        } else {
                            latestLin.setVisibility(View.VISIBLE);
                        }
                        if (loginCode.getData().getArticleCountryList().size() == 0) {
                            jiaoyulin.setVisibility(View.GONE);
                            yueguoRecy.setVisibility(View.GONE);
                        } else {
                            jiaoyulin.setVisibility(View.VISIBLE);
                            yueguoRecy.setVisibility(View.VISIBLE);
                            lookBeans.addAll(loginCode.getData().getArticleCountryList());
                            homeLookAdpater.notifyDataSetChanged();
                        }
                        if (newkecheng.size() == 0) {
                            xinxueyuanlin.setVisibility(View.GONE);
                        } else {
                            xinxueyuanlin.setVisibility(View.VISIBLE);
                        }

                        if (loginCode.getData().getArticleList().size() == 0) {
                            line.setVisibility(View.GONE);
                            yiyanLin.setVisibility(View.GONE);
                        } else {
                            line.setVisibility(View.VISIBLE);
                            yiyanLin.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }


    /**
     * Connects the banner to the adapter from inviRotation, sends slide taps to OnBannerClick, and
     * ties the banner to the fragment's lifecycle through addBannerLifecycleObserver.
     */
    public void initView() {
        //设置轮播综合属性
        banner.setAdapter(bannerImageAdapter);
        banner.setOnBannerListener(this);
        //监听生命周期
        banner.addBannerLifecycleObserver(this);
        // Gives the banner an outline with 30 px rounded corners; setClipToOutline below makes the
        // drawn slides follow that outline.
        banner.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), 30);
            }
        });
        banner.setClipToOutline(true);
    }

    //点击事件
    @Override
    public void OnBannerClick(Object data, int position) {

        // Saves year = "2023" in shared preferences before any banner route starts.
        SharedPreferenceUtil.SaveData("year", "2023");
        // Banner type 1 opens WebBannertopActivity and passes the banner id, not a url, as
        // baseurl; type 2 opens WebsunActivity on the url; type 3 is a course. position indexes
        // the banner list of loginCode, matching list_path.
        if (loginCode.getData().getBanner().get(position).getType() == 1) {
            startActivity(new Intent(getActivity(), WebBannertopActivity.class).putExtra("baseurl", "" + loginCode.getData().getBanner().get(position).getId()).putExtra("title", "" + loginCode.getData().getBanner().get(position).getTitle()));
        }
        if (loginCode.getData().getBanner().get(position).getType() == 2) {
            startActivity(new Intent(getActivity(), WebsunActivity.class).putExtra("baseurl", "" + loginCode.getData().getBanner().get(position).getUrl()).putExtra("title", "" + loginCode.getData().getBanner().get(position).getTitle()));
        }
        if (loginCode.getData().getBanner().get(position).getType() == 3) {

            // is_form 0 courses are routed by cate_id: 5 goes through the purchase check, 7 opens
            // PerfectDesActivity, 8 opens ClassTypeDesGuiActivity, and other categories open the
            // detail page when is_live is 0 and go through the clock logic otherwise. Any is_form
            // other than 0 opens SignupActivity.
            if (loginCode.getData().getBanner().get(position).getIs_form() == 0) {
                if (loginCode.getData().getBanner().get(position).getCate_id() == 5) {

                    Map<String, String> map = new HashMap<>();
                    map.put("cate_id", "" + loginCode.getData().getBanner().get(position).getCate_id());
                    map.put("column_id", "" + loginCode.getData().getBanner().get(position).getColumn_id());
                    map.put("year", "" + loginCode.getData().getBanner().get(position).getYear());

                    OkGo.<String>get("" + Baseurl.shifougoumai).params(map)
                            .headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData("token"))
                            .execute(new StringCallback() {

                                @Override
                                public void onSuccess(Response<String> response) {
                                    final String body = response.body();
                                    // The local IsBuyBean shadows the field, so banner data is
                                    // read through Homefragment.this.loginCode; the captured
                                    // position indexes the banner list of whatever response the
                                    // field holds when this callback runs.
                                    IsBuyBean loginCode = new Gson().fromJson(body, IsBuyBean.class);

                                    if (loginCode.getStatus() == 200) {

                                        // Same is_reserve / is_buy table as the lists, but a
                                        // bought course opens ClassTypeDesGuiActivity. Banners
                                        // pass course_id as po, whereas the lists pass the item's
                                        // id.
                                        if (loginCode.getData().getIs_reserve() == 1) {
                                            startActivity(new Intent(getActivity(), CurriculumActivity.class).putExtra("cate_id", "" + Homefragment.this.loginCode.getData().getBanner().get(position).getCate_id()).putExtra("course_cate_id", "" + Homefragment.this.loginCode.getData().getBanner().get(position).getCourse_cate_id()).putExtra("column_id", "" + Homefragment.this.loginCode.getData().getBanner().get(position).getColumn_id()).putExtra("po", "" + Homefragment.this.loginCode.getData().getBanner().get(position).getCourse_id()).putExtra("year", Homefragment.this.loginCode.getData().getBanner().get(position).getYear()));

                                        } else if (loginCode.getData().getIs_reserve() == 0) {
                                            if (loginCode.getData().getIs_buy() == 0) {
                                                startActivity(new Intent(getActivity(), CurriculumActivity.class).putExtra("cate_id", "" + Homefragment.this.loginCode.getData().getBanner().get(position).getCate_id()).putExtra("course_cate_id", "" + Homefragment.this.loginCode.getData().getBanner().get(position).getCourse_cate_id()).putExtra("column_id", "" + Homefragment.this.loginCode.getData().getBanner().get(position).getColumn_id()).putExtra("po", "" + Homefragment.this.loginCode.getData().getBanner().get(position).getCourse_id()).putExtra("year", Homefragment.this.loginCode.getData().getBanner().get(position).getYear()));


                                            } else {

                                                startActivity(new Intent(getActivity(), ClassTypeDesGuiActivity.class).putExtra("cate_id", "" + Homefragment.this.loginCode.getData().getBanner().get(position).getCate_id()).putExtra("course_cate_id", "" + Homefragment.this.loginCode.getData().getBanner().get(position).getCourse_cate_id()).putExtra("column_id", "" + Homefragment.this.loginCode.getData().getBanner().get(position).getColumn_id()).putExtra("po", "" + Homefragment.this.loginCode.getData().getBanner().get(position).getCourse_id()).putExtra("year", Homefragment.this.loginCode.getData().getBanner().get(position).getYear()));

                                            }
                                        } else if (loginCode.getData().getIs_reserve() == 2) {
                                            startActivity(new Intent(getActivity(), CurriculumActivity.class).putExtra("cate_id", "" + Homefragment.this.loginCode.getData().getBanner().get(position).getCate_id()).putExtra("course_cate_id", "" + Homefragment.this.loginCode.getData().getBanner().get(position).getCourse_cate_id()).putExtra("column_id", "" + Homefragment.this.loginCode.getData().getBanner().get(position).getColumn_id()).putExtra("po", "" + Homefragment.this.loginCode.getData().getBanner().get(position).getCourse_id()).putExtra("year", Homefragment.this.loginCode.getData().getBanner().get(position).getYear()));

                                        }
                                    }
                                }
                            });

                } else if (loginCode.getData().getBanner().get(position).getCate_id() == 7) {

                    startActivity(new Intent(getActivity(), PerfectDesActivity.class).putExtra("cate_id", "" + loginCode.getData().getBanner().get(position).getCate_id()).putExtra("course_cate_id", "" + loginCode.getData().getBanner().get(position).getCourse_cate_id()).putExtra("column_id", "" + loginCode.getData().getBanner().get(position).getColumn_id()).putExtra("po", "" + loginCode.getData().getBanner().get(position).getCourse_id()).putExtra("year", loginCode.getData().getBanner().get(position).getYear()));

                } else if (loginCode.getData().getBanner().get(position).getCate_id() == 8) {
                    startActivity(new Intent(getActivity(), ClassTypeDesGuiActivity.class).putExtra("cate_id", "" + loginCode.getData().getBanner().get(position).getCate_id()).putExtra("course_cate_id", "" + loginCode.getData().getBanner().get(position).getCourse_cate_id()).putExtra("column_id", "" + loginCode.getData().getBanner().get(position).getColumn_id()).putExtra("po", "" + loginCode.getData().getBanner().get(position).getCourse_id()).putExtra("year", loginCode.getData().getBanner().get(position).getYear()));

                } else if (loginCode.getData().getBanner().get(position).getIs_live() == 0) {

                    startActivity(new Intent(getActivity(), PerfectDesActivity.class).putExtra("cate_id", "" + loginCode.getData().getBanner().get(position).getCate_id()).putExtra("course_cate_id", "" + loginCode.getData().getBanner().get(position).getCourse_cate_id()).putExtra("column_id", "" + loginCode.getData().getBanner().get(position).getColumn_id()).putExtra("po", "" + loginCode.getData().getBanner().get(position).getCourse_id()).putExtra("year", loginCode.getData().getBanner().get(position).getYear()));

                } else {
                    // Same clock logic as the new-user row: timing seconds plus three zeros gives
                    // ms, both times are formatted and parsed back, and the end is the start plus
                    // course_length × 1000. Here LiveActivity and CountdownActivity receive no
                    // year extra.
                    String timstap = loginCode.getData().getBanner().get(position).getTiming() + "000";
                    String shici = UtilBox.timeStamp2Date("" + timstap, "");
                    String xiantui = UtilBox.timeStamp5Date("" + timstap, "");
                    String jishu = UtilBox.timeStamp2Date("" + System.currentTimeMillis(), "");
                    Long shicis = timeStrToSecond(shici);
                    Long jishus = timeStrToSecond(jishu);
                    if (jishus > shicis) {
                        long diff = jishus - shicis;
                        if ((shicis + loginCode.getData().getBanner().get(position).getCourse_length() * 1000) < jishus) {

                            startActivity(new Intent(getActivity(), PerfectDesActivity.class).putExtra("cate_id", "" + loginCode.getData().getBanner().get(position).getCate_id()).putExtra("course_cate_id", "" + loginCode.getData().getBanner().get(position).getCourse_cate_id()).putExtra("column_id", "" + loginCode.getData().getBanner().get(position).getColumn_id()).putExtra("po", "" + loginCode.getData().getBanner().get(position).getCourse_id()).putExtra("year", loginCode.getData().getBanner().get(position).getYear()));

                        } else {
                            startActivity(new Intent(getActivity(), LiveActivity.class).putExtra("course_id", "" + loginCode.getData().getBanner().get(position).getCourse_id()).putExtra("cate_id", "" + loginCode.getData().getBanner().get(position).getCate_id()).putExtra("column_id", "" + loginCode.getData().getBanner().get(position).getColumn_id()).putExtra("course_cate_id", "" + loginCode.getData().getBanner().get(position).getCourse_cate_id()).putExtra("po", "" + loginCode.getData().getBanner().get(position).getCourse_id()).putExtra("time", diff).putExtra("xiantime", xiantui));

                        }
                    } else {
                        long diff = shicis - jishus;
                        startActivity(new Intent(getActivity(), CountdownActivity.class).putExtra("course_id", "" + loginCode.getData().getBanner().get(position).getCourse_id()).putExtra("cate_id", "" + loginCode.getData().getBanner().get(position).getCate_id()).putExtra("column_id", "" + loginCode.getData().getBanner().get(position).getColumn_id()).putExtra("course_cate_id", "" + loginCode.getData().getBanner().get(position).getCourse_cate_id()).putExtra("po", "" + loginCode.getData().getBanner().get(position).getCourse_id()).putExtra("time", diff));

                    }
                }
            } else {
                startActivity(new Intent(getActivity(), SignupActivity.class).putExtra("course_id", "" + loginCode.getData().getBanner().get(position).getCourse_id()));

            }

        }
    }

    /**
     * Parses a "yyyy-MM-dd HH:mm:ss" string as GMT and returns epoch milliseconds, not seconds.
     * Example: "1970-01-01 00:01:40" gives 100000. Any parse failure prints the stack trace and
     * returns -1, which is smaller than any time after the epoch.
     */
    public static Long timeStrToSecond(String simpleDateFormat) {
        try {
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            // Both values the callers compare are parsed with this same zone, so their difference
            // does not depend on the zone chosen.
            formatter.setTimeZone(TimeZone.getTimeZone("GMT"));
            Date parse = formatter.parse(simpleDateFormat);
            return parse.getTime();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1L;
    }

    /**
     * ButterKnife binds these four section headers to one handler: Latest_lin opens
     * JingpinActivity, gongyi_lin PublicWelfareActivity, hot_lin HotListActivity, and yiyan_lin
     * the first article's web page.
     */
    @OnClick({R.id.Latest_lin, R.id.gongyi_lin, R.id.hot_lin, R.id.yiyan_lin})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.Latest_lin:
                startActivity(new Intent(getActivity(), JingpinActivity.class));
                break;
            case R.id.gongyi_lin:
                startActivity(new Intent(getActivity(), PublicWelfareActivity.class));

                break;
            case R.id.hot_lin:

                startActivity(new Intent(getActivity(), HotListActivity.class));

                break;
            case R.id.yiyan_lin:
                // Same empty guard as the yiyanyixing tap, because zixunlist is empty until a load
                // fills it.
                if (zixunlist.isEmpty()) {
                    break;
                }
                startActivity(new Intent(getActivity(), WebBaseActivity.class).putExtra("baseurl", "" + zixunlist.get(0).getUrl()).putExtra("title", "" + zixunlist.get(0).getTitle()));
                break;
            default:
                break;
        }
    }

    /**
     * Shows the one-button notice for authority 1 from issigin; its tongyi button only closes it,
     * as does a tap outside.
     */
    private void ShowUnder() {
        // 首先得到整个View
        final Dialog mCameraDialog = new Dialog(getActivity(), R.style.Dialog);
        LinearLayout root = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.diolog_selectionimg_viewunder, null);
        TextView tongyi = (TextView) root.findViewById(R.id.tongyi);
        mCameraDialog.setContentView(root);
        Window dialogWindow = mCameraDialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // A measure spec of 0 is MeasureSpec.UNSPECIFIED, so root is measured without size limits.
        root.measure(0, 0);
        lp.alpha = 0.9f; // 透明度
        WindowManager.LayoutParams attributes = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        // lp and attributes both come from getAttributes; setAttributes below applies the
        // wrap-content size together with the alpha set on lp.
        attributes.width = WindowManager.LayoutParams.WRAP_CONTENT;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        mCameraDialog.setCanceledOnTouchOutside(true); // 外部点击取消
        dialogWindow.setAttributes(attributes);
        // This changes the pixel format of the host activity's window, not only the dialog's.
        getActivity().getWindow().setFormat(PixelFormat.TRANSLUCENT);// 让背景透明
        mCameraDialog.show();
        // The listener is attached after show(); a tap can only arrive later on the same main
        // thread, so it is in place in time.
        tongyi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCameraDialog.dismiss();

            }
        });

    }

    /**
     * Two-button sign-up prompt for authority 0: tongyi opens SignupActivity for course_id and
     * then closes the dialog; butongyi or a tap outside only closes it. The window setup matches
     * ShowUnder.
     */
    private void Showisgin(String course_id) {
        // 首先得到整个View
        final Dialog mCameraDialog = new Dialog(getActivity(), R.style.Dialog);
        LinearLayout root = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.diolog_selectionimg_viewsigin, null);
        TextView tongyi = (TextView) root.findViewById(R.id.tongyi);
        TextView butongyi = (TextView) root.findViewById(R.id.butongyi);

        mCameraDialog.setContentView(root);
        Window dialogWindow = mCameraDialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        root.measure(0, 0);
        lp.alpha = 0.9f; // 透明度
        WindowManager.LayoutParams attributes = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        attributes.width = WindowManager.LayoutParams.WRAP_CONTENT;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        mCameraDialog.setCanceledOnTouchOutside(true); // 外部点击取消
        dialogWindow.setAttributes(attributes);
        getActivity().getWindow().setFormat(PixelFormat.TRANSLUCENT);// 让背景透明
        mCameraDialog.show();
        butongyi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCameraDialog.dismiss();
            }
        });
        tongyi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // course_id was read when the issigin answer arrived, so a reload of the lists
                // after that does not change which course opens.
                startActivity(new Intent(getActivity(), SignupActivity.class).putExtra("course_id", "" + course_id));
                mCameraDialog.dismiss();
            }
        });

    }


}

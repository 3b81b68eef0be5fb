/*
 * Builds the app's home screen as a fragment. One GET to the home endpoint fills a banner and
 * several course and article lists, and each tap on a list, menu entry or banner opens a detail,
 * live, countdown, purchase or sign-up page. init wires every view and adapter once, and the order
 * matters: inviRotation creates the banner adapter before initView attaches it, and the list
 * adapters must exist before inviDateddd runs from onResume or a pull-to-refresh. The parsed home
 * response stays in loginCode for later banner and menu taps, and a separate profile request fills
 * meBean for the garden image. Live courses are routed by comparing their start time and length
 * with the current time through timeStrToSecond.
 */
package com.example.educationalpower.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.educationalpower.R;
import com.example.educationalpower.activity.BaseYActivity;
import com.example.educationalpower.activity.ClassGongDesActivity;
import com.example.educationalpower.activity.ClassTypeDesGuiActivity;
import com.example.educationalpower.activity.ClassjiaDesActivity;
import com.example.educationalpower.activity.CountdownActivity;
import com.example.educationalpower.activity.CurriculumActivity;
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
 * Implements OnBannerListener so that initView can register this fragment as the banner's click
 * listener; taps arrive in OnBannerClick with the slide position.
 */
public class NewsHomefragment extends BaseFragment implements OnBannerListener {
    @BindView(R.id.park_image)
    ImageView parkImage;
    @BindView(R.id.give_recy)
    RecyclerView giveRecy;
    @BindView(R.id.TopNew_recy)
    RecyclerView TopNewRecy;
    @BindView(R.id.xinkecheng_recy)
    RecyclerView xinkechengRecy;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Backing lists for the section adapters. Each adapter is constructed over one of these list
     * objects, and every load changes them in place with clear, add or addAll followed by
     * notifyDataSetChanged. Replacing a list with a new object would leave its adapter showing the
     * old one. Click handlers index these lists by the adapter position.
     */
    public List<HomeBean.DataBean.ChargeCourseBean> jingList = new ArrayList<>();
    public List<HomeBean.DataBean.NewUserCourseBean> newkecheng = new ArrayList<>();
    public List<HomeBean.DataBean.HotListBean> hotlist = new ArrayList<>();
    public List<HomeBean.DataBean.BenefitListBean> startDates = new ArrayList<>();
    public List<HomeBean.DataBean.TodayList> todayDates = new ArrayList<>();
    public List<HomeBean.DataBean.ArticleCountryListBean> lookBeans = new ArrayList<>();
    public List<HomeBean.DataBean.ArticleListBean> zixunlist = new ArrayList<>();
    /**
     * The most recent parsed home response. It stays null until a home request succeeds, and the
     * banner and jiaclass handlers read it; every new load replaces it, including loads that end
     * with status 400 or a login error.
     */
    private HomeBean loginCode;
    private BoutiqueAdpater melistAdpater;
    private MainAdpater giveAdpater;
    private TopNewAdpater topNewAdpater;
    private BoutinewqueAdpater newmelistAdpater;
    private HotAdpater hotAdpater;
    private ArticleAdpater seayAdpater;
    private HomeLookAdpater homeLookAdpater;
    /**
     * Profile data parsed from the "mine" request in init. It stays null until that response
     * arrives, and only the park image handler reads it.
     */
    private MineBean meBean;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_news_home_view;
    }


    /**
     * Incremented on every pull-to-refresh in inviRefresh, so it counts refresh gestures starting
     * from 1.
     */
    public int homeee = 1;
    public int hom = 1;
    /**
     * Starts true and is set to true again each time an inviDate response arrives.
     */
    public boolean home = true;

    /**
     * Runs the one-time setup: it starts the profile request, builds every adapter and click
     * handler, and leaves the first home data load to onResume. The adapter creation here must
     * come before inviDateddd, which calls notifyDataSetChanged on several of these adapters
     * without null checks.
     */
    @Override
    protected void init(View view, @Nullable Bundle bundle) {
        Map<String, String> parm = new HashMap<>();
        // Loads the user's profile into meBean asynchronously, sending the stored token as a
        // Bearer header. Nothing waits for it, so meBean may still be null when the park image is
        // tapped.
        OkGo.<String>get("" + Baseurl.mine)
                .params(parm)
                .headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData("token"))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        meBean=new Gson().fromJson(body,MineBean.class);

                    }
                });
        SharedPreferenceUtil.SaveData("onway", "1");

        // Order matters here. inviRotation must run before initView because initView hands
        // bannerImageAdapter to the banner, and with the order reversed the banner would receive
        // null. inviCountry and inviClassic create homeLookAdpater and melistAdpater, which
        // inviDateddd and inviDate notify.
        inviRefresh();
        inviRotation();
        initView();
        //初始化推荐方法
        inviCountry();
        //初始化精品方法
        inviClassic();
        xinxueyuanlin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        // The "today" strip scrolls horizontally over todayDates, which inviDateddd fills from the
        // home response's today list.
        topNewAdpater = new TopNewAdpater(getActivity(), R.layout.rechar_view, todayDates);
        TopNewRecy.setLayoutManager(new WrapContentLinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        TopNewRecy.setAdapter(topNewAdpater);
        topNewAdpater.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Routing for a today item: an is_type of "1" opens the course detail page with
                // its category, column, id and year; otherwise a type of "1" opens the article
                // page with its image; anything else opens the item's URL in
                // WebRealBannerActivity. Both fields are compared as strings.
                if (todayDates.get(position).getIs_type().equals("1")) {
                    startActivity(new Intent(getActivity(), PerfectDesActivity.class)
                            .putExtra("cate_id", "" + todayDates.get(position).getCate_id())
                            .putExtra("course_cate_id", "" + todayDates.get(position).getCourse_cate_id())
                            .putExtra("column_id", "" + todayDates.get(position).getColumn_id())
                            .putExtra("po", "" + todayDates.get(position).getId())
                            .putExtra("year", ""+todayDates.get(position).getYear()));

                } else if (todayDates.get(position).getType().equals("1")) {
                    startActivity(new Intent(getActivity(), LookDesActivity.class)
                            .putExtra("id", "" + todayDates.get(position).getId())
                            .putExtra("image", "" + todayDates.get(position).getRecommend_image()));

                } else {
                    startActivity(new Intent(getActivity(), WebRealBannerActivity.class)
                            .putExtra("baseurl", "" + todayDates.get(position).getUrl())
                            .putExtra("title", "" + todayDates.get(position).getCourse_cate_name())
                            .putExtra("image", todayDates.get(position).getRecommend_image()));
                    // Also sends a GET to the article-detail endpoint for this id after the web
                    // page starts. Its callback reads the body and does nothing else, so the page
                    // opens whether or not the request succeeds.
                    Map<String, String> maponw = new HashMap<>();
                    OkGo.<String>get(Baseurl.articledes + "/" + todayDates.get(position).getId())
                            .params(maponw)
                            .headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData("token"))
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                                    String body1 = response.body();
                                }
                            });

                }
            }
        });
        // The new-user course strip also scrolls horizontally, over newkecheng.
        newmelistAdpater = new BoutinewqueAdpater(getActivity(), R.layout.rechar_view, newkecheng);
        xinkechengRecy.setLayoutManager(new WrapContentLinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        xinkechengRecy.setAdapter(newmelistAdpater);
        newmelistAdpater.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // An is_form of 0 sends the tap straight into course routing. Any other value
                // first asks the server whether the user may enter, in the else branch below.
                // Within is_form 0, a non-live course (is_live 0) always opens the detail page.
                if (newkecheng.get(position).getIs_form() == 0) {
                    if (newkecheng.get(position).getIs_live() == 0) {
                        startActivity(new Intent(getActivity(), PerfectDesActivity.class)
                                .putExtra("cate_id", "" + newkecheng.get(position).getCate_id())
                                .putExtra("course_cate_id", "" + newkecheng.get(position).getCourse_cate_id())
                                .putExtra("column_id", "" + newkecheng.get(position).getColumn_id())
                                .putExtra("po", "" + newkecheng.get(position).getId())
                                .putExtra("year", ""+newkecheng.get(position).getYear()));
                    } else {
                        // getTiming holds seconds, so appending "000" gives milliseconds before
                        // formatting. For example, a timing of 123456789 becomes "123456789000".
                        // The course start and the current time both go through
                        // UtilBox.timeStamp2Date and then timeStrToSecond, so the two values
                        // compared below are in the same unit.
                        String data = newkecheng.get(position).getTiming() + "000";
                        String timeStamp2Date = UtilBox.timeStamp2Date("" + data, "");
                        String timeStamp5Date = UtilBox.timeStamp5Date("" + data, "");
                        String TimeStamp2Date = UtilBox.timeStamp2Date("" + ((long) (System.currentTimeMillis())), "");

                        Long one = null;
                        Long two;
                        // one is the course start and two is now, both as millisecond values from
                        // timeStrToSecond. timeStamp5Date is formatted from the same start time
                        // and is passed to the live page as "xiantime".
                        one = timeStrToSecond(timeStamp2Date);
                        two = timeStrToSecond(TimeStamp2Date);
                        // Three outcomes come from the start time, its length and now. Example
                        // with one = 10000 and two = 70000: a course_length of 30 gives 10000 +
                        // 30000 = 40000, which is below 70000, so the course has ended and the
                        // detail page opens. A length of 120 gives 130000, so LiveActivity opens
                        // with an elapsed "time" of 60000.
                        if (two > one) {
                            long l = two - one;

                            if (one + (newkecheng.get(position).getCourse_length() * 1000) < two) {
                                startActivity(new Intent(getActivity(), PerfectDesActivity.class).putExtra("cate_id", "" + newkecheng.get(position).getCate_id()).putExtra("course_cate_id", "" + newkecheng.get(position).getCourse_cate_id()).putExtra("column_id", "" + newkecheng.get(position).getColumn_id()).putExtra("po", "" + newkecheng.get(position).getId()).putExtra("year", ""+newkecheng.get(position).getYear()));

                            } else {
                                startActivity(new Intent(getActivity(), LiveActivity.class)
                                        .putExtra("course_id", "" + newkecheng.get(position).getId())
                                        .putExtra("cate_id", "" + newkecheng.get(position).getCate_id())
                                        .putExtra("column_id", "" + newkecheng.get(position).getColumn_id())
                                        .putExtra("course_cate_id", "" + newkecheng.get(position).getCourse_cate_id())
                                        .putExtra("po", "" + newkecheng.get(position).getId())
                                        .putExtra("time", l)
                                        .putExtra("xiantime", timeStamp5Date)
                                        .putExtra("year", ""+newkecheng.get(position).getYear()));

                            }
                        } else {
                            // The start is still ahead, or exactly now. The countdown page gets
                            // the remaining milliseconds one - two; for one = 90000 and two =
                            // 70000 it receives 20000.
                            long l = one - two;
                            startActivity(new Intent(getActivity(), CountdownActivity.class)
                                    .putExtra("course_id", "" + newkecheng.get(position).getId())
                                    .putExtra("cate_id", "" + newkecheng.get(position).getCate_id())
                                    .putExtra("column_id", "" + newkecheng.get(position).getColumn_id())
                                    .putExtra("course_cate_id", "" + newkecheng.get(position).getCourse_cate_id())
                                    .putExtra("po", "" + newkecheng.get(position).getId())
                                    .putExtra("time", l)
                                    .putExtra("year", ""+newkecheng.get(position).getYear()));

                            //倒计时
                        }
                    }
                } else {

                    // Asks the issigin endpoint about this course_id and branches on
                    // data.authority in the callback: 0 shows the sign-up prompt for this course,
                    // 1 shows the informational dialog, and 2 opens the detail page. Any other
                    // value does nothing.
                    Map<String, String> signup = new HashMap<>();
                    signup.put("course_id", "" + newkecheng.get(position).getId());
                    OkGo.<String>get("" + Baseurl.issigin)
                            .params(signup)
                            .headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData("token"))
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(Response<String> response) {
                                    String signup = response.body();
                                    IssiginBean signData = new Gson().fromJson(signup, IssiginBean.class);
                                    // The three checks are separate ifs on one value, so at most
                                    // one of them matches. The callback uses position again, so it
                                    // reads whatever newkecheng holds at that index when the
                                    // response arrives.
                                    if (signData.getData().getAuthority() == 0) {
                                        Showisgin("" + newkecheng.get(position).getId());
                                    }if (signData.getData().getAuthority() ==1) {
                                        ShowUnder();
                                    }if (signData.getData().getAuthority() ==2) {
                                        startActivity(new Intent(getActivity(), PerfectDesActivity.class)
                                                .putExtra("cate_id", "" + newkecheng.get(position).getCate_id())
                                                .putExtra("course_cate_id", "" + newkecheng.get(position).getCourse_cate_id())
                                                .putExtra("column_id", "" + newkecheng.get(position).getColumn_id())
                                                .putExtra("po", "" + newkecheng.get(position).getId())
                                                .putExtra("year", ""+newkecheng.get(position).getYear()));
                                    }


                                }
                            });
                }
            }

        });
        yiyanyixing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UtilBox.CheckDoubleClick.isFastDoubleClick()) {
                    return;
                }
                // Uses the first article. Does nothing while the article list is empty.
                if (zixunlist.isEmpty()) {
                    return;
                }
                startActivity(new Intent(getActivity(), WebBaseActivity.class).putExtra("baseurl", "" + zixunlist.get(0).getUrl()).putExtra("title", "" + zixunlist.get(0).getTitle()));
            }
        });

        // Opens the search list screen; rapid repeat taps are ignored through UtilBox's
        // double-click check.
        seacher.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (UtilBox.CheckDoubleClick.isFastDoubleClick()) {
                    return;
                }
                startActivity(new Intent(getActivity(), SerchListActivity.class));
            }
        });
        // The hot list is vertical and is backed by hotlist, which inviDateddd fills only with
        // items whose timing is already in the past.
        hotAdpater = new HotAdpater(getActivity(), R.layout.hot_view2, hotlist);
        hotRecy.setLayoutManager(new WrapContentLinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        hotRecy.setAdapter(hotAdpater);
        hotAdpater.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Same gate as the new-user strip without the live and countdown handling: is_form
                // 0 opens the detail page directly, and any other value goes through the issigin
                // authority check (0 prompt, 1 dialog, 2 detail).
                if (hotlist.get(position).getIs_form() == 0) {
                    startActivity(new Intent(getActivity(), PerfectDesActivity.class)
                            .putExtra("cate_id", "" + hotlist.get(position).getCate_id())
                            .putExtra("course_cate_id", "" + hotlist.get(position).getCourse_cate_id())
                            .putExtra("column_id", "" + hotlist.get(position).getColumn_id())
                            .putExtra("po", "" + hotlist.get(position).getId())
                            .putExtra("year", ""+hotlist.get(position).getYear()));
                } else {
                    Map<String, String> signup = new HashMap<>();
                    signup.put("course_id", "" + hotlist.get(position).getId());
                    OkGo.<String>get("" + Baseurl.issigin)
                            .params(signup)
                            .headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData("token"))
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(Response<String> response) {
                                    String signup = response.body();
                                    IssiginBean signData = new Gson().fromJson(signup, IssiginBean.class);
                                    if (signData.getData().getAuthority() == 0) {
                                        Showisgin("" + hotlist.get(position).getId());
                                    }
                                    if (signData.getData().getAuthority() ==1) {
                                        ShowUnder();
                                    }
                                    if (signData.getData().getAuthority() ==2) {
                                        startActivity(new Intent(getActivity(), PerfectDesActivity.class)
                                                .putExtra("cate_id", "" + hotlist.get(position).getCate_id())
                                                .putExtra("course_cate_id", "" + hotlist.get(position).getCourse_cate_id())
                                                .putExtra("column_id", "" + hotlist.get(position).getColumn_id())
                                                .putExtra("po", "" + hotlist.get(position).getId())
                                                .putExtra("year", ""+hotlist.get(position).getYear()));
                                    }


                                }
                            });

                }
            }
        });
        // The gognyi row and the jiaoyulin header open fixed screens and ignore fast repeat taps.
        gognyi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UtilBox.CheckDoubleClick.isFastDoubleClick()) {
                    return;
                }
                startActivity(new Intent(getActivity(), ClassGongDesActivity.class));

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
        // giveRecy is backed by startDates. A tap opens the detail page with category, column and
        // id but, unlike the other lists, no "year" extra.
        giveAdpater = new MainAdpater(getActivity(), R.layout.hot_view2, startDates);
        giveRecy.setLayoutManager(new WrapContentLinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        giveRecy.setAdapter(giveAdpater);
        giveAdpater.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                startActivity(new Intent(getActivity(), PerfectDesActivity.class)
                        .putExtra("cate_id", "" + startDates.get(position).getCate_id())
                        .putExtra("course_cate_id", "" + startDates.get(position).getCourse_cate_id())
                        .putExtra("column_id", "" + startDates.get(position).getColumn_id())
                        .putExtra("po", "" + startDates.get(position).getId()));
            }
        });
        // The article list is backed by zixunlist; inviDateddd refills it from the home response's
        // article list.
        seayAdpater = new ArticleAdpater(getActivity(), R.layout.esay_view_back, zixunlist);
        esayRecy.setLayoutManager(new WrapContentLinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        esayRecy.setAdapter(seayAdpater);
        seayAdpater.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Here type is compared as a number: 1 opens the native article page with its
                // image, and anything else opens the URL in WebBaseActivity and also fires the
                // article-detail GET, whose result is not used for the navigation.
                if (zixunlist.get(position).getType() == 1) {
                    startActivity(new Intent(getActivity(), LookDesActivity.class).putExtra("id", "" + zixunlist.get(position).getId()).putExtra("image", "" + zixunlist.get(position).getImage()));
                } else {
                    startActivity(new Intent(getActivity(), WebBaseActivity.class)
                            .putExtra("baseurl", "" + zixunlist.get(position).getUrl())
                            .putExtra("title", "" + zixunlist.get(position).getTitle()));
                    Map<String, String> maponw = new HashMap<>();
                    OkGo.<String>get(Baseurl.articledes + "/" + zixunlist.get(position).getId())
                            .params(maponw)
                            .headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData("token"))
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                                    String body1 = response.body();
                                }
                            });

                }
            }
        });

        // Opens BaseYActivity with a fixed "year" of "2023", whatever the menu data says.
        jidi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UtilBox.CheckDoubleClick.isFastDoubleClick()) {
                    return;
                }

                startActivity(new Intent(getActivity(), BaseYActivity.class).putExtra("year", "2023"));

            }
        });
        jiaclass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UtilBox.CheckDoubleClick.isFastDoubleClick()) {
                    return;
                }
                // Reads the third menu entry directly. Does nothing until a home load has
                // completed, and needs at least three menu items. Id 7 opens the detail
                // page and id 3 opens the class list; any other id does nothing.
                if (loginCode == null) {
                    return;
                }
                // Both checks read the id of the same third menu entry, so one tap can open at
                // most one of the two pages.
                if (loginCode.getData().getMenu().get(2).getId()==7) {
                    startActivity(new Intent(getActivity(), PerfectDesActivity.class)
                            .putExtra("cate_id", "" + loginCode.getData().getMenu().get(2).getId())
                            .putExtra("column_id", "")
                            .putExtra("po", "0")
                            .putExtra("course_cate_id", "")
                            .putExtra("year", "2022"));
                }
                if (loginCode.getData().getMenu().get(2).getId()==3) {
                    startActivity(new Intent(getActivity(), ClassjiaDesActivity.class).putExtra("id", "" + loginCode.getData().getMenu().get(2).getId()));
                }



            }
        });
        parkImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Map<String, String> parm = new HashMap<>();
                // Each tap POSTs to the garden endpoint and decides where to go only after the
                // response arrives. Status 400 shows the server's message as a toast, and any
                // other status routes on data.info.custom.
                OkGo.<String>post("" + Baseurl.garden_home)
                        .params(parm)
                        .headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData("token"))
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                String body = response.body();
                                ParkbannerBean parkbannerBean = new Gson().fromJson(body, ParkbannerBean.class);
                                if (parkbannerBean.getStatus() == 400) {
                                    MyTools.showToast(getActivity(), "" + parkbannerBean.getMsg());

                                } else {

                                    // Leaves without opening anything while the profile request
                                    // from init has not yet stored meBean.
                                    if (meBean == null) {
                                        return;
                                    }
                                    if (parkbannerBean.getData().getInfo().getCustom() == 0) {
                                        // The garden and staff ids come from meBean, which is
                                        // filled by the "mine" request started in init. A tap
                                        // before that response arrives opens nothing.
                                        startActivity(new Intent(getActivity(), MineParkActivity.class).putExtra("clpi", "" + meBean.getData().getGarden_id()));

                                    } else if (parkbannerBean.getData().getInfo().getCustom() == 1) {
                                        SharedPreferenceUtil.SaveData("Staff_id", "" + meBean.getData().getStaff_id());
                                        startActivity(new Intent(getActivity(), ParkActivity.class)
                                                .putExtra("qupark", meBean.getData().getGarden_name())
                                                .putExtra("clpi", "" + meBean.getData().getGarden_id())
                                                .putExtra("type", "" + meBean.getData().getStaff_id()));
                                    }
                                }
                            }
                        });
            }
        });

    }

    /**
     * Sets up the vertical list of charged courses over jingList. A tap does not open a page
     * directly: it first asks the purchase endpoint whether the course is bought or reserved, and
     * the response picks the screen.
     */
    private void inviClassic() {
        melistAdpater = new BoutiqueAdpater(getActivity(), R.layout.hot_view2, jingList);
        BoutiqueRecy.setLayoutManager(new WrapContentLinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        BoutiqueRecy.setAdapter(melistAdpater);
        melistAdpater.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (UtilBox.CheckDoubleClick.isFastDoubleClick()) {
                    return;
                }
                // The purchase query is keyed by cate_id, column_id and year of the tapped item.
                // Fast repeat taps are dropped before any request is sent.
                Map<String, String> map = new HashMap<>();
                map.put("cate_id", "" + jingList.get(position).getCate_id());
                map.put("column_id", "" + jingList.get(position).getColumn_id());
                map.put("year", "" + jingList.get(position).getYear());
                OkGo.<String>get("" + Baseurl.shifougoumai)
                        .params(map)
                        .headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData("token"))
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {

                                String body = response.body();
                                IsBuyBean isBuyBean = new Gson().fromJson(body, IsBuyBean.class);
                                // Nothing happens unless status is 200. An is_reserve of 1 or 2
                                // opens CurriculumActivity. An is_reserve of 0 opens
                                // CurriculumActivity when is_buy is 0 and ClassTypeDesGuiActivity
                                // for any other is_buy. Other is_reserve values open nothing.
                                // Unlike the other lists, "year" is passed without string
                                // conversion.
                                if (isBuyBean.getStatus() == 200) {
                                    if (isBuyBean.getData().getIs_reserve() == 1) {
                                        startActivity(new Intent(getActivity(), CurriculumActivity.class)
                                                .putExtra("cate_id", "" + jingList.get(position).getCate_id())
                                                .putExtra("course_cate_id", "" + jingList.get(position).getCourse_cate_id())
                                                .putExtra("column_id", "" + jingList.get(position).getColumn_id())
                                                .putExtra("po", "" + jingList.get(position).getId()).putExtra("year", jingList.get(position).getYear()));
                                    } else if (isBuyBean.getData().getIs_reserve() == 0) {
                                        if (isBuyBean.getData().getIs_buy() == 0) {
                                            startActivity(new Intent(getActivity(), CurriculumActivity.class)
                                                    .putExtra("cate_id", "" + jingList.get(position).getCate_id())
                                                    .putExtra("course_cate_id", "" + jingList.get(position).getCourse_cate_id())
                                                    .putExtra("column_id", "" + jingList.get(position).getColumn_id())
                                                    .putExtra("po", "" + jingList.get(position).getId()).putExtra("year", jingList.get(position).getYear()));
                                        } else {
                                            startActivity(new Intent(getActivity(), ClassTypeDesGuiActivity.class)
                                                    .putExtra("cate_id", "" + jingList.get(position).getCate_id())
                                                    .putExtra("course_cate_id", "" + jingList.get(position).getCourse_cate_id())
                                                    .putExtra("column_id", "" + jingList.get(position).getColumn_id())
                                                    .putExtra("po", "" + jingList.get(position).getId())
                                                    .putExtra("year", jingList.get(position).getYear()));
                                        }
                                    } else if (isBuyBean.getData().getIs_reserve() == 2) {
                                        startActivity(new Intent(getActivity(), CurriculumActivity.class)
                                                .putExtra("cate_id", "" + jingList.get(position).getCate_id())
                                                .putExtra("course_cate_id", "" + jingList.get(position).getCourse_cate_id())
                                                .putExtra("column_id", "" + jingList.get(position).getColumn_id())
                                                .putExtra("po", "" + jingList.get(position).getId()).putExtra("year", jingList.get(position).getYear()));
                                    }


                                }
                            }
                        });

            }
        });
    }

    /**
     * Sets up the vertical list over lookBeans, the home response's country article list.
     * inviDateddd and inviDate show or hide this list together with the jiaoyulin header.
     */
    private void inviCountry() {
        homeLookAdpater = new HomeLookAdpater(getActivity(), R.layout.esay_view2, lookBeans);
        yueguoRecy.setLayoutManager(new WrapContentLinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        yueguoRecy.setAdapter(homeLookAdpater);
        homeLookAdpater.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A type of "1", compared as a string, opens the native article page; anything
                // else opens the URL in WebRealBannerActivity with title and image and also fires
                // the article-detail GET.
                if (lookBeans.get(position).getType().equals("1")) {
                    startActivity(new Intent(getActivity(), LookDesActivity.class).putExtra("id", "" + lookBeans.get(position).getId()).putExtra("image", "" + lookBeans.get(position).getImage()));
                } else {
                    startActivity(new Intent(getActivity(), WebRealBannerActivity.class).putExtra("baseurl", "" + lookBeans.get(position).getUrl()).putExtra("title", "" + lookBeans.get(position).getTitle()).putExtra("image", "" + lookBeans.get(position).getImage()));
                    Map<String, String> maponw = new HashMap<>();
                    OkGo.<String>get(Baseurl.articledes + "/" + lookBeans.get(position).getId())
                            .params(maponw)
                            .headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData("token"))
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                                    String body1 = response.body();
                                }
                            });

                }
            }
        });
    }

    /**
     * Configures pull-to-refresh only; load-more is switched off, so the load-more listener below
     * is not reached through the layout's own gesture.
     */
    private void inviRefresh() {
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // On each pull: bump the counter, let the refresh animation end after a fixed 800
                // ms whether or not data has arrived, and start a full home reload.
                homeee++;
                refreshlayout.finishRefresh(800);
                inviDateddd(0);

            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Only closes the load-more indicator after 500 ms; no data is requested.
                refreshlayout.finishLoadMore(500);

            }
        });
    }

    /**
     * 轮播图
     */
    private void inviRotation() {
        // Creates the banner's backing lists and its image adapter, which loads each URL string
        // with Glide. list_path holds image URLs and list_title the titles at the same indices;
        // both are refilled by each home load.
        list_path = new ArrayList<>();
        list_title = new ArrayList<>();
        //轮播图适配器
        bannerImageAdapter = new BannerImageAdapter<String>(list_path) {
            @Override
            public void onBindView(BannerImageHolder holder, String data, int position, int size) {
                Glide.with(getActivity()).load(data).into(holder.imageView);
            }
        };
    }

    /**
     * Reloads the home data every time the fragment resumes, but only while a token is stored. An
     * empty token skips the request, and so does a moment when UtilBox reports a fast repeat.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (UtilBox.CheckDoubleClick.isFastDoubleClick()) {
            return;
        }
        if (!SharedPreferenceUtil.getStringData("token").equals("")) {
            inviDateddd(0);


        }
    }

    private long lastpausetime = 0;

    /**
     * Reloads the whole home screen. It empties the two article sections at once, then requests
     * the home endpoint and rebuilds every section in the callback. The int argument does not
     * change the behaviour. It dereferences seayAdpater and homeLookAdpater directly, so it needs
     * init to have run first.
     */
    public void inviDateddd(int d) {

        if (zixunlist == null) {
            return;
        }
        // The article lists are cleared and redrawn before the request, so those two sections show
        // empty until a successful response refills them; on failure they stay empty.
        zixunlist.clear();
        lookBeans.clear();
        seayAdpater.notifyDataSetChanged();
        homeLookAdpater.notifyDataSetChanged();
        Map<String, String> map1 = new HashMap<>();
        map1.put("", "");
        OkGo.<String>get(Baseurl.home)
                .params(map1)
                .headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData("token"))
                .execute(new StringCallback() {
                    // A failed request only closes the UtilBox dialog and leaves every list as it
                    // is.
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        UtilBox.dismissDialog();
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        loginCode = new Gson().fromJson(body, HomeBean.class);
                        // Three outcomes: status 400 changes nothing further; status 410002 or
                        // 410000 shows the message, erases the stored token, opens LoginActivity
                        // and finishes the host activity; any other status rebuilds the screen.
                        // The getActivity() check stops the login redirect once the fragment is
                        // detached, after the token is already erased.
                        if (loginCode.getStatus() == 400) {
                        } else {
                            if (loginCode.getStatus() == 410002 || loginCode.getStatus() == 410000) {
                                MyTools.showToast(getActivity(), loginCode.getMsg());
                                SharedPreferenceUtil.SaveData("token", "");
                                if (getActivity() == null) {
                                    return;
                                }
                                startActivity(new Intent(getActivity(), LoginActivity.class));
                                getActivity().finish();

                            } else {
                                // Rebuilds the banner lists in response order, so banner position
                                // i maps to getBanner().get(i), which OnBannerClick relies on.
                                // With no banners the whole banner is hidden.
                                list_path.clear();
                                list_title.clear();
                                for (int i = 0; i < loginCode.getData().getBanner().size(); i++) {
                                    list_path.add("" + loginCode.getData().getBanner().get(i).getImage());
                                    list_title.add("" + loginCode.getData().getBanner().get(i).getTitle());
                                }

                                if (loginCode.getData().getBanner().size() == 0) {
                                    banner.setVisibility(View.GONE);
                                } else {
                                    banner.setVisibility(View.VISIBLE);
                                }

                                if (bannerImageAdapter != null) {
                                    bannerImageAdapter.notifyDataSetChanged();
                                }


                                jingList.clear();
                                jingList.addAll(loginCode.getData().getChargeCourse());
                                melistAdpater.notifyDataSetChanged();
                                // Derives the current time in seconds by dropping the last three
                                // digits of the millisecond clock. For example, "123456789012"
                                // becomes "123456789". Items whose timing is not below this value
                                // count as future and are filtered out below.
                                String timeid = "" + System.currentTimeMillis();
                                String timeidtwo = timeid.substring(0, timeid.length() - 3);
                                todayDates.clear();
                                for (int i = 0; i < loginCode.getData().getTodayList().size(); i++) {
                                    // Today items with is_type "1" are kept only when their timing
                                    // is already past; every other item is kept regardless of
                                    // time. For example, with now at 123456789, an is_type "1"
                                    // item at 123456800 is dropped.
                                    if (loginCode.getData().getTodayList().get(i).getIs_type().equals("1")) {
                                        if (loginCode.getData().getTodayList().get(i).getTiming() < Long.parseLong(timeidtwo)) {
                                            todayDates.add(loginCode.getData().getTodayList().get(i));
                                        }

                                    } else {
                                        todayDates.add(loginCode.getData().getTodayList().get(i));
                                    }

                                }


                                // The "today" section is hidden while empty and shown again when
                                // a later result has items.
                                if (todayDates.size() == 0) {
                                    TopNewRecy.setVisibility(View.GONE);
                                    TopNewLin.setVisibility(View.GONE);
                                } else {
                                    TopNewRecy.setVisibility(View.VISIBLE);
                                    TopNewLin.setVisibility(View.VISIBLE);
                                }
                                topNewAdpater.notifyDataSetChanged();

                                newkecheng.clear();
                                // Non-live new-user courses are kept only once their timing has
                                // passed. Live courses are always kept, so the tap handler can
                                // pick the countdown, live or detail page from the time.
                                for (int i = 0; i < loginCode.getData().getNewUserCourse().size(); i++) {
                                    if (loginCode.getData().getNewUserCourse().get(i).getIs_live() == 0) {
                                        if (loginCode.getData().getNewUserCourse().get(i).getTiming() < Long.parseLong(timeidtwo)) {
                                            newkecheng.add(loginCode.getData().getNewUserCourse().get(i));
                                        }
                                    } else {
                                        newkecheng.add(loginCode.getData().getNewUserCourse().get(i));
                                    }
                                }

                                newmelistAdpater.notifyDataSetChanged();

                                hotlist.clear();
                                // Only hot items whose timing is already past are kept; the hot
                                // section header is hidden when none remain.
                                for (int i = 0; i < loginCode.getData().getHotList().size(); i++) {
                                    if (loginCode.getData().getHotList().get(i).getTiming() < Long.parseLong(timeidtwo)) {
                                        hotlist.add(loginCode.getData().getHotList().get(i));
                                    }
                                }


                                hotAdpater.notifyDataSetChanged();
                                // Sets the yuguo click listener again on every successful load;
                                // each call replaces the previous one.
                                yuguo.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        startActivity(new Intent(getActivity(), GuoActivity.class));
                                    }
                                });

                                if (hotlist.size() == 0) {
                                    hotLin.setVisibility(View.GONE);
                                } else {
                                    hotLin.setVisibility(View.VISIBLE);
                                }

                                //给你最新
                                if (loginCode.getData().getChargeCourse().size() == 0) {
                                    latestLin.setVisibility(View.GONE);
                                } else {
                                    latestLin.setVisibility(View.VISIBLE);
                                }
                                // lookBeans is cleared again here, so an empty country list leaves
                                // it empty, and its adapter is notified only when items are added.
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


                                //屏蔽分割线和健康一对一
                                if (newkecheng.size() == 0) {
                                    xinxueyuanlin.setVisibility(View.GONE);
                                } else {
                                    xinxueyuanlin.setVisibility(View.VISIBLE);
                                }
                                // The divider and the yiyan block follow the response's article
                                // list; an empty list hides both.
                                if (loginCode.getData().getArticleList().size() == 0) {
                                    line.setVisibility(View.GONE);

                                    yiyanLin.setVisibility(View.GONE);
                                } else {
                                    line.setVisibility(View.VISIBLE);
                                    yiyanLin.setVisibility(View.VISIBLE);
                                }
                                //健康一对一
                                zixunlist.clear();
                                zixunlist.addAll(loginCode.getData().getArticleList());
                                seayAdpater.notifyDataSetChanged();


                                //获取字段给图片和文字
                                if (getActivity() == null) {
                                    return;
                                }
                                // Maps menu entries to fixed slots by id: 1 to jidi, 2 to yiyan, 3
                                // and 7 both to the jia slot, and 4 to gongyi. If both 3 and 7
                                // appear, the later entry in the menu list wins the jia slot. Ids
                                // not listed leave the slots unchanged.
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
                        }
                    }
                });
    }

    /**
     * A second home loader. It clears every list, including startDates and the banner lists,
     * before the request. It filters today and new-user items by timing alone, with no is_type or
     * is_live exception, and sets home to true. It treats status 400 like a normal response, and
     * it only ever hides the today section.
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
        // Returns after the lists are cleared but before any request while inviClassic has not yet
        // created melistAdpater; the adapters are not notified of the clearing in that case.
        if (melistAdpater == null) {
            return;
        }
        Map<String, String> map1 = new HashMap<>();
        map1.put("", "");
        OkGo.<String>get(Baseurl.home)
                .params(map1)
                .headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData("token"))
                .execute(new StringCallback() {


                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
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

                        } else {

                            // Banner lists were emptied at the start of this method, so they are
                            // appended to directly. bannerImageAdapter is notified without a null
                            // check, which needs inviRotation to have run.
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
                            String time = "" + System.currentTimeMillis();
                            String timeid = time.substring(0, time.length() - 3);
                            // Here every today item, whatever its is_type, must have a timing in
                            // the past to be shown; the same rule applies to every new-user course
                            // below.
                            for (int i = 0; i < loginCode.getData().getTodayList().size(); i++) {
                                if (loginCode.getData().getTodayList().get(i).getTiming() < Long.parseLong(timeid)) {
                                    todayDates.add(loginCode.getData().getTodayList().get(i));
                                }

                            }
                            // Hides the today section when it is empty but never shows it again,
                            // and topNewAdpater is not notified by this loader.
                            if (todayDates.size() == 0) {
                                TopNewRecy.setVisibility(View.GONE);
                                TopNewLin.setVisibility(View.GONE);
                            }

                            for (int i = 0; i < loginCode.getData().getNewUserCourse().size(); i++) {

                                if (loginCode.getData().getNewUserCourse().get(i).getTiming() < Long.parseLong(timeid)) {
                                    newkecheng.add(loginCode.getData().getNewUserCourse().get(i));
                                }
                            }
                            newmelistAdpater.notifyDataSetChanged();

                            for (int i = 0; i < loginCode.getData().getHotList().size(); i++) {


                                if (loginCode.getData().getHotList().get(i).getTiming() < Long.parseLong(timeid)) {
                                    hotlist.add(loginCode.getData().getHotList().get(i));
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

                            //给你最新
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


                            //屏蔽分割线和健康一对一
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

                    }
                });


    }


    /**
     * Attaches the image adapter built in inviRotation, registers this fragment for banner taps,
     * and ties the banner to this fragment's lifecycle. It must run after inviRotation.
     */
    public void initView() {
        //轮播绑定变量以及—设置各种回调方法
        banner
                .setAdapter(bannerImageAdapter)
                .setOnBannerListener(this)
                .addBannerLifecycleObserver(this);
    }

    /**
     * Left empty; home data is loaded from onResume and the refresh listener instead.
     */
    @Override
    public void fetchData() {

    }

    /**
     * Routes a banner tap using loginCode's banner at the same position, which matches the slide
     * because list_path is built from that list in order. It needs loginCode to be set, which
     * holds once a home load has shown any banner. It stores "year" = "2023" in shared preferences
     * before routing.
     */
    @Override
    public void OnBannerClick(Object data, int position) {

        SharedPreferenceUtil.SaveData("year", "2023");

        // Type 1 opens WebBannertopActivity with the banner's id passed as "baseurl"; type 2 opens
        // WebsunActivity with the banner's real URL. Other types fall through to the course checks
        // below.
        if (loginCode.getData().getBanner().get(position).getType() == 1) {
            startActivity(new Intent(getActivity(), WebBannertopActivity.class)
                    .putExtra("baseurl", "" + loginCode.getData().getBanner().get(position).getId()).putExtra("title", "" + loginCode.getData().getBanner().get(position).getTitle()));
        }
        if (loginCode.getData().getBanner().get(position).getType() == 2) {
            startActivity(new Intent(getActivity(), WebsunActivity.class)
                    .putExtra("baseurl", "" + loginCode.getData().getBanner().get(position).getUrl()).putExtra("title", "" + loginCode.getData().getBanner().get(position).getTitle()));
        }
        // Type 3 is a course banner. An is_form of 0 routes by category: cate_id 5 checks purchase
        // state, 7 opens the detail page, 8 opens ClassTypeDesGuiActivity, and any other category
        // uses the live/countdown routing. A non-zero is_form opens the sign-up page instead.
        if (loginCode.getData().getBanner().get(position).getType() == 3) {

            if (loginCode.getData().getBanner().get(position).getIs_form() == 0) {
                // Same purchase check and branch table as the charged-course list: status 200 is
                // needed, is_reserve 1 or 2 opens the curriculum page, and is_reserve 0 splits on
                // is_buy. The banner's course_id, not its id, is sent as "po".
                if (loginCode.getData().getBanner().get(position).getCate_id() == 5) {
                    Map<String, String> signup = new HashMap<>();
                    signup.put("cate_id", "" + loginCode.getData().getBanner().get(position).getCate_id());
                    signup.put("column_id", "" + loginCode.getData().getBanner().get(position).getColumn_id());
                    signup.put("year", "" + loginCode.getData().getBanner().get(position).getYear());
                    OkGo.<String>get("" + Baseurl.shifougoumai)
                            .params(signup)
                            .headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData("token"))
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(Response<String> response) {
                                    String body = response.body();
                                    IsBuyBean isBuyBean = new Gson().fromJson(body, IsBuyBean.class);
                                    if (isBuyBean.getStatus() == 200) {
                                        if (isBuyBean.getData().getIs_reserve() == 1) {
                                            startActivity(new Intent(getActivity(), CurriculumActivity.class)
                                                    .putExtra("cate_id", "" + loginCode.getData().getBanner().get(position).getCate_id())
                                                    .putExtra("course_cate_id", "" + loginCode.getData().getBanner().get(position).getCourse_cate_id())
                                                    .putExtra("column_id", "" + loginCode.getData().getBanner().get(position).getColumn_id())
                                                    .putExtra("po", "" + loginCode.getData().getBanner().get(position).getCourse_id()).putExtra("year", loginCode.getData().getBanner().get(position).getYear()));
                                        } else if (isBuyBean.getData().getIs_reserve() == 0) {
                                            if (isBuyBean.getData().getIs_buy() == 0) {
                                                startActivity(new Intent(getActivity(), CurriculumActivity.class)
                                                        .putExtra("cate_id", "" + loginCode.getData().getBanner().get(position).getCate_id())
                                                        .putExtra("course_cate_id", "" + loginCode.getData().getBanner().get(position).getCourse_cate_id())
                                                        .putExtra("column_id", "" + loginCode.getData().getBanner().get(position).getColumn_id())
                                                        .putExtra("po", "" + loginCode.getData().getBanner().get(position).getCourse_id()).putExtra("year", loginCode.getData().getBanner().get(position).getYear()));
                                            } else {
                                                startActivity(new Intent(getActivity(), ClassTypeDesGuiActivity.class)
                                                        .putExtra("cate_id", "" + loginCode.getData().getBanner().get(position).getCate_id())
                                                        .putExtra("course_cate_id", "" + loginCode.getData().getBanner().get(position).getCourse_cate_id())
                                                        .putExtra("column_id", "" + loginCode.getData().getBanner().get(position).getColumn_id())
                                                        .putExtra("po", "" + loginCode.getData().getBanner().get(position).getCourse_id())
                                                        .putExtra("year", loginCode.getData().getBanner().get(position).getYear()));
                                            }
                                        } else if (isBuyBean.getData().getIs_reserve() == 2) {
                                            startActivity(new Intent(getActivity(), CurriculumActivity.class)
                                                    .putExtra("cate_id", "" + loginCode.getData().getBanner().get(position).getCate_id())
                                                    .putExtra("course_cate_id", "" + loginCode.getData().getBanner().get(position).getCourse_cate_id())
                                                    .putExtra("column_id", "" + loginCode.getData().getBanner().get(position).getColumn_id())
                                                    .putExtra("po", "" + loginCode.getData().getBanner().get(position).getCourse_id()).putExtra("year", loginCode.getData().getBanner().get(position).getYear()));
                                        }


                                    }
                                }
                            });
                }else {
                    if (loginCode.getData().getBanner().get(position).getCate_id() == 7){
                        startActivity(new Intent(getActivity(), PerfectDesActivity.class)
                                .putExtra("cate_id", "" + loginCode.getData().getBanner().get(position).getCate_id())
                                .putExtra("course_cate_id", "" + loginCode.getData().getBanner().get(position).getCourse_cate_id())
                                .putExtra("column_id", "" + loginCode.getData().getBanner().get(position).getColumn_id())
                                .putExtra("po", "" + loginCode.getData().getBanner().get(position).getCourse_id())
                                .putExtra("year", loginCode.getData().getBanner().get(position).getYear()));
                    }else {
                        if (loginCode.getData().getBanner().get(position).getCate_id() == 8){
                            startActivity(new Intent(getActivity(), ClassTypeDesGuiActivity.class)
                                    .putExtra("cate_id", "" + loginCode.getData().getBanner().get(position).getCate_id())
                                    .putExtra("course_cate_id", "" + loginCode.getData().getBanner().get(position).getCourse_cate_id())
                                    .putExtra("column_id", "" + loginCode.getData().getBanner().get(position).getColumn_id())
                                    .putExtra("po", "" + loginCode.getData().getBanner().get(position).getCourse_id())
                                    .putExtra("year", loginCode.getData().getBanner().get(position).getYear()));
                        }else {
                            if (loginCode.getData().getBanner().get(position).getIs_live() == 0) {


                                startActivity(new Intent(getActivity(), PerfectDesActivity.class)
                                        .putExtra("cate_id", "" + loginCode.getData().getBanner().get(position).getCate_id())
                                        .putExtra("course_cate_id", "" + loginCode.getData().getBanner().get(position).getCourse_cate_id())
                                        .putExtra("column_id", "" + loginCode.getData().getBanner().get(position).getColumn_id())
                                        .putExtra("po", "" + loginCode.getData().getBanner().get(position).getCourse_id())
                                        .putExtra("year", loginCode.getData().getBanner().get(position).getYear()));
                            } else {
                                // Same timing logic as the new-user list. The start in seconds
                                // gets "000" appended to become milliseconds, then start and now
                                // are both formatted and re-parsed, so one and two share a unit.
                                String timingData = loginCode.getData().getBanner().get(position).getTiming() + "000";
                                String timeStamp2Date = UtilBox.timeStamp2Date("" + timingData, "");
                                String timeStamp5Date = UtilBox.timeStamp5Date("" + timingData, "");
                                String TimeStamp2Date = UtilBox.timeStamp2Date("" + ((long) (System.currentTimeMillis())), "");

                                Long one = null;
                                Long two;
                                one = timeStrToSecond(timeStamp2Date);
                                two = timeStrToSecond(TimeStamp2Date);
                                if (two > one) {
                                    long l = two - one;
                                    // Once the start plus course_length × 1000 is earlier than
                                    // now, the course has ended and the detail page opens.
                                    // Otherwise LiveActivity gets the elapsed milliseconds and the
                                    // formatted start; unlike the list version, no "year" is
                                    // passed.
                                    if (one + (loginCode.getData().getBanner().get(position).getCourse_length() * 1000) < two) {
                                        startActivity(new Intent(getActivity(), PerfectDesActivity.class).putExtra("cate_id", "" + loginCode.getData().getBanner().get(position).getCate_id()).putExtra("course_cate_id", "" + loginCode.getData().getBanner().get(position).getCourse_cate_id()).putExtra("column_id", "" + loginCode.getData().getBanner().get(position).getColumn_id()).putExtra("po", "" + loginCode.getData().getBanner().get(position).getCourse_id()).putExtra("year", loginCode.getData().getBanner().get(position).getYear()));
                                    } else {
                                        startActivity(new Intent(getActivity(), LiveActivity.class)
                                                .putExtra("course_id", "" + loginCode.getData().getBanner().get(position).getCourse_id())
                                                .putExtra("cate_id", "" + loginCode.getData().getBanner().get(position).getCate_id())
                                                .putExtra("column_id", "" + loginCode.getData().getBanner().get(position).getColumn_id())
                                                .putExtra("course_cate_id", "" + loginCode.getData().getBanner().get(position).getCourse_cate_id())
                                                .putExtra("po", "" + loginCode.getData().getBanner().get(position).getCourse_id())
                                                .putExtra("time", l)
                                                .putExtra("xiantime", timeStamp5Date));
                                    }
                                } else {
                                    // The start has not passed yet; the countdown page receives
                                    // the remaining milliseconds. For one = 50000 and two = 20000,
                                    // "time" is 30000.
                                    long l = one - two;
                                    startActivity(new Intent(getActivity(), CountdownActivity.class)
                                            .putExtra("course_id", "" + loginCode.getData().getBanner().get(position).getCourse_id())
                                            .putExtra("cate_id", "" + loginCode.getData().getBanner().get(position).getCate_id())
                                            .putExtra("column_id", "" + loginCode.getData().getBanner().get(position).getColumn_id())
                                            .putExtra("course_cate_id", "" + loginCode.getData().getBanner().get(position).getCourse_cate_id())
                                            .putExtra("po", "" + loginCode.getData().getBanner().get(position).getCourse_id())
                                            .putExtra("time", l));
                                }

                            }

                        }
                    }

                }


            } else {
                //预约页面
                startActivity(new Intent(getActivity(), SignupActivity.class).
                        putExtra("course_id", "" + loginCode.getData().getBanner().get(position).getCourse_id()));
            }
        }
    }

    /**
     * Parses a "yyyy-MM-dd HH:mm:ss" string as GMT and returns epoch milliseconds despite its
     * name. For example, "1970-01-01 00:00:01" gives 1000. A new formatter is built per call, so
     * no formatter instance is shared between callers.
     */
    public static Long timeStrToSecond(String times) {
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            simpleDateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
            Date date = simpleDateFormat.parse(times);
            return date.getTime();
        } catch (Exception e) {
            e.printStackTrace();
            // Any parse failure, including a null or wrongly shaped string, is printed and
            // reported as -1 instead of being thrown to the caller.
            return -1L;
        }
    }

    /**
     * 图片轮播的网络图片
     */
    private List<String> list_path;
    /**
     * Banner titles, kept at the same indices as list_path; both lists are cleared and refilled
     * together.
     */
    private List<String> list_title;
    /**
     * 轮播适配器
     **/
    private BannerImageAdapter bannerImageAdapter;
    @BindView(R.id.Latest_lin)
    LinearLayout latestLin;
    @BindView(R.id.gognyi)
    LinearLayout gognyi;
    @BindView(R.id.jiaoyulin)
    LinearLayout jiaoyulin;
    @BindView(R.id.yuguo)
    ImageView yuguo;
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
    @BindView(R.id.gongyiimg)
    ImageView gongyiimg;

    @BindView(R.id.gongyitext)
    TextView gongyitext;
    @BindView(R.id.Boutique_recy)
    RecyclerView BoutiqueRecy;
    @BindView(R.id.hot_lin)
    LinearLayout hotLin;
    @BindView(R.id.TopNew_lin)
    LinearLayout TopNewLin;
    @BindView(R.id.cardview)
    CardView cardview;
    @BindView(R.id.yueguo_recy)
    RecyclerView yueguoRecy;
    @BindView(R.id.esay_recy)
    RecyclerView esayRecy;
    @BindView(R.id.gongyi_lin)
    LinearLayout gongyiLin;

    @BindView(R.id.yiyan_lin)
    LinearLayout yiyanLin;
    @BindView(R.id.logo)
    ImageView logo;

    @BindView(R.id.seacher)
    TextView seacher;
    @BindView(R.id.yiyanyixing)
    LinearLayout yiyanyixing;
    @BindView(R.id.hot_recy)
    RecyclerView hotRecy;
    @BindView(R.id.jiaclass)
    LinearLayout jiaclass;
    @BindView(R.id.xinxueyuanlin)
    LinearLayout xinxueyuanlin;
    @BindView(R.id.line)
    View line;

    /**
     * ButterKnife binds these four views to this method. The first three open fixed list screens
     * without the fast-repeat check used elsewhere.
     */
    @OnClick({R.id.Latest_lin, R.id.hot_lin, R.id.gongyi_lin, R.id.yiyan_lin})
    public void onViewClicked(View view) {
        // yiyan_lin opens the first article, and does nothing while zixunlist is empty.
        switch (view.getId()) {
            case R.id.Latest_lin:
                startActivity(new Intent(getActivity(), JingpinActivity.class));

                break;
            case R.id.hot_lin:
                startActivity(new Intent(getActivity(), HotListActivity.class));
                break;
            case R.id.gongyi_lin:
                startActivity(new Intent(getActivity(), PublicWelfareActivity.class));
                break;
            case R.id.yiyan_lin:
                if (zixunlist.isEmpty()) {
                    break;
                }
                startActivity(new Intent(getActivity(), WebBaseActivity.class).
                        putExtra("baseurl", "" + zixunlist.get(0).getUrl()).putExtra("title", "" + zixunlist.get(0).getTitle()));
                break;


        }
    }

    /**
     * Shows a centred, wrap-content, 0.9-alpha dialog from the viewunder layout; the issigin flow
     * calls it when authority is 1. Touching outside closes it, and so does its single tongyi
     * button. It also sets the host activity's window format to TRANSLUCENT and needs an attached
     * activity, since getActivity() is used without a null check.
     */
    private void ShowUnder() {
        Dialog mCameraDialog = new Dialog(getActivity(), R.style.Dialog);
        LinearLayout root = (LinearLayout) LayoutInflater.from(getActivity()).inflate(
                R.layout.diolog_selectionimg_viewunder, null);
        TextView btnTongyi = (TextView) root.findViewById(R.id.tongyi);

        mCameraDialog.setContentView(root);
        Window dialogWindow = mCameraDialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); //获取对话框当前的参数值
        root.measure(0, 0);
        lp.alpha = 0.9f; //透明度

        lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        mCameraDialog.setCanceledOnTouchOutside(true); //点击外部区域关闭对话框

        dialogWindow.setAttributes(lp);

        //设置弹窗背景透明
        getActivity().getWindow().setFormat(PixelFormat.TRANSLUCENT);

        mCameraDialog.show();
        // The listener is attached after show(); the dialog is already visible but taps are only
        // handled once this returns, which happens on the same main-thread pass.
        btnTongyi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCameraDialog.dismiss();
            }
        });
    }

    /**
     * Sign-up prompt for the given course id, built the same way as ShowUnder from the viewsigin
     * layout; the issigin flow calls it when authority is 0. The butongyi button only closes it,
     * and the tongyi button opens SignupActivity with the id as "course_id" and then closes it.
     */
    private void Showisgin(String coueeid) {
        Dialog mCameraDialog = new Dialog(getActivity(), R.style.Dialog);
        LinearLayout root = (LinearLayout) LayoutInflater.from(getActivity()).inflate(
                R.layout.diolog_selectionimg_viewsigin, null);
        TextView btnTongyi = (TextView) root.findViewById(R.id.tongyi);
        TextView btnCancel = (TextView) root.findViewById(R.id.butongyi);

        mCameraDialog.setContentView(root);
        Window dialogWindow = mCameraDialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); //获取对话框当前的参数值
        root.measure(0, 0);
        lp.alpha = 0.9f; //透明度

        lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        mCameraDialog.setCanceledOnTouchOutside(true); //点击外部区域关闭对话框

        dialogWindow.setAttributes(lp);

        //设置弹窗背景透明
        getActivity().getWindow().setFormat(PixelFormat.TRANSLUCENT);

        mCameraDialog.show();
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCameraDialog.dismiss();
            }
        });
        // Starts the sign-up screen before dismissing, so the dialog is closed whether or not the
        // user returns to this screen.
        btnTongyi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), SignupActivity.class).
                        putExtra("course_id", "" + coueeid));
                mCameraDialog.dismiss();
            }
        });
    }

}

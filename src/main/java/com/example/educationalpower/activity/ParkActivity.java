/*
 * Builds a kindergarten home screen from several server calls: a profile request, then for
 * staff_id 1 a class list, a paged post feed and a home configuration that decides which tiles,
 * marquee and banner appear. onCreate fires the profile request, and its callback stores clpi and
 * calls inrefresh() and inviDate(), for staff_id 1 only after the class list has set classid.
 * inrefresh() appends pages to dataBeans, which ParkListAdapter displays; the tabs, class picker
 * and pull-to-refresh reset paging and use feedGeneration to drop replies from superseded
 * first-page requests. inviDate() stores parkbannerBean, which click handlers, dialogs and
 * inviRotation() read later. The "type" intent extra "3" switches several tiles and destinations.
 */
package com.example.educationalpower.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jzvd.Jzvd;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.example.educationalpower.R;
import com.example.educationalpower.activity.mine.AddHealthActivity;
import com.example.educationalpower.activity.mine.MsgActivity;
import com.example.educationalpower.activity.mine.myark.ArticleBaseActivity;
import com.example.educationalpower.activity.mine.myark.AttendanceDayActivity;
import com.example.educationalpower.activity.mine.myark.ChildcareListActivity;
import com.example.educationalpower.activity.mine.myark.ClockInActivity;
import com.example.educationalpower.activity.mine.myark.HealthManagementActivity;
import com.example.educationalpower.activity.mine.myark.LearningActivity;
import com.example.educationalpower.activity.mine.myark.ParentMessageListActivity;
import com.example.educationalpower.activity.mine.myark.SafetyKnowledgeActivity;
import com.example.educationalpower.activity.mine.myark.SolitaireListActivity;
import com.example.educationalpower.activity.mine.myark.StoryListActivity;
import com.example.educationalpower.activity.mine.myark.StudentManagementActivity;
import com.example.educationalpower.activity.mine.myark.StudentstatusActivity;
import com.example.educationalpower.activity.mine.myark.StudentstatusDeActivity;
import com.example.educationalpower.activity.mine.myark.SunActivity;
import com.example.educationalpower.activity.mine.myark.TeacherFilesActivity;
import com.example.educationalpower.adpater.ParkListAdapter;
import com.example.educationalpower.bean.ArticleBean;
import com.example.educationalpower.bean.BanjiBean;
import com.example.educationalpower.bean.MineBean;
import com.example.educationalpower.bean.ParkListBean;
import com.example.educationalpower.bean.ParkbannerBean;
import com.example.educationalpower.bean.PopupsBean;
import com.example.educationalpower.bean.Yuanqu;
import com.example.educationalpower.untlis.Baseurl;
import com.example.educationalpower.untlis.MyTools;
import com.example.educationalpower.untlis.SharedPreferenceUtil;
import com.gongwen.marqueen.SimpleMF;
import com.gongwen.marqueen.SimpleMarqueeView;
import com.gongwen.marqueen.util.OnItemClickListener;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.listener.OnBannerListener;
import com.zhaoss.weixinrecorded.activity.RecordedActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jsoup.Jsoup;

/**
 * Implements OnBannerListener so that banner taps reach OnBannerClick; initView() registers this
 * activity on the banner.
 */
public class ParkActivity extends FragmentActivity implements OnBannerListener {

    @BindView(R.id.simpleMarqueeView)
    SimpleMarqueeView marqueeView;
    @BindView(R.id.mine_class)
    TextView mineClass;
    @BindView(R.id.mine_park)
    TextView minePark;
    @BindView(R.id.meeting)
    ImageView meeting;
    @BindView(R.id.attendance)
    ImageView attendance;
    @BindView(R.id.attendance_lin)
    LinearLayout attendanceLin;
    LinearLayout topLin;
    @BindView(R.id.health_lin)
    LinearLayout healthLin;
    @BindView(R.id.parenting_tips)
    ImageView parentingTips;
    @BindView(R.id.parenting_tips_lin)
    LinearLayout parentingTipsLin;
    @BindView(R.id.safety)
    ImageView safety;
    @BindView(R.id.safety_lin)
    LinearLayout safetyLin;
    @BindView(R.id.learning)
    ImageView learning;
    @BindView(R.id.learning_lin)
    LinearLayout learningLin;
    @BindView(R.id.education)
    ImageView education;
    @BindView(R.id.education_lin)
    LinearLayout educationLin;
    @BindView(R.id.Introduction)
    ImageView Introduction;
    @BindView(R.id.Introduction_lin)
    LinearLayout IntroductionLin;
    @BindView(R.id.solitaire)
    ImageView solitaire;
    @BindView(R.id.solitaire_lin)
    LinearLayout solitaireLin;
    @BindView(R.id.assistant)
    ImageView assistant;
    @BindView(R.id.assistant_lin)
    LinearLayout assistantLin;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.management)
    ImageView management;
    @BindView(R.id.management_lin)
    LinearLayout managementLin;
    @BindView(R.id.jiaimg)
    ImageView jiaimg;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.releae)
    TextView releae;
    @BindView(R.id.diary_lin)
    LinearLayout diaryLin;
    @BindView(R.id.study_files)
    ImageView studyFiles;
    @BindView(R.id.study_files_lin)
    LinearLayout studyFilesLin;
    @BindView(R.id.teacher_files_lin)
    LinearLayout teacherFilesLin;
    @BindView(R.id.teacher_files)
    ImageView teacherFiles;
    @BindView(R.id.park_recy)
    RecyclerView parkRecy;
    @BindView(R.id.pack_view2)
    LinearLayout pack_view2;
    @BindView(R.id.add_huati)
    ImageView addHuati;
    @BindView(R.id.pack_view)
    LinearLayout pack_view;
    @BindView(R.id.jiditext)
    TextView jiditext;
    @BindView(R.id.gongyitext)
    TextView gongyitext;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.attendance_text)
    TextView attendanceText;
    /**
     * Null until the first inviDate() reply arrives, and replaced by each later reply; the banner
     * adapter, banner clicks, clock-in and the blocking dialog all read it.
     */
    private ParkbannerBean parkbannerBean;
    private List<String> list_title;
    /**
     * Banner image URLs, rebuilt from scratch by inviRotation() so the index of each image matches
     * the index of its banner entry.
     */
    private List<String> list_path;
    /**
     * Paging parameters sent with each feed request; every reset path sets page back to 1 and
     * limit to 10, and load-more only increments page.
     */
    private int limit = 10;
    private int page = 1;
    /**
     * Created near the end of onCreate and handed dataBeans through setList; callers change
     * dataBeans and then call notifyDataSetChanged on it.
     */
    private ParkListAdapter healthDynamicAdapter;
    /**
     * Accumulates feed items across pages; cleared whenever the feed restarts at page 1, and
     * otherwise only appended to by inrefresh().
     */
    public List<ParkListBean.DataBeanX.DataBean> dataBeans = new ArrayList<>();
    private BannerImageAdapter bannerImageAdapter;
    @BindView(R.id.lin)
    LinearLayout lin;
    @BindView(R.id.wu)
    LinearLayout wu;
    @BindView(R.id.simple_lin)
    LinearLayout simpleLin;
    @BindView(R.id.xuan)
    TextView xuan;
    /**
     * Classes of the user's garden, filled once from the class-list reply; the picker's row index
     * maps directly into this list.
     */
    public List<BanjiBean.DataBean> banjilist = new ArrayList<>();
    /**
     * Id of the selected class, 0 until the class list arrives; it is sent as class_id only when
     * staff_id is 1.
     */
    private int classid;
    /**
     * Feed filter sent as "type": the minePark tab sets 1 and the mineClass tab sets 2.
     */
    public int type = 1;

    /**
     * Profile reply; its staff_id decides, across most handlers, whether classid is sent or an
     * empty class id is passed on.
     */
    private MineBean clpi;
    /**
     * Counts first-page feed requests. Example: tab tap sends generation 3, a quick
     * pull-to-refresh sends 4; when 3's reply arrives 3 != 4 and it is dropped, so the list holds
     * only the newest query. A load-more keeps the current number, so its reply is also dropped if
     * a reset happens meanwhile.
     */
    private int feedGeneration;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.park_vi);
        ButterKnife.bind(this);
        ImmersionBar.with(this).statusBarColor(R.color.white)
                .statusBarDarkFont(false)
                .statusBarDarkFont(true, 0.2f)
                .init();

        Map<String, String> map = new HashMap<>();
        // Profile request. All seven requests in this class send the "Authori-zation" header with
        // "Bearer " plus the saved "token" value.
        OkGo.<String>get(Baseurl.mine + "")
                .params(map)
                .headers("Authori-zation", ("Bearer " + SharedPreferenceUtil.getStringData("token")).toString())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String responseData = response.body();

                        clpi = new Gson().fromJson(responseData, MineBean.class);
                        // clpi is set only here, when the response arrives. inrefresh() waits
                        // for it, but inviDate() and several click handlers read clpi.getData(),
                        // so a tap before this response comes back dereferences null.
                        int garden_id = clpi.getData().getGarden_id();

                        // For staff_id 1 the class picker is shown and both loads wait for the
                        // class list, because they send class_id and classid must be set first.
                        if (clpi.getData().getStaff_id() == 1) {
                            xuan.setVisibility(View.VISIBLE);
                            // Cleared before addAll so the list holds exactly the classes from
                            // this reply.
                            banjilist.clear();

                            Map<String, String> map = new HashMap<>();
                            map.put("garden_id", garden_id + "");
                            OkGo.<String>get(Baseurl.banjilist + "")
                                    .params(map)
                                    .headers("Authori-zation", ("Bearer " + SharedPreferenceUtil.getStringData("token")).toString())
                                    .execute(new StringCallback() {
                                        @Override
                                        public void onSuccess(Response<String> response) {
                                            String responseData = response.body();

                                            BanjiBean gson = new Gson().fromJson(responseData, BanjiBean.class);
                                            banjilist.addAll(gson.getData());

                                            // With no classes the method stops here: xuan keeps no
                                            // text, inrefresh() and inviDate() are never called,
                                            // and tapping xuan shows the toast asking for a class
                                            // to be added.
                                            if (banjilist.size()==0){
                                                return;
                                            }

                                            // The first class becomes the default selection for
                                            // both the label and classid.
                                            xuan.setText(gson.getData().get(0).getClass_name());
                                            classid = gson.getData().get(0).getId();

                                            // With exactly one class there is nothing to choose,
                                            // so the picker trigger is hidden.
                                            if (gson.getData().size() ==1){
                                                xuan.setVisibility(View.GONE);
                                            }else {
                                                xuan.setVisibility(View.VISIBLE);
                                            }


                                            // Both calls start asynchronous requests and do not
                                            // depend on each other; they only need classid, set
                                            // above.
                                            inrefresh();

                                            inviDate();
                                        }
                                    });
                        } else {
                            // Other staff_id values send no class_id, so the loads start at once
                            // without waiting for a class list.
                            inrefresh();

                            inviDate();
                            xuan.setVisibility(View.GONE);
                        }

                    }
                });


        // Switches the highlight to mineClass and restarts the feed with type 2; because page is
        // 1, inrefresh() bumps feedGeneration and any in-flight reply of the other tab is ignored.
        mineClass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mineClass.setBackgroundResource(R.drawable.login_circle);
                minePark.setBackgroundResource(R.drawable.login_item);
                mineClass.setTextColor(getBaseContext().getResources().getColor(R.color.white));
                minePark.setTextColor(getBaseContext().getResources().getColor(R.color.bank_bg01));

                page = 1;
                limit = 10;
                type = 2;
                dataBeans.clear();
                // healthDynamicAdapter is assigned later in onCreate, but this runs only on a tap,
                // after onCreate has finished.
                healthDynamicAdapter.notifyDataSetChanged();
                inrefresh();


            }
        });

        // Mirror of the mineClass tab: highlights minePark and restarts the feed with type 1.
        minePark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mineClass.setBackgroundResource(R.drawable.login_item);
                minePark.setBackgroundResource(R.drawable.login_circle);
                mineClass.setTextColor(getBaseContext().getResources().getColor(R.color.bank_bg01));
                minePark.setTextColor(getBaseContext().getResources().getColor(R.color.white));

                page = 1;
                limit = 10;
                type = 1;
                dataBeans.clear();
                healthDynamicAdapter.notifyDataSetChanged();
                inrefresh();


            }
        });

        xuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Names are added in banjilist order, so the picker's options1 index selects the
                // matching entry below.
                List<String> list = new ArrayList<>();
                for (int i = 0; i < banjilist.size(); i++) {
                    list.add(banjilist.get(i).getClass_name());
                }
                // The empty check runs after the loop; with no classes a toast replaces the
                // picker.
                if (banjilist.size() == 0) {
                    MyTools.showToast(getBaseContext(), "请联系园长添加班级");
                    return;
                }
                OptionsPickerView pvOptions = new OptionsPickerBuilder(ParkActivity.this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        xuan.setText(banjilist.get(options1).getClass_name());

                        // Changing the class reloads both the feed and the home configuration,
                        // since both send class_id.
                        classid = banjilist.get(options1).getId();

                        page = 1;
                        limit = 10;

                        dataBeans.clear();
                        healthDynamicAdapter.notifyDataSetChanged();
                        inrefresh();

                        inviDate();

                    }
                })
                        .setCancelText("取消")
                        .setSubmitText("确定")
                        .setTitleSize(18)
                        .setTitleText("选择班级")
                        .setTitleBgColor(Color.parseColor("#ffffff"))
                        .setBgColor(Color.parseColor("#ffffff"))
                        .setContentTextSize(15)
                        .setOutSideCancelable(false)
                        .setTitleColor(Color.parseColor("#222222"))
                        .setSubmitColor(Color.parseColor("#0CB1FF"))
                        .setCancelColor(Color.parseColor("#999999"))
                        .build();

                // A single-column picker: the second and third option lists are null.
                pvOptions.setPicker(list, null, null);
                pvOptions.show();
            }
        });


        Map<String, String> mapc = new HashMap<>();
        // Fetches the garden name for the title; the "clpi" intent extra is appended to the URL,
        // and a missing extra is appended as the text "null".
        OkGo.<String>get(Baseurl.yuanqu + getIntent().getStringExtra("clpi") + "")
                .params(mapc)
                .headers("Authori-zation", ("Bearer " + SharedPreferenceUtil.getStringData("token")).toString())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String responseData = response.body();

                        Yuanqu gson = new Gson().fromJson(responseData, Yuanqu.class);

                        title.setText(gson.getData().getGarden_name() + "");
                    }
                });

        // Tapping the notice row opens the parent message list for type "3", otherwise the
        // solitaire list with classid for staff_id 1 or an empty class id; the marquee item click
        // repeats this choice.
        simpleLin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The launching Intent must carry the "type" extra, since equals is called on it
                // directly here and in many handlers below.
                if (getIntent().getStringExtra("type").equals("3")) {
                    startActivity(new Intent(getBaseContext(), ParentMessageListActivity.class));
                } else {
                    if (clpi.getData().getStaff_id() == 1) {
                        startActivity(new Intent(getBaseContext(), SolitaireListActivity.class).putExtra("classid", classid + ""));
                    } else {
                        startActivity(new Intent(getBaseContext(), SolitaireListActivity.class).putExtra("classid", ""));
                    }

                }
            }
        });

        if (getIntent().getStringExtra("clpi").equals("0")) {
        }


        // Asks for camera, audio and storage permissions up front; both callbacks are empty, so
        // the outcome changes nothing in this class.
        AndPermission.with(this)
                .permission(Manifest.permission.CAMERA,
                        Manifest.permission.RECORD_AUDIO,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .requestCode(0)
                .callback(new PermissionListener() {
                    @Override
                    public void onSucceed(int requestCode, @NonNull List<String> grantPermissions) {

                    }

                    @Override
                    public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {

                    }
                })
                .start();


        // Type "3" labels the tile as clock-in, shows the diary and hides both files tiles; other
        // types hide the diary and show teacher files, which inviDate() may later swap for study
        // files.
        if (getIntent().getStringExtra("type").equals("3")) {
            attendanceText.setText("出勤打卡");
            diaryLin.setVisibility(View.VISIBLE);
            studyFilesLin.setVisibility(View.GONE);
            teacherFilesLin.setVisibility(View.GONE);
        } else {
            diaryLin.setVisibility(View.GONE);
            teacherFilesLin.setVisibility(View.VISIBLE);
            attendanceText.setText("出勤记录");
        }

        // Finishes this screen after opening the message list, so Back from there does not return
        // here.
        pack_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getBaseContext(), MsgActivity.class);
                startActivity(intent);
                finish();
            }
        });


        diaryLin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getBaseContext(), GrowupListActivity.class);
                startActivity(intent);
            }
        });

        refreshLayout.setRefreshHeader(new ClassicsHeader(getBaseContext()));
        refreshLayout.setRefreshFooter(new ClassicsFooter(getBaseContext()));

        // finishRefresh(500) closes the header after 500 ms whatever the request does; the feed
        // restarts at page 1 with a cleared list.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refreshLayout.finishRefresh(500);
                page = 1;
                limit = 10;
                dataBeans.clear();
                healthDynamicAdapter.notifyDataSetChanged();
                inrefresh();


            }
        });

        // Advances to the next page and appends; e.g. after two load-mores page is 3 and the
        // request asks for items 21 to 30 with limit 10.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                refreshLayout.finishLoadMore(500);

                page = page + 1;
                limit = 10;
                inrefresh();

            }
        });


        // The adapter gets dataBeans before the first reply, so later additions to that list show
        // after notifyDataSetChanged.
        healthDynamicAdapter = new ParkListAdapter(ParkActivity.this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getBaseContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        healthDynamicAdapter.setList(dataBeans);
        parkRecy.setLayoutManager(linearLayoutManager);
        parkRecy.setAdapter(healthDynamicAdapter);


        meeting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getBaseContext(), SunActivity.class);
                startActivity(intent);
            }
        });

        educationLin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getBaseContext(), StoryListActivity.class);
                startActivity(intent);
            }
        });

        // Sends classid in both cases; the "type" extra is "1" for staff_id 1 and "2" otherwise.
        studyFilesLin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clpi.getData().getStaff_id() == 1) {
                    startActivity(new Intent(getBaseContext(), TeagrowActivity.class).putExtra("classid", classid + "").putExtra("type", "1"));
                } else {
                    startActivity(new Intent(getBaseContext(), TeagrowActivity.class).putExtra("classid", classid + "").putExtra("type", "2"));
                }
            }
        });


    }

    @Override
    public void onBackPressed() {
        // Jzvd.backPress() returns true when the video player consumed Back, for example leaving
        // fullscreen, and then the activity stays open.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops and releases every player when the screen is left, so no video keeps playing in
        // the background.
        Jzvd.releaseAllVideos();
    }

    /**
     * Sends one feed page for the current type, page and limit, then appends the reply to
     * dataBeans and updates the empty placeholder.
     */
    private void inrefresh() {
        Map<String, String> map = new HashMap<>();
        map.put("type", type + "");
        map.put("page", page + "");
        map.put("limit", limit + "");

        // Before the profile reply the call does nothing; the profile callback calls it again, so
        // the initial load still happens.
        if (clpi == null) {
            return;
        }
        if (clpi.getData().getStaff_id() == 1) {
            map.put("class_id", classid + "");
        }

        // Only a first-page request starts a new generation; load-more requests reuse the current
        // one.
        if (page == 1) {
            feedGeneration++;
        }
        final int generation = feedGeneration;

        OkGo.<String>post(Baseurl.home_daynamics + "")
                .params(map)
                .headers("Authori-zation", ("Bearer " + SharedPreferenceUtil.getStringData("token")).toString())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String responseData = response.body();

                        // Drops a reply whose request belongs to an older generation, so a reset
                        // is not refilled with items of the previous query.
                        if (generation != feedGeneration) {
                            return;
                        }

                        ParkListBean gson = new Gson().fromJson(responseData, ParkListBean.class);

                        // A null data object appends nothing, but the list is still saved and the
                        // placeholder still updated below.
                        if (gson.getData() != null) {
                            dataBeans.addAll(gson.getData().getData());

                            // The "no more data" toast appears only for an empty page after the
                            // first; an empty first page shows the wu placeholder instead.
                            if (page != 1) {
                                if (gson.getData().getData().size() == 0) {
                                    MyTools.showToast(getBaseContext(), "没有更多数据了");
                                }
                            }
                        }


                        // After every accepted reply the whole accumulated list, not just the new
                        // page, is stored as JSON under "jsonString2".
                        SharedPreferenceUtil.SaveData("jsonString2", new Gson().toJson(dataBeans));

                        healthDynamicAdapter.notifyDataSetChanged();

                        // wu is visible exactly when the list holds no items after this reply.
                        if (dataBeans.size() == 0) {
                            wu.setVisibility(View.VISIBLE);
                        } else {
                            wu.setVisibility(View.GONE);
                        }

                    }
                });
    }

    /**
     * position indexes the banner list of parkbannerBean, the same list inviRotation() built the
     * images from. Type 1 fetches the article and opens it with its details and title as type "1";
     * any other type opens the banner's own url and title as type "2".
     */
    @Override
    public void OnBannerClick(Object data, int position) {
        if (parkbannerBean.getData().getBanner().get(position).getType() == 1) {
            Map<String, String> map = new HashMap<>();
            OkGo.<String>get(Baseurl.banner_des + "/" + parkbannerBean.getData().getBanner().get(position).getId())
                    .params(map)
                    .headers("Authori-zation", ("Bearer " + SharedPreferenceUtil.getStringData("token")).toString())
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            String responseData = response.body();
                            ArticleBean gson = new Gson().fromJson(responseData, ArticleBean.class);
                            startActivity(new Intent(getBaseContext(), ArticleBaseActivity.class).putExtra("type", "1").putExtra("baseurl", gson.getData().getDetails()).putExtra("title", gson.getData().getTitle()));
                        }
                    });
        } else {
            startActivity(new Intent(getBaseContext(), ArticleBaseActivity.class).putExtra("type", "2").putExtra("baseurl", parkbannerBean.getData().getBanner().get(position).getUrl()).putExtra("title", parkbannerBean.getData().getBanner().get(position).getTitle()));
        }


    }

    /**
     * Called only from inviRotation() after a new adapter is built; the lifecycle observer ties
     * the banner to this activity's lifecycle.
     */
    public void initView() {
        banner.setAdapter(bannerImageAdapter);
        banner.setOnBannerListener(this);
        banner.addBannerLifecycleObserver(this);

    }

    @Override
    public void onStart() {
        super.onStart();
        // The marquee flips only while the screen is started; onStop stops it again.
        marqueeView.startFlipping();
    }

    @Override
    public void onStop() {
        super.onStop();
        marqueeView.stopFlipping();
    }

    /**
     * Wraps HTML in a page whose style scales images to full width and adds margins, then loads it
     * into the given WebView.
     */
    public static void showInfo(WebView tenX5WebView, String detail) {


        // Null or empty detail returns without loading anything, leaving the WebView as it was.
        if (TextUtils.isEmpty(detail)) {
            return;
        }
        // Jsoup.parse turns a fragment into a full html document, and that whole document text is
        // placed inside the outer body.
        String body = Jsoup.parse(detail).toString();

        String html = "<html><style type=\"text/css\"> img {width:100%;height:auto;}"
                + "body {margin-right:15px;margin-left:15px;margin-top:20px;font-size:15px;"
                + "word-wrap:break-word;}</style><body>" + body + "</body></html>";
        // With a null base URL, relative links and image paths in the HTML have no base to resolve
        // against.
        tenX5WebView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);

    }

    /**
     * ButterKnife routes taps on these ids here; meeting, education, study files, diary and the
     * notice row use listeners set in onCreate instead.
     */
    @SuppressLint("NonConstantResourceId")
    @OnClick({R.id.Introduction_lin, R.id.assistant_lin, R.id.attendance_lin, R.id.management_lin, R.id.safety_lin, R.id.learning_lin, R.id.solitaire_lin, R.id.health_lin, R.id.teacher_files_lin, R.id.parenting_tips_lin, R.id.releae})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.Introduction_lin:
                // Passes the "clpi" extra received by this screen on unchanged.
                startActivity(new Intent(getBaseContext(), FamilyMainActivity.class).putExtra("clpi", getIntent().getStringExtra("clpi")));
                break;
            case R.id.assistant_lin:
                // Type "3" users get a toast saying the item is for teachers.
                if (getIntent().getStringExtra("type").equals("3")) {
                    MyTools.showToast(getBaseContext(), "此功为老师使用项目");
                } else {
                    startActivity(new Intent(getBaseContext(), ParkAssistantActivity.class));
                }
                break;
            case R.id.attendance_lin:
                // For type "3" the server decides whether an agreement dialog comes first: status
                // 1 shows its content through Attendance_lin, otherwise clock-in opens directly.
                if (getIntent().getStringExtra("type").equals("3")) {

                    Map<String, String> map = new HashMap<>();
                    OkGo.<String>get(Baseurl.popups + "")
                            .params(map)
                            .headers("Authori-zation", ("Bearer " + SharedPreferenceUtil.getStringData("token")).toString())
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(Response<String> response) {
                                    String responseData = response.body();
                                    PopupsBean gson = new Gson().fromJson(responseData, PopupsBean.class);
                                    if (gson.getData().getStatus() == 1) {
                                        Attendance_lin(gson.getData().getContent());
                                    } else {
                                        // This reads parkbannerBean, which is set only by
                                        // inviDate(). If that has not returned yet, clock-in
                                        // opens without the "time" extra.
                                        Intent clockIn = new Intent(getBaseContext(), ClockInActivity.class);
                                        if (parkbannerBean != null) {
                                            clockIn.putExtra("time", parkbannerBean.getData().getTime() + "");
                                        }
                                        startActivity(clockIn);
                                    }

                                }
                            });


                } else {
                    // Other types open the attendance day list with classid for staff_id 1, or an
                    // empty class id.
                    if (clpi.getData().getStaff_id() == 1) {
                        startActivity(new Intent(getBaseContext(), AttendanceDayActivity.class).putExtra("classid", classid + ""));
                    } else {
                        startActivity(new Intent(getBaseContext(), AttendanceDayActivity.class).putExtra("classid", ""));
                    }

                }
                break;
            case R.id.management_lin:
                // startActivity returns before the new screen is created, so the two cleared keys
                // are already saved when it opens.
                if (getIntent().getStringExtra("type").equals("3")) {
                    Intent intent = new Intent(getBaseContext(), StudentstatusActivity.class);
                    startActivity(intent);
                    SharedPreferenceUtil.SaveData("code_list", "");
                    SharedPreferenceUtil.SaveData("code_name", "");
                } else {
                    Intent intent = new Intent(getBaseContext(), StudentManagementActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.safety_lin:
                // All cases share one switch scope, which is why the later case uses the name
                // intent2.
                Intent intent = new Intent(getBaseContext(), SafetyKnowledgeActivity.class);
                startActivity(intent);
                break;
            case R.id.learning_lin:
                if (clpi.getData().getStaff_id() == 1) {
                    startActivity(new Intent(getBaseContext(), LearningActivity.class).putExtra("classid", classid + ""));
                } else {
                    startActivity(new Intent(getBaseContext(), LearningActivity.class).putExtra("classid", ""));
                }

                break;
            case R.id.solitaire_lin:
                if (getIntent().getStringExtra("type").equals("3")) {
                    startActivity(new Intent(getBaseContext(), ParentMessageListActivity.class).putExtra("type", getIntent().getStringExtra("type")));
                } else {
                    if (clpi.getData().getStaff_id() == 1) {
                        startActivity(new Intent(getBaseContext(), SolitaireListActivity.class).putExtra("classid", classid + ""));
                    } else {
                        startActivity(new Intent(getBaseContext(), SolitaireListActivity.class).putExtra("classid", ""));
                    }
                }
                break;
            case R.id.health_lin:
                if (clpi.getData().getStaff_id() == 1) {
                    startActivity(new Intent(getBaseContext(), HealthManagementActivity.class).putExtra("classid", classid + ""));
                } else {
                    startActivity(new Intent(getBaseContext(), HealthManagementActivity.class).putExtra("classid", ""));
                }
                break;
            case R.id.parenting_tips_lin:
                Intent intent2 = new Intent(getBaseContext(), ChildcareListActivity.class);
                startActivity(intent2);
                break;
            case R.id.teacher_files_lin:
                // TeacherFilesActivity receives the fixed "uid" value "notime".
                startActivity(new Intent(getBaseContext(), TeacherFilesActivity.class).putExtra("uid", "notime"));
                break;

            case R.id.releae:
                // Opens the bottom chooser for posting a video or images.
                ShowDiolog();
                break;
        }
    }

    /**
     * Shows the server's HTML in a centered dialog. Agreeing opens clock-in, with the "time" extra
     * once inviDate() has loaded it. Declining only closes the dialog.
     */
    private void Attendance_lin(String s) {

        Dialog mCameraDialog = new Dialog(this, R.style.my_dialog);
        LinearLayout root = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.diolog_park, null);
        LinearLayout tv_111 = root.findViewById(R.id.tv_111);

        TextView tongyi = root.findViewById(R.id.tongyi);
        TextView bu = root.findViewById(R.id.butongyi);
        WebView tenX5WebView = root.findViewById(R.id.tenX5_webView);
        mCameraDialog.setContentView(root);
        Window dialogWindow = mCameraDialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        root.measure(0, 0);
        // Both getAttributes() calls return the same window attributes object, so the alpha set on
        // lp is applied by setAttributes(p).
        lp.alpha = 0.9f; // 透明度
        WindowManager.LayoutParams p = dialogWindow.getAttributes();  //获取对话框当前的参数值
        p.width = WindowManager.LayoutParams.WRAP_CONTENT;
        p.height = WindowManager.LayoutParams.WRAP_CONTENT;
        mCameraDialog.setCanceledOnTouchOutside(true);
        dialogWindow.setAttributes(p);
        // This changes the pixel format of the activity's window, not of the dialog's.
        this.getWindow().setFormat(PixelFormat.TRANSLUCENT);
        bu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCameraDialog.dismiss();
            }
        });
        tongyi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent clockIn = new Intent(getBaseContext(), ClockInActivity.class);
                if (parkbannerBean != null) {
                    clockIn.putExtra("time", parkbannerBean.getData().getTime() + "");
                }
                startActivity(clockIn);
                mCameraDialog.dismiss();
            }
        });
        mCameraDialog.show();

        // Empty content leaves the WebView blank while both buttons still work.
        showInfo(tenX5WebView, s);

    }


    /**
     * Shows a full-width bottom dialog: video starts RecordedActivity with request code 1, handled
     * in onActivityResult, and image opens AddHealthActivity with category "1" and type "1".
     */
    private void ShowDiolog() {

        Dialog mCameraDialog = new Dialog(this, R.style.Dialog);
        LinearLayout root = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.diolog_park_view, null);
        TextView cancel = root.findViewById(R.id.cancel);
        TextView video = root.findViewById(R.id.video);
        TextView image = root.findViewById(R.id.image);
        mCameraDialog.setContentView(root);
        Window dialogWindow = mCameraDialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        root.measure(0, 0);
        lp.alpha = 0.9f; // 透明度
        WindowManager.LayoutParams p = dialogWindow.getAttributes();  //获取对话框当前的参数值
        p.width = WindowManager.LayoutParams.MATCH_PARENT;   //宽度设置为全屏
        p.height = WindowManager.LayoutParams.WRAP_CONTENT;
        mCameraDialog.setCanceledOnTouchOutside(true);
        dialogWindow.setAttributes(p);
        this.getWindow().setFormat(PixelFormat.TRANSLUCENT);
        // The listeners are set after show(), which is fine because clicks arrive later on the
        // same thread.
        mCameraDialog.show();

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCameraDialog.dismiss();
            }
        });

        video.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ParkActivity.this, RecordedActivity.class);
                startActivityForResult(intent, 1);
                mCameraDialog.dismiss();
            }
        });

        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getBaseContext(), AddHealthActivity.class).putExtra("category", "1").putExtra("type", "1"));
                mCameraDialog.dismiss();
            }
        });

    }

    /**
     * Acts only on a successful result carrying data for request code 1, the video recorder
     * started from ShowDiolog.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (RESULT_OK == resultCode) {
            if (data != null && requestCode == 1) {
                // A missing "result_data_type" counts as 1, so such a result is treated as a
                // recorded video.
                int resultType = data.getIntExtra("result_data_type", 1);

                // Only type 1 continues, opening AddHealthActivity as type "2" with the recorded
                // file path as "url"; other types are ignored.
                if (resultType == 1) {
                    String intent_path = data.getStringExtra("intent_path");

                    startActivity(new Intent(getBaseContext(), AddHealthActivity.class).putExtra("category", "1").putExtra("type", "2").putExtra("url", intent_path));
                }


            }
        }
    }

    /**
     * Loads the home configuration and applies it to the tiles, notice marquee and banner. It
     * reads clpi at once, so it runs only from the profile or class-list callback and the class
     * picker, all after clpi is set.
     */
    public void inviDate() {

        Map<String, String> map = new HashMap<>();
        if (clpi.getData().getStaff_id() == 1) {
            map.put("class_id", classid + "");
        }
        // cate_id and column_id come from the "cate_id" and "id" intent extras; a missing extra is
        // sent as the text "null".
        map.put("cate_id", getIntent().getStringExtra("cate_id") + "");
        map.put("column_id", getIntent().getStringExtra("id") + "");

        OkGo.<String>post(Baseurl.garden_home + "")
                .params(map)
                .headers("Authori-zation", ("Bearer " + SharedPreferenceUtil.getStringData("token")).toString())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String responseData = response.body();

                        parkbannerBean = new Gson().fromJson(responseData, ParkbannerBean.class);

                        // Without data the notice row and banner are hidden and all tile switching
                        // below is skipped, leaving the layout set in onCreate.
                        if (parkbannerBean.getData() == null) {
                            simpleLin.setVisibility(View.GONE);
                            banner.setVisibility(View.GONE);
                            return;
                        }

                        // For type "3" the post button is hidden, and ok equal to "1" shows the
                        // blocking dialog that leads away from this screen.
                        if (getIntent().getStringExtra("type").equals("3")) {
                            releae.setVisibility(View.GONE);
                            if (parkbannerBean.getData().getOk() != null && parkbannerBean.getData().getOk().equals("1")) {
                                IsShowDiolog();
                            }

                        }


                        // Exactly one of the management and education tiles is shown: management
                        // when xinyu is 0, education otherwise.
                        if (parkbannerBean.getData().getInfo().getXinyu() == 0) {
                            managementLin.setVisibility(View.VISIBLE);
                            educationLin.setVisibility(View.GONE);

                        } else {
                            managementLin.setVisibility(View.GONE);
                            educationLin.setVisibility(View.VISIBLE);
                        }

                        // Only non-"3" types swap the files tiles; for type "3" both stay hidden
                        // from onCreate.
                        if (!getIntent().getStringExtra("type").equals("3")) {
                            if (parkbannerBean.getData().getInfo().getJiaoshi() == 0) {
                                studyFilesLin.setVisibility(View.GONE);
                                teacherFilesLin.setVisibility(View.VISIBLE);

                            } else {
                                studyFilesLin.setVisibility(View.VISIBLE);
                                teacherFilesLin.setVisibility(View.GONE);
                            }
                        }

                        if (parkbannerBean.getData().getInfo().getLive() == 0) {
                            meeting.setVisibility(View.GONE);
                        } else {
                            meeting.setVisibility(View.VISIBLE);
                        }


                        // A null inform leaves the notice row as it was; an empty list hides it,
                        // otherwise its contents feed the marquee in server order.
                        if (parkbannerBean.getData().getInform() != null) {
                            if (parkbannerBean.getData().getInform().getData().size() == 0) {
                                simpleLin.setVisibility(View.GONE);
                            } else {

                                simpleLin.setVisibility(View.VISIBLE);

                                List<String> mCommonList = new ArrayList<>();

                                for (int i = 0; i < parkbannerBean.getData().getInform().getData().size(); i++) {
                                    mCommonList.add(parkbannerBean.getData().getInform().getData().get(i).getContent());
                                }

                                SimpleMF simpleMF = new SimpleMF(ParkActivity.this);
                                simpleMF.setData(mCommonList);
                                marqueeView.setMarqueeFactory(simpleMF);

                                marqueeView.setOnItemClickListener(new OnItemClickListener() {
                                    @Override
                                    public void onItemClickListener(android.view.View mView, java.lang.Object mData, int mPosition) {

                                        // Every marquee item leads to the same destination as the
                                        // notice row; mPosition is not used.
                                        if (getIntent().getStringExtra("type").equals("3")) {
                                            startActivity(new Intent(getBaseContext(), ParentMessageListActivity.class));
                                        } else {
                                            if (clpi.getData().getStaff_id() == 1) {
                                                startActivity(new Intent(getBaseContext(), SolitaireListActivity.class).putExtra("classid", classid + ""));
                                            } else {
                                                startActivity(new Intent(getBaseContext(), SolitaireListActivity.class).putExtra("classid", ""));
                                            }
                                        }


                                    }
                                });

                            }

                        }

                        // A null banner list leaves the banner's visibility unchanged, while an
                        // empty list hides it.
                        if (parkbannerBean.getData().getBanner() == null) return;


                        if (parkbannerBean.getData().getBanner().size() == 0) {
                            banner.setVisibility(View.GONE);
                        } else {
                            banner.setVisibility(View.VISIBLE);
                            inviRotation();
                        }

                    }
                });


    }

    /**
     * Shows a dialog that cannot be closed by touching outside; it leads only to the student
     * status screens or out of this activity.
     */
    private void IsShowDiolog() {


        Dialog mCameraDialog = new Dialog(this, R.style.Dialog);
        LinearLayout root = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.diolog_park_isteacher_view, null);
        TextView tongyi = root.findViewById(R.id.tongyi);
        mCameraDialog.setContentView(root);
        Window dialogWindow = mCameraDialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        root.measure(0, 0);
        lp.alpha = 0.9f; // 透明度
        WindowManager.LayoutParams p = dialogWindow.getAttributes();  //获取对话框当前的参数值
        p.width = WindowManager.LayoutParams.MATCH_PARENT;   //宽度设置为全屏
        p.height = WindowManager.LayoutParams.WRAP_CONTENT;
        mCameraDialog.setCanceledOnTouchOutside(false);
        dialogWindow.setAttributes(p);
        this.getWindow().setFormat(PixelFormat.TRANSLUCENT);
        mCameraDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // onKey runs for every key event, Back included, so any key finishes the activity;
                // returning false lets the dialog handle the key as well.
                finish();
                return false;
            }
        });
        mCameraDialog.show();

        tongyi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears four saved selection keys before opening the student status screen, so
                // that screen starts without them.
                SharedPreferenceUtil.SaveData("resident_list", "");
                SharedPreferenceUtil.SaveData("resident_name", "");
                SharedPreferenceUtil.SaveData("code_list", "");
                SharedPreferenceUtil.SaveData("code_name", "");

                // xinyu 0 opens StudentstatusActivity, any other value StudentstatusDeActivity,
                // the same flag that chose the management tile.
                if (parkbannerBean.getData().getInfo().getXinyu() == 0) {
                    startActivity(new Intent(getBaseContext(), StudentstatusActivity.class));
                } else {
                    startActivity(new Intent(getBaseContext(), StudentstatusDeActivity.class));
                }
                // Dismisses the dialog and then finishes, so Back from the status screen does not
                // return here.
                mCameraDialog.dismiss();
                finish();
            }
        });


    }

    /**
     * Builds a new image adapter from the current banner list on every call, so an older config's
     * images are not kept, then attaches it through initView().
     */
    private void inviRotation() {

        list_title = new ArrayList<>();
        list_path = new ArrayList<String>();
        for (int i = 0; i < parkbannerBean.getData().getBanner().size(); i++) {
            list_path.add(parkbannerBean.getData().getBanner().get(i).getImage());
        }


        bannerImageAdapter = new BannerImageAdapter<String>(list_path) {
            @Override
            public void onBindView(BannerImageHolder holder, String data, int position, int size) {
                // Glide loads each image URL into the banner holder's ImageView, scoped to this
                // activity.
                Glide.with(ParkActivity.this).load(data).into(holder.imageView);
            }
        };

        initView();

    }





}

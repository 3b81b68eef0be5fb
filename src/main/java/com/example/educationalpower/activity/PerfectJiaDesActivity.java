/*
 * Shows a course's lessons and plays the chosen one in one of two GSY players, picked by the
 * stored "type" value: "1" uses detailView, anything else uses detailPlayer. inviDate loads the
 * lesson list, picks a lesson into itemid and fills its detail through inviDate2. The tab
 * fragments call back into currion to switch lessons and into sdad to open images. Playback
 * progress goes to Baseurl.daka at fixed percentages, and learning time windows go to
 * Baseurl.learnReload on each lesson switch and in onDestroy. Purchase state, collecting, gifts,
 * sharing and image saving all run through OkGo requests whose callbacks update the views.
 */
package com.example.educationalpower.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.FileUtils;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.androidkun.xtablayout.XTabLayout;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.educationalpower.R;
import com.example.educationalpower.adpater.GitAdpater;
import com.example.educationalpower.adpater.MyPagerAdapter2;
import com.example.educationalpower.bean.CourseBean;
import com.example.educationalpower.bean.CurrDesBean;
import com.example.educationalpower.bean.CurricBean;
import com.example.educationalpower.bean.EntraBean;
import com.example.educationalpower.bean.GitBean;
import com.example.educationalpower.bean.IsBuyBean;
import com.example.educationalpower.bean.IsJsonBean;
import com.example.educationalpower.bean.MeBean;
import com.example.educationalpower.bean.MineBean;
import com.example.educationalpower.bean.Onclik;
import com.example.educationalpower.bean.PerfeBean;
import com.example.educationalpower.fragment.Classpointsfragment;
import com.example.educationalpower.fragment.Classwabfragment;
import com.example.educationalpower.fragment.Commentfragment;
import com.example.educationalpower.fragment.Curriculumfragment;
import com.example.educationalpower.untlis.AudioSampleVideo;
import com.example.educationalpower.untlis.Baseurl;
import com.example.educationalpower.untlis.Folatone;
import com.example.educationalpower.untlis.Folattwo;
import com.example.educationalpower.untlis.Huiimgage;
import com.example.educationalpower.untlis.MyTools;
import com.example.educationalpower.untlis.SampleCoverVideo;
import com.example.educationalpower.untlis.SharedPreferenceUtil;
import com.example.educationalpower.untlis.UtilBox;
import com.example.educationalpower.untlis.WxShareUtils;
import com.google.android.exoplayer2.SeekParameters;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.hitomi.tilibrary.transfer.TransferConfig;
import com.hitomi.tilibrary.transfer.Transferee;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener;
import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.utils.Debuger;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;
import com.vansz.picassoimageloader.PicassoImageLoader;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import tv.danmaku.ijk.media.exo2.Exo2PlayerManager;

/**
 * Implements Onclik for lesson taps from Curriculumfragment, and Folatone and Folattwo for values
 * reported by the two players. It also implements Huiimgage for image taps from the two content
 * fragments. Most state lives in fields written by asynchronous OkGo callbacks, so fields such as
 * clpi and clpi1 stay null until their request has answered.
 */
public class PerfectJiaDesActivity extends FragmentActivity implements Onclik, Folatone, Folattwo, Huiimgage {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Counts progress callbacks since currion last reset it to 0. The players copy it into
     * miaotype or miaotype2, which are sent as learn_length. For example, 45 callbacks after a
     * lesson switch send learn_length "45".
     */
    public int jishiint;

    @BindView(R.id.detail_player)
    AudioSampleVideo detailPlayer;//音

    @BindView(R.id.detail_view)
    SampleCoverVideo detailView;//视
    /**
     * Set true once either player reports onPrepared. From then on onConfigurationChanged forwards
     * rotation to the player, as long as isPause is false.
     */
    private boolean isPlay;
    private boolean isPause;
    private Dialog mCameraDialog;
    private float oneitem;
    /**
     * Starts at 1 and is written to "beisu" in onCreate before either player can report a value.
     */
    private float twoitem = 1f;
    /**
     * Written back to "beisu" by currion on every lesson switch, replacing whatever one or two
     * stored before.
     */
    private float moren = 1f;
    /**
     * Gift list filled by invigit. An entry's type is "1" when it is selected in the gift dialog
     * and "0" otherwise; after a tap at most one entry is "1".
     */
    public List<GitBean.DataBeanX.DataBean> lookBeans = new ArrayList<>();
    /**
     * Index of the tapped image inside strings, set by sdad and used as the viewer's start page.
     * indexOf gives -1 when the tapped URL is not in the list.
     */
    public int position;
    /**
     * Image viewer opened by uiHandler. saveImageFile reads the cached file from it and scanFile
     * dismisses it, so both rely on the viewer having been opened first.
     */
    private Transferee transfer;
    /**
     * Playback rate stepped by resolveTypeUI for detailPlayer; speed2 is the same for detailView.
     */
    private float speed = 1f;
    private float speed2 = 1f;
    /**
     * 收藏状态：1 已收藏，0 未收藏
     */
    public int shoucang = 0;
    @BindView(R.id.mine_class)
    LinearLayout mine_class;

    @BindView(R.id.shijian)
    TextView shijian;
    @BindView(R.id.bofang_icon)
    ImageView bofangIcon;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.size)
    TextView size;
    @BindView(R.id.down)
    ImageView down;
    @BindView(R.id.up)
    ImageView up;
    @BindView(R.id.xTablayout)
    XTabLayout tlTabs;
    @BindView(R.id.view_page)
    ViewPager vpContent;
    private Classpointsfragment shopfragment2;
    private Classwabfragment shopfragment3;
    private Commentfragment shopfragment31;
    private List<Fragment> fragments;
    private List<String> titles;
    private ImageView imageView;
    @BindView(R.id.shijian2)
    TextView shijian2;
    @BindView(R.id.questions)
    LinearLayout questions;
    @BindView(R.id.gift)
    LinearLayout gift;
    @BindView(R.id.learning_method)
    LinearLayout learningMethod;
    @BindView(R.id.punch)
    LinearLayout punch;
    @BindView(R.id.entrance)
    LinearLayout entrance;
    @BindView(R.id.sucaiku)
    LinearLayout sucaiku;
    @BindView(R.id.share)
    LinearLayout share;
    /**
     * Id of the selected lesson, as a string. inviDate sets it from the list and currion sets it
     * from "kechengid". It stays null until one of them runs, which is why inviDate's price
     * request checks it.
     */
    private String itemid;
    @BindView(R.id.yishoucang)
    TextView yishoucang;
    @BindView(R.id.yuanzeguan)
    ImageView yuanzeguan;
    private String image;
    @BindView(R.id.shoucang_lin)
    LinearLayout shoucangLin;
    @BindView(R.id.shoucangone)
    ImageView shoucangone;
    @BindView(R.id.iv_right_icon)
    ImageView ivRightIcon;
    @BindView(R.id.percent_btn)
    TextView percentBtn;
    @BindView(R.id.percet_lin)
    LinearLayout percetLin;
    @BindView(R.id.tool)
    LinearLayout tool;

    @BindView(R.id.left_text)
    TextView leftText;
    @BindView(R.id.percet_lin2)
    LinearLayout percetLin2;
    @BindView(R.id.persices)
    TextView persices;
    /**
     * Lesson detail from inviDate2. The share handlers read its title and introduce, and the
     * learningMethod handler reads its method.
     */
    private CurrDesBean clpi;
    private int timeq;
    @BindView(R.id.zuoye)
    LinearLayout zuoye;
    @BindView(R.id.toolar_batd)
    LinearLayout toolarBatd;
    private int strint;

    private GSYVideoOptionBuilder gsyVideoOption;

    /**
     * Lesson list from inviDate, replaced on every call.
     */
    private CurricBean clpi11;
    /**
     * learn_length value for detailView (type "1"), copied from jishiint by init2's progress
     * listener. miaotype2 is the matching value written by init's listener.
     */
    private String miaotype;
    private MeBean mineclpi;
    private String miaotype2;
    @BindView(R.id.tv_count_down)
    TextView tvCountDown;
    private int time;
    @BindView(R.id.lin11)
    LinearLayout lin11;
    @BindView(R.id.lin22)
    LinearLayout lin22;
    @BindView(R.id.iv_right_icon2)
    ImageView ivRightIcon2;
    /**
     * Data from inviDae. The punch handler and the gift dialog check it for null before reading
     * staff_id and gold.
     */
    private MineBean clpi1;
    /**
     * Last progress percentage reported by whichever player is running. zuoye and onDestroy send
     * it as percent.
     */
    private int progressgro;
    private String imsge;
    private long firstTime = 0;

    /**
     * Start of the current learning window in whole seconds, kept as a string. It is sent as
     * start_time to learnReload and restarted after each report in currion.
     */
    private String timeMillis;
    /**
     * URLs handed to the image viewer; sdad replaces the contents before each open.
     */
    public List<String> strings = new ArrayList<>();
    private OrientationUtils orientationUtils;
    /**
     * Created on the main thread with the no-argument constructor, so it handles messages on that
     * thread's looper. sdad posts what=1 here so the viewer opens from the UI thread.
     */
    private Handler uiHandler = new Handler() {

        @SuppressLint({"HandlerLeak", "SimpleDateFormat"})
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                MyTools.showToast(getBaseContext(), "长按图片即可保存哟~");
                // A single image gets enableJustLoadHitPage(true); several images get the same
                // viewer without it. In both cases the viewer starts at position and saves the
                // image on long press.
                if (strings.size() == 1) {
                    transfer = Transferee.getDefault(PerfectJiaDesActivity.this);
                    transfer.apply(TransferConfig.build()
                            .setImageLoader(PicassoImageLoader.with(getApplicationContext()))
                            .setSourceUrlList(strings)
                            .setNowThumbnailIndex(position)
                            .enableJustLoadHitPage(true)
                            .setOnLongClickListener(new Transferee.OnTransfereeLongClickListener() {
                                @SuppressLint("SimpleDateFormat")
                                @Override
                                public void onLongClick(ImageView imageView, final String imageUri, final int pos) {
                                    // saveImageFile needs the storage permission. If it is
                                    // missing, the call only requests it and nothing is saved on
                                    // this press.
                                    saveImageFile(imageUri);
                                }
                            })
                            .create()).show();
                } else {
                    transfer = Transferee.getDefault(PerfectJiaDesActivity.this);
                    transfer.apply(TransferConfig.build()
                            .setImageLoader(PicassoImageLoader.with(getApplicationContext()))
                            .setSourceUrlList(strings)
                            .setNowThumbnailIndex(position)
                            .setOnLongClickListener(new Transferee.OnTransfereeLongClickListener() {
                                @SuppressLint("SimpleDateFormat")
                                @Override
                                public void onLongClick(ImageView imageView, final String imageUri, final int pos) {
                                    saveImageFile(imageUri);
                                }
                            })
                            .create()).show();
                }
            }
        }
    };
    /**
     * Request code used by checkWriteStoragePermission. Its result reaches the default branch of
     * onRequestPermissionsResult, which hands it to the superclass.
     */
    public int WRITE_EXTERNAL_STORAGE = 101;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.class_perfect_des_view);
        // Binding must follow setContentView so the @BindView fields find their views; every later
        // step in onCreate uses those fields.
        ButterKnife.bind(this);
        // Seeds "beisu" with 1 before either player can report through one or two.
        SharedPreferenceUtil.SaveData("beisu", twoitem);
        tvTitle.setText("");
        toolbar.setNavigationIcon(R.mipmap.fanhui);
        // Routes detailPlayer's Folatone reports to one(); the setFolattwo call below routes
        // detailView's reports to two().
        detailPlayer.setFolatone(this);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        long time = System.currentTimeMillis();
        @SuppressLint({"NewApi", "LocalSuppress"}) String s = time + "";//获取时间戳

        // Dropping the last three digits of the millisecond count gives whole seconds. For
        // example, 1234567 becomes "1234". This is the first start_time for learnReload.
        s = s.substring(0, s.length() - 3);
        this.timeMillis = s;


        // Clears "classid" each time this screen is created.
        SharedPreferenceUtil.SaveData("classid", "");
        detailView.setFolattwo(this);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        // Requests storage and phone-state permissions together when either is missing. The answer
        // arrives in onRequestPermissionsResult with request code 1.
        testCall();
        mine_class.setVisibility(View.GONE);
        mine_class.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Map<String, String> map = new HashMap<>();

                // The activity start below does not wait for this request to answer.
                PostRequest<String> request = OkGo.<String>post(Baseurl.is_join + "").params(map);

                request.headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData("token")).execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        Gson gson = new Gson();
                        IsJsonBean clpi1 = gson.fromJson(body, IsJsonBean.class);

                    }
                });


                // Passes itemid and the cate_id and course_cate_id extras as strings. If itemid is
                // still null, string concatenation sends "null".
                startActivity(new Intent(getBaseContext(), MechanismiListActivity.class).putExtra("course_id", "" + itemid).putExtra("cate_id", "" + getIntent().getStringExtra("cate_id")).putExtra("course_cate_id", "" + getIntent().getStringExtra("course_cate_id")));
            }
        });
        // Every check here calls equals on the cate_id extra, so the intent must carry it. For 4,
        // 6 or 7, isperfect is skipped and punch is shown only for 7. Any other value runs
        // isperfect and hides ivRightIcon2.
        if (getIntent().getStringExtra("cate_id").equals("4") || getIntent().getStringExtra("cate_id").equals("6") || getIntent().getStringExtra("cate_id").equals("7")) {
            if (getIntent().getStringExtra("cate_id").equals("7")) {
                punch.setVisibility(View.VISIBLE);
            }
            if (getIntent().getStringExtra("cate_id").equals("11") || getIntent().getStringExtra("cate_id").equals("10")) {
                zuoye.setVisibility(View.VISIBLE);
            } else {
                zuoye.setVisibility(View.GONE);
            }
        } else {
            isperfect();
            ivRightIcon2.setVisibility(View.GONE);
            if (getIntent().getStringExtra("cate_id").equals("5")) {
                zuoye.setVisibility(View.VISIBLE);

            } else {
                zuoye.setVisibility(View.GONE);
            }
            // This second check decides the final zuoye visibility and overrides the one above:
            // visible for 5, 10 or 11, hidden otherwise.
            if (getIntent().getStringExtra("cate_id").equals("11") || getIntent().getStringExtra("cate_id").equals("10") || getIntent().getStringExtra("cate_id").equals("5")) {
                zuoye.setVisibility(View.VISIBLE);
            } else {
                zuoye.setVisibility(View.GONE);
            }

        }
        learningMethod.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // clpi comes from inviDate2's callback. When method is null an empty string is
                // passed, so DiffiuImageActivity always receives the "image" extra.
                if (clpi.getData().getMethod() == null) {
                    startActivity(new Intent(getBaseContext(), DiffiuImageActivity.class).putExtra("image", ""));

                } else {
                    startActivity(new Intent(getBaseContext(), DiffiuImageActivity.class).putExtra("image", "" + clpi.getData().getMethod()));

                }

            }
        });
        percentBtn.setOnClickListener(new View.OnClickListener() {
            @Override

            public void onClick(View view) {

                // isFastDoubleClick drops a tap that follows the previous one too quickly, so two
                // quick taps start only one goumai check.
                if (UtilBox.CheckDoubleClick.isFastDoubleClick()) {

                    return;

                }
                goumai();//购买


            }
        });

        // inviDate queues the list request and builds the tab fragments before returning. The
        // list, detail and price fill in later, when the replies arrive.
        inviDate();

        ImmersionBar.with(this)
                .statusBarColor(R.color.shenbalack)
                .statusBarDarkFont(false)
                .statusBarDarkFont(false, 0.2f)
                .init();


        // ADJUST_PAN pans the window instead of resizing it when the keyboard opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        ivRightIcon2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShowDiolog2();
            }
        });
        questions.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (SharedPreferenceUtil.getStringData("type").equals("1")) {
                    // Pauses the player that is showing, full screen or inline, before leaving.
                    // getCurPlay2 covers detailView when type is "1", and getCurPlay covers
                    // detailPlayer otherwise.
                    getCurPlay2().onVideoPause();
                } else {
                    getCurPlay().onVideoPause();
                }

                startActivity(new Intent(getBaseContext(), QuestionsActivity.class));


            }
        });
        gift.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a list from invigit the dialog is not opened, since there would be
                // nothing to pick.
                if (lookBeans.size() == 0) {

                    return;
                }
                ShowDiolog();
            }
        });
        punch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // clpi1 comes from inviDae, so until it answers the tap does nothing. A staff_id
                // of 3 opens PunchListActivity; any other value opens PunchDongListActivity.
                if (clpi1 == null || clpi1.getData() == null) {
                    return;
                }
                if (SharedPreferenceUtil.getStringData("type").equals("1")) {
                    getCurPlay2().onVideoPause();
                } else {
                    getCurPlay().onVideoPause();
                }
                if (clpi1.getData().getStaff_id() == 3) {
                    startActivity(new Intent(getBaseContext(), PunchListActivity.class));
                } else {
                    startActivity(new Intent(getBaseContext(), PunchDongListActivity.class));
                }
            }
        });
        sucaiku.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (SharedPreferenceUtil.getStringData("type").equals("1")) {
                    getCurPlay2().onVideoPause();
                } else {
                    getCurPlay().onVideoPause();
                }
                startActivity(new Intent(getBaseContext(), DataBaseActivity.class));
            }
        });
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShowDiolog2();
            }
        });

        zuoye.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Quick repeat taps are dropped here, before any report is sent.
                if (UtilBox.CheckDoubleClick1.isFastDoubleClick()) {
                    return;
                }


                Map<String, String> map = new HashMap<>();
                // Reports the lesson stored under "kechengid" with the count and percentage
                // gathered so far. The reply is not read, and MytaskActivity opens without waiting
                // for it.
                map.put("course_id", SharedPreferenceUtil.getStringData("kechengid") + "");
                if (SharedPreferenceUtil.getStringData("type").equals("1")) {
                    map.put("learn_length", "" + miaotype);
                } else {
                    map.put("learn_length", "" + miaotype2);
                }
                map.put("percent", progressgro + "");
                GetRequest<String> tring = OkGo.<String>get(Baseurl.daka + "").params(map);

                tring.headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData("token")).execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                    }
                });
                if (SharedPreferenceUtil.getStringData("type").equals("1")) {
                    getCurPlay2().onVideoPause();
                } else {
                    getCurPlay().onVideoPause();
                }

                startActivity(new Intent(getBaseContext(), MytaskActivity.class).putExtra("course_id", "" + itemid).putExtra("cate_id", "" + getIntent().getStringExtra("cate_id")).putExtra("course_cate_id", "" + getIntent().getStringExtra("course_cate_id")));
            }
        });
        shoucangLin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // shoucang is flipped before the request, so a second tap sends the opposite
                // action. inviDe2 adds and inviDe removes, and each restores the old value when
                // the server refuses or the request fails. For example, with shoucang 0 a tap sets
                // it to 1 and inviDe2 posts method "add"; if the reply's status is not 200,
                // shoucang returns to 0.
                if (shoucang == 0) {
                    shoucang = 1;
                    inviDe2();
                } else {
                    shoucang = 0;
                    inviDe();
                }


            }
        });
        // inviDae fills clpi1 and invigit fills lookBeans. Both answer later, so punch and gift
        // taps made before then return early.
        inviDae();
        invigit();
        // Hides both players' titles and makes their back buttons finish the activity. init and
        // init2 repeat this for the player they set up.
        resolveNormalVideoUI2();
        resolveNormalVideoUI();

    }

    /**
     * Fetches entrance data with an empty course_id and only then wires the yuanzeguan click, so
     * taps before the reply do nothing. isperfect calls this for a bought course with cate_id 1
     * and column_id 5.
     */
    private void invi() {


        Map<String, String> map = new HashMap<>();
        map.put("course_id", "");
        GetRequest<String> tring = OkGo.<String>get(Baseurl.entrance + "").params(map);
        tring.headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData("token")).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String body = response.body();

                Gson gson = new Gson();
                EntraBean clpi1 = gson.fromJson(body, EntraBean.class);

                yuanzeguan.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {


                        if (SharedPreferenceUtil.getStringData("type").equals("1")) {
                            getCurPlay2().onVideoPause();
                        } else {
                            getCurPlay().onVideoPause();
                        }
                        // Opens ClassTypeDesGuiActivity with column_id and po fixed at 0, using
                        // cate_id and course_cate_id from this reply.
                        startActivity(new Intent(getBaseContext(), ClassTypeDesGuiActivity.class).putExtra("column_id", "" + 0).putExtra("cate_id", "" + clpi1.getData().getCate_id()).putExtra("po", "" + 0).putExtra("course_cate_id", "" + clpi1.getData().getCourse_cate_id()));

                    }
                });

            }
        });


    }

    /**
     * Asks shifougoumai about the course named by the cate_id, column_id and year extras, then
     * sets the purchase views. Only status 200 with is_reserve 0 goes further than hiding
     * percentBtn. In that case is_buy 0 shows percetLin2 and the buy button, and any other is_buy
     * shows percetLin.
     */
    public void isperfect() {
        Map<String, String> map = new HashMap<>();
        map.put("cate_id", getIntent().getStringExtra("cate_id") + "");
        map.put("column_id", getIntent().getStringExtra("column_id") + "");
        map.put("year", getIntent().getStringExtra("year") + "");
        GetRequest<String> tring = OkGo.<String>get(Baseurl.shifougoumai + "").params(map);
        tring.headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData("token")).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String body = response.body();

                Gson gson = new Gson();
                IsBuyBean clpi1 = gson.fromJson(body, IsBuyBean.class);
                percentBtn.setVisibility(View.GONE);
                if (clpi1.getStatus() == 200 && clpi1.getData().getIs_reserve() == 0) {
                    if (clpi1.getData().getIs_buy() == 0) {
                        yuanzeguan.setVisibility(View.GONE);
                        percentBtn.setVisibility(View.VISIBLE);
                        percetLin2.setVisibility(View.VISIBLE);
                        percetLin.setVisibility(View.GONE);


                    } else {
                        // For a bought course, yuanzeguan, zuoye and learningMethod appear only
                        // when cate_id is 1 and column_id is 5. That case also wires yuanzeguan
                        // through invi.
                        if (getIntent().getStringExtra("cate_id").equals("1")) {
                            if (getIntent().getStringExtra("column_id").equals("5")) {
                                yuanzeguan.setVisibility(View.VISIBLE);
                                zuoye.setVisibility(View.VISIBLE);
                                learningMethod.setVisibility(View.VISIBLE);
                                invi();
                            } else {
                                yuanzeguan.setVisibility(View.GONE);
                            }
                        }

                        percentBtn.setVisibility(View.GONE);
                        percetLin2.setVisibility(View.GONE);
                        percetLin.setVisibility(View.VISIBLE);
                    }
                }

            }
        });
    }

    /**
     * Builds the bottom gift dialog afresh each time and keeps it in mCameraDialog, so gavainvigit
     * can close it after a successful send.
     */
    private void ShowDiolog() {
        mCameraDialog = new Dialog(this, R.style.my_dialog);
        LinearLayout root = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.diolog_comment_view, null);
        RecyclerView recyclerView = root.findViewById(R.id.recy_item);
        TextView zengsong = root.findViewById(R.id.zengsong);
        TextView chongzhi_lin = root.findViewById(R.id.chongzhi_lin);
        TextView jine = root.findViewById(R.id.jine);
        chongzhi_lin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(PerfectJiaDesActivity.this, RechargeActicity.class));
            }
        });
        // Shows the gold value only after inviDae has answered.
        if (clpi1 != null && clpi1.getData() != null) {
            jine.setText("" + clpi1.getData().getGold());
        }

        mCameraDialog.setContentView(root);
        mCameraDialog.setCanceledOnTouchOutside(true);
        Window dialogWindow = mCameraDialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        root.measure(0, 0);
        lp.alpha = 0.9f;
        WindowManager.LayoutParams attributes = dialogWindow.getAttributes();
        // Full width with content height, anchored at the bottom by the gravity set above.
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(attributes);
        // The adapter shows lookBeans directly, so changing an entry's type and calling
        // notifyDataSetChanged redraws the selection.
        GitAdpater seayAdpater = new GitAdpater(getBaseContext(), R.layout.git_view, lookBeans);
        GridLayoutManager layoutManager = new GridLayoutManager(getBaseContext(), 4);
        layoutManager.setOrientation(GridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(seayAdpater);
        seayAdpater.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Single selection: every entry is reset to "0" and only the tapped one is set to
                // "1". For example, tapping the third of four gifts leaves the types 0, 0, 1, 0.
                for (int i = 0; i < lookBeans.size(); i++) {
                    lookBeans.get(i).setType("0");
                }
                lookBeans.get(position).setType("1");
                seayAdpater.notifyDataSetChanged();
            }
        });
        mCameraDialog.show();

        zengsong.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                strint = 0;
                // strint becomes 1 if any entry is selected. With none selected, the user is asked
                // to pick a gift and nothing is sent.
                for (int i = 0; i < lookBeans.size(); i++) {
                    if (lookBeans.get(i).getType().equals("1")) {
                        strint = 1;
                    }
                }

                if (strint == 0) {
                    MyTools.showToast(getBaseContext(), "请选择您要赠送的礼物");
                    return;
                }
                gavainvigit();
            }
        });
    }

    /**
     * Posts the selected gift for the lesson in "kechengid". The loop puts gift_id for each
     * selected entry, so with the dialog's single selection exactly one id is sent.
     */
    public void gavainvigit() {
        Map<String, String> option = new HashMap<>();

        option.put("course_id", SharedPreferenceUtil.getStringData("kechengid") + "");
        for (int i = 0; i < lookBeans.size(); i++) {
            if (lookBeans.get(i).getType().equals("1")) {
                option.put("gift_id", lookBeans.get(i).getId() + "");
            }
        }
        PostRequest<String> request = OkGo.<String>post(Baseurl.gagift + "").params(option);

        request.headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData("token")).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String body = response.body();
                Gson gson = new Gson();
                GitBean yijian = gson.fromJson(body, GitBean.class);
                // The server message is shown whatever the status, and inviDate reloads the list,
                // price and tabs after each reply. The dialog closes only on status 200, so a
                // refused send leaves it open for another try.
                MyTools.showToast(PerfectJiaDesActivity.this, yijian.getMsg());
                inviDate();
                if (yijian.getStatus() == 200) {
                    mCameraDialog.dismiss();
                }

            }
        });
    }

    /**
     * Called once from onCreate. It appends to lookBeans rather than replacing it, then marks
     * every entry "0" so nothing starts selected.
     */
    public void invigit() {


        Map<String, String> map = new HashMap<>();

        GetRequest<String> getRequest = OkGo.<String>get(Baseurl.gift + "").params(map);


        getRequest.headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData("token")).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String body = response.body();
                Gson gson = new Gson();
                GitBean yijian = gson.fromJson(body, GitBean.class);

                lookBeans.addAll(yijian.getData().getData());


                for (int i = 0; i < lookBeans.size(); i++) {
                    lookBeans.get(i).setType("0");
                }
            }
        });

    }

    /**
     * Stores the reply in clpi1. Its readers check for null because the reply arrives later.
     */
    public void inviDae() {


        Map<String, String> map = new HashMap<>();

        GetRequest<String> getRequest = OkGo.<String>get(Baseurl.mine + "").params(map);


        getRequest.headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData("token")).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String body = response.body();
                Gson gson = new Gson();

                clpi1 = gson.fromJson(body, MineBean.class);
            }
        });

    }

    /**
     * Steps detailPlayer's rate through the cycle 1, 1.5, 2, 0.5, 0.25 and back to 1, one step per
     * call. The == checks hold because these values are exact in binary floating point. A speed
     * outside the cycle matches no branch and is applied unchanged. For example, three calls
     * starting from 1 give 1.5, then 2, then 0.5.
     */
    private void resolveTypeUI() {
        if (speed == 1f) {
            speed = 1.5f;
        } else if (speed == 1.5f) {
            speed = 2f;
        } else if (speed == 2f) {
            speed = .5f;
        } else if (speed == .5f) {
            speed = .25f;
        } else if (speed == .25f) {
            speed = 1f;
        }

        detailPlayer.setSpeedPlaying(speed, true);


    }

    /**
     * Same cycle as resolveTypeUI, applied to speed2 and detailView.
     */
    private void resolveTypeUI2() {
        if (speed2 == 1f) {
            speed2 = 1.5f;
        } else if (speed2 == 1.5f) {
            speed2 = 2f;
        } else if (speed2 == 2f) {
            speed2 = .5f;
        } else if (speed2 == .5f) {
            speed2 = .25f;
        } else if (speed2 == .25f) {
            speed2 = 1f;
        }

        detailView.setSpeedPlaying(speed2, true);


    }


    public void testCall() {
        // Both permissions are requested together if either is missing; when both are granted
        // nothing happens.
        if (ContextCompat.checkSelfPermission(PerfectJiaDesActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(PerfectJiaDesActivity.this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(PerfectJiaDesActivity.this,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE},
                    MY_PERMISSIONS_REQUEST_CALL_PHONE);
        }
    }

    /**
     * 动态权限申请回调
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String permissions[], @NonNull int[] grantResults) {
        // Code 1 comes from testCall and needs no further handling here. Any other code, such as
        // 101 from checkWriteStoragePermission, goes to the superclass.
        switch (requestCode) {
            case MY_PERMISSIONS_REQUEST_CALL_PHONE:
                // 如果请求被取消，则结果数组为空
                if (grantResults.length > 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    int c = grantResults[1];
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    private static final int MY_PERMISSIONS_REQUEST_CALL_PHONE = 1;//自定义一个 静态常量


    private void ShowDiolog2() {
        // This local dialog shadows the field, so the share sheet closes only through its own
        // buttons or an outside tap, never through gavainvigit.
        Dialog mCameraDialog = new Dialog(this, R.style.Dialog);
        LinearLayout root = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.diolog_invite_view, null);
        LinearLayout quxiao = root.findViewById(R.id.quxiao_view);
        LinearLayout weixin = root.findViewById(R.id.weixin);
        LinearLayout pengyouquan = root.findViewById(R.id.pengyouquan);
        mCameraDialog.setContentView(root);
        Window dialogWindow = mCameraDialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        root.measure(0, 0);
        lp.alpha = 0.9f;
        WindowManager.LayoutParams attributes = dialogWindow.getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;

        mCameraDialog.setCanceledOnTouchOutside(true);
        dialogWindow.setAttributes(attributes);
        mCameraDialog.show();
        quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCameraDialog.dismiss();
            }
        });

        Map<String, String> maps = new HashMap<>();
        // Sent without the auth header, and the reply goes into mineclpi. The share buttons below
        // do not wait for it.
        GetRequest<String> getRequests = OkGo.<String>get(Baseurl.me + "").params(maps);

        getRequests.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String body = response.body();
                Gson gson = new Gson();
                mineclpi = gson.fromJson(body, MeBean.class);

            }
        });

        weixin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Glide's submit().get() blocks until the bitmap is ready, so the load runs on a
                // new thread. The 120x120 image from the "image" preference is copied and passed
                // with the course link, clpi's title and introduce, and "1". Any failure,
                // including a null clpi, is caught and printed, and nothing is shared.
                new Thread() {
                    @Override
                    public void run() {
                        try {
                            Bitmap bitmap = Glide.with(PerfectJiaDesActivity.this)
                                    .asBitmap()
                                    .load(SharedPreferenceUtil.getStringData("image") + "")
                                    .submit(120, 120)
                                    .get();
                            Bitmap bitmap1 = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight());


                            WxShareUtils.shareWeb(PerfectJiaDesActivity.this, "YOUR_WECHAT_APP_ID",
                                    "http://share.example/h5/share/course?id=" + itemid,
                                    clpi.getData().getTitle() + "", clpi.getData().getIntroduce() + "",
                                    bitmap1, "1");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                }.start();

                // The sheet closes at once while the share thread keeps running.
                mCameraDialog.dismiss();


            }
        });
        pengyouquan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Same as the other button except that the last argument to shareWeb is "2".
                new Thread() {
                    @Override
                    public void run() {
                        try {
                            Bitmap bitmap = Glide.with(PerfectJiaDesActivity.this)
                                    .asBitmap()
                                    .load(SharedPreferenceUtil.getStringData("image") + "")
                                    .submit(120, 120)
                                    .get();
                            Bitmap bitmap1 = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight());


                            WxShareUtils.shareWeb(PerfectJiaDesActivity.this, "YOUR_WECHAT_APP_ID",
                                    "http://share.example/h5/share/course?id=" + itemid,
                                    clpi.getData().getTitle() + "", clpi.getData().getIntroduce() + "",
                                    bitmap1, "2");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                }.start();


                mCameraDialog.dismiss();
            }
        });
    }

    public void inviDe() {
        // Removes lesson itemid from the collection (method "del") behind a wait dialog. On status
        // 200 the label and icon switch to the uncollected state. On any other status, or a failed
        // request, shoucang goes back to 1 and the views keep their old look.
        UtilBox.showDialog(PerfectJiaDesActivity.this, "请稍等");
        Map<String, String> option = new HashMap<>();
        option.put("id", itemid + "");
        option.put("type", "course");
        option.put("method", "del");
        PostRequest<String> request = OkGo.<String>post(Baseurl.currculm + "").params(option);

        request.headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData("token")).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String body = response.body();
                Gson gson = new Gson();
                CourseBean clpi1 = gson.fromJson(body, CourseBean.class);
                UtilBox.dismissDialog();
                if (clpi1.getStatus() == 200) {
                    yishoucang.setText("收藏");
                    shoucangone.setImageResource(R.mipmap.xin);
                } else {
                    shoucang = 1;
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                UtilBox.dismissDialog();
                shoucang = 1;
            }
        });

    }


    /**
     * Checks purchase state again before buying, with the same request as isperfect. is_reserve 1
     * shows a dialog whose cancel button finishes the screen. is_reserve 0 with is_buy 0 opens
     * SubmitOrderActivity and finishes; is_reserve 0 with any other is_buy reloads through
     * inviDate. is_reserve 2 shows a dialog where either button finishes. A status other than 200
     * shows the server message.
     */
    public void goumai() {
        Map<String, String> map = new HashMap<>();
        map.put("cate_id", getIntent().getStringExtra("cate_id") + "");
        map.put("column_id", getIntent().getStringExtra("column_id") + "");
        map.put("year", getIntent().getStringExtra("year") + "");
        GetRequest<String> tring = OkGo.<String>get(Baseurl.shifougoumai + "").params(map);
        tring.headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData("token")).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String body = response.body();

                Gson gson = new Gson();

                IsBuyBean clpi1 = gson.fromJson(body, IsBuyBean.class);
                if (clpi1.getStatus() == 200) {
                    if (clpi1.getData().getIs_reserve() == 1) {

                        new XPopup.Builder(PerfectJiaDesActivity.this).
                                dismissOnBackPressed(false).
                                dismissOnTouchOutside(false)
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
                        return;
                    }

                    if (clpi1.getData().getIs_reserve() == 0) {
                        if (clpi1.getData().getIs_buy() == 0) {


                            // The order depends on cate_id: 3 sends cate_id as productId with type
                            // "menu", 5 sends column_id with "charge", and any other value sends
                            // column_id with "column".
                            if (getIntent().getStringExtra("cate_id").equals("3")) {
                                startActivity(new Intent(getBaseContext(), SubmitOrderActivity.class).putExtra("productId", getIntent().getStringExtra("cate_id") + "").putExtra("type", "menu"));
                            } else if (getIntent().getStringExtra("cate_id").equals("5")) {
                                startActivity(new Intent(getBaseContext(), SubmitOrderActivity.class).putExtra("productId", getIntent().getStringExtra("column_id") + "").putExtra("type", "charge"));
                            } else {
                                startActivity(new Intent(getBaseContext(), SubmitOrderActivity.class).putExtra("productId", getIntent().getStringExtra("column_id") + "").putExtra("type", "column"));
                            }
                            finish();
                        } else {
                            inviDate();
                        }
                    } else if (clpi1.getData().getIs_reserve() == 2) {
                        new XPopup.Builder(PerfectJiaDesActivity.this).
                                dismissOnBackPressed(false).
                                dismissOnTouchOutside(false)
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
                    MyTools.showToast(getBaseContext(), "" + clpi1.getMsg());
                }
            }
        });
    }

    //收藏课程
    public void inviDe2() {
        // Mirror of inviDe with method "add". Status 200 shows the collected label and icon;
        // anything else restores shoucang to 0.
        UtilBox.showDialog(PerfectJiaDesActivity.this, "请稍等");
        Map<String, String> option = new HashMap<>();
        option.put("id", itemid + "");
        option.put("type", "course");
        option.put("method", "add");
        PostRequest<String> request = OkGo.<String>post(Baseurl.currculm + "").params(option);

        request.headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData("token")).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String body = response.body();
                Gson gson = new Gson();
                CourseBean clpi1 = gson.fromJson(body, CourseBean.class);

                UtilBox.dismissDialog();
                if (clpi1.getStatus() == 200) {
                    shoucangone.setImageResource(R.mipmap.redxin);
                    yishoucang.setText("已收藏");

                } else {
                    shoucang = 0;
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                UtilBox.dismissDialog();
                shoucang = 0;
            }
        });

    }


    private void initTab() {


        // initContent must have filled fragments and titles before this point. Each call attaches
        // a new adapter and relinks the tab bar to the pager.
        vpContent.setAdapter(new MyPagerAdapter2(getSupportFragmentManager(), getBaseContext(), fragments, titles, "0"));
        tlTabs.setupWithViewPager(vpContent);
        vpContent.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Pages 1 and 2 reload their fragment data each time they are selected; pages 0
                // and 3 load nothing here.
                if (position == 1) {
                    shopfragment2.inviDAte();
                }
                if (position == 2) {
                    shopfragment3.inviDAte();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    private void initContent() {
        fragments = new ArrayList<>();
        titles = new ArrayList<>();
        // Builds the four fragments in the same order as the four titles. Curriculumfragment gets
        // this activity as Onclik, which reaches currion. Classpointsfragment and Classwabfragment
        // get it as Huiimgage, which reaches sdad. Every call creates fresh fragments, and
        // inviDate calls this each time it runs.
        Curriculumfragment shopfragment1 = new Curriculumfragment();
        shopfragment1.setOnclik(this);
        fragments.add(shopfragment1);

        shopfragment2 = new Classpointsfragment();
        shopfragment2.setHuiimgage(this);
        fragments.add(shopfragment2);
        shopfragment3 = new Classwabfragment();
        shopfragment3.setHuiimgage(this);
        fragments.add(shopfragment3);
        shopfragment31 = new Commentfragment();

        fragments.add(shopfragment31);
        titles.add("课程列表");
        titles.add("课程要点");
        titles.add("课程介绍");
        titles.add("互动交流");
        initTab();
    }


    @Override
    public void currion(String str, int po, int po2) {
        // Resets the counter so learn_length covers only the new lesson's callbacks.
        jishiint = 0;
        if (str == null || str.equals("")) {
            MyTools.showToast(getBaseContext(), "视频地址无效");
            return;
        }

        tool.setVisibility(View.VISIBLE);
        // init and init2 below also reset the players to a rate of 1.
        SharedPreferenceUtil.SaveData("beisu", moren);
        if (po == 0) {
            // Type "1" shows detailView and hides detailPlayer; any other value does the reverse.
            // The visible player is then set up by init2 or init.
            if (SharedPreferenceUtil.getStringData("type").equals("1")) {
                detailView.setVisibility(View.VISIBLE);
                detailPlayer.setVisibility(View.GONE);
                init2(str);
                // Read right after startPlayLogic, so this is the position at the moment playback
                // is requested.
                time = detailView.getCurrentPositionWhenPlaying();
            } else {
                detailView.setVisibility(View.GONE);
                detailPlayer.setVisibility(View.VISIBLE);
                init(str);
                time = detailPlayer.getCurrentPositionWhenPlaying();
            }
        } else {

            if (SharedPreferenceUtil.getStringData("type").equals("1")) {
                detailView.setVisibility(View.VISIBLE);
                detailPlayer.setVisibility(View.GONE);
                init2(str);
            } else {
                detailView.setVisibility(View.GONE);
                detailPlayer.setVisibility(View.VISIBLE);
                init(str);
            }
            // Reloads the detail for the new lesson and sets itemid, both before the throttle
            // check.
            inviDate2(SharedPreferenceUtil.getStringData("kechengid") + "");
            itemid = SharedPreferenceUtil.getStringData("kechengid");
            // Inside the throttle window the reports and the "kechengid1" update are skipped, even
            // though the player, detail and itemid have already switched.
            if (UtilBox.CheckDoubleClickw.isFastDoubleClick()) {
                return;
            }

            Map<String, String> map = new HashMap<>();
            // Reports the previous lesson, held in "kechengid1", with the percentage stored under
            // "jindu" plus that id.
            map.put("course_id", SharedPreferenceUtil.getStringData("kechengid1") + "");
            if (SharedPreferenceUtil.getStringData("type").equals("1")) {
                map.put("learn_length", "" + miaotype);
            } else {
                map.put("learn_length", "" + miaotype2);
            }
            map.put("percent", SharedPreferenceUtil.getStringData("jindu" + SharedPreferenceUtil.getStringData("kechengid1")) + "");
            GetRequest<String> getRequest = OkGo.<String>get(Baseurl.daka + "").params(map);

            getRequest.headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData("token")).execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    String body = response.body();
                }
            });
            Map<String, String> map2 = new HashMap<>();
            map2.put("course_id", SharedPreferenceUtil.getStringData("kechengid1") + "");
            // start_time is when the current window began, which is onCreate or the previous
            // switch.
            map2.put("start_time", timeMillis + "");

            long time2 = System.currentTimeMillis();
            @SuppressLint({"NewApi", "LocalSuppress"}) String time3 = time2 + "";//获取时间戳
            // Same millisecond-to-second cut as in onCreate.
            time3 = time3.substring(0, time3.length() - 3);


            map2.put("end_time", time3 + "");
            PostRequest<String> request = OkGo.<String>post(Baseurl.learnReload + "").params(map2);

            request.headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData("token")).execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    String body = response.body();
                }
            });
            long time = System.currentTimeMillis();
            String s = time + "";//获取时间戳

            s = s.substring(0, s.length() - 3);
            // Starts the next window now, so consecutive reports cover back-to-back spans.
            this.timeMillis = s;
            // "kechengid1" takes the new id only after the reports, so they still name the lesson
            // being left.
            SharedPreferenceUtil.SaveData("kechengid1", SharedPreferenceUtil.getStringData("kechengid") + "");
        }


    }

    public void init(String url) {
        // Resets the rate to 1.0 before the new url is set, whatever rate the previous lesson
        // used.
        detailPlayer.setSpeedPlaying(1.0f, true);
        detailPlayer.folat(1.0f);
        resolveNormalVideoUI();
        //外部辅助的旋转，帮助全屏
        if (orientationUtils != null) {
            // Releasing the old listener first means only one OrientationUtils follows the sensor.
            // The new one stays disabled until onPrepared enables it.
            orientationUtils.releaseListener();
        }
        orientationUtils = new OrientationUtils(this, detailPlayer);
        //初始化不打开外部的旋转
        orientationUtils.setEnable(false);

        // These two entries are sent with the media request through setMapHeadData.
        Map<String, String> header = new HashMap<>();
        header.put("ee", "33");
        header.put("allowCrossProtocolRedirects", "true");

        gsyVideoOption = new GSYVideoOptionBuilder();
        gsyVideoOption.setIsTouchWiget(true)
                .setRotateViewAuto(false)//自动旋转
                .setLockLand(false)
                .setAutoFullWithSize(false)//自动满屏
                .setShowFullAnimation(false)//false是沉浸式全屏
                .setNeedLockFull(true)
                .setUrl(url)
                .setLooping(false)
                .setMapHeadData(header)//http请求头
                .setCacheWithPlay(false)//是否边播边缓存
                .setVideoTitle("")
                .setVideoAllCallBack(new GSYSampleCallBack() {


                    @Override
                    public void onPrepared(String url, Object... objects) {

                        Debuger.printfError("***** onPrepared **** " + objects[0]);
                        Debuger.printfError("***** onPrepared **** " + objects[1]);
                        super.onPrepared(url, objects);
                        //开始播放了才能旋转和全屏
                        orientationUtils.setEnable(detailPlayer.isRotateWithSystem());
                        // Lets onConfigurationChanged react to rotation from now on.
                        isPlay = true;

                        if (detailPlayer.getGSYVideoManager().getPlayer() instanceof Exo2PlayerManager) {
                            //若切换到exo模式又要重新设置
                            ((Exo2PlayerManager) detailPlayer.getGSYVideoManager().getPlayer()).setSeekParameter(SeekParameters.NEXT_SYNC);
                            Debuger.printfError("***** setSeekParameter **** ");
                        }
                    }


                    @Override
                    public void onEnterFullscreen(String url, Object... objects) {
                        super.onEnterFullscreen(url, objects);
                        Debuger.printfError("***** onEnterFullscreen **** " + objects[0]);//title
                        Debuger.printfError("***** onEnterFullscreen **** " + objects[1]);//当前全屏player

                    }

                    @Override
                    public void onAutoComplete(String url, Object... objects) {
                        super.onAutoComplete(url, objects);


                    }

                    @Override
                    public void onClickStartError(String url, Object... objects) {
                        super.onClickStartError(url, objects);
                    }


                    @Override
                    public void onQuitFullscreen(String url, Object... objects) {
                        super.onQuitFullscreen(url, objects);
                        Debuger.printfError("***** onQuitFullscreen **** " + objects[0]);//title
                        Debuger.printfError("***** onQuitFullscreen **** " + objects[1]);//当前非全屏player
                        if (orientationUtils != null) {
                            // backToProtVideo turns the screen back to portrait after full screen
                            // ends.
                            orientationUtils.backToProtVideo();
                        }
                    }


                })
                .setLockClickListener(new LockClickListener() {
                    @Override
                    public void onClick(View view, boolean lock) {
                        if (orientationUtils != null) {
                            //配合下方的onConfigurationChanged
                            orientationUtils.setEnable(!lock);
                        }
                    }
                })
                .setGSYVideoProgressListener(new GSYVideoProgressListener() {

                    @Override
                    public void onProgress(int progress, int secProgress, int currentPosition, int duration) {
                        // progress is a percentage. jishiint counts callbacks, not seconds, and
                        // becomes miaotype2.
                        progressgro = progress;




                        jishiint++;
                        miaotype2 = "" + jishiint;

                        // A zero percentage sends nothing.
                        if (progressgro == 0) {
                            return;
                        }


                        // Reports go out when the percentage is exactly 10, 30, 40, 50, 60, 70, 80
                        // or 85, and on callbacks above 90; 20 and 90 send nothing. Each passes
                        // the CheckDoubleClicksw throttle, so repeated callbacks at one percentage
                        // send at most one report per throttle window. A throttled call returns
                        // before the later checks.
                        if (progressgro == 85) {
                            if (UtilBox.CheckDoubleClicksw.isFastDoubleClick()) {
                                return;
                            }
                            Map<String, String> map = new HashMap<>();
                            map.put("course_id", SharedPreferenceUtil.getStringData("kechengid") + "");
                            if (SharedPreferenceUtil.getStringData("type").equals("1")) {
                                map.put("learn_length", "" + miaotype);
                            } else {
                                map.put("learn_length", "" + miaotype2);
                            }
                            map.put("percent", progressgro + "");
                            GetRequest<String> tring = OkGo.<String>get(Baseurl.daka + "").params(map);

                            tring.headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData("token")).execute(new StringCallback() {
                                @Override
                                public void onSuccess(Response<String> response) {
                                    String body = response.body();
                                }
                            });
                        }
                        if (progressgro == 80) {
                            if (UtilBox.CheckDoubleClicksw.isFastDoubleClick()) {
                                return;
                            }
                            Map<String, String> map = new HashMap<>();
                            map.put("course_id", SharedPreferenceUtil.getStringData("kechengid") + "");
                            if (SharedPreferenceUtil.getStringData("type").equals("1")) {
                                map.put("learn_length", "" + miaotype);
                            } else {
                                map.put("learn_length", "" + miaotype2);
                            }

                            map.put("percent", progressgro + "");
                            GetRequest<String> tring = OkGo.<String>get(Baseurl.daka + "").params(map);

                            tring.headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData("token")).execute(new StringCallback() {
                                @Override
                                public void onSuccess(Response<String> response) {
                                    String body = response.body();
                                }
                            });
                        }
                        if (progressgro == 70) {
                            if (UtilBox.CheckDoubleClicksw.isFastDoubleClick()) {
                                return;
                            }
                            Map<String, String> map = new HashMap<>();
                            map.put("course_id", SharedPreferenceUtil.getStringData("kechengid") + "");
                            if (SharedPreferenceUtil.getStringData("type").equals("1")) {
                                map.put("learn_length", "" + miaotype);
                            } else {
                                map.put("learn_length", "" + miaotype2);
                            }
                            map.put("percent", progressgro + "");
                            GetRequest<String> tring = OkGo.<String>get(Baseurl.daka + "").params(map);

                            tring.headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData("token")).execute(new StringCallback() {
                                @Override
                                public void onSuccess(Response<String> response) {
                                    String body = response.body();
                                }
                            });
                        }
                        if (progressgro == 60) {
                            if (UtilBox.CheckDoubleClicksw.isFastDoubleClick()) {
                                return;
                            }
                            Map<String, String> map = new HashMap<>();
                            map.put("course_id", SharedPreferenceUtil.getStringData("kechengid") + "");
                            if (SharedPreferenceUtil.getStringData("type").equals("1")) {
                                map.put("learn_length", "" + miaotype);
                            } else {
                                map.put("learn_length", "" + miaotype2);
                            }
                            map.put("percent", progressgro + "");
                            GetRequest<String> tring = OkGo.<String>get(Baseurl.daka + "").params(map);

                            tring.headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData("token")).execute(new StringCallback() {
                                @Override
                                public void onSuccess(Response<String> response) {
                                    String body = response.body();
                                }
                            });
                        }
                        if (progressgro == 50) {
                            if (UtilBox.CheckDoubleClicksw.isFastDoubleClick()) {
                                return;
                            }
                            Map<String, String> map = new HashMap<>();
                            map.put("course_id", SharedPreferenceUtil.getStringData("kechengid") + "");
                            if (SharedPreferenceUtil.getStringData("type").equals("1")) {
                                map.put("learn_length", "" + miaotype);
                            } else {
                                map.put("learn_length", "" + miaotype2);
                            }
                            map.put("percent", progressgro + "");
                            GetRequest<String> tring = OkGo.<String>get(Baseurl.daka + "").params(map);

                            tring.headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData("token")).execute(new StringCallback() {
                                @Override
                                public void onSuccess(Response<String> response) {
                                    String body = response.body();
                                }
                            });
                        }
                        if (progressgro == 40) {
                            if (UtilBox.CheckDoubleClicksw.isFastDoubleClick()) {
                                return;
                            }
                            Map<String, String> map = new HashMap<>();
                            map.put("course_id", SharedPreferenceUtil.getStringData("kechengid") + "");
                            if (SharedPreferenceUtil.getStringData("type").equals("1")) {
                                map.put("learn_length", "" + miaotype);
                            } else {
                                map.put("learn_length", "" + miaotype2);
                            }
                            map.put("percent", progressgro + "");
                            GetRequest<String> tring = OkGo.<String>get(Baseurl.daka + "").params(map);

                            tring.headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData("token")).execute(new StringCallback() {
                                @Override
                                public void onSuccess(Response<String> response) {
                                    String body = response.body();
                                }
                            });
                        }
                        if (progressgro == 30) {
                            if (UtilBox.CheckDoubleClicksw.isFastDoubleClick()) {
                                return;
                            }
                            Map<String, String> map = new HashMap<>();
                            map.put("course_id", SharedPreferenceUtil.getStringData("kechengid") + "");
                            if (SharedPreferenceUtil.getStringData("type").equals("1")) {
                                map.put("learn_length", "" + miaotype);
                            } else {
                                map.put("learn_length", "" + miaotype2);
                            }
                            map.put("percent", progressgro + "");
                            GetRequest<String> tring = OkGo.<String>get(Baseurl.daka + "").params(map);

                            tring.headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData("token")).execute(new StringCallback() {
                                @Override
                                public void onSuccess(Response<String> response) {
                                    String body = response.body();
                                }
                            });
                        }
                        if (progressgro == 10) {
                            if (UtilBox.CheckDoubleClicksw.isFastDoubleClick()) {
                                return;
                            }
                            Map<String, String> map = new HashMap<>();
                            map.put("course_id", SharedPreferenceUtil.getStringData("kechengid") + "");
                            if (SharedPreferenceUtil.getStringData("type").equals("1")) {
                                map.put("learn_length", "" + miaotype);
                            } else {
                                map.put("learn_length", "" + miaotype2);
                            }
                            map.put("percent", progressgro + "");
                            GetRequest<String> tring = OkGo.<String>get(Baseurl.daka + "").params(map);

                            tring.headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData("token")).execute(new StringCallback() {
                                @Override
                                public void onSuccess(Response<String> response) {
                                    String body = response.body();
                                }
                            });
                        }
                        // Above 90, every callback that passes the throttle may send a report, so
                        // the end of a lesson can send several.
                        if (progressgro > 90) {

                            if (UtilBox.CheckDoubleClicksw.isFastDoubleClick()) {
                                return;
                            }
                            Map<String, String> map = new HashMap<>();
                            map.put("course_id", SharedPreferenceUtil.getStringData("kechengid") + "");
                            if (SharedPreferenceUtil.getStringData("type").equals("1")) {
                                map.put("learn_length", "" + miaotype);
                            } else {
                                map.put("learn_length", "" + miaotype2);
                            }
                            map.put("percent", progressgro + "");
                            GetRequest<String> tring = OkGo.<String>get(Baseurl.daka + "").params(map);

                            tring.headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData("token")).execute(new StringCallback() {
                                @Override
                                public void onSuccess(Response<String> response) {
                                    String body = response.body();
                                }
                            });

                        }


                    }


                })
                .build(detailPlayer);

        detailPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Orientation is resolved first, then the player goes full screen with both true
                // flags.
                orientationUtils.resolveByClick();
                //是否需要隐藏actionbar，以及有切换banner图的需求，请设置为true，不需要为false;
                //一全屏就隐藏actionbar
                detailPlayer.startWindowFullscreen(PerfectJiaDesActivity.this, true, true);
            }
        });


        // Playback starts as soon as setup ends.
        detailPlayer.startPlayLogic();

    }

    public void init2(String url) {
        // Sets up detailView like init does for detailPlayer, and also resumes playback. The value
        // stored under the lesson id feeds setSeekOnStart and seekTo, and each progress callback
        // stores the current position under that id.
        detailView.folat(1.0f);
        detailView.setSpeedPlaying(1.0f, true);
        resolveNormalVideoUI2();
        if (orientationUtils != null) {
            orientationUtils.releaseListener();
        }
        orientationUtils = new OrientationUtils(this, detailView);
        orientationUtils.setEnable(false);

        // Copies the long stored under the current "kechengid" into "jindu". The next lines read
        // it back as the start position c.
        SharedPreferenceUtil.SaveData("jindu", SharedPreferenceUtil.getLongData("" + SharedPreferenceUtil.getStringData("kechengid")));
        Map<String, String> header = new HashMap<>();
        header.put("ee", "33");
        header.put("allowCrossProtocolRedirects", "true");

        int c = Integer.parseInt("" + SharedPreferenceUtil.getLongData("jindu"));
        gsyVideoOption = new GSYVideoOptionBuilder();


        gsyVideoOption
                .setIsTouchWiget(true)
                .setSeekOnStart(c)
                .setRotateViewAuto(false)
                .setLockLand(false)
                .setAutoFullWithSize(false)
                .setShowFullAnimation(false)
                .setNeedLockFull(true)
                .setLooping(false)
                .setUrl(url)
                .setMapHeadData(header)
                .setCacheWithPlay(false)
                .setVideoTitle("")
                .setVideoAllCallBack(new GSYSampleCallBack() {
                    @Override
                    public void onPrepared(String url, Object... objects) {

                        Debuger.printfError("***** onPrepared **** " + objects[0]);
                        Debuger.printfError("***** onPrepared **** " + objects[1]);
                        super.onPrepared(url, objects);
                        //开始播放了才能旋转和全屏
                        orientationUtils.setEnable(detailView.isRotateWithSystem());
                        isPlay = true;

                        if (detailView.getGSYVideoManager().getPlayer() instanceof Exo2PlayerManager) {
                            //若切换到exo模式又要重新设置
                            ((Exo2PlayerManager) detailView.getGSYVideoManager().getPlayer()).setSeekParameter(SeekParameters.NEXT_SYNC);
                            Debuger.printfError("***** setSeekParameter **** ");
                        }


                    }


                    @Override
                    public void onEnterFullscreen(String url, Object... objects) {
                        super.onEnterFullscreen(url, objects);
                        Debuger.printfError("***** onEnterFullscreen **** " + objects[0]);//title
                        Debuger.printfError("***** onEnterFullscreen **** " + objects[1]);//当前全屏player

                    }

                    @Override
                    public void onAutoComplete(String url, Object... objects) {
                        super.onAutoComplete(url, objects);
                    }

                    @Override
                    public void onClickStartError(String url, Object... objects) {
                        super.onClickStartError(url, objects);
                    }


                    @Override
                    public void onQuitFullscreen(String url, Object... objects) {
                        super.onQuitFullscreen(url, objects);
                        Debuger.printfError("***** onQuitFullscreen **** " + objects[0]);//title
                        Debuger.printfError("***** onQuitFullscreen **** " + objects[1]);//当前非全屏player
                        if (orientationUtils != null) {
                            orientationUtils.backToProtVideo();
                        }
                    }


                })
                .setLockClickListener(new LockClickListener() {
                    @Override
                    public void onClick(View view, boolean lock) {
                        if (orientationUtils != null) {
                            //配合下方的onConfigurationChanged
                            orientationUtils.setEnable(!lock);
                        }
                    }
                })
                .setGSYVideoProgressListener(new GSYVideoProgressListener() {

                    @Override
                    public void onProgress(int progress, int secProgress, int currentPosition, int duration) {
                        progressgro = progress;
                        jishiint++;
                        // 按课程 id 记录当前播放位置
                        SharedPreferenceUtil.SaveData(SharedPreferenceUtil.getStringData("kechengid") + "", currentPosition + "");
                        // Above 90 the percentage is saved under "jindu" plus the lesson id. Once
                        // that value is "99", later callbacks above 90 return here, before
                        // miaotype is updated or any report is sent.
                        if (progress > 90) {

                            if (SharedPreferenceUtil.getStringData("jindu" + SharedPreferenceUtil.getStringData("kechengid")).equals("99")) {
                                return;
                            }
                            SharedPreferenceUtil.SaveData("jindu" + SharedPreferenceUtil.getStringData("kechengid"), progress + "");

                        }
                        miaotype = "" + jishiint;
                        // Unlike the other milestones, the 85 report names the lesson in
                        // "kechengid1" and sends the stored "jindu" percentage instead of
                        // progressgro.
                        if (progressgro == 85) {
                            if (UtilBox.CheckDoubleClicksw.isFastDoubleClick()) {
                                return;
                            }
                            Map<String, String> map = new HashMap<>();
                            map.put("course_id", SharedPreferenceUtil.getStringData("kechengid1") + "");
                            if (SharedPreferenceUtil.getStringData("type").equals("1")) {
                                map.put("learn_length", "" + miaotype);
                            } else {
                                map.put("learn_length", "" + miaotype2);
                            }
                            map.put("percent", SharedPreferenceUtil.getStringData("jindu" + SharedPreferenceUtil.getStringData("kechengid")) + "");
                            GetRequest<String> tring = OkGo.<String>get(Baseurl.daka + "").params(map);

                            tring.headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData("token")).execute(new StringCallback() {
                                @Override
                                public void onSuccess(Response<String> response) {
                                    String body = response.body();
                                }
                            });
                        }
                        // The remaining milestones follow the same pattern as init's listener:
                        // exact 80, 70, 60, 50, 40, 30 and 10, then anything above 90, each
                        // passing the shared throttle.
                        if (progressgro == 80) {
                            if (UtilBox.CheckDoubleClicksw.isFastDoubleClick()) {
                                return;
                            }
                            Map<String, String> map = new HashMap<>();
                            map.put("course_id", SharedPreferenceUtil.getStringData("kechengid") + "");
                            if (SharedPreferenceUtil.getStringData("type").equals("1")) {
                                map.put("learn_length", "" + miaotype);
                            } else {
                                map.put("learn_length", "" + miaotype2);
                            }
                            map.put("percent", progressgro + "");
                            GetRequest<String> tring = OkGo.<String>get(Baseurl.daka + "").params(map);

                            tring.headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData("token")).execute(new StringCallback() {
                                @Override
                                public void onSuccess(Response<String> response) {
                                    String body = response.body();
                                }
                            });
                        }
                        if (progressgro == 70) {
                            if (UtilBox.CheckDoubleClicksw.isFastDoubleClick()) {
                                return;
                            }
                            Map<String, String> map = new HashMap<>();
                            map.put("course_id", SharedPreferenceUtil.getStringData("kechengid") + "");
                            if (SharedPreferenceUtil.getStringData("type").equals("1")) {
                                map.put("learn_length", "" + miaotype);
                            } else {
                                map.put("learn_length", "" + miaotype2);
                            }
                            map.put("percent", progressgro + "");
                            GetRequest<String> tring = OkGo.<String>get(Baseurl.daka + "").params(map);

                            tring.headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData("token")).execute(new StringCallback() {
                                @Override
                                public void onSuccess(Response<String> response) {
                                    String body = response.body();
                                }
                            });
                        }
                        if (progressgro == 60) {
                            if (UtilBox.CheckDoubleClicksw.isFastDoubleClick()) {
                                return;
                            }
                            Map<String, String> map = new HashMap<>();
                            map.put("course_id", SharedPreferenceUtil.getStringData("kechengid") + "");
                            if (SharedPreferenceUtil.getStringData("type").equals("1")) {
                                map.put("learn_length", "" + miaotype);
                            } else {
                                map.put("learn_length", "" + miaotype2);
                            }
                            map.put("percent", progressgro + "");
                            GetRequest<String> tring = OkGo.<String>get(Baseurl.daka + "").params(map);

                            tring.headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData("token")).execute(new StringCallback() {
                                @Override
                                public void onSuccess(Response<String> response) {
                                    String body = response.body();
                                }
                            });
                        }
                        if (progressgro == 50) {
                            if (UtilBox.CheckDoubleClicksw.isFastDoubleClick()) {
                                return;
                            }
                            Map<String, String> map = new HashMap<>();
                            map.put("course_id", SharedPreferenceUtil.getStringData("kechengid") + "");
                            if (SharedPreferenceUtil.getStringData("type").equals("1")) {
                                map.put("learn_length", "" + miaotype);
                            } else {
                                map.put("learn_length", "" + miaotype2);
                            }
                            map.put("percent", progressgro + "");
                            GetRequest<String> tring = OkGo.<String>get(Baseurl.daka + "").params(map);

                            tring.headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData("token")).execute(new StringCallback() {
                                @Override
                                public void onSuccess(Response<String> response) {
                                    String body = response.body();
                                }
                            });
                        }
                        if (progressgro == 40) {
                            if (UtilBox.CheckDoubleClicksw.isFastDoubleClick()) {
                                return;
                            }
                            Map<String, String> map = new HashMap<>();
                            map.put("course_id", SharedPreferenceUtil.getStringData("kechengid") + "");
                            if (SharedPreferenceUtil.getStringData("type").equals("1")) {
                                map.put("learn_length", "" + miaotype);
                            } else {
                                map.put("learn_length", "" + miaotype2);
                            }
                            map.put("percent", progressgro + "");
                            GetRequest<String> tring = OkGo.<String>get(Baseurl.daka + "").params(map);

                            tring.headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData("token")).execute(new StringCallback() {
                                @Override
                                public void onSuccess(Response<String> response) {
                                    String body = response.body();
                                }
                            });
                        }
                        if (progressgro == 30) {
                            if (UtilBox.CheckDoubleClicksw.isFastDoubleClick()) {
                                return;
                            }
                            Map<String, String> map = new HashMap<>();
                            map.put("course_id", SharedPreferenceUtil.getStringData("kechengid") + "");
                            if (SharedPreferenceUtil.getStringData("type").equals("1")) {
                                map.put("learn_length", "" + miaotype);
                            } else {
                                map.put("learn_length", "" + miaotype2);
                            }
                            map.put("percent", progressgro + "");
                            GetRequest<String> tring = OkGo.<String>get(Baseurl.daka + "").params(map);

                            tring.headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData("token")).execute(new StringCallback() {
                                @Override
                                public void onSuccess(Response<String> response) {
                                    String body = response.body();
                                }
                            });
                        }
                        if (progressgro == 10) {
                            if (UtilBox.CheckDoubleClicksw.isFastDoubleClick()) {
                                return;
                            }
                            Map<String, String> map = new HashMap<>();
                            map.put("course_id", SharedPreferenceUtil.getStringData("kechengid") + "");
                            if (SharedPreferenceUtil.getStringData("type").equals("1")) {
                                map.put("learn_length", "" + miaotype);
                            } else {
                                map.put("learn_length", "" + miaotype2);
                            }
                            map.put("percent", progressgro + "");
                            GetRequest<String> tring = OkGo.<String>get(Baseurl.daka + "").params(map);

                            tring.headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData("token")).execute(new StringCallback() {
                                @Override
                                public void onSuccess(Response<String> response) {
                                    String body = response.body();
                                }
                            });
                        }
                        if (progressgro > 90) {
                            if (UtilBox.CheckDoubleClicksw.isFastDoubleClick()) {
                                return;
                            }
                            Map<String, String> map = new HashMap<>();
                            map.put("course_id", SharedPreferenceUtil.getStringData("kechengid") + "");
                            if (SharedPreferenceUtil.getStringData("type").equals("1")) {
                                map.put("learn_length", "" + miaotype);
                            } else {
                                map.put("learn_length", "" + miaotype2);
                            }
                            map.put("percent", progressgro + "");
                            GetRequest<String> tring = OkGo.<String>get(Baseurl.daka + "").params(map);

                            tring.headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData("token")).execute(new StringCallback() {
                                @Override
                                public void onSuccess(Response<String> response) {
                                    String body = response.body();
                                }
                            });

                        }

                    }
                })
                .build(detailView);


        detailView.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Here full screen comes first with the action bar left showing, and orientation
                // is resolved after.
                detailView.startWindowFullscreen(PerfectJiaDesActivity.this, false, true);
                orientationUtils.resolveByClick();

            }
        });


        // Seeks to the stored position as well as passing it to setSeekOnStart.
        detailView.seekTo(SharedPreferenceUtil.getLongData(SharedPreferenceUtil.getStringData("kechengid")));

        detailView.startPlayLogic();


    }


    @Override
    public void onBackPressed() {
        // Returns to portrait first. If a player was full screen, backFromWindowFull leaves it and
        // returns true, which consumes the press and keeps the activity open.
        if (orientationUtils != null) {
            orientationUtils.backToProtVideo();
        }
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {

        // Outside fullscreen, releasing here frees the active player on the back key before the
        // activity finishes.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP
                && detailPlayer.getFullWindowPlayer() == null && detailView.getFullWindowPlayer() == null) {
            if (SharedPreferenceUtil.getStringData("type").equals("1")) {
                getCurPlay2().release();
            } else {
                getCurPlay().release();
            }
            if (orientationUtils != null) {
                orientationUtils.releaseListener();
            }
        }

        return super.onKeyUp(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Inside the throttle window this returns early, so both reports below are skipped, but
        // the player and orientation listener are still released.
        if (UtilBox.CheckDoubleClick1.isFastDoubleClick()) {
            if (SharedPreferenceUtil.getStringData("type").equals("1")) {
                getCurPlay2().release();
            } else {
                getCurPlay().release();
            }
            if (orientationUtils != null) {
                orientationUtils.releaseListener();
            }
            return;
        }
        // Sends the final progress for itemid and the learning window since timeMillis. The
        // replies are not awaited because the activity is closing.
        Map<String, String> map = new HashMap<>();
        map.put("course_id", itemid + "");
        if (SharedPreferenceUtil.getStringData("type").equals("1")) {
            map.put("learn_length", "" + miaotype);
        } else {
            map.put("learn_length", "" + miaotype2);
        }
        map.put("percent", progressgro + "");
        GetRequest<String> tring = OkGo.<String>get(Baseurl.daka + "").params(map);

        tring.headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData("token")).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String body = response.body();
            }
        });

        Map<String, String> map2 = new HashMap<>();
        map2.put("course_id", itemid + "");
        map2.put("start_time", timeMillis + "");

        long time = System.currentTimeMillis();
        @SuppressLint({"NewApi", "LocalSuppress"}) String s = time + "";//获取时间戳
        s = s.substring(0, s.length() - 3);


        map2.put("end_time", s + "");
        PostRequest<String> request = OkGo.<String>post(Baseurl.learnReload + "").params(map2);

        request.headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData("token")).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String body = response.body();
            }
        });

        // getCurPlay returns the full-screen copy if one exists, so the pause and release reach
        // whatever is showing.
        if (SharedPreferenceUtil.getStringData("type").equals("1")) {

            getCurPlay2().onVideoPause();
        } else {
            getCurPlay().onVideoPause();
        }


        if (SharedPreferenceUtil.getStringData("type").equals("1")) {
            getCurPlay2().release();
        } else {
            getCurPlay().release();
        }

        if (orientationUtils != null) {
            orientationUtils.releaseListener();
        }


    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        //如果旋转了就全屏
        if (isPlay && !isPause) {
            if (SharedPreferenceUtil.getStringData("type").equals("1")) {
                detailView.onConfigurationChanged(this, newConfig, orientationUtils, true, true);
            } else {
                detailPlayer.onConfigurationChanged(this, newConfig, orientationUtils, true, true);
            }
        }
    }

    private void resolveNormalVideoUI() {
        detailPlayer.getTitleTextView().setVisibility(View.GONE);
        // The player's own back button closes the whole activity, not just full screen.
        detailPlayer.getBackButton().setVisibility(View.VISIBLE);

        detailPlayer.getBackButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    private void resolveNormalVideoUI2() {
        detailView.getTitleTextView().setVisibility(View.GONE);
        detailView.getBackButton().setVisibility(View.VISIBLE);

        detailView.getBackButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    private GSYVideoPlayer getCurPlay() {
        // Returns detailPlayer's full-screen copy while one exists, otherwise the inline player.
        if (detailPlayer.getFullWindowPlayer() != null) {
            return detailPlayer.getFullWindowPlayer();
        }
        return detailPlayer;
    }

    private GSYVideoPlayer getCurPlay2() {
        // Same as getCurPlay, for detailView.
        if (detailView.getFullWindowPlayer() != null) {
            return detailView.getFullWindowPlayer();
        }
        return detailView;
    }

    public void inviDate() {

        // Loads the lesson list for the cate_id, column_id, course_cate_id and year extras,
        // selects one lesson, and then loads its detail and its price. initContent runs right
        // after the request is queued, before the reply arrives.
        Map<String, String> map = new HashMap<>();
        map.put("cate_id", getIntent().getStringExtra("cate_id") + "");
        map.put("column_id", getIntent().getStringExtra("column_id") + "");
        map.put("course_cate_id", getIntent().getStringExtra("course_cate_id") + "");
        map.put("year", getIntent().getStringExtra("year") + "");
        GetRequest<String> tring = OkGo.<String>get(Baseurl.jidilistdes + "").params(map);
        tring.headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData("token")).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String body = response.body();

                Gson gson = new Gson();
                clpi11 = gson.fromJson(body, CurricBean.class);

                if (clpi11.getStatus() == 200) {
                    List<CurricBean.DataBeanX.DataBean> data = clpi11.getData().getData();
                    for (int i = 0; i < clpi11.getData().getData().size(); i++) {
                        // po "0" selects the first lesson; any other po selects the lesson whose
                        // id equals it. The selected lesson gets type "1" and sets itemid, and if
                        // no id matches, itemid keeps its earlier value. For example, po "42" with
                        // ids 40, 42 and 45 gives types 0, 1, 0 and itemid "42". The po extra must
                        // be present.
                        if (getIntent().getStringExtra("po").equals("0")) {


                            if (i == 0) {
                                CurricBean.DataBeanX.DataBean dataBean = clpi11.getData().getData().get(i);
                                dataBean.setType("1");
                                itemid = "" + clpi11.getData().getData().get(i).getId();

                            } else {
                                CurricBean.DataBeanX.DataBean dataBean = clpi11.getData().getData().get(i);
                                dataBean.setType("0");
                            }
                        } else {
                            if (getIntent().getStringExtra("po").equals(clpi11.getData().getData().get(i).getId() + "")) {
                                CurricBean.DataBeanX.DataBean dataBean = clpi11.getData().getData().get(i);
                                dataBean.setType("1");
                                itemid = "" + clpi11.getData().getData().get(i).getId();
                            } else {
                                CurricBean.DataBeanX.DataBean dataBean = clpi11.getData().getData().get(i);
                                dataBean.setType("0");
                            }


                        }

                    }
                    if (clpi11.getData().getData().size() > 0) {
                        // The detail is loaded only when the list is non-empty.
                        inviDate2("" + itemid);
                    }
                } else {
                    MyTools.showToast(getBaseContext(), "" + clpi11.getMsg());
                }
                Map<String, String> map1 = new HashMap<>();
                // If no lesson was selected, the price is requested for the first item. Without a
                // usable list there is no price to request.
                if (itemid == null) {
                    if (clpi11.getStatus() != 200 || clpi11.getData().getData().size() == 0) {
                        return;
                    }
                    map1.put("course_id", "" + clpi11.getData().getData().get(0).getId() + "");
                } else {
                    map1.put("course_id", "" + itemid + "");
                }
                // The price is written with a ¥ sign only on status 200; other replies leave the
                // earlier text.
                GetRequest<String> tring = OkGo.<String>get(Baseurl.price + "").params(map1);
                tring.headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData("token")).execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        Gson gson = new Gson();
                        PerfeBean clpi = gson.fromJson(body, PerfeBean.class);
                        if (clpi.getStatus() == 200) {
                            persices.setText("¥" + clpi.getData().getPrice());
                        }

                    }
                });
            }
        });
        initContent();
    }


    public void inviDate2(String s) {


        // Loads the detail for lesson s, appended to the path. It shows sucaiku only when
        // courseware exists, sets the cover on both players, matches shoucang and its icon to
        // is_collect, and fills name and size. A null reply or null data returns before any view
        // is touched.
        Map<String, String> map = new HashMap<>();

        GetRequest<String> tring = OkGo.<String>get(Baseurl.calssded + "/" + s).params(map);
        tring.headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData("token")).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {

                String body = response.body();

                Gson gson = new Gson();
                clpi = gson.fromJson(body, CurrDesBean.class);
                if (clpi == null || clpi.getData() == null) {
                    return;
                }
                if (clpi.getData().getCourseware_list().size() == 0) {
                    sucaiku.setVisibility(View.GONE);
                } else {
                    sucaiku.setVisibility(View.VISIBLE);
                }
                detailPlayer.loadCoverImage(clpi.getData().getImage() + "", 0);
                detailView.loadCoverImage(clpi.getData().getImage() + "", 0);
                // is_collect 0 means not collected. Any other value shows the collected state and
                // sets shoucang to 1, so the next tap removes it.
                if (clpi.getData().getIs_collect() == 0) {
                    yishoucang.setText("收藏");

                    shoucangone.setImageResource(R.mipmap.xin);
                    shoucang = 0;
                } else {
                    shoucang = 1;
                    shoucangone.setImageResource(R.mipmap.redxin);
                    yishoucang.setText("已收藏");

                }
                name.setText(clpi.getData().getTitle());
                size.setText("" + clpi.getData().getSales());

            }
        });
    }

    //速度
    @Override
    public void one(float str) {
        // Called through Folatone by detailPlayer and stores the value under "beisu"; two does the
        // same for detailView through Folattwo.
        oneitem = str;
        SharedPreferenceUtil.SaveData("beisu", oneitem);


    }

    @Override
    public void two(float str) {
        twoitem = str;
        SharedPreferenceUtil.SaveData("beisu", twoitem);

    }

    public static String timeParse(int duration) {
        // Integer division already truncates to whole seconds, so Math.round changes nothing. For
        // example, 12999 gives "12".
        long second = duration / 1000;

        return "" + (Math.round(second));
    }


    //轮播图放大
    @Override
    public void sdad(String position1, List<String> list) {

        // Called by the content fragments through Huiimgage. The list is copied into strings, and
        // the open is posted to uiHandler instead of being done here.
        position = list.indexOf(position1);
        strings.clear();
        strings.addAll(list);

        Message message = new Message();
        message.what = 1;
        uiHandler.sendMessage(message);

    }

    protected void saveImageFile(String imageUri) {
        // The extension is the text after the last dot: "a/b.photo.jpg" splits into three parts
        // and gives "<millis>.jpg". A URI with no dot yields the whole URI as the extension.
        String[] split = imageUri.split("\\.");
        String format = String.format("%s.%s", String.valueOf(System.currentTimeMillis()), split[split.length - 1]);
        // Without the permission this only requests it and saves nothing; the user has to
        // long-press again after granting.
        if (checkWriteStoragePermission()) {
            String saveDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM) + File.separator + "com.demo";
            File dir = new File("" + saveDir);
            boolean mkdirs = true;
            // mkdirs stays true when the folder already exists. If creating it fails, nothing is
            // saved and no message appears.
            if (!dir.exists()) {
                mkdirs = dir.mkdirs();
            }
            if (mkdirs) {
                // The viewer's cached file is the source. Before Q it is copied into the DCIM
                // folder and the copy is scanned. From Q on, the cached file goes straight to
                // scanFile, which writes it into MediaStore.
                File source = transfer.getImageFile(imageUri);
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                    File target = new File(dir, format);
                    try {
                        UtilBox.copyFile(source, target);
                    } catch (IOException e) {
                        e.printStackTrace();
                        MyTools.showToast(getBaseContext(), "图片保存失败");
                        return;
                    }
                    source = target;
                }
                scanFile(source);
            }
        }
    }

    public void scanFile(File f) {
        String mimeType = getMimeType(f);
        // From Q on, an image row is inserted under DCIM through MediaStore and the file's bytes
        // are streamed into it; try-with-resources closes both streams. Before Q the media scanner
        // indexes the copied file and answers on another thread, so the toast and dismiss are
        // moved to the UI thread.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            String displayName = f.getName();
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DISPLAY_NAME, displayName);
            // The MIME type here is fixed to image/png; the type derived from the file name is
            // used only on the older path.
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
            values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_DCIM);
            ContentResolver contentResolver = getContentResolver();
            Uri uri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            if (uri != null) {
                try {
                    try (OutputStream os = contentResolver.openOutputStream(uri);
                         FileInputStream in = new FileInputStream(f)) {
                        FileUtils.copy(in, os);
                    }
                    MyTools.showToast(getBaseContext(), "图片保存成功");
                    transfer.dismiss();
                } catch (IOException e) {
                    e.printStackTrace();
                    MyTools.showToast(getBaseContext(), "图片保存失败");
                }
            } else {
                MyTools.showToast(getBaseContext(), "图片保存失败");
            }
        } else {
            MediaScannerConnection.scanFile(getBaseContext(), new String[]{f.getPath()}, new String[]{mimeType},
                    (path, uri) -> runOnUiThread(() -> {
                        MyTools.showToast(getBaseContext(), "图片保存成功");
                        transfer.dismiss();
                    }));
        }
    }

    public static String getMimeType(File file) {
        // Maps the file name's extension to a MIME type using the JDK's table; an unknown
        // extension gives null.
        String contentTypeFor = URLConnection.getFileNameMap().getContentTypeFor(file.getName());
        return contentTypeFor;
    }

    private boolean checkWriteStoragePermission() {
        // Returns true only when the permission is already granted. Otherwise it starts a request
        // with code 101 and returns false at once, before the user answers.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, WRITE_EXTERNAL_STORAGE);
            return false;
        }
        return true;
    }
}

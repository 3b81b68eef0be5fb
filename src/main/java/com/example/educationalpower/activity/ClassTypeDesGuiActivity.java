/*
 * Runs a course detail screen that plays one lesson at a time, shows its details and tabs, and
 * reports learning progress to the server. Two players share the screen: detailView is used when
 * the stored "type" is "1", and detailPlayer is used otherwise. onCreate sets visibility by the
 * cate_id extra and calls inviDate, which loads the lesson list, picks itemid, then fetches
 * details through inviDate2, the price, and a fresh set of four tab fragments. The list fragment
 * gets currion as its callback to start playback. Progress reports and start/end times use shared
 * preference keys such as "kechengid", "kechengid1" and "jindu" plus an id. Images tapped in two
 * of the fragments open in a viewer through sdad, and a long press saves them to the gallery.
 */
package com.example.educationalpower.activity;

import android.Manifest;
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
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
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
import com.example.educationalpower.bean.MeBean;
import com.example.educationalpower.bean.MineBean;
import com.example.educationalpower.bean.Onclik;
import com.example.educationalpower.bean.PerfeBean;
import com.example.educationalpower.fragment.Classpointsfragment;
import com.example.educationalpower.fragment.Classwabfragment;
import com.example.educationalpower.fragment.Commenttyperfragment;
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
import java.net.FileNameMap;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import tv.danmaku.ijk.media.exo2.Exo2PlayerManager;

/**
 * Course detail activity that receives four callbacks. currion and sdad are handed to fragments as
 * method references. The activity itself is set on both players through setFolatone and
 * setFolattwo, and it implements one and two. Most state lives in fields that network callbacks
 * fill in later, so any view handler may run before its data has arrived.
 */
public class ClassTypeDesGuiActivity extends FragmentActivity implements Onclik, Folatone, Folattwo, Huiimgage {

    /**
     * Same value as the literal request code that testCall passes and that
     * onRequestPermissionsResult handles in case 1.
     */
    private static final int MY_PERMISSIONS_REQUEST_CALL_PHONE = 1;
    @BindView(R.id.tool)
    LinearLayout tool;
    /**
     * Built by initContent in step with titles: entry i of titles labels fragment i in the tab
     * strip.
     */
    private List<Fragment> fragments;
    private List<String> titles;
    @BindView(R.id.xTablayout)
    XTabLayout tlTabs;
    @BindView(R.id.view_page)
    ViewPager vpContent;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Read only by onConfigurationChanged, which forwards rotation to a player only while isPlay
     * is true and isPause is false.
     */
    private boolean isPause;
    /**
     * Set to true in onPrepared of either player, so rotation handling starts only after the first
     * lesson has prepared.
     */
    private boolean isPlay;
    /**
     * Player shown and driven when the stored "type" is anything other than "1". Its progress
     * counter goes to miaotype2.
     */
    @BindView(R.id.detail_player)
    AudioSampleVideo detailPlayer;
    /**
     * Player shown and driven when the stored "type" equals "1". Its progress counter goes to
     * miaotype, and its position is saved per course.
     */
    @BindView(R.id.detail_view)
    SampleCoverVideo detailView;
    /**
     * Shared by both players. init and init2 release the old instance and create a new one bound
     * to the player being started.
     */
    private OrientationUtils orientationUtils;
    private Classpointsfragment shopfragment2;
    private Classwabfragment shopfragment3;
    private Commenttyperfragment commenttyperfragment;
    @BindView(R.id.percent_btn)
    TextView percentBtn;
    private GSYVideoOptionBuilder gsyVideoOption;
    /**
     * Favourite flag: 0 means not favourited and 1 means favourited. inviDate2 sets it from the
     * server, the heart click flips it, and inviDe or inviDe2 put it back if the request fails.
     */
    public int shoucang = 0;
    /**
     * Playback rate last passed to one(). It is also saved under "beisu".
     */
    private float oneitem;
    /**
     * Playback rate last passed to two(). Its starting value 1 is what onCreate saves under
     * "beisu".
     */
    private float twoitem = 1;
    /**
     * Rate written to "beisu" each time currion starts a lesson, so every new lesson begins at 1.
     */
    private float moren = 1;
    @BindView(R.id.toolar_batd)
    LinearLayout toolarBatd;
    @BindView(R.id.up)
    ImageView up;
    @BindView(R.id.down)
    ImageView down;
    @BindView(R.id.percet_lin)
    LinearLayout percetLin;
    /**
     * Kept as a field so gavainvigit can close the gift sheet after a successful send.
     */
    private Dialog mCameraDialog;
    /**
     * Gift catalogue filled once by invigit. Each entry's type is "1" when it is the selected gift
     * and "0" otherwise.
     */
    public List<GitBean.DataBeanX.DataBean> lookBeans = new ArrayList<>();
    private String imsge;
    /**
     * Id of the course now on screen. inviDate sets it from the selected list entry, and currion
     * sets it from "kechengid". It is used for the favourite calls, the share link and the report
     * sent from onDestroy.
     */
    private String itemid;
    /**
     * Detail reply for the current course from inviDate2. The share and learning-method handlers
     * read its title, introduction and method.
     */
    private CurrDesBean clpi;
    /**
     * Filled by the share sheet's request, independently of the share buttons.
     */
    private MeBean mineclpi;
    /**
     * Unix time in seconds, as text, marking the start of the current learning period. It is made
     * by dropping the last three digits of the millisecond clock: 1234567890123 becomes
     * "1234567890".
     */
    private String timeMillis;
    @BindView(R.id.questions)
    LinearLayout questions;
    @BindView(R.id.learning_method)
    LinearLayout learningMethod;
    @BindView(R.id.gift)
    LinearLayout gift;
    @BindView(R.id.sucaiku)
    LinearLayout sucaiku;
    @BindView(R.id.share)
    LinearLayout share;
    @BindView(R.id.zuoye)
    LinearLayout zuoye;
    /**
     * Current rate for detailPlayer, stepped by resolveTypeUI.
     */
    private float speed = 1;

    @BindView(R.id.shoucang_lin)
    LinearLayout shoucangLin;
    @BindView(R.id.yuanzeguan)
    ImageView yuanzeguan;

    @BindView(R.id.bofang_icon)
    ImageView bofangIcon;
    @BindView(R.id.tv_count_down)
    TextView tvCountDown;

    private String image;

    /**
     * Last lesson-list reply from inviDate. It is read again when the price request picks a
     * fallback course id.
     */
    private CurricBean clpi11;
    /**
     * User info reply from inviDae. The gift sheet reads the gold balance from it, and the punch
     * button reads staff_id from it.
     */
    private MineBean clpi1;
    @BindView(R.id.yishoucang)
    TextView yishoucang;
    @BindView(R.id.lin11)
    LinearLayout lin11;
    @BindView(R.id.lin22)
    LinearLayout lin22;
    /**
     * Count of detailView progress callbacks, as text, sent as learn_length when "type" is "1".
     * Before the first callback the concatenation sends the text null.
     */
    private String miaotype;
    /**
     * Count of detailPlayer progress callbacks, as text, sent as learn_length for any other
     * "type".
     */
    private String miaotype2;
    /**
     * Position read straight after a lesson starts with timer1 equal to 0.
     */
    private int time;
    private float speed2 = 1;
    /**
     * Set to 1 by the send button's scan when any gift is selected.
     */
    private int strint;
    /**
     * Index of the tapped image inside strings, set by sdad. It is the page the viewer opens on.
     */
    public int position;
    /**
     * Progress callback counter. currion resets it to 0 for each new lesson, and both progress
     * listeners increment it.
     */
    public int jishiint;
    private long firstTime = 0;
    @BindView(R.id.percet_lin2)
    LinearLayout percetLin2;
    private int timeq;
    @BindView(R.id.persices)
    TextView persices;
    /**
     * Lessons whose release time has passed, rebuilt by each inviDate reply. Exactly one entry is
     * marked with type "1" when the selection rules find a match.
     */
    public List<CurricBean.DataBeanX.DataBean> lookBeansd = new ArrayList<>();
    @BindView(R.id.punch)
    LinearLayout punch;
    @BindView(R.id.shijian)
    TextView shijian;
    @BindView(R.id.shijian2)
    TextView shijian2;
    private ImageView imageView;
    /**
     * Image URLs shown by the viewer, replaced wholesale by each sdad call.
     */
    public List<String> strings = new ArrayList<>();
    /**
     * Viewer created by uiHandler. saveImageFile reads the cached file from it, and scanFile
     * closes it after a save.
     */
    private Transferee transfer;
    /**
     * Last progress percentage reported by either player. onDestroy sends it as percent.
     */
    private int progressgro;

    /**
     * The no-argument Handler binds to the looper of the thread building the activity, which is
     * the main thread. Message 1 from sdad therefore opens the viewer on the UI thread.
     */
    private Handler uiHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                MyTools.showToast(getBaseContext(), "长按图片即可保存哟~");
                // With a single URL, only the shown page is loaded. With several URLs that option
                // is not set and the viewer's default applies.
                if (strings.size() == 1) {
                    transfer = Transferee.getDefault(ClassTypeDesGuiActivity.this);
                    transfer.apply(TransferConfig.build()
                            .setImageLoader(PicassoImageLoader.with(getApplicationContext()))
                            .setSourceUrlList(strings)
                            .setNowThumbnailIndex(position)
                            .enableJustLoadHitPage(true)
                            .setOnLongClickListener(new Transferee.OnTransfereeLongClickListener() {
                                @Override
                                public void onLongClick(ImageView imageView, String imageUri, int pos) {
                                    // The long-pressed URL is saved. saveImageFile then takes the
                                    // viewer's cached copy of it.
                                    saveImageFile(imageUri);
                                }
                            })
                            .create()).show();

                } else {
                    transfer = Transferee.getDefault(ClassTypeDesGuiActivity.this);
                    transfer.apply(TransferConfig.build()
                            .setImageLoader(PicassoImageLoader.with(getApplicationContext()))
                            .setSourceUrlList(strings)
                            .setNowThumbnailIndex(position)
                            .setOnLongClickListener(new Transferee.OnTransfereeLongClickListener() {
                                @Override
                                public void onLongClick(ImageView imageView, String imageUri, int pos) {
                                    // Same save path as the single-image viewer above.
                                    saveImageFile(imageUri);
                                }
                            })
                            .create()).show();
                }


            }
        }
    };

    /**
     * Builds the screen and wires every button, then starts the loads. The list and tabs come from
     * inviDate, the user info from inviDae, and the gift catalogue from invigit. Views must be
     * bound before any listener or visibility call, so the order of the first lines matters.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.class_perfect_des_view);
        // ButterKnife fills every @BindView field here, including those declared further down such
        // as ivRightIcon2 and entrance. Nothing before this line may touch a view.
        ButterKnife.bind(this);
        // Resets the stored rate to 1 for a fresh screen.
        SharedPreferenceUtil.SaveData("beisu", twoitem);
        tvTitle.setText("");
        toolbar.setNavigationIcon(R.mipmap.fanhui);
        // Lets detailPlayer call back into one().
        detailPlayer.setFolatone(this);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Start of the first learning period, in whole seconds.
        String s = System.currentTimeMillis() + "";
        timeMillis = s.substring(0, s.length() - 3);
        SharedPreferenceUtil.SaveData("classid", "");

        // Lets detailView call back into two().
        detailView.setFolattwo(this);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        // Asks for storage and phone state permission up front. The result only reaches
        // onRequestPermissionsResult.
        testCall();
        // cate_id is a required extra: every branch calls equals on it. Values 4, 6, 7 and 8 skip
        // the purchase check and hide sharing. Only 7 shows the punch button, and only 8 keeps the
        // learning-method and homework buttons as laid out.
        if (getIntent().getStringExtra("cate_id").equals("4")
                || getIntent().getStringExtra("cate_id").equals("6")
                || getIntent().getStringExtra("cate_id").equals("7")
                || getIntent().getStringExtra("cate_id").equals("8")) {
            if (getIntent().getStringExtra("cate_id").equals("7")) {
                punch.setVisibility(View.VISIBLE);
            }
            share.setVisibility(View.GONE);
            if (!getIntent().getStringExtra("cate_id").equals("8")) {
                learningMethod.setVisibility(View.GONE);
                zuoye.setVisibility(View.GONE);
            }
        } else {
            // Other categories run isperfect. Its reply may later change the buy button and the
            // learning-method and homework buttons, overriding the visibility set just below.
            isperfect();
            share.setVisibility(View.VISIBLE);
            ivRightIcon2.setVisibility(View.GONE);
            if (getIntent().getStringExtra("cate_id").equals("5")) {
                zuoye.setVisibility(View.VISIBLE);
                learningMethod.setVisibility(View.VISIBLE);
            } else {
                learningMethod.setVisibility(View.GONE);
                zuoye.setVisibility(View.GONE);
            }
        }
        // In category 1, column 5 shows the entrance button. invi fetches where it leads and
        // attaches the click handler only when the reply comes back.
        if (getIntent().getStringExtra("cate_id").equals("1")) {
            if (getIntent().getStringExtra("column_id").equals("5")) {
                entrance.setVisibility(View.VISIBLE);

                invi();
            } else {
                entrance.setVisibility(View.GONE);
            }
        }

        percentBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Blocks a second tap within the guard's window so only one purchase check runs.
                if (UtilBox.CheckDoubleClick.isFastDoubleClick()) return;

                goumai();
            }
        });

        // Starts the lesson-list load. inviDate also builds the tab fragments at once, without
        // waiting for the reply.
        inviDate();
        learningMethod.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A missing method is passed as an empty string. Otherwise it is passed as its
                // text form.
                if (clpi.getData().getMethod() == null) {
                    startActivity(new Intent(getBaseContext(), DiffiuImageActivity.class).putExtra("image", ""));
                } else {
                    startActivity(new Intent(getBaseContext(), DiffiuImageActivity.class).putExtra("image", clpi.getData().getMethod() + ""));
                }
            }
        });

        ImmersionBar.with(this)
                .statusBarColor(R.color.shenbalack)
                .statusBarDarkFont(false)
                .statusBarDarkFont(false, 0.2f)
                .init();

        // Pans the window instead of resizing it when the keyboard opens.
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

                // getCurPlay2 and getCurPlay return the fullscreen copy when one exists, so the
                // visible player is the one paused.
                if (SharedPreferenceUtil.getStringData("type").equals("1")) {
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
                // Opens the gift sheet only after invigit has filled the catalogue. Before that,
                // the tap does nothing.
                if (lookBeans.size() == 0) {
                    return;
                }
                ShowDiolog();
            }
        });

        punch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Does nothing until inviDae has answered, because staff_id decides the target
                // screen.
                if (clpi1 == null || clpi1.getData() == null) {
                    return;
                }
                if (SharedPreferenceUtil.getStringData("type").equals("1")) {
                    getCurPlay2().onVideoPause();
                } else {
                    getCurPlay().onVideoPause();
                }
                // staff_id 3 opens PunchListActivity. Any other value opens PunchDongListActivity.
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
                // This guard is shared with onDestroy, so a homework tap just before closing makes
                // onDestroy skip its final reports.
                if (UtilBox.CheckDoubleClick1.isFastDoubleClick()) return;

                // Reports the current course before leaving. learn_length comes from the active
                // player's counter, and percent is the value stored under "jindu" plus the course
                // id.
                Map<String, String> map = new HashMap<>();
                map.put("course_id", SharedPreferenceUtil.getStringData("kechengid") + "");
                if (SharedPreferenceUtil.getStringData("type").equals("1")) {
                    map.put("learn_length", miaotype + "");
                } else {
                    map.put("learn_length", miaotype2 + "");
                }
                map.put("percent", SharedPreferenceUtil.getStringData("jindu" + SharedPreferenceUtil.getStringData("kechengid")) + "");
                ((GetRequest) OkGo.get(Baseurl.daka + "").params(map)).headers("Authori-zation", "Bearer "
                        + SharedPreferenceUtil.getStringData("token")).execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();

                    }
                });

                // Pauses the active player after the report is queued and before the task screen
                // opens.
                if (SharedPreferenceUtil.getStringData("type").equals("1")) {
                    getCurPlay2().onVideoPause();
                } else {
                    getCurPlay().onVideoPause();
                }
                // Both branches open MytaskActivity with the same three extras.
                if (getIntent().getStringExtra("cate_id").equals("5")) {
                    startActivity(new Intent(getBaseContext(), MytaskActivity.class)
                            .putExtra("course_id", SharedPreferenceUtil.getStringData("kechengid") + "")
                            .putExtra("cate_id", getIntent().getStringExtra("cate_id") + "")
                            .putExtra("course_cate_id", getIntent().getStringExtra("course_cate_id") + ""));


                } else {
                    startActivity(new Intent(getBaseContext(), MytaskActivity.class)
                            .putExtra("course_id", SharedPreferenceUtil.getStringData("kechengid") + "")
                            .putExtra("cate_id", getIntent().getStringExtra("cate_id") + "")
                            .putExtra("course_cate_id", getIntent().getStringExtra("course_cate_id") + ""));
                }
            }
        });

        shoucangLin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag flips before the request is sent. On a non-200 reply or a failure the
                // icon keeps its old state and the flag flips back.
                if (shoucang == 0) {
                    shoucang = 1;
                    inviDe2();

                } else {
                    shoucang = 0;
                    inviDe();

                }


            }
        });
        // User info, then the gift catalogue, then the back-button setup for both players. None of
        // these depends on the others finishing.
        inviDae();
        invigit();
        resolveNormalVideoUI2();
        resolveNormalVideoUI();
    }


    @BindView(R.id.iv_right_icon)
    ImageView ivRightIcon;
    @BindView(R.id.iv_right_icon2)
    ImageView ivRightIcon2;
    @BindView(R.id.entrance)
    LinearLayout entrance;

    /**
     * Fetches the entrance target and, on reply, makes the entrance button open a new copy of this
     * activity. The new copy gets the cate_id and course_cate_id from the reply, with column_id
     * and po set to "0". The request sends course_id as an empty value.
     */
    private void invi() {
        Map<String, String> map1 = new HashMap<>();
        map1.put("course_id", "");
        ((GetRequest) ((GetRequest) OkGo.get(Baseurl.entrance + "").params(map1)).headers("Authori-zation", "Bearer "
                + SharedPreferenceUtil.getStringData("token"))).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String body = response.body();
                EntraBean entraBean = new Gson().fromJson(body, EntraBean.class);
                entrance.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Pauses the active player so it does not keep playing under the new
                        // screen.
                        if (SharedPreferenceUtil.getStringData("type").equals("1")) {
                            getCurPlay2().onVideoPause();
                        } else {
                            getCurPlay().onVideoPause();
                        }

                        startActivity(new Intent(getBaseContext(), ClassTypeDesGuiActivity.class)
                                .putExtra("column_id", "0")
                                .putExtra("cate_id", entraBean.getData().getCate_id() + "")
                                .putExtra("po", "0")
                                .putExtra("course_cate_id", entraBean.getData().getCourse_cate_id() + ""));
                    }
                });
            }
        });


    }


    /**
     * Asks whether the user has bought this category, column and year, then switches the bottom
     * bar. Missing extras are sent as the text null, because each one is concatenated with "". The
     * buy button is hidden first, and only is_reserve 0 with is_buy 0 shows it again.
     */
    public void isperfect() {
        Map<String, String> map = new HashMap<>();
        map.put("cate_id", getIntent().getStringExtra("cate_id") + "");
        map.put("column_id", getIntent().getStringExtra("column_id") + "");
        map.put("year", getIntent().getStringExtra("year") + "");

        ((GetRequest) ((GetRequest) OkGo.get(Baseurl.shifougoumai + "").params(map)).headers("Authori-zation", "Bearer "
                + SharedPreferenceUtil.getStringData("token"))).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String body = response.body();

                IsBuyBean isBuyBean = new Gson().fromJson(body, IsBuyBean.class);
                percentBtn.setVisibility(View.GONE);
                if (isBuyBean.getStatus() == 200) {
                    // Any is_reserve other than 0, or any status other than 200, leaves the layout
                    // as it was, with the buy button hidden.
                    if (isBuyBean.getData().getIs_reserve() == 0) {

                        if (isBuyBean.getData().getIs_buy() == 0) {
                            // Not bought: percetLin2 and the buy button are shown, and the
                            // learning and homework buttons are hidden.
                            percentBtn.setVisibility(View.VISIBLE);
                            percetLin2.setVisibility(View.VISIBLE);
                            percetLin.setVisibility(View.GONE);
                            learningMethod.setVisibility(View.GONE);
                            zuoye.setVisibility(View.GONE);
                        } else {
                            // Bought: the learning and homework buttons and percetLin are shown
                            // instead.
                            learningMethod.setVisibility(View.VISIBLE);
                            zuoye.setVisibility(View.VISIBLE);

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
     * Opens a bottom sheet with the gift catalogue in a four-column grid, the user's balance, and
     * a recharge link. Tapping a gift makes it the only selected one. The send button checks that
     * a selection exists before gavainvigit posts it.
     */
    private void ShowDiolog() {
        mCameraDialog = new Dialog(this, R.style.my_dialog);
        LinearLayout root = (LinearLayout) LayoutInflater.from(this).inflate(
                R.layout.diolog_comment_view, null);
        RecyclerView recy_item = root.findViewById(R.id.recy_item);
        TextView zengsong = root.findViewById(R.id.zengsong);
        TextView chongzhi_lin = root.findViewById(R.id.chongzhi_lin);
        TextView jine = root.findViewById(R.id.jine);
        chongzhi_lin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(ClassTypeDesGuiActivity.this, RechargeActicity.class));
            }
        });
        // The balance shown comes from clpi1, which inviDae loads when the screen opens; until it
        // has answered with its data the balance stays blank.
        if (clpi1 != null && clpi1.getData() != null) {
            jine.setText("" + clpi1.getData().getGold());
        }
        // The sheet spans the screen width and wraps its height. Width -1 is MATCH_PARENT and
        // height -2 is WRAP_CONTENT, pinned to the bottom.
        mCameraDialog.setContentView(root);
        mCameraDialog.setCanceledOnTouchOutside(true);
        Window dialogWindow = mCameraDialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        // Both getAttributes calls return the window's attribute object, so the 0.9 alpha set here
        // goes out with the size in setAttributes.
        WindowManager.LayoutParams attributes = dialogWindow.getAttributes();
        root.measure(0, 0);
        attributes.alpha = 0.9f;
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
        layoutParams.width = -1;
        layoutParams.height = -2;
        dialogWindow.setAttributes(layoutParams);
        GitAdpater seayAdpater = new GitAdpater(getBaseContext(), R.layout.git_view, lookBeans);
        GridLayoutManager manager = new GridLayoutManager(getBaseContext(), 4);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recy_item.setLayoutManager(manager);
        recy_item.setAdapter(seayAdpater);
        seayAdpater.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Clears every mark before setting the tapped one, so at most one gift has type
                // "1".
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
            public void onClick(View v) {
                // Scans the catalogue for a marked gift. strint stays 0 when nothing is selected,
                // and the toast asks for a choice.
                strint = 0;
                for (int i = 0; i < lookBeans.size(); i++) {

                    if (lookBeans.get(i).getType().equals("1")) {
                        strint = 1;
                    }
                }

                if (strint == 0) {
                    MyTools.showToast(getBaseContext(), "请选择您要赠送的礼物");
                } else {
                    gavainvigit();
                }


            }
        });
    }

    /**
     * Posts the selected gift for the course stored under "kechengid". The loop keeps the last
     * gift with type "1", and the sheet allows only one. The server message is always shown, and
     * the lesson list reloads whatever the status. The sheet closes only on status 200.
     */
    public void gavainvigit() {
        Map<String, String> map = new HashMap<>();
        map.put("course_id", SharedPreferenceUtil.getStringData("kechengid") + "");
        for (int i = 0; i < lookBeans.size(); i++) {

            if (lookBeans.get(i).getType().equals("1")) {
                map.put("gift_id", lookBeans.get(i).getId() + "");
            }
        }
        // Sent as a POST with the token as a Bearer header, like the other authorised calls.
        PostRequest sew = (PostRequest) ((PostRequest) OkGo.post(Baseurl.gagift + "").params(map)).headers("Authori-zation", "Bearer "
                + SharedPreferenceUtil.getStringData("token"));
        sew.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String body = response.body();
                GitBean gitBean = new Gson().fromJson(body, GitBean.class);
                MyTools.showToast(ClassTypeDesGuiActivity.this, gitBean.getMsg());
                // Reloading also rebuilds the tab fragments, since inviDate ends in initContent.
                inviDate();
                if (gitBean.getStatus() == 200) {
                    mCameraDialog.dismiss();

                }
            }
        });
    }

    /**
     * Loads the gift catalogue and appends it to lookBeans, then marks every entry unselected.
     * addAll does not clear first, so a second call would list each gift twice. onCreate calls it
     * once.
     */
    public void invigit() {
        HashMap<String, String> map = new HashMap<>();

        ((GetRequest) ((GetRequest) OkGo.get(Baseurl.gift + "").params(map)).headers("Authori-zation", "Bearer "
                + SharedPreferenceUtil.getStringData("token"))).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String body = response.body();
                GitBean gitBean = new Gson().fromJson(body, GitBean.class);
                lookBeans.addAll(gitBean.getData().getData());
                for (int i = 0; i < lookBeans.size(); i++) {

                    lookBeans.get(i).setType("0");
                }
            }
        });
    }


    /**
     * Loads the user's info into clpi1 without touching the UI. The gift sheet and punch button
     * read it later.
     */
    public void inviDae() {
        HashMap<String, String> map = new HashMap<>();

        ((GetRequest) ((GetRequest) OkGo.get(Baseurl.mine + "").params(map)).headers("Authori-zation", "Bearer "
                + SharedPreferenceUtil.getStringData("token"))).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String body = response.body();

                clpi1 = new Gson().fromJson(body, MineBean.class);
            }
        });
    }

    /**
     * Steps detailPlayer's rate through 1, 1.5, 2, 0.5, 0.25 and back to 1. The equality tests are
     * exact because all five values are exact in binary floating point. A rate outside the cycle,
     * such as 0.75, matches no branch and is applied unchanged.
     */
    private void resolveTypeUI() {
        //这是播放速度
        if (speed == 1) {
            speed = 1.5f;
        } else if (speed == 1.5) {
            speed = 2;
        } else if (speed == 2) {
            speed = 0.5f;
        } else if (speed == 0.5) {
            speed = 0.25f;
        } else if (speed == 0.25) {
            speed = 1;
        }
        detailPlayer.setSpeedPlaying(speed, true);
    }

    /**
     * Same rate cycle as resolveTypeUI, for detailView and speed2.
     */
    private void resolveTypeUI2() {
        //这是播放速度
        if (speed2 == 1) {
            speed2 = 1.5f;
        } else if (speed2 == 1.5) {
            speed2 = 2;
        } else if (speed2 == 2) {
            speed2 = 0.5f;
        } else if (speed2 == 0.5) {
            speed2 = 0.25f;
        } else if (speed2 == 0.25) {
            speed2 = 1;
        }
        detailView.setSpeedPlaying(speed2, true);
    }


    /**
     * 申请存储和电话状态权限
     */
    public void testCall() {
        // Asks for both permissions together when either is missing, using request code 1.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE}, 1);
        }
    }

    // 保存图片时申请存储权限的请求码
    public int WRITE_EXTERNAL_STORAGE = 101;

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 1:
                // A grant of both permissions triggers no extra work. The check only needs at
                // least two results before it reads the two entries.
                if (grantResults.length > 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {

                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Opens the share sheet with a cancel button and two share targets. Each target loads the
     * image stored under "image" as a 120 by 120 bitmap on a new thread, because Glide's
     * submit().get() blocks. It then calls WxShareUtils.shareWeb with the current itemid and
     * clpi's title and introduction. The sheet closes straight away, while the thread keeps
     * working.
     */
    private void ShowDiolog2() {
        final Dialog dialog = new Dialog(this, R.style.Dialog);
        LinearLayout root = (LinearLayout) LayoutInflater.from(this).inflate(
                R.layout.diolog_invite_view, null);
        LinearLayout quxiao_view = root.findViewById(R.id.quxiao_view);
        LinearLayout weixin1 = root.findViewById(R.id.weixin);
        LinearLayout peng1 = root.findViewById(R.id.pengyouquan);

        dialog.setContentView(root);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams attributes = dialogWindow.getAttributes();
        root.measure(0, 0);
        attributes.alpha = 0.9f;
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
        layoutParams.width = -1;
        layoutParams.height = -2;
        dialog.setCanceledOnTouchOutside(true);
        dialogWindow.setAttributes(layoutParams);
        dialog.show();

        quxiao_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

            }
        });
        // This request carries no token header and only stores its reply in mineclpi.
        Map<String, String> map = new HashMap<>();
        ((GetRequest) OkGo.get(Baseurl.me + "").params(map)).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String body = response.body();
                mineclpi = new Gson().fromJson(body, MeBean.class);
            }
        });
        weixin1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Runs off the main thread because the bitmap load waits for its result. Any
                // exception, such as a failed load or clpi not yet loaded, is printed and the
                // share does not happen.
                new Thread() {
                    public void run() {
                        Bitmap bmp = null;
                        try {
                            bmp = Glide.with(ClassTypeDesGuiActivity.this)
                                    .asBitmap()
                                    .load(SharedPreferenceUtil.getStringData("image") + "")
                                    .submit(120, 120)
                                    .get();
                            // Builds a new bitmap covering the whole loaded image before it is
                            // shared.
                            bmp = Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(), bmp.getHeight());

                            // Scene "1" is passed for the first share target.
                            WxShareUtils.shareWeb(ClassTypeDesGuiActivity.this,
                                    "WECHAT_APP_ID",
                                    "http://share.example/h5/share/course?id=" + itemid,
                                    "" + clpi.getData().getTitle(),
                                    "" + clpi.getData().getIntroduce(),
                                    bmp, "1");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }


                    }

                }.start();
                dialog.dismiss();


            }
        });
        peng1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same steps as the first target, except that scene "2" is passed to shareWeb.
                new Thread() {
                    public void run() {
                        Bitmap bmp = null;
                        try {
                            bmp = Glide.with(ClassTypeDesGuiActivity.this)
                                    .asBitmap()
                                    .load(SharedPreferenceUtil.getStringData("image") + "")
                                    .submit(120, 120)
                                    .get();
                            bmp = Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(), bmp.getHeight());

                            WxShareUtils.shareWeb(ClassTypeDesGuiActivity.this,
                                    "WECHAT_APP_ID",
                                    "http://share.example/h5/share/course?id=" + itemid,
                                    "" + clpi.getData().getTitle(),
                                    "" + clpi.getData().getIntroduce(),
                                    bmp, "2");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }


                    }

                }.start();
                dialog.dismiss();
            }
        });


    }

    /**
     * Removes the current course from favourites with method "del" while a waiting dialog is
     * shown. Status 200 switches the label and heart icon to the not-favourited state. Any other
     * status, or a request error, sets shoucang back to 1 to match the unchanged icon.
     */
    public void inviDe() {
        UtilBox.showDialog(this, "请稍等");
        Map<String, String> map = new HashMap<>();
        map.put("id", itemid + "");

        map.put("type", "course");
        map.put("method", "del");

        PostRequest map2 = (PostRequest) ((PostRequest) OkGo

                .post(Baseurl.currculm + "").params(map))
                .headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData
                        ("token"));
        map2.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {

                String body = response.body();
                CourseBean currBean = new Gson().fromJson(body, CourseBean.class);
                UtilBox.dismissDialog();
                // The caller has already set shoucang to 0, so success only updates the label and
                // icon.
                if (currBean.getStatus() == 200) {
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

    //收藏
    @BindView(R.id.shoucangone)
    ImageView shoucangone;

    /**
     * Repeats the purchase check when the buy button is pressed, then acts on is_reserve. 1 shows
     * a dialog whose cancel button closes the screen. 0 with nothing bought opens the order screen
     * and finishes. 0 with a purchase reloads the lesson list. 2 shows a dialog that closes the
     * screen from either button.
     */
    public void goumai() {
        Map<String, String> map = new HashMap<>();
        map.put("cate_id", getIntent().getStringExtra("cate_id") + "");
        map.put("column_id", getIntent().getStringExtra("column_id") + "");
        map.put("year", getIntent().getStringExtra("year") + "");
        ((GetRequest) ((GetRequest) OkGo.get(Baseurl.shifougoumai + "").params(map)).headers("Authori-zation", "Bearer "
                + SharedPreferenceUtil.getStringData("token"))).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String body = response.body();

                IsBuyBean isBuyBean = new Gson().fromJson(body, IsBuyBean.class);

                if (isBuyBean.getStatus() == 200) {
                    if (isBuyBean.getData().getIs_reserve() == 1) {
                        // Neither back nor an outside tap closes this dialog. Confirm leaves the
                        // screen open, and cancel finishes it.
                        new XPopup.Builder(ClassTypeDesGuiActivity.this).dismissOnBackPressed(false)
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

                        if (isBuyBean.getData().getIs_buy() == 0) {

                            // Category 3 orders by cate_id with type "menu". Category 5 orders by
                            // column_id with type "charge". Anything else orders by column_id with
                            // type "column".
                            if (getIntent().getStringExtra("cate_id").equals("3")) {
                                startActivity(new Intent(getBaseContext(), SubmitOrderActivity.class)
                                        .putExtra("productId", getIntent().getStringExtra("cate_id") + "")
                                        .putExtra("type", "menu")

                                );
                            }
                            else if (getIntent().getStringExtra("cate_id").equals("5")) {
                                startActivity(new Intent(getBaseContext(), SubmitOrderActivity.class)
                                        .putExtra("productId", getIntent().getStringExtra("column_id") + "")
                                        .putExtra("type", "charge")
                                );
                            } else {
                                startActivity(new Intent(getBaseContext(), SubmitOrderActivity.class)
                                        .putExtra("productId", getIntent().getStringExtra("column_id") + "")
                                        .putExtra("type", "column")
                                );
                            }
                            // Closes this screen after starting the order screen, so coming back
                            // does not land on the locked course.
                            finish();
                            return;
                        } else {
                            // Already bought, so the lesson list is refreshed instead of opening
                            // an order.
                            inviDate();
                        }
                    } else if (isBuyBean.getData().getIs_reserve() == 2) {
                        new XPopup.Builder(ClassTypeDesGuiActivity.this).dismissOnBackPressed(false)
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
                    // Non-200 replies show only the server's message.
                    MyTools.showToast(getBaseContext(), "" + isBuyBean.getMsg());


                }
            }
        });


    }


    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.size)
    TextView size;
    @BindView(R.id.left_text)
    TextView leftText;


    /**
     * Adds the current course to favourites with method "add". Status 200 switches the icon and
     * label to the favourited state. Any other status, or an error, sets shoucang back to 0.
     */
    public void inviDe2() {
        UtilBox.showDialog(this, "请稍等");

        Map<String, String> map = new HashMap<>();
        map.put("id", itemid + "");

        map.put("type", "course");
        map.put("method", "add");

        PostRequest map2 = (PostRequest) ((PostRequest) OkGo.post(Baseurl.currculm + "").params(map))
                .headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData
                        ("token"));
        map2.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String body = response.body();
                CourseBean currBean = new Gson().fromJson(body, CourseBean.class);
                UtilBox.dismissDialog();
                if (currBean.getStatus() == 200) {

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

    /**
     * Puts the fragments behind the view pager and links the tab strip to it. Selecting page 1, 2
     * or 3 asks that fragment to reload through inviDAte. Page 0 gets no reload call.
     */
    private void initTab() {

        vpContent.setAdapter(new MyPagerAdapter2(getSupportFragmentManager(), getBaseContext(), fragments, titles, "0"));
        tlTabs.setupWithViewPager(vpContent);
        vpContent.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {

                if (i == 1) {
                    shopfragment2.inviDAte();
                }
                if (i == 2) {
                    shopfragment3.inviDAte();
                }
                if (i == 3) {
                    commenttyperfragment.inviDAte();

                }


            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
    }


    /**
     * Creates four new fragments and their titles on every call and hands them to a new pager
     * adapter through initTab. The list fragment calls currion when a lesson is chosen. Two of the
     * fragments call sdad when an image is tapped. shopfragment2, shopfragment3 and
     * commenttyperfragment are stored so the page listener can reach them.
     */
    private void initContent() {
        fragments = new ArrayList<>();
        titles = new ArrayList<>();
        Curriculumfragment shopfragment1 = new Curriculumfragment();
        shopfragment1.setOnclik(this::currion);
        fragments.add(shopfragment1);
        shopfragment2 = new Classpointsfragment();
        shopfragment2.setHuiimgage(this::sdad);
        fragments.add(shopfragment2);
        shopfragment3 = new Classwabfragment();
        shopfragment3.setHuiimgage(this::sdad);
        fragments.add(shopfragment3);
        commenttyperfragment = new Commenttyperfragment();
        fragments.add(commenttyperfragment);
        titles.add("课程列表");
        titles.add("课程要点");
        titles.add("课程介绍");
        titles.add("学习共享");

        initTab();
    }

    /**
     * Starts the lesson whose video address is itemid1 in the player chosen by "type". A zero
     * timer1 only plays the lesson and records the start position. Otherwise the details of
     * "kechengid" are loaded and itemid is updated. The previous course, held in "kechengid1",
     * then gets a progress report and a start/end time report. Finally timeMillis is reset and
     * "kechengid" is copied into "kechengid1".
     */
    @Override
    public void currion(final String itemid1, int timer1, int index) {
        // Resets the callback counter so learn_length counts only the new lesson.
        jishiint = 0;
        // A null or empty address shows an error toast and leaves both players as they were.
        if (itemid1 == null || itemid1.equals("")) {
            MyTools.showToast(getBaseContext(), "视频地址无效");

        } else {
            tool.setVisibility(View.VISIBLE);
            SharedPreferenceUtil.SaveData("beisu", moren);
            if (timer1 == 0) {
                if (SharedPreferenceUtil.getStringData("type").equals("1")) {
                    detailView.setVisibility(View.VISIBLE);
                    detailPlayer.setVisibility(View.GONE);
                    // The index is passed on to init2, but the seek position there comes from the
                    // saved position.
                    init2(itemid1, index);
                    time = detailView.getCurrentPositionWhenPlaying();
                } else {
                    detailView.setVisibility(View.GONE);
                    detailPlayer.setVisibility(View.VISIBLE);
                    init(itemid1);
                    time = detailPlayer.getCurrentPositionWhenPlaying();
                }


            } else {
                if (SharedPreferenceUtil.getStringData("type").equals("1")) {
                    detailView.setVisibility(View.VISIBLE);
                    detailPlayer.setVisibility(View.GONE);
                    init2(itemid1, index);
                } else {
                    detailView.setVisibility(View.GONE);
                    detailPlayer.setVisibility(View.VISIBLE);
                    init(itemid1);
                }
                // Loads the new course's details before the reports below, so they run even if the
                // guard returns early.
                inviDate2(SharedPreferenceUtil.getStringData("kechengid") + "");
                itemid = SharedPreferenceUtil.getStringData("kechengid");
                // A repeat within the guard's window returns here. Playback has already started
                // and itemid is set, but the previous course is not reported and timeMillis is not
                // reset.
                if (UtilBox.CheckDoubleClickw.isFastDoubleClick()) return;

                Map<String, String> map = new HashMap<>();
                // The reports go to the previous course in "kechengid1", using the counter of the
                // active player.
                map.put("course_id", SharedPreferenceUtil.getStringData("kechengid1") + "");
                if (SharedPreferenceUtil.getStringData("type").equals("1")) {
                    map.put("learn_length", miaotype + "");
                } else {
                    map.put("learn_length", miaotype2 + "");
                }
                map.put("percent", SharedPreferenceUtil.getStringData("jindu" + SharedPreferenceUtil.getStringData("kechengid1")) + "");
                ((GetRequest) OkGo.get(Baseurl.daka + "").params(map)).headers("Authori-zation", "Bearer "
                        + SharedPreferenceUtil.getStringData("token")).execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();

                    }
                });


                Map<String, String> map2 = new HashMap<>();
                map2.put("course_id", SharedPreferenceUtil.getStringData("kechengid1") + "");
                // Reports the period from timeMillis to now, both in seconds. The next line turns
                // 1234567890123 ms into "1234567890".
                map2.put("start_time", timeMillis + "");
                String s = System.currentTimeMillis() + "";
                map2.put("end_time", s.substring(0, s.length() - 3));
                ((PostRequest) OkGo.post(Baseurl.learnReload + "").params(map2)).headers("Authori-zation", "Bearer "
                        + SharedPreferenceUtil.getStringData("token")).execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();

                    }
                });

                // Starts the next period now, so the next report covers only the new lesson.
                String s1 = System.currentTimeMillis() + "";
                timeMillis = s1.substring(0, s1.length() - 3);

                // Remembers the course just started, so the next lesson switch reports it.
                SharedPreferenceUtil.SaveData("kechengid1", SharedPreferenceUtil.getStringData("kechengid") + "");
            }
        }
    }

    /**
     * Prepares and starts detailPlayer on path at rate 1. The old OrientationUtils is released and
     * a new one is bound to this player. Options are then built with rotation off, no caching or
     * looping, and custom request headers. The progress listener only counts callbacks and keeps
     * the last percentage; unlike init2, it makes no reports. startPlayLogic runs last, after the
     * options and fullscreen handler are in place.
     */
    public void init(String path) {
        detailPlayer.setSpeedPlaying(1.0f, true);
        // Passes rate 1 back through the player's folat call along with the playback speed reset.
        detailPlayer.folat(1.0f);
        resolveNormalVideoUI();
        // On each play the old OrientationUtils is released and a new one replaces it; it stays
        // disabled until onPrepared.
        if (orientationUtils != null) orientationUtils.releaseListener();
        orientationUtils = new OrientationUtils(ClassTypeDesGuiActivity.this, detailPlayer);
        orientationUtils.setEnable(false);
        Map<String, String> header = new HashMap<>();
        header.put("ee", "33");
        header.put("allowCrossProtocolRedirects", "true");
        new GSYVideoOptionBuilder().setIsTouchWiget(true)
                .setRotateViewAuto(false)
                .setLockLand(false)
                .setAutoFullWithSize(false)
                .setShowFullAnimation(false)
                .setNeedLockFull(true)
                .setUrl(path)
                .setLooping(false)
                .setMapHeadData(header)
                .setCacheWithPlay(false)
                .setVideoTitle("")
                .setVideoAllCallBack(new GSYSampleCallBack() {
                    @Override
                    public void onPrepared(String url, Object... objects) {
                        Debuger.printfError("***** onPrepared **** " + objects[0]);
                        Debuger.printfError("***** onPrepared **** " + objects[1]);
                        // Rotation is enabled only once the player is prepared. It then follows
                        // whether the player rotates with the system.
                        super.onPrepared(url, objects);
                        //开始播放了才能旋转和全屏
                        orientationUtils.setEnable(detailPlayer.isRotateWithSystem());
                        isPlay = true;
                        // With the Exo2 player manager, seeking is set to the next sync frame.
                        if (detailPlayer.getGSYVideoManager().getPlayer() instanceof Exo2PlayerManager) {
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
                        // Leaving fullscreen returns the screen to portrait through the current
                        // OrientationUtils.
                        if (orientationUtils != null) {
                            orientationUtils.backToProtVideo();
                        }
                    }
                }).setLockClickListener(new LockClickListener() {
            @Override
            public void onClick(View view, boolean lock) {
                // Locking the player turns orientation handling off, and unlocking turns it back
                // on.
                if (orientationUtils != null) {
                    //配合下方的onConfigurationChanged
                    orientationUtils.setEnable(!lock);
                }
            }
        }).setGSYVideoProgressListener(new GSYVideoProgressListener() {
            @Override
            public void onProgress(int progress, int secProgress, int currentPosition, int duration) {
                // Keeps the last percentage for onDestroy. The counter string becomes learn_length
                // for this player.
                progressgro = progress;
                jishiint++;
                miaotype2 = jishiint + "";
            }
        }).build(detailPlayer);

        // Rotates to landscape first, then opens the fullscreen copy with both the action bar and
        // the status bar hidden.
        detailPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //直接横屏
                orientationUtils.resolveByClick();
                //第一个true是否需要隐藏actionbar，第二个true是否需要隐藏statusbar
                detailPlayer.startWindowFullscreen(ClassTypeDesGuiActivity.this, true, true);
            }
        });
        detailPlayer.startPlayLogic();
    }


    /**
     * Prepares and starts detailView on path at rate 1, resuming from the position saved for the
     * course in "kechengid". On each progress callback it saves the position and reports progress
     * at fixed milestones through CheckDoubleClicksw. Any guard hit returns from the whole
     * callback, so later milestones in the same call are skipped.
     */
    public void init2(String path, int seek) {

        detailView.folat(1.0f);
        detailView.setSpeedPlaying(1.0f, true);

        resolveNormalVideoUI2();
        if (orientationUtils != null) orientationUtils.releaseListener();
        orientationUtils = new OrientationUtils(ClassTypeDesGuiActivity.this, detailView);
        orientationUtils.setEnable(false);
        // Copies the position saved under the course id into "jindu". setSeekOnStart below reads
        // it back as a long and parses it as an int.
        SharedPreferenceUtil.SaveData("jindu", SharedPreferenceUtil.getLongData(SharedPreferenceUtil.getStringData("kechengid") + ""));
        Map<String, String> header = new HashMap<>();
        header.put("ee", "33");
        header.put("allowCrossProtocolRedirects", "true");
        new GSYVideoOptionBuilder().setIsTouchWiget(true)
                .setRotateViewAuto(false)
                .setLockLand(false)
                .setSeekOnStart(Integer.parseInt(SharedPreferenceUtil.getLongData("jindu") + ""))
                .setAutoFullWithSize(false)
                .setShowFullAnimation(false)
                .setNeedLockFull(true)

                .setLooping(false)
                .setUrl(path)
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
                }).setLockClickListener(new LockClickListener() {
            @Override
            public void onClick(View view, boolean lock) {
                if (orientationUtils != null) {
                    //配合下方的onConfigurationChanged
                    orientationUtils.setEnable(!lock);
                }
            }
        }).setGSYVideoProgressListener(new GSYVideoProgressListener() {
            @Override
            public void onProgress(int progress, int secProgress, int currentPosition, int duration) {
                progressgro = progress;
                jishiint++;
                // Stores the current position under the course id itself, so the next init2 for
                // that course resumes here.
                SharedPreferenceUtil.SaveData(SharedPreferenceUtil.getStringData("kechengid") + "", currentPosition);

                // Above 90 percent the percentage is stored under "jindu" plus the course id. Once
                // that value is "99", every later callback above 90 returns here. It skips the
                // counter update and all reports: a replay at 95 stops at this check.
                if (progress > 90) {
                    if (SharedPreferenceUtil.getStringData("jindu" + SharedPreferenceUtil.getStringData("kechengid")).equals("99")) {
                        return;
                    } else {
                        SharedPreferenceUtil.SaveData("jindu" + SharedPreferenceUtil.getStringData("kechengid"), progress + "");
                    }
                }
                miaotype = jishiint + "";
                // Nothing is reported at 0 percent.
                if (progress == 0) {
                    return;
                }
                // Every callback above 90 reports the current percentage. For 99, the blocks for
                // above 90, exactly 99 and above 95 all match, and each asks the guard in turn.
                if (progress > 90) {
                    if (UtilBox.CheckDoubleClicksw.isFastDoubleClick()) return;

                    Map<String, String> map = new HashMap<>();
                    map.put("course_id", SharedPreferenceUtil.getStringData("kechengid") + "");
                    if (SharedPreferenceUtil.getStringData("type").equals("1")) {
                        map.put("learn_length", miaotype + "");
                    } else {
                        map.put("learn_length", miaotype2 + "");
                    }
                    map.put("percent", progress + "");
                    ((GetRequest) OkGo.get(Baseurl.daka + "").params(map)).headers("Authori-zation", "Bearer "
                            + SharedPreferenceUtil.getStringData("token")).execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            String body = response.body();

                        }
                    });
                }
                // Exactly 99 percent is reported again and the reply is logged.
                if (progress == 99) {

                    if (UtilBox.CheckDoubleClicksw.isFastDoubleClick()) return;

                    Map<String, String> map = new HashMap<>();
                    map.put("course_id", SharedPreferenceUtil.getStringData("kechengid") + "");
                    if (SharedPreferenceUtil.getStringData("type").equals("1")) {
                        map.put("learn_length", miaotype + "");
                    } else {
                        map.put("learn_length", miaotype2 + "");
                    }
                    map.put("percent", progress + "");
                    ((GetRequest) OkGo.get(Baseurl.daka + "").params(map)).headers("Authori-zation", "Bearer "
                            + SharedPreferenceUtil.getStringData("token")).execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            String body = response.body();
                            Log.i("eeee", body);

                        }
                    });
                }
                // Single milestone reports follow at 10, 20, 40, 50, 60, 75 and 85 percent. Each
                // is reported only on a callback whose percentage equals it exactly.
                if (progress == 10) {

                    if (UtilBox.CheckDoubleClicksw.isFastDoubleClick()) return;

                    Map<String, String> map = new HashMap<>();
                    map.put("course_id", SharedPreferenceUtil.getStringData("kechengid") + "");
                    if (SharedPreferenceUtil.getStringData("type").equals("1")) {
                        map.put("learn_length", miaotype + "");
                    } else {
                        map.put("learn_length", miaotype2 + "");
                    }
                    map.put("percent", progress + "");
                    ((GetRequest) OkGo.get(Baseurl.daka + "").params(map)).headers("Authori-zation", "Bearer "
                            + SharedPreferenceUtil.getStringData("token")).execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            String body = response.body();
                            Log.i("eeee", body);

                        }
                    });
                }
                if (progress == 20) {

                    if (UtilBox.CheckDoubleClicksw.isFastDoubleClick()) return;

                    Map<String, String> map = new HashMap<>();
                    map.put("course_id", SharedPreferenceUtil.getStringData("kechengid") + "");
                    if (SharedPreferenceUtil.getStringData("type").equals("1")) {
                        map.put("learn_length", miaotype + "");
                    } else {
                        map.put("learn_length", miaotype2 + "");
                    }
                    map.put("percent", progress + "");
                    ((GetRequest) OkGo.get(Baseurl.daka + "").params(map)).headers("Authori-zation", "Bearer "
                            + SharedPreferenceUtil.getStringData("token")).execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            String body = response.body();

                        }
                    });
                }
                if (progress == 40) {

                    if (UtilBox.CheckDoubleClicksw.isFastDoubleClick()) return;

                    Map<String, String> map = new HashMap<>();
                    map.put("course_id", SharedPreferenceUtil.getStringData("kechengid") + "");
                    if (SharedPreferenceUtil.getStringData("type").equals("1")) {
                        map.put("learn_length", miaotype + "");
                    } else {
                        map.put("learn_length", miaotype2 + "");
                    }
                    map.put("percent", progress + "");
                    ((GetRequest) OkGo.get(Baseurl.daka + "").params(map)).headers("Authori-zation", "Bearer "
                            + SharedPreferenceUtil.getStringData("token")).execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            String body = response.body();

                        }
                    });
                }
                if (progress == 50) {

                    if (UtilBox.CheckDoubleClicksw.isFastDoubleClick()) return;

                    Map<String, String> map = new HashMap<>();
                    map.put("course_id", SharedPreferenceUtil.getStringData("kechengid") + "");
                    if (SharedPreferenceUtil.getStringData("type").equals("1")) {
                        map.put("learn_length", miaotype + "");
                    } else {
                        map.put("learn_length", miaotype2 + "");
                    }
                    map.put("percent", progress + "");
                    ((GetRequest) OkGo.get(Baseurl.daka + "").params(map)).headers("Authori-zation", "Bearer "
                            + SharedPreferenceUtil.getStringData("token")).execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            String body = response.body();
                            Log.i("eeee", body);

                        }
                    });
                }
                if (progress == 60) {

                    if (UtilBox.CheckDoubleClicksw.isFastDoubleClick()) return;

                    Map<String, String> map = new HashMap<>();
                    map.put("course_id", SharedPreferenceUtil.getStringData("kechengid") + "");
                    if (SharedPreferenceUtil.getStringData("type").equals("1")) {
                        map.put("learn_length", miaotype + "");
                    } else {
                        map.put("learn_length", miaotype2 + "");
                    }
                    map.put("percent", progress + "");
                    ((GetRequest) OkGo.get(Baseurl.daka + "").params(map)).headers("Authori-zation", "Bearer "
                            + SharedPreferenceUtil.getStringData("token")).execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            String body = response.body();
                            Log.i("eeee", body);

                        }
                    });
                }
                if (progress == 75) {

                    if (UtilBox.CheckDoubleClicksw.isFastDoubleClick()) return;

                    Map<String, String> map = new HashMap<>();
                    map.put("course_id", SharedPreferenceUtil.getStringData("kechengid") + "");
                    if (SharedPreferenceUtil.getStringData("type").equals("1")) {
                        map.put("learn_length", miaotype + "");
                    } else {
                        map.put("learn_length", miaotype2 + "");
                    }
                    map.put("percent", progress + "");
                    ((GetRequest) OkGo.get(Baseurl.daka + "").params(map)).headers("Authori-zation", "Bearer "
                            + SharedPreferenceUtil.getStringData("token")).execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            String body = response.body();

                        }
                    });
                }
                if (progress == 85) {

                    if (UtilBox.CheckDoubleClicksw.isFastDoubleClick()) return;

                    Map<String, String> map = new HashMap<>();
                    map.put("course_id", SharedPreferenceUtil.getStringData("kechengid") + "");
                    if (SharedPreferenceUtil.getStringData("type").equals("1")) {
                        map.put("learn_length", miaotype + "");
                    } else {
                        map.put("learn_length", miaotype2 + "");
                    }
                    map.put("percent", progress + "");
                    ((GetRequest) OkGo.get(Baseurl.daka + "").params(map)).headers("Authori-zation", "Bearer "
                            + SharedPreferenceUtil.getStringData("token")).execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            String body = response.body();

                        }
                    });
                }

                // Above 95 percent is reported once more through the same guard.
                if (progress > 95) {

                    if (UtilBox.CheckDoubleClicksw.isFastDoubleClick()) return;

                    Map<String, String> map = new HashMap<>();
                    map.put("course_id", SharedPreferenceUtil.getStringData("kechengid") + "");
                    if (SharedPreferenceUtil.getStringData("type").equals("1")) {
                        map.put("learn_length", miaotype + "");
                    } else {
                        map.put("learn_length", miaotype2 + "");
                    }
                    map.put("percent", progress + "");
                    ((GetRequest) OkGo.get(Baseurl.daka + "").params(map)).headers("Authori-zation", "Bearer "
                            + SharedPreferenceUtil.getStringData("token")).execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            String body = response.body();

                        }
                    });
                }
            }
        }).build(detailView);

        // Unlike detailPlayer, this opens fullscreen before rotating, and it hides only the status
        // bar.
        detailView.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //直接横屏
                detailView.startWindowFullscreen(ClassTypeDesGuiActivity.this, false, true);
                orientationUtils.resolveByClick();
            }
        });
        detailView.startPlayLogic();
    }

    /**
     * Returns to portrait first. If a player was in fullscreen, backFromWindowFull leaves it and
     * the back press ends there. Otherwise the activity closes.
     */
    @Override
    public void onBackPressed() {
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
        // Releasing the player on back key-up stops playback before the activity finishes, unless
        // onBackPressed only leaves fullscreen.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP
                && detailPlayer.getFullWindowPlayer() == null && detailView.getFullWindowPlayer() == null) {

            // Releases whichever player "type" selects, including its fullscreen copy when
            // getCurPlay returns it.
            if (SharedPreferenceUtil.getStringData("type").equals("1")) {
                getCurPlay2().release();
            } else {
                getCurPlay().release();
            }
            if (orientationUtils != null)
                orientationUtils.releaseListener();
        }
        return super.onKeyUp(keyCode, event);

    }

    /**
     * Only hands off to the superclass, so playback is not paused here.
     */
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

        // onDestroy shares the CheckDoubleClick1 gate with the homework button. If that button was
        // tapped just before closing, the final reports are skipped. The player and the
        // orientation listener are still released before that return.
        if (UtilBox.CheckDoubleClick1.isFastDoubleClick()) {
            if (SharedPreferenceUtil.getStringData("type").equals("1")) {
                getCurPlay2().release();
            } else {
                getCurPlay().release();
            }
            if (orientationUtils != null) orientationUtils.releaseListener();
            return;
        }

        // Sends the final progress for itemid with the last percentage from either player. It then
        // sends the period from timeMillis to now. Pausing and releasing the active player follow,
        // along with the orientation listener.
        Map<String, String> map = new HashMap<>();
        map.put("course_id", itemid + "");
        if (SharedPreferenceUtil.getStringData("type").equals("1")) {
            map.put("learn_length", miaotype + "");
        } else {
            map.put("learn_length", miaotype2 + "");
        }
        map.put("percent", progressgro + "");
        ((GetRequest) OkGo.get(Baseurl.daka + "").params(map)).headers("Authori-zation", "Bearer "
                + SharedPreferenceUtil.getStringData("token")).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String body = response.body();

            }
        });


        Map<String, String> map2 = new HashMap<>();
        map2.put("course_id", itemid + "");
        map2.put("start_time", timeMillis + "");
        String s = System.currentTimeMillis() + "";
        map2.put("end_time", s.substring(0, s.length() - 3));
        ((PostRequest) OkGo.post(Baseurl.learnReload + "").params(map2)).headers("Authori-zation", "Bearer "
                + SharedPreferenceUtil.getStringData("token")).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String body = response.body();

            }
        });
        // Pauses before releasing the same player, using the same "type" test.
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
        if (orientationUtils != null) orientationUtils.releaseListener();


    }

    /**
     * After a rotation, the player that "type" selects switches into or out of fullscreen, but
     * only once a lesson has prepared and isPause is false.
     */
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

    /**
     * 隐藏标题并设置返回键
     */
    private void resolveNormalVideoUI() {

        // Hides detailPlayer's title. Its back button closes the whole screen instead of only
        // leaving fullscreen.
        detailPlayer.getTitleTextView().setVisibility(View.GONE);
        detailPlayer.getBackButton().setVisibility(View.VISIBLE);
        detailPlayer.getBackButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void resolveNormalVideoUI2() {

        // Same setup for detailView: the title is hidden and back finishes the activity.
        detailView.getTitleTextView().setVisibility(View.GONE);
        detailView.getBackButton().setVisibility(View.VISIBLE);
        detailView.getBackButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * 获取当前播放器，主要针对全屏切换后player的变化
     *
     * @return 当前播放player
     */
    private GSYVideoPlayer getCurPlay() {
        if (detailPlayer.getFullWindowPlayer() != null) {
            return detailPlayer.getFullWindowPlayer();
        }
        return detailPlayer;
    }

    /**
     * Returns detailView's fullscreen copy while one exists, otherwise detailView itself, so pause
     * and release reach the visible player.
     */
    private GSYVideoPlayer getCurPlay2() {
        if (detailView.getFullWindowPlayer() != null) {
            return detailView.getFullWindowPlayer();
        }
        return detailView;
    }

    /**
     * Clears the filtered list, then requests the lessons for the four intent extras. The reply
     * keeps only released lessons and marks one as selected, setting itemid. It loads that
     * lesson's details through inviDate2, then requests the price. initContent runs immediately
     * after the request is queued, so the tabs are rebuilt on each call without waiting for the
     * reply.
     */
    public void inviDate() {
        lookBeansd.clear();
        Map<String, String> map1 = new HashMap<>();
        map1.put("cate_id", getIntent().getStringExtra("cate_id") + "");
        map1.put("column_id", getIntent().getStringExtra("column_id") + "");
        map1.put("course_cate_id", getIntent().getStringExtra("course_cate_id") + "");
        map1.put("year", getIntent().getStringExtra("year") + "");
        ((GetRequest) ((GetRequest) OkGo.get(Baseurl.jidilistdes + "").params(map1)).headers("Authori-zation", "Bearer "
                + SharedPreferenceUtil.getStringData("token"))).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String body = response.body();
                clpi11 = new Gson().fromJson(body, CurricBean.class);
                if (clpi11.getStatus() == 200) {

                    List<CurricBean.DataBeanX.DataBean> beans = clpi11.getData().getData();
                    String s = System.currentTimeMillis() + "";
                    // Current time in whole seconds, to compare with each lesson's timing.
                    String substring = s.substring(0, s.length() - 3);

                    // 只保留已到发布时间的课程
                    for (int i = 0; i < clpi11.getData().getData().size(); i++) {
                        // A lesson with timing 1000 is kept when the current second is 2000.
                        // Timing equal to the current second is dropped.
                        if (clpi11.getData().getData().get(i).getTiming() < (Long.parseLong(substring))) {

                            lookBeansd.add(clpi11.getData().getData().get(i));

                        }

                    }


                    for (int i = 0; i < lookBeansd.size(); i++) {
                        // A po of "0" means no lesson was chosen in advance. Category 8 then
                        // selects the last released lesson, and any other category selects the
                        // first.
                        if (getIntent().getStringExtra("po").equals("0")) {
                            if (getIntent().getStringExtra("cate_id").equals("8")) {
                                if (i == lookBeansd.size() - 1) {
                                    lookBeansd.get(i).setType("1");
                                    itemid = lookBeansd.get(i).getId() + "";

                                } else {
                                    lookBeansd.get(i).setType("0");

                                }
                            } else {
                                if (i == 0) {
                                    lookBeansd.get(i).setType("1");
                                    itemid = lookBeansd.get(i).getId() + "";

                                } else {
                                    lookBeansd.get(i).setType("0");

                                }
                            }

                        } else {
                            // The id is read from the same filtered list that the index walks.
                            if (getIntent().getStringExtra("po").equals(lookBeansd.get(i).getId() + "")) {
                                lookBeansd.get(i).setType("1");
                                itemid = lookBeansd.get(i).getId() + "";
                            } else {
                                lookBeansd.get(i).setType("0");
                            }
                        }
                    }


                    // Checks the unfiltered server list. If no lesson is released yet, itemid
                    // keeps its earlier value and inviDate2 runs for it.
                    if (clpi11.getData().getData().size() > 0) {
                        inviDate2(itemid + "");

                    }


                } else {
                    MyTools.showToast(getBaseContext(), clpi11.getMsg() + "");
                }
                Map<String, String> map = new HashMap<>();
                // If no course was selected, the price lookup falls back to the first course in
                // the server list. If that list is empty, no course_id is sent.
                if (itemid != null) {
                    map.put("course_id", itemid + "");
                } else {
                    if (clpi11.getData() != null && clpi11.getData().getData().size() > 0) {
                        map.put("course_id", clpi11.getData().getData().get(0).getId() + "");
                    }
                }
                ((GetRequest) OkGo.get(Baseurl.price + "").params(map)).headers("Authori-zation", "Bearer "
                        + SharedPreferenceUtil.getStringData("token")).execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();

                        PerfeBean mineBean = new Gson().fromJson(body, PerfeBean.class);

                        if (mineBean.getStatus() == 200) {

                            // Only a 200 reply changes the price label, shown after a yuan sign.
                            persices.setText("¥" + mineBean.getData().getPrice());
                        }
                    }
                });

            }
        });
        initContent();
    }

    /**
     * Loads one course's details from the detail URL with the id appended. A null reply or data
     * leaves the screen unchanged. Otherwise it updates the material button, both cover images,
     * the favourite state, the title and the sales count. It is the only place where shoucang is
     * set from the server.
     */
    public void inviDate2(String id) {
        HashMap<String, String> map = new HashMap<>();
        ((GetRequest) ((GetRequest) OkGo.get(Baseurl.calssded + "/" + id).params(map)).headers("Authori-zation", "Bearer "
                + SharedPreferenceUtil.getStringData("token"))).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String body = response.body();
                clpi = new Gson().fromJson(body, CurrDesBean.class);
                if (clpi == null || clpi.getData() == null) {
                    return;
                }
                // The material library button shows only when the course has courseware.
                if (clpi.getData().getCourseware_list().size() == 0) {
                    sucaiku.setVisibility(View.GONE);
                } else {

                    sucaiku.setVisibility(View.VISIBLE);
                }
                detailPlayer.loadCoverImage(clpi.getData().getImage() + "", 0);
                detailView.loadCoverImage(clpi.getData().getImage() + "", 0);
                // is_collect 0 shows the empty heart and sets shoucang to 0. Any other value shows
                // the red heart and sets it to 1.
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

                size.setText(clpi.getData().getSales() + "");
            }
        });
    }


    /**
     * Receives a rate and stores it under "beisu" for detailPlayer's side.
     */
    @Override
    public void one(float approachTest) {
        oneitem = approachTest;
        SharedPreferenceUtil.SaveData("beisu", oneitem);

    }

    /**
     * Same as one for detailView's side, through twoitem.
     */
    @Override
    public void two(float approachTest) {
        twoitem = approachTest;
        SharedPreferenceUtil.SaveData("beisu", twoitem);


    }


    /**
     * Converts milliseconds to whole seconds as text. Integer division truncates before Math.round
     * sees the value, so 65432 gives "65" and 999 gives "0".
     */
    public static String timeParse(int duration) {
        String time = "";
        int second = Math.round((long) (duration / 1000));
        time += second;
        return time;
    }

    /**
     * Records which URL was tapped and copies the list into strings. It then posts message 1 so
     * uiHandler opens the viewer on the main thread. A URL missing from the list gives position
     * -1.
     */
    @Override
    public void sdad(String i, List<String> latest) {
        position = latest.indexOf(i);
        strings.clear();
        strings.addAll(latest);
        Message message = new Message();
        message.what = 1;
        uiHandler.sendMessage(message);
    }

    /**
     * Saves a viewer image to DCIM in a folder of this app's own. The name is the current
     * millisecond clock plus the URL's last dot-separated part: "a/b/pic.jpg" saved at 1700
     * becomes "1700.jpg". A missing storage permission triggers a request and returns. If the
     * folder cannot be made, nothing is saved and nothing is shown.
     */
    protected void saveImageFile(String imageUri) {
        String[] split = imageUri.split("\\.");
        String format = split[split.length - 1];
        String fileName = String.format("%s.%s", String.valueOf(System.currentTimeMillis()), format);
        if (!checkWriteStoragePermission()) {
            return;
        }

        boolean isSuccess = true;
        // Below Android 10 the copy is written here. From Android 10 on, the folder is still
        // created, but scanFile writes through MediaStore.
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM) + File.separator + "com.demo");
        if (!dir.exists()) {
            isSuccess = dir.mkdirs();
        }
        if (isSuccess) {
            // The file comes from the viewer's own cache of that image url; below Android 10 it is
            // first copied into the folder above. It is then registered with the gallery.
            File oriFile = transfer.getImageFile(imageUri);
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                File target = new File(dir, fileName);
                try {
                    UtilBox.copyFile(oriFile, target);
                } catch (IOException e) {
                    e.printStackTrace();
                    MyTools.showToast(getBaseContext(), "图片保存失败");
                    return;
                }
                oriFile = target;
            }
            scanFile(oriFile);
        }
    }

    /**
     * 文件添加到相册，不同版本设置方式不一样
     */
    public void scanFile(File file) {
        // Computed up front, but only the scanner branch for older versions uses it.
        String mimeType = getMimeType(file);
        // From Android 10 on, the image is copied into MediaStore under DCIM, always labelled
        // image/png. Older versions scan the copy that saveImageFile made.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            String fileName = file.getName();
            //设置保存参数到ContentValues中
            ContentValues contentValues = new ContentValues();
            contentValues.put(MediaStore.Images.Media.DISPLAY_NAME, fileName);
            contentValues.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
            contentValues.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_DCIM);
            ContentResolver contentResolver = getContentResolver();
            // A null row from insert means the gallery entry was not created, and the failure
            // toast is shown.
            Uri uri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
            if (uri != null) {
                try {
                    try (OutputStream fos = contentResolver.openOutputStream(uri);
                         FileInputStream fileInputStream = new FileInputStream(file)) {
                        // Both streams close when this block ends, before the success toast and
                        // the viewer closing.
                        FileUtils.copy(fileInputStream, fos);
                    }
                    MyTools.showToast(getBaseContext(), "图片保存成功");
                    transfer.dismiss();
                } catch (IOException e) {
                    e.printStackTrace();
                    // On a copy failure the inserted row is deleted, so no empty image stays in
                    // the gallery.
                    contentResolver.delete(uri, null, null);
                    MyTools.showToast(getBaseContext(), "图片保存失败");
                }
            } else {
                MyTools.showToast(getBaseContext(), "图片保存失败");

            }

        } else {
            // The MIME type is guessed from the file name. An unknown extension gives null, and
            // the scanner has to infer the type itself.
            // The scanner calls back on its own thread, so the toast and the dismiss run on the
            // main thread.
            MediaScannerConnection.scanFile(getBaseContext(), new String[]{file.getPath()}, new String[]{mimeType}, (path, uri) -> runOnUiThread(() -> {
                MyTools.showToast(getBaseContext(), "图片保存成功");
                transfer.dismiss();
            }));
        }




    }

    /**
     * Looks the file name up in the platform's file-name map. "1700.jpg" gives "image/jpeg", and
     * an unknown extension gives null.
     */
    public static String getMimeType(File file) {
        FileNameMap fileNameMap = URLConnection.getFileNameMap();
        String contentTypeFor = fileNameMap.getContentTypeFor(file.getName());
        return contentTypeFor;
    }

    /**
     * Returns true when the write permission is held. Otherwise it starts a request with code
     * WRITE_EXTERNAL_STORAGE and returns false, so the caller stops and the save has to be started
     * again.
     */
    private boolean checkWriteStoragePermission() {
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    WRITE_EXTERNAL_STORAGE);
            return false;
        } else {
            return true;
        }
    }
}

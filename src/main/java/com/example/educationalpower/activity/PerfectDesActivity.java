/*
 * Drives a course detail screen in which a list request picks the course to show and a detail
 * request fills in the title, sales, cover, collect state and courseware entry. Tapping a course
 * in the first tab starts one of two video players, chosen by the stored "type" preference. While
 * a clip plays, progress callbacks count ticks and send learning reports at fixed percentages;
 * switching course or destroying the screen also sends a session window in epoch seconds. Purchase
 * state decides which bottom bar shows, and dialogs handle gifts, sharing and the collect toggle.
 * Image taps from the second and third tabs open a viewer whose long press saves the picture to
 * the gallery, and much of the shared state lives in SharedPreferenceUtil keys such as kechengid,
 * kechengid1, type and token.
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

public class PerfectDesActivity extends FragmentActivity implements Onclik, Folatone, Folattwo, Huiimgage {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_right_icon)
    ImageView ivRightIcon;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.toolar_batd)
    LinearLayout toolarBatd;
    @BindView(R.id.detail_view)
    SampleCoverVideo detailView;
    @BindView(R.id.xTablayout)
    XTabLayout tlTabs;
    @BindView(R.id.view_page)
    ViewPager vpContent;
    @BindView(R.id.left_text)
    TextView leftText;
    @BindView(R.id.iv_right_icon2)
    ImageView ivRightIcon2;
    @BindView(R.id.tv_count_down)
    TextView tvCountDown;
    @BindView(R.id.yuanzeguan)
    ImageView yuanzeguan;
    @BindView(R.id.bofang_icon)
    ImageView bofangIcon;
    @BindView(R.id.tool)
    LinearLayout tool;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.size)
    TextView size;
    @BindView(R.id.yishoucang)
    TextView yishoucang;
    @BindView(R.id.mine_class)
    LinearLayout mine_class;
    @BindView(R.id.shijian)
    TextView shijian;
    @BindView(R.id.shijian2)
    TextView shijian2;
    @BindView(R.id.percent_btn)
    TextView percentBtn;
    @BindView(R.id.lin22)
    LinearLayout lin22;
    @BindView(R.id.percet_lin2)
    LinearLayout percetLin2;
    @BindView(R.id.persices)
    TextView persices;
    @BindView(R.id.lin11)
    LinearLayout lin11;
    @BindView(R.id.percet_lin)
    LinearLayout percetLin;
    @BindView(R.id.learning_method)
    LinearLayout learningMethod;
    @BindView(R.id.questions)
    LinearLayout questions;
    @BindView(R.id.entrance)
    LinearLayout entrance;
    @BindView(R.id.gift)
    LinearLayout gift;
    @BindView(R.id.shoucang_lin)
    LinearLayout shoucangLin;
    @BindView(R.id.share)
    LinearLayout share;
    @BindView(R.id.shoucangone)
    ImageView shoucangone;
    /**
     * Collect flag, where 0 means not collected and 1 means collected. inviDate2 sets it from the
     * detail response, the collect button flips it before sending its request, and inviDe or
     * inviDe2 restore the old value when the server answer is not status 200 or the request fails.
     */
    public int shoucang = 0;
    /**
     * Built in initContent in step with titles, so entry i of titles labels fragment i in the
     * pager.
     */
    private List<Fragment> fragments;
    private List<String> titles;
    private MineBean mineBean;
    /**
     * Kept as a field so the pager listener in initTab can ask this fragment to reload when its
     * page is selected.
     */
    private Classpointsfragment shopfragment2;
    private Classwabfragment shopfragment3;
    private GSYVideoOptionBuilder gsyVideoOption;
    /**
     * Becomes true the first time either player reports onPrepared. onConfigurationChanged
     * forwards rotations to a player only after that.
     */
    private boolean isPlay;
    private boolean isPause;
    /**
     * A single orientation helper bound to whichever player was started last. init and init2
     * release the previous helper's listener before creating a new one, so two helpers never
     * listen at the same time.
     */
    private OrientationUtils orientationUtils;
    /**
     * Id of the course currently shown. It is set from the list response in inviDate and from
     * kechengid when currion switches course. Collect, share, the homework and institution screens
     * and the final reports all read it; while it is still null, string concatenation sends the
     * text "null".
     */
    private String itemid;
    private CurricBean curricBean;
    public int position;
    private CurrDesBean currDesBean;
    private MeBean meBean;
    /**
     * Start of the current learning session, as a string of whole epoch seconds. It is set in
     * onCreate and reset by currion after each session report, and it is sent as start_time to
     * learnReload.
     */
    private String timeMillis;
    /**
     * Counts progress callbacks since currion last reset it to 0. It counts callbacks, not
     * seconds, and both players add to it.
     */
    public int jishiint;
    /**
     * String copy of jishiint written by the type "1" player and sent as learn_length when the
     * stored type is "1". It stays null, and is sent as "null", until the first callback.
     */
    private String miaotype;
    /**
     * String copy of jishiint written by the other player and sent as learn_length for any stored
     * type other than "1".
     */
    private String miaotype2;
    @BindView(R.id.detail_player)
    AudioSampleVideo detailPlayer;
    private float oneitem;
    /**
     * Starts at 1, so onCreate stores a 1x rate under "beisu" before any clip is played.
     */
    private float twoitem = 1;
    /**
     * Rate that currion writes back under "beisu" each time a clip is chosen; it is never
     * reassigned here, so that rate is always 1.
     */
    private float moren = 1;
    /**
     * Playback position read right after a clip is started in currion for the bofang 0 case.
     */
    private int time;
    private int timeq;
    private long firstTime = 0L;
    private String imsge;
    /**
     * Gift catalogue shared with the gift dialog's adapter. Each entry's type is "1" for the one
     * selected gift and "0" for the rest; invigit fills the list and resets every type to "0".
     */
    public List<GitBean.DataBeanX.DataBean> lookBeans = new ArrayList<>();
    /**
     * Gift dialog kept as a field so that gavainvigit can dismiss it after a successful gift. The
     * share dialog uses its own local dialog instead.
     */
    private Dialog mCameraDialog;
    /**
     * Scratch flag for the send button: it ends at 1 if any gift in lookBeans is marked "1",
     * otherwise 0.
     */
    private int strint;
    /**
     * Last progress percent reported by either player. The homework button and onDestroy send it
     * as percent.
     */
    private int progressgro;
    @BindView(R.id.up)
    ImageView up;
    @BindView(R.id.down)
    ImageView down;
    /**
     * Image viewer created by uiHandler on each image tap. saveImageFile and scanFile use it to
     * reach the loaded file and to close the viewer, so they only work after an image has been
     * opened.
     */
    private Transferee transfer;
    /**
     * Current rate for resolveTypeUI's cycle on detailPlayer.
     */
    private float speed = 1.0f;
    /**
     * Current rate for resolveTypeUI2's cycle on detailView.
     */
    private float speed2 = 1.0f;
    private ImageView imageView;
    private String image;
    @BindView(R.id.sucaiku)
    LinearLayout sucaiku;
    @BindView(R.id.zuoye)
    LinearLayout zuoye;
    @BindView(R.id.punch)
    LinearLayout punch;

    /**
     * Binds the views, registers this screen as the speed callback of both players, and wires
     * every button. It then starts the requests for the course list, the user profile and the gift
     * list. The intent must carry cate_id, and the list response needs po, because equals is
     * called on them and a missing extra would throw. column_id is needed in the same way for
     * category 1 once the purchase check answers.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.class_perfect_des_view);
        ButterKnife.bind(this);
        // Resets the shared rate to 1x, since the player views read "beisu" through their own
        // callbacks.
        SharedPreferenceUtil.SaveData("beisu",twoitem );
        tvTitle.setText("");
        toolbar.setNavigationIcon(R.mipmap.fanhui);
        detailPlayer.setFolatone(this);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // System time in milliseconds as text; dropping its last three digits gives whole seconds.
        // For example "1234567890123" becomes "1234567890".
        timeMillis = System.currentTimeMillis() + "";
        timeMillis = timeMillis.substring(0, timeMillis.length() - 3);

        // Clears any class id left in preferences by an earlier screen.
        SharedPreferenceUtil.SaveData("classid", "");
        detailView.setFolattwo(this);
        // Leaves orientation to the system; the OrientationUtils helpers created per clip take
        // care of rotating into fullscreen.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        testCall();
        mine_class.setVisibility(View.GONE);
        mine_class.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Map<String, String> map = new HashMap();
                // The join check and the navigation below run on their own: startActivity does not
                // wait for this response, and the parsed result does not change where the user is
                // sent.
                OkGo.<String>post(Baseurl.is_join)
                        .params(map)
                        .headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData("token"))
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                String string = response.body();
                                Gson gson = new Gson();
                                IsJsonBean isJsonBean = gson.fromJson(string, IsJsonBean.class);
                            }
                        });
                startActivity(new Intent(getBaseContext(), MechanismiListActivity.class)
                        .putExtra("course_id", "" + itemid)
                        .putExtra("cate_id", "" + getIntent().getStringExtra("cate_id"))
                        .putExtra("course_cate_id", "" + getIntent().getStringExtra("course_cate_id")));
            }
        });
        // Categories 4, 6 and 7 skip the purchase check and keep the share icon. Only 7 shows the
        // punch button, and since the inner test looks for 10 or 11, homework ends hidden for
        // these three. Every other category runs isperfect and hides the share icon.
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
            // Runs asynchronously; its answer can later switch the bottom bars and, for category 1
            // with column 5, make homework, the learning method and the entrance icon visible
            // again.
            isperfect();
            ivRightIcon2.setVisibility(View.GONE);
            // The check below also covers category 5, so in this branch homework is visible for
            // categories 5, 10 and 11.
            if (getIntent().getStringExtra("cate_id").equals("5")) {
                zuoye.setVisibility(View.VISIBLE);
            } else {
                zuoye.setVisibility(View.GONE);
            }

            if (getIntent().getStringExtra("cate_id").equals("11") || getIntent().getStringExtra("cate_id").equals("10") || getIntent().getStringExtra("cate_id").equals("5")) {
                zuoye.setVisibility(View.VISIBLE);
            } else {
                zuoye.setVisibility(View.GONE);
            }
        }

//课程学习方法
        learningMethod.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // currDesBean is filled asynchronously by inviDate2, so a tap before that response
                // arrives does nothing.
                if (currDesBean == null || currDesBean.getData() == null) {
                    return;
                }
                if (currDesBean.getData().getMethod() != null) {
                    // The method text is handed over as the image extra; when it is null an empty
                    // string is passed instead of "null".
                    startActivity(new Intent(getBaseContext(), DiffiuImageActivity.class)
                            .putExtra("image", "" + currDesBean.getData().getMethod()));

                } else {
                    startActivity(new Intent(getBaseContext(), DiffiuImageActivity.class)
                            .putExtra("image", ""));
                }
            }
        });
        percentBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Ignores a repeat tap reported by the double-click guard, so that goumai does not
                // start two purchase checks.
                if (UtilBox.CheckDoubleClick.isFastDoubleClick()) {
                    return;
                }
                goumai();
            }
        });
        // Starts the course list request and builds the three tabs at once; the tabs exist before
        // the list response arrives.
        inviDate();
        ImmersionBar.with(this)
                .statusBarColor(R.color.shenbalack)
                .statusBarDarkFont(false)
                .statusBarDarkFont(false, 0.2f).init();//是否深色字体
        // Pans the window instead of resizing it when the soft keyboard opens, so the player does
        // not shrink.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        ivRightIcon2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ShowDiolog2();
            }
        });
//课程咨询
        questions.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Pauses the player that matches the stored type before leaving. getCurPlay2 and
                // getCurPlay return the fullscreen copy when one is shown, so the copy on screen
                // is the one paused; the other buttons below follow the same pattern.
                if (SharedPreferenceUtil.getStringData("type").equals("1")) {
                    getCurPlay2().onVideoPause();
                } else {
                    getCurPlay().onVideoPause();
                }
                startActivity(new Intent(getBaseContext(), QuestionsActivity.class));
            }
        });
//打赏
        gift.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The gift list arrives asynchronously from invigit, so the dialog opens only once
                // it holds at least one gift.
                if (lookBeans.size() == 0) {
                    return;
                }
                ShowDiolog();
            }
        });
//打卡
        punch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // mineBean comes from the async inviDae, so a tap before that response arrives,
                // or after a reply without data, does nothing.
                if (mineBean == null || mineBean.getData() == null) {
                    return;
                }
                if (SharedPreferenceUtil.getStringData("type").equals("1")) {
                    getCurPlay2().onVideoPause();
                } else {
                    getCurPlay().onVideoPause();
                }
                // Staff id 3 opens the punch list, and every other id opens the other list.
                if (mineBean.getData().getStaff_id() == 3) {
                    startActivity(new Intent(getBaseContext(), PunchListActivity.class));
                } else {
                    startActivity(new Intent(getBaseContext(), PunchDongListActivity.class));
                }

            }
        });
        sucaiku.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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
            public void onClick(View view) {
                ShowDiolog2();
            }
        });
        zuoye.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the same guard as onDestroy. A tap here trips it, which makes onDestroy
                // skip its final reports when the screen is closed soon after.
                if (UtilBox.CheckDoubleClick1.isFastDoubleClick()) {
                    return;
                }
                // Reports learning before leaving: course from kechengid, learn_length from the
                // counter that matches the stored type, and percent from the last progress
                // callback. The response body is read and then dropped.
                Map<String, String> map = new HashMap();
                map.put("course_id", "" + SharedPreferenceUtil.getStringData("kechengid"));
                if (SharedPreferenceUtil.getStringData("type").equals("1")) {
                    map.put("learn_length", "" + miaotype);
                } else {
                    map.put("learn_length", "" + miaotype2);
                }
                map.put("percent", "" + progressgro);
                OkGo.<String>get(Baseurl.daka)
                        .params(map)
                        .headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData("token"))
                        .execute(new StringCallback() {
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
                // Opens the task list for itemid, which is "null" when no course has been resolved
                // yet.
                startActivity(new Intent(getBaseContext(), MytaskActivity.class)
                        .putExtra("course_id", "" + itemid)
                        .putExtra("cate_id", "" + getIntent().getStringExtra("cate_id"))
                        .putExtra("course_cate_id", "" + getIntent().getStringExtra("course_cate_id")));
            }
        });
        shoucangLin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The flag is flipped before the request is sent. The icon and label change only
                // when the server answers with status 200; after a failure the flag flips back.
                if (shoucang == 0) {
                    shoucang = 1;
                    inviDe2();
                } else {
                    shoucang = 0;
                    inviDe();
                }
            }
        });
        // Loads the profile into mineBean, which the punch button and the gift dialog read.
        inviDae();
        // Fills lookBeans once; invigit appends, so a second call would add the gifts again.
        invigit();
        // Sets up the back buttons of both players before any clip is chosen; init and init2
        // repeat this each time they start a clip.
        resolveNormalVideoUI2();
        resolveNormalVideoUI();
    }

    //权益官
    private void invi() {
        Map<String, String> map = new HashMap();
        map.put("course_id", "");
        OkGo.<String>get(Baseurl.entrance)
                .params(map)
                .headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData("token"))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String string = response.body();
                        Gson gson = new Gson();
                        EntraBean entraBean = gson.fromJson(string, EntraBean.class);
                        yuanzeguan.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (SharedPreferenceUtil.getStringData("type").equals("1")) {
                                    getCurPlay2().onVideoPause();
                                } else {
                                    getCurPlay().onVideoPause();
                                }
                                // entraBean is read at tap time, so its cate_id and course_cate_id
                                // come from the response that attached this listener.
                                startActivity(new Intent(getBaseContext(), ClassTypeDesGuiActivity.class).putExtra("column_id", "0").putExtra("cate_id", "" + entraBean.getData().getCate_id()).putExtra("po", "0").putExtra("course_cate_id", "" + entraBean.getData().getCourse_cate_id()));

                            }
                        });
                    }
                });
    }

    /**
     * Asks whether the current column and year are bought. Only a status 200 reply with is_reserve
     * 0 changes the bars: unbought shows the buy button and the price bar, and bought shows the
     * learning bar. Category 1 also gets its column 5 extras through invi.
     */
    public void isperfect() {
        Map<String, String> map = new HashMap();
        map.put("cate_id", "" + getIntent().getStringExtra("cate_id"));
        map.put("column_id", "" + getIntent().getStringExtra("column_id"));
        map.put("year", "" + getIntent().getStringExtra("year"));
        OkGo.<String>get(Baseurl.shifougoumai)
                .params(map)
                .headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData("token"))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String string = response.body();
                        Gson gson = new Gson();
                        IsBuyBean isBuyBean = gson.fromJson(string, IsBuyBean.class);
                        // Hides the buy button before the status is checked, so a non-200 reply,
                        // or any is_reserve other than 0, leaves both bars as the layout set them
                        // and the buy button hidden.
                        percentBtn.setVisibility(View.GONE);
                        if (isBuyBean.getStatus() == 200) {
                            if (isBuyBean.getData().getIs_reserve() == 0){
                                if (isBuyBean.getData().getIs_buy() == 0) {
                                    yuanzeguan.setVisibility(View.GONE);
                                    percentBtn.setVisibility(View.VISIBLE);
                                    percetLin2.setVisibility(View.VISIBLE);
                                    percetLin.setVisibility(View.GONE);
                                } else {
                                    // Only category 1 decides the entrance icon. Column 5 shows it
                                    // together with homework and the learning method and fetches
                                    // its target through invi, while other columns hide it.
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
                    }
                });
    }

    //礼物
    private void ShowDiolog() {
        mCameraDialog = new Dialog(this, R.style.my_dialog);
        LinearLayout root = (LinearLayout) LayoutInflater.from(this).inflate(
                R.layout.diolog_comment_view, null);
        RecyclerView rvContent = root.findViewById(R.id.recy_item);
        TextView zengsong = root.findViewById(R.id.zengsong);
        TextView chongzhi = root.findViewById(R.id.chongzhi_lin);
        TextView jine2 = root.findViewById(R.id.jine);
        // Recharge opens on top of the sheet; the sheet stays open, and the balance shown is not
        // refreshed on return.
        chongzhi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(PerfectDesActivity.this, RechargeActicity.class));
            }
        });
        // Shows the gold balance from mineBean. Until the profile request has returned its data
        // the balance stays blank.
        if (mineBean != null && mineBean.getData() != null) {
            jine2.setText("" + mineBean.getData().getGold());
        }
        mCameraDialog.setContentView(root);
        mCameraDialog.setCanceledOnTouchOutside(true);
        Window dialogWindow = mCameraDialog.getWindow();
        // Anchors the sheet to the bottom, full width and as tall as its content.
        dialogWindow.setGravity(Gravity.BOTTOM);
        // 获取窗口属性
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        root.measure(0, 0);
        lp.alpha = 0.9f; // 透明度
        WindowManager.LayoutParams p = dialogWindow.getAttributes();  //获取对话框当前的参数值
        p.width = WindowManager.LayoutParams.MATCH_PARENT;
        p.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(p);
        final GitAdpater seayAdpater = new GitAdpater(getBaseContext(), R.layout.git_view,
                lookBeans);
        // Four gifts per row, scrolling vertically.
        GridLayoutManager manager = new GridLayoutManager(getBaseContext(), 4);
        manager.setOrientation(GridLayoutManager.VERTICAL);
        rvContent.setLayoutManager(manager);
        rvContent.setAdapter(seayAdpater);
        seayAdpater.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Single selection: every gift is reset to "0" first, and the tapped one is then
                // set to "1".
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
                for (int i = 0; i < lookBeans.size(); i++) {
                    if (lookBeans.get(i).getType().equals("1")) {
                        strint = 1;
                    }
                }
                // With no gift selected, a toast asks the user to pick one and nothing is sent.
                if (strint == 0) {
                    MyTools.showToast(getBaseContext(), "请选择您要赠送的礼物");
                } else {
                    gavainvigit();
                }
            }
        });
    }

    //赠送礼物
    public void gavainvigit() {
        Map<String, String> map = new HashMap();
        map.put("course_id", "" + SharedPreferenceUtil.getStringData("kechengid"));
        for (int i = 0; i < lookBeans.size(); i++) {
            if (lookBeans.get(i).getType().equals("1")) {
                map.put("gift_id", "" + lookBeans.get(i).getId());
            }
        }
        OkGo.<String>post(Baseurl.gagift)
                .params(map)
                .headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData("token"))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String string = response.body();
                        Gson gson = new Gson();
                        GitBean gitBean = gson.fromJson(string, GitBean.class);
                        MyTools.showToast(PerfectDesActivity.this, gitBean.getMsg());
                        // Reloads the course list after any reply, success or not, which also
                        // rebuilds the tabs through initContent. The sheet closes only on status
                        // 200.
                        inviDate();
                        if (gitBean.getStatus() == 200) {
                            mCameraDialog.dismiss();
                        }
                    }
                });
    }

    //礼物列表
    public void invigit() {
        HashMap<String, String> map = new HashMap<>();
        OkGo.<String>get(Baseurl.gift)
                .params(map)
                .headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData("token"))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String string = response.body();
                        Gson gson = new Gson();
                        GitBean gitBean = gson.fromJson(string, GitBean.class);
                        lookBeans.addAll(gitBean.getData().getData());
                        for (int i = 0; i < lookBeans.size(); i++) {
                            lookBeans.get(i).setType("0");
                        }
                    }
                });
    }

    /**
     * Replaces mineBean with the profile from the response. Until that happens the punch button
     * does nothing and the gift dialog shows no balance.
     */
    public void inviDae() {
        HashMap<String, String> map = new HashMap<>();
        OkGo.<String>get(Baseurl.mine)
                .params(map)
                .headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData("token"))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String string = response.body();
                        Gson gson = new Gson();
                        mineBean = gson.fromJson(string, MineBean.class);
                    }
                });
    }

    /**
     * Steps detailPlayer through a fixed rate cycle and applies it: 1 → 1.5 → 2 → 0.5 → 0.25 → 1.
     * Starting from 2, for example, the next call gives 0.5. A rate outside this list is left
     * unchanged and simply reapplied.
     */
    private void resolveTypeUI() {

        if (speed == 1f) {
            speed = 1.5f;
        } else if (speed == 1.5f) {
            speed = 2;
        } else if (speed == 2) {
            speed = 0.5f;
        } else if (speed == 0.5f) {
            speed = 0.25f;
        } else if (speed == 0.25f) {
            speed = 1f;
        }
        detailPlayer.setSpeedPlaying(speed, true);
    }

    /**
     * Same rate cycle as resolveTypeUI, applied to detailView through speed2; the two players keep
     * separate rates.
     */
    private void resolveTypeUI2() {

        if (speed2 == 1f) {
            speed2 = 1.5f;
        } else if (speed2 == 1.5f) {
            speed2 = 2;
        } else if (speed2 == 2) {
            speed2 = 0.5f;
        } else if (speed2 == 0.5f) {
            speed2 = 0.25f;
        } else if (speed2 == 0.25f) {
            speed2 = 1f;
        }
        detailView.setSpeedPlaying(speed2, true);
    }

    //权限
    public void testCall() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE}, MY_PERMISSIONS_REQUEST_CALL_PHONE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case MY_PERMISSIONS_REQUEST_CALL_PHONE:
                // A cancelled request delivers fewer than two results and is skipped; a grant
                // triggers no action.
                if (grantResults.length > 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                    }
                }
                break;
            default:
                // Other codes, including the storage request from checkWriteStoragePermission, are
                // passed to the framework unchanged.
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Request code for the pair of permissions asked for in testCall.
     */
    private static final int MY_PERMISSIONS_REQUEST_CALL_PHONE = 1;

    /**
     * Shows the share sheet with cancel, chat share and timeline share. Both share buttons build a
     * web share for itemid with the course title and introduction from currDesBean, and a
     * thumbnail of the stored "image". They close the sheet without waiting for the share to
     * finish.
     */
    private void ShowDiolog2() {
        final Dialog mCameraDialog = new Dialog(this, R.style.Dialog);
        final LinearLayout root = (LinearLayout) LayoutInflater.from(this).inflate(
                R.layout.diolog_invite_view, null);
        LinearLayout quxiao = root.findViewById(R.id.quxiao_view);
        LinearLayout weixin = root.findViewById(R.id.weixin);
        LinearLayout pengyouquan = root.findViewById(R.id.pengyouquan);

        // 设置布局
        mCameraDialog.setContentView(root);
        Window dialogWindow = mCameraDialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        // 获取窗口属性
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        root.measure(0, 0);
        lp.alpha = 0.9f; // 透明度
        WindowManager.LayoutParams p = dialogWindow.getAttributes();  //获取对话框当前的参数值
        p.width = WindowManager.LayoutParams.MATCH_PARENT;
        p.height = WindowManager.LayoutParams.WRAP_CONTENT;
        mCameraDialog.setCanceledOnTouchOutside(true);
        dialogWindow.setAttributes(p);
        mCameraDialog.show();
        quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mCameraDialog.dismiss();
            }
        });
        HashMap<String, String> map = new HashMap<>();
        // Loads the profile into meBean without the authorization header used by the other
        // requests.
        OkGo.<String>get("" + Baseurl.me)
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String string = response.body();
                        Gson gson = new Gson();
                        meBean = gson.fromJson(string, MeBean.class);

                    }
                });

        weixin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Glide's submit().get() blocks until the picture is loaded, so the load and share
                // run on a new thread instead of the main thread.
                new Thread() {
                    public void run() {
                        try {
                            // Loads the picture at 120 by 120 pixels and copies it into a new
                            // bitmap of the same size for the share call.
                            Bitmap bitmap = Glide.with(PerfectDesActivity.this).asBitmap().load("" + SharedPreferenceUtil.getStringData("image")).submit(120, 120).get();
                            Bitmap createBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight());
                            // Any failure here, including currDesBean still being null before the
                            // detail response, is caught and printed, and nothing is shared. The
                            // last argument is "1" for this button and "2" for the timeline
                            // button.
                            WxShareUtils.shareWeb(PerfectDesActivity.this, "YOUR_WX_APP_ID", "http://course-share.example/h5/share/course?id=" + itemid, "" + currDesBean.getData().getTitle(), "" + currDesBean.getData().getIntroduce(), createBitmap, "1");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }.start();
                // Runs right after the thread starts, so the sheet closes while the picture is
                // still loading.
                mCameraDialog.dismiss();
            }
        });
        pengyouquan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new Thread() {
                    public void run() {
                        try {
                            Bitmap bitmap = Glide.with(PerfectDesActivity.this).asBitmap().load("" + SharedPreferenceUtil.getStringData("image")).submit(120, 120).get();
                            Bitmap createBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight());
                            WxShareUtils.shareWeb(PerfectDesActivity.this, "YOUR_WX_APP_ID", "http://course-share.example/h5/share/course?id=" + itemid, "" + currDesBean.getData().getTitle(), "" + currDesBean.getData().getIntroduce(), createBitmap, "2");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }.start();
                mCameraDialog.dismiss();
            }
        });
    }

    //收藏
    public void inviDe() {
        UtilBox.showDialog(PerfectDesActivity.this, "请稍等");
        Map<String, String> map = new HashMap();
        map.put("id", "" + itemid);
        map.put("type", "course");
        map.put("method", "del");
        OkGo.<String>post(Baseurl.currculm)
                .params(map)
                .headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData("token"))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String string = response.body();
                        Gson gson = new Gson();
                        CourseBean couserBean = gson.fromJson(string, CourseBean.class);
                        UtilBox.dismissDialog();
                        if (couserBean.getStatus() == 200) {
                            yishoucang.setText("收藏");
                            shoucangone.setImageResource(R.mipmap.xin);

                        } else {
                            // The collect button already set the flag to 0, so a non-200 answer
                            // puts it back to 1 and leaves the icon and label as they were.
                            shoucang = 1;
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        UtilBox.dismissDialog();
                        // A failed request restores the collected state in the same way.
                        shoucang = 1;
                    }
                });
    }

    //查看是否购买
    public void goumai() {
        Map<String, String> map = new HashMap();
        map.put("cate_id", "" + getIntent().getStringExtra("cate_id"));
        map.put("column_id", "" + getIntent().getStringExtra("column_id"));
        map.put("year", "" + getIntent().getStringExtra("year"));
        OkGo.<String>get(Baseurl.shifougoumai)
                .params(map)
                .headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData("token"))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String string = response.body();
                        Gson gson = new Gson();
                        IsBuyBean isBuyBean = gson.fromJson(string, IsBuyBean.class);
                        if (isBuyBean.getStatus() == 200) {
                            if (isBuyBean.getData().getIs_reserve() == 1) {
                                new XPopup.Builder(PerfectDesActivity.this).dismissOnBackPressed(false)
                                        .dismissOnTouchOutside(false)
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
                            } else if (isBuyBean.getData().getIs_reserve() == 0) {
                                // Already bought: reloads the list so that the course and price
                                // are fetched again.
                                if (isBuyBean.getData().getIs_buy() != 0) {
                                    inviDate();
                                } else {
                                    // For category 3 this starts a "menu" order only.
                                    if (getIntent().getStringExtra("cate_id").equals("3")) {
                                        startActivity(new Intent(getBaseContext(), SubmitOrderActivity.class).putExtra("productId", "" + getIntent().getStringExtra("cate_id")).putExtra("type", "menu"));

                                    }
                                    else if (getIntent().getStringExtra("cate_id").equals("5")) {
                                        // Category 5 orders the column as a "charge" product, and
                                        // every other category except 3 orders it as a "column"
                                        // product.
                                        startActivity(new Intent(getBaseContext(), SubmitOrderActivity.class).putExtra("productId", "" + getIntent().getStringExtra("column_id")).putExtra("type", "charge"));
                                    } else {
                                        startActivity(new Intent(getBaseContext(), SubmitOrderActivity.class).putExtra("productId", "" + getIntent().getStringExtra("column_id")).putExtra("type", "column"));

                                    }
                                    // The screen closes right after the order screen opens, so
                                    // coming back from it does not land on this page.
                                    finish();
                                }
                            } else if (isBuyBean.getData().getIs_reserve() == 2) {
                                // Reserve state 2 closes the screen whichever button is pressed.
                                new XPopup.Builder(PerfectDesActivity.this).dismissOnBackPressed(false)
                                        .dismissOnTouchOutside(false)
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
                            // A non-200 answer only shows the server's message.
                            MyTools.showToast(getBaseContext(), "" + isBuyBean.getMsg());
                        }
                    }
                });
    }

    //收藏
    public void inviDe2() {
        UtilBox.showDialog(PerfectDesActivity.this, "请稍等");
        Map<String, String> map = new HashMap();
        map.put("id", "" + itemid);
        map.put("type", "course");
        map.put("method", "add");
        OkGo.<String>post(Baseurl.currculm)
                .params(map)
                .headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData("token"))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String string = response.body();
                        Gson gson = new Gson();
                        CourseBean couserBean = gson.fromJson(string, CourseBean.class);
                        UtilBox.dismissDialog();
                        if (couserBean.getStatus() == 200) {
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
        // Connects the three fragments and their titles to the pager and links the tab strip to
        // it.
        vpContent.setAdapter(new MyPagerAdapter2(getSupportFragmentManager(), getBaseContext(), fragments, titles, "0"));
        tlTabs.setupWithViewPager(vpContent);
        vpContent.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Pages 1 and 2 reload their data each time they are selected; page 0 is not
                // reloaded.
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

    //列表
    private void initContent() {
        // Creates fresh fragment and title lists on every call. inviDate runs this each time, so a
        // reload after a gift replaces the pager's adapter and fragments.
        fragments = new ArrayList<>();
        titles = new ArrayList<>();
        Curriculumfragment shopfragment1 = new Curriculumfragment();
        // Course taps from the list fragment come back through currion, and image taps from the
        // other two tabs through sdad.
        shopfragment1.setOnclik(this::currion);
        fragments.add(shopfragment1);
        shopfragment2 = new Classpointsfragment();
        shopfragment2.setHuiimgage(this::sdad);
        fragments.add(shopfragment2);
        shopfragment3 = new Classwabfragment();
        shopfragment3.setHuiimgage(this::sdad);
        fragments.add(shopfragment3);

        titles.add("课程列表");
        titles.add("课程要点");
        titles.add("课程介绍");

        initTab();
    }


    /**
     * Starts the tapped course on the player chosen by the stored type. With bofang 0 it only
     * starts playback. Any other value also loads the details, sets itemid and, unless the guard
     * trips, reports the course held in kechengid1. It then opens a new session and moves
     * kechengid1 to the new course.
     */
    @Override
    public void currion(String url, int bofang, int positionone) {
        // The tick counter restarts before the URL check, so even a rejected tap clears the
        // learn_length count.
        jishiint = 0;
        if (url == null || url.equals("")) {
            MyTools.showToast(getBaseContext(), "视频地址无效");
            return;
        }
        tool.setVisibility(View.VISIBLE);
        // Resets the stored rate to 1x, in step with init and init2, which also set 1x on the
        // player.
        SharedPreferenceUtil.SaveData("beisu", moren);
        // With bofang 0, no detail request, report or kechengid1 update happens here.
        if (bofang == 0) {
            if (SharedPreferenceUtil.getStringData("type").equals("1")) {
                detailView.setVisibility(View.VISIBLE);
                detailPlayer.setVisibility(View.GONE);
                init2(url);
                time = detailView.getCurrentPositionWhenPlaying();
            } else {
                detailView.setVisibility(View.GONE);
                detailPlayer.setVisibility(View.VISIBLE);
                init(url);
                time = detailPlayer.getCurrentPositionWhenPlaying();
            }
        } else {
            if (SharedPreferenceUtil.getStringData("type").equals("1")) {
                detailView.setVisibility(View.VISIBLE);
                detailPlayer.setVisibility(View.GONE);
                init2(url);
            } else {
                detailView.setVisibility(View.GONE);
                detailPlayer.setVisibility(View.VISIBLE);
                init(url);
            }
            //详情
            inviDate2("" + SharedPreferenceUtil.getStringData("kechengid"));
            itemid = SharedPreferenceUtil.getStringData("kechengid");
            // When the guard trips, the player has started and the details are loading, but the
            // reports are skipped and kechengid1 and timeMillis stay as they were.
            if (UtilBox.CheckDoubleClickw.isFastDoubleClick()) {
                return;
            }
            Map<String, String> map = new HashMap();
            // Reports on the course that was playing before the switch. kechengid1 still names it
            // here, and its percent is the value saved under "jindu" plus its id.
            map.put("course_id", "" + SharedPreferenceUtil.getStringData("kechengid1"));
            if (SharedPreferenceUtil.getStringData("type").equals("1")) {
                map.put("learn_length", "" + miaotype);
            } else {
                map.put("learn_length", "" + miaotype2);
            }
            map.put("percent", "" + SharedPreferenceUtil.getStringData("jindu" + SharedPreferenceUtil.getStringData("kechengid1")));
            OkGo.<String>get(Baseurl.daka)
                    .params(map)
                    .headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData("token"))
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            String body = response.body();
                        }
                    });
            Map<String, String> mapses = new HashMap();
            mapses.put("course_id", "" + SharedPreferenceUtil.getStringData("kechengid1"));
            // The session window runs from the last timeMillis to now, both in whole seconds.
            mapses.put("start_time", "" + timeMillis);
            String timem = System.currentTimeMillis() + "";
            mapses.put("end_time", "" + timem.substring(0, timem.length() - 3));
            OkGo.<String>post(Baseurl.learnReload)
                    .params(mapses)
                    .headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData("token"))
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            String body = response.body();
                        }
                    });
            // Opens a new session for the course just started.
            timeMillis = System.currentTimeMillis() + "";
            timeMillis = timeMillis.substring(0, timeMillis.length() - 3);
            // Must come after both reports, which still read the old id from kechengid1.
            SharedPreferenceUtil.SaveData("kechengid1", "" + SharedPreferenceUtil.getStringData("kechengid"));
        }


    }


    /**
     * Sets up and starts the player for type other than "1". Speed is reset to 1x, and a new
     * OrientationUtils replaces the one from any earlier clip, which is released first.
     */
    public void init(String url) {

        // The rate is applied to the player and also passed through folat, and both are reset to
        // 1x for each new clip.
        detailPlayer.setSpeedPlaying(1f, true);
        detailPlayer.folat(1f);
        resolveNormalVideoUI();
        //外部辅助的旋转，帮助全屏
        if (orientationUtils != null) {
            orientationUtils.releaseListener();
        }
        orientationUtils = new OrientationUtils(this, detailPlayer);
        //初始化不打开外部的旋转
        orientationUtils.setEnable(false);
        Map<String, String> header = new HashMap<>();
        header.put("ee", "33");

        header.put("allowCrossProtocolRedirects", "true");
        // Builds the option set and applies it to detailPlayer through build. Touch gestures are
        // on, auto rotation and the fullscreen lock are off, and the clip does not loop or cache
        // while playing.
        new GSYVideoOptionBuilder().setIsTouchWiget(true)
                .setRotateViewAuto(false)
                .setLockLand(false)
                .setAutoFullWithSize(false)
                .setShowFullAnimation(false)
                .setNeedLockFull(true)
                .setUrl(url)
                .setLooping(false)
                .setMapHeadData(header)
                .setCacheWithPlay(false)
                .setVideoTitle("")
                .setVideoAllCallBack(new GSYSampleCallBack() {
                    @Override
                    public void onPrepared(String url, Object... objects) {
                        Debuger.printfError("***** onPrepared **** " + objects[0]);          //title
                        Debuger.printfError("***** onPrepared **** " + objects[1]);          //当前非全屏player
                        super.onPrepared(url, objects);
                        //开始播放了才能旋转和全屏
                        orientationUtils.setEnable(detailPlayer.isRotateWithSystem());
                        isPlay = true;
                        if (detailPlayer.getGSYVideoManager().getPlayer() instanceof Exo2PlayerManager) {
                            //所有seek保持一致性，这样会导致seek变慢
                            ((Exo2PlayerManager) detailPlayer.getGSYVideoManager().getPlayer()).
                                    setSeekParameter(SeekParameters.NEXT_SYNC);
                            Debuger.printfError("***** setSeekParameter **** ");
                        }
                    }

                    @Override
                    public void onEnterFullscreen(String url, Object... objects) {
                        super.onEnterFullscreen(url, objects);
                        Debuger.printfError("***** onEnterFullscreen **** " + objects[0]);       //title
                        Debuger.printfError("***** onEnterFullscreen **** " + objects[1]);       //当前全屏player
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
                        Debuger.printfError("***** onQuitFullscreen **** " + objects[0]);       //title
                        Debuger.printfError("***** onQuitFullscreen **** " + objects[1]);       //当前非全屏player
                        if (orientationUtils != null) {
                            // Leaving fullscreen returns the screen to portrait.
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

                        // Each callback stores the percent and adds one tick; miaotype2 carries
                        // the tick count that is sent as learn_length.
                        progressgro = progress;
                        jishiint = jishiint + 1;
                        miaotype2 = jishiint + "";
                        // Nothing is reported at 0 percent.
                        if (progressgro == 0) {
                            return;
                        }
                        // Reports go out at exactly 10, 30, 40, 50, 60, 70, 80 and 85 percent, and
                        // at every callback above 90, each with the current course, ticks and
                        // percent. One guard is shared by all milestones and both players; when it
                        // reports a repeat, the callback returns before the later checks. For
                        // example, at 91 and then 92 percent a report is sent each time unless the
                        // guard trips.
                        if (progressgro == 85) {
                            if (UtilBox.CheckDoubleClicksw.isFastDoubleClick()) {
                                return;
                            }
                            Map<String, String> map = new HashMap();
                            map.put("course_id", "" + SharedPreferenceUtil.getStringData("kechengid"));
                            if (SharedPreferenceUtil.getStringData("type").equals("1")) {
                                map.put("learn_length", "" + miaotype);
                            } else {
                                map.put("learn_length", "" + miaotype2);
                            }
                            map.put("percent", "" + progressgro);
                            OkGo.<String>get(Baseurl.daka)
                                    .params(map)
                                    .headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData("token"))
                                    .execute(new StringCallback() {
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
                            Map<String, String> map = new HashMap();
                            map.put("course_id", "" + SharedPreferenceUtil.getStringData("kechengid"));
                            if (SharedPreferenceUtil.getStringData("type").equals("1")) {
                                map.put("learn_length", "" + miaotype);
                            } else {
                                map.put("learn_length", "" + miaotype2);
                            }
                            map.put("percent", "" + progressgro);
                            OkGo.<String>get(Baseurl.daka)
                                    .params(map)
                                    .headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData("token"))
                                    .execute(new StringCallback() {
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
                            Map<String, String> map = new HashMap();
                            map.put("course_id", "" + SharedPreferenceUtil.getStringData("kechengid"));
                            if (SharedPreferenceUtil.getStringData("type").equals("1")) {
                                map.put("learn_length", "" + miaotype);
                            } else {
                                map.put("learn_length", "" + miaotype2);
                            }
                            map.put("percent", "" + progressgro);
                            OkGo.<String>get(Baseurl.daka)
                                    .params(map)
                                    .headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData("token"))
                                    .execute(new StringCallback() {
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
                            Map<String, String> map = new HashMap();
                            map.put("course_id", "" + SharedPreferenceUtil.getStringData("kechengid"));
                            if (SharedPreferenceUtil.getStringData("type").equals("1")) {
                                map.put("learn_length", "" + miaotype);
                            } else {
                                map.put("learn_length", "" + miaotype2);
                            }
                            map.put("percent", "" + progressgro);
                            OkGo.<String>get(Baseurl.daka)
                                    .params(map)
                                    .headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData("token"))
                                    .execute(new StringCallback() {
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
                            Map<String, String> map = new HashMap();
                            map.put("course_id", "" + SharedPreferenceUtil.getStringData("kechengid"));
                            if (SharedPreferenceUtil.getStringData("type").equals("1")) {
                                map.put("learn_length", "" + miaotype);
                            } else {
                                map.put("learn_length", "" + miaotype2);
                            }
                            map.put("percent", "" + progressgro);
                            OkGo.<String>get(Baseurl.daka)
                                    .params(map)
                                    .headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData("token"))
                                    .execute(new StringCallback() {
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
                            Map<String, String> map = new HashMap();
                            map.put("course_id", "" + SharedPreferenceUtil.getStringData("kechengid"));
                            if (SharedPreferenceUtil.getStringData("type").equals("1")) {
                                map.put("learn_length", "" + miaotype);
                            } else {
                                map.put("learn_length", "" + miaotype2);
                            }
                            map.put("percent", "" + progressgro);
                            OkGo.<String>get(Baseurl.daka)
                                    .params(map)
                                    .headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData("token"))
                                    .execute(new StringCallback() {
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
                            Map<String, String> map = new HashMap();
                            map.put("course_id", "" + SharedPreferenceUtil.getStringData("kechengid"));
                            if (SharedPreferenceUtil.getStringData("type").equals("1")) {
                                map.put("learn_length", "" + miaotype);
                            } else {
                                map.put("learn_length", "" + miaotype2);
                            }
                            map.put("percent", "" + progressgro);
                            OkGo.<String>get(Baseurl.daka)
                                    .params(map)
                                    .headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData("token"))
                                    .execute(new StringCallback() {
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
                            Map<String, String> map = new HashMap();
                            map.put("course_id", "" + SharedPreferenceUtil.getStringData("kechengid"));
                            if (SharedPreferenceUtil.getStringData("type").equals("1")) {
                                map.put("learn_length", "" + miaotype);
                            } else {
                                map.put("learn_length", "" + miaotype2);
                            }
                            map.put("percent", "" + progressgro);
                            OkGo.<String>get(Baseurl.daka)
                                    .params(map)
                                    .headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData("token"))
                                    .execute(new StringCallback() {
                                        @Override
                                        public void onSuccess(Response<String> response) {
                                            String body = response.body();
                                        }
                                    });
                        }
                        // Above 90 percent a report is tried on every callback, not just once.
                        if (progressgro > 90) {
                            if (UtilBox.CheckDoubleClicksw.isFastDoubleClick()) {
                                return;
                            }
                            Map<String, String> map = new HashMap();
                            map.put("course_id", "" + SharedPreferenceUtil.getStringData("kechengid"));
                            if (SharedPreferenceUtil.getStringData("type").equals("1")) {
                                map.put("learn_length", "" + miaotype);
                            } else {
                                map.put("learn_length", "" + miaotype2);
                            }
                            map.put("percent", "" + progressgro);
                            OkGo.<String>get(Baseurl.daka)
                                    .params(map)
                                    .headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData("token"))
                                    .execute(new StringCallback() {
                                        @Override
                                        public void onSuccess(Response<String> response) {
                                            String body = response.body();
                                        }
                                    });
                        }
                    }
                })
                .build(detailPlayer);

        //设置全屏按键功能
        detailPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //直接横屏
                orientationUtils.resolveByClick();
                //第一个true是否需要隐藏actionbar，第二个true是否需要隐藏statusbar
                detailPlayer.startWindowFullscreen(PerfectDesActivity.this, true, true);
            }
        });

        // Starts loading and playing the clip with the options built above.
        detailPlayer.startPlayLogic();
    }

    /**
     * Sets up and starts detailView, the player used when the stored type is "1". Speed is reset
     * to 1x and a new OrientationUtils replaces the previous one. Playback resumes from the
     * position saved under the course id, and progress writes that position back so the next start
     * resumes from there.
     */
    public void init2(String url) {
        detailView.folat(1f);
        detailView.setSpeedPlaying(1f, true);
        resolveNormalVideoUI2();
        if (orientationUtils != null) {
            orientationUtils.releaseListener();
        }
        orientationUtils = new OrientationUtils(this, detailView);
        orientationUtils.setEnable(false);
        // Copies the position saved under the course id into "jindu", which is read back just
        // below as the seek-on-start value.
        SharedPreferenceUtil.SaveData("jindu", SharedPreferenceUtil.getLongData("" + SharedPreferenceUtil.getStringData("kechengid")));
        Map<String, String> header = new HashMap<>();
        header.put("ee", "33");
        header.put("allowCrossProtocolRedirects", "true");
        new GSYVideoOptionBuilder().setIsTouchWiget(true)
                .setSeekOnStart(Integer.parseInt(SharedPreferenceUtil.getLongData("jindu") + ""))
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
                        Debuger.printfError("***** onPrepared **** " + objects[0]);          //title
                        Debuger.printfError("***** onPrepared **** " + objects[1]);          //当前非全屏player
                        super.onPrepared(url, objects);
                        //开始播放了才能旋转和全屏
                        orientationUtils.setEnable(detailView.isRotateWithSystem());
                        isPlay = true;
                        if (detailView.getGSYVideoManager().getPlayer() instanceof Exo2PlayerManager) {
                            //所有seek保持一致性，这样会导致seek变慢
                            ((Exo2PlayerManager) detailView.getGSYVideoManager().getPlayer()).
                                    setSeekParameter(SeekParameters.NEXT_SYNC);
                            Debuger.printfError("***** setSeekParameter **** ");
                        }
                    }

                    @Override
                    public void onEnterFullscreen(String url, Object... objects) {
                        super.onEnterFullscreen(url, objects);
                        Debuger.printfError("***** onEnterFullscreen **** " + objects[0]);       //title
                        Debuger.printfError("***** onEnterFullscreen **** " + objects[1]);       //当前全屏player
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
                        Debuger.printfError("***** onQuitFullscreen **** " + objects[0]);       //title
                        Debuger.printfError("***** onQuitFullscreen **** " + objects[1]);       //当前非全屏player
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
                        jishiint = jishiint + 1;
                        // Saves the current position under the course id on every callback; the
                        // resume step of a later init2 reads it back.
                        SharedPreferenceUtil.SaveData(""+SharedPreferenceUtil.getStringData("kechengid"), ""+currentPosition);
                        // Above 90 percent, the percent is saved under "jindu" plus the course id.
                        // Once the saved value is "99", every later callback above 90 returns
                        // here, before miaotype is updated and before any report.
                        if (progress > 90) {
                            if (SharedPreferenceUtil.getStringData("jindu"+ SharedPreferenceUtil.getStringData("kechengid")).equals("99")) {
                                return;
                            }
                            SharedPreferenceUtil.SaveData("jindu"+SharedPreferenceUtil.getStringData("kechengid"), ""+progress);
                        }
                        // miaotype is updated only after the check above, so the early return also
                        // leaves it at its previous count.
                        miaotype = jishiint + "";
                        // Unlike the other milestones, the 85 percent report names the course in
                        // kechengid1 and sends the percent saved under "jindu", not the live
                        // value.
                        if (progressgro == 85) {
                            if (UtilBox.CheckDoubleClicksw.isFastDoubleClick()) {
                                return;
                            }
                            Map<String, String> map = new HashMap();
                            map.put("course_id", "" + SharedPreferenceUtil.getStringData("kechengid1"));
                            if (SharedPreferenceUtil.getStringData("type").equals("1")) {
                                map.put("learn_length", "" + miaotype);
                            } else {
                                map.put("learn_length", "" + miaotype2);
                            }
                            map.put("percent", "" + SharedPreferenceUtil.getStringData("jindu"+ SharedPreferenceUtil.getStringData("kechengid")));
                            OkGo.<String>get(Baseurl.daka)
                                    .params(map)
                                    .headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData("token"))
                                    .execute(new StringCallback() {
                                        @Override
                                        public void onSuccess(Response<String> response) {
                                            String body = response.body();
                                        }
                                    });
                        }
                        // The remaining milestones, 10 to 80 and above 90, match init: course from
                        // kechengid and the live percent, each behind the same shared guard.
                        if (progressgro == 80) {
                            if (UtilBox.CheckDoubleClicksw.isFastDoubleClick()) {
                                return;
                            }
                            Map<String, String> map = new HashMap();
                            map.put("course_id", "" + SharedPreferenceUtil.getStringData("kechengid"));
                            if (SharedPreferenceUtil.getStringData("type").equals("1")) {
                                map.put("learn_length", "" + miaotype);
                            } else {
                                map.put("learn_length", "" + miaotype2);
                            }
                            map.put("percent", "" + progressgro);
                            OkGo.<String>get(Baseurl.daka)
                                    .params(map)
                                    .headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData("token"))
                                    .execute(new StringCallback() {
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
                            Map<String, String> map = new HashMap();
                            map.put("course_id", "" + SharedPreferenceUtil.getStringData("kechengid"));
                            if (SharedPreferenceUtil.getStringData("type").equals("1")) {
                                map.put("learn_length", "" + miaotype);
                            } else {
                                map.put("learn_length", "" + miaotype2);
                            }
                            map.put("percent", "" + progressgro);
                            OkGo.<String>get(Baseurl.daka)
                                    .params(map)
                                    .headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData("token"))
                                    .execute(new StringCallback() {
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
                            Map<String, String> map = new HashMap();
                            map.put("course_id", "" + SharedPreferenceUtil.getStringData("kechengid"));
                            if (SharedPreferenceUtil.getStringData("type").equals("1")) {
                                map.put("learn_length", "" + miaotype);
                            } else {
                                map.put("learn_length", "" + miaotype2);
                            }
                            map.put("percent", "" + progressgro);
                            OkGo.<String>get(Baseurl.daka)
                                    .params(map)
                                    .headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData("token"))
                                    .execute(new StringCallback() {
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
                            Map<String, String> map = new HashMap();
                            map.put("course_id", "" + SharedPreferenceUtil.getStringData("kechengid"));
                            if (SharedPreferenceUtil.getStringData("type").equals("1")) {
                                map.put("learn_length", "" + miaotype);
                            } else {
                                map.put("learn_length", "" + miaotype2);
                            }
                            map.put("percent", "" + progressgro);
                            OkGo.<String>get(Baseurl.daka)
                                    .params(map)
                                    .headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData("token"))
                                    .execute(new StringCallback() {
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
                            Map<String, String> map = new HashMap();
                            map.put("course_id", "" + SharedPreferenceUtil.getStringData("kechengid"));
                            if (SharedPreferenceUtil.getStringData("type").equals("1")) {
                                map.put("learn_length", "" + miaotype);
                            } else {
                                map.put("learn_length", "" + miaotype2);
                            }
                            map.put("percent", "" + progressgro);
                            OkGo.<String>get(Baseurl.daka)
                                    .params(map)
                                    .headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData("token"))
                                    .execute(new StringCallback() {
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
                            Map<String, String> map = new HashMap();
                            map.put("course_id", "" + SharedPreferenceUtil.getStringData("kechengid"));
                            if (SharedPreferenceUtil.getStringData("type").equals("1")) {
                                map.put("learn_length", "" + miaotype);
                            } else {
                                map.put("learn_length", "" + miaotype2);
                            }
                            map.put("percent", "" + progressgro);
                            OkGo.<String>get(Baseurl.daka)
                                    .params(map)
                                    .headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData("token"))
                                    .execute(new StringCallback() {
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
                            Map<String, String> map = new HashMap();
                            map.put("course_id", "" + SharedPreferenceUtil.getStringData("kechengid"));
                            if (SharedPreferenceUtil.getStringData("type").equals("1")) {
                                map.put("learn_length", "" + miaotype);
                            } else {
                                map.put("learn_length", "" + miaotype2);
                            }
                            map.put("percent", "" + progressgro);
                            OkGo.<String>get(Baseurl.daka)
                                    .params(map)
                                    .headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData("token"))
                                    .execute(new StringCallback() {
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
                            Map<String, String> map = new HashMap();
                            map.put("course_id", "" + SharedPreferenceUtil.getStringData("kechengid"));
                            if (SharedPreferenceUtil.getStringData("type").equals("1")) {
                                map.put("learn_length", "" + miaotype);
                            } else {
                                map.put("learn_length", "" + miaotype2);
                            }
                            map.put("percent", "" + progressgro);
                            OkGo.<String>get(Baseurl.daka)
                                    .params(map)
                                    .headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData("token"))
                                    .execute(new StringCallback() {
                                        @Override
                                        public void onSuccess(Response<String> response) {
                                            String body = response.body();
                                        }
                                    });
                        }
                    }
                })
                .build(detailView);
        // The fullscreen button here opens fullscreen first, keeping the action bar, and then
        // rotates; init does these in the opposite order.
        detailView.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                detailView.startWindowFullscreen(PerfectDesActivity.this, false, true);
                orientationUtils.resolveByClick();
            }
        });
        // Resumes from the position saved under the course id.
        detailView.seekTo(SharedPreferenceUtil.getLongData(SharedPreferenceUtil.getStringData("kechengid")));
        detailView.startPlayLogic();
    }


    @Override
    public void onBackPressed() {
        // Returns to portrait first; if the player was in fullscreen, backFromWindowFull leaves it
        // and the back press ends there instead of closing the screen.
        if (orientationUtils != null) {
            orientationUtils.backToProtVideo();
        }
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        super.onBackPressed();
    }

    /**
     * Releasing on the back key's ACTION_UP stops playback, except when onBackPressed only leaves
     * fullscreen.
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Both players are checked because either one may hold the fullscreen copy, whatever
            // the stored type.
            if (event.getAction() == KeyEvent.ACTION_UP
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

    /**
     * Sends a final learning report and the session window, then pauses and releases the active
     * player. A recent homework tap trips the shared guard and skips the reports, but the player
     * and orientation listener are still released.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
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
        Map<String, String> mape = new HashMap();
        // itemid is the course resolved last, from the list or from the last switch, so this
        // report names that course; when it is null, "null" is sent.
        mape.put("course_id", "" + itemid);
        if (SharedPreferenceUtil.getStringData("type").equals("1")) {
            mape.put("learn_length", "" + miaotype);
        } else {
            mape.put("learn_length", "" + miaotype2);
        }
        mape.put("percent", "" + progressgro);
        OkGo.<String>get(Baseurl.daka)
                .params(mape)
                .headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData("token"))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                    }
                });
        Map<String, String> mapses = new HashMap();
        mapses.put("course_id", "" + itemid);
        // The session runs from the last reset in onCreate or currion until now, in whole seconds.
        mapses.put("start_time", "" + timeMillis);
        String timem = System.currentTimeMillis() + "";
        mapses.put("end_time", "" + timem.substring(0, timem.length() - 3));
        OkGo.<String>post(Baseurl.learnReload)
                .params(mapses)
                .headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData("token"))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                    }


                });
        // The player is paused first and then released, the same one that getCurPlay2 or
        // getCurPlay returns for the stored type.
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

    /**
     * Hides the title of detailPlayer and makes its back arrow close the whole screen.
     */
    private void resolveNormalVideoUI() {
        detailPlayer.getTitleTextView().setVisibility(View.GONE);
        detailPlayer.getBackButton().setVisibility(View.VISIBLE);
        detailPlayer.getBackButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Same setup as resolveNormalVideoUI, for detailView.
     */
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

    /**
     * Returns the fullscreen copy of detailPlayer when one is shown, otherwise the inline player,
     * so that pause and release act on the view on screen.
     */
    private GSYVideoPlayer getCurPlay() {
        if (detailPlayer.getFullWindowPlayer() != null) {
            return detailPlayer.getFullWindowPlayer();
        }
        return detailPlayer;
    }

    /**
     * Same choice as getCurPlay, for detailView.
     */
    private GSYVideoPlayer getCurPlay2() {
        if (detailView.getFullWindowPlayer() != null) {
            return detailView.getFullWindowPlayer();
        }
        return detailView;
    }

    /**
     * Requests the course list for the category, column, course category and year from the intent,
     * then builds the tabs right away. The list response marks the chosen course, loads its
     * details and then asks for its price.
     */
    public void inviDate() {
        Map<String, String> map = new HashMap<>();
        map.put("cate_id", "" + getIntent().getStringExtra("cate_id"));
        map.put("column_id", "" + getIntent().getStringExtra("column_id"));
        map.put("course_cate_id", "" + getIntent().getStringExtra("course_cate_id"));
        map.put("year", "" + getIntent().getStringExtra("year"));

        OkGo.<String>get(Baseurl.jidilistdes)
                .params(map)
                .headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData("token"))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String string = response.body();
                        Gson gson = new Gson();
                        curricBean = gson.fromJson(string, CurricBean.class);
                        if (curricBean.getStatus() == 200) {
                            List<CurricBean.DataBeanX.DataBean> data = curricBean.getData().getData();
                            for (int i = 0; i < curricBean.getData().getData().size(); i++) {
                                // With po "0" the first course is selected. Otherwise the course
                                // whose id equals po is selected, and itemid keeps its old value
                                // if none matches.
                                if (getIntent().getStringExtra("po").equals("0")) {
                                    if (i == 0) {
                                        curricBean.getData().getData().get(i).setType("1");
                                        itemid = curricBean.getData().getData().get(i).getId() + "";
                                    } else {
                                        curricBean.getData().getData().get(i).setType("0");
                                    }
                                } else {
                                    if (getIntent().getStringExtra("po").equals(curricBean.getData().getData().get(i).getId() + "")) {
                                        curricBean.getData().getData().get(i).setType("1");
                                        itemid = curricBean.getData().getData().get(i).getId() + "";
                                    } else {
                                        curricBean.getData().getData().get(i).setType("0");
                                    }
                                }
                            }
                            // Details are requested only when the list has courses, using whatever
                            // itemid holds at this point.
                            if (curricBean.getData().getData().size() > 0) {
                                inviDate2("" + itemid);
                            }

                        } else {
                            MyTools.showToast(getBaseContext(), "" + curricBean.getMsg());
                        }
                        Map<String, String> mape = new HashMap();
                        // The price lookup falls back to the first course when nothing was
                        // selected. Without a usable list there is no price to request.
                        if (itemid == null) {
                            if (curricBean.getStatus() != 200 || curricBean.getData().getData().size() == 0) {
                                return;
                            }
                            mape.put("course_id", "" + curricBean.getData().getData().get(0).getId());
                        } else {
                            mape.put("course_id", "" + itemid);
                        }
                        // Shows the price with a yuan sign once the server answers with status
                        // 200; any other answer leaves the old text.
                        OkGo.<String>get(Baseurl.price)
                                .params(mape)
                                .headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData("token"))
                                .execute(new StringCallback() {
                                    @Override
                                    public void onSuccess(Response<String> response) {
                                        String string = response.body();
                                        PerfeBean perfeBean = new Gson().fromJson(string, PerfeBean.class);
                                        if (perfeBean.getStatus() == 200) {
                                            persices.setText("¥" + perfeBean.getData().getPrice());
                                        }
                                    }
                                });

                    }
                });
        // Runs before the list response arrives, and again on every reload.
        initContent();
    }

    /**
     * Loads one course's details, passing the id in the path. It fills the courseware entry, both
     * player covers, the collect state, the title and the sales count; currDesBean is kept for the
     * learning method and share buttons.
     */
    public void inviDate2(String id) {
        HashMap<String, String> map = new HashMap<>();
        OkGo.<String>get(Baseurl.calssded + "/" + id)
                .params(map)
                .headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData("token"))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String string = response.body();
                        Gson gson = new Gson();
                        currDesBean = gson.fromJson(string, CurrDesBean.class);
                        // A reply that cannot be parsed, or one without data, leaves the screen
                        // unchanged.
                        if (currDesBean == null || currDesBean.getData() == null) {
                            return;
                        }
                        // The material library entry shows only when the course has courseware.
                        if (currDesBean.getData().getCourseware_list().size() == 0) {
                            sucaiku.setVisibility(View.GONE);
                        } else {
                            sucaiku.setVisibility(View.VISIBLE);
                        }
                        detailPlayer.loadCoverImage("" + currDesBean.getData().getImage(), 0);
                        detailView.loadCoverImage("" + currDesBean.getData().getImage(), 0);

                        // The server's collect state overrides the local flag, so the collect
                        // button starts in step with the server.
                        if (currDesBean.getData().getIs_collect() == 0) {
                            yishoucang.setText("收藏");
                            shoucangone.setImageResource(R.mipmap.xin);
                            shoucang = 0;

                        } else {
                            shoucang = 1;
                            shoucangone.setImageResource(R.mipmap.redxin);
                            yishoucang.setText("已收藏");
                        }
                        name.setText(currDesBean.getData().getTitle());
                        size.setText("" + currDesBean.getData().getSales());
                    }
                });
    }

    @Override
    public void one(float item) {
        oneitem = item;
        SharedPreferenceUtil.SaveData("beisu", item);
    }

    @Override
    public void two(float item) {
        twoitem = item;
        SharedPreferenceUtil.SaveData("beisu", item);
    }

    /**
     * Turns milliseconds into whole seconds as text by integer division. For example 125400 gives
     * "125", and any value under 1000 gives "0".
     */
    public static String timeParse(int duration) {
        String time = "";
        long minute = duration / 1000;
        time = Math.round(minute) + "";
        return time;
    }

    @Override
    public void sdad(String data, List<String> urls) {
        position = urls.indexOf(data);
        strings.clear();
        strings.addAll(urls);
        Message message = new Message();
        message.what = 1;
        uiHandler.sendMessage(message);
    }

    /**
     * Request code for the storage permission asked for before saving an image. It is not handled
     * in onRequestPermissionsResult, so the user has to long-press again after granting.
     */
    public int WRITE_EXTERNAL_STORAGE = 101;//自定义

    /**
     * Opens the image viewer for message 1, starting at position in strings, and saves the image
     * on a long press. A single image also enables enableJustLoadHitPage; otherwise the two
     * branches build the same viewer.
     */
    private Handler uiHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                MyTools.showToast(getBaseContext(), "长按图片即可保存哟~");
                if (strings.size() == 1) {
                    transfer = Transferee.getDefault(PerfectDesActivity.this);
                    transfer.apply(TransferConfig.build()
                            .setImageLoader(PicassoImageLoader.with(getApplicationContext()))
                            .setSourceUrlList(strings)
                            .setNowThumbnailIndex(position)
                            .enableJustLoadHitPage(true)
                            .setOnLongClickListener(new Transferee.OnTransfereeLongClickListener() {
                                @Override
                                public void onLongClick(ImageView imageView, String imageUri, int pos) {//长按页面回调
                                    saveImageFile(imageUri);//保存图片到本地
                                }
                            })
                            .create()).show();
                } else {
                    transfer = Transferee.getDefault(PerfectDesActivity.this);
                    transfer.apply(TransferConfig.build()
                            .setImageLoader(PicassoImageLoader.with(getApplicationContext()))
                            .setSourceUrlList(strings)
                            .setNowThumbnailIndex(position)
                            .setOnLongClickListener(new Transferee.OnTransfereeLongClickListener() {
                                @Override
                                public void onLongClick(ImageView imageView, String imageUri, int pos) {//长按页面回调
                                    saveImageFile(imageUri);//保存图片到本地
                                }
                            })
                            .create()).show();
                }
            }
        }
    };
    /**
     * URLs shown by the image viewer; sdad replaces its contents on each tap.
     */
    public List<String> strings = new ArrayList<>();

    /**
     * Names the saved file with the current milliseconds plus the text after the last dot in the
     * URI, so "a/b/pic.jpg" gives "<millis>.jpg". A URI with no dot uses the whole URI as the
     * extension part. Without the storage permission it only requests it and returns.
     */
    protected void saveImageFile(String imageUri) {
        String imageName = String.format("%s.%s",
                System.currentTimeMillis(),
                imageUri.split("\\.")[imageUri.split("\\.").length - 1]);
        if (checkWriteStoragePermission()) {
            // The target folder is a fixed subfolder of the public DCIM directory; it is created
            // when it does not yet exist.
            String folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)
                    + File.separator + "com.demo";
            File dirFile = new File(folder);
            boolean success = true;
            if (!dirFile.exists()) {
                success = dirFile.mkdirs();
            }

            if (success) {
                // The DCIM subfolder above only has to exist for the save to go ahead. The bytes
                // that get exported come from the image file already held by the viewer for this
                // URI; below Android 10 they are first copied into that subfolder.
                File imageFile = transfer.getImageFile(imageUri);
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                    File target = new File(dirFile, imageName);
                    try {
                        UtilBox.copyFile(imageFile, target);
                    } catch (IOException e) {
                        e.printStackTrace();
                        MyTools.showToast(getBaseContext(), "图片保存失败");
                        return;
                    }
                    imageFile = target;
                }
                scanFile(imageFile);
            }
        }
    }

    /**
     * Returns true when storage writing is allowed. Otherwise it starts the permission request and
     * returns false, so the current save is dropped.
     */
    private boolean checkWriteStoragePermission() {
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, WRITE_EXTERNAL_STORAGE);
            return false;
        }
        return true;
    }

    /**
     * Exports the file to the gallery. On Android 10 and later it inserts a MediaStore row in DCIM
     * and copies the bytes into it; below that it asks the media scanner to index the file.
     */
    public void scanFile(File file) {
        String mime_type = getMimeType(file);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) { //Android 10的分区存储特性
            String fileName = file.getName();
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DISPLAY_NAME, fileName);
            // The MIME type is fixed to image/png on this path; the type from getMimeType is used
            // only by the scanner branch.
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
            values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_DCIM);
            ContentResolver cr = getContentResolver();
            Uri uri = cr.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            // A null row means the insert failed, so nothing is copied and a failure toast is
            // shown.
            if (uri == null) {
                MyTools.showToast(getBaseContext(), "图片保存失败");
                return;
            }
            try {
                // The streams are closed whether or not the copy succeeds. On an IOException the
                // trace is printed and a failure toast is shown.
                try (OutputStream os = cr.openOutputStream(uri);
                     FileInputStream is = new FileInputStream(file)) {
                    FileUtils.copy(is, os);
                }
                MyTools.showToast(getBaseContext(), "图片保存成功");
                // The viewer closes only after a successful copy.
                transfer.dismiss();
            } catch (IOException e) {
                e.printStackTrace();
                MyTools.showToast(getBaseContext(), "图片保存失败");
            }
        } else {
            // The success toast and the closing of the viewer happen only once the scanner calls
            // back, on the main thread, as the scanner calls back on its own thread.
            MediaScannerConnection.scanFile(getBaseContext(),
                    new String[]{file.getPath()},
                    new String[]{mime_type},
                    new MediaScannerConnection.OnScanCompletedListener() {
                        @Override
                        public void onScanCompleted(String path, Uri uri) {
                            runOnUiThread(() -> {
                                MyTools.showToast(getBaseContext(), "图片保存成功");
                                transfer.dismiss();
                            });
                        }
                    });
        }
    }

    /**
     * Looks up the MIME type from the file name's extension through the platform's file name map;
     * an unknown extension gives null.
     */
    public static String getMimeType(File file) {
        return URLConnection.getFileNameMap().getContentTypeFor(file.getName());
    }


}

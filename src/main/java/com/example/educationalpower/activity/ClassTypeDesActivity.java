/*
 * Shows a course video with its lesson list and comments, checks purchase before playing, and
 * reports viewing time to the server. onCreate picks a path from the cate_id extra: some values
 * load the lesson list at once through inviDate, others first call goumai, which loads the list
 * only when the server reports the course as bought. inviDate builds the tab pages and fetches the
 * list, then inviDate2 loads one lesson's details, cover and favourite state. A tap in the lesson
 * list reaches currion, which starts either detailPlayer (init) or detailView (init2) depending on
 * the stored "type" preference; both players share orientationUtils, the progress counters and the
 * favourite flag shoucang. Learning time is posted on each lesson switch and again in onDestroy.
 */
package com.example.educationalpower.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Bundle;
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
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.androidkun.xtablayout.XTabLayout;
import com.bumptech.glide.Glide;
import com.example.educationalpower.R;
import com.example.educationalpower.adpater.MyPagerAdapter2;
import com.example.educationalpower.bean.CourseBean;
import com.example.educationalpower.bean.CurrDesBean;
import com.example.educationalpower.bean.CurricBean;
import com.example.educationalpower.bean.IsBuyBean;
import com.example.educationalpower.bean.MeBean;
import com.example.educationalpower.bean.Onclik;
import com.example.educationalpower.fragment.Commentfragment;
import com.example.educationalpower.fragment.Coursewarefragment;
import com.example.educationalpower.fragment.Curriculumfragment;
import com.example.educationalpower.untlis.AudioSampleVideo;
import com.example.educationalpower.untlis.Baseurl;
import com.example.educationalpower.untlis.Folatone;
import com.example.educationalpower.untlis.Folattwo;
import com.example.educationalpower.untlis.MyTools;
import com.example.educationalpower.untlis.SampleCoverVideo;
import com.example.educationalpower.untlis.SharedPreferenceUtil;
import com.example.educationalpower.untlis.UtilBox;
import com.example.educationalpower.untlis.WxShareUtils;
import com.google.android.exoplayer2.SeekParameters;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import tv.danmaku.ijk.media.exo2.Exo2PlayerManager;

/**
 * 视频播放
 */
public class ClassTypeDesActivity extends FragmentActivity implements Onclik, Folatone, Folattwo {

    /**
     * Tab strip that initTab links to vpContent; its labels come from titles through the pager
     * adapter.
     */
    @BindView(R.id.xTablayout)
    XTabLayout tlTabs;
    /**
     * Pages for vpContent, filled by initContent in the same order as titles: the lesson list
     * first, the comments second.
     */
    List<Fragment> fragments;
    private List<String> titles;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.detail_player)
    AudioSampleVideo detailPlayer;
    private OrientationUtils orientationUtils;
    /**
     * Set once either player reports it is prepared. onDestroy releases a player, and
     * onConfigurationChanged passes rotation on, only when this is true.
     */
    private boolean isPlay;
    private boolean isPause;
    @BindView(R.id.detail_view)
    SampleCoverVideo detailView;
    @BindView(R.id.iv_right_icon)
    ImageView ivRightIcon;
    @BindView(R.id.iv_right_icon2)
    ImageView ivRightIcon2;
    @BindView(R.id.lin22)
    LinearLayout lin22;
    /**
     * Favourite state of the current lesson: 0 means not saved, 1 means saved. inviDate2 sets it
     * from the server, and the icon click flips it before sending an add or remove request.
     */
    public int shoucang = 0;
    private Coursewarefragment shopfragment2;
    private Commentfragment shopfragment3;
    /**
     * Id of the lesson on screen, used for favourites, the share link and the report sent in
     * onDestroy. inviDate sets it from the list, and currion sets it from the "kechengid"
     * preference.
     */
    private String itemid;
    @BindView(R.id.toolar_batd)
    LinearLayout toolarBatd;
    @BindView(R.id.shijian)
    TextView shijian;
    @BindView(R.id.shijian2)
    TextView shijian2;
    private String image;
    private CurricBean clpi11;
    private CurrDesBean clpi;
    @BindView(R.id.bofang_icon)
    ImageView bofangIcon;
    private GSYVideoOptionBuilder gsyVideoOption;
    @BindView(R.id.sucaiku)
    LinearLayout sucaiku;
    @BindView(R.id.tv_count_down)
    TextView tvCountDown;
    @BindView(R.id.up)
    ImageView up;
    @BindView(R.id.down)
    ImageView down;
    @BindView(R.id.left_text)
    TextView leftText;
    /**
     * Profile parsed from the request that is sent each time the share dialog opens.
     */
    private MeBean mineclpi;
    @BindView(R.id.name)
    TextView name;
    /**
     * Counts progress callbacks from whichever player is running. currion resets it to 0 for each
     * new video, and the count is posted as learn_length.
     */
    public int jishiint;
    /**
     * Last progress value handed to either player's progress listener; it is posted as percent.
     */
    private int progressgro;
    /**
     * Text of jishiint for detailView (init2); miaotype2 holds the same for detailPlayer (init).
     * Reports choose between them by the "type" preference.
     */
    private String miaotype;
    private String miaotype2;
    /**
     * Position read in currion just after a type 0 restart.
     */
    private int time;
    /**
     * Start of the current timing interval, in whole seconds as text. It is reset after every
     * lesson switch in currion.
     */
    private String timeMillis;
    private float oneitem;
    private float twoitem = 1.0f;
    private ImageView imageView;
    /**
     * Default speed written to "beisu" whenever currion starts a video, matching the 1.0 that init
     * and init2 apply.
     */
    private float moren = 1.0f;
    /**
     * Current step of detailPlayer's speed cycle in resolveTypeUI; speed2 is the same for
     * detailView, so the two players keep separate speeds.
     */
    private float speed = 1.0f;
    private float speed2 = 1.0f;
    @BindView(R.id.lin11)
    LinearLayout lin11;
    private int timeq;
    /**
     * Request code that onRequestPermissionsResult matches as case 1.
     */
    private static final int MY_PERMISSIONS_REQUEST_CALL_PHONE = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.class_typedes_view);
        //绑定
        ButterKnife.bind(ClassTypeDesActivity.this);
        // Stores the 1.0 default under "beisu" before any player can read a speed.
        SharedPreferenceUtil.SaveData("beisu", twoitem);

        tvTitle.setText("");
        toolbar.setNavigationIcon(R.mipmap.fanhui);
        // Hands this activity to detailPlayer as its Folatone; the one() method below then saves
        // the chosen speed.
        detailPlayer.setFolatone(this);
        // Drops the last three digits of the millisecond count, which divides by 1000:
        // "1234567890123" becomes "1234567890" seconds.
        String l = System.currentTimeMillis() + "";
        timeMillis = l.substring(0, l.length() - 3);

        detailView.setFolattwo(this);

        // Lets the system choose the orientation; once a video is prepared, rotation is handled
        // through orientationUtils.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        // Asks for storage and phone-state access if either one is missing; the answer arrives in
        // onRequestPermissionsResult.
        testCall();
        // These three category ids go straight to the lesson list and show a share icon. Any other
        // id goes through the purchase check in goumai first, and the share icon is hidden.
        if (getIntent().getStringExtra("cate_id").equals("4") ||
                getIntent().getStringExtra("cate_id").equals("6") ||
                getIntent().getStringExtra("cate_id").equals("7")) {
            inviDate();
            ivRightIcon2.setImageResource(R.mipmap.share);
        } else {
            goumai();
            ivRightIcon2.setVisibility(View.GONE);
        }
        // Starts with the not-saved icon; inviDate2 replaces it once the lesson's favourite flag
        // arrives.
        ivRightIcon.setImageResource(R.mipmap.unshoucang);
        //状态栏的颜色
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(false)
                .statusBarDarkFont(true, 0.2f)
                .init();
        //设置键盘的使用

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        //导航栏设置
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        //分享
        ivRightIcon2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ShowDiolog2();
            }
        });
        //收藏
        ivRightIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The icon is updated only when the server returns status 200. shoucang is
                // flipped at once and flips back after a failed request.
                if (shoucang == 0) {
                    shoucang = 1;
                    inviDe2();
                } else {
                    shoucang = 0;
                    inviDe();
                }
            }
        });

        //素材库的跳转
        sucaiku.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //暂停播放
                if (SharedPreferenceUtil.getStringData("type").equals("1")) {
                    // Pauses whichever player the "type" preference selects, using its full-screen
                    // copy if one is open, before the material library page opens.
                    getCurPlay2().onVideoPause();
                } else {
                    getCurPlay().onVideoPause();
                }
                startActivity(new Intent(getBaseContext(), DataBaseActivity.class));
            }
        });
    }

    /**
     * Steps detailPlayer's speed through the cycle 1 → 1.5 → 2 → 0.5 → 0.25 → 1, then reapplies
     * it. The exact float comparisons hold because each step stores one of these values, and all
     * of them are exact in binary. A value outside the cycle is left as it is and applied again.
     */
    private void resolveTypeUI() {
        if (speed == 1) {
            speed = 1.5f;
        } else if (speed == 1.5) {
            speed = 2.0f;
        } else if (speed == 2.0) {
            speed = 0.5f;
        } else if (speed == 0.5) {
            speed = 0.25f;
        } else if (speed == 0.25) {
            speed = 1.0f;
        }
        detailPlayer.setSpeedPlaying(speed, true);
    }

    /**
     * Same cycle as resolveTypeUI, applied to detailView and kept in speed2, so changing one
     * player's speed never moves the other's.
     */
    private void resolveTypeUI2() {
        if (speed2 == 1) {
            speed2 = 1.5f;
        } else if (speed2 == 1.5) {
            speed2 = 2.0f;
        } else if (speed2 == 2.0) {
            speed2 = 0.5f;
        } else if (speed2 == 0.5) {
            speed2 = 0.25f;
        } else if (speed2 == 0.25) {
            speed2 = 1.0f;
        }
        detailView.setSpeedPlaying(speed2, true);
    }

    public void testCall() {
        // Requests both permissions together under code 1 when either one is not granted. When
        // both are already granted, nothing happens.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE},
                    MY_PERMISSIONS_REQUEST_CALL_PHONE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only code 1 is handled here, and every outcome for it ends without further action; any
        // other code goes to the superclass.
        switch (requestCode) {
            case 1:
                // A cancelled request delivers fewer than two results and is treated like a refusal.
                if (grantResults.length < 2 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {

                } else if (grantResults[1] == PackageManager.PERMISSION_GRANTED) {

                } else {
                    return;
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions,
                        grantResults);
        }
    }

    //   微信分享  1是分享好友  2 是分享朋友圈
    private void ShowDiolog2() {

//        创建Diolog
        final Dialog mCameraDialog = new Dialog(ClassTypeDesActivity.this, R.style.my_dialog);
        // Builds a bottom sheet from diolog_invite_view with a cancel row and two share rows. It
        // is sized to full width and content height, and a tap outside closes it.
        final LinearLayout diologRoot = (LinearLayout) LayoutInflater.from(ClassTypeDesActivity.this).inflate(R.layout.diolog_invite_view, null);

        LinearLayout quxiao_view = diologRoot.findViewById(R.id.quxiao_view);
        LinearLayout weixin = diologRoot.findViewById(R.id.weixin);
        LinearLayout pengyouquan = diologRoot.findViewById(R.id.pengyouquan);

        mCameraDialog.setContentView(diologRoot);

        Window dialogWindow = mCameraDialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);

        // lp and params2 are both read from the same window attributes, so the 0.9 alpha and the
        // size changes are applied together by setAttributes.
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        diologRoot.measure(0, 0);
        lp.alpha = 0.9f;

        WindowManager.LayoutParams params2 = dialogWindow.getAttributes();
        params2.width = WindowManager.LayoutParams.MATCH_PARENT;
        params2.height = WindowManager.LayoutParams.WRAP_CONTENT;
        mCameraDialog.setCanceledOnTouchOutside(true);//设置点击Dialog外部任意区域关闭Dialog
        dialogWindow.setAttributes(params2);
        //必须要放到attributes的后面
        mCameraDialog.show();

        // Cancel only closes the sheet and sends nothing.
        quxiao_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mCameraDialog.dismiss();
            }
        });
        // Fetches the profile into mineclpi every time the sheet opens. The request carries no
        // token header, and no error handling is attached.
        Map<String, String> map = new HashMap<>();
        OkGo.<String>get(Baseurl.me + "")//
                .params(map)
                .execute(new StringCallback() {

                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        mineclpi = new Gson().fromJson(body, MeBean.class);
                    }
                });

        weixin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Glide's submit(...).get() blocks until the image is decoded, so it runs on a new
                // thread. The sheet closes at once, without waiting for the share to finish.
                new Thread() {
                    @Override
                    public void run() {
                        // Any failure, such as an image that will not load or lesson details
                        // (clpi) that have not arrived yet, is caught and printed, and nothing is
                        // shared.
                        Bitmap result = null;
                        try {
                            result = (Bitmap)
                                    Glide.with(ClassTypeDesActivity.this).asBitmap().load("" + SharedPreferenceUtil.getStringData("image")).submit(120, 120).get();
                            // The thumbnail, requested at 120×120, goes to the share helper
                            // together with a link built from itemid and the lesson's title and
                            // introduction. The final argument selects the share target.
                            Bitmap bitmap = Bitmap.createBitmap(result, 0, 0, result.getWidth(), result.getHeight());
                            WxShareUtils.shareWeb(ClassTypeDesActivity.this, "YOUR_WX_APP_ID", "http://admin.example/h5/share/course?id="
                                            + itemid,
                                    clpi.getData().getTitle() + "",
                                    clpi.getData().getIntroduce() + "",
                                    bitmap, "1");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }.start();
                mCameraDialog.dismiss();
            }
        });

        // Same as the row above except for the final argument "2".
        pengyouquan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new Thread() {
                    @Override
                    public void run() {
                        Bitmap result = null;
                        try {
                            result = (Bitmap)
                                    Glide.with(ClassTypeDesActivity.this).asBitmap().load("" + SharedPreferenceUtil.getStringData("image")).submit(120, 120).get();
                            Bitmap bitmap = Bitmap.createBitmap(result, 0, 0, result.getWidth(), result.getHeight());
                            WxShareUtils.shareWeb(ClassTypeDesActivity.this, "YOUR_WX_APP_ID", "http://admin.example/h5/share/" +
                                            "course?id=" + itemid,
                                    clpi.getData().getTitle() + "",
                                    clpi.getData().getIntroduce() + "",
                                    bitmap, "2");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }.start();
                mCameraDialog.dismiss();
            }
        });
    }

    //取消收藏
    public void inviDe() {
        // The wait dialog is closed on every reply; the icon changes only on a 200 status.
        UtilBox.showDialog(ClassTypeDesActivity.this, "请稍等");
        // Sends the lesson id, type "course" and method "del" to the favourites endpoint, with the
        // stored token as a bearer header.
        Map<String, String> map = new HashMap<>();
        map.put("id", itemid + "");
        map.put("type", "course");
        map.put("method", "del");
        OkGo.<String>post(Baseurl.currculm + "")
                .headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData("token"))
                .params(map)
                .execute(new StringCallback() {

                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        // The wait dialog closes before the body is parsed, so it does not stay
                        // open even if parsing fails.
                        UtilBox.dismissDialog();
                        CourseBean clpi = new Gson().fromJson(body, CourseBean.class);
                        // On status 200 the icon switches to not-saved. Any other status puts
                        // shoucang back to 1, which matches the icon that was left unchanged.
                        if (clpi.getStatus() == 200) {
                            ivRightIcon.setImageResource(R.mipmap.unshoucang);
                        } else {
                            shoucang = 1;
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        UtilBox.dismissDialog();
                        // A failed request also puts the flag back, so the next click tries to
                        // remove the favourite again.
                        shoucang = 1;
                    }
                });
    }

    //判断是不是购买了课程
    public void goumai() {
        // Asks whether this category, column and year are bought. Each extra is joined with "", so
        // a missing extra is sent as the text "null".
        Map<String, String> map = new HashMap<>();
        map.put("cate_id", getIntent().getStringExtra("cate_id") + "");
        map.put("column_id", getIntent().getStringExtra("column_id") + "");
        map.put("year", getIntent().getStringExtra("year") + "");
        OkGo.<String>get(Baseurl.shifougoumai + "")//
                .headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData("token"))
                .params(map)
                .execute(new StringCallback() {

                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        IsBuyBean clpi = new Gson().fromJson(body, IsBuyBean.class);
                        // A status other than 200 only shows the server message. initContent is
                        // never reached on this path, so the page shows no tabs.
                        if (clpi.getStatus() == 200) {
                            // is_reserve selects the outcome: 1 and 2 each show a notice, 0 goes
                            // on to check is_buy, and any other value shows nothing.
                            if (clpi.getData().getIs_reserve() == 1) {
                                // These popups close neither on back nor on an outside tap, so the
                                // user must choose a button. Cancel finishes the activity.
                                new XPopup.Builder(ClassTypeDesActivity.this).dismissOnBackPressed(false) //按返回键是否关闭弹窗，默认为true
                                        .dismissOnTouchOutside(false) //点击外部是否关闭弹窗，默认为true
                                        .asConfirm("", "您已加入基地园，请联系管理员购买课程", new OnConfirmListener() {
                                            @Override
                                            public void onConfirm() {

                                            }
                                        }, new OnCancelListener() {
                                            @Override
                                            public void onCancel() {
                                                finish();
                                            }
                                        }).show();
                            } else if (clpi.getData().getIs_reserve() == 0) {
                                // Any nonzero is_buy counts as bought and loads the lesson list
                                // through inviDate.
                                if (clpi.getData().getIs_buy() != 0) {//进入播放界面
                                    inviDate();
                                } else {//is_buy     已购买课程  0-否1-是
                                    new XPopup.Builder(ClassTypeDesActivity.this).dismissOnBackPressed(false) //按返回键是否关闭弹窗，默认为true
                                            .dismissOnTouchOutside(false) //点击外部是否关闭弹窗，默认为true
                                            .asConfirm("", "您还没有购买该课程，请先购买课程在进行学习", new OnConfirmListener() {
                                                @Override
                                                public void onConfirm() {
                                                    // Category "3" orders by cate_id with type "menu";
                                                    // every other category orders by column_id with type
                                                    // "column". This page then finishes, so the order
                                                    // page replaces it.
                                                    if (getIntent().getStringExtra("cate_id").equals("3")) {
                                                        startActivity(new Intent(getBaseContext(), SubmitOrderActivity.class).putExtra("productId", "" + getIntent().getStringExtra("cate_id")).putExtra("type", "menu"));
                                                    } else {
                                                        startActivity(new Intent(getBaseContext(), SubmitOrderActivity.class).putExtra("productId", "" + getIntent().getStringExtra("column_id")).putExtra("type", "column"));
                                                    }
                                                    finish();
                                                }
                                            }, new OnCancelListener() {
                                                @Override
                                                public void onCancel() {
                                                    finish();
                                                }
                                            }).show();
                                }
                            } else if (clpi.getData().getIs_reserve() == 2) {
                                // Both buttons finish the activity, so the user cannot stay on
                                // this page.
                                new XPopup.Builder(ClassTypeDesActivity.this).dismissOnBackPressed(false) //按返回键是否关闭弹窗，默认为true
                                        .dismissOnTouchOutside(false) //点击外部是否关闭弹窗，默认为true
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
                                        }).show();
                            }
                        } else {
                            MyTools.showToast(getBaseContext(), "" + clpi.getMsg());
                        }

                    }
                });
    }

    //添加收藏
    public void inviDe2() {
        // Mirrors inviDe with method "add". The wait dialog closes on every reply, the saved icon
        // appears only on status 200, and shoucang falls back to 0 on any other status or an
        // error.
        UtilBox.showDialog(ClassTypeDesActivity.this, "请稍等");
        Map<String, String> map = new HashMap<>();
        map.put("id", itemid + "");
        map.put("type", "course");
        map.put("method", "add");
        OkGo.<String>post(Baseurl.currculm + "")
                .headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData("token"))
                .params(map)
                .execute(new StringCallback() {

                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        UtilBox.dismissDialog();
                        CourseBean clpi = new Gson().fromJson(body, CourseBean.class);
                        if (clpi.getStatus() == 200) {
                            ivRightIcon.setImageResource(R.mipmap.shoucang);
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

    //创建 activity 组件内容
    private void initContent() {


        // Builds the two pages: the lesson list, whose taps call currion, and the comments. Only
        // the comments fragment is kept in a field, because onPageSelected refreshes it.
        fragments = new ArrayList<>();
        titles = new ArrayList<>();
        Curriculumfragment shopfragment1 = new Curriculumfragment();
        shopfragment1.setOnclik(this::currion);
        fragments.add(shopfragment1);


        //初始化Fragment
        shopfragment3 = new Commentfragment();
        fragments.add(shopfragment3);

        titles.add("课程");
        titles.add("评论");
        //配置tab
        initTab();
    }

    //配置tab

    private void initTab() {
        // The adapter takes pages and titles in matching order, and setupWithViewPager takes the
        // tab labels from it.
        vpContent.setAdapter(new MyPagerAdapter2(getSupportFragmentManager(), getBaseContext(), fragments, titles, "0"));
        //绑定
        tlTabs.setupWithViewPager(vpContent);
        vpContent.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Reloads the comments every time the second page (index 1) is selected. The null
                // check covers the case where initContent has not run.
                if (position == 1) {
                    if (shopfragment3 != null) {
                        shopfragment3.invilist();
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * ButterKnife binds this pager in onCreate, which runs before initTab, so the field is set
     * even though it is declared this far down.
     */
    @BindView(R.id.view_page)
    ViewPager vpContent;

    //第二页点击
    @Override
    public void currion(String profession, int type, int i) {
        // Called by the lesson list. It resets the progress counter, then starts the video in the
        // player chosen by the "type" preference. Type 0 only restarts playback. Any other type
        // also loads the newly chosen lesson and reports the previous lesson's time. A null
        // address shows a toast and plays nothing.
        jishiint = 0;
        if (profession == null) {
            MyTools.showToast(getBaseContext(), "视频地址无效");
        } else {
            // Resets "beisu" to 1.0, because init and init2 both restart at normal speed.
            SharedPreferenceUtil.SaveData("beisu", moren);
            //type 0  返回原来播放的时间戳   1  点击播放别人的播放
            if (type == 0) {
                if (SharedPreferenceUtil.getStringData("type").equals("1")) {
                    detailView.setVisibility(View.VISIBLE);
                    detailPlayer.setVisibility(View.GONE);
                    init2(profession);
                    // Read just after startPlayLogic, so it holds the position at that moment,
                    // before the new source has played.
                    time = detailView.getCurrentPositionWhenPlaying();
                } else {
                    detailView.setVisibility(View.GONE);
                    detailPlayer.setVisibility(View.VISIBLE);
                    init(profession);
                    time = detailPlayer.getCurrentPositionWhenPlaying();
                }

            } else {
                if (SharedPreferenceUtil.getStringData("type").equals("1")) {
                    detailView.setVisibility(View.VISIBLE);
                    detailPlayer.setVisibility(View.GONE);
                    init2(profession);
                } else {
                    detailView.setVisibility(View.GONE);
                    detailPlayer.setVisibility(View.VISIBLE);
                    init(profession);
                }

                // Loads details for the newly chosen lesson and makes it the current itemid; both
                // values come from the "kechengid" preference.
                inviDate2(SharedPreferenceUtil.getStringData("kechengid") + "");
                itemid = SharedPreferenceUtil.getStringData("kechengid");
                //学习进度，进度记录（按日统计）    记录上一个的学习信息和之前的进度   拿到他的id 课程id   对应的学习的时长，
                //学习进度：日记录
                Map<String, String> map1 = new HashMap<>();
                // The report goes under "kechengid1", the lesson that was playing before this tap.
                // learn_length is that player's callback count and percent is its last progress
                // value.
                map1.put("course_id", SharedPreferenceUtil.getStringData("kechengid1") + "");
                if (SharedPreferenceUtil.getStringData("type").equals("1")) {
                    map1.put("learn_length", miaotype + "");
                } else {
                    map1.put("learn_length", miaotype2 + "");
                }

                map1.put("percent", progressgro + "");
                OkGo.<String>get(Baseurl.daka + "")
                        .headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData("token"))
                        .params(map1)
                        .execute(new StringCallback() {

                            public void onSuccess(Response<String> response) {
                                String body = response.body();
                            }
                        });

                //学习进度，进度记录 打卡（按日统计）
////            course_id	课程ID	是
////            start_time	开始时间戳	是
////            end_time	结束时间戳	是
                Map<String, String> map3 = new HashMap<>();
                // Reports, for the previous lesson, the interval from timeMillis to now, both in
                // seconds.
                map3.put("course_id", SharedPreferenceUtil.getStringData("kechengid1") + "");
                map3.put("start_time", timeMillis + "");
                String aa = System.currentTimeMillis() + "";
                String l1 = aa.substring(0, aa.length() - 3);
                map3.put("end_time", l1 + "");
                OkGo.<String>post(Baseurl.learnReload + "")
                        .headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData("token"))
                        .params(map3)
                        .execute(new StringCallback() {

                            public void onSuccess(Response<String> response) {
                                String body = response.body();
                            }
                        });


                //赋值成时间
                String aa2 = System.currentTimeMillis() + "";
                // Starts a new interval and moves "kechengid1" to the current lesson, so the next
                // switch credits it. This must come after both requests above, which read the old
                // values.
                String l2 = aa2.substring(0, aa2.length() - 3);
                timeMillis = l2;
                SharedPreferenceUtil.SaveData("kechengid1", SharedPreferenceUtil.getStringData("kechengid") + "");
            }
        }
    }

    //初始化
    public void init(String profession) {
        // Resets detailPlayer to normal speed before the new source is set up.
        detailPlayer.setSpeedPlaying(1.0f, true);
        detailPlayer.folat(1);
        resolveNormalVideoUI();
        // A new OrientationUtils is created for every video and replaces the previous one, which
        // is released first; onDestroy and onKeyUp release the last one created.
        if (orientationUtils != null) {
            orientationUtils.releaseListener();
        }
        // Binds rotation handling to detailPlayer but keeps it disabled until onPrepared.
        orientationUtils = new OrientationUtils(this, detailPlayer);
        orientationUtils.setEnable(false);
        Map<String, String> header = new HashMap();
        header.put("ee", "33");
//如果需要设置播放头的参数，如连接超时，是否开启mediacodec等信息，这里就设置你需要的参数
        header.put("allowCrossProtocolRedirects", "true");
        //build the gsyVideoOption
        GSYVideoOptionBuilder gsyVideoOption = new GSYVideoOptionBuilder();
        //不需要的通过get/set方法调用，具体配置查看文档或者GSYVideoOptionBuilder源码
        gsyVideoOption.setIsTouchWiget(true)
                .setRotateViewAuto(false)
                .setLockLand(false)
                .setAutoFullWithSize(false)
                .setShowFullAnimation(false)
                .setNeedLockFull(true)
                .setUrl(profession)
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
                        orientationUtils.setEnable(detailPlayer.isRotateWithSystem());
                        // Marks that a video has prepared, which allows the release in onDestroy
                        // and the rotation handling in onConfigurationChanged.
                        isPlay = true;
                        // With the ExoPlayer backend, a seek lands on the next sync frame instead
                        // of the exact position.
                        if (detailPlayer.getGSYVideoManager().getPlayer() instanceof Exo2PlayerManager) {
                            ((Exo2PlayerManager) detailPlayer.getGSYVideoManager().getPlayer()).setSeekParameter(SeekParameters.NEXT_SYNC);
                            Debuger.printfError("***** setSeekParameter **** ");
                        }
                    }

                    @Override
                    public void onEnterFullscreen(String url, Object... objects) {
                        super.onEnterFullscreen(url, objects);
                        Debuger.printfError("***** onEnterFullscreen **** " + objects[0]);
                        Debuger.printfError("***** onEnterFullscreen **** " + objects[1]);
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
                        Debuger.printfError("***** onQuitFullscreen **** " + objects[0]);
                        Debuger.printfError("***** onQuitFullscreen **** " + objects[1]);
                        // Leaving full screen returns the activity to portrait through
                        // orientationUtils.
                        if (orientationUtils != null) {
                            orientationUtils.backToProtVideo();
                        }
                    }
                }).setLockClickListener(new LockClickListener() {
            // Locking the screen turns automatic rotation off, and unlocking turns it back on.
            @Override
            public void onClick(View view, boolean lock) {
                if (orientationUtils != null) {//配合下方的onConfigurationChanged
                    orientationUtils.setEnable(!lock);
                }
            }
        }).setGSYVideoProgressListener(new GSYVideoProgressListener() {
            @Override
            public void onProgress(int progress, int secProgress, int currentPosition, int duration) {
                // Each callback stores the latest progress and increments jishiint. miaotype2 gets
                // the count as text, which is reported for this player.
                progressgro = progress;
                jishiint++;
                miaotype2 = jishiint + "";
            }
        }).build(detailPlayer);
        detailPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // resolveByClick switches the orientation before the full-window copy of
                // detailPlayer opens.
                orientationUtils.resolveByClick();
                detailPlayer.startWindowFullscreen(ClassTypeDesActivity.this, true, true);
            }
        });

        // Starts loading and playing the URL that was just configured.
        detailPlayer.startPlayLogic();

    }

    //初始化
    public void init2(String profession) {
        // Same setup as init but for detailView, and it resumes from the last saved position.
        detailView.folat(1);
        detailView.setSpeedPlaying(1.0f, true);
        resolveNormalVideoUI2();
        if (orientationUtils != null) {
            orientationUtils.releaseListener();
        }
        // Releases the previous listener first, then binds rotation handling to detailView,
        // disabled until onPrepared.
        orientationUtils = new OrientationUtils(this, detailView);
        orientationUtils.setEnable(false);
        //从上个地方开始哪里播放
        SharedPreferenceUtil.SaveData("jindu", SharedPreferenceUtil.getLongData(SharedPreferenceUtil.getStringData("kechengid") + ""));
        Map<String, String> header = new HashMap();
        header.put("ee", "33");
        //如果需要设置播放头的参数，如连接超时，是否开启mediacodec等信息，这里就设置你需要的参数
        header.put("allowCrossProtocolRedirects", "true");
        //build the gsyVideoOption
        GSYVideoOptionBuilder gsyVideoOption = new GSYVideoOptionBuilder();
        //不需要的通过get/set方法调用，具体配置查看文档或者GSYVideoOptionBuilder源码
        gsyVideoOption.setIsTouchWiget(true)
                //从上次的保存位置播放视频
                .setSeekOnStart(Integer.parseInt(SharedPreferenceUtil.getLongData("jindu") + ""))
                .setRotateViewAuto(false)
                .setLockLand(false)
                .setAutoFullWithSize(false)
                .setShowFullAnimation(false)
                .setNeedLockFull(true)
                .setUrl(profession)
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
                        Debuger.printfError("***** onEnterFullscreen **** " + objects[0]);
                        Debuger.printfError("***** onEnterFullscreen **** " + objects[1]);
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
                        Debuger.printfError("***** onQuitFullscreen **** " + objects[0]);
                        Debuger.printfError("***** onQuitFullscreen **** " + objects[1]);
                        if (orientationUtils != null) {
                            orientationUtils.backToProtVideo();
                        }
                    }
                }).setLockClickListener(new LockClickListener() {
            @Override
            public void onClick(View view, boolean lock) {
                if (orientationUtils != null) {//配合下方的onConfigurationChanged
                    orientationUtils.setEnable(!lock);
                }
            }
        }).setGSYVideoProgressListener(new GSYVideoProgressListener() {
            @Override
            public void onProgress(int progress, int secProgress, int currentPosition, int duration) {
                progressgro = progress;
                jishiint++;
                // Saves the current position under the lesson id on every callback; init2 reads it
                // back as the resume point. miaotype gets the callback count for this player.
                SharedPreferenceUtil.SaveData(SharedPreferenceUtil.getStringData("kechengid") + "", currentPosition);
                miaotype = jishiint + "";

            }
        }).build(detailView);
        detailView.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                orientationUtils.resolveByClick();
                detailView.startWindowFullscreen(ClassTypeDesActivity.this, true, true);
            }
        });
        detailView.startPlayLogic();

    }

    @Override
    public void onBackPressed() {
        // First returns to portrait. If a full-screen player is open, backFromWindowFull closes it
        // and the back press ends there; otherwise the activity handles back as usual.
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
        // Back releases the player when the key is released, unless it only leaves full screen,
        // which onBackPressed handles.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP
                && detailPlayer.getFullWindowPlayer() == null && detailView.getFullWindowPlayer() == null) {
            //释放所有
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
        // Sends the same two reports as currion, but for itemid, the lesson on screen, with
        // timeMillis as the start of the last interval. It then releases the current player if one
        // was prepared and detaches orientationUtils.
        super.onDestroy();

        //学习进度，进度记录（按日统计）    记录上一个的学习信息和之前的进度   拿到他的id 课程id   对应的学习的时长，
        //学习进度：日记录
        Map<String, String> map1 = new HashMap<>();
        map1.put("course_id", itemid + "");
        if (SharedPreferenceUtil.getStringData("type").equals("1")) {
            map1.put("learn_length", miaotype + "");
        } else {
            map1.put("learn_length", miaotype2 + "");
        }
        map1.put("percent", progressgro + "");
        OkGo.<String>get(Baseurl.daka + "")//
                .headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData("token"))
                .params(map1)
                .execute(new StringCallback() {

                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                    }
                });

        //学习进度，进度记录 打卡（按日统计）
////            course_id	课程ID	是
////            start_time	开始时间戳	是
////            end_time	结束时间戳	是
        Map<String, String> map3 = new HashMap<>();
        map3.put("course_id", itemid + "");
        map3.put("start_time", timeMillis + "");
        String aa = System.currentTimeMillis() + "";
        String l1 = aa.substring(0, aa.length() - 3);
        map3.put("end_time", l1 + "");
        OkGo.<String>post(Baseurl.learnReload + "")//
                .headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData("token"))
                .params(map3)
                .execute(new StringCallback() {

                    public void onSuccess(Response<String> response1) {
                        String body = response1.body();
                    }
                });
        // If no video was ever prepared, there is no player to release.
        if (isPlay) {
            if (SharedPreferenceUtil.getStringData("type").equals("1")) {
                getCurPlay2().release();
            } else {
                getCurPlay().release();
            }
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
        //隐藏title和返回键
        detailPlayer.getTitleTextView().setVisibility(View.GONE);
        detailPlayer.getBackButton().setVisibility(View.GONE);

    }

    private void resolveNormalVideoUI2() {
        //隐藏title和返回键
        detailView.getTitleTextView().setVisibility(View.GONE);
        detailView.getBackButton().setVisibility(View.GONE);
    }

    /**
     * Returns the full-screen window player while one is open, otherwise the embedded
     * detailPlayer, so pause and release reach whichever view is actually playing.
     */
    private GSYVideoPlayer getCurPlay() {
        if (detailPlayer.getFullWindowPlayer() != null) {
            return detailPlayer.getFullWindowPlayer();
        }
        return detailPlayer;
    }

    /**
     * Same as getCurPlay, for detailView.
     */
    private GSYVideoPlayer getCurPlay2() {
        if (detailView.getFullWindowPlayer() != null) {
            return detailView.getFullWindowPlayer();
        }
        return detailView;
    }

    //课程目录
    public void inviDate() {

        // Fetches the lesson list for the intent's extras. initContent at the end runs at once,
        // before any reply, so the tabs exist while the list is still loading.
        Map<String, String> map = new HashMap<>();
        map.put("cate_id", getIntent().getStringExtra("cate_id") + "");
        map.put("column_id", getIntent().getStringExtra("column_id") + "");
        map.put("course_cate_id", getIntent().getStringExtra("course_cate_id") + "");
        map.put("year", getIntent().getStringExtra("year") + "");
        OkGo.<String>get(Baseurl.jidilistdes + "")//
                .headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData("token"))
                .params(map)
                .execute(new StringCallback() {

                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        clpi11 = new Gson().fromJson(body, CurricBean.class);
                        // On status 200 the "po" extra selects the lesson to mark. "0" marks the
                        // first item; any other value marks the item whose id equals it. The
                        // marked item gets type "1", the rest get "0", and itemid takes the marked
                        // id. With po "0" and ids 5 and 8, item 5 gets "1" and itemid becomes "5".
                        // If no id matches, itemid keeps its earlier value.
                        if (clpi11.getStatus() == 200) {
                            //获取到进来列表时
                            for (int i = 0; i < clpi11.getData().getData().size(); i++) {
//                                po  0 表示第一个 ，0上个界面传递下来的课程id  用来是否显示播放的颜色
                                if (getIntent().getStringExtra("po").equals("0")) {
                                    //说明数据没有变化
                                    if (i == 0) {
                                        clpi11.getData().getData().get(i).setType("1");
                                        itemid = clpi11.getData().getData().get(i).getId() + "";
                                    } else {
                                        clpi11.getData().getData().get(i).setType("0");
                                    }
                                } else {
                                    //说明课表数据改变了
                                    if (getIntent().getStringExtra("po").equals("" + clpi11.getData().getData().get(i).getId())) {
                                        clpi11.getData().getData().get(i).setType("1");
                                        itemid = clpi11.getData().getData().get(i).getId() + "";
                                    } else {
                                        clpi11.getData().getData().get(i).setType("0");
                                    }
                                }
                            }
                            // Details are requested only when the list has at least one lesson.
                            if (clpi11.getData().getData().size() > 0) {
                                inviDate2(itemid + "");
                            }

                        } else {
                            // On any other status, only the server message is shown.
                            MyTools.showToast(getBaseContext(), clpi11.getMsg() + "");
                        }

                    }
                });

        //创建 activity 组件内容
        initContent();

    }

    //课程详情
    public void inviDate2(String s) {
        // Fetches one lesson by the id in the path and updates the page. A reply that parses to
        // null or has no data leaves everything unchanged.
        Map<String, String> map = new HashMap<>();
        OkGo.<String>get(Baseurl.calssded + "/" + s + "")//
                .headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData("token"))
                .params(map)
                .execute(new StringCallback() {
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        clpi = new Gson().fromJson(body, CurrDesBean.class);
                        if (clpi == null || clpi.getData() == null) {
                            return;
                        }
                        // The material library row is shown only when the lesson has at least one
                        // courseware item.
                        if (clpi.getData().getCourseware_list().size() == 0) {
                            sucaiku.setVisibility(View.GONE);
                        } else {
                            sucaiku.setVisibility(View.VISIBLE);
                        }
                        // The cover always goes on detailPlayer, whichever player is in use.
                        detailPlayer.loadCoverImage(clpi.getData().getImage() + "", 0);
                        // Keeps shoucang and the icon in step with the server, so the next click
                        // sends the opposite request.
                        if (clpi.getData().getIs_collect() == 0) {//0 未收藏   1 已收藏
                            ivRightIcon.setImageResource(R.mipmap.unshoucang);
                            shoucang = 0;
                        } else {
                            shoucang = 1;
                            ivRightIcon.setImageResource(R.mipmap.shoucang);
                        }
                        name.setText(clpi.getData().getTitle());

                    }
                });
    }

    @Override
    public void one(float itemid) {
        // Folatone callback; this activity was registered on detailPlayer in onCreate. It keeps
        // the chosen speed and saves it as "beisu".
        this.oneitem = itemid;
        SharedPreferenceUtil.SaveData("beisu", itemid);
    }

    @Override
    public void two(float itemid) {
        // Folattwo callback; this activity was registered on detailView in onCreate. It keeps the
        // chosen speed and saves it as "beisu".
        this.twoitem = itemid;
        SharedPreferenceUtil.SaveData("beisu", itemid);
    }

    private long firstTime = 0;

    public static String timeParse(int duration) {
        // Integer division by 1000 truncates before Math.round sees the value, so 2999 ms gives
        // "2" and 1000 ms gives "1".
        String time = Math.round((long) (duration / 1000)) + "";
        return time;
    }
}

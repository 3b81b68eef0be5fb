/*
 * Builds the signed-in user's profile screen and routes taps on its entries to other activities.
 * When the fragment resumes with a stored token, inviDate fetches the profile into clpi and fills
 * the avatar, name, garden label and learning stats; with an empty token it sends the user to the
 * login screen instead. init wires the click handlers and pull-to-refresh, and calls inviDateddd
 * once to load clpi1, whose phone number the call entry dials. Handlers that read clpi or clpi1 do
 * nothing until the matching response has arrived, so tapping before a load finishes is harmless.
 */
package com.example.educationalpower.fragment;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.example.educationalpower.R;
import com.example.educationalpower.activity.BalanceActivity;
import com.example.educationalpower.activity.CollectionActivity;
import com.example.educationalpower.activity.DifficultActivity;
import com.example.educationalpower.activity.FamilyfeedbackActivity;
import com.example.educationalpower.activity.JInqiListActivity;
import com.example.educationalpower.activity.LearnmsgListActivity;
import com.example.educationalpower.activity.LoginActivity;
import com.example.educationalpower.activity.MeCollectionActivity;
import com.example.educationalpower.activity.MeListActivity;
import com.example.educationalpower.activity.MeOrderActivity;
import com.example.educationalpower.activity.MeYiActivity;
import com.example.educationalpower.activity.ParkActivity;
import com.example.educationalpower.activity.SetActivity;
import com.example.educationalpower.activity.mine.MsgActivity;
import com.example.educationalpower.activity.mine.myark.MineParkActivity;
import com.example.educationalpower.bean.MeBean;
import com.example.educationalpower.bean.MineBean;
import com.example.educationalpower.bean.ParkbannerBean;
import com.example.educationalpower.untlis.Baseurl;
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
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.HashMap;
import java.util.Map;

public class Minefragment extends BaseFragment {


    /**
     * ButterKnife fills these view fields when the fragment's view is bound; they stay null before
     * that, so everything below assumes binding has already happened.
     */
    @BindView(R.id.yinanjieda)
    LinearLayout yinanjieda;
    @BindView(R.id.jinri)
    TextView jinri;
    @BindView(R.id.lianxu)
    TextView lianxu;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.garden_name)
    TextView gardenName;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.alllearn)
    TextView alllearn;
    @BindView(R.id.Collection_lin)
    ImageView CollectionLin;
    @BindView(R.id.order_lin)
    LinearLayout orderLin;
    @BindView(R.id.yongjin)
    LinearLayout yongjin;
    @BindView(R.id.tuichudenglu)
    TextView tuichudenglu;
    @BindView(R.id.park)
    LinearLayout park;
    @BindView(R.id.callphone)
    LinearLayout callphone;
    @BindView(R.id.yijianfankui)
    LinearLayout yijianfankui;
    @BindView(R.id.name2)
    TextView name2;
    @BindView(R.id.jiben)
    LinearLayout jiben;
    @BindView(R.id.lin_yi)
    LinearLayout linYi;
    @BindView(R.id.wodekecheng)
    LinearLayout wodekecheng;
    @BindView(R.id.xuexiziliao)
    LinearLayout xuexiziliao;
    @BindView(R.id.xuexi)
    TextView xuexi;
    @BindView(R.id.xuexijilu)
    LinearLayout xuexijilu;
    @BindView(R.id.mineshoucang)
    LinearLayout mineshoucang;
    /**
     * Request code sent with the CALL_PHONE permission request in testCall, so a result callback
     * can tell this request apart from others.
     */
    private static final int MY_PERMISSIONS_REQUEST_CALL_PHONE = 1;
    /**
     * Profile from the mine endpoint, replaced on every inviDate response. It stays null until the
     * first response, so the coin and park handlers check it and return early rather than
     * dereference it.
     */
    private MineBean clpi;
    /**
     * Data from the me endpoint, loaded only by inviDateddd; it supplies the number the call entry
     * dials and is null until that response arrives.
     */
    private MeBean clpi1;


    @Override
    protected int setLayoutId() {
        return R.layout.activity_mine_view;
    }

    @Override
    protected void init(View view, Bundle savedInstanceState) {
        // Most listeners below first ask UtilBox.CheckDoubleClick whether this tap came too soon
        // after the previous one and drop it if so, so a quick double tap opens one screen rather
        // than two.
        CollectionLin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UtilBox.CheckDoubleClick.isFastDoubleClick()) {
                    return;
                }
                startActivity(new Intent(getActivity(), CollectionActivity.class));
            }
        });
        mineshoucang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UtilBox.CheckDoubleClick.isFastDoubleClick()) {
                    return;
                }
                startActivity(new Intent(getActivity(), MeCollectionActivity.class));
            }
        });
        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UtilBox.CheckDoubleClick.isFastDoubleClick()) {
                    return;
                }
                startActivity(new Intent(getActivity(), MsgActivity.class));
            }
        });
        linYi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UtilBox.CheckDoubleClick.isFastDoubleClick()) {
                    return;
                }
                // The coin balance is passed as a string, so nothing happens until clpi has
                // loaded.
                if (clpi == null) {
                    return;
                }
                // Concatenating with "" turns the gold value into a string extra, so a gold of 12
                // arrives under "mony" as "12".
                startActivity(new Intent(getActivity(), MeYiActivity.class).putExtra("mony", "" + clpi.getData().getGold()));
            }
        });
        orderLin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UtilBox.CheckDoubleClick.isFastDoubleClick()) {
                    return;
                }
                startActivity(new Intent(getActivity(), MeOrderActivity.class));
            }
        });
        yongjin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UtilBox.CheckDoubleClick.isFastDoubleClick()) {
                    return;
                }
                startActivity(new Intent(getActivity(), BalanceActivity.class));
            }
        });
        yinanjieda.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UtilBox.CheckDoubleClick.isFastDoubleClick()) {
                    return;
                }
                startActivity(new Intent(getActivity(), DifficultActivity.class));
            }
        });
        jiben.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UtilBox.CheckDoubleClick.isFastDoubleClick()) {
                    return;
                }
                // Passes whatever gardenName currently shows: the label inviDate last chose, or
                // the layout's own text if no profile has loaded yet.
                startActivity(new Intent(getActivity(), SetActivity.class).putExtra("data",gardenName.getText().toString()));
            }
        });
        park.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UtilBox.CheckDoubleClick.isFastDoubleClick()) {
                    return;
                }
                // The park flow needs clpi for the garden id, staff id and garden name, so the
                // request is not even sent until the profile has loaded.
                if (clpi==null){
                    return;
                }
                Map<String, String> map = new HashMap<>();
                // Posts with an empty parameter map and the stored token as a Bearer value under
                // the "Authori-zation" header, the same header name the other authenticated calls
                // here use.
                OkGo.<String>post(Baseurl.garden_home + "")
                        .params(map)
                        .headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData("token"))
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                String s = response.body();
                                ParkbannerBean pbb = new Gson().fromJson(s, ParkbannerBean.class);
                                // A status of 400 shows the server's message and stops. Otherwise
                                // getCustom picks the screen: 0 opens MineParkActivity with the
                                // garden id, 1 opens ParkActivity, and any other value opens
                                // nothing.
                                if (pbb.getStatus() == 400) {
                                    MyTools.showToast(getActivity(), "" + pbb.getMsg());
                                    return;
                                }
                                if (pbb.getData().getInfo().getCustom() == 0) {
                                    startActivity(new Intent(getActivity(), MineParkActivity.class)
                                            .putExtra("clpi", "" + clpi.getData().getGarden_id()));
                                } else if (pbb.getData().getInfo().getCustom() == 1) {
                                    // The staff id goes both into preferences under "Staff_id" and
                                    // into the "type" extra; for a staff id of 7 both hold "7".
                                    SharedPreferenceUtil.SaveData("Staff_id", "" + clpi.getData().getStaff_id());
                                    startActivity(new Intent(getActivity(), ParkActivity.class)
                                            .putExtra("qupark", clpi.getData().getGarden_name())
                                            .putExtra("clpi", "" + clpi.getData().getGarden_id())
                                            .putExtra("type", "" + clpi.getData().getStaff_id()));
                                }
                            }
                        });

            }
        });
        yijianfankui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UtilBox.CheckDoubleClick.isFastDoubleClick()) {
                    return;
                }
                startActivity(new Intent(getActivity(), FamilyfeedbackActivity.class));
            }
        });
        // The logout entry starts hidden, so the handler below only runs if the entry is made
        // visible.
        tuichudenglu.setVisibility(View.GONE);
        tuichudenglu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UtilBox.CheckDoubleClick.isFastDoubleClick()) {
                    return;
                }
                // On confirm, the logout request is sent without waiting for its reply, and then
                // the token is cleared, the login screen started and the host activity finished.
                // Cancelling leaves everything as it was.
                new XPopup.Builder(getActivity()).asConfirm("", "退出登录",
                        new OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                Map<String, String> map = new HashMap<>();
                                OkGo.<String>get(Baseurl.tuichulogin + "")
                                        .params(map)
                                        .headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData("token"))
                                        .execute(new StringCallback() {
                                            @Override
                                            public void onSuccess(Response<String> response) {
                                                String s = response.body();
                                            }
                                        });
                                // Clearing the token to "" is what makes onResume treat the user
                                // as logged out from now on.
                                SharedPreferenceUtil.SaveData("token", "");
                                startActivity(new Intent(getActivity(), LoginActivity.class));
                                getActivity().finish();
                            }
                        }, new OnCancelListener() {
                            @Override
                            public void onCancel() {

                            }
                        }
                ).show();
                SharedPreferenceUtil.SaveData("", "");
            }
        });
        callphone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without CALL_PHONE granted, a tap only asks for the permission, and the user
                // must tap again once it is granted. With it granted, ACTION_DIAL opens the dialer
                // with the number filled in, so a phone of 12345 becomes the URI "tel:12345".
                if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CALL_PHONE)
                        != PackageManager.PERMISSION_GRANTED) {
                    testCall();
                } else {
                    // clpi1 is null until inviDateddd's response has arrived, and until then the
                    // tap does nothing.
                    if (clpi1 == null) {
                        return;
                    }
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    Uri data = Uri.parse("tel:" + clpi1.getData().getPhone());
                    intent.setData(data);
                    startActivity(intent);
                }
            }
        });
        // inviDateddd is called here and nowhere else in this class, so clpi1 is not reloaded by
        // pull-to-refresh or onResume.
        inviDateddd();
        refreshLayout.setRefreshHeader(new MaterialHeader(getActivity()));
        //显示加载更多
        refreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // finishRefresh(500) closes the header after 500 ms whether or not inviDate's
                // request has returned; the request carries on and updates the views when it
                // completes.
                refreshlayout.finishRefresh(500);
                inviDate();
            }
        });
        // Load-more is switched off, and its listener only closes the footer if it is ever
        // triggered.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                refreshlayout.finishLoadMore(500);
            }
        });
    }

    /**
     * Fetches the me endpoint with no parameters and no authorization header, parses the body
     * straight into clpi1 without checking its status, and touches no views.
     */
    public void inviDateddd() {
        Map<String, String> map = new HashMap<>();
        OkGo.<String>get(Baseurl.me + "")
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String s = response.body();
                        clpi1 = new Gson().fromJson(s, MeBean.class);
                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();
        // An empty token is how logout marks a signed-out user. With a token present, every resume
        // reloads the profile, so changes made on another screen show up when the user returns.
        if (SharedPreferenceUtil.getStringData("token").equals("")) {
            startActivity(new Intent(getActivity(), LoginActivity.class));
            getActivity().finish();
        } else {
            inviDate();
        }
    }

    @Override
    public void fetchData() {

    }

    public void testCall() {
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CALL_PHONE)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(getActivity(),
                    new String[]{Manifest.permission.CALL_PHONE},
                    MY_PERMISSIONS_REQUEST_CALL_PHONE);
        }
    }

    /**
     * Loads the profile with the stored token and binds it to the views. clpi is assigned before
     * the activity check, so it updates even when the fragment has no activity and the views are
     * skipped.
     */
    public void inviDate() {
        Map<String, String> map = new HashMap<>();
        OkGo.<String>get(Baseurl.mine + "")
                .params(map)
                .headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData("token"))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String s = response.body();
                        clpi = new Gson().fromJson(s, MineBean.class);
                        // Glide.with and the view updates need the host activity, so a response
                        // that arrives after the fragment has detached stops here.
                        if (getActivity() == null) {
                            return;
                        }
                        //加载头像
                        Glide.with(getActivity()).load(clpi.getData().getAvatar())
                                .apply(new RequestOptions().transforms(new CenterCrop(), new CircleCrop())
                                        .error(R.mipmap.moren))
                                .into(img);
                        //用户名
                        name.setText(clpi.getData().getNickname());
                        // When the team name equals "默认基地园" the remark is shown. Otherwise the
                        // remark wins if it is non-empty and the team name is used if it is empty,
                        // so team "A" with remark "" shows "A", while remark "B" shows "B".
                        if (clpi.getData().getTeam_name().equals("默认基地园")) {
                            gardenName.setText(clpi.getData().getRemark());
                        } else {
                            if (!clpi.getData().getRemark().equals("")) {
                                gardenName.setText(clpi.getData().getRemark());
                            } else {
                                gardenName.setText(clpi.getData().getTeam_name());
                            }
                        }
                        //显示班级
                        name2.setVisibility(View.GONE);
                        if (clpi.getData().getGarden_name() == null) {
                            name2.setVisibility(View.GONE);
                        } else {
                            if (clpi.getData().getGarden_name().equals("无归属园区")) {
                                name2.setVisibility(View.GONE);
                            } else {
                                if (clpi.getData().getClass_name() == null) {
                                    name2.setVisibility(View.GONE);
                                } else {
                                    name2.setVisibility(View.VISIBLE);
                                    if (clpi.getData().getClass_name().equals("无归属班级")) {
                                        name2.setText(clpi.getData().getGarden_name());
                                    } else {
                                        name2.setText(clpi.getData().getGarden_name() + clpi.getData().getClass_name());
                                    }
                                }
                            }
                        }
                        // Learn times is compared as the exact string "0.00", which shows "0" with
                        // no unit; any other string gets "时" appended, so "1.50" shows "1.50时".
                        if (clpi.getData().getLearn_times().equals("0.00")) {
                            jinri.setText("0");
                        } else {
                            jinri.setText(clpi.getData().getLearn_times() + "时");
                        }
                        //连续学习天数
                        if (clpi.getData().getContinue_learn_days() == 0) {
                            lianxu.setText("0");
                        } else {
                            lianxu.setText(clpi.getData().getContinue_learn_days() + "天");
                        }
                        //累计学习
                        if (clpi.getData().getLearn_days() == 0) {
                            alllearn.setText("0");
                        } else {
                            alllearn.setText(clpi.getData().getLearn_days() + "天");
                        }
                    }
                });

    }

    /**
     * ButterKnife binds this method to five view ids given as raw integers, while the switch
     * handles three named ids. A click from a bound view that matches no case falls through and
     * does nothing.
     */
    @OnClick({2131363063, 2131363040, 2131363064, 2131363065, 2131363076})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.wodekecheng:
                if (UtilBox.CheckDoubleClick.isFastDoubleClick()) {
                    return;
                }
                startActivity(new Intent(getActivity(), MeListActivity.class));
                break;
            case R.id.xuexijilu:
                if (UtilBox.CheckDoubleClick.isFastDoubleClick()) {
                    return;
                }
                startActivity(new Intent(getActivity(), JInqiListActivity.class));
                break;
            case R.id.xuexiziliao:
                if (UtilBox.CheckDoubleClick.isFastDoubleClick()) {
                    return;
                }
                startActivity(new Intent(getActivity(), LearnmsgListActivity.class));
                break;
        }
    }

    /**
     * Builds a centered dialog from diolog_selectionimg_view34 that wraps its content and closes
     * on an outside touch or a tap on tongyi. The host window's pixel format is set to translucent
     * just before the dialog is shown.
     */
    private void ShowDiolog() {
        final Dialog mCameraDialog = new Dialog(getActivity(), R.style.Dialog);
        LinearLayout root = (LinearLayout) LayoutInflater.from(getActivity()).inflate(
                R.layout.diolog_selectionimg_view34, null);
        TextView tongyi = root.findViewById(R.id.tongyi);

        mCameraDialog.setContentView(root);
        Window dialogWindow = mCameraDialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        root.measure(0, 0);

        lp.alpha = 0.9f; // 透明度
        lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        mCameraDialog.setCanceledOnTouchOutside(true);
        dialogWindow.setAttributes(lp);
        getActivity().getWindow().setFormat(PixelFormat.TRANSLUCENT);
        mCameraDialog.show();
        // The dismiss listener is attached after show(), which still works because the dialog only
        // reads the listener when tongyi is tapped.
        tongyi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCameraDialog.dismiss();
            }
        });
    }
}

/*
 * Runs a withdrawal screen: it shows a balance passed in by the caller, lets the user enter an
 * amount and submit it, and keeps the balance and WeChat binding state current. Three click paths
 * run through onViewClicked and the title bar's right text. After a successful withdrawal, and on
 * every resume, invidate reloads the balance and the binding status from the server. onResume
 * first uploads any WeChat profile fields found in shared preferences, clears them, and then
 * refreshes, so a stored profile is posted once only.
 */
package com.example.educationalpower.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.educationalpower.R;
import com.example.educationalpower.bean.AllBean;
import com.example.educationalpower.bean.BalaBean;
import com.example.educationalpower.bean.MeBean;
import com.example.educationalpower.bean.MineBean;
import com.example.educationalpower.untlis.Baseurl;
import com.example.educationalpower.untlis.MyTools;
import com.example.educationalpower.untlis.SharedPreferenceUtil;
import com.example.educationalpower.wxapi.WxLogin;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * Uses the base title bar and registers itself as its right-text listener, so a tap on "规则" comes
 * back to rightTextClick.
 */
public class BalanceWeiActivity extends BaseActivity<FrameLayout> implements BaseActivity.OnRightTextClick {

    @BindView(R.id.yue)
    TextView yue;
    @BindView(R.id.jin)
    EditText jin;
    @BindView(R.id.quanbutixian)
    TextView quanbutixian;
    @BindView(R.id.bangding)
    TextView bangding;
    @BindView(R.id.lijitixian)
    TextView lijitixian;
    @BindView(R.id.name)
    TextView name;

    /**
     * The binding call must come after setContentView, because the views are looked up from that
     * layout. The "prices" extra fills the balance label until invidate replaces it with the
     * server value.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.balance_msg_view);
        ButterKnife.bind(this);
        setTitle("提现");
        setLeftIcon(R.mipmap.fanhui);
        setRightText("规则");
        setOnRightTextClick(this);
        yue.setText(getIntent().getStringExtra("prices"));
    }

    @Override
    public void rightTextClick(View v) {
        inviDate2();
    }

    /**
     * Sends a request without the bearer token and opens WebActivity on the withdrawal-rules
     * address from the response. Nothing happens if the request fails, since only onSuccess is
     * handled.
     */
    public void inviDate2() {
        Map<String, String> map = new HashMap<>();
        OkGo.<String>get("" + Baseurl.me).params(map).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String json = response.body();
                MeBean  bean = new Gson().fromJson(json, MeBean.class);
                startActivity(new Intent(getBaseContext(), WebActivity.class)
                        .putExtra("baseurl",bean.getData().getWithdrawal_rules())
                        .putExtra("title","提现规则")
                );
            }
        });
    }

    @OnClick({R.id.quanbutixian, R.id.bangding, R.id.lijitixian})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Copies the balance label into the amount field, so the user can withdraw the whole
            // balance currently shown.
            case R.id.quanbutixian:
                jin.setText(yue.getText().toString());
                break;
            case R.id.bangding:
                // Starts the WeChat login. Its result is not handled here; onResume picks up any
                // profile it stores.
                WxLogin.longWx();
                break;
            case R.id.lijitixian:
                // Only an empty amount is refused here. Any other text, such as "0" or "abc", goes
                // to the server as it is, and the server's message is shown as a toast.
                if (TextUtils.isEmpty(jin.getText().toString())){
                    Toast.makeText(getBaseContext(),"提现金额不能为空",Toast.LENGTH_LONG).show();
                    return;
                }

                Map<String, String> map = new HashMap<>();
                map.put("money", jin.getText().toString());
                OkGo.<String>post("" + Baseurl.lijitixian).params(map)
                        .headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData("token"))
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                String json = response.body();
                                AllBean bean = new Gson().fromJson(json, AllBean.class);
                                MyTools.showToast(getBaseContext(),""+bean.getMsg());
                                // Only status 200 refreshes the screen; for any other status, the
                                // server's message is the only feedback.
                                if (bean.getStatus() == 200) {
                                    invidate();
                                }

                            }
                        });

                break;

        }
    }

    /**
     * Fires two independent requests. Their callbacks may finish in either order, and each updates
     * only its own views.
     */
    public void invidate() {
        //余额查询
        Map<String, String> map = new HashMap<>();
        OkGo.<String>get("" + Baseurl.mine).params(map)
                .headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData("token"))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String json = response.body();
                        MineBean bean = new Gson().fromJson(json, MineBean.class);
                        // Replaces the "prices" extra shown at start with the server's
                        // brokerage_price.
                        yue.setText("" + bean.getData().getBrokerage_price());
                    }
                });


        //检验绑定微信
        Map<String, String> map1 = new HashMap<>();
        OkGo.<String>get("" + Baseurl.wechat).params(map1)
                .headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData("token"))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String json = response.body();
                        BalaBean baleBean = new Gson().fromJson(json, BalaBean.class);
                        // A null data object means no WeChat account is bound. The button then
                        // offers binding, and the name label keeps whatever it showed before.
                        if (baleBean.getData()==null){
                            bangding.setText("去绑定");
                        }else {
                            bangding.setText("更换");
                            name.setText(baleBean.getData().getNickname());
                        }

                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // An empty stored headimgurl means there is no pending WeChat profile, so the screen only
        // refreshes.
        if (SharedPreferenceUtil.getStringData("headimgurl").equals("")) {
            invidate();
        } else {
            Map<String, String> map = new HashMap<>();
            map.put("openid", ""+SharedPreferenceUtil.getStringData("openid"));
            map.put("nickname", ""+SharedPreferenceUtil.getStringData("nickname"));
            map.put("sex", ""+SharedPreferenceUtil.getStringData("sex_tv"));
            map.put("headimgurl", ""+SharedPreferenceUtil.getStringData("headimgurl"));
            map.put("unionid", ""+SharedPreferenceUtil.getStringData("unionid"));
            OkGo.<String>post("" + Baseurl.bindwei).params(map)
                    .headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData("token"))
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            String json = response.body();
                            // Clears every profile key only after the bind request succeeds. The
                            // next resume then goes down the refresh-only branch instead of
                            // posting the same profile again. If the request fails, the keys stay
                            // and the post is retried on the next resume.
                            SharedPreferenceUtil.SaveData("headimgurl","");
                            SharedPreferenceUtil.SaveData("nickname","");
                            SharedPreferenceUtil.SaveData("openid","");
                            SharedPreferenceUtil.SaveData("sex_tv","");
                            SharedPreferenceUtil.SaveData("unionid","");
                            invidate();
                        }
                    });
        }
    }

}

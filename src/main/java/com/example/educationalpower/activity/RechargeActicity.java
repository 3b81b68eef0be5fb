/*
 * Top-up screen that loads the available amounts into a three-column grid and lets the user mark
 * one amount and one payment channel. It then asks the server for a payment order and hands it to
 * the WeChat SDK or to AlipayUtils. Item selection lives in each RechBean.DataBean's type field,
 * where "0" marks the chosen item and "1" the rest. Channel selection lives in the selected state
 * of sel1 and sel2. A broadcast receiver, registered in onCreate and removed in onDestroy, waits
 * for the "shibai" or "zhifu" action and moves on to a result screen.
 */
package com.example.educationalpower.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.educationalpower.R;
import com.example.educationalpower.adpater.RechargeAdpater;
import com.example.educationalpower.alipay.AlipayUtils;
import com.example.educationalpower.bean.PayBean;
import com.example.educationalpower.bean.RechBean;
import com.example.educationalpower.untlis.Baseurl;
import com.example.educationalpower.untlis.MyTools;
import com.example.educationalpower.untlis.SharedPreferenceUtil;
import com.example.educationalpower.untlis.Zhi;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RechargeActicity extends BaseActivity<FrameLayout> {

    @BindView(R.id.recy_item)
    RecyclerView recyItem;
    @BindView(R.id.sel1)
    ImageView sel1;
    @BindView(R.id.type1)
    LinearLayout type1;
    @BindView(R.id.sel2)
    ImageView sel2;
    @BindView(R.id.type2)
    LinearLayout type2;
    @BindView(R.id.pay)
    TextView pay;
    private RechargeAdpater seayAdpater;
    /**
     * Shared by the adapter, the item click handler and the pay handler; it starts empty and is
     * filled by inviDate.
     */
    public List<RechBean.DataBean> lookBeans = new ArrayList<>();
    private LocatiopnBroadcast locatiopnBroadcast;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.recharge_view);
        ButterKnife.bind(this);
        setTitle("充值管理");
        setLeftIcon(R.mipmap.fanhui);

        // The adapter is given this same list object, so inviDate only has to add to lookBeans and
        // notify the adapter.
        seayAdpater = new RechargeAdpater(getBaseContext(), R.layout.recharge_item, lookBeans);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getBaseContext(), 3);
        gridLayoutManager.setOrientation(gridLayoutManager.VERTICAL);
        recyItem.setLayoutManager(gridLayoutManager);
        recyItem.setAdapter(seayAdpater);
        // inviDate runs after the adapter is attached because its callback calls
        // notifyDataSetChanged on seayAdpater.
        inviDate();
        // Starts with the channel behind sel1 chosen, so a payment can be made without touching
        // type1 or type2.
        sel1.setSelected(true);
        seayAdpater.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Marks only the tapped position with "0". Example: with three amounts and a tap
                // on position 2, the types become "1", "1", "0".
                for (int i = 0; i < lookBeans.size(); i++) {
                    if (position == i) {
                        lookBeans.get(i).setType("0");
                    } else {
                        lookBeans.get(i).setType("1");
                    }
                }
                seayAdpater.notifyDataSetChanged();
            }
        });

        pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This check keeps the two requests below from both being sent; with one flag set,
                // exactly one of them runs.
                if (sel1.isSelected() && sel2.isSelected()) {
                    MyTools.showToast(getBaseContext(), "请选择支付方式");
                } else {
                    if (sel2.isSelected()) {
                        Map<String, String> map = new HashMap<>();
                        map.put("pay_type", "weixin");
                        // Takes the id of the item marked "0". If several are marked the last one
                        // wins, and if none is, no gold_id is sent.
                        for (int i = 0; i < lookBeans.size(); i++) {
                            if (lookBeans.get(i).getType().equals("0")) {
                                map.put("gold_id", "" + lookBeans.get(i).getId());
                            }
                        }
                        OkGo.<String>post("" + Baseurl.Rechagre)
                                .params(map)
                                .headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData("token"))
                                .execute(new StringCallback() {
                                    @Override
                                    public void onSuccess(Response<String> response) {
                                        String body = response.body();
                                        PayBean payBean = new Gson().fromJson(body, PayBean.class);
                                        // Any status other than 200 ends here with no message.
                                        if (payBean.getStatus() == 200) {
                                            IWXAPI msgApi = WXAPIFactory.createWXAPI(RechargeActicity.this,
                                                    payBean.getData().getJsConfig().getAppid(), true);
                                            msgApi.registerApp(payBean.getData().getJsConfig().getAppid());
                                            // Every PayReq field except packageValue comes from
                                            // the server's jsConfig, including the signature.
                                            PayReq request = new PayReq();
                                            request.appId = payBean.getData().getJsConfig().getAppid();
                                            request.partnerId = payBean.getData().getJsConfig().getPartnerid();
                                            request.prepayId = payBean.getData().getJsConfig().getPrepayid();
                                            request.packageValue = "Sign=WXPay";
                                            request.nonceStr = payBean.getData().getJsConfig().getNoncestr();
                                            // The numeric timestamp is turned into text by
                                            // concatenation before it is stored in the request.
                                            request.timeStamp = payBean.getData().getJsConfig().getTimestamp() + "";
                                            request.sign = payBean.getData().getJsConfig().getSign();
                                            msgApi.sendReq(request);
                                        }
                                    }
                                });
                    }
                    if (sel1.isSelected()) {
                        Map<String, String> map = new HashMap<>();
                        map.put("pay_type", "zhifubao");
                        for (int i = 0; i < lookBeans.size(); i++) {
                            if (lookBeans.get(i).getType().equals("0")) {
                                map.put("gold_id", "" + lookBeans.get(i).getId());
                            }
                        }
                        OkGo.<String>post("" + Baseurl.Rechagre)
                                .params(map)
                                .headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData("token"))
                                .execute(new StringCallback() {
                                    @Override
                                    public void onSuccess(Response<String> response) {
                                        String body = response.body();
                                        Zhi alipayBean = new Gson().fromJson(body, Zhi.class);
                                        if (alipayBean.getStatus() == 200) {
                                           // The whole jsConfig from the response is passed to
                                           // AlipayUtils, which is built with this activity.
                                           new AlipayUtils(RechargeActicity.this).pay(alipayBean.getData().getJsConfig());
                                        }

                                    }
                                });
                    }
                }

            }
        });

        locatiopnBroadcast = new LocatiopnBroadcast();
        IntentFilter locationfilter = new IntentFilter();
        locationfilter.addAction("shibai");
        locationfilter.addAction("zhifu");
        // Registered as not exported, so only broadcasts from this app or the system reach it.
        ContextCompat.registerReceiver(this, locatiopnBroadcast, locationfilter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registration in onCreate so the receiver does not outlive the activity.
        unregisterReceiver(locatiopnBroadcast);
    }

    /**
     * Fetches the amount list with no parameters, appends it to lookBeans and marks index 0 as
     * chosen. Because it appends rather than replacing, each call adds the fetched items after any
     * already present.
     */
    public void inviDate() {
        HashMap<String, String> map = new HashMap<>();
        OkGo.<String>get("" + Baseurl.setmony)
                .params(map)
                .headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData("token"))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        RechBean saleBean = new Gson().fromJson(body, RechBean.class);
                        lookBeans.addAll(saleBean.getData());
                        // Example: three items come back, so the types become "0", "1", "1" and
                        // the first amount is preselected.
                        for (int i = 0; i < lookBeans.size(); i++) {
                            if (i == 0) {
                                lookBeans.get(i).setType("0");
                            } else {
                                lookBeans.get(i).setType("1");
                            }
                        }
                        seayAdpater.notifyDataSetChanged();
                    }
                });
    }


    /**
     * Called from the binding's click listeners on type1 and type2. Each case sets one flag and
     * clears the other, so only one channel is chosen at a time.
     */
    @OnClick({R.id.type1, R.id.type2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.type1:
                sel1.setSelected(true);
                sel2.setSelected(false);
                break;
            case R.id.type2:
                sel2.setSelected(true);
                sel1.setSelected(false);
                break;
        }
    }


    /**
     * Receives the actions registered in onCreate; both branches open a result screen and close
     * this one.
     */
    public class LocatiopnBroadcast extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {

            // "shibai" opens OrderShiActivity; every other action, which here can only be "zhifu",
            // opens OrderSubceActivity.
            if (intent.getAction().equals("shibai")) {
                startActivity(new Intent(getBaseContext(), OrderShiActivity.class));
                finish();
            } else {
                startActivity(new Intent(getBaseContext(), OrderSubceActivity.class));
                finish();
            }

        }
    }
}

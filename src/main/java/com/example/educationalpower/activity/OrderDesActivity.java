/*
 * Shows one order's details, loaded by the "id" extra, and lets the user cancel the order or pay
 * for it, then hands off to a result screen. inviDate fills the views and stores the reply in
 * clpi, and it shows the pay row only while the order is unpaid. The pay row opens a bottom dialog
 * whose price comes from that same clpi, so the dialog relies on the detail reply having arrived
 * first. Cancelling uses the separate "idqu" extra and overwrites clpi with the cancel reply. A
 * receiver registered in onCreate and removed in onDestroy maps the "shibai" and "zhifu"
 * broadcasts to OrderShiActivity or OrderSubceActivity.
 */
package com.example.educationalpower.activity;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.example.educationalpower.R;
import com.example.educationalpower.alipay.AlipayUtils;
import com.example.educationalpower.bean.OrderDesBean;
import com.example.educationalpower.bean.PayBean;
import com.example.educationalpower.untlis.Baseurl;
import com.example.educationalpower.untlis.MyTools;
import com.example.educationalpower.untlis.SharedPreferenceUtil;
import com.example.educationalpower.untlis.Zhi;
import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.Map;

public class OrderDesActivity extends BaseActivity<FrameLayout> {

    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.name_type)
    TextView nameType;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.msg)
    TextView msg;
    @BindView(R.id.prices)
    TextView prices;
    @BindView(R.id.jie)
    TextView jie;
    @BindView(R.id.number_name)
    TextView numberName;
    @BindView(R.id.number_time)
    TextView numberTime;
    @BindView(R.id.number_type)
    TextView numberType;
    @BindView(R.id.number_prices)
    TextView numberPrices;
    @BindView(R.id.cardview)
    CardView cardview;
    @BindView(R.id.cancel)
    TextView cancel;


    /**
     * Last parsed order reply. inviDate sets it and the cancel callback replaces it, and
     * ShowDiolog reads its price, so it is null until the detail request succeeds.
     */
    private OrderDesBean clpi;
    @BindView(R.id.pay_line)
    TextView payLine;
    @BindView(R.id.pay_lin)
    LinearLayout payLin;
    /**
     * A new dialog is built on every tap of the pay row, so this field only ever holds the most
     * recent one.
     */
    private Dialog mCameraDialog;

    /**
     * Kept as a field so that onDestroy unregisters the very instance that onCreate registered.
     */
    private LocatiopnBroadcast locatiopnBroadcast;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.order_des_view);
        ButterKnife.bind(this);
        setTitle("订单详情");
        setLeftIcon(R.mipmap.fanhui);
        // The request is asynchronous, so the views keep their layout defaults until the callback
        // fills them.
        inviDate();
        payLin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShowDiolog();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the confirm button sends the cancel request; the cancel listener below does
                // nothing, so dismissing the dialog leaves the order untouched.
                new XPopup.Builder(OrderDesActivity.this)
                        .asConfirm("", "取消订单", new OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                Map<String, String> params = new HashMap<>();

                                // The order key travels only in the path and comes from "idqu",
                                // not from the "id" extra that the detail and pay requests use.
                                // The params map stays empty.
                                OkGo.<String>get(Baseurl.quxiaoorder + "/" + getIntent().getStringExtra("idqu"))
                                        .params(params)
                                        .headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData("token"))
                                        .execute(new StringCallback() {
                                            @Override
                                            public void onSuccess(Response<String> response) {
                                                String body = response.body();
                                                // The cancel reply is parsed as an OrderDesBean into
                                                // clpi, replacing the detail data. Its message is
                                                // toasted whatever the status, and the screen closes
                                                // only when the status is 200.
                                                clpi = new Gson().fromJson(body, OrderDesBean.class);
                                                MyTools.showToast(getBaseContext(), "" + clpi.getMsg());
                                                if (clpi.getStatus() == 200) {
                                                    finish();
                                                }

                                            }


                                        });
                            }
                        }, new OnCancelListener() {
                            @Override
                            public void onCancel() {
                            }
                        })
                        .show();
            }
        });
        // One receiver handles both actions. RECEIVER_NOT_EXPORTED keeps broadcasts from other
        // apps from reaching it.
        locatiopnBroadcast = new LocatiopnBroadcast();
        IntentFilter intentFilter2 = new IntentFilter();
        intentFilter2.addAction("shibai");
        intentFilter2.addAction("zhifu");
        ContextCompat.registerReceiver(this, locatiopnBroadcast, intentFilter2, ContextCompat.RECEIVER_NOT_EXPORTED);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This must pair with the registration in onCreate; Android throws
        // IllegalArgumentException when a receiver that is not registered is unregistered.
        unregisterReceiver(locatiopnBroadcast);
        if (mCameraDialog != null) {
            mCameraDialog.dismiss();
        }
    }

    /**
     * Builds and shows the bottom payment dialog with two choices, WeChat ("weixin") and Alipay
     * ("zhifubao"). It posts the chosen type together with the "id" extra to Baseurl.Rechagrepay,
     * then passes the reply to the matching pay SDK.
     */
    private void ShowDiolog() {

        mCameraDialog = new Dialog(this, R.style.my_dialog);
        LinearLayout root = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.diolog_order_view, null);
        mCameraDialog.setContentView(root);
        Window window = mCameraDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);  //设置弹出位置
        WindowManager.LayoutParams params = window.getAttributes();
        root.measure(0, 0);

        params.alpha = 0.9f;  //设置透明度
        params = window.getAttributes();
        // Width fills the screen and height wraps the inflated layout; these take effect only at
        // the setAttributes call below.
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;

        mCameraDialog.setCanceledOnTouchOutside(true); //设置点击外部可取消
        mCameraDialog.setCancelable(true);
        window.setAttributes(params);
        mCameraDialog.show();
        LinearLayout zhifubao = root.findViewById(R.id.zhifubao);
        LinearLayout weixin = root.findViewById(R.id.weixin);
        ImageView zhifubaoicon = root.findViewById(R.id.zhifubaoicon);
        ImageView weixinicon = root.findViewById(R.id.weixinicon);
        TextView pay = root.findViewById(R.id.pay);
        TextView price = root.findViewById(R.id.prices);
        // Reads the price from clpi, so this needs inviDate's reply to have been parsed before the
        // user opens the dialog.
        price.setText("￥ " + clpi.getData().getCart_info().getPrice());
        zhifubao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The two icons act as a radio pair through their selected state: picking one
                // clears the other. Neither starts selected.
                zhifubaoicon.setSelected(true);
                weixinicon.setSelected(false);

            }
        });
        weixin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                zhifubaoicon.setSelected(false);
                weixinicon.setSelected(true);
            }
        });
        pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With nothing picked, the user gets a toast and no request is sent.
                if (!zhifubaoicon.isSelected() && !weixinicon.isSelected()) {
                    MyTools.showToast(getBaseContext(), "请选择支付方式");


                } else {
                    // The click listeners never leave both icons selected, so at most one of the
                    // two branches below runs per tap.
                    if (weixinicon.isSelected()) {

                        Map<String, String> paramss = new HashMap<>();
                        paramss.put("paytype", "weixin");
                        paramss.put("order_id", "" + getIntent().getStringExtra("id"));

                        OkGo.<String>post("" + Baseurl.Rechagrepay)
                                .params(paramss)
                                .headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData("token"))
                                .execute(new StringCallback() {
                                    @Override
                                    public void onSuccess(Response<String> response) {
                                        String body = response.body();
                                        PayBean zhi = new Gson().fromJson(body, PayBean.class);
                                        // Every WeChat request field except packageValue comes
                                        // from the reply's jsConfig. packageValue is the fixed
                                        // "Sign=WXPay", and the timestamp is turned into a string
                                        // by concatenation. The app is registered under the same
                                        // appid before sendReq.
                                        IWXAPI api = WXAPIFactory.createWXAPI(OrderDesActivity.this, zhi.getData().getJsConfig().getAppid(), true);
                                        api.registerApp(zhi.getData().getJsConfig().getAppid());
                                        PayReq req = new PayReq();
                                        req.appId = zhi.getData().getJsConfig().getAppid();
                                        req.partnerId = zhi.getData().getJsConfig().getPartnerid();
                                        req.prepayId = zhi.getData().getJsConfig().getPrepayid();
                                        req.packageValue = "Sign=WXPay";
                                        req.nonceStr = zhi.getData().getJsConfig().getNoncestr();
                                        req.timeStamp = zhi.getData().getJsConfig().getTimestamp() + "";
                                        req.sign =  zhi.getData().getJsConfig().getSign();
                                        api.sendReq(req);
                                        // The dialog closes as soon as the request is handed to
                                        // WeChat; the screen stays open for the result broadcast.
                                        mCameraDialog.dismiss();
                                    }

                                });


                    }
                    if (zhifubaoicon.isSelected()) {
                        Map<String, String> paramss = new HashMap<>();
                        paramss.put("paytype", "zhifubao");
                        paramss.put("order_id", "" + getIntent().getStringExtra("id"));

                        OkGo.<String>post("" + Baseurl.Rechagrepay)
                                .params(paramss)
                                .headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData("token"))
                                .execute(new StringCallback() {
                                    @Override
                                    public void onSuccess(Response<String> response) {
                                        String body = response.body();
                                        Zhi zhi = new Gson().fromJson(body, Zhi.class);
                                        // Alipay takes the whole jsConfig from the Zhi reply, and
                                        // the dialog then closes straight away, as in the WeChat
                                        // branch.
                                        new AlipayUtils(OrderDesActivity.this).pay(zhi.getData().getJsConfig());
                                        mCameraDialog.dismiss();

                                    }

                                });


                    }

                }
            }
        });


    }


    /**
     * Swaps this screen for a result page. "shibai" opens OrderShiActivity; any other action,
     * which the filter limits to "zhifu", opens OrderSubceActivity. Both paths finish this
     * activity.
     */
    public class LocatiopnBroadcast extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("shibai")) {
                startActivity(new Intent(getBaseContext(), OrderShiActivity.class));
                finish();

            } else {
                startActivity(new Intent(getBaseContext(), OrderSubceActivity.class));
                finish();

            }

        }
    }

    /**
     * Fetches the order at Baseurl.getOrderdes plus "/" plus the "id" extra, stores the reply in
     * clpi and fills the views from it. It is called once, from onCreate.
     */
    public void inviDate() {
        Map<String, String> params = new HashMap<>();

        OkGo.<String>get(Baseurl.getOrderdes + "/" + getIntent().getStringExtra("id"))
                .params(params)
                .headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData("token"))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        clpi = new Gson().fromJson(body, OrderDesBean.class);
                        // 课程信息，图片 介绍 标题 价格
                        Glide.with(getBaseContext())
                                .load(clpi.getData().getCart_info().getImage())
                                .apply(new RequestOptions().transforms((new RoundedCorners(10))).error(R.mipmap.moren))
                                .into(img);
                        // Orders whose type is "column" or "charge" show the column name; every
                        // other type shows the menu name.
                        if (clpi.getData().getOrder_type().equals("column") || clpi.getData().getOrder_type().equals("charge")) {
                            name.setText(clpi.getData().getCart_info().getColumn_name());
                        } else {
                            name.setText(clpi.getData().getCart_info().getMenu_name());
                        }
                        msg.setText(clpi.getData().getCart_info().getIntroduce());
                        prices.setText("￥ " + clpi.getData().getCart_info().getPrice());
                        jie.setVisibility(View.GONE);
                        numberName.setText("订单号：" + clpi.getData().getOrder_id());
                        numberTime.setText("下单时间：" + clpi.getData().getAdd_time());
                        // When paid is 0, the pay row is visible and the pay-method line is
                        // hidden; any other value flips both. numberType is hidden either way.
                        if (clpi.getData().getPaid() == 0) {

                            numberPrices.setVisibility(View.GONE);
                            numberType.setVisibility(View.GONE);
                            payLin.setVisibility(View.VISIBLE);

                        } else {
                            numberPrices.setVisibility(View.VISIBLE);
                            numberType.setVisibility(View.GONE);
                            payLin.setVisibility(View.GONE);
                        }
                        // Maps pay_type to a label: "weixin", "admin" and "coupon" each have their
                        // own text, and any other value, including an unexpected one, gets the
                        // Alipay label. The text is set even when the line is hidden for an unpaid
                        // order.
                        if (clpi.getData().getPay_type().equals("weixin")) {
                            numberPrices.setText("支付方式：微信");
                        } else if (clpi.getData().getPay_type().equals("admin")) {
                            numberPrices.setText("支付方式：赠送");
                        } else if (clpi.getData().getPay_type().equals("coupon")) {
                            numberPrices.setText("支付方式：兑换码兑换");
                        } else {
                            numberPrices.setText("支付方式：支付宝");


                        }

                    }

                });


    }


}

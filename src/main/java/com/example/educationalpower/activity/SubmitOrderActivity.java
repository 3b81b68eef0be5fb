/*
 * Drives an order-confirmation screen. On creation it posts the product id and type from the
 * launching intent to an add-to-cart endpoint, then posts the returned cart id to a second
 * endpoint. That reply fills the product views and stores the order key that payment needs. A
 * profile request sets the gift-phone label and row. Invoice details entered in a bottom dialog
 * are kept in activity fields, which the pay button reads when it builds the WeChat request. The
 * pay button posts the order key with the chosen pay type and hands the reply to the WeChat SDK or
 * AlipayUtils, and the registered "shibai" and "zhifu" broadcasts then open a result screen and
 * close this one.
 */
package com.example.educationalpower.activity;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.example.educationalpower.R;
import com.example.educationalpower.alipay.AlipayUtils;
import com.example.educationalpower.bean.MineBean;
import com.example.educationalpower.bean.PayBean;
import com.example.educationalpower.bean.SubBean;
import com.example.educationalpower.bean.SubOrBean;
import com.example.educationalpower.untlis.Baseurl;
import com.example.educationalpower.untlis.MyTools;
import com.example.educationalpower.untlis.SharedPreferenceUtil;
import com.example.educationalpower.untlis.Zhi;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.Map;

/**
 * The receiver is registered in onCreate and unregistered in onDestroy, so it is active for the
 * whole life of the activity.
 */
public class SubmitOrderActivity extends BaseActivity<FrameLayout> {

    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.text)
    TextView text;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.msg)
    TextView msg;
    @BindView(R.id.prices)
    TextView prices;
    @BindView(R.id.jie)
    TextView jie;
    @BindView(R.id.zhifubaoicon)
    ImageView zhifubaoicon;
    @BindView(R.id.zhifu_lin)
    LinearLayout zhifuLin;
    @BindView(R.id.weixinicon)
    ImageView weixinicon;
    @BindView(R.id.weixin_lin)
    LinearLayout weixinLin;
    @BindView(R.id.zhifu)
    TextView zhifu;
    @BindView(R.id.lin_msg)
    LinearLayout linMsg;
    @BindView(R.id.name_code)
    TextView nameCode;
    /**
     * Sent as the "invoice" parameter. It starts as "0", the dialog's close button resets it to
     * "0", and the dialog's submit sets it to "1" only after every check passes.
     */
    public  String type = "0";
    /**
     * Assigned only in inviDatesublist's success callback, and both payment requests append it to
     * Baseurl.payOrder, so it is null until that second reply arrives.
     */
    private String orderKey;
    @BindView(R.id.phone_name)
    TextView phoneName;
    @BindView(R.id.phone_code)
    EditText phoneCode;
    @BindView(R.id.li_msg)
    LinearLayout li_msg;
    @BindView(R.id.lin_duihuanma)
    LinearLayout linDuihuanma;
    /**
     * Invoice values kept between dialog openings, because each ShowDiolog call builds fresh
     * views; the empty-string defaults of titl and nickname decide whether the dialog is refilled.
     */
    private String titl = "";
    private String bank = "";
    private String number = "";
    private String addres = "";
    private String phone = "";
    private String email = "";
    private String nickname = "";
    /**
     * Unlike the fields above it starts as null, and it is assigned together with titl in the
     * dialog's company branch.
     */
    private String paragraph;
    /**
     * 1 shows itemone_lin and uses the title and tax fields, 2 shows itemtwo_lin and uses
     * nickname; tab clicks change it at once, even if the dialog is later dismissed without
     * submitting.
     */
    public int select = 1;
    /**
     * Kept as a field so onDestroy unregisters the same instance that was registered here.
     */
    private LocatiopnBroadcast locatiopnBroadcast;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_submit_view);
        ButterKnife.bind(SubmitOrderActivity.this);
        setTitle("确认订单");
        setLeftIcon(R.mipmap.fanhui);
        // WeChat starts selected, so pressing pay without touching either row takes the WeChat
        // branch of onViewClicked.
        zhifubaoicon.setSelected(false);
        weixinicon.setSelected(true);
        // Starts the chain addshop -> subaddshopdes that fills the product views and orderKey.
        inviDate();
        locatiopnBroadcast = new LocatiopnBroadcast();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("shibai");
        intentFilter.addAction("zhifu");
        // On API 33 and above the receiver is registered with RECEIVER_NOT_EXPORTED, so broadcasts
        // from other apps don't reach it; older versions use the overload without that flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(locatiopnBroadcast, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(locatiopnBroadcast, intentFilter);
        }
        linMsg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShowDiolog();
            }
        });
        inviDa();
        linDuihuanma.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the same type and productId extras on; + "" turns a missing type into the
                // text "null". The finish() call means back from the exchange screen doesn't
                // return here.
                startActivity(
                        new Intent(getBaseContext(), ExchangeActivity.class)
                                .putExtra("type", getIntent().getStringExtra("type") + "")
                                .putExtra("productId", getIntent().getStringExtra("productId"))
                );
                finish();
            }
        });
    }

    /**
     * Fetches the profile with the stored token. Team ids 0 and 1 get one label and any other id
     * gets another label plus a hidden li_msg, but the second if always sets li_msg's visibility
     * again. As a result li_msg is shown only when type is "charge" and productId is "2". Both
     * extras must be present, because equals is called on them directly.
     */
    public void inviDa() {

        Map<String, String> params = new HashMap<>();

        OkGo.<String>get(Baseurl.mine)
                .params(params)
                .headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData("token"))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String msgs = response.body();
                        MineBean leadBean = new Gson().fromJson(msgs, MineBean.class);
                        if (leadBean.getData().getTeam_id() != 0 && leadBean.getData().getTeam_id() != 1) {
                            phoneName.setText("请输入赠送人手机号");
                            li_msg.setVisibility(View.GONE);
                        } else {
                            phoneName.setText("赠送儿童内驱");
                        }
                        if (getIntent().getStringExtra("type").equals("charge") && getIntent().getStringExtra("productId").equals("2")) {
                            li_msg.setVisibility(View.VISIBLE);
                        } else {
                            li_msg.setVisibility(View.GONE);
                        }
                    }
                });
    }

    /**
     * Builds a new bottom dialog on every call, so everything shown in it comes from the activity
     * fields. It writes those fields back only on a successful submit.
     */
    private void ShowDiolog() {
        final Dialog mCameraDialog = new Dialog(SubmitOrderActivity.this, R.style.Dialog);
        LinearLayout root = (LinearLayout) LayoutInflater.from(SubmitOrderActivity.this).inflate(
                R.layout.diolog_submit_view, null);
        TextView ckose = root.findViewById(R.id.ckose);
        final TextView itemone = root.findViewById(R.id.itemone);
        final TextView itemtwo = root.findViewById(R.id.itemtwo);
        final TextView msg = root.findViewById(R.id.msg);
        TextView submit = root.findViewById(R.id.submit);
        final TextView title = root.findViewById(R.id.title);
        final TextView duty_paragraph = root.findViewById(R.id.duty_paragraph);
        final TextView deposit_bank = root.findViewById(R.id.deposit_bank);
        final TextView card_number = root.findViewById(R.id.card_number);
        final TextView address = root.findViewById(R.id.address);
        final TextView telephone = root.findViewById(R.id.telephone);
        final LinearLayout itemone_lin = root.findViewById(R.id.itemone_lin);
        final LinearLayout itemtwo_lin = root.findViewById(R.id.itemtwo_lin);
        final TextView edmail = root.findViewById(R.id.edmail);
        mCameraDialog.setContentView(root);
        Window dialogWindow = mCameraDialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        root.measure(0, 0);
        lp.alpha = 0.9f; // 透明度
        // lp and p both come from getAttributes on the same window, so the alpha set on lp is
        // applied together with the WRAP_CONTENT size by setAttributes(p).
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        p.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        p.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        mCameraDialog.setCanceledOnTouchOutside(true);
        dialogWindow.setAttributes(p);
        // This changes the activity's own window format, not the dialog's.
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        mCameraDialog.show();

        // The clicked tab gets the "unsele" background and the other tab gets "sele"; this pattern
        // is mirrored in the itemone handler and in the restore block below.
        itemtwo.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                itemtwo.setBackgroundResource(R.drawable.unsele);
                itemone.setBackgroundResource(R.drawable.sele);
                itemone_lin.setVisibility(View.GONE);
                itemtwo_lin.setVisibility(View.VISIBLE);
                select = 2;
            }
        });
        itemone.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                itemone.setBackgroundResource(R.drawable.unsele);
                itemtwo.setBackgroundResource(R.drawable.sele);
                itemone_lin.setVisibility(View.VISIBLE);
                itemtwo_lin.setVisibility(View.GONE);
                select = 1;
            }
        });
        // Restores the tab that matches select, so reopening the dialog shows the last chosen
        // invoice kind.
        if (select == 1) {
            itemone.setBackgroundResource(R.drawable.unsele);
            itemtwo.setBackgroundResource(R.drawable.sele);
            itemone_lin.setVisibility(View.VISIBLE);
            itemtwo_lin.setVisibility(View.GONE);
        } else {
            itemtwo.setBackgroundResource(R.drawable.unsele);
            itemone.setBackgroundResource(R.drawable.sele);
            itemone_lin.setVisibility(View.GONE);
            itemtwo_lin.setVisibility(View.VISIBLE);
        }
        // The company fields are refilled only once a title has been saved; email is refilled here
        // and in the personal block, so it appears whichever invoice kind was saved.
        if (!titl.equals("")) {
            title.setText(titl);
            deposit_bank.setText(bank);
            card_number.setText(number);
            address.setText(addres);
            telephone.setText(phone);
            duty_paragraph.setText(paragraph);
            edmail.setText(email);
        }
        if (!nickname.equals("")) {
            msg.setText(nickname + "");
            edmail.setText(email);

        }

        // Closing clears the invoice request and resets the label, but the stored values stay, so
        // the next opening shows them again.
        ckose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                type = "0";
                nameCode.setText("暂不开票");
                mCameraDialog.dismiss();
            }
        });

        // Each early return leaves the dialog open and type unchanged. In the company branch the
        // values are saved and nameCode is updated before the email check. For example, with a
        // title and tax number filled but no email, titl and the label change, a toast appears,
        // and type stays as it was.
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (select == 1) {
                    if (TextUtils.isEmpty(title.getText().toString())) {
                        Toast.makeText(getBaseContext(), "请填写需要开具发票的企业名称", Toast.LENGTH_LONG).show();
                        return;
                    }
                    if (TextUtils.isEmpty(duty_paragraph.getText().toString())) {
                        Toast.makeText(getBaseContext(), "请填写企业税号", Toast.LENGTH_LONG).show();
                        return;
                    }
                    titl = title.getText().toString();
                    bank = deposit_bank.getText().toString();
                    number = card_number.getText().toString();
                    addres = address.getText().toString();
                    phone = telephone.getText().toString();
                    paragraph = duty_paragraph.getText().toString();
                    nameCode.setText(titl + "");
                } else {
                    if (TextUtils.isEmpty(msg.getText().toString())) {
                        Toast.makeText(getBaseContext(), "请填写个人名称", Toast.LENGTH_LONG).show();
                        return;
                    }
                    nickname = msg.getText().toString();
                    nameCode.setText(nickname + "");
                }
                if (TextUtils.isEmpty(edmail.getText().toString())) {
                    Toast.makeText(getBaseContext(), "请填写邮箱地址", Toast.LENGTH_LONG).show();
                    return;
                }
                mCameraDialog.dismiss();
                // Email is stored only after it passes the check; type "1" makes the WeChat
                // request include the invoice fields.
                email = edmail.getText().toString();
                type = "1";
            }
        });
    }

    /**
     * Also bound through SubmitOrderActivity_ViewBinding, which forwards clicks on these three ids
     * here.
     */
    @OnClick({R.id.weixin_lin, R.id.zhifu, R.id.zhifu_lin})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The two rows act like radio buttons: selecting one icon deselects the other.
            case R.id.zhifu_lin:
                zhifubaoicon.setSelected(true);
                weixinicon.setSelected(false);
                break;
            case R.id.weixin_lin:
                zhifubaoicon.setSelected(false);
                weixinicon.setSelected(true);
                break;
            case R.id.zhifu:

                if (zhifubaoicon.isSelected() && weixinicon.isSelected()) {
                    MyTools.showToast(getBaseContext(), "请选择支付方式");
                    return;
                }


                // This is the same condition that shows li_msg in inviDa, so the gift phone is
                // required only when its row is visible.
                if (getIntent().getStringExtra("type").equals("charge") && getIntent().getStringExtra("productId").equals("2")) {
                    if (TextUtils.isEmpty(phoneCode.getText().toString())) {
                        Toast.makeText(getBaseContext(), "手机号不能为空", Toast.LENGTH_LONG).show();
                        return;
                    }
                }

                // Builds the WeChat parameters. The phone is added only for charge product "2",
                // and the invoice fields only when type is "1", with select choosing between
                // company and personal fields. For example, type "1", select 2 and nickname "A"
                // send payType=weixin, invoice=1, email, type=2, nickname=A.
                if (weixinicon.isSelected()) {
                    Map<String, String> map = new HashMap<>();
                    map.put("payType", "weixin");
                    map.put("invoice", type + "");
                    if (getIntent().getStringExtra("type").equals("charge") && getIntent().getStringExtra("productId").equals("2")) {
                        map.put("phone", phoneCode.getText().toString() + "");
                    }
                    if (type.equals("1")) {
                        map.put("email", email);
                        map.put("type", select + "");
                        if (select == 1) {
                            map.put("title", titl + "");
                            map.put("duty_paragraph", paragraph + "");
                            map.put("card_number", number + "");
                            map.put("deposit_bank", bank + "");
                            map.put("address", addres + "");
                            map.put("telephone", phone + "");
                        } else {
                            map.put("nickname", nickname + "");
                        }
                    }
                    // Both pay types post to the same endpoint with orderKey in the path; a null
                    // orderKey becomes the text "null" there.
                    OkGo.<String>post(Baseurl.payOrder + "/" + orderKey)
                            .params(map)
                            .headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData("token"))
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(Response<String> response) {
                                    String msgs = response.body();
                                    PayBean payBean = new Gson().fromJson(msgs, PayBean.class);
                                    // All values in the request come from the reply's jsConfig
                                    // except packageValue, which is the fixed "Sign=WXPay" that
                                    // WeChat app payment uses; the timestamp is turned into a
                                    // string. The payment result isn't read here; the activity
                                    // leaves only when one of the registered broadcasts arrives.
                                    IWXAPI api = WXAPIFactory.createWXAPI(SubmitOrderActivity.this,
                                            payBean.getData().getJsConfig().getAppid(), true);
                                    api.registerApp(payBean.getData().getJsConfig().getAppid());
                                    PayReq req = new PayReq();

                                    req.appId = payBean.getData().getJsConfig().getAppid();
                                    req.partnerId = payBean.getData().getJsConfig().getPartnerid();
                                    req.prepayId = payBean.getData().getJsConfig().getPrepayid();
                                    req.packageValue = "Sign=WXPay";
                                    req.nonceStr = payBean.getData().getJsConfig().getNoncestr();
                                    req.timeStamp = payBean.getData().getJsConfig().getTimestamp() + "";
                                    req.sign = payBean.getData().getJsConfig().getSign();
                                    api.sendReq(req);
                                }
                            });
                }
                // This is a separate if and not an else, but because the row handlers always flip
                // both icons together, only one of the two branches runs. The Alipay request sends
                // only payType, with no invoice or phone parameters.
                if (zhifubaoicon.isSelected()) {
                    Map<String, String> map = new HashMap<>();
                    map.put("payType", "zhifubao");
                    OkGo.<String>post(Baseurl.payOrder + "/" + orderKey)
                            .params(map)
                            .headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData("token"))
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(Response<String> response) {
                                    String msgs = response.body();
                                    Zhi bean = new Gson().fromJson(msgs, Zhi.class);
                                    AlipayUtils alipayUtils = new AlipayUtils(SubmitOrderActivity.this);
                                    alipayUtils.pay(bean.getData().getJsConfig());

                                }
                            });
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registerReceiver call in onCreate; without it the activity would stay
        // registered after it is destroyed.
        unregisterReceiver(locatiopnBroadcast);
    }


    /**
     * It is an inner class so it can call startActivity and finish on the activity. "shibai" opens
     * OrderShiActivity and every other action, which here can only be "zhifu", opens
     * OrderSubceActivity. Both paths finish this screen.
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
     * Each parameter is "" + extra, so a missing extra is sent as "null". Only status 200 moves on
     * to inviDatesublist with the returned cart id; any other status shows the server message and
     * no orderKey is ever set.
     */
    public void inviDate() {

        Map<String, String> params = new HashMap<>();

        params.put("productId", "" + getIntent().getStringExtra("productId"));
        params.put("type", "" + getIntent().getStringExtra("type"));
        OkGo.<String>post(Baseurl.addshop)
                .params(params)
                .headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData("token"))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String msgs = response.body();
                        SubBean leadBean = new Gson().fromJson(msgs, SubBean.class);
                        if (leadBean.getStatus() == 200) {

                            inviDatesublist(leadBean.getData().getCartId());


                        } else {
                            MyTools.showToast(getBaseContext(), "" + leadBean.getMsg());
                        }
                    }

                });
    }

    /**
     * Sends the type extra under the key "new". The reply's status isn't checked before its data
     * is read. The name comes from column_name for types "column" and "charge" and from menu_name
     * for all others. The image is center-cropped with 10-pixel rounded corners and falls back to
     * R.mipmap.moren on error.
     */
    public void inviDatesublist(final String s) {

        Map<String, String> params = new HashMap<>();
        params.put("cartId", "" + s);
        params.put("new", "" + getIntent().getStringExtra("type"));
        OkGo.<String>post(Baseurl.subaddshopdes)
                .params(params)
                .headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData("token"))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String msgs = response.body();
                        SubOrBean orBean = new Gson().fromJson(msgs, SubOrBean.class);
                        prices.setText("￥" + orBean.getData().getProductInfo().getPrice());
                        if (orBean.getData().getType().equals("column") || orBean.getData().getType().equals("charge")) {
                            name.setText(orBean.getData().getProductInfo().getColumn_name());
                        } else {
                            name.setText(orBean.getData().getProductInfo().getMenu_name());
                        }
                        msg.setText(orBean.getData().getProductInfo().getIntroduce());
                        Glide.with(getBaseContext())
                                .load(orBean.getData().getProductInfo().getImage())
                                .apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(10)).error(R.mipmap.moren))
                                .into(img);
                        // orderKey is set last, after the views are filled; until then both pay
                        // branches build their URL from null.
                        orderKey = orBean.getData().getOrderKey();
                    }

                });
    }
}

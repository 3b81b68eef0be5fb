/*
 * Runs login by phone number and verification code. On create, inviDate fetches a MeBean from
 * Baseurl.me; it sets the logo, stores a phone value and wires the two agreement links. If a token
 * and a bind flag other than "0" are already stored, the activity leaves at once for
 * SplashActivity. The selected state of agressImg is the agreement gate: the code button and the
 * login button both show an agreement dialog until it is selected. Once it is selected, the code
 * button requests a code and starts a 60-second countdown, and login posts phone and code, stores
 * the session values and routes by is_bind.
 */
package com.example.educationalpower.activity;

import static android.Manifest.permission.ACCESS_NETWORK_STATE;
import static android.Manifest.permission.ACCESS_WIFI_STATE;
import static android.Manifest.permission.READ_PHONE_STATE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.example.educationalpower.MainActivity;
import com.example.educationalpower.R;
import com.example.educationalpower.bean.LoginCode;
import com.example.educationalpower.bean.MeBean;
import com.example.educationalpower.bean.loginbean;
import com.example.educationalpower.untlis.Baseurl;
import com.example.educationalpower.untlis.CountDownTimerUtils;
import com.example.educationalpower.untlis.SharedPreferenceUtil;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.HashMap;
import java.util.Map;

import org.jsoup.Jsoup;

public class LoginActivity extends AppCompatActivity {
    @BindView(R.id.phone)
    EditText phone;
    @BindView(R.id.code)
    EditText code;
    @BindView(R.id.code_btn)
    TextView codeBtn;
    @BindView(R.id.un_password)
    TextView unPassword;
    @BindView(R.id.register)
    TextView register;
    @BindView(R.id.login)
    TextView login;
    @BindView(R.id.agress_img)
    ImageView agressImg;
    @BindView(R.id.agress_lin)
    LinearLayout agressLin;
    @BindView(R.id.logo)
    ImageView logo;
    @BindView(R.id.yonghuxieyi)
    TextView yonghuxieyi;
    @BindView(R.id.yinsixieyi)
    TextView yinsixieyi;

    /**
     * Set only by inviDate's success callback, so it stays null until that response arrives; the
     * yonghuxieyi and yinsixieyi listeners that read it are attached in that same callback, so
     * they never run before it is set.
     */
    private MeBean clpi;
    /**
     * Refers to the agreement view inside whichever dialog was inflated most recently. ShowDiolog
     * and both gate dialogs in onViewClicked overwrite it, and inviDate2 attaches its listener to
     * whatever view it holds when the response arrives.
     */
    private TextView yonghuxieyi1;
    private TextView yinsixieyi1;
    private WebView tenX5_webView;

    /**
     * Request code shared by testCall and onRequestPermissionsResult; the callback's switch
     * handles only this value and passes any other to the superclass.
     */
    private static final int MY_PERMISSIONS_REQUEST_CALL_PHONE = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.login_view);
        // Must follow setContentView, because the @BindView ids are looked up in the inflated
        // layout; inviDate and the listener below both rely on these fields being filled.
        ButterKnife.bind(this);
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true, 0.2f)
                .init();
        // Asynchronous: until its response arrives the logo keeps its layout image and the two
        // agreement links have no click listener.
        inviDate();
        // Replaces the listener ButterKnife.bind attached to agress_lin, so taps on that row only
        // flip agressImg's selected state, the flag that every gated action in onViewClicked
        // reads.
        agressLin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (agressImg.isSelected()) {
                    agressImg.setSelected(false);
                } else {
                    agressImg.setSelected(true);
                }
            }
        });
        // Both values are written by the login callback below. Example: token "abc" with
        // getIs_bind "1" jumps to SplashActivity, while getIs_bind "0" keeps the user here to log
        // in again; finish removes this screen so Back does not return to it.
        if (!SharedPreferenceUtil.getStringData("token").equals("")
                && !SharedPreferenceUtil.getStringData("getIs_bind").equals("0")){
            startActivity(new Intent(getBaseContext(),SplashActivity.class));
            finish();
        }
    }

    /**
     * Shows a centered agreement dialog. Declining stores "" under "tongyi" and closes the
     * activity; agreeing selects agressImg and stores "2" under "tongyi". Touching outside the
     * dialog dismisses it without either.
     */
    private void ShowDiolog() {
        final Dialog mCameraDialog = new Dialog(this, R.style.my_dialog);
        LinearLayout root = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.diolog_selectionimg_view2, null);
        LinearLayout tv111 = (LinearLayout) root.findViewById(R.id.tv_111);
        TextView tongyi = (TextView) root.findViewById(R.id.tongyi);
        TextView butongyi = (TextView) root.findViewById(R.id.butongyi);
        yonghuxieyi1 = (TextView) root.findViewById(R.id.yonghuxieyi);
        yinsixieyi1 = (TextView) root.findViewById(R.id.yinsixieyi);
        mCameraDialog.setContentView(root);
        Window dialogWindow = mCameraDialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        root.measure(0, 0);
        lp.alpha = 0.9f;
        WindowManager.LayoutParams p = dialogWindow.getAttributes();  // 获取对话框当前的参数值
        // WRAP_CONTENT sizes the dialog window to its inflated content; the values take effect
        // through setAttributes below.
        p.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        p.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        mCameraDialog.setCanceledOnTouchOutside(true);
        dialogWindow.setAttributes(p);
        LoginActivity.this.getWindow().setFormat(PixelFormat.TRANSLUCENT);

        butongyi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The empty value overwrites any earlier "2", so the stored agreement state is
                // cleared before the activity finishes.
                SharedPreferenceUtil.SaveData("tongyi","");
                mCameraDialog.dismiss();
                finish();
            }
        });

        tongyi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                agressImg.setSelected(true);
                SharedPreferenceUtil.SaveData("tongyi","2");
                mCameraDialog.dismiss();
            }
        });

        mCameraDialog.show();
        // Called after yonghuxieyi1 and yinsixieyi1 point at this dialog's views, so the listeners
        // inviDate2 attaches land on the dialog just shown.
        inviDate2();
    }
    /**
     * Fetches MeBean again with an empty parameter map. On success it makes the dialog's two
     * agreement views open WebActivity, passing the matching agreement URL as "baseurl" and a
     * title as "title". The MeBean captured here is local and does not replace the clpi field.
     */
    public void inviDate2() {
        Map<String, String> params = new HashMap<>();
        OkGo.<String>get(Baseurl.me + "")
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String s = response.body();
                        // Captured as final by the two listeners below, so each click opens the
                        // URL from this response, not from a later fetch.
                        final MeBean clpi = new Gson().fromJson(s, MeBean.class);
                        yonghuxieyi1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                startActivity(new Intent(
                                        getBaseContext(), WebActivity.class).putExtra("baseurl", clpi.getData().getUser_agreement())
                                        .putExtra("title", "用户协议"));
                            }
                        });
                        yinsixieyi1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                startActivity(new Intent(
                                        getBaseContext(), WebActivity.class).putExtra("baseurl", clpi.getData().getPrivacy_agreement())
                                        .putExtra("title", "隐私协议"));
                            }
                        });
                    }
                });
    }

    /**
     * Static helper that shows an HTML fragment in the given WebView, wrapped in CSS that scales
     * images to full width with auto height, adds 15px side margins and a 20px top margin, sets a
     * 15px font and breaks long words. Empty or null data returns without touching the WebView.
     */
    public static void showInfo(WebView webView, String data) {
        if (TextUtils.isEmpty(data)) {
            return;
        }
        // Jsoup.parse turns the fragment into a full HTML document string, which is then embedded
        // in the styled body below.
        String content_html = Jsoup.parse(data).toString();


        // 设置一些自适应属性
        webView.loadDataWithBaseURL("", "<html><style type=\"text/css\"> img {" +
                "width:100%;" +
                "height:auto;" +
                "}" +
                "body {" +
                "margin-right:15px;" +
                "margin-left:15px;" +
                "margin-top:20px;" +
                "font-size:15px;" +
                "word-wrap:break-word;" +
                "}</style><body>" +
                content_html + "</body></html>", "text/html", "UTF-8", null);
    }

    /**
     * Fetches MeBean into the clpi field, loads the logo, saves the returned phone under "phone"
     * (a different key from the "mephone" saved at login), and only then attaches the main-screen
     * agreement links. Failed responses have no handler, so the links stay inert.
     */
    public void inviDate() {
        Map<String, String> params = new HashMap<>();
        OkGo.<String>get(Baseurl.me + "")
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String s = response.body();
                        clpi = new Gson().fromJson(s, MeBean.class);

                        // Appending "" passes Glide a string even when getLogo returns null, in
                        // which case it is the text "null". A failed load shows R.mipmap.login,
                        // cropped with 10-pixel rounded corners.
                        Glide.with(getBaseContext()).load(clpi.getData().getLogo() + "").apply(new RequestOptions()
                                //指定圆角
                                .transforms(new RoundedCorners(10))
                                //加载失败时显示指定图片
                                .error(R.mipmap.login)).into(logo);
                        // String concatenation turns a null phone into the stored text "null"
                        // rather than storing null.
                        SharedPreferenceUtil.SaveData("phone", clpi.getData().getPhone() + "");

                        yonghuxieyi.setOnClickListener(new View.OnClickListener() {
                            // Reads the clpi field when clicked, so the URL comes from the most
                            // recent inviDate response.
                            @Override
                            public void onClick(View view) {
                                startActivity(new Intent(
                                        getBaseContext(), WebActivity.class).putExtra("baseurl", clpi.getData().getUser_agreement())
                                        .putExtra("title", "用户协议"));
                            }
                        });
                        yinsixieyi.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                startActivity(new Intent(
                                        getBaseContext(), WebActivity.class).putExtra("baseurl", clpi.getData().getPrivacy_agreement())
                                        .putExtra("title", "隐私协议"));
                            }
                        });
                    }
                });
    }

    //检查并申请网络、WiFi、安装、电话状态和存储权限
    public void testCall() {
        // All five permissions are requested together if any one of them is missing; if all are
        // granted, nothing is shown.
        if (ContextCompat.checkSelfPermission(LoginActivity.this, ACCESS_NETWORK_STATE) != PackageManager.PERMISSION_GRANTED||
                ContextCompat.checkSelfPermission(LoginActivity.this, ACCESS_WIFI_STATE) != PackageManager.PERMISSION_GRANTED||
                ContextCompat.checkSelfPermission(LoginActivity.this, android.Manifest.permission.REQUEST_INSTALL_PACKAGES) != PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(LoginActivity.this, READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(LoginActivity.this, WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED ) {
            // This array order sets the grantResults indices in the callback: 0 network state, 1
            // WiFi state, 2 install packages, 3 phone state, 4 storage.
            ActivityCompat.requestPermissions(LoginActivity.this, new String[]{ACCESS_NETWORK_STATE,ACCESS_WIFI_STATE,android.Manifest.permission.REQUEST_INSTALL_PACKAGES,READ_PHONE_STATE,WRITE_EXTERNAL_STORAGE}, MY_PERMISSIONS_REQUEST_CALL_PHONE);
        }
    }

    /**
     * 设置回调处理
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case MY_PERMISSIONS_REQUEST_CALL_PHONE:
                // Indices 0 to 2 follow testCall's array order, so this checks network state, WiFi
                // state and install packages only; a cancelled request with fewer results counts
                // as a refusal.
                if (grantResults.length > 2 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED  && grantResults[2] == PackageManager.PERMISSION_GRANTED) {

                } else {

                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }


    /**
     * Butter Knife sends clicks on these ids here through debouncing listeners. The agress_lin
     * listener is replaced in onCreate, and the switch has no case for it, so only code_btn and
     * login take effect.
     */
    @OnClick({R.id.code_btn, R.id.login, R.id.agress_lin})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.code_btn:
                // Without agreement no request is sent. Agreeing in the dialog only selects
                // agressImg, so the user must tap the button again to get a code.
                if (!agressImg.isSelected()) {
                    final Dialog mCameraDialog = new Dialog(LoginActivity.this, R.style.my_dialog);
                    LinearLayout root = (LinearLayout) LayoutInflater.from(LoginActivity.this).inflate(R.layout.diolog_selectionimg_view3, null);
                    LinearLayout tv111 = (LinearLayout) root.findViewById(R.id.tv_111);
                    TextView tongyi = (TextView) root.findViewById(R.id.tongyi);
                    TextView butongyi = (TextView) root.findViewById(R.id.butongyi);
                    yonghuxieyi1 = (TextView) root.findViewById(R.id.yonghuxieyi);
                    yinsixieyi1 = (TextView) root.findViewById(R.id.yinsixieyi);
                    TextView yinsi = (TextView) root.findViewById(R.id.yinsi);
                    //将布局设置给Dialog
                    mCameraDialog.setContentView(root);
                    Window dialogWindow = mCameraDialog.getWindow();
                    dialogWindow.setGravity(Gravity.CENTER);
                    WindowManager.LayoutParams lp = dialogWindow.getAttributes();
                    root.measure(0, 0);
                    lp.alpha = 0.9f; //透明度
                    WindowManager.LayoutParams p = dialogWindow.getAttributes();  // 获取对话框当前的参数值
                    p.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                    p.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    // Unlike ShowDiolog, touching outside does not dismiss this dialog; its two
                    // buttons do, and declining leaves the activity open.
                    mCameraDialog.setCanceledOnTouchOutside(false);
                    dialogWindow.setAttributes(p);
                    LoginActivity.this.getWindow().setFormat(PixelFormat.TRANSLUCENT);

                    butongyi.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            mCameraDialog.dismiss();
                        }
                    });

                    tongyi.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            agressImg.setSelected(true);
                            mCameraDialog.dismiss();
                        }
                    });

                    // setFlags replaces all paint flags with the underline flag, which clears
                    // anti-aliasing; that is why each setFlags is followed by setAntiAlias(true).
                    yonghuxieyi1.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
                    yonghuxieyi1.getPaint().setAntiAlias(true);//抗锯齿
                    yinsi.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
                    yinsi.getPaint().setAntiAlias(true);//抗锯齿
                    yinsixieyi1.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
                    yinsixieyi1.getPaint().setAntiAlias(true);//抗锯齿

                    mCameraDialog.show();

                } else {
                    // Only emptiness is checked here; any non-empty text, of any length or format,
                    // is sent as the phone.
                    if (TextUtils.isEmpty(phone.getText().toString())) {
                        Toast.makeText(getBaseContext(), "手机号不能为空", Toast.LENGTH_LONG).show();
                    } else {
                        Map<String, String> params = new HashMap<>();
                        // The phone and type "login" go out as query parameters of a GET to
                        // Baseurl.code.
                        params.put("phone", phone.getText().toString() + "");
                        params.put("type", "login");
                        OkGo.<String>get(Baseurl.code)
                                .params(params)
                                .execute(new StringCallback() {
                                    @Override
                                    public void onSuccess(Response<String> response) {
                                        String s = response.body();
                                        LoginCode clpi = new Gson().fromJson(s, LoginCode.class);
                                        // The server's message is shown before the status is
                                        // checked, so it appears for both success and failure.
                                        Toast.makeText(getBaseContext(), clpi.getMsg() + "", Toast.LENGTH_LONG).show();
                                        if (clpi.getStatus() == 200) {
                                            // 60000 ms total in steps of 1000 ms, so codeBtn
                                            // counts through 60 one-second ticks.
                                            new CountDownTimerUtils(codeBtn, 60000, 1000).start();
                                        }
                                    }
                                });
                    }
                }

                break;
            case R.id.login:
                // The same agreement gate as the code button, with the same dialog layout and the
                // same rules.
                if (!agressImg.isSelected()) {
                    final Dialog mCameraDialog = new Dialog(LoginActivity.this, R.style.my_dialog);
                    LinearLayout root = (LinearLayout) LayoutInflater.from(LoginActivity.this).inflate(R.layout.diolog_selectionimg_view3, null);
                    LinearLayout tv111 = (LinearLayout) root.findViewById(R.id.tv_111);
                    TextView tongyi = (TextView) root.findViewById(R.id.tongyi);
                    TextView butongyi = (TextView) root.findViewById(R.id.butongyi);
                    yonghuxieyi1 = (TextView) root.findViewById(R.id.yonghuxieyi);
                    yinsixieyi1 = (TextView) root.findViewById(R.id.yinsixieyi);
                    TextView yinsi = (TextView) root.findViewById(R.id.yinsi);
                    //将布局设置给Dialog
                    mCameraDialog.setContentView(root);
                    Window dialogWindow = mCameraDialog.getWindow();
                    dialogWindow.setGravity(Gravity.CENTER);
                    WindowManager.LayoutParams lp = dialogWindow.getAttributes();
                    root.measure(0, 0);
                    lp.alpha = 0.9f; //透明度
                    WindowManager.LayoutParams p = dialogWindow.getAttributes();  // 获取对话框当前的参数值
                    p.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                    p.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    mCameraDialog.setCanceledOnTouchOutside(false);
                    dialogWindow.setAttributes(p);
                    LoginActivity.this.getWindow().setFormat(PixelFormat.TRANSLUCENT);

                    butongyi.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            mCameraDialog.dismiss();
                        }
                    });

                    tongyi.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            agressImg.setSelected(true);
                            mCameraDialog.dismiss();
                        }
                    });

                    yonghuxieyi1.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
                    yonghuxieyi1.getPaint().setAntiAlias(true);//抗锯齿
                    yinsi.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
                    yinsi.getPaint().setAntiAlias(true);//抗锯齿
                    yinsixieyi1.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
                    yinsixieyi1.getPaint().setAntiAlias(true);//抗锯齿

                    mCameraDialog.show();

                } else {


                    // Phone is checked before code, so with both empty only the phone toast
                    // appears.
                    if (TextUtils.isEmpty(phone.getText().toString())) {
                        Toast.makeText(getBaseContext(), "手机号不能为空", Toast.LENGTH_LONG).show();
                    } else if (TextUtils.isEmpty(code.getText().toString())) {
                        Toast.makeText(getBaseContext(), "验证码不能为空", Toast.LENGTH_LONG).show();
                    } else {
                        Map<String, String> params = new HashMap<>();
                        params.put("phone", phone.getText().toString() + "");
                        params.put("code", code.getText().toString() + "");
                        // Unlike the code request, this is a POST with phone and code as form
                        // parameters.
                        OkGo.<String>post(Baseurl.login + "")
                                .params(params)
                                .execute(new StringCallback() {
                                    @Override
                                    public void onSuccess(Response<String> response) {
                                        String s = response.body();
                                        loginbean clpi = new Gson().fromJson(s, loginbean.class);
                                        if (clpi.getStatus() == 200) {
                                            // These three values persist the session. The token
                                            // and bind flag are what onCreate checks on the next
                                            // launch to skip this screen.
                                            SharedPreferenceUtil.SaveData("token", clpi.getData().getToken());
                                            // The int is stored as text, so 0 becomes "0", the
                                            // exact string onCreate compares against.
                                            SharedPreferenceUtil.SaveData("getIs_bind", clpi.getData().getIs_bind() + "");
                                            SharedPreferenceUtil.SaveData("mephone", phone.getText().toString() + "");
                                            // is_bind 0 goes to PerfectActivity and any other
                                            // value goes to MainActivity. Either way finish
                                            // removes the login screen from the back stack.
                                            if (clpi.getData().getIs_bind() == 0) {
                                                startActivity(new Intent(
                                                        getBaseContext(), PerfectActivity.class));
                                                finish();
                                            } else {
                                                startActivity(new Intent(
                                                        getBaseContext(), MainActivity.class));

                                                finish();
                                            }
                                        } else {
                                            // On a non-200 status nothing is stored, and the
                                            // server message is the only feedback.
                                            Toast.makeText(getBaseContext(), clpi.getMsg() + "", Toast.LENGTH_LONG).show();
                                        }

                                    }
                                });
                    }
                }

                break;
        }
    }
}

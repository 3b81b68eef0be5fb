/*
 * Screen that asks the server to send a verification code to the entered phone number. onCreate
 * sets the layout and binds the views. The shared click handler then checks the phone field and
 * sends a GET with the phone as a query parameter. It parses the JSON reply into LoginCode and
 * shows its message, and on status 200 it starts a countdown on the code button.
 */
package com.example.educationalpower.activity;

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
import com.example.educationalpower.bean.LoginCode;
import com.example.educationalpower.untlis.Baseurl;
import com.example.educationalpower.untlis.CountDownTimerUtils;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.HashMap;
import java.util.Map;

public class EdphoneActivity extends BaseActivity<FrameLayout> {

    @BindView(R.id.phone)
    EditText phone;
    @BindView(R.id.code)
    EditText code;
    @BindView(R.id.code_btn)
    TextView codeBtn;
    @BindView(R.id.login)
    TextView login;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ed_view);
        // Binding has to come after setContentView, because the views are looked up in the layout
        // that was just set.
        ButterKnife.bind(this);
    }


    @OnClick({R.id.code_btn, R.id.login})
    public void onViewClicked(View view) {
        if (view.getId()==R.id.code_btn){
            // An empty phone field only shows a long toast and sends no request.
            if (TextUtils.isEmpty(phone.getText().toString())){
                Toast.makeText(getBaseContext(),"手机号不能为空",Toast.LENGTH_LONG).show();

            }else{
                Map<String,String> map = new HashMap<String, String>();
                map.put("phone",""+phone.getText().toString());

                OkGo.<String>get(Baseurl.code )
                        .params(map)
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                    String info = response.body();
                                LoginCode mineclpi = new Gson().fromJson(info, LoginCode.class);
                                // The server message is shown once on every reply.
                                Toast.makeText(getBaseContext(),""+mineclpi.getMsg(),Toast.LENGTH_LONG).show();
                                if (mineclpi.getStatus()==200){

                                    // A total of 60000 ms with 1000 ms ticks gives 60 one-second
                                    // steps, run against codeBtn.
                                    CountDownTimerUtils countDownTimerUtils = new CountDownTimerUtils(codeBtn, 60000, 1000);
                                    countDownTimerUtils.start();

                                }

                            }
                        });

            }
        }

    }
}

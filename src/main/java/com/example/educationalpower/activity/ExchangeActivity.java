/*
 * Uses the shared text-form layout as a single code field with a submit button whose click handler
 * does all the work; nothing is sent until the trimmed field has text.
 */
package com.example.educationalpower.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.example.educationalpower.R;
import com.example.educationalpower.bean.AllBean;
import com.example.educationalpower.untlis.Baseurl;
import com.example.educationalpower.untlis.MyTools;
import com.example.educationalpower.untlis.SharedPreferenceUtil;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.HashMap;
import java.util.Map;

/**
 * Redeem a product with an exchange code (兑换码). "type" and "productId" name the product, as for
 * SubmitOrderActivity; the code goes to the coupon endpoint and status 200 closes the screen.
 */
public class ExchangeActivity extends BaseActivity<FrameLayout> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("兑换码");
        setLeftIcon(R.mipmap.fanhui);
        setContentView(R.layout.activity_text_form);
        final EditText edit = findViewById(R.id.form_edit);
        edit.setHint("请输入兑换码");
        findViewById(R.id.form_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Whitespace-only input counts as empty, so the toast shows and no request is
                // made.
                if (TextUtils.isEmpty(edit.getText().toString().trim())) {
                    MyTools.showToast(getBaseContext(), "请输入兑换码");
                    return;
                }
                Map<String, String> map = new HashMap<>();
                map.put("code", edit.getText().toString().trim());
                // Extras are read at click time; a missing one is sent as the text null because of
                // the string concatenation.
                map.put("type", "" + getIntent().getStringExtra("type"));
                map.put("productId", "" + getIntent().getStringExtra("productId"));
                // The token goes as a Bearer value in the Authori-zation header, the same header
                // every request here uses.
                OkGo.<String>post(Baseurl.coupon).params(map).headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData("token")).execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        AllBean allBean = new Gson().fromJson(response.body(), AllBean.class);
                        // The server message is shown for every reply, success or not; only status
                        // 200 closes the screen, so a rejected code leaves the input for another
                        // try.
                        MyTools.showToast(getBaseContext(), "" + allBean.getMsg());
                        if (allBean.getStatus() == 200) {
                            finish();
                        }
                    }
                });
            }
        });
    }
}

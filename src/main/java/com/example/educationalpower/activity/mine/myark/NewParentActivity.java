/*
 * Reuses the shared text form layout for a written reply. The submit listener checks the text and
 * builds the inform_comment parameters from it and the intent's inform_id. It then posts them with
 * the stored bearer token and shows the server's message as a toast. The screen closes only on
 * status 200, so after a failed post the typed text stays for another try.
 */
package com.example.educationalpower.activity.mine.myark;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.example.educationalpower.R;
import com.example.educationalpower.activity.BaseActivity;
import com.example.educationalpower.bean.SolitaireBean;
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
 * Clock-in on a notice of type 1 ("inform_id") by a written reply: the text goes to
 * inform_comment as type 1 (LinePathActivity sends the signed kind as type 2); status 200 closes.
 */
public class NewParentActivity extends BaseActivity<FrameLayout> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("打卡");
        setLeftIcon(R.mipmap.fanhui);
        setContentView(R.layout.activity_text_form);
        final EditText edit = findViewById(R.id.form_edit);
        edit.setHint("请输入内容");
        findViewById(R.id.form_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty text stops here with a toast and no request; text of only spaces has
                // nonzero length and is sent.
                if (TextUtils.isEmpty(edit.getText().toString())) {
                    MyTools.showToast(getBaseContext(), "请输入内容");
                    return;
                }
                Map<String, String> params = new HashMap<>();
                // A missing extra is sent as the string "null" because of the "" prefix.
                params.put("inform_id", "" + getIntent().getStringExtra("inform_id"));
                params.put("type", "1");
                // sign stays empty for this written kind; only type 1 and the content identify it.
                params.put("sign", "");
                params.put("content", edit.getText().toString());
                OkGo.<String>post(Baseurl.inform_comment).params(params).headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData("token")).execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        SolitaireBean smsBean = new Gson().fromJson(response.body(), SolitaireBean.class);
                        // The toast appears on success and failure alike; a null message is shown
                        // as the text "null".
                        MyTools.showToast(getBaseContext(), "" + smsBean.getMsg());
                        if (smsBean.getStatus() == 200) {
                            finish();
                        }
                    }
                });
            }
        });
    }
}

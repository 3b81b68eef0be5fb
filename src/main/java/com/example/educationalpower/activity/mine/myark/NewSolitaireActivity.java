/*
 * Reuses the text form layout, making its type radio group and remind line visible. The picked
 * parent travels between screens through SharedPreferenceUtil keys. onCreate clears parent_uuid
 * and parent_name, onResume reads parent_name to label the remind line, and submit reads
 * parent_uuid. Submit checks the text, maps the checked button to a type and posts to putInform
 * with the stored token. It closes only on status 200.
 */
package com.example.educationalpower.activity.mine.myark;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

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
 * Publish a notice (putInform). Its type is the one ParentMessAdpater acts on: 1 parents reply in
 * writing (接龙), 3 parents sign, 2 a plain notice; status 200 closes. 提醒谁看 opens ParentListActivity,
 * whose pick (parent_uuid / parent_name) is sent with the notice.
 */
public class NewSolitaireActivity extends BaseActivity<FrameLayout> {

    private TextView remind;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("发布");
        setLeftIcon(R.mipmap.fanhui);
        setContentView(R.layout.activity_text_form);
        final EditText edit = findViewById(R.id.form_edit);
        edit.setHint("请输入通知内容");
        final RadioGroup types = findViewById(R.id.form_types);
        types.setVisibility(View.VISIBLE);
        // Clearing both keys on open keeps a pick made for an earlier notice from labelling this
        // one or being sent with it. This runs in onCreate, before the first onResume reads the
        // name.
        SharedPreferenceUtil.SaveData("parent_uuid", "");
        SharedPreferenceUtil.SaveData("parent_name", "");
        remind = findViewById(R.id.form_remind);
        remind.setVisibility(View.VISIBLE);
        remind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getBaseContext(), ParentListActivity.class));
            }
        });
        findViewById(R.id.form_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(edit.getText().toString())) {
                    MyTools.showToast(getBaseContext(), "请输入通知内容");
                    return;
                }
                // When no button is checked this returns -1, which matches neither id below and so
                // falls through to type "1". For example, form_type3 sends "3", form_type2 sends
                // "2", and anything else sends "1".
                int checked = types.getCheckedRadioButtonId();
                Map<String, String> params = new HashMap<>();
                params.put("content", edit.getText().toString());
                params.put("type", checked == R.id.form_type3 ? "3" : checked == R.id.form_type2 ? "2" : "1");
                // An empty value here means nobody was picked, since onCreate reset the key.
                params.put("parent_uuid", SharedPreferenceUtil.getStringData("parent_uuid"));
                OkGo.<String>post(Baseurl.putInform).params(params).headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData("token")).execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        SolitaireBean smsBean = new Gson().fromJson(response.body(), SolitaireBean.class);
                        MyTools.showToast(getBaseContext(), "" + smsBean.getMsg());
                        if (smsBean.getStatus() == 200) {
                            finish();
                        }
                    }
                });
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs on return from ParentListActivity, so the label follows the latest
        // pick: a stored name X shows as 提醒谁看：X, and an empty one shows the bare prompt.
        String picked = SharedPreferenceUtil.getStringData("parent_name");
        remind.setText(TextUtils.isEmpty(picked) ? "提醒谁看" : "提醒谁看：" + picked);
    }
}

/*
 * Collects a title and content and posts them as a new entry, with the intent's type extra
 * deciding which fields apply. For type "3" the title field and its label are hidden and the title
 * check is skipped. For type "2" the topic_id extra is also sent. On a successful response the
 * server's message is shown as a toast, and the screen closes only when the returned status is
 * 200.
 */
package com.example.educationalpower.activity.mine.myark;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.educationalpower.R;
import com.example.educationalpower.activity.BaseActivity;
import com.example.educationalpower.bean.RefletionDesBean;
import com.example.educationalpower.untlis.Baseurl;
import com.example.educationalpower.untlis.MyTools;
import com.example.educationalpower.untlis.SharedPreferenceUtil;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.HashMap;
import java.util.Map;

public class AddReflectActivity extends BaseActivity {

    @BindView(R.id.name)
    EditText name;
    @BindView(R.id.msg)
    EditText msg;
    @BindView(R.id.submit)
    TextView submit;
    @BindView(R.id.title)
    TextView title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reflect_view);

        ButterKnife.bind(this);
        setLeftIcon(R.mipmap.fanhui);
        setTitle("新建");
        // The launching intent must carry a type extra; a missing one makes getStringExtra return
        // null and equals throw.
        if (getIntent().getStringExtra("type").equals("3")) {
            name.setVisibility(View.GONE);
            title.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.submit)
    public void onViewClicked() {
        // Example: type "1" with an empty title shows the title prompt, while type "3" with any
        // title goes on to the content check.
        if (getIntent().getStringExtra("type").equals("3") || !TextUtils.isEmpty(name.getText().toString())) {
            if (TextUtils.isEmpty(msg.getText().toString())) {
                Toast.makeText(getBaseContext(), "请填写内容", Toast.LENGTH_LONG).show();
            } else {
                Map<String, String> map = new HashMap<>();
                // The title is sent for every type, including "3" where its field is hidden.
                map.put("title", name.getText().toString() + "");
                map.put("content", msg.getText().toString() + "");
                if (getIntent().getStringExtra("type").equals("2")) {
                    map.put("topic_id", getIntent().getStringExtra("topic_id") + "");
                }
                map.put("type", getIntent().getStringExtra("type") + "");
                OkGo.<String>post(Baseurl.Newproposition)
                        .params(map).headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData("token"))
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                String string = response.body();
                                Gson gson = new Gson();
                                RefletionDesBean refletionDesBean = gson.fromJson(string, RefletionDesBean.class);
                                MyTools.showToast(getBaseContext(), refletionDesBean.getMsg());
                                // Any other status keeps the form open with its text, so the user
                                // can correct it and submit again.
                                if (refletionDesBean.getStatus() == 200) {
                                    finish();
                                }
                            }
                        });
            }
        } else {
            Toast.makeText(getBaseContext(), "请填写标题", Toast.LENGTH_LONG).show();
        }
    }
}

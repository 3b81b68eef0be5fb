/*
 * Screen where the user writes a question for a course and posts it to the server, with the avatar
 * stored under "image" shown at the top. The login view acts as the submit button. It checks that
 * the question is filled in, builds the form from the three inputs plus the stored "kechengid",
 * and sends it with the saved token. A status of 200 closes the screen, and any other status shows
 * the server's message. The right-hand title text opens MeQuestionActivity.
 */
package com.example.educationalpower.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.example.educationalpower.R;
import com.example.educationalpower.activity.mine.MeQuestionActivity;
import com.example.educationalpower.bean.AllBean;
import com.example.educationalpower.untlis.Baseurl;
import com.example.educationalpower.untlis.SharedPreferenceUtil;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import java.util.HashMap;
import java.util.Map;

public class QuestionsActivity extends BaseActivity implements BaseActivity.OnRightTextClick {
    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.question)
    EditText question;
    @BindView(R.id.name)
    EditText name;
    @BindView(R.id.phone)
    EditText phone;
    @BindView(R.id.login)
    TextView login;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mequestions_view);
        // Binding must come after setContentView, because the fields are looked up in the inflated
        // layout. It must also come before the listener setup below, which uses login and
        // question.
        ButterKnife.bind(this);
        setTitle("向老师提问");
        setLeftIcon(R.mipmap.fanhui);
        setRightText("我的提问");
        setOnRightTextClick(this);
        Glide.with(getBaseContext()).load(SharedPreferenceUtil.getStringData("image")).into(image);
        login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the question is required; name and phone may be sent empty.
                if ( TextUtils.isEmpty(question.getText().toString())) {
                    Toast.makeText(getBaseContext(), "请填写问题", Toast.LENGTH_LONG).show();
                } else {
                    Map<String, String> map = new HashMap<>();
                    // The "" + prefix turns every value into a string, so a null stored id is sent
                    // as the text "null".
                    map.put("course_id", "" + SharedPreferenceUtil.getStringData("kechengid"));
                    map.put("issue", "" + question.getText().toString());
                    map.put("nickname", "" + name.getText().toString());
                    map.put("phone", "" + phone.getText().toString());
                    OkGo.<String>post("" + Baseurl.getquiz)
                            .params(map)
                            .headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData("token"))
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(Response<String> response) {
                                    String body = response.body();
                                    AllBean allBean = new Gson().fromJson(body, AllBean.class);
                                    // finish runs only on status 200, so a rejected submission
                                    // leaves the typed text in place for another try.
                                    if (allBean.getStatus() == 200) {
                                        Toast.makeText(getBaseContext(), "提交成功", Toast.LENGTH_LONG).show();
                                        finish();
                                    } else {
                                        Toast.makeText(getBaseContext(), "" + allBean.getMsg(), Toast.LENGTH_LONG).show();
                                    }
                                }
                            });
                }
            }
        });
    }

    @Override
    public void rightTextClick(View view) {
        // Started from the base context with no extras.
        startActivity(new Intent(getBaseContext(), MeQuestionActivity.class));
    }
}

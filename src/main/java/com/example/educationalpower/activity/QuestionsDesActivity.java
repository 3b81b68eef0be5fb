/*
 * Shows one question and its answer. On creation it fetches the record whose id arrives in the
 * "course_id" extra and fills three text views from the response. The creation time goes to says
 * and the issue to question. The answer goes to qusay, or a fixed waiting notice when the answer
 * is empty.
 */
package com.example.educationalpower.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.educationalpower.R;
import com.example.educationalpower.bean.DetailquizBean;
import com.example.educationalpower.untlis.Baseurl;
import com.example.educationalpower.untlis.SharedPreferenceUtil;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;

import java.util.HashMap;
import java.util.Map;

public class QuestionsDesActivity extends BaseActivity {
    @BindView(R.id.question)
    TextView question;
    @BindView(R.id.qusay)
    TextView qusay;
    @BindView(R.id.says)
    TextView says;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.questions_des_view);
        ButterKnife.bind(this);
        setTitle("");
        setLeftIcon(R.mipmap.fanhui);

        Map<String, String> map = new HashMap<>();
        // The extra is sent under the key "id". If the extra is absent, getStringExtra returns
        // null and the "" + prefix sends the text "null".
        map.put("id", "" + getIntent().getStringExtra("course_id"));
        OkGo.<String>get("" + Baseurl.detailgetquiz)
                .params(map)
                .headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData("token"))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        DetailquizBean detailquizBean = new Gson().fromJson(body, DetailquizBean.class);
                        says.setText(detailquizBean.getData().getCreate_time());
                        // An empty answer string is replaced by a fixed notice, so qusay never
                        // shows blank.
                        if (detailquizBean.getData().getAnswer().equals("")) {
                            qusay.setText("您的问题老师还没有回答, 请耐心等待。");
                        } else {
                            qusay.setText(detailquizBean.getData().getAnswer());
                        }

                        question.setText(detailquizBean.getData().getIssue());
                    }
                });

    }
}

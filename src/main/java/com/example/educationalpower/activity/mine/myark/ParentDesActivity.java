/*
 * Shows one check-in entry. onCreate binds the time and clock text views and sets the title. It
 * then fetches commentInfo for the "uid" intent extra, adding the bearer token. The reply's create
 * time goes into time after the label "时间：", and its content goes into clock.
 */
package com.example.educationalpower.activity.mine.myark;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.educationalpower.R;
import com.example.educationalpower.activity.BaseActivity;
import com.example.educationalpower.bean.CommentInfoBean;
import com.example.educationalpower.untlis.Baseurl;
import com.example.educationalpower.untlis.SharedPreferenceUtil;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.HashMap;
import java.util.Map;

public class ParentDesActivity extends BaseActivity {


    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.clock)
    TextView clock;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.parent_des_view);
        ButterKnife.bind(this);
        setTitle("打卡");
        setLeftIcon(R.mipmap.fanhui);

        Map<String, String> map = new HashMap<>();
        // The uid extra is added as the last path segment, for example Baseurl.commentInfo + "/7"
        // for a uid of "7".
        OkGo.<String>get(Baseurl.commentInfo + "/" + getIntent().getStringExtra("uid"))
                .params(map)
                .headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData("token"))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String s = response.body();
                        CommentInfoBean commentInfoBean = new Gson().fromJson(s, CommentInfoBean.class);
                        // The create time is shown exactly as the server sends it, after the
                        // label; the code does no date formatting.
                        time.setText("时间：" + commentInfoBean.getData().getCreate_time());
                        clock.setText(commentInfoBean.getData().getContent());
                    }
                });

    }
}

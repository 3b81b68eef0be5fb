/*
 * Shows one attendance clock-in record. The "id" extra of the launching intent is appended to the
 * clockinfo URL, and the reply's create_time and content fill the two text views.
 * ClockListActivity passes that id as a string extra.
 */
package com.example.educationalpower.activity.mine.myark;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.educationalpower.R;
import com.example.educationalpower.activity.BaseActivity;
import com.example.educationalpower.bean.ClockinfoBean;
import com.example.educationalpower.untlis.Baseurl;
import com.example.educationalpower.untlis.SharedPreferenceUtil;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.HashMap;
import java.util.Map;

public class ClockDesActivity extends BaseActivity {
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.msg)
    TextView msg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("出勤打卡");
        setLeftIcon(R.mipmap.fanhui);
        setContentView(R.layout.clock_des_view);
        ButterKnife.bind(this);

        Map<String, String> map = new HashMap<>();
        // getStringExtra returns null when the extra is absent, and string concatenation then puts
        // the text "null" in the path.
        OkGo.<String>get(Baseurl.clockinfo+"/"+getIntent().getStringExtra("id")).params(map)
                .headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData("token")).
                execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String data = response.body();//这个就是返回来的结果
                        ClockinfoBean codingListBean = new Gson().fromJson(data, ClockinfoBean.class);
                        // The time is prefixed with a label; the content is shown as is, and a
                        // null content becomes the text "null" through the concatenation.
                        time.setText("时间：" +codingListBean.getData().getCreate_time());
                        msg.setText(""+codingListBean.getData().getContent());
                    }
                });


    }


}

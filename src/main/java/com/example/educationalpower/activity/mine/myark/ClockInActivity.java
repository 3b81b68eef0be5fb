/*
 * Lets the user submit an attendance clock-in note and shows the current time, with the title
 * chosen by the server's clock-in count. Submit posts the EditText text to the comment endpoint,
 * clears the field only on status 200, and toasts the server message either way. At creation a GET
 * to commentcount picks the title, and the right-hand text opens ClockListActivity.
 */
package com.example.educationalpower.activity.mine.myark;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.educationalpower.R;
import com.example.educationalpower.activity.BaseActivity;
import com.example.educationalpower.bean.CommentCountBean;
import com.example.educationalpower.bean.ParkbannerBean;
import com.example.educationalpower.untlis.Baseurl;
import com.example.educationalpower.untlis.MyTools;
import com.example.educationalpower.untlis.SharedPreferenceUtil;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class ClockInActivity extends BaseActivity implements BaseActivity.OnRightTextClick {
    @BindView(R.id.clock)
    EditText clock;
    @BindView(R.id.submit)
    TextView submit;
    @BindView(R.id.time)
    TextView time;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("出勤打卡");
        setLeftIcon(R.mipmap.fanhui);
        setContentView(R.layout.clock_in_view);
        ButterKnife.bind(this);
        setRightText("打卡记录");
        setOnRightTextClick(this);


        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Map<String, String> map = new HashMap<>();
                // The text is read at click time; an empty field is sent as an empty content
                // value.
                map.put("content", "" + clock.getText().toString());
                OkGo.<String>post("" + Baseurl.comment).params(map)
                        .headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData("token")).
                        execute(new StringCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                String data = response.body();//这个就是返回来的结果
                                ParkbannerBean parkbannerBean = new Gson().fromJson(data, ParkbannerBean.class);
                                       // Only status 200 clears the input; any other status keeps
                                       // the typed text so the user can send it again.
                                       if(parkbannerBean.getStatus()==200){
                                           clock.setText("");
                                       }
                                       MyTools.showToast(getBaseContext(),parkbannerBean.getMsg());
                            }
                        });

            }
        });

        // Formatted once in onCreate, so the shown time does not advance while the screen stays
        // open.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss ");
        String date = sdf.format(new Date(System.currentTimeMillis()));
        time.setText("时间：" + date);

        // Shows whatever the launching intent put in the "time" extra.
        timeText.setText(getIntent().getStringExtra("time"));
        Map<String, String> map = new HashMap<>();
        map.put("content", "" + clock.getText().toString());
        OkGo.<String>get("" + Baseurl.commentcount).params(map)
                .headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData("token")).
                execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String data = response.body();//这个就是返回来的结果
                        CommentCountBean parkbannerBean = new Gson().fromJson(data, CommentCountBean.class);
                        // The count is compared as a string: "0" gives the 入园打卡 title, "1" gives
                        // 出园打卡 and "2" gives 出勤打卡; any other value keeps the title set in
                        // onCreate.
                        if (parkbannerBean.getData().getCount().equals("0")) {
                            setTitle("入园打卡");
                            setRightText("打卡记录");
                        }
                        if (parkbannerBean.getData().getCount().equals("1")) {
                            setTitle("出园打卡");
                            setRightText("打卡记录");
                        }
                        if (parkbannerBean.getData().getCount().equals("2")) {
                            setTitle("出勤打卡");
                            setRightText("打卡记录");
                        }
                    }

                });

    }

    /**
     * Opens the clock-in history list from the right-hand title text.
     */
    @Override
    public void rightTextClick(View view) {
        startActivity(new Intent(getBaseContext(), ClockListActivity.class));
    }

    /**
     * Declared last but bound with the other fields, so it is already set when onCreate uses it.
     */
    @BindView(R.id.time_text)
    TextView timeText;
}

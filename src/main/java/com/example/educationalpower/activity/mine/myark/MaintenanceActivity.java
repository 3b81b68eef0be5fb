/*
 * Submits a text report whose kind is chosen by the "type" intent extra: "maintenance" sends type
 * 1, and any other value sends type 2. The same extra picks the title, and the right-hand text
 * opens DeclarationRecordActivity with that extra passed on. The launching intent must supply a
 * non-null "type", since equals is called on it. After posting, a status of 200 closes the screen,
 * and the server message is shown as a toast in every successful response.
 */
package com.example.educationalpower.activity.mine.myark;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.educationalpower.R;
import com.example.educationalpower.activity.BaseActivity;
import com.example.educationalpower.bean.AllBean;
import com.example.educationalpower.untlis.Baseurl;
import com.example.educationalpower.untlis.MyTools;
import com.example.educationalpower.untlis.SharedPreferenceUtil;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import java.util.HashMap;
import java.util.Map;

//维修申报 / 物资采集
public class MaintenanceActivity extends BaseActivity implements BaseActivity.OnRightTextClick {
    @BindView(R.id.Maintenance_edit)
    EditText MaintenanceEdit;
    @BindView(R.id.submit_text)
    TextView submitText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.maintenance_view);
        ButterKnife.bind(this);
        // This title is replaced at once by one of the two titles chosen below.
        setTitle("历史记录");
        setLeftIcon(R.mipmap.fanhui);
        if (getIntent().getStringExtra("type").equals("maintenance")) {
            setTitle("维修申报");
        } else {
            setTitle("物资采集");
        }
        setRightText("历史记录");
        setOnRightTextClick(this);
    }

    @Override
    public void rightTextClick(View view) {
        // The same type is passed on so that the record screen lists the same kind of report.
        startActivity(new Intent(getBaseContext(), DeclarationRecordActivity.class).putExtra("type", getIntent().getStringExtra("type")));
    }

    //提交按钮
    @OnClick(R.id.submit_text)
    public void onViewClicked() {
        Map<String, String> map = new HashMap<>();
        map.put("content", getIntent().getStringExtra("cate_id") + "");
        if (getIntent().getStringExtra("type").equals("maintenance")) {
            map.put("type", "1");
        } else {
            map.put("type", "2");
        }
        // content holds the text in the box at the moment of the tap, empty text included.
        map.put("content", MaintenanceEdit.getText().toString() + "");
        PostRequest post = OkGo.post(Baseurl.putaide + "");
        ((PostRequest) post.params(map))
                .headers("Authori-zation",
                        "Bearer " +
                                SharedPreferenceUtil.getStringData("token"))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String onSuccess = response.body();
                        AllBean contactsBean = new Gson().fromJson(onSuccess, AllBean.class);
                        // Only status 200 closes the screen. Any other status keeps the text so
                        // the user can resubmit, and the toast shows in both cases.
                        if (contactsBean.getStatus() == 200) {
                            finish();
                        }
                        MyTools.showToast(getBaseContext(), contactsBean.getMsg());

                    }
                });
    }
}

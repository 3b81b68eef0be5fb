/*
 * Collects one note. ButterKnife binds the two kind buttons, the editor and submit, and routes all
 * three clicks to onViewClicked. The kind buttons act as a toggle that sets status. Submit checks
 * status and text, then posts content, status and type to putNote with the stored token. The
 * screen closes only on status 200, and other replies give no message.
 */
package com.example.educationalpower.activity.mine.myark;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.educationalpower.R;
import com.example.educationalpower.activity.BaseActivity;
import com.example.educationalpower.bean.TeaEsayBean;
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
 * New note, the counterpart of NotesDesActivity: "page" is the TeacherFilesActivity tab ("0"
 * essays, "1" lesson plans), sent as note type 1 or 2; status 1 is people_text, 2 all_text.
 */
public class NewnotesActivity extends BaseActivity<FrameLayout> {
    @BindView(R.id.all_text)
    TextView allText;
    @BindView(R.id.people_text)
    TextView peopleText;
    @BindView(R.id.edit)
    EditText edit;
    @BindView(R.id.submit)
    TextView submit;
    /**
     * Stays 0 until a kind is tapped, and submit refuses 0, so all_text (2) or people_text (1)
     * must be chosen first.
     */
    private int status;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_notes_view);
        ButterKnife.bind(this);
        setTitle("新建笔记");
        setLeftIcon(R.mipmap.fanhui);
    }

    @OnClick({R.id.all_text, R.id.people_text, R.id.submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.all_text:
                // Selecting one button deselects the other, so only one looks chosen and status
                // always matches the visible choice.
                allText.setSelected(true);
                peopleText.setSelected(false);
                status = 2;
                break;
            case R.id.people_text:
                allText.setSelected(false);
                peopleText.setSelected(true);
                status = 1;
                break;
            case R.id.submit:
                if (status == 0) {
                    MyTools.showToast(getBaseContext(), "请选择笔记类型");
                    return;
                }
                if (TextUtils.isEmpty(edit.getText().toString())) {
                    MyTools.showToast(getBaseContext(), "请填写笔记内容");
                    return;
                }
                Map<String, String> map = new HashMap<>();
                map.put("content", edit.getText().toString());
                map.put("status", "" + status);
                // For example, page "1" sends type "2", while page "0" or a missing page sends
                // type "1".
                map.put("type", "1".equals(getIntent().getStringExtra("page")) ? "2" : "1");
                OkGo.<String>post(Baseurl.putNote).params(map).headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData("token")).execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        TeaEsayBean homeworkBean = new Gson().fromJson(response.body(), TeaEsayBean.class);
                        if (homeworkBean.getStatus() == 200) {
                            finish();
                        }
                    }
                });
                break;
        }
    }
}

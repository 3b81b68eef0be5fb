/*
 * Shows one existing note for editing, saving or deleting; the note is picked by the "id" intent
 * extra. onCreate lays out the note form, adds a right-hand delete text to the title bar and loads
 * the note with a GET request. The reply fills the text box and selects one of the two type
 * toggles. The field status stays in step with those toggles: all_text selected gives 2, and
 * people_text selected gives 1. Saving posts content, status and id, and confirming the delete
 * sends a GET. Either request closes the screen when the reply's status is 200. Every request
 * carries the stored token in a bearer header.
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
import com.example.educationalpower.bean.NotesBean;
import com.example.educationalpower.bean.TeaEsayBean;
import com.example.educationalpower.untlis.Baseurl;
import com.example.educationalpower.untlis.MyTools;
import com.example.educationalpower.untlis.SharedPreferenceUtil;
import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.HashMap;
import java.util.Map;

public class NotesDesActivity extends BaseActivity implements BaseActivity.OnRightTextClick {

    @BindView(R.id.all_text)
    TextView allText;
    @BindView(R.id.people_text)
    TextView peopleText;
    @BindView(R.id.edit)
    EditText edit;
    @BindView(R.id.submit)
    TextView submit;


    /**
     * Note type sent on save: 1 for people_text and 2 for all_text. It stays 0 until the load
     * reply or a tap sets it.
     */
    private int status;
    private BasePopupView popupView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_notes_view);
        ButterKnife.bind(this);

        setTitle("编辑内容");
        setLeftIcon(R.mipmap.fanhui);

        setRightText("删除");
        // Registering here makes a tap on the right-hand text call rightTextClick.
        setOnRightTextClick(this);
        inviDate();
    }

    /**
     * Sends a GET with an empty parameter map; the note id is added as the last path segment.
     */
    private void inviDate() {
        Map<String, String> map = new HashMap<>();
        // For an id extra of "42" the URL is Baseurl.NoteDes + "/42". If the extra is absent,
        // string concatenation gives "/null".
        OkGo.<String>get(Baseurl.NoteDes + "/" + getIntent().getStringExtra("id"))
                .params(map)
                .headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData("token"))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String s = response.body();
                        NotesBean notesBean = new Gson().fromJson(s, NotesBean.class);
                        // If the reply has no data, the method returns with the form still empty
                        // and no toggle selected, so submit later asks for a type.
                        if (notesBean == null || notesBean.getData() == null) {
                            return;
                        }
                        edit.setText(notesBean.getData().getContent());
                        // Only a server status of 1 selects people_text. Any other value, such as
                        // 0 or 2, selects all_text and sets status to 2.
                        if (notesBean.getData().getStatus() == 1) {
                            allText.setSelected(false);
                            peopleText.setSelected(true);
                            status = 1;
                        } else {
                            allText.setSelected(true);
                            peopleText.setSelected(false);
                            status = 2;
                        }

                    }
                });
    }

    /**
     * Only opens a confirmation popup. The delete request is sent from onConfirm, so cancelling
     * the popup sends nothing.
     */
    @Override
    public void rightTextClick(View view) {
        XPopup.Builder builder = new XPopup.Builder(this);
        builder.asConfirm("我是标题", "我是内容",
                new OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        Map<String, String> map = new HashMap<>();
                        // The delete uses the same id path-segment scheme as the load, with the
                        // GET method.
                        OkGo.<String>get(Baseurl.delputNote + "/" + getIntent().getStringExtra("id"))
                                .params(map)
                                .headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData("token"))
                                .execute(new StringCallback() {
                                    @Override
                                    public void onSuccess(Response<String> response) {
                                        String s = response.body();
                                        TeaEsayBean homeworkBean = new Gson().fromJson(s, TeaEsayBean.class);
                                        // The screen closes only on status 200. Any other status
                                        // leaves it open with no message.
                                        if (homeworkBean.getStatus() == 200) {
                                            finish();
                                        }

                                    }
                                });
                    }
                }).show();

    }

    /**
     * The two type toggles act as one choice: selecting one always deselects the other and sets
     * status to match.
     */
    @OnClick({R.id.all_text, R.id.people_text, R.id.submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.all_text:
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
                // Both toggles can be unselected only before a load reply or a tap has selected
                // one.
                if (!allText.isSelected() && !peopleText.isSelected()) {
                    MyTools.showToast(getBaseContext(), "请选择笔记类型");
                    return;
                }
                // TextUtils.isEmpty rejects only an empty string, so a note made of spaces still
                // passes.
                if (TextUtils.isEmpty(edit.getText().toString())) {
                    Toast.makeText(getBaseContext(), "请填写笔记内容", Toast.LENGTH_LONG).show();
                    return;
                }
                Map<String, String> map = new HashMap<>();

                // The "" + prefix turns each value into a string. A missing id extra is sent as
                // the text "null".
                map.put("content", "" + edit.getText().toString());
                map.put("status", "" + status);
                map.put("id", "" + getIntent().getStringExtra("id"));

                // Saving is a POST to editputNote with the id as a form parameter, not in the
                // path.
                OkGo.<String>post("" + Baseurl.editputNote)
                        .params(map)
                        .headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData("token"))
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                String s = response.body();
                                TeaEsayBean homeworkBean = new Gson().fromJson(s, TeaEsayBean.class);
                                // finish runs only on 200, so after a failed save the user's edits
                                // stay on screen.
                                if (homeworkBean.getStatus() == 200) {
                                    finish();
                                }

                            }
                        });

                break;
        }

    }
}

/*
 * Shows a question-and-answer screen with two states: an edit state with the input area and the
 * submit button, and an answer state with a block of text. The screen starts in the edit state.
 * The submit button fetches an answer by GET and switches to the answer state, and the right title
 * icon switches back.
 */
package com.example.educationalpower.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.educationalpower.R;
import com.example.educationalpower.bean.DiffcultBean;
import com.example.educationalpower.untlis.Baseurl;
import com.example.educationalpower.untlis.SharedPreferenceUtil;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.HashMap;
import java.util.Map;

public class SubimtDiffcultActivity extends BaseActivity<FrameLayout> implements BaseActivity.OnRightIconClick {

    @BindView(R.id.ed_text)
    EditText edText;
    @BindView(R.id.ed_lin)
    LinearLayout edLin;
    @BindView(R.id.text)
    TextView text;
    @BindView(R.id.te_lin)
    LinearLayout teLin;
    @BindView(R.id.submit)
    TextView submit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("疑难解答");
        setLeftIcon(R.mipmap.fanhui);
        setRightIcon(R.mipmap.recye);
        setContentView(R.layout.dubmit_diff_view);
        // Binding after setContentView is needed so that teLin, edLin and submit are non-null in
        // the visibility calls below.
        ButterKnife.bind(this);


        setOnRightIconClick(this);
        teLin.setVisibility(View.GONE);
        edLin.setVisibility(View.VISIBLE);
        submit.setVisibility(View.VISIBLE);


    }

    /**
     * Restores the edit state exactly as onCreate sets it, so the user can ask again after an
     * answer is shown.
     */
    @Override
    public void rightIconClick(View view) {
        teLin.setVisibility(View.GONE);
        edLin.setVisibility(View.VISIBLE);
        submit.setVisibility(View.VISIBLE);
    }


    @OnClick(R.id.submit)
    public void onViewClicked() {
        Map<String, String> map = new HashMap<>();
        // The parameter map is empty, so the request carries only the token header.
        OkGo.<String>get("" + Baseurl.consult)
                .params(map)
                .headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData("token"))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String result = response.body();
                        DiffcultBean consultBean = new Gson().fromJson(result, DiffcultBean.class);

                        // An empty data list returns early and leaves the screen in the edit
                        // state. Otherwise only the first entry's content is shown; for example,
                        // with three answers, element 0 is displayed.
                        if (consultBean.getData().size() == 0) {
                            return;
                        }
                        text.setText(consultBean.getData().get(0).getContent());

                        teLin.setVisibility(View.VISIBLE);
                        edLin.setVisibility(View.GONE);
                        submit.setVisibility(View.GONE);


                    }
                });

    }
}

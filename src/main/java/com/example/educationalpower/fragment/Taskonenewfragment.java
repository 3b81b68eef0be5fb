package com.example.educationalpower.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.educationalpower.R;
import com.example.educationalpower.bean.MeBean;
import com.example.educationalpower.bean.TaskliBeam;
import com.example.educationalpower.bean.TaskliNewBeam;
import com.example.educationalpower.untlis.Baseurl;
import com.example.educationalpower.untlis.MyTools;
import com.example.educationalpower.untlis.SharedPreferenceUtil;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.HashMap;
import java.util.Map;

public class Taskonenewfragment extends BaseFragment {


    @BindView(R.id.learn)
    EditText learn;
    @BindView(R.id.submit)
    TextView submit;
    @BindView(R.id.type)
    TextView type;
    @BindView(R.id.one)
    ImageView one;
    @BindView(R.id.two)
    ImageView two;
    @BindView(R.id.name)
    TextView name;


    @Override
    protected int setLayoutId() {
        return R.layout.task_onenew_view;
    }

    @Override
    protected void init(View view, Bundle savedInstanceState) {
        // A View keeps only one click listener, so if init runs after binding this replaces the
        // binding's listener, which calls the empty onViewClicked.
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty input stops here with a prompt toast and sends nothing.
                if (TextUtils.isEmpty(learn.getText().toString())) {
                    Toast.makeText(getActivity(), "请写下你的学习心得", Toast.LENGTH_LONG).show();
                    return;
                } else {
                    Map<String, String> stringMap = new HashMap<>();
                    // Concatenating with "" turns a missing extra into the text "null", so the key
                    // is always sent with some value.
                    stringMap.put("course_id", getActivity().getIntent().getStringExtra("course_id") + "");
                    stringMap.put("content", stringToUnicode(learn.getText().toString()) + "");
                    OkGo.<String>post(Baseurl.studyTips + "")
                            .headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData("token"))
                            .params(stringMap)
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(Response<String> response) {
                                    String resultJson = response.body();
                                    MeBean meBean = new Gson().fromJson(resultJson, MeBean.class);
                                    // On status 200 the input is cleared, the status label is set
                                    // and inviDate reloads. Because the record now shows content,
                                    // inviDate calls inviView, which fills the input again with
                                    // the stored text.
                                    if (meBean.getStatus() == 200) {
                                        MyTools.showToast(getActivity(), meBean.getMsg());
                                        learn.setText("");
                                        type.setText("已提交");
                                        inviDate();
                                    } else {
                                        MyTools.showToast(getActivity(), meBean.getMsg());
                                    }
                                }
                            });
                }
            }
        });
        inviDate();
    }

    /**
     * Fetches page 1 of the record list and the shared-form question in parallel; each callback
     * updates only its own views, so the order of the responses does not matter.
     */
    public void inviDate() {
        Map<String, String> stringMap = new HashMap<>();
        stringMap.put("page", "1");
        stringMap.put("limit", "10");
        stringMap.put("cate_id", getActivity().getIntent().getStringExtra("cate_id") + "");
        stringMap.put("course_cate_id", getActivity().getIntent().getStringExtra("course_cate_id") + "");
        OkGo.<String>get(Baseurl.recordLst + "")
                .params(stringMap)
                .headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData("token"))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String result = response.body();
                        TaskliBeam taskliBeam = new Gson().fromJson(result, TaskliBeam.class);
                        // A content value of 0 means nothing has been submitted, so image two is
                        // deselected. Any other value selects it and fetches the saved text
                        // through inviView.
                        if (taskliBeam.getData().getContent() == 0) {
                            type.setText("未提交");
                            two.setSelected(false);
                        } else {
                            type.setText("已提交");
                            two.setSelected(true);
                            inviView();
                        }
                        // The selected state of image one follows is_study: 0 deselects it and any
                        // other value selects it.
                        if (taskliBeam.getData().getIs_study() == 0) {
                            one.setSelected(false);
                        } else {
                            one.setSelected(true);
                        }
                    }
                });
        Map<String, String> stringMap2 = new HashMap<>();
        stringMap2.put("page", "1");
        stringMap2.put("limit", "10");
        stringMap2.put("cate_id", getActivity().getIntent().getStringExtra("cate_id") + "");
        stringMap2.put("type", "" + 1);
        stringMap2.put("course_cate_id", getActivity().getIntent().getStringExtra("course_cate_id") + "");
        stringMap2.put("course_id", getActivity().getIntent().getStringExtra("course_id") + "");
        OkGo.<String>get(Baseurl.shareform + "")
                .params(stringMap2)
                .headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData("token"))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String result = response.body();
                        TaskliNewBeam taskliNewBeam = new Gson().fromJson(result, TaskliNewBeam.class);
                        // The name view shows the question text from this response; inviView
                        // repeats the same request but reads the entry list instead.
                        name.setText(taskliNewBeam.getData().getQuestion());
                    }
                });

    }

    /**
     * Only the first entry of the returned list is used, and its content is decoded from escapes
     * before it fills the input.
     */
    private void inviView() {
        Map<String, String> stringMap2 = new HashMap<>();
        stringMap2.put("page", "1");
        stringMap2.put("limit", "10");
        stringMap2.put("cate_id", getActivity().getIntent().getStringExtra("cate_id") + "");
        stringMap2.put("type", "" + 1);
        stringMap2.put("course_cate_id", getActivity().getIntent().getStringExtra("course_cate_id") + "");
        stringMap2.put("course_id", getActivity().getIntent().getStringExtra("course_id") + "");
        OkGo.<String>get(Baseurl.shareform + "")
                .params(stringMap2)
                .headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData("token"))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String result = response.body();
                        TaskliNewBeam taskliNewBeam = new Gson().fromJson(result, TaskliNewBeam.class);
                        learn.setText(decode(taskliNewBeam.getData().getData().get(0).getContent()));
                    }
                });

    }


    public static String decode(String unicodeStr) {
        if (unicodeStr == null) {
            return null;
        }
        StringBuffer retBuf = new StringBuffer();
        int maxLoop = unicodeStr.length();
        for (int i = 0; i < maxLoop; i++) {
            if (unicodeStr.charAt(i) == '\\') {
                // i < maxLoop - 5 guarantees index i+5 exists, so substring(i+2, i+6) never runs
                // past the end; a shorter tail is copied literally.
                if ((i < maxLoop - 5)
                        && ((unicodeStr.charAt(i + 1) == 'u') || (unicodeStr.charAt(i + 1) == 'U')))
                    try {
                        retBuf.append((char) Integer.parseInt(unicodeStr.substring(i + 2, i + 6), 16));
                        i += 5;
                    } catch (NumberFormatException e) {
                        retBuf.append(unicodeStr.charAt(i));
                    } else
                    retBuf.append(unicodeStr.charAt(i));
            } else {
                retBuf.append(unicodeStr.charAt(i));
            }
        }
        return retBuf.toString();
    }


    public static String stringToUnicode(String s) {
        String str = "";
        for (int i = 0; i < s.length(); i++) {
            int ch = (int) s.charAt(i);
            String s4 = Integer.toHexString(ch);
            // each escape needs exactly four hex digits
            while (s4.length() < 4) {
                s4 = "0" + s4;
            }
            str = str + "\\u" + s4;
        }
        return str;
    }

    /**
     * Left empty; all loading starts from init.
     */
    @Override
    public void fetchData() {

    }

    /**
     * The body is empty because the real submit work runs in the listener installed in init.
     */
    @OnClick(R.id.submit)
    public void onViewClicked() {
    }
}

/*
 * Lets a user sign up for one course whose id arrives in the "course_id" extra. onCreate fetches
 * the course by GET, shows its image in a WebView and its category name as the title, and wires
 * the login button. That button checks the two inputs and POSTs them together with the course id.
 * The screen closes only when the submit response has status 200.
 */
package com.example.educationalpower.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.educationalpower.R;
import com.example.educationalpower.bean.GetClassBean;
import com.example.educationalpower.untlis.Baseurl;
import com.example.educationalpower.untlis.SharedPreferenceUtil;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.HashMap;
import java.util.Map;

import org.jsoup.Jsoup;

public class SignupActivity extends BaseActivity<FrameLayout> {

    @BindView(R.id.img)
    WebView img;
    @BindView(R.id.name)
    EditText name;
    @BindView(R.id.edit)
    EditText edit;
    @BindView(R.id.login)
    TextView login;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sign_view);
        // Views exist only after setContentView, so binding has to come after it.
        ButterKnife.bind(this);
        setLeftIcon(R.mipmap.fanhui);


        Map<String, String> map = new HashMap<>();
        // The "" prefix turns a missing extra into the text "null" instead of a null map value.
        map.put("course_id", "" + getIntent().getStringExtra("course_id"));
        OkGo.<String>get("" + Baseurl.getclass)
                .params(map)
                .headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData("token"))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String result = response.body();
                        GetClassBean getClassBean = new Gson().fromJson(result, GetClassBean.class);
                        // The image goes into a bare img tag so that showInfo's stylesheet scales
                        // it to the view width. For image "a.jpg" the fragment is "<img
                        // src=a.jpg>", with the URL unquoted.
                        String w = "<img   src=" + getClassBean.getData().getImage() + ">";
                        Log.i("eeeee", "" + w);
                        showInfo(img, w);
                        // The title comes from the response's category name, so it is set only
                        // inside the success callback.
                        setTitle("" + getClassBean.getData().getCate_name());

                    }
                });


        login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checks run in order, name first and remark second. The first empty field
                // shows its toast and stops, so no request is sent until both fields hold text.
                if (TextUtils.isEmpty(name.getText().toString())) {
                    Toast.makeText(getBaseContext(), "请填写姓名", Toast.LENGTH_LONG).show();
                    return;
                }
                if (TextUtils.isEmpty(edit.getText().toString())) {
                    Toast.makeText(getBaseContext(), "请填写备注信息", Toast.LENGTH_LONG).show();
                    return;
                }

                Map<String, String> map = new HashMap<>();
                map.put("course_id", "" + getIntent().getStringExtra("course_id"));
                map.put("nickname", "" + name.getText().toString());
                map.put("remark", "" + edit.getText().toString());
                OkGo.<String>post("" + Baseurl.submitfrom)
                        .params(map)
                        .headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData("token"))
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                String result = response.body();
                                GetClassBean getClassBean = new Gson().fromJson(result, GetClassBean.class);
                                // The server message is shown whatever the status; only status 200
                                // finishes the activity, and otherwise the form stays filled for
                                // another attempt.
                                Toast.makeText(getBaseContext(), "" + getClassBean.getMsg(), Toast.LENGTH_LONG).show();

                                if (getClassBean.getStatus() == 200) {
                                    finish();
                                }
                            }
                        });


            }
        });


    }

    /**
     * Wraps a fragment in a page whose stylesheet makes images full width with automatic height
     * and adds 15px side margins, then loads it with a null base URL. Null or empty content
     * returns without loading anything.
     */
    public static void showInfo(WebView tv, String content) {
        if (TextUtils.isEmpty(content)) return;
        String css = "<style type=\"text/css\"> img {width:100%;height:auto;}body {margin-right:15px;margin-left:15px;margin-top:20px;font-size:15px;word-wrap:break-word;}</style>";
        String html = "<html>" + css + "<body>" + Jsoup.parse(content) + "</body></html>";
        tv.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
    }
}

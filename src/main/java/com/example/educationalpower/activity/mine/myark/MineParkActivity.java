/*
 * Shows one garden's name. onCreate sets up the screen, then sends a GET carrying the stored
 * bearer token. The callback parses the reply as Yuanqu and writes garden_name into
 * mine_park_name.
 */
package com.example.educationalpower.activity.mine.myark;

import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.example.educationalpower.R;
import com.example.educationalpower.activity.BaseActivity;
import com.example.educationalpower.bean.Yuanqu;
import com.example.educationalpower.untlis.Baseurl;
import com.example.educationalpower.untlis.SharedPreferenceUtil;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

/**
 * The user's garden when it has no custom park home (custom 0): shows the garden of the "clpi"
 * extra (garden id), read from the garden detail endpoint as ParkActivity does.
 */
public class MineParkActivity extends BaseActivity<FrameLayout> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("我的园区");
        setLeftIcon(R.mipmap.fanhui);
        setContentView(R.layout.activity_mine_park);
        // The id is appended with no separator, so clpi "12" requests Baseurl.yuanqu + "12"; a
        // missing extra appends the text "null".
        OkGo.<String>get(Baseurl.yuanqu + getIntent().getStringExtra("clpi"))
                .headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData("token"))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Yuanqu yuanqu = new Gson().fromJson(response.body(), Yuanqu.class);
                        // With no data in the reply, the name view keeps whatever text the layout
                        // gave it.
                        if (yuanqu.getData() != null) {
                            ((TextView) findViewById(R.id.mine_park_name)).setText(yuanqu.getData().getGarden_name());
                        }
                    }
                });
    }
}

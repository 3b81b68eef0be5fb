/*
 * Shows the base course page of one year. It requests jidides with the "year" extra and the saved
 * token, then fills the header image, name, intro, up to three labels and the web details from the
 * reply, and lists the base's categories. clpi holds the last reply and lookBeans the category
 * list the adapter draws; tapping a category opens ClassTypeDesActivity with ids from both.
 */
package com.example.educationalpower.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.educationalpower.R;
import com.example.educationalpower.adpater.ClassJiatypeAdpater;
import com.example.educationalpower.bean.ClassjiaBean;
import com.example.educationalpower.untlis.Baseurl;
import com.example.educationalpower.untlis.SharedPreferenceUtil;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Base (集迪) course page of the year in the "year" extra: the base detail (jidides) with its
 * categories; a category opens ClassTypeDesActivity, as on the other course detail screens.
 */
public class BaseYActivity extends BaseActivity<FrameLayout> {
    private final List<ClassjiaBean.DataBean.CateBean> lookBeans = new ArrayList<>();
    private ClassjiaBean clpi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("课程详情");
        setLeftIcon(R.mipmap.fanhui);
        setContentView(R.layout.class_des_view);
        // Hides the yuding and prices views of the shared course layout, which this page does not
        // fill.
        findViewById(R.id.yuding).setVisibility(View.GONE);
        findViewById(R.id.prices).setVisibility(View.GONE);
        final ClassJiatypeAdpater seayAdpater = new ClassJiatypeAdpater(getBaseContext(), R.layout.class_seay_view, lookBeans);
        RecyclerView recyClassType = findViewById(R.id.recy_class_type);
        recyClassType.setLayoutManager(new LinearLayoutManager(getBaseContext()));
        recyClassType.setAdapter(seayAdpater);
        seayAdpater.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // clpi is set in onSuccess before lookBeans gets any item, so a row can only be
                // tapped once clpi exists. cate_id is the base's own id, course_cate_id and year
                // come from the tapped category, po is fixed at "0" and column_id is left empty.
                startActivity(new Intent(getBaseContext(), ClassTypeDesActivity.class)
                        .putExtra("cate_id", clpi.getData().getId() + "")
                        .putExtra("course_cate_id", lookBeans.get(position).getId() + "")
                        .putExtra("po", "0")
                        .putExtra("column_id", "")
                        .putExtra("year", lookBeans.get(position).getYear() + ""));
            }
        });
        Map<String, String> map = new HashMap<>();
        // The year extra is sent as a string; if it is absent, the concatenation sends the text
        // null.
        map.put("year", "" + getIntent().getStringExtra("year"));
        OkGo.<String>get(Baseurl.jidides).params(map).headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData("token")).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                clpi = new Gson().fromJson(response.body(), ClassjiaBean.class);
                // A reply without data returns early and leaves the list and header unchanged.
                if (clpi.getData() == null) {
                    return;
                }
                // Clearing before adding lets each reply replace the list; a null cate leaves it
                // empty.
                lookBeans.clear();
                if (clpi.getData().getCate() != null) {
                    lookBeans.addAll(clpi.getData().getCate());
                }
                seayAdpater.notifyDataSetChanged();
                Glide.with(getBaseContext()).load(clpi.getData().getImage()).into((ImageView) findViewById(R.id.img));
                ((TextView) findViewById(R.id.name)).setText(clpi.getData().getMenu_name());
                ((TextView) findViewById(R.id.msg)).setText(clpi.getData().getIntroduce());
                // Label i fills tag view i only if it exists and is non-empty; for labels ["A",
                // ""] type1 shows A while type2 and type3 are gone. Labels past the third are not
                // shown.
                int[] tags = {R.id.type1, R.id.type2, R.id.type3};
                List<String> label = clpi.getData().getLabel();
                for (int i = 0; i < tags.length; i++) {
                    boolean has = label != null && i < label.size() && !"".equals(label.get(i));
                    findViewById(tags[i]).setVisibility(has ? View.VISIBLE : View.GONE);
                    if (has) {
                        ((TextView) findViewById(tags[i])).setText(label.get(i));
                    }
                }
                // The details field is handed to ClassGongDesActivity.showInfo to render in the
                // web view.
                ClassGongDesActivity.showInfo((WebView) findViewById(R.id.web_view), clpi.getData().getDetails());
            }
        });
    }
}

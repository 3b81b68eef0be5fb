/*
 * Shows a vertical list of items fetched from Baseurl.news and opens a second screen for the
 * tapped row. onCreate attaches the adapter to lookBeans and then starts the request. The response
 * fills that list in place and keeps the whole parsed reply in mineclpi, whose top-level id later
 * goes into the detail intent.
 */
package com.example.educationalpower.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.educationalpower.R;
import com.example.educationalpower.adpater.ClassnewAdpater;
import com.example.educationalpower.bean.NewBean;
import com.example.educationalpower.untlis.Baseurl;
import com.example.educationalpower.untlis.SharedPreferenceUtil;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ClassListActivity extends BaseActivity {
    /**
     * Filled in place by the response handler, which then calls notifyDataSetChanged; the click
     * handler reads rows from it by adapter position.
     */
    public List<NewBean.DataBean.CateBean> lookBeans=new ArrayList<>();
    @BindView(R.id.item_recy)
    RecyclerView itemRecy;
    private ClassnewAdpater seayAdpater;
    /**
     * Null until the request succeeds; rows are only added after it is assigned, so any row that
     * can be clicked implies it is set.
     */
    public  NewBean mineclpi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.class_item_view);
        ButterKnife.bind(this);
        setTitle("公益课堂");
        setLeftIcon(R.mipmap.fanhui);
        seayAdpater=new ClassnewAdpater(getBaseContext(),R.layout.class_seay_view,lookBeans);
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(getBaseContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        itemRecy.setLayoutManager(linearLayoutManager);
        itemRecy.setAdapter(seayAdpater);
        seayAdpater.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Rows of type 2 open ClassGongDesActivity with no extras; any other type opens
                // ClassTypeDesActivity with the ids and year converted to strings by
                // concatenation, and po fixed to "0".
                if (lookBeans.get(position).getType()==2) {
                    startActivity(new Intent(getBaseContext(),ClassGongDesActivity.class));
                }else {
                    startActivity(new Intent(getBaseContext(),ClassTypeDesActivity.class)
                            .putExtra("cate_id",""+mineclpi.getData().getId())
                            .putExtra("course_cate_id",""+lookBeans.get(position).getId())
                            .putExtra("po","0")
                            .putExtra("column_id","")
                            .putExtra("year",""+lookBeans.get(position).getYear())
                    );

                }
            }
        });
        // Runs after the adapter is attached, so the later notifyDataSetChanged has a list to
        // refresh.
        inviDate();
    }

    private void inviDate() {
        HashMap<String, String> map2 = new HashMap<>();
        // GET with an empty parameter map, sending the saved token as a Bearer value in the
        // Authori-zation header.
        OkGo.<String>get("" + Baseurl.news)
                .params(map2)
                .headers("Authori-zation","Bearer " + SharedPreferenceUtil.getStringData("token"))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        mineclpi = new Gson().fromJson(body, NewBean.class);
                        // Gson yields null for an empty body, and a reply without data is ignored,
                        // leaving the list empty.
                        if (mineclpi == null || mineclpi.getData() == null) {
                            return;
                        }
                        // Appends rather than replaces, so calling inviDate twice would duplicate
                        // rows; only onCreate calls it.
                        lookBeans.addAll(mineclpi.getData().getCate());
                        seayAdpater.notifyDataSetChanged();
                    }
                });
    }
}

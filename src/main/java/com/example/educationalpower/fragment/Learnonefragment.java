/*
 * Lists quiz questions for the course id stored under "kechengid" and opens QuestionsDesActivity
 * when an entry is tapped. init connects lookBeans to QuestionsAdpater and starts the single POST
 * in inviDate. The response's nested data list is appended to lookBeans and the adapter is
 * refreshed. fetchData is empty, so loading happens only from init.
 */
package com.example.educationalpower.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.educationalpower.R;
import com.example.educationalpower.activity.QuestionsDesActivity;
import com.example.educationalpower.adpater.QuestionsAdpater;
import com.example.educationalpower.bean.QuestionBean;
import com.example.educationalpower.untlis.Baseurl;
import com.example.educationalpower.untlis.SharedPreferenceUtil;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A simple {@link Fragment} subclass.
 */
public class Learnonefragment extends BaseFragment {

    @Override
    protected int setLayoutId() {
        return R.layout.learn_one_view;
    }

    @BindView(R.id.class_name)
    TextView className;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.one)
    TextView one;
    @BindView(R.id.two)
    TextView two;
    @BindView(R.id.thress)
    TextView thress;
    @BindView(R.id.four)
    TextView four;
    @BindView(R.id.no_lin)
    TextView noLin;
    @BindView(R.id.recy)
    RecyclerView recy;
    /**
     * Shared by the adapter and the request callback, and only ever appended to.
     */
    public List<QuestionBean.DataBeanX.DataBean> lookBeans = new ArrayList<>();
    private QuestionsAdpater seayAdpater;

    @Override
    protected void init(View view, Bundle savedInstanceState) {
        seayAdpater = new QuestionsAdpater(getActivity(), R.layout.questions_adpater_view, lookBeans);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recy.setLayoutManager(linearLayoutManager);
        recy.setAdapter(seayAdpater);
        seayAdpater.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped item's id is passed as a string extra named "course_id"; for example,
                // id 42 becomes "42".
                startActivity(new Intent(getActivity(), QuestionsDesActivity.class).putExtra("course_id", "" + lookBeans.get(position).getId()));
            }
        });
        inviDate();
    }

    private void inviDate() {
        Map<String, String> map = new HashMap<>();

        map.put("course_id", "" + SharedPreferenceUtil.getStringData("kechengid"));
        // Page 1 with a limit of 10000 requests everything in one page, and type is sent as "1".
        map.put("page", "1");
        map.put("limit","10000");
        map.put("type","1");
        PostRequest<String> post = OkGo.<String>post(Baseurl.quiz + "").params(map);
        // The stored token is sent as a Bearer value in a header spelled "Authori-zation".
        post.headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData("token"));
        post.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String body = response.body();
                QuestionBean mSmallClassBean = new Gson().fromJson(body, QuestionBean.class);
                // The outer data object wraps a second object, and that object's data field holds
                // the question list.
                lookBeans.addAll(mSmallClassBean.getData().getData());
                seayAdpater.notifyDataSetChanged();
                // An empty result hides the list; no placeholder view is shown in this fragment.
                if(lookBeans.size()==0){
                    recy.setVisibility(View.GONE);
                }else {
                    recy.setVisibility(View.VISIBLE);
                }

            }
        });
    }



    /**
     * Left empty because data is loaded by the inviDate call in init, not from this hook.
     */
    @Override
    public void fetchData() {

    }
}

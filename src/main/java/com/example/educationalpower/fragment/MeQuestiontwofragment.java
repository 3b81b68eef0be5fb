/*
 * Lists the type-0 quiz entries for the course id stored under "kechengid" and opens the detail
 * screen for a tapped entry. Apart from the type parameter it follows the type-1 list's flow,
 * except that init sets the adapter, starts the single request and only then attaches the click
 * listener. The reply is appended to lookBeans, the adapter is notified, and either the list or
 * the placeholder is shown.
 */
package com.example.educationalpower.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MeQuestiontwofragment extends BaseFragment {
    @BindView(R.id.recy_item)
    RecyclerView recyclerViewItem;
    @BindView(R.id.zhanwu)
    LinearLayout zhanwu;
    private QuestionsAdpater seayAdpater;
    /**
     * Rows shown by the adapter; onSuccess only ever appends to this list.
     */
    public List<QuestionBean.DataBeanX.DataBean> lookBeans = new ArrayList<>();

    @Override
    protected int setLayoutId() {
        return R.layout.questions_view;
    }

    /**
     * Unused here; loading begins in init.
     */
    @Override
    public void fetchData() {

    }

    @Override
    protected void init(View inflateView, Bundle savedInstanceState) {

        seayAdpater = new QuestionsAdpater(getActivity(), R.layout.questions_adpater_view, lookBeans);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(RecyclerView.VERTICAL);
        recyclerViewItem.setLayoutManager(manager);
        recyclerViewItem.setAdapter(seayAdpater);
        inviDate();
        // Registered after the request is sent. A tap passes the entry's own id as "course_id".
        seayAdpater.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                startActivity(new Intent(getActivity(),QuestionsDesActivity.class).putExtra("course_id",""+lookBeans.get(position).getId()));
            }
        });



    }



    /**
     * Posts one request for page 1 with limit 10000, so the full set arrives in one reply. The
     * type "0" parameter is what sets this list apart from the type-1 one.
     */
    private void inviDate() {
        Map<String, String> stringStringMap = new HashMap<>();
        // Appending "" makes the stored value a String parameter, null included.
        stringStringMap.put("course_id", SharedPreferenceUtil.getStringData("kechengid")+"");
        stringStringMap.put("page","1");
        stringStringMap.put("limit","10000");
        stringStringMap.put("type","0");
        OkGo.<String>post(""+ Baseurl.quiz)
                .params(stringStringMap)
                .headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData("token"))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        QuestionBean yeMain = new Gson().fromJson(body, QuestionBean.class);
                        // Each reply is added after the rows already held.
                        lookBeans.addAll(yeMain.getData().getData());
                        seayAdpater.notifyDataSetChanged();
                        // The placeholder shows only while the accumulated list is still empty
                        // after this reply.
                        if (lookBeans.size()==0){
                            recyclerViewItem.setVisibility(View.GONE);
                            zhanwu.setVisibility(View.VISIBLE);
                        }else {
                            recyclerViewItem.setVisibility(View.VISIBLE);
                            zhanwu.setVisibility(View.GONE);
                        }
                    }
                });
    }

}

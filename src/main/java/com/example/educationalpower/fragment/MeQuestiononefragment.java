/*
 * Lists the type-1 quiz entries for the course id stored under "kechengid" and opens the detail
 * screen for a tapped entry. init attaches the adapter and the click listener before the single
 * request in inviDate. Its reply is appended to lookBeans, the adapter is notified, and either the
 * list or the placeholder is shown depending on whether any rows exist.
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

public class MeQuestiononefragment extends BaseFragment {
    @BindView(R.id.recy_item)
    RecyclerView recyclerViewItem;
    @BindView(R.id.zhanwu)
    LinearLayout zhanwu;
    private QuestionsAdpater seayAdpater;
    /**
     * Rows shown by the adapter; only onSuccess adds to this list and nothing here clears it.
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
        seayAdpater.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Passes the tapped entry's own id under the key "course_id"; the "" prefix makes
                // it a String.
                startActivity(new Intent(getActivity(),QuestionsDesActivity.class).putExtra("course_id",""+lookBeans.get(position).getId()));
            }
        });
        inviDate();
    }
    /**
     * Posts one request for page 1 with limit 10000, so the whole set comes back in one reply and
     * no paging is done. The stored token goes in the bearer header.
     */
    private void inviDate() {
        Map<String, String> stringStringMap = new HashMap<>();
        // Appending "" turns whatever getStringData returns, null included, into a String
        // parameter.
        stringStringMap.put("course_id", SharedPreferenceUtil.getStringData("kechengid")+"");
        stringStringMap.put("page","1");
        stringStringMap.put("limit","10000");
        stringStringMap.put("type","1");
        OkGo.<String>post(""+ Baseurl.quiz)
                .params(stringStringMap)
                .headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData("token"))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        QuestionBean yeMain = new Gson().fromJson(body, QuestionBean.class);
                        // Each call adds its rows after the rows already held.
                        lookBeans.addAll(yeMain.getData().getData());
                        seayAdpater.notifyDataSetChanged();
                        // The check uses the accumulated list, so the placeholder appears only
                        // while no rows have been loaded.
                        if (lookBeans.size()!=0){
                            recyclerViewItem.setVisibility(View.VISIBLE);
                            zhanwu.setVisibility(View.GONE);
                        }else {
                            recyclerViewItem.setVisibility(View.GONE);
                            zhanwu.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }

}

/*
 * Shows a list in a vertical RecyclerView backed by TaskMethodAdpater. init puts a single empty
 * string into dataBeans, so the adapter has exactly one row to draw. inviDate posts course
 * parameters and parses the reply as QuestionBean. fetchData has an empty body.
 */
package com.example.educationalpower.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.example.educationalpower.R;
import com.example.educationalpower.adpater.TaskMethodAdpater;
import com.example.educationalpower.bean.QuestionBean;
import com.example.educationalpower.untlis.Baseurl;
import com.example.educationalpower.untlis.SharedPreferenceUtil;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A simple {@link Fragment} subclass.
 */
public class Learntwofragment extends BaseFragment {

    @Override
    protected int setLayoutId() {
        return R.layout.learn_method_view;
    }

    @BindView(R.id.type)
    TextView type;
    @BindView(R.id.history_lin)
    LinearLayout historyLin;
    @BindView(R.id.recyclerView_item)
    RecyclerView recyclerViewItem;
    @BindView(R.id.zhanwu)
    LinearLayout zhanwu;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @Override
    protected void init(View view, Bundle savedInstanceState) {
        // One empty string gives the adapter one item, so the task_list_view row is drawn once.
        dataBeans.add("");
        TaskMethodAdpater taskListAdpater = new TaskMethodAdpater(getActivity(),R.layout.task_list_view,dataBeans);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerViewItem.setLayoutManager(linearLayoutManager);
        recyclerViewItem.setAdapter(taskListAdpater);
    }



    /**
     * Strings handed to the adapter; the only entry is the blank one added in init.
     */
    public List<String> dataBeans = new ArrayList<>();


    private void inviDate() {
        Map<String, String> map = new HashMap<>();

        // Sends the stored course id, page 1, a limit of 10000 and type "1".
        map.put("course_id", "" + SharedPreferenceUtil.getStringData("kechengid"));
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


            }
        });
    }

    /**
     * Empty body, so nothing is loaded through this hook.
     */
    @Override
    public void fetchData() {

    }
}

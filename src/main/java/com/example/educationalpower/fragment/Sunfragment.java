/*
 * Lists rooms fetched from Baseurl.room and lets the user enter one that is open. init,
 * pull-to-refresh and onResume each call inviDate. inviDate replaces lookBeans with the reply
 * instead of appending to it, so repeated loads do not stack rows. Load-more is turned off.
 * Tapping a room either shows a toast or sends a tolive request and opens WebsunActivity with the
 * room's live URL and title.
 */
package com.example.educationalpower.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.educationalpower.R;
import com.example.educationalpower.activity.WebsunActivity;
import com.example.educationalpower.adpater.SunAdpater;
import com.example.educationalpower.bean.SunBean;
import com.example.educationalpower.untlis.Baseurl;
import com.example.educationalpower.untlis.MyTools;
import com.example.educationalpower.untlis.SharedPreferenceUtil;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Sunfragment extends BaseFragment {
    @BindView(R.id.recyclerView_item)
    RecyclerView recyclerViewItem;
    @BindView(R.id.zhanwu)
    LinearLayout zhanwu;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * page and limit are never sent by this fragment's request.
     */
    public int page = 1;
    public int limit = 10;
    public List<SunBean.DataBeanX.DataBean> lookBeans = new ArrayList<>();
    private SunAdpater seayAdpater;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_sun_view;
    }

    @Override
    public void fetchData() {
    }

    @Override
    protected void init(View view, Bundle savedInstanceState) {

        refreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        refreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()));
        // Turning load-more off keeps the footer from triggering; its listener below only closes
        // the footer.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refreshLayout.finishRefresh(500);
                inviDate();

            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                refreshLayout.finishLoadMore(500);

            }
        });
        seayAdpater = new SunAdpater(getActivity(), R.layout.msg_sun_view, lookBeans);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(android.widget.LinearLayout.VERTICAL);
        recyclerViewItem.setLayoutManager(linearLayoutManager);
        recyclerViewItem.setAdapter(seayAdpater);
        // The first load runs here, and onResume loads again. Because each reply replaces the
        // list, whichever reply arrives last decides what is shown.
        inviDate();
        seayAdpater.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // An isday of 0 or a state of "已结束" both show the same toast; only other rooms go
                // on to the tolive request and the WebsunActivity screen.
                if (lookBeans.get(position).getIsday() == 0) {
                    MyTools.showToast(getActivity(), "房间未开启");
                } else {
                    if (lookBeans.get(position).getState().equals("已结束")) {
                        MyTools.showToast(getActivity(), "房间未开启");
                    } else {
                        Map<String, String> map = new HashMap<>();
                        map.put("live_id", "" + lookBeans.get(position).getId());
                        // The activity below starts right away, without waiting for this request
                        // to finish.
                        OkGo.<String>get("" + Baseurl.tolive).headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData("token"))
                                .params(map).execute(new StringCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                String body = response.body();

                            }
                        });
                        startActivity(new Intent(getActivity(), WebsunActivity.class).putExtra("baseurl", "" + lookBeans.get(position).getLive_url()).putExtra("title", "" + lookBeans.get(position).getTitle()));
                    }
                }
            }
        });
    }


    /**
     * Sends no query parameters, only the bearer token read from SharedPreferenceUtil.
     */
    public void inviDate() {
        HashMap<String, String> map = new HashMap<>();
        OkGo.<String>get("" + Baseurl.room).headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData("token"))
                .params(map).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String body = response.body();
                SunBean mymesbean = new Gson().fromJson(body, SunBean.class);
                // A reply with no data leaves the current list and the visibility state unchanged.
                if (mymesbean.getData() == null) {
                    return;
                }
                // Clearing first means each reply fully replaces the rows instead of adding to
                // them.
                lookBeans.clear();
                lookBeans.addAll(mymesbean.getData().getData());
                seayAdpater.notifyDataSetChanged();
                // Show the zhanwu placeholder instead of the list when the room list comes back
                // empty.
                if (lookBeans.size() == 0) {
                    zhanwu.setVisibility(View.VISIBLE);
                    recyclerViewItem.setVisibility(View.GONE);
                } else {
                    zhanwu.setVisibility(View.GONE);
                    recyclerViewItem.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Reloads the room list every time the fragment becomes visible again.
     */
    @Override
    public void onResume() {
        super.onResume();
        inviDate();
    }
}

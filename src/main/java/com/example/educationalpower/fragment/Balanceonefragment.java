/*
 * Shows a paged list of balance records with pull-to-refresh and load-more, fetched from
 * Baseurl.shouyione with paid fixed at 0. init sets up the refresh header and footer, the
 * listeners and the RecyclerView adapter over lookBeans. onResume and pull-to-refresh both clear
 * the list and reload page 1, while load-more advances page, and each path then calls inviDate.
 * inviDate appends each successful response to lookBeans and switches between the list and the
 * empty placeholder. A generation counter, read when a request is sent and checked when it
 * returns, drops responses from before the last reset.
 */
package com.example.educationalpower.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.example.educationalpower.R;
import com.example.educationalpower.adpater.BalanceAdpater;
import com.example.educationalpower.bean.BalaceBean;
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

public class Balanceonefragment extends BaseFragment {

    @BindView(R.id.recyclerView_item)
    RecyclerView recyclerViewItem;
    @BindView(R.id.zhanwu)
    LinearLayout zhanwu;
    /**
     * 1-based page number sent as the "page" parameter. Resets set it to 1, load-more increments
     * it, and a failed request may decrement it again.
     */
    public int page = 1;
    public int limit = 10;
    /**
     * Incremented on every reset (refresh or resume), and each request captures it. For example,
     * if page 3 is in flight when the user refreshes, generation goes from 4 to 5, the page-3
     * response still carries 4 and is discarded, so stale rows never reach the cleared list.
     */
    private int generation;
    private BalanceAdpater seayAdpater;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Rows shown by the adapter built in init; every change to the list is followed by
     * notifyDataSetChanged.
     */
    public List<BalaceBean.DataBeanX.DataBean> lookBeans = new ArrayList<>();

    @Override
    protected int setLayoutId() {
        return R.layout.time_view;
    }

    @Override
    protected void init(View view, Bundle savedInstanceState) {
        refreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        refreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()));
        //刷新
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Stops the refresh animation after 500 ms whatever the request's outcome, so the
                // spinner does not track the network call.
                refreshlayout.finishRefresh(500);
                //设置为第一页
                generation++;
                // Bumping the generation before clearing means nothing sent earlier can refill the
                // list while page 1 is loading.
                lookBeans.clear();
                seayAdpater.notifyDataSetChanged();
                page = 1;
                limit = 10;
                inviDate();
            }
        });
        //上拉加载
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // As with refresh, the footer closes after 500 ms even if the page has not
                // arrived.
                refreshlayout.finishLoadMore(500);
                // The page advances before the response arrives and is rolled back if that request
                // fails.
                page++;
                limit = 10;
                inviDate();
            }
        });
        // Listeners are registered before the adapter exists, but they only fire on user gestures,
        // after init has finished.
        seayAdpater = new BalanceAdpater(getActivity(), R.layout.activity_balace_view, lookBeans);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerViewItem.setLayoutManager(layoutManager);
        recyclerViewItem.setAdapter(seayAdpater);
    }


    @Override
    public void onResume() {
        super.onResume();
        // A reset runs on every resume, so returning to this screen always discards loaded pages
        // and starts again from page 1.
        generation++;
        lookBeans.clear();
        seayAdpater.notifyDataSetChanged();
        page = 1;
        limit = 10;
        inviDate();
    }

    @Override
    public void fetchData() {

    }

    /**
     * Requests the current page and appends its rows; on a failed request the list keeps its
     * contents and a load-more page is rolled back.
     */
    public void inviDate() {
        Map<String, String> params = new HashMap<>();
        params.put("page", "" + page);
        params.put("limit", "" + limit);
        params.put("paid", "0");
        // Generation and page are captured now so the callbacks can tell whether a reset or
        // another load-more happened in the meantime.
        final int requestGeneration = generation;
        final int requestPage = page;
        OkGo.<String>get(Baseurl.shouyione + "")
                .params(params)
                .headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData("token"))
                .execute(new StringCallback() {

                    @Override
                    public void onSuccess(Response<String> response) {
                        // Stale response: a refresh or resume happened after this request was
                        // sent.
                        if (requestGeneration != generation) {
                            return;
                        }
                        String s = response.body();
                        BalaceBean mCurrCondBeans = new Gson().fromJson(s, BalaceBean.class);
                        // An unparsable or empty envelope changes nothing, and the placeholder
                        // keeps its current state.
                        if (mCurrCondBeans == null || mCurrCondBeans.getData() == null) {
                            return;
                        }
                        lookBeans.addAll(mCurrCondBeans.getData().getData());
                        // A page_count of 0 is treated as unknown. With page_count 3 and page 4
                        // the toast appears, and the rows of that response (usually none) are
                        // still appended.
                        if (mCurrCondBeans.getData().getPage_count() != 0 && page > mCurrCondBeans.getData().getPage_count()) {
                            MyTools.showToast(getActivity(), "没有更多数据了");
                        }
                        seayAdpater.notifyDataSetChanged();
                        // The placeholder is visible only when no rows have been loaded at all.
                        if (lookBeans.size() == 0) {
                            zhanwu.setVisibility(View.VISIBLE);
                            recyclerViewItem.setVisibility(View.GONE);
                        } else {
                            zhanwu.setVisibility(View.GONE);
                            recyclerViewItem.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Rolls back only if no reset has happened, no later load-more moved page,
                        // and page is above 1. For example, page 2 sent and failed with page still
                        // 2 goes back to 1, but if page had already moved to 3 it stays.
                        if (requestGeneration == generation && requestPage == page && page > 1) {
                            page--;
                        }
                    }

                });
    }
}

/*
 * Shows a second paged balance list, fetched from Baseurl.shouyitwo with paid fixed at 0, with
 * pull-to-refresh and load-more. init wires the refresh layout listeners and the adapter over
 * lookBeans. Refresh and onResume clear the list, reset page to 1 and bump loadGen; load-more only
 * increments page, and every path then calls inviDate. inviDate captures loadGen, sends the
 * request, appends rows on success and steps page back on a failed request from the current
 * generation.
 */
package com.example.educationalpower.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.example.educationalpower.R;
import com.example.educationalpower.adpater.BalancetwoAdpater;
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

public class Balancetwofragment extends BaseFragment {

    @BindView(R.id.recyclerView_item)
    RecyclerView recyclerViewItem;
    @BindView(R.id.zhanwu)
    LinearLayout zhanwu;
    /**
     * Page requested next, starting at 1. Load-more raises it before the request is sent, and
     * onError lowers it again.
     */
    public int page = 1;
    public int limit = 10;
    private BalancetwoAdpater seayAdpater;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Backing list for the adapter, cleared on every reset and appended to by each accepted
     * response.
     */
    public List<BalaceBean.DataBeanX.DataBean> lookBeans = new ArrayList<>();
    /**
     * Reset counter: any response whose captured value no longer equals loadGen belongs to a list
     * that has since been cleared and is ignored.
     */
    private int loadGen = 0;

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
                // The spinner closes after 500 ms on its own schedule, independent of the request.
                refreshlayout.finishRefresh(500);
                //设置为第一页
                loadGen++;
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
                refreshlayout.finishLoadMore(500);
                // The page is incremented without waiting for the result and is decremented
                // on failure.
                page++;
                limit = 10;
                inviDate();
            }
        });
        // Adapter creation comes after the listeners, which is fine because they cannot fire
        // before init returns.
        seayAdpater = new BalancetwoAdpater(getActivity(), R.layout.activity_balace_view, lookBeans);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerViewItem.setLayoutManager(layoutManager);
        recyclerViewItem.setAdapter(seayAdpater);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Every resume repeats the full reset, reloading from page 1.
        loadGen++;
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
     * Fetches one page and appends it; on failure the current rows stay as they are and the page
     * is stepped back.
     */
    public void inviDate() {
        // Snapshot of the reset counter that both callbacks compare against.
        final int gen = loadGen;
        Map<String, String> params = new HashMap<>();
        params.put("page", "" + page);
        params.put("limit", "" + limit);
        params.put("paid", "0");
        OkGo.<String>get(Baseurl.shouyitwo + "")
                .params(params)
                .headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData("token"))
                .execute(new StringCallback() {

                    @Override
                    public void onSuccess(Response<String> response) {
                        // Ignores a response that arrives after a refresh or resume.
                        if (gen != loadGen) {
                            return;
                        }
                        String s = response.body();
                        BalaceBean mCurrCondBeans = new Gson().fromJson(s, BalaceBean.class);
                        // A null parse result or null data leaves both the list and the visibility
                        // state untouched.
                        if (mCurrCondBeans == null || mCurrCondBeans.getData() == null) {
                            return;
                        }
                        lookBeans.addAll(mCurrCondBeans.getData().getData());
                        // A non-zero page_count below the requested page shows the "no more data"
                        // toast. For example, page 5 with page_count 4 shows it.
                        if (mCurrCondBeans.getData().getPage_count() != 0 && page > mCurrCondBeans.getData().getPage_count()) {
                            MyTools.showToast(getActivity(), "没有更多数据了");
                        }
                        seayAdpater.notifyDataSetChanged();
                        // Toggles between the empty placeholder and the list based on the total
                        // accumulated rows, not just this response.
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
                        // Decrements whenever this generation is still current and page is above
                        // 1, without checking whether page moved after sending. For example, two
                        // failing load-mores sent as pages 2 and 3 bring page from 3 back to 1.
                        if (gen == loadGen && page > 1) {
                            page--;
                        }
                    }

                });
    }
}

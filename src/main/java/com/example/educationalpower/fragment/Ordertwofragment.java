/*
 * Shows the signed-in user's orders requested with paid=1 as a paged list. It uses the same flow
 * as the paid=0 screen: refresh and onResume reset to page 1 under a new requestSeq, load-more
 * advances page, and inviDate appends each reply to lookBeans. Replies sent before the latest
 * reset are ignored, and a failed load-more steps page back. Tapping a row opens the order detail
 * screen with only the order_id.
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
import com.example.educationalpower.activity.OrderDesActivity;
import com.example.educationalpower.adpater.TimetwoAdpater;
import com.example.educationalpower.bean.Order;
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

public class Ordertwofragment extends BaseFragment {
    @BindView(R.id.recyclerView_item)
    RecyclerView recyclerViewItem;
    @BindView(R.id.zhanwu)
    LinearLayout zhanwu;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    public int page = 1;
    /**
     * Page size, set to 10 again before every request.
     */
    public int limit = 10;
    /**
     * Increased on each reset; a callback whose captured value no longer matches knows the list
     * was cleared after it was sent.
     */
    private int requestSeq;
    public List<Order.DataBeanX.DataBean> lookBeans = new ArrayList<>();
    private TimetwoAdpater seayAdpater;


    @Override
    protected int setLayoutId() {
        return R.layout.time_view;
    }

    @Override
    public void fetchData() {

    }

    @Override
    protected void init(View view, Bundle savedInstanceState) {
        refreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        refreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refreshLayout.finishRefresh(500);
                lookBeans.clear();
                seayAdpater.notifyDataSetChanged();
                // Changing the sequence here lets the reply to any still-pending load from the old
                // list be discarded in onSuccess.
                requestSeq++;
                page = 1;
                limit = 10;
                inviDate();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                refreshLayout.finishLoadMore(500);
                // Advance to the next page, for example 2 → 3; onError moves it back if this
                // request fails and nothing newer has moved page.
                page++;
                limit = 10;
                inviDate();
            }
        });
        seayAdpater = new TimetwoAdpater(getActivity(), R.layout.activity_ordertwo_view_view, lookBeans);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(android.widget.LinearLayout.VERTICAL);
        recyclerViewItem.setLayoutManager(linearLayoutManager);
        recyclerViewItem.setAdapter(seayAdpater);
        seayAdpater.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only order_id is sent; unlike the paid=0 list, no "idqu" extra is added.
                startActivity(new Intent(getActivity(), OrderDesActivity.class).putExtra("id", "" + lookBeans.get(position).getOrder_id()));

            }
        });
    }

    /**
     * Each resume clears and reloads from page 1, using the adapter that init created.
     */
    @Override
    public void onResume() {
        super.onResume();
        lookBeans.clear();
        seayAdpater.notifyDataSetChanged();
        requestSeq++;
        page = 1;
        limit = 10;
        inviDate();
    }

    /**
     * The query differs from the paid=0 screen only in paid=1. seq and requestedPage record the
     * state at send time for the callbacks.
     */
    public void inviDate() {
        Map<String, String> map = new HashMap<>();
        map.put("page", "" + page);
        map.put("limit", "" + limit);
        map.put("paid", "1");
        final int seq = requestSeq;
        final int requestedPage = page;
        OkGo.<String>get("" + Baseurl.orderlist).headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData("token"))
                .params(map).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (seq != requestSeq) {
                    return;
                }
                String body = response.body();
                Order mymesbean = new Gson().fromJson(body, Order.class);
                if (mymesbean == null || mymesbean.getData() == null) {
                    return;
                }
                // Appends the page; a reply to a load sent before the latest refresh or resume is
                // dropped above.
                lookBeans.addAll(mymesbean.getData().getData());
                // When page_count is non-zero and the requested page is past it, for example page
                // 3 with page_count 2, a "no more data" toast is shown after the rows are
                // appended.
                if (mymesbean.getData().getPage_count() != 0) {
                    if (page > mymesbean.getData().getPage_count()) {
                        MyTools.showToast(getActivity(), "没有更多数据了");
                    }
                }
                seayAdpater.notifyDataSetChanged();
                // Choose between the empty placeholder and the list from the total row count, not
                // from this reply alone.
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
                // Example: page 3 fails while page is still 3, requestSeq is unchanged, and 3 > 1,
                // so page becomes 2. If a refresh ran meanwhile, the sequence differs and page
                // stays at 1.
                if (seq == requestSeq && requestedPage == page && page > 1) {
                    page--;
                }
            }
        });
    }
}

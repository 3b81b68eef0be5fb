/*
 * Shows the signed-in user's orders requested with paid=0 as a paged list, with pull-to-refresh
 * and load-more. Refresh and onResume empty the list, increase requestSeq and reset page to 1
 * before calling inviDate. Load-more increases page before calling it. inviDate sends the current
 * page with the stored token and appends the reply to lookBeans, which the adapter shows. Each
 * request remembers the requestSeq it was sent under, so a reply that arrives after a later reset
 * is ignored. Tapping a row opens the order detail screen.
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
import com.example.educationalpower.adpater.TimeAdpater;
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

public class Orderonefragment extends BaseFragment {
    @BindView(R.id.recyclerView_item)
    RecyclerView recyclerViewItem;
    @BindView(R.id.zhanwu)
    LinearLayout zhanwu;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Page number sent to the server, starting at 1; load-more increases it and a failed load-more
     * can lower it again.
     */
    public int page = 1;
    public int limit = 10;
    /**
     * Increased on every reset, so an in-flight request can tell whether the list was cleared
     * after it was sent.
     */
    private int requestSeq;
    /**
     * Shared list backing seayAdpater; the adapter sees new rows only after notifyDataSetChanged.
     */
    public List<Order.DataBeanX.DataBean> lookBeans = new ArrayList<>();
    private TimeAdpater seayAdpater;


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
                // The argument only delays closing the header animation by 500 ms; the request
                // below runs on its own and is not awaited.
                refreshLayout.finishRefresh(500);
                lookBeans.clear();
                seayAdpater.notifyDataSetChanged();
                // The sequence has to change before inviDate runs so that replies to earlier
                // requests are dropped. Example: requestSeq is 3 while page 2 is loading; a
                // refresh makes it 4 and sends page 1; the page 2 reply still carries 3 and is
                // discarded.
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
                // Ask for the next page, for example 1 → 2; if that request fails, onError moves
                // page back to 1.
                page++;
                limit = 10;
                inviDate();
            }
        });
        seayAdpater = new TimeAdpater(getActivity(), R.layout.activity_orderone_view, lookBeans);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(android.widget.LinearLayout.VERTICAL);
        recyclerViewItem.setLayoutManager(linearLayoutManager);
        recyclerViewItem.setAdapter(seayAdpater);
        seayAdpater.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Passes both the order's order_id and the row's own id as strings; position
                // indexes lookBeans, which is the list the adapter displays.
                startActivity(new Intent(getActivity(), OrderDesActivity.class).putExtra("id", "" + lookBeans.get(position).getOrder_id()).putExtra("idqu", "" + lookBeans.get(position).getId()));

            }
        });
    }

    /**
     * Reloads from page 1 every time the fragment resumes. It needs seayAdpater, which init
     * creates.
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
     * Builds the page, limit and paid=0 query, then snapshots requestSeq and page for the
     * callbacks to compare against.
     */
    public void inviDate() {
        Map<String, String> map = new HashMap<>();
        map.put("page", "" + page);
        map.put("limit", "" + limit);
        map.put("paid", "0");
        final int seq = requestSeq;
        final int requestedPage = page;
        OkGo.<String>get("" + Baseurl.orderlist).headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData("token"))
                .params(map).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // A stale reply (one sent before the latest reset) is dropped here before it can
                // add rows to the fresh list.
                if (seq != requestSeq) {
                    return;
                }
                String body = response.body();
                Order mymesbean = new Gson().fromJson(body, Order.class);
                if (mymesbean == null || mymesbean.getData() == null) {
                    return;
                }
                // Appends without checking for duplicates; a reply to a load sent before the
                // latest resume or refresh is dropped above.
                lookBeans.addAll(mymesbean.getData().getData());
                // A page_count of 0 skips this check. Otherwise a page past the last one shows the
                // "no more data" toast, for example page 4 when page_count is 3. Any rows in the
                // reply have already been appended.
                if (mymesbean.getData().getPage_count() != 0) {
                    if (page > mymesbean.getData().getPage_count()) {
                        MyTools.showToast(getActivity(), "没有更多数据了");
                    }
                }
                seayAdpater.notifyDataSetChanged();
                // The zhanwu placeholder and the list swap visibility, so exactly one of them is
                // shown.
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
                // Rolls back a failed load-more only when all three hold: it is still the current
                // cycle, no newer load-more has moved page since, and it was beyond page 1.
                // Example: page 2 fails while page is still 2, so page becomes 1 and the next
                // load-more asks for page 2 again.
                if (seq == requestSeq && requestedPage == page && page > 1) {
                    page--;
                }
            }
        });
    }
}

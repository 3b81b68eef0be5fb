/*
 * Shows a paged list from Baseurl.past for type 2 and the category ids in the host activity's
 * intent, with pull-to-refresh and load-more. Both gestures drive inviDate2, which appends the
 * filtered items of the requested page to lookBeans, the list shared with the adapter. inviDate
 * instead resets to the first page and replaces the list. After each response the adapter is
 * notified, and either the list or the zhanwu layout is shown depending on whether any items are
 * held.
 */
package com.example.educationalpower.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.example.educationalpower.R;
import com.example.educationalpower.adpater.TaskAdpater;
import com.example.educationalpower.bean.TasktwBean;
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

public class Tasktwofragment extends BaseFragment {

    @BindView(R.id.recyclerView_item)
    RecyclerView recyclerViewItem;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.zhanwu)
    LinearLayout zhanwu;

    private TaskAdpater seayAdpater;
    public int page = 1;
    public int limit = 10;
    private int requestSeq;

    /**
     * The adapter is built around this same list instance, so it must be changed in place;
     * assigning a new list would leave the adapter showing the old one.
     */
    public List<TasktwBean.DataBeanX.DataBean> lookBeans = new ArrayList<>();

    @Override
    protected int setLayoutId() {
        return R.layout.task_two_view;
    }

    @Override
    protected void init(View view, Bundle savedInstanceState) {
        refreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        refreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // finishRefresh(500) ends the header animation after 500 ms, whether or not the
                // request has returned.
                refreshlayout.finishRefresh(500);
                // Refresh clears the list and rewinds to page 1 before fetching, so inviDate2's
                // append yields only the first page.
                lookBeans.clear();
                seayAdpater.notifyDataSetChanged();
                requestSeq++;
                page = 1;
                limit = 10;
                inviDate2();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                refreshlayout.finishLoadMore(500);
                // Each load-more moves on one page, even past the last one; the response then
                // shows the no-more-data toast and adds nothing.
                page++;
                limit = 10;
                inviDate2();
            }
        });

        seayAdpater = new TaskAdpater(getActivity(), R.layout.task_ad_adpater, lookBeans);
        LinearLayoutManager linearLayoutManager3 = new LinearLayoutManager(getActivity());
        linearLayoutManager3.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerViewItem.setLayoutManager(linearLayoutManager3);
        recyclerViewItem.setAdapter(seayAdpater);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The list is emptied and the adapter notified, then page 1 is requested again.
        lookBeans.clear();
        seayAdpater.notifyDataSetChanged();
        requestSeq++;
        inviDate();
    }

    /**
     * Appends the requested page instead of replacing it, so callers that want a fresh list must
     * clear lookBeans and reset page first, as the refresh listener does.
     */
    public void inviDate2() {
        Map<String, String> stringMap = new HashMap<>();
        stringMap.put("page", page + "");
        stringMap.put("limit", limit + "");
        stringMap.put("type", 2 + "");
        stringMap.put("cate_id", getActivity().getIntent().getStringExtra("cate_id") + "");
        stringMap.put("course_cate_id", getActivity().getIntent().getStringExtra("course_cate_id") + "");
        final int seq = requestSeq;
        final int requestedPage = page;
        OkGo.<String>post(Baseurl.past + "")
                .headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData("token"))
                .params(stringMap)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (seq != requestSeq) {
                            return;
                        }
                        String response1 = response.body();
                        TasktwBean tasktwBean = new Gson().fromJson(response1, TasktwBean.class);
                        // Status 400 ends handling before the list, adapter or placeholder are
                        // touched.
                        if (tasktwBean.getStatus() == 400) {
                            return;
                        }
                        if (tasktwBean.getData() == null) {
                            return;
                        }
                        for (int i = 0; i < tasktwBean.getData().getData().size(); i++) {
                            // Items where both tab and content are null are dropped; an item with
                            // either field set is kept.
                            if (tasktwBean.getData().getData().get(i).getTab() != null || tasktwBean.getData().getData().get(i).getContent() != null) {
                                lookBeans.add(tasktwBean.getData().getData().get(i));
                            }
                        }
                        // A page_count of 0 skips the check. Example: with page_count 3, a fourth
                        // load sends page 4, and 4 > 3 shows the toast.
                        if (tasktwBean.getData().getPage_count() != 0) {
                            if (page > tasktwBean.getData().getPage_count()) {
                                MyTools.showToast(getActivity(), "没有更多数据了");
                            }
                        }
                        seayAdpater.notifyDataSetChanged();

                        // With no items, the zhanwu layout replaces the list; otherwise the list
                        // is shown and the placeholder hidden.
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
                        if (seq == requestSeq && requestedPage == page && page > 1) {
                            page--;
                        }
                    }
                });


    }


    /**
     * Resets page and limit to 1 and 10 but clears the list only inside the callback, so old rows
     * stay until the response arrives. Unlike inviDate2 it has no status 400 check.
     */
    public void inviDate() {
        page = 1;
        limit = 10;
        Map<String, String> stringMap = new HashMap<>();
        stringMap.put("page", page + "");
        stringMap.put("limit", limit + "");
        stringMap.put("type", 2 + "");
        stringMap.put("cate_id", getActivity().getIntent().getStringExtra("cate_id") + "");
        stringMap.put("course_cate_id", getActivity().getIntent().getStringExtra("course_cate_id") + "");
        final int seq = requestSeq;
        OkGo.<String>post(Baseurl.past + "")
                .headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData("token"))
                .params(stringMap)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (seq != requestSeq) {
                            return;
                        }
                        String response1 = response.body();
                        TasktwBean tasktwBean = new Gson().fromJson(response1, TasktwBean.class);
                        if (tasktwBean == null || tasktwBean.getData() == null) {
                            return;
                        }
                        lookBeans.clear();
                        for (int i = 0; i < tasktwBean.getData().getData().size(); i++) {
                            if (tasktwBean.getData().getData().get(i).getTab() != null || tasktwBean.getData().getData().get(i).getContent() != null) {
                                lookBeans.add(tasktwBean.getData().getData().get(i));
                            }
                        }
                        if (tasktwBean.getData().getPage_count() != 0) {
                            if (page > tasktwBean.getData().getPage_count()) {
                                MyTools.showToast(getActivity(), "没有更多数据了");
                            }
                        }
                        seayAdpater.notifyDataSetChanged();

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
     * Left empty; loading is started only by the refresh and load-more listeners or by inviDate
     * callers.
     */
    @Override
    public void fetchData() {

    }
}

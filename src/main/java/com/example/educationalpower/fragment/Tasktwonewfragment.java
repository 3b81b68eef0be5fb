/*
 * Shows a paged, pull-to-refresh list of type 2 task items, filtered by the cate_id and
 * course_cate_id extras of the host activity's intent. init sets up the refresh header, footer and
 * listeners and the vertical list over lookBeans. Resume and pull-to-refresh empty the list and
 * restart at page 1, while load-more advances page; each of them then calls inviDate2, which
 * fetches from the share endpoint and appends the items. requestSeq ties each response to the list
 * reset that issued it, so replies from before the latest reset are dropped.
 */
package com.example.educationalpower.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.example.educationalpower.R;
import com.example.educationalpower.adpater.TasknewAdpater;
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

public class Tasktwonewfragment extends BaseFragment {


    @BindView(R.id.recyclerView_item)
    RecyclerView recyclerViewItem;
    @BindView(R.id.zhanwu)
    LinearLayout zhanwu;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;


    /**
     * Next page to request; load-more raises it and a failed load-more lowers it again.
     */
    public int page = 1;
    public int limit = 10;
    /**
     * Raised on every list reset; inviDate2's callbacks compare it with the value they captured
     * when sending.
     */
    private int requestSeq;
    private TasknewAdpater seayAdpater;
    /**
     * Backing list for seayAdpater; each change to it here is followed by notifyDataSetChanged so
     * the view picks it up.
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
                // finishRefresh(500) closes the pull indicator after a fixed half-second delay,
                // whether or not the request has answered yet.
                refreshlayout.finishRefresh(500);
                lookBeans.clear();
                seayAdpater.notifyDataSetChanged();
                // Makes any response still pending from before the reset be ignored, instead of
                // being appended to the emptied list.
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
                // Load-more leaves requestSeq unchanged, so the new page is appended to the
                // current list rather than replacing it.
                page = page + 1;
                limit = 10;
                inviDate2();

            }

        });
        seayAdpater = new TasknewAdpater(getActivity(), R.layout.task_adnew_adpater, lookBeans);
        //创建一个LinearLayoutManager对象，这个类其实是RecyclerView专门用来做layout的。
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        //设置RecyclerView的滑动方向（横向或者竖向）
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        //设置RecyclerView管理器
        recyclerViewItem.setLayoutManager(manager);
        recyclerViewItem.setAdapter(seayAdpater);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Clears the list and requests page 1 again.
        lookBeans.clear();
        seayAdpater.notifyDataSetChanged();
        // Same invalidation as on pull-to-refresh.
        requestSeq++;
        page = 1;
        inviDate2();
    }


    @Override
    public void fetchData() {

    }


    /**
     * Fetches the current page and appends its items to lookBeans. An intent extra that is absent
     * is sent as the text "null", because of the + "" concatenation.
     */
    public void inviDate2() {

        Map<String, String> map = new HashMap<>();
        map.put("page", page + "");
        map.put("limit", limit + "");
        map.put("type", "2");
        map.put("cate_id", getActivity().getIntent().getStringExtra("cate_id") + "");

        map.put("course_cate_id", getActivity().getIntent().getStringExtra("course_cate_id") + "");
        // Captured at send time so that the callbacks can detect a reset or a page change that
        // happened during the request.
        final int seq = requestSeq;
        final int requestedPage = page;
        OkGo.<String>get(Baseurl.share + "")
                .params(map)
                .headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData("token"))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // A refresh or resume has raised requestSeq since this request was sent,
                        // so its result belongs to an older list.
                        if (seq != requestSeq) {
                            return;
                        }
                        String s = response.body();
                        TasktwBean mangaBean = new Gson().fromJson(s, TasktwBean.class);
                        // A body without data or a list is ignored, and the views below are not
                        // updated.
                        if (mangaBean == null || mangaBean.getData() == null || mangaBean.getData().getData() == null) {
                            return;
                        }
                        lookBeans.addAll(mangaBean.getData().getData());

                        // A page_count of 0 skips the end check. Otherwise, for example with page
                        // 4 and page_count 3, the toast appears and the update below still runs.
                        if (mangaBean.getData().getPage_count() != 0) {
                            if (page > mangaBean.getData().getPage_count()) {
                                MyTools.showToast(getActivity(), "没有更多数据了");
                            }

                        }

                        seayAdpater.notifyDataSetChanged();


                        // zhanwu is visible only while nothing has been loaded.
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
                        // Undoes the load-more step only if no reset happened, page is unchanged
                        // since sending and page is above 1. For example, a failed page 3 leaves
                        // page at 2, so the next load-more retries page 3.
                        if (seq == requestSeq && requestedPage == page && page > 1) {
                            page--;
                        }
                    }
                });

    }

    /**
     * Sends the same request as inviDate2, but the success handler replaces lookBeans with the
     * returned items instead of appending them. It does not compare against requestSeq, so each
     * response it receives is shown.
     */
    public void inviDate() {

        Map<String, String> map = new HashMap<>();
        map.put("page", page + "");
        map.put("limit", limit + "");
        map.put("type", "2");
        map.put("cate_id", getActivity().getIntent().getStringExtra("cate_id") + "");

        map.put("course_cate_id", getActivity().getIntent().getStringExtra("course_cate_id") + "");
        OkGo.<String>get(Baseurl.share + "")
                .params(map)
                .headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData("token"))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String s = response.body();
                        TasktwBean mangaBean = new Gson().fromJson(s, TasktwBean.class);
                        lookBeans.clear();
                        lookBeans.addAll(mangaBean.getData().getData());

                        if (mangaBean.getData().getPage_count() != 0) {
                            if (page > mangaBean.getData().getPage_count()) {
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
}

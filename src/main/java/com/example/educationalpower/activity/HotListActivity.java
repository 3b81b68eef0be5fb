/*
 * Shows a paged list of hot courses fetched from the course-list endpoint, with pull-to-refresh
 * and load-more. onCreate wires the refresh layout and the RecyclerView to the shared lookBeans
 * list, then requests the first page. Each reply appends its items to lookBeans and shows either
 * the list or the empty placeholder. A refresh clears the list and increments requestGeneration,
 * so replies to older requests that arrive late are dropped. Tapping an item opens
 * PerfectDesActivity with that course's ids and year.
 */
package com.example.educationalpower.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.educationalpower.R;
import com.example.educationalpower.adpater.BoutiquelistAdpater;
import com.example.educationalpower.bean.CourseBean;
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

/**
 * 经典课程列表
 */
public class HotListActivity extends BaseActivity<FrameLayout> {
    @BindView(R.id.recyclerView_item)
    RecyclerView recyclerViewItem;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private BoutiquelistAdpater seayAdpater;


    /**
     * One-based page number sent with each request; load-more increments it and a failed load
     * steps it back.
     */
    public int page = 1;
    public int limit = 10;
    @BindView(R.id.zhanwu)
    LinearLayout zhanwu;
    /**
     * Backing list shared with the adapter, so every change to it must be followed by
     * notifyDataSetChanged.
     */
    List<CourseBean.DataBeanX.DataBean> lookBeans = new ArrayList<>();
    /**
     * Counts refreshes. Each request captures this value when it is sent, and its reply is ignored
     * if a refresh has happened since.
     */
    private int requestGeneration = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("经典课程");
        setLeftIcon(R.mipmap.fanhui);
        setContentView(R.layout.yiyan_view);
        ButterKnife.bind(this);
        refreshLayout.setRefreshHeader(new ClassicsHeader(getBaseContext()));
        refreshLayout.setRefreshFooter(new ClassicsFooter(getBaseContext()));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Stops the spinner after 500 ms, not when the data arrives.
                refreshlayout.finishRefresh(500);
                // Incremented before clearing, so a reply to an older page cannot be appended to
                // the freshly cleared list.
                requestGeneration++;
                lookBeans.clear();
                seayAdpater.notifyDataSetChanged();
                page = 1;
                limit = 10;
                inviDate();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                refreshlayout.finishLoadMore(500);
                // Advances before the request, because inviDate reads page when it builds the
                // parameters.
                page++;
                limit = 10;
                inviDate();
            }
        });
        seayAdpater = new BoutiquelistAdpater(getBaseContext(), R.layout.jingpin_view, lookBeans);
        LinearLayoutManager manager = new LinearLayoutManager(getBaseContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerViewItem.setLayoutManager(manager);
        recyclerViewItem.setAdapter(seayAdpater);
        // Runs after the adapter is attached, so the first page has a list to fill.
        inviDate();

        seayAdpater.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Ids are sent as strings by prefixing an empty string; year is passed with
                // whatever type getYear returns.
                startActivity(new Intent(getBaseContext(), PerfectDesActivity.class).putExtra("cate_id", "" + lookBeans.get(position).getCate_id())
                        .putExtra("course_cate_id", "" + lookBeans.get(position).getCourse_cate_id())
                        .putExtra("column_id", "" + lookBeans.get(position).getColumn_id())
                        .putExtra("po", "" + lookBeans.get(position).getId())
                        .putExtra("year",lookBeans.get(position).getYear()));
            }
        });
    }

    public void inviDate() {
        // Captures the generation and page at send time so the callbacks can tell whether this
        // request is still current.
        final int generation = requestGeneration;
        final int requestedPage = page;
        final Map<String, String> me = new HashMap<>();
        me.put("page", "" + page);
        me.put("limit", "" + limit);
        me.put("type", "hot");
        OkGo.<String>get(Baseurl.courselist + "")
                .params(me)
                .headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData("token"))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Example: a load-more for page 3 is in flight at generation 0, the user
                        // refreshes (generation 1), and then the page 3 reply arrives; that reply
                        // is discarded here.
                        if (generation != requestGeneration) {
                            return;
                        }
                        String s = response.body();
                        CourseBean collectionBean = new Gson().fromJson(s, CourseBean.class);
                        // A missing body or data object leaves the list and the views unchanged.
                        if (collectionBean == null || collectionBean.getData() == null) {
                            return;
                        }
                        lookBeans.addAll(collectionBean.getData().getData());
                        // A page_count of 0 skips this check. Otherwise, with page_count 3 and
                        // page now 4, the toast tells the user there is no more data; the returned
                        // items have still been appended above.
                        if (collectionBean.getData().getPage_count() != 0) {
                            if (page > collectionBean.getData().getPage_count()) {
                                MyTools.showToast(getBaseContext(), "没有更多数据了");
                            }
                        }
                        seayAdpater.notifyDataSetChanged();
                        // The placeholder and the list are toggled so that exactly one of them is
                        // visible.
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
                        // Steps page back only if no refresh or later load-more has happened since
                        // this request was sent, so the next retry asks for the same page; page 1
                        // is never decremented.
                        if (generation == requestGeneration && requestedPage == page && page > 1) {
                            page--;
                        }
                    }
                });
    }
}

/*
 * Lists recommended courses for new students as a paged list with pull-to-refresh and load-more.
 * Each request sends the current page and limit to the course list endpoint, and the reply's items
 * are appended to lookBeans, which the adapter displays. A refresh clears the list and increments
 * refreshSeq, so replies to requests sent before the refresh are ignored. A failed load-more moves
 * page back so the same page is requested again. When the list is empty, a placeholder view is
 * shown instead.
 */
package com.example.educationalpower.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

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

public class NewfareActivity extends BaseActivity<FrameLayout> {

    /**
     * One-based number of the page to request next. Refresh resets it to 1, and load-more
     * increments it before requesting.
     */
    public int page = 1;
    public int limit = 10;
    /**
     * Counts refreshes. Each request captures the current value, and a reply whose captured value
     * differs from the current one is discarded.
     */
    private int refreshSeq = 0;
    /**
     * The adapter shares this list, so it must be changed in place and followed by
     * notifyDataSetChanged, never replaced.
     */
    List<CourseBean.DataBeanX.DataBean> lookBeans = new ArrayList<>();
    private BoutiquelistAdpater seayAdpater;
    @BindView(R.id.recyclerView_item)
    RecyclerView recyclerViewItem;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.zhanwu)
    LinearLayout zhanwu;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("新学员推荐");
        setLeftIcon(R.mipmap.fanhui);
        setContentView(R.layout.yiyan_view);
        ButterKnife.bind(this);
        refreshLayout.setRefreshHeader(new ClassicsHeader(getBaseContext()));
        refreshLayout.setRefreshFooter(new ClassicsFooter(getBaseContext()));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // finishRefresh stops the spinner after 500 ms. It does not wait for the request
                // started below.
                refreshLayout.finishRefresh(500);
                lookBeans.clear();
                // Clearing and notifying at once removes the old rows before the new reply
                // arrives, so old rows never mix with the new page 1.
                seayAdpater.notifyDataSetChanged();
                page = 1;
                limit = 10;
                // Incrementing here makes any request still in flight from before the refresh fail
                // the check in onSuccess. For example, a late page 3 reply arriving after a
                // pull-to-refresh is dropped.
                refreshSeq++;
                inviDate();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                refreshLayout.finishLoadMore(500);
                page++;
                limit = 10;
                inviDate();
            }
        });
        // The adapter must exist before the first inviDate call below, because a successful reply
        // calls notifyDataSetChanged on it.
        seayAdpater = new BoutiquelistAdpater(getBaseContext(), R.layout.jingpin_view, lookBeans);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getBaseContext());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerViewItem.setLayoutManager(linearLayoutManager);
        recyclerViewItem.setAdapter(seayAdpater);
        inviDate();
        seayAdpater.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Every extra is sent as a string taken from the tapped item. position can index
                // lookBeans directly because the adapter shows that same list.
                startActivity(new Intent(getBaseContext(), PerfectDesActivity.class)
                        .putExtra("cate_id","" + lookBeans.get(position).getCate_id())
                        .putExtra("course_cate_id","" + lookBeans.get(position).getCourse_cate_id())
                        .putExtra("column_id","" + lookBeans.get(position).getColumn_id())
                        .putExtra("po","" + lookBeans.get(position).getId())
                        .putExtra("year",getIntent().getStringExtra("year")));
            }
        });
    }

    public void inviDate() {
        Map<String, String> map = new HashMap<>();
        map.put("page", page + "");
        map.put("limit", limit + "");
        map.put("type", "usernew");
        // Both values are captured when the request starts, so the callbacks can tell whether a
        // refresh or a page change happened while it was in flight.
        final int seq = refreshSeq;
        final int requestedPage = page;
        OkGo.<String>get("" + Baseurl.courselist)
                .params(map)
                .headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData("token"))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        // Drops replies from before the last refresh. Without this check, a late
                        // reply would append old rows to the freshly cleared list.
                        if (seq != refreshSeq) {
                            return;
                        }
                        CourseBean courseBean = new Gson().fromJson(body, CourseBean.class);
                        // A body that parses to null, or has no data, leaves the list and the page
                        // unchanged.
                        if (courseBean == null || courseBean.getData() == null) {
                            return;
                        }
                        lookBeans.addAll(courseBean.getData().getData());
                        // page can exceed the page count, for example page 4 against a page_count
                        // of 3. Any items are still appended, and the toast only informs the user.
                        if (page > courseBean.getData().getPage_count()) {
                            MyTools.showToast(getBaseContext(), "没有更多数据了");
                        }
                        seayAdpater.notifyDataSetChanged();
                        // Rechecked after every accepted reply: the zhanwu placeholder shows when
                        // nothing has loaded, and the list shows otherwise.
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
                        // Steps back only when the reply belongs to the current refresh, page has
                        // not changed since the request, and page is above 1. For example, a
                        // failed page 3 request with page still at 3 sets page to 2, so the next
                        // load-more asks for page 3 again. If page has already moved on to 4, it
                        // is left alone.
                        if (seq == refreshSeq && requestedPage == page && page > 1) {
                            page--;
                        }
                    }
                });
    }

}

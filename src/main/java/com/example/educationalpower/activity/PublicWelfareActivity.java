/*
 * Shows a paged list of public courses fetched from the course-list endpoint with type "public",
 * inside a pull-to-refresh layout that supports reloading and loading more. onCreate wires the
 * refresh and load-more listeners and an adapter over the shared lookBeans list, then fetches page
 * 1. inviDate sends the current page and limit and appends each response's rows to lookBeans. A
 * generation counter, bumped on every refresh, lets responses to requests sent before that refresh
 * be dropped so old pages are not appended to the cleared list. Tapping a row opens
 * PerfectDesActivity with that course's ids and passes on the "year" extra this activity was
 * started with.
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

public class PublicWelfareActivity extends BaseActivity<FrameLayout> {



    @BindView(R.id.recyclerView_item)
    RecyclerView recyclerViewItem;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    public int page = 1;
    public int limit = 10;
    /**
     * Generation number of the list contents. Only onRefresh increments it, and inviDate captures
     * it per request so responses from an older generation are ignored.
     */
    private int requestGen = 0;

    private BoutiquelistAdpater seayAdpater;

    /**
     * Backing list held by reference by the adapter, so it is changed in place (clear, addAll) and
     * followed by notifyDataSetChanged rather than being reassigned.
     */
    List<CourseBean.DataBeanX.DataBean> lookBeans = new ArrayList<>();

    @BindView(R.id.zhanwu)
    LinearLayout zhanwu;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("公益课堂");
        setLeftIcon(R.mipmap.fanhui);
        setContentView(R.layout.yiyan_view);

        ButterKnife.bind(this);

        refreshLayout.setRefreshHeader(new ClassicsHeader(getBaseContext()));
        refreshLayout.setRefreshFooter(new ClassicsFooter(getBaseContext()));

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The spinner is ended after a fixed 500 ms, independent of when the request
                // actually finishes.
                refreshLayout.finishRefresh(500);
                // The generation is bumped before the list is cleared, so a response still in
                // flight fails its gen check and cannot put rows back after the clear. For
                // example, a page 3 request sent at gen 0 returns after a refresh has set gen 1
                // and is dropped.
                requestGen++;
                lookBeans.clear();
                seayAdpater.notifyDataSetChanged();
                page = 1;
                limit = 10;
                inviDate();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                refreshLayout.finishLoadMore(500);
                // The page advances on every pull; the response handler compares it with the
                // server's page_count to decide whether to show the no-more-data toast.
                page = page + 1;
                limit = 10;
                inviDate();
            }
        });

        // The adapter wraps lookBeans directly, so later appends show up after
        // notifyDataSetChanged.
        seayAdpater = new BoutiquelistAdpater(getBaseContext(), R.layout.jingpin_view, lookBeans);
        LinearLayoutManager manager = new LinearLayoutManager(getBaseContext());
        manager.setOrientation(RecyclerView.VERTICAL);
        recyclerViewItem.setLayoutManager(manager);
        recyclerViewItem.setAdapter(seayAdpater);


        // Initial load uses page 1 and limit 10 from the field defaults.
        inviDate();

        seayAdpater.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Each id is turned into a string by concatenating it with "", so the receiving
                // activity reads them as string extras.
                startActivity(new Intent(getBaseContext(), PerfectDesActivity.class).putExtra("cate_id", "" + lookBeans.get(position).getCate_id()).putExtra("course_cate_id", "" + lookBeans.get(position).getCourse_cate_id()).putExtra("column_id", "" + lookBeans.get(position).getColumn_id()).putExtra("po", "" + lookBeans.get(position).getId()).putExtra("year",getIntent().getStringExtra("year")));

            }
        });
    }


    public void inviDate() {
        Map<String, String> map = new HashMap<>();
        map.put("page", "" + page);
        map.put("limit", "" + limit);
        map.put("type", "public");
        // Snapshot of the generation at send time, compared against the live counter when the
        // response arrives.
        final int gen = requestGen;

        OkGo.<String>get("" + Baseurl.courselist).params(map).headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData("token")).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (gen != requestGen) {
                    return;
                }
                String s = response.body();

                CourseBean userBean = new Gson().fromJson(s, CourseBean.class);
                // Rows are appended, so the list grows page by page until a refresh clears it.
                lookBeans.addAll(userBean.getData().getData());

                // When the requested page is past the server's page_count, a toast is shown, but
                // whatever rows came back have already been appended.
                if (page > userBean.getData().getPage_count()) {
                    MyTools.showToast(getBaseContext(), "没有更多数据了");
                }
                seayAdpater.notifyDataSetChanged();

                // The placeholder view replaces the list whenever nothing has accumulated,
                // including after a refresh that returns no rows.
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

/*
 * Shows a paginated list of the user's course records, fetched from Baseurl.kecheng and grown with
 * pull-to-refresh and load-more. The list `lookBeans` is shared by three parties: the adapter,
 * `inviDate`, and the item click handler. Refresh clears it and resets `page` to 1. Load-more
 * raises `page` and appends the next batch. Each request's success callback appends the returned
 * items, redraws the adapter and switches between the list and the `zhanwu` placeholder. Tapping a
 * row opens a detail screen chosen by the row's cate_id.
 */
package com.example.educationalpower.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.educationalpower.R;
import com.example.educationalpower.adpater.JinglistAdpater;
import com.example.educationalpower.bean.JiBean;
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

public class JInqiListActivity extends BaseActivity<FrameLayout> {
    /**
     * `page` is the 1-based page number sent with every request; `limit` is the page size, reset
     * to 10 before each request.
     */
    public int page = 1;
    public int limit = 10;
    @BindView(R.id.recyclerView_item)
    RecyclerView recyclerViewItem;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.zhanwu)
    LinearLayout zhanwu;
    /**
     * Backing list for the adapter, so rows are only ever changed by mutating this list and then
     * notifying the adapter. Click positions index straight into it.
     */
    List<JiBean.DataBeanX.DataBean> lookBeans = new ArrayList<>();
    private JinglistAdpater seayAdpater;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("学习记录");
        setLeftIcon(R.mipmap.fanhui);
        setContentView(R.layout.yiyan_view);
        ButterKnife.bind(this);
        refreshLayout.setRefreshHeader(new ClassicsHeader(getBaseContext()));
        refreshLayout.setRefreshFooter(new ClassicsFooter(getBaseContext()));
        // The listener's `refreshLayout` parameter shadows the bound field of the same name.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // `finishRefresh(500)` closes the header after a 500 ms delay whether or not the
                // request has answered yet.
                refreshLayout.finishRefresh(500);
                // Clearing and notifying before the fetch drops the old rows. Otherwise page 1
                // results would be appended after them.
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
                // Moving from page 1 to 2 with limit 10 asks the server for the second batch of
                // ten. The callback appends that batch below the rows already shown.
                page += 1;
                limit = 10;
                inviDate();
            }
        });
        // The adapter is built before the first `inviDate` call because the success callback calls
        // `notifyDataSetChanged` on it.
        seayAdpater = new JinglistAdpater(getBaseContext(), R.layout.jingpin_view, lookBeans);
        LinearLayoutManager gridLayoutManager = new LinearLayoutManager(getBaseContext());//创建并设置Layoutmanager
        gridLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);  //设置RecyclerView 布局方向
        recyclerViewItem.setLayoutManager(gridLayoutManager);// 设置布局管理器
        recyclerViewItem.setAdapter(seayAdpater);
        inviDate();
        seayAdpater.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // cate_id 5 and any unmatched value both open PerfectDesActivity; only 8 opens
                // ClassTypeDesGuiActivity. Every extra is sent as a String by concatenating with
                // "", and "po" carries the course_id.
                if (lookBeans.get(position).getCate_id() == 5) {
                    startActivity(new Intent(getBaseContext(), PerfectDesActivity.class).
                            putExtra("cate_id", "" + lookBeans.get(position).getCate_id()).putExtra("course_cate_id", "" + lookBeans.get(position).getCourse_cate_id()).putExtra("column_id", "" + lookBeans.get(position).getColumn_id()).putExtra("po", "" + lookBeans.get(position).getCourse_id()).putExtra("year", "" + lookBeans.get(position).getYear()));

                } else if (lookBeans.get(position).getCate_id() == 8) {
                    startActivity(new Intent(getBaseContext(), ClassTypeDesGuiActivity.class).
                            putExtra("cate_id", "" + lookBeans.get(position).getCate_id()).putExtra("course_cate_id", "" + lookBeans.get(position).getCourse_cate_id()).putExtra("column_id", "" + lookBeans.get(position).getColumn_id()).putExtra("po", "" + lookBeans.get(position).getCourse_id()).putExtra("year", "" + lookBeans.get(position).getYear()));
                } else {
                    startActivity(new Intent(getBaseContext(), PerfectDesActivity.class).
                            putExtra("cate_id", "" + lookBeans.get(position).getCate_id()).putExtra("course_cate_id", "" + lookBeans.get(position).getCourse_cate_id()).putExtra("column_id", "" + lookBeans.get(position).getColumn_id()).putExtra("po", "" + lookBeans.get(position).getCourse_id()).putExtra("year", "" + lookBeans.get(position).getYear()));
                }
            }
        });
    }

    /**
     * Requests page `page` of size `limit` and merges the response into `lookBeans`. It does not
     * clear the list, so callers decide between replace (refresh) and append (load-more).
     */
    public void inviDate() {
        Map<String, String> map = new HashMap<>();
        map.put("page", "" + page);
        map.put("limit", "" + limit);
        // The saved token is sent as a Bearer value under the "Authori-zation" header. Only
        // `onSuccess` is overridden, so a failed request leaves the list and views unchanged.
        OkGo.<String>get("" + Baseurl.kecheng).params(map).headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData("token")).execute(
                new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        JiBean jiaBean = new Gson().fromJson(body, JiBean.class);
                        // A reply without data leaves the list as it is.
                        if (jiaBean == null || jiaBean.getData() == null) {
                            return;
                        }
                        lookBeans.addAll(jiaBean.getData().getData());
                        // A page_count of 0 skips the end-of-data check. With page_count 3, the
                        // fourth load-more gives page 4 > 3 and shows the toast; any items
                        // returned are still appended.
                        if (jiaBean.getData().getPage_count() != 0){
                            if (page > jiaBean.getData().getPage_count()) {
                                MyTools.showToast(getBaseContext(), "没有更多数据了");
                            }
                        }
                        seayAdpater.notifyDataSetChanged();
                    // The placeholder is shown only when the whole accumulated list is empty, not
                    // when a single page comes back empty.
                    if (lookBeans.size() == 0) {
                        zhanwu.setVisibility(View.VISIBLE);
                        recyclerViewItem.setVisibility(View.GONE);
                    } else {
                        zhanwu.setVisibility(View.GONE);
                        recyclerViewItem.setVisibility(View.VISIBLE);
                    }

                }
    }

);
    }
}

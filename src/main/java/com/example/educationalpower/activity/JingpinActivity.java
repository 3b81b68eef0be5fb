/*
 * Lists courses from Baseurl.courselist filtered by type "charge", paging with pull-to-refresh and
 * load-more. `page` and `limit` drive each request and the shared `lookBeans` list is only
 * appended to. Refresh empties the list and returns to page 1 before fetching again. Each success
 * callback redraws the adapter and chooses between the list and the `zhanwu` placeholder. Tapping
 * a row opens PerfectDesActivity for that course.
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
import com.example.educationalpower.adpater.BoutiquelistAdpater2;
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

//类型为精品的课程列表界面
public class JingpinActivity extends BaseActivity<FrameLayout> {
    public int page = 1;
    public int limit = 10;
    @BindView(R.id.recyclerView_item)
    RecyclerView recyclerViewItem;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.zhanwu)
    LinearLayout zhanwu;
    /**
     * Adapter data, extended by each response and emptied only by refresh; click positions index
     * into it.
     */
    List<CourseBean.DataBeanX.DataBean> lookBeans = new ArrayList<>();
    private BoutiquelistAdpater2 seayAdpater;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("最新发布");
        setLeftIcon(R.mipmap.fanhui);
        setContentView(R.layout.yiyan_view);
        ButterKnife.bind(this);
        refreshLayout.setRefreshHeader(new ClassicsHeader(getBaseContext()));
        refreshLayout.setRefreshFooter(new ClassicsFooter(getBaseContext()));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Closes the header animation after 500 ms, independent of the request.
                refreshLayout.finishRefresh(500);
                // Emptying the list and notifying before re-fetching keeps page 1 from being
                // appended under the old rows.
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
                // For example, page 2 with limit 10 asks for the next ten courses, which are
                // appended below the first ten.
                page += 1;
                limit = 10;
                inviDate();
            }
        });
        // Created before `inviDate` runs because the callback notifies this adapter.
        seayAdpater = new BoutiquelistAdpater2(getBaseContext(), R.layout.jingpin_view, lookBeans);
        LinearLayoutManager gridLayoutManager = new LinearLayoutManager(getBaseContext());//创建并设置Layoutmanager
        gridLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);  //设置RecyclerView 布局方向
        recyclerViewItem.setLayoutManager(gridLayoutManager);// 设置布局管理器
        recyclerViewItem.setAdapter(seayAdpater);
        inviDate();
        seayAdpater.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // "po" carries the course's own id. "year" is passed as `getYear()` returns it
                    // rather than concatenated into a String, so its extra type follows that
                    // getter.
                    startActivity(new Intent(getBaseContext(), PerfectDesActivity.class).
                            putExtra("cate_id",""+lookBeans.get(position).getCate_id()).
                            putExtra("course_cate_id",""+lookBeans.get(position).getCourse_cate_id()).
                            putExtra("column_id",""+lookBeans.get(position).getColumn_id()).
                            putExtra("po",""+lookBeans.get(position).getId()).
                            putExtra("year",lookBeans.get(position).getYear()));

            }
        });
    }

    /**
     * Fetches one page of "charge" courses and appends it to `lookBeans`. It never clears the
     * list; that is left to the refresh handler.
     */
    public void inviDate() {
        Map<String, String> map = new HashMap<>();
        map.put("page", "" + page);
        map.put("limit", "" + limit);
        map.put("type", "charge");
        // The stored token goes in the "Authori-zation" header with a Bearer prefix. Only
        // `onSuccess` is handled.
        OkGo.<String>get("" + Baseurl.courselist).params(map).headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData("token")).execute(
                new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        CourseBean jiaBean = new Gson().fromJson(body, CourseBean.class);
                        lookBeans.addAll(jiaBean.getData().getData());
                        // There is no page_count == 0 check here, so a page_count of 0 shows the
                        // toast even on page 1. With page_count 2, the toast first appears when
                        // page reaches 3.
                        if (page > jiaBean.getData().getPage_count()) {
                            MyTools.showToast(getBaseContext(), "没有更多数据了");
                        }
                        seayAdpater.notifyDataSetChanged();
                        // The placeholder reflects the total accumulated list, so an empty later
                        // page still leaves the list visible.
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

/*
 * Shows a ranked list for the course category passed in the intent, with pull-to-refresh and
 * pull-up loading. onCreate installs the refresh header and footer and their listeners, builds the
 * adapter over lookBeans, and issues the first request. Each successful response is appended to
 * lookBeans, and then the adapter is told to redraw. Refresh empties the list before requesting,
 * while load-more keeps the rows already shown and adds the new response below them.
 */
package com.example.educationalpower.activity;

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
import com.example.educationalpower.adpater.MechanidmilistAdpater;
import com.example.educationalpower.bean.RankBean;
import com.example.educationalpower.untlis.Baseurl;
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

public class MechanismiListActivity extends BaseActivity<FrameLayout> {
    private MechanidmilistAdpater seayAdpater;
    public int page = 1;
    public int limit = 10;
    private int refreshSeq = 0;
    List<RankBean.DataBean> lookBeans = new ArrayList<>();
    @BindView(R.id.recyclerView_item)
    RecyclerView recyclerViewItem;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.zhanwu)
    LinearLayout zhanwu;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("机构首页");
        setLeftIcon(R.mipmap.fanhui);
        setContentView(R.layout.mechanismi_view);
        ButterKnife.bind(this);
        refreshLayout.setRefreshHeader(new ClassicsHeader(getBaseContext()));
        refreshLayout.setRefreshFooter(new ClassicsFooter(getBaseContext()));
        //下拉刷新
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The 500 is a delay in milliseconds after which the refresh indicator closes,
                // whether or not the response has arrived yet.
                refreshLayout.finishRefresh(500);
                // Clearing and notifying before the request removes the old rows at once, so the
                // fresh response is not appended after stale ones.
                lookBeans.clear();
                // seayAdpater is assigned further down in onCreate; this listener can fire only
                // after onCreate has finished, so the adapter exists by then.
                seayAdpater.notifyDataSetChanged();
                page = 1;
                limit = 10;
                refreshSeq++;
                inviDate();
            }
        });
        //上拉加载
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                refreshLayout.finishLoadMore(500);
                // page goes from 1 to 2 on the first pull-up, then to 3 on the next, and refresh
                // sets it back to 1.
                page++;
                limit = 10;
                // Whatever this request returns is appended below the current rows.
                inviDate();


            }
        });
        seayAdpater = new MechanidmilistAdpater(getBaseContext(),R.layout.mechannismi_view,lookBeans);
        LinearLayoutManager manager = new LinearLayoutManager(getBaseContext());
        manager.setOrientation(RecyclerView.VERTICAL);
        recyclerViewItem.setLayoutManager(manager);
        recyclerViewItem.setAdapter(seayAdpater);
        inviDate();
        seayAdpater.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
    }

    public void inviDate() {

        Map<String, String> map = new HashMap<>();
        // A missing course_cate_id extra becomes the text null through string concatenation.
        map.put("course_cate_id", getIntent().getStringExtra("course_cate_id") + "");
        map.put("page", page + "");
        map.put("limit", limit + "");
        final int seq = refreshSeq;
        final int requestedPage = page;

        OkGo.<String>post(Baseurl.rank + ""
        )
                .params(map)
                .headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData("token"))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        if (seq != refreshSeq) {
                            return;
                        }
                        RankBean bean = new Gson().fromJson(body, RankBean.class);
                        if (bean == null || bean.getData() == null) {
                            return;
                        }
                        // Appends without removing duplicates, so an item returned twice appears
                        // twice.
                        lookBeans.addAll(bean.getData());
                        seayAdpater.notifyDataSetChanged();

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        if (seq == refreshSeq && requestedPage == page && page > 1) {
                            page--;
                        }
                    }
                });

    }

}

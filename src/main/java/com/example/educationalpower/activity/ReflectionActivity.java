/*
 * Shows a paged list of topics fetched from the topic list endpoint, with pull-to-refresh and
 * load-more both driving the same request method. onCreate wires the refresh layout, the adapter
 * over the shared strings list and an item click, then makes the first request. Each request's
 * success callback appends to strings, so a refresh must clear the list before asking again. page
 * and limit are the only paging state, and the listeners change them just before inviDate reads
 * them. Tapping a row opens ReflectionDesActivity for that topic and passes on this screen's
 * classid and tye extras.
 */
package com.example.educationalpower.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.educationalpower.R;
import com.example.educationalpower.adpater.mine.myark.ReflectionAdpater;
import com.example.educationalpower.bean.ReflectionBean;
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

public class ReflectionActivity extends BaseActivity {
    @BindView(R.id.recyclerView_item)
    RecyclerView recyclerViewItem;
    /**
     * The adapter was given this same list instance. Items are only ever appended or cleared and
     * then followed by notifyDataSetChanged, so the adapter never needs a new list.
     */
    public List<ReflectionBean.DataBeanX.DataBean> strings = new ArrayList<>();
    private ReflectionAdpater melistAdpater;
    @BindView(R.id.zhanwu)
    LinearLayout zhanwu;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * The first inviDate call in onCreate asks for page 1 of 10; refresh and load-more set them too.
     */
    private int page = 1;
    private int limit = 10;
    private int refreshSeq = 0;
    @BindView(R.id.add_huati)
    ImageView addHuati;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.reflection_view);
        ButterKnife.bind(this);
        setTitle("学习反思");
        //设置左侧图标
        setLeftIcon(R.mipmap.fanhui);
        //刷新 加载
        refreshLayout.setRefreshHeader(new ClassicsHeader(getBaseContext()));
        refreshLayout.setRefreshFooter(new ClassicsFooter(getBaseContext()));
        // 设置监听器
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The request is asynchronous, so the header closes 500 ms later whether or not it
                // has answered.
                refreshLayout.finishRefresh(500);
                // The callback appends results, so the list is cleared first; without this a
                // refresh would duplicate every row.
                strings.clear();
                melistAdpater.notifyDataSetChanged();
                page = 1;
                limit = 10;
                refreshSeq++;
                inviDate();
            }
        });
//        设置加载更多
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                refreshlayout.finishLoadMore(500);
                // Starting from the initial 0, the first load-more asks for page 1; after a
                // refresh it asks for page 2.
                page++;
                limit = 10;
                inviDate();
            }
        });
        melistAdpater = new ReflectionAdpater(getBaseContext(), R.layout.reflenction_view, strings);
        LinearLayoutManager manager = new LinearLayoutManager(getBaseContext());
        manager.setOrientation(RecyclerView.VERTICAL);
        recyclerViewItem.setLayoutManager(manager);
        recyclerViewItem.setAdapter(melistAdpater);
        melistAdpater.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // ReflectionDesActivity calls equals on its type and tye extras, so tye has to be
                // present in this screen's own intent. Type "2" makes that screen filter by the
                // topic_id given here, which is the tapped row's id as text.
                startActivity(new Intent(getBaseContext(), ReflectionDesActivity.class).putExtra("classid", getIntent().getStringExtra("classid")).putExtra("tye", getIntent().getStringExtra("tye")).putExtra("type", "2").putExtra("topic_id", "" + strings.get(position).getId()));
            }
        });
        inviDate();
        // The add button in the shared layout is not used on this screen.
        addHuati.setVisibility(View.GONE);
    }

    //加载话题列表
    public void inviDate() {
        // Form parameters are strings, so the ints are joined to "" to convert them.
        Map<String, String> map = new HashMap<>();
        map.put("page", "" + page);
        map.put("limit", "" + limit);
        final int seq = refreshSeq;
        final int requestedPage = page;
        // The token saved in SharedPreferenceUtil is sent as a bearer value in the Authori-zation
        // header. A failed request leaves the list as it was and steps a load-more's page back.
        OkGo.<String>post(Baseurl.topiclist).params(map).headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData("token")).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String body = response.body();
                if (seq != refreshSeq) {
                    return;
                }
                ReflectionBean reflectionBean = new Gson().fromJson(body, ReflectionBean.class);
                if (reflectionBean == null || reflectionBean.getData() == null) {
                    return;
                }
                strings.addAll(reflectionBean.getData().getData());
                // A page_count of 0 skips the check. Otherwise, with page_count 3, a load-more
                // that reaches page 4 shows the no-more-data toast, yet whatever the response
                // holds has already been appended above.
                if (reflectionBean.getData().getPage_count() != 0) {
                    if (page > reflectionBean.getData().getPage_count()) {
                        MyTools.showToast(getBaseContext(), "没有更多数据了");
                    }
                }
                melistAdpater.notifyDataSetChanged();
                // The zhanwu placeholder replaces the list whenever nothing has been loaded.
                if (strings.size() == 0) {
                    zhanwu.setVisibility(View.VISIBLE);
                    recyclerViewItem.setVisibility(View.GONE);
                } else {
                    zhanwu.setVisibility(View.GONE);
                    recyclerViewItem.setVisibility(View.VISIBLE);
                }
                melistAdpater.notifyDataSetChanged();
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

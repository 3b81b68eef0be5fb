/*
 * Lists the reflections for one kind of entry, chosen by the type extra, with pull-to-refresh,
 * load-more, an add button and a right-hand text button for past records. Loading restarts from
 * page 1 in onResume, so the list is fetched on first show and again whenever the user returns,
 * for example after adding an entry in AddReflectActivity. Each request reads type, tye, topic_id
 * and classid from the launching intent. Its callback appends results to strings, which the
 * adapter shares, so refresh and onResume clear the list first. Tapping a row opens
 * ReflectionSaysActivity for that entry.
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
import com.example.educationalpower.activity.mine.myark.AddReflectActivity;
import com.example.educationalpower.adpater.mine.myark.ReflectionDesAdpater;
import com.example.educationalpower.bean.RefletionDesBean;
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
 * onCreate registers the activity as its own right-text listener, so rightTextClick handles the
 * text button that inviDate shows.
 */
public class ReflectionDesActivity extends BaseActivity implements BaseActivity.OnRightTextClick {
    @BindView(R.id.recyclerView_item)
    RecyclerView recyclerViewItem;
    public List<RefletionDesBean.DataBeanX.DataBean> strings = new ArrayList<>();
    private ReflectionDesAdpater melistAdpater;
    private int loadSeq;
    @BindView(R.id.zhanwu)
    LinearLayout zhanwu;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Only onResume and the two listeners set these. onResume runs after onCreate, so the first
     * request always sends page 1 and limit 10.
     */
    private int page;
    private int limit;
    @BindView(R.id.add_huati)
    ImageView addHuati;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.reflection_view);
        ButterKnife.bind(this);
        //设置title
        if (getIntent().getStringExtra("type").equals("1")) {
            setTitle("心育分享");
        }
        if (getIntent().getStringExtra("type").equals("2")) {
            setTitle("教学反思");
        }
        if (getIntent().getStringExtra("type").equals("3")) {
            setTitle("教师每日学习打卡");
        }
        setOnRightTextClick(this);
        setLeftIcon(R.mipmap.fanhui);
        refreshLayout.setRefreshHeader(new ClassicsHeader(getBaseContext()));
        refreshLayout.setRefreshFooter(new ClassicsFooter(getBaseContext()));
        // 设置监听器
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Closes the header after 500 ms without waiting for the asynchronous request.
                refreshLayout.finishRefresh(500);
                loadSeq++;
                strings.clear();
                melistAdpater.notifyDataSetChanged();
                page = 1;
                limit = 10;
                inviDate();
            }
        });
//        设置加载更多
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                refreshlayout.finishLoadMore(500);
                // After onResume sets page 1, the first load-more requests page 2.
                page++;
                limit = 10;
                inviDate();
            }
        });
        melistAdpater = new ReflectionDesAdpater(getBaseContext(), R.layout.reflenction_des_view, strings);
        LinearLayoutManager manager = new LinearLayoutManager(getBaseContext());
        manager.setOrientation(RecyclerView.VERTICAL);
        recyclerViewItem.setLayoutManager(manager);
        recyclerViewItem.setAdapter(melistAdpater);
        melistAdpater.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Every row opens with type "2", whatever type this screen shows, and passes the
                // row's id as topic_id.
                startActivity(new Intent(getBaseContext(), ReflectionSaysActivity.class).
                        putExtra("type", "2").putExtra("topic_id", "" + strings.get(position).getId()));
            }
        });
        addHuati.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only type "2" entries are tied to a topic, so only then is topic_id passed on to
                // the add screen.
                if (getIntent().getStringExtra("type").equals("2")) {
                    startActivity(new Intent(getBaseContext(), AddReflectActivity.class).putExtra("type", getIntent().getStringExtra("type")).putExtra("topic_id", getIntent().getStringExtra("topic_id")));
                } else {
                    startActivity(new Intent(getBaseContext(), AddReflectActivity.class).putExtra("type", getIntent().getStringExtra("type")));
                }
            }
        });
    }

    /**
     * Reloading here instead of in onCreate is what refreshes the list after returning from the
     * add or detail screens. Clearing first keeps the appended results from doubling.
     */
    @Override
    protected void onResume() {
        super.onResume();
        loadSeq++;
        strings.clear();
        melistAdpater.notifyDataSetChanged();
        page = 1;
        limit = 10;
        inviDate();
    }

    //加载反思列表
    public void inviDate() {
        final int seq = loadSeq;
        final int requestedPage = page;
        Map<String, String> map = new HashMap<>();
        map.put("page", "" + page);
        // Only type "2" is filtered by topic. Joining with "" turns a missing extra into the text
        // null, and this applies to every extra added this way.
        if (getIntent().getStringExtra("type").equals("2")) {
            map.put("topic_id", "" + getIntent().getStringExtra("topic_id"));
        }
        map.put("limit", "" + limit);
        map.put("type", "" + getIntent().getStringExtra("type"));
        // tye "1" adds the class filter and hides the add button; any other value shows the 往期记录
        // text button instead. The tye extra must be present, and this branch runs on every load,
        // not just once.
        if (getIntent().getStringExtra("tye").equals("1")) {
            map.put("class_id", "" + getIntent().getStringExtra("classid"));
            addHuati.setVisibility(View.GONE);
        } else {
            setRightText("往期记录");
        }
        // Sends the stored token as a bearer value in the Authori-zation header. A failure leaves
        // the list unchanged and steps a load-more's page back.
        OkGo.<String>post(Baseurl.reflectlist).params(map).headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData("token")).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (seq != loadSeq) {
                    return;
                }
                String body = response.body();
                RefletionDesBean reflectionBean = new Gson().fromJson(body, RefletionDesBean.class);
                if (reflectionBean == null || reflectionBean.getData() == null) {
                    return;
                }
                strings.addAll(reflectionBean.getData().getData());
                // A page_count of 0 skips the check. With page_count 2, a load-more to page 3
                // shows the toast, while any returned rows are still appended.
                if (reflectionBean.getData().getPage_count() != 0) {
                    if (page > reflectionBean.getData().getPage_count()) {
                        MyTools.showToast(getBaseContext(), "没有更多数据了");
                    }
                }
                melistAdpater.notifyDataSetChanged();
                // Shows the zhanwu placeholder instead of the list when nothing has loaded.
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
                if (seq == loadSeq && requestedPage == page && page > 1) {
                    page--;
                }
            }
        });
    }

    @Override
    public void rightTextClick(View view) {
        // Opens the past-records screen with the same type and topic_id as this one.
        startActivity(new Intent(getBaseContext(), ReflectionhistoryDesActivity.class).putExtra("type", "" + getIntent().getStringExtra("type")).putExtra("topic_id", "" + getIntent().getStringExtra("topic_id")));
    }
}

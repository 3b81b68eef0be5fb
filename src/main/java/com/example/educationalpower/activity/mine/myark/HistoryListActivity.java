/*
 * Shows a paged list of entries for the kid passed in the intent, fetched from the evaLst
 * endpoint, with pull-to-refresh, load-more and an empty-state placeholder. onResume resets paging
 * and calls inviDate for page 1; the refresh listener does the same, and load-more moves to the
 * next page. page, limit and requestSeq are shared between these entry points and the async
 * callbacks, and requestSeq lets a callback ignore answers from before the latest reset. Tapping
 * an entry opens HistoeyDesActivity with its content and id, and the right title text opens
 * ReflectionhistoryDesActivity.
 */
package com.example.educationalpower.activity.mine.myark;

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
import com.example.educationalpower.activity.BaseActivity;
import com.example.educationalpower.activity.HistoeyDesActivity;
import com.example.educationalpower.activity.ReflectionhistoryDesActivity;
import com.example.educationalpower.adpater.mine.myark.HistoryDesAdpater;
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

public class HistoryListActivity extends BaseActivity implements BaseActivity.OnRightTextClick {

    @BindView(R.id.recyclerView_item)
    RecyclerView recyclerViewItem;
    @BindView(R.id.zhanwu)
    LinearLayout zhanwu;
    /**
     * Entries accumulated across pages; the adapter displays them and item clicks index into them
     * by position.
     */
    public List<RefletionDesBean.DataBeanX.DataBean> strings = new ArrayList<>();
    private HistoryDesAdpater melistAdpater;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.add_huati)
    ImageView addHuati;
    /**
     * page and limit stay 0 until onResume sets them to 1 and 10, which happens before any user
     * refresh or load-more.
     */
    private int limit;
    private int page;
    /**
     * Generation counter bumped on every reset; inviDate's callbacks compare against it.
     */
    private int requestSeq;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.reflection_view);
        ButterKnife.bind(this);
        setTitle("互动列表");
        setOnRightTextClick(this);
        setLeftIcon(R.mipmap.fanhui);
        refreshLayout.setRefreshHeader(new ClassicsHeader(getBaseContext()));
        refreshLayout.setRefreshFooter(new ClassicsFooter(getBaseContext()));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Clearing the list, bumping requestSeq and going back to page 1 together stop a
                // response already in flight from being added to the fresh list.
                refreshLayout.finishRefresh(500);
                strings.clear();
                melistAdpater.notifyDataSetChanged();
                requestSeq++;
                page = 1;
                limit = 10;
                inviDate();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                refreshLayout.finishLoadMore(500);
                // requestSeq is left alone here, so this page is appended to what is already
                // shown.
                page++;
                limit = 10;
                inviDate();
            }
        });
        melistAdpater = new HistoryDesAdpater(getBaseContext(), R.layout.reflenction_des_view, strings);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getBaseContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerViewItem.setLayoutManager(layoutManager);
        recyclerViewItem.setAdapter(melistAdpater);
        melistAdpater.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                // Both extras are built with "" + so they are passed as strings, even when the id
                // is numeric.
                startActivity(new Intent(getBaseContext(), HistoeyDesActivity.class)
                        .putExtra("content", "" + strings.get(i).getContent())
                        .putExtra("topic_id", "" + strings.get(i).getId())
                );
            }
        });
        addHuati.setVisibility(View.GONE);
        // For type "2" the topic_id extra is forwarded as well; any other type passes only the
        // type.
        addHuati.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //添加话题
                if (getIntent().getStringExtra("type").equals("2")) {
                    startActivity(new Intent(getBaseContext(), AddReflectActivity.class).putExtra("type", getIntent().getStringExtra("type")).putExtra("topic_id", getIntent().getStringExtra("topic_id")));
                } else {
                    startActivity(new Intent(getBaseContext(), AddReflectActivity.class).putExtra("type", getIntent().getStringExtra("type")));
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads from page 1 each time the screen returns to the front, so entries added
        // elsewhere appear; this is also the first load, because onCreate requests nothing.
        strings.clear();
        melistAdpater.notifyDataSetChanged();
        requestSeq++;
        page = 1;
        limit = 10;
        inviDate();
    }

    /**
     * Requests one page for the kid extra, appends it and toggles the placeholder; the callbacks
     * use the captured seq and page to stay consistent with resets and later load-mores.
     */
    public void inviDate() {
        Map<String, String> map = new HashMap<>();
        map.put("page", page + "");
        map.put("limit", limit + "");
        map.put("kid", getIntent().getStringExtra("kid") + "");
        final int seq = requestSeq;
        final int requestedPage = page;
        OkGo.<String>post(Baseurl.evaLst)
                .params(map)
                .headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData("token"))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Example: a load-more for page 2 goes out with seq 3, then onResume bumps
                        // requestSeq to 4 and reloads page 1; the late page 2 answer is dropped
                        // here.
                        if (seq != requestSeq) {
                            return;
                        }
                        String string = response.body();
                        //将json文件转成对象
                        RefletionDesBean refletionDesBean = new Gson().fromJson(string, RefletionDesBean.class);
                        if (refletionDesBean == null || refletionDesBean.getData() == null) {
                            return;
                        }
                        strings.addAll(refletionDesBean.getData().getData());
                        // A page_count of 0 skips the check. Example: with page_count 3, a
                        // load-more to page 4 shows the toast, and its empty page adds nothing.
                        if (refletionDesBean.getData().getPage_count() != 0) {
                            //如果页数已经大于总页数
                            if (page > refletionDesBean.getData().getPage_count()) {
                                MyTools.showToast(getBaseContext(), "没有更多数据了");
                            }
                        }
                        melistAdpater.notifyDataSetChanged();
                        // The placeholder replaces the list only when nothing has been loaded at
                        // all, not when a later page comes back empty.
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
                        // Undoes the failed load-more's page step only if no reset or further
                        // load-more came after it, and never below page 1. Example: page goes from
                        // 1 to 2, the request fails, and page becomes 1 again, so the next
                        // load-more retries page 2.
                        if (seq == requestSeq && requestedPage == page && page > 1) {
                            page--;
                        }
                    }
                });
    }

    @Override
    public void rightTextClick(View view) {
        //历史记录
        startActivity(new Intent(getBaseContext(), ReflectionhistoryDesActivity.class).putExtra("type", "" + getIntent().getStringExtra("type")).putExtra("topic_id", "" + getIntent().getStringExtra("topic_id")));
    }
}

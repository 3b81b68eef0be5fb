/*
 * Lists check-in records for the uid passed in the launching intent, with pull-to-refresh and
 * load-more. onCreate attaches list2 to the adapter and sets the refresh listeners; onResume then
 * reloads from page 1 each time the screen comes to the front. Each request posts page, limit and
 * uid and appends the reply's items to list2. refreshSeq is incremented on each reset, so replies
 * to requests sent before the reset are ignored. The right icon opens PunchActivity.
 */
package com.example.educationalpower.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.educationalpower.R;
import com.example.educationalpower.adpater.FeedImgAdpater;
import com.example.educationalpower.adpater.NineGridTest7Adapter;
import com.example.educationalpower.bean.JialisBean;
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

public class JIaListActivity extends BaseActivity implements BaseActivity.OnRightIconClick {
    @BindView(R.id.punch_list)
    RecyclerView punchList;
    @BindView(R.id.zhanwu)
    LinearLayout zhanwu;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private NineGridTest7Adapter tuijiantwoAdpater;
    private FeedImgAdpater feedAdpater;
    private JialisBean mineBean;
    public int page = 1;
    public int limit = 10;
    /**
     * Incremented by refresh and by onResume; a reply is used only if this value still matches the
     * one captured when its request was sent.
     */
    private int refreshSeq = 0;
    /**
     * Shared with the adapter through setList, so changes to it appear after notifyDataSetChanged.
     */
    public List<JialisBean.DataBeanX.DataBean> list2 = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("打卡记录");
        setLeftIcon(R.mipmap.fanhui);
        setContentView(R.layout.activity_punch_list_view);
        ButterKnife.bind(this);
        tuijiantwoAdpater = new NineGridTest7Adapter(getBaseContext());
        LinearLayoutManager manager = new LinearLayoutManager(getBaseContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        // The adapter is given this same list, which later requests fill in place.
        tuijiantwoAdpater.setList(list2);
        punchList.setLayoutManager(manager);
        punchList.setAdapter(tuijiantwoAdpater);
        refreshLayout.setRefreshHeader(new ClassicsHeader(getBaseContext()));
        refreshLayout.setRefreshFooter(new ClassicsFooter(getBaseContext()));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                refreshlayout.finishRefresh(500);
                list2.clear();
                tuijiantwoAdpater.notifyDataSetChanged();
                page = 1;
                limit = 10;
                // Clearing the list and incrementing the sequence before the request keeps earlier
                // replies from being added to the reset list.
                refreshSeq++;
                inviDate();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // The spinner stops after 500 ms, regardless of when the request finishes.
                refreshlayout.finishLoadMore(500);

                    page++;
                limit = 10;
                inviDate();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        page = 1;
        limit = 10;
        list2.clear();
        tuijiantwoAdpater.notifyDataSetChanged();
        refreshSeq++;
        inviDate();
    }

    private void inviDate() {
        final Map<String, String> me = new HashMap<>();
        me.put("page", "" + page);
        me.put("limit", "" + limit);
        // If the intent has no uid extra, the concatenation sends the text null.
        me.put("uid", "" + getIntent().getStringExtra("uid"));
        // Snapshot of refreshSeq, used for the staleness check in onSuccess.
        final int seq = refreshSeq;
        OkGo.<String>post(Baseurl.jiapunchlist)
                .headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData("token"))
                .params(me)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String s = response.body();
                        if (seq != refreshSeq) {
                            return;
                        }
                        mineBean = new Gson().fromJson(s, JialisBean.class);
                        if (mineBean == null || mineBean.getData() == null) {
                            return;
                        }
                        list2.addAll(mineBean.getData().getData());
                        // Page 1 always updates the views, even when page_count is 0. Example:
                        // with page_count 2, a reply for page 2 updates the list, while a reply
                        // for page 3 only shows the no-more-data toast.
                        if (page == 1 || page <= mineBean.getData().getPage_count()) {
                            // An empty list shows the placeholder in place of the RecyclerView.
                            if (list2.size() == 0) {
                                zhanwu.setVisibility(View.VISIBLE);
                                punchList.setVisibility(View.GONE);
                            } else {
                                zhanwu.setVisibility(View.GONE);
                                punchList.setVisibility(View.VISIBLE);
                            }

                            tuijiantwoAdpater.notifyDataSetChanged();
                        } else {
                            MyTools.showToast(getBaseContext(), "没有更多数据了");
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Steps a failed load-more back so the next one asks for the same page
                        // again.
                        if (page > 1) {
                            page--;
                        }
                        // Shows the placeholder when nothing has loaded yet.
                        if (list2.size() == 0) {
                            zhanwu.setVisibility(View.VISIBLE);
                            punchList.setVisibility(View.GONE);
                        }
                    }
                });
    }

    @Override
    public void rightIconClick(View view) {
        startActivity(new Intent(getBaseContext(), PunchActivity.class));
    }
}

/*
 * Lists the user's feedback entries ten per page. inviDate requests the current page from putlist,
 * refresh resets page to 1 and load-more advances it, and each reply either replaces the list
 * (page 1) or extends lookBeans. page and refreshSeq are shared between the listeners and the
 * callbacks, and refreshSeq lets a refresh discard replies to requests sent before it.
 */
package com.example.educationalpower.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.educationalpower.R;
import com.example.educationalpower.adpater.FeedlistAdpater;
import com.example.educationalpower.bean.FeedBean;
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
 * Feedback history: the messages sent from FamilyfeedbackActivity (put), listed page by page from
 * putlist with pull-to-refresh and load-more.
 */
public class FamilyFeedListActivity extends BaseActivity<FrameLayout> {
    private final List<FeedBean.DataBeanX.DataBean> lookBeans = new ArrayList<>();
    private FeedlistAdpater feedlistAdpater;
    private RecyclerView recyclerViewItem;
    private View zhanwu;
    /**
     * Page number of the latest request, starting at 1.
     */
    private int page = 1;
    /**
     * Counts refreshes; each request remembers the value it was sent with.
     */
    private int refreshSeq = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("反馈记录");
        setLeftIcon(R.mipmap.fanhui);
        setContentView(R.layout.yiyan_view);
        recyclerViewItem = findViewById(R.id.recyclerView_item);
        zhanwu = findViewById(R.id.zhanwu);
        SmartRefreshLayout refreshLayout = findViewById(R.id.refreshLayout);
        refreshLayout.setRefreshHeader(new ClassicsHeader(getBaseContext()));
        refreshLayout.setRefreshFooter(new ClassicsFooter(getBaseContext()));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Ends the spinner after 500 ms, whatever the request does.
                refreshLayout.finishRefresh(500);
                page = 1;
                // Bumping the counter drops any older reply still in flight, so a late page 2
                // can't be appended after the fresh page 1.
                refreshSeq++;
                inviDate();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                refreshLayout.finishLoadMore(500);
                page++;
                inviDate();
            }
        });
        feedlistAdpater = new FeedlistAdpater(getBaseContext(), R.layout.item_feed_list, lookBeans);
        recyclerViewItem.setLayoutManager(new LinearLayoutManager(getBaseContext()));
        recyclerViewItem.setAdapter(feedlistAdpater);
        inviDate();
    }

    public void inviDate() {
        Map<String, String> map = new HashMap<>();
        map.put("page", "" + page);
        map.put("limit", "10");
        // Both values are captured at send time so the callbacks can tell whether a newer refresh
        // or load-more happened since.
        final int seq = refreshSeq;
        final int requestedPage = page;
        OkGo.<String>get(Baseurl.putlist).params(map).headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData("token")).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (seq != refreshSeq) {
                    return;
                }
                FeedBean feedBean = new Gson().fromJson(response.body(), FeedBean.class);
                List<FeedBean.DataBeanX.DataBean> list = feedBean.getData() == null ? null : feedBean.getData().getData();
                // Page 1 replaces the list and later pages append. Example: a refresh while on
                // page 3 sets page to 1, and its reply clears the old 30 rows and adds the new 10.
                if (page == 1) {
                    lookBeans.clear();
                }
                // An empty later page only toasts that there is no more data; an empty first page
                // leaves the list empty.
                if (list == null || list.size() == 0) {
                    if (page > 1) {
                        MyTools.showToast(getBaseContext(), "没有更多数据了");
                    }
                } else {
                    lookBeans.addAll(list);
                }
                feedlistAdpater.notifyDataSetChanged();
                // The zhanwu placeholder shows instead of the list whenever the list is empty.
                zhanwu.setVisibility(lookBeans.size() == 0 ? View.VISIBLE : View.GONE);
                recyclerViewItem.setVisibility(lookBeans.size() == 0 ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // Rolls a failed load-more back only if no refresh and no further page request
                // came after it; from page 3 a failure returns page to 2, so the next pull asks
                // for page 3 again. Page 1 is never lowered.
                if (seq == refreshSeq && requestedPage == page && page > 1) {
                    page--;
                }
            }
        });
    }
}

/*
 * Shows a paged list of points-record entries fetched from Baseurl.recordlist, with
 * pull-to-refresh and load-more driven by SmartRefreshLayout. onCreate binds the views, installs
 * both refresh listeners, attaches IntegralAdpater over the startDateszhi list and requests page
 * 1. Each listener adjusts page and calls inviDate. inviDate's success callback appends the
 * returned items to startDateszhi, notifies the adapter and switches between the list and the
 * zhanwu placeholder. The page counter and startDateszhi are the state shared between the
 * listeners and the callback.
 */
package com.example.educationalpower.activity;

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

import com.example.educationalpower.R;
import com.example.educationalpower.adpater.BoutiquelistAdpater;
import com.example.educationalpower.adpater.IntegralAdpater;
import com.example.educationalpower.bean.LintergraBean;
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

public class LintegralListActivity extends BaseActivity<FrameLayout> {
    @BindView(R.id.recyclerView_item)
    RecyclerView BoutiqueRecy;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.zhanwu)
    LinearLayout zhanwu;
    private BoutiquelistAdpater seayAdpater;
    private IntegralAdpater melistAdpater;
    public int page = 1;
    public int limit =10;
    private int refreshSeq = 0;

    /**
     * Rows shown by melistAdpater, which is constructed over this list, so every change made here
     * is followed by notifyDataSetChanged.
     */
    List<LintergraBean.DataBeanX.DataBean> startDateszhi = new ArrayList<>();
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("积分明细");
        setLeftIcon(R.mipmap.fanhui);
        setContentView(R.layout.yiyan_view);
        ButterKnife.bind(this);
        refreshLayout.setRefreshHeader(new ClassicsHeader(getBaseContext()));
        refreshLayout.setRefreshFooter(new ClassicsFooter(getBaseContext()));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // The header is closed after a fixed 500 ms, independent of when the request
                // actually returns.
                refreshlayout.finishRefresh(500);
                // Clearing before the request keeps refreshed rows from being appended after the
                // old ones; melistAdpater already exists here because onCreate creates it before
                // any pull can happen.
                startDateszhi.clear();
                melistAdpater.notifyDataSetChanged();
                page = 1;
                limit = 10;
                refreshSeq++;
                inviDate();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                refreshlayout.finishLoadMore(500);

                // page rises on every load-more, including past page_count; the response callback
                // only reacts to that with a toast.
                page++;
                limit = 10;
                inviDate();

            }
        });

        melistAdpater = new IntegralAdpater(getBaseContext(), R.layout.inter_view, startDateszhi);
        LinearLayoutManager manager = new LinearLayoutManager(getBaseContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        BoutiqueRecy.setLayoutManager(manager);
        BoutiqueRecy.setAdapter(melistAdpater);
        inviDate();
    }
    /**
     * Requests one page, sending page and limit as query parameters and the stored token as a
     * Bearer value in the Authori-zation header. A failed request leaves the list and views as
     * they were and steps page back when it was a load-more.
     */
    public void inviDate() {
        Map<String, String> map = new HashMap<>();
        map.put("page", "" + page);
        map.put("limit", "" + limit);
        final int seq = refreshSeq;
        OkGo.<String>get(Baseurl.recordlist)
                .params(map)
                .headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData("token"))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        if (seq != refreshSeq) {
                            return;
                        }
                        LintergraBean duanzi1 = new Gson().fromJson(body, LintergraBean.class);
                        if (duanzi1 == null || duanzi1.getData() == null) {
                            return;
                        }
                        startDateszhi.addAll(duanzi1.getData().getData());
                        // page is read when the response arrives, not when the request was sent.
                        // Example: with page_count 3, a fourth load-more sets page to 4, so 4 > 3
                        // shows the toast; a page_count of 0 never shows it.
                        if (duanzi1.getData().getPage_count() != 0 && page > duanzi1.getData().getPage_count()) {
                            MyTools.showToast(getBaseContext(), "没有更多数据了");
                        }


                        melistAdpater.notifyDataSetChanged();
                        // The placeholder appears only when nothing has been loaded at all, not
                        // when a later page comes back empty after earlier pages filled the list.
                        if (startDateszhi.size() == 0) {
                            zhanwu.setVisibility(View.VISIBLE);
                            BoutiqueRecy.setVisibility(View.GONE);
                        } else {
                            zhanwu.setVisibility(View.GONE);
                            BoutiqueRecy.setVisibility(View.VISIBLE);
                        }


                        melistAdpater.notifyDataSetChanged();

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        if (page > 1) {
                            page--;
                        }
                    }
                });


    }
}

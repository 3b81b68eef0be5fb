/*
 * Lists live broadcasts from Baseurl.zhibolist in pages, with pull-to-refresh and load-more.
 * Tapping a row opens that broadcast's live_url in WebBannerActivity. onCreate binds the views,
 * sets up both refresh listeners, attaches ZhiboAdpater over the startDateszhi list and requests
 * page 1. Refresh clears the list and resets page to 1, and load-more increments page; both then
 * call inviDate. inviDate's success callback appends the response items and switches between the
 * list and the zhanwu placeholder.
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
import com.example.educationalpower.adpater.BoutiquelistAdpater;
import com.example.educationalpower.adpater.ZhiboAdpater;
import com.example.educationalpower.bean.BasyZhiBean;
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

public class LiveListActivity extends BaseActivity<FrameLayout> {
    @BindView(R.id.recyclerView_item)
    RecyclerView BoutiqueRecy;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.zhanwu)
    LinearLayout zhanwu;
    private BoutiquelistAdpater seayAdpater;
    private ZhiboAdpater melistAdpater;
    public int page = 1;
    public int limit = 10;
    private int refreshGen;

    /**
     * Backing list for melistAdpater and for item clicks; adapter positions index straight into
     * it.
     */
    List<BasyZhiBean.DataBeanX.DataBean> startDateszhi = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("直播列表");
        setLeftIcon(R.mipmap.fanhui);
        setContentView(R.layout.yiyan_view);
        ButterKnife.bind(this);
        refreshLayout.setRefreshHeader(new ClassicsHeader(getBaseContext()));
        refreshLayout.setRefreshFooter(new ClassicsFooter(getBaseContext()));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Both listeners close their indicator after 500 ms without waiting for the
                // request to finish.
                refreshlayout.finishRefresh(500);
                // The adapter is notified right away, so the emptied list is shown while page 1
                // loads.
                startDateszhi.clear();
                melistAdpater.notifyDataSetChanged();
                refreshGen++;
                page = 1;
                limit = 10;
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
        melistAdpater = new ZhiboAdpater(getBaseContext(), R.layout.zhibo_view, startDateszhi);
        LinearLayoutManager manager = new LinearLayoutManager(getBaseContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        BoutiqueRecy.setLayoutManager(manager);
        BoutiqueRecy.setAdapter(melistAdpater);
        melistAdpater.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Passes live_url under the "baseurl" key; the title is joined to "", so a null
                // title arrives as the text "null".
                startActivity(new Intent(getBaseContext(), WebBannerActivity.class).putExtra("baseurl", startDateszhi.get(position).getLive_url())
                        .putExtra("title", "" + startDateszhi.get(position).getTitle()));

            }
        });
        inviDate();

    }

    /**
     * Sends page and limit as query parameters and the stored token as a Bearer value in the
     * Authori-zation header. A failed request steps page back so the same page is asked for again.
     */
    public void inviDate() {
        final int gen = refreshGen;
        final int requestPage = page;
        Map<String, String> map = new HashMap<>();
        map.put("page", "" + page);
        map.put("limit", "" + limit);
        OkGo.<String>get(Baseurl.zhibolist)
                .params(map)
                .headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData("token"))
                .execute(new StringCallback() {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        if (gen == refreshGen && page == requestPage && page > 1) {
                            page--;
                        }
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        if (gen != refreshGen) {
                            return;
                        }
                        String body = response.body();
                        BasyZhiBean duanzi1 = new Gson().fromJson(body, BasyZhiBean.class);
                        if (duanzi1 == null || duanzi1.getData() == null) {
                            return;
                        }
                        startDateszhi.addAll(duanzi1.getData().getData());
                        // Compared with page as it stands when the response arrives. With
                        // page_count 2, a third load-more sets page to 3 and shows the toast; a
                        // page_count of 0 skips the check.
                        if (duanzi1.getData().getPage_count() != 0 && page > duanzi1.getData().getPage_count()) {
                            MyTools.showToast(getBaseContext(), "没有更多数据了");

                        }


                        melistAdpater.notifyDataSetChanged();
                        // The placeholder appears only while no item has been loaded at all.
                        if (startDateszhi.size() == 0) {
                            zhanwu.setVisibility(View.VISIBLE);
                            BoutiqueRecy.setVisibility(View.GONE);
                        } else {
                            zhanwu.setVisibility(View.GONE);
                            BoutiqueRecy.setVisibility(View.VISIBLE);
                        }


                        melistAdpater.notifyDataSetChanged();

                    }
                });


    }
}

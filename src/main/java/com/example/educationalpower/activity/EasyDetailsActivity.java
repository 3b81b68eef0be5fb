/*
 * Shows a paged list fetched from Baseurl.setmonylist in a RecyclerView with pull-to-refresh and
 * load-more. Each request sends page and limit, and each response is parsed with Gson into YiB;
 * its items are appended to lookBeans, the same list YiListAdpater displays. Refresh clears the
 * list and restarts at page 1, and load-more advances page. After every response the empty
 * placeholder and the list swap visibility.
 */
package com.example.educationalpower.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.educationalpower.R;
import com.example.educationalpower.adpater.YiListAdpater;
import com.example.educationalpower.bean.YiB;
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

public class EasyDetailsActivity extends BaseActivity<FrameLayout> {
    @BindView(R.id.recyclerView_item)
    RecyclerView recyclerViewItem;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private YiListAdpater seayAdpater;
    /**
     * One-based page number sent with each request; refresh resets it and load-more increments it
     * before calling inviDate.
     */
    public int page = 1;
    public int limit = 10;
    private int refreshSeq = 0;
    @BindView(R.id.zhanwu)
    LinearLayout zhanwu;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("易币明细");
        setLeftIcon(R.mipmap.fanhui);
        setContentView(R.layout.yiyan_view);
        ButterKnife.bind(this);
        refreshLayout.setRefreshHeader(new ClassicsHeader(getBaseContext()));
        refreshLayout.setRefreshFooter(new ClassicsFooter(getBaseContext()));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // finishRefresh(500) closes the header after a 500 ms delay without waiting for
                // the request.
                refreshlayout.finishRefresh(500);
                // Clearing first makes the new page-1 results land in an empty list instead of
                // after the old entries.
                lookBeans.clear();
                seayAdpater.notifyDataSetChanged();
                page = 1;
                limit = 10;
                refreshSeq++;
                inviDate();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                refreshlayout.finishLoadMore(500);
                page++;
                limit = 10;
                inviDate();
            }
        });
        // The adapter is given lookBeans itself, so appending to that list and calling
        // notifyDataSetChanged is how new rows appear.
        seayAdpater = new YiListAdpater(getBaseContext(),R.layout.yi_view,lookBeans);
        LinearLayoutManager manager=new LinearLayoutManager(getBaseContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerViewItem.setLayoutManager(manager);
        recyclerViewItem.setAdapter(seayAdpater);
        inviDate();
    }
    /**
     * Sends a GET with page and limit, carrying the stored "token" as a bearer value in the
     * "Authori-zation" header. Response items are always appended, even past the last page.
     */
    public void inviDate(){
        Map<String, String> params = new HashMap<String, String>();
        params.put("page",""+page);
        params.put("limit",""+limit);
        final int seq = refreshSeq;
        final int requestedPage = page;
        OkGo.<String>get(""+Baseurl.setmonylist)
                .params(params)
                .headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData("token"))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        if (seq != refreshSeq) {
                            return;
                        }
                        YiB lookBean = new Gson().fromJson(body, YiB.class);
                        if (lookBean == null || lookBean.getData() == null) {
                            return;
                        }
                        lookBeans.addAll(lookBean.getData().getData());
                        if (lookBeans.size()>0){
                            // With page_count 3, a load-more that raises page to 4 shows
                            // "没有更多数据了". An entirely empty list skips this toast and shows the
                            // placeholder instead.
                            if (page>lookBean.getData().getPage_count()){
                                MyTools.showToast(getBaseContext(),"没有更多数据了");
                            }
                        }
                        seayAdpater.notifyDataSetChanged();
                        if (lookBeans.size()==0){
                            zhanwu.setVisibility(View.VISIBLE);
                            recyclerViewItem.setVisibility(View.GONE);
                        }else{
                            zhanwu.setVisibility(View.GONE);
                            recyclerViewItem.setVisibility(View.VISIBLE);
                        }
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
    /**
     * Field initializers run in the constructor before onCreate, so the list exists when the
     * adapter is built even though it is declared last.
     */
    List<YiB.DataBeanX.DataBean>lookBeans=new ArrayList<>();
}

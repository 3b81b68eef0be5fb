/*
 * Lists safety knowledge articles with pull-to-refresh and load-more paging, and opens the tapped
 * article. inviDate posts category 3 with the current page and limit, then appends the results to
 * listdates, which SafeKnowAdpater displays. Refresh resets page to 1 and clears the list before
 * fetching; load-more advances page and appends. Tapping an item either fetches the article body
 * first or passes its URL straight on, then starts ArticleBaseActivity.
 */
package com.example.educationalpower.activity.mine.myark;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.educationalpower.R;
import com.example.educationalpower.activity.BaseActivity;
import com.example.educationalpower.adpater.mine.myark.SafeKnowAdpater;
import com.example.educationalpower.bean.ArticleBean;
import com.example.educationalpower.bean.HealthRealBean;
import com.example.educationalpower.untlis.Baseurl;
import com.example.educationalpower.untlis.MyTools;
import com.example.educationalpower.untlis.SharedPreferenceUtil;
import com.example.educationalpower.untlis.WrapContentLinearLayoutManager;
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
 * 安全知识
 */
public class SafetyKnowledgeActivity extends BaseActivity {


    @BindView(R.id.declaration_record_recy)
    RecyclerView declarationRecordRecy;
    @BindView(R.id.Not_available)
    LinearLayout NotAvailable;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout recyclerViewItem;
    private SafeKnowAdpater declarationAdpater;
    /**
     * Items from every page loaded since the last refresh. It is changed in place, so the adapter
     * built on it keeps seeing the current contents.
     */
    public List<HealthRealBean.DataBeanX.DataBean> listdates = new ArrayList<>();
    /**
     * Page size and 1-based page number sent with every request; both refresh and load-more set
     * limit back to 10.
     */
    private int limit = 10;
    private int page = 1;
    private int refreshCount = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.declaration_record_view);
        ButterKnife.bind(this);
        setTitle("安全知识");
        setLeftIcon(R.mipmap.fanhui);
        declarationAdpater = new SafeKnowAdpater(getBaseContext(), R.layout.ad_safety_knowledge_view, listdates);
        declarationRecordRecy.setLayoutManager(new WrapContentLinearLayoutManager(getBaseContext(), LinearLayoutManager.VERTICAL, false));
        declarationRecordRecy.setAdapter(declarationAdpater);
        declarationAdpater.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Type 1 items keep their body on the server: the detail is fetched by id, and its
                // content is passed as "baseurl" with type "1". Any other type already carries a
                // url, which is passed with type "2" without a request.
                if (listdates.get(position).getType() == 1) {
                    HashMap map = new HashMap();
                    OkGo.<String>get(Baseurl.article_des + "/" + listdates.get(position).getId())
                            .params(map)
                            .headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData("token"))
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(Response<String> response) {
                                    String body = response.body();
                                    Gson gson = new Gson();
                                    ArticleBean articleBean = gson.fromJson(body, ArticleBean.class);
                                    // The article screen starts only once the detail response
                                    // arrives, so a type 1 tap shows nothing until then.
                                    startActivity(new Intent(getBaseContext(), ArticleBaseActivity.class)
                                            .putExtra("type", "1")
                                            .putExtra("baseurl", articleBean.getData().getContent())
                                            .putExtra("title", articleBean.getData().getTitle()));
                                }

                            });
                } else {
                    startActivity(new Intent(getBaseContext(), ArticleBaseActivity.class)
                            .putExtra("type", "2")
                            .putExtra("baseurl", listdates.get(position).getUrl())
                            .putExtra("title", listdates.get(position).getTitle()));
                }

            }
        });
        // Requests the first page before the refresh listeners are attached; page is still 1 here.
        inviDate();

        recyclerViewItem.setRefreshHeader(new ClassicsHeader(getBaseContext()));
        recyclerViewItem.setRefreshFooter(new ClassicsFooter(getBaseContext()));
        recyclerViewItem.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The indicator closes after 500 ms whether or not the request has finished.
                refreshLayout.finishRefresh(500);
                page = 1;
                limit = 10;
                // Clearing before the fetch keeps the refreshed first page from being appended
                // after the old items.
                refreshCount++;
                listdates.clear();
                declarationAdpater.notifyDataSetChanged();
                inviDate();
            }
        });
        recyclerViewItem.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                refreshlayout.finishLoadMore(500);
                // Example: after the first load page is 1, so the first load-more asks for page 2
                // with limit 10 and appends what comes back.
                page = page + 1;
                limit = 10;
                inviDate();
            }
        });
    }

    private void inviDate() {
        Map map = new HashMap();
        map.put("category", "3");
        map.put("page", "" + page);
        map.put("limit", "" + limit);
        final int requestRefreshCount = refreshCount;
        OkGo.<String>post("" + Baseurl.article)
                .params(map)
                .headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData("token"))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (requestRefreshCount != refreshCount) {
                            return;
                        }
                        String body = response.body();
                        Gson gson = new Gson();
                        HealthRealBean healthRealBean = gson.fromJson(body, HealthRealBean.class);
                        if (healthRealBean == null || healthRealBean.getData() == null) {
                            return;
                        }
                        // Results are appended unless a refresh happened after the request was
                        // sent; only the refresh handler empties the list beforehand.
                        listdates.addAll(healthRealBean.getData().getData());
                        declarationAdpater.notifyDataSetChanged();
                        // The "no more data" toast appears only when a page after the first comes
                        // back empty; an empty first page shows the empty state instead.
                        if (page != 1) {
                            if (healthRealBean.getData().getData().size() == 0) {
                                MyTools.showToast(getBaseContext(), "没有更多数据了");
                            }
                        }

                        // The empty view follows the accumulated list, so an empty later page
                        // leaves the items already loaded visible.
                        if (listdates.size() == 0) {
                            NotAvailable.setVisibility(View.VISIBLE);
                            declarationRecordRecy.setVisibility(View.GONE);
                        } else {
                            NotAvailable.setVisibility(View.GONE);
                            declarationRecordRecy.setVisibility(View.VISIBLE);
                        }
                    }

                });
    }
}

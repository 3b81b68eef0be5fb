/*
 * Lists articles of category 2 in a paged, pull-to-refresh RecyclerView and opens each one on tap.
 * onCreate sets up the refresh listeners, builds the LookAdpater over lookBeans and calls inviDate
 * for page 1. Refresh clears the list and resets page, and load-more increments page. Tapping an
 * item of type "1" opens LookDesActivity with its id and image. Any other type opens
 * WebRealBannerActivity with its url, title and image and also sends a GET to the article detail
 * endpoint. The right search icon opens SerchGuoListActivity.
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
import com.example.educationalpower.adpater.LookAdpater;
import com.example.educationalpower.bean.LookBean;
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

public class GuoActivity extends BaseActivity<FrameLayout> implements BaseActivity.OnRightIconClick {
    @BindView(R.id.recyclerView_item)
    RecyclerView recyclerViewItem;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.zhanwu)
    LinearLayout zhanwu;
    private LookAdpater seayAdpater;

    /**
     * Page number for the next request; only the refresh listener puts it back to 1.
     */
    public int page = 1;
    public int limit = 10;
    private int refreshSeq = 0;
    /**
     * Passed into the LookAdpater constructor, and after that changed only in place, followed by
     * notifyDataSetChanged.
     */
    public List<LookBean.DataBeanX.DataBean> lookBeans=new ArrayList<>();


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("与国同心 与党同频");
        setLeftIcon(R.mipmap.fanhui);
        setContentView(R.layout.yiyan_view);
        ButterKnife.bind(this);
        setOnRightIconClick(this);
        setRightIcon(R.mipmap.seacher);
        refreshLayout.setRefreshHeader(new ClassicsHeader(getBaseContext()));
        refreshLayout.setRefreshFooter(new ClassicsFooter(getBaseContext()));
        // seayAdpater is assigned further down in onCreate. These listeners run only on a user
        // gesture after onCreate returns, so it is set by then.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refreshLayout.finishRefresh(500);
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
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                refreshLayout.finishLoadMore(500);
                // Page goes up before the request, for example 1 to 2 on the first load-more.
                page++;
                limit = 10;
                inviDate();
            }
        });
        seayAdpater = new LookAdpater(getBaseContext(), R.layout.esay_view2, lookBeans);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getBaseContext());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerViewItem.setLayoutManager(linearLayoutManager);
        recyclerViewItem.setAdapter(seayAdpater);
        inviDate();
       seayAdpater.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Items whose type is "1" go to LookDesActivity, and any other type value goes to
                // the web screen.
                if (lookBeans.get(position).getType().equals("1")) {
                    // The "" + concatenation turns each value into a string, so a null field is
                    // sent as the text "null".
                    startActivity(new Intent(getBaseContext(), LookDesActivity.class)
                     .putExtra("id","" + lookBeans.get(position).getId())
                     .putExtra("image","" + lookBeans.get(position).getImage()));
                } else {
                   startActivity(new Intent(getBaseContext(), WebRealBannerActivity.class)
                                    .putExtra("baseurl", "" + lookBeans.get(position).getUrl())
                                    .putExtra("title", "" + lookBeans.get(position).getTitle())
                                    .putExtra("image","" + lookBeans.get(position).getImage()));
                     Map<String, String> map = new HashMap<>();
                   // The item id is appended as a path segment to articledes and sent with the
                   // same token header.
                   OkGo.<String>get(Baseurl.articledes + "/" + lookBeans.get(position).getId())
                           .params(map)
                           .headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData("token"))
                           .execute(new StringCallback() {
                               @Override
                               public void onSuccess(Response<String> response) {
                                   String body = response.body();
                               }
                           });
                }
            }
        });

    }

    public void inviDate() {
        Map<String, String> map = new HashMap<>();
        map.put("page", "" + page);
        // The category is fixed at 2 for this screen.
        map.put("category", "2");
        map.put("limit", "" + limit);
        final int seq = refreshSeq;
        final int requestedPage = page;
        OkGo.<String>get("" + Baseurl.articlelist)
                .headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData("token"))
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        if (seq != refreshSeq) {
                            return;
                        }
                        LookBean countyBean = new Gson().fromJson(body, LookBean.class);
                        if (countyBean == null || countyBean.getData() == null) {
                            return;
                        }
                        lookBeans.addAll(countyBean.getData().getData());
                        // The page check applies only when the list already holds items. For
                        // example, with 25 items and page 4 against page_count 3 the toast shows
                        // and the adapter refresh is skipped. An empty result always falls through
                        // and shows the placeholder.
                        if (lookBeans.size() != 0 && page > countyBean.getData().getPage_count()) {
                            MyTools.showToast(getBaseContext(), "没有更多数据了");
                        } else {
                            seayAdpater.notifyDataSetChanged();
                            if (lookBeans.size() == 0) {
                                zhanwu.setVisibility(View.VISIBLE);
                                recyclerViewItem.setVisibility(View.GONE);
                            } else {
                                zhanwu.setVisibility(View.GONE);
                                recyclerViewItem.setVisibility(View.VISIBLE);
                            }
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



    @Override
    public void rightIconClick(View v) {
        // The search icon opens a separate search screen without passing any extras.
        startActivity(new Intent(getBaseContext(), SerchGuoListActivity.class));
    }
}

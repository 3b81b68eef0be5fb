/*
 * Shows the full selected-article list from parentIndex in one request, with pull-down refresh and
 * no paging. inviDate replaces zixunlist with the articleList of each reply and toggles the zhanwu
 * placeholder; a tapped row opens a native article or a web page depending on its type.
 */
package com.example.educationalpower.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.educationalpower.R;
import com.example.educationalpower.adpater.FamilyArticleAdpater;
import com.example.educationalpower.bean.FamilBean;
import com.example.educationalpower.untlis.Baseurl;
import com.example.educationalpower.untlis.SharedPreferenceUtil;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * "More" of the family-education selected articles (精选文章): the whole article list of
 * parentIndex, refreshed by pull-down. Taps open articles as FamilyMainActivity does.
 */
public class FamilyGuActivity extends BaseActivity<FrameLayout> {
    /**
     * Bound by ButterKnife in onCreate and null until then.
     */
    @BindView(R.id.recyclerView_item)
    RecyclerView recyclerViewItem;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.zhanwu)
    LinearLayout zhanwu;
    private final List<FamilBean.DataBean.ArticleListBean> zixunlist = new ArrayList<>();
    private FamilyArticleAdpater seayAdpater;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("精选文章");
        setLeftIcon(R.mipmap.fanhui);
        setContentView(R.layout.yiyan_view);
        // Binding must follow setContentView, because only then is the layout inflated into
        // BaseActivity's content container; binding earlier would not find these views.
        ButterKnife.bind(this);
        refreshLayout.setRefreshHeader(new ClassicsHeader(getBaseContext()));
        // Only a refresh header is set and load-more is off, since the request sends no page and
        // each reply replaces the whole list.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Stops the spinner after 500 ms, independent of the request.
                refreshLayout.finishRefresh(500);
                inviDate();
            }
        });
        seayAdpater = new FamilyArticleAdpater(getBaseContext(), R.layout.esay_view2, zixunlist);
        recyclerViewItem.setLayoutManager(new LinearLayoutManager(getBaseContext()));
        recyclerViewItem.setAdapter(seayAdpater);
        seayAdpater.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Type 1 articles open LookDesActivity by id with an empty image extra; any other
                // type opens its url in WebBaseActivity along with its title.
                if (zixunlist.get(position).getType() == 1) {
                    startActivity(new Intent(getBaseContext(), LookDesActivity.class)
                            .putExtra("id", "" + zixunlist.get(position).getId())
                            .putExtra("image", ""));
                } else {
                    startActivity(new Intent(getBaseContext(), WebBaseActivity.class)
                            .putExtra("baseurl", "" + zixunlist.get(position).getUrl())
                            .putExtra("title", "" + zixunlist.get(position).getTitle()));
                }
            }
        });
        inviDate();
    }

    /**
     * Sends only the token header; called once at start and on every pull-down.
     */
    public void inviDate() {
        OkGo.<String>get(Baseurl.parentIndex).headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData("token")).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                FamilBean familBean = new Gson().fromJson(response.body(), FamilBean.class);
                // The list is cleared even when the reply has no data or no articleList, so such a
                // reply empties the list and shows the placeholder.
                zixunlist.clear();
                if (familBean.getData() != null && familBean.getData().getArticleList() != null) {
                    zixunlist.addAll(familBean.getData().getArticleList());
                }
                seayAdpater.notifyDataSetChanged();
                zhanwu.setVisibility(zixunlist.size() == 0 ? View.VISIBLE : View.GONE);
                recyclerViewItem.setVisibility(zixunlist.size() == 0 ? View.GONE : View.VISIBLE);
            }
        });
    }
}

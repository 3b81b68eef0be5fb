/*
 * Lists category 1 articles from Baseurl.articlelist with pull-to-refresh, load-more and a search
 * icon that opens SerchZiListActivity. Each request sends page and limit, and the Gson-parsed
 * LookBean items are appended to lookBeans, the list shared with LookAdpater. Tapping an item
 * opens LookDesActivity for type "1" and WebBaseActivity for any other type, passing the item's
 * fields as string extras. The right icon's clicks arrive through the
 * BaseActivity.OnRightIconClick callback registered in onCreate.
 */
package com.example.educationalpower.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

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

public class EasyToActivity extends BaseActivity<FrameLayout> implements BaseActivity.OnRightIconClick {
    @BindView(R.id.recyclerView_item)
    RecyclerView recyclerViewItem;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private LookAdpater seayAdpater;
    public int page = 1;
    public int limit = 10;
    private int refreshSeq = 0;
    @BindView(R.id.zhanwu)
    LinearLayout zhanwu;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("易言易行");
        setLeftIcon(R.mipmap.fanhui);
        setContentView(R.layout.yiyan_view);
        ButterKnife.bind(this);
        setRightIcon(R.mipmap.seacher);
        // Setting the icon does nothing by itself; this registration routes its clicks to
        // rightIconClick.
        setOnRightIconClick(this);
        refreshLayout.setRefreshHeader(new ClassicsHeader(getBaseContext()));
        refreshLayout.setRefreshFooter(new ClassicsFooter(getBaseContext()));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The header closes after 500 ms regardless of the request. The list is cleared
                // and page reset to 1 so the reload starts fresh.
                refreshlayout.finishRefresh(500);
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
                // Only page changes between load-more requests; limit stays 10.
                page++;
                limit = 10;
                inviDate();
            }
        });
        seayAdpater = new LookAdpater(getBaseContext(),R.layout.esay_view,lookBeans);
        LinearLayoutManager manager=new LinearLayoutManager(getBaseContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerViewItem.setLayoutManager(manager);
        recyclerViewItem.setAdapter(seayAdpater);
        inviDate();
        // position indexes lookBeans directly, which works because the adapter was built over the
        // same list.
        seayAdpater.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The "" + prefix turns every extra into a String, and a null field becomes the
                // text "null".
                if (lookBeans.get(position).getType().equals("1")){
                    startActivity(new Intent(getBaseContext(),LookDesActivity.class)
                            .putExtra("id",""+lookBeans.get(position).getId())
                            .putExtra("image",""+lookBeans.get(position).getImage())
                    );
                }else {
                    startActivity(new Intent(getBaseContext(), WebBaseActivity.class)
                            .putExtra("baseurl", "" + lookBeans.get(position).getUrl())
                            .putExtra("title", "" + lookBeans.get(position).getTitle())
                            .putExtra("image", "" + lookBeans.get(position).getImage())
                    );
                    Map<String, String> map = new HashMap<>();
                    // Alongside opening the web screen, this sends a GET to Baseurl.articledes
                    // plus "/" and the tapped article's id, with the same bearer header.
                    OkGo.<String>get(Baseurl.articledes+"/"+lookBeans.get(position).getId())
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

    /**
     * Requests one page of category 1 with page, limit and the bearer token. Items are appended
     * before the page check runs.
     */
    public void inviDate(){
        Map<String, String> params = new HashMap<String, String>();
        params.put("page",""+page);
        params.put("limit",""+limit);
        params.put("category","1");
        final int seq = refreshSeq;
        final int requestedPage = page;
        OkGo.<String>get(""+Baseurl.articlelist)
                .params(params)
                .headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData("token"))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        if (seq != refreshSeq) {
                            return;
                        }
                        LookBean lookBean = new Gson().fromJson(body, LookBean.class);
                        if (lookBean == null || lookBean.getData() == null) {
                            return;
                        }
                        lookBeans.addAll(lookBean.getData().getData());
                        // The adapter is notified and visibility updated only when the list is
                        // empty or page is within page_count. Example: with page_count 2, a
                        // load-more to page 3 gives 3 > 2, so "没有更多数据了" appears and
                        // notifyDataSetChanged is not called for that response.
                        if (lookBeans.size()==0||page<=lookBean.getData().getPage_count()){
                            seayAdpater.notifyDataSetChanged();
                            if (lookBeans.size()==0){
                                zhanwu.setVisibility(View.VISIBLE);
                                recyclerViewItem.setVisibility(View.GONE);
                            }else{
                                zhanwu.setVisibility(View.GONE);
                                recyclerViewItem.setVisibility(View.VISIBLE);
                            }
                        }else{
                            MyTools.showToast(getBaseContext(),"没有更多数据了");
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
     * Initialized at construction, before onCreate builds the adapter over it.
     */
    public List<LookBean.DataBeanX.DataBean>lookBeans=new ArrayList<>();

    /**
     * Reached through the OnRightIconClick registration and opens the search list screen.
     */
    @Override
    public void rightIconClick(View view) {
        startActivity(new Intent(getBaseContext(),SerchZiListActivity.class));
    }
}

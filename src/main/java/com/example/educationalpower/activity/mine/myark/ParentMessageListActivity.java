/*
 * Shows a paged list of notifications and can open a detail screen for a tapped entry. `inviDate`
 * posts the current `page` and `limit`, appends the nested list from the response to `listdates`,
 * and switches between the list and an empty placeholder. `onResume` restarts from page 1 on every
 * return to the screen. Pull-down refresh also restarts from page 1, and load-more asks for the
 * next page.
 */
package com.example.educationalpower.activity.mine.myark;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.educationalpower.R;
import com.example.educationalpower.activity.BaseActivity;
import com.example.educationalpower.adpater.mine.myark.ParentAdpater;
import com.example.educationalpower.adpater.mine.myark.ParentMessAdpater;
import com.example.educationalpower.bean.SolitaireBean;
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

public class ParentMessageListActivity extends BaseActivity {
    @BindView(R.id.recyclerView_item)
    RecyclerView recyclerViewItem;
    @BindView(R.id.Not_available)
    LinearLayout Not_available;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Shared with `parentMessAdpater`, which displays this list, so changes must be followed by
     * `notifyDataSetChanged`.
     */
    public List<SolitaireBean.DataBeanX.DataBean> listdates = new ArrayList<>();
    public int page = 1;
    public int limit = 10;
    private int requestSeq;
    private ParentMessAdpater parentMessAdpater;
    private ParentAdpater solitaireAdpater;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.all_list_view);
        ButterKnife.bind(this);
        setTitle("消息通知");
        setLeftIcon(R.mipmap.fanhui);

        //初始化头部
        refreshLayout.setRefreshHeader(new ClassicsHeader(getBaseContext()));
        //初始化尾巴
        refreshLayout.setRefreshFooter(new ClassicsFooter(getBaseContext()));
        //下拉刷新
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The header closes after 500 ms, independent of when the response arrives.
                refreshLayout.finishRefresh(500);
                // Clearing before reloading page 1 stops the old rows from staying ahead of the
                // new ones.
                listdates.clear();
                parentMessAdpater.notifyDataSetChanged();
                requestSeq++;
                page = 1;
                limit = 10;
                inviDate();
            }
        });
        //上啦加载
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

                refreshLayout.finishLoadMore(500);
                // Each load-more asks for the next page of 10, which `inviDate` appends.
                page = page + 1;
                limit = 10;
                inviDate();
            }
        });
        parentMessAdpater = new ParentMessAdpater(getBaseContext(), R.layout.ad_parent_message_view, listdates);
        LinearLayoutManager manager_pay = new LinearLayoutManager(getBaseContext());
        manager_pay.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerViewItem.setLayoutManager(manager_pay);
        recyclerViewItem.setAdapter(parentMessAdpater);
        parentMessAdpater.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // When the "type" extra is "3", taps do nothing; otherwise (the notice marquee sends
                // none) the tapped entry opens in `ParentDesActivity`.
                if ("3".equals(getIntent().getStringExtra("type"))){
                    return;
                }
                // The detail screen receives the row's `getId()` under the "uid" key, as a string.
                startActivity(new Intent(getBaseContext(),ParentDesActivity.class).putExtra("uid",""+listdates.get(position).getId()));
            }

        });

    }

    @Override
    protected void onResume() {
        // Runs after `onCreate` and again each time the screen comes back to the front, so the
        // list is always rebuilt from page 1 here rather than in `onCreate`.
        super.onResume();
        listdates.clear();
        parentMessAdpater.notifyDataSetChanged();
        requestSeq++;
        page = 1;
        limit = 10;
        inviDate();
    }

    /**
     * Requests one page of notifications and appends its rows. It never clears the list itself;
     * `onResume` and refresh clear it before calling.
     */
    public void inviDate(){
        Map<String, String> params = new HashMap<>();
        params.put("page" , "" + page);
        params.put("limit" , "" + limit);
        final int seq = requestSeq;
        final int requestedPage = page;
        OkGo.<String>post("" + Baseurl.inform)
                .params(params)
                .headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData("token"))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (seq != requestSeq) {
                            return;
                        }
                        String body = response.body();
                        SolitaireBean solitaireBean = new Gson().fromJson(body,SolitaireBean.class);
                        if (solitaireBean == null || solitaireBean.getData() == null) {
                            return;
                        }
                        // The rows sit two levels deep in the response, inside
                        // `getData().getData()`.
                        listdates.addAll(solitaireBean.getData().getData());
                        parentMessAdpater.notifyDataSetChanged();
                        // The toast appears only when a later page comes back empty. For example,
                        // `page` 3 with 0 rows shows it, while an empty page 1 shows the
                        // placeholder instead.
                        if (page != 1 && solitaireBean.getData().getData().size() == 0) {
                            MyTools.showToast(getBaseContext(),"没有更多数据了");
                        }
                        if (listdates.size() == 0) {
                            Not_available.setVisibility(View.VISIBLE);
                            recyclerViewItem.setVisibility(View.GONE);
                        } else {
                            Not_available.setVisibility(View.GONE);
                            recyclerViewItem.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        if (seq == requestSeq && requestedPage == page && page > 1) {
                            page--;
                        }
                    }
                });
    }
}

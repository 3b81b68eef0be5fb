/*
 * Shows a paged list of items from Baseurl.inform, optionally filtered by the "classid" extra,
 * with pull-to-refresh and load-more. page and limit drive each request, and each response is
 * appended to listdates, which the adapter shares. onResume and refresh both clear the list, reset
 * to page 1 and increment requestSeq, so responses from earlier loads are dropped. A failed
 * load-more undoes its page increment. Tapping a row opens SolitairedesListActivity with the row
 * id, and the right-hand title text opens NewSolitaireActivity.
 */
package com.example.educationalpower.activity.mine.myark;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.educationalpower.R;
import com.example.educationalpower.activity.BaseActivity;
import com.example.educationalpower.adpater.mine.myark.SolitaireAdpater;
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

public class SolitaireListActivity extends BaseActivity implements BaseActivity.OnRightTextClick {

    @BindView(R.id.recyclerView_item)
    RecyclerView recyclerViewItem;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.Not_available)
    LinearLayout Not_available;

    private SolitaireAdpater solitaireAdpater;

    /**
     * Gathers every page fetched since the last reset; the adapter shows this same list object.
     */
    public List<SolitaireBean.DataBeanX.DataBean> listdates = new ArrayList<SolitaireBean.DataBeanX.DataBean>();

    /**
     * Next page to request, starting at 1. limit is always reset to 10 before a request.
     */
    public int page = 1;
    public int limit = 10;
    /**
     * Generation counter. It is increased on every reset, and a response is kept only if its
     * captured value still matches.
     */
    private int requestSeq;

    @Override

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.all_list_view);
        ButterKnife.bind(this);
        setTitle("消息通知");
        setLeftIcon(R.mipmap.fanhui);
        // Routes taps on the right-hand title text to rightTextClick.
        setOnRightTextClick(this);

        refreshLayout.setRefreshHeader(new ClassicsHeader(getBaseContext()));
        refreshLayout.setRefreshFooter(new ClassicsFooter(getBaseContext()));

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The spinner is closed after 500 ms whether or not the request has finished.
                refreshLayout.finishRefresh(500);
                listdates.clear();
                solitaireAdpater.notifyDataSetChanged();
                // Invalidates any response still in flight, so a slow older page cannot be
                // appended after the clear.
                requestSeq++;
                page = 1;
                limit = 10;
                inviDate();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                refreshLayout.finishLoadMore(500);
                // Load-more does not change requestSeq, so its response is kept unless a reset
                // happens first.
                page = page + 1;
                limit = 10;
                inviDate();
            }
        });
        solitaireAdpater = new SolitaireAdpater(getBaseContext(), R.layout.ad_soiltaire_view, listdates);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getBaseContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerViewItem.setLayoutManager(layoutManager);
        recyclerViewItem.setAdapter(solitaireAdpater);

        setRightText("发布");
        solitaireAdpater.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // The row id is passed as a String extra named "inform_id".
                startActivity(new Intent(getBaseContext(), SolitairedesListActivity.class).putExtra("inform_id", listdates.get(position).getId() + ""));
            }
        });
    }

    /*回到页面时从第一页重新加载列表*/
    @Override
    protected void onResume() {
        // Runs after onCreate and on every return to this screen, so it does the first load and
        // also reloads after visiting the detail or new-item screens.
        super.onResume();
        listdates.clear();
        solitaireAdpater.notifyDataSetChanged();
        requestSeq++;
        page = 1;
        limit = 10;
        inviDate();
    }

    /*拿到列表展示的数据*/
    public void inviDate() {

        Map<String, String> params = new HashMap<>();
        params.put("page", "" + page);
        params.put("limit", "" + limit);
        // An empty "classid" extra means no class_id parameter is sent.
        if (!getIntent().getStringExtra("classid").equals("")) {
            params.put("class_id", getIntent().getStringExtra("classid") + "");
        }
        // Captured so the callbacks can tell whether a reset or another page change happened while
        // this request was running.
        final int seq = requestSeq;
        final int requestedPage = page;

        // A POST request, with the saved "token" sent as a Bearer token in the "Authori-zation"
        // header.
        OkGo.<String>post("" + Baseurl.inform)
                .params(params)
                .headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData("token"))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (seq != requestSeq) {
                            return;
                        }
                        String result = response.body();
                        SolitaireBean myaudi_bean = new Gson().fromJson(result, SolitaireBean.class);
                        // A body that parses to null, or has no data section, leaves the list and
                        // placeholder unchanged.
                        if (myaudi_bean == null || myaudi_bean.getData() == null) {
                            return;
                        }
                        listdates.addAll(myaudi_bean.getData().getData());
                        solitaireAdpater.notifyDataSetChanged();
                        // An empty page 1 shows the placeholder instead of a toast. For example,
                        // an empty page 3 shows the "no more data" toast.
                        if (!(page == 1 && myaudi_bean.getData().getData().size() == 0)) {
                            if (myaudi_bean.getData().getData().size() == 0) {
                                MyTools.showToast(getBaseContext(),"没有更多数据了");
                            }
                        }
                        // For example, an empty list makes Not_available visible and hides the
                        // list.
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
                        // For example, if loading page 3 fails, page goes back to 2, so the next
                        // load-more asks for 3 again. A reset or a later page change during the
                        // request skips the rollback.
                        if (seq == requestSeq && requestedPage == page && page > 1) {
                            page--;
                        }
                    }
                });
    }

    @Override
    public void rightTextClick(View view) {
        startActivity(new Intent(getBaseContext(), NewSolitaireActivity.class));
    }
}

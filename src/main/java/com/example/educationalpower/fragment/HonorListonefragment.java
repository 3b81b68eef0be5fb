/*
 * Shows a paged, pull-to-refresh list from the articlelist endpoint with category 4, and opens a
 * screen for the tapped item. init wires the refresh and load-more listeners, builds the adapter
 * over lookBeans and requests the first page. inviDate appends each page into lookBeans and
 * switches between the list and the zhanwu placeholder. The listeners and network callbacks share
 * page and requestSeq: a refresh bumps requestSeq so replies to older requests are dropped, and a
 * failed load-more rolls page back.
 */
package com.example.educationalpower.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.educationalpower.R;
import com.example.educationalpower.activity.LookDesActivity;
import com.example.educationalpower.activity.WebRealBannerActivity;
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

public class HonorListonefragment extends BaseFragment {
    @BindView(R.id.recyclerView_item)
    RecyclerView recyclerViewItem;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Built in init over lookBeans. Code that changes lookBeans then calls notifyDataSetChanged on
     * this adapter.
     */
    private LookAdpater seayAdpater;
    /**
     * Items gathered across every loaded page. It is cleared only by a pull-to-refresh.
     */
    public List<LookBean.DataBeanX.DataBean> lookBeans = new ArrayList<>();
    /**
     * Page number starting at 1 and sent with each request. Load-more raises it, refresh resets
     * it, and a failed load-more lowers it again.
     */
    public int page = 1;
    public int limit = 10;
    /**
     * Generation counter. Each refresh increments it, and each request captures the value at send
     * time. For example, page 2 is in flight with seq 0 and the user refreshes, making requestSeq
     * 1. The page-2 reply then fails the check and is discarded instead of being appended to the
     * new list.
     */
    private int requestSeq;
    @BindView(R.id.zhanwu)
    LinearLayout zhanwu;
    @BindView(R.id.shijian_image)
    ImageView shijianImage;

    @Override
    protected int setLayoutId() {
        return R.layout.yiyan_view;
    }

    @Override
    protected void init(View view, Bundle savedInstanceState) {
        refreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        refreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Ends the refresh spinner after a fixed 500 ms rather than waiting for the
                // response.
                refreshLayout.finishRefresh(500);
                // The list is emptied on screen before the new request goes out. requestSeq must
                // be incremented before inviDate runs, because inviDate captures its value.
                lookBeans.clear();
                seayAdpater.notifyDataSetChanged();
                requestSeq++;
                page = 1;
                limit = 10;
                inviDate();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                refreshLayout.finishLoadMore(500);
                // page is advanced before the request. onError puts it back if this request fails.
                page++;
                limit = 10;
                inviDate();
            }
        });
        // The adapter exists before the first inviDate call, so the response callback always has
        // seayAdpater to notify.
        seayAdpater = new LookAdpater(getActivity(), R.layout.esay_view2, lookBeans);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerViewItem.setLayoutManager(manager);
        recyclerViewItem.setAdapter(seayAdpater);
        inviDate();
        seayAdpater.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only type "1" opens LookDesActivity, with id and image. Any other type opens
                // WebRealBannerActivity with url, title and image. Appending "" turns each value,
                // including null, into a String extra.
                if (lookBeans.get(position).getType().equals("1")) {
                    startActivity(new Intent(getActivity(), LookDesActivity.class).putExtra("id", lookBeans.get(position).getId() + "").putExtra("image", lookBeans.get(position).getImage() + ""));
                } else {
                    startActivity(new Intent(getActivity(), WebRealBannerActivity.class).putExtra("baseurl", lookBeans.get(position).getUrl() + "").putExtra("title", lookBeans.get(position).getTitle() + "").putExtra("image", lookBeans.get(position).getImage() + ""));
                    Map<String, String> params = new HashMap<>();
                    // Requests the item by id under articledes, using the same bearer token header
                    // as the list request.
                    OkGo.<String>get(Baseurl.articledes + "/" + lookBeans.get(position).getId())
                            .params(params).headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData("token"))
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(Response<String> response) {
                                    String s = response.body();
                                }
                            });

                }
            }
        });
    }


    @Override
    public void fetchData() {

    }

    /**
     * Requests the current page and limit and appends the results. Callers set page, limit and
     * requestSeq before calling.
     */
    public void inviDate() {
        Map<String, String> params = new HashMap<>();
        params.put("page", "" + page);
        params.put("category", "4");
        params.put("limit", "" + limit);
        // Captured now so the callbacks compare against the values at send time, not at reply
        // time.
        final int seq = requestSeq;
        final int requestedPage = page;
        OkGo.<String>get("" + Baseurl.articlelist)
                .params(params).headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData("token"))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (seq != requestSeq) {
                            return;
                        }
                        String s = response.body();
                        // The whole body is parsed as LookBean; a response without a data object
                        // is skipped.
                        LookBean map = new Gson().fromJson(s, LookBean.class);
                        if (map == null || map.getData() == null) {
                            return;
                        }
                        lookBeans.addAll(map.getData().getData());
                        // The view updates when the list is empty or the current page is within
                        // page_count. With page_count 3, for example, pages 1 to 3 update the
                        // list, while a load-more to page 4 shows the toast instead.
                        if (lookBeans.size()==0 || page <= map.getData().getPage_count()) {
                            seayAdpater.notifyDataSetChanged();
                            // An empty list here means nothing has loaded since the last clear, so
                            // the zhanwu placeholder replaces the list.
                            if (lookBeans.size() == 0) {
                                zhanwu.setVisibility(View.VISIBLE);
                                recyclerViewItem.setVisibility(View.GONE);
                            } else {
                                zhanwu.setVisibility(View.GONE);
                                recyclerViewItem.setVisibility(View.VISIBLE);
                            }

                        } else {
                            MyTools.showToast(getActivity(), "没有更多数据了");
                        }


                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Only the request that advanced page may undo it. The generation must
                        // still match, page must be unchanged since sending, and page 1 is never
                        // lowered. For example, load-more raises page from 2 to 3 and the request
                        // fails. page then returns to 2, so the next load-more asks for 3 again.
                        if (seq == requestSeq && requestedPage == page && page > 1) {
                            page--;
                        }
                    }
                });
    }
}

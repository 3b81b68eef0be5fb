/*
 * Shows a pull-to-refresh, paged list of articles and sends a tapped item to a native detail
 * screen or a web page. init sets up the refresh header, the load-more footer, the search button
 * and the adapter, then makes the first request. Refresh and load-more both change page and call
 * inviDate, which adds each reply to lookBeans. requestSeq and page are shared between the
 * listeners and the async callbacks: a refresh bumps requestSeq so replies to earlier requests are
 * ignored, and a failed load-more moves page back.
 */
package com.example.educationalpower.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.educationalpower.R;
import com.example.educationalpower.activity.LookDesActivity;
import com.example.educationalpower.activity.SerchZiListActivity;
import com.example.educationalpower.activity.WebBannerActivity;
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

public class Lookfragment extends BaseFragment {
    @BindView(R.id.recyclerView_item)
    RecyclerView recyclerViewItem;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.zhanwu)
    LinearLayout zhanwu;
    @BindView(R.id.seacher_lin)
    ImageView seacherLin;
    /**
     * 1-based page number sent with each request: load-more raises it, refresh resets it to 1, and
     * a failed load-more may lower it again.
     */
    public int page = 1;
    public int limit = 10;
    private LookAdpater seayAdpater;
    /**
     * Generation counter for refreshes. Each request records its value when sent, and a reply
     * whose recorded value no longer matches belongs to a list that has since been cleared.
     */
    private int requestSeq;
    /**
     * Adapter rows. Every reply is appended here, and only a refresh empties the list.
     */
    public List<LookBean.DataBeanX.DataBean> lookBeans = new ArrayList<>();


    @Override
    protected int setLayoutId() {
        return R.layout.activity_zixu_view;
    }

    @Override
    public void fetchData() {

    }

    @Override
    protected void init(View inflateView, Bundle savedInstanceState) {
        List<Object> data = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            data.add("");
        }
        refreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        refreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Closes the header after 500 ms, whether or not the request below has returned.
                refreshLayout.finishRefresh(500);
                // The old rows go at once, and requestSeq is bumped before the new request so that
                // late replies for the old list are not appended to the fresh one.
                lookBeans.clear();
                seayAdpater.notifyDataSetChanged();
                requestSeq++;
                page=1;
                limit=10;
                inviDate();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                refreshLayout.finishLoadMore(500);
                // For example, page goes from 2 to 3. If that request fails, onError sets page
                // back to 2, so the next pull asks for page 3 again.
                page++;
                limit = 10;
                inviDate();
            }
        });
        seacherLin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), SerchZiListActivity.class));

            }
        });
        seayAdpater = new LookAdpater(getActivity(), R.layout.esay_view, lookBeans);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(RecyclerView.VERTICAL);
        recyclerViewItem.setLayoutManager(manager);
        recyclerViewItem.setAdapter(seayAdpater);
        inviDate();


        seayAdpater.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Type "1" opens the in-app detail screen with the item's id and image; any other
                // type opens the item's url in a web page with its title. Joining with "" turns a
                // null field into the text "null".
                if (lookBeans.get(position).getType().equals("1")){
                    startActivity(new Intent(getActivity(), LookDesActivity.class).putExtra("id", "" + lookBeans.get(position).getId())
                            .putExtra("image", "" + lookBeans.get(position).getImage()));
                }else {
                    startActivity(new Intent(getActivity(), WebBannerActivity.class).putExtra("baseurl", "" + lookBeans.get(position).getUrl())
                            .putExtra("title", "" + lookBeans.get(position).getTitle()));

                }
            }
        });
    }


    /**
     * Sends one GET for the current page and limit in category 1, with the stored token as a
     * bearer header. seq and requestedPage record the state at send time so the callbacks can tell
     * whether a refresh or a page change has happened since.
     */
    public void inviDate() {
        Map<String, String> map = new HashMap<>();
        map.put("page", "" + page);
        map.put("limit", "" + limit);
        map.put("category", 1 + "");
        final int seq = requestSeq;
        final int requestedPage = page;
        OkGo.<String>get("" + Baseurl.articlelist)
                .params(map)
                .headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData("token"))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Ignore replies to a request made before the latest refresh.
                        if (seq != requestSeq) {
                            return;
                        }
                        String body = response.body();
                        LookBean lookBean = new Gson().fromJson(body, LookBean.class);
                        // A body that parses to nothing, or has no data, leaves the list and the
                        // views unchanged.
                        if (lookBean == null || lookBean.getData() == null) {
                            return;
                        }
                        lookBeans.addAll(lookBean.getData().getData());
                        // Past the last page the server reports (for example page 4 with
                        // page_count 3), this shows a toast and returns before notifying the
                        // adapter or changing visibility.
                        if (lookBeans.size() > 0 && page > lookBean.getData().getPage_count()) {
                            MyTools.showToast(getActivity(), "没有更多数据了");
                            return;
                        }
                        seayAdpater.notifyDataSetChanged();
                        // Visibility follows the size of this reply's page, not the size of the
                        // whole list.
                        if (lookBean.getData().getData().size() == 0) {
                            zhanwu.setVisibility(View.VISIBLE);
                            recyclerViewItem.setVisibility(View.GONE);

                        } else {
                            zhanwu.setVisibility(View.GONE);
                            recyclerViewItem.setVisibility(View.VISIBLE);
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Undo the increment only if no refresh has happened and page has not
                        // moved since the request was sent; the page > 1 test keeps page from
                        // dropping below 1.
                        if (seq == requestSeq && requestedPage == page && page > 1) {
                            page--;
                        }
                    }
                });
    }


}

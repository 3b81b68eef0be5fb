/*
 * Shows the user's attendance clock-in records as a paged list with pull-to-refresh and load-more,
 * and opens ClockDesActivity for a tapped record. inviDate posts page and limit to myclock and
 * appends each accepted reply to listdates, the list the adapter reads. Refresh clears the list,
 * increments requestSeq and restarts at page 1, so replies to older requests are ignored. A failed
 * load-more steps page back so the same page is asked for again.
 */
package com.example.educationalpower.activity.mine.myark;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.educationalpower.R;
import com.example.educationalpower.activity.BaseActivity;
import com.example.educationalpower.adpater.mine.myark.ClockListAdpater;
import com.example.educationalpower.bean.ClockBean;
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

public class ClockListActivity extends BaseActivity {

    @BindView(R.id.recyclerView_item)
    RecyclerView recyclerViewItem;

    /**
     * Handed to the adapter as the same instance, so it is changed only in place and followed by
     * notifyDataSetChanged.
     */
    public List<ClockBean.DataBeanX.DataBean> listdates = new ArrayList<>();

    private ClockListAdpater cloklistadpater;


    /**
     * Starts at page 1 with 10 rows; load-more advances page before requesting, e.g. 1 to 2.
     */
    public int limit = 10;
    public int page = 1;
    /**
     * Captured by every request; only refresh increments it, marking replies to earlier requests
     * as stale.
     */
    private int requestSeq;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.Not_available)
    LinearLayout Not_available;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.all_list_view);
        ButterKnife.bind(this);
        setTitle("出勤记录");
        setLeftIcon(R.mipmap.fanhui);
        refreshLayout.setRefreshHeader(new ClassicsHeader(getBaseContext()));
        refreshLayout.setRefreshFooter(new ClassicsFooter(getBaseContext()));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                refreshlayout.finishRefresh(500);

                // Clearing and notifying first empties the screen at once; incrementing requestSeq
                // before the new request makes any reply still pending from before be dropped.
                listdates.clear();
                cloklistadpater.notifyDataSetChanged();
                requestSeq++;
                page = 1;
                limit = 10;
                inviDate();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                refreshlayout.finishLoadMore(500);

                // Advanced before the request; onError undoes this if that request fails.
                page++;
                limit = 10;
                inviDate();

            }
        });

        // The listeners above use the adapter only when they fire, after this assignment.
        cloklistadpater = new ClockListAdpater(getBaseContext(), R.layout.ad_clock_view, listdates);
        LinearLayoutManager manager = new LinearLayoutManager(getBaseContext());
        manager.setOrientation(RecyclerView.VERTICAL);
        recyclerViewItem.setLayoutManager(manager);
        recyclerViewItem.setAdapter(cloklistadpater);
        cloklistadpater.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The id is passed as a string extra, which ClockDesActivity appends to its detail
                // URL.
                startActivity(new Intent(getBaseContext(),ClockDesActivity.class).putExtra("id",""+listdates.get(position).getId()));

            }
        });


        inviDate();

    }

    /**
     * Requests the current page and appends the reply; refresh, not this method, is what empties
     * the list.
     */
    private void inviDate() {

        Map<String, String> map = new HashMap<>();
        map.put("page", "" + page);
        map.put("limit", "" + limit);
        final int seq = requestSeq;
        // Remembered so onError can tell whether page has moved on since this request was sent.
        final int requestedPage = page;
        OkGo.<String>post("" + Baseurl.myclock).params(map)
                .headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData("token")).
                execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // A reply from before the latest refresh is ignored without parsing.
                        if (seq != requestSeq) {
                            return;
                        }
                        String data = response.body();//这个就是返回来的结果
                        ClockBean articleBean = new Gson().fromJson(data, ClockBean.class);
                        if (articleBean == null || articleBean.getData() == null) {
                            return;
                        }
                        // A page_count of 0 skips the check; otherwise, e.g. with page_count 3 and
                        // page 4, the toast says there is no more data, and the reply is still
                        // appended.
                        if (articleBean.getData().getPage_count()!=0){
                            if (page>articleBean.getData().getPage_count()){
                                MyTools.showToast(getBaseContext(),"没有更多数据了");
                            }
                        }
                        listdates.addAll(articleBean.getData().getData());
                        cloklistadpater.notifyDataSetChanged();
                        // Visibility follows the whole accumulated list, so an empty later page
                        // keeps the earlier rows visible.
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
                        // Steps back only if no refresh or further load-more has happened and this
                        // was past page 1: a failed request for page 3 puts page back to 2, so the
                        // next load-more asks for page 3 again.
                        if (seq == requestSeq && requestedPage == page && page > 1) {
                            page--;
                        }
                    }
                });

    }
}

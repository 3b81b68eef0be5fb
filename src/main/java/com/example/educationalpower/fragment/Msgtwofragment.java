/*
 * Shows a paged list of user messages from the server in the same layout, with pull-to-refresh and
 * load-more. init gives MsgAdpater the lookBeans list and loads page 1. Refresh resets the list,
 * the page and the sequence counter; load-more advances the page. Both call inviDate, which
 * requests type user with the stored token, appends the results and toggles the zhanwu
 * placeholder. Responses captured before the latest refresh are dropped.
 */
package com.example.educationalpower.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.example.educationalpower.R;
import com.example.educationalpower.adpater.MsgAdpater;
import com.example.educationalpower.bean.MsgonBean;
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

public class Msgtwofragment extends BaseFragment {

    @BindView(R.id.recyclerView_item)
    RecyclerView recyclerViewItem;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.zhanwu)
    LinearLayout zhanwu;
    private MsgAdpater seayAdpater;
    /**
     * page starts at 1 and names the page inviDate asks for next; limit stays at 10 in every path.
     */
    public int page = 1;
    public int limit = 10;
    /**
     * requestSeq marks the current refresh. A reply whose captured value is older, for example
     * from a load-more sent just before a refresh, is ignored.
     */
    private int requestSeq;
    public List<MsgonBean.DataBeanX.DataBean> lookBeans = new ArrayList<>();
    @Override
    protected int setLayoutId() {
        return R.layout.activity_msgone_view;
    }

    @Override
    protected void init(View view, Bundle savedInstanceState) {
        // lookBeans is handed to the adapter directly, so it is changed in place and never
        // replaced.
        seayAdpater = new MsgAdpater(getActivity(), R.layout.msg_one_view, lookBeans);
        LinearLayoutManager layoutManagers = new LinearLayoutManager(getActivity());
        layoutManagers.setOrientation(OrientationHelper.VERTICAL);
        recyclerViewItem.setLayoutManager(layoutManagers);
        recyclerViewItem.setAdapter(seayAdpater);
        inviDate();
        refreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        refreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The 500 ms delay only controls when the header closes, not when data arrives.
                refreshlayout.finishRefresh(500);
                // The list is emptied and the adapter told before the new request, and requestSeq
                // is raised so stale replies cannot refill it.
                lookBeans.clear();
                seayAdpater.notifyDataSetChanged();
                requestSeq++;
                page = 1;
                limit=10;
                inviDate();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                refreshlayout.finishLoadMore(500);
                // Page grows before the request and is restored if it fails.
                page++;
                limit=10;
                inviDate();
            }
        });
    }

    @Override
    public void fetchData() {

    }


    public void inviDate(){
        Map<String,String> maps = new HashMap<>();
        maps.put("page",""+page);
        maps.put("limit",""+limit);
        maps.put("type","user");
        // The counter is read when the request goes out and compared when it returns.
        final int seq = requestSeq;
        OkGo.<String>get(""+ Baseurl.getSetmsg)
                .headers("Authori-zation","Bearer "+ SharedPreferenceUtil.getStringData("token"))
                .params(maps)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (seq != requestSeq) {
                            return;
                        }
                        String body = response.body();
                        MsgonBean msgonBean = new Gson().fromJson(body, MsgonBean.class);
                        // A body that parses to null or without data leaves the list and views
                        // unchanged.
                        if (msgonBean == null || msgonBean.getData() == null) {
                            return;
                        }
                        lookBeans.addAll(msgonBean.getData().getData());
                        // The check runs after addAll. Example: page_count 2 and load-more to page
                        // 3 gives 3 > 2 with rows present, so the toast appears and the method
                        // returns without notifying the adapter or updating visibility.
                        if(lookBeans.size()>0&&page>msgonBean.getData().getPage_count()){
                            MyTools.showToast(getActivity(),"没有更多数据了");
                            return;
                        }
                        seayAdpater.notifyDataSetChanged();
                        // With no rows the RecyclerView is hidden and zhanwu shown; otherwise the
                        // reverse.
                        if(lookBeans.size()==0){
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
                        // Rolls back the load-more increment but never below 1.
                        if (page > 1) {
                            page--;
                        }
                    }
                });
    }
}

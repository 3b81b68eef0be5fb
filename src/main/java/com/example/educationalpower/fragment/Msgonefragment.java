/*
 * Shows a paged list of system messages fetched from the server, with pull-to-refresh and
 * load-more. init connects a MsgAdpater to the lookBeans list and sends the first request. Refresh
 * empties the list and starts again at page 1, load-more moves to the next page, and both end in
 * inviDate. inviDate sends page, limit and type with the stored token, appends the results and
 * switches between the list and the zhanwu placeholder.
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

public class Msgonefragment extends BaseFragment {

    @BindView(R.id.recyclerView_item)
    RecyclerView recyclerViewItem;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.zhanwu)
    LinearLayout zhanwu;
    private MsgAdpater seayAdpater;
    /**
     * page is the next page to request and starts at 1; limit is the page size sent with it.
     */
    public int page = 1;
    public int limit = 10;
    /**
     * Each refresh increments requestSeq. Example: a page-2 request captures 0, the user refreshes
     * to 1, and the late page-2 reply is dropped instead of being appended to the fresh list.
     */
    private int requestSeq;
    public List<MsgonBean.DataBeanX.DataBean> lookBeans = new ArrayList<>();
    @Override
    protected int setLayoutId() {
        return R.layout.activity_msgone_view;
    }

    @Override
    protected void init(View view, Bundle savedInstanceState) {
        // The adapter renders lookBeans itself, so later clear and addAll calls only need
        // notifyDataSetChanged.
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
                // finishRefresh(500) closes the header after 500 ms and does not wait for the
                // request.
                refreshlayout.finishRefresh(500);
                // Clearing first keeps old rows from mixing with new ones. Incrementing requestSeq
                // before inviDate makes any reply still in flight be ignored.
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
                // Page is bumped before the request; it is rolled back if the request fails.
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
        maps.put("type","system");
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
                        // Returns without changing the list when the body does not parse into an
                        // object with data.
                        if (msgonBean == null || msgonBean.getData() == null) {
                            return;
                        }
                        lookBeans.addAll(msgonBean.getData().getData());

                        // Items are appended before this check. Example: with page_count 3,
                        // load-more moves page to 4, and since 4 > 3 with a non-empty list it
                        // shows the toast and returns before the adapter is notified or visibility
                        // changes.
                        if(lookBeans.size()>0&&page>msgonBean.getData().getPage_count()){
                            MyTools.showToast(getActivity(),"没有更多数据了");
                            return;
                        }
                        seayAdpater.notifyDataSetChanged();
                        // An empty list shows the zhanwu placeholder in place of the RecyclerView.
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
                        // The guard keeps page at 1 or more, so a failed first load leaves it at
                        // 1.
                        if (page > 1) {
                            page--;
                        }
                    }
                });
    }
}

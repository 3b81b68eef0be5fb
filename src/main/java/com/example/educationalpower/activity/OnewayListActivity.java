/*
 * Shows the user's posts in a paged list with pull-to-refresh and load-more, all fed by inviDate.
 * Each page's response is appended to list2, the list the adapter renders, and the whole of list2
 * is then saved as JSON under "jsonString", where OnewayDesActivity reads it back by position. A
 * refresh, or the adapter's sdad callback, clears list2, returns to page 1 and bumps requestGen,
 * so a reply to a request sent earlier is discarded instead of being appended to the fresh list.
 * The zhanwu view replaces the list whenever list2 is empty after a reply.
 */
package com.example.educationalpower.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.educationalpower.R;
import com.example.educationalpower.adpater.FeedlistAdpater;
import com.example.educationalpower.adpater.NineGridTest3Adapter;
import com.example.educationalpower.bean.OneWayBean;
import com.example.educationalpower.untlis.Baseurl;
import com.example.educationalpower.untlis.Huidoa;
import com.example.educationalpower.untlis.MyTools;
import com.example.educationalpower.untlis.SharedPreferenceUtil;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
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

public class OnewayListActivity extends BaseActivity<FrameLayout> implements Huidoa {


    @BindView(R.id.recyclerView_item)
    RecyclerView oinglunRecy;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private FeedlistAdpater seayAdpater;
    public int page = 1, limit = 10;
    @BindView(R.id.zhanwu)
    LinearLayout zhanwu;
    private NineGridTest3Adapter tuijiantwoAdpater;
    private List<OneWayBean.DataBeanX.DataBean> list2 = new ArrayList<>();
    /**
     * Counts list resets; each inviDate call captures it, and its callbacks return early once it
     * has moved on.
     */
    private int requestGen = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("我的动态");
        setLeftIcon(R.mipmap.fanhui);
        setContentView(R.layout.feed_list_view);
        ButterKnife.bind(this);
        refreshLayout.setRefreshHeader(new ClassicsHeader(getBaseContext()));
        refreshLayout.setRefreshFooter(new ClassicsFooter(getBaseContext()));
        /**
         * 下滑刷新
         */
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout1) {
                // The header closes after 500 ms whatever the request does, so the spinner never
                // waits for the network.
                refreshLayout1.finishRefresh(500);
                // Raised before clearing, so a page still in flight cannot land in the emptied
                // list.
                requestGen++;
                list2.clear();
                tuijiantwoAdpater.notifyDataSetChanged();
                page = 1;
                limit = 10;
                inviDate();
            }

        });
        /**
         * 上拉加载
         */
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout1) {
                refreshLayout1.finishLoadMore(500);
                // Next page, appended to list2. The page number is stepped back if the
                // request fails.
                page++;
                limit = 10;
                inviDate();
            }
        });

        // The adapter is created after the listeners are registered; they only touch it when the
        // user pulls or scrolls, which cannot happen before onCreate ends.
        tuijiantwoAdpater = new NineGridTest3Adapter(OnewayListActivity.this);
        // The activity registers itself as the adapter's Huidoa, through which sdad below is
        // reached.
        tuijiantwoAdpater.setHuidoa(OnewayListActivity.this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getBaseContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        tuijiantwoAdpater.setList(list2);
        oinglunRecy.setLayoutManager(linearLayoutManager);
        oinglunRecy.setAdapter(tuijiantwoAdpater);
        oinglunRecy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getBaseContext(), FeedOneWayActivity.class));
            }
        });
        tuijiantwoAdpater.notifyDataSetChanged();
        inviDate();
    }

    private void inviDate() {
        Map<String, String> map = new HashMap<>();
        map.put("page", page + "");
        map.put("limit", "10");
        // Responses to requests started before the list was last reset are dropped, so they
        // do not append to list2.
        final int gen = requestGen;
        PostRequest<String> stringPostRequest = OkGo.<String>post(Baseurl.dongtailist)
                .headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData("token"))
                .params(map);
        stringPostRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (gen != requestGen) {
                    return;
                }
                String json = response.body();
                OneWayBean tuijianone = new Gson().fromJson(json, OneWayBean.class);
                // Gson returns null for an empty body, and a missing data object is treated the
                // same way: the reply changes nothing.
                if (tuijianone == null || tuijianone.getData() == null) {
                    return;
                }
                list2.addAll(tuijianone.getData().getData());
                // The whole list is stored, not just this page, so stored positions match adapter
                // positions: after pages 1 and 2 of 10 posts each, the 15th item is the fifth post
                // of page 2 both here and in the stored JSON.
                String jsonString = new Gson().toJson(list2);
                SharedPreferenceUtil.SaveData("jsonString",jsonString);
                tuijiantwoAdpater.notifyDataSetChanged();
                if (list2.size() == 0) {
                    zhanwu.setVisibility(View.VISIBLE);
                    oinglunRecy.setVisibility(View.GONE);
                } else {
                    zhanwu.setVisibility(View.GONE);
                    oinglunRecy.setVisibility(View.VISIBLE);
                }

                // Only pages after the first report running out; an empty first page shows zhanwu
                // instead.
                if (page > 1) {
                    if (tuijianone.getData().getData().size() == 0) {
                        MyTools.showToast(getBaseContext(), "没有更多数据了");
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                if (gen != requestGen) {
                    return;
                }
                // For example, a failed load of page 3 sets page back to 2, so the next load-more
                // asks for 3 again; page 1 is never lowered.
                if (page > 1) {
                    page--;
                }
                MyTools.showToast(getBaseContext(), "加载失败");
            }
        });
    }

    /**
     * Same reset as a pull-down refresh, but without the refresh header, and the data argument is
     * not used.
     */
    @Override
    public void sdad(String data) {
        requestGen++;
        list2.clear();
        tuijiantwoAdpater.notifyDataSetChanged();
        page = 1;
        inviDate();
    }
}

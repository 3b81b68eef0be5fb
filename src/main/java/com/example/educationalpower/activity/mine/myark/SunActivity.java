/*
 * Lists live rooms from the server in a pull-to-refresh RecyclerView and opens a chosen room in a
 * web view screen. inviDate fetches the list with the stored token, refills lookBeans in place and
 * switches between the list and an empty placeholder. It runs once at creation and again on every
 * pull-down. The adapter holds the same lookBeans list, so updates appear through
 * notifyDataSetChanged rather than through a new adapter.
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
import com.example.educationalpower.activity.WebsunActivity;
import com.example.educationalpower.adpater.SunAdpater;
import com.example.educationalpower.bean.SunBean;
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

public class SunActivity extends BaseActivity {
    @BindView(R.id.recyclerView_item)
    RecyclerView recyclerViewItem;
    @BindView(R.id.zhanwu)
    LinearLayout zhanwu;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private SunAdpater seayAdpater;
    public int page = 1;
    public int limit = 10;
    /**
     * Shared with the adapter by reference. It must be changed in place, not reassigned, or the
     * adapter would keep showing the old list.
     */
    public List<SunBean.DataBeanX.DataBean> lookBeans = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sun_park_view);
        ButterKnife.bind(this);
        setTitle("希望家族成长营");
        setLeftIcon(R.mipmap.fanhui);

        refreshLayout.setRefreshHeader(new ClassicsHeader(getBaseContext()));
        refreshLayout.setRefreshFooter(new ClassicsFooter(getBaseContext()));
        // Load-more is off, and its listener only ends the footer animation, so the list comes
        // from the refresh request.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {

                // The header is dismissed after 500 ms whether or not the request has returned.
                // The list updates by itself when the response arrives.
                refreshlayout.finishRefresh(500);
                inviDate();
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

                refreshLayout.finishLoadMore(500);
            }
        });
        // Passing lookBeans itself ties the adapter to the list that inviDate fills.
        seayAdpater = new SunAdpater(getBaseContext(), R.layout.msg_sun_view, lookBeans);
        LinearLayoutManager manager = new LinearLayoutManager(getBaseContext());
        //设置为垂直布局，这也是默认的
        manager.setOrientation(LinearLayoutManager.VERTICAL);

        //设置布局管理器
        recyclerViewItem.setLayoutManager(manager);
        recyclerViewItem.setAdapter(seayAdpater);


        // First load, without waiting for a pull gesture.
        inviDate();


        //设置监听
        seayAdpater.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {


                    // Rooms with isday 0 and rooms whose state reads "已结束" (ended) show the same
                    // not-opened toast. Other rooms launch WebsunActivity with their live URL and
                    // title as string extras.
                    if (lookBeans.get(position).getIsday() == 0) {
                        MyTools.showToast(getBaseContext(), "房间未开启");
                    } else if(lookBeans.get(position).getState().equals("已结束")){
                        MyTools.showToast(getBaseContext(), "房间未开启");
                    }else{
                        startActivity(new Intent(getBaseContext(), WebsunActivity.class)
                                .putExtra("baseurl",""+lookBeans.get(position).getLive_url())
                                .putExtra("title",""+lookBeans.get(position).getTitle()));
                    }


            }
        });

    }

    public void inviDate(){
        HashMap<String, String> map = new HashMap<>();
        OkGo.<String>post(Baseurl.liveroom + "")     // 请求方式和请求url
                .params(map)
                .headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData("token"))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String data = response.body();

                        SunBean bean = new Gson().fromJson(data, SunBean.class);
                        // Clearing comes before the null checks, so a reply with no data leaves an
                        // empty list and shows the placeholder instead of stale rooms.
                        lookBeans.clear();
                        if (bean != null && bean.getData() != null && bean.getData().getData() != null) {
                            lookBeans.addAll(bean.getData().getData());
                        }
                        seayAdpater.notifyDataSetChanged();
                        // Example: a reply with 3 rooms hides the placeholder and shows the list.
                        // A reply with none, or with a null data field, does the opposite.
                        if(lookBeans.size()==0){
                            zhanwu.setVisibility(View.VISIBLE);
                            recyclerViewItem.setVisibility(View.GONE);
                        }else{
                            zhanwu.setVisibility(View.GONE);
                            recyclerViewItem.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }

}

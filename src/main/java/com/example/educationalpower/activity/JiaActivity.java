/*
 * Shows one page of up to 500 entries from Baseurl.jialist for the class_id passed in the starting
 * Intent. Pull-to-refresh and load-more are both disabled, so `onCreate` fetches exactly once and
 * `page` stays 1. The success callback fills the shared `lookBeans` list, redraws the adapter and
 * toggles the `zhanwu` placeholder. Tapping a row opens JIaListActivity with that row's uid.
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
import com.example.educationalpower.adpater.DakaAdpater;
import com.example.educationalpower.bean.JiaBean;
import com.example.educationalpower.untlis.Baseurl;
import com.example.educationalpower.untlis.MyTools;
import com.example.educationalpower.untlis.SharedPreferenceUtil;
import com.example.educationalpower.untlis.UtilBox;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class JiaActivity extends BaseActivity<FrameLayout> {
    public int page = 1;
    public int limit = 10;
    @BindView(R.id.recyclerView_item)
    RecyclerView recyclerViewItem;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.zhanwu)
    LinearLayout zhanwu;
    /**
     * Backing list for the adapter; the click handler reads uid by position from it.
     */
    List<JiaBean.DataBeanX.DataBean> lookBeans = new ArrayList<>();
    private DakaAdpater seayAdpater;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("家长列表");
        setLeftIcon(R.mipmap.fanhui);
        setContentView(R.layout.yiyan_view);
        ButterKnife.bind(this);
        refreshLayout.setRefreshHeader(new ClassicsHeader(getBaseContext()));
        refreshLayout.setRefreshFooter(new ClassicsFooter(getBaseContext()));
        // With both gestures turned off, nothing calls `inviDate` again after the load in
        // `onCreate`.
        refreshLayout.setEnableLoadMore(false);//禁止加载
        refreshLayout.setEnableRefresh(false);//禁用刷新
        seayAdpater = new DakaAdpater(getBaseContext(), R.layout.dakalist_view, lookBeans);
        LinearLayoutManager gridLayoutManager = new LinearLayoutManager(getBaseContext());//创建并设置Layoutmanager
        gridLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);  //设置RecyclerView 布局方向
        recyclerViewItem.setLayoutManager(gridLayoutManager);// 设置布局管理器
        recyclerViewItem.setAdapter(seayAdpater);
        inviDate();
        seayAdpater.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // uid is passed as a String built by concatenation, so a numeric uid of 12 arrives
                // as "12".
                startActivity(new Intent(getBaseContext(), JIaListActivity.class).putExtra("uid", "" + lookBeans.get(position).getUid()));
            }
        });
    }

    /**
     * Shows a blocking "please wait" dialog, then requests the class's list. On success it
     * dismisses the dialog before parsing the body.
     */
    public void inviDate() {
        UtilBox.showDialog(this, "请稍等");
        Map<String, String> map = new HashMap<>();
        // If the Intent has no class_id, `getStringExtra` returns null and the concatenation sends
        // the text "null".
        map.put("class_id", "" + getIntent().getStringExtra("class_id"));
        map.put("page", "" + page);
        // The fixed limit of 500 replaces the `limit` field here; one request is meant to return
        // the whole list.
        map.put("limit", "500");
        OkGo.<String>get("" + Baseurl.jialist).params(map).headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData("token")).execute(
                new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        UtilBox.dismissDialog();
                        JiaBean jiaBean = new Gson().fromJson(body, JiaBean.class);
                        lookBeans.addAll(jiaBean.getData().getData());
                        // A page_count of 0 skips the end-of-data toast. Otherwise the toast
                        // appears only if `page` exceeds page_count.
                        if (jiaBean.getData().getPage_count() != 0){
                            if (page > jiaBean.getData().getPage_count()) {
                                MyTools.showToast(getBaseContext(), "没有更多数据了");
                            }
                        }
                        seayAdpater.notifyDataSetChanged();
                        if (lookBeans.size() == 0) {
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
                        UtilBox.dismissDialog();
                    }

                }
        );
    }
}

/*
 * Shows a paged, pull-to-refresh list of growth-diary entries fetched from the kidlife endpoint.
 * onCreate gives the adapter the list2 list, wires the refresh layout's listeners, then calls
 * inviDate for page 1. Refresh clears list2 and resets page to 1, load-more increments page, and
 * both call inviDate again. inviDate posts page and limit with the stored token, appends each
 * reply's items to list2, and switches between the empty placeholder and the list. Video playback
 * through Jzvd is released on pause and can take the back key.
 */
package com.example.educationalpower.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jzvd.Jzvd;

import com.example.educationalpower.R;
import com.example.educationalpower.adpater.GrowupAdapter;
import com.example.educationalpower.bean.GrowupBean;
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
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GrowupListActivity extends BaseActivity {

    @BindView(R.id.punch_list)
    RecyclerView punchList;
    @BindView(R.id.zhanwu)
    LinearLayout zhanwu;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.dongtai)
    ImageView dongtai;
    private int classid;

    /**
     * Page number sent with the next request; it starts at 1, and only the refresh listener sets
     * it back to 1.
     */
    public int page = 1;
    public int limit = 10;
    private int refreshSeq = 0;
    private GrowupAdapter tuijiantwoAdpater;

    /**
     * The activity only changes this list in place (clear, addAll) and then calls
     * notifyDataSetChanged on the adapter it was handed to through setList.
     */
    public List<GrowupBean.DataBeanX.DataBean> list2=new ArrayList<>();
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("成长日记");
        setLeftIcon(R.mipmap.fanhui);
        setContentView(R.layout.activity_punch_listdong_view);
        ButterKnife.bind(this);

        dongtai.setVisibility(View.GONE);
        tuijiantwoAdpater = new GrowupAdapter(getBaseContext());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getBaseContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        tuijiantwoAdpater.setList(list2);
        punchList.setLayoutManager(linearLayoutManager);
        punchList.setAdapter(tuijiantwoAdpater);

        refreshLayout.setRefreshHeader(new ClassicsHeader(getBaseContext()));
        refreshLayout.setRefreshFooter(new ClassicsFooter(getBaseContext()));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The header is closed after 500 ms whether or not the request has answered.
                refreshLayout.finishRefresh(500);
                // Clearing before the request keeps the new page 1 from being appended after the
                // old rows.
                list2.clear();
                tuijiantwoAdpater.notifyDataSetChanged();
                page = 1;
                limit = 10;
                refreshSeq++;
                inviDate();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                refreshLayout.finishLoadMore(500);
                // The page advances before the request, so after the first load the next call asks
                // for page 2.
                page++;
                limit = 10;
                inviDate();
            }
        });
        inviDate();

    }

    @Override
    public void onBackPressed() {
        // When Jzvd reports that it handled the back press itself, the activity stays open.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops any playing list video once the activity leaves the foreground.
        Jzvd.releaseAllVideos();
    }

    @Override
    protected void onResume() {
        super.onResume();

    }


    private void inviDate() {
        // The wait dialog is dismissed in onSuccess, after the new items are added, or in onError.
        UtilBox.showDialog(GrowupListActivity.this, "请稍等");
        Map<String, String> map = new HashMap<>();
        map.put("page", "" + page);
        map.put("limit", "" + limit);
        final int seq = refreshSeq;
        final int requestedPage = page;
        OkGo.<String>post(Baseurl.kidlife)
                .headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData("token"))
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (seq != refreshSeq) {
                            return;
                        }
                        String body = response.body();
                        GrowupBean growupBean = new Gson().fromJson(body, GrowupBean.class);
                        if (growupBean == null || growupBean.getData() == null) {
                            UtilBox.dismissDialog();
                            return;
                        }
                        list2.addAll(growupBean.getData().getData());
                        UtilBox.dismissDialog();

                        // A page_count of 0 skips this check. Otherwise a page past the count, for
                        // example page 4 with page_count 3, shows the toast and skips the
                        // visibility switch and the adapter refresh.
                        if (growupBean.getData().getPage_count() != 0 && page > growupBean.getData().getPage_count()) {
                            MyTools.showToast(getBaseContext(), "没有更多数据了");
                        } else {
                            // The placeholder replaces the list only when list2 is still empty
                            // after the merge.
                            if (list2.size() == 0) {
                                zhanwu.setVisibility(View.VISIBLE);
                                punchList.setVisibility(View.GONE);
                            } else {
                                zhanwu.setVisibility(View.GONE);
                                punchList.setVisibility(View.VISIBLE);
                            }
                            tuijiantwoAdpater.notifyDataSetChanged();

                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        UtilBox.dismissDialog();
                        if (seq == refreshSeq && requestedPage == page && page > 1) {
                            page--;
                        }
                    }
                });
    }
}

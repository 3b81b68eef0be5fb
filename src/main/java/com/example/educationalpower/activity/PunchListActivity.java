/*
 * Shows the user's punch records as a paged list with pull-to-refresh and load-more, plus a
 * right-hand icon that opens PunchActivity. Every onResume clears the list and reloads page 1,
 * which covers both the first display and returning from PunchActivity. inviDate appends each page
 * to list2, which backs the adapter. refreshSeq numbers each reset of the list, and responses that
 * belong to an older reset are dropped, so a slow request cannot append to a list that has since
 * been cleared.
 */
package com.example.educationalpower.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.educationalpower.R;
import com.example.educationalpower.adpater.FeedImgAdpater;
import com.example.educationalpower.adpater.NineGridTest5Adapter;
import com.example.educationalpower.bean.PunchBean;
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

public class PunchListActivity extends BaseActivity implements BaseActivity.OnRightIconClick {
    @BindView(R.id.punch_list)
    RecyclerView punchList;
    @BindView(R.id.zhanwu)
    LinearLayout zhanwu;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private NineGridTest5Adapter tuijiantwoAdpater;
    private FeedImgAdpater feedAdpater;

    private PunchBean mineBean;
    public int page = 1;
    public int limit = 10;
    /**
     * Incremented on every reset of list2. Each request captures it, and its callbacks act only if
     * the value still matches.
     */
    private int refreshSeq = 0;
    /**
     * Given to the adapter through setList; each successful page is appended to it.
     */
    public List<PunchBean.DataBean> list2 = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("打卡记录");
        setLeftIcon(R.mipmap.fanhui);
        setContentView(R.layout.activity_punch_list_view);
        ButterKnife.bind(this);
        setRightIcon(R.mipmap.fabudong);
        setOnRightIconClick(this::rightIconClick);
        tuijiantwoAdpater = new NineGridTest5Adapter(getBaseContext());
        LinearLayoutManager manager = new LinearLayoutManager(getBaseContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        tuijiantwoAdpater.setList(list2);
        punchList.setLayoutManager(manager);
        punchList.setAdapter(tuijiantwoAdpater);
        refreshLayout.setRefreshHeader(new ClassicsHeader(getBaseContext()));
        refreshLayout.setRefreshFooter(new ClassicsFooter(getBaseContext()));


        //监听
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refreshLayout.finishRefresh(500);
                list2.clear();
                tuijiantwoAdpater.notifyDataSetChanged();
                page = 1;
                limit = 10;
                // Incremented after clearing, so a load-more started earlier now carries a stale
                // seq and its page is not appended to the fresh list.
                refreshSeq++;
                inviDate();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                refreshLayout.finishLoadMore(500);
                // Advanced before the request. onError rolls it back if nothing has changed it in
                // the meantime.
                page++;
                limit = 10;
                inviDate();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onCreate loads nothing, so this reset is what fetches the first page.
        page = 1;
        limit = 10;
        list2.clear();
        tuijiantwoAdpater.notifyDataSetChanged();
        refreshSeq++;
        inviDate();
    }

    private void inviDate() {
        UtilBox.showDialog(this, "请稍等");
        Map<String, String> map = new HashMap<>();
        map.put("page",""+page);
        map.put("limit",""+limit);
        // Both values are captured now because page and refreshSeq may change before the callback
        // runs.
        final int seq = refreshSeq;
        final int requestedPage = page;

        OkGo.<String>get(Baseurl.punchlist)
                .headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData("token"))
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        // The dialog is closed before the staleness check, so even a dropped
                        // response removes it.
                        UtilBox.dismissDialog();
                        if (seq != refreshSeq) {
                            return;
                        }
                        // A body that parses to null, or that has no data, is ignored and the list
                        // is left untouched.
                        mineBean = new Gson().fromJson(body, PunchBean.class);
                        if (mineBean == null || mineBean.getData() == null) {
                            return;
                        }
                        list2.addAll(mineBean.getData());
                        // On page 1 the list is always redrawn, and the placeholder shows if
                        // nothing was loaded. On a later page, an empty result only shows the
                        // toast.
                        if(page==1||mineBean.getData().size()!=0){
                            if (list2.size() == 0) {
                                zhanwu.setVisibility(View.VISIBLE);
                                punchList.setVisibility(View.GONE);
                            } else {
                                zhanwu.setVisibility(View.GONE);
                                punchList.setVisibility(View.VISIBLE);
                            }
                            tuijiantwoAdpater.notifyDataSetChanged();
                        }else {
                            MyTools.showToast(getBaseContext(),"没有更多数据了");
                        }

                    }
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        UtilBox.dismissDialog();
                        // For example, if page 3 fails while page is still 3 under the same seq,
                        // page returns to 2 and the next load-more retries page 3. If a refresh or
                        // another load-more has changed either value, the rollback is skipped.
                        if (seq == refreshSeq && requestedPage == page && page > 1) {
                            page--;
                        }
                    }
                });
    }


    @Override
    public void rightIconClick(View view) {
        // Coming back from this screen runs onResume, which reloads from page 1.
        startActivity(new Intent(getBaseContext(), PunchActivity.class));
    }
}

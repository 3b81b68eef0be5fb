/*
 * Lists reflection posts of one kind, chosen by the "type" intent extra, with pull-to-refresh and
 * load-more paging. onResume and pull-to-refresh both clear the list, return to page 1 and bump
 * refreshSeq before calling inviDate, while load-more only advances the page. Each request
 * captures refreshSeq, so a response from before the latest reset is discarded rather than mixed
 * into the fresh list. Tapping an item opens ReflectionSaysActivity for that post's id.
 */
package com.example.educationalpower.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.educationalpower.R;
import com.example.educationalpower.activity.mine.myark.AddReflectActivity;
import com.example.educationalpower.adpater.mine.myark.ReflectionDesAdpater;
import com.example.educationalpower.bean.RefletionDesBean;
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

public class ReflectionhistoryDesActivity extends BaseActivity {

    @BindView(R.id.recyclerView_item)
    RecyclerView recyclerViewItem;

    @BindView(R.id.zhanwu)
    LinearLayout zhanwu;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * page counts from 1; onResume, refresh and load-more each set limit to 10 before calling
     * inviDate.
     */
    private int page;
    private int limit;
    /**
     * Generation counter: each reset increments it, and inviDate callbacks compare it against the
     * value captured at send time.
     */
    private int refreshSeq = 0;
    public List<RefletionDesBean.DataBeanX.DataBean> strings = new ArrayList<>();
    private ReflectionDesAdpater melistAdpater;
    @BindView(R.id.add_huati)
    ImageView addHuati;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.reflection_view);
        ButterKnife.bind(this);
        // The "type" extra must be present; "1", "2" and "3" each pick a title, and any other
        // value leaves the title unset.
        if (getIntent().getStringExtra("type").equals("1")) {
            setTitle("心育分享");
        }
        if (getIntent().getStringExtra("type").equals("2")) {
            setTitle("教学反思");
        }
        if (getIntent().getStringExtra("type").equals("3")) {
            setTitle("教师每日学习打卡");
        }
        setLeftIcon(R.mipmap.fanhui);
        refreshLayout.setRefreshHeader(new ClassicsHeader(getBaseContext()));
        refreshLayout.setRefreshFooter(new ClassicsFooter(getBaseContext()));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The 500 ms argument closes the refresh animation after that delay, whenever the
                // request itself finishes.
                refreshLayout.finishRefresh(500);
                strings.clear();
                melistAdpater.notifyDataSetChanged();
                page = 1;
                limit = 10;
                refreshSeq++;
                inviDate();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                refreshLayout.finishLoadMore(500);
                // Example: after pages 1 and 2 are shown, the next pull requests page 3 and
                // appends its items to strings.
                page++;
                limit = 10;
                inviDate();
            }
        });
        melistAdpater = new ReflectionDesAdpater(getBaseContext(), R.layout.reflenction_des_view, strings);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getBaseContext());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerViewItem.setLayoutManager(linearLayoutManager);
        recyclerViewItem.setAdapter(melistAdpater);
        melistAdpater.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The post id travels as the "topic_id" extra, which ReflectionSaysActivity uses
                // for all its requests.
                startActivity(new Intent(getBaseContext(), ReflectionSaysActivity.class).putExtra("type", "2")
                        .putExtra("topic_id", "" + strings.get(position).getId()));
            }
        });
        addHuati.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // For type 2 the current topic_id is forwarded as well, matching the extra that
                // inviDate sends for that type.
                if (getIntent().getStringExtra("type").equals("2")) {
                    startActivity(new Intent(getBaseContext(), AddReflectActivity.class).putExtra("type", getIntent().getStringExtra("type"))
                            .putExtra("topic_id", getIntent().getStringExtra("topic_id")));
                } else {
                    startActivity(new Intent(getBaseContext(), AddReflectActivity.class).putExtra("type", getIntent().getStringExtra("type")));
                }
            }
        });
        addHuati.setVisibility(View.GONE);
    }

    /**
     * onResume also runs right after onCreate, so it makes the first load, and it reloads from
     * page 1 whenever the user returns to this screen.
     */
    @Override
    protected void onResume() {
        super.onResume();
        strings.clear();
        melistAdpater.notifyDataSetChanged();
        page = 1;
        limit = 10;
        refreshSeq++;
        inviDate();
    }


    /**
     * Requests one page of posts with the current page and limit and appends the result to
     * strings; topic_id is included only for type 2.
     */
    public void inviDate() {
        Map<String, String> map = new HashMap<>();
        map.put("page", "" + page);
        if (getIntent().getStringExtra("type").equals("2")) {
            map.put("topic_id", "" + getIntent().getStringExtra("topic_id"));
        }
        map.put("limit", "" + limit);
        map.put("type", "" + getIntent().getStringExtra("type"));
        // Captured so the callbacks can tell whether a reset or a later page has happened since
        // this request was sent.
        final int seq = refreshSeq;
        final int requestedPage = page;
        OkGo.<String>post(Baseurl.oldreflectlist)
                .params(map)
                .headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData("token"))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        if (seq != refreshSeq) {
                            return;
                        }
                        RefletionDesBean bean = new Gson().fromJson(body, RefletionDesBean.class);
                        // An unparsable or data-less response leaves the list and placeholder
                        // unchanged.
                        if (bean == null || bean.getData() == null) {
                            return;
                        }
                        strings.addAll(bean.getData().getData());
                        // A page_count of 0 skips the check; otherwise, e.g. page_count 3 with
                        // page 4 shows the no-more-data toast after appending whatever that page
                        // returned.
                        if (bean.getData().getPage_count() != 0) {
                            if (page > bean.getData().getPage_count()) {
                                MyTools.showToast(getBaseContext(), "没有更多数据了");
                            }
                        }
                        melistAdpater.notifyDataSetChanged();


                        // The placeholder is shown only when the accumulated list, not just this
                        // page, is empty.
                        if (strings.size() == 0) {
                            zhanwu.setVisibility(View.VISIBLE);
                            recyclerViewItem.setVisibility(View.GONE);
                        } else {
                            zhanwu.setVisibility(View.GONE);
                            recyclerViewItem.setVisibility(View.VISIBLE);
                        }
                        melistAdpater.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // A failed load-more is undone so the next pull asks for the same page
                        // again: e.g. page 3 fails while page is still 3, so page drops to 2.
                        // Failures from an older generation, a superseded page or page 1 leave
                        // page unchanged.
                        if (seq == refreshSeq && requestedPage == page && page > 1) {
                            page--;
                        }
                    }
                });
    }

}

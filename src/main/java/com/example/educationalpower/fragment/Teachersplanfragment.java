/*
 * Shows note entries of type 2 as a paged list with pull-to-refresh and load-more, and opens
 * NotesDesActivity with the id of a tapped entry. Resume and pull-to-refresh empty lookBeans,
 * raise requestSeq and start from page 1, while load-more only advances page. All three call
 * inviDate, which posts to the note endpoint and appends the returned items. Responses whose
 * captured requestSeq no longer matches are ignored, and a failed later page lowers page again.
 */
package com.example.educationalpower.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.educationalpower.R;
import com.example.educationalpower.activity.mine.myark.NotesDesActivity;
import com.example.educationalpower.adpater.mine.myark.TeaEsayAdpater;
import com.example.educationalpower.bean.TeaEsayBean;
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

public class Teachersplanfragment extends BaseFragment {


    @BindView(R.id.recyclerView_item)
    RecyclerView recyclerViewItem;
    @BindView(R.id.zhanwu)
    LinearLayout zhanwu;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;


    /**
     * Next page to fetch; page and limit are public and are sent verbatim as request parameters.
     */
    public int page = 1;
    public int limit = 10;
    /**
     * Generation number of the current list contents. Load-more leaves it alone, so its pages
     * append to the same generation.
     */
    private int requestSeq;
    private TeaEsayAdpater seayAdpater;
    public List<TeaEsayBean.DataBeanX.DataBean> lookBeans = new ArrayList<>();

    @Override
    protected int setLayoutId() {
        return R.layout.activity_teacher_view;
    }

    @Override
    protected void init(View view, Bundle savedInstanceState) {

        seayAdpater = new TeaEsayAdpater(getActivity(), R.layout.teacher_esay_view, lookBeans);
        //创建一个LinearLayoutManager对象，这个类其实是RecyclerView专门用来做layout的。
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        //设置RecyclerView的滑动方向（横向或者竖向）
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        //设置RecyclerView管理器
        recyclerViewItem.setLayoutManager(manager);
        recyclerViewItem.setAdapter(seayAdpater);

        refreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        refreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The refresh indicator closes after 500 ms, regardless of when the reload
                // finishes.
                refreshlayout.finishRefresh(500);
                lookBeans.clear();
                seayAdpater.notifyDataSetChanged();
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
                page = page + 1;
                limit = 10;
                inviDate();

            }

        });
        seayAdpater.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The id extra is the tapped entry's id, turned into text by concatenation.
                startActivity(new Intent(getActivity(), NotesDesActivity.class).putExtra("id", lookBeans.get(position).getId() + ""));
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        lookBeans.clear();
        seayAdpater.notifyDataSetChanged();
        // Coming back to the fragment always reloads from page 1 and discards any earlier reply
        // still pending.
        requestSeq++;
        page = 1;
        limit = 10;
        inviDate();
    }

    @Override
    public void fetchData() {

    }

    /**
     * Sends page, limit and type 2 to the note endpoint. Unless the uid extra equals "notime", the
     * uid and status 2 are added, so the activity must supply a non-null uid extra.
     */
    public void inviDate() {

        Map<String, String> map = new HashMap<>();
        map.put("page", "" + page);
        map.put("limit", "" + limit);
        map.put("type", "2");
        if (!getActivity().getIntent().getStringExtra("uid").equals("notime")) {
            map.put("uid", getActivity().getIntent().getStringExtra("uid") + "");
            map.put("status", "2");
        }

        // The captured values let the callbacks recognise replies that belong to an older list or
        // an older page.
        final int seq = requestSeq;
        final int requestedPage = page;
        OkGo.<String>post(Baseurl.note + "")
                .params(map)
                .headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData("token"))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (seq != requestSeq) {
                            return;
                        }
                        String s = response.body();
                        TeaEsayBean mangaBean = new Gson().fromJson(s, TeaEsayBean.class);

                        lookBeans.addAll(mangaBean.getData().getData());

                        // With at least one item and page above page_count, for example page 3
                        // when page_count is 2, the toast appears and the method returns. The
                        // adapter and the visibility below are then not updated for this response.
                        if (lookBeans.size() > 0) {
                            if (page > mangaBean.getData().getPage_count()) {
                                MyTools.showToast(getActivity(), "没有更多数据了");
                                return;
                            }
                        }

                        seayAdpater.notifyDataSetChanged();


                        // Empty list: show the zhanwu placeholder and hide the list; otherwise the
                        // reverse.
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
                        // A failure rolls page back only if no reset happened since, page is still
                        // the one requested and page is past 1. For example, failing on page 5
                        // sets page to 4, so the next load-more retries page 5.
                        if (seq == requestSeq && requestedPage == page && page > 1) {
                            page--;
                        }
                    }
                });

    }
}

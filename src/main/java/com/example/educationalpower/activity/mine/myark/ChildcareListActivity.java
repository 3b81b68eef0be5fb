/*
 * Shows a paged, pull-to-refresh list of category 1 articles and opens a tapped one in
 * ArticleBaseActivity. onCreate wires the refresh layout, the adapter and item clicks, then calls
 * inviDate for the first page. Each inviDate posts the current page and limit and appends the
 * reply to listdates, the list the adapter reads. Refresh clears that list, resets page to 1 and
 * increments loadGeneration so replies to earlier requests are ignored; load-more only advances
 * page. After each accepted reply the empty view and the list swap visibility.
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
import com.example.educationalpower.adpater.mine.myark.ChildcareAdpater;
import com.example.educationalpower.bean.ArticleBean;
import com.example.educationalpower.bean.HealthRealBean;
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

public class ChildcareListActivity extends BaseActivity implements BaseActivity.OnRightTextClick {

    @BindView(R.id.recyclerView_item)
    RecyclerView recyclerViewItem;
    /**
     * The adapter gets this same list instance, so it must be changed in place (clear, addAll) and
     * followed by notifyDataSetChanged rather than reassigned.
     */
    public List<HealthRealBean.DataBeanX.DataBean> listdates = new ArrayList<>();
    private ChildcareAdpater solitaireAdpater;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * page is 1-based: the first load asks for page 1, and each load-more asks for the next, e.g.
     * 2, then 3, with 10 rows each.
     */
    private int limit = 10;
    private int page = 1;
    /**
     * Captured by every request in inviDate; only a refresh increments it, so a reply whose
     * captured value differs belongs to the list as it was before that refresh.
     */
    private int loadGeneration = 0;
    @BindView(R.id.Not_available)
    LinearLayout Not_available;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.all_list_view);
        ButterKnife.bind(this);
        setTitle("育儿妙招");
        setLeftIcon(R.mipmap.fanhui);
        setOnRightTextClick(this);

        refreshLayout.setRefreshHeader(new ClassicsHeader(getBaseContext()));
        refreshLayout.setRefreshFooter(new ClassicsFooter(getBaseContext()));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The spinner is closed after a fixed 500 ms, not when the new data arrives.
                refreshlayout.finishRefresh(500);
                page = 1;
                limit = 10;
                // Incrementing before clearing means a reply to a request sent earlier, for
                // example captured generation 0 while the current one is now 1, is dropped instead
                // of being appended to the fresh list.
                loadGeneration++;
                listdates.clear();
                // Notifying right after the clear keeps the RecyclerView from showing rows of the
                // old list while the new request is in flight.
                solitaireAdpater.notifyDataSetChanged();
                inviDate();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                refreshlayout.finishLoadMore(500);
                // Load-more leaves loadGeneration alone, so replies to earlier pages still count;
                // page is advanced before the request, so a page-2 request follows a page-1 list.
                page = page + 1;
                limit = 10;
                inviDate();

            }
        });
        // The listeners above read solitaireAdpater only when they fire, by which time it has been
        // set here.
        solitaireAdpater = new ChildcareAdpater(getBaseContext(), R.layout.ad_child_care_view, listdates);
        LinearLayoutManager manager = new LinearLayoutManager(getBaseContext());
        manager.setOrientation(RecyclerView.VERTICAL);
        recyclerViewItem.setLayoutManager(manager);
        recyclerViewItem.setAdapter(solitaireAdpater);
        solitaireAdpater.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Type 1 items fetch the article detail by id and pass its content as the
                // "baseurl" extra with type "1"; every other type passes the item's own url with
                // type "2" and opens at once.
                if (listdates.get(position).getType() == 1) {
                    Map<String, String> map = new HashMap<>();
                    // The id is appended as a path segment; the parameter map stays empty.
                    OkGo.<String>get(Baseurl.article_des + "/" + listdates.get(position).getId()).params(map)
                            .headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData("token")).
                            execute(new StringCallback() {
                                @Override
                                public void onSuccess(Response<String> response) {
                                    String data = response.body();//这个就是返回来的结果
                                    ArticleBean articleBean = new Gson().fromJson(data, ArticleBean.class);
                                    startActivity(new Intent(getBaseContext(), ArticleBaseActivity.class).
                                            putExtra("type", "1").
                                            putExtra("baseurl", articleBean.getData().getContent()).
                                            putExtra("title", articleBean.getData().getTitle()));

                                }
                            });
                } else {
                    startActivity(new Intent(getBaseContext(), ArticleBaseActivity.class).
                            putExtra("type", "2").
                            putExtra("baseurl", listdates.get(position).getUrl()).
                            putExtra("title", listdates.get(position).getTitle()));
                }
            }



        });
        // Initial load with page 1 and limit 10.
        inviDate();
    }

    /**
     * Posts category 1 with the current page and limit, then appends the reply to listdates and
     * updates the empty view; results are only ever added, a refresh is what empties the list.
     */
    private void inviDate() {


        Map<String, String> map = new HashMap<>();
        map.put("category", "" + 1);
        map.put("page", "" + page);
        map.put("limit", "" + limit);
        // Taken before the request so the callback can tell whether a refresh has happened since.
        final int generation = loadGeneration;

        OkGo.<String>post("" + Baseurl.article).params(map)
                .headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData("token")).
                execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String data = response.body();//这个就是返回来的结果
                        // The stale check runs before parsing, so a discarded reply costs no parse
                        // and changes nothing.
                        if (generation != loadGeneration) {
                            return;
                        }
                        HealthRealBean utopianBean = new Gson().fromJson(data, HealthRealBean.class);
                        // A null body or missing data leaves the list and the empty view as they
                        // were.
                        if (utopianBean == null || utopianBean.getData() == null) {
                            return;
                        }
                        listdates.addAll(utopianBean.getData().getData());
                        solitaireAdpater.notifyDataSetChanged();
                        // Only for pages after the first does an empty page mean the end, shown as
                        // a toast; page stays advanced, so the next load-more asks for the page
                        // after that.
                        if (page != 1) {
                            if (utopianBean.getData().getData().size() == 0) {
                                MyTools.showToast(getBaseContext(), "没有更多数据了");
                            }
                        }


                        // Visibility depends on the whole accumulated list, so an empty later page
                        // still leaves the earlier rows showing.
                        if (listdates.size() == 0) {
                            Not_available.setVisibility(View.VISIBLE);
                            recyclerViewItem.setVisibility(View.GONE);
                        } else {
                            Not_available.setVisibility(View.GONE);
                            recyclerViewItem.setVisibility(View.VISIBLE);
                        }
                    }
                });

    }


    /**
     * Handler for BaseActivity's right-hand title text, opening NewSolitaireActivity.
     */
    @Override
    public void rightTextClick(View view) {
        startActivity(new Intent(getBaseContext(), NewSolitaireActivity.class));

    }
}

/*
 * Builds a page from three server-fed sections: a banner from the cookbook endpoint, a five-item
 * article list, and a paged feed of category 3 dynamics with pull-to-refresh and load-more.
 * onCreate wires the views and listeners and starts the banner and article requests through
 * inviDate. onResume then resets paging and loads the first feed page through inrefresh. Feed
 * paging shares page, limit and requestSeq between the refresh listeners, onResume and the async
 * callbacks, and requestSeq lets a callback drop answers from before the latest reset. Tapping the
 * banner or an article opens ArticleBaseActivity, either with fetched rich text (type "1") or with
 * an external link (type "2").
 */
package com.example.educationalpower.activity.mine.myark;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.educationalpower.R;
import com.example.educationalpower.activity.BaseActivity;
import com.example.educationalpower.activity.mine.AddHealthActivity;
import com.example.educationalpower.adpater.HealthDynamicAdapter;
import com.example.educationalpower.adpater.mine.myark.HealthRealAdpater;
import com.example.educationalpower.bean.ArticleBean;
import com.example.educationalpower.bean.DynamicsBean;
import com.example.educationalpower.bean.HealthCookBean;
import com.example.educationalpower.bean.HealthRealBean;
import com.example.educationalpower.untlis.Baseurl;
import com.example.educationalpower.untlis.MyTools;
import com.example.educationalpower.untlis.SharedPreferenceUtil;
import com.example.educationalpower.untlis.WrapContentLinearLayoutManager;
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

public class HealthManagementActivity extends BaseActivity {

    @BindView(R.id.top_image)
    ImageView topImage;
    @BindView(R.id.dynamics_recy)
    RecyclerView dynamicsRecy;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout recyclerViewItem;
    @BindView(R.id.up_health)
    TextView upHealth;
    @BindView(R.id.real_recy)
    RecyclerView realRecy;

    /**
     * Backs the article list adapter; only the article request in inviDate fills it, and inviDate
     * clears it first.
     */
    public List<HealthRealBean.DataBeanX.DataBean> listdates = new ArrayList<>();
    private HealthRealAdpater studentMangementAdpater;
    private int limit = 10;//条数
    private int page = 1;//页数
    /**
     * Generation counter for the feed: each reset bumps it, and the inrefresh callbacks compare
     * their captured copy against it to ignore results from before the reset.
     */
    private int requestSeq;
    private HealthDynamicAdapter healthDynamicAdapter;
    @BindView(R.id.top_lin)
    LinearLayout topLin;
    @BindView(R.id.real_lin)
    LinearLayout realLin;
    /**
     * Feed items accumulated page by page; cleared on every reset and appended to by each accepted
     * feed response.
     */
    public List<DynamicsBean.DataBeanX.DataBean> dataBeans = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.health_management_view);
        ButterKnife.bind(this);
        setTitle("健康管理");
        setLeftIcon(R.mipmap.fanhui);
        recyclerViewItem.setRefreshHeader(new ClassicsHeader(getBaseContext()));
        recyclerViewItem.setRefreshFooter(new ClassicsFooter(getBaseContext()));
        recyclerViewItem.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Going back to page 1, clearing the list and bumping requestSeq together make any
                // feed response still in flight get discarded instead of appended to the cleared
                // list.
                refreshLayout.finishRefresh(500);
                page = 1;
                limit = 10;
                dataBeans.clear();
                healthDynamicAdapter.notifyDataSetChanged();
                requestSeq++;
                inrefresh();
            }
        });
        recyclerViewItem.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more leaves requestSeq unchanged, so its response is accepted and appended;
                // onError rolls page back if the request fails.
                refreshLayout.finishLoadMore(500);
                page++;
                limit = 10;
                inrefresh();
            }
        });
        studentMangementAdpater = new HealthRealAdpater(getBaseContext(), R.layout.ad_health_view, listdates);
        realRecy.setLayoutManager(new WrapContentLinearLayoutManager(getBaseContext(), LinearLayoutManager.VERTICAL, false));
        realRecy.setAdapter(studentMangementAdpater);
        studentMangementAdpater.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                // Type 1 items are rich-text articles whose body must be fetched by id before the
                // viewer opens; any other type opens directly from its url.
                if (listdates.get(i).getType() == 1) {
                    //富文本
                    Map<String, String> map = new HashMap<>();
                    OkGo.<String>get(Baseurl.article_des + "/" + listdates.get(i).getId())
                            .params(map)
                            .headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData("token"))
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(Response<String> response) {
                                    String string = response.body();
                                    ArticleBean articleBean = new Gson().fromJson(string, ArticleBean.class);
                                    // The fetched content goes into the baseurl extra with type
                                    // "1", while the link branch puts a real url there with type
                                    // "2"; ArticleBaseActivity receives both under the same key.
                                    startActivity(new Intent(getBaseContext(), ArticleBaseActivity.class).putExtra("type", "1").putExtra("baseurl", articleBean.getData().getContent()).putExtra("title", articleBean.getData().getTitle()));
                                }
                            });
                } else {
                    //外链
                    startActivity(new Intent(getBaseContext(), ArticleBaseActivity.class).putExtra("type", "2").putExtra("baseurl", listdates.get(i).getUrl()).putExtra("title", listdates.get(i).getTitle()));
                }
            }
        });
        // Starts the banner and article requests once per creation; the feed is not loaded here
        // but in onResume, which runs after onCreate.
        inviDate();
        //我要晒健康
        upHealth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the upload screen for category 3, the same category the feed requests; the
                // button is visible only when the last feed response had isput equal to 1.
                startActivity(new Intent(getBaseContext(), AddHealthActivity.class)
                        .putExtra("category", "3").
                                putExtra("type", "1")
                );
            }
        });
        // The adapter must exist before onResume runs, because onResume calls notifyDataSetChanged
        // on it.
        healthDynamicAdapter = new HealthDynamicAdapter(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getBaseContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        healthDynamicAdapter.setList(dataBeans);
        dynamicsRecy.setLayoutManager(layoutManager);
        dynamicsRecy.setAdapter(healthDynamicAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the feed from page 1 each time the screen returns to the front, for example
        // after coming back from AddHealthActivity, so a new post shows; bumping requestSeq drops
        // any earlier response.
        page = 1;
        limit = 10;
        dataBeans.clear();
        healthDynamicAdapter.notifyDataSetChanged();
        requestSeq++;
        inrefresh();
    }

    /**
     * Requests one feed page with the current page and limit, adds class_id only when the classid
     * extra is non-empty, and appends the result to dataBeans.
     */
    private void inrefresh() {
        Map<String, String> map = new HashMap<>();
        map.put("category", "3");
        map.put("page", page + "");
        map.put("limit", limit + "");
        if (!getIntent().getStringExtra("classid").equals("")) {
            map.put("class_id", getIntent().getStringExtra("classid") + "");
        }
        // Captured so the callbacks can tell whether a reset happened or page moved while this
        // request was in flight.
        final int seq = requestSeq;
        final int requestedPage = page;
        OkGo.<String>post(Baseurl.dynamics + "")
                .params(map)
                .headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData("token"))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Example: page 3 is loading with seq 4 when the user pulls to refresh and
                        // requestSeq becomes 5; the page 3 answer then arrives, sees 4 != 5 and is
                        // ignored, so it never lands in the cleared list.
                        if (seq != requestSeq) {
                            return;
                        }
                        String string = response.body();
                        //将json文件转成对象
                        DynamicsBean dynamicsBean = new Gson().fromJson(string, DynamicsBean.class);
                        if (dynamicsBean == null || dynamicsBean.getData() == null) {
                            return;
                        }
                        dataBeans.addAll(dynamicsBean.getData().getData());
                        // Only pages after the first report that the feed has run out; an empty
                        // first page just leaves the list empty.
                        if (page > 1) {
                            if (dynamicsBean.getData().getData().size() == 0) {
                                MyTools.showToast(getBaseContext(), "没有更多数据了");
                            }
                        }
                        // Stores the whole accumulated list, not just this page, as JSON under the
                        // key jsonString3.
                        SharedPreferenceUtil.SaveData("jsonString3", new Gson().toJson(dataBeans));
                        healthDynamicAdapter.notifyDataSetChanged();
                        // isput sets the upload button visibility on every accepted feed response,
                        // later pages included.
                        if (dynamicsBean.getData().getIsput() == 1) {
                            //可发布
                            upHealth.setVisibility(View.VISIBLE);
                        } else {
                            upHealth.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Rolls page back only if this is still the current generation, no later
                        // load-more has moved page, and it is past the first page. Example:
                        // load-more sets page to 2 and fails, so page returns to 1 and the next
                        // load-more asks for 2 again; if another load-more had already set page to
                        // 3, requestedPage 2 differs and nothing changes.
                        if (seq == requestSeq && requestedPage == page && page > 1) {
                            page--;
                        }
                    }
                });
    }

    /**
     * Sends the banner request and the article request independently and wires the banner click;
     * the two answers may arrive in either order.
     */
    private void inviDate() {
        // Cleared before the request goes out, so each call rebuilds the article list from empty
        // with its single page.
        listdates.clear();
        HashMap<String, String> map = new HashMap<>();
        OkGo.<String>get(Baseurl.cookbook + "")
                .params(map)
                .headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData("token"))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String string = response.body();
                        //将json文件转成对象
                        rollBean = new Gson().fromJson(string, HealthCookBean.class);
                        if (rollBean == null || rollBean.getData() == null) {
                            return;
                        }
                        // An empty banner list hides the whole top section; otherwise only the
                        // first item's image is shown, with corners rounded by 10 pixels.
                        if (rollBean.getData().size() == 0) {
                            topLin.setVisibility(View.GONE);
                        } else {
                            Glide.with(getBaseContext())
                                    .load(rollBean.getData().get(0).getImage())
                                    .apply(new RequestOptions().transforms(new RoundedCorners(10)))
                                    .into(topImage);
                        }
                    }
                });
        Map<String, String> map1 = new HashMap<>();
        // Fixed request for the first page of five category 2 articles; this list has no paging.
        map1.put("category", "2");
        map1.put("page", 1 + "");
        map1.put("limit", 5 + "");
        OkGo.<String>post(Baseurl.article + "")
                .params(map1)
                .headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData("token"))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String string = response.body();
                        //将json文件转成对象
                        HealthRealBean healthRealBean = new Gson().fromJson(string, HealthRealBean.class);
                        if (healthRealBean == null || healthRealBean.getData() == null) {
                            return;
                        }
                        listdates.addAll(healthRealBean.getData().getData());
                        // The section is hidden when no articles came back and shown again when
                        // some did.
                        if (listdates.size() == 0) {
                            realLin.setVisibility(View.GONE);
                        } else {
                            realLin.setVisibility(View.VISIBLE);
                        }
                        studentMangementAdpater.notifyDataSetChanged();
                    }
                });
        //顶部图片
        topImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (rollBean == null || rollBean.getData() == null) {
                    return;
                }
                // Same rule as the article list: type 1 fetches the rich text from the detail
                // endpoint by id, and any other type opens the item's url.
                if (rollBean.getData().get(0).getType() == 1) {
                    //富文本
                    Map<String, String> map = new HashMap<>();
                    OkGo.<String>get(Baseurl.detail + "/" + rollBean.getData().get(0).getId())
                            .params(map)
                            .headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData("token"))
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(Response<String> response) {
                                    String string = response.body();
                                    ArticleBean articleBean = new Gson().fromJson(string, ArticleBean.class);
                                    // Here the body comes from getDetails of the detail response,
                                    // while the title still comes from the banner item.
                                    startActivity(new Intent(getBaseContext(), ArticleBaseActivity.class).putExtra("type", "1").putExtra("baseurl", articleBean.getData().getDetails()).putExtra("title", rollBean.getData().get(0).getTitle()));
                                }
                            });
                } else {
                    //外链
                    startActivity(new Intent(getBaseContext(), ArticleBaseActivity.class).putExtra("type", "2").putExtra("baseurl", rollBean.getData().get(0).getUrl()).putExtra("title", rollBean.getData().get(0).getTitle()));
                }
            }
        });
    }

    /**
     * Last parsed banner response, written by the cookbook callback and read by the banner click
     * listener; null until the first answer is parsed.
     */
    private HealthCookBean rollBean;
}

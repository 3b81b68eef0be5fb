/*
 * Article search screen. On entry it fetches hot search words of type "article" and shows them as
 * clickable tags in a FlowLayout. Tapping a tag, or entering text and tapping search, calls
 * inviDate(), which appends keyword results to lookBeans, the list backing the LookAdpater.
 * seacherLin, the hot-word panel, is visible while there are no results and hidden once a search
 * returns rows. The clean button restores it. page is shared paging state: refresh resets it to 1
 * and load-more increments it before they call inviDate(). Tapping a result opens either a detail
 * screen or a web screen, depending on the item's type.
 */
package com.example.educationalpower.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.educationalpower.R;
import com.example.educationalpower.adpater.LookAdpater;
import com.example.educationalpower.bean.HotSeachBean;
import com.example.educationalpower.bean.LookBean;
import com.example.educationalpower.untlis.Baseurl;
import com.example.educationalpower.untlis.FlowLayout;
import com.example.educationalpower.untlis.MyTools;
import com.example.educationalpower.untlis.SharedPreferenceUtil;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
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

public class SerchGuoListActivity extends AppCompatActivity {
    @BindView(R.id.recyclerView_item)
    RecyclerView recyclerViewItem;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.zhanwu)
    LinearLayout zhanwu;
    @BindView(R.id.pinglun)
    EditText pinglun;
    @BindView(R.id.suosou)
    TextView suosou;
    @BindView(R.id.flow)
    FlowLayout flowLayout;
    @BindView(R.id.fanhui)
    ImageView fanhui;
    @BindView(R.id.seacher_lin)
    LinearLayout seacherLin;
    @BindView(R.id.clean)
    ImageView clean;
    /**
     * Adapter created in onCreate over lookBeans. Every handler that clears or fills that list
     * must call notifyDataSetChanged() on it afterwards.
     */
    private LookAdpater seayAdpater;
    /**
     * Page requested by inviDate(). It starts at 1; refresh and new searches reset it and
     * load-more increments it.
     */
    public int page = 1;
    /**
     * Page size sent by inviDate(). It is always 10, since every handler that sets it uses 10.
     */
    public int limit = 10;
    /**
     * Hot words from the last hot-word response. Tag click handlers read it by index, so it must
     * not shrink while those tags are displayed.
     */
    private List<String> list = new ArrayList<>();

    /**
     * Shared search results, passed by reference to seayAdpater, so item positions in the click
     * handler index straight into this list.
     */
    public List<LookBean.DataBeanX.DataBean> lookBeans = new ArrayList<>();
    private int refreshSeq = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.yise_view);
        ButterKnife.bind(this);
        fanhui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(false)
                .statusBarDarkFont(true, 0.2f)
                .init();
        refreshLayout.setRefreshHeader(new ClassicsHeader(getBaseContext()));
        refreshLayout.setRefreshFooter(new ClassicsFooter(getBaseContext()));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Closes the header after 500 ms, independent of the request's progress.
                refreshLayout.finishRefresh(500);
                // Clearing before the request makes page 1 land in an empty list instead of after
                // the old rows.
                lookBeans.clear();
                seayAdpater.notifyDataSetChanged();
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
                // For example, with page 2 loaded this requests page 3. If page 3 is past the
                // server's page_count, inviDate() shows a toast and returns.
                page = page + 1;
                limit = 10;
                //加载就是继续读取数据更多的数据
                inviDate();
            }
        });
        //清空之前的搜索
        clean.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the query brings the hot-word panel back, so the user can pick a tag
                // again. The page number is kept.
                seacherLin.setVisibility(View.VISIBLE);
                pinglun.setText("");
                lookBeans.clear();
                seayAdpater.notifyDataSetChanged();
            }
        });
        // The adapter is created after the clean listener is set up. That listener only runs on a
        // later tap, by which point seayAdpater is assigned.
        seayAdpater = new LookAdpater(getBaseContext(), R.layout.esay_view, lookBeans);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getBaseContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerViewItem.setLayoutManager(layoutManager);
        recyclerViewItem.setAdapter(seayAdpater);
        seayAdpater.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Items of type "1" open LookDesActivity with their id and image. Any other type
                // opens WebBannerActivity, passing the id under "baseurl" along with the title.
                if (lookBeans.get(position).getType().equals("1")) {
                    startActivity(new Intent(getBaseContext(), LookDesActivity.class)
                            .putExtra("id", "" + lookBeans.get(position).getId())
                            .putExtra("image", "" + lookBeans.get(position).getImage())
                    );
                } else {
                    startActivity(new Intent(getBaseContext(), WebBannerActivity.class)
                            .putExtra("baseurl", "" + lookBeans.get(position).getId())
                            .putExtra("title", "" + lookBeans.get(position).getTitle())
                    );
                    Map<String, String> map = new HashMap<>();
                    // Sends an authorised GET to the article detail path, built from the tapped
                    // item's id; the response body is read and not used.
                    OkGo.<String>get(Baseurl.articledes + "/" + lookBeans.get(position).getId())
                            .params(map)
                            .headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData("token"))
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(Response<String> response) {
                                    String body = response.body();
                                }
                            });
                }
            }
        });
        //点击搜索事件
        suosou.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A blank box shows a long toast and sends nothing, so the previous results stay
                // on screen.
                if (TextUtils.isEmpty(pinglun.getText().toString())) {
                    Toast.makeText(getBaseContext(), "请输入搜索内容", Toast.LENGTH_LONG).show();
                } else {
                    // Old rows are dropped and the adapter notified. A new search starts at page 1.
                    lookBeans.clear();
                    seayAdpater.notifyDataSetChanged();
                    page = 1;
                    refreshSeq++;
                    inviDate();
                }
            }
        });
        // Runs once per onCreate to fetch hot words for articles. The tags are rebuilt only when
        // this response arrives.
        Map<String, String> map = new HashMap<>();
        map.put("type", "article");
        OkGo.<String>get("" + Baseurl.hotseacherke)
                .params(map)
                .headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData("token"))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        Gson gson = new Gson();
                        HotSeachBean hotSeachBean = gson.fromJson(body, HotSeachBean.class);
                        if (hotSeachBean == null || hotSeachBean.getData() == null) {
                            return;
                        }
                        // The hot-word panel is hidden when the server has no hot words, and shown
                        // otherwise.
                        if (hotSeachBean.getData().size() == 0) {
                            seacherLin.setVisibility(View.GONE);
                        } else {
                            seacherLin.setVisibility(View.VISIBLE);
                        }
                        // Refilled from scratch so that tag indices match this response. Each word
                        // is concatenated with "" so a null becomes the text "null".
                        list.clear();
                        for (int i = 0; i < hotSeachBean.getData().size(); i++) {
                            list.add("" + hotSeachBean.getData().get(i).getHot_word());
                        }
                        // One LayoutParams object with 10 px margins on every side is shared by
                        // all tags and passed again to addView.
                        LinearLayout.LayoutParams mLP = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT);
                        mLP.setMargins(10, 10, 10, 10);
                        // 首先清除FlowLayout中的View
                        if (flowLayout != null) {
                            // Removes tags from any earlier response so the set is not duplicated;
                            // the null check covers a case where the field was never bound.
                            flowLayout.removeAllViews();
                        }
                        for (int i = 0; i < list.size(); i++) {
                            final TextView view = new TextView(SerchGuoListActivity.this);
                            // Padding is in pixels: 28 horizontal and 10 vertical. setMaxEms(10)
                            // with single-line mode keeps long words to one line of about ten ems.
                            view.setPadding(28, 10, 28, 10);
                            view.setText("" + list.get(i));
                            view.setMaxEms(10);
                            view.setSingleLine();
                            view.setBackgroundResource(R.drawable.ed_back);
                            view.setLayoutParams(mLP);
                            // Copies the loop index into a final local so each click handler keeps
                            // its own position in list.
                            final int finalI = i;
                            view.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Putting the tag text into the search box makes inviDate()
                                    // search for that word. Clearing and notifying first removes
                                    // earlier results.
                                    pinglun.setText(list.get(finalI));
                                    lookBeans.clear();
                                    seayAdpater.notifyDataSetChanged();
                                    page = 1;
                                    refreshSeq++;
                                    inviDate();
                                }
                            });
                            flowLayout.addView(view, mLP);
                        }
                    }
                });
    }

    /**
     * Sends an authorised GET for articles in category "2" that match the search box text, using
     * page and limit. On success it appends the rows, hides the keyboard and updates the list and
     * panels.
     */
    public void inviDate() {
        Map<String, String> map = new HashMap<>();
        map.put("page", "" + page);
        map.put("limit", "" + limit);
        map.put("category", "2");
        map.put("keyword", "" + pinglun.getText().toString());
        final int seq = refreshSeq;
        final int requestedPage = page;
        OkGo.<String>get("" + Baseurl.articlelist)
                .params(map)
                .headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData("token"))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        if (seq != refreshSeq) {
                            return;
                        }
                        Gson gson = new Gson();
                        LookBean lookBean = gson.fromJson(body, LookBean.class);
                        if (lookBean == null || lookBean.getData() == null) {
                            return;
                        }
                        // Rows are appended before any check, so pages build up in lookBeans until
                        // a caller clears it.
                        lookBeans.addAll(lookBean.getData().getData());
                        //自动隐藏键盘
                        InputMethodManager inputMethodManager = (InputMethodManager) getApplicationContext().getSystemService(INPUT_METHOD_SERVICE);
                        // Hides the soft keyboard using the decor view's window token, so the
                        // results are not covered after a search.
                        inputMethodManager.hideSoftInputFromWindow(SerchGuoListActivity.this.getWindow().getDecorView().getWindowToken(), 0);
                        // Applies only when rows exist. If page is beyond the server's page_count,
                        // it shows a toast and returns, skipping the adapter notify and the
                        // visibility updates below.
                        if (lookBeans.size() > 0) {
                            if (page > lookBean.getData().getPage_count()) {
                                MyTools.showToast(getBaseContext(), "没有更多数据了");
                                return;
                            }
                        }
                        seayAdpater.notifyDataSetChanged();
                        // This tests only this response's rows, not the accumulated list. An empty
                        // page shows the hot-word panel with a toast and hides the list, but
                        // leaves zhanwu as it was.
                        if (lookBean.getData().getData().size() == 0) {
                            seacherLin.setVisibility(View.VISIBLE);
                            MyTools.showToast(getBaseContext(), "未能搜索到相关资讯");
                            recyclerViewItem.setVisibility(View.GONE);
                        } else {
                            zhanwu.setVisibility(View.GONE);
                            recyclerViewItem.setVisibility(View.VISIBLE);
                            seacherLin.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        if (seq == refreshSeq && requestedPage == page && page > 1) {
                            page--;
                        }
                    }
                });
    }
}

/*
 * Searches articles by keyword and shows the results in a pageable list. On creation it asks the
 * server for article hot words and turns each one into a tappable chip. The search button, a chip
 * tap, a pull-to-refresh or a pull-up all call inviDate, which reads the keyword from pinglun and
 * requests one page. Each page is appended to lookBeans, the same list LookAdpater draws from, so
 * every change to it is followed by notifyDataSetChanged. Tapping a result opens either a detail
 * screen or a web page, depending on the item's type.
 */
package com.example.educationalpower.activity;

import android.content.Context;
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

public class SerchZiListActivity extends AppCompatActivity {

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
     * Built over lookBeans itself, not a copy, so clearing or appending to lookBeans and then
     * notifying is all it takes to redraw.
     */
    private LookAdpater seayAdpater;
    /**
     * 1-based page number sent with each request. It is reset to 1 on refresh and incremented
     * before each load-more request.
     */
    public int page = 1;
    /**
     * Page size sent with each request; every assignment in this class sets it to 10.
     */
    public int limit = 10;
    /**
     * Hot words in chip order. Each chip's click listener reads this list by its own index, so the
     * list and the chips are rebuilt together in the hot-word callback.
     */
    private List<String> list = new ArrayList<>();
    /**
     * Accumulated search results shared with the adapter. inviDate appends to it; refresh, clean,
     * search and chip taps clear it.
     */
    public List<LookBean.DataBeanX.DataBean> lookBeans = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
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
                .statusBarDarkFont(false)//设置顶部白色字体图标
                .statusBarDarkFont(true, 0.2f)
                .init();
        refreshLayout.setRefreshHeader(new ClassicsHeader(getBaseContext()));
        refreshLayout.setRefreshFooter(new ClassicsFooter(getBaseContext()));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The refresh spinner closes after 500 ms on a timer and does not wait for the
                // request.
                refreshLayout.finishRefresh(500);
                // Results are cleared and page reset before reloading, so page 1 replaces the old
                // results instead of being appended after them.
                lookBeans.clear();
                seayAdpater.notifyDataSetChanged();
                page = 1;
                limit = 10;
                inviDate();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Like refresh, the load-more spinner closes on a 500 ms timer. page is
                // incremented first so the request asks for the next page; for example, after a
                // first search with page 1, pulling up requests page 2.
                refreshLayout.finishLoadMore(500);
                page++;
                limit = 10;
                inviDate();

            }
        });
        clean.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows the hot-word panel again, empties the keyword and removes all results from
                // the list.
                seacherLin.setVisibility(View.VISIBLE);
                pinglun.setText("");
                lookBeans.clear();
                seayAdpater.notifyDataSetChanged();

            }
        });
        seayAdpater = new LookAdpater(getBaseContext(), R.layout.esay_view, lookBeans);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getBaseContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerViewItem.setLayoutManager(linearLayoutManager);
        recyclerViewItem.setAdapter(seayAdpater);
        seayAdpater.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // position indexes lookBeans directly, which matches because the adapter draws
                // from that same list. Type "1" opens LookDesActivity; any other type opens
                // WebBaseActivity.
                if (lookBeans.get(position).getType().equals("1")) {
                    // Prefixing with "" turns each value into a String; a null field becomes the
                    // text "null".
                    startActivity(new Intent(getBaseContext(), LookDesActivity.class)
                            .putExtra("id", "" + lookBeans.get(position).getId())
                            .putExtra("image", "" + lookBeans.get(position).getImage()));

                } else {
                    startActivity(new Intent(getBaseContext(), WebBaseActivity.class)
                            .putExtra("baseurl", "" + lookBeans.get(position).getUrl())
                            .putExtra("title", "" + lookBeans.get(position).getTitle())
                            .putExtra("image", "" + lookBeans.get(position).getImage())
                    );
                    Map<String, String> jsonarry = new HashMap<>();
                    // GET for article details with the stored bearer token. The id in the path
                    // comes from the tapped item.
                    OkGo.<String>get(Baseurl.articledes + "/" + lookBeans.get(position).getId())
                            .params(jsonarry)
                            .headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData("token"))
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(Response<String> response) {
                                    String s = response.body();

                                }
                            });
                }
            }
        });
        suosou.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty keyword only shows a toast asking for input and sends no request.
                if (TextUtils.isEmpty(pinglun.getText().toString())) {
                    Toast.makeText(getBaseContext(), "请输入搜索内容", Toast.LENGTH_LONG).show();
                } else {
                    // Clears the old results so the new keyword's page is not appended to them;
                    // page is reset to 1.
                    lookBeans.clear();
                    seayAdpater.notifyDataSetChanged();
                    page = 1;
                    inviDate();
                }
            }
        });
        // Hot words are requested once per creation, filtered to type "article".
        Map<String, String> map = new HashMap<>();
        map.put("type", "article");
        OkGo.<String>get(Baseurl.hotseacherke)
                .params(map)
                .headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData("token"))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String s = response.body();
                        HotSeachBean bean = new Gson().fromJson(s, HotSeachBean.class);

                        // The hot-word panel is hidden when the server returns no hot words and
                        // shown otherwise.
                        if (bean.getData().size() == 0) {
                            seacherLin.setVisibility(View.GONE);

                        } else {
                            seacherLin.setVisibility(View.VISIBLE);
                        }
                        // Clearing first keeps list indexes equal to chip positions.
                        list.clear();
                        for (int i = 0; i < bean.getData().size(); i++) {
                            list.add("" + bean.getData().get(i).getHot_word());
                        }

                        // One LayoutParams object, with a 10-pixel margin on every side, is shared
                        // by all chips.
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT);
                        params.setMargins(10, 10, 10, 10);
                        // Removing old chips stops a second response from adding duplicate chips.
                        if (flowLayout != null) {
                            flowLayout.removeAllViews();
                        }
                        for (int i = 0; i < list.size(); i++) {
                            TextView view = new TextView(SerchZiListActivity.this);
                            // Horizontal padding of 28 px and vertical padding of 10 px. Together
                            // with setMaxEms(10) and single-line mode, this keeps each chip to one
                            // line about 10 ems wide.
                            view.setPadding(28, 10, 28, 10);

                            view.setText("" + list.get(i));
                            view.setMaxEms(10);
                            view.setSingleLine();
                            view.setBackgroundResource(R.drawable.ed_back);
                            view.setLayoutParams(params);
                            // Copies the loop index into an effectively final local so the
                            // anonymous listener can capture it.
                            int finalI = i;
                            view.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The word must be in pinglun before inviDate runs, because
                                    // inviDate reads the keyword from that field.
                                    pinglun.setText(list.get(finalI));
                                    lookBeans.clear();
                                    page = 1;
                                    seayAdpater.notifyDataSetChanged();
                                    inviDate();
                                }
                            });
                            flowLayout.addView(view, params);
                        }
                    }
                });

    }

    /**
     * Requests one page of category-1 articles for the current page, limit and keyword. It appends
     * the page to lookBeans, hides the soft keyboard and switches between the result list and the
     * hot-word panel.
     */
    public void inviDate() {
        Map<String, String> map = new HashMap<>();
        map.put("page", page + "");
        map.put("limit", limit + "");
        map.put("category", "1");
        map.put("keyword", pinglun.getText().toString() + "");
        OkGo.<String>get(Baseurl.articlelist + "")
                .params(map)
                .headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData("token"))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String s = response.body();
                        LookBean bean = new Gson().fromJson(s, LookBean.class);
                        if (bean == null || bean.getData() == null) {
                            return;
                        }
                        // Items are appended before the page-count check, so they are in lookBeans
                        // even when the method returns early.
                        lookBeans.addAll(bean.getData().getData());
                        // Hides the keyboard using the window token of the decor view.
                        InputMethodManager imm = (InputMethodManager) getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                        // The end check runs only when some results exist. Example: with
                        // page_count 3, a pull-up that sends page 4 appends that response's items,
                        // shows the no-more-data toast, notifies the adapter and returns before
                        // changing visibility.
                        if (lookBeans.size() > 0) {
                            if (page > bean.getData().getPage_count()) {
                                MyTools.showToast(getBaseContext(), "没有更多数据了");
                                seayAdpater.notifyDataSetChanged();
                                return;
                            }
                        }
                        seayAdpater.notifyDataSetChanged();
                        // An empty page shows the hot-word panel, a not-found toast and hides the
                        // list. A non-empty page hides the placeholder and hot words and shows the
                        // list.
                        if (bean.getData().getData().size() == 0) {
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
                        if (page > 1) {
                            page--;
                        }
                    }
                });
    }
}

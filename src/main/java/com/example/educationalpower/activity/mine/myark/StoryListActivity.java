/*
 * Shows a paged list of category-4 articles posted to Baseurl.article, and it supports
 * pull-to-refresh and load-more. Refresh resets page to 1, clears listdates and bumps requestSeq
 * before fetching. Load-more advances page and fetches the next slice. Each inviDate call captures
 * requestSeq and page, ignores replies from an older generation, and rolls page back if its own
 * load fails. A tapped row of type 1 first fetches the article detail and then opens
 * ArticleBaseActivity with the content. Other rows open it directly with the row's URL.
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

/**
 * 心育故事
 */
public class StoryListActivity extends BaseActivity implements BaseActivity.OnRightTextClick {
  @BindView(R.id.recyclerView_item)
  RecyclerView recyclerViewItem;
  @BindView(R.id.Not_available)
  LinearLayout Not_available;

  @BindView(R.id.refreshLayout)
  SmartRefreshLayout refreshLayout;
  /**
   * The adapter renders the listdates instance itself, so clearing or appending to the list needs
   * only a notify.
   */
  private ChildcareAdpater solitaireAdpater;
  public List<HealthRealBean.DataBeanX.DataBean> listdates = new ArrayList<>();
  /**
   * Both listeners reset limit to 10 each time, so every request asks for 10 rows.
   */
  private int limit = 10;
  private int page = 1;
  /**
   * This generation counter only rises on refresh. Replies from requests that captured an older
   * value are dropped, so a page requested before a refresh cannot be appended into the cleared
   * list.
   */
  private int requestSeq;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.all_list_view);
    ButterKnife.bind(this);
    setTitle("心育故事");
    setLeftIcon(R.mipmap.fanhui);
    setOnRightTextClick(this);
    refreshLayout.setRefreshHeader(new ClassicsHeader(getBaseContext()));
    refreshLayout.setRefreshFooter(new ClassicsFooter(getBaseContext()));
    refreshLayout.setOnRefreshListener(new OnRefreshListener() {
      @Override
      public void onRefresh(RefreshLayout refreshLayout) {
        refreshLayout.finishRefresh(500);
        // The order matters here. The list is cleared and the adapter told before refetching, and
        // requestSeq is raised before inviDate so the new request carries the new number. For
        // example, if page 3 is still in flight with seq 0, refresh moves seq to 1, and the page-3
        // reply returns early.
        page = 1;
        limit = 10;
        listdates.clear();
        solitaireAdpater.notifyDataSetChanged();
        requestSeq++;
        inviDate();
      }
    });
    refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
      @Override
      public void onLoadMore(RefreshLayout refreshLayout) {
        refreshLayout.finishLoadMore(500);
        // page is raised before the request so it asks for the next slice. If that load fails,
        // onError lowers it back.
        page++;
        limit = 10;
        inviDate();
      }
    });
    solitaireAdpater = new ChildcareAdpater(getBaseContext(), R.layout.ad_child_care_view, listdates);
    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getBaseContext());
    linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
    recyclerViewItem.setLayoutManager(linearLayoutManager);
    recyclerViewItem.setAdapter(solitaireAdpater);
    solitaireAdpater.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Type-1 rows need a second request for their content. Any other type already carries a
        // URL in the row.
        if (listdates.get(position).getType() == 1) {
          Map<String, String> params = new HashMap<>();
          // This is a GET to article_des plus "/" plus the row id, with an empty params map and
          // the same bearer header.
          OkGo.<String>get(Baseurl.article_des + "/" + listdates.get(position).getId()).params(params).headers("Authori-zation", "Bearer " +
            SharedPreferenceUtil.getStringData("token")).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
              String aa = response.body();
              ArticleBean articleBean = new Gson().fromJson(aa, ArticleBean.class);
              // The detail's content is sent under the key "baseurl" with type "1", and the
              // detail's title goes as the title.
              startActivity(new Intent(getBaseContext(), ArticleBaseActivity.class).putExtra("type", "1").putExtra("baseurl",
                articleBean.getData().getContent()).putExtra("title", articleBean.getData().getTitle()));
            }
          });
        } else {
          // Here the row's own URL goes under "baseurl" with type "2".
          startActivity(new Intent(getBaseContext(), ArticleBaseActivity.class).putExtra("type", "2").putExtra("baseurl",
            listdates.get(position).getUrl()).putExtra("title", listdates.get(position).getTitle()));
        }
      }
    });
    inviDate();
  }

  private void inviDate() {
    Map<String, String> params = new HashMap<>();
    params.put("category", "4");
    params.put("page", "" + page);
    params.put("limit", "" + limit);
    // Both values are captured at send time so the callbacks can tell whether a refresh or a later
    // load happened while this request was out.
    final int seq = requestSeq;
    final int requestedPage = page;
    OkGo.<String>post("" + Baseurl.article).params(params).headers("Authori-zation", "Bearer " +
      SharedPreferenceUtil.getStringData("token")).execute(new StringCallback() {
      @Override
      public void onSuccess(Response<String> response) {
        // A stale generation returns before touching the list, so its rows are neither shown nor
        // counted.
        if (seq != requestSeq) {
          return;
        }
        String aa = response.body();
        HealthRealBean healthRealBean = new Gson().fromJson(aa, HealthRealBean.class);
        // An unparseable or empty-data reply changes nothing. The list and page stay as they were.
        if (healthRealBean == null || healthRealBean.getData() == null) {
          return;
        }
        listdates.addAll(healthRealBean.getData().getData());
        solitaireAdpater.notifyDataSetChanged();
        // The toast shows only for pages after the first that come back empty. page keeps its
        // raised value in that case.
        if (page != 1) {
          if (healthRealBean.getData().getData().size() == 0) {
            MyTools.showToast(getBaseContext(), "没有更多数据了");
          }
        }
        // Visibility follows the whole list, not this reply, so an empty later page still shows
        // the rows already loaded.
        if (listdates.size() == 0) {
          Not_available.setVisibility(View.VISIBLE);
          recyclerViewItem.setVisibility(View.GONE);
        } else {
          Not_available.setVisibility(View.GONE);
          recyclerViewItem.setVisibility(View.VISIBLE);
        }
      }

      @Override
      public void onError(Response<String> response) {
        super.onError(response);
        // The rollback needs the same generation, page still at the value this request sent, and
        // page above 1. For example, page 2 fails with page still 2, so page becomes 1 and the
        // next load-more asks for page 2 again. If another load-more already moved page to 3,
        // nothing changes.
        if (seq == requestSeq && requestedPage == page && page > 1) {
          page--;
        }
      }
    });
  }

  /**
   * Opens NewSolitaireActivity with no extras.
   */
  @Override
  public void rightTextClick(View view) {
    startActivity(new Intent(getBaseContext(),NewSolitaireActivity.class));
  }
}

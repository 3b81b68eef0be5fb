/*
 * Shows the list of records for the inform_id passed in the launching Intent, fetched once when
 * the screen opens. inviDate posts inform_id, page and limit to Baseurl.record_Lst with a bearer
 * token read from SharedPreferenceUtil. Gson parses the reply into SolitaireListBean, and its rows
 * are appended to listdates, the same list the SolitaireDesAdpater renders. Tapping a row whose
 * clock is 1 opens ParentDesActivity, and the right title text opens NewSolitaireActivity. The
 * empty view zhanwu and the list swap visibility depending on whether listdates holds any rows.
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
import com.example.educationalpower.adpater.mine.myark.SolitaireDesAdpater;
import com.example.educationalpower.bean.SolitaireListBean;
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
 * 接龙详情
 */
public class SolitairedesListActivity extends BaseActivity implements BaseActivity.OnRightTextClick {
  /**
   * These views are null until ButterKnife.bind runs the generated
   * SolitairedesListActivity_ViewBinding, which fails if any id is missing from the layout.
   */
  @BindView(R.id.recyclerView_item)
  RecyclerView recyclerViewItem;
  @BindView(R.id.zhanwu)
  LinearLayout zhanwu;
  @BindView(R.id.refreshLayout)
  SmartRefreshLayout refreshLayout;
  /**
   * The adapter holds the listdates instance itself, so rows added to that list appear only after
   * notifyDataSetChanged.
   */
  private SolitaireDesAdpater attendancelistAdpater;
  /**
   * Rows are only ever appended here and are never cleared, so each call to inviDate adds to what
   * is already shown.
   */
  public List<SolitaireListBean.DataBeanX.DataBean> listdates = new ArrayList<>();
  /**
   * This class never changes page or limit, so each request asks for page 1 with 10 rows.
   */
  public int page = 1;
  public int limit = 10;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.solitaire_des_view);
    // This must follow setContentView, because the binding looks the views up in the window's
    // decor view.
    ButterKnife.bind(this);
    setTitle("接龙公告");
    setLeftIcon(R.mipmap.fanhui);
    // Right-text taps on the title bar are sent to rightTextClick below.
    setOnRightTextClick(this);
    refreshLayout.setRefreshHeader(new ClassicsHeader(getBaseContext()));
    refreshLayout.setRefreshFooter(new ClassicsFooter(getBaseContext()));
    // Pull-to-refresh only ends its animation after 500 ms; it sends no request and leaves page
    // and listdates unchanged.
    refreshLayout.setOnRefreshListener(new OnRefreshListener() {
      @Override
      public void onRefresh(RefreshLayout refreshLayout) {
        refreshLayout.finishRefresh(500);
      }
    });
    // Load-more also only ends its animation after 500 ms, with no request and no change to page.
    refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
      @Override
      public void onLoadMore(RefreshLayout refreshLayout) {
        refreshLayout.finishLoadMore(500);
      }
    });
    // The adapter receives listdates by reference, which is why later addAll calls need only a
    // notify.
    attendancelistAdpater = new SolitaireDesAdpater(getBaseContext(), R.layout.ad_soiltaire_des_view, listdates);
    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getBaseContext());
    linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
    recyclerViewItem.setLayoutManager(linearLayoutManager);
    recyclerViewItem.setAdapter(attendancelistAdpater);
    attendancelistAdpater.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Rows whose clock is not 1 ignore the tap. The row's cid is turned into a string and
        // passed under the key "uid".
        if (listdates.get(position).getClock() == 1) {
          startActivity(new Intent(getBaseContext(), ParentDesActivity.class).putExtra("uid", "" + listdates.get(position).getCid()));
        }
      }
    });
    // One fetch happens on creation; nothing else in this class calls inviDate.
    inviDate();
  }

  public void inviDate() {
    Map<String, String> params = new HashMap<>();
    // If the extra is absent, "" + null sends the literal text "null" as inform_id.
    params.put("inform_id", "" + getIntent().getStringExtra("inform_id"));
    params.put("page", "" + page);
    params.put("limit", "" + limit);
    // The params go out as form fields on a POST, and the header value is "Bearer " followed by
    // the stored token.
    OkGo.<String>post("" + Baseurl.record_Lst).params(params).headers("Authori-zation", "Bearer " +
      SharedPreferenceUtil.getStringData("token")).execute(new StringCallback() {
      @Override
      public void onSuccess(Response<String> response) {
        String aa = response.body();
        SolitaireListBean solitaireListBean = new Gson().fromJson(aa, SolitaireListBean.class);
        // Response rows are appended in server order after any rows already in the list.
        listdates.addAll(solitaireListBean.getData().getData());
        attendancelistAdpater.notifyDataSetChanged();
        // The "no more data" toast appears only for pages after the first when the reply holds
        // zero rows. With page fixed at 1 here, it does not show.
        if (page != 1) {
          if (solitaireListBean.getData().getData().size() == 0) {
            MyTools.showToast(getBaseContext(), "没有更多数据了");
          }
        }
        // For example, an empty first reply leaves listdates at size 0, so zhanwu is shown and the
        // list is hidden; any rows reverse that.
        if (listdates.size() == 0) {
          zhanwu.setVisibility(View.VISIBLE);
          recyclerViewItem.setVisibility(View.GONE);
        } else {
          zhanwu.setVisibility(View.GONE);
          recyclerViewItem.setVisibility(View.VISIBLE);
        }
      }
    });
  }

  /**
   * Opens NewSolitaireActivity with no extras.
   */
  @Override
  public void rightTextClick(View view) {
    startActivity( new Intent(getBaseContext(),NewSolitaireActivity.class));
  }
}

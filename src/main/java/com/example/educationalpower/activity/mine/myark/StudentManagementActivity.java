/*
 * Shows the roll records from one POST to Baseurl.roll. The request sends no params, only the
 * bearer token from SharedPreferenceUtil. Each inviDate call clears listdates, then refills it
 * from the parsed RollBean and notifies StudentMangementAdpater, which renders that same list. The
 * refresh and load-more handlers only end their animations and adjust page and limit, and they
 * never refetch. Tapping an eligible row opens StudentstatusDesActivity with the row id and blanks
 * two stored preference values.
 */
package com.example.educationalpower.activity.mine.myark;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.educationalpower.R;
import com.example.educationalpower.activity.BaseActivity;
import com.example.educationalpower.activity.mine.StudentstatusDesActivity;
import com.example.educationalpower.adpater.mine.myark.StudentMangementAdpater;
import com.example.educationalpower.bean.RollBean;
import com.example.educationalpower.untlis.Baseurl;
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

/**
 * 学籍管理
 */
public class StudentManagementActivity extends BaseActivity {
  @BindView(R.id.recyclerView_item)
  RecyclerView recyclerView;
  @BindView(R.id.suspend)
  LinearLayout suspend;
  private StudentMangementAdpater studentMangementAdpater;
  public List<RollBean.DataBeanX.DataBean> listdates = new ArrayList<>();
  /**
   * Despite its name, this field holds the SmartRefreshLayout bound to R.id.refreshLayout. The
   * RecyclerView is the field recyclerView.
   */
  @BindView(R.id.refreshLayout)
  SmartRefreshLayout recyclerViewItem;
  /**
   * Both start at 0 and are changed only by the refresh handlers. inviDate sends neither of them.
   */
  private int limit;
  private int page;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.student_management_view);
    ButterKnife.bind(this);
    setTitle("学籍管理");
    setLeftIcon(R.mipmap.fanhui);
    recyclerViewItem.setRefreshHeader(new ClassicsHeader(getBaseContext()));
    recyclerViewItem.setRefreshFooter(new ClassicsFooter(getBaseContext()));
    // Refresh ends after 500 ms and sets page to 1 and limit to 10. It issues no request, so the
    // rows on screen stay the same.
    recyclerViewItem.setOnRefreshListener(new OnRefreshListener() {
      @Override
      public void onRefresh(RefreshLayout refreshLayout) {
        refreshLayout.finishRefresh(500);
        page = 1;
        limit = 10;
      }
    });
    // Load-more ends after 500 ms and raises page by one, again without a request.
    recyclerViewItem.setOnLoadMoreListener(new OnLoadMoreListener() {
      @Override
      public void onLoadMore(RefreshLayout refreshLayout) {
        refreshLayout.finishLoadMore(500);
        page++;
        limit = 10;
      }
    });

    // The adapter gets the listdates instance, so refilling that list shows up after
    // notifyDataSetChanged.
    studentMangementAdpater = new StudentMangementAdpater(getBaseContext(), R.layout.ad_student_management_view, listdates);
    recyclerView.setLayoutManager(
      new WrapContentLinearLayoutManager(getBaseContext(), RecyclerView.VERTICAL, false));
    recyclerView.setAdapter(studentMangementAdpater);
    studentMangementAdpater.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Only rows whose kid is 1 (record filled in) open the status screen, with the row's child id.
        if (listdates.get(position).getKid() == 1) {
          // The id is passed as a string under "id".
          startActivity(new Intent(getBaseContext(), StudentstatusDesActivity.class).putExtra("id", "" + listdates.get(position).getId()));
          // Each tap that opens the status screen also saves empty strings for code_list and
          // code_name.
          SharedPreferenceUtil.SaveData("code_list", "");
          SharedPreferenceUtil.SaveData("code_name", "");
        }
      }
    });
    // This is the only fetch. Nothing else in this class calls inviDate.
    inviDate();

  }

  private void inviDate() {
    // The rows are cleared when the request starts, so the reply replaces the list instead of
    // adding to it.
    listdates.clear();
    Map<String, String> params = new HashMap<>();
    OkGo.<String>post("" + Baseurl.roll).params(params).headers("Authori-zation", "Bearer " +
      SharedPreferenceUtil.getStringData("token")).execute(new StringCallback() {
      @Override
      public void onSuccess(Response<String> response) {
        String aa = response.body();
        RollBean rollBean = new Gson().fromJson(aa, RollBean.class);
        // If the body, its data or the inner list is null, the list stays empty. The adapter is
        // still notified, so the cleared rows drop off the screen.
        if (rollBean != null && rollBean.getData() != null && rollBean.getData().getData() != null) {
          listdates.addAll(rollBean.getData().getData());
        }
        studentMangementAdpater.notifyDataSetChanged();
      }
    });
  }
}

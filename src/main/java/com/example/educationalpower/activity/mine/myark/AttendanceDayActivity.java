/*
 * Shows today's attendance records page by page, optionally limited to the class named by the
 * classid extra. inviDate posts page, limit and class_id and appends the parsed rows to listdates,
 * which the adapter displays. It then swaps the header row and the empty placeholder.
 * Pull-to-refresh clears the list, resets to page 1 and bumps requestSeq so replies to older
 * requests are ignored. Load-more advances page, and a failed load rolls it back; the right-hand
 * text opens the history screen with the same classid.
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

import com.example.educationalpower.R;
import com.example.educationalpower.activity.BaseActivity;
import com.example.educationalpower.adpater.mine.myark.AttendancelistAdpater;
import com.example.educationalpower.bean.AttenBean;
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

public class AttendanceDayActivity extends BaseActivity implements BaseActivity.OnRightTextClick {

    private AttendancelistAdpater attendancelistAdpater;

    @BindView(R.id.recyclerView_item)
    RecyclerView recyclerViewItem;
    public List<AttenBean.DataBeanX.DataBean> listdates = new ArrayList<>();
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.top_lin)
    LinearLayout topLin;
    @BindView(R.id.zhanwu)
    LinearLayout zhanwu;
    public int page = 1;
    public int limit = 10;
    /**
     * Changed only by refresh. Example: page 2 is in flight with seq 0 when the user refreshes and
     * seq becomes 1. The late page 2 reply sees 0 != 1 and is dropped, so it is not mixed into the
     * refreshed list.
     */
    private int requestSeq;

    @Override
    protected void onCreate(Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);
        setContentView(R.layout.attendance_day_view);
        ButterKnife.bind(this);

        setTitle("今日出勤记录");
        setLeftIcon(R.mipmap.fanhui);
        setRightText("历史记录");
        setOnRightTextClick(this);
        refreshLayout.setRefreshHeader(new ClassicsHeader(getBaseContext()));
        refreshLayout.setRefreshFooter(new ClassicsFooter(getBaseContext()));
        // The listeners use attendancelistAdpater, which is assigned further down. They can only
        // fire after onCreate returns, by which time it is set.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshLayout.finishRefresh(500);
                listdates.clear();
                attendancelistAdpater.notifyDataSetChanged();
                requestSeq++;
                page = 1;
                limit = 10;
                inviDate();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // finishLoadMore(500) closes the footer after 500 ms whether or not the request
                // has finished.
                refreshLayout.finishLoadMore(500);
                page++;
                limit = 10;
                inviDate();
            }
        });


        attendancelistAdpater = new AttendancelistAdpater(getBaseContext(), R.layout.ad_attendance_view, listdates);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getBaseContext());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerViewItem.setLayoutManager(linearLayoutManager);
        recyclerViewItem.setAdapter(attendancelistAdpater);
        // First load, for page 1.
        inviDate();
    }


    private void inviDate() {
        Map<String, String> map = new HashMap<>();
        map.put("page", page + "");
        map.put("limit", limit + "");
        // The classid extra must be present; an empty string omits class_id from the request.
        if (!getIntent().getStringExtra("classid").equals("")) {
            map.put("class_id", getIntent().getStringExtra("classid") + "");
        }
        // Sequence and page are captured at send time so the callbacks can tell whether a newer
        // refresh or load has happened since.
        final int seq = requestSeq;
        final int requestedPage = page;
        OkGo.<String>post(Baseurl.attendance + "")
                .params(map).headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData("token"))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (seq != requestSeq) {
                            return;
                        }
                        String string = response.body();
                        Gson gson = new Gson();
                        AttenBean data = gson.fromJson(string, AttenBean.class);
                        if (data == null || data.getData() == null) {
                            return;
                        }
                        // Rows are appended, not replaced; refresh is what empties the list before
                        // page 1 is requested.
                        listdates.addAll(data.getData().getData());
                        attendancelistAdpater.notifyDataSetChanged();
                        // Example: if page 3 returns an empty array, nothing is added and the
                        // no-more-data toast appears. An empty first page shows the placeholder
                        // instead.
                        if (page != 1 && data.getData().getData().size() == 0) {
                            MyTools.showToast(getBaseContext(), "没有更多数据了");
                        }
                        // Visibility follows the total row count, not this batch: zhanwu appears
                        // and topLin hides only when listdates is empty.
                        if (listdates.size() == 0) {
                            zhanwu.setVisibility(View.VISIBLE);
                            topLin.setVisibility(View.GONE);
                        } else {
                            zhanwu.setVisibility(View.GONE);
                            topLin.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Example: a load-more raised page to 2 and failed. If no refresh and no
                        // further load happened since, page drops back to 1, so the next load-more
                        // asks for page 2 again. Page 1 is never decremented.
                        if (seq == requestSeq && requestedPage == page && page > 1) {
                            page--;
                        }
                    }
                });

    }


    @Override
    public void rightTextClick(View v) {
        // The history screen receives the same classid, or an empty string when it is empty here;
        // a missing extra throws here as in inviDate.
        if (getIntent().getStringExtra("classid").equals("")) {
            startActivity(new Intent(getBaseContext(), AttendanceHistoryDayActivity.class).putExtra("classid", ""));
        } else {
            startActivity(new Intent(getBaseContext(), AttendanceHistoryDayActivity.class).putExtra("classid", getIntent().getStringExtra("classid") + ""));
        }
    }
}

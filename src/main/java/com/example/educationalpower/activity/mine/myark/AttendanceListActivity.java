/*
 * Lists one record's daily attendance for a given month. The record id (kid), the month and the
 * screen title all come from the launching intent, as AttendanceHistoryDayActivity supplies them.
 * inviDate posts kid and month, appends the returned entries to the list the adapter wraps, and
 * switches between the placeholder and the header row. Pull-to-refresh empties the list and
 * fetches again, and the right-hand title control opens the month history screen.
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
import com.example.educationalpower.adpater.mine.myark.AttenlistAdpater;
import com.example.educationalpower.bean.AttendanceBean;
import com.example.educationalpower.untlis.Baseurl;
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

public class AttendanceListActivity extends BaseActivity implements BaseActivity.OnRightTextClick{
    @BindView(R.id.recyclerView_item)
    RecyclerView recyclerViewItem;
    @BindView(R.id.zhanwu)
    LinearLayout zhanwu;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.top_lin)
    LinearLayout topLin;
    private AttenlistAdpater attendancelistAdpater;
    /**
     * Shared with the adapter, so changes show once notifyDataSetChanged is called.
     */
    public List<AttendanceBean.DataBean> listdates = new ArrayList<>();
    public int page = 1;
    public int limit = 10;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.attendance_day_view);
        ButterKnife.bind(this);

        // Uses the month label from the caller plus a suffix; if the extra is absent,
        // concatenation prints it as null.
        setTitle(getIntent().getStringExtra("title")+"出勤记录");
        setLeftIcon(R.mipmap.fanhui);
        setOnRightTextClick(this);
        refreshLayout.setRefreshHeader(new ClassicsHeader(getBaseContext()));
        refreshLayout.setRefreshFooter(new ClassicsFooter(getBaseContext()));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                refreshlayout.finishRefresh(500);
                // Refresh reloads the whole month; load-more only changes page and limit, which
                // inviDate does not send, so load-more does not refetch.
                page = 1;
                limit = 10;
                // Clearing before the fetch matters because inviDate appends; without it every
                // refresh would duplicate the rows.
                listdates.clear();
                attendancelistAdpater.notifyDataSetChanged();
                inviDate();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                refreshlayout.finishLoadMore(500);
                page++;
                limit = 10;

            }
        });

        attendancelistAdpater = new AttenlistAdpater(getBaseContext(), R.layout.ad_attendance_view, listdates);
        LinearLayoutManager layouthotManager = new LinearLayoutManager(getBaseContext());
        layouthotManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerViewItem.setLayoutManager(layouthotManager);
        recyclerViewItem.setAdapter(attendancelistAdpater);

        // Initial load, run once the adapter is attached.
        inviDate();


    }
    private void inviDate() {
        Map<String, String> map = new HashMap<>();
        // Both values are copied from intent strings; a missing extra turns into the text null
        // through concatenation.
        map.put("moth", ""+getIntent().getStringExtra("moth"));
        map.put("kid", ""+getIntent().getStringExtra("kid"));
        OkGo.<String>post("" + Baseurl.attendancedetail)
                .params(map)
                .headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData("token"))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String s = response.body();
                        AttendanceBean agencyBean = new Gson().fromJson(s, AttendanceBean.class);
                        // A body that parses to nothing, or that has no data, leaves both the list
                        // and the placeholder untouched.
                        if (agencyBean == null || agencyBean.getData() == null) {
                            return;
                        }
                        listdates.addAll(agencyBean.getData());
                        attendancelistAdpater.notifyDataSetChanged();
                        // An empty result shows the placeholder and hides the header row;
                        // otherwise the reverse.
                        if(listdates.size()==0){
                            zhanwu.setVisibility(View.VISIBLE);
                            topLin.setVisibility(View.GONE);
                        }else {
                            zhanwu.setVisibility(View.GONE);
                            topLin.setVisibility(View.VISIBLE);

                        }
                    }

                });

    }

    @Override
    public void rightTextClick(View v) {
        // Starts the history screen without a classid extra, so that screen queries with no class
        // filter; no month is passed, so it opens on the current calendar month.
        startActivity(new Intent(getBaseContext(), AttendanceHistoryDayActivity.class));
    }
}

/*
 * Lists open notes in a pull-to-refresh list; tapping a row opens TeacherFilesActivity with that
 * row's uid. onCreate sets up the refresh header and footer, the adapter and a vertical layout
 * manager, and then calls inviDate once. inviDate fetches teacherslist with the bearer token, adds
 * every returned item to listdates, refreshes the adapter, and switches between the list and the
 * zhanwu placeholder. The refresh and load-more handlers only end their animations after 500 ms;
 * neither one calls inviDate.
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
import com.example.educationalpower.adpater.mine.myark.OpennotesAdpater;
import com.example.educationalpower.bean.OpennotesBean;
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

public class OpennotesDayActivity extends BaseActivity implements BaseActivity.OnRightTextClick {

    @BindView(R.id.recyclerView_item)
    RecyclerView recyclerViewItem;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.zhanwu)
    LinearLayout zhanwu;
    /**
     * Built on listdates, so inviDate updates the screen by changing that list and then calling
     * notifyDataSetChanged.
     */
    private OpennotesAdpater attendancelistAdpater;

    /**
     * Items are only ever added, never cleared, so each inviDate call adds its rows after the ones
     * already shown.
     */
    public List<OpennotesBean.DataBean> listdates = new ArrayList<>();
    /**
     * Starts at 1 and goes up by one on each load-more pull. The request in inviDate does not read
     * it.
     */
    public int page = 1;
    public int limit = 10;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.open_notes_view);
        ButterKnife.bind(this);

        setTitle("开放笔记");
        setLeftIcon(R.mipmap.fanhui);
        // The right-text callback is registered, but rightTextClick has an empty body, so a tap
        // does nothing.
        setOnRightTextClick(this);

        refreshLayout.setRefreshHeader(new ClassicsHeader(getBaseContext()));
        refreshLayout.setRefreshFooter(new ClassicsFooter(getBaseContext()));
        //下拉刷新
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Ends the pull-down animation after 500 ms without requesting new data, so the
                // list stays the same.
                refreshlayout.finishRefresh(500);
            }
        });
        //上拉加载

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                refreshlayout.finishLoadMore(500);
                // Each load-more pull moves page forward; for example, two pulls take it from 1 to
                // 3. limit is then set back to 10.
                page++;
                limit = 10;

            }
        });


        attendancelistAdpater = new OpennotesAdpater(getBaseContext(), R.layout.ad_opennotes_view, listdates);
        LinearLayoutManager manager = new LinearLayoutManager(getBaseContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerViewItem.setLayoutManager(manager);
        recyclerViewItem.setAdapter(attendancelistAdpater);

        attendancelistAdpater.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The row position indexes listdates directly. The uid is prefixed with "" so it
                // is passed as a String extra.
                startActivity(new Intent(getBaseContext(), TeacherFilesActivity.class).putExtra("uid", "" + listdates.get(position).getUid()));
            }
        });
        inviDate();
    }

    /**
     * Left empty; the screen sets no right text, so this callback has nothing to do.
     */
    @Override
    public void rightTextClick(View view) {

    }

    public void inviDate() {

        // The parameter map stays empty, so the GET request carries only the URL and the bearer
        // header.
        Map<String, String> map = new HashMap<>();
        OkGo.<String>get("" + Baseurl.teacherslist)
                .params(map)
                .headers("Authori-zation","Bearer " + SharedPreferenceUtil.getStringData("token"))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String s = response.body();
                        OpennotesBean dayattendance = new Gson().fromJson(s, OpennotesBean.class);
                        // If the reply has no data, both views stay as the layout defines them and
                        // no placeholder choice is made.
                        if (dayattendance == null || dayattendance.getData() == null) {
                            return;
                        }
                        // Adding to the shared list and then notifying makes the adapter redraw
                        // every row.
                        listdates.addAll(dayattendance.getData());
                        attendancelistAdpater.notifyDataSetChanged();
                        // The placeholder shows only when the list is still empty after the add,
                        // for example when the first reply holds zero items.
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
}

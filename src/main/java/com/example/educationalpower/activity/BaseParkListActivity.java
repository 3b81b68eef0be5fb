/*
 * Shows a ranking list and one team's study figures for a course category. inviDate sends two
 * independent POST requests, both keyed by the "course_cate_id" extra. The ranking reply replaces
 * lookBeans and switches between the list and the zhanwu placeholder. The info reply fills the
 * team name, the rank and four counters. Pull-to-refresh and load-more both call inviDate again,
 * and a row tap opens MineClassActivity for that row's id. The cut-off time in the header is read
 * from the device clock once, when the screen is created.
 */
package com.example.educationalpower.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.educationalpower.R;
import com.example.educationalpower.adpater.BaseParkAdpater;
import com.example.educationalpower.bean.BaseParkBean;
import com.example.educationalpower.bean.ClassRackBean;
import com.example.educationalpower.untlis.Baseurl;
import com.example.educationalpower.untlis.SharedPreferenceUtil;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class BaseParkListActivity extends BaseActivity<FrameLayout> {
    @BindView(R.id.recyclerView_item)
    RecyclerView recyclerViewItem;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.zhanwu)
    LinearLayout zhanwu;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.ranking)
    TextView ranking;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.one)
    TextView one;
    @BindView(R.id.two)
    TextView two;
    @BindView(R.id.thress)
    TextView thress;
    @BindView(R.id.four)
    TextView four;


    /**
     * Adapter sharing lookBeans with the activity; it is redrawn through notifyDataSetChanged
     * after each change to that list.
     */
    private BaseParkAdpater seayAdpater;
    /**
     * Paging state. Neither page nor limit is added to the request parameters; the ranking
     * request always answers the whole list.
     */
    public int page = 1, limit = 10;

    /**
     * Ranking rows, replaced as a whole by every ranking reply.
     */
    List<ClassRackBean.DataBean> lookBeans = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("机构数据");
        setLeftIcon(R.mipmap.fanhui);
        setContentView(R.layout.base_park_view);
        ButterKnife.bind(this);

        refreshLayout.setRefreshHeader(new ClassicsHeader(getBaseContext()));
        refreshLayout.setRefreshFooter(new ClassicsFooter(getBaseContext()));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The spinner stops after a fixed 500 ms, not when the reply arrives.
                refreshLayout.finishRefresh(500);
                // The list is emptied at once, so it stays blank until the new ranking reply
                // lands.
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
                refreshLayout.finishLoadMore(500);
                // Load-more fetches the whole list again, and the response replaces the rows.
                page++;
                limit = 10;
                inviDate();
            }
        });
        // The adapter is created after the listeners are set, which works because those listeners
        // only reach seayAdpater on a later user gesture.
        seayAdpater = new BaseParkAdpater(getBaseContext(), R.layout.bask_park_view, lookBeans);
        LinearLayoutManager manager = new LinearLayoutManager(getBaseContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerViewItem.setLayoutManager(manager);
        recyclerViewItem.setAdapter(seayAdpater);

        // First load; later loads come only from refresh and load-more.
        inviDate();

        // Minute precision in the default locale; the text is set once here and refreshes do not
        // update it.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
        Date date = new Date();
        String str = formatter.format(date);
        time.setText("学习数据截止时间(" + str + ")");

        seayAdpater.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // course_cate_id and "iomage" are forwarded as received and "grop" carries the
                // tapped row's id; a missing extra becomes the text "null".
                startActivity(new Intent(getBaseContext(), MineClassActivity.class)
                        .putExtra("course_cate_id", "" + getIntent().getStringExtra("course_cate_id")).putExtra("iomage", "" + getIntent().getStringExtra("iomage"))
                        .putExtra("grop", "" + lookBeans.get(position).getId())

                );
            }
        });
    }

    /**
     * 获取排名列表和机构数据
     */
    public void inviDate() {

        Map<String, String> maps = new HashMap<>();
        // The ranking request sends only the category id, which is why every reply carries the
        // full list.
        maps.put("course_cate_id", "" + getIntent().getStringExtra("course_cate_id"));
        OkGo.<String>post("" + Baseurl.ClassRank).params(maps)
                .headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData("token"))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String s = response.body();
                        ClassRackBean clpi;
                        clpi = new Gson().fromJson(s, ClassRackBean.class);

                        lookBeans.clear();
                        // Clear then addAll replaces the rows in the same list object the adapter
                        // holds.
                        lookBeans.addAll(clpi.getData());
                        seayAdpater.notifyDataSetChanged();

                        // An empty reply shows the zhanwu placeholder and hides the list; any rows
                        // reverse that.
                        if (lookBeans.size() == 0) {
                            zhanwu.setVisibility(View.VISIBLE);
                            recyclerViewItem.setVisibility(View.GONE);
                        } else {
                            zhanwu.setVisibility(View.GONE);
                            recyclerViewItem.setVisibility(View.VISIBLE);
                        }
                    }
                });


        Map<String, String> map1 = new HashMap<>();
        map1.put("course_cate_id", "" + getIntent().getStringExtra("course_cate_id"));
        // The info request also sends the "team_id" extra and a course id read from shared
        // preferences under "kechengid".
        map1.put("team_id", "" + getIntent().getStringExtra("team_id"));
        map1.put("course_id", "" + SharedPreferenceUtil.getStringData("kechengid"));
        OkGo.<String>post("" + Baseurl.info).params(map1)
                .headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData("token"))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String s = response.body();
                        BaseParkBean clpi;
                        clpi = new Gson().fromJson(s, BaseParkBean.class);
                        // The two replies can arrive in either order; they write to different
                        // views, so neither overwrites the other.
                        one.setText("" + clpi.getData().getZuoye());
                        two.setText("" + clpi.getData().getZdaka());
                        thress.setText("" + clpi.getData().getZzuoye());
                        four.setText("" + clpi.getData().getZdaka());
                        name.setText(clpi.getData().getTeam_name());
                        ranking.setText("当前排名:" + clpi.getData().getRank());
                    }
                });
    }
}

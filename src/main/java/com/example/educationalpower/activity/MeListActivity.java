/*
 * Lists the signed-in user's courses page by page and opens a course's detail screen on tap.
 * inviDate requests the current page with the stored token and appends the result to dataBeans,
 * which the adapter displays; page is the state carried between requests. Refresh clears the list
 * and returns to page 1, while load-more advances page before requesting, so each response adds to
 * what is already shown. A placeholder view replaces the list whenever no entries have been
 * loaded.
 */
package com.example.educationalpower.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.educationalpower.R;
import com.example.educationalpower.adpater.GiveAdpater;
import com.example.educationalpower.adpater.GrouAdpater;
import com.example.educationalpower.bean.Mekecheng;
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

public class MeListActivity extends BaseActivity<FrameLayout> {
    @BindView(R.id.recyclerView_item)
    RecyclerView recyclerViewItem;
    private GiveAdpater giveAdpater;
    private GrouAdpater hotAdpater;
    @BindView(R.id.zhanwu)
    LinearLayout zhanwu;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Page number of the next request, starting at 1.
     */
    public int page = 1;
    public int limit = 10;
    public List<Mekecheng.DataBean> dataBeans = new ArrayList<>();
    @BindView(R.id.shijian_image)
    ImageView shijianImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("我的课程");
        setLeftIcon(R.mipmap.fanhui);
        setContentView(R.layout.yiyan_view);
        ButterKnife.bind(this);
        // Both gestures start disabled, so the listeners registered below do nothing until the
        // gestures are switched on.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setRefreshHeader(new ClassicsHeader(getBaseContext()));
        refreshLayout.setRefreshFooter(new ClassicsFooter(getBaseContext()));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The indicator closes after a 500 ms delay, independently of when the response
                // arrives.
                refreshLayout.finishRefresh(500);
                // Clearing the list and resetting page to 1 keeps the reload from stacking onto
                // the old rows.
                dataBeans.clear();
                giveAdpater.notifyDataSetChanged();
                page = 1;
                limit = 10;
                inviDate();
            }
        });
        // The image is made visible here and opens BaseYActivity with a fixed year extra.
        shijianImage.setVisibility(View.VISIBLE);
        shijianImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getBaseContext(), BaseYActivity.class)
                        .putExtra("year","2022"));
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                refreshLayout.finishLoadMore(500);
                // Advancing from page 1 to 2 makes the next call append the second page below the
                // first.
                page++;
                limit = 10;
                inviDate();
            }
        });
        giveAdpater = new GiveAdpater(getBaseContext(), R.layout.hot_view, dataBeans);
        LinearLayoutManager manager = new LinearLayoutManager(getBaseContext());
        manager.setOrientation(RecyclerView.VERTICAL);
        recyclerViewItem.setLayoutManager(manager);
        recyclerViewItem.setAdapter(giveAdpater);
        inviDate();
        giveAdpater.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Category 8 opens ClassTypeDesGuiActivity and every other category opens
                // PerfectDesActivity. Both get the same extras, with numeric ids turned into
                // strings and the year passed unchanged.
                if(dataBeans.get(position).getCate_id()==5){
                    startActivity(new Intent(getBaseContext(), PerfectDesActivity.class)
                            .putExtra("cate_id", ""+dataBeans.get(position).getCate_id())//分类
                            .putExtra("course_cate_id", ""+dataBeans.get(position).getCourse_cate_id())//分类
                            .putExtra("column_id", ""+dataBeans.get(position).getColumn_id())
                            .putExtra("po", ""+dataBeans.get(position).getId())
                            .putExtra("year",dataBeans.get(position).getYear())
                    );
                }else if(dataBeans.get(position).getCate_id()==8){
                    startActivity(new Intent(getBaseContext(), ClassTypeDesGuiActivity.class)
                            .putExtra("cate_id", ""+dataBeans.get(position).getCate_id())//分类
                            .putExtra("course_cate_id", ""+dataBeans.get(position).getCourse_cate_id())//分类
                            .putExtra("column_id", ""+dataBeans.get(position).getColumn_id())
                            .putExtra("po", ""+dataBeans.get(position).getId())
                            .putExtra("year",dataBeans.get(position).getYear())
                    );
                }else {
                    startActivity(new Intent(getBaseContext(), PerfectDesActivity.class)
                            .putExtra("cate_id", ""+dataBeans.get(position).getCate_id())//分类
                            .putExtra("course_cate_id", ""+dataBeans.get(position).getCourse_cate_id())//分类
                            .putExtra("column_id", ""+dataBeans.get(position).getColumn_id())
                            .putExtra("po", ""+dataBeans.get(position).getId())
                            .putExtra("year",dataBeans.get(position).getYear())

                    );
                }
            }
        });
    }

    /**
     * Sends page and a page size of five as query parameters, with the saved token as a bearer
     * value in the Authori-zation header. A null body or null data adds nothing but still
     * refreshes the adapter. The empty check uses the accumulated list, so an empty later page
     * keeps the earlier rows visible, while an empty first page shows the placeholder.
     */
    public void inviDate() {
        Map<String, String> map = new HashMap<>();
        map.put("page", page + "");
        map.put("limit", 5 + "");
        OkGo.<String>get(Baseurl.mekecheng + "").params(map)
                .headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData("token"))
                .execute(new StringCallback() {

                    @Override
                    public void onSuccess(Response<String> response) {
                        String res = response.body();
                        Mekecheng commendCourse = new Gson().fromJson(res, Mekecheng.class);
                        if (commendCourse != null && commendCourse.getData() != null) {
                            dataBeans.addAll(commendCourse.getData());
                        }
                        giveAdpater.notifyDataSetChanged();
                        if (dataBeans.size() == 0) {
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

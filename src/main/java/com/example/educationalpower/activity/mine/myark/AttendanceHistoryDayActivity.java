/*
 * Shows attendance history records for one month as a list and lets the user switch months with a
 * wheel picker. onCreate works out the current month, sets the right-hand label, attaches the
 * adapter and then fetches. inviDate posts month, page, limit and an optional class id, appends
 * the parsed records to the list the adapter shares, and toggles the empty placeholder against the
 * header row. Picking a month clears the list and fetches again; tapping a row opens
 * AttendanceListActivity for that record and month.
 */
package com.example.educationalpower.activity.mine.myark;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.educationalpower.R;
import com.example.educationalpower.activity.BaseActivity;
import com.example.educationalpower.adpater.mine.myark.AttendanceHistoryAdpater;
import com.example.educationalpower.bean.AttenBean;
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
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AttendanceHistoryDayActivity  extends BaseActivity implements BaseActivity.OnRightTextClick {
    @BindView(R.id.recyclerView_item)
    RecyclerView recyclerViewItem;
    @BindView(R.id.zhanwu)
    LinearLayout zhanwu;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.top_lin)
    LinearLayout topLin;
    private AttendanceHistoryAdpater attendancelistAdpater;
    /**
     * This is the same list instance handed to the adapter, so appending here and then calling
     * notifyDataSetChanged is what updates the screen.
     */
    public List<AttenBean.DataBeanX.DataBean> listdates = new ArrayList<>();
    /**
     * Sent as the page parameter; set back to 1 on every month change.
     */
    public int page = 1;
    public int limit = 10;
    /**
     * Month labels in calendar order, so index = month - 1; filled later in onCreate, before any
     * tap or picker can read it.
     */
    private List<String> dates;
    /**
     * One-based month number, 1 to 12, sent to the server and used to choose the label.
     */
    public int moth;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.attendance_history_view);
        ButterKnife.bind(this);

        setTitle("当月记录");
        setLeftIcon(R.mipmap.fanhui);
        setOnRightTextClick(this);

        Calendar cale = Calendar.getInstance();
        // Calendar.MONTH is zero-based, so in March it returns 2 and moth becomes 3.
        moth = cale.get(Calendar.MONTH) + 1;

        inmoth(moth);
        refreshLayout.setRefreshHeader(new ClassicsHeader(getBaseContext()));
        refreshLayout.setRefreshFooter(new ClassicsFooter(getBaseContext()));
        // Pull-to-refresh and load-more only end their animations after 500 ms; neither one
        // requests data again.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                refreshlayout.finishRefresh(500);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                refreshlayout.finishLoadMore(500);

            }
        });

        attendancelistAdpater = new AttendanceHistoryAdpater(getBaseContext(), R.layout.ad_attendance_view, listdates);
        LinearLayoutManager layouthotManager = new LinearLayoutManager(getBaseContext());
        layouthotManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerViewItem.setLayoutManager(layouthotManager);
        recyclerViewItem.setAdapter(attendancelistAdpater);
        // The listener reads dates and moth at tap time, so it uses whichever month is selected
        // then: with moth 3 the title extra is dates.get(2), 三月, and kid is the tapped record's id
        // as text.
        attendancelistAdpater.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                startActivity(new Intent(getBaseContext(), AttendanceListActivity.class)
                        .putExtra("title", dates.get(moth - 1))
                        .putExtra("kid", ""+ listdates.get(position).getId())
                        .putExtra("moth", ""+ moth)
                );
            }
        });
        dates = new ArrayList<>();
        dates.add("一月");
        dates.add("二月");
        dates.add("三月");
        dates.add("四月");
        dates.add("五月");
        dates.add("六月");
        dates.add("七月");
        dates.add("八月");
        dates.add("九月");
        dates.add("十月");
        dates.add("十一月");
        dates.add("十二月");

        // Runs after the adapter is attached, so the callback's notifyDataSetChanged reaches the
        // list.
        inviDate();

    }
    private void inviDate() {
        Map<String, String> map = new HashMap<>();
        map.put("moth", ""+moth);
        map.put("page", ""+page);
        map.put("limit", ""+limit);
        // classid comes from the launching intent; AttendanceListActivity opens this screen
        // without it.
        String classid = getIntent().getStringExtra("classid");
        // Null and empty are treated alike: in both cases no class filter is sent.
        if(classid != null && !classid.equals("")){
            //查所有不加这个参数
            map.put("class_id", ""+ classid);

        }
        // The stored token travels as a Bearer value in a header named Authori-zation.
        OkGo.<String>post("" + Baseurl.history_attendance)
                .params(map)
                .headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData("token"))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String s = response.body();
                        AttenBean agencyBean = new Gson().fromJson(s, AttenBean.class);
                        // Results are appended rather than replacing the list, which is why a
                        // month change clears listdates before calling this.
                        listdates.addAll(agencyBean.getData().getData());
                        attendancelistAdpater.notifyDataSetChanged();
                        // An empty result shows the zhanwu placeholder and hides the top_lin
                        // header row; any records do the reverse.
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
    public void rightTextClick(View view) {
        // A fresh picker is built on every tap and lists the twelve labels in dates as a single
        // column.
        OptionsPickerView pvOptions = new OptionsPickerBuilder(
                this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int option3, View v) {

                // options1 is the chosen index 0 to 11, so picking 五月 at index 4 sets moth to 5.
                setRightText2(dates.get(options1),R.mipmap.screen);
                moth=options1+1;
                // Clearing the list and resetting page first keeps the previous month's records
                // out of the newly fetched list.
                listdates.clear();
                page=1;
                inmoth(moth);
                inviDate();

            }
        }).setCancelText("取消")//取消按钮文字
                .setSubmitText("确定")//确认按钮文字
                .setTitleSize(18)//标题文字大小
                .setTitleText("选择月份")//标题文字
                .setTitleBgColor(Color.parseColor("#ffffff"))//标题背景颜色
                .setBgColor(Color.parseColor("#ffffff"))//滚轮背景颜色
                .setContentTextSize(15)//滚轮文字大小
                .setOutSideCancelable(false)//点击屏幕，点在控件外部范围时，是否取消显示
                .setTitleColor(Color.parseColor("#222222"))//标题文字颜色
                .setSubmitColor(Color.parseColor("#0CB1FF"))//确定按钮文字颜色
                .setCancelColor(Color.parseColor("#999999"))
                .build();
        // Only the first wheel is filled; the second and third levels are null.
        pvOptions.setPicker(dates, null, null);
        pvOptions.show();
    }
    /**
     * Sets the right-hand label for months 1 to 12; any other value leaves the label as it was.
     */
    private void inmoth(int b){
        if(b==1){
            setRightText2("一月",R.mipmap.screen);
        }
        if(b==2){
            setRightText2("二月",R.mipmap.screen);

        }
        if(b==3){
            setRightText2("三月",R.mipmap.screen);

        }
        if(b==4){
            setRightText2("四月",R.mipmap.screen);

        }
        if(b==5){
            setRightText2("五月",R.mipmap.screen);

        }
        if(b==6){
            setRightText2("六月",R.mipmap.screen);

        }
        if(b==7){
            setRightText2("七月",R.mipmap.screen);

        }
        if(b==8){
            setRightText2("八月",R.mipmap.screen);

        }
        if(b==9){
            setRightText2("九月",R.mipmap.screen);

        }
        if(b==10){
            setRightText2("十月",R.mipmap.screen);

        }
        if(b==11){
            setRightText2("十一月",R.mipmap.screen);

        }
        if(b==12){
            setRightText2("十二月",R.mipmap.screen);

        }
    }
}

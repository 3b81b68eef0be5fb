/*
 * Course search screen: the user types a query or taps a hot word, and matching courses are
 * fetched page by page into a list whose rows open a different screen depending on the course's
 * state. onCreate binds the views, wires the back, clear, search and load-more controls, builds
 * the adapter over lookBeans, and requests hot words that become tappable chips in the flow
 * layout. Every search path clears or appends to lookBeans and then calls inviDate. Its response
 * filters the courses, appends them and switches between the result list and the hot-word panel.
 * Paging is driven by the shared page and limit fields, which inviDate reads when it builds each
 * request.
 */
package com.example.educationalpower.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.educationalpower.R;
import com.example.educationalpower.adpater.BoutiquelistAdpater;
import com.example.educationalpower.bean.CourseBean;
import com.example.educationalpower.bean.HotSeachBean;
import com.example.educationalpower.untlis.Baseurl;
import com.example.educationalpower.untlis.FlowLayout;
import com.example.educationalpower.untlis.MyTools;
import com.example.educationalpower.untlis.SharedPreferenceUtil;
import com.example.educationalpower.untlis.UtilBox;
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

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

public class SerchListActivity extends AppCompatActivity{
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
     * Paging state read by inviDate when it builds a request; load-more increments page before
     * calling it, and the refresh handler resets it to 1.
     */
    public int page = 1;
    public int limit = 10;
    private BoutiquelistAdpater seayAdpater;
    /**
     * Hot words from the latest hot-search response; each chip's click handler looks up its word
     * here by index.
     */
    private List<String> list = new ArrayList<>();
    /**
     * Backing list handed to the adapter when it is built, so every clear or add here must be
     * followed by notifyDataSetChanged before the list on screen reflects it.
     */
    List<CourseBean.DataBeanX.DataBean> lookBeans = new ArrayList<>();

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
        ImmersionBar.with(this).statusBarColor(R.color.white).statusBarDarkFont(false).statusBarDarkFont(true, 0.2f).init();//改变状态栏的颜色
        refreshLayout.setRefreshHeader(new ClassicsHeader(getBaseContext()));
        // Pull-down refresh is switched off, so from a gesture only the load-more footer starts a
        // request.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setRefreshFooter(new ClassicsFooter(getBaseContext()));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshLayout.finishRefresh(500);
                // Empties the shown results and restarts from page 1 before fetching again.
                lookBeans.clear();
                seayAdpater.notifyDataSetChanged();
                page = 1;
                limit = 10;
                inviDate();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The footer is closed first, so it stops even when the empty-query check below
                // returns without sending any request.
                refreshLayout.finishLoadMore(500);
                if (TextUtils.isEmpty(pinglun.getText().toString())) {
                    return;
                }
                // Advances before the request: after page 1, this asks for page 2 with 10 rows,
                // and inviDate appends them below the rows already shown.
                page++;
                limit = 10;
                inviDate();
            }
        });
        clean.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns to the idle state: hot-word panel visible, query empty, result list
                // emptied.
                seacherLin.setVisibility(View.VISIBLE);
                pinglun.setText("");
                lookBeans.clear();
                seayAdpater.notifyDataSetChanged();
            }
        });
        // Created after the listeners above, which only read seayAdpater when they fire, by which
        // time it has been assigned.
        seayAdpater = new BoutiquelistAdpater(getBaseContext(), R.layout.jingpin_view, lookBeans);
        LinearLayoutManager linearLayoutManagers = new LinearLayoutManager(getBaseContext());
        linearLayoutManagers.setOrientation(RecyclerView.VERTICAL);
        recyclerViewItem.setLayoutManager(linearLayoutManagers);
        recyclerViewItem.setAdapter(seayAdpater);
        seayAdpater.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A nonzero is_form goes to sign-up; otherwise cate_id 5, cate_id 7 and every
                // non-live course open the detail screen, and live courses are routed by time.
                if (lookBeans.get(position).getIs_form() == 0) {
                    if (lookBeans.get(position).getCate_id() == 5) {
                        startActivity(new Intent(getBaseContext(), PerfectDesActivity.class)
                                .putExtra("cate_id", "" + lookBeans.get(position).getCate_id())
                                .putExtra("course_cate_id", "" + lookBeans.get(position).getCourse_cate_id())
                                .putExtra("column_id", "" + lookBeans.get(position).getColumn_id())
                                .putExtra("po", "" + lookBeans.get(position).getId()));
                    } else if (lookBeans.get(position).getCate_id() == 7) {
                        startActivity(new Intent(getBaseContext(), PerfectDesActivity.class)
                                .putExtra("cate_id", "" + lookBeans.get(position).getCate_id())
                                .putExtra("course_cate_id", "" + lookBeans.get(position).getCourse_cate_id())
                                .putExtra("column_id", "" + lookBeans.get(position).getColumn_id())
                                .putExtra("po", "" + lookBeans.get(position).getId()));
                    } else {
                        if (lookBeans.get(position).getIs_live() == 0) {  //非直播课程
                            startActivity(new Intent(getBaseContext(), PerfectDesActivity.class)
                                    .putExtra("cate_id", "" + lookBeans.get(position).getCate_id())
                                    .putExtra("course_cate_id", "" + lookBeans.get(position).getCourse_cate_id())
                                    .putExtra("column_id", "" + lookBeans.get(position).getColumn_id())
                                    .putExtra("po", "" + lookBeans.get(position).getId()));
                        } else {
                            // Appending three zeros scales the seconds value of timing to a
                            // milliseconds string, e.g. 5 becomes "5000", which is the form the
                            // UtilBox helpers are given.
                            String datetime1 = lookBeans.get(position).getTiming() + "" + "000";
                            String strtype = UtilBox.timeStamp2Date(datetime1, "");
                            String xian = UtilBox.timeStamp5Date(datetime1, "");
                            String otherStyleTime = UtilBox.timeStamp2Date(System.currentTimeMillis() + "" + "", "");
                            // Both times are formatted and then parsed back by timeStrToSecond, so
                            // they are compared in the same zone at whole-second precision.
                            Long etime = SerchListActivity.timeStrToSecond(strtype); //---------开始的时间
                            Long otime = SerchListActivity.timeStrToSecond(otherStyleTime);  //-----现在计时
                            long diff = otime - etime;                                       //相差时间
                            if (otime > etime) {    //已经开始直播
                                // course_length is scaled by 1000 to milliseconds: a start of
                                // 1,000,000 with a length of 3600 ends at 4,600,000, so a current
                                // time of 5,000,000 counts as finished.
                                if ((etime + lookBeans.get(position).getCourse_length() * 1000) < otime) {  //直播已结束
                                    startActivity(new Intent(getBaseContext(), ClassTypeDesActivity.class)
                                            .putExtra("cate_id", "" + lookBeans.get(position).getCate_id())
                                            .putExtra("course_cate_id", "" + lookBeans.get(position).getCourse_cate_id())
                                            .putExtra("column_id", "" + lookBeans.get(position).getColumn_id())
                                            .putExtra("po", "" + lookBeans.get(position).getId()));
                                } else {                                                                                    //直播中
                                    // time carries the milliseconds elapsed since the start, and
                                    // xiantime carries the start as formatted by timeStamp5Date.
                                    startActivity(new Intent(getBaseContext(), LiveActivity.class)
                                            .putExtra("course_id", "" + lookBeans.get(position).getId())
                                            .putExtra("cate_id", "" + lookBeans.get(position).getCate_id())
                                            .putExtra("column_id", "" + lookBeans.get(position).getColumn_id())
                                            .putExtra("course_cate_id", "" + lookBeans.get(position).getCourse_cate_id())
                                            .putExtra("po", "" + lookBeans.get(position).getId())
                                            .putExtra("time", diff)
                                            .putExtra("xiantime", xian));
                                }
                            } else {                   //倒计时
                                // Reached when the course has not started, including the exact
                                // start instant; -diff makes the remaining time positive, e.g. a
                                // start of 9,000 and a current time of 6,000 give 3,000.
                                startActivity(new Intent(getBaseContext(), CountdownActivity.class)
                                        .putExtra("course_id", "" + lookBeans.get(position).getId())
                                        .putExtra("cate_id", "" + lookBeans.get(position).getCate_id())
                                        .putExtra("column_id", "" + lookBeans.get(position).getColumn_id())
                                        .putExtra("course_cate_id", "" + lookBeans.get(position).getCourse_cate_id())
                                        .putExtra("po", "" + lookBeans.get(position).getId())
                                        .putExtra("time", -diff));
                            }
                        }
                    }
                } else {                          //点击报名
                    startActivity(new Intent(getBaseContext(), SignupActivity.class)
                            .putExtra("course_id", "" + lookBeans.get(position).getId()));
                }
            }
        });

        suosou.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty query only shows a toast; otherwise old results are cleared and
                // inviDate fetches starting from page 1.
                if (TextUtils.isEmpty(pinglun.getText().toString())) {
                    Toast.makeText(getBaseContext(), "请输入搜索内容", Toast.LENGTH_LONG).show();

                } else {
                    lookBeans.clear();
                    seayAdpater.notifyDataSetChanged();
                    page = 1;
                    inviDate();

                }
            }
        });
        // Hot words are requested once per onCreate, independently of any search.
        Map<String, String> hotMap = new HashMap<>();
        hotMap.put("type", "course");
        OkGo.<String>get("" + Baseurl.hotseacherke)
                .params(hotMap)
                .headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData("token"))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String json = response.body();
                        HotSeachBean hotSeachBean = new Gson().fromJson(json, HotSeachBean.class);
                        if (hotSeachBean == null || hotSeachBean.getData() == null) {
                            return;
                        }
                        // An empty hot-word list hides the panel, and any words make it visible.
                        if (hotSeachBean.getData().size() == 0) {
                            seacherLin.setVisibility(View.GONE);
                        } else {
                            seacherLin.setVisibility(View.VISIBLE);
                        }
                        // Cleared first so that list always matches this response and chip indexes
                        // stay valid.
                        list.clear();
                        for (int ii = 0; ii < hotSeachBean.getData().size(); ii++) {
                            list.add("" + hotSeachBean.getData().get(ii).getHot_word());
                        }
                        // One LayoutParams instance with 10-pixel margins is shared by every chip.
                        LinearLayout.LayoutParams margin = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);//创建childView的布局参数
                        margin.setMargins(10, 10, 10, 10);
                        // Drops chips from an earlier response before the new ones are added.
                        if (flowLayout != null) {
                            flowLayout.removeAllViews();
                        }
                        for (int i = 0; i < list.size(); i++) {
                            TextView textView = new TextView(SerchListActivity.this);
                            textView.setPadding(28, 10, 28, 10);
                            textView.setText("" + list.get(i));
                            textView.setMaxEms(10);
                            textView.setSingleLine();
                            textView.setBackgroundResource(R.drawable.ed_back);
                            textView.setLayoutParams(margin);
                            // The anonymous listener needs an effectively final copy of the index
                            // so it can look up its word in list.
                            final int finalI = i;
                            textView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // A chip tap acts as a search for that word: the field shows
                                    // it, old results are cleared, and inviDate fetches.
                                    pinglun.setText(list.get(finalI));
                                    lookBeans.clear();
                                    seayAdpater.notifyDataSetChanged();
                                    page = 1;
                                    inviDate();

                                }
                            });
                            flowLayout.addView(textView, margin);
                        }
                    }
                });
    }

    /**
     * 将字符串转为时间戳
     */
    public static Long timeStrToSecond(String time) {
        // Parses in GMT and returns milliseconds since the epoch; any exception, such as a string
        // that does not match the pattern, is caught and yields -1.
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            sdf.setTimeZone(TimeZone.getTimeZone("GMT"));
            Date date = sdf.parse(time);
            long timestamp = date.getTime(); //long型时间戳
            return timestamp;
        } catch (Exception e) {
            e.printStackTrace();
            return -1L;
        }
    }



    /**
     * 搜索课程列表数据
     */
    public void inviDate() {
        // The request reads page, limit and the query text at call time, so callers must set them
        // before calling.
        Map<String, String> params = new HashMap<>();
        params.put("page", "" + page);
        params.put("limit", "" + limit);
        params.put("title", "" + pinglun.getText().toString());
        OkGo.<String>get("" + Baseurl.seacherke)
                .params(params)
                .headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData("token"))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String onResponse = response.body();
                        CourseBean fullTime = new Gson().fromJson(onResponse, CourseBean.class);
                        if (fullTime == null || fullTime.getData() == null) {
                            return;
                        }
                        // laststr is the current time in whole seconds, cut from the millisecond
                        // string (e.g. "1234567" becomes "1234"), so it can be compared with
                        // timing.
                        String sytm = System.currentTimeMillis() + "";
                        String laststr = sytm.substring(0, sytm.length() - 3);
                        for (int lp = 0; lp < fullTime.getData().getData().size(); lp++) {
                            if (fullTime.getData().getData().get(lp).getIs_live() == 0) {  //只保留已开始的非直播课程
                                // Non-live courses are kept only when timing is strictly earlier
                                // than now; live courses are always kept, and rows are appended,
                                // never replacing earlier pages.
                                if (fullTime.getData().getData().get(lp).getTiming() < Long.parseLong(laststr)) {
                                    lookBeans.add(fullTime.getData().getData().get(lp));
                                }
                            } else {
                                lookBeans.add(fullTime.getData().getData().get(lp));
                            }
                        }
                        // The keyboard is hidden once a response arrives.
                        InputMethodManager imm = (InputMethodManager) getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                        // A page_count of 0 shows no toast; otherwise a page past the last one
                        // reports that no more data exists, and the accumulated list stays
                        // unchanged.
                        if (fullTime.getData().getPage_count() == 0) {

                        } else if (page > fullTime.getData().getPage_count()) {
                            MyTools.showToast(getBaseContext(), "没有更多数据了");
                        }
                        seayAdpater.notifyDataSetChanged();
                        // The check uses the whole accumulated list, so an empty later page leaves
                        // earlier results on screen.
                        if(lookBeans.size()==0) {
                            seacherLin.setVisibility(View.VISIBLE);
                            MyTools.showToast(getBaseContext(), "未能搜索到相关课程");
                            recyclerViewItem.setVisibility(View.GONE);
                        }else{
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

/*
 * Searches the items of the class stored in shared preferences under "classid" by keyword, and
 * shows the results through NineGridTest2Adapter. inviDate sends a paged POST and appends each
 * page to list2, which the adapter reads through setList, so list2 changes are followed by
 * notifyDataSetChanged. The activity also registers itself as the adapter's Huidoa callback, so
 * the adapter can trigger a reload from page 1 through sdad. After every successful response, the
 * whole accumulated list2 is written to shared preferences as JSON.
 */
package com.example.educationalpower.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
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

import com.example.educationalpower.R;
import com.example.educationalpower.adpater.LookAdpater;
import com.example.educationalpower.adpater.NineGridTest2Adapter;
import com.example.educationalpower.bean.LookBean;
import com.example.educationalpower.bean.OneWayBean;
import com.example.educationalpower.untlis.Baseurl;
import com.example.educationalpower.untlis.FlowLayout;
import com.example.educationalpower.untlis.Huidoa;
import com.example.educationalpower.untlis.MyTools;
import com.example.educationalpower.untlis.SharedPreferenceUtil;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SerchonwayListActivity extends AppCompatActivity implements Huidoa {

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
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recyclerView_item)
    RecyclerView oinglunRecy;
    @BindView(R.id.clean)
    ImageView clean;
    /**
     * 1-based page number sent with each request. Refresh, search and sdad reset it to 1; load-more
     * increments it.
     */
    public int page = 1;
    public int limit = 10;
    private int refreshSeq = 0;
    private List<String> list = new ArrayList<>();
    public List<LookBean.DataBeanX.DataBean> lookBeans = new ArrayList<>();
    private LookAdpater seayAdpater;
    /**
     * Reads list2 by reference through setList, so list2 changes appear once the adapter is
     * notified.
     */
    private NineGridTest2Adapter tuijiantwoAdpater;
    /**
     * Results accumulated across pages for the current keyword.
     */
    private List<OneWayBean.DataBeanX.DataBean> list2 = new ArrayList<>();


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
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(false)//设置顶部白色字体图标
                .statusBarDarkFont(true, 0.2f)
                .init();
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(getBaseContext()));
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(getBaseContext()).setSpinnerStyle(SpinnerStyle.Scale));
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The refresh spinner closes after 2000 ms on a timer. page and list2 are reset
                // before reloading so page 1 replaces the old results.
                refreshlayout.finishRefresh(2000);
                page = 1;
                list2.clear();
                tuijiantwoAdpater.notifyDataSetChanged();
                refreshSeq++;
                inviDate();
            }

        });
        // Stores "1" under "onway" in shared preferences each time this screen is created.
        SharedPreferenceUtil.SaveData("onway", "1");
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                refreshlayout.finishLoadMore(500);
                // page is incremented before inviDate, so the request asks for the next page.
                page++;
                inviDate();
            }
        });

        // The hot-word panel starts hidden and only the clean button shows it; this screen loads
        // no hot words.
        seacherLin.setVisibility(View.GONE);
        tuijiantwoAdpater = new NineGridTest2Adapter(this);

        // Lets the adapter call sdad on this activity.
        tuijiantwoAdpater.setHuidoa(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getBaseContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // The list is handed to the adapter before the adapter is attached, so the first layout
        // already draws from list2.
        tuijiantwoAdpater.setList(list2);
        oinglunRecy.setLayoutManager(linearLayoutManager);
        oinglunRecy.setAdapter(tuijiantwoAdpater);
        suosou.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty keyword only shows a toast asking for input; otherwise old results are
                // cleared and page 1 is requested.
                if (TextUtils.isEmpty(pinglun.getText().toString())) {
                    Toast.makeText(getBaseContext(), "请输入搜索内容", Toast.LENGTH_LONG).show();
                } else {
                    page = 1;
                    list2.clear();
                    tuijiantwoAdpater.notifyDataSetChanged();
                    refreshSeq++;
                    inviDate();
                }
            }
        });
        clean.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows the hot-word panel, empties the keyword and removes all results.
                seacherLin.setVisibility(View.VISIBLE);
                pinglun.setText("");
                list2.clear();
                tuijiantwoAdpater.notifyDataSetChanged();

            }
        });
    }

    /**
     * limit is always sent as "10". class_id comes from shared preferences; if the stored value is
     * null, the concatenation sends the text "null".
     */
    public void inviDate() {
        Map<String, String> map = new HashMap<>();
        map.put("page", page + "");
        map.put("limit", "10");
        map.put("class_id", SharedPreferenceUtil.getStringData("classid") + "");
        map.put("keyword", pinglun.getText().toString() + "");
        final int seq = refreshSeq;

        // POST with the stored bearer token in the header.
        OkGo.<String>post(Baseurl.getPinglun)
                .headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData("token"))
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String s = response.body();
                        if (seq != refreshSeq) {
                            return;
                        }

                        OneWayBean bean = new Gson().fromJson(s, OneWayBean.class);
                        if (bean == null || bean.getData() == null) {
                            return;
                        }
                        InputMethodManager imm = (InputMethodManager) getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                        // Visibility depends on the accumulated list, not on this page. An empty
                        // later page keeps the existing results visible; the placeholder appears
                        // only when nothing has been loaded at all.
                        list2.addAll(bean.getData().getData());
                        if (list2.size() == 0) {
                            zhanwu.setVisibility(View.VISIBLE);
                            oinglunRecy.setVisibility(View.GONE);
                        } else {
                            zhanwu.setVisibility(View.GONE);
                            oinglunRecy.setVisibility(View.VISIBLE);
                        }
                        // Overwrites the stored JSON with every result loaded so far, not just
                        // this page.
                        SharedPreferenceUtil.SaveData("jsonString", new Gson().toJson(list2));
                        tuijiantwoAdpater.notifyDataSetChanged();
                        // The no-more-data toast appears only for pages after the first. For
                        // example, an empty page 3 shows it, while an empty page 1 shows the
                        // placeholder instead.
                        if (page > 1) {
                            if (bean.getData().getData().size() == 0) {
                                MyTools.showToast(getBaseContext(), "没有更多数据了");
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        if (page > 1) {
                            page--;
                        }
                        MyTools.showToast(getBaseContext(), "加载失败");
                    }
                });
    }

    @Override
    public void sdad(String s) {
        page = 1;
        list2.clear();
        tuijiantwoAdpater.notifyDataSetChanged();
        refreshSeq++;
        inviDate();
    }
}

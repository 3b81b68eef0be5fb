/*
 * Shows a searchable list of records inside the category given by the launching Intent's "cate_id"
 * and "course_cate_id" extras. The user types a nickname and taps the search button, which calls
 * inviDate(). That request appends the returned rows to dataBeans, the same list the
 * TasklistAdpater renders, and then switches between the empty placeholder and the list. The page
 * field is the only paging state. The refresh and load-more handlers reset it or advance it before
 * they call inviDate(), but both gestures are turned off in onCreate.
 */
package com.example.educationalpower.activity;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.educationalpower.R;
import com.example.educationalpower.adpater.GrouAdpater;
import com.example.educationalpower.adpater.TasklistAdpater;
import com.example.educationalpower.bean.TaskliBeam;
import com.example.educationalpower.untlis.Baseurl;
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
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchTaskListActivity extends AppCompatActivity {

    @BindView(R.id.recyclerView_item)
    RecyclerView recyclerViewItem;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.zhanwu)
    LinearLayout zhanwu;
    @BindView(R.id.type)
    TextView type;
    @BindView(R.id.fanhui)
    ImageView fanhui;
    @BindView(R.id.pinglun)
    EditText pinglun;
    @BindView(R.id.clean)
    ImageView clean;
    @BindView(R.id.suosou)
    TextView suosou;
    private TasklistAdpater giveAdpater;
    /**
     * Page number sent with the next inviDate() request; refresh sets it back to 1 and load-more
     * adds 1 to it.
     */
    public int page = 1;
    public int limit = 10;
    private GrouAdpater hotAdpater;
    /** Number of the latest inviDate() request; responses from older requests are ignored. */
    private int requestSeq = 0;

    /**
     * Backing list shared with giveAdpater; it is passed by reference at construction, so any
     * clear or addAll here shows on screen only after notifyDataSetChanged().
     */
    public List<TaskliBeam.DataBeanX.DataBean> dataBeans = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.search_task_view);
        ButterKnife.bind(this);
        //设置页面保持竖屏
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        //导入沉浸式包
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(false)
                .statusBarDarkFont(true, 0.2f)
                .init();
        //此时应该是没有刷新和加载的
        refreshLayout.setEnableLoadMore(false);
        // With both gestures turned off, the refresh and load-more listeners below never fire
        // until one of these flags is switched back on.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setRefreshHeader(new ClassicsHeader(getBaseContext()));
        refreshLayout.setRefreshFooter(new ClassicsFooter(getBaseContext()));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Closes the refresh header after a 500 ms delay, whether or not the request below
                // has finished.
                refreshLayout.finishRefresh(500);
                // The list is cleared and the adapter notified before the request goes out, so the
                // old rows vanish at once and page 1 is appended to an empty list.
                dataBeans.clear();
                giveAdpater.notifyDataSetChanged();
                page = 1;
                limit = 10;
                inviDate();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                refreshLayout.finishLoadMore(500);
                // Advances to the next page; for example, after the first search with page 1, this
                // sends page=2, and its rows are appended below the existing ones.
                page = page + 1;
                limit = 10;
                //加载就是继续读取数据更多的数据
                inviDate();
            }
        });
        // The adapter is created after the listeners are registered but inside the same onCreate,
        // so it exists before any click or gesture callback can use it.
        giveAdpater = new TasklistAdpater(getBaseContext(), R.layout.task_list_view, dataBeans);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getBaseContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerViewItem.setLayoutManager(layoutManager);
        recyclerViewItem.setAdapter(giveAdpater);
        //点击返回事件
        fanhui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //点击搜索事件
        suosou.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty box shows a long toast and sends no request, so the current results
                // stay as they are.
                if (TextUtils.isEmpty(pinglun.getText().toString())){
                    Toast.makeText(getBaseContext(),"请输入搜索内容",Toast.LENGTH_LONG).show();
                }else{
                    // Old results are dropped before the new query. The page field is left as it
                    // is, so a new search asks for whatever page was last used.
                    dataBeans.clear();
                    giveAdpater.notifyDataSetChanged();
                    inviDate();
                }
            }
        });

    }
    /**
     * Builds the query from the current page, the two category extras and the search text, then
     * sends an authorised GET. On success it appends the parsed rows to dataBeans and updates the
     * views.
     */
    public void inviDate(){
        Map<String, String> map = new HashMap<>();
        map.put("page", "" + page);
        // The page size is sent as a fixed 50.
        map.put("limit", "" + "50");
        // If the Intent lacks this extra, getStringExtra returns null and the string concatenation
        // sends the literal text "null".
        map.put("cate_id", "" + getIntent().getStringExtra("cate_id"));
        map.put("course_cate_id", "" + getIntent().getStringExtra("course_cate_id"));
        map.put("nickname", "" + pinglun.getText().toString());
        final int seq = ++requestSeq;
        // The saved token is sent as a Bearer value in the "Authori-zation" header on every call.
        OkGo.<String>get("" + Baseurl.recordLst)
                .params(map)
                .headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData("token"))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (seq != requestSeq) {
                            return;
                        }
                        String body = response.body();
                        Gson gson = new Gson();
                        TaskliBeam taskliBeam = gson.fromJson(body, TaskliBeam.class);
                        // Appends rather than replaces. Callers that want a fresh list must clear
                        // dataBeans first, as the search and refresh handlers do.
                        dataBeans.addAll(taskliBeam.getData().getData());
                        giveAdpater.notifyDataSetChanged();
                        // Visibility depends on the whole accumulated list, not just this page, so
                        // an empty later page still leaves earlier rows showing.
                        if (dataBeans.size()==0){
                            zhanwu.setVisibility(View.VISIBLE);
                            recyclerViewItem.setVisibility(View.GONE);
                        }else{
                            zhanwu.setVisibility(View.GONE);
                            recyclerViewItem.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }
}

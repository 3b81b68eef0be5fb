/*
 * Shows a list of parents that the user can tick, and saves the ticked ones when the right-hand
 * "确定" button is pressed. `inviDate` loads entries and `inviDatename` loads them filtered by the
 * typed name; both post to the same endpoint and fill the shared `listdates` list that the adapter
 * displays. Each row's `type` string records its tick state, with "1" for ticked and "0" for
 * unticked. Row taps, the `all_text` toggle and `rightTextClick` all read or change that flag.
 * `all_text` is kept selected only while every row is ticked.
 */
package com.example.educationalpower.activity.mine.myark;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.educationalpower.R;
import com.example.educationalpower.activity.BaseActivity;
import com.example.educationalpower.adpater.mine.myark.ParentAdpater;
import com.example.educationalpower.bean.ParentBean;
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

public class ParentListActivity extends BaseActivity implements BaseActivity.OnRightTextClick{
    @BindView(R.id.recyclerView_item)
    RecyclerView recyclerViewItem;
    @BindView(R.id.Not_available)
    LinearLayout Not_available;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Rows shown by the adapter, which holds this same list, so every in-place change here must be
     * followed by `notifyDataSetChanged`. Network callbacks append to it and click handlers flip
     * each row's `type` in place.
     */
    public List<ParentBean.DataBean> listdates = new ArrayList<>();
    @BindView(R.id.all_text)
    TextView allText;
    public int page = 1;
    /**
     * The first load asks for up to 1000 rows in a single page. The refresh and load-more handlers
     * below switch this to 10.
     */
    public int limit = 1000;
    /**
     * State of the `all_text` toggle: 0 means the next tap ticks every row, 1 means it unticks
     * them. The `all_text` click handler and row taps keep it in step with `all_text`.
     */
    public int select = 0;
    @BindView(R.id.seacher)
    EditText seacher;
    @BindView(R.id.serch_lin)
    LinearLayout serchLin;
    private ParentAdpater solitaireAdpater;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.all_list_view);
        ButterKnife.bind(this);
        setTitle("提醒谁看");
        setLeftIcon(R.mipmap.fanhui);
        serchLin.setVisibility(View.VISIBLE);
        // Pull-to-refresh and load-more are switched off, so the listeners set up below run only
        // if these are enabled again. The list comes from the one large request made in
        // `onCreate`.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);
        //初始化头部
        refreshLayout.setRefreshHeader(new ClassicsHeader(getBaseContext()));
        //初始化尾巴
        refreshLayout.setRefreshFooter(new ClassicsFooter(getBaseContext()));
        //下拉刷新
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Closes the header after 500 ms, whether or not the request has answered by then.
                refreshLayout.finishRefresh(500);
                // The list is cleared before reloading page 1 so the new results replace the old
                // rows instead of being appended after them.
                listdates.clear();
                solitaireAdpater.notifyDataSetChanged();
                page = 1;
                limit = 10;
                inviDate();
            }
        });
        //上啦加载
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

                refreshLayout.finishLoadMore(500);
                // `inviDate` appends with `addAll`, so the next page lands after the rows already
                // shown.
                page = page + 1;
                limit = 10;
                inviDate();
            }
        });
        solitaireAdpater = new ParentAdpater(getBaseContext(), R.layout.ad_parent_view, listdates);
        LinearLayoutManager manager_pay = new LinearLayoutManager(getBaseContext());
        manager_pay.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerViewItem.setLayoutManager(manager_pay);
        recyclerViewItem.setAdapter(solitaireAdpater);
        solitaireAdpater.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // Tapping a row flips its flag between "0" and "1".
                if (listdates.get(position).getType().equals("0")){
                    listdates.get(position).setType("1");
                }else {
                    listdates.get(position).setType("0");
                }
                solitaireAdpater.notifyDataSetChanged();
                // Any unticked row turns `all_text` off and ends the scan early. Only when every
                // row is ticked is it turned on. For example, with 3 rows and 2 ticked it stays
                // off, and ticking the third turns it on.
                for (int  i = 0;i<listdates.size();i++){
                    if (listdates.get(i).getType().equals("0")){
                        allText.setSelected(false);
                        select = 0;
                        return;
                    }
                }
                allText.setSelected(true);
                select = 1;
            }
        });
        seacher.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the Enter key starts a search. Returning false leaves the key event for the
                // EditText to handle as well. Text that is empty after trimming shows a toast and
                // sends no request.
                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    if (TextUtils.isEmpty( seacher.getText().toString().trim())){
                        Toast.makeText(getBaseContext(), "评论不能为空", Toast.LENGTH_LONG).show();
                    }else {
                        inviDatename();
                    }
                }
                return false;
            }
        });
        // Initial load, with `page` 1 and `limit` 1000.
        inviDate();
        // Pressing the title bar's right text runs `rightTextClick`.
        setOnRightTextClick(this::rightTextClick);
        setRightText("确定");
        allText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sets every row to the same flag and keeps `select` and the selected state of
                // `all_text` in step with it.
                if (select==0){
                    for (int i = 0 ;i<listdates.size();i++){
                        listdates.get(i).setType("1");
                    }
                    select = 1;
                    allText.setSelected(true);
                    solitaireAdpater.notifyDataSetChanged();
                }else {
                    for (int i = 0 ;i<listdates.size();i++){
                        listdates.get(i).setType("0");
                    }
                    allText.setSelected(false);
                    select = 0;
                    solitaireAdpater.notifyDataSetChanged();
                }
            }
        });
    }


    /**
     * Name search. It clears the list first so the results replace what was shown. It sends the
     * current `page` and `limit` plus `parent_name` with the untrimmed text. The response is
     * handled the same way as in `inviDate`, and the soft keyboard is then hidden.
     */
    public void inviDatename(){
        listdates.clear();
        solitaireAdpater.notifyDataSetChanged();
        Map<String, String> params = new HashMap<>();
        params.put("page" , "" + page);
        params.put("limit" , "" + limit);
        params.put("parent_name" , seacher.getText().toString()+"");
        OkGo.<String>post("" + Baseurl.parents)
                .params(params)
                .headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData("token"))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        ParentBean parentBean = new Gson().fromJson(body,ParentBean.class);
                        listdates.addAll(parentBean.getData());
                        solitaireAdpater.notifyDataSetChanged();
                        // Every row is reset to unticked after each load, so ticks made earlier do
                        // not survive a search.
                        for (int  i = 0;i<listdates.size();i++){
                            listdates.get(i).setType("0");
                        }
                        // The "no more data" toast is shown only for pages after the first. An
                        // empty page 1 shows the empty view below instead.
                        if (page != 1 && parentBean.getData().size() == 0) {
                            MyTools.showToast(getBaseContext(),"没有更多数据了");
                        }
                        // Swaps between the empty placeholder and the list depending on whether
                        // any rows are held after the append.
                        if (listdates.size() == 0) {
                            Not_available.setVisibility(View.VISIBLE);
                            recyclerViewItem.setVisibility(View.GONE);
                        } else {
                            Not_available.setVisibility(View.GONE);
                            recyclerViewItem.setVisibility(View.VISIBLE);
                        }
                        // Hides the soft keyboard, using the decor view's window token, once
                        // results are shown.
                        InputMethodManager imm = (InputMethodManager) getApplicationContext().getSystemService(
                                INPUT_METHOD_SERVICE);
                        ((InputMethodManager) imm).hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                    }
                });
    }

    /**
     * Appends one page of entries without clearing the list; callers that want a fresh list clear
     * it first. Every loaded row starts unticked, and the empty view follows the list size.
     */
    public void inviDate(){
        Map<String, String> params = new HashMap<>();
        params.put("page" , "" + page);
        params.put("limit" , "" + limit);
        OkGo.<String>post("" + Baseurl.parents)
                .params(params)
                .headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData("token"))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        ParentBean parentBean = new Gson().fromJson(body,ParentBean.class);
                        listdates.addAll(parentBean.getData());
                        solitaireAdpater.notifyDataSetChanged();
                        for (int  i = 0;i<listdates.size();i++){
                            listdates.get(i).setType("0");
                        }
                        if (page != 1 && parentBean.getData().size() == 0) {
                            MyTools.showToast(getBaseContext(),"没有更多数据了");
                        }
                        if (listdates.size() == 0) {
                            Not_available.setVisibility(View.VISIBLE);
                            recyclerViewItem.setVisibility(View.GONE);
                        } else {
                            Not_available.setVisibility(View.GONE);
                            recyclerViewItem.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }

    @Override
    public void rightTextClick(View view) {
        // Builds comma-terminated strings from the ticked rows in list order. For example, ticked
        // rows named A and B with uids 3 and 7 give "A,B," and "3,7,". With nothing ticked both
        // strings stay empty.
        String pname ="";
        String uuid ="";
        for (int  i = 0;i<listdates.size();i++){
            if (listdates.get(i).getType().equals("1")){
                pname =pname+listdates.get(i).getParent_name()+",";
                uuid =uuid+listdates.get(i).getUid()+",";
            }
        }
        // Both strings are stored under fixed keys before the screen closes, and empty strings are
        // stored as they are.
        SharedPreferenceUtil.SaveData("parent_uuid",""+uuid);
        SharedPreferenceUtil.SaveData("parent_name",""+pname);
        finish();
    }
}

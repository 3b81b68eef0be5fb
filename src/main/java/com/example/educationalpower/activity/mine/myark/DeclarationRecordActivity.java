/*
 * Shows a paged list of declaration records loaded from the server, with pull-to-refresh and
 * load-more. onCreate binds the views, hands the shared listdates list to the adapter and starts
 * the first fetch. Refresh clears the list and resets page to 1, load-more increments page, and
 * both then call inviDate. inviDate posts the intent's cate_id and type together with page and
 * limit, then appends the returned items to listdates. Because every response only appends, a full
 * reload must clear the list first. After each response the empty view or the list is shown,
 * depending on whether anything has been loaded.
 */
package com.example.educationalpower.activity.mine.myark;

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
import com.example.educationalpower.adpater.mine.myark.DeclarationAdpater;
import com.example.educationalpower.bean.PutAideBean;
import com.example.educationalpower.untlis.Baseurl;
import com.example.educationalpower.untlis.MyTools;
import com.example.educationalpower.untlis.SharedPreferenceUtil;
import com.example.educationalpower.untlis.WrapContentLinearLayoutManager;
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

public class DeclarationRecordActivity extends BaseActivity {

    @BindView(R.id.declaration_record_recy)
    RecyclerView declarationRecordRecy;
    @BindView(R.id.Not_available)
    LinearLayout NotAvailable;

    /**
     * The adapter keeps this same list instance, so appending here and calling
     * notifyDataSetChanged is enough to show new rows without creating a new adapter.
     */
    public List<PutAideBean.DataBeanX.DataBean> listdates = new ArrayList<>();
    private DeclarationAdpater declarationAdpater;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout recyclerViewItem;
    /**
     * 1-based page number sent with each request; set back to 1 on refresh and increased by one on
     * each load-more.
     */
    public int page = 1;
    /**
     * Page size sent with each request, set to 10 again before every fetch.
     */
    public int limit = 10;
    /**
     * Increased on each refresh; replies to requests sent before the latest refresh are ignored.
     */
    private int loadGeneration = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.declaration_record_view);
        // Must run before any use of the @BindView fields below, which are null until it does.
        ButterKnife.bind(this);
        setTitle("申报记录");
        setLeftIcon(R.mipmap.fanhui);
        declarationAdpater = new DeclarationAdpater(getBaseContext(), R.layout.ad_declaration_record_view, listdates);
        declarationRecordRecy.setLayoutManager(new WrapContentLinearLayoutManager(getBaseContext(), LinearLayoutManager.VERTICAL,false));
        declarationRecordRecy.setAdapter(declarationAdpater);
        declarationAdpater.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
        recyclerViewItem.setRefreshHeader(new ClassicsHeader(getBaseContext()));
        recyclerViewItem.setRefreshFooter(new ClassicsFooter(getBaseContext()));
        recyclerViewItem.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Closes the refresh indicator after 500 ms, whether or not the request has
                // finished by then.
                refreshLayout.finishRefresh(500);
                //加载完成
                loadGeneration++;
                listdates.clear();
                declarationAdpater.notifyDataSetChanged();
                page = 1;
                limit = 10;
                inviDate();

            }
        });
        recyclerViewItem.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                refreshLayout.finishLoadMore(500);

                // After the first load (page 1), the first load-more asks for page 2 with limit
                // 10, the next one for page 3, and so on.
                page = page + 1;
                limit = 10;
                inviDate();

            }
        });


        // First load; page is still 1 at this point.
        inviDate();
    }

    /**
     * Reads the "cate_id" and "type" extras on every call, so the starting intent must carry a
     * non-null "type", or the equals call throws.
     */
    private void inviDate() {
        String url = Baseurl.putaidelist;
        Map<String, String> params = new HashMap<>();
        // Appending an empty string means a missing extra is sent as the text "null".
        params.put("content", getIntent().getStringExtra("cate_id") + "");
        // "maintenance" is sent as type 1, and any other value as 2.
        if (getIntent().getStringExtra("type").equals("maintenance")) {
            params.put("type", "1");
        } else {
            params.put("type", "2");
        }
        params.put("page", page + "");
        params.put("limit", limit + "");
        final int generation = loadGeneration;
        final int requestedPage = page;
        OkGo.<String>post(url + "").params(params).headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData("token")).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (generation != loadGeneration) {
                    return;
                }
                String json = response.body();
                PutAideBean addressBean = new Gson().fromJson(json, PutAideBean.class);
                if (addressBean == null || addressBean.getData() == null || addressBean.getData().getData() == null) {
                    return;
                }
                // Replies without a data object or inner list are skipped; new items go after
                // those already shown.
                listdates.addAll(addressBean.getData().getData());
                declarationAdpater.notifyDataSetChanged();
                // Tests the whole accumulated list rather than this page, so the empty view
                // appears only when no record has been loaded at all.
                if (listdates.size() == 0) {
                    NotAvailable.setVisibility(View.VISIBLE);
                    declarationRecordRecy.setVisibility(View.GONE);
                } else {
                    NotAvailable.setVisibility(View.GONE);
                    declarationRecordRecy.setVisibility(View.VISIBLE);
                }
                // An empty first page is shown through the empty view; an empty later page shows a
                // toast instead. For example, if the server returns nothing for page 4, the rows
                // from pages 1–3 stay and the toast appears.
                if(page!=1){
                    if (addressBean.getData().getData().size() == 0) {
                        MyTools.showToast(getBaseContext(), "没有更多数据了");
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                if (generation == loadGeneration && requestedPage == page && page > 1) {
                    page--;
                }
            }
        });
    }

}

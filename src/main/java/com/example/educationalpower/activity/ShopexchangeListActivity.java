/*
 * Shows a two-column grid of ShopBean items, fetched once from Baseurl.shopexchage with page 1 and
 * limit 100000, through a ShopAdpater built on list. The refresh and load-more listeners close
 * their animation after 500 ms and set page back to 1 or move it forward by one.
 */
package com.example.educationalpower.activity;

import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.educationalpower.R;
import com.example.educationalpower.adpater.BoutiquelistAdpater;
import com.example.educationalpower.adpater.IntegralAdpater;
import com.example.educationalpower.adpater.ShopAdpater;
import com.example.educationalpower.bean.ShopBean;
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

public class ShopexchangeListActivity  extends BaseActivity<FrameLayout> {

    @BindView(R.id.recyclerView_item)
    RecyclerView BoutiqueRecy;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.zhanwu)
    LinearLayout zhanwu;
    public int page =1;
    public int limit =10;

    private IntegralAdpater melistAdpater;
    private BoutiquelistAdpater seayAdpater;


    public List<ShopBean.DataBeanX.DataBean> list = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTitle("积分明细");
        setLeftIcon(R.mipmap.fanhui);

        setContentView(R.layout.yiyan_view);
        // Binding needs the layout set on the line above; before this line the @BindView fields
        // are null.
        ButterKnife.bind(this);


        refreshLayout.setRefreshHeader(new ClassicsHeader(getBaseContext()));
        refreshLayout.setRefreshFooter(new ClassicsFooter(getBaseContext()));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The 500 argument delays closing the refresh header by 500 ms.
                refreshlayout.finishRefresh(500);
                // A pull-down refresh sets paging back to the first page.
                page = 1;
                limit = 10;

            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                refreshlayout.finishLoadMore(500);
                // Each load-more advances page by one; for example, two pulls from page 1 give
                // page 3.
                page++;
                limit = 10;

            }
        });

        // The adapter holds this same list, so adding to list and calling notifyDataSetChanged
        // shows the new items. It is final so the callback can capture it.
        final ShopAdpater newmelistAdpater = new ShopAdpater(getBaseContext(), R.layout.shop_item_view, list);
        BoutiqueRecy.setLayoutManager(new GridLayoutManager(getBaseContext(),2));
        BoutiqueRecy.setAdapter(newmelistAdpater);


        Map<String, String> map1 = new HashMap<String, String>();
        // A limit of 100000 on page 1 asks for all rows in a single response.
        map1.put("limit","100000");
        map1.put("page","1");
        OkGo.<String>get(Baseurl.shopexchage+"")
                .params(map1)
                .headers("Authori-zation", "Bearer "+SharedPreferenceUtil.getStringData("token"))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        ShopBean student = new Gson().fromJson(body, ShopBean.class);
                        // Any missing level in the parsed body leaves the grid as it is.
                        if (student == null || student.getData() == null || student.getData().getData() == null) {
                            return;
                        }
                        // Items are appended, not replaced, so earlier contents of list remain.
                        list.addAll(student.getData().getData());

                        newmelistAdpater.notifyDataSetChanged();
                    }
                });


    }

}

/*
 * Points mall screen. It requests all shop items from Baseurl.shop into list, shown in a
 * two-column grid, and requests the user's points from Baseurl.integral into size. Both requests
 * send the stored token and are independent, so they may finish in either order. Tapping an item
 * opens ShoppingDesActivity with that item's fields as extras, and two text links open the points
 * detail list and the exchange list.
 */
package com.example.educationalpower.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.educationalpower.R;
import com.example.educationalpower.adpater.ShopAdpater;
import com.example.educationalpower.bean.IntergralBean;
import com.example.educationalpower.bean.ShopBean;
import com.example.educationalpower.untlis.Baseurl;
import com.example.educationalpower.untlis.SharedPreferenceUtil;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShoppingActivity  extends BaseActivity {

    @BindView(R.id.size)
    TextView size;
    @BindView(R.id.detailed)
    TextView detailed;
    @BindView(R.id.take_notes)
    TextView takeNotes;
    @BindView(R.id.shop_list)
    RecyclerView shopList;
    @BindView(R.id.top_lin)
    LinearLayout topLin;

    public List<ShopBean.DataBeanX.DataBean> list = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.shop_view);
        ButterKnife.bind(this);
        setTitle("积分商城");
        setLeftIcon(R.mipmap.fanhui);

        // The adapter wraps list itself, so the addAll in the callback followed by
        // notifyDataSetChanged is enough to show the items.
        final ShopAdpater newmelistAdpater = new ShopAdpater(getBaseContext(), R.layout.shop_item_view, list);
        shopList.setLayoutManager(new GridLayoutManager(getBaseContext(),2));
        shopList.setAdapter(newmelistAdpater);

        Map<String, String> map1 = new HashMap<String, String>();
        map1.put("limit","100000");
        // Page 1 with a limit of 100000 fetches the whole catalogue in one response.
        map1.put("page","1");
        OkGo.<String>get(Baseurl.shop+"")
                .params(map1)
                .headers("Authori-zation", "Bearer "+SharedPreferenceUtil.getStringData("token"))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        ShopBean student = new Gson().fromJson(body, ShopBean.class);
                        list.addAll(student.getData().getData());

                        newmelistAdpater.notifyDataSetChanged();

                    }
                });
        // The position indexes list directly, which matches because the adapter shows this same
        // list in the same order.
        newmelistAdpater.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            // Concatenating with "" turns a null field into the text "null"; for example, a null
            // image is sent as "null".
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Every extra is sent as a string.
                startActivity(new Intent(getBaseContext(),ShoppingDesActivity.class).putExtra("image",""+list.get(position).getImage())
                        .putExtra("details",""+list.get(position).getDetails()).putExtra("id",""+list.get(position).getId())
                        .putExtra("price",""+list.get(position).getPrice())
                        .putExtra("inventory",""+list.get(position).getInventory())
                        .putExtra("goods_name", ""+list.get(position).getGoods_name()));

            }
        });

        //查询积分
        Map<String, String> map = new HashMap<String, String>();
        OkGo.<String>get(Baseurl.integral+"")
                .params(map)
                .headers("Authori-zation", "Bearer "+SharedPreferenceUtil.getStringData("token"))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        IntergralBean student = new Gson().fromJson(body, IntergralBean.class);
                        // Concatenating with "" turns the numeric points value into text before it
                        // is set on the label.
                        size.setText(""+student.getData().getIntegral());
                    }
                });
        detailed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getBaseContext(),LintegralListActivity.class));
            }
        });

        // takeNotes opens ShopexchangeListActivity, which lists items from a different endpoint in
        // the same grid style.
        takeNotes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getBaseContext(),ShopexchangeListActivity.class));
            }
        });
    }
}

/*
 * Lists the categories returned for the "id" extra in a vertical RecyclerView, under a title taken
 * from the "title" extra. inviDate parses the reply into mineclpi and appends its categories to
 * lookBeans, the same list the adapter draws from. Tapping a type-2 category opens
 * ClassGongDesActivity with no extras; any other type opens PerfectDesActivity with the parent and
 * category ids. The right-hand text opens HonorListActivity, and the home icon opens
 * ShoppingActivity.
 */
package com.example.educationalpower.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.educationalpower.R;
import com.example.educationalpower.adpater.ClassnewAdpater;
import com.example.educationalpower.bean.NewBean;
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

public class ParentalgrowthListActivity extends BaseActivity implements BaseActivity.OnRightTextClick {

    @BindView(R.id.item_recy)
    RecyclerView itemRecy;


    private ClassnewAdpater seayAdpater;
    /**
     * Full parsed reply. The item click reads its top-level id, which becomes the cate_id extra.
     */
    public NewBean mineclpi;
    /**
     * The adapter holds this same list instance, so it must be changed in place; assigning a new
     * list would leave the adapter drawing the old one.
     */
    public List<NewBean.DataBean.CateBean> lookBeans = new ArrayList<>();
    @BindView(R.id.showHome)
    ImageView showHome;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.class_item_view);
        ButterKnife.bind(this);
        // The concatenation shows a missing "title" extra as the text "null" rather than throwing.
        setTitle("" + getIntent().getStringExtra("title"));
        setLeftIcon(R.mipmap.fanhui);
        setRightText("荣誉榜");
        // Sends the right-text taps to this class's own rightTextClick.
        setOnRightTextClick(this::rightTextClick);

        seayAdpater = new ClassnewAdpater(getBaseContext(), R.layout.class_seay_view, lookBeans);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getBaseContext());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        itemRecy.setLayoutManager(linearLayoutManager);
        itemRecy.setAdapter(seayAdpater);
        seayAdpater.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Type 2 opens ClassGongDesActivity without passing any ids.
                if (lookBeans.get(position).getType() == 2) {
                    startActivity(new Intent(getBaseContext(),
                            ClassGongDesActivity.class));

                } else {
                    // Items exist only after inviDate has set mineclpi, so mineclpi is never null
                    // when this runs. po is fixed at "0" and column_id is empty; year and
                    // course_cate_id come from the tapped category.
                    startActivity(new Intent(getBaseContext(),
                            PerfectDesActivity.class)
                            .putExtra("cate_id", "" + mineclpi.getData().getId())
                            .putExtra("course_cate_id", "" + lookBeans.get(position).getId())
                            .putExtra("po", "0")
                            .putExtra("column_id","")
                            .putExtra("year", "" + lookBeans.get(position).getYear())

                    );

                }

            }
        });
        inviDate();
        // The home shortcut is made visible here; the icon opens ShoppingActivity through
        // onViewClicked.
        showHome.setVisibility(View.VISIBLE);
    }

    private void inviDate() {

        Map<String, String> params = new HashMap<>();
        // On a GET, OkGo appends params to the URL, so the id goes as a query parameter, unlike
        // OrderDesActivity, which puts its id in the path.
        params.put("id", "" + getIntent().getStringExtra("id"));

        OkGo.<String>get(Baseurl.denew + "")
                .params(params)
                .headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData("token"))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        mineclpi = new Gson().fromJson(body, NewBean.class);
                        // Appends to the list rather than replacing it, which is correct only
                        // because this runs once per screen; calling it again would add the
                        // categories a second time. notifyDataSetChanged then redraws every row.
                        lookBeans.addAll(mineclpi.getData().getCate());
                        seayAdpater.notifyDataSetChanged();
                    }


                });
    }


    @Override
    public void rightTextClick(View view) {
        startActivity(new Intent(getBaseContext(),
                HonorListActivity.class));
    }

    /**
     * ButterKnife wires this method to the showHome view when bind runs in onCreate.
     */
    @OnClick(R.id.showHome)
    public void onViewClicked() {
        startActivity(new Intent(getBaseContext(),
                ShoppingActivity.class));
    }
}

/*
 * Balance screen with a two-tab pager for earnings detail and withdrawal detail fragments. Each
 * onResume fetches the mine endpoint with the stored bearer token, keeps the parsed MineBean in
 * clpi and shows its brokerage price. balace_btn opens BalanceWeiActivity with that price as the
 * string extra "prices", and it does nothing until the first response has been stored. initContent
 * fills the fragment and title lists that initTab then hands to the pager adapter, so it must run
 * first.
 */
package com.example.educationalpower.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.androidkun.xtablayout.XTabLayout;
import com.example.educationalpower.R;
import com.example.educationalpower.adpater.MyPagerAdapter2;
import com.example.educationalpower.bean.MineBean;
import com.example.educationalpower.fragment.Balanceonefragment;
import com.example.educationalpower.fragment.Balancetwofragment;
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

public class BalanceActivity extends BaseActivity<FrameLayout> {

    @BindView(R.id.xTablayout)
    XTabLayout tlTabs;
    @BindView(R.id.view_page)
    ViewPager vpContent;
    /**
     * 碎片集合
     */
    private List<Fragment> fragments;

    /**
     * 标签集合
     */
    private List<String> titles;

    @BindView(R.id.balace_btn)
    TextView balaceBtn;
    @BindView(R.id.prices)
    TextView prices;
    /**
     * Null until the first successful fetch; every resume replaces it with a fresh response.
     */
    private MineBean clpi;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.balance_view);
        ButterKnife.bind(this);
        setTitle("我的余额");
        setLeftIcon(R.mipmap.fanhui);
        // Order matters: initTab passes fragments and titles to the adapter, so both lists must
        // already be filled.
        initContent();
        initTab();
        balaceBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 余额数据尚未加载完成
                if (clpi == null) {
                    return;
                }
                // ""+ turns the price into a String, so BalanceWeiActivity receives it as a string
                // extra.
                startActivity(new Intent(getBaseContext(),BalanceWeiActivity.class).putExtra("prices",""+clpi.getData().getBrokerage_price()));
            }
        });


    }

    /**
     * 初始化Tab
     */
    private void initTab() {

        vpContent.setAdapter(new MyPagerAdapter2(getSupportFragmentManager(), getBaseContext(), fragments, titles, "0"));
        // setupWithViewPager builds the tabs from the adapter, so tab labels follow the order of
        // titles.
        tlTabs.setupWithViewPager(vpContent);

        vpContent.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });


    }
    @Override
    protected void onResume() {
        super.onResume();
        inviDate();
    }

    public void inviDate(){
        Map<String,String> params = new HashMap<>();
        OkGo.<String>get(Baseurl.mine+"")
                .headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData("token"))
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        clpi = new Gson().fromJson(body, MineBean.class);
                        prices.setText(""+clpi.getData().getBrokerage_price());
                    }
                });

    }

    /**
     * 初始化ViewPager
     */
    private void initContent() {
        /**
         * 初始化集合
         */
        fragments = new ArrayList<>();
        titles = new ArrayList<>();

        // The fragments and titles lists are parallel: index 0 pairs Balanceonefragment with
        // "收益明细", and index 1 pairs Balancetwofragment with "提现明细".
        Balanceonefragment bfragment = new Balanceonefragment();
        fragments.add(bfragment);
        Balancetwofragment rqfragment = new Balancetwofragment();
        fragments.add(rqfragment);

        titles.add("收益明细");
        titles.add("提现明细");

    }

}

/*
 * Shows the user's orders as two swipeable pages with a tab strip above them. onCreate inflates
 * the layout, binds views and sets the header. It then builds the page list and only after that
 * attaches it to the pager, because the adapter is created from the fragments and titles lists.
 * The tab strip is wired to the pager, so tapping a tab and swiping stay in step.
 */
package com.example.educationalpower.activity;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.androidkun.xtablayout.XTabLayout;
import com.example.educationalpower.R;
import com.example.educationalpower.adpater.MyPagerAdapter2;
import com.example.educationalpower.fragment.Orderonefragment;
import com.example.educationalpower.fragment.Ordertwofragment;

import java.util.ArrayList;
import java.util.List;

public class MeOrderActivity extends BaseActivity<FrameLayout> {



    @BindView(R.id.xTablayout)
    XTabLayout tlTabs;
    @BindView(R.id.view_page)
    ViewPager vpContent;

    /**
     * Index-aligned with titles: the fragment at position i is shown under the title at position
     * i, so both lists must be filled in the same order.
     */
    private List<Fragment> fragments;
    private List<String> titles;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.meorder_view);
        ButterKnife.bind(this);
        setTitle("我的订单");
        setLeftIcon(R.mipmap.fanhui);
        // Must run before initTab, otherwise fragments and titles are still null when the adapter
        // is built from them.
        initContent();
        initTab();

    }

    private void initTab() {
        vpContent.setAdapter(new MyPagerAdapter2(getSupportFragmentManager(),getBaseContext(),fragments,titles,"0"));
        tlTabs.setupWithViewPager(vpContent);
        vpContent.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void initContent() {
        //内容
        fragments = new ArrayList<>();
        titles=new ArrayList<>();
        Orderonefragment orderonefragment = new Orderonefragment();
        fragments.add(orderonefragment);
        Ordertwofragment ordertwofragment = new Ordertwofragment();
        fragments.add(ordertwofragment);
        titles.add("待支付");
        titles.add("已完成");
    }

}

/*
 * Shows a two-tab screen for today's learning status: a ViewPager of two fragments, with a tab
 * strip driven by that pager. onCreate fills the fragment and title lists first and then builds
 * the pager adapter from them, so initContent must run before initTab. The news icon from the
 * layout is hidden here.
 */
package com.example.educationalpower.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.androidkun.xtablayout.XTabLayout;
import com.example.educationalpower.R;
import com.example.educationalpower.adpater.MyPagerAdapter2;
import com.example.educationalpower.fragment.Learnonefragment;
import com.example.educationalpower.fragment.Learntwofragment;

import java.util.ArrayList;
import java.util.List;

public class MyhomeworkActivity extends BaseActivity {
    @BindView(R.id.xTablayout)
    XTabLayout tlTabs;
    @BindView(R.id.view_page)
    ViewPager vpContent;
    @BindView(R.id.news_notes)
    ImageView newsNotes;

    private List<Fragment> fragments;
    private List<String> titles;
    /**
     * Index of the tab the user last selected. It starts at 0 and only the page-change listener
     * updates it.
     */
    private int page;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must contain the three ids bound in this class, otherwise ButterKnife.bind
        // throws.
        setContentView(R.layout.teacher_files_view);
        ButterKnife.bind(this);
        newsNotes.setVisibility(View.GONE);
        setTitle("今日学习情况");
        setLeftIcon(R.mipmap.fanhui);
        initContent();
        initTab();
    }

    private void initTab() {
        // The adapter receives the lists filled by initContent. Fragment i is shown under title i,
        // so both lists must keep the same length and order.
        MyPagerAdapter2 myPagerAdapter2 =
                new MyPagerAdapter2(getSupportFragmentManager(), getBaseContext(),
                        fragments, titles, "0");
        vpContent.setAdapter(myPagerAdapter2);
        // Tabs are built from the adapter's page titles, so the adapter must be set on the pager
        // before this call.
        tlTabs.setupWithViewPager(vpContent);
        vpContent.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                page = i;
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
    }

    private void initContent() {
        fragments = new ArrayList<>();
        titles = new ArrayList<>();
        Learnonefragment learnonefragment = new Learnonefragment();
        fragments.add(learnonefragment);
        Learntwofragment learntwofragment = new Learntwofragment();
        fragments.add(learntwofragment);
        titles.add("班级统计");
        titles.add("学习情况");
    }
}

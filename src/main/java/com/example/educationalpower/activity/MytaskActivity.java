/*
 * Shows a homework screen with two tabs, today's homework and past homework, each a fragment in a
 * ViewPager linked to a tab strip. The second fragment is kept in a field so that inviDate is
 * called on it every time its tab is selected; the first fragment gets no such call. The activity
 * registers itself as the handler for the right-hand text, and that handler's body is empty.
 */
package com.example.educationalpower.activity;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.androidkun.xtablayout.XTabLayout;
import com.example.educationalpower.R;
import com.example.educationalpower.adpater.MyPagerAdapter2;
import com.example.educationalpower.fragment.Taskonefragment;
import com.example.educationalpower.fragment.Tasktwofragment;

import java.util.ArrayList;
import java.util.List;

public class MytaskActivity extends BaseActivity implements BaseActivity.OnRightTextClick {
    @BindView(R.id.xTablayout)
    XTabLayout tlTabs;
    @BindView(R.id.view_page)
    ViewPager vpContent;

    private List<Fragment> fragments;
    private List<String> titles;
    /**
     * Set in initContent and read by the page listener. It is null only until initContent has run.
     */
    private Tasktwofragment shopfragment2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_task_view);
        ButterKnife.bind(this);
        setTitle("我的作业");
        setLeftIcon(R.mipmap.fanhui);
        // initContent fills the lists and the fragment field that initTab and its listener read,
        // so it must come first.
        initContent();
        initTab();
        setOnRightTextClick(this);
    }

    private void initTab() {
        MyPagerAdapter2 myPagerAdapter2 =
                new MyPagerAdapter2(getSupportFragmentManager(), getBaseContext(),
                        fragments, titles, "0");
        vpContent.setAdapter(myPagerAdapter2);
        tlTabs.setupWithViewPager(vpContent);
        vpContent.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                // Index 1 is the second fragment added in initContent, the past homework one.
                // Selecting tab 0 triggers nothing.
                if (i == 1){
                    if (shopfragment2 != null){
                        shopfragment2.inviDate();
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
    }

    private void initContent() {
        fragments = new ArrayList<>();
        titles = new ArrayList<>();
        Taskonefragment shopfragment1 = new Taskonefragment();
        fragments.add(shopfragment1);
        shopfragment2 = new Tasktwofragment();
        fragments.add(shopfragment2);
        titles.add("今日作业");
        titles.add("往期作业");
    }

    @Override
    public void rightTextClick(View view) {

    }
}

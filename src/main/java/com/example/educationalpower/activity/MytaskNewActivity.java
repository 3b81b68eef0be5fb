/*
 * Same two-tab homework screen as MytaskActivity, but with the newer pair of fragments and a
 * right-hand text action. Selecting the second tab calls inviDate on the past homework fragment.
 * Tapping the right text opens a search list screen and passes on the category ids this activity
 * was started with. initContent must run before initTab, because the adapter and the page listener
 * read the lists and the fragment field it fills.
 */
package com.example.educationalpower.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.androidkun.xtablayout.XTabLayout;
import com.example.educationalpower.R;
import com.example.educationalpower.adpater.MyPagerAdapter2;
import com.example.educationalpower.fragment.Taskonenewfragment;
import com.example.educationalpower.fragment.Tasktwonewfragment;

import java.util.ArrayList;
import java.util.List;

public class MytaskNewActivity extends BaseActivity implements BaseActivity.OnRightTextClick {
    @BindView(R.id.xTablayout)
    XTabLayout tlTabs;
    @BindView(R.id.view_page)
    ViewPager vpContent;

    private List<Fragment> fragments;
    private List<String> titles;
    private Tasktwonewfragment shopfragment2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_task_view);
        ButterKnife.bind(this);
        setTitle("我的作业");
        setLeftIcon(R.mipmap.fanhui);
        initContent();
        initTab();
        // The right text is set here, and taps on it go to rightTextClick once the handler below
        // is registered.
        setRightText("学习情况");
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
                // Tab 1 is the second fragment added in initContent. Selecting the first tab
                // triggers no call.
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
        Taskonenewfragment shopfragment1 = new Taskonenewfragment();
        fragments.add(shopfragment1);
        shopfragment2 = new Tasktwonewfragment();
        fragments.add(shopfragment2);
        titles.add("今日作业");
        titles.add("往期作业");
    }

    @Override
    public void rightTextClick(View view) {
        // Both extras are built by string concatenation, so an extra missing from this activity's
        // intent arrives as the text "null" rather than as an absent value.
        startActivity(new Intent(getBaseContext(), SearchTaskListActivity.class)
                .putExtra("cate_id","" + getIntent().getStringExtra("cate_id"))
                .putExtra("course_cate_id","" + getIntent().getStringExtra("course_cate_id")));
    }
}

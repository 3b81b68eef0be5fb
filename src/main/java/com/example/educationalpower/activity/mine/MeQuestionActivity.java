/*
 * Builds a two-tab question screen. The fragment list's order must line up with the title list
 * given to MyPagerAdapter2: index 0 pairs with 已回答 and index 1 with 待回答. XTabLayout then follows
 * the pager's pages.
 */
package com.example.educationalpower.activity.mine;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.androidkun.xtablayout.XTabLayout;
import com.example.educationalpower.R;
import com.example.educationalpower.activity.BaseActivity;
import com.example.educationalpower.adpater.MyPagerAdapter2;
import com.example.educationalpower.fragment.MeQuestiononefragment;
import com.example.educationalpower.fragment.MeQuestiontwofragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** 我的提问: the answered and the waiting questions of the current course, one tab each. */
public class MeQuestionActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_task_view);
        setTitle("我的提问");
        setLeftIcon(R.mipmap.fanhui);
        // If this order changes, the title list must change with it, or the tabs show the wrong
        // labels.
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new MeQuestiononefragment());
        fragments.add(new MeQuestiontwofragment());
        ViewPager pager = findViewById(R.id.view_page);
        pager.setAdapter(new MyPagerAdapter2(getSupportFragmentManager(), getBaseContext(), fragments,
                Arrays.asList("已回答", "待回答"), "0"));
        ((XTabLayout) findViewById(R.id.xTablayout)).setupWithViewPager(pager);
    }
}

/*
 * Builds a three-tab screen whose ViewPager pages are the Curriculumfragment, Coursewarefragment
 * and Commendofragment, titled 课程, 课件 and 评论 in that order. initContent must run before initTab,
 * because the pager adapter receives the fragment and title lists that initContent creates.
 * Selecting the second tab calls inviDAte on the courseware fragment, while the callback the
 * course fragment sends through currion is accepted and ignored.
 */
package com.example.educationalpower.activity;

import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.androidkun.xtablayout.XTabLayout;
import com.example.educationalpower.R;
import com.example.educationalpower.adpater.MyPagerAdapter2;
import com.example.educationalpower.bean.Onclik;
import com.example.educationalpower.fragment.Commendofragment;
import com.example.educationalpower.fragment.Coursewarefragment;
import com.example.educationalpower.fragment.Curriculumfragment;

import java.util.ArrayList;
import java.util.List;

public class ClassTypeDesActivitytwo extends BaseActivity<FrameLayout> implements Onclik {
    @BindView(R.id.xTablayout)
    XTabLayout tlTabs;
    @BindView(R.id.view_page)
    ViewPager vpContent;
    // 课程 课件 评论
    private List<Fragment> fragments;
    /**
     * Parallel to fragments: the title at each index labels the fragment at the same index.
     */
    private List<String> titles;
    @BindView(R.id.shijian2)
    TextView shijian2;
    @BindView(R.id.shijian)
    TextView shijian;
    @BindView(R.id.down)
    ImageView down;
    @BindView(R.id.bofang_icon)
    ImageView bofangIcon;
    @BindView(R.id.up)
    ImageView up;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.class_typedes_view);
        ButterKnife.bind(this);
        setTitle("");
        setLeftIcon(R.mipmap.fanhui);
        setRightIcon(R.mipmap.share);
        initContent();
        initTab();
    }

    private void initTab() {
        vpContent.setAdapter(new MyPagerAdapter2(getSupportFragmentManager(), getBaseContext(),fragments, titles,"0"));
        //绑定vp
        tlTabs.setupWithViewPager(vpContent);

        //设置tab的选中监听
        vpContent.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Index 1 is the Coursewarefragment added second in initContent, so this cast
                // holds only while that add order is kept; it runs on every selection of that tab,
                // not just the first.
                if (position == 1) {
                    ((Coursewarefragment) fragments.get(1)).inviDAte();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void initContent() {
        //初始化变量
        fragments = new ArrayList<>();
        titles = new ArrayList<>();
        Curriculumfragment curriculumfragment = new Curriculumfragment();
        // Registers this activity as the course fragment's callback; currion below does nothing
        // with what it receives.
        curriculumfragment.setOnclik(this::currion);
        fragments.add(curriculumfragment);
        Coursewarefragment coursewarefragment = new Coursewarefragment();
        fragments.add(coursewarefragment);
        Commendofragment commendofragment = new Commendofragment();
        fragments.add(commendofragment);
        titles.add("课程");
        titles.add("课件");
        titles.add("评论");
    }
    /**
     * Takes the URL, position and duration arguments and does nothing with them.
     */
    @Override
    public void currion(String contentUrl, int currentPosition, int duration) {

    }
}

/*
 * Sets up a message screen with two tabs, system notifications and personal notifications, each
 * backed by its own fragment in a ViewPager. initContent builds the fragment and title lists, then
 * initTab hands them to the pager adapter and links the tab layout to the pager, so the lists must
 * exist before initTab runs.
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
import com.example.educationalpower.fragment.Msgonefragment;
import com.example.educationalpower.fragment.Msgtwofragment;

import java.util.ArrayList;
import java.util.List;

public class CollectionActivity extends BaseActivity<FrameLayout> {
    @BindView(R.id.xTablayout)
    XTabLayout tlTabs;
    @BindView(R.id.view_page)
    ViewPager vpContent;
    /**
     * Paired with titles by index: the fragment at position i is shown under the title at position
     * i.
     */
    private List<Fragment> fragments;
    private List<String> titles;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.collent_view);

        ButterKnife.bind(this);

        setTitle("消息");
        setLeftIcon(R.mipmap.fanhui);

        // Order matters: initTab reads fragments and titles, which stay null until initContent
        // creates them.
        initContent();
        initTab();

    }
    private void initTab(){

        vpContent.setAdapter(new MyPagerAdapter2(getSupportFragmentManager(), getBaseContext(), fragments, titles,"0"));
        // The tab layout takes its labels from the pager adapter, so the adapter must be set
        // first.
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
    private void initContent(){
        fragments = new ArrayList<>();
        titles = new ArrayList<>();

        Msgonefragment msgonefragment=new Msgonefragment();
        fragments.add(msgonefragment);
        Msgtwofragment msgtwofragment=new Msgtwofragment();
        fragments.add(msgtwofragment);

        titles.add("系统通知");
        titles.add("个人通知");

    }
}

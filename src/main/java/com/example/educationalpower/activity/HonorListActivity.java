/*
 * Honor-list screen with two swipeable tabs, each backed by its own fragment. onCreate sets the
 * layout, binds the views, hides the news icon, then builds the fragment and title lists before
 * passing them to the pager adapter and linking the tab strip to the pager. The two lists run in
 * parallel: the entry at index i of titles labels the entry at index i of fragments.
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
import com.example.educationalpower.fragment.HonorListonefragment;
import com.example.educationalpower.fragment.HonorListtwofragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 荣誉榜
 */
public class HonorListActivity extends BaseActivity {
    @BindView(R.id.news_notes)
    ImageView newsNotes;
    @BindView(R.id.xTablayout)
    XTabLayout tlTabs;
    @BindView(R.id.view_page)
    ViewPager vpContent;
    private List<Fragment> fragments;
    private int page;
    private List<String> titles;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.teacher_files_view);
        ButterKnife.bind(this);
        newsNotes.setVisibility(View.GONE);
        setTitle("荣誉榜");
        setLeftIcon(R.mipmap.fanhui);
        // Must run before initTab, because the adapter is given the fragments and titles lists
        // that this call creates.
        initContent();
        initTab();

    }

    private void initTab() {
        vpContent.setAdapter(new MyPagerAdapter2(getSupportFragmentManager(),getBaseContext(),fragments,titles,"0"));
        // The tab labels come from the adapter set on the line above, so the adapter must be in
        // place before this link is made.
        tlTabs.setupWithViewPager(vpContent);
        vpContent.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Only records the index of the selected tab; nothing shown here reads page.
                page= position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void initContent() {
        fragments = new ArrayList<>();
        titles = new ArrayList<>();
        HonorListonefragment teachersDpjFragment= new HonorListonefragment();
        fragments.add(teachersDpjFragment);
        HonorListtwofragment teachersDshFragment= new HonorListtwofragment();
        fragments.add(teachersDshFragment);
        // Titles are added in the same order as the fragments, so the first tab shows
        // HonorListonefragment and the second shows HonorListtwofragment.
        titles.add("榜样分享");
        titles.add("结业证书");
    }
}

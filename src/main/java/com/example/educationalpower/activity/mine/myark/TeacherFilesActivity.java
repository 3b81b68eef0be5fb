/*
 * Shows two tabbed fragments, teaching essays and lesson plans, in a ViewPager linked to an
 * XTabLayout. initContent must run before initTab, because the pager adapter is built from the
 * fragment and title lists that initContent fills. The selected page index is tracked for the note
 * button, and the right-hand title text opens OpennotesDayActivity.
 */
package com.example.educationalpower.activity.mine.myark;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.androidkun.xtablayout.XTabLayout;
import com.example.educationalpower.R;
import com.example.educationalpower.activity.BaseActivity;
import com.example.educationalpower.adpater.MyPagerAdapter2;
import com.example.educationalpower.fragment.TeachersEsayfragment;
import com.example.educationalpower.fragment.Teachersplanfragment;

import java.util.ArrayList;
import java.util.List;

public class TeacherFilesActivity extends BaseActivity implements BaseActivity.OnRightTextClick {


    @BindView(R.id.xTablayout)
    XTabLayout tlTabs;
    @BindView(R.id.view_page)
    ViewPager vpContent;
    @BindView(R.id.news_notes)
    ImageView newsNotes;
    private List<Fragment> fragments;
    private List<String> titles;
    /**
     * Index of the selected tab: 0 for essays, 1 for plans. It starts at 0 and changes only in
     * onPageSelected.
     */
    private int page;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.teacher_files_view);
        ButterKnife.bind(this);
        setTitle("教师档案");
        setLeftIcon(R.mipmap.fanhui);
        setRightText("开放笔记");
        setOnRightTextClick(this);
        initContent();
        initTab();
        // The new-note button starts hidden. Its listener passes the current tab index as a string
        // extra, for example "1" on the plans tab.
        newsNotes.setVisibility(View.GONE);
        newsNotes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                startActivity(new Intent(getBaseContext(),NewnotesActivity.class).putExtra("page",""+page));


            }
        });


    }

    private void initTab() {
        vpContent.setAdapter(new MyPagerAdapter2(getSupportFragmentManager(), getBaseContext(), fragments, titles,"0"));

        // setupWithViewPager builds the tabs from the adapter's page titles, so it must come after
        // setAdapter.
        tlTabs.setupWithViewPager(vpContent);

        vpContent.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {

                // ViewPager does not call this for the first page shown at start; page's default
                // of 0 covers that case.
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


        TeachersEsayfragment tagReadFragment = new TeachersEsayfragment();
        fragments.add(tagReadFragment);

        Teachersplanfragment fragment = new Teachersplanfragment();
        fragments.add(fragment);


        // Titles are added in the same order as the fragments, so title i labels fragment i.
        titles.add("教学随笔");
        titles.add("教案");


    }

    @Override
    public void rightTextClick(View textView) {
        startActivity(new Intent(getBaseContext(),OpennotesDayActivity.class));
    }
}

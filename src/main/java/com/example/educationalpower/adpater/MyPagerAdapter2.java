/*
 * Feeds a FragmentPagerAdapter with pages from a caller-given fragment list and tab titles from a
 * parallel title list. The page count comes from the titles, so the fragment list must be at least
 * as long as the title list or getItem throws.
 */
package com.example.educationalpower.adpater;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class MyPagerAdapter2 extends FragmentPagerAdapter {

    private Context context;
    private List<Fragment> fragmentList;
    private List<String> list_Title;
    public String type ;
    public MyPagerAdapter2(FragmentManager fm , Context context, List<Fragment> list,List<String> list2, String type) {
        super(fm);
        this.context = context;
        this.fragmentList = list;
        this.list_Title = list2;
        this.type = type;
    }
    @Override
    public Fragment getItem(int position) {
        // Each call replaces the fragment's arguments with a new, empty Bundle before the fragment
        // is returned.
        Bundle bundle =new Bundle();
        fragmentList.get(position).setArguments(bundle);
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        return list_Title.size();
    }

    //此方法用来显示tab上的名字
    @Override
    public CharSequence getPageTitle(int position) {

        return list_Title.get(position);
    }
}

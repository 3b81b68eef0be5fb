/*
 * Shows a two-tab screen for a live session, with a detail tab and an interaction tab under a
 * header image and title. The detail fragment reports back through the Onclik callback. Each
 * callback starts a GET for the class detail, whose id comes from the stored "classid" value, and
 * fills the header from the response. Switching to the second tab asks its fragment to reload its
 * list. initContent must run before initTab because the pager adapter is built from the lists it
 * creates.
 */
package com.example.educationalpower.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.androidkun.xtablayout.XTabLayout;
import com.bumptech.glide.Glide;
import com.example.educationalpower.R;
import com.example.educationalpower.adpater.MyPagerAdapter2;
import com.example.educationalpower.bean.CurrDesBean;
import com.example.educationalpower.bean.Onclik;
import com.example.educationalpower.fragment.Commendofragment;
import com.example.educationalpower.fragment.Countdownfragment;
import com.example.educationalpower.untlis.Baseurl;
import com.example.educationalpower.untlis.SharedPreferenceUtil;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CountdownActivity extends BaseActivity implements Onclik {
    @BindView(R.id.xTablayout)
    XTabLayout tlTabs;
    @BindView(R.id.view_page)
    ViewPager vpContent;
    @BindView(R.id.down_img)
    ImageView downImg;
    @BindView(R.id.name)
    TextView name;
    private List<Fragment> fragments;
    private List<String> titles;
    /**
     * Kept as a field so the page change listener can reach the second tab's fragment; it is set
     * in initContent before any page change can fire.
     */
    private Commendofragment shopfragment2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.count_down_view);

        ButterKnife.bind(this);

        setTitle("");
        setLeftIcon(R.mipmap.fanhui);

        initContent();
        initTab();


    }
    private void initTab(){

        vpContent.setAdapter(new MyPagerAdapter2(getSupportFragmentManager(), getBaseContext(), fragments, titles,"0"));
        tlTabs.setupWithViewPager(vpContent);
        vpContent.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Position 1 is the interaction tab; selecting it reloads that fragment's list
                // every time.
                if (position==1){
                    if (shopfragment2!=null){
                        shopfragment2.invilist();
                    }

                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }
    private void initContent(){
        fragments = new ArrayList<>();
        titles = new ArrayList<>();

        Countdownfragment  shopfragment=new Countdownfragment();
        // currion is passed as the callback; its tag, position and id arguments are not read.
        shopfragment.setOnclik(this::currion);
        fragments.add(shopfragment);
         shopfragment2=new Commendofragment();
        fragments.add(shopfragment2);

        titles.add("直播详情");
        titles.add("互动交流");

    }
    @Override
    public void currion(String tag, int position,int id) {
        inviDate2("");

    }
    /**
     * The request URL is the base address, a slash and the stored classid, and the token goes in
     * the header as on the other screens. A null body or a missing data object returns early and
     * leaves the header as it was.
     */
    public void inviDate2(String   classId) {
        HashMap<String, String> map = new HashMap<String, String>();
        OkGo.<String>get("" + Baseurl.calssded+"/"+ SharedPreferenceUtil.getStringData("classid"))
                .params(map)
                .headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData("token"))

                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String json = response.body();
                        CurrDesBean   clpi= new Gson().fromJson(json, CurrDesBean.class);
                        if (clpi == null || clpi.getData() == null) {
                            return;
                        }
                        // The "" + turns a null image into the text "null" before Glide loads it.
                        Glide.with(getBaseContext()).load(""+clpi.getData().getImage()).into(downImg);
                        name.setText(clpi.getData().getTitle());
                    }
                });
    }

}

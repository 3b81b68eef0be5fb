/*
 * Plays a live stream in a VideoView above a two-tab pager and reports viewing time to the server
 * when the screen closes. onCreate builds the player controller and computes a start offset from
 * the "xiantime" extra and the current clock. It then runs initContent to create the fragments and
 * initTab to attach them. Playback starts only when Countdownlivefragment calls back through
 * Onclik into currion; that path sets the URL, starts the player and loads the course title.
 * onDestroy posts the start and end seconds and the current play position, then releases the
 * player.
 */
package com.example.educationalpower.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.example.educationalpower.R;
import com.example.educationalpower.adpater.MyPagerAdapter2;
import com.example.educationalpower.bean.CurrDesBean;
import com.example.educationalpower.bean.Onclik;
import com.example.educationalpower.fragment.Commendofragment;
import com.example.educationalpower.fragment.Countdownlivefragment;
import com.example.educationalpower.untlis.Baseurl;
import com.example.educationalpower.untlis.ExoMediaPlayerFactory;
import com.example.educationalpower.untlis.SharedPreferenceUtil;
import com.example.educationalpower.untlis.UtilBox;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import xyz.doikki.videocontroller.StandardVideoController;
import xyz.doikki.videocontroller.component.CompleteView;
import xyz.doikki.videocontroller.component.ErrorView;
import xyz.doikki.videocontroller.component.LiveControlView;
import xyz.doikki.videocontroller.component.TitleView;
import xyz.doikki.videoplayer.player.VideoView;
import xyz.doikki.videoplayer.util.L;

public class LiveActivity extends BaseActivity implements Onclik {


    @BindView(R.id.player)
    VideoView mVideoView;
    private String duration;
    @BindView(R.id.view_page)
    ViewPager vpContent;
    @BindView(R.id.xTablayout)
    XTabLayout tlTabs;
    private List<Fragment> fragments;
    private List<String> titles;
    @BindView(R.id.imdas)
    Button imdas;
    private String time11;
    private long ldd;
    private long timecurrentTimeMillis;
    private String timeMillis;
    private long dangtime;
    @BindView(R.id.name)
    TextView name;
    /**
     * Kept so the page listener can ask the second tab to reload its list.
     */
    private Commendofragment shopfragment2;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.live_view);
        ButterKnife.bind(this);
        setTitle("");
        setLeftIcon(R.mipmap.fanhui);
        StandardVideoController controller = new StandardVideoController(LiveActivity.this);
        controller.setEnableOrientation(true);
        // Start time in seconds for the learning record, made by cutting the last three digits off
        // the millisecond string; for example "12345678" becomes "12345".
        long tttt =System.currentTimeMillis();
        String a= tttt+"";
         timeMillis = a.substring(0,a.length()-3).trim();
        CompleteView completeView = new CompleteView(LiveActivity.this);
        controller.addControlComponent(completeView);
        ErrorView errorView = new ErrorView(LiveActivity.this);

        controller.addControlComponent(errorView);
        TitleView titleView = new TitleView(LiveActivity.this);

        controller.addControlComponent(titleView);
         LiveControlView view = new LiveControlView(LiveActivity.this);
        // Hides the refresh icon of the live control bar before it is added to the controller.
        view.getView().findViewById(R.id.iv_refresh).setVisibility(View.GONE);
        controller.addControlComponent(view);
        controller.setGestureEnabled(false);
        mVideoView.setVideoController(controller);
        // mOnStateChangeListener is set by a field initializer, so it already exists when onCreate
        // reaches this line.
        mVideoView.addOnStateChangeListener(mOnStateChangeListener);
        mVideoView.setPlayerFactory(ExoMediaPlayerFactory.create());
        Calendar c = Calendar.getInstance();
        // Current minute and second of the hour without zero padding; for example 7 minutes 5
        // seconds gives "7:5", which is then handed to timeStrToSecond.
        String d = c.get(Calendar.MINUTE)+":"+c.get(Calendar.SECOND);
        Long date = timeStrToSecond(getIntent().getStringExtra("xiantime"));

        Long date2 = timeStrToSecond(d);


        // Milliseconds elapsed since the scheduled minute:second. Example: "xiantime" "05:30" and
        // clock "07:10" give 430000 − 330000 = 100000. A failed parse yields −1, which enters this
        // difference unchanged.
        long l =date2-date;
        if (l < 0) {
            l += 60 * 60 * 1000L;
        }
        // A "time" extra overrides the computed difference when present; the long goes through a
        // string so it can be parsed as the int that skipPositionWhenPlay takes.
        String a1 ="" +getIntent().getLongExtra("time", l);
        int integer = Integer.parseInt(a1);
        mVideoView.skipPositionWhenPlay(integer);
        // initContent must run before initTab, because initTab hands its fragments and titles
        // lists to the pager adapter.
        initContent();
        initTab();
    }

    private void initTab() {

        vpContent.setAdapter(new MyPagerAdapter2(getSupportFragmentManager(), getBaseContext(), fragments, titles, "0"));
        tlTabs.setupWithViewPager(vpContent);
        vpContent.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                // Index 1 is Commendofragment, the second page added in initContent; selecting
                // that page reloads its list through invilist.
                if (position == 1) {
                    if (shopfragment2 != null) {
                        shopfragment2.invilist();
                    }

                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    private void initContent() {

        fragments = new ArrayList<>();
        titles = new ArrayList<>();
        Countdownlivefragment countdownlivefragment = new Countdownlivefragment();
        // The countdown fragment reports the stream URL through this callback, and that callback
        // is what starts playback.
        countdownlivefragment.setOnclik(this::currion);
        fragments.add(countdownlivefragment);
        shopfragment2 = new Commendofragment();
        fragments.add(shopfragment2);
        titles.add("直播详情");
        titles.add("互动交流");
    }

    @Override
    public void currion(String url, int isfeide, int type) {
        inviDate2(url);
    }

    String url = "";
    /**
     * Logs the video width and height each time playback reaches STATE_PLAYING; every other state
     * is ignored.
     */
    private VideoView.OnStateChangeListener mOnStateChangeListener = new VideoView.SimpleOnStateChangeListener() {
        @Override
        public void onPlayStateChanged(int playState) {
            switch (playState) {
                case VideoView.STATE_PLAYING:

                    int[] videoSize = mVideoView.getVideoSize();
                    L.d("视频宽：" + videoSize[0]);
                    L.d("视频高：" + videoSize[1]);


                    break;
            }
        }

        @Override
        public void onPlayerStateChanged(int playerState) {
        }

    };


    /**
     * Stores the URL, starts playback at once, then fetches the course for the classid kept in
     * SharedPreferenceUtil and shows its title in name.
     */
    public void inviDate2(String url) {
        this.url=url;
        mVideoView.setUrl(url); //设置视频地址
        mVideoView.start(); //开始播放，不调用则不自动播放
        HashMap<String, String> map = new HashMap<>();
        OkGo.<String>get(Baseurl.calssded+"/"+ SharedPreferenceUtil.getStringData("classid"))
                .params(map)
                .headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData("token"))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        CurrDesBean internBean = new Gson().fromJson(body, CurrDesBean.class);
                        if (internBean == null || internBean.getData() == null) {
                            return;
                        }
                        name.setText(internBean.getData().getTitle());


                    }
                });

    }


    /**
     * 转为毫秒
     */
    public static long Date2ms(String date){
        // Parses in the default time zone, so unlike timeStrToSecond the result is shifted by that
        // zone's offset from GMT; returns 0 when parsing fails.
        SimpleDateFormat sdf = new SimpleDateFormat("mm:ss");
        try {
            return sdf.parse(date).getTime();
        } catch (Exception e) {
            return 0;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();


    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Learning record made of the course id, the start seconds captured in onCreate, and the
        // current time cut to seconds in the same way.
        Map<String, String> map = new HashMap<>();
        map.put("course_id", getIntent().getStringExtra("course_id") + "");
        map.put("start_time", timeMillis + "");
        long ttt = System.currentTimeMillis();
        String s = (ttt + "").trim();
        map.put("end_time", s.substring(0,s.length()-3) + "");
        OkGo.<String>post(Baseurl.learnReload)
                .params(map)
                .headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData("token"))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();

                    }
                });


        Map<String, String> map1 = new HashMap<>();
        map1.put("course_id", getIntent().getStringExtra("course_id") + "");
        // The play position is read here, before mVideoView.release() at the end of this method,
        // so this call has to stay ahead of the release.
        map1.put("learn_length", mVideoView.getCurrentPosition() + "");
        OkGo.<String>get(Baseurl.daka)
                .params(map1)
                .headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData("token"))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();


                    }
                });

        mVideoView.release();
    }

    @Override
    public void onBackPressed() {
        // VideoView gets the back press first; the activity handles it only when the view returns
        // false.
        if (!mVideoView.onBackPressed()) {
            super.onBackPressed();
        }
    }


    @OnClick(R.id.imdas)
    public void onViewClicked() {

        // Formats the duration and chooses the parse pattern by the length of the resulting
        // string.
        String time = UtilBox.stringForTime((int) mVideoView.getDuration());
        if (time.length() > 5) {
            UtilBox.getTimeStamp(time, "HH:mm:ss");
        } else {
            UtilBox.getTimeStamp(time, "mm:ss");
        }

    }



    /**
     * Parses "mm:ss" in GMT, so the result is the offset in milliseconds; for example "05:30"
     * gives 330000. Any failure, including null input, returns −1.
     */
    public static Long timeStrToSecond(String timeStr){

        try {
            SimpleDateFormat sdf = new SimpleDateFormat("mm:ss");
            sdf.setTimeZone(TimeZone.getTimeZone("GMT"));
            return sdf.parse(timeStr).getTime();
        }catch(Exception e){
            e.printStackTrace();
        }
         return -1L;//如果转换失败返回-1

    }

}

/*
 * Home tab fragment that, on each resume with a non-empty stored token, loads three sets of data:
 * the user's own courses (at most three shown), a horizontal strip of featured courses, and banner
 * images. init must run first: it attaches adapters to the shared lists dataBeans and startDates
 * and sets up click routing. The network callbacks then clear and refill those lists and notify
 * the adapters. The featured-course request starts only inside the success callback of the
 * own-course request, so the empty-state check can see both results. The banner request runs
 * alongside that chain. Taps on rows, banner slides and section headers open detail, signup or
 * list screens, passing course identifiers as string extras.
 */
package com.example.educationalpower.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.educationalpower.R;
import com.example.educationalpower.activity.BaseYActivity;
import com.example.educationalpower.activity.ClassGongDesActivity;
import com.example.educationalpower.activity.ClassTypeDesGuiActivity;
import com.example.educationalpower.activity.ClassjiaDesActivity;
import com.example.educationalpower.activity.EasyToActivity;
import com.example.educationalpower.activity.JInqiListActivity;
import com.example.educationalpower.activity.MeListActivity;
import com.example.educationalpower.activity.PerfectDesActivity;
import com.example.educationalpower.activity.SignupActivity;
import com.example.educationalpower.adpater.GiveAdpater;
import com.example.educationalpower.adpater.GrouAdpater;
import com.example.educationalpower.bean.GrBean;
import com.example.educationalpower.bean.JiBean;
import com.example.educationalpower.bean.Mekecheng;
import com.example.educationalpower.untlis.Baseurl;
import com.example.educationalpower.untlis.SharedPreferenceUtil;
import com.example.educationalpower.untlis.WrapContentLinearLayoutManager;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Groupfragment extends BaseFragment implements OnBannerListener {
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.jingpin_lin)
    LinearLayout jingpinLin;
    @BindView(R.id.Boutique_recy)
    RecyclerView BoutiqueRecy;
    @BindView(R.id.kecheng_recy)
    RecyclerView kechengRecy;
    @BindView(R.id.mekecheng)
    LinearLayout mekecheng;
    @BindView(R.id.zhanwu)
    LinearLayout zhanwu;

    /**
     * Banner image URLs, rebuilt from grBean on every banner response in the same order as
     * grBean's data, so a slide position also indexes grBean.
     */
    private List<String> list_path;

    private List<String> list_title;


    private GiveAdpater giveAdpater;

    /**
     * Last parsed own-course response; the nested featured-course callback reads its size when
     * deciding whether to show the empty placeholder.
     */
    private Mekecheng mekechengBean;

    /**
     * Backing list for giveAdpater, kept as one instance that is cleared and refilled in place
     * before the adapter is notified; it holds at most three entries.
     */
    public List<Mekecheng.DataBean> dataBeans = new ArrayList<>();

    private JiBean jiBean;
    /**
     * Backing list for hotAdpater, refilled in place like dataBeans but with every item from the
     * featured response, uncapped.
     */
    public List<JiBean.DataBeanX.DataBean> startDates = new ArrayList<>();
    private GrouAdpater hotAdpater;
    /**
     * Last parsed banner response; OnBannerClick reads it by slide position, so it is null until
     * the first banner response arrives.
     */
    private GrBean grBean;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_group_view;
    }

    /**
     * Left empty; loading happens in onResume instead, so data is refreshed each time the fragment
     * comes back to the foreground.
     */
    @Override
    public void fetchData() {

    }

    /**
     * Only builds views, adapters and listeners; no request is sent here, and both lists stay
     * empty until inviDate's callbacks fill them.
     */
    @Override
    protected void init(View view, Bundle savedInstanceState) {

        list_path = new ArrayList<>();
        list_title = new ArrayList<>();


        giveAdpater = new GiveAdpater(getActivity(), R.layout.hot_view, dataBeans);
        kechengRecy.setLayoutManager(new WrapContentLinearLayoutManager(getActivity(), LinearLayout.VERTICAL, false));
        kechengRecy.setAdapter(giveAdpater);
        // Routes by cate_id: 8 opens ClassTypeDesGuiActivity and every other value opens
        // PerfectDesActivity. All extras are strings made with "" + value, and the course id goes
        // under key "po". For example, cate_id 7 and course_id 12 give cate_id "7" and po "12".
        giveAdpater.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (dataBeans.get(position).getCate_id() == 5) {
                    startActivity(new Intent(getActivity(), PerfectDesActivity.class)
                            .putExtra("cate_id", "" + dataBeans.get(position).getCate_id())
                            .putExtra("course_cate_id", "" + dataBeans.get(position).getCourse_cate_id())
                            .putExtra("column_id", "" + dataBeans.get(position).getColumn_id())
                            .putExtra("po", "" + dataBeans.get(position).getCourse_id())
                            .putExtra("year", "" + dataBeans.get(position).getYear())
                    );
                } else if (dataBeans.get(position).getCate_id() == 7) {
                    startActivity(new Intent(getActivity(), PerfectDesActivity.class)
                            .putExtra("cate_id", "" + dataBeans.get(position).getCate_id())
                            .putExtra("course_cate_id", "" + dataBeans.get(position).getCourse_cate_id())
                            .putExtra("column_id", "" + dataBeans.get(position).getColumn_id())
                            .putExtra("po", "" + dataBeans.get(position).getCourse_id())
                            .putExtra("year", "" + dataBeans.get(position).getYear())
                    );
                } else if (dataBeans.get(position).getCate_id() == 8) {
                    startActivity(new Intent(getActivity(), ClassTypeDesGuiActivity.class)
                            .putExtra("cate_id", "" + dataBeans.get(position).getCate_id())
                            .putExtra("course_cate_id", "" + dataBeans.get(position).getCourse_cate_id())
                            .putExtra("column_id", "" + dataBeans.get(position).getColumn_id())
                            .putExtra("po", "" + dataBeans.get(position).getCourse_id())
                            .putExtra("year", "" + dataBeans.get(position).getYear())
                    );
                } else {
                    startActivity(new Intent(getActivity(), PerfectDesActivity.class)
                            .putExtra("cate_id", "" + dataBeans.get(position).getCate_id())
                            .putExtra("course_cate_id", "" + dataBeans.get(position).getCourse_cate_id())
                            .putExtra("column_id", "" + dataBeans.get(position).getColumn_id())
                            .putExtra("po", "" + dataBeans.get(position).getCourse_id())
                            .putExtra("year", "" + dataBeans.get(position).getYear())
                    );
                }
            }
        });
        // Header of the featured section opens its full list screen.
        jingpinLin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), JInqiListActivity.class));
            }
        });
        hotAdpater = new GrouAdpater(getActivity(), R.layout.group_view, startDates);
        // Horizontal strip, unlike the vertical own-course list above.
        BoutiqueRecy.setLayoutManager(new WrapContentLinearLayoutManager(getActivity(), LinearLayout.HORIZONTAL, false));
        BoutiqueRecy.setAdapter(hotAdpater);
        // Header of the own-course section opens the full list of the user's courses.
        mekecheng.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), MeListActivity.class));
            }
        });
        // Same cate_id routing as the own-course list, except that year is passed as getYear()
        // itself rather than prefixed with "", so its extra type follows the getter's return type.
        hotAdpater.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (startDates.get(position).getCate_id() == 5) {
                    startActivity(new Intent(getActivity(), PerfectDesActivity.class)
                            .putExtra("cate_id", "" + startDates.get(position).getCate_id())
                            .putExtra("course_cate_id", "" + startDates.get(position).getCourse_cate_id())
                            .putExtra("column_id", "" + startDates.get(position).getColumn_id())
                            .putExtra("po", "" + startDates.get(position).getCourse_id())
                            .putExtra("year", startDates.get(position).getYear())
                    );
                } else if (startDates.get(position).getCate_id() == 7) {
                    startActivity(new Intent(getActivity(), PerfectDesActivity.class)
                            .putExtra("cate_id", "" + startDates.get(position).getCate_id())
                            .putExtra("course_cate_id", "" + startDates.get(position).getCourse_cate_id())
                            .putExtra("column_id", "" + startDates.get(position).getColumn_id())
                            .putExtra("po", "" + startDates.get(position).getCourse_id())
                            .putExtra("year", startDates.get(position).getYear())
                    );
                } else if (startDates.get(position).getCate_id() == 8) {
                    startActivity(new Intent(getActivity(), ClassTypeDesGuiActivity.class)
                            .putExtra("cate_id", "" + startDates.get(position).getCate_id())
                            .putExtra("course_cate_id", "" + startDates.get(position).getCourse_cate_id())
                            .putExtra("column_id", "" + startDates.get(position).getColumn_id())
                            .putExtra("po", "" + startDates.get(position).getCourse_id())
                            .putExtra("year", startDates.get(position).getYear())
                    );
                } else {
                    startActivity(new Intent(getActivity(), PerfectDesActivity.class)
                            .putExtra("cate_id", "" + startDates.get(position).getCate_id())
                            .putExtra("course_cate_id", "" + startDates.get(position).getCourse_cate_id())
                            .putExtra("column_id", "" + startDates.get(position).getColumn_id())
                            .putExtra("po", "" + startDates.get(position).getCourse_id())
                            .putExtra("year", startDates.get(position).getYear())
                    );
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // When the stored token is the empty string, nothing is requested and the lists keep
        // whatever they last showed.
        if (!SharedPreferenceUtil.getStringData("token").equals("")) {

            inviDate();
        }
    }

    /**
     * Called from the banner callback on every banner response, so the banner gets a fresh adapter
     * over list_path each time; the fragment is registered as the click listener and as the
     * banner's lifecycle owner.
     */
    public void initView() {
        banner.setAdapter(new BannerImageAdapter<String>(list_path) {
            @Override
            public void onBindView(BannerImageHolder holder, String data, int position, int size) {
                // Each slide's URL is loaded by Glide with corners rounded to a 30-pixel radius.
                Glide.with(getActivity()).load(data).apply(RequestOptions.bitmapTransform(new RoundedCorners(30))).into(holder.imageView);
            }
        });
        banner.setOnBannerListener(this);
        banner.addBannerLifecycleObserver(this);//添加生命周期观察者
    }

    /**
     * Starts two independent flows: own courses followed by featured courses, and the banner
     * request. Both course calls ask for page 1 with a limit of 5 and send the token as a Bearer
     * value.
     */
    public void inviDate() {
        if (dataBeans == null) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("page", "1");
        map.put("limit", "5");
        OkGo.<String>get(Baseurl.mekecheng).params(map).headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData("token")).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String body = response.body();
                mekechengBean = new Gson().fromJson(body, Mekecheng.class);
                dataBeans.clear();
                // Shows at most three own courses even though up to five are requested: with 5
                // items, indices 0 to 2 are added; with 2 items, both are added.
                if (mekechengBean.getData().size() > 3) {
                    for (int i = 0; i < 3; i++) {
                        dataBeans.add(mekechengBean.getData().get(i));
                    }
                } else {
                    dataBeans.addAll(mekechengBean.getData());
                }
                // An empty result hides the whole own-course section, header included.
                if (mekechengBean.getData().size() == 0) {
                    mekecheng.setVisibility(View.GONE);
                } else {
                    mekecheng.setVisibility(View.VISIBLE);
                }
                giveAdpater.notifyDataSetChanged();
                Map<String, String> map = new HashMap<>();
                map.put("page", "1");
                map.put("limit", "5");
                // Nested in the first callback so that mekechengBean is already parsed when the
                // placeholder check below reads it; if the first request fails, this one is never
                // sent.
                OkGo.<String>get(Baseurl.kecheng).params(map).headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData("token")).execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        jiBean = new Gson().fromJson(body, JiBean.class);
                        startDates.clear();
                        startDates.addAll(jiBean.getData().getData());
                        if (jiBean.getData().getData().size() == 0) {
                            jingpinLin.setVisibility(View.GONE);
                        } else {
                            jingpinLin.setVisibility(View.VISIBLE);
                        }
                        hotAdpater.notifyDataSetChanged();

                        // The placeholder appears only when both lists came back empty; if either
                        // has items, it is hidden.
                        if (jiBean.getData().getData().size() == 0 && mekechengBean.getData().size() == 0) {
                            zhanwu.setVisibility(View.VISIBLE);
                        } else {
                            zhanwu.setVisibility(View.GONE);
                        }
                    }
                });
            }
        });
        //轮播图
        HashMap<String, String> map1 = new HashMap<>();
        // Sent with an empty parameter map, in parallel with the course chain, so its callback may
        // run before or after theirs.
        OkGo.<String>get(Baseurl.kechenglunbo).params(map1).headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData("token")).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String body = response.body();
                grBean = new Gson().fromJson(body, GrBean.class);
                list_path.clear();
                // Copies each entry's image URL in the order of grBean's data.
                for (int i = 0; i < grBean.getData().size(); i++) {
                    list_path.add(grBean.getData().get(i).getImage());
                }
                initView();
            }
        });
    }

    /**
     * Routes a slide tap by the entry at the same position in grBean: type 2 leads to course
     * detail or signup, and type 1 leads to a screen chosen by menu_id. Any other type, or a
     * menu_id outside 1 to 5, opens nothing.
     */
    @Override
    public void OnBannerClick(Object data, int position) {
        if (grBean.getData().get(position).getType() == 2) {//2跳转课程详情或报名
            if (grBean.getData().get(position).getIs_form() == 0) {//0跳转课程详情，否则跳转报名
                // Every cate_id branch here opens PerfectDesActivity with the same four extras;
                // unlike the list taps, no year is passed.
                if (grBean.getData().get(position).getCate_id() == 5) {
                    startActivity(new Intent(getActivity(), PerfectDesActivity.class)
                            .putExtra("cate_id", "" + grBean.getData().get(position).getCate_id())
                            .putExtra("course_cate_id", "" + grBean.getData().get(position).getCourse_cate_id())
                            .putExtra("column_id", "" + grBean.getData().get(position).getColumn_id())
                            .putExtra("po", "" + grBean.getData().get(position).getCourse_id())
                    );
                } else if (grBean.getData().get(position).getCate_id() == 7) {
                    startActivity(new Intent(getActivity(), PerfectDesActivity.class)
                            .putExtra("cate_id", "" + grBean.getData().get(position).getCate_id())
                            .putExtra("course_cate_id", "" + grBean.getData().get(position).getCourse_cate_id())
                            .putExtra("column_id", "" + grBean.getData().get(position).getColumn_id())
                            .putExtra("po", "" + grBean.getData().get(position).getCourse_id())
                    );
                } else {
                    startActivity(new Intent(getActivity(), PerfectDesActivity.class)
                            .putExtra("cate_id", "" + grBean.getData().get(position).getCate_id())
                            .putExtra("course_cate_id", "" + grBean.getData().get(position).getCourse_cate_id())
                            .putExtra("column_id", "" + grBean.getData().get(position).getColumn_id())
                            .putExtra("po", "" + grBean.getData().get(position).getCourse_id())
                    );
                }
            } else {
                // Signup receives the course id under key "course_id", not "po".
                startActivity(new Intent(getActivity(), SignupActivity.class).putExtra("course_id", "" + grBean.getData().get(position).getCourse_id()));
            }
        }
        // Checked with a separate if rather than else-if, but an entry has one type, so at most
        // one of the two blocks runs per tap.
        if (grBean.getData().get(position).getType() == 1) {//1按menu_id跳转对应页面
            if (grBean.getData().get(position).getMenu_id() == 1) {
                startActivity(new Intent(getActivity(), BaseYActivity.class));
            }
            if (grBean.getData().get(position).getMenu_id() == 2) {
                startActivity(new Intent(getActivity(), EasyToActivity.class));
            }
            if (grBean.getData().get(position).getMenu_id() == 3) {
                // This screen always receives the fixed id "3" instead of any value from the
                // banner entry.
                startActivity(new Intent(getActivity(), ClassjiaDesActivity.class).putExtra("id", "3"));
            }
            if (grBean.getData().get(position).getMenu_id() == 4) {
                startActivity(new Intent(getActivity(), ClassGongDesActivity.class));
            }
            if (grBean.getData().get(position).getMenu_id() == 5) {
                // Menu 5 passes the same course extras as the type 2 detail branch.
                startActivity(new Intent(getActivity(), PerfectDesActivity.class)
                        .putExtra("cate_id", "" + grBean.getData().get(position).getCate_id())
                        .putExtra("course_cate_id", "" + grBean.getData().get(position).getCourse_cate_id())
                        .putExtra("column_id", "" + grBean.getData().get(position).getColumn_id())
                        .putExtra("po", "" + grBean.getData().get(position).getCourse_id())
                );
            }
        }
    }
}

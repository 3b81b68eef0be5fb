/*
 * Builds a family-section home screen from one authorized GET to Baseurl.parentIndex. The parsed
 * response fills an image banner, four menu tiles, a horizontal today list, an article list, a
 * paid-course list and an optional promo image. onCreate wires each RecyclerView to an adapter
 * that holds one of the public list fields, so the load callback only appends to those lists and
 * calls notifyDataSetChanged. The response is kept in familBean, which the tile, promo and banner
 * click handlers read later. Course taps first ask Baseurl.shifougoumai for reserve and purchase
 * flags and then pick the next screen from them; live banner entries are instead routed by
 * comparing the course start time with the current clock.
 */
package com.example.educationalpower.activity;

import android.content.Intent;
import android.graphics.Outline;
import android.os.Bundle;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.educationalpower.R;
import com.example.educationalpower.adpater.FamilyArticleAdpater;
import com.example.educationalpower.adpater.FamilyBoutiqueAdpater;
import com.example.educationalpower.adpater.FamilyTopNewAdpater;
import com.example.educationalpower.bean.FamilBean;
import com.example.educationalpower.bean.IsBuyBean;
import com.example.educationalpower.untlis.Baseurl;
import com.example.educationalpower.untlis.SharedPreferenceUtil;
import com.example.educationalpower.untlis.UtilBox;
import com.example.educationalpower.untlis.WrapContentLinearLayoutManager;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.listener.OnBannerListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

/**
 * The activity is itself the banner's click listener: initView passes this to
 * banner.setOnBannerListener, which connects taps to OnBannerClick.
 */
public class FamilyMainActivity extends BaseActivity implements OnBannerListener {

    /**
     * The four menu tiles each have a text, an image and a container. The load callback fills tile
     * i from menu entry i for i from 0 to 3, and onViewClicked reads the same menu indexes.
     */
    @BindView(R.id.jiditext)
    TextView jiditext;
    @BindView(R.id.grow_up_text)
    TextView growUpText;
    @BindView(R.id.parent_camp_text)
    TextView parentCampText;
    @BindView(R.id.words)
    TextView words;
    @BindView(R.id.jidiimg)
    ImageView jidiimg;
    @BindView(R.id.grow_up_image)
    ImageView growUpImage;
    @BindView(R.id.parent_camp_image)
    ImageView parentCampImage;
    @BindView(R.id.words_image)
    ImageView wordsImage;
    @BindView(R.id.jidi)
    LinearLayout jidi;
    @BindView(R.id.grow_up_lin)
    LinearLayout growUpLin;
    @BindView(R.id.parent_camp_lin)
    LinearLayout parentCampLin;
    @BindView(R.id.words_lin)
    LinearLayout wordsLin;
    /**
     * Shows the entries in list_path. Its visibility follows the size of the banner list in the
     * response.
     */
    @BindView(R.id.banner)
    Banner banner;
    /**
     * Container of the paid-course list. It is hidden when jingList is empty after loading.
     */
    @BindView(R.id.TopNew_lin)
    LinearLayout TopNewLin;
    @BindView(R.id.tui_lin)
    LinearLayout tuiLin;
    /**
     * Container of the article list. It is hidden when zixunlist is empty, and it opens
     * FamilyGuActivity once the data has loaded.
     */
    @BindView(R.id.hot_lin)
    LinearLayout hotLin;
    /**
     * Vertical article list backed by zixunlist through seayAdpater.
     */
    @BindView(R.id.recy_item)
    RecyclerView recyItem;
    /**
     * Vertical paid-course list backed by jingList through melistAdpater.
     */
    @BindView(R.id.TopNew_recy)
    RecyclerView TopNewRecy;
    /**
     * Horizontal today list backed by todayDates through topNewAdpater. The RecyclerView itself is
     * hidden when that list is empty.
     */
    @BindView(R.id.tui_recy)
    RecyclerView tuiRecy;
    /**
     * Promo image. It is shown and loaded only when the response has at least one goBanner entry,
     * and only that first entry is used.
     */
    @BindView(R.id.go_image)
    ImageView goImage;
    /**
     * Image URLs shown by the banner, in the same order as familBean's banner list. OnBannerClick
     * depends on that shared index.
     */
    private List<String> list_path;
    private List<String> list_title;
    /**
     * Created in inviRotation around list_path. It must exist before initView and before the index
     * response arrives.
     */
    private BannerImageAdapter bannerImageAdapter;
    /**
     * Stays null until the index response is parsed. The tile and promo click handlers return
     * early while it is null.
     */
    private FamilBean familBean;
    /**
     * These lists are the same instances the adapters were built with. They must be changed in
     * place, with addAll or clear, and never reassigned, or the adapters would keep showing the
     * old lists.
     */
    public List<FamilBean.DataBean.TodayListBean> todayDates = new ArrayList<>();
    private FamilyArticleAdpater seayAdpater;
    public List<FamilBean.DataBean.ArticleListBean> zixunlist = new ArrayList<>();
    private FamilyBoutiqueAdpater melistAdpater;
    public List<FamilBean.DataBean.ChargeCourseBean> jingList = new ArrayList<>();
    private FamilyTopNewAdpater topNewAdpater;

    /**
     * The order matters here. Views are bound first, then the three adapters and their click
     * handlers are attached. inviRotation must run before initView, which hands bannerImageAdapter
     * to the banner. The index request is sent last, and its callback relies on all of the above
     * being in place.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.family_view);
        // Fills every @BindView field and connects onViewClicked. Each view used below would be
        // null before this call.
        ButterKnife.bind(this);
        //精选文章
        seayAdpater = new FamilyArticleAdpater(getBaseContext(), R.layout.esay_view2, zixunlist);
        recyItem.setLayoutManager(new WrapContentLinearLayoutManager(getBaseContext(), LinearLayoutManager.VERTICAL, false));
        recyItem.setAdapter(seayAdpater);
        // Articles with type 1 open natively in LookDesActivity by id, with an empty image extra.
        // Any other type opens the article url in WebBaseActivity, titled with the article title.
        seayAdpater.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (zixunlist.get(position).getType() == 1) {
                    startActivity(new Intent(getBaseContext(),
                            LookDesActivity.class).putExtra("id", "" + zixunlist.get(position).getId())
                            .putExtra("image", ""));
                } else {
                    startActivity(new Intent(getBaseContext(), WebBaseActivity.class)
                            .putExtra("baseurl", "" + zixunlist.get(position).getUrl())
                            .putExtra("title", "" + zixunlist.get(position).getTitle()));
                    // Alongside opening the web page, this sends an authorized GET to articledes
                    // followed by the article id. The activity launch does not wait for the
                    // response.
                    Map<String, String> map1 = new HashMap<>();
                    OkGo.<String>get(Baseurl.articledes + "/" + zixunlist.get(position).getId())
                            .params(map1)
                            .headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData("token"))
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(Response<String> response) {
                                    String s = response.body();
                                }
                            });
                }


            }
        });
        //今天推荐
        topNewAdpater = new FamilyTopNewAdpater(getBaseContext(), R.layout.rechar_view, todayDates);
        tuiRecy.setLayoutManager(new WrapContentLinearLayoutManager(getBaseContext(), LinearLayoutManager.HORIZONTAL, false));
        tuiRecy.setAdapter(topNewAdpater);
        topNewAdpater.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {
                // is_type 1 marks a course entry that needs the purchase check. Other entries are
                // articles, routed like the article list except that they pass recommend_image and
                // use WebRealBannerActivity titled with the course category name.
                if (todayDates.get(position).getIs_type() == 1) {
                    // Returns before any request when UtilBox reports a fast repeat tap, so one
                    // tap leads to at most one check and one launch.
                    if (UtilBox.CheckDoubleClick.isFastDoubleClick()) {
                        return;
                    }
                    // Query for the purchase check. Each value is turned into a string by
                    // concatenation before it goes into the map.
                    Map<String, String> map1 = new HashMap<>();
                    map1.put("cate_id", todayDates.get(position).getCate_id() + "");
                    map1.put("column_id", todayDates.get(position).getColumn_id() + "");
                    map1.put("year", "" + todayDates.get(position).getYear());

                    OkGo.<String>get(Baseurl.shifougoumai)
                            .params(map1)
                            .headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData("token"))
                            .execute(new StringCallback() {
                                // position is final so the callback can use it. The callback reads
                                // todayDates at the moment the response arrives, not at the moment
                                // of the tap.
                                @Override
                                public void onSuccess(Response<String> response) {
                                    String s = response.body();
                                    IsBuyBean isBuyBean = new Gson().fromJson(s, IsBuyBean.class);
                                    // Routing for status 200: is_reserve 1 or 2 opens
                                    // CurriculumActivity, and so does is_reserve 0 with is_buy 0.
                                    // With is_reserve 0 and any other is_buy, cate_id 4 opens
                                    // ClassTypeDesActivity and anything else opens
                                    // PerfectJiaDesActivity. Any other is_reserve, or a status
                                    // other than 200, opens nothing. Example: is_reserve 0, is_buy
                                    // 1 and cate_id 4 give ClassTypeDesActivity.
                                    if (isBuyBean.getStatus() == 200) {
                                        if (isBuyBean.getData().getIs_reserve() == 1) {
                                            // Every course screen gets the same extras: cate_id,
                                            // course_cate_id and column_id as strings, "po"
                                            // carrying the item id, and year exactly as getYear
                                            // returns it.
                                            startActivity(new Intent(getBaseContext(),
                                                    CurriculumActivity.class).putExtra("cate_id", todayDates.get(position).getCate_id() + "")
                                                    .putExtra("course_cate_id", todayDates.get(position).getCourse_cate_id() + "")
                                                    .putExtra("column_id", todayDates.get(position).getColumn_id() + "")
                                                    .putExtra("po", todayDates.get(position).getId() + "").putExtra("year", todayDates.get(position).getYear()));
                                        } else if (isBuyBean.getData().getIs_reserve() == 0) {
                                            if (isBuyBean.getData().getIs_buy() == 0) {
                                                startActivity(new Intent(getBaseContext(),
                                                        CurriculumActivity.class).putExtra("cate_id", todayDates.get(position).getCate_id() + "")
                                                        .putExtra("course_cate_id", todayDates.get(position).getCourse_cate_id() + "")
                                                        .putExtra("column_id", todayDates.get(position).getColumn_id() + "")
                                                        .putExtra("po", todayDates.get(position).getId() + "").putExtra("year", todayDates.get(position).getYear()));
                                            } else {
                                                if (todayDates.get(position).getCate_id() == 4) {
                                                    startActivity(new Intent(getBaseContext(),
                                                            ClassTypeDesActivity.class).putExtra("cate_id", todayDates.get(position).getCate_id() + "")
                                                            .putExtra("course_cate_id", todayDates.get(position).getCourse_cate_id() + "")
                                                            .putExtra("column_id", todayDates.get(position).getColumn_id() + "")
                                                            .putExtra("po", todayDates.get(position).getId() + "").putExtra("year", todayDates.get(position).getYear()));
                                                } else {
                                                    startActivity(new Intent(getBaseContext(),
                                                            PerfectJiaDesActivity.class).putExtra("cate_id", todayDates.get(position).getCate_id() + "")
                                                            .putExtra("course_cate_id", todayDates.get(position).getCourse_cate_id() + "")
                                                            .putExtra("column_id", todayDates.get(position).getColumn_id() + "")
                                                            .putExtra("po", todayDates.get(position).getId() + "").putExtra("year", todayDates.get(position).getYear()));
                                                }

                                            }

                                        } else if (isBuyBean.getData().getIs_reserve() == 2) {
                                            startActivity(new Intent(getBaseContext(),
                                                    CurriculumActivity.class).putExtra("cate_id", todayDates.get(position).getCate_id() + "")
                                                    .putExtra("course_cate_id", todayDates.get(position).getCourse_cate_id() + "")
                                                    .putExtra("column_id", todayDates.get(position).getColumn_id() + "")
                                                    .putExtra("po", todayDates.get(position).getId() + "").putExtra("year", todayDates.get(position).getYear()));
                                        }

                                    }
                                }
                            });
                } else {
                    // Type 1 opens the native article view and also passes the entry's recommend
                    // image.
                    if (todayDates.get(position).getType() == 1) {
                        startActivity(new Intent(getBaseContext(),
                                LookDesActivity.class).putExtra("id", "" + todayDates.get(position).getId())
                                .putExtra("image", "" + todayDates.get(position).getRecommend_image()));
                    } else {
                        startActivity(new Intent(getBaseContext(), WebRealBannerActivity.class)
                                .putExtra("baseurl", "" + todayDates.get(position).getUrl())
                                .putExtra("title", "" + todayDates.get(position).getCourse_cate_name())
                                .putExtra("image", todayDates.get(position).getRecommend_image()));
                        // Same detail request as in the article list, sent while the web page
                        // opens.
                        Map<String, String> map1 = new HashMap<>();
                        OkGo.<String>get(Baseurl.articledes + "/" + todayDates.get(position).getId())
                                .params(map1)
                                .headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData("token"))
                                .execute(new StringCallback() {
                                    @Override
                                    public void onSuccess(Response<String> response) {
                                        String s = response.body();
                                    }
                                });
                    }
                }


            }
        });
        //精华
        melistAdpater = new FamilyBoutiqueAdpater(getBaseContext(), R.layout.hot_view2, jingList);
        // TopNewRecy hosts the paid-course list, so TopNewLin and jingList move together.
        TopNewRecy.setLayoutManager(new WrapContentLinearLayoutManager(getBaseContext(), LinearLayoutManager.VERTICAL, false));
        TopNewRecy.setAdapter(melistAdpater);
        // Uses the same purchase check as the today list, but with no cate_id 4 branch: a bought
        // course with is_reserve 0 always opens PerfectJiaDesActivity.
        melistAdpater.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {
                if (UtilBox.CheckDoubleClick.isFastDoubleClick()) {
                    return;
                }
                Map<String, String> map1 = new HashMap<>();
                map1.put("cate_id", jingList.get(position).getCate_id() + "");
                map1.put("column_id", jingList.get(position).getColumn_id() + "");
                map1.put("year", "" + jingList.get(position).getYear());

                OkGo.<String>get(Baseurl.shifougoumai)
                        .params(map1)
                        .headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData("token"))
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                String s = response.body();
                                IsBuyBean isBuyBean = new Gson().fromJson(s, IsBuyBean.class);
                                // is_reserve 1 and 2 and unbought courses go to
                                // CurriculumActivity. Other flags, or a non-200 status, open
                                // nothing.
                                if (isBuyBean.getStatus() == 200) {
                                    if (isBuyBean.getData().getIs_reserve() == 1) {
                                        startActivity(new Intent(getBaseContext(),
                                                CurriculumActivity.class).putExtra("cate_id", jingList.get(position).getCate_id() + "")
                                                .putExtra("course_cate_id", jingList.get(position).getCourse_cate_id() + "")
                                                .putExtra("column_id", jingList.get(position).getColumn_id() + "")
                                                .putExtra("po", jingList.get(position).getId() + "").putExtra("year", jingList.get(position).getYear()));
                                    } else if (isBuyBean.getData().getIs_reserve() == 0) {
                                        if (isBuyBean.getData().getIs_buy() == 0) {
                                            startActivity(new Intent(getBaseContext(),
                                                    CurriculumActivity.class).putExtra("cate_id", jingList.get(position).getCate_id() + "")
                                                    .putExtra("course_cate_id", jingList.get(position).getCourse_cate_id() + "")
                                                    .putExtra("column_id", jingList.get(position).getColumn_id() + "")
                                                    .putExtra("po", jingList.get(position).getId() + "").putExtra("year", jingList.get(position).getYear()));
                                        } else {
                                            startActivity(new Intent(getBaseContext(),
                                                    PerfectJiaDesActivity.class).putExtra("cate_id", jingList.get(position).getCate_id() + "")
                                                    .putExtra("course_cate_id", jingList.get(position).getCourse_cate_id() + "")
                                                    .putExtra("column_id", jingList.get(position).getColumn_id() + "")
                                                    .putExtra("po", jingList.get(position).getId() + "").putExtra("year", jingList.get(position).getYear()));
                                        }


                                    } else if (isBuyBean.getData().getIs_reserve() == 2) {
                                        startActivity(new Intent(getBaseContext(),
                                                CurriculumActivity.class).putExtra("cate_id", jingList.get(position).getCate_id() + "")
                                                .putExtra("course_cate_id", jingList.get(position).getCourse_cate_id() + "")
                                                .putExtra("column_id", jingList.get(position).getColumn_id() + "")
                                                .putExtra("po", jingList.get(position).getId() + "").putExtra("year", jingList.get(position).getYear()));
                                    }

                                }
                            }
                        });
            }
        });
        // Builds the banner lists and adapter, then attaches them to the banner. This must finish
        // before the index callback clears and refills list_path.
        inviRotation();
        initView();
        // The screen title comes from the "name" extra sent by the caller.
        setTitle("" + getIntent().getStringExtra("name"));
        setLeftIcon(R.mipmap.fanhui);
        Map<String, String> map = new HashMap<>();
        // Loads the whole screen in one request with no query parameters. The bearer token is read
        // from shared preferences under "token".
        OkGo.<String>get(Baseurl.parentIndex + "")
                .params(map)
                .headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData("token"))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String s = response.body();
                        // Items are appended rather than replaced. The request runs once per
                        // onCreate, so the lists start empty and hold exactly one response's data.
                        familBean = new Gson().fromJson(s, FamilBean.class);
                        todayDates.addAll(familBean.getData().getTodayList());
                        topNewAdpater.notifyDataSetChanged();
                        // The today list hides its RecyclerView, while articles and paid courses
                        // hide their outer containers hotLin and TopNewLin.
                        if (todayDates.size() == 0) {
                            tuiRecy.setVisibility(View.GONE);
                        } else {
                            tuiRecy.setVisibility(View.VISIBLE);
                        }
                        zixunlist.addAll(familBean.getData().getArticleList());
                        seayAdpater.notifyDataSetChanged();
                        if (zixunlist.size() == 0) {
                            hotLin.setVisibility(View.GONE);
                        } else {
                            hotLin.setVisibility(View.VISIBLE);
                        }
                        jingList.addAll(familBean.getData().getChargeCourse());
                        melistAdpater.notifyDataSetChanged();
                        if (jingList.size() == 0) {
                            TopNewLin.setVisibility(View.GONE);
                        } else {
                            TopNewLin.setVisibility(View.VISIBLE);
                        }
                        // This listener is registered only after a successful load, so taps on
                        // hotLin before that open nothing.
                        hotLin.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                startActivity(new Intent(getBaseContext(), FamilyGuActivity.class));
                            }
                        });
                        // Only menu indexes 0 to 3 map to tiles. Extra entries are ignored, and a
                        // shorter menu leaves the remaining tiles as the layout defines them.
                        for (int i = 0; i < familBean.getData().getMenu().size(); i++) {
                            if (i == 0) {
                                Glide.with(getBaseContext()).load(familBean.getData().getMenu().get(i).getIcon()).into(jidiimg);
                                jiditext.setText(familBean.getData().getMenu().get(i).getMenu_name());

                            }
                            if (i == 1) {
                                Glide.with(getBaseContext()).load(familBean.getData().getMenu().get(i).getIcon()).into(growUpImage);
                                growUpText.setText(familBean.getData().getMenu().get(i).getMenu_name());

                            }
                            if (i == 2) {
                                Glide.with(getBaseContext()).load(familBean.getData().getMenu().get(i).getIcon()).into(parentCampImage);
                                parentCampText.setText(familBean.getData().getMenu().get(i).getMenu_name());

                            }
                            if (i == 3) {
                                Glide.with(getBaseContext()).load(familBean.getData().getMenu().get(i).getIcon()).into(wordsImage);
                                words.setText(familBean.getData().getMenu().get(i).getMenu_name());

                            }
                            // These banner checks run once per menu entry, so the banner's
                            // visibility is set here only when the menu has at least one entry.
                            if (familBean.getData().getBanner().size() == 0) {
                                banner.setVisibility(View.GONE);
                            } else {
                                banner.setVisibility(View.VISIBLE);
                            }
                            if (bannerImageAdapter != null) {
                                bannerImageAdapter.notifyDataSetChanged();
                            }
                        }
                        // Refills the lists that bannerImageAdapter holds, in the order of
                        // familBean's banner list, so banner position i matches banner entry i in
                        // OnBannerClick.
                        list_path.clear();
                        list_title.clear();
                        for (int i = 0; i < familBean.getData().getBanner().size(); i++) {
                            list_path.add(familBean.getData().getBanner().get(i).getImage() + "");
                            list_title.add(familBean.getData().getBanner().get(i).getTitle() + "");
                        }
                        bannerImageAdapter.notifyDataSetChanged();
                        // Only the first goBanner entry is shown. The goImage click handler reads
                        // the same entry.
                        if (familBean.getData().getGoBanner().size() != 0) {
                            goImage.setVisibility(View.VISIBLE);
                            Glide.with(getBaseContext()).load(familBean.getData().getGoBanner().get(0).getImage() + "").into(goImage);
                        } else {
                            goImage.setVisibility(View.GONE);
                        }
                    }
                });
        // Ignores taps until familBean is loaded. The image is visible only when goBanner has an
        // entry, so get(0) is reached only after the callback has shown it. "po" carries course_id
        // here.
        goImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (familBean == null) {
                    return;
                }
                startActivity(new Intent(getBaseContext(),
                        PerfectJiaDesActivity.class).putExtra("cate_id", familBean.getData().getGoBanner().get(0).getCate_id() + "")
                        .putExtra("course_cate_id", familBean.getData().getGoBanner().get(0).getCourse_cate_id() + "")
                        .putExtra("column_id", familBean.getData().getGoBanner().get(0).getColumn_id() + "")
                        .putExtra("po", familBean.getData().getGoBanner().get(0).getCourse_id() + "")
                        .putExtra("year", familBean.getData().getGoBanner().get(0).getYear() + ""));
            }
        });
    }

    /**
     * Creates the path and title lists and a banner adapter bound to list_path. onBindView loads
     * each URL string with Glide into the holder's image view. Because the adapter keeps this list
     * instance, later code clears and refills it rather than reassigning it.
     */
    private void inviRotation() {
        list_path = new ArrayList<>();
        list_title = new ArrayList<>();
        bannerImageAdapter = new BannerImageAdapter<String>(list_path) {
            @Override
            public void onBindView(BannerImageHolder holder, String data, int position, int size) {

                Glide.with(getBaseContext())
                        .load(data)
                        .into(holder.imageView);

            }

        };
    }

    /**
     * Attaches the adapter and this activity as click listener, and ties the banner to this
     * activity's lifecycle.
     */
    public void initView() {
        banner.setAdapter(bannerImageAdapter);
        banner.setOnBannerListener(this);
        banner.addBannerLifecycleObserver(this);

        // Gives the banner an outline with corners of radius 30 px over its current width and
        // height. Without setClipToOutline the outline would not clip the images.
        banner.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), 30);
            }
        });
        banner.setClipToOutline(true);

    }

    /**
     * position indexes familBean's banner list, which is filled in the same order as list_path.
     * The method stores a "year" value in shared preferences first. It then routes by type: type 1
     * and type 2 open web screens, type 3 opens a course screen chosen by cate_id, and any other
     * type opens nothing.
     */
    @Override
    public void OnBannerClick(Object data, int position) {


        SharedPreferenceUtil.SaveData("year", "2023");


        if (familBean.getData().getBanner().get(position).getType() == 1) {

            // Type 1 passes the banner's id, not a URL, under the "baseurl" extra.
            startActivity(new Intent(getBaseContext(), WebBannertopActivity.class).putExtra("baseurl", "" + familBean.getData().getBanner().get(position).getId())
                    .putExtra("title", "" + familBean.getData().getBanner().get(position).getTitle()));

        } else if (familBean.getData().getBanner().get(position).getType() == 2) {
            // Type 2 passes the banner's url under "baseurl".
            startActivity(new Intent(getBaseContext(), WebsunActivity.class).putExtra("baseurl", "" + familBean.getData().getBanner().get(position).getUrl())
                    .putExtra("title", "" + familBean.getData().getBanner().get(position).getTitle()));
        } else if (familBean.getData().getBanner().get(position).getType() == 3) {
            // cate_id 5 needs the purchase check, 7 and 8 open fixed screens, and any other
            // cate_id follows the live-course path below.
            if (familBean.getData().getBanner().get(position).getCate_id() == 5) {
                // This check sends only cate_id and column_id, with no year parameter, unlike the
                // list taps.
                Map<String, String> map = new HashMap<>();
                map.put("cate_id", familBean.getData().getBanner().get(position).getCate_id() + "");
                map.put("column_id", familBean.getData().getBanner().get(position).getColumn_id() + "");

                OkGo.<String>get(Baseurl.shifougoumai + "")
                        .params(map)
                        .headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData("token"))
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                String s = response.body();
                                IsBuyBean isBuyBean = new Gson().fromJson(s, IsBuyBean.class);
                                // is_reserve 1 or 2, or is_reserve 0 with is_buy 0, opens
                                // CurriculumActivity. A bought course opens
                                // ClassTypeDesGuiActivity. Other flags, or a non-200 status, open
                                // nothing.
                                if (isBuyBean.getStatus() == 200) {
                                    if (isBuyBean.getData().getIs_reserve() == 1) {
                                        startActivity(new Intent(getBaseContext(),
                                                CurriculumActivity.class).putExtra("cate_id", familBean.getData().getBanner().get(position).getCate_id() + "")
                                                .putExtra("course_cate_id", familBean.getData().getBanner().get(position).getCourse_cate_id() + "")
                                                .putExtra("column_id", familBean.getData().getBanner().get(position).getColumn_id() + "")
                                                .putExtra("po", familBean.getData().getBanner().get(position).getCourse_id() + "").putExtra("year", familBean.getData().getBanner().get(position).getYear()));
                                    } else if (isBuyBean.getData().getIs_reserve() == 0) {
                                        if (isBuyBean.getData().getIs_buy() == 0) {
                                            startActivity(new Intent(getBaseContext(),
                                                    CurriculumActivity.class).putExtra("cate_id", familBean.getData().getBanner().get(position).getCate_id() + "")
                                                    .putExtra("course_cate_id", familBean.getData().getBanner().get(position).getCourse_cate_id() + "")
                                                    .putExtra("column_id", familBean.getData().getBanner().get(position).getColumn_id() + "")
                                                    .putExtra("po", familBean.getData().getBanner().get(position).getCourse_id() + "").putExtra("year", familBean.getData().getBanner().get(position).getYear()));
                                        } else {
                                            startActivity(new Intent(getBaseContext(),
                                                    ClassTypeDesGuiActivity.class).putExtra("cate_id", familBean.getData().getBanner().get(position).getCate_id() + "")
                                                    .putExtra("course_cate_id", familBean.getData().getBanner().get(position).getCourse_cate_id() + "")
                                                    .putExtra("column_id", familBean.getData().getBanner().get(position).getColumn_id() + "")
                                                    .putExtra("po", familBean.getData().getBanner().get(position).getCourse_id() + "").putExtra("year", familBean.getData().getBanner().get(position).getYear()));
                                        }

                                    } else if (isBuyBean.getData().getIs_reserve() == 2) {
                                        startActivity(new Intent(getBaseContext(),
                                                CurriculumActivity.class).putExtra("cate_id", familBean.getData().getBanner().get(position).getCate_id() + "")
                                                .putExtra("course_cate_id", familBean.getData().getBanner().get(position).getCourse_cate_id() + "")
                                                .putExtra("column_id", familBean.getData().getBanner().get(position).getColumn_id() + "")
                                                .putExtra("po", familBean.getData().getBanner().get(position).getCourse_id() + "").putExtra("year", familBean.getData().getBanner().get(position).getYear()));
                                    }

                                }
                            }
                        });
            } else if (familBean.getData().getBanner().get(position).getCate_id() == 7) {

                // cate_id 7 skips the purchase check and opens the detail screen directly.
                startActivity(new Intent(getBaseContext(),
                        PerfectJiaDesActivity.class).putExtra("cate_id", familBean.getData().getBanner().get(position).getCate_id() + "")
                        .putExtra("course_cate_id", familBean.getData().getBanner().get(position).getCourse_cate_id() + "")
                        .putExtra("column_id", familBean.getData().getBanner().get(position).getColumn_id() + "")
                        .putExtra("po", familBean.getData().getBanner().get(position).getCourse_id() + "").putExtra("year", familBean.getData().getBanner().get(position).getYear()));
            } else if (familBean.getData().getBanner().get(position).getCate_id() == 8) {
                // cate_id 8 also skips the check and opens ClassTypeDesGuiActivity.
                startActivity(new Intent(getBaseContext(),
                        ClassTypeDesGuiActivity.class).putExtra("cate_id", familBean.getData().getBanner().get(position).getCate_id() + "")
                        .putExtra("course_cate_id", familBean.getData().getBanner().get(position).getCourse_cate_id() + "")
                        .putExtra("column_id", familBean.getData().getBanner().get(position).getColumn_id() + "")
                        .putExtra("po", familBean.getData().getBanner().get(position).getCourse_id() + "").putExtra("year", familBean.getData().getBanner().get(position).getYear()));
            } else {
                // is_live 0 means no timing logic is needed, so the detail screen opens directly.
                if (familBean.getData().getBanner().get(position).getIs_live() == 0) {
                    startActivity(new Intent(getBaseContext(),
                            PerfectJiaDesActivity.class).putExtra("cate_id", familBean.getData().getBanner().get(position).getCate_id() + "")
                            .putExtra("course_cate_id", familBean.getData().getBanner().get(position).getCourse_cate_id() + "")
                            .putExtra("column_id", familBean.getData().getBanner().get(position).getColumn_id() + "")
                            .putExtra("po", familBean.getData().getBanner().get(position).getCourse_id() + "").putExtra("year", familBean.getData().getBanner().get(position).getYear()));

                } else {
                    // time gives the start used for the comparisons below, from the banner's
                    // timing in seconds. timetwo is not compared and only travels to the live
                    // screen as "xiantime". dateString formats the current clock.
                    String timstap = familBean.getData().getBanner().get(position).getTiming() + "000";
                    String time = UtilBox.timeStamp2Date(timstap, "");
                    String timetwo = UtilBox.timeStamp5Date(timstap, "");
                    String dateString = UtilBox.timeStamp2Date(System.currentTimeMillis() + "", "");
                    // timeStrToSecond parses both strings back to epoch milliseconds in GMT, so
                    // starttime and timetwon are comparable millisecond values. A string that
                    // fails to parse becomes -1.
                    Long starttime = timeStrToSecond(time);
                    Long timetwon = timeStrToSecond(dateString);
                    // Worked example with starttime 100000 and course_length 60: now 130000 gives
                    // cha 30000, and 160000 is not before 130000, so LiveActivity opens. Now
                    // 170000 passes the end, so the detail screen opens. Now 90000 opens
                    // CountdownActivity with 10000.
                    if (timetwon > starttime) {
                        long cha = timetwon - starttime;
                        // course_length is in seconds, so multiplying by 1000 gives the end time
                        // in milliseconds. The course counts as ended only when that end is
                        // strictly before now.
                        if (starttime + familBean.getData().getBanner().get(position).getCourse_length() * 1000 < timetwon) {
                            startActivity(new Intent(getBaseContext(),
                                    PerfectJiaDesActivity.class).putExtra("cate_id", familBean.getData().getBanner().get(position).getCate_id() + "")
                                    .putExtra("course_cate_id", familBean.getData().getBanner().get(position).getCourse_cate_id() + "")
                                    .putExtra("column_id", familBean.getData().getBanner().get(position).getColumn_id() + "")
                                    .putExtra("po", familBean.getData().getBanner().get(position).getCourse_id() + "").putExtra("year", familBean.getData().getBanner().get(position).getYear()));

                        } else {
                            // "time" passes how many milliseconds have elapsed since the start.
                            // "xiantime" passes the formatted timetwo string.
                            startActivity(new Intent(getBaseContext(),
                                    LiveActivity.class)
                                    .putExtra("course_id", familBean.getData().getBanner().get(position).getCourse_id() + "")
                                    .putExtra("cate_id", familBean.getData().getBanner().get(position).getCate_id() + "")
                                    .putExtra("column_id", familBean.getData().getBanner().get(position).getColumn_id() + "")
                                    .putExtra("course_cate_id", familBean.getData().getBanner().get(position).getCourse_cate_id() + "")
                                    .putExtra("po", familBean.getData().getBanner().get(position).getCourse_id() + "").putExtra("time", cha)
                                    .putExtra("xiantime", timetwo));
                        }


                    } else {
                        // Start not yet reached: this is the remaining time in milliseconds. When
                        // now equals the start exactly, the flow lands here with 0.
                        long cjTime = starttime - timetwon;

                        startActivity(new Intent(getBaseContext(),
                                CountdownActivity.class)
                                .putExtra("course_id", familBean.getData().getBanner().get(position).getCourse_id() + "")
                                .putExtra("cate_id", familBean.getData().getBanner().get(position).getCate_id() + "")
                                .putExtra("column_id", familBean.getData().getBanner().get(position).getColumn_id() + "")
                                .putExtra("course_cate_id", familBean.getData().getBanner().get(position).getCourse_cate_id() + "")
                                .putExtra("po", familBean.getData().getBanner().get(position).getCourse_id() + "").putExtra("time", cjTime));
                    }
                }
            }
        }


    }

    /**
     * Parses a "yyyy-MM-dd HH:mm:ss" string as GMT and returns epoch milliseconds, not seconds.
     * For example, "1970-01-01 00:00:01" gives 1000. Any parse failure, including a null string,
     * prints the stack trace and returns -1. A new formatter is made on each call.
     */
    public static Long timeStrToSecond(String timeStr) {
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            simpleDateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
            Date date = simpleDateFormat.parse(timeStr);
            long timeMillis = date.getTime();
            return timeMillis;
        } catch (Exception e) {
            e.printStackTrace();
            return -1L;
        }
    }

    /**
     * Tile taps are ignored until familBean is loaded. Each case reads a fixed menu index, so the
     * menu entry for the tapped tile must exist.
     */
    @OnClick({R.id.jidi, R.id.grow_up_lin, R.id.parent_camp_lin, R.id.words_lin})
    public void onViewClicked(View view) {
        if (familBean == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.jidi:
                startActivity(new Intent(getBaseContext(), EverydayListActivity.class)
                        .putExtra("id", familBean.getData().getMenu().get(0).getId() + "")
                        .putExtra("title", familBean.getData().getMenu().get(0).getMenu_name()));
                break;
            case R.id.grow_up_lin:
                startActivity(new Intent(getBaseContext(), ParentalgrowthListActivity.class)
                        .putExtra("id", familBean.getData().getMenu().get(1).getId() + "")
                        .putExtra("title", familBean.getData().getMenu().get(1).getMenu_name()));
                break;
            // The parent-camp tile also needs at least one signBanner entry, whose image goes out
            // as "iimage".
            case R.id.parent_camp_lin:
                startActivity(new Intent(getBaseContext(), FatherActivity.class)
                        .putExtra("iimage", familBean.getData().getSignBanner().get(0).getImage()).
                        putExtra("title", familBean.getData().getMenu().get(2).getMenu_name()));
                break;
            case R.id.words_lin:
                startActivity(new Intent(getBaseContext(), FamilyfeedbackActivity.class)
                        .putExtra("title", familBean.getData().getMenu().get(3).getMenu_name()));
                break;
            default:
                break;
        }
    }
}

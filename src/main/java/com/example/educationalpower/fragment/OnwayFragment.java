/*
 * Shows a paged feed of posts for one class, with pull-to-refresh, load-more, a class picker,
 * search and an add-post button. Loading starts in onResume: inviDate() fetches the user's
 * profile. For staff_id 1 it then fetches the garden's classes, defaults classid to the first
 * class and loads the feed; otherwise it loads the feed with the current classid. inviDate(int)
 * posts page and class_id, appends each page to list2, which backs the adapter, and switches
 * between the list and a placeholder. Every reset to page 1 clears list2 and bumps requestSeq, so
 * a reply started before the reset is dropped instead of appended.
 */
package com.example.educationalpower.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.example.educationalpower.R;
import com.example.educationalpower.activity.FeedOneWayActivity;
import com.example.educationalpower.activity.SerchonwayListActivity;
import com.example.educationalpower.adpater.NineGridTest2Adapter;
import com.example.educationalpower.bean.BanjiBean;
import com.example.educationalpower.bean.GrdanBean;
import com.example.educationalpower.bean.MineBean;
import com.example.educationalpower.bean.OneWayBean;
import com.example.educationalpower.untlis.Baseurl;
import com.example.educationalpower.untlis.Huidoa;
import com.example.educationalpower.untlis.MyTools;
import com.example.educationalpower.untlis.SharedPreferenceUtil;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 在路上
 */
public class OnwayFragment extends BaseFragment implements Huidoa {


    @BindView(R.id.add_huati)
    ImageView addHuati;
    @BindView(R.id.top_lin)
    LinearLayout topLin;
    @BindView(R.id.queding)
    LinearLayout queding;
    @BindView(R.id.oinglun_recy)
    RecyclerView oinglunRecy;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.msg)
    TextView msg;
    @BindView(R.id.seacher)
    TextView seacher;
    @BindView(R.id.xuan)
    TextView xuan;
    /**
     * 1-based request page: load-more advances it, each reload resets it to 1, and a failed later
     * page steps it back.
     */
    private int page = 1;
    /**
     * Generation counter for the feed: incremented at each reset, captured by inviDate(int) when a
     * request starts, and compared when that request succeeds.
     */
    private int requestSeq;
    /**
     * Feed items accumulated across pages. After it is handed to the adapter it is only cleared
     * and appended in place, each time followed by notifyDataSetChanged.
     */
    private List<OneWayBean.DataBeanX.DataBean> list2 = new ArrayList<>();
    private NineGridTest2Adapter tuijiantwoAdpater;

    private GrdanBean loginCode1;

    /**
     * Value passed to inviDate(int) by refresh, load-more and sdad; inviDate2 sets it.
     */
    public int po = 3;
    /**
     * Classes of the user's garden, filled after a profile reply with staff_id 1. The picker's
     * options1 indexes straight into this list because the names are built from it in order.
     */
    public List<BanjiBean.DataBean> banjilist = new ArrayList<>();
    /**
     * Last profile reply that had data; null until inviDate() succeeds.
     */
    private MineBean clpi;
    /**
     * Class id sent as class_id. It stays 0, the int default, until a class list arrives or a
     * class is picked.
     */
    private int classid;


    @Override
    protected int setLayoutId() {
        return R.layout.fragment_onway;
    }

    @Override
    public void fetchData() {

    }

    @Override
    protected void init(View view, Bundle savedInstanceState) {
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        mRefreshLayout.setEnableRefresh(true);//启用刷新
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()).setSpinnerStyle(SpinnerStyle.Scale));
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {

                // finishRefresh(2000) closes the header after two seconds whatever the request
                // does. The list is emptied and redrawn before the new request so old items vanish
                // at once.
                refreshLayout.finishRefresh(2000);
                page = 1;
                list2.clear();
                tuijiantwoAdpater.notifyDataSetChanged();
                // Bumping requestSeq before the request makes any reply still in flight for the
                // old list fail the check in onSuccess.
                requestSeq++;
                inviDate(po);
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more does not bump requestSeq, so its reply stays valid unless a reset
                // happens meanwhile. If the request fails, onError undoes this page++.
                refreshLayout.finishLoadMore(500);
                page++;
                inviDate(po);
            }
        });
        tuijiantwoAdpater = new NineGridTest2Adapter(getActivity());
        tuijiantwoAdpater.setHuidoa(this);
        LinearLayoutManager loginCWManager = new LinearLayoutManager(getActivity());
        loginCWManager.setOrientation(RecyclerView.VERTICAL);
        tuijiantwoAdpater.setList(list2);
        oinglunRecy.setLayoutManager(loginCWManager);
        oinglunRecy.setAdapter(tuijiantwoAdpater);
        addHuati.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), FeedOneWayActivity.class);
                startActivity(intent);
            }
        });
        seacher.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // onResume reloads only when "onway" is "1". Storing "0" here keeps the feed as it
                // is on return from search unless something stores "1" again.
                SharedPreferenceUtil.SaveData("onway", "0");
                // clpi is set only after inviDate() succeeds; until then the class id is stored
                // empty.
                if (clpi != null && clpi.getData().getStaff_id() == 1) {
                    SharedPreferenceUtil.SaveData("classid", classid + "");
                } else {
                    SharedPreferenceUtil.SaveData("classid", "");
                }
                Intent intent = new Intent(getActivity(), SerchonwayListActivity.class);
                startActivity(intent);
            }
        });
        xuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Names are gathered in banjilist order, so the picker index equals the banjilist
                // index.
                List<String> list = new ArrayList<>();
                for (int i = 0; i < banjilist.size(); i++) {
                    list.add(banjilist.get(i).getClass_name());
                }
                // With no classes the picker would be empty, so the user is told to ask the
                // director to add a class instead.
                if (banjilist.size() == 0) {
                    MyTools.showToast(getActivity(), "请联系园长添加班级");
                    return;
                }
                OptionsPickerView pvOptions = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        xuan.setText(banjilist.get(options1).getClass_name());
                        // Picking a class reloads the new class from page 1.
                        classid = banjilist.get(options1).getId();
                        page = 1;
                        list2.clear();
                        tuijiantwoAdpater.notifyDataSetChanged();
                        requestSeq++;
                        inviDate(0);
                    }
                })
                        .setCancelText("取消")
                        .setSubmitText("确定")
                        .setTitleSize(18)
                        .setTitleText("选择班级")
                        .setTitleBgColor(Color.parseColor("#ffffff"))
                        .setBgColor(Color.parseColor("#ffffff"))
                        .setContentTextSize(15)
                        .setOutSideCancelable(false)
                        .setTitleColor(Color.parseColor("#222222"))
                        .setSubmitColor(Color.parseColor("#0CB1FF"))
                        .setCancelColor(Color.parseColor("#999999"))
                        .build();
                // Only one picker column is used; the second and third are null.
                pvOptions.setPicker(list, null, null);
                pvOptions.show();

            }
        });
        tuijiantwoAdpater.notifyDataSetChanged();
    }

    @Override
    public void onResume() {
        super.onResume();
        // With no saved token nothing loads, so a logged-out user sees only the layout's initial
        // state.
        if (SharedPreferenceUtil.getStringData("token").equals("")) {

        } else {
            String onway = SharedPreferenceUtil.getStringData("onway");
            // The reload goes through inviDate(), so the profile and the class list are fetched
            // again before the feed.
            if (onway.equals("1")) {
                page = 1;
                list2.clear();
                tuijiantwoAdpater.notifyDataSetChanged();
                requestSeq++;
                inviDate();
            }
        }
    }

    /**
     * Only records po and rewinds page. It neither clears list2 nor starts a request, so the next
     * refresh or load-more uses the new value.
     */
    public void inviDate2(int po) {
        this.po = po;
        page = 1;
        if (tuijiantwoAdpater != null) tuijiantwoAdpater.notifyDataSetChanged();
    }

    /**
     * Posts page, a page size of 10 and class_id to the feed endpoint, with the saved token as
     * bearer. Example: after two load-mores with classid 7 it sends page=3, limit=10, class_id=7.
     * Items are appended as replies arrive, so page order in list2 follows the order in which
     * calls finish.
     */
    private void inviDate(int i) {
        Map<String, String> map = new HashMap();
        map.put("page", page + "");
        map.put("limit", "10");
        map.put("class_id", classid + "");
        // The generation is captured now. If a reset happens before the reply, seq and requestSeq
        // differ and the reply is ignored.
        final int seq = requestSeq;
        OkGo.<String>post(Baseurl.getPinglun).headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData("token")).params(map)
                .execute(new StringCallback() {

                    @Override
                    public void onSuccess(Response<String> response) {
                        if (seq != requestSeq) {
                            return;
                        }
                        String s = response.body();
                        Gson gson = new Gson();
                        OneWayBean zanbean = gson.fromJson(s, OneWayBean.class);

                        // Status 400 means the user has not joined a class: the placeholder with a
                        // join message replaces the list, and the add and search buttons are
                        // hidden.
                        if (zanbean.getStatus() == 400) {
                            queding.setVisibility(View.VISIBLE);
                            oinglunRecy.setVisibility(View.GONE);
                            addHuati.setVisibility(View.GONE);
                            msg.setText("还没有加入班级，快去加入吧~");
                            seacher.setVisibility(View.GONE);
                        } else {
                            // The placeholder text is set on every other reply, so it reads as no
                            // data whenever the empty state appears below.
                            msg.setText("暂无数据");
                            addHuati.setVisibility(View.VISIBLE);
                            if (zanbean.getData() == null) {
                                return;
                            }
                            list2.addAll(zanbean.getData().getData());
                            // The whole accumulated list, not just this page, is written to
                            // preferences as JSON after each successful page.
                            SharedPreferenceUtil.SaveData("jsonString", new Gson().toJson(list2));
                            tuijiantwoAdpater.notifyDataSetChanged();
                            // Visibility follows the total in list2, not the page size: one item
                            // from any page keeps the list and the search button shown.
                            if (list2.size() == 0) {
                                queding.setVisibility(View.VISIBLE);
                                seacher.setVisibility(View.GONE);
                                oinglunRecy.setVisibility(View.GONE);
                            } else {
                                queding.setVisibility(View.GONE);
                                seacher.setVisibility(View.VISIBLE);
                                oinglunRecy.setVisibility(View.VISIBLE);
                            }

                            // An empty page beyond the first means the feed has ended, so only
                            // then does the no-more-data toast appear. An empty first page shows
                            // the placeholder instead.
                            if (page > 1) {
                                if (zanbean.getData().getData().size() == 0) {
                                    MyTools.showToast(getActivity(), "没有更多数据了");
                                }
                            }

                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Stepping page back lets the next load-more ask for the same page again.
                        // Example: a failed page 3 leaves page at 2, so the retry requests 3; a
                        // failed page 1 stays at 1. This path does not check requestSeq.
                        if (page > 1) {
                            page--;
                        }
                        MyTools.showToast(getActivity(), "加载失败");
                    }
                });
    }

    /**
     * Fetches the profile with an empty parameter map, then uses staff_id to choose how the feed
     * is loaded.
     */
    public void inviDate() {
        Map<String, String> map = new HashMap();
        OkGo.<String>get(Baseurl.mine).headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData("token")).params(map)
                .execute(new StringCallback() {

                    @Override
                    public void onSuccess(Response<String> response) {
                        String s = response.body();
                        Gson gson = new Gson();
                        MineBean bean = gson.fromJson(s, MineBean.class);
                        // A reply without data leaves clpi as it was.
                        if (bean == null || bean.getData() == null) {
                            return;
                        }
                        clpi = bean;
                        int garden_id = clpi.getData().getGarden_id();
                        if (clpi.getData().getStaff_id() == 1) {
                            xuan.setVisibility(View.VISIBLE);
                            // The class list is cleared before the request, so each call replaces
                            // it instead of appending duplicates.
                            banjilist.clear();
                            Map<String, String> map = new HashMap();
                            map.put("garden_id", garden_id + "");
                            OkGo.<String>get(Baseurl.banjilist).headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData("token")).params(map)
                                    .execute(new StringCallback() {

                                        @Override
                                        public void onSuccess(Response<String> response) {
                                            String s = response.body();
                                            Gson gson = new Gson();
                                            BanjiBean banjibean = gson.fromJson(s, BanjiBean.class);
                                            if (banjibean == null || banjibean.getData() == null) {
                                                return;
                                            }
                                            banjilist.addAll(banjibean.getData());
                                            // With exactly one class there is nothing to choose,
                                            // so the picker button is hidden. With zero classes it
                                            // stays visible, and clicking it shows the contact
                                            // toast.
                                            if (banjibean.getData().size() == 1) {
                                                xuan.setVisibility(View.GONE);
                                            } else {
                                                xuan.setVisibility(View.VISIBLE);
                                            }
                                            // default to the first class
                                            if (banjibean.getData().size() > 0) {
                                                classid = banjibean.getData().get(0).getId();
                                                xuan.setText(banjibean.getData().get(0).getClass_name());
                                            }
                                            // The feed loads even when the class list is empty,
                                            // with classid left as it was.
                                            inviDate(0);
                                        }
                                    });
                        } else {
                            // For any other staff_id no picker is offered, and the feed loads with
                            // the current classid, which is 0 unless set earlier.
                            xuan.setVisibility(View.GONE);
                            inviDate(po);
                        }

                    }

                });
    }

    /**
     * Called by the adapter through the Huidoa listener registered in init(). It reloads the feed
     * from page 1 with the same reset steps as pull-to-refresh.
     */
    @Override
    public void sdad(String huat_id) {
        page = 1;
        list2.clear();
        tuijiantwoAdpater.notifyDataSetChanged();
        requestSeq++;
        inviDate(po);
    }

}

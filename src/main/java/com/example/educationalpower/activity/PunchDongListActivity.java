/*
 * Shows a paged, pull-to-refresh list of punch records for a class. Startup first fetches the
 * user's profile into clpi. When staff_id is 1, it then fetches the garden's class list, picks the
 * first class and loads page 1 for it; for any other staff_id it loads page 1 straight away.
 * inviDate appends each page to list2, which backs the adapter, and refresh, load-more and the
 * class picker each reset or advance page before calling it. clpi, classid and banjilist are
 * shared by the request callbacks, the picker and both click handlers, and no records load until
 * clpi is set.
 */
package com.example.educationalpower.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.example.educationalpower.R;
import com.example.educationalpower.adpater.FeedImgAdpater;
import com.example.educationalpower.adpater.NineGridTest6Adapter;
import com.example.educationalpower.bean.BanjiBean;
import com.example.educationalpower.bean.MineBean;
import com.example.educationalpower.bean.PunBean;
import com.example.educationalpower.untlis.Baseurl;
import com.example.educationalpower.untlis.MyTools;
import com.example.educationalpower.untlis.SharedPreferenceUtil;
import com.example.educationalpower.untlis.UtilBox;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

//打卡动态
public class PunchDongListActivity extends BaseActivity implements BaseActivity.OnRightIconClick ,BaseActivity.OnRightTextClick {
    @BindView(R.id.punch_list)
    RecyclerView punchList;
    @BindView(R.id.zhanwu)
    LinearLayout zhanwu;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.dongtai)
    ImageView dongtai;


    /**
     * The adapter is given list2 through setList, and changes to list2 reach the screen only when
     * notifyDataSetChanged is called.
     */
    private NineGridTest6Adapter tuijiantwoAdpater;
    private FeedImgAdpater feedAdpater;

    private PunBean mineBean;
    /**
     * page is 1-based and is sent as is. limit is set back to 10 on each refresh and load-more, so
     * it stays 10.
     */
    public int page = 1;
    public int limit = 10;
    /**
     * Accumulates every loaded page in order. It is cleared only by pull-to-refresh and by
     * choosing a class.
     */
    public List<PunBean.DataBeanX.DataBean> list2 = new ArrayList<>();
    private MineBean clpi;
    /**
     * Id of the selected class, sent as class_id only when staff_id is 1. It is 0 until the class
     * list loads.
     */
    private int classid;
    /**
     * Classes of the user's garden, filled only on the staff_id 1 path. Picker row op maps to
     * banjilist.get(op).
     */
    public List<BanjiBean.DataBean> banjilist = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("打卡记录");
        setLeftIcon(R.mipmap.fanhui);
        setContentView(R.layout.activity_punch_listdong_view);
        ButterKnife.bind(this);

        setOnRightIconClick(this::rightIconClick);
        tuijiantwoAdpater = new NineGridTest6Adapter(getBaseContext());
        LinearLayoutManager manager = new LinearLayoutManager(getBaseContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        tuijiantwoAdpater.setList(list2);
        punchList.setLayoutManager(manager);
        punchList.setAdapter(tuijiantwoAdpater);
        refreshLayout.setRefreshHeader(new ClassicsHeader(getBaseContext()));
        refreshLayout.setRefreshFooter(new ClassicsFooter(getBaseContext()));

        //监听
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // finishRefresh(500) only ends the header animation after 500 ms; it does not wait
                // for the reload below.
                refreshLayout.finishRefresh(500);
                // Clearing before the reload stops page 1 from being appended after the old items.
                list2.clear();
                tuijiantwoAdpater.notifyDataSetChanged();
                page = 1;
                limit = 10;
                inviDate();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                refreshLayout.finishLoadMore(500);
                // Page advances before the request and is rolled back only if the request fails.
                page++;
                limit = 10;
                inviDate();
            }
        });
        // Starts the profile request. inviDate ignores calls until that request succeeds.
        inviDae();
        dongtai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // clpi is null until the profile request succeeds, so a tap before then is ignored.
                if (clpi == null) return;
                // staff_id 1 opens YuanJiaActivity for the class chosen on this screen. Any other
                // value opens JiaActivity for the class on the user's profile.
                if(clpi.getData().getStaff_id()==1){
                    startActivity(new Intent(getBaseContext(),YuanJiaActivity.class).putExtra("class_id",""+classid));
                }else {
                    startActivity(new Intent(getBaseContext(),JiaActivity.class).putExtra("class_id",""+clpi.getData().getClass_id()));
                }

            }
        });

    }

    //获取用户信息及班级列表
    public void inviDae() {
        // Registered here rather than in onCreate, but still before any response, so taps can
        // reach rightTextClick while clpi is null; such taps are ignored there.
        setOnRightTextClick(this);

        // The profile request carries only the bearer token, and its result decides which of the
        // two load paths below runs.
        Map<String, String> map = new HashMap<>();
        OkGo.<String>get(Baseurl.mine)
                .headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData("token"))
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        // clpi is set before either branch, so from here on inviDate, the picker
                        // and the click handlers stop ignoring input.
                        clpi = new Gson().fromJson(body, MineBean.class);

                        int garden_id = clpi.getData().getGarden_id();
                        // For staff_id 1 the records are scoped to one class, so the garden's
                        // class list must arrive before any records are requested.
                        if(clpi.getData().getStaff_id()==1){
                            setRightText("请选择班级");
                            banjilist.clear();
                            Map<String, String> map = new HashMap<>();

                            map.put("garden_id", "" + garden_id);
                            OkGo.<String>get(Baseurl.banjilist)
                                    .headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData("token"))
                                    .params(map)
                                    .execute(new StringCallback() {
                                        @Override
                                        public void onSuccess(Response<String> response) {
                                            String body = response.body();
                                            BanjiBean bjlist = new Gson().fromJson(body, BanjiBean.class);
                                            if (bjlist.getData() != null) {
                                                banjilist.addAll(bjlist.getData());
                                            }

                                            // A null class list is handled by the placeholder check
                                            // below.
                                            if(bjlist.getData() != null && bjlist.getData().size()==1){
                                                // With exactly one class the text is blanked here,
                                                // but the else branch further down replaces it with
                                                // that class's name.
                                                setRightText("");
                                            }else {
                                                setRightText("请选择班级");
                                            }

                                            if (bjlist.getData() == null || bjlist.getData().isEmpty()) {
                                                zhanwu.setVisibility(View.VISIBLE);
                                                punchList.setVisibility(View.GONE);
                                            }else {
                                                // Defaults to the first class. For example, with
                                                // classes A and B, A's records load and A's name is
                                                // shown until the picker selects B.
                                                classid = banjilist.get(0).getId();
                                                setRightText("换：" + banjilist.get(0).getClass_name());

                                                inviDate();
                                            }

                                        }
                                    });
                        }else {
                            // Other users send no class_id, and the right text only shows their
                            // class name.
                            setRightText("" + clpi.getData().getClass_name());
                            inviDate();
                        }


                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void inviDate() {
        // Before the profile arrives there is no class to scope the request by. The method returns
        // and resets page, which undoes any load-more increment.
        if (clpi == null) { page = 1; return; }
        UtilBox.showDialog(this, "请稍等");
        Map<String, String> map = new HashMap<>();
        if(clpi.getData().getStaff_id()==1){
            map.put("class_id", ""+classid);
        }
        map.put("page",""+page);
        map.put("limit",""+limit);

        OkGo.<String>post(Baseurl.pubchdeslist)
                .headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData("token"))
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        mineBean = new Gson().fromJson(body, PunBean.class);

                        list2.addAll(mineBean.getData().getData());

                        UtilBox.dismissDialog();
                            // The list is redrawn when page_count is 0 or page is within it;
                            // otherwise only a toast is shown. For example, with page_count 3, a
                            // load-more to page 4 shows the toast and the adapter is not notified.
                            if (mineBean.getData().getPage_count() == 0||page<= mineBean.getData().getPage_count()) {
                                // The placeholder replaces the list only when nothing at all has
                                // been loaded.
                                if (list2.size() == 0) {
                                    zhanwu.setVisibility(View.VISIBLE);
                                    punchList.setVisibility(View.GONE);
                                } else {
                                    zhanwu.setVisibility(View.GONE);
                                    punchList.setVisibility(View.VISIBLE);
                                }
                                tuijiantwoAdpater.notifyDataSetChanged();
                            }else {
                                MyTools.showToast(getBaseContext(),"没有更多数据了");
                            }


                    }
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        UtilBox.dismissDialog();
                        // Rolls back load-more's increment; page 1 is never lowered.
                        if (page > 1) page--;
                    }
                });
    }


    @Override
    public void rightIconClick(View view) {

    }

    @Override
    public void rightTextClick(View view) {
        if (clpi == null) return;
        if(clpi.getData().getStaff_id()==1){
            // Class names in banjilist order, so picker index op matches banjilist index op.
            List list =new ArrayList();
            for(int i = 0;i<banjilist.size();i++){
                list.add(banjilist.get(i).getClass_name());
            }
            if(banjilist.size()==0){
               MyTools.showToast(getBaseContext(),"请联系园长添加班级");
            }else {
                //选择班级
                OptionsPickerView pvOptions = new OptionsPickerBuilder(PunchDongListActivity.this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int op, int op2, int op3, View v) {
                        setRightText("换："+banjilist.get(op).getClass_name());
                        classid = banjilist.get(op).getId();
                        list2.clear();
                        tuijiantwoAdpater.notifyDataSetChanged();
                        page = 1;
                        inviDate();
                    }
                }).setCancelText("取消")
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
                pvOptions.setPicker(list,null,null);
                pvOptions.show();
            }

        }else {
            // Users whose staff_id is not 1 get no picker; the right text instead opens
            // JiaActivity for their own class.
            startActivity(new Intent(getBaseContext(),JiaActivity.class).putExtra("class_id",""+clpi.getData().getClass_id()));
        }
    }
}

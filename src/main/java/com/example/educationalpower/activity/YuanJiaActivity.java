/*
 * Shows a list of entries for one class after two chained lookups: onCreate calls inviDae, which
 * fetches the user profile with Baseurl.mine. Its garden_id drives a Baseurl.banjilist request
 * that fills banjilist and picks the class whose id equals the "class_id" intent extra. inviDate
 * then loads that class's entries from Baseurl.jialist into lookBeans, which the RecyclerView
 * adapter shares. Tapping the right title text opens a picker over banjilist, and choosing a class
 * clears lookBeans and reloads. Tapping a row starts JIaListActivity with that row's uid.
 */
package com.example.educationalpower.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.educationalpower.R;
import com.example.educationalpower.adpater.DakaAdpater;
import com.example.educationalpower.bean.BanjiBean;
import com.example.educationalpower.bean.JiaBean;
import com.example.educationalpower.bean.MineBean;
import com.example.educationalpower.untlis.Baseurl;
import com.example.educationalpower.untlis.MyTools;
import com.example.educationalpower.untlis.SharedPreferenceUtil;
import com.example.educationalpower.untlis.UtilBox;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implementing OnRightTextClick routes right-title taps to rightTextClick, once inviDae has
 * registered this instance.
 */
public class YuanJiaActivity extends BaseActivity<FrameLayout> implements BaseActivity.OnRightTextClick {
    @BindView(R.id.recyclerView_item)
    RecyclerView recyclerViewItem;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.zhanwu)
    LinearLayout zhanwu;
    /**
     * The adapter holds the same lookBeans list instance, so changing lookBeans and calling
     * notifyDataSetChanged is what updates the rows.
     */
    private DakaAdpater seayAdpater;
    /**
     * Sent as the page parameter by inviDate and compared with the server's page_count there.
     */
    public int page = 1;
    public int limit = 10;
    /**
     * inviDate appends to this list, and rightTextClick clears it before a reload.
     */
    List<JiaBean.DataBeanX.DataBean> lookBeans = new ArrayList<>();

    /**
     * Keeps its previous value, 0 at first, when no class id matches the intent extra; inviDate
     * then sends that value as class_id.
     */
    private int classid;
    /**
     * Its order matches the picker options built in rightTextClick, so a picker index selects the
     * same class here.
     */
    public List<BanjiBean.DataBean> banjilist = new ArrayList<>();
    private MineBean clpi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("家长列表");
        setLeftIcon(R.mipmap.fanhui);
        setContentView(R.layout.yiyan_view);
        ButterKnife.bind(this);
        // Header and footer are attached, but refresh and load-more are both turned off, so data
        // arrives only through inviDate calls.
        refreshLayout.setRefreshHeader(new ClassicsHeader(getBaseContext()));
        refreshLayout.setRefreshFooter(new ClassicsFooter(getBaseContext()));
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableRefresh(false);
        seayAdpater = new DakaAdpater(getBaseContext(), R.layout.dakalist_view, lookBeans);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getBaseContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerViewItem.setLayoutManager(linearLayoutManager);
        recyclerViewItem.setAdapter(seayAdpater);
        seayAdpater.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The uid is turned into a String by concatenation because the extra is read as a
                // string.
                startActivity(new Intent(getBaseContext(), JIaListActivity.class)
                        .putExtra("uid",""+lookBeans.get(position).getUid()));
            }
        });
        // Starts the request chain that ends in inviDate.
        inviDae();

    }

    /**
     * Shows a wait dialog, registers the right-text listener, fetches the profile, then the class
     * list, and finally calls inviDate. The dialog is dismissed on profile success or error, not
     * after the later requests.
     */
    public void inviDae() {
        UtilBox.showDialog(YuanJiaActivity.this, "请稍等");
        setOnRightTextClick(this);
        Map<String, String> paramsss = new HashMap<>();
        OkGo.<String>get(Baseurl.mine+ "")
                .params(paramsss)
                .headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData("token"))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        // Dismissed before parsing, so the dialog closes even when the early
                        // return below is taken.
                        UtilBox.dismissDialog();
                        clpi = new Gson().fromJson(body, MineBean.class);
                        // Returning here stops the chain: no class list or entries are requested
                        // and the visibility of the views is left as it was.
                        if (clpi == null || clpi.getData() == null) {
                            return;
                        }
                        int garden_id = clpi.getData().getGarden_id();
                        setRightText("请选择班级");
                        // Cleared before the class request so a repeated call does not duplicate
                        // classes.
                        banjilist.clear();
                        Map<String, String> params = new HashMap<>();
                        params.put("garden_id", "" + garden_id);
                        OkGo.<String>get(Baseurl.banjilist + "")
                                .params(params)
                                .headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData("token"))
                                .execute(new StringCallback() {
                                    @Override
                                    public void onSuccess(Response<String> response) {
                                        String body = response.body();
                                        BanjiBean banjiBean = new Gson().fromJson(body, BanjiBean.class);
                                        // No class list: show the empty placeholder and stop here
                                        if (banjiBean.getData() == null) {
                                            zhanwu.setVisibility(View.VISIBLE);
                                            recyclerViewItem.setVisibility(View.GONE);
                                            return;
                                        }
                                        banjilist.addAll(banjiBean.getData());
                                        // With exactly one class the right text is blank, so there
                                        // is no visible text to tap for the picker; two or more
                                        // classes restore the prompt.
                                        if (banjiBean.getData().size() == 1) {
                                            setRightText("");
                                        } else {
                                            setRightText("请选择班级");
                                        }
                                        // Each class id is compared as a string with the extra,
                                        // for example extra "12" matches id 12, setting classid to
                                        // 12 and replacing the right text with "换：" plus its name.
                                        // If several match, the last one wins.
                                        for (int i = 0; i < banjilist.size(); i++) {
                                            if (getIntent().getStringExtra("class_id").equals("" + banjilist.get(i).getId())) {
                                                classid = banjilist.get(i).getId();
                                                setRightText("换："+banjilist.get(i).getClass_name());
                                            }
                                        }
                                        // Runs whether or not a class matched, using whatever
                                        // classid holds.
                                        inviDate();
                                    }
                                });
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        UtilBox.dismissDialog();
                    }
                });
    }

    /**
     * Requests entries for classid with the current page and a fixed limit of 500, appending them
     * to lookBeans. Callers that switch class must clear lookBeans first.
     */
    public void inviDate() {
        Map<String, String> paramsss = new HashMap<>();
        paramsss.put("class_id", "" + classid);
        paramsss.put("page", "" + page);
        paramsss.put("limit", "" + 500);
        OkGo.<String>get(Baseurl.jialist + "")
                .params(paramsss)
                .headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData("token"))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        JiaBean resultBean = new Gson().fromJson(body, JiaBean.class);
                        // Appends rather than replaces, which is why rightTextClick clears the
                        // list before calling here.
                        lookBeans.addAll(resultBean.getData().getData());
                        // A page_count of 0 skips the toast; with page 1 and page_count 1 there is
                        // also no toast, since it needs page beyond page_count.
                        if (resultBean.getData().getPage_count() != 0 && page > resultBean.getData().getPage_count()) {
                            MyTools.showToast(getBaseContext(),"没有更多数据了");
                        }
                        seayAdpater.notifyDataSetChanged();
                        // Shows zhanwu and hides the list when nothing has been loaded, otherwise
                        // the reverse.
                        if (lookBeans.size() == 0) {
                            zhanwu.setVisibility(View.VISIBLE);
                            recyclerViewItem.setVisibility(View.GONE);
                        } else {
                            zhanwu.setVisibility(View.GONE);
                            recyclerViewItem.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }


    @Override
    public void rightTextClick(View view) {
        List<String> data1 = new ArrayList();
        for (int i = 0; i < banjilist.size(); i++) {
            data1.add(banjilist.get(i).getClass_name());
        }
        if (banjilist.size() == 0) {
            MyTools.showToast(getBaseContext(), "请联系园长添加班级");
        } else {
            OptionsPickerView pvOptions = new OptionsPickerBuilder(YuanJiaActivity.this, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                    setRightText("换："+banjilist.get(options1).getClass_name());
                    classid = banjilist.get(options1).getId();
                    // Cleared before reloading so the new class's entries replace the old ones
                    // instead of being appended.
                    lookBeans.clear();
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
            // A single-level picker; the null second and third lists leave only one column.
            pvOptions.setPicker(data1, null, null);
            pvOptions.show();
        }
    }
}

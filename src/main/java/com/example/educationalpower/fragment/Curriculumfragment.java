/*
 * Lists the lessons of one course that are already released, picks the lesson to play, and passes
 * its media URL to the host through the Onclik callback. init connects two RecyclerViews to the
 * lookBeans and hotlist lists, then calls inviDate. inviDate fetches lessons and recommendations
 * using the cate_id, column_id, course_cate_id, year and po extras read from the hosting
 * activity's intent. A lesson is chosen from that intent on load or by a tap; a paid lesson
 * outside categories 4, 6, 7 and 8 goes through goumai, which asks the server whether the course
 * was bought. Each chosen lesson is marked by typene "1" and its details are loaded by inviDate2,
 * which may start the countdown in initData.
 */
package com.example.educationalpower.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.educationalpower.R;
import com.example.educationalpower.activity.ClassFuDesActivity;
import com.example.educationalpower.activity.ClassTypeDesActivity;
import com.example.educationalpower.activity.SubmitOrderActivity;
import com.example.educationalpower.adpater.ClasslistAdpater;
import com.example.educationalpower.adpater.HotlistAdpater;
import com.example.educationalpower.bean.CurrDesBean;
import com.example.educationalpower.bean.CurricBean;
import com.example.educationalpower.bean.IsBuyBean;
import com.example.educationalpower.bean.Onclik;
import com.example.educationalpower.untlis.Baseurl;
import com.example.educationalpower.untlis.MyTools;
import com.example.educationalpower.untlis.SharedPreferenceUtil;
import com.example.educationalpower.untlis.UtilBox;
import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import org.jsoup.Jsoup;

/**
 * 课程
 */

public class Curriculumfragment extends BaseFragment {
    @BindView(R.id.msg)
    TextView msg;
    @BindView(R.id.class_des)
    LinearLayout classDes;
    @BindView(R.id.time1)
    TextView time1;
    @BindView(R.id.recy_item)
    RecyclerView recyItem;
    @BindView(R.id.class_size)
    TextView classSize;
    @BindView(R.id.order)
    TextView order;
    @BindView(R.id.allclass)
    TextView allclass;
    @BindView(R.id.recy_list)
    RecyclerView recyList;

    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.tvDays)
    TextView tvDays;
    @BindView(R.id.tvHour)
    TextView tvHour;
    @BindView(R.id.tvMinutes)
    TextView tvMinutes;
    @BindView(R.id.tvSeconds)
    TextView tvSeconds;
    @BindView(R.id.type1)
    TextView type1;
    @BindView(R.id.type2)
    TextView type2;
    @BindView(R.id.type3)
    TextView type3;
    @BindView(R.id.web_lin)
    LinearLayout webLin;
    @BindView(R.id.Live_lin)
    LinearLayout LiveLin;
    @BindView(R.id.one_lin)
    LinearLayout oneLin;
    @BindView(R.id.two_lin)
    LinearLayout twoLin;
    @BindView(R.id.xiangqing)
    LinearLayout xiangqing;
    /**
     * Length in milliseconds of the live countdown; inviDate2 sets it right before calling
     * initData, which reads it.
     */
    private long time;
    /**
     * At most one timer runs: initData cancels the old one before replacing it, and onDestroy
     * cancels it.
     */
    private CountDownTimer countDownTimer;
    private Long startlong;
    private Long endlong;
    /**
     * Draws lookBeans directly, so the list is changed in place and then notifyDataSetChanged is
     * called.
     */
    private ClasslistAdpater seayAdpater;
    private HotlistAdpater hotAdpater;
    /**
     * Id of the lesson chosen on load or after a purchase check; inviDate reads it after its
     * selection loop to decide whether inviDate2 runs.
     */
    private String itemid;
    private String starttime;
    private int i1;
    /**
     * Media URL of the chosen lesson; an empty string means nothing is to be played, and inviDate
     * then skips the callback.
     */
    private String itemurl="";
    /**
     * Optional and null-checked before every call; the second argument is 1 when the user picks a
     * lesson and 0 for the automatic pick on load.
     */
    public Onclik onclik;
    /**
     * 0 while the list is in server order (label 正序), 1 while it is reversed (label 倒序).
     */
    public int orderitem=0;
    /**
     * Released lessons shown by seayAdpater; it must be changed in place, never reassigned,
     * because the adapter holds this same list. The current lesson has typene "1" and all others
     * "0".
     */
    public List<CurricBean.DataBeanX.DataBean>lookBeans=new ArrayList<>();
    /**
     * Scratch copy used only by the order button to rebuild lookBeans reversed.
     */
    public List<CurricBean.DataBeanX.DataBean>lookBeansorder=new ArrayList<>();
    public List<CurricBean.DataBeanX.RecommendBean>hotlist=new ArrayList<>();
    /**
     * The callback must be set before inviDate's response arrives, or the automatic pick on load
     * is not forwarded.
     */
    public void setOnclik(Onclik onclik) {
        this.onclik = onclik;
    }

    @Override
    protected void init(View view, Bundle savedInstanceState) {

        // Both adapters wrap the field lists, so later addAll or clear calls plus a notify refresh
        // them.
        seayAdpater = new ClasslistAdpater(getActivity(), R.layout.class_class_view, lookBeans);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return true;
            }
        };
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyList.setNestedScrollingEnabled(false);
        recyList.setLayoutManager(linearLayoutManager);
        recyList.setAdapter(seayAdpater);

        hotAdpater = new HotlistAdpater(getActivity(), R.layout.hot_view, hotlist);
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(getActivity());
        linearLayoutManager1.setOrientation(LinearLayoutManager.VERTICAL);
        recyItem.setLayoutManager(linearLayoutManager1);
        recyItem.setAdapter(hotAdpater);
        // Recommendations with cate_id 5 open ClassFuDesActivity with the column id under "id";
        // every other category opens ClassTypeDesActivity and passes the item's own id as "po",
        // the extra inviDate reads to preselect a lesson.
        hotAdpater.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (hotlist.get(position).getCate_id()==5){
                    startActivity(new Intent(getActivity(),ClassFuDesActivity.class).putExtra("id",hotlist.get(position).getColumn_id()+"")
                            .putExtra("cate_id",hotlist.get(position).getCate_id()+""));
                }else {
                    startActivity(new Intent(getActivity(), ClassTypeDesActivity.class)
                            .putExtra("cate_id", hotlist.get(position).getCate_id()+"")
                            .putExtra("course_cate_id", hotlist.get(position).getCourse_cate_id()+"")
                            .putExtra("column_id", hotlist.get(position).getColumn_id()+"")
                            .putExtra("po", hotlist.get(position).getId()+""));
                }



            }
        });
        order.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each click reverses whatever order is showing, so both branches run the same
                // loop. For example [A,B,C] becomes [C,B,A], and the next click turns it back into
                // [A,B,C].
                lookBeansorder.clear();
                lookBeansorder.addAll(lookBeans);
                lookBeans.clear();
                if (orderitem==0) {//倒序
                    for (int i=lookBeansorder.size()-1;i>=0;i--){
                        lookBeans.add(lookBeansorder.get(i));
                    }
                    // The label and selected state show the order after this click, and orderitem
                    // flips so the next click chooses the other branch.
                    order.setText("倒序");
                    order.setSelected(true);
                    orderitem=1;
                }else {//正序
                    for (int i=lookBeansorder.size()-1;i>=0;i--){
                        lookBeans.add(lookBeansorder.get(i));
                    }
                    order.setText("正序");
                    order.setSelected(false);
                    orderitem=0;
                }

                seayAdpater.notifyDataSetChanged();
            }
        });
        seayAdpater.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Rapid repeated taps are dropped so one lesson does not start loading twice.
                if (UtilBox.CheckDoubleClick.isFastDoubleClick()) {
                    return;
                }
                // A lesson without a media URL ignores taps completely.
                if (lookBeans.get(position).getMedia_url() != null && !lookBeans.get(position).getMedia_url().equals("")) {
                    // A null is_free ends the tap here, because equals is called on it below.
                    if(lookBeans.get(position).getIs_free() == null){
                        return;
                    }
                    // "0" means paid. Categories 4, 6, 7 and 8 play paid lessons without a
                    // purchase check; other categories defer to goumai.
                    if (lookBeans.get(position).getIs_free().equals("0")) {//不是免费的,
                        // Requires the hosting activity's intent to carry cate_id, since equals is
                        // called on it directly.
                        if (getActivity().getIntent().getStringExtra("cate_id").equals("4")
                                ||getActivity().getIntent().getStringExtra("cate_id").equals("6")
                                ||getActivity().getIntent().getStringExtra("cate_id").equals("7")
                                ||getActivity().getIntent().getStringExtra("cate_id").equals("8")) {
                            // The loop only returns when i equals position and that lesson already
                            // has typene "1", so tapping the current lesson again does nothing.
                            for (int i = 0; i < lookBeans.size(); i++) {
                                if (lookBeans.get(i).getTypene().equals("1") && position == i) {
                                    return;
                                }
                            }
                            // Stores type and kechengid before the detail request; inviDate2 also
                            // stores classid with the same id.
                            SharedPreferenceUtil.SaveData("type", lookBeans.get(position).getType() + "");
                            SharedPreferenceUtil.SaveData("kechengid", lookBeans.get(position).getId() + "");
                            // Loads title, labels and countdown for the tapped lesson.
                            inviDate2(lookBeans.get(position).getId() + "");
                            if (onclik != null) {
                                // Flag 1 tells the host this is a user choice and passes the
                                // lesson's saved percent.
                                onclik.currion(lookBeans.get(position).getMedia_url(), 1,lookBeans.get(position).getPercent());
                            }
                            // Marks exactly one lesson as current so the adapter can highlight it.
                            for (int i = 0; i < lookBeans.size(); i++) {
                                if (i == position) {
                                    lookBeans.get(i).setTypene("1");
                                } else {
                                    lookBeans.get(i).setTypene("0");
                                }
                            }

                            seayAdpater.notifyDataSetChanged();
                        } else {
                            // goumai answers asynchronously and plays the lesson only if the
                            // server says the course is bought.
                            goumai(position);
                        }
                    } else {//是免费的
                        // The free path repeats the direct-play steps of categories 4, 6, 7 and 8.
                        for (int i = 0; i < lookBeans.size(); i++) {
                            if (lookBeans.get(i).getTypene().equals("1") && position == i) {
                                return;
                            }
                        }
                        SharedPreferenceUtil.SaveData("type", lookBeans.get(position).getType() + "");
                        SharedPreferenceUtil.SaveData("kechengid", lookBeans.get(position).getId() + "");
                        inviDate2(lookBeans.get(position).getId() + "");
                        if (onclik != null) {
                            onclik.currion(lookBeans.get(position).getMedia_url(), 1,lookBeans.get(position).getPercent());
                        }
                        for (int i = 0; i < lookBeans.size(); i++) {
                            if (i == position) {
                                lookBeans.get(i).setTypene("1");
                            } else {
                                lookBeans.get(i).setTypene("0");
                            }
                        }

                        seayAdpater.notifyDataSetChanged();

                    }

                }

            }
        });
        inviDate();

    }

    /**
     * Asks the server whether the current course is bought and acts on the answer. position is
     * read when the response arrives, so it refers to whichever lesson sits there at that moment.
     */
    public void goumai(int position) {
        Map map = new HashMap();
        // Extras are joined with "", so a missing extra is sent as the text "null".
        map.put("cate_id", getActivity().getIntent().getStringExtra("cate_id") + "");
        map.put("column_id", getActivity().getIntent().getStringExtra("column_id") + "");
        map.put("year", getActivity().getIntent().getStringExtra("year") + "");
        // Every request here sends the saved token as a Bearer value under the header name
        // "Authori-zation".
        OkGo.get(Baseurl.shifougoumai + "")//
                .params(map)
                .headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData("token"))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {


                        String body = response.body();
                        // Only status 200 is looked at further; any other status shows the
                        // server's msg as a toast.
                        IsBuyBean isBuyBean = new Gson().fromJson(body, IsBuyBean.class);

                        if (isBuyBean.getStatus() == 200) {
                            // is_reserve selects the case: 1 and 2 only show a message, 0 checks
                            // is_buy, and any other value does nothing.
                            if (isBuyBean.getData().getIs_reserve() == 1) {
                                // The dialog can't be closed by back or an outside tap, and both
                                // buttons only close it.
                                new XPopup.Builder(getActivity())
                                        .dismissOnBackPressed(false) // 按返回键是否关闭弹窗，默认为true
                                        .dismissOnTouchOutside(false) // 点击外部是否关闭弹窗
                                        .asConfirm("", "您已加入基地园，请联系管理员购买课程", new OnConfirmListener() {
                                                    @Override
                                                    public void onConfirm() {

                                                    }
                                                }
                                                , new OnCancelListener() {
                                                    @Override
                                                    public void onCancel() {

                                                    }
                                                }).show();
                            } else if (isBuyBean.getData().getIs_reserve() == 0) {
                                // is_buy 0 means not bought; confirming opens SubmitOrderActivity.
                                if (isBuyBean.getData().getIs_buy() == 0) {//0 没有购买
                                    new XPopup.Builder(getActivity())
                                            .dismissOnBackPressed(false) // 按返回键是否关闭弹窗，默认为true
                                            .dismissOnTouchOutside(false) // 点击外部是否关闭弹窗
                                            .asConfirm("", "您还没有购买该课程，请先购买课程在进行学习", new OnConfirmListener() {
                                                        @Override
                                                        public void onConfirm() {
                                                            // cate_id 3 orders by cate_id with type "menu", 5 by
                                                            // column_id with type "charge", and any other by
                                                            // column_id with type "column".
                                                            if (getActivity().getIntent().getStringExtra("cate_id").equals("3")) {
                                                                startActivity(new Intent(getActivity(), SubmitOrderActivity.class).putExtra("productId", getActivity().getIntent().getStringExtra("cate_id") + "").putExtra("type", "menu"));
                                                            } else if (getActivity().getIntent().getStringExtra("cate_id").equals("5")) {
                                                                startActivity(new Intent(getActivity(), SubmitOrderActivity.class).putExtra("productId", getActivity().getIntent().getStringExtra("column_id") + "").putExtra("type", "charge"));
                                                            } else {
                                                                startActivity(new Intent(getActivity(), SubmitOrderActivity.class).putExtra("productId", getActivity().getIntent().getStringExtra("column_id") + "").putExtra("type", "column"));

                                                            }

                                                        }
                                                    }
                                                    , new OnCancelListener() {
                                                        @Override
                                                        public void onCancel() {

                                                        }
                                                    }).show();
                                } else {//已经购买了
                                    // Bought: runs the same play steps as a tap and also stores
                                    // itemurl and itemid for this lesson.
                                    for (int i = 0; i < lookBeans.size(); i++) {
                                        if (lookBeans.get(i).getTypene().equals("1") && position == i) {
                                            return;
                                        }
                                    }
                                    SharedPreferenceUtil.SaveData("type", lookBeans.get(position).getType() + "");
                                    SharedPreferenceUtil.SaveData("kechengid", lookBeans.get(position).getId() + "");
                                    inviDate2(lookBeans.get(position).getId() + "");
                                    if (onclik != null) {
                                        onclik.currion(lookBeans.get(position).getMedia_url(), 1,lookBeans.get(position).getPercent());
                                    }
                                    for (int i = 0; i < lookBeans.size(); i++) {
                                        if (i == position) {
                                            lookBeans.get(i).setTypene("1");
                                        } else {
                                            lookBeans.get(i).setTypene("0");
                                        }
                                    }

                                    itemurl = lookBeans.get(position).getMedia_url();
                                    itemid = lookBeans.get(position).getId() + "";
                                    seayAdpater.notifyDataSetChanged();

                                }
                            } else if (isBuyBean.getData().getIs_reserve() == 2) {
                                // is_reserve 2 means the user's identity is still under review, so
                                // nothing plays.
                                new XPopup.Builder(getActivity())
                                        .dismissOnBackPressed(false) // 按返回键是否关闭弹窗，默认为true
                                        .dismissOnTouchOutside(false) // 点击外部是否关闭弹窗
                                        .asConfirm("", "身份审核中，请稍后再试", new OnConfirmListener() {
                                                    @Override
                                                    public void onConfirm() {

                                                    }
                                                }
                                                , new OnCancelListener() {
                                                    @Override
                                                    public void onCancel() {

                                                    }
                                                }).show();
                            }

                        } else {
                            MyTools.showToast(getActivity(), isBuyBean.getMsg() + "");
                        }

                    }
                });
    }

    /**
     * 课程列表
     */
    public void inviDate() {
        // The waiting dialog is dismissed in both onError and onSuccess.
        UtilBox.showDialog(getActivity(), "请稍等");
        Map map = new HashMap();
        // All four filters come from the hosting activity's intent.
        map.put("cate_id", getActivity().getIntent().getStringExtra("cate_id") + "");
        map.put("column_id", getActivity().getIntent().getStringExtra("column_id") + "");
        map.put("course_cate_id", getActivity().getIntent().getStringExtra("course_cate_id") + "");
        map.put("year", getActivity().getIntent().getStringExtra("year") + "");
        OkGo.get(Baseurl.jidilistdes + "")//
                .params(map)
                .headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData("token"))
                .execute(new StringCallback() {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        UtilBox.dismissDialog();
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        UtilBox.dismissDialog();
                        CurricBean curricBean = new Gson().fromJson(body, CurricBean.class);
                        if (curricBean.getStatus() == 200) {


                            // Current time in seconds is made by dropping the last three digits of
                            // the millisecond string, for example "1234567890123" becomes
                            // "1234567890".
                            String s = System.currentTimeMillis() + "";
                            // 当前时间（秒）
                            String time = s.substring(0, s.length() - 3);
                            // Only lessons whose timing is earlier than now are kept. They are
                            // appended without clearing first, and init calls this method once.
                            for (int i = 0; i < curricBean.getData().getData().size(); i++) {
                                if (curricBean.getData().getData().get(i).getTiming() < Long.parseLong(time)) {
                                    lookBeans.add(curricBean.getData().getData().get(i));
                                }


                            }
                            // The count shows only the released lessons that passed the filter
                            // above.
                            classSize.setText("已更新"+ lookBeans.size() + "课");
                            // Recommendations are shown unfiltered in server order.
                            hotlist.addAll(curricBean.getData().getRecommend());
                            hotAdpater.notifyDataSetChanged();
                            // Chooses at most one current lesson, based on the po extra; every
                            // other lesson gets typene "0".
                            for (int i = 0; i < lookBeans.size(); i++) {
                                // po "0" means no specific lesson was asked for, so a default is
                                // chosen.
                                if (getActivity().getIntent().getStringExtra("po").equals("0")) {
                                    // For category 8 the last lesson in the list is the default.
                                    // Because cate_id is 8 here, the category test below passes
                                    // and it is selected without checking is_free.
                                    if (getActivity().getIntent().getStringExtra("cate_id").equals("8")) {
                                        if (i==lookBeans.size()-1){
                                            SharedPreferenceUtil.SaveData("type", lookBeans.get(i).getType() + "");
                                            if (getActivity().getIntent().getStringExtra("cate_id").equals("4")
                                                    ||getActivity().getIntent().getStringExtra("cate_id").equals("6")
                                                    ||getActivity().getIntent().getStringExtra("cate_id").equals("7")
                                                    ||getActivity().getIntent().getStringExtra("cate_id").equals("8")){
                                                lookBeans.get(i).setTypene("1");
                                                itemurl = lookBeans.get(i).getMedia_url();
                                                itemid = lookBeans.get(i).getId() + "";
                                                SharedPreferenceUtil.SaveData("kechengid", itemid+"");
                                                SharedPreferenceUtil.SaveData("kechengid1", itemid+"");
                                            }else {
                                                //如果是免费的，那么播放
                                                if (lookBeans.get(i).getIs_free().equals("1")) {//免费的课程
                                                    itemurl = lookBeans.get(i).getMedia_url();
                                                    itemid = lookBeans.get(i).getId() + "";
                                                    lookBeans.get(i).setTypene("1");
                                                    SharedPreferenceUtil.SaveData("kechengid", itemid+"");
                                                    SharedPreferenceUtil.SaveData("kechengid1", itemid+"");
                                                } else {
                                                    lookBeans.get(i).setTypene("0");
                                                    itemurl = "";
                                                }
                                            }
                                        }else {
                                            lookBeans.get(i).setTypene("0");
                                        }
                                    }else {//如果是第一节课
                                        // In other categories only the first lesson is a
                                        // candidate, and it is chosen only when is_free is "1";
                                        // otherwise itemurl stays empty and nothing plays.
                                        if (i == 0) {
                                            SharedPreferenceUtil.SaveData("type", lookBeans.get(i).getType() + "");
                                            if (getActivity().getIntent().getStringExtra("cate_id").equals("1")
                                                    ||getActivity().getIntent().getStringExtra("cate_id").equals("4")
                                                    ||getActivity().getIntent().getStringExtra("cate_id").equals("6")
                                                    ||getActivity().getIntent().getStringExtra("cate_id").equals("7")
                                                    ||getActivity().getIntent().getStringExtra("cate_id").equals("8")) {
                                                if (lookBeans.get(i).getIs_free().equals("1")) {
                                                    itemurl = lookBeans.get(i).getMedia_url();
                                                    itemid = lookBeans.get(i).getId() + "";
                                                    lookBeans.get(i).setTypene("1");
                                                    SharedPreferenceUtil.SaveData("kechengid", itemid+"");
                                                    SharedPreferenceUtil.SaveData("kechengid1", itemid+"");
                                                } else {
                                                    lookBeans.get(i).setTypene("0");
                                                    itemurl = "";
                                                }
                                            } else {
                                                //如果是免费的，那么播放
                                                if (lookBeans.get(i).getIs_free().equals("1")) {//免费的课程
                                                    itemurl = lookBeans.get(i).getMedia_url();
                                                    itemid = lookBeans.get(i).getId() + "";
                                                    lookBeans.get(i).setTypene("1");
                                                    SharedPreferenceUtil.SaveData("kechengid", itemid+"");
                                                    SharedPreferenceUtil.SaveData("kechengid1", itemid+"");
                                                } else {
                                                    lookBeans.get(i).setTypene("0");
                                                    itemurl = "";
                                                }
                                            }
                                        } else {
                                            lookBeans.get(i).setTypene("0");
                                        }
                                    }

                                } else {
                                    // po holds a lesson id; only the lesson whose id matches is a
                                    // candidate.
                                    if (getActivity().getIntent().getStringExtra("po").equals(lookBeans.get(i).getId() + "")) {
                                        SharedPreferenceUtil.SaveData("type", lookBeans.get(i).getType() + "");

                                        // Categories 4, 6, 7, 8 and 9 select the lesson whenever
                                        // it has a media URL. itemid is still set when the URL is
                                        // empty, so its details load even though nothing plays.
                                        if (getActivity().getIntent().getStringExtra("cate_id").equals("4")
                                                ||getActivity().getIntent().getStringExtra("cate_id").equals("6")
                                                ||getActivity().getIntent().getStringExtra("cate_id").equals("7")
                                                ||getActivity().getIntent().getStringExtra("cate_id").equals("8")
                                                ||getActivity().getIntent().getStringExtra("cate_id").equals("9")) {
                                            if (TextUtils.isEmpty(lookBeans.get(i).getMedia_url())) {
                                                itemid = lookBeans.get(i).getId() + "";
                                                lookBeans.get(i).setTypene("0");
                                                itemurl = "";
                                            } else {
                                                lookBeans.get(i).setTypene("1");
                                                itemurl = lookBeans.get(i).getMedia_url();
                                                itemid = lookBeans.get(i).getId() + "";
                                            }

                                        } else {
                                            // A null is_free ends the whole loop, so later lessons
                                            // keep their typene and the kechengid keys are not
                                            // written.
                                            if (lookBeans.get(i).getIs_free() == null) {
                                                break;
                                            }
                                            if (lookBeans.get(i).getIs_free().equals("1")) {
                                                itemurl = lookBeans.get(i).getMedia_url();
                                                itemid = lookBeans.get(i).getId() + "";
                                                lookBeans.get(i).setTypene("1");
                                            } else {
                                                lookBeans.get(i).setTypene("0");
                                                itemid = lookBeans.get(i).getId() + "";
                                                itemurl = "";
                                                // A paid lesson is handed to goumai, which plays it
                                                // later only if the course is bought.
                                                goumai(i);
                                            }
                                        }
                                        // kechengid and kechengid1 both receive the chosen id.
                                        SharedPreferenceUtil.SaveData("kechengid", itemid+"");
                                        SharedPreferenceUtil.SaveData("kechengid1",  itemid+"");
                                    } else {
                                        lookBeans.get(i).setTypene("0");
                                    }
                                }

                            }
                            if (lookBeans != null) {
                                // Details are fetched only when a lesson id was chosen; itemid
                                // starts as null.
                                if (lookBeans.size() > 0&&itemid!=null&&!itemid.equals("")) {
                                    inviDate2(itemid + "");
                                }

                                // Automatic start passes flag 0 and percent 0, unlike the tap
                                // path.
                                if ( !TextUtils.isEmpty(itemurl)){
                                    if (lookBeans.size() != 0) {
                                        if (onclik != null) {
                                            onclik.currion(itemurl,0,0);
                                        }
                                    }

                                }

                            }

                            seayAdpater.notifyDataSetChanged();
                            // Scrolls so the current lesson sits at the top with offset 0; if none
                            // is marked, the list stays put.
                            if (lookBeans.size() != 0) {
                                for (int i = 0; i < lookBeans.size(); i++) {
                                    if (lookBeans.get(i).getTypene().equals("1")) {
                                        recyList.scrollToPosition(i);
                                        LinearLayoutManager mLayoutManager = (LinearLayoutManager) recyList.getLayoutManager();
                                        //第二个参数是置顶高度
                                        mLayoutManager.scrollToPositionWithOffset(i, 0);
                                    }
                                }
                            }


                        }
                    }
                });

    }

    /**
     * Saves classid, then loads one lesson's details into the header; each selection path calls
     * it.
     */
    public void inviDate2( String classid) {
        SharedPreferenceUtil.SaveData("classid", classid+"");
        Map map = new HashMap();

        // The lesson id is added as a path segment; the parameter map is empty.
        OkGo.get(Baseurl.calssded + "/" + classid)//
                .params(map)
                .headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData("token"))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        CurrDesBean currDesBean = new Gson().fromJson(body, CurrDesBean.class);
                        // A null countdown leaves the banner as it was; "1" shows it, and any
                        // other value hides it.
                        if (currDesBean.getData().getCountdown() != null) {
                            if (currDesBean.getData().getCountdown().equals("1")) {
                                name.setText(currDesBean.getData().getTitle());
                                // countdown_time is in seconds; appending "000" turns it into
                                // milliseconds, for example "1700" becomes "1700000".
                                String prizetime = currDesBean.getData().getCountdown_time() + "000";
                                String starttime = UtilBox.timeStamp2Date(prizetime + "", "");
                                String today = UtilBox.timeStamp2Date(System.currentTimeMillis() + "", "");
                                // Both times are formatted and then parsed back by
                                // timeStrToSecond, so their difference is in milliseconds; a parse
                                // failure gives -1 for that side.
                                Long startlong = timeStrToSecond(starttime);
                                Long todaylong = timeStrToSecond(today);
                                LiveLin.setVisibility(View.VISIBLE);
                                // time must be set before initData, which builds the timer from
                                // it.
                                time = startlong - todaylong;
                                initData();
                            } else {
                                LiveLin.setVisibility(View.GONE);
                            }
                        }
                        // Only label lists of size 1, 2 or 3 change the chips; any other size
                        // leaves them as they were. A single blank label hides all three.
                        if (currDesBean.getData().getLabel() != null) {
                            if (currDesBean.getData().getLabel().size() == 1) {
                                type1.setVisibility(View.GONE);
                                type2.setVisibility(View.GONE);
                                type3.setVisibility(View.GONE);
                                if (!currDesBean.getData().getLabel().get(0).equals("")){
                                    type1.setVisibility(View.VISIBLE);
                                    type1.setText(currDesBean.getData().getLabel().get(0));
                                }
                            }
                            if (currDesBean.getData().getLabel().size() == 2) {
                                type1.setVisibility(View.VISIBLE);
                                type2.setVisibility(View.VISIBLE);
                                type3.setVisibility(View.GONE);
                                type1.setText(currDesBean.getData().getLabel().get(0));
                                type2.setText(currDesBean.getData().getLabel().get(1));
                            }
                            if (currDesBean.getData().getLabel().size() == 3) {
                                type1.setVisibility(View.VISIBLE);
                                type2.setVisibility(View.VISIBLE);
                                type3.setVisibility(View.VISIBLE);
                                type1.setText(currDesBean.getData().getLabel().get(0));
                                type2.setText(currDesBean.getData().getLabel().get(1));
                                type3.setText(currDesBean.getData().getLabel().get(2));
                            }
                        }
                        // The lesson image is saved for other screens, and the details section is
                        // hidden after each load.
                        SharedPreferenceUtil.SaveData("image", currDesBean.getData().getImage() + "");
                        xiangqing.setVisibility(View.GONE);
                    }
                });
    }

    /**
     * Returns milliseconds since the epoch, not seconds, reading the text as GMT in the pattern
     * yyyy-MM-dd HH:mm:ss. For example "1970-01-01 00:00:01" gives 1000, and text that does not
     * parse gives -1.
     */
    public static Long timeStrToSecond(String timeStr) {
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            format.setTimeZone(TimeZone.getTimeZone("GMT"));
            return format.parse(timeStr).getTime();
        } catch (Exception e) {

            e.printStackTrace();
            return (long) -1;
        }
    }
    /**
     * Starts a countdown from time that ticks once a second and hides the live banner when it runs
     * out. Each call cancels the previous timer before starting a new one.
     */
    public void initData() {   //倒计时
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // Ticks every 1000 ms. A zero or negative time makes CountDownTimer finish at once, which
        // hides the banner straight away.
        countDownTimer = new CountDownTimer(time, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Each tick redraws the four fields from the milliseconds still left.
                liveDescCountTime(millisUntilFinished, tvDays, tvHour, tvMinutes, tvSeconds);

            }

            @Override
            public void onFinish() {
                LiveLin.setVisibility(View.GONE);

            }
        };
        countDownTimer.start();

    }
    /**
     * Splits a millisecond count into days, hours, minutes and seconds, padded to at least two
     * digits. For example 90061000 ms gives count 90061, seconds 1, minutes 1501 % 60 = 1, hours
     * 25 % 24 = 1 and days 1, so it shows 01天01时01分01秒.
     */
    public static void liveDescCountTime(long countTime, TextView tvDay, TextView tvH, TextView tvM, TextView tvS) {
        // Integer division drops leftover milliseconds, so 999 ms left shows as 00 seconds.
        long count = countTime / 1000l;
        // Values above 9 print as they are, 1 to 9 get a leading "0", and 0 prints "00".
        long mss = count % 60;
        //分
        String fenzha = null;
        //时
        String hour = null;

        //天
        String day = null;
        //秒
        String miao = null;
        //秒用10不用010，分钟60分，小时24小时
        miao = mss > 9l ? mss + "" : (mss > 0 ? "0" + mss : "00");
        long m = count / 60;
        long mf = m % 60;
        fenzha = mf > 9l ? mf + "" : (mf > 0 ? "0" + mf : "00");
        long hs = m / 60;
        long h = hs % 24;
        // Hours wrap at 24, because whole days move into the day field.
        hour = h > 0 ? h > 9l ? h + "" : "0" + h : "00";
        long dys = hs / 24;
        // Days have no upper limit: 100 days prints "100".
        day = dys > 0 ? dys > 9l ? dys + "" : (dys > 0 ? "0" + dys : "00") : "00";
        tvDay.setText(day + "天");
        tvH.setText(hour+"时");
        tvM.setText(fenzha + "分");
        tvS.setText(miao + "秒");
    }

    /**
     * 显示课程详情
     *
     * @param webView
     * @param description
     */
    public static void showInfo(WebView webView, String description) {
        //获取html标签
        if (TextUtils.isEmpty(description)) {
            return;
        }
        // The CSS scales images to the page width and adds margins and a 15px font around the
        // description parsed by Jsoup.
        String htmlformat = "<html>" +
                "<style type=\"text/css\"> " +
                "img {width:100%;height:auto;}" +
                "body {margin-right:15px;margin-left:15px;margin-top:20px;font-size:15px;word-wrap:break-word;}" +
                "</style>" +
                "<body>" +
                Jsoup.parse(description).toString() +
                "</body>" +
                "</html>";
        // Loads the markup with an empty base URL and UTF-8 encoding, with no history URL.
        webView.loadDataWithBaseURL("", htmlformat, "text/html",
                "UTF-8", null);
    }
    @Override
    public void onDestroy() {
        // Cancelling stops later ticks or onFinish from touching the views of a destroyed
        // fragment.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroy();
    }

    /**
     * No work happens on the base class's fetch hook; loading starts from init through inviDate.
     */
    @Override
    public void fetchData() {

    }

    /**
     * Supplies the layout that the BindView fields above are bound from.
     */
    @Override
    protected int setLayoutId() {
        return R.layout.activity_curriclum_view;
    }

}

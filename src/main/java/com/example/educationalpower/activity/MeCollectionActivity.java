/*
 * Shows the signed-in user's collected courses in a vertical list and lets the user remove several
 * at once. inviDate2 fetches the collection with the stored token, appends it to hotlist and
 * resets two string flags on each entry: yincang says whether the list is in edit mode, and
 * selecttype says whether an entry is ticked. The right title text turns edit mode on and off
 * through rightTextClick. In edit mode, item taps toggle ticks, the all button ticks every entry,
 * and the quxiao button sends the ticked collect ids for removal and then reloads the list from
 * scratch. Outside edit mode, a tap opens the course detail screen.
 */
package com.example.educationalpower.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.educationalpower.R;
import com.example.educationalpower.adpater.MeCollAdpater;
import com.example.educationalpower.bean.CurBean;
import com.example.educationalpower.untlis.Baseurl;
import com.example.educationalpower.untlis.MyTools;
import com.example.educationalpower.untlis.SharedPreferenceUtil;
import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Registers itself as the handler for the title bar's right text.
 */
public class MeCollectionActivity extends BaseActivity<FrameLayout> implements BaseActivity.OnRightTextClick {
    @BindView(R.id.rect_item)
    RecyclerView rectItem;
    private MeCollAdpater hotAdpater;
    /**
     * Backing list shared with the adapter; every flag change must be followed by
     * notifyDataSetChanged for the rows to redraw.
     */
    public List<CurBean.DataBeanX.DataBean> hotlist = new ArrayList<>();
    @BindView(R.id.zhanwu)
    LinearLayout zhanwu;
    /**
     * Set to 1 when at least one entry is unticked, 0 otherwise; drives the selected state of
     * agressImg.
     */
    private int allint;
    @BindView(R.id.agress_img)
    ImageView agressImg;
    @BindView(R.id.all)
    TextView all;
    @BindView(R.id.quxiao)
    TextView quxiao;
    @BindView(R.id.lin)
    LinearLayout lin;
    /**
     * Set to 1 when at least one entry is ticked, which is required before deletion is offered.
     */
    private int lint;
    /**
     * Comma-joined collect ids of the ticked entries, rebuilt from empty on every confirm.
     */
    private String meid="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_collection_view);
        // Binding must come after setContentView so the annotated views can be found in the
        // inflated layout.
        ButterKnife.bind(this);
        setLeftIcon(R.mipmap.fanhui);
        setTitle("我的收藏");
        setRightText("编辑");
        // The text starts as 编辑, which is the value rightTextClick treats as the signal to enter
        // edit mode.
        setOnRightTextClick(this::rightTextClick);
        hotAdpater = new MeCollAdpater(getBaseContext(), R.layout.coull_view, hotlist);
        LinearLayoutManager manager = new LinearLayoutManager(getBaseContext());
        manager.setOrientation(RecyclerView.VERTICAL);
        rectItem.setLayoutManager(manager);
        rectItem.setAdapter(hotAdpater);
        hotAdpater.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A yincang of "0" means normal mode, so the tap navigates; any other value means
                // edit mode, and the tap toggles the tick instead.
                if (hotlist.get(position).getYincang().equals("0")){
                    // Category 8 opens ClassTypeDesGuiActivity; categories 5 and 7 and any other
                    // open PerfectDesActivity with the same five extras, numeric ids turned into
                    // strings by concatenation with an empty string.
                    if(hotlist.get(position).getCate_id()==5){
                        startActivity(new Intent(getBaseContext(), PerfectDesActivity.class)
                                .putExtra("cate_id", ""+hotlist.get(position).getCate_id())//分类
                                .putExtra("course_cate_id", ""+hotlist.get(position).getCourse_cate_id())//分类
                                .putExtra("column_id", ""+hotlist.get(position).getColumn_id())
                                .putExtra("po", ""+hotlist.get(position).getId())
                                .putExtra("year",hotlist.get(position).getYear())
                        );
                    }else if(hotlist.get(position).getCate_id()==7){
                        startActivity(new Intent(getBaseContext(), PerfectDesActivity.class)
                                .putExtra("cate_id", ""+hotlist.get(position).getCate_id())//分类
                                .putExtra("course_cate_id", ""+hotlist.get(position).getCourse_cate_id())//分类
                                .putExtra("column_id", ""+hotlist.get(position).getColumn_id())
                                .putExtra("po", ""+hotlist.get(position).getId())
                                .putExtra("year",hotlist.get(position).getYear())
                        );
                    }else if(hotlist.get( position).getCate_id()==8){
                        startActivity(new Intent(getBaseContext(), ClassTypeDesGuiActivity.class)
                                .putExtra("cate_id", ""+hotlist.get(position).getCate_id())//分类
                                .putExtra("course_cate_id", ""+hotlist.get(position).getCourse_cate_id())//分类
                                .putExtra("column_id", ""+hotlist.get(position).getColumn_id())
                                .putExtra("po", ""+hotlist.get(position).getId())
                                .putExtra("year",hotlist.get(position).getYear())
                        );
                    }else {
                        startActivity(new Intent(getBaseContext(), PerfectDesActivity.class)
                                .putExtra("cate_id", ""+hotlist.get(position).getCate_id())//分类
                                .putExtra("course_cate_id", ""+hotlist.get(position).getCourse_cate_id())//分类
                                .putExtra("column_id", ""+hotlist.get(position).getColumn_id())
                                .putExtra("po", ""+hotlist.get(position).getId())
                                .putExtra("year",hotlist.get(position).getYear())
                        );
                    }
                }else {
                    // Only the entry at the tapped position flips between "0" and "1"; tapping a
                    // row whose selecttype is "0" makes it "1".
                    for (int i=0;i<hotlist.size();i++){
                        if(position==i){
                            if(hotlist.get(i).getSelecttype().equals("1")){
                                hotlist.get(i).setSelecttype("0");
                            }else {
                                hotlist.get(i).setSelecttype("1");
                            }
                        }
                    }
                }
                // This runs in both modes, so the select-all indicator is also recomputed after a
                // navigation tap.
                hotAdpater.notifyDataSetChanged();
                allint=0;
                // agressImg ends selected only if no entry is unticked. With three entries of
                // which two are ticked, allint becomes 1 and the image is cleared; an empty list
                // leaves allint at 0 and the image selected.
                for (int i=0;i<hotlist.size();i++){
                    if (hotlist.get(i).getSelecttype().equals("0")){
                        allint=1;
                    }
                }
                if(allint==1){
                    agressImg.setSelected(false);
                }else {
                    agressImg.setSelected(true);
                }
            }
        });
        inviDate2();
        // inviDate2 is asynchronous, so this reset runs before the list arrives.
        allint=0;
        all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                    // Ticks every entry unconditionally; a second press does not untick them.
                    for (int i=0;i<hotlist.size();i++){
                                hotlist.get(i).setSelecttype("1");
                    }
                agressImg.setSelected(true);
                hotAdpater.notifyDataSetChanged();
            }
        });
        quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                lint=0;
                for (int i=0;i<hotlist.size();i++){
                    if (hotlist.get(i).getSelecttype().equals("1")){
                        lint=1;
                    }
                }
                // With nothing ticked, only a toast asks the user to choose a course to delete,
                // and no request is sent.
                if(lint==0){
                    MyTools.showToast(getBaseContext(),"请选择您要删除的课程");
                }else {
                    new XPopup.Builder(MeCollectionActivity.this)
                            .asConfirm("是否取消收藏课程?", "", new OnConfirmListener() {
                                @Override
                                public void onConfirm() {
                                    Map<String, String> map = new HashMap<>();
                                    meid="";
                                    // Each ticked collect id is followed by a comma, so ids 3 and
                                    // 9 give "3,9,".
                                    for (int i=0;i<hotlist.size();i++){
                                        if (hotlist.get(i).getSelecttype().equals("1")){
                                            meid=meid+hotlist.get(i).getCollect_id()+",";
                                        }
                                    }
                                    map.put("id",meid);
                                    // Sends the id string as a query parameter, with the saved
                                    // token as a bearer value in the Authori-zation header.
                                    OkGo.<String>get(Baseurl.quxiaodel + "").params(map)
                                            .headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData("token"))
                                            .execute(new StringCallback() {

                                                @Override
                                                public void onSuccess(Response<String> response) {
                                                    String res = response.body();
                                                    CurBean commendCourse = new Gson().fromJson(res, CurBean.class);
                                                    // The list is cleared before reloading because
                                                    // inviDate2 appends rather than replaces.
                                                    hotlist.clear();
                                                    inviDate2();
                                                }
                                            });
                                }
                            })
                            .show();

                }
            }
        });
    }

    /**
     * Fetches the whole collection with no paging parameters, appends it to hotlist and clears
     * every tick and edit flag, which leaves the screen in normal mode. Callers must empty hotlist
     * first, or entries would appear twice. The empty check reads the response rather than
     * hotlist. With no entries, the right text is blanked so edit mode cannot be entered, and the
     * placeholder replaces the list. The bottom bar is hidden in both cases.
     */
    public void inviDate2() {
        Map<String, String> map = new HashMap<>();

        OkGo.<String>get(Baseurl.currme + "").params(map)
                .headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData("token"))
                .execute(new StringCallback() {

                    @Override
                    public void onSuccess(Response<String> response) {
                        String res = response.body();
                        CurBean commendCourse = new Gson().fromJson(res, CurBean.class);
                        hotlist.addAll(commendCourse.getData().getData());
                        for (int i=0;i<hotlist.size();i++){
                            hotlist.get(i).setSelecttype("0");
                            hotlist.get(i).setYincang("0");
                        }
                        hotAdpater.notifyDataSetChanged();
                        if (commendCourse.getData().getData().size()==0){
                            setRightText("");
                            zhanwu.setVisibility(View.VISIBLE);
                            rectItem.setVisibility(View.GONE);
                            lin.setVisibility(View.GONE);
                        }else {
                            // Restores 编辑 so the next tap enters edit mode, even after a deletion
                            // left the text at 取消.
                            setRightText("编辑");
                            zhanwu.setVisibility(View.GONE);
                            rectItem.setVisibility(View.VISIBLE);
                            lin.setVisibility(View.GONE);
                        }
                    }
                });
    }

    /**
     * Toggles edit mode by reading the current right text. From 编辑 it shows the bottom bar, sets
     * every entry's yincang to "1" and relabels the text to 取消. Any other text hides the bar,
     * resets the flag to "0" and restores 编辑. Ticks are kept across the toggle.
     */
    @Override
    public void rightTextClick(View v) {
        if (getRighttext().equals("编辑")){
            setRightText("取消");
            lin.setVisibility(View.VISIBLE);
            for (int i=0;i<hotlist.size();i++){
                hotlist.get(i).setYincang("1");
            }
            hotAdpater.notifyDataSetChanged();
        }else {
            lin.setVisibility(View.GONE);
            setRightText("编辑");
            for (int i=0;i<hotlist.size();i++){
                hotlist.get(i).setYincang("0");
            }
            hotAdpater.notifyDataSetChanged();
        }
    }
}

/*
 * Lists the courseware of the lesson whose id is stored under "classid" in shared preferences, and
 * opens each item according to its type. init connects a CourseAdpater to listBeans, which the
 * adapter reads in place. inviDAte refills that same list from the lesson details request, calls
 * notifyDataSetChanged and switches between the list and the empty view wu. inviDAte has to be
 * called from outside, after classid has been saved, for the list to fill.
 */
package com.example.educationalpower.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.educationalpower.R;
import com.example.educationalpower.activity.WebpptActivity;
import com.example.educationalpower.adpater.CourseAdpater;
import com.example.educationalpower.bean.CurrDesBean;
import com.example.educationalpower.untlis.Baseurl;
import com.example.educationalpower.untlis.SharedPreferenceUtil;
import com.google.gson.Gson;
import com.luck.picture.lib.photoview.PhotoView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class Coursewarefragment extends BaseFragment {


    @BindView(R.id.wu)
    LinearLayout wu;
    @BindView(R.id.re_item)
    RecyclerView reItem;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_courseware_view;
    }

    /**
     * 需要 执行init操作
     *
     * @param view
     * @param savedInstanceState
     */
    @Override
    protected void init(View view, Bundle savedInstanceState) {
        // The adapter is given the listBeans reference itself, so later clear and addAll calls on
        // that list change what it shows.
        hotAdpater = new CourseAdpater(getActivity(), R.layout.class_view, listBeans);
        LinearLayoutManager mgmaaer = new LinearLayoutManager(getActivity());
        mgmaaer.setOrientation(LinearLayoutManager.VERTICAL);
        reItem.setLayoutManager(mgmaaer);
        reItem.setAdapter(hotAdpater);
        hotAdpater.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Types 5 and 6 are shown as an image in a zoomable dialog. Every other type opens
                // WebpptActivity with the item's URL, title and type.
                if (listBeans.get(position).getType() == 5 || listBeans.get(position).getType() == 6) {
                    // A new dialog is created on every click and stored in mCameraDialog, and the
                    // close button dismisses whichever dialog that field holds.
                    mCameraDialog = new Dialog(getActivity(), R.style.Dialog);
                    LinearLayout root = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.yinpin_view2, null);
                    PhotoView yin_image = root.findViewById(R.id.yin_image);
                    ImageView guanbi = root.findViewById(R.id.guanbi);

                    mCameraDialog.setContentView(root);
                    Window dialogWindow = mCameraDialog.getWindow();
                    dialogWindow.setGravity(Gravity.CENTER);
                    // Window alpha 0.9 leaves the dialog slightly see-through; the width fills the
                    // screen and the height wraps the content.
                    dialogWindow.getAttributes().alpha = 0.9f;

//获得窗体的属性
                    WindowManager.LayoutParams lp = dialogWindow.getAttributes();

//设置窗口宽度为充满父容器
                    lp.width = WindowManager.LayoutParams.MATCH_PARENT;
//设置窗口高度为包裹内容
                    lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
//将属性设置给窗体
                    dialogWindow.setAttributes(lp);

                    // Touching outside does not close it, so only the guanbi button or the back
                    // key closes it.
                    mCameraDialog.setCanceledOnTouchOutside(false);

                    // The dialog is shown before the image loads, and Glide fills the PhotoView
                    // once the bitmap is ready.
                    mCameraDialog.show();

                    Glide.with(getActivity())
                            .asBitmap()
                            .load(listBeans.get(position).getUrl())
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> glideAnimation) {
                                    yin_image.setImageBitmap(resource);
                                }
                            });
                    guanbi.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mCameraDialog.dismiss();
                        }
                    });

                } else {
                    // type is passed as a String extra, so the receiving activity has to read it
                    // with getStringExtra.
                    startActivity(new Intent(getActivity(), WebpptActivity.class)
                            .putExtra("path", listBeans.get(position).getUrl())
                            .putExtra("name", listBeans.get(position).getTitle())
                            .putExtra("type", listBeans.get(position).getType() + ""));
                }
            }
        });

    }

    private CourseAdpater hotAdpater;
    /**
     * Owned by this fragment and shared with the adapter; only inviDAte replaces its contents.
     */
    public List<CurrDesBean.DataBean.CoursewareListBean> listBeans = new ArrayList<>();

    private Dialog mCameraDialog;

    /**
     * 课件
     */
    public void inviDAte() {
        // The list is cleared when the response arrives, so the previous items stay shown while
        // loading or if the request fails.
        HashMap<String, String> mapParm = new HashMap<>();

        OkGo.<String>get(Baseurl.calssded + "/" + SharedPreferenceUtil.getStringData("classid"))
                .params(mapParm)
                .headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData("token"))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String json = response.body();
                        CurrDesBean currDesBean = new Gson().fromJson(json, CurrDesBean.class);
                        if (currDesBean == null || currDesBean.getData() == null) {
                            return;
                        }
                        listBeans.clear();
                        listBeans.addAll(currDesBean.getData().getCourseware_list());
                        // An empty list shows the wu placeholder instead of the RecyclerView;
                        // otherwise the list is shown and wu is hidden.
                        if (listBeans.size() == 0) {
                            wu.setVisibility(View.VISIBLE);
                            reItem.setVisibility(View.GONE);
                        } else {
                            wu.setVisibility(View.GONE);
                            reItem.setVisibility(View.VISIBLE);

                        }
                        // Needed because the adapter holds the same list that was just changed and
                        // would not redraw otherwise.
                        hotAdpater.notifyDataSetChanged();

                    }
                });
    }

    @Override
    public void fetchData() {

    }
}

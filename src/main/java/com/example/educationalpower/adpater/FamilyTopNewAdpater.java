/*
 * Binds today's course rows, showing the course category name in the name view and a recommended
 * cover image cropped with rounded corners. msg is hidden on every bind, and the hot and type
 * views are looked up but keep whatever the layout gives them.
 */
package com.example.educationalpower.adpater;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.educationalpower.R;
import com.example.educationalpower.bean.FamilBean;

import java.util.List;

public class FamilyTopNewAdpater extends BaseQuickAdapter<FamilBean.DataBean.TodayListBean, BaseViewHolder> {
    public Context context;

    public FamilyTopNewAdpater(Context context, int layoutResId, @Nullable List<FamilBean.DataBean.TodayListBean> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, FamilBean.DataBean.TodayListBean item) {
        ImageView img = helper.getView(R.id.img);
        TextView hot_text = helper.getView(R.id.hot_text);
        TextView type_name = helper.getView(R.id.type_name);
        TextView name = helper.getView(R.id.name);
        TextView msg = helper.getView(R.id.msg);
        // The name view shows the course category name, not a course title.
        name.setText(item.getCourse_cate_name());
        msg.setVisibility(View.GONE);
        // Rounding by 10 pixels is applied after the center-crop; a failed load shows the default
        // mipmap.
        Glide.with(context)
                .load(item.getRecommend_image())
                .apply(new RequestOptions()
                        .transforms(new CenterCrop(), new RoundedCorners(10))
                        .error(R.mipmap.moren))
                .into(img);
    }
}

/*
 * Binds paid-course entries of HomeBean to a card row with category, title and a rounded cover
 * image loaded through Glide.
 */
package com.example.educationalpower.adpater;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.educationalpower.R;
import com.example.educationalpower.bean.HomeBean;

import java.util.List;

public class BoutiqueAdpater extends BaseQuickAdapter<HomeBean.DataBean.ChargeCourseBean, BaseViewHolder> {

    public Context context;

    public BoutiqueAdpater(Context context, int layoutResId, List<HomeBean.DataBean.ChargeCourseBean> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeBean.DataBean.ChargeCourseBean item) {
        ImageView image = helper.getView(R.id.image);
        TextView type_name = helper.getView(R.id.type_name);
        TextView name = helper.getView(R.id.name);
        TextView msg = helper.getView(R.id.msg);
        type_name.setText(item.getCate_name()+"");
        name.setText(item.getTitle());
        // The introduction view is hidden before its text is set. The text is kept in the view but
        // is not shown unless something later makes the view visible.
        msg.setVisibility(View.GONE);
        msg.setText(item.getIntroduce());
        // CenterCrop comes before RoundedCorners(10), so the rounding applies to the cropped
        // result. On a failed load the moren mipmap is shown.
        Glide.with(context).load(item.getRecommend_image()).apply(new RequestOptions().transforms(new CenterCrop(),new RoundedCorners(10)).error(R.mipmap.moren)).into(image);
    }
}

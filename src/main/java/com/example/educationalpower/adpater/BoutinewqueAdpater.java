/*
 * Binds new-user course entries of HomeBean to a card row showing sales, category, course category
 * name and a rounded cover image, with the introduction view hidden.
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

public class BoutinewqueAdpater extends BaseQuickAdapter<HomeBean.DataBean.NewUserCourseBean, BaseViewHolder> {

    public Context context;

    public BoutinewqueAdpater(Context context, int layoutResId, List<HomeBean.DataBean.NewUserCourseBean> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeBean.DataBean.NewUserCourseBean item) {
        ImageView img = helper.getView(R.id.img);
        TextView hot_text = helper.getView(R.id.hot_text);
        TextView type_name = helper.getView(R.id.type_name);
        TextView name = helper.getView(R.id.name);
        TextView msg = helper.getView(R.id.msg);

        // Sales becomes text by concatenation with an empty string, so a count of 0 is shown as 0.
        hot_text.setText(item.getSales()+"");
        type_name.setText(item.getCate_name()+"");
        // The title view takes the course category name, not a title field of the bean.
        name.setText(item.getCourse_cate_name());
        msg.setVisibility(View.GONE);
        // Images are center-cropped and then given 10-pixel rounded corners. The moren mipmap
        // replaces any image that fails to load.
        Glide.with(context).load(item.getRecommend_image()).apply(new RequestOptions().transforms(new CenterCrop(),new RoundedCorners(10)).error(R.mipmap.moren)).into(img);

    }
}

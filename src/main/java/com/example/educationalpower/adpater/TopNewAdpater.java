/*
 * Binds course-category tiles to a list item. Each tile gets the category name and a recommended
 * image cropped to fill its view with rounded corners, or a fallback image if loading fails. The
 * message view is hidden on every row.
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
import com.example.educationalpower.bean.HomeBean;

import java.util.List;

public class TopNewAdpater extends BaseQuickAdapter<HomeBean.DataBean.TodayList, BaseViewHolder> {

    public Context context;
    public TopNewAdpater(Context context, int layoutResId, @Nullable List<HomeBean.DataBean.TodayList> data) {
        super(layoutResId, data);
      this.context=context;
    }
    @Override
    protected void convert(BaseViewHolder helper, HomeBean.DataBean.TodayList item) {

        ImageView image=helper.getView(R.id.img);
        TextView hot_text=helper.getView(R.id.hot_text);
        TextView type_name=helper.getView(R.id.type_name);
        TextView name=helper.getView(R.id.name);
        TextView msg=helper.getView(R.id.msg);
        name.setText(item.getCourse_cate_name());
        // Hidden on every bind, so no row of this list ever shows the message text.
        msg.setVisibility(View.GONE);

        // Center-crops first and then rounds the corners by 10 pixels, so the rounding applies to
        // the cropped image. R.mipmap.moren replaces any image that fails to load.
        RequestOptions myOptions = new RequestOptions()
                .transforms(new CenterCrop(),new RoundedCorners(10))
                .error(R.mipmap.moren);

        Glide.with(context).load(item.getRecommend_image()).apply(myOptions).into(image);

    }

}

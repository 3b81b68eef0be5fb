/*
 * Binds live-stream rows with the state text, start time, title and a circle-cropped image. Unlike
 * the other lists, it sets no fallback image for a failed load.
 */
package com.example.educationalpower.adpater;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.educationalpower.R;
import com.example.educationalpower.bean.BasyZhiBean;

import java.util.List;

public class ZhiboAdpater extends BaseQuickAdapter<BasyZhiBean.DataBeanX.DataBean, BaseViewHolder> {
    public Context context;

    public ZhiboAdpater(Context context, int layoutResId, @Nullable List<BasyZhiBean.DataBeanX.DataBean> data) {
        super(layoutResId, data);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, BasyZhiBean.DataBeanX.DataBean item) {
        TextView type = helper.getView(R.id.type);
        TextView name = helper.getView(R.id.name);
        TextView time = helper.getView(R.id.time);
        ImageView image = helper.getView(R.id.image);

        // The state string from the item is shown exactly as received, with no mapping or styling
        // based on its value.
        type.setText(item.getState());
        time.setText(item.getStart_time());
        name.setText(item.getTitle());

        // Loads through the base adapter's mContext rather than the context field passed to the
        // constructor.
        Glide.with(mContext).load(item.getImage()).apply(new RequestOptions().transforms(new CircleCrop())).into(image);


    }
}

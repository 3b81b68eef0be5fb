/*
 * Shows NewBean category tiles: each row gets the category name as text and the category image,
 * loaded by Glide from getImage with rounded corners.
 */
package com.example.educationalpower.adpater;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.educationalpower.R;
import com.example.educationalpower.bean.NewBean;

import java.util.List;

public class ClassnewAdpater extends BaseQuickAdapter<NewBean.DataBean.CateBean, BaseViewHolder> {

    public Context context;
    public ClassnewAdpater(Context context,int layoutResId, List<NewBean.DataBean.CateBean> data) {
        super(layoutResId, data);
        this.context=context;
    }


    @Override
    protected void convert(BaseViewHolder helper, NewBean.DataBean.CateBean item) {
        TextView name=helper.getView(R.id.name);
        ImageView image=helper.getView(R.id.image);

        name.setText(item.getCate_name());
        RequestBuilder<Drawable> load = Glide.with(context)
                .load(item.getImage());
        RequestOptions requestOptions = new RequestOptions().transforms(new CenterCrop());
        // bitmapTransform rounds the bitmap's corners with a 20-pixel radius before Glide puts it
        // into the row's ImageView, replacing any load still pending on that view.
        load.apply(RequestOptions.bitmapTransform(new RoundedCorners(20))).into(image);
    }
}

/*
 * Shows ClassjiaBean category entries as a name and an image loaded through Glide.
 */
package com.example.educationalpower.adpater;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.educationalpower.R;
import com.example.educationalpower.bean.ClassjiaBean;

import java.util.List;

public class ClassJiatypeAdpater extends BaseQuickAdapter<ClassjiaBean.DataBean.CateBean, BaseViewHolder> {

    public Context context;

    public ClassJiatypeAdpater(Context context, int layoutResId, List<ClassjiaBean.DataBean.CateBean> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ClassjiaBean.DataBean.CateBean item) {
        TextView name = helper.getView(R.id.name);
        ImageView image = helper.getView(R.id.image);
        name.setText(item.getCate_name());
        RequestOptions options=new RequestOptions();
        options.transforms(new CenterCrop());
        // Glide.with(context) ties the request to the lifecycle of the context given to the
        // constructor. The image gets corners with a 20-pixel radius from
        // RequestOptions.bitmapTransform. No error image is configured here, so a failed load does
        // not show the moren mipmap used by the other adapters.
        Glide.with(context).load(item.getImage()).apply(RequestOptions.bitmapTransform(new RoundedCorners(20))).into(image);

    }
}

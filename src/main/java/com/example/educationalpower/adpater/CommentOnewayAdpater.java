/*
 * Binds OneList comment items: each row shows the nested user's nickname and avatar plus the
 * comment's time and content, with no click handling.
 */
package com.example.educationalpower.adpater;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.educationalpower.R;
import com.example.educationalpower.bean.OneList;

import java.util.List;

public class CommentOnewayAdpater extends BaseQuickAdapter<OneList.DataBeanX.DataBean, BaseViewHolder> {

    public Context context;

    public CommentOnewayAdpater(Context context, int layoutResId, List<OneList.DataBeanX.DataBean> data) {
        super(layoutResId, data);
        this.context = context;
    }


    @Override
    protected void convert(BaseViewHolder helper, OneList.DataBeanX.DataBean item) {
        TextView name = helper.getView(R.id.name);
        TextView type = helper.getView(R.id.type);
        TextView msg = helper.getView(R.id.msg);
        ImageView img = helper.getView(R.id.img);

        // getUser must be non-null for every item, since both the nickname and the avatar below
        // are read through it.
        name.setText(item.getUser().getNickname());
        type.setText(item.getCreate_time());
        msg.setText(item.getContent());
        // CircleCrop trims the avatar to a circle before Glide places it in the row's ImageView.
        Glide.with(context)
                .load("" + item.getUser().getAvatar())
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(img);

    }
}

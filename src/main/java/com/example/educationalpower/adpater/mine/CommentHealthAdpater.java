/*
 * Fills each row of a comment list from one item: the author's nickname, the creation time and the
 * content go into three text views. Glide loads the author's avatar as a circle. BaseQuickAdapter
 * calls convert for each row it binds, so every view is set from the current item and nothing is
 * carried between rows.
 */
package com.example.educationalpower.adpater.mine;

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

public class CommentHealthAdpater extends BaseQuickAdapter<OneList.DataBeanX.DataBean, BaseViewHolder> {
    public Context context;
    public CommentHealthAdpater(Context context, int layoutResId, List<OneList.DataBeanX.DataBean> data) {
        super(layoutResId, data);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder holder, OneList.DataBeanX.DataBean item) {
        TextView name = holder.getView(R.id.name);
        TextView type = holder.getView(R.id.type);
        TextView msg = holder.getView(R.id.msg);
        ImageView img = holder.getView(R.id.img);

        name.setText(item.getUser().getNickname());
        type.setText(item.getCreate_time());
        msg.setText(item.getContent());
        // Prefixing "" turns the avatar into a String, so a null avatar reaches Glide as the text
        // "null" rather than as null. The context kept in the constructor is only used here to
        // start the Glide request.
        Glide.with(context).load("" + item.getUser().getAvatar()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(img);

    }
}

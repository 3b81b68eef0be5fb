/*
 * Binds each park post into a row: the poster's nickname, the creation time and the content go
 * into text views, and the poster's avatar is loaded by Glide with a circle crop. All state comes
 * from the item passed to convert and the context stored at construction.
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
import com.example.educationalpower.bean.ParkListBean;

import java.util.List;

public class ParkOnewayAdpater extends BaseQuickAdapter<ParkListBean.DataBeanX.DataBean, BaseViewHolder> {
    public Context context;
    public ParkOnewayAdpater(Context context, int layoutResId, List<ParkListBean.DataBeanX.DataBean> data) {
        super(layoutResId, data);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder holder, ParkListBean.DataBeanX.DataBean item) {
        TextView name = holder.getView(R.id.name);
        TextView type = holder.getView(R.id.type);
        TextView msg = holder.getView(R.id.msg);
        ImageView img = holder.getView(R.id.img);

        name.setText(item.getUser().getNickname());
        type.setText(item.getCreate_time());
        msg.setText(item.getContent());

        // The "" prefix makes the model a String, so a null avatar is passed on as "null". The
        // circle crop is applied as a bitmap transform on the loaded image.
        Glide.with(context).load("" + item.getUser().getAvatar()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(img);

    }

}

/*
 * Binds user rows showing each user's nickname and avatar. The avatar is cropped to a circle, with
 * R.mipmap.moren shown when loading fails.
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
import com.example.educationalpower.bean.ZanBean;

import java.util.List;

public class ZanlistAdpater extends BaseQuickAdapter<ZanBean.DataBean, BaseViewHolder> {

    public Context context;

    public ZanlistAdpater(Context context, int layoutResId, @Nullable List<ZanBean.DataBean> data) {
        super(layoutResId, data);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ZanBean.DataBean item) {
        ImageView icon = helper.getView(R.id.icon);
        TextView zan_text = helper.getView(R.id.zan_text);
        // Both lines read through item.getUser(), so every item must carry a user object. The
        // nickname and avatar come from that same object.
        zan_text.setText(item.getUser().getNickname());
        Glide.with(context).load(item.getUser().getAvatar()).apply(new RequestOptions().transforms(new CircleCrop()).error(R.mipmap.moren)).into(icon);

    }
}

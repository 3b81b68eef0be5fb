/*
 * Binds live-stream tiles for the home screen with state, start time, title and an image with
 * rounded corners. The tile background is chosen from the state text: each of three exact state
 * strings maps to its own drawable.
 */
package com.example.educationalpower.adpater;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.educationalpower.R;
import com.example.educationalpower.bean.BaseBean;

import java.util.List;

public class ZhiboAdpaterhome extends BaseQuickAdapter<BaseBean.DataBean.LiveStreamingBean, BaseViewHolder> {
    public Context context;

    public ZhiboAdpaterhome(Context context, int layoutResId, @Nullable List<BaseBean.DataBean.LiveStreamingBean> data) {
        super(layoutResId, data);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, BaseBean.DataBean.LiveStreamingBean item) {
        TextView type = helper.getView(R.id.type);
        TextView name = helper.getView(R.id.name);
        TextView time = helper.getView(R.id.time);
        ImageView image = helper.getView(R.id.image);
        LinearLayout lin_back = helper.getView(R.id.lin_back);

        type.setText(item.getState());
        time.setText(item.getStart_time());
        name.setText(item.getTitle());

        // Applies only RoundedCorners(10), with no crop step and no fallback image on error.
        Glide.with(mContext).load(item.getImage()).apply(new RequestOptions().transforms(new RoundedCorners(10))).into(image);

        // The three checks compare exact strings and at most one can match. A state matching none
        // of them leaves whatever background the layout or an earlier bind of this reused row set.
        if (item.getState().equals("直播中")){
            lin_back.setBackgroundResource(R.drawable.red);
        }
        if (item.getState().equals("未开始")){
            lin_back.setBackgroundResource(R.drawable.lanque);
        }
        if (item.getState().equals("已结束")){
            lin_back.setBackgroundResource(R.drawable.huique);
        }

    }
}

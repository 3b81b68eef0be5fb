/*
 * Lists health entries with a title, a creation time and an image with rounded corners, and hides
 * the message view. The image is loaded for every item without any check on the address.
 */
package com.example.educationalpower.adpater.mine.myark;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.educationalpower.R;
import com.example.educationalpower.bean.HealthRealBean;

import java.util.List;

public class HealthRealAdpater extends BaseQuickAdapter<HealthRealBean.DataBeanX.DataBean, BaseViewHolder> {
    public Context context;

    public HealthRealAdpater(Context context, int layoutResId, List<HealthRealBean.DataBeanX.DataBean> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, HealthRealBean.DataBeanX.DataBean item) {
        TextView name = helper.getView(R.id.name);
        TextView msg = helper.getView(R.id.msg);
        TextView time = helper.getView(R.id.time);
        ImageView image = helper.getView(R.id.image);

        name.setText(item.getTitle());
        // The message view is not used in this list and is hidden on each bind.
        msg.setVisibility(View.GONE);
        time.setText(item.getCreate_time());
        // Only RoundedCorners(10) is applied, with no crop transform. The bitmap is rounded as
        // loaded and the view's own scale type governs how it fits.
        Glide.with(context).load(item.getImage()).apply(new RequestOptions().transforms(new RoundedCorners(10))).into(image);

    }
}

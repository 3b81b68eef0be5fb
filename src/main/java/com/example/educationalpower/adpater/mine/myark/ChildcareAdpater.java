/*
 * Lists health entries with a title and a creation time, with the message line hidden. A rounded,
 * centre-cropped image is shown only when the item has a non-empty image address.
 */
package com.example.educationalpower.adpater.mine.myark;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.educationalpower.R;
import com.example.educationalpower.bean.HealthRealBean;

import java.util.List;

public class ChildcareAdpater extends BaseQuickAdapter<HealthRealBean.DataBeanX.DataBean, BaseViewHolder> {
    public Context context;
    public ChildcareAdpater(Context context, int layoutResId, List<HealthRealBean.DataBeanX.DataBean> data) {
        super(layoutResId, data);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, HealthRealBean.DataBeanX.DataBean item) {
        TextView name = helper.getView(R.id.name);
        TextView msg = helper.getView(R.id.msg);
        TextView time = helper.getView(R.id.time);
        ImageView image = helper.getView(R.id.image);

        // The "" prefix makes the title text, so a null title displays as "null".
        name.setText("" + item.getTitle());
        msg.setVisibility(View.GONE);
        time.setText(item.getCreate_time());

        // Calling equals on getImage needs a non-null value. An empty string hides the image view.
        // Otherwise the view is made visible again, because a recycled row may have been hidden by
        // an earlier item.
        if (item.getImage().equals("")) {
            image.setVisibility(View.GONE);
        } else {
            image.setVisibility(View.VISIBLE);
            // CenterCrop runs before RoundedCorners(10), so the crop fills the view and then the
            // corners are rounded.
            Glide.with(context).load(item.getImage()).apply(new RequestOptions().transforms(new CenterCrop(),new RoundedCorners(10))).into(image);
        }
    }
}

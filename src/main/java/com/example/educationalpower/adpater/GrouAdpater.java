/*
 * Binds course rows with a sales count, category name, title and a cover image cropped with
 * rounded corners. Every bind rewrites all four views from the item, so recycled rows carry no
 * earlier values.
 */
package com.example.educationalpower.adpater;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.educationalpower.R;
import com.example.educationalpower.bean.JiBean;

import java.util.List;

public class GrouAdpater extends BaseQuickAdapter<JiBean.DataBeanX.DataBean, BaseViewHolder> {
    public Context context;

    public GrouAdpater(Context context, int layoutResId, @Nullable List<JiBean.DataBeanX.DataBean> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, JiBean.DataBeanX.DataBean item) {
        ImageView img = helper.getView(R.id.img);
        TextView hot_text = helper.getView(R.id.hot_text);
        TextView type_name = helper.getView(R.id.type_name);
        TextView name = helper.getView(R.id.name);
        // Appending an empty string converts the sales number to text for setText.
        hot_text.setText(item.getSales() + "");
        // A null category from the getter shows as the text null rather than throwing.
        type_name.setText(item.getCate_name() + "");
        name.setText(item.getTitle());
        // Center-crop runs before the 10-pixel rounding, and the default mipmap appears if the
        // load fails.
        Glide.with(context)
                .load(item.getRecommend_image())
                .apply(new RequestOptions()
                        .transforms(new CenterCrop(), new RoundedCorners(10))
                        .error(R.mipmap.moren))
                .into(img);
    }
}

/*
 * Binds gift rows with a circular icon, a name and a gold price, choosing the row background from
 * the item's type string. Each bind sets the background in both branches, so recycled rows never
 * keep a colour from a previous item.
 */
package com.example.educationalpower.adpater;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.educationalpower.R;
import com.example.educationalpower.bean.GitBean;

import java.util.List;

public class GitAdpater extends BaseQuickAdapter<GitBean.DataBeanX.DataBean, BaseViewHolder> {
    public Context context;

    public GitAdpater(Context context, int layoutResId, @Nullable List<GitBean.DataBeanX.DataBean> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, GitBean.DataBeanX.DataBean item) {
        ImageView img = helper.getView(R.id.image);
        TextView name = helper.getView(R.id.name);
        TextView type = helper.getView(R.id.type);
        LinearLayout back = helper.getView(R.id.back);
        // Only the exact string "0" gives a white background; any other type, for example "1",
        // gets the cef colour resource.
        if (item.getType().equals("0")) {
            back.setBackgroundResource(R.color.white);
        } else {
            back.setBackgroundResource(R.color.cef);
        }
        // The icon is cropped to a circle, and a failed load shows the default mipmap.
        Glide.with(context)
                .load(item.getIcon())
                .apply(new RequestOptions()
                        .transforms(new CircleCrop())
                        .error(R.mipmap.moren))
                .into(img);
        name.setText(item.getName());
        // Appending an empty string turns the gold value into text before display.
        type.setText(item.getGold() + "");
    }
}

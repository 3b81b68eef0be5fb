/*
 * Binds course rows with a cover, sales count, category, title, introduction and a
 * chapter-progress line built from the lesson count. Each bind rewrites every text view from the
 * item, so recycled rows carry nothing over from earlier courses.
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
import com.example.educationalpower.bean.Mekecheng;

import java.util.List;

public class GiveAdpater extends BaseQuickAdapter<Mekecheng.DataBean, BaseViewHolder> {
    public Context context;

    public GiveAdpater(Context context, int layoutResId, @Nullable List<Mekecheng.DataBean> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, Mekecheng.DataBean item) {
        ImageView img = helper.getView(R.id.image);
        TextView hot_text = helper.getView(R.id.hot_text);
        TextView type_name = helper.getView(R.id.type_name);
        TextView name = helper.getView(R.id.name);
        TextView msg = helper.getView(R.id.msg);
        TextView zhangjie = helper.getView(R.id.zhangjie);
        // The lesson count sits between a fixed prefix and suffix, so 3 reads as progress up to
        // chapter 3.
        zhangjie.setText("进行至第" + item.getLesson_count() + "章");
        // Sales and category are turned into text with + ""; a null category would appear as the
        // text null.
        hot_text.setText(item.getSales() + "");
        type_name.setText(item.getCate_name() + "");
        name.setText(item.getTitle());
        msg.setText(item.getIntroduce());
        // The cover is center-cropped and then rounded by 10 pixels, with the default mipmap on
        // failure.
        Glide.with(context)
                .load(item.getRecommend_image())
                .apply(new RequestOptions()
                        .transforms(new CenterCrop(), new RoundedCorners(10))
                        .error(R.mipmap.moren))
                .into(img);
    }
}

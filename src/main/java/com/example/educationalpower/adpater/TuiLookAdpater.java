/*
 * Binds recommended articles to list rows, showing title, creation time and read count. Each row
 * also shows a rounded, center-cropped cover image, with a fallback on load error. The image view
 * is hidden for items whose image URL is empty.
 */
package com.example.educationalpower.adpater;

import android.content.Context;
import android.view.View;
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
import com.example.educationalpower.bean.LookDesBean;

import java.util.List;

public class TuiLookAdpater extends BaseQuickAdapter<LookDesBean.DataBean.RecommendBean, BaseViewHolder> {

  public Context context;

    public TuiLookAdpater(Context context, int layoutResId, @Nullable List<LookDesBean.DataBean.RecommendBean> data) {
        super(layoutResId, data);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, LookDesBean.DataBean.RecommendBean item) {

        ImageView image = helper.getView(R.id.image);
        TextView name = helper.getView(R.id.name);
        TextView time = helper.getView(R.id.time);
        TextView hot = helper.getView(R.id.hot);

        // An empty image URL hides the image view, and any other URL shows it again. A null URL
        // would throw here.
        if (item.getImage().equals("")){
            image.setVisibility(View.GONE);
        }else {
            image.setVisibility(View.VISIBLE);
            // Uses the same crop-then-round transform as the other tile lists, with R.mipmap.moren
            // as the fallback on error.
            Glide.with(context).load(item.getImage()).apply(new RequestOptions().transforms(new CenterCrop(),new RoundedCorners(10)).error(R.mipmap.moren)).into(image);
        }

        name.setText(item.getTitle());
        time.setText(item.getCreate_time());
        // Concatenating with an empty string turns the count into text, so setText gets a
        // CharSequence rather than a number.
        hot.setText(""+item.getRead_num());
    }
}

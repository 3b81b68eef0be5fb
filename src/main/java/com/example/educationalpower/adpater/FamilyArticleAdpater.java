/*
 * Binds article rows with a title, creation time, read count and an optional cover image. convert
 * hides the image view when the item's image string is empty and otherwise loads it center-cropped
 * with rounded corners, so rows without a cover lose that space entirely.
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
import com.example.educationalpower.bean.FamilBean;

import java.util.List;

public class FamilyArticleAdpater extends BaseQuickAdapter<FamilBean.DataBean.ArticleListBean, BaseViewHolder>{
    public Context context;

    public FamilyArticleAdpater(Context context, int layoutResId, @Nullable List<FamilBean.DataBean.ArticleListBean> data) {
        super(layoutResId,data);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, FamilBean.DataBean.ArticleListBean item) {
        ImageView img=helper.getView(R.id.image);
        TextView name=helper.getView(R.id.name);
        TextView time=helper.getView(R.id.time);
        TextView hot=helper.getView(R.id.hot);
        // An empty string means no cover; GONE removes the view from layout instead of leaving a
        // blank gap.
        if (item.getImage().equals("")){
            img.setVisibility(View.GONE);
        }else {
            // VISIBLE must be set again because a recycled row may have been hidden by an earlier
            // coverless article.
            img.setVisibility(View.VISIBLE);
            Glide.with(context)
                    .load(item.getImage())
                    .apply(new RequestOptions()
                            .transforms(new CenterCrop(), new RoundedCorners(10))
                            .error(R.mipmap.moren))
                    .into(img);
        }
        name.setText(item.getTitle());
        time.setText(item.getCreate_time());
        // Appending an empty string turns the read count into text before it reaches setText.
        hot.setText(item.getRead_num()+"");
    }
}

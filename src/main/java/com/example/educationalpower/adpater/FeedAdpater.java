/*
 * Shows a grid of picked image paths where the final list entry serves as an add button. The
 * caller keeps a placeholder string at the end of the list: that slot shows the add image with its
 * delete mark hidden, while each earlier slot loads its path through Glide and shows the delete
 * mark.
 */
package com.example.educationalpower.adpater;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.educationalpower.R;

import java.util.List;

public class FeedAdpater extends BaseQuickAdapter<String, BaseViewHolder> {
    public Context context;

    public FeedAdpater(Context context, int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView feed_view = helper.getView(R.id.feed_view);
        ImageView cha = helper.getView(R.id.cha);
        // Index of the trailing add slot; with three entries it is 2, so positions 0 and 1 are
        // photos.
        int i = getData().size() - 1;
        if (i == helper.getPosition()) {
            feed_view.setImageResource(R.mipmap.add_image);
            cha.setVisibility(View.GONE);
        } else {
            // The delete mark is made visible again because a recycled holder may have last been
            // the add slot.
            cha.setVisibility(View.VISIBLE);
            Glide.with(context)
                    .load(item)
                    .apply(new RequestOptions()
                            .transforms(new CenterCrop(), new RoundedCorners(10))
                            .error(R.mipmap.moren))
                    .into(feed_view);
        }
    }
}

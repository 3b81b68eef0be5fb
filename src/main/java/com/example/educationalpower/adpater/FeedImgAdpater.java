/*
 * Picked-image grid with a trailing add slot that handles a full set of nine entries. Below nine
 * entries the last slot always shows the add image; at exactly nine it shows the add image only if
 * that entry is an empty string, otherwise it loads the ninth photo with its delete mark. Every
 * earlier slot loads its path with rounded corners and shows the delete mark.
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

public class FeedImgAdpater extends BaseQuickAdapter<String, BaseViewHolder> {
    public Context context;

    public FeedImgAdpater(Context context, int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView feed_view = helper.getView(R.id.feed_view);
        ImageView cha = helper.getView(R.id.cha);
        // Index of the last entry; only that row takes the special branches below.
        int i = getData().size() - 1;
        if (i == helper.getPosition()) {
            if (getData().size() == 9) {
                // With eight photos plus an empty entry the add button still shows; with nine real
                // paths all nine appear as photos.
                if (item.equals("")) {
                    feed_view.setImageResource(R.mipmap.adim);
                    cha.setVisibility(View.GONE);
                } else {
                    cha.setVisibility(View.VISIBLE);
                    // This load sets no error image, so a failed ninth photo leaves the view
                    // without the default mipmap.
                    Glide.with(context)
                            .load(item)
                            .apply(new RequestOptions()
                                    .transforms(new CenterCrop(), new RoundedCorners(10)))
                            .into(feed_view);
                }

            } else {
                // With fewer than nine entries the last slot shows the add image whatever string
                // it holds.
                feed_view.setImageResource(R.mipmap.adim);
                cha.setVisibility(View.GONE);
            }
        } else {
            // Earlier slots always show a photo and the delete mark, which also resets holders
            // recycled from the add slot.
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

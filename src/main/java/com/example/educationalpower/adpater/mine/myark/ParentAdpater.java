/*
 * Binds each parent entry to a list row. The avatar loads through Glide into the round head image,
 * the parent name fills the name text, and the selected state of a second image follows the
 * entry's type string.
 */
package com.example.educationalpower.adpater.mine.myark;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.educationalpower.R;
import com.example.educationalpower.bean.ParentBean;

import java.util.List;

public class ParentAdpater extends BaseQuickAdapter<ParentBean.DataBean, BaseViewHolder> {

    public Context context;

    /**
     * The context is kept for Glide's with call in convert; layoutResId and data go straight to
     * the base adapter.
     */
    public ParentAdpater(Context context, int layoutResId,  List<ParentBean.DataBean> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ParentBean.DataBean item) {
        ImageView agress_img = helper.getView(R.id.agress_img);
        ImageView head_image = helper.getView(R.id.head_image);
        TextView name = helper.getView(R.id.name);
        Glide.with(context).load(item.getAvatar())
                .apply(new RequestOptions().transforms(new CircleCrop(), new RoundedCorners(10)))
                .into(head_image);
        name.setText(item.getParent_name());

        // Only the exact string "1" selects the image. Both branches set the state, so a recycled
        // row never keeps the previous entry's selection.
        if (item.getType().equals("1")) {
            agress_img.setSelected(true);
        } else {
            agress_img.setSelected(false);
        }
    }
}

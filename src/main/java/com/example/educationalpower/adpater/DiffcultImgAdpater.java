/*
 * Shows one image per item by loading the item's icon URL into the row's ImageView, with the
 * default mipmap on error; no text is bound.
 */
package com.example.educationalpower.adpater;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.educationalpower.R;
import com.example.educationalpower.bean.DiffBean;

import java.util.List;

public class DiffcultImgAdpater extends BaseQuickAdapter<DiffBean.DataBean, BaseViewHolder> {
    public Context context;

    public DiffcultImgAdpater(Context context, int layoutResId, @Nullable List<DiffBean.DataBean> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, DiffBean.DataBean item) {
        ImageView img = helper.getView(R.id.img);
        // Unlike most rows in this package, no crop or corner transform is applied, so the icon is
        // drawn only as the layout's ImageView scales it.
        Glide.with(context)
                .load(item.getIcon())
                .apply(new RequestOptions()
                        .error(R.mipmap.moren))
                .into(img);
    }
}

/*
 * Binds HomeBean benefit entries into BaseQuickAdapter rows of sales, category, title,
 * introduction and the recommend image.
 */
package com.example.educationalpower.adpater;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.educationalpower.R;
import com.example.educationalpower.bean.HomeBean;

import java.util.List;

public class MainAdpater extends BaseQuickAdapter<HomeBean.DataBean.BenefitListBean, BaseViewHolder> {


    public Context context;

    /**
     * The list is passed to BaseQuickAdapter, which holds the rows; the context is kept for Glide.
     */
    public MainAdpater(Context context, int layoutResId, List<HomeBean.DataBean.BenefitListBean> waitBeans) {
        super(layoutResId, waitBeans);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeBean.DataBean.BenefitListBean item) {
        ImageView image=(ImageView) helper.getView(R.id.image);
        TextView hot_text=(TextView) helper.getView(R.id.hot_text);
        TextView type_name=(TextView) helper.getView(R.id.type_name);
        TextView name=(TextView) helper.getView(R.id.name);
        TextView msg=(TextView) helper.getView(R.id.msg);

        // Appending "" turns these values into text, so a number is shown as digits and not taken
        // as a string resource id.
        hot_text.setText(item.getSales()+"");
        type_name.setText(item.getCate_name()+"");
        name.setText(item.getTitle());
        msg.setText(item.getIntroduce());
        // Loaded on every bind with no empty check; the centre crop runs before the 10 px
        // rounding, and a failed load shows R.mipmap.moren.
        Glide.with(context).load(item.getRecommend_image()).apply( new RequestOptions().transforms(new CenterCrop(),new RoundedCorners(10)).error(R.mipmap.moren)).into(image) ;

    }
}

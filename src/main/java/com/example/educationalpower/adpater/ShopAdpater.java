/*
 * Shows goods in a BaseQuickAdapter list with an image loaded by Glide, a price, a name and a
 * stock count.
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
import com.example.educationalpower.bean.ShopBean;

import java.util.List;

public class ShopAdpater extends BaseQuickAdapter<ShopBean.DataBeanX.DataBean, BaseViewHolder> {
    public Context context;


    public ShopAdpater(Context context, int layoutResId, List<ShopBean.DataBeanX.DataBean> data) {
        super(layoutResId, data);
        this.context = context;

    }

    @Override
    protected void convert(BaseViewHolder helper, ShopBean.DataBeanX.DataBean item) {

        TextView name = helper.getView(R.id.name);
        TextView prices = helper.getView(R.id.prices);
        TextView size = helper.getView(R.id.size);
        ImageView image = helper.getView(R.id.image);


        // CenterCrop runs before RoundedCorners, so the 10-pixel corners are cut on the cropped
        // image that fills the view.
        Glide.with(context)
                .load(item.getImage())
                .apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(10))).into(image);


        // Prefixing "" makes the price a String; setText with an int would be read as a resource
        // id.
        prices.setText(""+item.getPrice());

        name.setText(item.getGoods_name());

        // The stock line is a fixed label followed by the inventory value.
        size.setText("库存："+item.getInventory());


    }
}

/*
 * Binds HomeBean article entries into BaseQuickAdapter rows, each showing a title, a creation
 * time, a read count and an optional image with rounded corners.
 */
package com.example.educationalpower.adpater;

import android.content.Context;
import android.view.View;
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

public class HomeLookAdpater extends BaseQuickAdapter<HomeBean.DataBean.ArticleCountryListBean, BaseViewHolder> {


    public Context context;

    /**
     * The list goes to BaseQuickAdapter, which owns the row data; the context is kept only for
     * Glide loads in convert.
     */
    public HomeLookAdpater(Context context, int layoutResId, List<HomeBean.DataBean.ArticleCountryListBean> waitBeans) {
        super(layoutResId, waitBeans);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeBean.DataBean.ArticleCountryListBean item) {
        ImageView image=(ImageView) helper.getView(R.id.image);
        TextView name=(TextView) helper.getView(R.id.name);
        TextView time=(TextView) helper.getView(R.id.time);
        TextView hot=(TextView) helper.getView(R.id.hot);
        // getImage() must not be null. The view is hidden for an empty image and shown
        // otherwise, so a recycled row that was hidden shows again for items with an image.
        if(item.getImage().equals("")){
            image.setVisibility(View.GONE);
        }else {
            image.setVisibility(View.VISIBLE);
            // Centre-crop runs first and the 10 px rounding second, so the corners are cut on the
            // cropped bitmap; a failed load shows R.mipmap.moren.
            Glide.with(context).load(item.getImage()).apply( new RequestOptions().transforms(new CenterCrop(),new RoundedCorners(10)).error(R.mipmap.moren)).into(image) ;

        }
        name.setText(item.getTitle());
        time.setText(item.getCreate_time());
        // Appending "" turns the value into text; a bare int would pick the setText overload that
        // takes a string resource id.
        hot.setText(item.getRead_num()+"");
    }
}

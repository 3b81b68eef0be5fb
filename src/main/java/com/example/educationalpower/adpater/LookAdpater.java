/*
 * Binds LookBean articles into BaseQuickAdapter rows of title, creation time, read count and an
 * optional image with rounded corners.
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
import com.example.educationalpower.bean.LookBean;

import java.util.List;

public class LookAdpater extends BaseQuickAdapter<LookBean.DataBeanX.DataBean, BaseViewHolder> {


    public Context context;

    /**
     * BaseQuickAdapter takes ownership of the list; the context is kept for Glide loads.
     */
    public LookAdpater(Context context, int layoutResId, List<LookBean.DataBeanX.DataBean> waitBeans) {
        super(layoutResId, waitBeans);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, LookBean.DataBeanX.DataBean item) {
        ImageView image=(ImageView) helper.getView(R.id.image);
        TextView name=(TextView) helper.getView(R.id.name);
        TextView time=(TextView) helper.getView(R.id.time);
        TextView hot=(TextView) helper.getView(R.id.hot);
        // getImage() must not be null. The image is hidden when empty and shown otherwise, so
        // recycled rows keep the right visibility.
        if(item.getImage().equals("")){
            image.setVisibility(View.GONE);
        }else {
            image.setVisibility(View.VISIBLE);
            // The image is centre-cropped before the 10 px rounding, so the rounded corners sit on
            // the cropped edges; a failed load shows R.mipmap.moren.
            Glide.with(context).load(item.getImage()).apply( new RequestOptions().transforms(new CenterCrop(),new RoundedCorners(10)).error(R.mipmap.moren)).into(image) ;

        }
        name.setText(item.getTitle());
        time.setText(item.getCreate_time());
        // Appending "" gives setText a String, which avoids the int overload that looks up a
        // resource id.
        hot.setText(item.getRead_num()+"");
    }
}

/*
 * Binds CourseBean course entries to a row the same way as BoutiquelistAdpater, filling the lesson
 * count, sales, category, title, introduction and a Glide cover image on each convert call.
 * Because each call sets every view, a recycled row shows only the current item's values.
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
import com.example.educationalpower.bean.CourseBean;

import java.util.List;

/**
 * 精品课程
 */
public class BoutiquelistAdpater2 extends BaseQuickAdapter<CourseBean.DataBeanX.DataBean, BaseViewHolder> {

    public Context context;

    public BoutiquelistAdpater2(Context context,int layoutResId, List<CourseBean.DataBeanX.DataBean> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseBean.DataBeanX.DataBean item) {
        ImageView image = helper.getView(R.id.image);
        TextView hot_text = helper.getView(R.id.hot_text);
        TextView type_name = helper.getView(R.id.type_name);
        TextView name = helper.getView(R.id.name);
        TextView jie = helper.getView(R.id.jie);
        // With a lesson count of 3, the label reads 共3节.
        jie.setText("共"+item.getLesson_count()+"节");
        TextView msg = helper.getView(R.id.msg);
        // Both branches show the count as its digits, so 0 appears as 0 and 27 as 27.
        if(item.getSales()==0){
            hot_text.setText("0");
        }else{
            hot_text.setText( item.getSales()+"");
        }
        type_name.setText(item.getCate_name()+"");
        name.setText(item.getTitle());
        msg.setText(item.getIntroduce());
        // The cover is cropped to fill the view and then rounded with a 10-pixel radius. The moren
        // mipmap replaces a failed load.
        Glide.with(context).load(item.getRecommend_image()).apply(new RequestOptions().transforms(new CenterCrop(),new RoundedCorners(10)).error(R.mipmap.moren)).into(image);

    }
}

/*
 * Shows scheduled items in a BaseQuickAdapter list with a rounded image, a title, a state, a time
 * line and a lock overlay that the isday flag shows or hides.
 */
package com.example.educationalpower.adpater;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.educationalpower.R;
import com.example.educationalpower.bean.SunBean;

import java.util.List;

public class SunAdpater extends BaseQuickAdapter<SunBean.DataBeanX.DataBean, BaseViewHolder> {
    public Context context;


    public SunAdpater(Context context, int layoutResId, List<SunBean.DataBeanX.DataBean> data) {
        super(layoutResId, data);
        this.context = context;

    }

    @Override
    protected void convert(BaseViewHolder helper, SunBean.DataBeanX.DataBean item) {

        TextView name = helper.getView(R.id.name);
        TextView type = helper.getView(R.id.type);
        TextView time = helper.getView(R.id.time);
        ImageView image = helper.getView(R.id.image);
        ImageView into = helper.getView(R.id.into);
        LinearLayout locking_view = helper.getView(R.id.locking_view);


        Glide.with(context)
                .load(item.getImage())
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(10)))
                .into(image);



        name.setText(item.getTitle());
        type.setText(item.getState());
        // Day and start time are joined with no space, so day D, start 09:00 and end 10:30 show as
        // the label followed by D09:00-10:30.
        time.setText("时间：" + item.getDay() + item.getStart_time()+"-"+item.getEnd_time());

        // isday 0 shows locking_view and any other value hides it; both cases are set because rows
        // are recycled.
        if (item.getIsday() == 0) {
            locking_view.setVisibility(View.VISIBLE);
        } else {
            locking_view.setVisibility(View.GONE);

        }

    }
}

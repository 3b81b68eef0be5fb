/*
 * Binds each hot-course item into a list row: sales, category name, title, introduction, a
 * chapter-progress label and a recommended image. Every view is set from the item on each bind, so
 * recycled rows carry nothing over from a previous item.
 */
package com.example.educationalpower.adpater.mine;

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

public class HotAdpater extends BaseQuickAdapter<HomeBean.DataBean.HotListBean, BaseViewHolder> {
    public Context context;

    public HotAdpater(Context context, int layoutResId, List<HomeBean.DataBean.HotListBean> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeBean.DataBean.HotListBean item) {

        ImageView image = helper.getView(R.id.image);
        TextView hot_text = helper.getView(R.id.hot_text);
        TextView type_name = helper.getView(R.id.type_name);
        TextView name = helper.getView(R.id.name);
        TextView msg = helper.getView(R.id.msg);
        TextView zhangjie = helper.getView(R.id.zhangjie);

        // Concatenating with "" makes the value text. If the getter returns an int, setText(int)
        // would instead treat it as a string resource id.
        hot_text.setText("" + item.getSales());
        type_name.setText("" + item.getCate_name());
        name.setText(item.getTitle());
        msg.setText(item.getIntroduce());
        // Reads "progressed to chapter N". For example, a lesson count of 5 displays 进行至第5章.
        zhangjie.setText("进行至第" + item.getLesson_count() + "章");

        // CenterCrop runs first, so the picture fills the view's shape before its corners are
        // rounded by 10 pixels. R.mipmap.moren is shown if the load fails.
        Glide.with(context).load(item.getRecommend_image()).apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(10)).error(R.mipmap.moren)).into(image);
    }
}

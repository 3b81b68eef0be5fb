/*
 * Binds each punch-in record to a list row: a circular avatar, the child and parent names after
 * fixed prefixes, a today status label and a total day count. BaseQuickAdapter calls convert once
 * for each row it binds, and every view is rewritten from the item, so recycled rows carry nothing
 * over from earlier items.
 */
package com.example.educationalpower.adpater;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.educationalpower.R;
import com.example.educationalpower.bean.JiaBean;

import java.util.List;

public class DakaAdpater extends BaseQuickAdapter<JiaBean.DataBeanX.DataBean, BaseViewHolder> {
    /**
     * Context handed to Glide for every avatar load; it is stored once at construction and used
     * for the adapter's whole life.
     */
    public Context context;

    public DakaAdpater(Context context, int layoutResId, @Nullable List<JiaBean.DataBeanX.DataBean> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, JiaBean.DataBeanX.DataBean item) {
        ImageView img = helper.getView(R.id.img);
        TextView guanli = helper.getView(R.id.guanli);
        TextView guanli2 = helper.getView(R.id.guanli2);
        TextView daka = helper.getView(R.id.daka);
        TextView dakacishu = helper.getView(R.id.dakacishu);
        // The avatar is cropped to a circle, and a missing or failed URL falls back to the default
        // mipmap.
        Glide.with(context)
                .load(item.getAvatar())
                .apply(new RequestOptions()
                        .transforms(new CircleCrop())
                        .error(R.mipmap.moren))
                .into(img);
        // Only 0 counts as not punched in today; any other value, such as 1 or 2, shows the
        // punched-in label.
        if (item.getPunch_today() == 0) {
            daka.setText("今日未打卡");
        } else {
            daka.setText("今日已打卡");
        }
        guanli.setText("孩子：" + item.getChild_name());
        guanli2.setText("家长：" + item.getParent_name());
        // The count follows the label with no separator, so a count of 5 shows the label text
        // followed directly by 5.
        dakacishu.setText("打卡天数" + item.getPunch_count());
    }
}

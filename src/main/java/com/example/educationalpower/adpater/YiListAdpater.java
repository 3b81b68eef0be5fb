/*
 * Binds history rows showing title, creation time and course name. The amount column carries a
 * sign chosen from the item's type: "give" is shown with a minus and every other type with a plus.
 */
package com.example.educationalpower.adpater;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.educationalpower.R;
import com.example.educationalpower.bean.YiB;

import java.util.List;

public class YiListAdpater extends BaseQuickAdapter<YiB.DataBeanX.DataBean, BaseViewHolder> {

    public Context context;

    public YiListAdpater(Context context, int layoutResId, @Nullable List<YiB.DataBeanX.DataBean> data) {
        super(layoutResId, data);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, YiB.DataBeanX.DataBean item) {
        TextView name = helper.getView(R.id.name);
        TextView time = helper.getView(R.id.time);
        TextView yibi = helper.getView(R.id.yibi);
        TextView kecheng = helper.getView(R.id.kecheng);
        name.setText(item.getTitle());
        time.setText(item.getCreate_time());
        // The comparison is exact and case-sensitive. For example, type "give" with number 5 shows
        // "-5", while "Give" or any other value shows "+5".
        if (item.getType().equals("give")){
            yibi.setText("-"+item.getNumber());
        }else {
            yibi.setText("+"+item.getNumber());
        }
        kecheng.setText(item.getCourse_name());


    }
}

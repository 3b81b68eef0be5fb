/*
 * Binds one member row per item: the nickname, a clock count, two status icons and a background
 * colour that alternates with row position.
 */
package com.example.educationalpower.adpater;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.educationalpower.R;
import com.example.educationalpower.bean.TaskliBeam;

import java.util.List;

public class TasklistAdpater extends BaseQuickAdapter<TaskliBeam.DataBeanX.DataBean, BaseViewHolder> {
    public Context context;
    public TasklistAdpater(Context context, int layoutResId, List<TaskliBeam.DataBeanX.DataBean> data) {
        super(layoutResId, data);
        this.context=context;
    }
    @Override
    protected void convert(final BaseViewHolder helper, TaskliBeam.DataBeanX.DataBean item) {
        ImageView oneType=helper.getView(R.id.typeone);
        ImageView twoType=helper.getView(R.id.typetwo);
        TextView name=helper.getView(R.id.name);
        TextView tvcishu=helper.getView(R.id.cishu);
        LinearLayout itemBack=helper.getView(R.id.item_back);
        // Any nonzero is_study or job selects the matching icon, and zero clears it, so reused
        // rows never keep a stale state.
        if (item.getIs_study()==0){
            oneType.setSelected(false);
        }else {
            oneType.setSelected(true);
        }

        if (item.getJob()==0){
            twoType.setSelected(false);
        }else {
            twoType.setSelected(true);
        }
        name.setText(item.getNickname());
        // Appending an empty string hands setText text; if clock is an int, passing it directly
        // would be read as a string resource id.
        tvcishu.setText(item.getClock()+"");
        // Even positions get the item2 colour and odd positions item1, so positions 0, 1 and 2
        // show item2, item1 and item2.
        if (helper.getAdapterPosition()%2==0){
            itemBack.setBackgroundResource(R.color.item2);
        }else{
            itemBack.setBackgroundResource(R.color.item1);
        }
    }
}

/*
 * Renders each question with three answer options, using the item's score (1, 2 or 3) to mark one
 * option image as selected and colour its text with R.color.item. The other two options take
 * R.color.blacka. Tapping an option's layout stores the new score in the item and calls
 * notifyDataSetChanged, so every row is rebound from its item's score. The chosen answers are
 * therefore held in the adapter's data items and survive scrolling. Each bind first clears the
 * selection, then applies the score, then attaches fresh click listeners.
 */
package com.example.educationalpower.adpater.mine.myark;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.educationalpower.R;
import com.example.educationalpower.bean.InterationBean;

import java.util.List;

public class InterationAdpater extends BaseQuickAdapter<InterationBean.DataBean, BaseViewHolder> {
    public Context context;
    public InterationAdpater(Context context, int layoutResId, List<InterationBean.DataBean> data) {
        super(layoutResId, data);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder holder, InterationBean.DataBean item) {

        TextView name = holder.getView(R.id.name);
        name.setText(item.getTitle());

        TextView text_one = holder.getView(R.id.text_one);
        TextView text_two = holder.getView(R.id.text_two);
        TextView text_thress = holder.getView(R.id.text_thress);

        ImageView image_one = holder.getView(R.id.image_one);
        ImageView image_two = holder.getView(R.id.image_two);
        ImageView image_thress = holder.getView(R.id.image_thress);

        LinearLayout lin_one = holder.getView(R.id.lin_one);
        LinearLayout lin_two = holder.getView(R.id.lin_two);
        LinearLayout lin_thress = holder.getView(R.id.lin_thress);

        // Clearing all three images before the score checks means a score other than 1, 2 or 3,
        // such as 0, shows no option selected. It also means a recycled row drops the selection
        // left by the item it showed before.
        image_one.setSelected(false);
        image_two.setSelected(false);
        image_thress.setSelected(false);
        text_one.setTextColor(context.getResources().getColor(R.color.bank_bg01));
        text_two.setTextColor(context.getResources().getColor(R.color.bank_bg01));
        text_thress.setTextColor(context.getResources().getColor(R.color.bank_bg01));

        // Score 1 selects the first option and greys the others. Text colours are reset above to
        // the layout's #333333 for other scores, so recycled rows do not keep old colours.
        if (item.getScore() == 1) {
            image_one.setSelected(true);
            image_two.setSelected(false);
            image_thress.setSelected(false);
            text_one.setTextColor(context.getResources().getColor(R.color.item));
            text_two.setTextColor(context.getResources().getColor(R.color.blacka));
            text_thress.setTextColor(context.getResources().getColor(R.color.blacka));
        }
        // A score of 2, for example, selects the second image and colours its text with item,
        // while the first and third get blacka.
        if (item.getScore() == 2) {
            image_one.setSelected(false);
            image_two.setSelected(true);
            image_thress.setSelected(false);
            text_one.setTextColor(context.getResources().getColor(R.color.blacka));
            text_two.setTextColor(context.getResources().getColor(R.color.item));
            text_thress.setTextColor(context.getResources().getColor(R.color.blacka));
        }
        // A score of 3 selects the last option; the three checks cannot match the same value.
        if (item.getScore() == 3) {
            image_one.setSelected(false);
            image_two.setSelected(false);
            image_thress.setSelected(true);
            text_one.setTextColor(context.getResources().getColor(R.color.blacka));
            text_two.setTextColor(context.getResources().getColor(R.color.blacka));
            text_thress.setTextColor(context.getResources().getColor(R.color.item));
        }


        // Listeners are replaced on every bind, so each one captures the item and views currently
        // in this row. Tapping option one sets a score of 1.
        lin_one.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                image_one.setSelected(true);
                image_two.setSelected(false);
                image_thress.setSelected(false);
                // The score written to the item is what lasts. notifyDataSetChanged makes convert
                // run again, and the rebind rebuilds the views from the score, so view changes
                // alone would be overwritten. The colour changes after the call act on this row's
                // views straight away and match what the rebind will set.
                item.setScore(1);
                notifyDataSetChanged();
                text_one.setTextColor(context.getResources().getColor(R.color.item));
                text_two.setTextColor(context.getResources().getColor(R.color.blacka));
                text_thress.setTextColor(context.getResources().getColor(R.color.blacka));
            }
        });
        // Tapping option two stores a score of 2, then refreshes the list so every row is rebound
        // from its item's score.
        lin_two.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                image_one.setSelected(false);
                image_two.setSelected(true);
                image_thress.setSelected(false);
                item.setScore(2);
                notifyDataSetChanged();
                text_one.setTextColor(context.getResources().getColor(R.color.blacka));
                text_two.setTextColor(context.getResources().getColor(R.color.item));
                text_thress.setTextColor(context.getResources().getColor(R.color.blacka));
            }
        });
        // Tapping option three stores a score of 3, and the refresh that follows redraws the row
        // from that value.
        lin_thress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                image_one.setSelected(false);
                image_two.setSelected(false);
                image_thress.setSelected(true);
                item.setScore(3);
                notifyDataSetChanged();
                text_one.setTextColor(context.getResources().getColor(R.color.blacka));
                text_two.setTextColor(context.getResources().getColor(R.color.blacka));
                text_thress.setTextColor(context.getResources().getColor(R.color.item));
            }
        });

    }

}

/*
 * Shows check-in records from a PunchBean list, one row per record. Each row has an image grid, a
 * name built from essential and other, a creation time and an icon chosen from the record's
 * emotion value. setList hands over the data by reference, and the records are drawn as given,
 * with no click actions.
 */
package com.example.educationalpower.adpater;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.educationalpower.R;
import com.example.educationalpower.bean.PunchBean;
import com.example.educationalpower.untlis.Huidoa;
import com.example.educationalpower.view.NineGridTestLayout;

import java.util.List;

/**
 * 文件介绍:成长打卡
 */
public class NineGridTest5Adapter extends RecyclerView.Adapter<NineGridTest5Adapter.ViewHolder> {

    private Context mContext;
    protected LayoutInflater inflater;
    /**
     * Null until setList is called; getItemCount then reports 0.
     */
    private List<PunchBean.DataBean> mList;
    public Huidoa huidoa ;
    public void setHuidoa(Huidoa hd){
        huidoa = hd;
    }

    public NineGridTest5Adapter(Context mContext) {
        this.mContext = mContext;
        this.inflater = LayoutInflater.from(mContext);
    }

    public void setList(List<PunchBean.DataBean> list) {
        mList = list;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates item_bbs_nine_punch without attaching it; RecyclerView attaches the row itself.
        View view = inflater.inflate(R.layout.item_bbs_nine_punch, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, @SuppressLint("RecyclerView") int position2) {
        // A final copy of the position at bind time.
        final int position = position2;
        // Resets the grid's show-all flag before a recycled row receives this record's images.
        holder.layout.setIsShowAll(false);

        // Gives this record's image list to the grid view.
        holder.layout.setUrlList(mList.get(position).getImages());
        // A null other is shown as empty text.
        holder.name.setText(mList.get(position).getEssential()+(mList.get(position).getOther() == null ? "" : mList.get(position).getOther()));
        holder.create_time.setText(mList.get(position).getCreate_time());

        // Only red, green, yellow and blue set an icon; any other value leaves the image cleared,
        // and a null emotion throws.
        holder.img.setImageDrawable(null);
        // The clear just above keeps a recycled row from showing the previous record's icon when
        // this record's emotion matches none of the four values.
        if (mList.get(position).getEmotion().equals("red")){
            holder.img.setImageResource(R.mipmap.redxinimg);
        }
        // The checks are separate ifs, but since the four values differ, at most one of them
        // matches.
        if (mList.get(position).getEmotion().equals("green")){
            holder.img.setImageResource(R.mipmap.greenxin);
        }
        if (mList.get(position).getEmotion().equals("yellow")){
            holder.img.setImageResource(R.mipmap.yellowxin);
        }
        if (mList.get(position).getEmotion().equals("blue")){
            holder.img.setImageResource(R.mipmap.bluexin);
        }

    }


    @Override
    public int getItemCount() {
        return getListSize(mList);
    }

    /**
     * Treats a null list as empty, so the adapter can be attached before setList.
     */
    private int getListSize(List<PunchBean.DataBean> result) {
        if (result == null || result.size() == 0) {
            return 0;
        }
        return result.size();
    }


    /**
     * Finds the four row views once per inflation.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        NineGridTestLayout layout;
        ImageView img;
        TextView name;
        TextView create_time;

        public ViewHolder(View itemView) {
            super(itemView);
            layout = (NineGridTestLayout) itemView.findViewById(R.id.layout_nine_grid);
            img = (ImageView) itemView.findViewById(R.id.img);
            name = (TextView) itemView.findViewById(R.id.name);
            create_time = (TextView) itemView.findViewById(R.id.create_time);

        }
    }


}

/*
 * Shows check-in records from a PunBean list. Each row has an image grid, a text built from
 * essential and other, the poster's circular avatar and nickname, an optional child-name line, a
 * creation time and an icon picked from the emotion value. setList hands over the data by
 * reference, and rows have no click actions.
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.example.educationalpower.R;
import com.example.educationalpower.bean.PunBean;
import com.example.educationalpower.untlis.Huidoa;
import com.example.educationalpower.view.NineGridTestLayout;

import java.util.List;

/**
 * 文件介绍:成长打卡
 */
public class NineGridTest6Adapter extends RecyclerView.Adapter<NineGridTest6Adapter.ViewHolder> {

    private Context mContext;
    protected LayoutInflater inflater;
    /**
     * Null until setList is called; getItemCount then reports 0.
     */
    private List<PunBean.DataBeanX.DataBean> mList;
    public Huidoa huidoa ;
    public void setHuidoa(Huidoa hd){
        huidoa = hd;
    }

    public NineGridTest6Adapter(Context mContext) {
        this.mContext = mContext;
        this.inflater = LayoutInflater.from(mContext);
    }

    public void setList(List<PunBean.DataBeanX.DataBean> list) {
        mList = list;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates item_bbs_nine_punch6, which must hold every id looked up in ViewHolder.
        View view = inflater.inflate(R.layout.item_bbs_nine_punch6, parent, false);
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

        holder.layout.setUrlList(mList.get(position).getImages());
        // A null, empty or literal "null" other is hidden so the name doesn't end in "null".
        if (mList.get(position).getOther() == null||mList.get(position).getOther().equals("")||mList.get(position).getOther().equals("null")){
            // Example: essential "A" with other "null" shows "A"; with other "B" it shows "AB",
            // joined without any separator.
            holder.name.setText(mList.get(position).getEssential());
        }else {
            holder.name.setText(mList.get(position).getEssential()+mList.get(position).getOther());
        }


        // Prefixing "" turns a null avatar into the text "null"; if the load fails, the moren
        // mipmap is shown and the image is cropped to a circle.
        Glide.with(mContext).load("" + mList.get(position).getAvatar())
                .apply(RequestOptions.bitmapTransform(new CircleCrop())
                        .error(R.mipmap.moren)).into(holder.touxiangimg);
        holder.guanli.setText(mList.get(position).getNickname());
        // A non-empty child name makes guanli2 visible with the 孩子： prefix. An empty one sets
        // GONE, so the line takes no space. A null child name throws on equals.
        if (!mList.get(position).getChild_name().equals("")){
            holder.guanli2.setVisibility(View.VISIBLE);
            holder.guanli2.setText("孩子："+mList.get(position).getChild_name());
        }else {
            holder.guanli2.setVisibility(View.GONE);
        }

        holder.create_time.setText(mList.get(position).getCreate_time());

        // Unmatched emotion values show no icon.
        holder.img.setImageDrawable(null);
        // Clearing the icon first keeps a recycled row from showing the previous record's icon. As
        // with the child name, a null emotion throws on equals.
        if (mList.get(position).getEmotion().equals("red")){
            holder.img.setImageResource(R.mipmap.redxinimg);
        }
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
    private int getListSize(List<PunBean.DataBeanX.DataBean> result) {
        if (result == null || result.size() == 0) {
            return 0;
        }
        return result.size();
    }


    /**
     * Finds the row views once per inflation, so binding does no lookups.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        NineGridTestLayout layout;
        ImageView img;
        ImageView touxiangimg;
        TextView name;
        TextView guanli;
        TextView guanli2;
        TextView create_time;

        public ViewHolder(View itemView) {
            super(itemView);
            layout = (NineGridTestLayout) itemView.findViewById(R.id.layout_nine_grid);
            img = (ImageView) itemView.findViewById(R.id.img);
            touxiangimg = (ImageView) itemView.findViewById(R.id.touxiangimg);
            name = (TextView) itemView.findViewById(R.id.name);
            guanli = (TextView) itemView.findViewById(R.id.guanli);
            guanli2 = (TextView) itemView.findViewById(R.id.guanli2);
            create_time = (TextView) itemView.findViewById(R.id.create_time);

        }
    }


}

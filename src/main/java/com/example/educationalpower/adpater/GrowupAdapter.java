/*
 * RecyclerView adapter for a feed of posts: each row shows the author's circular avatar, nickname,
 * creation time and text, plus either a video player or an image grid. The list arrives through
 * setList and is counted by getItemCount; setList only swaps the reference, so the caller must
 * notify the adapter afterwards for rows to rebind. A Huidoa callback can be stored through
 * setHuidoa, and tapping a row's content area writes a flag to shared preferences.
 */
package com.example.educationalpower.adpater;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.jzvd.JzvdStd;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.example.educationalpower.R;
import com.example.educationalpower.bean.GrowupBean;
import com.example.educationalpower.untlis.Huidoa;
import com.example.educationalpower.untlis.SharedPreferenceUtil;
import com.example.educationalpower.view.NineGridTestLayout;

import java.util.List;

public class GrowupAdapter extends RecyclerView.Adapter<GrowupAdapter.ViewHolder> {

    /**
     * Backing list; it is null until setList is called, which getItemCount treats as empty.
     */
    private List<GrowupBean.DataBeanX.DataBean> mList;
    private Context mContext;
    protected LayoutInflater inflater;
    private String method;

    public Huidoa huidoa;

    public void setHuidoa(Huidoa huidoa) {
        this.huidoa = huidoa;
    }

    /**
     * The inflater is created once from the context and reused for every row.
     */
    public GrowupAdapter(Context context) {
        mContext = context;
        inflater = LayoutInflater.from(mContext);
    }

    /**
     * Replaces the reference without copying or notifying, so a notifyDataSetChanged-style call
     * must follow for the RecyclerView to redraw.
     */
    public void setList(List<GrowupBean.DataBeanX.DataBean> list) {
        mList = list;
    }

    @NonNull
    @Override
    public GrowupAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, final int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; passing the parent
        // still lets the XML layout params apply.
        View view = inflater.inflate(R.layout.growup_item, parent, false);
        final GrowupAdapter.ViewHolder viewHolder = new GrowupAdapter.ViewHolder(view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // Reset to false on every bind so a recycled holder starts from the same grid setting
        // whatever post it showed before.
        holder.layout.setIsShowAll(false);
        // The listener is replaced on each bind; a tap on the content area stores "0" under the
        // onway key.
        holder.conteng.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPreferenceUtil.SaveData("onway", "0");
            }
        });
        // "2" marks a video post; everything else is shown as an image grid
        if (mList.get(position).getIs_img().equals("2")) {
            // Both views are toggled in each branch because holders are reused between video and
            // image posts.
            holder.layout.setVisibility(View.GONE);
            holder.player_list_video.setVisibility(View.VISIBLE);
            // The first entry of the images list is used as the video URL.
            holder.player_list_video.setUp(mList.get(position).getImages().get(0) + "", "");
            // Glide decodes frame 0 of the same URL, center-cropped, as the player's poster.
            Glide.with(mContext).setDefaultRequestOptions(new RequestOptions().frame(0).centerCrop())
                    .load(mList.get(position).getImages().get(0))
                    .into(holder.player_list_video.posterImageView);
        } else {
            holder.layout.setVisibility(View.VISIBLE);
            holder.player_list_video.setVisibility(View.GONE);
            holder.layout.setUrlList(mList.get(position).getImages());
        }
        // The avatar is loaded for video and image posts alike, so a recycled holder shows this
        // post's author.
        Glide.with(mContext)
                .load(mList.get(position).getUser().getAvatar())
                .apply(new RequestOptions()
                        .transforms(new CircleCrop())
                        .error(R.mipmap.moren))
                .into(holder.touxiangimg);
        // The nickname goes into guanli; guanli2 is found in the holder but not set here.
        holder.guanli.setText(mList.get(position).getUser().getNickname());
        holder.create_time.setText(mList.get(position).getCreate_time());
        holder.name.setText(mList.get(position).getContent());
    }

    @Override
    public int getItemCount() {
        return getListSize(mList);
    }

    /**
     * Returns 0 for a null or empty list, so RecyclerView can query the count before setList has
     * been called.
     */
    private int getListSize(List<GrowupBean.DataBeanX.DataBean> list) {
        if (list == null || list.size() == 0) {
            return 0;
        }
        return list.size();
    }

    /**
     * Holds the row's child views, found once when the holder is created so onBindViewHolder does
     * not repeat findViewById.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        NineGridTestLayout layout;
        JzvdStd player_list_video;
        ImageView touxiangimg;
        TextView name, guanli, guanli2, create_time;
        LinearLayout conteng;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            layout = itemView.findViewById(R.id.layout_nine_grid);
            player_list_video = itemView.findViewById(R.id.player_list_video);
            touxiangimg = itemView.findViewById(R.id.touxiangimg);
            name = itemView.findViewById(R.id.name);
            guanli = itemView.findViewById(R.id.guanli);
            conteng = itemView.findViewById(R.id.conteng);
            guanli2 = itemView.findViewById(R.id.guanli2);
            create_time = itemView.findViewById(R.id.create_time);
        }
    }
}

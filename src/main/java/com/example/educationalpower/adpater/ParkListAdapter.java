/*
 * Shows a feed of posts in a RecyclerView, each with an image grid or a video player, the author's
 * name and round avatar, content, time, and like and comment counts. The list is set by reference
 * through setList. onBindViewHolder fills a row and wires two clicks: the content area opens a
 * detail screen for that position, and the like count sends an add or del request through
 * setBofang. On a 200 status the callback updates the entry's liked flag and count and rebinds all
 * rows, so the list entries hold the like state.
 */
package com.example.educationalpower.adpater;

import android.content.Context;
import android.content.Intent;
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
import com.example.educationalpower.activity.mine.myark.PatkListDesActivity;
import com.example.educationalpower.bean.ParkListBean;
import com.example.educationalpower.bean.SayBean;
import com.example.educationalpower.untlis.Baseurl;
import com.example.educationalpower.untlis.Huidoa;
import com.example.educationalpower.untlis.SharedPreferenceUtil;
import com.example.educationalpower.view.NineGridTestLayout;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ParkListAdapter extends RecyclerView.Adapter<ParkListAdapter.ViewHolder> {

    private Context mContext;

    protected LayoutInflater inflater;
    private List<ParkListBean.DataBeanX.DataBean> mList;

    public Huidoa huidoa;

    public void setHuidoa(Huidoa huidoa) {
        this.huidoa = huidoa;
    }

    public ParkListAdapter(Context context) {
        this.mContext = context;
        inflater = LayoutInflater.from(mContext);

    }

    /**
     * Stores the caller's list itself and does not notify, so call notifyDataSetChanged after
     * setting it.
     */
    public void setList(List<ParkListBean.DataBeanX.DataBean> list) {
        mList = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_bbs_nine_grid, parent, false);
        final ViewHolder holder = new ViewHolder(view);
        view.setOnClickListener(new View.OnClickListener() {//为View设置点击事件
            @Override
            public void onClick(View view) {
            }
        });


        return holder;
    }

    /**
     * The add or del choice is shared by every row. Each request passes its own copy along, and
     * the response applies that copy.
     */
    private String method;

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // Reset on each bind because the grid view may come from another row.
        holder.layout.setIsShowAll(false);

        holder.conteng.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stores "0" under the onway key before the detail screen starts; the po extra is
                // the position captured when this row was bound.
                SharedPreferenceUtil.SaveData("onway", "0");
                mContext.startActivity(new Intent(mContext, PatkListDesActivity.class).putExtra("po", position));
            }
        });

        // is_img "2" marks a video post and every other value uses the image grid. Both branches
        // set both visibilities, since a recycled row may still show the other view. A null is_img
        // throws here.
        if (mList.get(position).getIs_img().equals("2")) {//视屏
            holder.layout.setVisibility(View.GONE);
            holder.player_list_video.setVisibility(View.VISIBLE);
            // The first entry of the images list is used as the video address, so a video post
            // needs at least one entry.
            holder.player_list_video.setUp("" + mList.get(position).getImages().get(0), "");
            // frame(0) makes Glide decode the frame at time 0 of the video, which becomes the
            // player's center-cropped poster.
            Glide.with(mContext)
                    .setDefaultRequestOptions(
                            new RequestOptions()
                                    .frame(0)
                                    .centerCrop())
                    .load(mList.get(position).getImages().get(0))
                    .into(holder.player_list_video.posterImageView);


        } else {
            holder.layout.setVisibility(View.VISIBLE);
            holder.player_list_video.setVisibility(View.GONE);
            holder.layout.setUrlList(mList.get(position).getImages());
        }

        holder.content.setText(mList.get(position).getContent());
        holder.name.setText(mList.get(position).getUser().getNickname());
        holder.dianzan.setText(mList.get(position).getCreate_time());
        // The avatar is cropped to a circle, and a load that fails shows the moren image instead.
        Glide.with(mContext)
                .load("" + mList.get(position).getUser().getAvatar())
                .apply(RequestOptions.bitmapTransform(new CircleCrop())
                        .error(R.mipmap.moren))
                .into(holder.img);

        // The like view's selected state shows the flag: 0 means not liked, and any other value
        // means liked.
        if (mList.get(position).getIs_like() == 0) {
            holder.buxihuan.setSelected(false);
        } else {
            holder.buxihuan.setSelected(true);

        }
        // Counts are joined with "" so that setText gets a String; an int would be read as a
        // string resource id.
        holder.buxihuan.setText(mList.get(position).getLike_num() + "");
        holder.pinglun.setText(mList.get(position).getComment_num() + "");
        holder.buxihuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // The request asks for the opposite of the current state: an unliked entry sends
                // add, and a liked one sends del.
                if (mList.get(position).getIs_like() == 0) {
                    method = "add";
                } else {
                    method = "del";

                }
                setBofang(mList.get(position).getId(), method, position);
            }
        });

    }

    private void setBofang2(ParkListBean.DataBeanX.DataBean dataBean, int position, ParkListBean.DataBeanX.DataBean data_bean) {

    }

    /**
     * Posts dynamic_id and method as form fields, with the saved token sent as a Bearer value in a
     * header. Only a body whose status is 200 changes the list; any other status, or a failed
     * request, leaves the entry as it was. For example, an unliked entry with like_num 5 becomes
     * like_num 6 and is_like 1 after add, and del then brings it back to 5 and 0.
     */
    private void setBofang(int id, final String method, final int position) {


        Map<String, String> map = new HashMap<>();
        map.put("dynamic_id", "" + id);
        map.put("method", "" + method);

        OkGo.<String>post("" + Baseurl.dianzan1)
                .params(map)
                .headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData("token"))

                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();


                        // A body that Gson cannot parse as SayBean throws here, before any state
                        // changes.
                        SayBean sayBean = new Gson().fromJson(body, SayBean.class);
                        if (sayBean.getStatus() == 200) {

                            if (method.equals("add")) {
                                int i = mList.get(position).getLike_num() + 1;
                                mList.get(position).setLike_num(i);
                                mList.get(position).setIs_like(1);

                            } else {
                                int i = mList.get(position).getLike_num() - 1;
                                mList.get(position).setLike_num(i);
                                mList.get(position).setIs_like(0);

                            }
                            // Rebinding every row redraws the new count and selected state from
                            // the updated entry.
                            notifyDataSetChanged();


                        }


                    }
                });


    }

    @Override
    public int getItemCount() {
        // Gives 0 until a list is set.
        return getListSize(mList);
    }


    private int getListSize(List<ParkListBean.DataBeanX.DataBean> list) {

        return (list != null && list.size() != 0 ? list.size() : 0);
    }

    /**
     * Holds the row's views; name reads the guanli view, and the creation time is shown in the
     * dianzan view.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        NineGridTestLayout layout;
        ImageView img;

        JzvdStd player_list_video;

        TextView name;

        TextView guanli2;

        TextView content;

        TextView dianzan;

        TextView buxihuan;

        TextView pinglun;
        LinearLayout conteng;

        LinearLayout budianzan_lin;

        LinearLayout dianzan_lin;

        public ViewHolder(View view) {
            super(view);
            layout = (NineGridTestLayout) view.findViewById(R.id.layout_nine_grid);
            img = view.findViewById(R.id.img);
            player_list_video = (JzvdStd) view.findViewById(R.id.player_list_video);

            name = view.findViewById(R.id.guanli);
            guanli2 = view.findViewById(R.id.guanli2);
            content = view.findViewById(R.id.content);
            dianzan = view.findViewById(R.id.dianzan);
            buxihuan = view.findViewById(R.id.buxihuan);
            pinglun = view.findViewById(R.id.pinglun);
            conteng = view.findViewById(R.id.conteng);
            budianzan_lin = view.findViewById(R.id.budianzan_lin);
            dianzan_lin = view.findViewById(R.id.dianzan_lin);
        }
    }


}

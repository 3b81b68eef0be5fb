/*
 * Binds a list of post items to RecyclerView rows, each with a nine-image grid, the author's
 * avatar and nickname, the text, the creation time and the like and comment counts. setList must
 * supply the data, and the caller handles change notification except after a like change. Tapping
 * the content area stores "0" under the "onway" preference and opens OnewayDesActivity with the
 * row position. Tapping the like count posts an add or del request for that item. On a reply with
 * status 200, the callback updates the cached like count and flag in place and redraws every row.
 */
package com.example.educationalpower.adpater;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.example.educationalpower.R;
import com.example.educationalpower.activity.OnewayDesActivity;
import com.example.educationalpower.bean.OneWayBean;
import com.example.educationalpower.bean.SayBean;
import com.example.educationalpower.untlis.Baseurl;
import com.example.educationalpower.untlis.Huidoa;
import com.example.educationalpower.untlis.SharedPreferenceUtil;
import com.example.educationalpower.view.NineGridTestLayout;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NineGridTest2Adapter extends RecyclerView.Adapter<NineGridTest2Adapter.ViewHolder> {

    private Context mContext;
    protected LayoutInflater inflater;
    /**
     * Held by reference, not copied, so the like callback's edits also change the caller's list.
     */
    private List<OneWayBean.DataBeanX.DataBean> mList;
    /**
     * Holds the last like action ("add" or "del"); the network callback reads the value passed to
     * setBofang, not this field.
     */
    private String method ;
    public Huidoa huidoa ;
    public void setHuidoa(Huidoa hd){
        huidoa = hd;
    }

    /**
     * The inflater is built once from the context; the same context also starts activities and
     * loads avatars.
     */
    public NineGridTest2Adapter(Context mContext) {
        this.mContext = mContext;
        this.inflater = LayoutInflater.from(mContext);
    }

    /**
     * Until this is called mList is null, and getItemCount reports 0.
     */
    public void setList(List<OneWayBean.DataBeanX.DataBean> list) {
        mList = list;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates the row without attaching it, because RecyclerView attaches rows itself.
        View view = inflater.inflate(R.layout.item_bbs_nine_grid, parent, false);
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
        // The position is copied into a final local so the listeners can capture it; a listener
        // always uses the position from the time of binding.
        final int position = position2;
        // Clears the grid's show-all flag before the recycled row is given this item's image list.
        holder.layout.setIsShowAll(false);
        holder.conteng.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Writes "0" under the "onway" key, then opens the detail screen, which receives
                // only the row position as "po".
                SharedPreferenceUtil.SaveData("onway","0");
                mContext.startActivity(new Intent(mContext, OnewayDesActivity.class)
                        .putExtra("po",position));
            }
        });
        holder.layout.setUrlList(mList.get(position).getImages());
        holder.content.setText(mList.get(position).getContent());
        holder.name.setText(mList.get(position).getUser().getNickname());
        holder.dianzan.setText(mList.get(position).getCreate_time());
        // Prefixing "" turns a null avatar into the text "null"; if the load fails, the moren
        // mipmap is shown and the image is cropped to a circle.
        Glide.with(mContext).load("" + mList.get(position).getUser().getAvatar())
                .apply(RequestOptions.bitmapTransform(new CircleCrop())
                        .error(R.mipmap.moren)).into(holder.img);

        // The selected state of the like count view marks whether the item is liked: any is_like
        // other than 0 counts as liked.
        if (mList.get(position).getIs_like()==0){
            holder.buxihuan.setSelected(false);  //没点赞
        }else {
            holder.buxihuan.setSelected(true);  //已点赞
        }
        // Concatenating with "" turns the int counts into text, since setText with a bare int
        // would treat the value as a resource id.
        holder.buxihuan.setText(""+mList.get(position).getLike_num());
        holder.pinglun.setText(""+mList.get(position).getComment_num());
        holder.buxihuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The action comes from the cached is_like at the moment of the tap: 0 sends
                // "add", any other value sends "del".
                if (mList.get(position).getIs_like()==0){
                    method="add";
                }else {
                    method="del";
                }
                setBofang(mList.get(position).getId(),method,position);
            }
        });
    }

    private void setBofang2(OneWayBean.DataBeanX.DataBean dataBean, int position, OneWayBean.DataBeanX.DataBean value1) {
    }

    /**
     * Posts dynamic_id and method to Baseurl.dianzan1 with a bearer token read from the stored
     * "token" preference. Nothing changes locally until a reply arrives, and only a reply with
     * status 200 updates the row.
     */
    private void setBofang(int id, String method, int position) {
        Map<String,String> prams = new HashMap<>();
        prams.put("dynamic_id", ""+id);
        prams.put("method", ""+method);

        PostRequest<String> post = OkGo.<String>post(Baseurl.dianzan1);
        PostRequest<String> stringPostRequest = post.params(prams);
        stringPostRequest.headers("Authori-zation","Bearer "+SharedPreferenceUtil.getStringData("token"));
        stringPostRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String body = response.body();
                // Parses the body as SayBean and looks only at its status field.
                SayBean oneWayBean = new Gson().fromJson(body, SayBean.class);
                if (oneWayBean.getStatus()==200){
                    // Reads the action sent with this request, so each reply applies its own action.
                    if (method.equals("add")){
                        // Example: like_num 5 with action add becomes 6 and is_like becomes 1; a
                        // later del turns 6 back into 5 and sets is_like to 0.
                        int pp = mList.get(position).getLike_num()+1;
                        mList.get(position).setLike_num(pp);
                        mList.get(position).setIs_like(1);

                    }else {
                        int pp = mList.get(position).getLike_num()-1;
                        mList.get(position).setLike_num(pp);
                        mList.get(position).setIs_like(0);
                    }
                    // Redraws every row, not just this position, so the new count and selected
                    // state appear.
                    notifyDataSetChanged();
                }

            }
        });

    }

    @Override
    public int getItemCount() {
        return getListSize(mList);
    }

    /**
     * Treats a null list as empty, so the adapter can be attached to its RecyclerView before
     * setList is called.
     */
    private int getListSize(List<OneWayBean.DataBeanX.DataBean> result) {
        if (result == null || result.size() == 0) {
            return 0;
        }
        return result.size();
    }


    /**
     * Finds the row's views once, when the row is inflated, so binding does no lookups.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        NineGridTestLayout layout;
        ImageView img;
        TextView name;
        TextView guanli2;
        TextView content;
        TextView dianzan;
        TextView buxihuan;
        TextView pinglun;
        LinearLayout conteng;
        LinearLayout budianzan_lin;
        LinearLayout dianzan_lin;
        public ViewHolder(View itemView) {
            super(itemView);
            layout = (NineGridTestLayout) itemView.findViewById(R.id.layout_nine_grid);
            img = (ImageView) itemView.findViewById(R.id.img);
            name = (TextView) itemView.findViewById(R.id.guanli);
            guanli2 = (TextView) itemView.findViewById(R.id.guanli2);
            content = (TextView) itemView.findViewById(R.id.content);
            dianzan = (TextView) itemView.findViewById(R.id.dianzan);
            buxihuan = (TextView) itemView.findViewById(R.id.buxihuan);
            pinglun = (TextView) itemView.findViewById(R.id.pinglun);
            conteng = (LinearLayout) itemView.findViewById(R.id.conteng);
            budianzan_lin = (LinearLayout) itemView.findViewById(R.id.budianzan_lin);
            dianzan_lin = (LinearLayout) itemView.findViewById(R.id.dianzan_lin);
        }
    }
}

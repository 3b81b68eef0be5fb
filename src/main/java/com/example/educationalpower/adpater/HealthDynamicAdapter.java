/*
 * Shows a list of DynamicsBean items as RecyclerView rows built from R.layout.item_bbs_nine_grid.
 * Each row gets a nine-grid of images, the text, the creation time, and the poster's nickname and
 * round avatar. setList only stores the list reference and does not notify the adapter, so the
 * caller has to refresh the adapter after calling it. Tapping a row's content area saves "onway"
 * as "0" through SharedPreferenceUtil, then opens HealthListDesActivity with the row index as the
 * "po" extra. Each bind hides the red line and the bottom bar.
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

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.example.educationalpower.R;
import com.example.educationalpower.activity.mine.myark.HealthListDesActivity;
import com.example.educationalpower.bean.DynamicsBean;
import com.example.educationalpower.untlis.Huidoa;
import com.example.educationalpower.untlis.SharedPreferenceUtil;
import com.example.educationalpower.view.NineGridTestLayout;

import java.util.List;

public class HealthDynamicAdapter extends RecyclerView.Adapter<HealthDynamicAdapter.ViewHolder> {

    /**
     * 上下文.
     */
    private Context mContext;
    /**
     * Inflater布局填充器, 用于将写好的item布局填充到RecyclerView中.
     */
    protected LayoutInflater inflater;
    /**
     * 链表集合, 用来接收数据, 并过度到上面来, 用list集合比较好传值.
     */
    private List<DynamicsBean.DataBeanX.DataBean> mList;

    private String method;

    public Huidoa huidoa;

    public void setHuidoa(Huidoa huidoa){
        this.huidoa = huidoa;
    }
    /**
     * 构造方法.
     */
    public HealthDynamicAdapter(Context context) {
        // The context is kept for starting activities and for Glide, and the inflater built from
        // it is reused for every row that onCreateViewHolder creates.
        mContext = context;
        inflater = LayoutInflater.from(mContext);
    }

    /**
     * 获取接口传来的值.
     */
    public void setList(List<DynamicsBean.DataBeanX.DataBean> list) {
        // The reference is stored as is, not copied, so the rows always read from the caller's
        // list; bind and count both read mList, so it must be set before the RecyclerView lays out
        // rows.
        mList = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //填充RecyclerView的item
        View view = inflater.inflate(R.layout.item_bbs_nine_grid, parent, false);
        // All child views are looked up once in the ViewHolder constructor, so binding a recycled
        // row costs no findViewById calls.
        ViewHolder holder = new ViewHolder(view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        //设置是否显示
        holder.layout.setIsShowAll(false);
        //设置数据
        holder.layout.setUrlList(mList.get(position).getImages());
        // A new listener is set on each bind, so a recycled row never keeps the listener of the
        // item it showed before; it captures the position the row was bound at.
        holder.conteng.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The preference is written before the activity starts, so the value is already
                // stored when the new screen is created.
                SharedPreferenceUtil.SaveData("onway","0");
                // Only the index is sent as "po", not the item itself; the index refers to the
                // list as it stood when the row was bound.
                mContext.startActivity(new Intent(mContext, HealthListDesActivity.class).putExtra("po",position));

            }
        });
        holder.content.setText(mList.get(position).getContent());
        holder.guanli2.setText(mList.get(position).getCreate_time());
        holder.name.setText(mList.get(position).getUser().getNickname());
        holder.dianzan.setText(mList.get(position).getCreate_time());
        // The red line and the bottom bar are hidden on every bind, so no row in this list ever
        // shows them, recycled or not.
        holder.view_line.setVisibility(View.GONE);
        // Concatenating with "" hands Glide a String even when the avatar value is null;
        // CircleCrop draws the avatar as a circle, and a failed load falls back to R.mipmap.moren.
        Glide.with(mContext).load("" + mList.get(position).getUser().getAvatar())

                .apply(RequestOptions.bitmapTransform(new CircleCrop()).error( R.mipmap.moren)).into(holder.img);

        holder.bottom_lin.setVisibility(View.GONE);

    }

    /**
     * 设置返回item的数量.
     *
     * @return int类型
     */
    @Override
    public int getItemCount() {
        // A null list counts as zero rows here, so the RecyclerView can be attached before setList
        // is called.
        return getListSize(mList);
    }

    /**
     * 定义ViewHolder类, 用来初始化控件.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        NineGridTestLayout layout;
        //图片
        ImageView img;
        //名字
        TextView name;
        //时间
        TextView guanli2;
        //内容
        TextView content;
        //点赞
        TextView dianzan;
        //不喜欢
        TextView buxihuan;
        //评论
        TextView pinglun;

        //内容
        LinearLayout conteng;
        //未点赞
        LinearLayout budianzan_lin;
        //点赞
        LinearLayout dianzan_lin;
        //点开
        LinearLayout bottom_lin;
        //未审核红色线
        View view_line;

        public ViewHolder(View itemView) {
            super(itemView);



            // Each lookup is cast to the type the bind code expects; a layout without one of these
            // ids leaves that field null, and the first bind that uses it fails.
            layout = (NineGridTestLayout) itemView.findViewById(R.id.layout_nine_grid);
            img = (ImageView) itemView.findViewById(R.id.img);
            // The nickname goes into R.id.guanli, while R.id.guanli2 (guanli2) shows the creation
            // time.
            name = (TextView) itemView.findViewById(R.id.guanli);
            guanli2 = (TextView) itemView.findViewById(R.id.guanli2);
            content = (TextView) itemView.findViewById(R.id.content);
            dianzan = (TextView) itemView.findViewById(R.id.dianzan);
            buxihuan = (TextView) itemView.findViewById(R.id.buxihuan);
            pinglun = (TextView) itemView.findViewById(R.id.pinglun);

            conteng = (LinearLayout) itemView.findViewById(R.id.conteng);
            budianzan_lin = (LinearLayout) itemView.findViewById(R.id.budianzan_lin);
            dianzan_lin = (LinearLayout) itemView.findViewById(R.id.dianzan_lin);
            bottom_lin = (LinearLayout) itemView.findViewById(R.id.bottom_lin);
            view_line = itemView.findViewById(R.id.view_line);




        }
    }


    /**
     * 获取列表大小, 列表为空时返回0
     */

    private int getListSize(List<DynamicsBean.DataBeanX.DataBean> list) {
        // The null test comes first, so size() is never called on a null list; for an empty list
        // both returns give 0.
        if (list == null || list.size() == 0) {
            return 0;
        }

        return list.size();

    }

    private void setBofang2(DynamicsBean.DataBeanX.DataBean list, int position, DynamicsBean.DataBeanX.DataBean dataBeanX) {


    }
}

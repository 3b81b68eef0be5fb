/*
 * Shows a list of entries in a RecyclerView, each row holding an image grid, a text built from two
 * fields, a creation time and an emotion icon. The list comes in through setList and is read by
 * reference. onCreateViewHolder inflates a row and ViewHolder looks up its views once.
 * onBindViewHolder then fills those views from the entry at the row's position.
 */
package com.example.educationalpower.adpater;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.educationalpower.R;
import com.example.educationalpower.bean.JialisBean;
import com.example.educationalpower.untlis.Huidoa;
import com.example.educationalpower.view.NineGridTestLayout;

import java.util.List;

public class NineGridTest7Adapter extends RecyclerView.Adapter<NineGridTest7Adapter.ViewHolder> {

    private Context mContext;

    protected LayoutInflater inflater;
    private List<JialisBean.DataBeanX.DataBean> mList;

    public Huidoa huidoa;

    public void setHuidoa(Huidoa huidoa) {
        this.huidoa = huidoa;
    }

    public NineGridTest7Adapter(Context context) {
        this.mContext = context;
        inflater = LayoutInflater.from(mContext);

    }

    /**
     * Keeps the caller's list by reference and does not notify the adapter, so the caller must
     * trigger a refresh after setting or changing it.
     */
    public void setList(List<JialisBean.DataBeanX.DataBean> list) {
        mList = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_bbs_nine_punch, parent, false);
        final ViewHolder holder = new ViewHolder(view);
        view.setOnClickListener(new View.OnClickListener() {//为View设置点击事件
            @Override
            public void onClick(View view) {
            }
        });


        return holder;
    }

    private String method;

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Rows are recycled, so the show-all flag is reset on every bind before the grid gets the
        // new image list.
        holder.layout.setIsShowAll(false);
        holder.layout.setUrlList(mList.get(position).getImages());
        // An absent other part becomes an empty string, so an entry with essential "A" and no
        // other part shows "A" rather than "Anull".
        holder.name.setText(mList.get(position).getEssential()+(mList.get(position).getOther() != null ? mList.get(position).getOther() : ""));
        holder.create_time.setText(mList.get(position).getCreate_time());
        // The icon is only set for red, green, yellow or blue. For any other value the icon is
        // left empty, and a null emotion throws here.
        holder.img.setImageDrawable(null);
        if(mList.get(position).getEmotion().equals("red")){
            holder.img.setImageResource(R.mipmap.redxinimg);

        }
        if(mList.get(position).getEmotion().equals("green")){
            holder.img.setImageResource(R.mipmap.greenxin);

        }
        if(mList.get(position).getEmotion().equals("yellow")){
            holder.img.setImageResource(R.mipmap.yellowxin);

        }
        if(mList.get(position).getEmotion().equals("blue")){
            holder.img.setImageResource(R.mipmap.bluexin);

        }


    }

    @Override
    public int getItemCount() {
        // Gives 0 while no list has been set, so RecyclerView draws no rows until setList is
        // called and a refresh follows.
        return getListSize(mList);
    }


    private int getListSize(List<JialisBean.DataBeanX.DataBean> list) {

        // Null and empty lists both give 0, and a list of 3 gives 3.
        return (list != null && list.size() != 0 ? list.size() : 0);
    }

    /**
     * Looks each child view up once when the row is created, so binding never searches the layout
     * again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        NineGridTestLayout layout;
        ImageView img;
        TextView name,create_time;

        public ViewHolder(View view) {
            super(view);
            layout = (NineGridTestLayout) view.findViewById(R.id.layout_nine_grid);
            img = view.findViewById(R.id.img);
            name = view.findViewById(R.id.name);
            create_time = view.findViewById(R.id.create_time);
        }
    }


}

/*
 * Binds post items into rows built from item_bbs_nine_grid2, each showing images, text, author,
 * time and read-only like and comment counts. Tapping the content area opens OnewayDesActivity
 * with the row position as "po". Tapping guanli2 opens an XPopup confirm dialog. On confirm, a GET
 * request goes to Baseurl.delectdianzan with the item id appended as a path segment. A reply with
 * status 200 leaves the list untouched and calls sdad on huidoa, if one was set.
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
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NineGridTest3Adapter extends RecyclerView.Adapter<NineGridTest3Adapter.ViewHolder> {

    private Context mContext;
    protected LayoutInflater inflater;
    /**
     * This adapter never edits the list; after a delete it only signals huidoa.
     */
    private List<OneWayBean.DataBeanX.DataBean> mList;
    /**
     * Receives sdad("") after a successful delete; when it is null, the request is still sent but
     * nothing is notified.
     */
    public Huidoa huidoa ;
    public void setHuidoa(Huidoa hd){
        huidoa = hd;
    }

    public NineGridTest3Adapter(Context mContext) {
        this.mContext = mContext;
        this.inflater = LayoutInflater.from(mContext);
    }

    /**
     * Keeps the caller's list by reference; before this is called, getItemCount reports 0.
     */
    public void setList(List<OneWayBean.DataBeanX.DataBean> list) {


        mList = list;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The layout must contain the ids that onBindViewHolder uses, or the matching holder field
        // is null and binding throws.
        View view = inflater.inflate(R.layout.item_bbs_nine_grid2, parent, false);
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
        // A final copy of the bind-time position, captured by the click and dialog listeners
        // below.
        final int position = position2;
        holder.layout.setIsShowAll(false);
        holder.conteng.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the detail screen with only the row position, passed as "po".
                mContext.startActivity(new Intent(mContext, OnewayDesActivity.class)
                        .putExtra("po",position));
            }
        });
        holder.layout.setUrlList(mList.get(position).getImages());
        holder.content.setText(mList.get(position).getContent());
        holder.name.setText(mList.get(position).getUser().getNickname());
        holder.dianzan.setText(mList.get(position).getCreate_time());

        // The delete runs only after the user confirms; cancelling the dialog does nothing.
        holder.guanli2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new XPopup.Builder(mContext)
                        .asConfirm("", "确定要删除吗？",
                                new OnConfirmListener() {
                                    @Override
                                    public void onConfirm() {
                                        // setBofang builds its request from the item id alone; the
                                        // position and method arguments are not sent.
                                        setBofang(mList.get(position).getId(),method,position);
                                    }
                                }, new OnCancelListener() {
                                    @Override
                                    public void onCancel() {
                                    }
                                })
                        .show();

            }
        });


        Glide.with(mContext).load("" + mList.get(position).getUser().getAvatar())
                .apply(RequestOptions.bitmapTransform(new CircleCrop())
                        .error(R.mipmap.moren)).into(holder.img);

        // Like state is shown only through the selected flag; these rows have no handler that
        // changes it.
        if (mList.get(position).getIs_like()==0){
            //没点赞
            holder.buxihuan.setSelected(false);
        }else {
            //已点赞
            holder.buxihuan.setSelected(true);
        }
        // Concatenating with "" turns the int into text, since a bare int passed to setText would
        // be read as a resource id.
        holder.buxihuan.setText(""+mList.get(position).getLike_num());
        holder.pinglun.setText(""+mList.get(position).getComment_num());
    }


    private void setBofang2(OneWayBean.DataBeanX.DataBean dataBean, int position, OneWayBean.DataBeanX.DataBean value) {
    }

    /**
     * Sends a GET to Baseurl.delectdianzan followed by "/" and the id, so id 42 gives a path
     * ending in /42. The request carries an empty parameter map and the stored token as a bearer
     * header.
     */
    private void setBofang(int id, String method, int position) {
        Map<String,String> prams = new HashMap<>();

        GetRequest<String> post = OkGo.<String>get(Baseurl.delectdianzan+"/"+id);
        GetRequest<String> stringGetRequest = post.params(prams);
        stringGetRequest.headers("Authori-zation","Bearer "+SharedPreferenceUtil.getStringData("token"));
        stringGetRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String body = response.body();
                SayBean oneWayBean = new Gson().fromJson(body, SayBean.class);
                // Only status 200 triggers the huidoa notice; any other reply is dropped silently.
                if (oneWayBean.getStatus()==200){
                    if (huidoa!=null){
                        huidoa.sdad("");
                    }
                }


            }
        });

    }

    @Override
    public int getItemCount() {
        return getListSize(mList);
    }

    private String method ;

    /**
     * Treats a null list as empty, so the adapter can be attached before data arrives.
     */
    private int getListSize(List<OneWayBean.DataBeanX.DataBean> result) {
        if (result == null || result.size() == 0) {
            return 0;
        }
        return result.size();
    }


    /**
     * Finds the row views once per inflation; onBindViewHolder then only sets their content.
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

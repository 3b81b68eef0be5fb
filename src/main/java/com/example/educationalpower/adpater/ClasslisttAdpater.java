/*
 * Binds the same lesson items as ClasslistAdpater with nearly the same steps, differing in three
 * places: the play-count line is hidden on every bind, a lesson counts as finished only above 98
 * percent, and the static icon goes through Glide rather than a direct setImageResource. The
 * duration field with getPlayTime and the static getTimeFromInt repeat the other adapter's
 * helpers.
 */
package com.example.educationalpower.adpater;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.educationalpower.R;
import com.example.educationalpower.bean.CurricBean;

import java.util.HashMap;
import java.util.List;

public class ClasslisttAdpater extends BaseQuickAdapter<CurricBean.DataBeanX.DataBean, BaseViewHolder> {

    public Context context;

    public ClasslisttAdpater(Context context, int layoutResId, List<CurricBean.DataBeanX.DataBean> data) {
        super(layoutResId, data);
        this.context = context;
    }


    /**
     * Rows are recycled, so any view not set here keeps the previous row's state. The introduce
     * visibility is set on every bind.
     */
    @Override
    protected void convert(BaseViewHolder helper, CurricBean.DataBeanX.DataBean item) {
        final TextView name = helper.getView(R.id.name);
        ImageView video_clip_details_layout = helper.getView(R.id.img_bofang);
        ImageView audition = helper.getView(R.id.audition);
        // An is_free of "0" hides the audition badge, and any other non-null value shows it.
        if (item.getIs_free() != null) {
            if (item.getIs_free().equals("0")) {
                audition.setVisibility(View.GONE);
            } else {
                audition.setVisibility(View.VISIBLE);
            }
        }

        final TextView time = helper.getView(R.id.time);
        final TextView introduce = helper.getView(R.id.introduce);
        final TextView sales = helper.getView(R.id.sales);
        name.setText(item.getTitle());
        // getIntroduce must not be null here, because equals is called on it.
        if (item.getIntroduce().equals("")) {
            introduce.setVisibility(View.GONE);
        } else {
            introduce.setVisibility(View.VISIBLE);
            introduce.setText(item.getIntroduce());
        }
        // The play-count view is hidden on every bind, so the text set below is held by the view
        // without being displayed.
        sales.setVisibility(View.GONE);
        // With the 98 cut-off, percent 98 still shows "98%" and only 99 or more gets the second
        // fixed text; 0 gives the first fixed text.
        if (item.getPercent() == 0) {

            sales.setText(item.getSales() + "次播放 | 未学习");
        } else if (item.getPercent() > 98) {

            sales.setText(item.getSales() + "次播放 | 已学完");
        } else {
            sales.setText(item.getSales() + "次播放 | 已学" + item.getPercent() + "%");
        }
        time.setText("");
        String url = item.getMedia_url();


        // Only a non-null typene touches colours and icon; "0" picks them by progress, and other
        // values get the item colour and a remote GIF.
        if (item.getTypene() != null) {
            if (item.getTypene().equals("0")) {


                // A percent above 0 marks a started lesson with textcolor2; otherwise all three
                // texts use bank_bg01.
                if(item.getPercent()>0){
                    name.setTextColor(context.getResources().getColor(R.color.textcolor2));
                    sales.setTextColor(context.getResources().getColor(R.color.textcolor2));
                    introduce.setTextColor(context.getResources().getColor(R.color.textcolor2));
                }else{
                    name.setTextColor(context.getResources().getColor(R.color.bank_bg01));
                    sales.setTextColor(context.getResources().getColor(R.color.bank_bg01));
                    introduce.setTextColor(context.getResources().getColor(R.color.bank_bg01));
                }
                // Loading the drawable through Glide replaces any request still pending on this
                // recycled view, so an earlier GIF load cannot overwrite the icon later.
                Glide.with(context)
                        .load(R.mipmap.weibofang)
                        .into(video_clip_details_layout);
            } else {
                name.setTextColor(context.getResources().getColor(R.color.item));
                video_clip_details_layout.setVisibility(View.VISIBLE);
                sales.setTextColor(context.getResources().getColor(R.color.item));
                introduce.setTextColor(context.getResources().getColor(R.color.item));
                Glide.with(context)
                        .load("http://admin.school.example/images/zhibo.gif")
                        .into(video_clip_details_layout);
            }
        }
    }




    private String duration;

    /**
     * Sets the data source with a fixed User-Agent header only when url is non-null, reads the
     * duration metadata into the field, logs rather than throws on failure, and releases the
     * retriever in finally even after an exception.
     */
    private String getPlayTime(String url) {//传入的参数是视频的地址
        MediaMetadataRetriever retr = new MediaMetadataRetriever();
        try {
            if (url != null) {
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("User-Agent", "Mozilla/5.0 (Linux; U; Android 4.4.2; zh-CN; MW-KW-001 Build/JRO03C) AppleWebKit/533.1 (KHTML, like Gecko) Version/4.0 UCBrowser/1.0.0.001 U4/0.8.0 Mobile Safari/533.1");
                retr.setDataSource(url, headers);
            }
            duration = retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);//时长
            String width = retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
            String height = retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);

        } catch (Exception ex) {
            Log.e("TAG", "MediaMetadataRetriever exception " + ex);
        } finally {
            try { retr.release(); } catch (Exception e) { }
        }

        return duration;
    }

    /**
     * Same mapping as the other adapter: 59000 ms gives 59 s and "0:59", while 60000 gives "1:00".
     */
    public static String getTimeFromInt(int time) {
        if (time <= 0) {
            return "0:00";
        } else {
            String min = "";
            String s = "";
            time = time / 1000;
            String m = (time / 60) + "";
            String se = (time % 60) + "";
            min = m;

            // Seconds 0 to 9 get a leading zero, so 65000 ms prints "1:05".
            if (Integer.parseInt(se) < 10) {
                s = "0" + se;
            } else {
                s = se;
            }

            return min + ":" + s;
        }

    }
}

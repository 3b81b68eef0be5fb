/*
 * Binds RankBean team entries into BaseQuickAdapter rows of rank, team name, homework and check-in
 * values. It also has a static helper that turns a millisecond count into minutes and seconds
 * text.
 */
package com.example.educationalpower.adpater;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.util.Log;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.educationalpower.R;
import com.example.educationalpower.bean.RankBean;

import java.util.HashMap;
import java.util.List;

public class MechanidmilistAdpater extends BaseQuickAdapter<RankBean.DataBean, BaseViewHolder> {


    public Context context;

    /**
     * The list is passed to BaseQuickAdapter, which owns the rows; the context field is only
     * stored.
     */
    public MechanidmilistAdpater(Context context, int layoutResId, List<RankBean.DataBean> waitBeans) {
        super(layoutResId, waitBeans);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, RankBean.DataBean item) {
        TextView ranking=(TextView) helper.getView(R.id.ranking);
        TextView name=(TextView) helper.getView(R.id.name);
        TextView operation=(TextView) helper.getView(R.id.operation);
        TextView classrate=(TextView) helper.getView(R.id.classrate);
        // Each value is set straight from the bean getters onto its TextView, in the same order
        // the views were looked up.
        name.setText(item.getTeam_name());
        ranking.setText(item.getPai());
        operation.setText(item.getZuoye());
        classrate.setText(item.getDaka());
    }

    private String duration;
    private  String getPlayTime(String url) {
        try{
            MediaMetadataRetriever m = new MediaMetadataRetriever();
            try {
                if (url != null ) {HashMap<String, String> headers = null;
                    headers = new HashMap();
                    headers.put("User-Agent", "Mozilla/5.0 (Linux; U; Android 4.4.2; zh-CN; MW-KW-001 Build/JRO03C) AppleWebKit/533.1 (KHTML, like Gecko) Version/4.0 UCBrowser/1.0.0.001 U4/0.8.0 Mobile Safari/533.1");
                    m.setDataSource(url, headers);
                }
                duration = m.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);//时长(毫秒)

                String width = m.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);//宽
                String height = m.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);//高
            } catch(Exception e) {
                Log.e("TAG", "MediaMetadataRetriever exception " + e);
            } finally {
                try { m.release(); } catch (Exception e) { }
            }
            return duration;

        }catch (Throwable th){
            throw th;
        }

    }
    /**
     * Turns milliseconds into "m:ss" text with integer division, so leftover milliseconds are
     * dropped and 1999 gives "0:01". Minutes never roll over into hours, so 3700000 gives "61:40".
     */
    public static String getTimeFromInt(int time){
        int minute = 0 ;
        int second = 0;
        // Zero and negative inputs both give "0:00" before any division is done.
        if(time <= 0)
            return "0:00";
        else{
            // For 65000 ms this gives 65 seconds, which splits into minute 1 and second 5.
            time /= 1000;
            minute = time / 60;
            second = time % 60;
            // Seconds under 10 get a leading "0", so 65000 ms prints "1:05" and not "1:5".
            if(second >= 10){
                return (minute + ":" + second);
            }else
                return (minute + ":" + "0" + second);
        }
    }
}

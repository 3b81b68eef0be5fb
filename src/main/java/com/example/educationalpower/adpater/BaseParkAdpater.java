/*
 * Adapter for ClassRackBean entries whose convert looks up the name, play icon and audition views
 * of each row. It also has two media helpers: getPlayTime reads a duration string in milliseconds
 * from a remote URL, and getTimeFromInt formats milliseconds as minutes and seconds.
 */
package com.example.educationalpower.adpater;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.educationalpower.R;
import com.example.educationalpower.bean.ClassRackBean;

import java.util.HashMap;
import java.util.List;

public class BaseParkAdpater  extends BaseQuickAdapter<ClassRackBean.DataBean, BaseViewHolder> {

    public Context context;
    /**
     * Holds the last duration read by getPlayTime and is shared across calls. A failed read
     * therefore returns the previous successful value, or null if no read has succeeded yet.
     */
    private String duration;
    public BaseParkAdpater(Context context, int layoutResId, List<ClassRackBean.DataBean> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ClassRackBean.DataBean item) {
        TextView name = helper.getView(R.id.name);
        ImageView bofang = helper.getView(R.id.img_bofang);
        ImageView audition = helper.getView(R.id.audition);

    }


    private String getPlayTime(String url) {
        MediaMetadataRetriever mmr = new MediaMetadataRetriever();
        try {
            if (url != null) {
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("User-Agent", "Mozilla/5.0 (Linux; U; Android 4.4.2; zh-CN; MW-KW-001 Build/JRO03C) AppleWebKit/533.1 (KHTML, like Gecko) Version/4.0 UCBrowser/1.0.0.001 U4/0.8.0 Mobile Safari/533.1");
                mmr.setDataSource(url, headers);
            }
            duration = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            String width = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
            String height = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);

        } catch (Exception ex) {
            Log.e("TAG", "MediaMetadataRetriever exception " + ex);
        } finally {
            // The retriever is released on every path. Any error from release is ignored so that
            // it cannot replace the returned value.
            try { mmr.release(); } catch (Exception e) { }
        }
        return duration;
    }
    public static String getTimeFromInt(int time) {
        if(time <= 0){
            return "0:00";
        }
        else{
            // Milliseconds are cut to whole seconds first. For example, 75500 becomes 75, which is
            // 1 minute and 15 seconds and gives 1:15. Seconds under ten get a leading zero, so
            // 5000 gives 0:05. Zero or negative input returns 0:00 before any division.
            time /= 1000;
            int minute = time / 60;
            int second = time % 60;
            return String.valueOf(minute)+":"+(second >= 10 ? String.valueOf(second) : "0" + String.valueOf(second));
        }
    }
}

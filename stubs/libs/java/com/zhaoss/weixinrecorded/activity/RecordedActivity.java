// Stands in for WeiXinRecordedDemo's com.zhaoss.weixinrecorded.activity.RecordedActivity: no camera here, so
// it "records" at once: it writes a short clip file (an MP4 header only) and answers RESULT_OK with its path
// in "intent_path", as the recorder does.
package com.zhaoss.weixinrecorded.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class RecordedActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        File clip = new File(getCacheDir(), "recorded_" + System.currentTimeMillis() + ".mp4");
        try (FileOutputStream out = new FileOutputStream(clip)) {
            out.write(new byte[]{0, 0, 0, 8, 'f', 't', 'y', 'p'});
            setResult(RESULT_OK, new Intent().putExtra("intent_path", clip.getPath()));
        } catch (IOException e) {
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}

// Stands in for WeiXinRecordedDemo's com.zhaoss.weixinrecorded.activity.RecordedActivity: no recorder
// device here, so it finishes at once with RESULT_CANCELED.
package com.zhaoss.weixinrecorded.activity;

import android.app.Activity;
import android.os.Bundle;

public class RecordedActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}

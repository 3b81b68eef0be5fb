// Stands in for GSYVideoPlayer's com.shuyu.gsyvideoplayer.utils.Debuger: error logging.
package com.shuyu.gsyvideoplayer.utils;

import android.util.Log;

public class Debuger {

    public static void printfError(String text) {
        Log.e("GSYVideoPlayer", text);
    }
}

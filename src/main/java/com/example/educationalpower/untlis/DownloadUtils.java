package com.example.educationalpower.untlis;

import android.content.Context;

import com.example.educationalpower.MyApplication;

import java.io.File;

public class DownloadUtils {

    /** The app's download folder (external files dir, else cache dir), ending with "/". */
    public static String getDownloadPath() {
        Context context = MyApplication.getContext();
        File dir = context.getExternalFilesDir(null);
        if (dir == null || !(dir.isDirectory() || dir.mkdirs())) {
            dir = context.getCacheDir();
        }
        return dir.getAbsolutePath() + File.separator;
    }
}

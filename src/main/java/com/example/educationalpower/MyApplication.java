/*
 * Stores the application object in a static field that getContext returns, and initialises
 * SharedPreferenceUtil at process start so screens can read saved values such as the token.
 */
package com.example.educationalpower;

import android.app.Application;
import android.content.Context;

import com.example.educationalpower.untlis.SharedPreferenceUtil;

public class MyApplication extends Application {
    private static Context context;

    public static Context getContext() {
        return context;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
        SharedPreferenceUtil.init(this);
    }
}

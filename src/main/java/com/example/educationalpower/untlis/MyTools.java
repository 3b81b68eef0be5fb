/*
 * Holds one toast helper; a null context returns without showing anything.
 */
package com.example.educationalpower.untlis;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public class MyTools {

    /** Shows a short toast; safe to call from any thread. */
    public static void showToast(Context context, String text) {
        if (context == null) {
            return;
        }
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        // A toast must be shown from a thread with a looper, so calls made off the main thread
        // post the toast to the main looper.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(app, text, Toast.LENGTH_SHORT).show();
        } else {
            new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(app, text, Toast.LENGTH_SHORT).show());
        }
    }
}

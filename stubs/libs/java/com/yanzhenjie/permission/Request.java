// Stands in for AndPermission's com.yanzhenjie.permission.Request (the served 1.1.2 is android.support-based):
// asks Android for the permissions not yet granted, and reports success when all are granted already.
package com.yanzhenjie.permission;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Request {

    private final Activity activity;
    private String[] permissions = new String[0];
    private int requestCode;
    private Object callback;

    Request(Activity activity) {
        this.activity = activity;
    }

    public Request permission(String... permissions) {
        this.permissions = permissions;
        return this;
    }

    public Request requestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    public Request callback(Object callback) {
        this.callback = callback;
        return this;
    }

    public void start() {
        List<String> denied = new ArrayList<>();
        for (String p : permissions) {
            if (ContextCompat.checkSelfPermission(activity, p) != PackageManager.PERMISSION_GRANTED) {
                denied.add(p);
            }
        }
        if (denied.isEmpty()) {
            // Only a PermissionListener callback is answered in this stub; the library also calls
            // methods marked with its annotations.
            if (callback instanceof PermissionListener) {
                ((PermissionListener) callback).onSucceed(requestCode, Arrays.asList(permissions));
            }
        } else {
            ActivityCompat.requestPermissions(activity, denied.toArray(new String[0]), requestCode);
        }
    }
}

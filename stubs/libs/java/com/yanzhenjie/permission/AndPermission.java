// Stands in for AndPermission's com.yanzhenjie.permission.AndPermission (the served 1.1.2 is android.support-based).
package com.yanzhenjie.permission;

import android.app.Activity;

public class AndPermission {

    public static Request with(Activity activity) {
        return new Request(activity);
    }
}

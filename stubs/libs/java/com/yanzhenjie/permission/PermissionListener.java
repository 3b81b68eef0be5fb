// Stands in for AndPermission's com.yanzhenjie.permission.PermissionListener (the served 1.1.2 is android.support-based).
package com.yanzhenjie.permission;

import java.util.List;

public interface PermissionListener {

    void onSucceed(int requestCode, List<String> grantPermissions);

    void onFailed(int requestCode, List<String> deniedPermissions);
}

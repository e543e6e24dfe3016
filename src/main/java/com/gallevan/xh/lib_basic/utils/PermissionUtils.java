/*
 * Requests in one batch only those permissions the activity does not yet hold.
 */
package com.gallevan.xh.lib_basic.utils;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.content.PermissionChecker;

import java.util.ArrayList;
import java.util.List;

/**
 * Des    requestPermissions工具
 */
public class PermissionUtils {
    /**
     * 检测权限，没有的放进集合，然后再一起申请权限
     *
     * @param activity    Activity对象
     * @param requestCode 请求码
     * @param permissions 权限集合
     */
    public static void checkAndRequestPermissions(Activity activity, int requestCode, String... permissions) {
        // Each permission is checked through PermissionChecker and queued only when the result
        // equals PERMISSION_DENIED.
        List<String> permissionList = new ArrayList<>(permissions.length);
        for (int i = 0; i < permissions.length; i++) {
            int result = PermissionChecker.checkSelfPermission(activity, permissions[i]);
            if (result == PackageManager.PERMISSION_DENIED)
                permissionList.add(permissions[i]);
        }
        // When every permission is already held, or none are passed, no request is made, so
        // onRequestPermissionsResult is not called for this requestCode.
        if (!permissionList.isEmpty())
            activity.requestPermissions(permissionList.toArray(new String[permissionList.size()]), requestCode);
    }
}

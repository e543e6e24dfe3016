/*
 * Filters a permission list down to those not yet granted, keeping their order, and requests only
 * those under the given request code. Nothing is requested when all are already granted, and the
 * results arrive in the requester's onRequestPermissionsResult.
 */
package com.gallevan.qianliyan.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

/** Asks for those of the permissions not granted yet. */
public class PermissionUtils {
    private static String[] missing(Context context, String[] permissions) {
        List<String> out = new ArrayList<>();
        for (String p : permissions)
            if (ContextCompat.checkSelfPermission(context, p) != PackageManager.PERMISSION_GRANTED) out.add(p);
        return out.toArray(new String[0]);
    }

    public static void checkPermissionArray(Context context, String[] permissions, int requestCode) {
        String[] m = missing(context, permissions);
        // A Context that is not an Activity cannot make the request here, so the call does
        // nothing.
        if (m.length > 0 && context instanceof Activity) ((Activity) context).requestPermissions(m, requestCode);
    }

    public static void checkPermissionArray(Fragment fragment, String[] permissions, int requestCode) {
        // requireContext throws if the fragment is not attached.
        String[] m = missing(fragment.requireContext(), permissions);
        if (m.length > 0) fragment.requestPermissions(m, requestCode);
    }
}

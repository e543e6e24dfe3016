/*
 * Returns the version name that DeviceUtils gives for the context.
 */
package com.gallevan.qianliyan.utils;

import android.content.Context;

public class ProjectUtils {
    public static String getVersion(Context context) {
        return DeviceUtils.getVersionName(context);
    }
}

/*
 * True only when external storage reports the mounted state, which excludes read-only mounts.
 */
package com.gallevan.qianliyan.utils;

import android.os.Environment;

public class StroageUtils {
    public static boolean sdIsExist() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }
}

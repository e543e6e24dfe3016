/*
 * Reads this app's version name and hands an APK file to the system installer through a content
 * URI.
 */
package com.gallevan.qianliyan.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.core.content.FileProvider;

import java.io.File;

public class DeviceUtils {
    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // Returns an empty string when the package lookup fails.
            return "";
        }
    }

    public static void installApk(Context context, File apk) {
        // A FileProvider with authority package name plus ".fileprovider", covering the APK's
        // directory, must be declared, or getUriForFile throws; the read flag lets the installer
        // open the URI, and NEW_TASK permits a non-Activity context.
        Intent intent = new Intent(Intent.ACTION_VIEW).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION)
                .setDataAndType(FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", apk),
                        "application/vnd.android.package-archive");
        context.startActivity(intent);
    }
}

/*
 * Routes PermissionXHelper results back to the upload activity. A grant continues through the
 * activity's own handler, and a denial is forwarded with the denied permission list, the permanent
 * flag and a fixed feature label.
 */
package com.gallevan.xh.m_home.act

import com.gallevan.xh.lib_basic.utils.PermissionXHelper
import com.gallevan.xh.lib_basic.utils.handlePermissionDenied

class MediaUploadPermissionCallback(
    private val activity: MediaUploadActivity
) : PermissionXHelper.Callback {
    override fun onGranted() {
        activity.handlePermissionGranted()
    }

    override fun onDenied(
        denied: List<String>,
        permanently: Boolean
    ) {
        activity.handlePermissionDenied(
            featureName = "上传媒体功能",
            deniedPermissions = denied,
            permanentlyDenied = permanently
        )
    }
}

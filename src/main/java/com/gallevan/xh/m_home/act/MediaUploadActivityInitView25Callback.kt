package com.gallevan.xh.m_home.act

import com.gallevan.xh.lib_basic.utils.PermissionXHelper
import com.gallevan.xh.lib_basic.utils.handlePermissionDenied

/**
 * Routes permission results: a grant continues in the activity, a denial goes to shared handling.
 */
class MediaUploadActivityInitView25Callback(private val activity: MediaUploadActivity) : PermissionXHelper.Callback {
    override fun onGranted() = activity.handlePermissionGranted()
    override fun onDenied(denied: List<String>, permanently: Boolean) = activity.handlePermissionDenied("上传媒体功能", denied, permanently)
}

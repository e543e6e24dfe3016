/*
 * Compresses one original image, then uploads it and returns the upload call's result string,
 * which the parallel caller reads as the URL and treats as a failure when empty.
 */
package com.gallevan.xh.m_home.act

import android.util.Log
import com.gallevan.xh.lib_basic.ext.toUploadImageSuspend
import com.gallevan.xh.lib_basic.utils.ImageProcessingUtils

/**
 * 原图处理与上传任务
 */
internal suspend fun originalUploadTask(
    activity: MediaUploadActivity,
    originalPathInput: String,
    dateStr: String,
    filesJpg: String
): String {
    Log.d("UploadProcess", "[Original 2] Compressing...")
    val util = ImageProcessingUtils()
    var originalPath =
        util.getLuBanImageCompressSuspend(activity, originalPathInput)
    // An empty compression result falls back to the uncompressed input path, so a failed
    // compression still uploads the original file.
    if (originalPath.isEmpty()) {
        originalPath = originalPathInput
    }
    Log.d("UploadProcess", "[Original 2] Uploading: $originalPath")
    // The date string and file name are passed straight through to the upload helper unchanged.
    return toUploadImageSuspend(
        activity,
        dateStr,
        filesJpg,
        originalPath
    )
}

/*
 * Does for the watermarked copy what the original-image task does for the original: it compresses
 * the file, falls back to the raw path if compression yields nothing, then uploads under the given
 * date and name and returns the result string.
 */
package com.gallevan.xh.m_home.act

import android.util.Log
import com.gallevan.xh.lib_basic.ext.toUploadImageSuspend
import com.gallevan.xh.lib_basic.utils.ImageProcessingUtils

/**
 * 水印图处理与上传任务
 */
internal suspend fun watermarkUploadTask(
    activity: MediaUploadActivity,
    watermarkPathInput: String,
    dateStr: String,
    filesJpg1: String
): String {
    Log.d("UploadProcess", "[Watermark 2] Compressing...")
    val util = ImageProcessingUtils()
    var watermarkPath =
        util.getLuBanImageCompressSuspend(activity, watermarkPathInput)
    // An empty path means compression produced nothing, so the unmodified watermark file is
    // uploaded instead.
    if (watermarkPath.isEmpty()) {
        watermarkPath = watermarkPathInput
    }
    Log.d("UploadProcess", "[Watermark 2] Uploading: $watermarkPath")
    // The caller checks this string for emptiness to decide whether to record the watermark.
    return toUploadImageSuspend(
        activity,
        dateStr,
        filesJpg1,
        watermarkPath
    )
}

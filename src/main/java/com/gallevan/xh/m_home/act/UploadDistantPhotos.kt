/*
 * Uploads a picked photo in two forms, the original and its watermarked copy, as two concurrent IO
 * jobs. Both results are awaited before either is checked. Only a non-empty watermark result is
 * recorded, and that happens on the main thread. An empty original result is only logged.
 */
package com.gallevan.xh.m_home.act

import android.util.Log
import com.gallevan.xh.lib_basic.ext.getDateString
import com.gallevan.xh.lib_basic.ext.isImageFile
import com.luck.picture.lib.entity.LocalMedia
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

/**
 * 上传类型2：需要同时上传水印和原图
 */
internal suspend fun CoroutineScope.uploadDistantPhotos(
    imgPath: LocalMedia,
    activity: MediaUploadActivity,
    filesJpg: String,
    filesJpg1: String
) {
    val today = getDateString()
    // realPath is used only when it names an image file; otherwise the media's path is uploaded.
    val originalPathInput: String =
        if (isImageFile(imgPath.realPath)) imgPath.realPath
        else imgPath.path
    val watermarkPathInput = imgPath.watermarkPath
    Log.d("UploadProcess", "Starting parallel upload for case 2")
    // Both async blocks start before either await, so the two compress-and-upload jobs overlap in
    // the receiver scope.
    val originalUploadDeferred = async(Dispatchers.IO) {
        originalUploadTask(activity, originalPathInput, today, filesJpg)
    }
    val watermarkUploadDeferred = async(Dispatchers.IO) {
        watermarkUploadTask(activity, watermarkPathInput, today, filesJpg1)
    }
    // Awaiting the original first does not serialize the work, because both jobs are already
    // running; the total wait is that of the slower job.
    val originalResultUrl = originalUploadDeferred.await()
    val watermarkResultUrl = watermarkUploadDeferred.await()
    Log.d("UploadProcess", "Upload results 2 - Original: '$originalResultUrl', Watermark: '$watermarkResultUrl'")
    // Only the watermark URL is recorded here; the original URL is never stored by this function.
    if (watermarkResultUrl.isNotEmpty()) {
        withContext(Dispatchers.Main) {
            DistantWatermarkUploadSuccess(activity, watermarkResultUrl).record()
        }
    } else {
        Log.e("UploadFailure", "Case 2: Watermark image upload failed.")
        withContext(Dispatchers.Main) {
        }
    }
    if (originalResultUrl.isEmpty()) {
        Log.e("UploadFailure", "Case 2: Original image upload failed.")
    }
}

/*
 * Compresses and uploads two images at once from one picked media item: the original photo and its
 * watermarked copy. upload starts two async jobs on the IO dispatcher in the caller's scope and
 * then awaits both. If compression returns null or an empty string, each job uploads the
 * uncompressed file instead. Only the watermark result is saved, to the activity's bean on the
 * main dispatcher. The original's result is used only for logging.
 */
package com.gallevan.xh.m_home.act

import android.util.Log
import com.gallevan.xh.lib_basic.ext.getDateString
import com.gallevan.xh.lib_basic.ext.isImageFile
import com.gallevan.xh.lib_basic.ext.toUploadImageSuspend
import com.gallevan.xh.lib_basic.utils.ImageProcessingUtils
import com.luck.picture.lib.entity.LocalMedia
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

/**
 * 场景一：图片上传
 * 并行压缩并上传原图与水印图片
 */
class CloseUpUploadCoroutine(
    private val activity: MediaUploadActivity,
    private val imgPath: LocalMedia,
    private val nameFilesJpg: String,
    private val nameFilesJpg1: String
) {
    
    suspend fun upload(scope: CoroutineScope) {
        // The date is computed once, so both uploads receive the same value even if they run at
        // different times.
        val currentDate = getDateString()
        var photoToCompressPath = imgPath.realPath
        // realPath is used only when it passes isImageFile; otherwise the item's path is
        // compressed instead.
        photoToCompressPath = if (isImageFile(photoToCompressPath)) {
            imgPath.realPath
        } else {
            imgPath.path
        }
        val watermarkPathToCompress = imgPath.watermarkPath
        
        Log.d("UploadProcess", "Starting parallel upload for case 1")
        
        // 并行启动两个上传任务
        val originalUploadDeferred = scope.async(Dispatchers.IO) {
            Log.d("UploadProcess", "[Original] Compressing...")
            val imageCompressUtils = ImageProcessingUtils()
            // This job and the watermark job each build their own ImageProcessingUtils, so they
            // share no compressor state while running in parallel.
            var compressedOriginalPath = imageCompressUtils.getLuBanImageCompressSuspend(activity, photoToCompressPath)
            if (compressedOriginalPath.isNullOrEmpty()) {
                Log.w("UploadProcess", "[Original] Compression failed or skipped, uploading original.")
                compressedOriginalPath = photoToCompressPath
            }
            Log.d("UploadProcess", "[Original] Uploading: $compressedOriginalPath")
            // The job's value is whatever the upload returns, and an empty string counts as
            // failure below.
            activity.toUploadImageSuspend(currentDate, nameFilesJpg, compressedOriginalPath)
        }
        
        val watermarkUploadDeferred = scope.async(Dispatchers.IO) {
            Log.d("UploadProcess", "[Watermark] Compressing...")
            val imageCompressUtils = ImageProcessingUtils()
            var compressedWatermarkPath = imageCompressUtils.getLuBanImageCompressSuspend(activity, watermarkPathToCompress)
            if (compressedWatermarkPath.isNullOrEmpty()) {
                Log.w("UploadProcess", "[Watermark] Compression failed or skipped, uploading original watermark image.")
                compressedWatermarkPath = watermarkPathToCompress
            }
            Log.d("UploadProcess", "[Watermark] Uploading: $compressedWatermarkPath")
            activity.toUploadImageSuspend(currentDate, nameFilesJpg1, compressedWatermarkPath)
        }
        
        // 等待所有上传完成
        val originalUploadResult = originalUploadDeferred.await()
        val watermarkUploadResult = watermarkUploadDeferred.await()
        
        Log.d("UploadProcess", "Upload results - Original: '$originalUploadResult', Watermark: '$watermarkUploadResult'")
        
        // 处理水印上传结果
        if (watermarkUploadResult.isNotEmpty()) {
            withContext(Dispatchers.Main) {
                activity.mOpenEnterNewBean.wallAttachFileOss = watermarkUploadResult
                Log.i("UploadSuccess", "Case 1: Watermark image uploaded successfully: $watermarkUploadResult")
            }
        } else {
            // 水印图片上传失败
            Log.e("UploadFailure", "Case 1: Watermark image upload failed.")
            withContext(Dispatchers.Main) {
            }
        }
        
        // 原始图片上传失败时记录日志
        if (originalUploadResult.isEmpty()) {
            Log.e("UploadFailure", "Case 1: Original image upload failed.")
        }
    }
}

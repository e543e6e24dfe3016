/*
 * Saves a watermark upload result in the activity bean's wallAttachFile1Oss field and logs it.
 */
package com.gallevan.xh.m_home.act

import android.util.Log

/**
 * 场景二：水印上传成功处理
 * 水印图片上传成功后的数据记录
 */
class DistantWatermarkUploadSuccess(
    private val activity: MediaUploadActivity,
    private val uploadResult: String
) {
    
    fun record(): Int {
        activity.mOpenEnterNewBean.wallAttachFile1Oss = uploadResult
        // Returns Log.i's value, which is the number of bytes logged and not an upload status.
        return Log.i("UploadSuccess", "Case 2: Watermark image uploaded successfully: $uploadResult")
    }
}

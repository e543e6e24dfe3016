/*
 * Uploads a recorded video from the activity's lifecycle scope on the IO dispatcher. It builds a
 * file name from getDateVideoString and the source extension, then awaits toUploadVideoSuspend. A
 * non-empty result is handed to MediaUploadActivityWallVideoOssSetter on the main thread. An empty
 * result hides the third upload image and shows a failure toast.
 */
package com.gallevan.xh.m_home.act

import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.gallevan.xh.lib_basic.ext.getDateString
import com.gallevan.xh.lib_basic.ext.getDateVideoString
import com.gallevan.xh.lib_basic.ext.toUploadVideoSuspend
import com.gallevan.xh.m_home.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File

/**
 *  视频文件上传逻辑
 */
internal fun MediaUploadActivity.uploadShootVideo(shootVideoPath: String) {
    // 启动协程切换到 IO 线程执行耗时网络操作
    lifecycleScope.launch(Dispatchers.IO) {
        // This is passed unchanged as the second argument of the upload call.
        val imgPath = getDateString()
        val extension = File(shootVideoPath).extension
        // File.extension is the text after the last dot, so "/x/clip" gives "" and falls back to
        // "mp4", while "/x/clip.mov" keeps "mov".
        val suffix = if (extension.isEmpty()) "mp4" else extension
        val videoName = getDateVideoString() + "." + suffix
        Log.d("VideoUpload", "Starting video upload for path: $shootVideoPath with name: $videoName")
        // 执行挂起的上传任务
        val uploadVideo = toUploadVideoSuspend(this@uploadShootVideo, imgPath, videoName, shootVideoPath)
        // An empty string is treated as failure. Any other value is the uploaded result that gets
        // passed to the setter.
        if (uploadVideo.isNotEmpty()) {
            Log.i("VideoUpload", "Video upload successful: $uploadVideo")
            // The coroutine runs on IO, so the setter and all view work are switched to the main
            // thread.
            withContext(Dispatchers.Main) {
              // The setter is constructed and invoked at once, with no reference kept.
              MediaUploadActivityWallVideoOssSetter(this@uploadShootVideo, uploadVideo)()
            }
        } else {
            Log.e("VideoUpload", "Video upload failed for path: $shootVideoPath")
            withContext(Dispatchers.Main) {
                findViewById<ImageView>(R.id.new_media_upload_img_3).visibility = View.GONE
                Toast.makeText(this@uploadShootVideo, "视频上传失败，请重试", Toast.LENGTH_SHORT).show()
            }
        }
    }
}

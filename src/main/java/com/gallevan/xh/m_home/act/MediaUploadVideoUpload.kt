/*
 * Two suspend functions upload a recorded video and save the returned URL on the activity's bean,
 * one into payVideoOss and the other into wallVideoZw. Each names the upload from a date string
 * plus the source file's extension, awaits toUploadVideoSuspend, then switches to the main
 * dispatcher before touching the bean or any view. On failure the matching preview image is hidden
 * and a short toast is shown.
 */
package com.gallevan.xh.m_home.act

import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.Toast
import com.gallevan.xh.lib_basic.ext.getDateString
import com.gallevan.xh.lib_basic.ext.getDateVideoString
import com.gallevan.xh.lib_basic.ext.toUploadVideoSuspend
import com.gallevan.xh.m_home.R
import java.io.File
import kotlin.io.extension
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Uploads the recorded video; an empty result URL means the upload failed.
internal suspend fun uploadPayVideo(activity: MediaUploadActivity, shootVideoPath: String) {
    val timestamp = getDateString()
    // A path such as "/x/clip" has an empty extension, so it is uploaded under a name ending in
    // ".mp4".
    val extension = File(shootVideoPath).extension.ifEmpty { "mp4" }
    val newVideoName = "${getDateVideoString()}.$extension"
    Log.d("VideoUpload", "Starting video upload for path: $shootVideoPath with name: $newVideoName")
    val uploadedUrl = toUploadVideoSuspend(activity, timestamp, newVideoName, shootVideoPath)
    if (uploadedUrl.isNotEmpty()) {
        Log.i("VideoUpload", "Video upload successful: $uploadedUrl")
        // Bean and view changes run on Dispatchers.Main, so callers may invoke this from a
        // background dispatcher.
        withContext(Dispatchers.Main) {
            activity.mOpenEnterNewBean.payVideoOss = uploadedUrl
        }
    } else {
        Log.e("VideoUpload", "Video upload failed for path: $shootVideoPath")
        withContext(Dispatchers.Main) {
            // payVideoOss is not written in this branch, so it keeps any earlier value.
            activity.findViewById<ImageView>(R.id.new_media_upload_img_4).visibility = View.GONE
            Toast.makeText(activity, "视频上传失败，请重试", Toast.LENGTH_SHORT).show()
        }
    }
}

// Uploads the recorded video; an empty result URL means the upload failed.
internal suspend fun uploadWallVideo(activity: MediaUploadActivity, shootVideoPath: String) {
    val timestamp = getDateString()
    val extension = File(shootVideoPath).extension.ifEmpty { "mp4" }
    val newVideoName = "${getDateVideoString()}.$extension"
    Log.d("VideoUpload", "Starting video upload for path: $shootVideoPath with name: $newVideoName")
    val uploadedUrl = toUploadVideoSuspend(activity, timestamp, newVideoName, shootVideoPath)
    if (uploadedUrl.isNotEmpty()) {
        Log.i("VideoUpload", "Video upload successful: $uploadedUrl")
        withContext(Dispatchers.Main) {
            activity.mOpenEnterNewBean.wallVideoZw = uploadedUrl
        }
    } else {
        Log.e("VideoUpload", "Video upload failed for path: $shootVideoPath")
        withContext(Dispatchers.Main) {
            // wallVideoZw likewise keeps any earlier value on failure.
            activity.findViewById<ImageView>(R.id.all_led_ll_zw_14).visibility = View.GONE
            Toast.makeText(activity, "视频上传失败，请重试", Toast.LENGTH_SHORT).show()
        }
    }
}

/*
 * Handles one picked media item by showing its preview in an image view and uploading it, then
 * storing the returned path in the activity's entry bean. The preview runs in a main-thread
 * coroutine and the upload runs in an IO coroutine, both in the activity's lifecycle scope. The
 * two run independently, so wallProveOss is set only once the upload callback fires.
 */
package com.gallevan.xh.m_home.act

import android.view.View
import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import com.gallevan.xh.lib_basic.ext.ToolImageLoader
import com.gallevan.xh.lib_basic.ext.getDateString
import com.gallevan.xh.lib_basic.ext.isImageFile
import com.gallevan.xh.lib_basic.ext.toUploadVideoImageI
import com.gallevan.xh.m_home.R
import com.luck.picture.lib.entity.LocalMedia
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MediaUploadPermissionGrantedHandler(private val activity: MediaUploadActivity) : (LocalMedia) -> Unit {
    override fun invoke(it: LocalMedia) {
        activity.findViewById<ImageView>(R.id.new_media_upload_img_4).visibility = View.VISIBLE
        activity.lifecycleScope.launch(Dispatchers.Main) {
            // Images use the compressed file, and anything else, such as a video, falls back to
            // realPath.
            val segmentPath = if (isImageFile(it.compressPath)) {
                it.compressPath
            } else {
                it.realPath
            }
            ToolImageLoader.loadImageRoundedCorners(
                activity,
                segmentPath,
                activity.findViewById<ImageView>(R.id.new_media_upload_img_4)
            )
        }
        activity.lifecycleScope.launch(Dispatchers.IO) {
            val imgPath = getDateString()
            val imgName = it.fileName
            val imgPathl = if (isImageFile(it.compressPath)) {
                it.compressPath
            } else {
                it.realPath
            }
            toUploadVideoImageI(activity, imgPath, imgName, imgPathl) { imgPathsd ->
                activity.mOpenEnterNewBean.wallProveOss = imgPathsd
            }

        }
    }
}

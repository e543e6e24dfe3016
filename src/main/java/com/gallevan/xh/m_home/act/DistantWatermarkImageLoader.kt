/*
 * Shows the media item's watermark image, not the original, in the activity's
 * new_media_upload_img_2 view with rounded corners, using ToolImageLoader.
 */
package com.gallevan.xh.m_home.act

import android.widget.ImageView
import com.gallevan.xh.lib_basic.ext.ToolImageLoader
import com.gallevan.xh.m_home.R
import com.luck.picture.lib.entity.LocalMedia

/**
 * 场景二：水印图片加载
 * 加载水印图片到UI展示
 */
class DistantWatermarkImageLoader(
    private val activity: MediaUploadActivity,
    private val imgPath: LocalMedia
) {
    
    fun load() {
        val watermarkPathToCompress = imgPath.watermarkPath
        // The view is looked up on each call, so load must run after the layout holding this id
        // has been set.
        val imageView = activity.findViewById<ImageView>(R.id.new_media_upload_img_2)
        ToolImageLoader.loadImageRoundedCorners(
            activity,
            watermarkPathToCompress,
            imageView
        )
    }
}

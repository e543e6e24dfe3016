/*
 * Loads the media's watermarkPath into new_media_upload_img_1 with rounded corners.
 */
package com.gallevan.xh.m_home.act

import com.gallevan.xh.lib_basic.ext.ToolImageLoader
import com.gallevan.xh.m_home.R
import com.luck.picture.lib.entity.LocalMedia

class LoadWatermarkImg1(
    private val activity: MediaUploadActivity,
    private val imgPath: LocalMedia
) {
    operator fun invoke() {
        // No isImageFile check or realPath fallback applies here.
        ToolImageLoader.loadImageRoundedCorners(activity, imgPath.watermarkPath, activity.findViewById(R.id.new_media_upload_img_1))
    }
}

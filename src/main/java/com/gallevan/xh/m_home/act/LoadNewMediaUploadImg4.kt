/*
 * Loads the picked media into ImageView new_media_upload_img_4 of MediaUploadActivity with rounded
 * corners, without changing its visibility.
 */
package com.gallevan.xh.m_home.act

import com.gallevan.xh.lib_basic.ext.ToolImageLoader
import com.gallevan.xh.lib_basic.ext.isImageFile
import com.gallevan.xh.m_home.R
import com.luck.picture.lib.entity.LocalMedia

class LoadNewMediaUploadImg4(
    private val activity: MediaUploadActivity,
    private val media: LocalMedia
) {
    operator fun invoke() {
        // compressPath is used when isImageFile accepts it, else realPath.
        ToolImageLoader.loadImageRoundedCorners(activity, if (isImageFile(media.compressPath)) media.compressPath else media.realPath, activity.findViewById(R.id.new_media_upload_img_4))
    }
}

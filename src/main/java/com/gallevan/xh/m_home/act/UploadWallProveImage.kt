/*
 * Uploads the picked media through toUploadVideoImageI and stores the callback's value in
 * mOpenEnterNewBean.wallProveOss on the activity.
 */
package com.gallevan.xh.m_home.act

import com.gallevan.xh.lib_basic.ext.getDateString
import com.gallevan.xh.lib_basic.ext.isImageFile
import com.gallevan.xh.lib_basic.ext.toUploadVideoImageI
import com.luck.picture.lib.entity.LocalMedia

class UploadWallProveImage(
    private val activity: MediaUploadActivity,
    private val media: LocalMedia
) {
    operator fun invoke() {
        // Sends compressPath when isImageFile accepts it, else realPath, along with
        // getDateString() and fileName.
        toUploadVideoImageI(activity, getDateString(), media.fileName, if (isImageFile(media.compressPath)) media.compressPath else media.realPath) { imgPathsd ->
            activity.mOpenEnterNewBean.wallProveOss = imgPathsd
        }
    }
}

package com.gallevan.xh.m_home.act

import com.gallevan.xh.lib_basic.ext.getDateString
import com.gallevan.xh.lib_basic.ext.isImageFile
import com.gallevan.xh.lib_basic.ext.toUploadInvoicePictures
import com.luck.picture.lib.entity.LocalMedia

class UploadZwImg(
    private val activity: MediaUploadActivity,
    private val imgPath: LocalMedia
) {
    operator fun invoke() {
        // This prefers compressPath whenever isImageFile accepts it. The result goes to
        // wallAttachFileZwImg; UploadPmImg fills wallAttachFilePmImg instead.
        toUploadInvoicePictures(activity, getDateString(), imgPath.fileName, if (isImageFile(imgPath.compressPath)) imgPath.compressPath else imgPath.realPath) { imgPathsd ->
            activity.mOpenEnterNewBean.wallAttachFileZwImg = imgPathsd
        }
    }
}

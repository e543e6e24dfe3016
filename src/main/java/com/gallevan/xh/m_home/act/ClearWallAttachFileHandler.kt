/*
 * Handler invoked with a flag that, when true, empties the bean's wall attachment OSS field and
 * hides the first upload image.
 */
package com.gallevan.xh.m_home.act

import android.view.View
import android.widget.ImageView
import com.gallevan.xh.m_home.R

internal class ClearWallAttachFileHandler(private val activity: MediaUploadActivity) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {
        if (checked) {
            activity.mOpenEnterNewBean.wallAttachFileOss = ""
            activity.findViewById<ImageView>(R.id.new_media_upload_img_1).visibility = View.GONE
        }
    }
}

package com.gallevan.xh.m_home.act

import android.view.View
import android.widget.ImageView
import com.gallevan.xh.m_home.R

/**
 * Behaves like ClearWallProveHandler: true empties wallProveOss and hides the img_4 preview, and
 * false changes nothing.
 */
internal class ClearWallProveHandlerAlt(
    private val activity: MediaUploadActivity
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        if (value) {
            activity.mOpenEnterNewBean.wallProveOss = ""
            activity.findViewById<ImageView>(R.id.new_media_upload_img_4).visibility = View.GONE
        }
    }
}

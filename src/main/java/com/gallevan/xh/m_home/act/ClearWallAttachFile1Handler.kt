/*
 * Invoked with true, it empties the first wall attachment's stored value in the activity's bean
 * and hides its preview image; false changes nothing.
 */
package com.gallevan.xh.m_home.act

import android.view.View
import android.widget.ImageView
import com.gallevan.xh.m_home.R

internal class ClearWallAttachFile1Handler(
    private val activity: MediaUploadActivity
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        if (value) {
            activity.mOpenEnterNewBean.wallAttachFile1Oss = ""
            activity.findViewById<ImageView>(R.id.new_media_upload_img_2).visibility = View.GONE
        }
    }
}

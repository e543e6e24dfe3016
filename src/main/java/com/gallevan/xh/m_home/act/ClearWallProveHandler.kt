/*
 * Acts as a Boolean callback that, on true, blanks the wall proof value in the activity's bean and
 * hides the matching preview image view.
 */
package com.gallevan.xh.m_home.act

import android.view.View
import android.widget.ImageView
import com.gallevan.xh.m_home.R

internal class ClearWallProveHandler(
    private val activity: MediaUploadActivity
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        if (value) {
            activity.mOpenEnterNewBean.wallProveOss = ""
            activity.findViewById<ImageView>(R.id.new_media_upload_img_4).visibility = View.GONE
        }
    }
}

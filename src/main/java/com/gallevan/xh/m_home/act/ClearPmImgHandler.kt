/*
 * Handler invoked with a flag that, when true, empties the bean's PM image field and hides its
 * preview.
 */
package com.gallevan.xh.m_home.act

import android.view.View
import android.widget.ImageView
import com.gallevan.xh.m_home.R

internal class ClearPmImgHandler(private val activity: MediaUploadActivity) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {
        // False leaves both untouched.
        if (checked) {
            activity.mOpenEnterNewBean.wallAttachFilePmImg = ""
            activity.findViewById<ImageView>(R.id.all_led_ll_zw_13).visibility = View.GONE
        }
    }
}

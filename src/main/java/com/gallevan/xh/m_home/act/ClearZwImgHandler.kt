/*
 * On true, empties the bean's ZwImg attachment field and hides the image view that shows it; on
 * false, both the state and the view stay untouched.
 */
package com.gallevan.xh.m_home.act

import android.view.View
import android.widget.ImageView
import com.gallevan.xh.m_home.R

internal class ClearZwImgHandler(
    private val activity: MediaUploadActivity
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        if (value) {
            activity.mOpenEnterNewBean.wallAttachFileZwImg = ""
            activity.findViewById<ImageView>(R.id.all_led_ll_zw_12).visibility = View.GONE
        }
    }
}

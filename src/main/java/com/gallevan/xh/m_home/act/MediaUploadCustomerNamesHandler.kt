/*
 * Fills the activity's customer-name list from a fetched list and opens a bottom popup for
 * choosing one. Choosing a row writes that name into a text view and copies the entry's customer
 * id and both camera flags onto the activity. The popup's row index is also used to read the
 * original list, which works because the names are added in the same order.
 */
package com.gallevan.xh.m_home.act

import android.widget.TextView
import com.gallevan.xh.lib_basic.view.BottomPopupAll
import com.gallevan.xh.m_home.R
import com.gallevan.xh.m_home.data.CustomerNameData
import com.lxj.xpopup.XPopup

class MediaUploadCustomerNamesHandler(private val activity: MediaUploadActivity) : (List<CustomerNameData>) -> Unit {
    override fun invoke(list: List<CustomerNameData>) {
        // The list is cleared first so that repeated fetches do not pile up names and push popup
        // positions out of line with the list.
        activity.mCustomerName.clear()
        for (data in list) {
            activity.mCustomerName.add(data.customerName)
        }
        val sss = activity.mCustomerName.toTypedArray()
        XPopup.Builder(activity)
            .asCustom(BottomPopupAll(activity, "客户名称", sss) { position ->
                activity.findViewById<TextView>(R.id.new_media_upload_tv_5)
                    .setText(sss[position])
                activity.mOpenEnterNewBean.customerId = list[position].customerId.toString()
                activity.isDistantCamera = list[position].isDistantCamera
                activity.isShotCamera = list[position].isShotCamera
            })
            .show()
    }
}

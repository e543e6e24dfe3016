/*
 * Handles a reverse-geocode result for an already obtained AMap location fix. On a non-null
 * address it fills the activity's mOpenEnterNewBean with the address parts and coordinates, shows
 * the address and coordinates in three TextViews, and stores the same values on ToolCache. A null
 * address shows a retry toast.
 */
package com.gallevan.xh.m_home.act

import android.widget.TextView
import com.amap.api.location.AMapLocation
import com.amap.api.services.geocoder.RegeocodeAddress
import com.gallevan.xh.lib_basic.ext.ToolCache
import com.gallevan.xh.m_home.R
import com.hjq.toast.Toaster

internal class LocateCallback (
    private val activity: MediaUploadActivity,
    private val location: AMapLocation
) : (RegeocodeAddress?) -> Unit {
    override fun invoke(address: RegeocodeAddress?) {
        if (address != null) {
            activity.mOpenEnterNewBean.province = address.province ?: ""
            activity.mOpenEnterNewBean.city = address.city ?: ""
            activity.mOpenEnterNewBean.county = address.district ?: ""
            activity.mOpenEnterNewBean.town = address.township
            activity.mOpenEnterNewBean.wallAddress = address.formatAddress ?: ""
            // The coordinates come from the constructor's location, not from the address, so they
            // always describe the fix this callback was built with.
            activity.mOpenEnterNewBean.wallLatitude = location.latitude.toString()
            activity.mOpenEnterNewBean.wallLongitude = location.longitude.toString()
            // tv_2 shows longitude and tv_3 shows latitude, the reverse of the bean's field order
            // above.
            activity.findViewById<TextView>(R.id.new_media_upload_tv_1).text = address.formatAddress ?: ""
            activity.findViewById<TextView>(R.id.new_media_upload_tv_2).text = location.longitude.toString()
            activity.findViewById<TextView>(R.id.new_media_upload_tv_3).text = location.latitude.toString()
            ToolCache.latitude = location.latitude.toString()
            ToolCache.longitude = location.longitude.toString()
            ToolCache.addrStr = address.formatAddress ?: ""
        } else {
            // A null address changes nothing in the bean, the views or ToolCache. It only shows
            // the toast asking the user to locate again.
            Toaster.show("定位失败请重新定位。")
        }
    }
}

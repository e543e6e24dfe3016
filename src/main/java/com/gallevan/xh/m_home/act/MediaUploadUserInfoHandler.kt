/*
 * Stores the fetched department id in the shared cache, then requests customer names. The error
 * path sets 0 instead, so customer names are requested either way.
 */
package com.gallevan.xh.m_home.act

import com.gallevan.xh.lib_basic.ext.ToolCache
import com.gallevan.xh.m_home.data.ToUserBasicInfoData

class MediaUploadUserInfoHandler(private val activity: MediaUploadActivity) : (ToUserBasicInfoData) -> Unit {
    override fun invoke(it: ToUserBasicInfoData) {
        ToolCache.deptId = it.deptId
        activity.mViewModel.getCustomerNames()
    }
}

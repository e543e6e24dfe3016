/*
 * Handles a failed user-info request by showing the error message, resetting the cached department
 * id to 0, and still requesting customer names.
 */
package com.gallevan.xh.m_home.act

import com.gallevan.xh.lib_basic.ext.ToolCache
import com.gallevan.xh.lib_basic.net.AppException
import com.hjq.toast.Toaster

class MediaUploadUserInfoErrorHandler(private val activity: MediaUploadActivity) : (AppException) -> Unit {
    override fun invoke(it: AppException) {
        Toaster.show(it.errorMsg)
        ToolCache.deptId = 0
        activity.mViewModel.getCustomerNames()
    }
}

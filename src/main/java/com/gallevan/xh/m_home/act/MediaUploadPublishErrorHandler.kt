/*
 * Shows the error message of a failed publish request as a toast.
 */
package com.gallevan.xh.m_home.act

import com.gallevan.xh.lib_basic.net.AppException
import com.hjq.toast.Toaster

object MediaUploadPublishErrorHandler : (AppException) -> Unit {
    override fun invoke(it: AppException) {
        Toaster.show(it.errorMsg)
    }
}

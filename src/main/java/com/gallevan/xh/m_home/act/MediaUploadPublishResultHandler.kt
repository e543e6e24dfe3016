/*
 * On true, shows a success toast and closes the activity; on false, it leaves the screen open.
 */
package com.gallevan.xh.m_home.act

import com.hjq.toast.Toaster

class MediaUploadPublishResultHandler(private val activity: MediaUploadActivity) : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        if (success) {
            Toaster.show("上传成功")
            activity.finish()
        }
    }
}

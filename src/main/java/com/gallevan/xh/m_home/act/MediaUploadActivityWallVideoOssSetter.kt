/*
 * Stores a video URL and, when invoked, writes it to the bean's wallVideoOss.
 */
package com.gallevan.xh.m_home.act

internal class MediaUploadActivityWallVideoOssSetter(private val activity: MediaUploadActivity, private val uploadedVideoUrl: String) {
    operator fun invoke() {
        activity.mOpenEnterNewBean.wallVideoOss = uploadedVideoUrl
    }
}

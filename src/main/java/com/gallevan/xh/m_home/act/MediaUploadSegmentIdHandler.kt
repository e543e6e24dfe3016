/*
 * Copies only the segment id from the fetched segment-and-company response onto the activity's
 * entry bean.
 */
package com.gallevan.xh.m_home.act

import com.gallevan.xh.m_home.data.SegmentIdAndCompleteCompanyData

class MediaUploadSegmentIdHandler(private val activity: MediaUploadActivity) : (SegmentIdAndCompleteCompanyData) -> Unit {
    override fun invoke(it: SegmentIdAndCompleteCompanyData) {
        activity.mOpenEnterNewBean.segmentId = it.segmentId
    }
}

/*
 * Creates LiveData for the SegmentIdAndCompleteCompanyData result state, and the object doubles as
 * a zero-argument function.
 */
package com.gallevan.xh.m_home.vm

import androidx.lifecycle.MutableLiveData

import com.gallevan.xh.lib_basic.net.ResultStateQly
import com.gallevan.xh.m_home.data.SegmentIdAndCompleteCompanyData

// 分段ID与完整公司信息
internal object SegmentIdAndCompleteCompanyLiveDataFactory : () -> MutableLiveData<ResultStateQly<SegmentIdAndCompleteCompanyData>> {
    /**
     * Returns a fresh holder each time, whose value is null until set.
     */
    override fun invoke(): MutableLiveData<ResultStateQly<SegmentIdAndCompleteCompanyData>> {
        return MutableLiveData()
    }
}

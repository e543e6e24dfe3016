/*
 * Supplies new live-data holders for InvoiceInfoData results wrapped in ResultStateQly.
 */
package com.gallevan.xh.m_task.vm

import androidx.lifecycle.MutableLiveData
import com.gallevan.xh.lib_basic.net.ResultStateQly
import com.gallevan.xh.m_task.data.InvoiceInfoData

internal object InvoiceInfoLiveData : Function0<MutableLiveData<ResultStateQly<InvoiceInfoData>>> {
    /**
     * Returns a new holder each time, so callers keep one reference to share updates.
     */
    override fun invoke(): MutableLiveData<ResultStateQly<InvoiceInfoData>> = MutableLiveData()
}

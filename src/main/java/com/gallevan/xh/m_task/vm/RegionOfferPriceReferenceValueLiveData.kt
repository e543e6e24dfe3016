/*
 * Supplies new live-data holders for RegionOfferPriceReferenceValueData results wrapped in
 * ResultStateQly.
 */
package com.gallevan.xh.m_task.vm

import androidx.lifecycle.MutableLiveData
import com.gallevan.xh.lib_basic.net.ResultStateQly
import com.gallevan.xh.m_task.data.RegionOfferPriceReferenceValueData

internal object RegionOfferPriceReferenceValueLiveData : Function0<MutableLiveData<ResultStateQly<RegionOfferPriceReferenceValueData>>> {
    /**
     * Each call returns a fresh holder without an initial value, so observers see nothing until
     * one is set.
     */
    override fun invoke(): MutableLiveData<ResultStateQly<RegionOfferPriceReferenceValueData>> =
        MutableLiveData()
}

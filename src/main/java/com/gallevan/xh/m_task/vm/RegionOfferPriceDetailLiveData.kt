/*
 * Supplies new live-data holders for RegionOfferPriceDetailData results wrapped in ResultStateQly.
 */
package com.gallevan.xh.m_task.vm

import androidx.lifecycle.MutableLiveData
import com.gallevan.xh.lib_basic.net.ResultStateQly
import com.gallevan.xh.m_task.data.RegionOfferPriceDetailData

internal object RegionOfferPriceDetailLiveData : Function0<MutableLiveData<ResultStateQly<RegionOfferPriceDetailData>>> {
    /**
     * Nothing is cached: two calls give two unrelated holders that do not share values.
     */
    override fun invoke(): MutableLiveData<ResultStateQly<RegionOfferPriceDetailData>> =
        MutableLiveData()
}

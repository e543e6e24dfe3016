/*
 * Gives each caller a new, empty MutableLiveData that holds a result state for a nullable list of
 * area price data.
 */
package com.gallevan.xh.m_task.vm

import androidx.lifecycle.MutableLiveData

import com.gallevan.xh.lib_basic.net.ResultStateQly
import com.gallevan.xh.m_task.data.AreaPriceListData

internal object AreaPriceListLiveData :
    Function0<MutableLiveData<ResultStateQly<List<AreaPriceListData>?>>> {
    override fun invoke(): MutableLiveData<ResultStateQly<List<AreaPriceListData>?>> {
        // No initial value is set, so observers see nothing until a value is posted.
        return MutableLiveData()
    }
}

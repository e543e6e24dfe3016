/*
 * Supplies new, empty live-data holders for BuildOrderDetailData results wrapped in
 * ResultStateQly.
 */
package com.gallevan.xh.m_task.vm

import androidx.lifecycle.MutableLiveData
import com.gallevan.xh.lib_basic.net.ResultStateQly
import com.gallevan.xh.m_task.data.BuildOrderDetailData

internal object BuildOrderDetailLiveData :
    Function0<MutableLiveData<ResultStateQly<BuildOrderDetailData>>> {
    /**
     * Each call builds a separate instance with no value set; nothing is cached.
     */
    override fun invoke(): MutableLiveData<ResultStateQly<BuildOrderDetailData>> = MutableLiveData()
}

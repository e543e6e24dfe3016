/*
 * Supplies new live-data holders for lists of BuildOrderListData wrapped in ResultStateQly.
 */
package com.gallevan.xh.m_task.vm

import androidx.lifecycle.MutableLiveData
import com.gallevan.xh.lib_basic.net.ResultStateQly
import com.gallevan.xh.m_task.data.BuildOrderListData

/**
 * As a Function0, the object can be passed wherever a () -> MutableLiveData factory is expected.
 */
internal object BuildOrderListLiveData :
    Function0<MutableLiveData<ResultStateQly<List<BuildOrderListData>>>> {
    override fun invoke(): MutableLiveData<ResultStateQly<List<BuildOrderListData>>> =
        MutableLiveData()
}

/*
 * Supplies new live-data holders for lists of MyBuildOrderListData wrapped in ResultStateQly.
 */
package com.gallevan.xh.m_task.vm

import androidx.lifecycle.MutableLiveData
import com.gallevan.xh.lib_basic.net.ResultStateQly
import com.gallevan.xh.m_task.data.MyBuildOrderListData

/**
 * Implementing Function0 lets this object act directly as a zero-argument factory function.
 */
internal object MyBuildOrderListLiveData : Function0<MutableLiveData<ResultStateQly<List<MyBuildOrderListData>>>> {
    override fun invoke(): MutableLiveData<ResultStateQly<List<MyBuildOrderListData>>> =
        MutableLiveData()
}

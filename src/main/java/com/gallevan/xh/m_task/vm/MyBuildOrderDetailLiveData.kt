/*
 * Supplies new live-data holders for MyBuildOrderDetailData results wrapped in ResultStateQly.
 */
package com.gallevan.xh.m_task.vm

import androidx.lifecycle.MutableLiveData
import com.gallevan.xh.lib_basic.net.ResultStateQly
import com.gallevan.xh.m_task.data.MyBuildOrderDetailData

internal object MyBuildOrderDetailLiveData : Function0<MutableLiveData<ResultStateQly<MyBuildOrderDetailData>>> {
    /**
     * Each call builds a separate instance whose value stays null until set or posted.
     */
    override fun invoke(): MutableLiveData<ResultStateQly<MyBuildOrderDetailData>> = MutableLiveData()
}

/*
 * Supplies new live-data holders for BuilduserInfoData results wrapped in ResultStateQly.
 */
package com.gallevan.xh.m_task.vm

import androidx.lifecycle.MutableLiveData
import com.gallevan.xh.lib_basic.net.ResultStateQly
import com.gallevan.xh.m_task.data.BuilduserInfoData

internal object BuilduserInfoLiveData : Function0<MutableLiveData<ResultStateQly<BuilduserInfoData>>> {
    /**
     * The returned holder has no value until something sets or posts one.
     */
    override fun invoke(): MutableLiveData<ResultStateQly<BuilduserInfoData>> = MutableLiveData()
}

/*
 * Supplies new live-data holders for Boolean results wrapped in ResultStateQly.
 */
package com.gallevan.xh.m_task.vm

import androidx.lifecycle.MutableLiveData
import com.gallevan.xh.lib_basic.net.ResultStateQly

internal object UpdateBuildUserDetailLiveData : Function0<MutableLiveData<ResultStateQly<Boolean>>> {
    /**
     * Each call returns an unrelated instance with no value until one is set.
     */
    override fun invoke(): MutableLiveData<ResultStateQly<Boolean>> = MutableLiveData()
}

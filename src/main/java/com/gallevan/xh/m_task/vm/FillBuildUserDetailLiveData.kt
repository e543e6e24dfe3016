/*
 * Supplies new live-data holders for Boolean results wrapped in ResultStateQly.
 */
package com.gallevan.xh.m_task.vm

import androidx.lifecycle.MutableLiveData
import com.gallevan.xh.lib_basic.net.ResultStateQly

internal object FillBuildUserDetailLiveData : Function0<MutableLiveData<ResultStateQly<Boolean>>> {
    /**
     * Each call returns a separate, value-less instance; nothing is cached.
     */
    override fun invoke(): MutableLiveData<ResultStateQly<Boolean>> = MutableLiveData()
}

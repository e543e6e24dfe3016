/*
 * Supplies new live-data holders for Boolean results wrapped in ResultStateQly.
 */
package com.gallevan.xh.m_task.vm

import androidx.lifecycle.MutableLiveData
import com.gallevan.xh.lib_basic.net.ResultStateQly

internal object RobbingOrderLiveData : Function0<MutableLiveData<ResultStateQly<Boolean>>> {
    /**
     * A new holder per call; keep the returned instance to observe its updates.
     */
    override fun invoke(): MutableLiveData<ResultStateQly<Boolean>> = MutableLiveData()
}

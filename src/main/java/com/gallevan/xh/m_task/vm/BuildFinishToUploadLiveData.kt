/*
 * Each invoke returns a separate, empty MutableLiveData for a Boolean result state, and it holds
 * no value until one is posted.
 */
package com.gallevan.xh.m_task.vm

import androidx.lifecycle.MutableLiveData

import com.gallevan.xh.lib_basic.net.ResultStateQly

internal object BuildFinishToUploadLiveData : Function0<MutableLiveData<ResultStateQly<Boolean>>> {
    override fun invoke(): MutableLiveData<ResultStateQly<Boolean>> {
        return MutableLiveData()
    }
}

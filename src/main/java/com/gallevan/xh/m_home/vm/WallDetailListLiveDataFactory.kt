/*
 * Callable singleton creating LiveData for the result state of a WallDetailListData list.
 */
package com.gallevan.xh.m_home.vm

import androidx.lifecycle.MutableLiveData

import com.gallevan.xh.lib_basic.net.ResultStateQly
import com.gallevan.xh.m_home.data.WallDetailListData

//广告详情列表
internal object WallDetailListLiveDataFactory : () -> MutableLiveData<ResultStateQly<List<WallDetailListData>>> {
    /**
     * Returns a new holder per call, unshared and with no value yet.
     */
    override fun invoke(): MutableLiveData<ResultStateQly<List<WallDetailListData>>> {
        return MutableLiveData()
    }
}

/*
 * Makes LiveData for one WallDetailData result state, callable as a function.
 */
package com.gallevan.xh.m_home.vm

import androidx.lifecycle.MutableLiveData

import com.gallevan.xh.lib_basic.net.ResultStateQly
import com.gallevan.xh.m_home.data.WallDetailData

// 广告详情
internal object WallDetailLiveDataFactory : () -> MutableLiveData<ResultStateQly<WallDetailData>> {
    /**
     * Builds a fresh, empty holder on each call, never a shared one.
     */
    override fun invoke(): MutableLiveData<ResultStateQly<WallDetailData>> {
        return MutableLiveData()
    }
}

/*
 * Single-object, no-argument function that produces LiveData for one MyWallOrderDetailData result
 * state.
 */
package com.gallevan.xh.m_home.vm

import androidx.lifecycle.MutableLiveData

import com.gallevan.xh.lib_basic.net.ResultStateQly
import com.gallevan.xh.m_home.data.MyWallOrderDetailData

// 我的订单详情
internal object MyWallOrderDetailLiveDataFactory : () -> MutableLiveData<ResultStateQly<MyWallOrderDetailData>> {
    /**
     * Returns a new empty holder each time, so callers do not share state through it.
     */
    override fun invoke(): MutableLiveData<ResultStateQly<MyWallOrderDetailData>> {
        return MutableLiveData()
    }
}

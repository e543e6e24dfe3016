/*
 * Function-typed singleton that builds LiveData for the result state of a MyWallOrderListData
 * list.
 */
package com.gallevan.xh.m_home.vm

import androidx.lifecycle.MutableLiveData

import com.gallevan.xh.lib_basic.net.ResultStateQly
import com.gallevan.xh.m_home.data.MyWallOrderListData

// 我的订单列表
internal object MyWallOrderListLiveDataFactory : () -> MutableLiveData<ResultStateQly<List<MyWallOrderListData>>> {
    /**
     * Nothing is cached: every invoke yields a distinct holder whose value starts as null.
     */
    override fun invoke(): MutableLiveData<ResultStateQly<List<MyWallOrderListData>>> {
        return MutableLiveData()
    }
}

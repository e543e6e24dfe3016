/*
 * Builds LiveData for the viewed-order list result, with the object itself serving as the
 * no-argument creation function.
 */
package com.gallevan.xh.m_home.vm

import androidx.lifecycle.MutableLiveData

import com.gallevan.xh.lib_basic.net.ResultStateQly
import com.gallevan.xh.m_home.data.MyWallViewOrderListData

// 查看订单列表
internal object MyWallViewOrderListLiveDataFactory : () -> MutableLiveData<ResultStateQly<List<MyWallViewOrderListData>>> {
    /**
     * Each call gives a separate, valueless holder, so observers see nothing until a state is
     * posted.
     */
    override fun invoke(): MutableLiveData<ResultStateQly<List<MyWallViewOrderListData>>> {
        return MutableLiveData()
    }
}

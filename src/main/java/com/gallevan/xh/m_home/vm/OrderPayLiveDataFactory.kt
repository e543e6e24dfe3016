/*
 * Singleton that creates LiveData for one OrderPayData result state.
 */
package com.gallevan.xh.m_home.vm

import androidx.lifecycle.MutableLiveData

import com.gallevan.xh.lib_basic.net.ResultStateQly
import com.gallevan.xh.m_home.data.OrderPayData

//订单支付
internal object OrderPayLiveDataFactory : () -> MutableLiveData<ResultStateQly<OrderPayData>> {
    /**
     * Builds a new holder per call, initially without a value.
     */
    override fun invoke(): MutableLiveData<ResultStateQly<OrderPayData>> {
        return MutableLiveData()
    }
}

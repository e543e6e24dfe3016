/*
 * Singleton producing LiveData for the StatsByCityIdData result state.
 */
package com.gallevan.xh.m_home.vm

import androidx.lifecycle.MutableLiveData

import com.gallevan.xh.lib_basic.net.ResultStateQly
import com.gallevan.xh.m_home.data.StatsByCityIdData

// 根据城市ID获取统计数据
internal object StatsByCityIdLiveDataFactory : () -> MutableLiveData<ResultStateQly<StatsByCityIdData>> {
    /**
     * Each invoke builds an independent holder that starts empty, so one screen's state never
     * leaks into another's.
     */
    override fun invoke(): MutableLiveData<ResultStateQly<StatsByCityIdData>> {
        return MutableLiveData()
    }
}

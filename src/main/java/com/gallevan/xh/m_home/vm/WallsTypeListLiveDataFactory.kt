/*
 * No-argument function object producing LiveData for the WallsTypeListData list result.
 */
package com.gallevan.xh.m_home.vm

import androidx.lifecycle.MutableLiveData

import com.gallevan.xh.lib_basic.net.ResultStateQly
import com.gallevan.xh.m_home.data.WallsTypeListData

// 获取广告位种类列表
internal object WallsTypeListLiveDataFactory : () -> MutableLiveData<ResultStateQly<List<WallsTypeListData>>> {
    /**
     * Builds a new empty holder every time it is invoked, so separate callers never share state.
     */
    override fun invoke(): MutableLiveData<ResultStateQly<List<WallsTypeListData>>> {
        return MutableLiveData()
    }
}

/*
 * Singleton that creates LiveData for the result state of a WonderfulClassifyWallsBean list.
 */
package com.gallevan.xh.m_home.vm

import androidx.lifecycle.MutableLiveData

import com.gallevan.xh.lib_basic.net.ResultStateQly
import com.gallevan.xh.m_home.data.WonderfulClassifyWallsBean

// 精彩广告分类
internal object WonderfulClassifyWallsLiveDataFactory : () -> MutableLiveData<ResultStateQly<List<WonderfulClassifyWallsBean>>> {
    /**
     * Each invoke returns a new holder with no value, so separate callers keep separate state.
     */
    override fun invoke(): MutableLiveData<ResultStateQly<List<WonderfulClassifyWallsBean>>> {
        return MutableLiveData()
    }
}

/*
 * Singleton factory for LiveData carrying the latest wall detail list result, usable wherever a
 * no-argument function is expected.
 */
package com.gallevan.xh.m_home.vm

import androidx.lifecycle.MutableLiveData

import com.gallevan.xh.lib_basic.net.ResultStateQly
import com.gallevan.xh.m_home.data.LatestWallDetailListData

// 最新的广告详情列表
internal object LatestWallDetailListLiveDataFactory : () -> MutableLiveData<ResultStateQly<List<LatestWallDetailListData>>> {
    /**
     * Gives a fresh instance per call, which holds no value until one is set.
     */
    override fun invoke(): MutableLiveData<ResultStateQly<List<LatestWallDetailListData>>> {
        return MutableLiveData()
    }
}

/*
 * Callable singleton that creates LiveData for the result state of a WallsClassifyListData list.
 */
package com.gallevan.xh.m_home.vm

import androidx.lifecycle.MutableLiveData

import com.gallevan.xh.lib_basic.net.ResultStateQly
import com.gallevan.xh.m_home.data.WallsClassifyListData

// 根据条件分类查看广告列表
internal object WallsClassifyListLiveDataFactory : () -> MutableLiveData<ResultStateQly<List<WallsClassifyListData>>> {
    /**
     * Each call yields a distinct holder, and no value is present until one is posted.
     */
    override fun invoke(): MutableLiveData<ResultStateQly<List<WallsClassifyListData>>> {
        return MutableLiveData()
    }
}

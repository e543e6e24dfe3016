/*
 * Each call gives its own empty MutableLiveData for a ResultStateQly of
 * UseNewWallsClassifyListData items.
 */
package com.gallevan.xh.m_home.vm

import androidx.lifecycle.MutableLiveData
import com.gallevan.xh.lib_basic.net.ResultStateQly
import com.gallevan.xh.m_home.data.UseNewWallsClassifyListData

internal fun toAdsWallChooseClassifyList() =
    MutableLiveData<ResultStateQly<List<UseNewWallsClassifyListData>>>()

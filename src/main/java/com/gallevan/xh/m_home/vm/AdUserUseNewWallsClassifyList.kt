/*
 * Each call makes a new MutableLiveData, with no value yet, for a ResultStateQly carrying a list
 * of UseNewWallsClassifyListData.
 */
package com.gallevan.xh.m_home.vm

import androidx.lifecycle.MutableLiveData
import com.gallevan.xh.lib_basic.net.ResultStateQly
import com.gallevan.xh.m_home.data.UseNewWallsClassifyListData

internal fun toAdUserUseNewWallsClassifyList() =
    MutableLiveData<ResultStateQly<List<UseNewWallsClassifyListData>>>()

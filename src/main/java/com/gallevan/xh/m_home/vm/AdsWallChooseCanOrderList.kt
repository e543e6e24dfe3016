/*
 * Builds a new empty MutableLiveData for a ResultStateQly of a WallDetailListData list.
 */
package com.gallevan.xh.m_home.vm

import androidx.lifecycle.MutableLiveData
import com.gallevan.xh.lib_basic.net.ResultStateQly
import com.gallevan.xh.m_home.data.WallDetailListData

internal fun toAdsWallChooseCanOrderList() =
    MutableLiveData<ResultStateQly<List<WallDetailListData>>>()

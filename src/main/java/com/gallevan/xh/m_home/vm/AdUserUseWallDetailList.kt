/*
 * Returns a new empty MutableLiveData whose ResultStateQly carries a list of WallDetailListData
 * items.
 */
package com.gallevan.xh.m_home.vm

import androidx.lifecycle.MutableLiveData
import com.gallevan.xh.lib_basic.net.ResultStateQly
import com.gallevan.xh.m_home.data.WallDetailListData

internal fun toAdUserUseWallDetailList() = MutableLiveData<ResultStateQly<List<WallDetailListData>>>()

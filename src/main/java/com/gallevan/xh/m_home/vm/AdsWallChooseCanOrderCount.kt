/*
 * Returns a new empty MutableLiveData for a ResultStateQly holding one AreaWallCountData.
 */
package com.gallevan.xh.m_home.vm

import androidx.lifecycle.MutableLiveData
import com.gallevan.xh.lib_basic.net.ResultStateQly
import com.gallevan.xh.m_home.data.AreaWallCountData

internal fun toAdsWallChooseCanOrderCount() = MutableLiveData<ResultStateQly<AreaWallCountData>>()

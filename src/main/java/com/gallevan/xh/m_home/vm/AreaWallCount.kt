/*
 * Returns a fresh MutableLiveData, with no value yet, for a ResultStateQly of AreaWallCountData.
 */
package com.gallevan.xh.m_home.vm

import androidx.lifecycle.MutableLiveData
import com.gallevan.xh.lib_basic.net.ResultStateQly
import com.gallevan.xh.m_home.data.AreaWallCountData

internal fun toAreaWallCount() = MutableLiveData<ResultStateQly<AreaWallCountData>>()

/*
 * Builds a fresh MutableLiveData, with no value set yet, that holds a ResultStateQly wrapping one
 * AreaWallCountData.
 */
package com.gallevan.xh.m_home.vm

import androidx.lifecycle.MutableLiveData
import com.gallevan.xh.lib_basic.net.ResultStateQly
import com.gallevan.xh.m_home.data.AreaWallCountData

internal fun toAdUserQueryAreaWallCount() = MutableLiveData<ResultStateQly<AreaWallCountData>>()

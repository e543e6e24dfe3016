/*
 * Creates a separate, empty MutableLiveData holding a Boolean ResultStateQly.
 */
package com.gallevan.xh.m_home.vm

import androidx.lifecycle.MutableLiveData
import com.gallevan.xh.lib_basic.net.ResultStateQly

internal fun toAdsWallChooseOrderCreate() = MutableLiveData<ResultStateQly<Boolean>>()

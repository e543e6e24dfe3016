/*
 * Makes a new empty MutableLiveData for a Boolean ResultStateQly on each call.
 */
package com.gallevan.xh.m_home.vm

import androidx.lifecycle.MutableLiveData
import com.gallevan.xh.lib_basic.net.ResultStateQly

internal fun toCancelWallChoose() = MutableLiveData<ResultStateQly<Boolean>>()

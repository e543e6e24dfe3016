/*
 * Creates a new, empty MutableLiveData for a Boolean ResultStateQly.
 */
package com.gallevan.xh.m_home.vm

import androidx.lifecycle.MutableLiveData
import com.gallevan.xh.lib_basic.net.ResultStateQly

internal fun toAddWallChoose() = MutableLiveData<ResultStateQly<Boolean>>()

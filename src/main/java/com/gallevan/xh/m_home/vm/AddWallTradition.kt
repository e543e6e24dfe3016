/*
 * Makes an empty MutableLiveData that will carry a Boolean ResultStateQly.
 */
package com.gallevan.xh.m_home.vm

import androidx.lifecycle.MutableLiveData
import com.gallevan.xh.lib_basic.net.ResultStateQly

internal fun toAddWallTradition() = MutableLiveData<ResultStateQly<Boolean>>()

/*
 * Creates a fresh, empty MutableLiveData for a ResultStateQly holding a String.
 */
package com.gallevan.xh.m_home.vm

import androidx.lifecycle.MutableLiveData
import com.gallevan.xh.lib_basic.net.ResultStateQly

internal fun toCreatOrder() = MutableLiveData<ResultStateQly<String>>()

/*
 * Each call yields a separate, empty holder of ResultStateQly<Boolean>.
 */
package com.gallevan.xh.m_home.vm

import androidx.lifecycle.MutableLiveData
import com.gallevan.xh.lib_basic.net.ResultStateQly

internal fun toAddWallNewModel() = MutableLiveData<ResultStateQly<Boolean>>()

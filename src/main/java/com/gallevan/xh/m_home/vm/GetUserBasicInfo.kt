/*
 * Each call makes an empty MutableLiveData for a ResultStateQly holding one ToUserBasicInfoData.
 */
package com.gallevan.xh.m_home.vm

import androidx.lifecycle.MutableLiveData
import com.gallevan.xh.lib_basic.net.ResultStateQly
import com.gallevan.xh.m_home.data.ToUserBasicInfoData

internal fun toGetUserBasicInfo() = MutableLiveData<ResultStateQly<ToUserBasicInfoData>>()

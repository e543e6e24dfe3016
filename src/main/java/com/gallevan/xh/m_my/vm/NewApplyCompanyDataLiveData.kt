/*
 * Creates a new, unset MutableLiveData carrying a ResultStateQly of ApplyCompanyAuthData.
 */
package com.gallevan.xh.m_my.vm

import androidx.lifecycle.MutableLiveData

import com.gallevan.xh.lib_basic.net.ResultStateQly
import com.gallevan.xh.m_my.data.ApplyCompanyAuthData

fun newApplyCompanyDataLiveData() = MutableLiveData<ResultStateQly<ApplyCompanyAuthData>>()

/*
 * Each call yields its own unset MutableLiveData of ResultStateQly<Boolean>.
 */
package com.gallevan.xh.m_my.vm

import androidx.lifecycle.MutableLiveData

import com.gallevan.xh.lib_basic.net.ResultStateQly

fun newApplyCompanyAuthLiveData() = MutableLiveData<ResultStateQly<Boolean>>()

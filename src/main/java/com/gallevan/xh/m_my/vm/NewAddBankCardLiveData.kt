/*
 * Each call builds a separate, unset MutableLiveData for a Boolean ResultStateQly.
 */
package com.gallevan.xh.m_my.vm

import androidx.lifecycle.MutableLiveData

import com.gallevan.xh.lib_basic.net.ResultStateQly

fun newAddBankCardLiveData() = MutableLiveData<ResultStateQly<Boolean>>()

/*
 * Returns a new, unset MutableLiveData holding a Boolean ResultStateQly outcome.
 */
package com.gallevan.xh.m_my.vm

import androidx.lifecycle.MutableLiveData

import com.gallevan.xh.lib_basic.net.ResultStateQly

fun newAppealLiveData() = MutableLiveData<ResultStateQly<Boolean>>()

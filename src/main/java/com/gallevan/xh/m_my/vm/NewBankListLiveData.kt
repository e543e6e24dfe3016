/*
 * Each call returns a new, unset MutableLiveData for a ResultStateQly of bank lists.
 */
package com.gallevan.xh.m_my.vm

import androidx.lifecycle.MutableLiveData

import com.gallevan.xh.lib_basic.net.ResultStateQly
import com.gallevan.xh.m_my.data.BankListData

fun newBankListLiveData() = MutableLiveData<ResultStateQly<List<BankListData>>>()

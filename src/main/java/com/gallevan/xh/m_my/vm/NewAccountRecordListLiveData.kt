/*
 * Creates a fresh MutableLiveData, with no value set yet, for a ResultStateQly of account record
 * lists.
 */
package com.gallevan.xh.m_my.vm

import androidx.lifecycle.MutableLiveData

import com.gallevan.xh.lib_basic.net.ResultStateQly
import com.gallevan.xh.m_my.data.AccountRecordListData

fun newAccountRecordListLiveData() = MutableLiveData<ResultStateQly<List<AccountRecordListData>>>()

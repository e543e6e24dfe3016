/*
 * Creates a separate, unset MutableLiveData for a ResultStateQly of bank card lists.
 */
package com.gallevan.xh.m_my.vm

import androidx.lifecycle.MutableLiveData

import com.gallevan.xh.lib_basic.net.ResultStateQly
import com.gallevan.xh.m_my.data.BankCardListData

fun newBankCardListLiveData() = MutableLiveData<ResultStateQly<List<BankCardListData>>>()

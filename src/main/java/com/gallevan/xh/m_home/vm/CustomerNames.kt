/*
 * Returns a new empty MutableLiveData for a ResultStateQly of a CustomerNameData list.
 */
package com.gallevan.xh.m_home.vm

import androidx.lifecycle.MutableLiveData
import com.gallevan.xh.lib_basic.net.ResultStateQly
import com.gallevan.xh.m_home.data.CustomerNameData

internal fun toCustomerNames() = MutableLiveData<ResultStateQly<List<CustomerNameData>>>()

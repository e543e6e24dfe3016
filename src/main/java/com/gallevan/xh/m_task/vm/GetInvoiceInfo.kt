/*
 * Suspending call that returns invoice info from apiTaskNet unchanged and takes no parameters.
 */
package com.gallevan.xh.m_task.vm

import com.gallevan.xh.lib_net.api.BaseResultQly
import com.gallevan.xh.m_task.data.InvoiceInfoData
import com.gallevan.xh.m_task.net.apiTaskNet

suspend fun  getInvoiceInfoRequest():BaseResultQly<InvoiceInfoData>{
    return      apiTaskNet.getInvoiceInfo() }

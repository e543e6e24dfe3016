/*
 * Forwards company application fields to apiMyNet.postApplyCompanyAuth and returns its Boolean
 * result unchanged.
 */
package com.gallevan.xh.m_my.vm

import com.gallevan.xh.lib_net.api.BaseResultQly
import com.gallevan.xh.m_my.net.apiMyNet

/**
 * 我的钱包 - 企业认证-申请企业码商
 */
suspend fun postApplyCompanyAuthRequest(
    companyContacts: String,
    companyLicenseOss: String,
    companyName: String,
    companyPhone: String,
    taxIdcard: String
): BaseResultQly<Boolean> {
    // The five values are passed by position, not by name, so this order alone decides which value
    // reaches each parameter.
    return apiMyNet.postApplyCompanyAuth(companyContacts, companyLicenseOss, companyName, companyPhone, taxIdcard)
}

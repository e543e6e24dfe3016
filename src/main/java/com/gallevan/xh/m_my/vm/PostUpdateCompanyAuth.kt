/*
 * Suspends while passing the six company authentication fields, in the same order, to
 * apiMyNet.postUpdateCompanyAuth and returns its BaseResultQly<Boolean> unchanged.
 */
package com.gallevan.xh.m_my.vm

import com.gallevan.xh.lib_net.api.BaseResultQly
import com.gallevan.xh.m_my.net.apiMyNet

suspend fun postUpdateCompanyAuthRequest(
    authId: Int,
    companyContacts: String,
    companyLicenseOss: String,
    companyName: String,
    companyPhone: String,
    taxIdcard: String,
): BaseResultQly<Boolean> =
    apiMyNet.postUpdateCompanyAuth(authId, companyContacts, companyLicenseOss, companyName, companyPhone, taxIdcard)

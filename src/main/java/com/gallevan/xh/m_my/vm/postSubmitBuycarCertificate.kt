/*
 * Sends the invoice number, invoice picture URL and recommender mobile to
 * apiMyNet.postSubmitBuycarCertificate and returns its result.
 */
package com.gallevan.xh.m_my.vm

import com.gallevan.xh.lib_net.api.BaseResultQly
import com.gallevan.xh.m_my.net.apiMyNet

suspend fun postSubmitBuycarCertificateRequest(
    invoiceNumber: String,
    invoicePicUrl: String,
    recommendMobile: String
): BaseResultQly<Boolean> {
    // Only a zero-length string becomes null, so "" turns into null while " " is sent as is.
    return apiMyNet.postSubmitBuycarCertificate(
        invoiceNumber,
        invoicePicUrl,
        // an empty recommender mobile is sent as null
        if (recommendMobile.isEmpty()) null else recommendMobile
    )
}

/*
 * Immutable four-value record; being a data class gives it equals, hashCode and copy.
 */
package com.gallevan.xh.m_my.data

data class BuycarCertificateListData(
    val approvalStatus: Int,
    val invoiceNumber: String,
    val invoicePicUrl: String,
    val recommendMobile: String
)

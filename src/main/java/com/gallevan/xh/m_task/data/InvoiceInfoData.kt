/*
 * Groups seven read-only, non-null strings into one immutable value.
 */
package com.gallevan.xh.m_task.data

/**
 * Generated equals, hashCode and copy span all seven fields.
 */
data class InvoiceInfoData(
    val wallInvoiceAddress: String,
    val wallInvoiceBankaccount: String,
    val wallInvoiceBankname: String,
    val wallInvoiceCompanyname: String,
    val wallInvoiceIdentificationNumber: String,
    val wallInvoicePhone: String,
    val wallMailingAddresses: String
)

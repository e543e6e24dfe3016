/*
 * Wraps a single WxPay value as the payload of an order payment.
 */
package com.gallevan.xh.m_home.data

data class OrderPayData(
    val wxPay: WxPay
)

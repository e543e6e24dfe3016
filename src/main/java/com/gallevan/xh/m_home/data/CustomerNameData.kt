/*
 * Customer identity plus two camera flags that are stored as Strings rather than Booleans.
 */
package com.gallevan.xh.m_home.data

data class CustomerNameData(
    val customerId: Int,
    val customerName: String,
    val isDistantCamera: String,
    val isShotCamera: String
)

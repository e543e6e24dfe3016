/*
 * Plain immutable record carrying a single integer role value.
 */
package com.gallevan.xh.lib_basic.data

data class RoleListData(
    val role: Int
)

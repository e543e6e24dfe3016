/*
 * Top-level token property that calls getToken again on every read, so nothing is cached.
 */
package com.gallevan.xh.lib_net

val token: String? get() = getToken()

/*
 * Exposes ReleaseNetApi as a top-level property, created once under a lock from the shared
 * service.
 */
@file:JvmName("ReleaseNetApiServiceKt")

package com.gallevan.xh.m_release.net

val apiReleaseNet: ReleaseNetApi by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
    ReleaseNetApiService.INSTANCE.getApi(ReleaseNetApi::class.java)
}

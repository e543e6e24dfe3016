/*
 * Exposes apiLoginNet, a LoginNetApi built lazily once through LoginNetApiService.INSTANCE.getApi.
 */
@file:JvmName("LoginNetApiServiceKt")

package com.gallevan.xh.m_login.net

val apiLoginNet: LoginNetApi by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
    LoginNetApiService.INSTANCE.getApi(LoginNetApi::class.java)
}

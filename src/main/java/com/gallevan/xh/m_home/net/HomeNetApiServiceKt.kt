/*
 * Exposes the HomeNetApi from the shared service, built once on first access.
 */
@file:JvmName("HomeNetApiServiceKt")

package com.gallevan.xh.m_home.net

/*网络请求接口api扩展val属性*/
val apiHomeNet: HomeNetApi by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
    HomeNetApiService.INSTANCE.getApi(HomeNetApi::class.java)
}

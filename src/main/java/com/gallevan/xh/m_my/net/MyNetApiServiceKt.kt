@file:JvmName("MyNetApiServiceKt")

package com.gallevan.xh.m_my.net

/**
 * 我的模块 网络接口
 */
val apiMyNet: MyNetApi by lazy (LazyThreadSafetyMode.SYNCHRONIZED){MyNetApiService.INSTANCE.getApi(MyNetApi::class.java)}

/*
 * Exposes a TaskNetApi built once, on first use, from the shared service.
 */
@file:JvmName("TaskNetApiServiceKt")

package com.gallevan.xh.m_task.net

val apiTaskNet: TaskNetApi by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
    TaskNetApiService.INSTANCE.getApi(TaskNetApi::class.java)
}

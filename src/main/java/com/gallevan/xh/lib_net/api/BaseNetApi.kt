/*
 * Builds Retrofit service proxies that all share one OkHttp client held in the companion object.
 * Each request passes through HeaderInterceptor first, then through the network logging
 * interceptor at BODY level. Connect, read and write timeouts are all 50 seconds. getApi builds a
 * new Retrofit on every call, and Retrofit tries the scalars converter before Gson.
 */
package com.gallevan.xh.lib_net.api

import com.gallevan.xh.lib_net.interceptor.HeaderInterceptor
import com.gallevan.xh.lib_net.logD2
import com.google.gson.GsonBuilder
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

open class BaseNetApi {
    companion object {
        val logInterceptor =
            HttpLoggingInterceptor { message -> logD2("Http_logInterceptor ===", message) }.apply {
                level = HttpLoggingInterceptor.Level.BODY
            }
        val client = OkHttpClient.Builder()
            .addInterceptor(HeaderInterceptor())
            .addNetworkInterceptor(logInterceptor)
            .connectTimeout(50, TimeUnit.SECONDS)
            .readTimeout(50, TimeUnit.SECONDS)
            .writeTimeout(50, TimeUnit.SECONDS)
            .build()
    }

    /**
     * The base URL defaults to the system property "api.base", falling back to the example host
     * when that property is unset.
     */
    fun <T> getApi(clas: Class<T>,baseUrl:String=System.getProperty("api.base", "https://api.example")): T {
        val retrofit = Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(client)
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(
                GsonConverterFactory.create(
                    GsonBuilder()
                        .registerTypeAdapterFactory(GsonTypeAdapterFactory())
                        .create()
                )
            )
            .build()
        return retrofit.create(clas)
    }
}

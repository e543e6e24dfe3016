/*
 * Adds fixed device headers, the current time as If-Modified-Since, and the shared token to every
 * request before passing it on down the chain.
 */
package com.gallevan.xh.lib_net.interceptor

import com.gallevan.xh.lib_net.token
import okhttp3.Interceptor
import java.util.Date

internal class HeaderInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain) = chain.proceed(chain.request().newBuilder().apply {
        header("model", "Android")
        header("If-Modified-Since", Date().toString())
        header("User-Agent", System.getProperty("http.agent") ?: "unknown")
        // The token header is sent only when the token is neither null nor empty.
        if (token != null && token != "") {
            header("token", token!!)
        }
    }.build())
}

/*
 * Logs each outgoing request's URL and headers, then the response's request URL and headers, and
 * returns the response unchanged.
 */
package com.gallevan.xh.lib_net.interceptor

import com.gallevan.xh.lib_net.logD
import okhttp3.Interceptor
import okhttp3.Response

/**
 * @Description: OkHttp日志拦截器
 */
class LoggingInterceptor : Interceptor {
    companion object {
        const val TAG = "LoggingInterceptor"
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()
        logD(TAG, "Request = ${request.url} \n ${request.headers}")
        var response = chain.proceed(request)
        // The logged URL comes from response.request, which can differ from the request logged
        // above if later chain steps rewrite it.
        logD(TAG, "Response = ${response.request.url} \n ${response.headers}")
        return response
    }
}

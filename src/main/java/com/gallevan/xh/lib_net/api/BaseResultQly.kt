package com.gallevan.xh.lib_net.api

/**
 * The envelope of every answer: code 200 is success, msg tells what failed, data holds the answer.
 */
data class BaseResultQly<out T>(val code: Int, val msg: String?, val data: T) {
    fun isSuccess() = code == 200
}

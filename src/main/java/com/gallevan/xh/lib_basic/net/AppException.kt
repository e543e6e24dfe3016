package com.gallevan.xh.lib_basic.net

/**
 * A failed request: the server's msg, or the message of what was thrown.
 */
class AppException(val errorMsg: String) : Exception(errorMsg)

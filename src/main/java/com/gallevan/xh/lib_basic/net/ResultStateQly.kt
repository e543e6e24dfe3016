package com.gallevan.xh.lib_basic.net

/**
 * The state of one request, handed from launchOnUIQly to parseState through a LiveData.
 */
sealed class ResultStateQly<out T> {
    data class Loading(val loadingMessage: String) : ResultStateQly<Nothing>()
    data class Success<out T>(val data: T) : ResultStateQly<T>()
    data class Error(val error: AppException) : ResultStateQly<Nothing>()
}

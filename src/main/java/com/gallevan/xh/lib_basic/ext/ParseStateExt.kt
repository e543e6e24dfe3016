/*
 * Turns each ResultStateQly that launchOnUIQly posts into UI work on a screen or fragment. The
 * loading popup is shown or closed, then the success or error callback runs.
 */
package com.gallevan.xh.lib_basic.ext

import com.gallevan.xh.lib_basic.base.BaseVmActivity
import com.gallevan.xh.lib_basic.base.BaseVmFragment
import com.gallevan.xh.lib_basic.net.AppException
import com.gallevan.xh.lib_basic.net.ResultStateQly

/**
 * Loading shows the loading popup; Success and Error close it and call their callback.
 */
fun <T> BaseVmActivity<*>.parseState(
    resultState: ResultStateQly<T>,
    onSuccess: (T) -> Unit,
    onError: (AppException) -> Unit
) {
    // launchOnUIQly posts Loading only when isShowDialog is set, so dismissLoading may run when no
    // popup is showing.
    when (resultState) {
        is ResultStateQly.Loading -> showLoading(resultState.loadingMessage)
        is ResultStateQly.Success -> { dismissLoading(); onSuccess(resultState.data) }
        is ResultStateQly.Error -> { dismissLoading(); onError(resultState.error) }
    }
}

/**
 * The same mapping for fragments, using the fragment's own showLoading and dismissLoading.
 */
fun <T> BaseVmFragment<*>.parseState(
    resultState: ResultStateQly<T>,
    onSuccess: (T) -> Unit,
    onError: (AppException) -> Unit
) {
    when (resultState) {
        is ResultStateQly.Loading -> showLoading(resultState.loadingMessage)
        is ResultStateQly.Success -> { dismissLoading(); onSuccess(resultState.data) }
        is ResultStateQly.Error -> { dismissLoading(); onError(resultState.error) }
    }
}

/**
 * A Java-callable form for activities, named parseStateOf on the JVM, that forwards to the
 * activity extension.
 */
@JvmName("parseStateOf")
fun <T> parseState(
    activity: BaseVmActivity<*>,
    resultState: ResultStateQly<T>,
    onSuccess: (T) -> Unit,
    onError: (AppException) -> Unit
) = activity.parseState(resultState, onSuccess, onError)

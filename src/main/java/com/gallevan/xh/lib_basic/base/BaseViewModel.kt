package com.gallevan.xh.lib_basic.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.gallevan.xh.lib_basic.net.AppException
import com.gallevan.xh.lib_basic.net.ResultStateQly
import com.gallevan.xh.lib_net.api.BaseResultQly
import kotlinx.coroutines.launch

open class BaseViewModel : ViewModel() {
    /**
     * Runs block in viewModelScope and posts Loading (when isShowDialog), then Success(data) for
     * code 200, else Error with the server's msg; a thrown exception posts Error with its message.
     */
    fun <T> launchOnUIQly(
        block: suspend () -> BaseResultQly<T>,
        resultState: MutableLiveData<ResultStateQly<T>>,
        isShowDialog: Boolean = false,
        dialogMessage: String = "请求网络中..."
    ) {
        viewModelScope.launch {
            if (isShowDialog) resultState.value = ResultStateQly.Loading(dialogMessage)
            resultState.value = try {
                val result = block()
                if (result.isSuccess()) ResultStateQly.Success(result.data) else ResultStateQly.Error(AppException(result.msg ?: ""))
            } catch (e: Exception) {
                ResultStateQly.Error(AppException(e.message ?: e.toString()))
            }
        }
    }
}

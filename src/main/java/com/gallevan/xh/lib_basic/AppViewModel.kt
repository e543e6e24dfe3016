/*
 * Holds state shared across screens: two network requests whose results land in toRoleLogin and
 * toCheckEdition through launchOnUIQly, plus LiveData fields that screens set and observe.
 */
package com.gallevan.xh.lib_basic

import androidx.lifecycle.MutableLiveData
import com.gallevan.xh.lib_basic.base.BaseViewModel
import com.gallevan.xh.lib_basic.data.EventLiveData
import com.gallevan.xh.lib_basic.net.ResultStateQly
import com.gallevan.xh.lib_net.api.getApiService
import com.gallevan.xh.lib_net.data.CheckEditionData
import com.gallevan.xh.lib_net.data.RoleLoginData
import com.kunminx.architecture.ui.callback.UnPeekLiveData

class AppViewModel : BaseViewModel(){
    /**
     * Created on first access, so observers and the request method share one instance.
     */
    val toRoleLogin by lazy { MutableLiveData<ResultStateQly<RoleLoginData>>() }
    val toCheckEdition by lazy { MutableLiveData<ResultStateQly<CheckEditionData>>() }

    @JvmField val isOrderPay = EventLiveData<Boolean>()
    fun isOrderPay() = isOrderPay
    val wxLoginCode = EventLiveData<String>()
    @JvmField val isLoginSuccess = UnPeekLiveData<Boolean>()
    fun isLoginSuccess() = isLoginSuccess
    val isColorMatrix = UnPeekLiveData<Int>()
    fun getCheckEdition() {
        // The dialog message is passed along even though isShowDialog is false for this request.
        launchOnUIQly({ getApiService().getCheckEdition() }, toCheckEdition, isShowDialog = false, dialogMessage = "正在切换请稍等")
    }
    fun postRoleLogin(role:Int) {
        launchOnUIQly({ getApiService().postRoleLogin(role) }, toRoleLogin, isShowDialog = true, dialogMessage = "正在切换请稍等")
    }
}

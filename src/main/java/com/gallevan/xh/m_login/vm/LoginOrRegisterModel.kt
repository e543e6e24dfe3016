/*
 * Sends login, registration, password-reset, SMS-code and WeChat-bind requests and exposes each
 * result as LiveData for the screen to observe. Each post or get method hands its apiLoginNet call
 * to launchOnUIQly as a lambda, together with the LiveData that should receive the ResultStateQly.
 * Every request type has its own field, so one result never arrives on another request's observer.
 * A screen should observe a field before calling the matching method.
 */
package com.gallevan.xh.m_login.vm

import androidx.lifecycle.MutableLiveData
import com.gallevan.xh.lib_basic.base.BaseViewModel
import com.gallevan.xh.lib_basic.net.ResultStateQly
import com.gallevan.xh.m_login.data.BindLoginData
import com.gallevan.xh.m_login.data.BindLoginNewData
import com.gallevan.xh.m_login.data.NewLoginData
import com.gallevan.xh.m_login.data.UserData
import com.gallevan.xh.m_login.net.apiLoginNet

class LoginOrRegisterModel : BaseViewModel() {
    /**
     * Each field is built by lazy on first access, so an observer and the method that posts to it
     * use the same instance, and a field that is never touched is never created.
     */
    val toQuickLogin by lazy { MutableLiveData<ResultStateQly<NewLoginData>>() }
    val toLogin by lazy { MutableLiveData<ResultStateQly<NewLoginData>>() }
    val toForgetPassword by lazy { MutableLiveData<ResultStateQly<Boolean>>() }
    /**
     * Only this password login yields UserData; the quick and code logins above yield
     * NewLoginData.
     */
    val toDoLogin by lazy { MutableLiveData<ResultStateQly<UserData>>() }
    val toRegister by lazy { MutableLiveData<ResultStateQly<Boolean>>() }
    val toMsgCode by lazy { MutableLiveData<ResultStateQly<String>>() }
    val toBindLogin by lazy { MutableLiveData<ResultStateQly<BindLoginData>>() }
    val toNewBindLogin by lazy { MutableLiveData<ResultStateQly<BindLoginNewData>>() }

    fun postQuickLogin(accessToken: String) {
        // The flag true and the text "登录中请稍等..." go to launchOnUIQly with the request; the
        // message-code and WeChat bind calls below pass false and no text.
        launchOnUIQly({ apiLoginNet.postQuickLogin(accessToken) }, toQuickLogin, true, "登录中请稍等...")
    }

    fun postLogin(monitor_account: String, code: String, password: String) {
        launchOnUIQly({ apiLoginNet.postLogin(monitor_account, code) }, toLogin, true, "登录中请稍等...")
    }

    fun postForgetPassword(code: String, mobile: String, newPassword: String, rePassword: String) {
        launchOnUIQly(
            { apiLoginNet.postForgetPassword(code, mobile, newPassword, rePassword) },
            toForgetPassword,
            true,
            "请稍等"
        )
    }

    fun postDoLogin(monitor_account: String, password: String, role: Int) {
        launchOnUIQly(
            { apiLoginNet.postDoLogin(monitor_account, password, role) },
            toDoLogin,
            true,
            "登录中请稍等..."
        )
    }

    fun postRegister(
        account: String,
        code: String,
        password: String,
        paypassword: String,
        role: Int,
        phoneType: String?,
        recommendCode: String?
    ) {
        // A null or empty phone type is sent as null, so "" becomes null while "android" is sent
        // unchanged.
        val mPhoneType = if (phoneType.isNullOrEmpty()) null else phoneType
        // Only the exact empty string is replaced; a null recommendCode passes through as null, so
        // the result matches the isNullOrEmpty check above.
        val mRecommendCode = if (recommendCode == "") null else recommendCode
        launchOnUIQly(
            {
                apiLoginNet.postRegister(
                    account,
                    code,
                    password,
                    paypassword,
                    role,
                    mPhoneType,
                    mRecommendCode
                )
            },
            toRegister,
            true,
            "注册中请稍等..."
        )
    }

    fun getMsgCode(mobile: String) {
        launchOnUIQly(
            { apiLoginNet.getMsgCode(mobile) },
            toMsgCode,
            false
        )
    }

    fun wxBindLogin(
        code: String,
        headerimgurl: String,
        mobile: String,
        openId: String,
        role: Int,
        nickname: String?,
        recommendCode: String?
    ) {
        // An empty nickname or recommend code is sent as null, not as "".
        val mNickname = if (nickname.isNullOrEmpty()) null else nickname
        val mRecommendCode = if (recommendCode.isNullOrEmpty()) null else recommendCode
        launchOnUIQly(
            {
                apiLoginNet.wxBindLogin(
                    code,
                    headerimgurl,
                    mobile,
                    openId,
                    role,
                    mNickname,
                    mRecommendCode
                )
            },
            toBindLogin,
            false
        )
    }

    /**
     * Does the same as wxBindLogin but sends no role and publishes to toNewBindLogin.
     */
    fun wxNewBindLogin(
        code: String,
        headerimgurl: String,
        mobile: String,
        openId: String,
        nickname: String?,
        recommendCode: String?
    ) {
        val mNickname = if (nickname.isNullOrEmpty()) null else nickname
        val mRecommendCode = if (recommendCode.isNullOrEmpty()) null else recommendCode
        launchOnUIQly(
            {
                apiLoginNet.wxNewBindLogin(
                    code,
                    headerimgurl,
                    mobile,
                    openId,
                    mNickname,
                    mRecommendCode
                )
            },
            toNewBindLogin,
            false
        )
    }
}

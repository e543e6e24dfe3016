/*
 * Declares the Retrofit endpoints used for sign-in: SMS code requests, account/password and
 * SMS-code login, registration, password reset, quick login, and the WeChat OAuth flow. Relative
 * paths resolve against the base URL of the Retrofit instance that creates this interface, while
 * the two absolute WeChat URLs are called directly. A WeChat login goes from getAccessToken to
 * getWxUserInfo, then to one of the server's authorize-login or bind-login calls with the
 * resulting openid, avatar and nickname. Every method is a suspend function, so each must be
 * called from a coroutine.
 */
package com.gallevan.xh.m_login.net

import com.gallevan.xh.lib_net.api.BaseResultQly
import com.gallevan.xh.m_login.data.AccessTokenData
import com.gallevan.xh.m_login.data.BindLoginData
import com.gallevan.xh.m_login.data.BindLoginNewData
import com.gallevan.xh.m_login.data.LoginData
import com.gallevan.xh.m_login.data.LoginNewData
import com.gallevan.xh.m_login.data.NewLoginData
import com.gallevan.xh.m_login.data.UserData
import com.gallevan.xh.m_login.data.WxUserInfoData
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface LoginNetApi {

    @GET("/ewall_v2.1/user/getMsgCode")
    suspend fun getMsgCode(@Query("mobile") mobile: String): BaseResultQly<String>

    /**
     * Exchanges a WeChat authorization code for an access token; callers may omit grant_type and
     * the default value is sent.
     */
    @GET("https://api.weixin.qq.com/sns/oauth2/access_token")
    suspend fun getAccessToken(@Query("appid") appid: String,
                               @Query("secret") secret: String,
                               @Query("code") code: String,
                               @Query("grant_type") grant_type: String = "authorization_code"
    ): AccessTokenData

    /**
     * The first argument goes out as access_token and the second as openid.
     */
    @GET("https://api.weixin.qq.com/sns/userinfo")
    suspend fun getWxUserInfo(@Query("access_token") appid: String, @Query("openid") secret: String): WxUserInfoData

    @FormUrlEncoded
    @POST("/ewall_v2.1/user/weixinAuthorizeLogin")
    suspend fun wxLogin(@Field("openId") openId: String,
                        @Field("role") role: Int,
                        @Field("headerimgurl") headerimgurl: String,
                        @Field("nickname") nickname: String,
    ): BaseResultQly<LoginData>

    /**
     * Null nickname or recommendCode values are left out of the form body by Retrofit rather than
     * sent empty.
     */
    @FormUrlEncoded
    @POST("/ewall_v2.1/user/weixinAuthorizeBindLogin")
    suspend fun wxBindLogin( @Field("code") code: String,
                             @Field("headerimgurl") headerimgurl: String,
                             @Field("mobile") mobile: String,
                             @Field("openId") openId: String,
                             @Field("role") role: Int,
                             @Field("nickname") nickname: String?,
                             @Field("recommendCode") recommendCode: String?
    ): BaseResultQly<BindLoginData>

    /**
     * 登录接口
     */
    @FormUrlEncoded
    @POST("/ewall_v2.1/user/login")
    suspend fun postDoLogin(@Field("account") monitor_account: String,
                            @Field("password") password: String,
                            @Field("role") role: Int,
    ): BaseResultQly<UserData>

    /**
     * Registers an account with a verification code, login password and pay password; null
     * phoneType or recommendCode fields are omitted from the body.
     */
    @FormUrlEncoded
    @POST("/ewall_v2.1/user/register")
    suspend fun postRegister(
        @Field("account") monitor_account: String,
        @Field("code") code: String,
        @Field("password") password: String,
        @Field("paypassword") paypassword: String,
        @Field("role") role: Int,
        @Field("phoneType") phoneType: String?,
        @Field("recommendCode") recommendCode: String?
        ): BaseResultQly<Boolean>

    @FormUrlEncoded
    @POST("/ewall_v2.1/user/forgetPassword")
    suspend fun postForgetPassword(@Field("code") code: String,
                            @Field("mobile") mobile: String,
                            @Field("newPassword") newPassword: String,
                            @Field("rePassword") rePassword: String,
    ): BaseResultQly<Boolean>

    /**
     * The user_new endpoints take no role field; this one logs in by mobile number and
     * verification code instead of account and password.
     */
    @FormUrlEncoded
    @POST("/ewall_v2.1/user_new/login")
    suspend fun postLogin(@Field("mobile") mobile: String,
                             @Field("code") code: String,
    ): BaseResultQly<NewLoginData>

    @FormUrlEncoded
    @POST("/ewall_v2.1/user_new/weixinAuthorizeLogin")
    suspend fun wxNewLogin(@Field("openId") openId: String,
                           @Field("headerimgurl") headerimgurl: String,
                           @Field("nickname") nickname: String,
    ): BaseResultQly<LoginNewData>

    @FormUrlEncoded
    @POST("/ewall_v2.1/user_new/weixinAuthorizeBindLogin")
    suspend fun wxNewBindLogin( @Field("code") code: String,
                                @Field("headerimgurl") headerimgurl: String,
                                @Field("mobile") mobile: String,
                                @Field("openId") openId: String,
                                @Field("nickname") nickname: String?,
                                @Field("recommendCode") recommendCode: String?
    ): BaseResultQly<BindLoginNewData>

    /**
     * Returns the same NewLoginData type as postLogin, so both login paths can be handled by the
     * same success code.
     */
    @FormUrlEncoded
    @POST("/ewall_v2.1/user_new/quickLogin")
    suspend fun postQuickLogin(@Field("accessToken") accessToken: String
    ): BaseResultQly<NewLoginData>
}

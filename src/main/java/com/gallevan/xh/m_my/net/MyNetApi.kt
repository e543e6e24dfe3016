/*
 * Declares the HTTP endpoints for user profile, company authentication, referrals, wallet shop
 * details, bank cards, balance, withdrawals and pay passwords as Retrofit suspend methods, each
 * returning its payload wrapped in BaseResultQly. Methods marked FormUrlEncoded send their Field
 * values as a form body, and GET methods send their Query values in the URL. Every path starts
 * with a slash, so Retrofit resolves it against the host of the base URL and drops any path
 * segment the base URL carries. Callers reach these methods only through apiMyNet and must call
 * them from a coroutine.
 */
package com.gallevan.xh.m_my.net

import com.gallevan.xh.lib_net.api.BaseResultQly
import com.gallevan.xh.m_my.data.AccountRecordListData
import com.gallevan.xh.m_my.data.ApplyCompanyAuthData
import com.gallevan.xh.m_my.data.BankCardListData
import com.gallevan.xh.m_my.data.BankListData
import com.gallevan.xh.m_my.data.BuycarCertificateListData
import com.gallevan.xh.m_my.data.CountUserRecommendData
import com.gallevan.xh.m_my.data.MyUserBasicInfoData
import com.gallevan.xh.m_my.data.MyWallDetailListData
import com.gallevan.xh.m_my.data.QueryMyWallDetailData
import com.gallevan.xh.m_my.data.RecommendUserListData
import com.gallevan.xh.m_my.data.ReferenceInfoData
import com.gallevan.xh.m_my.data.UpdateNewWalData
import com.gallevan.xh.m_my.data.UserAccountBalanceData
import com.gallevan.xh.m_my.data.UserBasicInfoData
import com.gallevan.xh.m_my.data.WallUserInfoData

import java.util.HashMap

import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Retrofit implements this interface at runtime, and apiMyNet gets that implementation from
 * MyNetApiService.INSTANCE.getApi. Each method returns a body type rather than a Response, so
 * Retrofit throws on a non-2xx status or a network failure instead of returning a value. Retrofit
 * leaves out nullable Field or Query arguments that are null, so postWallUserInfo and
 * getMyWallDetailList send fewer parameters when given nulls. FieldMap arguments must have no null
 * keys or values, or Retrofit rejects the call. postCheckUserExistsRecommendUser is a POST with no
 * form annotation and no parameters, so it sends an empty body.
 */
interface MyNetApi {

    /**
     * 修改用户昵称接口
     */
    @FormUrlEncoded
    @POST("/ewall_v2.1/user_new/updateUserInfo")
    suspend fun postUpdateUserName(@Field("nickname") nickName: String): BaseResultQly<Boolean>


    /**
     * 用户个人信息接口
     */
    @GET("/ewall_v2.1/user_new/getUserBasicInfo")
    suspend fun getNewUserBasicInfo(): BaseResultQly<UserBasicInfoData>


    /**
     * 获取用户个人申请公司认证的信息
     */
    @GET("/ewall_v2.1/user_new/getApplyCompanyAuth")
    suspend fun getApplyCompanyAuth(): BaseResultQly<ApplyCompanyAuthData>


    /**
     * 统计我的推荐用户接口
     */
    @GET("/ewall_v2.1/user_new/countUserRecommend")
    suspend fun getCountUserRecommend(): BaseResultQly<CountUserRecommendData>

    /**
     * 查询我的推荐用户列表
     */
    @GET("/ewall_v2.1/user_new/getRecommendUserList")
    suspend fun getRecommendUserList(
        @Query("skip") skip: Int
    ): BaseResultQly<List<RecommendUserListData>>


    /**
     * 修改密码
     */
    @FormUrlEncoded
    @POST("/ewall_v2.1/user/changePassword")
    suspend fun postChangePassword(
        @Field("newPassword") newPassword: String,
        @Field("oldPassword") oldPassword: String,
        @Field("rePassword") rePassword: String,
    ): BaseResultQly<Boolean>


    /**
     * Requests a string payload from the mini-program QR code endpoint as a form POST. If the
     * caller omits code, Kotlin fills in "SS" at the call site before Retrofit sees the call. The
     * form body then always holds code=SS unless another value is passed. A null cannot be passed
     * here because the parameter is non-nullable.
     */
    @FormUrlEncoded
    @POST("/ewall_v2.1/user_new/getUserMiniprogramQrcode")
    suspend fun postUserMiniprogramQrcodeNew(
        @Field("code") code: String = "SS",
    ): BaseResultQly<String>

    /**
     * 修改手机号
     */
    @FormUrlEncoded
    @POST("/ewall_v2.1/user_new/changePhone")
    suspend fun postNewChangePhone(
        @Field("code") code: String,
        @Field("newMobile") newMobile: String,
    ): BaseResultQly<Boolean>


    /**
     * Carries the same five company fields as postApplyCompanyAuth, plus authId. Retrofit writes
     * authId into the form body as its decimal string, for example 42 becomes authId=42. Every
     * parameter is non-nullable, so every field is always sent, even as an empty string. Callers
     * must supply the full set of fields, because the method has no way to leave one unchanged.
     */
    @FormUrlEncoded
    @POST("/ewall_v2.1/user_new/updateCompanyAuth")
    suspend fun postUpdateCompanyAuth(
        @Field("authId") authId: Int,
        @Field("companyContacts") companyContacts: String,
        @Field("companyLicenseOss") companyLicenseOss: String,
        @Field("companyName") companyName: String,
        @Field("companyPhone") companyPhone: String,
        @Field("taxIdcard") taxIdcard: String,
    ): BaseResultQly<Boolean>


    /**
     * Submits a new company authentication with exactly five form fields. None of them is
     * nullable, so an empty input still goes out as an empty value rather than being omitted. This
     * differs from postWallUserInfo, whose nullable fields disappear from the body when null.
     * postUpdateCompanyAuth takes the same fields plus authId, so a change to one field list
     * usually needs the same change in the other.
     */
    @FormUrlEncoded
    @POST("/ewall_v2.1/user_new/applyCompanyAuth")
    suspend fun postApplyCompanyAuth(
        @Field("companyContacts") companyContacts: String,
        @Field("companyLicenseOss") companyLicenseOss: String,
        @Field("companyName") companyName: String,
        @Field("companyPhone") companyPhone: String,
        @Field("taxIdcard") taxIdcard: String,
    ): BaseResultQly<Boolean>


    /**
     * Sends the new avatar URL as the single form field headerimgurl and returns a Boolean
     * payload. The field name is lowercase and differs from the headerImgurl spelling in the path,
     * so it must stay as written to match the request.
     */
    @FormUrlEncoded
    @POST("/ewall_v2.1/user_new/changeHeaderImgurl")
    suspend fun postNewChangeHeaderImgurl(@Field("headerimgurl") headerimgurl: String): BaseResultQly<Boolean>


    /**
     * 新版本可以查看我的钱包店铺信息
     */
    @GET("/ewall_v2.1/wall/queryMyNewWallDetail")
    suspend fun getQueryMyNewWallDetail(@Query("wallId") wallId: Int): BaseResultQly<UpdateNewWalData>


    /**
     * 获取钱包用户信息
     */
    @GET("/ewall_v2.1/user/getWalluserInfo")
    suspend fun getWallUserInfo(): BaseResultQly<WallUserInfoData>

    /**
     * 编辑修改钱包对应用户信息
     */
    @FormUrlEncoded
    @POST("/ewall_v2.1/user/updateWalluserInfo")
    suspend fun postWallUserInfo(
        @Field("detailCompany") detailCompany: String,
        @Field("detailName") detailName: String,
        @Field("detailPhone") detailPhone: String,
        @Field("detailTel") detailTel: String,
        @Field("detailZhizhaoOss") detailZhizhaoOss: String,
        @Field("detailPhone1") detailPhone1: String?,
        @Field("detailWechat") detailWechat: String?,
        @Field("wechatPicOss") wechatPicOss: String?
    ): BaseResultQly<Boolean>


    /**
     * 查看我的钱包店铺详情
     */
    @GET("/ewall_v2.1/wall/queryMyWallDetail")
    suspend fun getQueryMyWallDetail(@Query("wallId") wallId: Int): BaseResultQly<QueryMyWallDetailData>

    /**
     * 获取用户个人基本信息接口
     */
    @GET("/ewall_v2.1/user/getUserBasicInfo")
    suspend fun getUserBasicInfo(): BaseResultQly<UserBasicInfoData>


    /**
     * 修改我的钱包新版本店铺信息
     */
    @FormUrlEncoded
    @POST("/ewall_v2.1/wall/updateMyNewWallDetail")
    suspend fun postUpdateMyNewWallDetail(@FieldMap map: HashMap<String, Any>): BaseResultQly<Boolean>


    /**
     * 编辑我的钱包店铺信息
     */
    @FormUrlEncoded
    @POST("/ewall_v2.1/wall/updateMyWallDetail")
    suspend fun postUpdateMyWallDetail(@FieldMap map: HashMap<String, Any>): BaseResultQly<Boolean>


    /**
     * 获取钱包我的账户余额
     */
    @GET("/ewall_v2.1/account/getUserAccountBalance")
    suspend fun getUserAccountBalance(): BaseResultQly<UserAccountBalanceData>


    /**
     * 获取所有的银行列表
     */
    @GET("/ewall_v2.1/account/bankList")
    suspend fun getBankList(): BaseResultQly<List<BankListData>>


    /**
     * 根据部门id查询客户名称列表
     */
    @GET("/ewall_v2.1/customer/customerNames")
    suspend fun getCustomerNames(@Query("deptId") deptId: Int): BaseResultQly<List<MyUserBasicInfoData>>


    /**
     * 根据关键字查询我的钱包店铺列表
     */
    @GET("/ewall_v2.1/wall/myWallDetailList")
    suspend fun getMyWallDetailList(
        @Query("keyWords") keyWords: String?,
        @Query("skip") skip: Int
    ): BaseResultQly<List<MyWallDetailListData>>


    /***提交推荐人手机号和发票号
     * @param recommendMobile: 推荐人手机号
     ** @param invoiceNumber: 发票号
     ** @param invoicePicUrl: 发票图片oss地址
     */
    @FormUrlEncoded
    @POST("/ewall_v2.1/carClue/submitBuycarCertificate")
    suspend fun postSubmitBuycarCertificate(
        @Field("invoiceNumber") invoiceNumber: String,
        @Field("invoicePicUrl") invoicePicUrl: String,
        @Field("recommendMobile") recommendMobile: String?,
    ): BaseResultQly<Boolean>


    /***购车凭证列表
     */
    @GET("/ewall_v2.1/carClue/buycarCertificateList")
    suspend fun getBuycarCertificateList(): BaseResultQly<List<BuycarCertificateListData>>


    /***检查用户是否存在推荐人
     */
    @POST("/ewall_v2.1/carClue/checkUserExistsRecommendUser")
    suspend fun postCheckUserExistsRecommendUser(): BaseResultQly<Boolean>

    /**
     * 查看我的银行卡。
     */
    @GET("/ewall_v2.1/account/bankCardList")
    suspend fun getBankCardList(): BaseResultQly<List<BankCardListData>>


    /**
     * 新增银行卡
     */
    @FormUrlEncoded
    @POST("/ewall_v2.1/account/addBankCard")
    suspend fun postAddBankCard(
        @Field("bankPhone") bankPhone: String,
        @Field("cardholder") cardholder: String,
        @Field("cardNum") cardNum: String,
        @Field("code") code: String,
        @Field("typeId") typeId: Int
    ): BaseResultQly<Boolean>

    /**
     * 获取参考信息
     */
    @GET("/ewall_v2.1/user/getReferenceInfo")
    suspend fun getReferenceInfo(): BaseResultQly<ReferenceInfoData>


    /**
     * 提现
     */
    @FormUrlEncoded
    @POST("/ewall_v2.1/account/withdrawals")
    suspend fun postWithdrawals(
        @Field("bankId") bankId: Int,
        @Field("money") money: Double,
        @Field("password") password: String
    ): BaseResultQly<Boolean>


    /**
     * 解绑银行卡
     */
    @FormUrlEncoded
    @POST("/ewall_v2.1/account/unbundlingBankCard")
    suspend fun getUnbundlingBankCard(@Field("bankId") bankId: Int): BaseResultQly<Boolean>

    /**
     * 提现 投诉
     */
    @FormUrlEncoded
    @POST("/ewall_v2.1/account/appeal")
    suspend fun postAppeal(
        @Field("cardNum") cardNum: String,
        @Field("content") content: String
    ): BaseResultQly<Boolean>

    /**
     * 修改支付密码
     */
    @FormUrlEncoded
    @POST("/ewall_v2.1/user_new/changePayPassword")
    suspend fun postChangePayPassword(
        @Field("newPayPassword") newPayPassword: String,
        @Field("oldPayPassword") oldPayPassword: String,
        @Field("rePayPassword") rePayPassword: String,
    ): BaseResultQly<Boolean>


    /**
     * 忘记支付密码，通过验证码重置
     */
    @FormUrlEncoded
    @POST("/ewall_v2.1/user_new/forgetPayPassword")
    suspend fun postForgetPayPassword(
        @Field("code") code: String,
        @Field("newPayPassword") newPayPassword: String,
        @Field("rePayPassword") rePayPassword: String,
    ): BaseResultQly<Boolean>


    /***
     * 钱包账单记录
     * @param skip: 当前是第几页
     */
    @GET("/ewall_v2.1/account/accountRecordList")
    suspend fun getAccountRecordList(@Query("skip") skip: Int): BaseResultQly<List<AccountRecordListData>>


    /***
     * 删除我的店铺
     * @param wallId: 店铺id
     */
    @FormUrlEncoded
    @POST("/ewall_v2.1/wall/delMyWallDetail")
    suspend fun postDelMyWallDetail(@Field("wallId") wallId: Int): BaseResultQly<Boolean>


    /***
     * 获取验证码
     * @param mobile: 手机号
     */
    @GET("/ewall_v2.1/user/getMsgCode")
    suspend fun getMsgCode(@Query("mobile") mobile: String): BaseResultQly<String>

}

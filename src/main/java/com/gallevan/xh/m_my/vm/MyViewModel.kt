/*
 * Wraps account, wallet, bank card, invoice authentication, recommendation and media ("wall")
 * requests so that screens can start them and observe their results. Each operation has one lazily
 * created MutableLiveData of ResultStateQly values and one method. That method passes
 * launchOnUIQly a lambda calling the function named after it with a Request suffix, that LiveData
 * and dialog options. The operations share no state of their own and need no call order among
 * them. Only the two media update methods do work first: they copy a data object into a HashMap of
 * named fields before launching.
 */
package com.gallevan.xh.m_my.vm

import androidx.lifecycle.MutableLiveData

import com.gallevan.xh.lib_basic.base.BaseViewModel
import com.gallevan.xh.lib_basic.net.ResultStateQly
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
import com.gallevan.xh.m_my.data.WallNewUpdateData
import com.gallevan.xh.m_my.data.WallUpdateData
import com.gallevan.xh.m_my.data.WallUserInfoData

import java.util.HashMap

/**
 * Every method here is a thin launcher. The lambda is not invoked in this class; it is handed to
 * launchOnUIQly together with the LiveData that screens watch for that operation. The lazy fields
 * cost nothing until first read. Kotlin's default lazy is synchronized, so a screen and a launch
 * reading a field for the first time get the same instance.
 */
class MyViewModel : BaseViewModel() {

    // 修改开发票公司认证
    val toUpdateCompanyAuth: MutableLiveData<ResultStateQly<Boolean>> by lazy { MutableLiveData<ResultStateQly<Boolean>>() }
    /**
     * Needs the authId of an existing record on top of the five fields that postApplyCompanyAuth
     * sends, and forwards all six in the same order.
     */
    fun postUpdateCompanyAuth(authId: Int, companyContacts: String, companyLicenseOss: String, companyName: String, companyPhone: String, taxIdcard: String) {
        // The message string is passed by position after the named isShowDialog. Kotlin accepts
        // this only because isShowDialog is in its own third position, so the text goes to the
        // fourth parameter, which the other calls here name dialogMessage.
        launchOnUIQly(
            { postUpdateCompanyAuthRequest(authId, companyContacts, companyLicenseOss, companyName, companyPhone, taxIdcard) },
            toUpdateCompanyAuth,
            isShowDialog = false,"正在修改")
    }

    // 获取开发票公司数据
    val toApplyCompanyData: MutableLiveData<ResultStateQly<ApplyCompanyAuthData>> by lazy { MutableLiveData<ResultStateQly<ApplyCompanyAuthData>>() }
    /**
     * Takes no arguments. The company record goes to toApplyCompanyData, apart from the two
     * Boolean fields used for submitting authentication.
     */
    fun getApplyCompanyAuth() {
        launchOnUIQly(
            { getApplyCompanyAuthRequest() },
            toApplyCompanyData,
            isShowDialog = false)
    }

    // 申请开发票公司认证
    val toApplyCompanyAuth: MutableLiveData<ResultStateQly<Boolean>> by lazy { MutableLiveData<ResultStateQly<Boolean>>() }
    /**
     * Sends the same five company fields as the update call but without authId. Its Boolean goes
     * to its own field, so apply and update results never reach the same observer.
     */
    fun postApplyCompanyAuth(companyContacts: String, companyLicenseOss: String, companyName: String, companyPhone: String, taxIdcard: String) {
        launchOnUIQly(
            { postApplyCompanyAuthRequest(companyContacts, companyLicenseOss, companyName, companyPhone, taxIdcard) },
            toApplyCompanyAuth,
            isShowDialog = false, dialogMessage = "正在修改")
    }

    // 获取购车凭证列表
    val toBuycarCertificateList: MutableLiveData<ResultStateQly<List<BuycarCertificateListData>>> by lazy { MutableLiveData<ResultStateQly<List<BuycarCertificateListData>>>() }
    /**
     * Fetches the whole certificate list in one call; unlike the paged lists further down, it
     * takes no skip argument.
     */
    fun getBuycarCertificateList() {
        launchOnUIQly(
            { getBuycarCertificateListRequest() },
            toBuycarCertificateList,
            isShowDialog = false, dialogMessage = "正在修改")
    }

    // 检查用户是否已有推荐人
    val toCheckUserExistsRecommendUser: MutableLiveData<ResultStateQly<Boolean>> by lazy { MutableLiveData<ResultStateQly<Boolean>>() }
    /**
     * Has no parameters, and its Boolean answer is kept apart from the other Boolean results by
     * its own field.
     */
    fun postCheckUserExistsRecommendUser() {
        launchOnUIQly(
            { postCheckUserExistsRecommendUserRequest() },
            toCheckUserExistsRecommendUser,
            isShowDialog = false, dialogMessage = "正在修改")
    }

    // 提交发票信息
    val toSubmitBuycarCertificate: MutableLiveData<ResultStateQly<Boolean>> by lazy { MutableLiveData<ResultStateQly<Boolean>>() }
    /**
     * All three strings are forwarded unchanged. Nothing here rejects an empty invoice number,
     * picture URL or mobile, so any such check has to happen before this call.
     */
    fun postSubmitBuycarCertificate(invoiceNumber: String, invoicePicUrl: String, recommendMobile: String) {
        launchOnUIQly(
            { postSubmitBuycarCertificateRequest(invoiceNumber, invoicePicUrl, recommendMobile) },
            toSubmitBuycarCertificate,
            isShowDialog = false, dialogMessage = "正在修改")
    }

    // 修改用户名
    val toUpdateUserName: MutableLiveData<ResultStateQly<Boolean>> by lazy { MutableLiveData<ResultStateQly<Boolean>>() }
    /**
     * The nickname is forwarded exactly as given, with no trimming, and an empty string is not
     * rejected here.
     */
    fun postUpdateUserName(nickname: String) {
        launchOnUIQly(
            { postUpdateUserNameRequest(nickname) },
            toUpdateUserName,
            isShowDialog = false, dialogMessage = "正在修改")
    }

    // 获取推荐客户列表
    val toRecommendUserList: MutableLiveData<ResultStateQly<List<RecommendUserListData>>> by lazy { MutableLiveData<ResultStateQly<List<RecommendUserListData>>>() }
    /**
     * skip is forwarded unchanged and this class keeps no page counter. The caller tracks how far
     * it has paged and decides whether each result is appended or replaces the list.
     */
    fun getRecommendUserList(skip: Int) {
        launchOnUIQly(
            { getRecommendUserListRequest(skip) },
            toRecommendUserList,
            isShowDialog = false)
    }

    // 统计用户推荐数
    val toCountUserRecommend: MutableLiveData<ResultStateQly<CountUserRecommendData>> by lazy { MutableLiveData<ResultStateQly<CountUserRecommendData>>() }
    /**
     * Takes no arguments; the count object arrives in toCountUserRecommend.
     */
    fun getCountUserRecommend() {
        launchOnUIQly(
            { getCountUserRecommendRequest() },
            toCountUserRecommend,
            isShowDialog = false)
    }

    // ·获取参考信息
    val toReferenceInfo: MutableLiveData<ResultStateQly<ReferenceInfoData>> by lazy { MutableLiveData<ResultStateQly<ReferenceInfoData>>() }
    /**
     * No parameters; its ResultStateQly carries a single ReferenceInfoData rather than a list.
     */
    fun getReferenceInfo() {
        launchOnUIQly(
            { getReferenceInfoRequest() },
            toReferenceInfo,
            isShowDialog = false)
    }

    // ·获取客户名称列表
    val toCustomerNames: MutableLiveData<ResultStateQly<List<MyUserBasicInfoData>>> by lazy { MutableLiveData<ResultStateQly<List<MyUserBasicInfoData>>>() }
    /**
     * The result is a list of MyUserBasicInfoData, a different type from the UserBasicInfoData
     * used by the two basic-info calls below.
     */
    fun getCustomerNames() {
        launchOnUIQly(
            { getCustomerNamesRequest() },
            toCustomerNames,
            isShowDialog = false)
    }

    // ·忘记支付密码
    val toForgetPayPassword: MutableLiveData<ResultStateQly<Boolean>> by lazy { MutableLiveData<ResultStateQly<Boolean>>() }
    /**
     * Shows a dialog, as the other password and money actions do. This class does not compare
     * newPayPassword with rePayPassword; the three strings go through as given.
     */
    fun postForgetPayPassword(code: String, newPayPassword: String, rePayPassword: String) {
        launchOnUIQly(
            { postForgetPayPasswordRequest(code, newPayPassword, rePayPassword) },
            toForgetPayPassword,
            isShowDialog = true, dialogMessage = "正在申请")
    }

    // ·提现
    val toWithdrawals: MutableLiveData<ResultStateQly<Boolean>> by lazy { MutableLiveData<ResultStateQly<Boolean>>() }
    /**
     * money is a Double and is forwarded without rounding. For example, a total computed as 0.1 +
     * 0.2 reaches the request as 0.30000000000000004, so any rounding must happen before this
     * call.
     */
    fun postWithdrawals(bankId: Int, money: Double, password: String) {
        launchOnUIQly(
            { postWithdrawalsRequest(bankId, money, password) },
            toWithdrawals,
            isShowDialog = true, dialogMessage = "正在申请")
    }

    // ·申诉
    val toAppeal: MutableLiveData<ResultStateQly<Boolean>> by lazy { MutableLiveData<ResultStateQly<Boolean>>() }
    /**
     * Both strings are forwarded as given, with the dialog turned on.
     */
    fun postAppeal(cardNum: String, content: String) {
        launchOnUIQly(
            { postAppealRequest(cardNum, content) },
            toAppeal,
            isShowDialog = true, dialogMessage = "真在请求")
    }

    // ·解除银行卡
    val toUnbundlingBankCard: MutableLiveData<ResultStateQly<Boolean>> by lazy { MutableLiveData<ResultStateQly<Boolean>>() }
    /**
     * toBankCardList is not touched here, so a displayed card list changes only when
     * getBankCardList is called again after this result arrives.
     */
    fun postUnbundlingBankCard(bankId: Int) {
        launchOnUIQly(
            { postUnbundlingBankCardRequest(bankId) },
            toUnbundlingBankCard,
            isShowDialog = true, dialogMessage = "正在解除")
    }

    // ·获取银行卡列表
    val toBankCardList: MutableLiveData<ResultStateQly<List<BankCardListData>>> by lazy { MutableLiveData<ResultStateQly<List<BankCardListData>>>() }
    /**
     * Takes no arguments and launches with isShowDialog false.
     */
    fun getBankCardList() {
        launchOnUIQly(
            { getBankCardListRequest() },
            toBankCardList,
            isShowDialog = false, dialogMessage = "正在替换头像。。。")
    }

    // ·获取银行列表
    val toBankList: MutableLiveData<ResultStateQly<List<BankListData>>> by lazy { MutableLiveData<ResultStateQly<List<BankListData>>>() }
    /**
     * Returns the list of banks, which is a different list type and field from the user's own
     * cards in toBankCardList.
     */
    fun getBankList() {
        launchOnUIQly(
            { getBankListRequest() },
            toBankList,
            isShowDialog = false, dialogMessage = "正在替换头像。。。")
    }


    // ·添加银行卡
    val toAddBankCard: MutableLiveData<ResultStateQly<Boolean>> by lazy { MutableLiveData<ResultStateQly<Boolean>>() }
    /**
     * The five values are forwarded in order; typeId is the only numeric one. The card list is not
     * refreshed here.
     */
    fun postAddBankCard(bankPhone: String, cardholder: String, cardNum: String, code: String, typeId: Int) {
        launchOnUIQly(
            { postAddBankCardRequest(bankPhone, cardholder, cardNum, code, typeId) },
            toAddBankCard,
            isShowDialog = true, dialogMessage = "正在上传。。。")
    }

    // ·获取账户记录列表
    val toAccountRecordList: MutableLiveData<ResultStateQly<List<AccountRecordListData>>> by lazy { MutableLiveData<ResultStateQly<List<AccountRecordListData>>>() }
    /**
     * Pages the same way as getRecommendUserList: skip is passed through and the caller keeps the
     * position.
     */
    fun getAccountRecordList(skip: Int) {
        launchOnUIQly(
            { getAccountRecordListRequest(skip) },
            toAccountRecordList,
            isShowDialog = false, dialogMessage = "正在替换头像。。。")
    }

    // ·获取账户余额
    val toUserAccountBalance: MutableLiveData<ResultStateQly<UserAccountBalanceData>> by lazy { MutableLiveData<ResultStateQly<UserAccountBalanceData>>() }
    /**
     * No parameters; the balance object arrives in toUserAccountBalance.
     */
    fun getUserAccountBalance() {
        launchOnUIQly(
            { getUserAccountBalanceRequest() },
            toUserAccountBalance,
            isShowDialog = false, dialogMessage = "正在替换头像。。。")
    }

    // ·新 更换头像接口
    val toNewChangeHeaderImgurl: MutableLiveData<ResultStateQly<Boolean>> by lazy { MutableLiveData<ResultStateQly<Boolean>>() }
    /**
     * Sends only the string it is given; no image data is handled in this class.
     */
    fun postNewChangeHeaderImgurl(headerimgurl: String) {
        launchOnUIQly(
            { postNewChangeHeaderImgurlRequest(headerimgurl) },
            toNewChangeHeaderImgurl,
            isShowDialog = true, dialogMessage = "正在替换头像。。。")
    }

    // ·小程序二维码
    val toUserMiniprogramQrcodeNew: MutableLiveData<ResultStateQly<String>> by lazy { MutableLiveData<ResultStateQly<String>>() }
    /**
     * Its result type is String, not Boolean, so observers read a text value out of
     * ResultStateQly.
     */
    fun postUserMiniprogramQrcodeNew() {
        launchOnUIQly(
            { postUserMiniprogramQrcodeNewRequest() },
            toUserMiniprogramQrcodeNew,
            isShowDialog = false)
    }


    //  资料上传
    val toPostWallUserInfo: MutableLiveData<ResultStateQly<Boolean>> by lazy { MutableLiveData<ResultStateQly<Boolean>>() }
    /**
     * The first five parameters are non-null and the last three nullable, and a null is forwarded
     * as null rather than replaced with an empty string.
     */
    fun postWallUserInfo(detailCompany: String, detailName: String, detailPhone: String, detailTel: String, detailZhizhaoOss: String, detailPhone1: String?, detailWechat: String?, wechatPicOss: String?) {
        launchOnUIQly(
            { postWallUserInfoRequest(detailCompany, detailName, detailPhone, detailTel, detailZhizhaoOss, detailPhone1, detailWechat, wechatPicOss) },
            toPostWallUserInfo,
            isShowDialog = true, dialogMessage = "正在上传请稍等")
    }

    //  拿资料上传信息
    val toGetWallUserInfo: MutableLiveData<ResultStateQly<WallUserInfoData>> by lazy { MutableLiveData<ResultStateQly<WallUserInfoData>>() }
    /**
     * Pairs in meaning with postWallUserInfo but has its own LiveData. A successful upload does
     * not update this field, so the stored info is seen only after calling this method again.
     */
    fun getWallUserInfo() {
        launchOnUIQly(
            { getWallUserInfoRequest() },
            toGetWallUserInfo,
            isShowDialog = false)
    }

    // 得到验证码
    val toMsgCode: MutableLiveData<ResultStateQly<String>> by lazy { MutableLiveData<ResultStateQly<String>>() }
    /**
     * The mobile is forwarded unchanged; the String result lands in toMsgCode.
     */
    fun getMsgCode(mobile: String) {
        launchOnUIQly(
            { getMsgCodeRequest(mobile) },
            toMsgCode,
            isShowDialog = false)
    }


    // 更换手机号
    val toNewChangePhone: MutableLiveData<ResultStateQly<Boolean>> by lazy { MutableLiveData<ResultStateQly<Boolean>>() }
    /**
     * The code and new mobile are sent together in one request; this class does not link the call
     * to an earlier getMsgCode.
     */
    fun postNewChangePhone(code: String, newMobile: String) {
        launchOnUIQly(
            { postNewChangePhoneRequest(code, newMobile) },
            toNewChangePhone,
            isShowDialog = false)
    }

    // ·修改支付密码
    val toChangePayPassword: MutableLiveData<ResultStateQly<Boolean>> by lazy { MutableLiveData<ResultStateQly<Boolean>>() }
    /**
     * The parameter order is new, old, repeat, and all three are Strings, so the compiler cannot
     * catch swapped arguments. Named arguments at call sites avoid that.
     */
    fun postChangePayPassword(newPayPassword: String, oldPayPassword: String, rePayPassword: String) {
        launchOnUIQly(
            { postChangePayPasswordRequest(newPayPassword, oldPayPassword, rePayPassword) },
            toChangePayPassword,
            isShowDialog = true, dialogMessage = "正在提交请稍等")
    }

    // ·修改密码
    val toChangePassword: MutableLiveData<ResultStateQly<Boolean>> by lazy { MutableLiveData<ResultStateQly<Boolean>>() }
    /**
     * Same new, old, repeat order and the same swap risk as postChangePayPassword; the dialog is
     * shown while the call is in progress.
     */
    fun postChangePassword(newPassword: String, oldPassword: String, rePassword: String) {
        launchOnUIQly(
            { postChangePasswordRequest(newPassword, oldPassword, rePassword) },
            toChangePassword,
            isShowDialog = true, dialogMessage = "正在提交请稍等")
    }

    // ·获取用户基础信息 老的
    val toUserBasicInfo: MutableLiveData<ResultStateQly<UserBasicInfoData>> by lazy { MutableLiveData<ResultStateQly<UserBasicInfoData>>() }
    /**
     * Carries UserBasicInfoData through toUserBasicInfo, separate from toNewUserBasicInfo.
     */
    fun getUserBasicInfo() {
        launchOnUIQly(
            { getUserBasicInfoRequest() },
            toUserBasicInfo,
            isShowDialog = false)
    }

    // ·获取用户基础信息
    val toNewUserBasicInfo: MutableLiveData<ResultStateQly<UserBasicInfoData>> by lazy { MutableLiveData<ResultStateQly<UserBasicInfoData>>() }
    /**
     * Uses the same data type as getUserBasicInfo but a different field and request, so an
     * observer of one never receives the other's results.
     */
    fun getNewUserBasicInfo() {
        launchOnUIQly(
            { getNewUserBasicInfoRequest() },
            toNewUserBasicInfo,
            isShowDialog = false)
    }


    // ·查询我的媒体
    val toMyWallDetailList: MutableLiveData<ResultStateQly<List<MyWallDetailListData>>> by lazy { MutableLiveData<ResultStateQly<List<MyWallDetailListData>>>() }
    /**
     * A null keyWords is forwarded as null. skip is passed through as in the other paged lists.
     */
    fun getMyWallDetailList(keyWords: String?, skip: Int) {
        launchOnUIQly(
            { getMyWallDetailListRequest(keyWords, skip) },
            toMyWallDetailList,
            isShowDialog = false)
    }

    // ·查询我的媒体详情
    val toQueryMyWallDetail: MutableLiveData<ResultStateQly<QueryMyWallDetailData>> by lazy { MutableLiveData<ResultStateQly<QueryMyWallDetailData>>() }
    /**
     * Takes the same wallId as getQueryMyNewWallDetail but yields QueryMyWallDetailData through
     * its own field.
     */
    fun getQueryMyWallDetail(wallId: Int) {
        launchOnUIQly(
            { getQueryMyWallDetailRequest(wallId) },
            toQueryMyWallDetail,
            isShowDialog = false)
    }

    // ·查询我的媒体详情 新的
    val toQueryMyNewWallDetail: MutableLiveData<ResultStateQly<UpdateNewWalData>> by lazy { MutableLiveData<ResultStateQly<UpdateNewWalData>>() }
    /**
     * For the same wallId it yields UpdateNewWalData, a different shape from getQueryMyWallDetail,
     * through its own field.
     */
    fun getQueryMyNewWallDetail(wallId: Int) {
        launchOnUIQly(
            { getQueryMyNewWallDetailRequest(wallId) },
            toQueryMyNewWallDetail,
            isShowDialog = false)
    }

    // ·更新媒体新的
    val toUpdateMyNewWallDetail: MutableLiveData<ResultStateQly<Boolean>> by lazy { MutableLiveData<ResultStateQly<Boolean>>() }
    fun postUpdateMyNewWallDetail(wallData: WallNewUpdateData) {
        // A fresh map is built on each call and captured by the lambda. Its values are read from
        // wallData now, when this method runs, not later when the request runs.
        val maps: HashMap<String, Any> = HashMap()
        maps["wallHeight"] = wallData.wallHeight
        maps["wallId"] = wallData.wallId
        maps["wallPrice"] = wallData.wallPrice
        maps["wallsAddressDescribe"] = wallData.wallsAddressDescribe
        maps["wallsAffiliation"] = wallData.wallsAffiliation
        maps["wallsFrequency"] = wallData.wallsFrequency
        maps["wallsLighting"] = wallData.wallsLighting
        // 亮灯时才提交亮灯时间
        if (wallData.wallsLighting == 1) {
            // Worked case: with wallsLighting 1 the map holds 14 keys including wallsLightingTime.
            // With any other value, such as 0 or 2, it holds 13, and the time key is left out
            // instead of being sent empty.
            maps["wallsLightingTime"] = wallData.wallsLightingTime
        }
        maps["wallsPixel"] = wallData.wallsPixel
        maps["wallsRemarks"] = wallData.wallsRemarks
        maps["wallsTraffic"] = wallData.wallsTraffic
        maps["wallsTypeId"] = wallData.wallsTypeId
        maps["wallsVillage"] = wallData.wallsVillage
        maps["wallWidth"] = wallData.wallWidth
        // HashMap keeps no insertion order, so the order of the puts above does not affect what is
        // sent; only the key names matter.
        launchOnUIQly(
            { postUpdateMyNewWallDetailRequest(maps) },
            toUpdateMyNewWallDetail,
            isShowDialog = true, dialogMessage = "正在更新媒体")
    }

    // ·更新媒体
    val toUpdateMyWallDetail: MutableLiveData<ResultStateQly<Boolean>> by lazy { MutableLiveData<ResultStateQly<Boolean>>() }
    fun postUpdateMyWallDetail(wallData: WallUpdateData) {
        // Unlike the newer update, all 14 keys here are always put, with no conditional field.
        val maps: HashMap<String, Any> = HashMap()
        maps["customerId"] = wallData.customerId
        maps["monitorTel"] = wallData.monitorTel
        maps["monitorUser"] = wallData.monitorUser
        maps["scenes"] = wallData.scenes
        maps["shopSignsType"] = wallData.shopSignsType
        maps["wallAttachFileOss"] = wallData.wallAttachFileOss
        maps["wallDistance"] = wallData.wallDistance
        maps["wallHeight"] = wallData.wallHeight
        maps["wallId"] = wallData.wallId
        maps["wallPrice"] = wallData.wallPrice
        maps["wallsTypeId"] = wallData.wallsTypeId
        maps["wallTrueUserName"] = wallData.wallTrueUserName
        maps["wallTrueUserPhone"] = wallData.wallTrueUserPhone
        maps["wallWidth"] = wallData.wallWidth
        // The map is captured by the lambda and not reused, so two quick calls each send their own
        // snapshot.
        launchOnUIQly(
            { postUpdateMyWallDetailRequest(maps) },
            toUpdateMyWallDetail,
            isShowDialog = true, dialogMessage = "正在更新媒体")
    }

    // ·删除媒体
    val toDelMyWallDetail: MutableLiveData<ResultStateQly<Boolean>> by lazy { MutableLiveData<ResultStateQly<Boolean>>() }
    /**
     * Removes by wallId only. toMyWallDetailList is not changed here, so a shown media list keeps
     * the entry until getMyWallDetailList runs again.
     */
    fun postDelMyWallDetail(wallId: Int) {
        launchOnUIQly(
            { postDelMyWallDetailRequest(wallId) },
            toDelMyWallDetail,
            isShowDialog = true, dialogMessage = "正在删除媒体")
    }

}

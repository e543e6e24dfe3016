/*
 * Exposes the release module's network queries and actions as observable state for screens. Each
 * public method wraps one apiReleaseNet call in a lambda and hands it, together with its paired
 * LiveData field and two display options, to launchOnUIQly from BaseViewModel. A screen therefore
 * observes a field first and then calls the matching method. No method returns a value, so results
 * reach callers only through the fields, and each field is named in just one launchOnUIQly call
 * here.
 */
package com.gallevan.xh.m_release.vm

import androidx.lifecycle.MutableLiveData
import com.gallevan.xh.lib_basic.base.BaseViewModel
import com.gallevan.xh.lib_basic.net.ResultStateQly
import com.gallevan.xh.m_release.data.AdsWallChooseListData
import com.gallevan.xh.m_release.data.AdsWallChooseOrderDetailData
import com.gallevan.xh.m_release.data.AdsWallChooseOrderListData
import com.gallevan.xh.m_release.data.AdsuserInfoData
import com.gallevan.xh.m_release.data.AdvertiseCaseListData
import com.gallevan.xh.m_release.data.LookWallInfoData
import com.gallevan.xh.m_release.data.MyAdsBuildOrderDetailData
import com.gallevan.xh.m_release.data.MyAdsOrderListData
import com.gallevan.xh.m_release.net.apiReleaseNet

class ReleaseViewModel : BaseViewModel() {

    /**
     * Every field is created lazily on first access and then reused, so observers and the paired
     * method always share one instance.
     */
    val toMyAdsOrderList: MutableLiveData<ResultStateQly<MutableList<MyAdsOrderListData>>> by lazy { MutableLiveData<ResultStateQly<MutableList<MyAdsOrderListData>>>() }
    val toMyAdsBuildOrderList: MutableLiveData<ResultStateQly<MutableList<AdvertiseCaseListData>>> by lazy { MutableLiveData<ResultStateQly<MutableList<AdvertiseCaseListData>>>() }
    val toMyAdsBuildOrderDetail: MutableLiveData<ResultStateQly<MyAdsBuildOrderDetailData>> by lazy { MutableLiveData<ResultStateQly<MyAdsBuildOrderDetailData>>() }
    val toLookWallInfo: MutableLiveData<ResultStateQly<LookWallInfoData>> by lazy { MutableLiveData<ResultStateQly<LookWallInfoData>>() }
    val toAdsuserInfo: MutableLiveData<ResultStateQly<AdsuserInfoData>> by lazy { MutableLiveData<ResultStateQly<AdsuserInfoData>>() }
    /**
     * This is a Boolean payload like toCancelWallChoose, but the two are separate fields, so a
     * screen observing one action never sees the other's result.
     */
    val toUpdateInvoice: MutableLiveData<ResultStateQly<Boolean>> by lazy { MutableLiveData<ResultStateQly<Boolean>>() }
    val toAdsWallChooseList: MutableLiveData<ResultStateQly<MutableList<AdsWallChooseListData>>> by lazy { MutableLiveData<ResultStateQly<MutableList<AdsWallChooseListData>>>() }
    val toCancelWallChoose: MutableLiveData<ResultStateQly<Boolean>> by lazy { MutableLiveData<ResultStateQly<Boolean>>() }
    val toAdsWallChooseOrderList: MutableLiveData<ResultStateQly<MutableList<AdsWallChooseOrderListData>>> by lazy { MutableLiveData<ResultStateQly<MutableList<AdsWallChooseOrderListData>>>() }
    val toAdsWallChooseOrderDetail: MutableLiveData<ResultStateQly<AdsWallChooseOrderDetailData>> by lazy { MutableLiveData<ResultStateQly<AdsWallChooseOrderDetailData>>() }

    /**
     * 选墙点位-订单详情
     */
    fun getAdsWallChooseOrderDetail(orderId: Long, skip: Int) {
        // The lambda is not run here but passed to launchOnUIQly, which decides when the request
        // is made; the last two arguments are the flag and text given for this request.
        launchOnUIQly({
            apiReleaseNet.getAdsWallChooseOrderDetail(orderId, skip)
        }, toAdsWallChooseOrderDetail, true, "请稍等...")
    }

    /**
     * 选墙点位-订单列表
     */
    fun getAdsWallChooseOrderList(skip: Int) {
        // The skip value is forwarded unchanged; nothing here validates or remembers it, so the
        // caller must keep its own offset between pages.
        launchOnUIQly({
            apiReleaseNet.getAdsWallChooseOrderList(skip)
        }, toAdsWallChooseOrderList, true, "请稍等...")
    }

    /**
     * 选墙点位 -取消选中墙
     */
    fun postCancelWallChoose(wallId: Int) {
        // The result lands in toCancelWallChoose, so a screen should observe that field before
        // calling.
        launchOnUIQly({
            apiReleaseNet.postCancelWallChoose(wallId)
        }, toCancelWallChoose, true, "请稍等...")
    }

    /**
     * 选墙点位 -列表
     */
    fun getAdsWallChooseList(skip: Int) {
        // Unlike the three calls above, this one passes false as the third argument.
        launchOnUIQly({
            apiReleaseNet.getAdsWallChooseList(skip)
        }, toAdsWallChooseList, false, "正在下单请稍等...")
    }

    /**
     * 设置-修改发票信息接口
     */
    fun postUpdateInvoice(adsIsInvoice: Int) {
        launchOnUIQly({
            apiReleaseNet.postUpdateInvoice(adsIsInvoice)
        }, toUpdateInvoice, false, "正在替换头像。。。")
    }

    /**
     * 设置-查询广告用户信息
     */
    fun getAdsuserInfo() {
        launchOnUIQly({
            apiReleaseNet.getAdsuserInfo()
        }, toAdsuserInfo, false, "正在替换头像。。。")
    }

    /**
     * 查看 - 看墙信息
     */
    fun getLookWallInfo(buildOrderId: Long, wallId: Int) {
        // Only three arguments are passed, so whatever launchOnUIQly does when no text is given
        // applies here.
        launchOnUIQly({
            apiReleaseNet.getLookWallInfo(buildOrderId, wallId)
        }, toLookWallInfo, false)
    }

    /**
     * 查看 - 订单详情，关键字为空时不传
     */
    fun getMyAdsBuildOrderDetail(buildOrderId: Long, keywords: String, skip: Int) {
        launchOnUIQly({
            // Because keywords is declared non-null, isNullOrEmpty reduces to an empty check: ""
            // is sent as null, while "road" is sent unchanged.
            apiReleaseNet.getMyAdsBuildOrderDetail(
                buildOrderId,
                if (keywords.isNullOrEmpty()) null else keywords,
                skip
            )
        }, toMyAdsBuildOrderDetail, false)
    }

    /**
     * 查看 - 订单列表
     */
    fun getMyAdsBuildOrderList(orderId: Long) {
        // The order id is the only input; unlike the other list methods, no skip value is passed.
        launchOnUIQly({
            apiReleaseNet.getMyAdsBuildOrderList(orderId)
        }, toMyAdsBuildOrderList, false)
    }

    /**
     * 获取我的广告订单列表
     */
    fun getMyAdsOrderList(skip: Int) {
        // The skip value is forwarded as is, and the list arrives only through toMyAdsOrderList.
        launchOnUIQly({
            apiReleaseNet.getMyAdsOrderList(skip)
        }, toMyAdsOrderList, false)
    }


}

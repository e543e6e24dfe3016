/*
 * Exposes the order-list network calls as one ViewModel. Each public method starts a request on
 * apiOrderListNet through launchOnUIQly from BaseViewModel and passes it the matching LiveData
 * field, which the screen observes for a ResultStateQly. Fields and methods come in pairs, so a
 * result reaches only the observers of the field paired with the method that was called. Write
 * calls (uploads, submits, taking an order) pass true and a dialog message, while reads pass false
 * and no message.
 */
package com.gallevan.xh.m_orderlist.vm

import androidx.lifecycle.MutableLiveData
import com.gallevan.xh.lib_basic.base.BaseViewModel
import com.gallevan.xh.lib_basic.ext.ToolCache
import com.gallevan.xh.lib_basic.net.ResultStateQly
import com.gallevan.xh.m_orderlist.data.MonitorOrderDetailData
import com.gallevan.xh.m_orderlist.data.MonitorOrderListData
import com.gallevan.xh.m_orderlist.data.MonitorPointDetailData
import com.gallevan.xh.m_orderlist.data.MonitorPointListData
import com.gallevan.xh.m_orderlist.data.MonitorPointLocationOrderListData
import com.gallevan.xh.m_orderlist.data.MonitorTypeListData
import com.gallevan.xh.m_orderlist.data.MonitorUserInfoData
import com.gallevan.xh.m_orderlist.data.MyMonitorOrderDetailData
import com.gallevan.xh.m_orderlist.data.MyMonitorOrderListData
import com.gallevan.xh.m_orderlist.data.OrderTakingData
import com.gallevan.xh.m_orderlist.net.apiOrderListNet

/**
 * Every field is created by lazy on first access, so an observer and a later launch refer to the
 * same LiveData instance.
 */
class OrderListViewModel : BaseViewModel() {
    //监控点布线完成上传
    val toMonitorPointUpdate: MutableLiveData<ResultStateQly<Boolean>> by lazy { MutableLiveData() }

    /**
     * Sends the coordinates as strings, the photo list as one string, and segmentId, and the
     * Boolean outcome lands in toMonitorPointUpdate.
     */
    fun postMonitorPointUpdate(
        latitude: String,
        longitude: String,
        monitorPointId: Int,
        pointPhotoListJson: String,
        segmentId: String,
    ) {
        launchOnUIQly({ apiOrderListNet.postMonitorPointUpdate(latitude, longitude, monitorPointId, pointPhotoListJson, segmentId) }, toMonitorPointUpdate, true, dialogMessage = "正在上传请稍等...")
    }

    //已接派点工单详情
    val toMonitorPointOrderDetail: MutableLiveData<ResultStateQly<MonitorPointDetailData>> by lazy { MutableLiveData() }

    /**
     * Shares MonitorPointDetailData with getMonitorPointDetail but posts to its own field, so each
     * screen sees only the detail it asked for.
     */
    fun getMonitorPointOrderDetail(monitorPointId: Int) {
        launchOnUIQly({ apiOrderListNet.getMonitorPointOrderDetail(monitorPointId) }, toMonitorPointOrderDetail, false)
    }

    //派点工单列表
    val toMonitorPointOrderList: MutableLiveData<ResultStateQly<List<MonitorPointLocationOrderListData>>> by lazy { MutableLiveData() }

    /**
     * pointStatus and skip are forwarded unchanged, so unlike the other list calls a 0 here is
     * sent as 0 and not dropped.
     */
    fun getMonitorPointOrderList(pointStatus: Int, skip: Int) {
        launchOnUIQly({ apiOrderListNet.getMonitorPointOrderList(pointStatus, skip) }, toMonitorPointOrderList, false)
    }

    //to接派点工单确认提交
    val toMonitorPointSubmit: MutableLiveData<ResultStateQly<Boolean>> by lazy { MutableLiveData() }

    /**
     * Takes the same parameters as postMonitorPointUpdate but calls a different endpoint and fills
     * a different field, so a submit result never reaches observers of toMonitorPointUpdate.
     */
    fun postMonitorPointSubmit(
        latitude: String,
        longitude: String,
        monitorPointId: Int,
        pointPhotoListJson: String,
        segmentId: String,
    ) {
        launchOnUIQly({ apiOrderListNet.postMonitorPointSubmit(latitude, longitude, monitorPointId, pointPhotoListJson, segmentId) }, toMonitorPointSubmit, true, dialogMessage = "正在上传请稍等...")
    }


    //监控点详情
    val toMonitorPointDetail: MutableLiveData<ResultStateQly<MonitorPointDetailData>> by lazy { MutableLiveData() }

    fun getMonitorPointDetail(monitorPointId: Int) {
        launchOnUIQly({ apiOrderListNet.getMonitorPointDetail(monitorPointId) }, toMonitorPointDetail, false)
    }

    //监控类别列表
    val toMonitorTypeList: MutableLiveData<ResultStateQly<List<MonitorTypeListData>>> by lazy { MutableLiveData() }

    fun getMonitorTypeList() {
        launchOnUIQly({ apiOrderListNet.getMonitorTypeList() }, toMonitorTypeList, false)
    }

    //监控点列表
    val toMonitorPointList: MutableLiveData<ResultStateQly<List<MonitorPointListData>>> by lazy { MutableLiveData() }

    fun getMonitorPointList(monitorTypeId: Int?, skip: Int) {
        launchOnUIQly({
            // The coordinates are read from ToolCache inside the lambda, at the moment
            // launchOnUIQly runs it, and a missing value becomes an empty string instead of null.
            val latitude = ToolCache.latitude ?: ""
            val longitude = ToolCache.longitude ?: ""
            // A type id of 0 and a null id both reach the API as null. For example, 0 gives null
            // and 3 stays 3.
            apiOrderListNet.getMonitorPointList(latitude, longitude, monitorTypeId.takeIf { it != 0 }, skip)
        }, toMonitorPointList, false)
    }

    //监控员身份证信息提交
    val toAddMonitorUserinfo: MutableLiveData<ResultStateQly<Boolean>> by lazy { MutableLiveData() }

    /**
     * The arguments go through in parameter order, and the back and front photo references are
     * both plain Strings, so swapping them at a call site still compiles.
     */
    fun postAddMonitorUserinfo(
        monitorBirthday: String,
        monitorIdcard: String,
        monitorIdcardPicBackOss: String,
        monitorIdcardPicFrontOss: String,
        monitorNickname: String,
        monitorSex: Int,
    ) {
        launchOnUIQly({ apiOrderListNet.postAddMonitorUserinfo(monitorBirthday, monitorIdcard, monitorIdcardPicBackOss, monitorIdcardPicFrontOss, monitorNickname, monitorSex) }, toAddMonitorUserinfo, true, "正在上传请稍等...")
    }

    //获取监控员信息
    val toMonitorUserInfo: MutableLiveData<ResultStateQly<MonitorUserInfoData>> by lazy { MutableLiveData() }

    fun getMonitorUserInfo() {
        launchOnUIQly({ apiOrderListNet.getMonitorUserInfo() }, toMonitorUserInfo, false)
    }

    //我的监控工单列表
    val toMyMonitorOrderList: MutableLiveData<ResultStateQly<List<MyMonitorOrderListData>>> by lazy { MutableLiveData() }

    /**
     * An empty cityName and a monitorState of 0 are each sent as null. For example, ("", 0, 20)
     * becomes (null, null, 20), while ("A", 2, 0) passes through unchanged.
     */
    fun getMyMonitorOrderList(cityName: String, monitorState: Int, skip: Int) {
        launchOnUIQly({ apiOrderListNet.getMyMonitorOrderList(cityName.takeIf { it.isNotEmpty() }, monitorState.takeIf { it != 0 }, skip) }, toMyMonitorOrderList, false)
    }

    //我的监控工单详情(包括 安装完成详情)
    val toMyMonitorOrderDetail: MutableLiveData<ResultStateQly<MyMonitorOrderDetailData>> by lazy { MutableLiveData() }

    /**
     * Keyed by monitorOrderId, whereas getMonitorOrderDetail is keyed by buildOrderId.
     */
    fun getMyMonitorOrderDetail(monitorOrderId: Int) {
        launchOnUIQly({ apiOrderListNet.getMyMonitorOrderDetail(monitorOrderId) }, toMyMonitorOrderDetail, false)
    }

    //后台分发的监控工单列表
    val toMonitorOrderList: MutableLiveData<ResultStateQly<List<MonitorOrderListData>>> by lazy { MutableLiveData() }

    /**
     * Only cityName is filtered: "" becomes null, and skip is forwarded as given.
     */
    fun getMonitorOrderList(cityName: String, skip: Int) {
        launchOnUIQly({ apiOrderListNet.getMonitorOrderList(cityName.takeIf { it.isNotEmpty() }, skip) }, toMonitorOrderList, false)
    }

    //监控工单详情
    val toMonitorOrderDetail: MutableLiveData<ResultStateQly<MonitorOrderDetailData>> by lazy { MutableLiveData() }

    fun getMonitorOrderDetail(buildOrderId: Int) {
        launchOnUIQly({ apiOrderListNet.getMonitorOrderDetail(buildOrderId) }, toMonitorOrderDetail, false)
    }

    //接单
    val toOrderTaking: MutableLiveData<ResultStateQly<OrderTakingData>> by lazy { MutableLiveData() }

    /**
     * Unlike the other write calls, observers receive an OrderTakingData value and not a Boolean
     * flag.
     */
    fun postOrderTaking(buildOrderId: Int, monitorNum: Int, wallId: Int) {
        launchOnUIQly({ apiOrderListNet.postOrderTaking(buildOrderId, monitorNum, wallId) }, toOrderTaking, true, "正在接单请稍等...")
    }

    //监控工单完成提交
    val toMonitorOrderUploads: MutableLiveData<ResultStateQly<Boolean>> by lazy { MutableLiveData() }

    /**
     * All eight values are passed by position in parameter order, and seven of them are Strings,
     * so a swapped pair such as monitorPointA and monitorPointB still compiles.
     */
    fun postMonitorOrderUploads(
        monitorAddress: String,
        monitorNumber: String,
        monitorOrderId: Int,
        monitorPictureDistantOss: String,
        monitorPictureNearOss: String,
        monitorPointA: String,
        monitorPointB: String,
        monitorVideoOss: String,
    ) {
        launchOnUIQly({
            apiOrderListNet.postMonitorOrderUploads(
                monitorAddress,
                monitorNumber,
                monitorOrderId,
                monitorPictureDistantOss,
                monitorPictureNearOss,
                monitorPointA,
                monitorPointB,
                monitorVideoOss
            )
        }, toMonitorOrderUploads, true, "正在上传请稍等...")
    }
}

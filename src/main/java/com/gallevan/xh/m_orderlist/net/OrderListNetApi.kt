/*
 * Declares the Retrofit endpoints for monitor orders, monitor user info and monitor points
 * (screens). Each function is a suspend call that returns its payload wrapped in BaseResultQly, so
 * callers must invoke it from a coroutine. GET calls send their arguments as URL query parameters.
 * Each POST is multipart and sends every argument as a named part. A working client for this
 * interface comes from OrderListNetApiService.INSTANCE.getApi and is exposed lazily as
 * apiOrderListNet. The paths start with a slash, so Retrofit resolves them from the root of the
 * base URL host rather than appending them to any path inside it.
 */
package com.gallevan.xh.m_orderlist.net

import com.gallevan.xh.lib_net.api.BaseResultQly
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
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

/**
 * Retrofit leaves a nullable query argument out of the URL when it is null, so passing null for
 * cityName, monitorState or monitorTypeId drops that filter, while skip is always sent. Retrofit
 * also skips a null part, so postMonitorPointUpdate can omit pointPhotoListJson, whereas
 * postMonitorPointSubmit requires it. getMonitorPointOrderDetail returns the same
 * MonitorPointDetailData type as getMonitorPointDetail and takes the same monitorPointId, but it
 * calls a different path.
 */
interface OrderListNetApi {

    /**
    *   获取监播端订单列表
    */
    @GET("/ewall_v2.1/monitorOrder/monitorOrderList")
    suspend fun getMonitorOrderList(
        @Query("cityName") cityName: String?,
        @Query("skip") skip: Int
    ): BaseResultQly<MutableList<MonitorOrderListData>>

    /**
     *   获取监播端订单详情
     */
    @GET("/ewall_v2.1/monitorOrder/monitorOrderDetail")
    suspend fun getMonitorOrderDetail(
        @Query("buildOrderId") buildOrderId: Int
    ): BaseResultQly<MonitorOrderDetailData>

    /**
    *   抢到订单
    */
    @Multipart
    @POST("/ewall_v2.1/monitorOrder/orderTaking")
    suspend fun postOrderTaking(
        @Part("buildOrderId") buildOrderId: Int,
        @Part("monitorNum") monitorNum: Int,
        @Part("wallId") wallId: Int
    ): BaseResultQly<OrderTakingData>

    /**
    *   用户申请成监播员
    */
    @Multipart
    @POST("/ewall_v2.1/user/addMonitorUserinfo")
    suspend fun postAddMonitorUserinfo(
        @Part("monitorBirthday") monitorBirthday: String,
        @Part("monitorIdcard") monitorIdcard: String,
        @Part("monitorIdcardPicBackOss") monitorIdcardPicBackOss: String,
        @Part("monitorIdcardPicFrontOss") monitorIdcardPicFrontOss: String,
        @Part("monitorNickname") monitorNickname: String,
        @Part("monitorSex") monitorSex: Int
    ): BaseResultQly<Boolean>

    /**
    *   获取监播员信息
    */
    @GET("/ewall_v2.1/user/getMonitorUserInfo")
    suspend fun getMonitorUserInfo(): BaseResultQly<MonitorUserInfoData>

    /**
     *   上传户外广告监播参数
     */
    @Multipart
    @POST("/ewall_v2.1/monitorOrder/monitorOrderUploads")
    suspend fun postMonitorOrderUploads(
        @Part("monitorAddress") monitorAddress: String,
        @Part("monitorNumber") monitorNumber: String,
        @Part("monitorOrderId") monitorOrderId: Int,
        @Part("monitorPictureDistantOss") monitorPictureDistantOss: String,
        @Part("monitorPictureNearOss") monitorPictureNearOss: String,
        @Part("monitorPointA") monitorPointA: String,
        @Part("monitorPointB") monitorPointB: String,
        @Part("monitorVideoOss") monitorVideoOss: String
    ): BaseResultQly<Boolean>

    /**
    *   获取我的订单列表
    */
    @GET("/ewall_v2.1/monitorOrder/myMonitorOrderList")
    suspend fun getMyMonitorOrderList(
        @Query("cityName") cityName: String?,
        @Query("monitorState") monitorState: Int?,
        @Query("skip") skip: Int
    ): BaseResultQly<MutableList<MyMonitorOrderListData>>

    /**
    *   获取我的订单详情
    */
    @GET("/ewall_v2.1/monitorOrder/myMonitorOrderDetail")
    suspend fun getMyMonitorOrderDetail(
        @Query("monitorOrderId") monitorOrderId: Int
    ): BaseResultQly<MyMonitorOrderDetailData>

    /**
     *   获取屏幕列表
     * @param latitude 纬度
     * @param longitude 经度
     */
    @GET("/ewall_v2.1/monitor_point/monitorPointList")
    suspend fun getMonitorPointList(
        @Query("latitude") latitude: String,
        @Query("longitude") longitude: String,
        @Query("monitorTypeId") monitorTypeId: Int?,
        @Query("skip") skip: Int
    ): BaseResultQly<MutableList<MonitorPointListData>>

    /**
     *   获取屏幕类型列表
     */
    @GET("/ewall_v2.1/monitor_point/monitorTypeList")
    suspend fun getMonitorTypeList(): BaseResultQly<MutableList<MonitorTypeListData>>

    /**
    *   获取屏幕详情
    */
    @GET("/ewall_v2.1/monitor_point/monitorPointDetail")
     suspend fun getMonitorPointDetail(
         @Query("monitorPointId") monitorPointId: Int
    ): BaseResultQly<MonitorPointDetailData>

    /**
    *   上传屏幕位置信息
    */
    @Multipart
    @POST("/ewall_v2.1/monitor_point/monitorPointSubmit")
    suspend fun postMonitorPointSubmit(
        @Part("latitude") latitude: String,
        @Part("longitude") longitude: String,
        @Part("monitorPointId") monitorPointId: Int,
        @Part("pointPhotoListJson") pointPhotoListJson: String,
        @Part("segmentId") segmentId: String,
    ): BaseResultQly<Boolean>

    /**
    *   户外屏幕修改
    */
    @Multipart
    @POST("/ewall_v2.1/monitor_point/monitorPointUpdate")
    suspend fun postMonitorPointUpdate(
        @Part("latitude") latitude: String,
        @Part("longitude") longitude: String,
        @Part("monitorPointId") monitorPointId: Int,
        @Part("pointPhotoListJson") pointPhotoListJson: String?,
        @Part("segmentId") segmentId: String,
    ): BaseResultQly<Boolean>

    /**
    *   获取屏幕状态订单列表
    */
    @GET("/ewall_v2.1/monitor_point/monitorPointOrderList")
    suspend fun getMonitorPointOrderList(
        @Query("pointStatus") pointStatus: Int,
        @Query("skip") skip: Int
    ): BaseResultQly<MutableList<MonitorPointLocationOrderListData>>

    /**
    *   获取屏幕订单详情
    */
    @GET("/ewall_v2.1/monitor_point/monitorPointOrderDetail")
    suspend fun getMonitorPointOrderDetail(
        @Query("monitorPointId") monitorPointId: Int
    ): BaseResultQly<MonitorPointDetailData>

}

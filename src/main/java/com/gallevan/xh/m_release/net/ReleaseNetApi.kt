/*
 * Declares the Retrofit endpoints for the advertiser side of the release module. They cover
 * advertiser info, ad orders with their build orders and wall details, wall-choose orders and
 * lists, the invoice preference and cancelling a wall choice. Every method is a suspend function,
 * so it must be called from a coroutine, and every reply is wrapped in BaseResultQly. Retrofit
 * builds the implementation, and callers reach it through the apiReleaseNet property.
 */
package com.gallevan.xh.m_release.net

import com.gallevan.xh.lib_net.api.BaseResultQly
import com.gallevan.xh.m_release.data.AdsWallChooseListData
import com.gallevan.xh.m_release.data.AdsWallChooseOrderDetailData
import com.gallevan.xh.m_release.data.AdsWallChooseOrderListData
import com.gallevan.xh.m_release.data.AdsuserInfoData
import com.gallevan.xh.m_release.data.AdvertiseCaseListData
import com.gallevan.xh.m_release.data.LookWallInfoData
import com.gallevan.xh.m_release.data.MyAdsBuildOrderDetailData
import com.gallevan.xh.m_release.data.MyAdsOrderListData

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface ReleaseNetApi {
    /**
     * 获取广告主信息
     */
    @GET("/ewall_v2.1/user/getAdsuserInfo")
    suspend fun getAdsuserInfo(): BaseResultQly<AdsuserInfoData>


    /**
     * 获取广告订单列表
     * skip 跳过条数
     */
    @GET("/ewall_v2.1/adsOrder/myAdsOrderList")
    suspend fun getMyAdsOrderList(@Query("skip") skip: Int): BaseResultQly<MutableList<MyAdsOrderListData>>

    /**
     * 获取每个广告主广告主订单列表
     * orderId 订单ID
     */
    @GET("/ewall_v2.1/adsOrder/myAdsBuildOrderList")
    suspend fun getMyAdsBuildOrderList(@Query("orderId") orderId: Long): BaseResultQly<MutableList<AdvertiseCaseListData>>

    /**
     * 获取广告主订单墙详情
     * skip 跳过条数
     * buildOrderId 广告订单ID
     * keywords 搜索，可传编号 地址
     */
    @GET("/ewall_v2.1/adsOrder/myAdsBuildOrderDetail")
    suspend fun getMyAdsBuildOrderDetail(
        @Query("buildOrderId") buildOrderId: Long,
        @Query("keywords") keywords: String?,
        @Query("skip") skip: Int
    ): BaseResultQly<MyAdsBuildOrderDetailData>


    /**
     * 获取订单墙详情
     * buildOrderId 广告订单ID
     * wallId 墙ID
     */
    @GET("/ewall_v2.1/adsOrder/lookWallInfo")
    suspend fun getLookWallInfo(
        @Query("buildOrderId") buildOrderId: Long,
        @Query("wallId") wallId: Int
    ): BaseResultQly<LookWallInfoData>


    /**
     * 获取广告墙竞选订单
     * skip 跳过条数
     */
    @GET("/ewall_v2.1/adsWallChoose/adsWallChooseOrderList")
    suspend fun getAdsWallChooseOrderList(@Query("skip") skip: Int): BaseResultQly<MutableList<AdsWallChooseOrderListData>>


    /**
     * 更新发票状态
     * adsIsInvoice	状态：0：不需要发票 1：需要
     */
    @FormUrlEncoded
    @POST("/ewall_v2.1/user/updateInvoice")
    suspend fun postUpdateInvoice(@Field("adsIsInvoice") adsIsInvoice: Int): BaseResultQly<Boolean>


    /**
     *   取消竞选该墙
     *   wallId	墙ID
     */
    @FormUrlEncoded
    @POST("/ewall_v2.1/adsWallChoose/cancelWallChoose")
    suspend fun postCancelWallChoose(@Field("wallId") wallId: Int): BaseResultQly<Boolean>

    /**
     * 获取广告竞选墙列表
     * skip	跳过条数
     */
    @GET("/ewall_v2.1/adsWallChoose/adsWallChooseList")
    suspend fun getAdsWallChooseList(@Query("skip") skip: Int): BaseResultQly<MutableList<AdsWallChooseListData>>

    /**
     * 获取广告竞选订单详情
     * orderId	订单ID
     * skip     跳过条数
     */
    @GET("/ewall_v2.1/adsWallChoose/adsWallChooseOrderDetail")
    suspend fun getAdsWallChooseOrderDetail(@Query("orderId") orderId: Long
    ,@Query("skip") skip: Int): BaseResultQly<AdsWallChooseOrderDetailData>


}

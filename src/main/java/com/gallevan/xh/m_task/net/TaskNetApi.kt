/*
 * Declares the Retrofit endpoints for build orders: grabbing an order, listing and viewing open
 * and own orders, regional wall price quotes with their reference average and batch add, edit and
 * delete, the finished-build upload and its repeatable variant, and invoice and build-team account
 * data. Every method is a suspend function, so calls must run inside a coroutine, and each wraps
 * its payload in BaseResultQly. Paged lists take a skip offset. Form posts send single fields or a
 * whole map, and the two upload methods send each value as its own multipart part. Callers reach
 * the endpoints through apiTaskNet.
 */
package com.gallevan.xh.m_task.net

import com.gallevan.xh.lib_net.api.BaseResultQly
import com.gallevan.xh.m_task.data.AreaPriceListData
import com.gallevan.xh.m_task.data.BuildOrderDetailData
import com.gallevan.xh.m_task.data.BuildOrderListData
import com.gallevan.xh.m_task.data.BuilduserInfoData
import com.gallevan.xh.m_task.data.InvoiceInfoData
import com.gallevan.xh.m_task.data.MyBuildOrderDetailData
import com.gallevan.xh.m_task.data.MyBuildOrderListData
import com.gallevan.xh.m_task.data.RegionOfferPriceDetailData
import com.gallevan.xh.m_task.data.RegionOfferPriceReferenceValueData

import java.util.HashMap

import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

/**
 * Every path starts with a slash, so Retrofit resolves it against the host of the base URL and
 * drops any path segment the base URL carries, which makes the ewall_v2.1 prefix written here the
 * full route. Nullable query, field and part arguments such as cityId or buildPictureOss are left
 * out of the request when null, while a null value inside a FieldMap makes Retrofit throw. The map
 * methods rely on callers to supply the keys listed in their comments, with wallListString holding
 * the wall name, id and price data as one value. The two upload methods take identical parameters
 * and differ only in path.
 */
interface TaskNetApi {
    /**
     * 抢单
     * @param　buildOrderId　int
     */
    @FormUrlEncoded
    @POST("/ewall_v2.1/buildOrder/robbingOrder")
    suspend fun postRobbingOrder(@Field("buildOrderId") buildOrderId: Int): BaseResultQly<Boolean>

    /**
     * 获取抢单列表
     * @param　cityId　城市id
     * @param　cityName　城市名称
     * @param　provinceId　省id
     * @param　skip　skip
     */
    @GET("/ewall_v2.1/buildOrder/buildOrderList")
    suspend fun getBuildOrderList(
        @Query("cityId") cityId: Long?,
        @Query("cityName") cityName: String?,
        @Query("provinceId") provinceId: Long?,
        @Query("skip") skip: Int
    ): BaseResultQly<List<BuildOrderListData>>

    /**
     * 获取抢单详情
     * @param　buildOrderId　订单id
     * @param　demandOrderId　需求单id
     */
    @GET("/ewall_v2.1/buildOrder/buildOrderDetail")
    suspend fun getBuildOrderDetail(
        @Query("buildOrderId") buildOrderId: String?,
        @Query("demandOrderId") demandOrderId: Long?
    ): BaseResultQly<BuildOrderDetailData>

    /**
     *根据省ID获取墙参考平均价
     * @param　provinceId　省id
     */
    @GET("/ewall_v2.1/buildPrice/regionOfferPriceReferenceValue")
    suspend fun getRegionOfferPriceReferenceValue(@Query("provinceId") provinceId: Int): BaseResultQly<RegionOfferPriceReferenceValueData>

    /**
     *获取地区墙报价列表
     */
    @GET("/ewall_v2.1/buildPrice/areaPriceList")
    suspend fun getAreaPriceList(
        @Query("cityId") cityId: Long?,
        @Query("provinceId") provinceId: Long?,
        @Query("skip") skip: Int
    ): BaseResultQly<List<AreaPriceListData>>

    /**
     * 地区墙批量报价详情
     * @param　offerPriceId　int
     */
    @GET("/ewall_v2.1/buildPrice/regionOfferPriceDetail")
    suspend fun getRegionOfferPriceDetail(@Query("offerPriceId") offerPriceId: Int): BaseResultQly<RegionOfferPriceDetailData>


    /**
     * 批量墙报价
     * @param　map　(cityId,cityName,priceExplain,provinceId,provinceName,wallListString　)
     * wallListString　(wallName,wallId,wallPrice)等数据合集
     */
    @FormUrlEncoded
    @POST("/ewall_v2.1/buildPrice/addRegionPrice")
    suspend fun postRegionPrice(@FieldMap map: HashMap<String, Any>): BaseResultQly<Boolean>

    /**
     * 编辑批量墙报价
     * @param　map　(wallOfferPriceId,cityId,cityName,priceExplain,provinceId,provinceName,wallListString　)
     * wallListString　(wallName,wallId,wallPrice,updateTime)等数据合集
     */
    @FormUrlEncoded
    @POST("/ewall_v2.1/buildPrice/updateRegionPrice")
    suspend fun postUpdateRegionPrice(@FieldMap map: HashMap<String, Any>): BaseResultQly<Boolean>

    /**
     *删除批量墙报价
     * @param　offerPriceId　批量墙报价id
     */
    @FormUrlEncoded
    @POST("/ewall_v2.1/buildPrice/delRegionPrice")
    suspend fun postDelRegionPrice(@Field("offerPriceId") offerPriceId: Int): BaseResultQly<Boolean>


    /**
     * 获取我的抢单信息
     */
    @GET("/ewall_v2.1/buildOrder/myBuildOrderList")
    suspend fun getMyBuildOrderList(
        @Query("orderState") orderState: Int,
        @Query("skip") skip: Int
    ): BaseResultQly<List<MyBuildOrderListData>>

    /**
     *我的抢单详情
     */
    @GET("/ewall_v2.1/buildOrder/myBuildOrderDetail")
    suspend fun getMyBuildOrderDetail(
        @Query("buildOrderId") buildOrderId: Int, @Query("keywords") keywords: String?,
        @Query("skip") skip: Int
    ): BaseResultQly<MyBuildOrderDetailData>


    /**建完成上传*/
    @Multipart
    @POST("/ewall_v2.1/buildOrder/buildFinishToUpload")
    suspend fun postBuildFinishToUpload(
        @Part("buildAddress") buildAddress: String?,
        @Part("buildLatitude") buildLatitude: String?,
        @Part("buildLongitude") buildLongitude: String?,
        @Part("buildNumber") buildNumber: String?,
        @Part("buildOrderId") buildOrderId: Int,
        @Part("buildPicture1Oss") buildPicture1Oss: String?,
        @Part("buildPictureOss") buildPictureOss: String?,
        @Part("wallId") wallId: Int,
        @Part("buildVideoOss") buildVideoOss: String?
    ): BaseResultQly<Boolean>

    /**
     * 建完成可重复上传
     */
    @Multipart
    @POST("/ewall_v2.1/buildOrder/buildFinishToUploadAgain")
    suspend fun postBuildFinishToUploadAgain(
        @Part("buildAddress") buildAddress: String?,
        @Part("buildLatitude") buildLatitude: String?,
        @Part("buildLongitude") buildLongitude: String?,
        @Part("buildNumber") buildNumber: String?,
        @Part("buildOrderId") buildOrderId: Int,
        @Part("buildPicture1Oss") buildPicture1Oss: String?,
        @Part("buildPictureOss") buildPictureOss: String?,
        @Part("wallId") wallId: Int,
        @Part("buildVideoOss") buildVideoOss: String?
    ): BaseResultQly<Boolean>

    /**发票资料查询接口*/
    @GET("/ewall_v2.1/buildPrice/getInvoiceInfo")
    suspend fun getInvoiceInfo(): BaseResultQly<InvoiceInfoData>

    /**我的 工程账户信息*/
    @GET("/ewall_v2.1/buildPrice/getBuilduserInfo")
    suspend fun getBuilduserInfo(): BaseResultQly<BuilduserInfoData>

    /**建团队信息填写*/
    @FormUrlEncoded
    @POST("/ewall_v2.1/buildPrice/fillBuildUserDetail")
    suspend fun postFillBuildUserDetail(@FieldMap map: HashMap<String, Any>): BaseResultQly<Boolean>

    /**建团队信息编辑*/
    @FormUrlEncoded
    @POST("/ewall_v2.1/buildPrice/updateBuildUserDetail")
    suspend fun postUpdateBuildUserDetail(@FieldMap map: HashMap<String, Any>): BaseResultQly<Boolean>

}

package com.gallevan.xh.m_home.net

import com.gallevan.xh.lib_basic.data.CarouselPicData
import com.gallevan.xh.lib_net.api.BaseResultQly
import com.gallevan.xh.m_home.data.AreaWallCountData
import com.gallevan.xh.m_home.data.CustomerNameData
import com.gallevan.xh.m_home.data.HomeMsgData
import com.gallevan.xh.m_home.data.LatestWallDetailListData
import com.gallevan.xh.m_home.data.MyWallOrderDetailData
import com.gallevan.xh.m_home.data.MyWallOrderListData
import com.gallevan.xh.m_home.data.MyWallViewOrderListData
import com.gallevan.xh.m_home.data.OrderPayData
import com.gallevan.xh.m_home.data.ScenesData
import com.gallevan.xh.m_home.data.SegmentIdAndCompleteCompanyData
import com.gallevan.xh.m_home.data.StatsByCityIdData
import com.gallevan.xh.m_home.data.ToUserBasicInfoData
import com.gallevan.xh.m_home.data.UseNewWallsClassifyListData
import com.gallevan.xh.m_home.data.WallDetailData
import com.gallevan.xh.m_home.data.WallDetailListData
import com.gallevan.xh.m_home.data.WallsClassifyListData
import com.gallevan.xh.m_home.data.WallsTypeListData
import com.gallevan.xh.m_home.data.WonderfulClassifyWallsBean
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/*m首页网络请求接口api*/
interface HomeNetApi {
    /*轮播图*/
    @GET("/ewall_v2.1/index/carouselPic")
    suspend fun getCarouselPic(): BaseResultQly<List<CarouselPicData>>

    /*首页资讯列表*/
    @GET("/ewall_v2.1/index/news")
    suspend fun getHomeMsgList(): BaseResultQly<List<HomeMsgData>>

    /*墙图分类列表*/
    @GET("/ewall_v2.1/wall/newWallsClassifyList")
    suspend fun getWallsClassifyList(): BaseResultQly<List<WallsClassifyListData>>

    /*墙图类型列表*/
    @GET("/ewall_v2.1/wall/newWallsTypeList")
    suspend fun getWallsTypeList(@Query("classifyId") classifyId: Int): BaseResultQly<List<WallsTypeListData>>

    /*保存墙图(新模式)*/
    @FormUrlEncoded
    @POST("/ewall_v2.1/wall/addWallNewModel")
    suspend fun postAddWallNewModel(@FieldMap map: HashMap<String, Any>): BaseResultQly<Boolean>

    /*保存墙图(传统的墙图保存)*/
    @FormUrlEncoded
    @POST("/ewall_v2.1/wall/addWallTradition")
    suspend fun postAddWallTradition(@FieldMap map: HashMap<String, Any>): BaseResultQly<Boolean>

    /*获取用户基本信息*/
    @GET("/ewall_v2.1/user_new/getUserBasicInfo")
    suspend fun toGetUserBasicInfo(): BaseResultQly<ToUserBasicInfoData>

    /*生成订单*/
    @FormUrlEncoded
    @POST("/ewall_v2.1/newwallsOrder/creatOrder")
    suspend fun postCreatOrder(@Field("wallId") wallId: Int): BaseResultQly<String>

    /*获取 段Id 和 完善状态*/
    @GET("/ewall_v2.1/wall/getSegmentIdAndCompleteCompany")
    suspend fun getSegmentIdAndCompleteCompany(): BaseResultQly<SegmentIdAndCompleteCompanyData>

    /*通过cityId获取城市统计信息*/
    @GET("/ewall_v2.1/wall/getStatsByCityId")
    suspend fun getStatsByCityId(@Query("cityId") cityId: Long): BaseResultQly<StatsByCityIdData>

    /*查询墙图明细详情*/
    @GET("/ewall_v2.1/wall/queryWallDetail")
    suspend fun getWallDetails(@Query("wallId") level: Int?): BaseResultQly<WallDetailData>

    /*区域墙图数*/
    @GET("/ewall_v2.1/wall/queryAreaWallCount")
    suspend fun getAreaWallCount(
        @Query("areaId") areaId: Long?,
        @Query("level") level: Int?,
        @Query("wallsTypeId") wallsTypeId: Int?,
        @Query("classifyId") classifyId: Int?
    ): BaseResultQly<AreaWallCountData>

    //精彩分类墙图列表
    @GET("/ewall_v2.1/index/wonderfulClassifyWalls")
    suspend fun getWonderfulClassifyWalls(): BaseResultQly<List<WonderfulClassifyWallsBean>>

    //我的墙图订单列表
    @GET("/ewall_v2.1/wall/myWallOrderList")
    suspend fun getMyWallOrderList(@Query("skip") skip: Int): BaseResultQly<List<MyWallOrderListData>>

    //客户名称列表
    @GET("/ewall_v2.1/customer/customerNames")
    suspend fun getCustomerNames(@Query("deptId") deptId: Int): BaseResultQly<List<CustomerNameData>>

    //查询应用场景列表
    @GET("/ewall_v2.1/scene/scenes")
    suspend fun getScenes(): BaseResultQly<List<ScenesData>>

    /*广告主区域墙图数*/
    @GET("/ewall_v2.1/wall/adUserQueryAreaWallCount")
    suspend fun getAdUserQueryAreaWallCount(
        @Query("areaId") areaId: Long?,
        @Query("level") level: Int?,
        @Query("wallsTypeId") wallsTypeId: Int?,
        @Query("classifyId") classifyId: Int?
    ): BaseResultQly<AreaWallCountData>

    /**
     *  墙图明细列表
     */
    @GET("/ewall_v2.1/wall/wallDetailList")
    suspend fun getWallDetailList(
        @Query("keyWords") keyWords: String?,
        @Query("provinceId") provinceId: Long?,
        @Query("cityId") cityId: Long?,
        @Query("countyId") countyId: Long?,
        @Query("townId") townId: Long?,
        @Query("classifyId") classifyId: Int?,
        @Query("wallsTypeId") wallsTypeId: Int?,
        @Query("skip") skip: Int?
    ): BaseResultQly<List<WallDetailListData>>

    //墙体配置查询可下单墙体数量
    @GET("/ewall_v2.1/adsWallChoose/adsWallChooseCanOrderCount")
    suspend fun getAdsWallChooseCanOrderCount(
        @Query("areaId") areaId: Long?,
        @Query("level") level: Int?,
        @Query("wallsTypeId") wallsTypeId: Int?,
        @Query("classifyId") classifyId: Int?
    ): BaseResultQly<AreaWallCountData>

    //我的墙图查看订单列表
    @GET("/ewall_v2.1/newwallsOrder/myWallViewOrderList")
    suspend fun getMyWallViewOrderList(    @Query("status") status: Int,
                                           @Query("keyWords") keyWords: String?,
                                           @Query("skip") skip: Int
    ): BaseResultQly<List<MyWallViewOrderListData>>

    //广告主可用墙图分类列表
    @GET("/ewall_v2.1/wall/adUserUseNewWallsClassifyList")
    suspend fun getAdUserUseNewWallsClassifyList(): BaseResultQly<List<UseNewWallsClassifyListData>>

    //墙体配置墙图分类列表
    @GET("/ewall_v2.1/adsWallChoose/adsWallChooseClassifyList")
    suspend fun getAdsWallChooseClassifyList(): BaseResultQly<List<UseNewWallsClassifyListData>>

    //广告主可用墙图明细列表
    @GET("/ewall_v2.1/wall/adUserUseWallDetailList")
    suspend fun getAdUserUseWallDetailList(
        @Query("keyWords") keyWords: String?,
        @Query("provinceId") provinceId: Long?,
        @Query("cityId") cityId: Long?,
        @Query("countyId") countyId: Long?,
        @Query("townId") townId: Long?,
        @Query("classifyId") classifyId: Int?,
        @Query("wallsTypeId") wallsTypeId: Int?,
        @Query("skip") skip: Int?
    ): BaseResultQly<List<WallDetailListData>>

    //墙体配置可下单墙体明细列表
    @GET("/ewall_v2.1/adsWallChoose/adsWallChooseCanOrderList")
    suspend fun getAdsWallChooseCanOrderList(
        @Query("keyWords") keyWords: String?,
        @Query("provinceId") provinceId: Long?,
        @Query("cityId") cityId: Long?,
        @Query("countyId") countyId: Long?,
        @Query("townId") townId: Long?,
        @Query("classifyId") classifyId: Int?,
        @Query("wallsTypeId") wallsTypeId: Int?,
        @Query("skip") skip: Int?
    ): BaseResultQly<List<WallDetailListData>>

    //墙体配置 添加墙体
    @FormUrlEncoded
    @POST("/ewall_v2.1/adsWallChoose/addWallChoose")
    suspend fun postAddWallChoose(
        @Field("wallId") wallId: Int,
    ): BaseResultQly<Boolean>

    //墙体配置 撤销墙体
    @FormUrlEncoded
    @POST("/ewall_v2.1/adsWallChoose/cancelWallChoose")
    suspend fun postCancelWallChoose(
        @Field("wallId") wallId: Int,
    ): BaseResultQly<Boolean>

    //墙体配置 下单
    @POST("/ewall_v2.1/adsWallChoose/adsWallChooseOrderCreate")
    suspend fun postAdsWallChooseOrderCreate(
    ): BaseResultQly<Boolean>

    //订单支付
    @FormUrlEncoded
    @POST("/ewall_v2.1/newwallsOrder/orderPay")
    suspend fun postOrderPay(
        @Field("orderId") orderId: String,
        @Field("orderType") orderType: Int,
        @Field("payMode") payMode: Int,
        @Field("payTerminal") payTerminal: String,
        @Field("payType") payType: Int
    ): BaseResultQly<OrderPayData>

    //最新墙图
    @GET("/ewall_v2.1/index/latestWallDetailList")
    suspend fun getLatestWallDetailList(): BaseResultQly<List<LatestWallDetailListData>>

    //我的墙图订单详情
    @GET("/ewall_v2.1/wall/myWallOrderDetail")
    suspend fun getMyWallOrderDetail(@Query("orderId") orderId: Int): BaseResultQly<MyWallOrderDetailData>

}

/*
 * Holds the home module's screen state. Each public method wraps one top-level request function
 * from this package in launchOnUIQly and delivers its ResultStateQly result to its own lazily
 * created MutableLiveData, which views observe. The request functions are imported under aliases
 * because most methods share their names, and an unqualified call inside the class would resolve
 * to the member itself and recurse. Calls are independent and can be made in any order; repeating
 * a call posts a new result into the same holder. WxPay and postAddWallNewModel do local work: one
 * turns an OrderPayData into a WeChat PayReq, the other flattens a MediaUploadDataAdd into a
 * key-value map before sending.
 */
package com.gallevan.xh.m_home.vm

import androidx.lifecycle.MutableLiveData
import com.gallevan.xh.lib_basic.BaseApp
import com.gallevan.xh.lib_basic.base.BaseViewModel
import com.gallevan.xh.lib_basic.data.CarouselPicData
import com.gallevan.xh.lib_basic.ext.ToolCache
import com.gallevan.xh.lib_basic.net.ResultStateQly
import com.gallevan.xh.m_home.data.AreaWallCountData
import com.gallevan.xh.m_home.data.CustomerNameData
import com.gallevan.xh.m_home.data.HomeMsgData
import com.gallevan.xh.m_home.data.LatestWallDetailListData
import com.gallevan.xh.m_home.data.MediaUploadDataAdd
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
import com.hjq.toast.Toaster
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.gallevan.xh.m_home.vm.getCarouselPic as carouselPicRequest
import com.gallevan.xh.m_home.vm.getHomeMsgList as homeMsgListRequest
import com.gallevan.xh.m_home.vm.requestWallsClassifyList as wallsClassifyListRequest
import com.gallevan.xh.m_home.vm.requestWallsTypeList as wallsTypeListRequest
import com.gallevan.xh.m_home.vm.postAddWallNewModel as addWallNewModelRequest
import com.gallevan.xh.m_home.vm.postAddWallTradition as addWallTraditionRequest
import com.gallevan.xh.m_home.vm.toGetUserBasicInfo as userBasicInfoRequest
import com.gallevan.xh.m_home.vm.postCreatOrder as creatOrderRequest
import com.gallevan.xh.m_home.vm.getSegmentIdAndCompleteCompany as segmentIdAndCompleteCompanyRequest
import com.gallevan.xh.m_home.vm.getStatsByCityId as statsByCityIdRequest
import com.gallevan.xh.m_home.vm.requestWallDetails as wallDetailsRequest
import com.gallevan.xh.m_home.vm.getAreaWallCount as areaWallCountRequest
import com.gallevan.xh.m_home.vm.requestWonderfulClassifyWalls as wonderfulClassifyWallsRequest
import com.gallevan.xh.m_home.vm.getMyWallOrderList as myWallOrderListRequest
import com.gallevan.xh.m_home.vm.getCustomerNames as customerNamesRequest
import com.gallevan.xh.m_home.vm.getScenes as scenesRequest
import com.gallevan.xh.m_home.vm.getAdUserQueryAreaWallCount as adUserQueryAreaWallCountRequest
import com.gallevan.xh.m_home.vm.requestWallDetailList as wallDetailListRequest
import com.gallevan.xh.m_home.vm.getAdsWallChooseCanOrderCount as adsWallChooseCanOrderCountRequest
import com.gallevan.xh.m_home.vm.getMyWallViewOrderList as myWallViewOrderListRequest
import com.gallevan.xh.m_home.vm.getAdUserUseNewWallsClassifyList as adUserUseNewWallsClassifyListRequest
import com.gallevan.xh.m_home.vm.getAdsWallChooseClassifyList as adsWallChooseClassifyListRequest
import com.gallevan.xh.m_home.vm.getAdUserUseWallDetailList as adUserUseWallDetailListRequest
import com.gallevan.xh.m_home.vm.getAdsWallChooseCanOrderList as adsWallChooseCanOrderListRequest
import com.gallevan.xh.m_home.vm.postAddWallChoose as addWallChooseRequest
import com.gallevan.xh.m_home.vm.postCancelWallChoose as cancelWallChooseRequest
import com.gallevan.xh.m_home.vm.postAdsWallChooseOrderCreate as adsWallChooseOrderCreateRequest
import com.gallevan.xh.m_home.vm.postOrderPay as orderPayRequest
import com.gallevan.xh.m_home.vm.getLatestWallDetailList as latestWallDetailListRequest
import com.gallevan.xh.m_home.vm.getMyWallOrderDetail as myWallOrderDetailRequest

/**
 * Extends BaseViewModel, which supplies launchOnUIQly. The only state held here is the WeChat API
 * handle and the result holders, so results reach views only through those fields.
 */
class HomeViewModel : BaseViewModel() {

    //微信相关
    private var api: IWXAPI = WXAPIFactory.createWXAPI(BaseApp.app, "YOUR_WECHAT_APP_ID")

    /**
     * Property initializers and init blocks run in declaration order, so api is already created
     * when registerApp is called here, once per ViewModel instance.
     */
    init {
        api.registerApp("YOUR_WECHAT_APP_ID")
    }

    /**
     * Every holder below is created on first access, at the latest when its request method passes
     * it to launchOnUIQly. As LiveData it keeps only the most recent result, and an observer that
     * subscribes late receives that last value.
     */
    val toStatsByCityId:MutableLiveData<ResultStateQly<StatsByCityIdData>> by lazy { MutableLiveData<ResultStateQly<StatsByCityIdData>>() } //获取首页信息 跳转
    val toAdsWallChooseOrderCreate:MutableLiveData<ResultStateQly<Boolean>> by lazy { MutableLiveData<ResultStateQly<Boolean>>() } //立即选择所有墙面 跳转
    /**
     * Carries the same element type as toAdUserUseNewWallsClassifyList, but it is a separate
     * holder, so results from the two classify requests never reach each other's observers.
     */
    val toAdsWallChooseClassifyList:MutableLiveData<ResultStateQly<List<UseNewWallsClassifyListData>>> by lazy { MutableLiveData<ResultStateQly<List<UseNewWallsClassifyListData>>>() } //获取所有的墙面分类  跳转
    /**
     * Shares its element type with toWallDetailList and toAdUserUseWallDetailList. Each of the
     * three list requests writes only to its own holder.
     */
    val toAdsWallChooseCanOrderList:MutableLiveData<ResultStateQly<List<WallDetailListData>>> by lazy { MutableLiveData<ResultStateQly<List<WallDetailListData>>>() } //更加tab获取当前可选墙面 跳转
    /**
     * Shares the AreaWallCountData type with toAreaWallCount and toAdUserQueryAreaWallCount. Each
     * count request has its own holder, so an observer sees only the count it asked for.
     */
    val toAdsWallChooseCanOrderCount:MutableLiveData<ResultStateQly<AreaWallCountData>> by lazy { MutableLiveData<ResultStateQly<AreaWallCountData>>() } //获取墙面数量 跳转
    val toAddWallChoose:MutableLiveData<ResultStateQly<Boolean>> by lazy { MutableLiveData<ResultStateQly<Boolean>>() } //添加墙面 跳转
    val toCancelWallChoose:MutableLiveData<ResultStateQly<Boolean>> by lazy { MutableLiveData<ResultStateQly<Boolean>>() } //取消墙面 跳转
    val toWonderfulClassifyWalls:MutableLiveData<ResultStateQly<List<WonderfulClassifyWallsBean>>> by lazy { MutableLiveData<ResultStateQly<List<WonderfulClassifyWallsBean>>>() } //精彩广告跳转
    val toLatestWallDetailList:MutableLiveData<ResultStateQly<List<LatestWallDetailListData>>> by lazy { MutableLiveData<ResultStateQly<List<LatestWallDetailListData>>>() } //近期最新广告跳转
    val toMyWallOrderDetail:MutableLiveData<ResultStateQly<MyWallOrderDetailData>> by lazy { MutableLiveData<ResultStateQly<MyWallOrderDetailData>>() } //获取下单信息 跳转
    val toMyWallOrderList:MutableLiveData<ResultStateQly<List<MyWallOrderListData>>> by lazy { MutableLiveData<ResultStateQly<List<MyWallOrderListData>>>() } //获取下单列表 跳转
    val toOrderPay:MutableLiveData<ResultStateQly<OrderPayData>> by lazy { MutableLiveData<ResultStateQly<OrderPayData>>() } //支付 跳转
    /**
     * Carries a String result. postOrderPay takes its orderId as a String, the same type this
     * holder delivers.
     */
    val toCreatOrder:MutableLiveData<ResultStateQly<String>> by lazy { MutableLiveData<ResultStateQly<String>>() } //创建订单  跳转
    val toMyWallViewOrderList:MutableLiveData<ResultStateQly<List<MyWallViewOrderListData>>> by lazy { MutableLiveData<ResultStateQly<List<MyWallViewOrderListData>>>() } //获取订单列表 跳转
    val toScenes:MutableLiveData<ResultStateQly<List<ScenesData>>> by lazy { MutableLiveData<ResultStateQly<List<ScenesData>>>() } //介绍场景跳转
    val toCustomerNames:MutableLiveData<ResultStateQly<List<CustomerNameData>>> by lazy { MutableLiveData<ResultStateQly<List<CustomerNameData>>>() } //大家都在投的客户名字
    val toCarousel:MutableLiveData<ResultStateQly<List<CarouselPicData>>> by lazy { MutableLiveData<ResultStateQly<List<CarouselPicData>>>() } //banner
    val toHomeMsgList:MutableLiveData<ResultStateQly<List<HomeMsgData>>> by lazy { MutableLiveData<ResultStateQly<List<HomeMsgData>>>() } //获取首页信息
    val toWallsClassifyList:MutableLiveData<ResultStateQly<List<WallsClassifyListData>>> by lazy { MutableLiveData<ResultStateQly<List<WallsClassifyListData>>>() } //获取墙面分类
    val toWallDetails:MutableLiveData<ResultStateQly<WallDetailData>> by lazy { MutableLiveData<ResultStateQly<WallDetailData>>() } //获取墙面详情
    val toWallsTypeList:MutableLiveData<ResultStateQly<List<WallsTypeListData>>> by lazy { MutableLiveData<ResultStateQly<List<WallsTypeListData>>>() } //获取广告类型

    val toGetUserBasicInfo:MutableLiveData<ResultStateQly<ToUserBasicInfoData>> by lazy { MutableLiveData<ResultStateQly<ToUserBasicInfoData>>() } //获取用户基础信息
    val toSegmentIdAndCompleteCompany:MutableLiveData<ResultStateQly<SegmentIdAndCompleteCompanyData>> by lazy { MutableLiveData<ResultStateQly<SegmentIdAndCompleteCompanyData>>() } //获取开通商户基础信息
    val toAreaWallCount:MutableLiveData<ResultStateQly<AreaWallCountData>> by lazy { MutableLiveData<ResultStateQly<AreaWallCountData>>() } //获取商户开通的墙面的数量
    val toWallDetailList:MutableLiveData<ResultStateQly<List<WallDetailListData>>> by lazy { MutableLiveData<ResultStateQly<List<WallDetailListData>>>() } //获取配置打开信息
    val toAdUserUseWallDetailList:MutableLiveData<ResultStateQly<List<WallDetailListData>>> by lazy { MutableLiveData<ResultStateQly<List<WallDetailListData>>>() } //获取商户所有已选墙面

    val toAdUserUseNewWallsClassifyList:MutableLiveData<ResultStateQly<List<UseNewWallsClassifyListData>>> by lazy { MutableLiveData<ResultStateQly<List<UseNewWallsClassifyListData>>>() } //获取商户所有已选墙面类型
    val toAdUserQueryAreaWallCount:MutableLiveData<ResultStateQly<AreaWallCountData>> by lazy { MutableLiveData<ResultStateQly<AreaWallCountData>>() } //获取商户开通墙面的数量
    val toAddWallTradition:MutableLiveData<ResultStateQly<Boolean>> by lazy { MutableLiveData<ResultStateQly<Boolean>>() }    //确认提交 跳转请求
    val toAddWallNewModel:MutableLiveData<ResultStateQly<Boolean>> by lazy { MutableLiveData<ResultStateQly<Boolean>>() }    //确认提交新模式 跳转请求

    //微信调起支付方法
    fun WxPay(pay: OrderPayData):Boolean{
        //判断是否安装微信
        if (!api.isWXAppInstalled()){
            // If WeChat is missing, the user gets a toast and the method returns false before any
            // request is built. A caller therefore cannot tell this case apart from a failed
            // sendReq by the return value alone.
            Toaster.show("您还没有安装微信")
            return false
        }
        // The fields are copied unchanged from pay.wxPay because paySign covers these values.
        // Altering any of them here would leave the signature not matching the request.
        val req = PayReq()
        req.appId = pay.wxPay.appid//appid
        req.partnerId = pay.wxPay.partnerid//商家id
        req.prepayId = pay.wxPay.prepayid//预付id
        req.packageValue = pay.wxPay.wxPackage //packageName
        req.nonceStr = pay.wxPay.noncestr//随机数
        req.timeStamp = pay.wxPay.timestamp//时间戳
        // The Boolean returned below is sendReq's result, which only says whether the request was
        // handed to WeChat; the payment outcome is not returned from this method.
        req.sign = pay.wxPay.paySign//签名
        //请求支付接口
        return api.sendReq(req)
    }

    /**
     * 获取首页信息
     */
    fun getStatsByCityId(cityId: Long){
        // Unlike the other reads, this one passes true and a wait message to launchOnUIQly, the
        // same arguments the submit-style calls use.
        launchOnUIQly({ statsByCityIdRequest(cityId) },toStatsByCityId,true,"请稍等...")
    }
    /**
     * 立即预约  创建预约
     */
    fun postAdsWallChooseOrderCreate(){
        // Takes no arguments, so what gets created is decided entirely inside the request
        // function, not by any state held in this class.
        launchOnUIQly({ adsWallChooseOrderCreateRequest() },toAdsWallChooseOrderCreate,true,"请稍等...")
    }
    /**
     * 立即预约  获取分类
     */
    fun getAdsWallChooseClassifyList(){
        // Passes false and no message, as most list reads here do.
        launchOnUIQly({ adsWallChooseClassifyListRequest() },toAdsWallChooseClassifyList,false)
    }

    /**
     * 立即预约  获取可选的墙面
     */
    fun getAdsWallChooseCanOrderList(keyWords: String?, provinceId: Long, cityId: Long, countyId: Long, townId: Long,classifyId:Int, wallsTypeId: Int,skip:Int){
        // All filters and skip are forwarded unchanged and in declaration order, so any paging
        // state stays with the caller. keyWords may be null.
        launchOnUIQly({ adsWallChooseCanOrderListRequest(keyWords, provinceId, cityId, countyId, townId,classifyId, wallsTypeId,skip) },toAdsWallChooseCanOrderList,false)
    }

    /**
     * 立即预约  获取可选的墙面数量
     */
    fun getAdsWallChooseCanOrderCount(areaId: Long, level: Int, wallsTypeId: Int,classifyId:Int){
        // areaId and level are passed together, the same parameter shape as getAreaWallCount and
        // getAdUserQueryAreaWallCount, but the result goes to a different holder.
        launchOnUIQly({ adsWallChooseCanOrderCountRequest(areaId,level,wallsTypeId,classifyId) },toAdsWallChooseCanOrderCount,false)
    }

    /**
     * 立即预约  添加墙面
     */
    fun postAddWallChoose(wallId: Int){
        // Adding and cancelling a wall each post a Boolean to separate holders, so an observer of
        // one never sees the other's result.
        launchOnUIQly({ addWallChooseRequest(wallId) },toAddWallChoose,true,"请稍等...")
    }

    /**
     * 立即预约  取消墙面
     */
    fun postCancelWallChoose(wallId: Int){
        // Takes the same wallId parameter as postAddWallChoose, but its result goes to
        // toCancelWallChoose.
        launchOnUIQly({ cancelWallChooseRequest(wallId) },toCancelWallChoose,true,"请稍等...")
    }

    /**
     * 精彩广告
     */
    fun getWonderfulClassifyWalls(){
        // Passes false together with a message string. The same pairing appears in the next three
        // reads.
        launchOnUIQly({ wonderfulClassifyWallsRequest() },toWonderfulClassifyWalls,false,"正在下单请稍等...")
    }

    /**
     * 最新上架
     */
    fun getLatestWallDetailList(){
        launchOnUIQly({ latestWallDetailListRequest() },toLatestWallDetailList,false,"正在下单请稍等...")
    }

    /**
     * 获取下单信息
     */
    fun getMyWallOrderDetail(orderId:Int){
        // orderId is an Int here, while postOrderPay takes its orderId as a String.
        launchOnUIQly({ myWallOrderDetailRequest(orderId) },toMyWallOrderDetail,false,"正在下单请稍等...")
    }

    /**
     * 获取订单列表
     */
    fun getMyWallOrderList(skip:Int){
        // Only the skip offset is sent; no filters are passed through this method.
        launchOnUIQly({ myWallOrderListRequest(skip) },toMyWallOrderList,false,"正在下单请稍等...")
    }


    /**
     * 获取下单支付信息
     */
    fun postOrderPay(orderId:String,orderType:Int ,payMode:Int ,payType:Int){
        // All four values are forwarded as given. The OrderPayData delivered to toOrderPay carries
        // the wxPay fields that WxPay reads.
        launchOnUIQly({ orderPayRequest(orderId,orderType,payMode,payType) },toOrderPay,true,"正在下单请稍等...")
    }

    /**
     * 创建订单
     */
    fun postCreatOrder(wallId: Int){
        // The created order arrives in toCreatOrder as a String.
        launchOnUIQly({ creatOrderRequest(wallId) },toCreatOrder,true,"正在下单请稍等...")
    }
    /**
     * 获取点位列表
     */
    fun getMyWallViewOrderList(status:Int, keyWords:String?,skip:Int){
        // status, keyWords and skip are forwarded unchanged, and keyWords may be null.
        launchOnUIQly({ myWallViewOrderListRequest(status, keyWords,skip) },toMyWallViewOrderList,false)
    }

    /**
     * 支持场景
     */
    fun getScenes(){
        // The next several reads take no arguments and pass false with no message.
        launchOnUIQly({ scenesRequest() },toScenes,false)
    }

    /**
     * 大家都在投的客户名字
     */
    fun getCustomerNames(){
        launchOnUIQly({ customerNamesRequest() },toCustomerNames,false)
    }

    /**
     * banner
     */
    fun getCarouselPic(){
        launchOnUIQly({ carouselPicRequest() },toCarousel,false)
    }

    /**
     * 获取首页信息
     */
    fun getHomeMsgList(){
        launchOnUIQly({ homeMsgListRequest() },toHomeMsgList,false)
    }

    /**
     * 获取墙面分类
     */
    fun getWallsClassifyList(){
        launchOnUIQly({ wallsClassifyListRequest() },toWallsClassifyList,false)
    }

    /**
     * 获取墙面详情
     */
    fun getWallDetails(wallId: Int){
        // wallId is the only input, and the single WallDetailData result goes to toWallDetails.
        launchOnUIQly({ wallDetailsRequest(wallId) },toWallDetails,false)
    }

    /**
     * 获取广告类型
     */
    fun getWallsTypeList(classifyId: Int){
        // The type list is requested per classifyId. Each new call replaces the previous list in
        // toWallsTypeList.
        launchOnUIQly({ wallsTypeListRequest(classifyId) },toWallsTypeList,false)
    }

    //传统打开---------------------------------
    /**
     * 获取当前用户的基础信息
     */
    fun toGetUserBasicInfo(){
        // This method has the same name as the toGetUserBasicInfo property. Kotlin tells them
        // apart by call syntax, so the bare name here refers to the LiveData.
        launchOnUIQly({ userBasicInfoRequest() },toGetUserBasicInfo,false)
    }

    /**
     * 获取开通商户基础信息
     */
    fun getSegmentIdAndCompleteCompany(){
        // Takes no input and posts the merchant data to toSegmentIdAndCompleteCompany.
        launchOnUIQly({ segmentIdAndCompleteCompanyRequest() },toSegmentIdAndCompleteCompany,false)
    }

    /**
     * 获取商户开通的墙面的数量
     */
    fun getAreaWallCount(areaId: Long, level: Int, wallsTypeId: Int,classifyId : Int){
        // Has the same parameters as getAdUserQueryAreaWallCount, but it calls a different request
        // and posts to toAreaWallCount.
        launchOnUIQly({ areaWallCountRequest(areaId,level,wallsTypeId,classifyId) },toAreaWallCount,false)
    }

    /**
     * 获取配置打开信息
     */
    fun getWallDetailList( keyWords: String?, provinceId: Long, cityId: Long, countyId: Long, townId: Long,classifyId : Int, wallsTypeId: Int,skip : Int) {
        // Has the same signature as getAdsWallChooseCanOrderList and getAdUserUseWallDetailList.
        // Only the request function and the target holder differ.
        launchOnUIQly(
            { wallDetailListRequest(
                keyWords, provinceId,
                cityId, countyId, townId,
                classifyId, wallsTypeId,skip) },
            toWallDetailList,
            false
        )
    }

    /**
     * 获取商户所有已选墙面
     */
    fun getAdUserUseWallDetailList( keyWords: String?, provinceId: Long, cityId: Long, countyId: Long, townId: Long,classifyId : Int, wallsTypeId: Int,skip : Int) {
        // The filters are forwarded in the same order as getWallDetailList. The list goes to
        // toAdUserUseWallDetailList.
        launchOnUIQly(
            { adUserUseWallDetailListRequest(
                keyWords, provinceId,
                cityId, countyId, townId,
                classifyId, wallsTypeId,skip) },
            toAdUserUseWallDetailList,
            false
        )
    }

    /**
     * 获取商户所有已选墙面类型
     */
    fun getAdUserUseNewWallsClassifyList() {
        // Has no filters. The merchant's selected classify list goes to
        // toAdUserUseNewWallsClassifyList.
        launchOnUIQly(
            { adUserUseNewWallsClassifyListRequest() },
            toAdUserUseNewWallsClassifyList,
            false)
    }

    /**
     * 获取商户开通墙面的数量
     */
    fun getAdUserQueryAreaWallCount(areaId: Long, level: Int, wallsTypeId: Int,classifyId : Int){
        // Its result lands in toAdUserQueryAreaWallCount, not in toAreaWallCount.
        launchOnUIQly({ adUserQueryAreaWallCountRequest(areaId,level,wallsTypeId,classifyId) },toAdUserQueryAreaWallCount,false)
    }

    /**
     * 确认提交
     */
    fun postAddWallTradition(mOpenEnterNewBean: MediaUploadDataAdd){
        // Sends the bean object itself, whereas postAddWallNewModel sends a map built from
        // selected bean fields.
        launchOnUIQly(
            { addWallTraditionRequest(mOpenEnterNewBean) },
            toAddWallTradition,
            true)
    }
    /**
     * 确认提交------新模式
     */
    fun postAddWallNewModel(mOpenEnterNewBean: MediaUploadDataAdd){
        // Values are put in as the bean holds them, without conversion or null filtering, so the
        // request sees exactly what the form set.
        val map: HashMap<String, Any> = hashMapOf()
        map["classifyId"] = mOpenEnterNewBean.classifyId
        map["segmentId"] = mOpenEnterNewBean.segmentId
        // deptId comes from ToolCache at the time of the call, not from the bean, so it reflects
        // whatever the cache holds when the user submits.
        map["deptId"] = ToolCache.deptId
        map["wallAddress"] = mOpenEnterNewBean.wallAddress
        map["wallAttachFile1Oss"] = mOpenEnterNewBean.wallAttachFile1Oss
        map["wallAttachFileOss"] = mOpenEnterNewBean.wallAttachFileOss
        map["wallHeight"] = mOpenEnterNewBean.wallHeight
        map["wallLatitude"] = mOpenEnterNewBean.wallLatitude
        map["wallLongitude"] = mOpenEnterNewBean.wallLongitude
        map["wallProveOss"] = mOpenEnterNewBean.wallProveOss
        map["wallsTypeId"] = mOpenEnterNewBean.wallsTypeId
        map["wallWidth"] = mOpenEnterNewBean.wallWidth
        map["payVideoOss"] = mOpenEnterNewBean.payVideoOss
        map["wallVideoOss"] = mOpenEnterNewBean.wallVideoOss
        map["poi"] = mOpenEnterNewBean.poi
        map["wallsAddressDescribe"] = mOpenEnterNewBean.wallsAddressDescribe
        map["wallsAffiliation"] = mOpenEnterNewBean.wallsAffiliation
        map["wallsFrequency"] = mOpenEnterNewBean.wallsFrequency
        map["wallsIntelligence"] = mOpenEnterNewBean.wallsIntelligence
        map["wallsLighting"] = mOpenEnterNewBean.wallsLighting
        map["wallsLightingTime"] = mOpenEnterNewBean.wallsLightingTime
        map["wallsPixel"] = mOpenEnterNewBean.wallsPixel
        map["wallsPrice"] = mOpenEnterNewBean.wallsPrice
        map["wallsRemarks"] = mOpenEnterNewBean.wallsRemarks
        map["wallsTraffic"] = mOpenEnterNewBean.wallsTraffic
        map["wallsVillage"] = mOpenEnterNewBean.wallsVillage
        map["province"] = mOpenEnterNewBean.province
        map["city"] = mOpenEnterNewBean.city
        map["county"] = mOpenEnterNewBean.county
        map["town"] = mOpenEnterNewBean.town

        // Any bean field not put into the map here is not part of the new-model request; the
        // booth fields that type 163 collects go in last.
        map["monitorUser"] = mOpenEnterNewBean.monitorUser
        map["monitorTel"] = mOpenEnterNewBean.monitorTel
        // run makes the bean the receiver, so the bare names resolve to its properties while map
        // is still the outer local. wallsTypeId is compared with a string literal and must equal
        // "163" exactly. None of these keys are used above, so putAll only adds entries.
        mOpenEnterNewBean.run { if (wallsTypeId == "163") map.putAll(mapOf("wallZwMarketName" to wallZwMarketName, "wallZwName" to wallZwName,
            "wallZwUserPhone" to wallZwUserPhone, "wallZwNumb" to wallZwNumb, "wallZwAddress" to wallZwAddress, "wallZwFlow" to wallZwFlow,
            "wallZwJrFlow" to wallZwJrFlow, "wallZwTime" to wallZwTime, "wallZwAcreage" to wallZwAcreage, "wallZwJrMoney" to wallZwJrMoney,
            "wallsLightingZw" to wallsLightingZw, "wallAttachFileZwImg" to wallAttachFileZwImg, "wallAttachFilePmImg" to wallAttachFilePmImg, "wallVideoZw" to wallVideoZw)) }
        // The finished map, not the bean, is what the request receives, and the Boolean result
        // goes to toAddWallNewModel.
        launchOnUIQly(
            { addWallNewModelRequest(map) },
            toAddWallNewModel,
            true)
    }

}

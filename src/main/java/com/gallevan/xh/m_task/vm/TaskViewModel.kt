/*
 * Drives the installer task screens: open and personal build orders with their details, grabbing
 * an order, uploading or re-uploading finished work, the installer profile and invoice state, and
 * per-region price quotes. Each operation pairs a lazily created MutableLiveData of ResultStateQly
 * with a method that passes a request lambda, that LiveData, a flag and sometimes a message to
 * launchOnUIQly from BaseViewModel, and the screen reads the outcome by observing the field. The
 * profile and price submit methods first copy their data object into a HashMap. Optional text
 * fields go into the map only when non-empty. Some of these methods validate first and, on
 * failure, show a toast and send no request.
 */
package com.gallevan.xh.m_task.vm

import androidx.lifecycle.MutableLiveData
import com.gallevan.xh.lib_basic.base.BaseViewModel
import com.gallevan.xh.lib_basic.net.ResultStateQly
import com.gallevan.xh.m_task.data.AddFillBuildUserDetailData
import com.gallevan.xh.m_task.data.AddRegionPriceData
import com.gallevan.xh.m_task.data.AreaPriceListData
import com.gallevan.xh.m_task.data.BuildOrderDetailData
import com.gallevan.xh.m_task.data.BuildOrderListData
import com.gallevan.xh.m_task.data.BuilduserInfoData
import com.gallevan.xh.m_task.data.InvoiceInfoData
import com.gallevan.xh.m_task.data.MyBuildOrderDetailData
import com.gallevan.xh.m_task.data.MyBuildOrderListData
import com.gallevan.xh.m_task.data.PersonalSettingWorkData
import com.gallevan.xh.m_task.data.RegionOfferPriceDetailData
import com.gallevan.xh.m_task.data.RegionOfferPriceReferenceValueData
import com.gallevan.xh.m_task.data.UpdateRegionPriceData
import com.hjq.toast.Toaster

/**
 * Keeps no state besides the result fields. A LiveData holds one value at a time, so each new
 * result replaces the last, and a screen that loads several pages of a list must merge them
 * itself.
 */
class TaskViewModel:BaseViewModel() {

    //施工完成 重新上传
    val toBuildFinishToUploadAgain  by lazy { MutableLiveData<ResultStateQly<Boolean>>() }
    /**
     * Takes the same nine arguments in the same order as postBuildFinishToUpload and forwards them
     * unchanged. Only the request lambda and the target field differ.
     */
    fun postBuildFinishToUploadAgain(buildAddress:String, buildLatitude:String, buildLongitude:String, buildNumber:String, buildOrderId:Int, buildPicture1Oss:String, buildPictureOss:String,wallId:Int, buildVideoOss:String) = launchOnUIQly({postBuildFinishToUploadAgainRequest(buildAddress, buildLatitude, buildLongitude, buildNumber, buildOrderId, buildPicture1Oss, buildPictureOss,wallId, buildVideoOss)},toBuildFinishToUploadAgain,true,"正在上传请稍等...")

    //施工完成 上传
    val toBuildFinishToUpload  by lazy { MutableLiveData<ResultStateQly<Boolean>>() }
    /**
     * Both upload calls pass true with a waiting message, as the profile and price submits do. The
     * lookup calls below pass false.
     */
    fun postBuildFinishToUpload(buildAddress:String, buildLatitude:String, buildLongitude:String, buildNumber:String, buildOrderId:Int, buildPicture1Oss:String, buildPictureOss:String,wallId:Int, buildVideoOss:String) = launchOnUIQly({postBuildFinishToUploadRequest(buildAddress, buildLatitude, buildLongitude, buildNumber, buildOrderId, buildPicture1Oss, buildPictureOss,wallId, buildVideoOss)},toBuildFinishToUpload,true,"正在上传请稍等...")

    //个人主页 ---- 施工任务 ---- 首页 ---- 详情
    val toMyBuildOrderDetail  by lazy { MutableLiveData<ResultStateQly<MyBuildOrderDetailData>>() }
    /**
     * keywords may be null and is forwarded as given, along with the order id and skip.
     */
    fun getMyBuildOrderDetail(buildOrderId:Int,keywords:String?,skip:Int) = launchOnUIQly({getMyBuildOrderDetailRequest(buildOrderId,keywords,skip)},toMyBuildOrderDetail,false,"正在抢单...")

    //个人主页 ---- 施工任务 ---- 首页 ---- 列表
    val toMyBuildOrderList  by lazy { MutableLiveData<ResultStateQly<List<MyBuildOrderListData>>>() }
    /**
     * orderState and skip go straight to the request, and each call's list replaces the previous
     * value of toMyBuildOrderList.
     */
    fun getMyBuildOrderList(orderState:Int,skip:Int) = launchOnUIQly({getMyBuildOrderListRequest(orderState,skip)},toMyBuildOrderList,false,"正在抢单...")

    //抢单
    val toRobbingOrder  by lazy { MutableLiveData<ResultStateQly<Boolean>>() }
    /**
     * Sends only the order id. Success or failure arrives as a Boolean state in toRobbingOrder.
     */
    fun postRobbingOrder(buildOrderId:Int) = launchOnUIQly({postRobbingOrderRequest(buildOrderId)},toRobbingOrder,true,"正在抢单...")

    //新建任务 ---- 任务详情
    val toBuildOrderDetail  by lazy { MutableLiveData<ResultStateQly<BuildOrderDetailData>>() }
    /**
     * Both ids are nullable and forwarded untouched, so which one selects the order is decided
     * inside the request, not here.
     */
    fun getBuildOrderDetail(buildOrderId:String?,demandOrderId: Long?) = launchOnUIQly({getBuildOrderDetailRequest(buildOrderId,demandOrderId)},toBuildOrderDetail,false)

    //新建任务 ---- 新建列表
    val toBuildOrderList  by lazy { MutableLiveData<ResultStateQly<List<BuildOrderListData>>>() }
    /**
     * The city and province filters are nullable and passed through without checks, so a null
     * filter reaches the request as null.
     */
    fun getBuildOrderList(cityId:Long?,cityName:String?,provinceId:Long?,skip:Int) = launchOnUIQly({getBuildOrderListRequest(cityId,cityName,provinceId,skip)},toBuildOrderList,false)


    //个人主页 ---- 个人中心 ---- 发票状态
    val toInvoiceInfo  by lazy { MutableLiveData<ResultStateQly<InvoiceInfoData>>() }
    /**
     * Takes no arguments. The invoice state comes back as one InvoiceInfoData in toInvoiceInfo.
     */
    fun getInvoiceInfo() = launchOnUIQly({getInvoiceInfoRequest()},toInvoiceInfo,false)


    //个人主页 ---- 个人中心 ---- 获取安装工人信息
    val toBuilduserInfo  by lazy { MutableLiveData<ResultStateQly<BuilduserInfoData>>() }
    fun getBuilduserInfo() = launchOnUIQly({getBuilduserInfoRequest()},toBuilduserInfo,false)

    //个人主页 ---- 个人中心 ---- 区域报价 ----修改之前的回显
    val toRegionOfferPriceDetail  by lazy { MutableLiveData<ResultStateQly<RegionOfferPriceDetailData>>() }
    /**
     * Loads an existing quote by offerPriceId so an edit screen can show its values before
     * postUpdateRegionPrice sends the changes.
     */
    fun getRegionOfferPriceDetail(offerPriceId: Int) = launchOnUIQly({getRegionOfferPriceDetailRequest(offerPriceId)},toRegionOfferPriceDetail,false)

    //个人主页 ---- 个人中心 ---- 区域报价 ----省份参考价
    val toRegionOfferPriceReferenceValue  by lazy { MutableLiveData<ResultStateQly<RegionOfferPriceReferenceValueData>>() }
    /**
     * Reference values are fetched per province, keyed only by provinceId.
     */
    fun getRegionOfferPriceReferenceValue(provinceId: Int) = launchOnUIQly({getRegionOfferPriceReferenceValueRequest(provinceId)},toRegionOfferPriceReferenceValue,false)

    //个人主页 ---- 个人中心 ---- 区域报价 ----省市列表
    val toAreaPriceList  by lazy { MutableLiveData<ResultStateQly<List<AreaPriceListData>>>() }
    /**
     * Unlike getBuildOrderList, cityId and provinceId are non-null here, so a caller must pass
     * concrete ids.
     */
    fun getAreaPriceList(cityId:Long,provinceId:Long,skip:Int) = launchOnUIQly({getAreaPriceListRequest(cityId,provinceId,skip)},toAreaPriceList,false)

    //个人主页 ---- 个人中心 ---- 区域报价 ----区域报价删除
    val toDelRegionPrice  by lazy { MutableLiveData<ResultStateQly<Boolean>>() }
    /**
     * Passes false with no message, the same flag the lookups use, unlike the other submit calls.
     */
    fun postDelRegionPrice(offerPriceId: Int) = launchOnUIQly({postDelRegionPriceRequest(offerPriceId)},toDelRegionPrice,false)

    //修改安装工个人资料
    val toUpdateBuildUserDetail by lazy { MutableLiveData<ResultStateQly<Boolean>>() }
    /**
     * Sends without any validation. The ten personal fields always go into the map, and each
     * company field is added only when non-null and non-empty. For example, a personal account
     * whose five company fields are null or "" sends exactly ten keys.
     */
    fun postUpdateBuildUserDetail(mFillData: PersonalSettingWorkData) {
        val map = hashMapOf<String ,Any>().also {
            it["buildBirthday"] = mFillData.buildBirthday                  //出生日期
            it["buildBusiness"] = mFillData.buildBusiness                  //主营业务
            it["buildEmail"] = mFillData.buildEmail                        //邮箱
            it["buildIdImageBackOss"] = mFillData.buildIdImageBackOss      //身份证反面照
            it["buildIdImageFrontOss"] = mFillData.buildIdImageFrontOss    //身份证正面照
            it["buildIdNumber"] = mFillData.buildIdNumber                  //身份证号码
            it["buildInvoiceType"] = mFillData.buildInvoiceType            //发票类型
            it["buildName"] = mFillData.buildName                          //姓名
            it["buildSex"] = mFillData.buildSex                            //性别
            it["buildType"] = mFillData.buildType                          //建工类型

            // A blank company value is left out of the map rather than sent as an empty string.
            if (!mFillData.buildCompanyContacts.isNullOrEmpty()){
                it["buildCompanyContacts"] = mFillData.buildCompanyContacts   //公司联系人
            }
            if (!mFillData.buildCompanyLicenseOss.isNullOrEmpty()){
                it["buildCompanyLicenseOss"] = mFillData.buildCompanyLicenseOss  //营业执照
            }
            if (!mFillData.buildCompanyName.isNullOrEmpty()){
                it["buildCompanyName"] = mFillData.buildCompanyName              //公司名称
            }
            if (!mFillData.buildCompanySynopsis.isNullOrEmpty()){
                it["buildCompanySynopsis"] = mFillData.buildCompanySynopsis      //公司简介
            }
            if (!mFillData.buildCompanyWeb.isNullOrEmpty()){
                it["buildCompanyWeb"] = mFillData.buildCompanyWeb                //公司网址
            }

        }
        // Submits the map built above. Results land in toUpdateBuildUserDetail.
        launchOnUIQly({postUpdateBuildUserDetailRequest(map)},toUpdateBuildUserDetail,true,"数据提交请稍等!")
    }


    //登陆 ---- 填写安装工个人资料
    val toFillBuildUserDetail by lazy { MutableLiveData<ResultStateQly<Boolean>>() }
    /**
     * Checks the required fields in a fixed order, and the first failing check shows one toast and
     * ends the call with no request. Only when every check passes is the map built and submitted.
     */
    fun postFillBuildUserDetail(mFillData: AddFillBuildUserDetailData) {
        val map=HashMap<String,Any>()
        when{
            // Text fields count as missing only when equal to "", and choice fields only when 0.
            // With both birthday and name empty, just the birthday prompt appears, because the
            // when stops at its first match.
            mFillData.buildBirthday==""->
            {
                Toaster.show("请填写出生日期")
            }
            mFillData.buildBusiness==0->
            {
                Toaster.show("请填写选择主营业务")
            }
            mFillData.buildEmail==""->
            {
                Toaster.show("请填写邮箱")
            }
            mFillData.buildIdImageBackOss==""->
            {
                Toaster.show("请上传身份证反面照")
            }
            mFillData.buildIdImageFrontOss==""->
            {
                Toaster.show("上传身份证正面照")
            }
            mFillData.buildIdNumber==""->
            {
                Toaster.show("请填写身份证号码")
            }
            mFillData.buildInvoiceType==0 ->
            {
                Toaster.show("请选择是否能提供发票")
            }
            mFillData.buildName==""->
            {
                Toaster.show("请填写姓名")
            }
            mFillData.buildSex==0->
            {
                Toaster.show("请选择性别")
            }
            mFillData.buildType==0->
            {
                Toaster.show("请选择个人还是企业")
            }
            else->{
                // All required checks passed, so these ten fields are always sent, and the
                // optional ones follow.
                map["buildBirthday"]=mFillData.buildBirthday!!
                map["buildBusiness"]=mFillData.buildBusiness
                map["buildEmail"]=mFillData.buildEmail
                map["buildIdImageBackOss"]=mFillData.buildIdImageBackOss
                map["buildIdImageFrontOss"]=mFillData.buildIdImageFrontOss
                map["buildIdNumber"]=mFillData.buildIdNumber
                map["buildInvoiceType"]=mFillData.buildInvoiceType
                map["buildName"]=mFillData.buildName
                map["buildSex"]=mFillData.buildSex
                map["buildType"]=mFillData.buildType

                // Each price offer is sent only when it has text, so offers the installer left
                // blank are absent from the request.
                if (!mFillData.buildBigbrandOffer.isNullOrEmpty()){
                    map["buildBigbrandOffer"]=mFillData.buildBigbrandOffer!!
                }
                if (!mFillData.buildClothOffer.isNullOrEmpty()){
                    map["buildClothOffer"]=mFillData.buildClothOffer!!
                }
                if (!mFillData.buildCompanyContacts.isNullOrEmpty()){
                    map["buildCompanyContacts"]=mFillData.buildCompanyContacts!!
                }
                if (!mFillData.buildCompanyLicenseOss.isNullOrEmpty()){
                    map["buildCompanyLicenseOss"]=mFillData.buildCompanyLicenseOss!!
                }
                if (!mFillData.buildCompanyName.isNullOrEmpty()){
                    map["buildCompanyName"]=mFillData.buildCompanyName!!
                }
                if (!mFillData.buildCompanySynopsis.isNullOrEmpty()){
                    map["buildCompanySynopsis"]=mFillData.buildCompanySynopsis!!
                }
                if (!mFillData.buildCompanyWeb.isNullOrEmpty()){
                    map["buildCompanyWeb"]=mFillData.buildCompanyWeb!!
                }
                if (!mFillData.buildLightcaseOffer.isNullOrEmpty()){
                    map["buildLightcaseOffer"]=mFillData.buildLightcaseOffer!!
                }
                if (!mFillData.buildMembraneOffer.isNullOrEmpty()){
                    map["buildMembraneOffer"]=mFillData.buildMembraneOffer!!
                }
                // The membrane type is always sent, even though the membrane offer beside it is
                // conditional.
                map["buildMembraneType"]=mFillData.buildMembraneType
                if (!mFillData.buildPrintOffer.isNullOrEmpty()){
                    map["buildPrintOffer"]=mFillData.buildPrintOffer!!
                }
                if (!mFillData.buildSameOffer.isNullOrEmpty()){
                    map["buildSameOffer"]=mFillData.buildSameOffer!!
                }
                if (!mFillData.buildShopsignsOffer.isNullOrEmpty()){
                    map["buildShopsignsOffer"]=mFillData.buildShopsignsOffer!!
                }
                // A city or province id of 0 or less is treated as not chosen, and its key is
                // omitted. With cityId 0 and provinceId 3, only provinceId is sent.
                if (mFillData.cityId>0){
                    map["cityId"]=mFillData.cityId!!
                }
                if (mFillData.provinceId>0){
                    map["provinceId"]=mFillData.provinceId!!
                }
                //提交数据
                launchOnUIQly({ postFillBuildUserDetailRequest(map)}, toFillBuildUserDetail,true,"数据提交请稍等!")
            }
        }
    }


    //个人中心 ---- 更新区域报价报价
    val toUpdateRegionPrice by lazy { MutableLiveData<ResultStateQly<Boolean>>() }
    /**
     * Edits an existing quote. Its only guard is the quote id, and all offer fields are optional.
     */
    fun postUpdateRegionPrice(mRegionPriceData: UpdateRegionPriceData) {

        val map=HashMap<String,Any>()

        when{
            // An id of 0 means no quote was loaded, so it shows a retry prompt and sends nothing.
            mRegionPriceData.offerPriceId==0->
            {
                Toaster.show("请稍后再试")
            }
            else->{
                // The quote id is always the first key, and it tells the request which record to
                // change.
                map["offerPriceId"]=mRegionPriceData.offerPriceId!!
                if (!mRegionPriceData.buildBigbrandOffer.isNullOrEmpty()){
                    map["buildBigbrandOffer"]=mRegionPriceData.buildBigbrandOffer!!
                }
                if (!mRegionPriceData.buildClothOffer.isNullOrEmpty()){
                    map["buildClothOffer"]=mRegionPriceData.buildClothOffer!!
                }
                if (!mRegionPriceData.buildLightcaseOffer.isNullOrEmpty()){
                    map["buildLightcaseOffer"]=mRegionPriceData.buildLightcaseOffer!!
                }
                // Sent unconditionally, as in the other price submits, while the offers that
                // follow depend on having text.
                map["buildMembraneType"]=mRegionPriceData.buildMembraneType!!
                if (!mRegionPriceData.buildPrintOffer.isNullOrEmpty()){
                    map["buildPrintOffer"]=mRegionPriceData.buildPrintOffer!!
                }
                if (!mRegionPriceData.buildSameOffer.isNullOrEmpty()){
                    map["buildSameOffer"]=mRegionPriceData.buildSameOffer!!
                }
                if (!mRegionPriceData.buildShopsignsOffer.isNullOrEmpty()){
                    map["buildShopsignsOffer"]=mRegionPriceData.buildShopsignsOffer!!
                }
                if (!mRegionPriceData.buildMembraneOffer.isNullOrEmpty()){
                    map["buildMembraneOffer"]=mRegionPriceData.buildMembraneOffer!!
                }
                // Uses a different waiting message from the profile submits. Results go to
                // toUpdateRegionPrice.
                launchOnUIQly({ postUpdateRegionPriceRequest(map)}, toUpdateRegionPrice,true,"正常上传")
            }
        }
    }


    //个人中心 ---- 区域报价
    val toRegionPrice by lazy { MutableLiveData<ResultStateQly<Boolean>>() }
    /**
     * Creates a new quote for a province and city. The map is only filled and sent once both ids
     * are chosen.
     */
    fun postRegionPrice(mRegionPriceData: AddRegionPriceData) {
        val map=HashMap<String,Any>()

        when{
            // Province is checked before city. With provinceId 0 and cityId 5, the user sees only
            // the province prompt.
            mRegionPriceData.provinceId==0L->{
                Toaster.show("请选择省")
            }
            mRegionPriceData.cityId==0L->{
                Toaster.show("请选择市")
            }else->{
                map["provinceId"]=mRegionPriceData.provinceId!!
                map["cityId"]=mRegionPriceData.cityId!!
                // buildBusiness is always sent along with both ids, whatever its value.
                map["buildBusiness"]=mRegionPriceData.buildBusiness!!

                if (!mRegionPriceData.buildBigbrandOffer.isNullOrEmpty()){
                    map["buildBigbrandOffer"]=mRegionPriceData.buildBigbrandOffer!!
                }
                if (!mRegionPriceData.buildClothOffer.isNullOrEmpty()){
                    map["buildClothOffer"]=mRegionPriceData.buildClothOffer!!
                }
                if (!mRegionPriceData.buildLightcaseOffer.isNullOrEmpty()){
                    map["buildLightcaseOffer"]=mRegionPriceData.buildLightcaseOffer!!
                }
                if (!mRegionPriceData.buildPrintOffer.isNullOrEmpty()){
                    map["buildPrintOffer"]=mRegionPriceData.buildPrintOffer!!
                }
                // The membrane type is always present in the request, whether or not a membrane
                // offer was entered.
                map["buildMembraneType"]=mRegionPriceData.buildMembraneType!!
                if (!mRegionPriceData.buildSameOffer.isNullOrEmpty()){
                    map["buildSameOffer"]=mRegionPriceData.buildSameOffer!!
                }
                if (!mRegionPriceData.buildShopsignsOffer.isNullOrEmpty()){
                    map["buildShopsignsOffer"]=mRegionPriceData.buildShopsignsOffer!!
                }
                if (!mRegionPriceData.buildMembraneOffer.isNullOrEmpty()){
                    map["buildMembraneOffer"]=mRegionPriceData.buildMembraneOffer!!
                }
                // Submits the new quote. Results go to toRegionPrice, which is separate from
                // toUpdateRegionPrice, so add and edit screens observe different fields.
                launchOnUIQly({ postRegionPriceRequest(map)}, toRegionPrice,true,"正常上传")
            }
        }
    }



}

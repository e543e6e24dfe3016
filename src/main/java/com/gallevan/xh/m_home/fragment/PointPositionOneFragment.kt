/*
 * Drives a screen for choosing ad walls to order: a top row of wall classifies, a paged list of
 * orderable walls, an area filter, a keyword search and order creation. The area filter is not
 * passed in directly; initData reads it from ToolCache (fragmentType, fragmentAreaId,
 * fragmentAreaName, fragmentAreaCount, fragmentMediaTypes), copies it into this fragment's fields
 * and updates the labels. It then calls getDataList, which asks HomeViewModel for a page. Results
 * come back through the LiveData observers set up in createObserver. An "absData" string posted on
 * EventBus re-runs initData, so any area values written into ToolCache are applied.
 */
package com.gallevan.xh.m_home.fragment

import android.content.Intent
import android.text.TextUtils
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.gallevan.xh.lib_basic.base.BaseVmFragment
import com.gallevan.xh.lib_basic.ext.ToolCache
import com.gallevan.xh.lib_basic.ext.dp2px
import com.gallevan.xh.lib_basic.ext.parseState
import com.gallevan.xh.lib_basic.ext.toText
import com.gallevan.xh.lib_basic.view.SpaceItemDecoration
import com.gallevan.xh.m_home.R
import com.gallevan.xh.m_home.act.AbsMediaCityActivity
import com.gallevan.xh.m_home.act.AbsMediaCountyActivity
import com.gallevan.xh.m_home.act.AbsMediaProvinceActivity
import com.gallevan.xh.m_home.act.AbsMediaTownActivity
import com.gallevan.xh.m_home.act.MediaDetailsActivity
import com.gallevan.xh.m_home.act.PointPositionTwoActivity
import com.gallevan.xh.m_home.adapter.MediaQueriesAdapter
import com.gallevan.xh.m_home.adapter.MediaQueriesTypeAdapter
import com.gallevan.xh.m_home.data.WallsClassifyListData
import com.gallevan.xh.m_home.vm.HomeViewModel
import com.hjq.toast.Toaster
import com.lxj.xpopup.XPopup
import kotlinx.android.synthetic.main.point_position_one_layout.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 *  选点
 */
class PointPositionOneFragment : BaseVmFragment<HomeViewModel>(R.layout.point_position_one_layout) {

    /**
     * Item count of the selected area, taken from ToolCache; 0 means no area is applied, and then
     * the overall count from getAdsWallChooseCanOrderCount is shown instead.
     */
    var areaCount =0
    var mAdapter = MediaQueriesAdapter(R.layout.ads_detail_list_item)
    var mAdapterTop = MediaQueriesTypeAdapter(R.layout.wall_list_item_to_t)
    var mList = arrayListOf<WallsClassifyListData>()

    var provinceName =""
    var cityName =""
    var countyName =""
    var townName =""
    /**
     * Copy of ToolCache.fragmentType from the last initData; while it is empty and areaCount is 0,
     * onResume refetches the overall count.
     */
    var areaCountType =""
    var keyWords =""
    /**
     * -1 in these ids means no filter at that area level.
     */
    var  provinceId =-1L
    var  cityId =-1L
    var  countyId =-1L
    var  townId =-1L
    var  classifyId =-1
    var  wallsTypeId =-1
    /**
     * Picks which area picker pp_one_tv_sx opens: "" province, "1" city, "2" county, anything else
     * town.
     */
    var bDataType = ""

    override fun initView() {
        //顶部类型
        pp_one_hq_top.run {
            // Starts with two horizontal rows; the classify observer swaps this layout manager
            // according to how many classifies arrive.
            layoutManager = GridLayoutManager(requireContext(), 2, GridLayoutManager.HORIZONTAL, false)
            addItemDecoration(SpaceItemDecoration(0, 0, 0, 10f.dp2px()))
            adapter = mAdapterTop
        }
        mAdapterTop.setOnItemClickListener {adapter,view,position ->
            ToolCache.classifyId =    mAdapterTop.data[position].classifyId
            ToolCache.typeName=    mAdapterTop.data[position].classifyName
            startActivity(Intent(requireContext(),PointPositionTwoActivity::class.java))
        }

        //内容
        pp_one_hq_bnt.run {
            layoutManager = LinearLayoutManager(requireContext())
            addItemDecoration(SpaceItemDecoration(0,10f.dp2px(),0,0))
            adapter = mAdapter
        }
        mAdapter.setOnItemClickListener {adapter, view, position ->
            startActivity(
                Intent(
                    requireContext(),MediaDetailsActivity::class.java)
                    .putExtra("wallId",mAdapter.data[position].id)
                    .putExtra("payOrderId","NoData"),
            )
        }

        //刷新
        setRefreshStyle(pp_one_sr_layout)
        // Clears the keyword, the picker level and ToolCache.fragmentType, so initData falls into
        // its else branch and loads the list without an area filter.
        pp_one_sr_layout.setOnRefreshListener {
            keyWords = ""
            bDataType = ""
            ToolCache.fragmentType = ""
            pp_one_et.setText("")
            pp_one_dq_tv.text = "全部地区"
            areaCount = 0
            provinceId =-1L
            cityId =-1L
            townId =-1L
            // -1 for every argument requests the overall count, which the count observer shows
            // while areaCount is 0.
            mViewModel.getAdsWallChooseCanOrderCount(-1L,-1,-1,-1)
            initData()
        }

        //滚动
        pp_one_nsl_view.setOnScrollChangeListener { v, _, scrollY, _, _ ->
            if (scrollY == pp_one_nsl_view.getChildAt(0).measuredHeight - v.measuredHeight) {
                getDataList()
            }
        }

        pp_one_img_zd.setOnClickListener {
            pp_one_nsl_view.scrollTo(0, 0);
        }

        //搜索
        pp_one_tv_search.setOnClickListener {
            // An empty field only shows a toast, and the previous keyword stays in effect.
            if (!TextUtils.isEmpty(pp_one_et.toText())){
                keyWords = pp_one_et.toText()
                initData()
            }else{
                Toaster.show("请输入编号或者地址")
            }
        }
        pp_one_et.setOnEditorActionListener { _,actionId,_->
            if(actionId == EditorInfo.IME_ACTION_SEARCH){
                if (!TextUtils.isEmpty(pp_one_et.toText())){
                    keyWords = pp_one_et.toText()
                    initData()
                }else{
                    Toaster.show("请输入编号或者地址")
                }
            }
            // Returning false leaves the editor action unconsumed.
            false
        }
        pp_one_tv_sx.setOnClickListener {
            // Clears the ToolCache classify filters before an area picker opens.
            ToolCache.wallsTypeId = -1
            ToolCache.classifyId= -1
            // Example: a province is applied whose fragmentMediaTypes is "1", so bDataType becomes
            // "1" and this opens the city picker with provinceId as areaId.
            when(bDataType){
                "" -> { startActivity(Intent(requireContext(),
                    AbsMediaProvinceActivity::class.java).putExtra("activityType","1"))}
                "1" ->{  startActivity(Intent(requireContext(),
                    AbsMediaCityActivity::class.java).putExtra("areaId",provinceId).putExtra("activityType","1"))}
                "2" ->{  startActivity(Intent(requireContext(),
                    AbsMediaCountyActivity::class.java).putExtra("areaId",cityId).putExtra("activityType","1"))}
                else ->{   startActivity(Intent(requireContext(),
                    AbsMediaTownActivity::class.java).putExtra("areaId",countyId).putExtra("activityType","1"))}
            }
        }
        pp_one_tv_tj.setOnClickListener {
            XPopup.Builder(requireContext()).dismissOnTouchOutside(false)
                .asConfirm("生成订单", "订单生成后，将无法编辑，是否继续？", "取消","确认",{
                    // Runs only on confirm; the outcome arrives in the toAdsWallChooseOrderCreate
                    // observer.
                    mViewModel.postAdsWallChooseOrderCreate()
                },null,false)
                .show()

        }
    }

    override fun onResume() {
        super.onResume()
        // Refetches the overall count only while no area filter has been applied.
        if (areaCount == 0 && areaCountType == ""){
            mViewModel.getAdsWallChooseCanOrderCount(-1L,-1,-1,-1)
        }
    }

    override fun initData() {
       areaCountType = ToolCache.fragmentType?:""
        // Each area branch stores the id, name and count and shows them. If the id is not 1, it
        // also takes fragmentMediaTypes as the next picker level. Town resets that level to "", so
        // the next filter tap opens the province picker again.
        when (ToolCache.fragmentType) {
            "province" ->{
                provinceId = ToolCache.fragmentAreaId
                provinceName = ToolCache.fragmentAreaName ?:""
                areaCount = ToolCache.fragmentAreaCount
                pp_one_dq_tv.text = "${provinceName}"
                pp_one_sl_tv.text ="${areaCount}"
                // This compares the id's string with "1". For example, provinceId 1 leaves
                // bDataType unchanged.
                if ("1" != provinceId.toString()){
                    bDataType = ToolCache.fragmentMediaTypes ?:""
                }

            }
            "city" ->{
                cityId = ToolCache.fragmentAreaId
                cityName = ToolCache.fragmentAreaName ?:""
                areaCount = ToolCache.fragmentAreaCount
                pp_one_dq_tv.text = "${cityName}"
                pp_one_sl_tv.text ="${areaCount}"
                if ("1" != cityId.toString()){
                    bDataType = ToolCache.fragmentMediaTypes ?:""
                }

            }
            "county" ->{
                countyId = ToolCache.fragmentAreaId
                countyName = ToolCache.fragmentAreaName ?:""
                areaCount = ToolCache.fragmentAreaCount
                pp_one_dq_tv.text = "${countyName}"
                pp_one_sl_tv.text = "${areaCount}"
                if ("1" != countyId.toString()){
                    bDataType = ToolCache.fragmentMediaTypes ?:""
                }

            }
            "town" ->{
                townId = ToolCache.fragmentAreaId
                townName = ToolCache.fragmentAreaName ?:""
                areaCount = ToolCache.fragmentAreaCount
                pp_one_dq_tv.text = "${townName}"
                pp_one_sl_tv.text = "${areaCount}"
                bDataType = ""
            }
            else ->{
                // When no area type is cached, every area id returns to -1, so the next list
                // request is unfiltered.
                areaCount = 0
                provinceId =-1L
                cityId =-1L
                townId =-1L
                countyId = -1L
            }
        }

        // Marks this as a refresh, so getDataList asks for offset 0 and does not continue from the
        // loaded items.
        setRefresh(true)
        getDataList()
        mViewModel.getAdsWallChooseClassifyList()
    }

    fun getDataList() {

        // The last argument is the offset: 0 on refresh, otherwise the number of items already in
        // the adapter. For example, with 20 loaded walls the next request starts at 20. classifyId
        // and wallsTypeId are never changed in this class, so they stay -1 here.
        mViewModel.getAdsWallChooseCanOrderList(keyWords,
            provinceId,
            cityId,
            countyId,
            townId,
            classifyId,
            wallsTypeId,
            if (isRefresh()) 0
            else mAdapter.data.size)
    }

    override fun createObserver() {
        mViewModel.run {
            toAdsWallChooseOrderCreate.observe(viewLifecycleOwner){ qly->
                parseState(qly,{
                    // Only a true result counts as success; the count and the list are then
                    // reloaded.
                    if(it){
                        Toaster.show("订单已生成")
                      mViewModel.getAdsWallChooseCanOrderCount(-1L,-1,-1,-1)
                        initData()
                    }
                },{
                    Toaster.show(it.errorMsg)
                })
            }

            toAdsWallChooseCanOrderCount.observe(viewLifecycleOwner){ qly->
                parseState(qly,{
                    // A selected area's count is already on the label from initData, so the server
                    // total is written only when no area is applied.
                    if (areaCount == 0){
                        pp_one_sl_tv.text = "${it.count}"
                    }
                },{

                })
            }

            toAdsWallChooseClassifyList.observe(viewLifecycleOwner){ qly->
                parseState(qly,{
                   mList.clear()
                  for (data in it){
                       mList.add(WallsClassifyListData(data.classifyId,data.classifyName,data.classifyPicOss))
                   }
                    // More than 8 classifies use two rows and 1 to 8 use one row; an empty result
                    // keeps the current layout manager but still clears the adapter.
                    if (mList.size > 0){
                        if (mList.size >8){
                            pp_one_hq_top.run {
                                layoutManager = GridLayoutManager(requireContext(), 2, GridLayoutManager.HORIZONTAL, false)
                            }
                        }else{
                            pp_one_hq_top.run {
                                layoutManager = GridLayoutManager(requireContext(), 1, GridLayoutManager.HORIZONTAL, false)
                            }
                        }
                    }
                    mAdapterTop.setList(mList)
                },{

                })
            }

            toAdsWallChooseCanOrderList.observe(viewLifecycleOwner){ qly->
                parseState(qly, {
                    setListSuccess(pp_one_sr_layout, it, mAdapter)
                }, {
                    // On failure, finishRefresh(false) ends the refresh indicator as failed, and
                    // the error message is shown.
                    pp_one_sr_layout.finishRefresh(false)
                    Toaster.show(it.errorMsg)
                })
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // 若无注册过EventBus ，先注册
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun eventBusMessage(types: String) {
        // Any other string posted on EventBus is ignored here.
        if (types == "absData"){
            initData()
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering stops EventBus from delivering messages to this fragment after it is
        // destroyed.
        EventBus.getDefault().unregister(this)
    }

}

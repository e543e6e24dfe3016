/*
 * Shows a paged list of region price offers filtered by a province and a city, with
 * pull-to-refresh, load-more, a detail screen per item and a typed entry point for adding an
 * offer. Two address dialogs feed the filter: picking a province sets provinceId, clears the city
 * and reloads, and the city dialog opens only after a province is chosen and lists that province's
 * areas. Every load goes through TaskViewModel.getAreaPriceList with an offset, and createObserver
 * hands the result to the adapter. An EventBus message "refreshRegionPrice" also triggers a reload
 * while the activity is registered between onStart and onDestroy.
 */
package com.gallevan.xh.m_task.act

import android.annotation.SuppressLint
import android.content.Intent
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gallevan.lib_address.addresspickerdialog.SimpleAddressDialogFragment
import com.gallevan.lib_address.addresspickerdialog.base.BaseAddressDialogFragment
import com.gallevan.lib_address.addresspickerdialog.bean.AddressItem
import com.gallevan.xh.lib_basic.base.BaseVmActivity
import com.gallevan.xh.lib_basic.ext.dp2px
import com.gallevan.xh.lib_basic.ext.parseState
import com.gallevan.xh.lib_basic.view.BottomPopupAll
import com.gallevan.xh.lib_basic.view.SpaceItemDecoration
import com.gallevan.xh.lib_net.api.apiService
import com.gallevan.xh.m_task.R
import com.gallevan.xh.m_task.adapter.RegionPriceAdapter
import com.gallevan.xh.m_task.vm.TaskViewModel
import com.hjq.toast.Toaster
import com.lxj.xpopup.XPopup
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class RegionPriceActivity : BaseVmActivity<TaskViewModel>(R.layout.activity_region_price) {

    /**
     * Both ids start at zero and are sent with every list request, so the current selection always
     * shapes the query.
     */
    var cityId: Long = 0 // 市区id
    var provinceId: Long = 0 // 省id

    /**
     * Each dialog has its own instance, so its listener and adapter stay separate; getProvinceList
     * and getCityList each fill only their own dialog.
     */
    private val mDialogProvince = SimpleAddressDialogFragment() // 省
    private val mDialogCity = SimpleAddressDialogFragment() // 市区

    var mAdapter = RegionPriceAdapter(R.layout.layout_regionprice_new)

    override fun initView() {
        setTitleName("区域报价")

        // 搜索省份
        findViewById<LinearLayout>(R.id.ll_province).setOnClickListener {
            mDialogProvince.title = "选择省"
            mDialogProvince.maxLevel = 1
            mDialogProvince.show(supportFragmentManager)
        }
        mDialogProvince.setOnEventListener(object :
            BaseAddressDialogFragment.OnEventListener<AddressItem> {
            override fun onNeedAddressList(level: Int, parentID: Any?): MutableList<AddressItem> {
                // The returned list is empty at first and is filled asynchronously by
                // getProvinceList, which then pushes it into the dialog adapter.
                return getProvinceList(level, parentID as Long?)
            }

            @SuppressLint("SetTextI18n")
            override fun onGotResult(
                name: String?,
                address: String?,
                theLastItem: AddressItem?
            ) {
                // The id goes through toString before toLong, so an id whose text is not a number
                // throws NumberFormatException here.
                provinceId = (theLastItem!!.id.toString()).toLong()
                findViewById<TextView>(R.id.tv_province).text = name
                // The old city belongs to the previous province, so it is cleared before the
                // reload.
                cityId = 0
                findViewById<TextView>(R.id.tv_city).text = ""
                initData()
                address?.let {
                    mDialogProvince.dismiss()
                }

            }
        })

        // 搜索市
        findViewById<LinearLayout>(R.id.ll_city).setOnClickListener {
            if(provinceId > 0){
                mDialogCity.title = "选择市"
                mDialogCity.maxLevel = 1
                mDialogCity.show(supportFragmentManager)
            }else{
                Toaster.show("请先选择省")
            }
        }
        mDialogCity.setOnEventListener(object :
            BaseAddressDialogFragment.OnEventListener<AddressItem> {
            override fun onNeedAddressList(level: Int, parentID: Any?): MutableList<AddressItem> {
                // When the dialog passes no parent, the selected province is used, so the first
                // level lists that province's cities.
                return getCityList(level, parentID?.let { parentID as Long } ?: provinceId)
            }

            @SuppressLint("SetTextI18n")
            override fun onGotResult(
                name: String?,
                address: String?,
                theLastItem: AddressItem?
            ) {
                // cityId changes even when address is null, but the reload and dismissal happen
                // only for a non-null address.
                cityId = (theLastItem!!.id.toString()).toLong()
                findViewById<TextView>(R.id.tv_city).text = theLastItem.address
                address?.let {
                    initData()
                    mDialogCity.dismiss()
                }
            }
        })

        findViewById<RecyclerView>(R.id.rp_recycler_view).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.rp_recycler_view)
            .addItemDecoration(SpaceItemDecoration(0, 0, 0, dp2px(10f)))
        findViewById<RecyclerView>(R.id.rp_recycler_view).adapter = mAdapter

        setRefreshStyle(findViewById(R.id.rp_sr_layout))
        findViewById<SmartRefreshLayout>(R.id.rp_sr_layout).setOnRefreshListener { initData() }
        // Load-more skips initData, so the offset is the current item count unless isRefresh is
        // still true.
        mAdapter.loadMoreModule.setOnLoadMoreListener { getDataList() }
        mAdapter.setOnItemClickListener { adapter, view, position ->
            startActivity(
                Intent(this@RegionPriceActivity, RegionPriceDetailActivity::class.java)
                    .putExtra("offerPriceId", mAdapter.data[position].offerPriceId)
            )
        }
        findViewById<TextView>(R.id.tv_region_price_add).setOnClickListener {
            // Stays 0 if the chosen index falls outside 0 to 5.
            var mPosition = 0
            XPopup.Builder(this).asCustom(
                BottomPopupAll(
                    this,
                    "类型",
                    arrayOf("刷墙", "喷绘", "灯箱", "大牌", "店招", "刷墙|喷绘")
                ) {
                    // 选项下标转换为业务类型
                    when (it) {
                        // The menu order differs from the business codes; for example, option 5,
                        // the combined wall-and-spray entry, maps to code 3.
                        0 -> mPosition = 1
                        1 -> mPosition = 2
                        2 -> mPosition = 4
                        3 -> mPosition = 5
                        4 -> mPosition = 6
                        5 -> mPosition = 3
                    }
                    startActivity(Intent(this, AddRegionPriceActivity::class.java).putExtra("buildBusiness", mPosition))
                }).show()

        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onStart() {
        super.onStart()
        // onStart runs each time the screen becomes visible, so the check prevents a double
        // registration, and messages keep arriving while the screen is stopped until onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    /**
     * Delivered on the main thread because initData goes on to update list state.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun eventBusMessage(types: String) {
        when (types) {
            "refreshRegionPrice" -> {
                initData()
            }
        }
    }

    private fun getProvinceList(level: Int, parentId: Long?): MutableList<AddressItem> {
        val data: MutableList<AddressItem> = ArrayList()
        // The result comes back on Main so the dialog adapter is updated on the UI thread, while
        // the request itself runs on IO.
        GlobalScope.launch(Dispatchers.Main) {
            val serviceAreaList = try {
                withContext(Dispatchers.IO) {
                    apiService.getQueryAreaList(parentId)
                }
            } catch (e: Exception) {
                // On a failed request the dialog keeps the empty list it already received.
                return@launch
            }
            // A null data field adds nothing and leaves the dialog adapter holding an empty list.
            serviceAreaList.data?.forEach {
                data.add(
                    AddressItem().apply {
                        address = it.areaName
                        id = it.areaId
                        isChecked = false
                    }
                )
            }
            mDialogProvince.adapter.setData(data)
        }
        return data
    }

    private fun getCityList(level: Int, parentId: Long?): MutableList<AddressItem> {
        val data: MutableList<AddressItem> = ArrayList()
        // Same flow as getProvinceList, but the results go to the city dialog.
        GlobalScope.launch(Dispatchers.Main) {
            val serviceAreaList = try {
                withContext(Dispatchers.IO) {
                    apiService.getQueryAreaList(parentId)
                }
            } catch (e: Exception) {
                return@launch
            }
            serviceAreaList.data?.forEach {
                data.add(
                    AddressItem().apply {
                        address = it.areaName
                        id = it.areaId
                        isChecked = false
                    }
                )
            }
            mDialogCity.adapter.setData(data)
        }
        return data
    }


    override fun initData() {
        // Setting isRefresh makes getDataList request offset 0, so the first page replaces the
        // list.
        isRefresh = true
        getDataList()
    }

    private fun getDataList() {
        // The offset is the number of items already shown; with 20 loaded, the next page request
        // passes 20.
        mViewModel.getAreaPriceList(cityId, provinceId, if (!isRefresh) mAdapter .data.size else 0)
    }

    override fun createObserver() {
        mViewModel.toAreaPriceList.observe(this, Observer {
            // On success the list and refresh layout go to setListSuccess, and on failure the
            // error message is shown as a toast.
            parseState(
                it, { list ->
                    setListSuccess(findViewById(R.id.rp_sr_layout), list, mAdapter)
                },
                { Toaster.show(it.errorMsg) }
            )
        })
    }

}

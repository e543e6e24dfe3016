/*
 * Shows a paged, pull-to-refresh list of monitor points that can be filtered by a monitor type
 * picked from a bottom popup grid. initView wires the views and listeners, initData asks the view
 * model for the first page and the type list, and createObserver feeds each result into the
 * matching adapter. monitorTypeId and mListPop hold the shared filter state: the type-list
 * observer fills mListPop, the popup binds it, a tap in the popup writes monitorTypeId, and
 * getDataList sends that id with a paging offset. A RESULT_OK return from the upload screen runs
 * initData again.
 */
package com.gallevan.xh.m_orderlist.act

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gallevan.xh.lib_basic.BaseApp
import com.gallevan.xh.lib_basic.act.BaiDuMapActivity
import com.gallevan.xh.lib_basic.base.BaseVmActivity
import com.gallevan.xh.lib_basic.ext.ToolCache
import com.gallevan.xh.lib_basic.ext.dp2px
import com.gallevan.xh.lib_basic.ext.parseState
import com.gallevan.xh.lib_basic.utils.BaiduLocateUtils
import com.gallevan.xh.lib_basic.view.SpaceItemDecoration
import com.gallevan.xh.m_orderlist.R
import com.gallevan.xh.m_orderlist.adapter.MonitorPointLocationListAdapter
import com.gallevan.xh.m_orderlist.adapter.MonitorPointLocationListPopAdapter
import com.gallevan.xh.m_orderlist.data.MonitorTypeListData
import com.gallevan.xh.m_orderlist.vm.OrderListViewModel
import com.gyf.immersionbar.ImmersionBar
import com.hjq.toast.Toaster
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import razerdp.basepopup.QuickPopupBuilder
import razerdp.basepopup.QuickPopupConfig

class MonitorPointLocationListActivity :
    BaseVmActivity<OrderListViewModel>(R.layout.activity_monitor_point_location_list) {

    val mAdapter: MonitorPointLocationListAdapter =
        MonitorPointLocationListAdapter(R.layout.monitor_point_location_list_item_layout)
    private val mAdapterPop: MonitorPointLocationListPopAdapter =
        MonitorPointLocationListPopAdapter(R.layout.monitor_point_location_list_pop_item)
    /**
     * Starts at 0, the id of the "全部" entry that the type observer puts first, so the first load
     * is unfiltered and that entry shows as selected.
     */
    private var monitorTypeId: Int = 0
    /**
     * Bound to the popup only when the popup opens, so opening it before the type list arrives
     * shows an empty grid.
     */
    var mListPop: ArrayList<MonitorTypeListData> = arrayListOf()

    override fun initView() {
        ImmersionBar.with(this).apply {
            transparentStatusBar()
            statusBarDarkFont(true)
            init()
        }
        // Stores a single location fix as strings in ToolCache; nothing on this screen reads those
        // values back.
        BaiduLocateUtils().startOne(BaseApp.app) {
            ToolCache.longitude = it.longitude.toString()
            ToolCache.latitude = it.latitude.toString()
        }
        findViewById<ImageView>(R.id.mp_ll_img_1).setOnClickListener {
            finish()
        }
        findViewById<LinearLayout>(R.id.mm_ll_ll_sx).setOnClickListener {
            // A new popup and listener set are built on every tap, so the grid always binds the
            // current contents of mListPop.
            val popup = QuickPopupBuilder.with(this)
                .contentView(R.layout.monitor_point_location_list_pop)
                .config(
                    QuickPopupConfig()
                        .gravity(Gravity.BOTTOM)
                        .backgroundColor(Color.parseColor("#55000000"))
                )
                .show()

            popup.findViewById<ImageView>(R.id.mp_llp_img).setOnClickListener {
                popup.dismiss()
            }
            popup.findViewById<RecyclerView>(R.id.mp_llp_recycler_view).apply {
                layoutManager = GridLayoutManager(this@MonitorPointLocationListActivity, 3)
                addItemDecoration(
                    SpaceItemDecoration(
                        0,
                        10f.dp2px(), 15f.dp2px(), 0
                    )
                )
                adapter = mAdapterPop
                mAdapterPop.setList(mListPop)
                // The selected type's id becomes the filter, and itTrue is recomputed on every
                // entry so only entries with that id are flagged. setRefresh(true) before
                // getDataList makes the request start at offset 0.
                mAdapterPop.setOnItemClickListener { adapter, view, position ->
                    monitorTypeId = mAdapterPop.data[position].monitorTypeId
                    for (data in mAdapterPop.data) {
                        data.itTrue = monitorTypeId == data.monitorTypeId
                    }
                    popup.dismiss()
                    setRefresh(true)
                    getDataList()
                }
            }
        }
        findViewById<RecyclerView>(R.id.mp_ll_list).apply {
            layoutManager = LinearLayoutManager(this@MonitorPointLocationListActivity)
            addItemDecoration(
                SpaceItemDecoration(
                    0,
                    15f.dp2px(), 0, 0
                )
            )
        }
        setRefreshStyle(findViewById(R.id.mp_ll_sr_layout))
        findViewById<RecyclerView>(R.id.mp_ll_list).adapter = mAdapter
        // The child click listener below only fires for views registered here.
        mAdapter.addChildClickViewIds(R.id.mm_ll_list_item_ll_1)
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.mm_ll_list_item_ll_1 -> {
                    startActivity(
                        Intent(
                            this,
                            BaiDuMapActivity::class.java
                        )
                            .putExtra("locationName", mAdapter.data[position].pointName)
                            .putExtra("longitude", mAdapter.data[position].longitude)
                            .putExtra("latitude", mAdapter.data[position].latitude)
                    )
                }
            }
        }

        // Request code 7886 is the one onActivityResult checks before reloading.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            startActivityForResult(
                Intent(
                    this,
                    MonitorPointLocationUploadsActivity::class.java
                ).putExtra("monitorPointId", mAdapter.data[position].monitorPointId)
                    .putExtra("monitorUploads", "on"), 7886
            )
        }
        // Pull-to-refresh keeps the current monitorTypeId and resets paging to offset 0.
        findViewById<SmartRefreshLayout>(R.id.mp_ll_sr_layout).setOnRefreshListener {
            setRefresh(true)
            getDataList()
        }
        // Load-more does not call setRefresh(true), so getDataList uses the current item count as
        // the offset.
        mAdapter.loadMoreModule.setOnLoadMoreListener {
            getDataList()
        }
    }

    override fun initData() {
        setRefresh(true)
        getDataList()
        mViewModel.getMonitorTypeList()

    }

    /**
     * The offset is 0 on a refresh and the loaded item count otherwise. For example, with 20 rows
     * shown and type 3 selected, a load-more requests (3, 20).
     */
    private fun getDataList() {
        mViewModel.getMonitorPointList(
            monitorTypeId, if (isRefresh()) 0 else mAdapter.data.size
        )

    }

    override fun createObserver() {
        // setListSuccess gets the refresh layout and the adapter, so it can both stop the refresh
        // and update the rows from the same result.
        mViewModel.toMonitorPointList.observe(this) { resultState ->
            parseState(
                resultState,
                { listData ->
                    setListSuccess(
                        findViewById(R.id.mp_ll_sr_layout),
                        listData, mAdapter
                    )
                }, { message ->
                    findViewById<SmartRefreshLayout>(R.id.mp_ll_sr_layout).finishRefresh(false)
                    // On failure, both the refresh and the load-more states are ended, so neither
                    // spinner stays active.
                    mAdapter.loadMoreModule.loadMoreFail()
                    Toaster.show(message.errorMsg)
                })
        }
        mViewModel.toMonitorTypeList.observe(this) { resultState ->
            parseState(
                resultState, {
                    mListPop.clear()
                    // Id 0 is put first as the "all" entry, and the entry matching the current
                    // filter is marked selected. The list is
                    // cleared first, so each response replaces the entries instead of appending to
                    // them.
                    mListPop.add(MonitorTypeListData(0, "全部", true))
                    mListPop.addAll(it)
                    for (data in mListPop) {
                        data.itTrue = monitorTypeId == data.monitorTypeId
                    }
                }, {
                    Toaster.show(it.errorMsg)
                }
            )
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Both conditions are needed: any other request code or a cancel leaves the list as it is.
        // initData reloads the first page and the type list, and the current filter id is kept.
        if (resultCode == Activity.RESULT_OK && requestCode == 7886) {
            initData()
        }
    }
}

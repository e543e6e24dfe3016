/*
 * Shows a tabbed, paged list of monitor-point orders and routes each row either to an upload
 * screen or to map navigation. Tab changes, pull-to-refresh and a successful upload all reset the
 * list through initData. Load-more appends through getDataList, using the current item count as
 * the offset. Navigation is split in two steps: a child click stores the row in mPosition and
 * opens a permission screen, and eventBusMessage later reads that same row when the matching
 * string event arrives. EventBus is registered in onStart and unregistered in onDestroy.
 */
package com.gallevan.xh.m_orderlist.act

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.RemoteException
import android.provider.Settings
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.amap.api.maps.MapsInitializer
import com.gallevan.xh.lib_basic.act.BaiDuMapActivity
import com.gallevan.xh.lib_basic.act.MyPermissionsActivity
import com.gallevan.xh.lib_basic.base.BaseVmActivity
import com.gallevan.xh.lib_basic.ext.dp2px
import com.gallevan.xh.lib_basic.ext.parseState
import com.gallevan.xh.lib_basic.utils.GpsUtil
import com.gallevan.xh.lib_basic.view.SpaceItemDecoration
import com.gallevan.xh.m_orderlist.R
import com.gallevan.xh.m_orderlist.adapter.MediaPointOrderGenerator
import com.gallevan.xh.m_orderlist.adapter.MonitorPointLocationOrderListAdapter
import com.gallevan.xh.m_orderlist.vm.OrderListViewModel
import com.google.android.material.tabs.TabLayout
import com.gyf.immersionbar.ktx.immersionBar
import com.hjq.toast.Toaster
import com.lxj.xpopup.XPopup
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MonitorPointLocationOrderActivity :
    BaseVmActivity<OrderListViewModel>(R.layout.activity_monitor_point_location_order) {

    /**
     * The selected tab index, sent unchanged to the view model as the status filter.
     */
    var pointStatus = 0
    private val mAdapter =
        MonitorPointLocationOrderListAdapter(R.layout.monitor_point_location_ordrer_list_item_layout)
    /**
     * Checked in onTabSelected to skip a reload, and set back to false after every selection.
     */
    private var isTrue = false
    /**
     * The adapter row whose navigation view was last tapped. It is kept until the next tap,
     * because eventBusMessage reads mAdapter.data at this index only when the permission event
     * arrives later.
     */
    private var mPosition = 0

    override fun initView() {
        immersionBar {
            transparentStatusBar()
            statusBarDarkFont(true)
        }

        findViewById<ImageView>(R.id.mp_lo_img_1).setOnClickListener {
            finish()
        }

        // Adds one tab per entry in mMyTabTitle, with a custom view built for each index.
        MediaPointOrderGenerator.mMyTabTitle.forEachIndexed { index, _ ->
            findViewById<TabLayout>(R.id.mp_lo_tab_layout).addTab(
                findViewById<TabLayout>(R.id.mp_lo_tab_layout).newTab()
                    .setCustomView(MediaPointOrderGenerator.getMyTabView(this, index))
            )
        }

        // The !! needs at least one title. The listener is not attached yet, so this selection
        // starts no load.
        findViewById<TabLayout>(R.id.mp_lo_tab_layout).getTabAt(0)!!.select()
        // Added after tab 0 is selected, so every later selection reloads (isTrue starts false)
        findViewById<TabLayout>(R.id.mp_lo_tab_layout).addOnTabSelectedListener(object :
            TabLayout.OnTabSelectedListener {
            override fun onTabSelected(p0: TabLayout.Tab?) {
                // The tab position is used directly as the status code, so the third tab sends
                // pointStatus 2.
                pointStatus = p0!!.position
                if (!isTrue) {
                    initData()
                }
                isTrue = false
            }

            override fun onTabUnselected(p0: TabLayout.Tab?) {
            }

            override fun onTabReselected(p0: TabLayout.Tab?) {
            }
        })
        setRefreshStyle(findViewById(R.id.mp_lo_sr_layout))
        findViewById<RecyclerView>(R.id.mp_lo_list).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.mp_lo_list).addItemDecoration(SpaceItemDecoration(0, dp2px(15f), 0, 0))
        findViewById<RecyclerView>(R.id.mp_lo_list).adapter = mAdapter

        mAdapter.addChildClickViewIds(R.id.mm_ll_order_list_item_ll_1)
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.mm_ll_order_list_item_ll_1) {
                // The position is saved before the permission screen opens, because no return
                // value comes back from it; the follow-up only arrives as an EventBus string.
                mPosition = position
                startActivity(
                    Intent(
                        this,
                        MyPermissionsActivity::class.java
                    ).putExtra("permissions", 8)
                )
            }
        }

        // Request code 6358 is matched in onActivityResult, which reloads the list after the
        // upload screen finishes with RESULT_OK.
        mAdapter.setOnItemClickListener { _, _, position ->
            startActivityForResult(
                Intent(
                    this,
                    MonitorPointLocationUploadsActivity::class.java
                ).putExtra(
                    "monitorPointId",
                    mAdapter.data[position].monitorPointId
                ).putExtra("monitorUploads", "ok"), 6358
            )
        }

        findViewById<SmartRefreshLayout>(R.id.mp_lo_sr_layout).setOnRefreshListener {
            initData()
        }
        // Load-more skips setRefresh, so getDataList asks for the next page after the current
        // rows.
        mAdapter.loadMoreModule.setOnLoadMoreListener {
            getDataList()
        }

    }

    override fun initData() {
        // Marks the request as a refresh, so getDataList sends offset 0 instead of the current
        // item count.
        setRefresh(true)
        getDataList()
    }

    private fun getDataList() {
        // The offset is 0 on refresh; otherwise it is the number of rows already shown, so with 20
        // rows loaded the next page starts at 20.
        mViewModel.getMonitorPointOrderList(pointStatus, if (isRefresh()) 0 else mAdapter.data.size)
    }

    override fun createObserver() {
        mViewModel.toMonitorPointOrderList.observe(this) { loadDataResource ->
            parseState(loadDataResource, { list ->
                val smartRefresh = findViewById<SmartRefreshLayout>(R.id.mp_lo_sr_layout)
                setListSuccess(smartRefresh, list, mAdapter)
            }, {
                val smartRefresh = findViewById<SmartRefreshLayout>(R.id.mp_lo_sr_layout)
                // On failure, only the active indicator is closed: the pull-refresh header for a
                // refresh, or the load-more footer for paging.
                if (isRefresh()) smartRefresh.finishRefresh(false) else mAdapter.loadMoreModule.loadMoreFail()
                Toaster.show(it.errorMsg)
            })
        }
    }

    override fun onStart() {
        super.onStart()
        // onStart runs each time the screen returns to the foreground, so the check stops a second
        // register call.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this) //订阅事件
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering only here keeps the subscriber alive while the activity is stopped, so
        // events posted then are still handled.
        EventBus.getDefault().unregister(this) //解除订阅
    }

    /**
     * Delivered on the main thread because both branches start activities or show dialogs.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Throws(RemoteException::class)
    fun eventBusMessage(types: String) {
        // Matches the 8 passed as the "permissions" extra in the child-click handler.
        if (types == "myPermissions8") {
            //GPS定位服务
            MapsInitializer.updatePrivacyShow(applicationContext, true, true)
            MapsInitializer.updatePrivacyAgree(applicationContext, true)
            MapsInitializer.initialize(applicationContext)
            // If GPS is off, a confirm dialog offers the location-source settings, and its other
            // button still opens the map for the stored row.
            if (GpsUtil.isOPen(this)) {
                startActivity(
                    Intent(
                        this,
                        BaiDuMapActivity::class.java
                    ).putExtra("locationName", mAdapter.data[mPosition].pointName)
                        .putExtra("longitude", mAdapter.data[mPosition].longitude)
                        .putExtra("latitude", mAdapter.data[mPosition].latitude)
                )
            } else {
                XPopup.Builder(this)
                    .isDestroyOnDismiss(true)
                    .asConfirm(
                        "GPS定位服务尚未打开",
                        "请您手动打开GPS定位服务为您提供导航", {
                        val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                        startActivity(intent)
                    }, {
                        // Uses the same three extras as the GPS-on branch, so dismissing the
                        // prompt still starts navigation.
                        startActivity(
                            Intent(
                                this,
                                BaiDuMapActivity::class.java
                            ).putExtra("locationName", mAdapter.data[mPosition].pointName)
                                .putExtra("longitude", mAdapter.data[mPosition].longitude)
                                .putExtra("latitude", mAdapter.data[mPosition].latitude)
                        )
                    }).show()
            }
        }else if (types == "myPermissionsNo6") {
            // Handles the refusal event with a dialog whose confirm action opens the app-details
            // settings page for a fixed package name.
            XPopup.Builder(this)
                .isDestroyOnDismiss(true)
                .asConfirm(
                    "手动打开定位权限",
                    "请您手动打开“千里眼看千里”app定位权限"
                ){
                    val uri =
                        Uri.parse("package:" + "com.gallevan.qianliyan")
                    startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, uri))
                }.show()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Both the result code and the request code must match. A cancelled upload leaves the list
        // unchanged.
        if (resultCode == Activity.RESULT_OK && requestCode == 6358) {
            initData()
        }
    }
}

/*
 * Shows a paged list of the user's construction orders, filtered by the selected tab, with
 * pull-to-refresh and load-more. Both paths call the view model, and the observer in
 * createObserver fills or fails the adapter. Tapping an order saves its buildOrderId and opens the
 * permissions screen. Its answer comes back as an EventBus string, which either opens the order
 * details with the saved id or offers a shortcut to the settings screen. EventBus registration
 * starts in onStart and ends in onDestroy.
 */
package com.gallevan.xh.m_task.act

import android.content.Intent
import android.net.Uri
import android.provider.Settings

import androidx.recyclerview.widget.LinearLayoutManager

import com.gallevan.xh.lib_basic.act.MyPermissionsActivity
import com.gallevan.xh.lib_basic.base.BaseVmActivity
import com.gallevan.xh.lib_basic.ext.dp2px
import com.gallevan.xh.lib_basic.ext.parseState
import com.gallevan.xh.lib_basic.view.SpaceItemDecoration
import com.gallevan.xh.m_task.R
import com.gallevan.xh.m_task.adapter.DataOrderGenerator
import com.gallevan.xh.m_task.adapter.MyConstructionOrderAdapter
import com.gallevan.xh.m_task.vm.TaskViewModel
import com.hjq.toast.Toaster
import com.google.android.material.tabs.TabLayout
import com.lxj.xpopup.XPopup

import kotlinx.android.synthetic.main.activity_my_construction_order.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 我的施工订单
 */
class MyConstructionOrderActivity : BaseVmActivity<TaskViewModel>(R.layout.activity_my_construction_order) {

    /**
     * Order state sent to the view model; it is the tab position plus one.
     */
    var orderState = 1
    var mAdapter = MyConstructionOrderAdapter(R.layout.work_case_listview_item)
    /**
     * Id of the last tapped order, read later when the permission result event arrives.
     */
    var buildOrderIds = 0

    override fun initView() {
        setTitleName("我的施工订单")
        mco_tab_layout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {

            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {

            }

            override fun onTabSelected(tab: TabLayout.Tab?) {
                // The first tab (position 0) requests state 1.
                orderState = tab!!.position + 1
                // isTrue starts true, so the first selection event, fired while tabs are being set
                // up, skips loading; every later selection reloads.
                if (!isTrue) {
                    initData()
                }
                isTrue = false
            }
        })
        for ((i, _) in DataOrderGenerator.mMyTabTitle.withIndex()) {
            mco_tab_layout.addTab(
                mco_tab_layout.newTab().setCustomView(DataOrderGenerator.getMyTabView(this, i))
            )
        }
        mco_tab_layout.getTabAt(0)!!.select()
        mco_recycler_view.layoutManager = LinearLayoutManager(this)
        mco_recycler_view.addItemDecoration(SpaceItemDecoration(0, dp2px(10f), 0, 0))
        mco_recycler_view.adapter = mAdapter
        setRefreshStyle(mco_refresh_layout)
        mco_refresh_layout.setOnRefreshListener { initData() }
        mAdapter.loadMoreModule.setOnLoadMoreListener { getDataList() }
        mAdapter.setOnItemClickListener { _, _, position ->
            buildOrderIds = mAdapter.data[position].buildOrderId
            startActivity(Intent(this, MyPermissionsActivity::class.java).putExtra("permissions", 3))
        }
    }

    override fun initData() {
        setRefresh(true)
        getDataList()
    }

    private fun getDataList() {
        // A refresh asks from offset 0; load-more uses the current item count, so after 20 loaded
        // items the next page starts at 20.
        mViewModel.getMyBuildOrderList(orderState, if (isRefresh()) 0 else mAdapter.data.size)
    }

    /**
     * Flag that makes the first tab selection skip loading, see onTabSelected.
     */
    var isTrue = true

    override fun createObserver() {
        mViewModel.toMyBuildOrderList.observe(this) {
            parseState(it, { list ->
                setListSuccess(mco_refresh_layout, list, mAdapter)
            }, {
                // Ends whichever request was running, refresh or load-more, as failed.
                if (isRefresh()) mco_refresh_layout.finishRefresh(false) else mAdapter.loadMoreModule.loadMoreFail()
                Toaster.show(it.errorMsg)
            }
            )
        }
    }

    override fun onStart() {
        super.onStart()
        // onStart runs each time the screen becomes visible, so the check prevents a second
        // registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    /**
     * 权限使用返回
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun eventBusMessage(types: String) {
        // Opens details for the order saved at the last item tap.
        if (types == "myPermissions3") {
            startActivity(
                Intent(this, WorkMyCaseDetailsActivity::class.java).putExtra(
                    "buildOrderId",
                    buildOrderIds
                )
            )
        } else if (types == "myPermissions4") {
            // Confirming opens the system app-details settings page for the package named in the
            // URI.
            XPopup.Builder(this).isDestroyOnDismiss(true)
                .asConfirm("手动打开定位权限", "请您手动打开“千里眼看千里”app定位权限") {
                    val uri = Uri.parse("package:com.gallevan.qianliyan")
                    startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, uri))
                }.show()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Matches the registration made in onStart.
        EventBus.getDefault().unregister(this)
    }
}

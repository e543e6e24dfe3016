/*
 * Shows a paged, searchable list of waiting monitor orders, with pull-to-refresh and load-more.
 * Refresh, search and a "token" event all go through initData, which turns refresh mode on so the
 * request starts at offset 0. Load-more asks for the next page, starting after the items already
 * loaded. Results come back through the view model's toMonitorOrderList LiveData and are passed to
 * setListSuccess. Tapping an item opens a permissions activity, and the detail screen opens only
 * when the "myPermissions3" EventBus reply arrives while that tap is still pending.
 */
package com.gallevan.xh.m_orderlist.fmt

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.text.TextUtils
import android.view.inputmethod.EditorInfo

import androidx.recyclerview.widget.LinearLayoutManager

import com.gallevan.xh.lib_basic.act.MyPermissionsActivity
import com.gallevan.xh.lib_basic.base.BaseVmFragment
import com.gallevan.xh.lib_basic.ext.dp2px
import com.gallevan.xh.lib_basic.ext.parseState
import com.gallevan.xh.lib_basic.ext.hideSoftInput
import com.gallevan.xh.lib_basic.ext.toText
import com.gallevan.xh.lib_basic.view.SpaceItemDecoration
import com.gallevan.xh.m_orderlist.R
import com.gallevan.xh.m_orderlist.act.MonitorWaitCaseDetailsActivity
import com.gallevan.xh.m_orderlist.adapter.AwaitOrderAdapter
import com.gallevan.xh.m_orderlist.vm.OrderListViewModel
import com.hjq.toast.Toaster
import com.lxj.xpopup.XPopup

import kotlinx.android.synthetic.main.await_order_fragment_layout.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class AwaitOrderFragment : BaseVmFragment<OrderListViewModel>(R.layout.await_order_fragment_layout) {
    /**
     * Adapter index of the last tapped item, read back when the permission reply arrives.
     */
    var mPosition = 0
    /**
     * Set on item tap and cleared by either permission reply, so a stray "myPermissions3" event
     * opens nothing.
     */
    private var awaitingDetail = false
    var mAdapter = AwaitOrderAdapter(R.layout.layout_mycase_new)
    /**
     * City filter sent with every request: pull-to-refresh clears it and a search sets it.
     */
    var cityName = ""
    override fun initView() {
        await_order_recycler_view.layoutManager = LinearLayoutManager(requireContext())
        await_order_recycler_view.addItemDecoration(SpaceItemDecoration(0, 10f.dp2px(), 0, 0))
        await_order_recycler_view.adapter = mAdapter
        //下拉刷新
        setRefreshStyle(await_order_refresh_layout)
        await_order_refresh_layout.setOnRefreshListener {
            // Clearing the filter here means a pull-to-refresh drops any earlier search, even if
            // the text is still in the field.
            cityName = ""
            initData();
        }
        // Calls getDataList without initData, so refresh mode stays off and the offset is the
        // current item count.
        mAdapter.loadMoreModule.setOnLoadMoreListener { getDataList() }

        mAdapter.setOnItemClickListener { adapter, view, position ->
            mPosition = position
            awaitingDetail = true
            // 请求必要权限
            startActivity(Intent(requireContext(), MyPermissionsActivity::class.java).also {
                it.putExtra("permissions", 3)
            })
        }

        await_order_tv_search.setOnClickListener {
            // Empty input only shows a toast, and the filter and list stay as they were.
            if (!TextUtils.isEmpty(await_order_et.toText())) {
                cityName = await_order_et.toText()
                initData()
            } else {
                Toaster.show("请输入搜索城市名称")
            }
        }

        await_order_et.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                if (!TextUtils.isEmpty(await_order_et.toText())) {
                    requireContext().hideSoftInput()
                    cityName = await_order_et.toText()
                    initData()
                } else {
                    Toaster.show("请输入搜索城市名称")
                }
            }
            // Returning false leaves the action unconsumed, so the default IME handling still
            // runs.
            return@setOnEditorActionListener false
        }
    }

    override fun initData() {
        setRefresh(true)
        getDataList()
    }

    private fun getDataList() {
        // Offset is 0 on refresh, otherwise the number of loaded items; with 20 loaded, the next
        // page starts at 20.
        mViewModel.getMonitorOrderList(cityName, if (isRefresh()) 0 else mAdapter.data.size)
    }

    override fun createObserver() {
        mViewModel.toMonitorOrderList.observe(this) {
            parseState(it, { list ->
                setListSuccess(await_order_refresh_layout, list, mAdapter)
            }, {
                // A failure ends whichever indicator is active, the refresh header or the
                // load-more footer.
                if (isRefresh()) await_order_refresh_layout.finishRefresh(false) else mAdapter.loadMoreModule.loadMoreFail()
                Toaster.show(it.errorMsg)
            })
        }
    }

    override fun onStart() {
        super.onStart()
        // onStart can run many times, and EventBus throws if the same subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun eventBusMessage(types: String) {
        when (types) {
            "myPermissions3" -> {
                // Ignores the reply unless this fragment's own tap started the permission request.
                if (!awaitingDetail) return
                awaitingDetail = false
                startActivity(Intent(
                    requireContext(),
                    MonitorWaitCaseDetailsActivity::class.java
                )
                    .putExtra("buildOrderId", mAdapter.data[mPosition].buildOrderId)
                    .putExtra("cityName", mAdapter.data[mPosition].cityName)
                )
            }
            "token" -> initData()
            "myPermissions4" -> {
                awaitingDetail = false
                //未打开定位权限
                XPopup.Builder(requireContext())
                    .isDestroyOnDismiss(true)
                    .asConfirm(
                        "手动打开定位权限",
                        "请您手动打开“千里眼看千里”app定位权限"
                    ) {
                        // Opens the system app-details page for that package so the user can grant
                        // location by hand.
                        val uri = Uri.parse("package:com.gallevan.qianliyan")
                        startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, uri))
                    }.show()
            }
            else -> {}
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with onStart, so the fragment still receives events while it is stopped and until
        // it is destroyed.
        EventBus.getDefault().unregister(this);
    }
}

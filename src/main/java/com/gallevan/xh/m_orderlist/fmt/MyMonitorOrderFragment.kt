/*
 * Shows a paged list of the user's monitoring orders, filtered by a city name typed into a search
 * box and a status picked from a popup. Each filter change, search or pull-to-refresh calls
 * initData, which marks a refresh and asks OrderListViewModel for the first page. Scrolling to the
 * end asks for the next page. createObserver routes each result into the refresh layout and the
 * adapter. Tapping a row first opens a permissions screen, and a later EventBus string decides
 * whether the row's detail screen opens or a dialog offers the app settings page.
 */
package com.gallevan.xh.m_orderlist.fmt

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.text.TextUtils
import android.view.inputmethod.EditorInfo
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.gallevan.xh.lib_basic.act.MyPermissionsActivity
import com.gallevan.xh.lib_basic.base.BaseVmFragment
import com.gallevan.xh.lib_basic.ext.dp2px
import com.gallevan.xh.lib_basic.ext.parseState
import com.gallevan.xh.lib_basic.ext.hideSoftInput
import com.gallevan.xh.lib_basic.ext.toText
import com.gallevan.xh.lib_basic.view.SpaceItemDecoration
import com.gallevan.xh.m_orderlist.R
import com.gallevan.xh.m_orderlist.act.MonitorMyCaseUnfinishActivity
import com.gallevan.xh.m_orderlist.adapter.MonitorFinishCaseAdapter
import com.gallevan.xh.m_orderlist.vm.OrderListViewModel
import com.hjq.toast.Toaster
import com.lxj.xpopup.XPopup
import kotlinx.android.synthetic.main.my_monitor_order_fragment_layout.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MyMonitorOrderFragment :
    BaseVmFragment<OrderListViewModel>(R.layout.my_monitor_order_fragment_layout) {

    var mPosition: Int = 0   //子项位置
    /**
     * Set only by a row tap and cleared by either event, so a "myPermissions3" event that no tap
     * in this fragment requested opens nothing.
     */
    private var awaitingDetail = false

    /**
     * Status sent to the view model: 0 for the first popup entry, 2 for the second and 4 for the
     * third.
     */
    var monitorState: Int = 0
    var mAdapter: MonitorFinishCaseAdapter = MonitorFinishCaseAdapter(R.layout.layout_mycase_new)

    /**
     * The search box writes this, and pull-to-refresh clears it; every request sends it as the
     * city filter.
     */
    var cityName = ""

    override fun initView() {
        this.my_monitor_order_recycler_view.layoutManager = LinearLayoutManager(requireContext())
        my_monitor_order_recycler_view.addItemDecoration(SpaceItemDecoration(0, dp2px(10F), 0, 0))
        my_monitor_order_recycler_view.adapter = mAdapter
        setRefreshStyle(my_monitor_order_refresh_layout)

        // Pull-to-refresh drops both filters and resets their views before reloading, so a refresh
        // always returns the unfiltered first page.
        my_monitor_order_refresh_layout.setOnRefreshListener {
            cityName = ""
            monitorState = 0
            my_monitor_order_all.text = "全部"
            my_monitor_order_et.setText("")
            initData()
        }

        mAdapter.loadMoreModule.setOnLoadMoreListener { getDataList() }

        my_monitor_order_tv_search.setOnClickListener {
            if (!TextUtils.isEmpty(my_monitor_order_et.toText())) {
                cityName = my_monitor_order_et.toText()
                initData()
            } else {
                Toaster.show("请输入搜索城市名称")
            }
        }

        //子项点击监听
        mAdapter.setOnItemClickListener { adapter, view, position ->
            mPosition = position
            // Stores the tapped index so the event handler knows which row to open once the
            // permissions screen reports back.
            awaitingDetail = true
            startActivity(
                Intent(
                    requireContext(),
                    MyPermissionsActivity::class.java
                ).putExtra("permissions", 3)
            )

        }

        my_monitor_order_et.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                if (!TextUtils.isEmpty(my_monitor_order_et.toText())) {
                    requireContext().hideSoftInput()//隐藏键盘
                    cityName = my_monitor_order_et.toText()
                    initData()
                } else {
                    Toaster.show("请输入搜索城市名称")
                }
            }
            // Returning false leaves the IME action unconsumed, so the default editor handling
            // still runs after the search.
            false
        }

        my_monitor_order_all.setOnClickListener {
            XPopup.Builder(requireContext())
                .atView(my_monitor_order_all)
                .asAttachList(
                    arrayOf("全部", "待监测", "已监测"),
                    null
                ) { i, t ->
                    my_monitor_order_all.text = t.toString()
                    // For example, picking the third entry sets monitorState to 4 and reloads from
                    // the first page.
                    when (i) {
                        0 -> {
                            monitorState = 0
                        }
                        1 -> monitorState = 2
                        2 -> monitorState = 4
                    }

                    initData()
                }.show()
        }

    }

    override fun initData() {
        setRefresh(true)
        getDataList()
    }

    /**
     * The offset is 0 while isRefresh() is true; otherwise it is the number of rows already
     * loaded, so with 20 rows the next request starts at 20.
     */
    private fun getDataList() {
        mViewModel.getMyMonitorOrderList(
            cityName,
            monitorState,
            if (isRefresh()) 0 else mAdapter.data.size
        )
    }

    override fun createObserver() {
        mViewModel.toMyMonitorOrderList.observe(this, Observer {
            parseState(
                it,
                {
                    setListSuccess(my_monitor_order_refresh_layout, it, mAdapter)
                },
                {
                    // A failure ends whichever action was running: the pull-to-refresh spinner or
                    // the load-more footer.
                    if (isRefresh()) my_monitor_order_refresh_layout.finishRefresh(false) else mAdapter.loadMoreModule.loadMoreFail()
                    Toaster.show(it.errorMsg)
                })
        })
    }

    override fun onStart() {
        super.onStart()
        // Registration stays in place across stop and start until onDestroy, and the check stops
        // EventBus from rejecting a second register call.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun eventBusMessage(types: String) {
        if (types == "myPermissions3") {
            if (!awaitingDetail) return
            awaitingDetail = false
            // mPosition indexes the adapter's current data, so the row must still be there when
            // the event arrives.
            startActivity(
                Intent(
                    requireContext(),
                    MonitorMyCaseUnfinishActivity::class.java
                ).putExtra("monitorOrderId", mAdapter.data[mPosition].monitorOrderId)
                    .putExtra("cityName", mAdapter.data[mPosition].cityName)

            )
        } else if (types == "myPermissions4") {
            // A denial cancels the pending detail screen, and the dialog's confirm button opens
            // the system app-details settings page.
            awaitingDetail = false
            XPopup.Builder(requireContext()).isDestroyOnDismiss(true)
                .asConfirm("手动打开定位权限", "请您手动打开“千里眼看千里”app定位权限") {
                    //前往权限管理页面
                    val uri = Uri.parse("package:com.gallevan.qianliyan")
                    startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, uri))
                }.show()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }
}

/*
 * Shows a paged list of monitor orders, optionally filtered by a typed city name, and opens a
 * detail screen for a tapped order. Refresh, search and load-more all end in getDataList, which
 * asks the view model for a page. The result comes back through toMonitorOrderList, which is
 * observed in createObserver. cityName is the filter shared by every request.
 */
package com.gallevan.xh.m_orderlist.act

import android.content.Intent
import android.text.TextUtils
import android.view.inputmethod.EditorInfo
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.gallevan.xh.lib_basic.base.BaseVmActivity
import com.gallevan.xh.lib_basic.ext.dp2px
import com.gallevan.xh.lib_basic.ext.hideSoftInput
import com.gallevan.xh.lib_basic.ext.parseState
import com.gallevan.xh.lib_basic.ext.toText
import com.gallevan.xh.lib_basic.view.SpaceItemDecoration
import com.gallevan.xh.m_orderlist.R
import com.gallevan.xh.m_orderlist.adapter.AwaitOrderAdapter
import com.gallevan.xh.m_orderlist.vm.OrderListViewModel
import com.hjq.toast.Toaster
import kotlinx.android.synthetic.main.activity_await_orderctivity.*

class AwaitOrderctivity:BaseVmActivity<OrderListViewModel>(R.layout.activity_await_orderctivity) {

    var mAdapter: AwaitOrderAdapter = AwaitOrderAdapter(R.layout.layout_mycase_new)
    // Pull-to-refresh resets this to empty and search sets it from the input. Load-more reuses
    // whatever value is current.
    var cityName = ""
    override fun initView() {
        setTitleName("监测订单")
        await_order_recycler_view.layoutManager = LinearLayoutManager(this)
        await_order_recycler_view.addItemDecoration(
            SpaceItemDecoration(
                0, 10f.dp2px(), 0, 0
            )
        )
        await_order_recycler_view.adapter = mAdapter
        setRefreshStyle(await_order_refresh_layout)
        await_order_refresh_layout.setOnRefreshListener {
            // Clearing the filter before reloading means a pull drops any earlier search.
            cityName = ""
            initData()
        }
        mAdapter.loadMoreModule.setOnLoadMoreListener {
            getDataList()
        }
        // Passes the tapped item's buildOrderId and cityName to the detail screen under those
        // extra keys.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            startActivity(
                    Intent(
                            this@AwaitOrderctivity,
                            MonitorWaitCaseDetailsActivity::class.java)
                            .putExtra("buildOrderId", mAdapter.data[position].buildOrderId)
                            .putExtra("cityName", mAdapter.data[position].cityName))
        }
        await_order_tv_search.setOnClickListener {
            // A search runs only when the input is non-empty; otherwise a toast is shown and the
            // list is left unchanged.
            if (!TextUtils.isEmpty(await_order_et.toText())) {
                cityName = await_order_et.toText()
                initData()
            }else{
                Toaster.show("请输入搜索城市名称")
            }
        }
        // Only the IME search action is handled, with the same empty check as the button, and the
        // keyboard is hidden first.
        await_order_et.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                if (!TextUtils.isEmpty(await_order_et.toText())) {
                    hideSoftInput(this)
                    cityName = await_order_et.toText()
                    initData()
                }else{
                    Toaster.show("请输入搜索城市名称")
                }
            }
            // Returning false leaves the editor's default action handling in place.
            return@setOnEditorActionListener false
        }

    }

    override fun initData() {
        // This is called before getDataList so that the request uses offset 0.
        setRefresh(true)
        getDataList()
    }

    /**
     * 订单列表
     * */
    private fun getDataList() {
        // With 20 items loaded, a load-more asks for offset 20, while a refresh asks for 0.
        mViewModel.getMonitorOrderList(cityName, if (isRefresh()) {
            0
        } else {
            mAdapter.data.size
        })
    }

    override fun createObserver() {
        mViewModel.toMonitorOrderList.observe(this, Observer { data ->
            parseState(this@AwaitOrderctivity, data, { data ->
                setListSuccess(await_order_refresh_layout, data, mAdapter)
            }, {
                // On failure, this ends whichever indicator matches the request type and then
                // shows the error message.
                if (isRefresh()) await_order_refresh_layout.finishRefresh(false) else mAdapter.loadMoreModule.loadMoreFail()
                Toaster.show(it.errorMsg)
            })
        })
    }
}

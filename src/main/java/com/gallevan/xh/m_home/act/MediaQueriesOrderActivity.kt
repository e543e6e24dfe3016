/*
 * Shows a paged list of the user's orders, filtered by a status tab and an optional search
 * keyword, with pull-to-refresh, load-more, a pay button per row and a tap-through to a details
 * screen. Tab changes, searches, refreshes and payment results all set the filter fields and then
 * call getDataList, which asks HomeViewModel for the next page. Replies arrive through LiveData
 * observers in createObserver, which feed pages into the adapter or show errors. A successful pay
 * request that carries a wxPay payload is handed back to the view model.
 */
package com.gallevan.xh.m_home.act

import android.content.Intent
import android.text.TextUtils
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.gallevan.xh.lib_basic.base.BaseVmActivity
import com.gallevan.xh.lib_basic.ext.dp2px
import com.gallevan.xh.lib_basic.ext.parseState
import com.gallevan.xh.lib_basic.ext.hideSoftInput
import com.gallevan.xh.lib_basic.ext.toText
import com.gallevan.xh.lib_basic.view.SpaceItemDecoration
import com.gallevan.xh.m_home.R
import com.gallevan.xh.m_home.adapter.DataOrderGenerator
import com.gallevan.xh.m_home.adapter.MyOrderListAdapter
import com.gallevan.xh.m_home.data.MyWallViewOrderListData
import com.gallevan.xh.m_home.vm.HomeViewModel
import com.google.android.material.tabs.TabLayout
import com.hjq.toast.Toaster
import kotlinx.android.synthetic.main.activity_media_queries_order.*

class MediaQueriesOrderActivity : BaseVmActivity<HomeViewModel>(R.layout.activity_media_queries_order) {

    var mAdapter: MyOrderListAdapter = MyOrderListAdapter(R.layout.my_order_list_item_layout)
    // Matches the first tab, since a tab's status is its position plus one.
    var status: Int = 1
    // Set only by the two search actions, and only to non-empty text, so it stays applied across
    // tab changes.
    var keyWords: String = ""

    override fun initView() {
        setTitleName("媒体查询订单")
        mqo_list.layoutManager = LinearLayoutManager(this)
        mqo_list.addItemDecoration(SpaceItemDecoration(0,10f.dp2px(),0,0))
        mqo_list.adapter = mAdapter
        setRefreshStyle(mqo_sr_layout)
        // Setting refresh first makes getDataList request from offset 0 instead of appending.
        mqo_sr_layout.setOnRefreshListener {
            setRefresh(true)
            getDataList()
        }
        mAdapter.loadMoreModule.setOnLoadMoreListener {
            getDataList()
        }
        // Registered before the tabs are added, so selecting the first tab fires this listener and
        // issues the first load.
        mqo_tab_layout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // Order status values start at 1 while tab positions start at 0
                this@MediaQueriesOrderActivity.status = (tab!!.position + 1)
                setRefresh(true)
                getDataList()
            }
            override fun onTabUnselected(tab: TabLayout.Tab?) {}
            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })
        for ((i, _) in DataOrderGenerator.mMyTabTitle.withIndex()) {
            mqo_tab_layout.addTab(mqo_tab_layout.newTab().setCustomView(DataOrderGenerator.getMyTabView(this,i)))
        }
        mqo_tab_layout.getTabAt(0)!!.select()
        // The keyboard search action and the search button share the same check-and-reload logic;
        // returning false leaves the editor's default handling in place.
        media_one_et_df.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH ) {
                if (!TextUtils.isEmpty(media_one_et_df.toText())){
                    hideSoftInput(this)
                    keyWords = media_one_et_df.toText()
                    setRefresh(true); getDataList()
                }else{
                    Toaster.show("请输入编号或者地址")
                }
            }
            false
        }
        media_one_tv_search_df.setOnClickListener {
            if (!TextUtils.isEmpty(media_one_et_df.toText())){
                hideSoftInput(this)
                keyWords = media_one_et_df.toText()
                setRefresh(true); getDataList()
            }else{
                Toaster.show("请输入编号或者地址")
            }
        }

        mAdapter.addChildClickViewIds(R.id.my_o_d_item_ll_2)
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            when(view.id){
                R.id.my_o_d_item_ll_2 -> {
                    // The reply is handled by the toOrderPay observer, which hands it to WxPay
                    // only when it carries a wxPay payload.
                    mViewModel.postOrderPay(mAdapter.data[position].payOrderId,  1, 2, 2)
                }
                else -> { }
            }
        }
        mAdapter.setOnItemClickListener { adapter, view, position ->
            startActivity(Intent(this,MediaDetailsActivity::class.java)
                .putExtra("wallId",mAdapter.data[position].wallId)
                .putExtra("payOrderId",mAdapter.data[position].payOrderId))
        }
    }

    // The offset comes from the mode: a refresh starts at 0, and load-more uses the item count, so
    // with 20 rows loaded the next request asks from index 20.
    private fun getDataList() {
        var index = if (isRefresh()) {
            0
        } else {
            mAdapter.data.size
        }
        mViewModel.getMyWallViewOrderList(status,keyWords,index)
    }

    override fun createObserver() {
        // Both outcomes reload from the start so the list shows the orders' updated state.
        mAppModel.isOrderPay.observeInActivity(this) {
            if (it){
                Toaster.show("订单支付成功")
                setRefresh(true); getDataList()
            }else{
                Toaster.show("订单支付失败")
                setRefresh(true); getDataList()
            }
        }

        mViewModel.toMyWallViewOrderList.observe(this) {
            // On failure, a refresh clears the list through an empty page, while load-more is
            // marked failed so it can be retried.
            parseState(it, {
                setListSuccess(mqo_sr_layout, it as MutableList<MyWallViewOrderListData>, mAdapter)
            },{
                Toaster.show(it.errorMsg)
                if (isRefresh()) {
                    setListSuccess(mqo_sr_layout, mutableListOf<MyWallViewOrderListData>(), mAdapter)
                } else {
                    mAdapter.loadMoreModule.loadMoreFail()
                }
            }) }
        mViewModel.toCreatOrder.observe(this) {
            parseState(it, {

            }, {
                Toaster.show(it.errorMsg)
            }) }
        mViewModel.toOrderPay.observe(this) {
            parseState(it, {
                if (it.wxPay != null){
                    mViewModel.WxPay(it)
                }
            }, {
                Toaster.show(it.errorMsg)
            }) }
    }

    // Left empty because the first load comes from selecting the first tab in initView.
    override fun initData() {
    }
}

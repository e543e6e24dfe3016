/*
 * Shows the user's wall entries in a paged list with pull-to-refresh, load-more and keyword
 * search. Each item opens one of two detail screens. Requests go through getDataList, which asks
 * from offset 0 on refresh and from the adapter's current item count otherwise. Results arrive via
 * toMyWallDetailList and are handed to setListSuccess. keyWords is shared by all of these: search
 * sets it, pull-to-refresh clears it, and load-more reuses it. A posted "addData" EventBus string
 * triggers a reload, with registration in onStart and removal in onDestroy.
 */
package com.gallevan.xh.m_my.act

import android.content.Intent
import android.text.TextUtils
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.gallevan.xh.lib_basic.base.BaseVmActivity
import com.gallevan.xh.lib_basic.ext.dp2px
import com.gallevan.xh.lib_basic.ext.hideSoftInput
import com.gallevan.xh.lib_basic.ext.parseState
import com.gallevan.xh.lib_basic.ext.toText
import com.gallevan.xh.lib_basic.view.SpaceItemDecoration
import com.gallevan.xh.m_my.R
import com.gallevan.xh.m_my.adapter.MediaManagementListAdapter
import com.gallevan.xh.m_my.vm.MyViewModel
import com.hjq.toast.Toaster
import kotlinx.android.synthetic.main.activity_media_management_list.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MediaManagementListActivity : BaseVmActivity<MyViewModel>(R.layout.activity_media_management_list) {
    /**
     * The adapter's data size doubles as the paging offset for load-more requests.
     */
    var mAdapter = MediaManagementListAdapter(R.layout.item_wallmanager_new)
    lateinit var textView: TextView
    /**
     * Kept between requests so later pages use the same filter as the first page.
     */
    var keyWords = ""
    override fun initView() {
        // The title bar's right-hand text becomes an add button that routes to the upload screen
        // with mediaType 0.
        textView = findViewById(R.id.tv_titleRight)
        textView.text = "添加"
        titleName = "媒体列表"
        textView.setOnClickListener {
            ARouter.getInstance().build("/mt/MediaUploadActivity")
                .withInt("mediaType", 0).navigation()
        }
        mm_list_recycler_view.layoutManager = LinearLayoutManager(this@MediaManagementListActivity)
        mm_list_recycler_view.addItemDecoration(SpaceItemDecoration(0, 0, 0, dp2px(10f)))
        mm_list_recycler_view.adapter = mAdapter
        setRefreshStyle(mm_list_sr_layout)
        // Pull-to-refresh drops any active search by clearing both keyWords and the input, so the
        // list and the field stay consistent.
        mm_list_sr_layout.setOnRefreshListener {
            keyWords=""
            mm_list_et.setText("")
            initData()
        }
        // Load-more calls getDataList directly instead of initData, so the refresh flag is not set
        // here and the offset follows isRefresh().
        mAdapter.loadMoreModule.setOnLoadMoreListener {
            getDataList()
        }


        mAdapter.setOnItemClickListener { adapter, view, position ->
            if (mAdapter.data[position].newStatus) {
                startActivity(Intent(this@MediaManagementListActivity, MyNewWallDetailActivity::class.java)
                    .putExtra("wallId", mAdapter.data[position].wallId))

            } else {
                startActivity(Intent(this@MediaManagementListActivity, MyWallDetailActivity::class.java)
                    .putExtra("wallId", mAdapter.data[position].wallId))

            }
        }
        mm_list_search.setOnClickListener {
            // Empty input shows a hint toast instead of searching. The IME search action repeats
            // this same check.
            if (!TextUtils.isEmpty(mm_list_et.toText())) {
                hideSoftInput(this@MediaManagementListActivity)
                keyWords = mm_list_et.toText()
                initData()
            } else {
                Toaster.show("请输入编号或者地址")
            }
        }
        mm_list_et.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                if (!TextUtils.isEmpty(mm_list_et.toText())) {
                    hideSoftInput(this@MediaManagementListActivity)
                    keyWords = mm_list_et.toText()
                    initData()
                } else {
                    Toaster.show("请输入编号或者地址")
                }
            }
            // Returning false leaves the editor action unconsumed, for search and every other
            // action.
            false
        }
    }

    override fun initData() {
        // Marks the request as a refresh so getDataList asks from offset 0.
        setRefresh(true)
        getDataList()
    }

    private fun getDataList() {
        // Example: with 20 items loaded and no refresh, the next page is requested from offset 20.
        mViewModel.getMyWallDetailList(keyWords, if (isRefresh()) 0 else mAdapter.data.size)
    }

    override fun createObserver() {
        mViewModel.toMyWallDetailList.observe(this) { rs ->
            parseState(rs, {
                setListSuccess(mm_list_sr_layout, it, mAdapter)
            }, {
                // On failure, the indicator that is running is stopped: the refresh header while
                // refreshing, otherwise the load-more footer.
                if (isRefresh()) mm_list_sr_layout.finishRefresh(false) else mAdapter.loadMoreModule.loadMoreFail()
                Toaster.show(it.errorMsg)
            })
        }
    }
    override fun onStart() {
        super.onStart()
        // onStart runs on each return to the foreground, so the check prevents a second
        // registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun  eventBusMessage(types: String ) {
        // Only "addData" reloads from offset 0 with the current keyWords; other strings are
        // ignored.
        when (types) {
            "addData" -> {
                this.initData() }
        }
    }
    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration made in onStart.
        EventBus.getDefault().unregister(this)
    }
}

/*
 * Lists advertise cases for the orderId passed in the intent and opens the detail screen for a
 * tapped item after a permission step. Both pull-to-refresh and initData go through getDataList to
 * ReleaseViewModel, and createObserver parses the toMyAdsBuildOrderList result into the adapter. A
 * tap saves the item's buildOrderId and launches MyPermissionsActivity with permissions 3. The
 * EventBus string "myPermissions3" then opens AdvertiseCaseDetailsActivity with that saved id, and
 * "myPermissions4" prompts the user to enable location by hand. The id must therefore be saved
 * before the launch.
 */
package com.gallevan.xh.m_release.act

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.gallevan.xh.lib_basic.act.MyPermissionsActivity
import com.gallevan.xh.lib_basic.base.BaseVmActivity
import com.gallevan.xh.lib_basic.ext.dp2px
import com.gallevan.xh.lib_basic.ext.parseState
import com.gallevan.xh.lib_basic.view.SpaceItemDecoration
import com.gallevan.xh.m_release.R
import com.gallevan.xh.m_release.adapter.AdvertiseCaseListAdapter
import com.gallevan.xh.m_release.vm.ReleaseViewModel
import com.hjq.toast.Toaster
import com.lxj.xpopup.XPopup
import kotlinx.android.synthetic.main.activity_advertise_case_list.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class AdvertiseCaseListActivity :
    BaseVmActivity<ReleaseViewModel>(R.layout.activity_advertise_case_list) {
    /**
     * Id of the last tapped item, held across the permission round trip so eventBusMessage can
     * pass it on; it stays 0 until an item is tapped.
     */
    var buildOrderIds = 0L
    var mAdapter = AdvertiseCaseListAdapter(R.layout.item_lv_advertise_case_new)
    override fun initView() {
        setTitleName("订单列表")
        al_c_recycler_view.layoutManager = LinearLayoutManager(this)
        al_c_recycler_view.addItemDecoration(SpaceItemDecoration(0, dp2px(10f), 0, 0))
        al_c_recycler_view.adapter = mAdapter
        setRefreshStyle(al_c_refresh_layout)
        // Pulling to refresh reloads the list through initData.
        al_c_refresh_layout.setOnRefreshListener {
            initData()
        }
        mAdapter.setOnItemClickListener { adapter, view, position ->
            buildOrderIds = mAdapter.data[position].buildOrderId
            startActivity(
                Intent(
                    this,
                    MyPermissionsActivity::class.java
                ).putExtra("permissions", 3)
            )
        }
    }

    override fun initData() {
        isRefresh = true
        getDataList()
    }

    private fun getDataList() {
        // If the orderId extra is missing, it falls back to 0L, and that value is still sent as
        // the order id.
        mViewModel.getMyAdsBuildOrderList(intent.getLongExtra("orderId", 0L))
    }

    override fun createObserver() {
        mViewModel.toMyAdsBuildOrderList.observe(this, Observer {
            // On success the adapter's list is replaced as a whole. On failure the refresh
            // indicator is stopped as unsuccessful and the error message is toasted.
            parseState(it, { list ->
                mAdapter.setList(list)
            }, {
                al_c_refresh_layout.finishRefresh(false)
                Toaster.show(it.errorMsg)
            })
        })

    }


    override fun onStart() {
        super.onStart()
        // onStart runs each time the activity returns to the foreground, and EventBus throws when
        // an already registered subscriber registers again, so the check prevents a second
        // registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Delivered on the main thread because both branches start an activity or show a dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun eventBusMessage(types: String) {
        if (types == "myPermissions3") {
            startActivity(
                Intent(
                    this,
                    AdvertiseCaseDetailsActivity::class.java
                ).putExtra("buildOrderId", buildOrderIds)
            )
        } else if (types == "myPermissions4") {
            // The popup is destroyed on dismiss. Confirming opens the system app details settings
            // page for the package named in the URI, so the user can grant location permission
            // there.
            XPopup.Builder(this).isDestroyOnDismiss(true)
                .asConfirm(
                    "手动打开定位权限",
                    "请您手动打开“千里眼看千里”app定位权限"
                ) {
                    val uri = Uri.parse("package:com.gallevan.qianliyan")
                    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, uri)
                    startActivity(intent)
                }
                .show()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Registration spans from onStart to onDestroy, so events still arrive while the activity
        // is stopped but not yet destroyed.
        EventBus.getDefault().unregister(this);
    }


}

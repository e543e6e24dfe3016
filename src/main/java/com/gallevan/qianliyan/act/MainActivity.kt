/*
 * Hosts the app's main tabbed screen, switching tab fragments, checking for a required app update,
 * applying a grayscale or colour filter to the whole window, and reacting to role-login results
 * and EventBus string messages. initView builds the tabs from DataGenerator and wires the login
 * banner and a permission shortcut. initData records the installed version name before asking the
 * view model for the edition check, so the observer registered in createObserver can compare
 * against it. EventBus registration runs from onStart to onStop, so string events are handled on
 * the main thread only while the screen is visible.
 */
package com.gallevan.qianliyan.act

import android.Manifest
import android.app.ActivityManager
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.net.Uri
import android.provider.Settings
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.alibaba.android.arouter.launcher.ARouter
import com.allenliu.versionchecklib.v2.AllenVersionChecker
import com.allenliu.versionchecklib.v2.builder.UIData
import com.allenliu.versionchecklib.v2.callback.CustomDownloadingDialogListener
import com.gallevan.qianliyan.R
import com.gallevan.qianliyan.adapter.DataGenerator
import com.gallevan.xh.lib_basic.AppViewModel
import com.gallevan.xh.lib_basic.act.MyPermissionsActivity
import com.gallevan.xh.lib_basic.base.BaseVmActivity
import com.gallevan.xh.lib_basic.ext.ToolCache
import com.gallevan.xh.lib_basic.ext.parseState
import com.gallevan.xh.lib_basic.rxpermissions3.RxPermissions
import com.gallevan.xh.lib_basic.utils.GpsUtil
import com.gallevan.xh.lib_basic.utils.Utils
import com.gallevan.xh.lib_basic.view.BaseDialog
import com.gallevan.xh.lib_net.setToken
import com.google.android.material.tabs.TabLayout
import com.hjq.toast.Toaster
import com.lxj.xpopup.XPopup

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Single activity that owns the tab bar, the update and role-switch observers, and the EventBus
 * handlers that route permission results to other screens by ARouter path.
 */
class MainActivity : BaseVmActivity<AppViewModel>(R.layout.activity_main) {
    /**
     * Fragments from DataGenerator, indexed by tab position; set once in initView before any tab
     * exists, so tab callbacks can read it.
     */
    private lateinit var framensts:Array<Fragment>
    /**
     * Maps a tab position to its fragment and swaps it into main_frame_layout; positions outside 0
     * to 4 give null and leave the frame unchanged.
     */
    private fun onTabItemSelected(position: Int) {
        val fragment: Fragment? = when (position) {
            0 -> framensts[0]
            1 -> framensts[1]
            2 -> framensts[2]
            3 -> framensts[3]
            4 -> framensts[4]
            else -> null
        }
        // commitAllowingStateLoss lets the swap go through even when an EventBus message arrives
        // after state was saved, at the cost of the transaction not being restored.
        if (fragment != null) {
            supportFragmentManager
                .beginTransaction()
                .replace(R.id.main_frame_layout, fragment)
                .commitAllowingStateLoss()
        }
    }

    /**
     * Builds one tab per fragment and wires the login banner and the shortcut button.
     */
    override fun initView() {
        framensts = DataGenerator.getFragments()
        // The listener is attached before any tab is added, because TabLayout selects the first
        // tab added to an empty bar, which fires onTabSelected(0) and loads the first fragment.
        findViewById<TabLayout>(R.id.main_tabs).addOnTabSelectedListener(object :
            TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                onTabItemSelected(tab.position)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {}
            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })

        // One tab per fragment index, so tab positions always stay inside the fragment array's
        // bounds.
        for (i in framensts.indices) {
            findViewById<TabLayout>(R.id.main_tabs).addTab(
                findViewById<TabLayout>(R.id.main_tabs).newTab()
                    .setCustomView(DataGenerator.getTabView(this, i))
            )
        }
        findViewById<RelativeLayout>(R.id.main_lj_login).setOnClickListener {
            startActivity(Intent(this, LoginAuthActivity::class.java))
        }

        // Only a logged-in user (ToolCache.login not null or empty) reaches MyPermissionsActivity
        // with request code 6; otherwise a login prompt toast is shown.
        findViewById<LinearLayout>(R.id.circle_button_ll_A).setOnClickListener {
            val login = ToolCache.login
            if (login.isNullOrEmpty()) {
                Toaster.show("请先登录")
            } else {
                startActivity(
                    Intent(this, MyPermissionsActivity::class.java)
                        .putExtra("permissions", 6)
                )
            }
        }
    }

    /**
     * The version name is stored in appVersions before getCheckEdition is requested; if
     * getPackageInfo throws, appVersions stays "" and the exception is swallowed.
     */
    override fun initData() {
        try {
            val packInfo = packageManager.getPackageInfo(packageName, 0)
            val versionName = packInfo.versionName //更新版本名称
            appVersions = versionName
        } catch (e: Exception) {
        }
        mViewModel.getCheckEdition()
    }

    /**
     * Rechecks login on every resume, so the login banner hides as soon as the user comes back
     * from LoginAuthActivity signed in.
     */
    override fun onResume() {
        super.onResume()
        if (ToolCache.login!="") {
            findViewById<RelativeLayout>(R.id.main_lj_login).visibility = View.GONE
        } else {
            findViewById<RelativeLayout>(R.id.main_lj_login).visibility = View.VISIBLE
        }
    }
    /**
     * Role value written to ToolCache.role when a role-login result arrives.
     */
    var mRoleType=0
    /**
     * Registers observers for the edition check and for role login; each passes a success lambda
     * and an error lambda to parseState.
     */
    override fun createObserver() {
        mViewModel.toCheckEdition.observe(this) { it ->
            parseState(it, {
                //1黑白，其余彩色
                val colorStatus = it.colorStatus
                // Turns colorStatus into a saturation: colorStatus 1 gives status 0, and any other
                // value gives status 1.
                var status = 0
                if (colorStatus == 1) {
                    status = 0
                } else {
                    status = 1
                }
                val paint = Paint()
                val cm = ColorMatrix()
                // Saturation 0f turns every colour gray and 1f leaves colours unchanged, so
                // colorStatus 1 makes the whole window black and white.
                cm.setSaturation(status.toFloat())
                paint.colorFilter = ColorMatrixColorFilter(cm)
                // Putting the filtered paint on a hardware layer of the decor view applies the
                // colour matrix to everything drawn in this window.
                window.decorView.setLayerType(View.LAYER_TYPE_HARDWARE, paint)
                // A negative result from Utils.toCompareVersion for the installed version against
                // the server's andriodState value opens the update prompt; on any other result
                // nothing is shown.
                if (Utils.toCompareVersion(appVersions, it.andriodState) < 0) {
                    // The prompt cannot be dismissed by back or by touching outside, so the user
                    // must either confirm the update or cancel, and cancelling ends the process.
                    val builder = XPopup.Builder(this)
                        .isDestroyOnDismiss(true)
                        .dismissOnBackPressed(false)
                        .dismissOnTouchOutside(false)
                        .asConfirm("APP更新", "检测到新版本请您立即更新",
                            {
                                // Both storage permissions are requested together and emit one
                                // combined result, so granted means every permission in the pair
                                // was granted.
                                val rxPermissions = RxPermissions(this)
                                rxPermissions.requestEachCombined(
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                    Manifest.permission.READ_EXTERNAL_STORAGE
                                )
                                    .subscribe { permission -> // will emit 1 combined Permission object
                                        if (permission.granted) {
                                            // all permissions are granted !
                                            AllenVersionChecker
                                                .getInstance()
                                                .downloadOnly(
                                                    UIData.create().setDownloadUrl(it.andriodLink)
                                                )
                                                .setCustomVersionDialogListener { context, versionBundle ->
                                                    val dialog = BaseDialog(
                                                        context,
                                                        R.style.BaseDialog,
                                                        R.layout.custom_dialog_two_layout
                                                    )
                                                    // Custom version dialog whose only handled button
                                                    // cancels all download missions, finishes this
                                                    // activity and exits the process.
                                                    val btn =
                                                        dialog.findViewById<Button>(R.id.versionchecklib_version_dialog_cancel_qu)
                                                    dialog.setCanceledOnTouchOutside(false)
                                                    dialog.setCancelable(false)
                                                    // Dismiss and cancel run before finish and
                                                    // System.exit so no download mission continues once
                                                    // the user backs out.
                                                    btn.setOnClickListener {
                                                        dialog.dismiss()
                                                        AllenVersionChecker.getInstance()
                                                            .cancelAllMission(this)
                                                        finish()
                                                        System.exit(0)
                                                    }
                                                    dialog
                                                }
                                                .setCustomDownloadingDialogListener(object :
                                                    CustomDownloadingDialogListener {
                                                    // Supplies the progress dialog layout; updateUI
                                                    // below fills it on each progress callback.
                                                    override fun getCustomDownloadingDialog(
                                                        context: Context?,
                                                        progress: Int,
                                                        versionBundle: UIData?
                                                    ): Dialog {
                                                        return BaseDialog(
                                                            context,
                                                            R.style.BaseDialog,
                                                            R.layout.custom_download_layout
                                                        )
                                                    }

                                                    // Called repeatedly during download; it keeps the
                                                    // dialog non-cancelable and writes the same progress
                                                    // value to both the bar and the formatted text.
                                                    override fun updateUI(
                                                        dialog: Dialog,
                                                        progress: Int,
                                                        versionBundle: UIData?
                                                    ) {
                                                        dialog.setCanceledOnTouchOutside(false)
                                                        dialog.setCancelable(false)
                                                        val tv_progress =
                                                            dialog.findViewById<TextView>(R.id.tv_progress)
                                                        val pb =
                                                            dialog.findViewById<ProgressBar>(R.id.pb)
                                                        pb.progress = progress
                                                        tv_progress.text = getString(
                                                            R.string.versionchecklib_progress,
                                                            progress
                                                        )


                                                    }
                                                })
                                                .setForceRedownload(true)
                                                .executeMission(this)
                                        } else if (permission.shouldShowRequestPermissionRationale) {
                                            // When the user denied the permissions but can still
                                            // be asked again, the app simply closes.
                                            finish()
                                            System.exit(0)
                                        } else {
                                            // Permanently denied: the only ways forward are the
                                            // system settings page for this package or closing the
                                            // app.
                                            val builder = XPopup.Builder(this)
                                                .isDestroyOnDismiss(true)
                                                .dismissOnBackPressed(false)
                                                .dismissOnTouchOutside(false)
                                                .asConfirm(
                                                    "APP升级需要存储权限", "请您手动打开“千里眼看千里”app存储权限",
                                                    {
                                                        // Builds a package: URI for this app so
                                                        // ACTION_APPLICATION_DETAILS_SETTINGS opens its own
                                                        // permission page.
                                                        val uri =
                                                            Uri.parse("package:" + "com.gallevan.qianliyan")
                                                        startActivity(
                                                            Intent(
                                                                Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                                                uri
                                                            )
                                                        )
                                                    },
                                                    {
                                                        finish()
                                                        System.exit(0)
                                                    })
                                            builder.show()
                                        }
                                    }
                            },
                            {
                                // Cancelling the update prompt closes the activity and kills the
                                // process, which makes the update mandatory.
                                finish()
                                System.exit(0)
                            })
                    builder.show()
                }
            }, {  })
        }
        // Applies the result of a role switch: stores the token, account and role, then tells
        // other screens to refresh.
        mViewModel.toRoleLogin.observe(this) { it ->
            parseState(it, {
                Toaster.show("角色切换成功")
                val token = it.token
                // An empty token leaves the previously stored token in place.
                if (token.isNotEmpty()) {
                    setToken(token)
                }
                ToolCache.account = it.account
                ToolCache.role = mRoleType
                // These strings are also delivered to this activity's own eventBusMessage, where
                // they match no case and are ignored.
                EventBus.getDefault().post("refreshData")
                EventBus.getDefault().post("homeData")
                if (it.adsUserLogin != null) {
                    ToolCache.levelId = it.adsUserLogin.level
                }
                if (it.buildUserLogin != null) {
                    ToolCache.buildBusiness = it.buildUserLogin.buildBusiness
                    ToolCache.buildIscheck = it.buildUserLogin.buildIscheck
                    // A buildIscheck of 2 asks the user to complete their profile; confirming
                    // opens RegisterWorkActivity, and the cancel action is null.
                    if (it.buildUserLogin.buildIscheck == 2) {
                        XPopup.Builder(this)
                            .dismissOnTouchOutside(false)
                            .asConfirm("完善资料",
                                "需要您完善资料",
                                "取消",
                                "确认",
                                {
                                    ARouter.getInstance().build("/rw/RegisterWorkActivity").navigation()
                                },
                                null,
                                true)
                            .show()
                    }
                }
            }, {
                // Role-login errors are shown as a toast, while edition-check errors are ignored.
                Toaster.show(it.errorMsg)
            })
        }
    }

    /**
     * Time of the last back press that only showed the exit toast; 0 until the first press.
     */
    private var mBackPressed: Long = 0
    private val TIME_EXIT = 2000

    /**
     * Double-press exit: with a first press at t=10000 ms, mBackPressed becomes 10000, and a
     * second press at 11500 satisfies 10000 + 2000 > 11500, so the app exits; a press at 12500
     * only shows the toast again.
     */
    override fun onBackPressed() {
        if (mBackPressed + TIME_EXIT > System.currentTimeMillis()) {
            super.onBackPressed()
            toFinish()
            return
        } else {
            Toaster.show("再点击一次返回退出程序")
        }
        // Reached only on the toast branch, because the exit branch returns first.
        mBackPressed = System.currentTimeMillis()
    }

    /**
     * Finishes and removes every task of this app from recents, then ends the process.
     */
    private fun toFinish() {
        val am =
                this.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val tasks = am.appTasks
        for (task in tasks) {
            task.finishAndRemoveTask()
        }
        System.exit(0)
    }

    /**
     * The isRegistered check avoids registering twice, which EventBus would reject.
     */
    override fun onStart() {
        super.onStart()
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this)
    }

    /**
     * Unregistering in onStop means messages posted while the screen is hidden are not delivered
     * here.
     */
    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }
    /**
     * Installed version name from initData, compared against the server version in the edition
     * observer.
     */
    var appVersions: String = ""
    var getKeyDown=true
    /**
     * Receives string events on the main thread and routes each known key to a dialog or a screen;
     * unknown strings do nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun eventBusMessage(types: String) {
        when (types) {
            "myPermissionsNo6"->{
                // Location permission was refused, so the user is sent to this app's settings page
                // to grant it by hand.
                XPopup.Builder(this)
                    .isDestroyOnDismiss(true)
                    .asConfirm(
                        "手动打开定位权限",
                        "请您手动打开“千里眼看千里”app定位权限",
                        {
                            val uri =
                                Uri.parse("package:" + "com.gallevan.qianliyan")
                            startActivity(
                                Intent(
                                    Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                    uri
                                )
                            )
                        })
                    .show()
            }
            "myPermissions7" -> {
                // mediaType becomes 1 when company authentication status is 2 or the role list
                // contains "3"; otherwise it is 0.
                var mediaType = 0
                if (ToolCache.userAuthCompanyStatus == 2 || ToolCache.roleList!!.contains("3")) {
                    mediaType = 1
                }
                // With GPS off, a dialog offers location settings, and its cancel action still
                // opens the upload screen with the same mediaType.
                if (GpsUtil.isOPen(this)) {
                    ARouter.getInstance()
                        .build("/mt/MediaUploadActivity")
                        .withInt("mediaType", mediaType)
                        .navigation()
                } else {
                    XPopup.Builder(this)
                        .isDestroyOnDismiss(true)
                        .asConfirm(
                            "GPS定位服务尚未打开",
                            "请您手动打开GPS定位服务为您提供导航",
                            {
                                startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
                            },
                            {
                                ARouter.getInstance()
                                    .build("/mt/MediaUploadActivity")
                                    .withInt("mediaType", mediaType)
                                    .navigation()
                            })
                        .show()
                }
            }
            "myPermissions8" -> {
                // Same GPS check as above, but the target is the monitor point list and no extra
                // is passed.
                if (GpsUtil.isOPen(this)) {
                    ARouter.getInstance()
                        .build("/dj/MonitorPointLocationListActivity")
                        .navigation()
                } else {
                    XPopup.Builder(this)
                        .isDestroyOnDismiss(true)
                        .asConfirm(
                            "GPS定位服务尚未打开",
                            "请您手动打开GPS定位服务为您提供导航",
                            {
                                startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
                            },
                            {
                                ARouter.getInstance()
                                    .build("/dj/MonitorPointLocationListActivity")
                                    .navigation()
                            })
                        .show()
                }
            }
            "myPermissions6" -> {
                // Same as myPermissions7 except mediaType is always 0.
                if (GpsUtil.isOPen(this)) {
                    ARouter.getInstance()
                        .build("/mt/MediaUploadActivity")
                        .withInt("mediaType", 0)
                        .navigation()
                } else {
                    XPopup.Builder(this)
                        .isDestroyOnDismiss(true)
                        .asConfirm(
                            "GPS定位服务尚未打开",
                            "请您手动打开GPS定位服务为您提供导航",
                            {
                                startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
                            },
                            {
                                ARouter.getInstance()
                                    .build("/mt/MediaUploadActivity")
                                    .withInt("mediaType", 0)
                                    .navigation()
                            })
                        .show()
                }
            }
            "mainExit" -> {
                // Re-syncs the login banner after logout, the same way onResume does.
                if (ToolCache.login != "") {
                    findViewById<RelativeLayout>(R.id.main_lj_login).visibility = View.GONE
                } else {
                    findViewById<RelativeLayout>(R.id.main_lj_login).visibility = View.VISIBLE
                }
                // The fragment is set explicitly because select() on a tab that is already
                // selected fires onTabReselected, which does nothing here, rather than
                // onTabSelected.
                onTabItemSelected(0)
                findViewById<TabLayout>(R.id.main_tabs).getTabAt(0)!!.select()
            }
        }
    }
}

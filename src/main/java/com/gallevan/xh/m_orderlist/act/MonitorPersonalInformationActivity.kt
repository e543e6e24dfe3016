/*
 * Collects the monitoring party's nickname, ID number, birthday, sex and front and back ID photos,
 * then submits them through the view model. On start it requests the existing info and fills the
 * fields and previews from the result. Photo capture takes two hops: a button sets sum to pick the
 * side and starts the permission activity, and a later EventBus string decides whether to pick a
 * picture or offer the app settings page. Each picked picture is shown locally at once and
 * uploaded, and the upload flags hold back submit until the callback stores the remote address.
 */
package com.gallevan.xh.m_orderlist.act

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View

import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.gallevan.xh.lib_basic.act.MyPermissionsActivity
import com.gallevan.xh.lib_basic.base.BaseVmActivity
import com.gallevan.xh.lib_basic.ext.ToolImageLoader
import com.gallevan.xh.lib_basic.ext.getDateString
import com.gallevan.xh.lib_basic.ext.hideSoftInput
import com.gallevan.xh.lib_basic.ext.parseState
import com.gallevan.xh.lib_basic.ext.stampToDate
import com.gallevan.xh.lib_basic.ext.toText
import com.gallevan.xh.lib_basic.ext.toUploadPictures
import com.gallevan.xh.lib_basic.utils.ImageProcessingUtils
import com.gallevan.xh.m_orderlist.R
import com.gallevan.xh.m_orderlist.vm.OrderListViewModel
import com.hjq.toast.Toaster
import com.lxj.xpopup.XPopup

import kotlinx.android.synthetic.main.activity_monitor_personal_information.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import java.util.Date

/**
 * 功能：监测方信息
 */
class MonitorPersonalInformationActivity : BaseVmActivity<OrderListViewModel>(R.layout.activity_monitor_personal_information) {
    /**
     * Chooses which ID side the next picked picture fills: 1 is the front, and any other value,
     * including the initial 0, goes to the back.
     */
    var sum: Int = 0
    var monitorNickname = "" //监测用户昵称
    var monitorBirthday = "" //监测用户生日
    var monitorIdcard = "" //监测用户身份证号
    var monitorIdcardPicFrontOss = ""   //监测用户身份证正面oss地址
    var monitorIdcardPicBackOss = ""  //监测用户身份证反面oss地址
    /**
     * 1 means male and 2 means female, matching the picker's list position plus one.
     */
    var monitorSex = 1  //监测用户性别
    /**
     * Set when an upload starts and cleared by its callback or by deleting the picture in preview;
     * while either flag is true, submit is refused.
     */
    private var frontUploading = false  //正面正在上传
    private var backUploading = false  //反面正在上传

    override fun initView() {
        setTitleName("监测方信息")
        jc_ws_10.setOnClickListener {
            // Text inputs are read only at submit time, so edits need no listener; birthday, sex
            // and photo addresses are already held in fields.
            monitorNickname = jc_ws_1.toText()
            monitorIdcard = jc_ws_3.toText()
            if (frontUploading || backUploading) {
                Toaster.show("图片上传中，请稍候")
                return@setOnClickListener
            }

            // Sends the fields as they stand, so blank inputs go out as empty strings.
            mViewModel.postAddMonitorUserinfo(monitorBirthday, monitorIdcard, monitorIdcardPicBackOss, monitorIdcardPicFrontOss, monitorNickname, monitorSex)
        }
        /**
         * 生日选择
         */
        jc_ws_4.setOnClickListener {
            hideSoftInput(this)
            // The chosen date is formatted as yyyy-MM-dd, so 5 March 1990 becomes 1990-03-05, and
            // it is both shown and kept for submit.
            TimePickerBuilder(this) { date: Date, _: View? ->
                monitorBirthday = stampToDate(date.time, "yyyy-MM-dd").toString()
                jc_ws_4.text = monitorBirthday
            }.build().show()
        }
        /**
         * 上传正面
         */
        jc_ws_6.setOnClickListener {
            hideSoftInput(this)
            // Recorded before leaving so that, when the permission result returns as an event,
            // eventBusMessage knows to fill the front side.
            sum = 1
            startActivity(Intent(this, MyPermissionsActivity::class.java).putExtra("permissions", 5))
        }
        //预览图片（正面）
        jc_ws_7.setOnClickListener {
            // When the preview callback reports true, the picture counts as removed: the address
            // is cleared and the upload button takes the preview's place again.
            ImageProcessingUtils().previewImg(this, true, monitorIdcardPicFrontOss) {
                if (it) {
                    monitorIdcardPicFrontOss = ""
                    frontUploading = false
                    jc_ws_6.visibility = View.VISIBLE
                    jc_ws_7.visibility = View.GONE
                }
            }
        }

        /**
         * 上传国徽面
         */
        jc_ws_8.setOnClickListener {
            hideSoftInput(this)
            sum = 2
            startActivity(Intent(this, MyPermissionsActivity::class.java).putExtra("permissions", 5))
        }
        //预览图片（国徽面）
        jc_ws_9.setOnClickListener {
            ImageProcessingUtils().previewImg(this, true, monitorIdcardPicBackOss) {
                if (it) {
                    monitorIdcardPicBackOss = ""
                    backUploading = false
                    jc_ws_8.visibility = View.VISIBLE
                    jc_ws_9.visibility = View.GONE
                }
            }
        }

        //性别选择
        jc_ws_2.setOnClickListener {
            XPopup.Builder(this).asBottomList("请选择您的性别", arrayOf("男", "女"))
            { position: Int, _: String? ->
                monitorSex = position + 1
                if (monitorSex == 1) {
                    jc_ws_2.text = "男"
                } else {
                    jc_ws_2.text = "女"
                }
            }.show()
        }


    }

    override fun initData() {
        mViewModel.getMonitorUserInfo()
    }

    override fun createObserver() {
        mViewModel.toAddMonitorUserinfo.observe(this) {
            // Only a true result counts as accepted and closes the page; a false result leaves it
            // open with no message.
            parseState(it, {
                if (it) {
                    Toaster.show("正在审核,请稍等。")
                    finish()
                }
            }, {
                Toaster.show(it.errorMsg)
            })
        }

        //获取 个人信息
        mViewModel.toMonitorUserInfo.observe(this) {
            parseState(it, {
                // An empty address hides the preview and leaves the held field unchanged, so a
                // blank server value does not overwrite it.
                if (it.monitorIdcardPicFrontOss.isEmpty()) {
                    jc_ws_7.visibility = View.GONE
                } else {
                    monitorIdcardPicFrontOss = it.monitorIdcardPicFrontOss
                    jc_ws_7.visibility = View.VISIBLE
                    ToolImageLoader.loadCircleCrop(this, it.monitorIdcardPicFrontOss, jc_ws_7)
                }

                if (it.monitorIdcardPicBackOss.isEmpty()) {
                    jc_ws_9.visibility = View.GONE
                } else {
                    monitorIdcardPicBackOss = it.monitorIdcardPicBackOss
                    jc_ws_9.visibility = View.VISIBLE
                    ToolImageLoader.loadCircleCrop(this, it.monitorIdcardPicBackOss, jc_ws_9)
                }

                // Nullable text values fall back to empty strings, so neither the views nor the
                // later submit receive null.
                monitorNickname = it.monitorNickname ?: ""
                jc_ws_1.setText(monitorNickname)
                monitorIdcard = it.monitorIdcard ?: ""
                jc_ws_3.setText(monitorIdcard)
                monitorBirthday = it.monitorBirthday ?: ""
                jc_ws_4.text = monitorBirthday
                it.monitorSex
                monitorSex = it.monitorSex
                // Any sex value other than 1, such as 0, is shown as female.
                if (it.monitorSex == 1) {
                    jc_ws_2.text = "男"
                } else {
                    jc_ws_2.text = "女"
                }

            }, {
                Toaster.show(it.errorMsg)
            })
        }


    }

    override fun onStart() {
        super.onStart()
        // onStart runs each time the page becomes visible again, so this check prevents a double
        // registration. Unregistering only in onDestroy keeps the page subscribed while the
        // permission activity covers it.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    //订阅方法，当接收到事件的时候，会调用该方法
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun eventBusMessage(types: String) {
        // "jcfOK" continues to picture selection, "jcfNo" offers the system settings page for the
        // app, and any other string is ignored.
        if (types == "jcfOK") {
            if (sum == 1) {
                ImageProcessingUtils().getPictures(this, 100) {
                    jc_ws_7.visibility = View.VISIBLE
                    ToolImageLoader.loadCircleCrop(this, it.compressPath, jc_ws_7)
                    // The preview shows the local compressed file at once, but the oss field
                    // changes only when this callback runs; submit waits until then.
                    frontUploading = true
                    // The callback receives the remote address and stores it as the value that
                    // submit sends.
                    this.toUploadPictures(getDateString(), it.fileName, it.compressPath) {
                        monitorIdcardPicFrontOss = it
                        frontUploading = false
                    }
                }
            } else {
                ImageProcessingUtils().getPictures(this, 100) {
                    jc_ws_9.visibility = View.VISIBLE
                    ToolImageLoader.loadCircleCrop(this, it.compressPath, jc_ws_9)
                    // Same flow as the front side, writing to the back address and preview
                    // instead.
                    backUploading = true
                    this.toUploadPictures(getDateString(), it.fileName, it.compressPath) {
                        monitorIdcardPicBackOss = it
                        backUploading = false
                    }
                }
            }
        } else if (types == "jcfNo") {
            XPopup.Builder(this).isDestroyOnDismiss(true).asConfirm(
                "手动打开相机存储权限",
                "请您手动打开“千里眼看千里”App相机存储权限"
            ) {
                // Opens the system app-details screen for the package in the URI, where the user
                // can grant the permissions by hand.
                val uri: Uri = Uri.parse("package:com.gallevan.qianliyan")
                startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, uri))
            }.show()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Paired with the registration in onStart; without it, the destroyed page would keep
        // receiving events.
        EventBus.getDefault().unregister(this)
    }
}

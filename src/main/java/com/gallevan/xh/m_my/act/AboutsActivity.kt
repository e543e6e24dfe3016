/*
 * Shows an About screen with the app's version, a support-number dial shortcut and a
 * privacy-policy web page, and checks for updates when the version label is tapped. initData
 * stores the installed versionName and a processed form of it; the check fetches the server's
 * Android version and download link and compares the two as integers. Only when the remote one is
 * larger does it build UIData for a custom dialog. The dialog reads a flag from that UIData to
 * decide whether it can be dismissed or quits the app.
 */
package com.gallevan.xh.m_my.act

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.allenliu.versionchecklib.core.http.HttpRequestMethod
import com.allenliu.versionchecklib.v2.AllenVersionChecker
import com.allenliu.versionchecklib.v2.builder.DownloadBuilder
import com.allenliu.versionchecklib.v2.builder.UIData
import com.allenliu.versionchecklib.v2.callback.CustomVersionDialogListener
import com.allenliu.versionchecklib.v2.callback.RequestVersionListener
import com.gallevan.xh.lib_basic.act.WebViewActivity
import com.gallevan.xh.lib_basic.base.BaseActivity
import com.gallevan.xh.lib_basic.ext.ToolImageLoader
import com.gallevan.xh.lib_basic.ext.getVersionName
import com.gallevan.xh.lib_basic.utils.Utils
import com.gallevan.xh.lib_basic.view.BaseDialog
import com.gallevan.xh.m_my.R
import org.json.JSONObject

class AboutsActivity : BaseActivity(R.layout.activity_abouts) {
    /**
     * Raw installed versionName; empty if initData failed.
     */
    var appVersions: String = ""
    /**
     * Output of Utils.deleteCharString on appVersions, parsed with toIntOrNull as the local
     * version.
     */
    var appVersionsBD: String = ""
    /**
     * Same transformation applied to the server's andriodState; keeps its last value when the
     * server sends an empty string.
     */
    var appVersionsWL: String = ""
    var andriodLink: String = ""
    override fun initView() {
        findViewById<TextView>(R.id.about_visition).text = "千里眼看千里 v" + getVersionName(this)

        setTitleName("版本信息")
        findViewById<TextView>(R.id.about_call).setOnClickListener { //拨打客服电话
            // ACTION_DIAL only opens the dialer with the number filled in, so no call permission
            // is needed.
            startActivity(Intent(Intent.ACTION_DIAL).setData(Uri.parse("tel:13800000000")))
        }
        findViewById<TextView>(R.id.about_web1).setOnClickListener {
            //隐私政策
            startActivity(
                Intent(this, WebViewActivity::class.java)
                    .putExtra("title", "隐私政策")
                    .putExtra(
                        "url",
                        "https://app.example/xieyi/qlyyinsi.html"
                    )
            )
        }
        ToolImageLoader.loadImageRounded(this, R.mipmap.qly_app, findViewById<ImageView>(R.id.about_img))
        findViewById<TextView>(R.id.about_visition).setOnClickListener {
            //检测版本
            toAllenVersionChecker()
        }
    }

    override fun initData() {
        // Any failure here is swallowed, leaving appVersionsBD empty, so the later comparison
        // parses null and offers no update.
        try {
            appVersions =
                packageManager.getPackageInfo(packageName, 0).versionName //获取版本信息
            if (appVersions != "") {
                appVersionsBD = Utils.deleteCharString(appVersions)
            }
        } catch (e: java.lang.Exception) {
        }
    }

    //检测版本，有新版本时弹出自定义弹窗
    private fun toAllenVersionChecker() {

        AllenVersionChecker
            .getInstance()
            .requestVersion()
            .setRequestMethod(HttpRequestMethod.GET)
            .setRequestUrl(System.getProperty("api.base", "https://app.example") + "/ewall_v2.1/index/checkEdition")
            .request(object : RequestVersionListener {
                override fun onRequestVersionSuccess(
                    downloadBuilder: DownloadBuilder?,
                    result: String
                ): UIData? {
                    // Throws if the library passes no builder.
                    downloadBuilder!!.setForceRedownload(true)
                    // getJSONObject and getString throw JSONException when data, andriodState or
                    // andriodLink is missing.
                    val paramData = JSONObject(result).getJSONObject("data")
                    val appVersionFlag = paramData.getString("andriodState")
                    andriodLink = paramData.getString("andriodLink") //app下载地址
                    if (appVersionFlag != "") {
                        appVersionsWL = Utils.deleteCharString(appVersionFlag)
                    }
                    val remoteVersion = appVersionsWL.toIntOrNull()
                    val localVersion = appVersionsBD.toIntOrNull()
                    // Example: remote 3 against local 2 builds update UIData; 2 against 2, or a
                    // value that is not a whole number, returns null, so no UIData reaches the
                    // dialog listener.
                    return if (remoteVersion != null && localVersion != null && remoteVersion > localVersion) {
                        // The flag passed is "1", which the dialog below treats as a mandatory
                        // update.
                        crateUIData("1", andriodLink)
                    } else {
                        null
                    }
                }

                override fun onRequestVersionFailure(message: String?) {
                }
            })
            .setCustomVersionDialogListener(object : CustomVersionDialogListener {
                override fun getCustomVersionDialog(
                    context: Context?,
                    versionBundle: UIData?
                ): Dialog {
                    val baseDialog = BaseDialog(
                        context, R.style.BaseDialog,
                        R.layout.custom_dialog_two_layout
                    )
                    (baseDialog.findViewById<View>(R.id.tv_msg) as TextView).text =
                        versionBundle!!.content
                    val button =
                        baseDialog.findViewById<View>(R.id.versionchecklib_version_dialog_cancel_qu) as Button
                    // With flag "1" the dialog ignores outside taps, and its button closes this
                    // activity and ends the process; otherwise it can be dismissed, and the button
                    // also cancels all pending version-check missions.
                    if (versionBundle.versionBundle.getString("appVersionFlag") == "1") {
                        baseDialog.setCanceledOnTouchOutside(false)
                        button.setOnClickListener {
                            finish()
                            System.exit(0)
                        }
                    } else {
                        baseDialog.setCanceledOnTouchOutside(true)
                        button.setOnClickListener {
                            baseDialog.dismiss()
                            AllenVersionChecker
                                .getInstance()
                                .cancelAllMission(this@AboutsActivity)
                        }
                    }
                    return baseDialog
                }
            })
            .executeMission(this)
    }

    /**
     * Builds the UIData read by getCustomVersionDialog: content fills tv_msg, and appVersionFlag
     * in versionBundle selects the dialog's behaviour.
     */
    private fun crateUIData(appVersionFlag: String, downloadUrl: String): UIData {
        val uiData = UIData.create()
        uiData.setTitle(getString(R.string.update_title))
        uiData.setDownloadUrl(downloadUrl)
        uiData.setContent(getString(R.string.updatecontent))
        uiData.versionBundle.putString("appVersionFlag", appVersionFlag)
        return uiData
    }
}

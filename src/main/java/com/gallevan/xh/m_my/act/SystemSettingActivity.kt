/*
 * Builds the settings screen, where initView wires each row to a destination. Most rows start an
 * activity directly, one goes through an ARouter path, and one opens a confirm dialog. Some rows
 * read the cached session in ToolCache: the help row branches on ToolCache.role, while the phone
 * label and the deregistration row check ToolCache.login. Nothing is observed or loaded, so the
 * phone label shows ToolCache as it stood when initView ran.
 */
package com.gallevan.xh.m_my.act

import android.content.Intent
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.launcher.ARouter
import com.gallevan.xh.lib_basic.act.WebViewActivity
import com.gallevan.xh.lib_basic.base.BaseVmActivity
import com.gallevan.xh.lib_basic.ext.ToolCache
import com.gallevan.xh.lib_basic.ext.replaceXing
import com.gallevan.xh.m_my.R
import com.gallevan.xh.m_my.vm.MyViewModel
import com.hjq.toast.Toaster
import com.lxj.xpopup.XPopup
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SystemSettingActivity : BaseVmActivity<MyViewModel>(R.layout.activity_system_setting) {
    override fun initView() {
        setTitleName("系统设置")

        //修改登录密码
        findViewById<TextView>(R.id.tv_updataPassword).setOnClickListener {
            startActivity(Intent(this, UpdatasPasswordActivity::class.java))
        }

        //修改支付密码
        findViewById<TextView>(R.id.tv_updataPassword_1).setOnClickListener {
            startActivity(
                Intent(this, ChangePaymentPasswordActivity::class.java)
            )
        }
        //操作帮助
        findViewById<TextView>(R.id.tv_newCourse).setOnClickListener {
            // Roles 1 to 4 are handled. Role 1 only shows a toast pointing to the website, and
            // roles 2, 3 and 4 each open WebViewActivity with their own manual title and page
            // address. Any other role value makes the tap do nothing.
            when (ToolCache.role) {
                1 -> {
                    Toaster.show("请到官网查看")
                }
                2 -> {
                    startActivity(
                        Intent(this, WebViewActivity::class.java)
                            .putExtra("title", "监测方使用手册")
                            .putExtra(
                                "url",
                                "http://www.company.example/index.php/Home/Daohang/jiancedaohang.html"
                            )
                    )
                }
                3 -> {
                    startActivity(
                        Intent(this, WebViewActivity::class.java)
                            .putExtra("title", "施工方使用手册")
                            .putExtra(
                                "url",
                                "http://www.company.example/index.php/Home/Daohang/shigongdaohang.html"
                            )
                    )
                }
                4 -> {
                    startActivity(
                        Intent(this, WebViewActivity::class.java)
                            .putExtra("title", "墙体主使用手册")
                            .putExtra(
                                "url",
                                "http://www.company.example/index.php/Home/Daohang/qiangtidaohang.html"
                            )
                    )
                }
            }

        }
        //手机号信息
        if (!ToolCache.login.isNullOrEmpty()) {
            // Only logins longer than ten characters are passed to replaceXing with the bounds 3
            // and 7. An eleven-character login is shown that way, while a login of ten characters
            // or fewer gets the same unbound text as a missing one.
            if (ToolCache.login!!.length > 10) {
                findViewById<TextView>(R.id.tv_phone).text =
                    replaceXing(ToolCache.login!!, 3, 7)
            } else {
                findViewById<TextView>(R.id.tv_phone).text = "暂无绑定"
            }
        } else {
            findViewById<TextView>(R.id.tv_phone).text = "暂无绑定"
        }


        //更换手机号
        findViewById<ConstraintLayout>(R.id.iv_change_phone).setOnClickListener {
            startActivity(
                Intent(this, ChangeMobileNumberActivity::class.java)
            )
        }

        //忘记支付密码
        findViewById<TextView>(R.id.tv_updataPassword_2).setOnClickListener {
            startActivity(
                Intent(this, ForgetPayPasswordActivity::class.java)
            )
        }
        //忘记登录密码
        findViewById<TextView>(R.id.tv_updataPassword_3).setOnClickListener {
            // This row navigates by route path instead of by class, so the string must match a
            // path registered with ARouter.
            ARouter.getInstance()
                .build("/login/ForgerPasswordActivity")
                .navigation()
        }


        //注销申请
        findViewById<TextView>(R.id.tv_feedback).setOnClickListener {
            // This is the same null-or-empty test as the phone label. Without a login, the tap
            // ends at the toast and no dialog opens.
            if (ToolCache.login == null || ToolCache.login!!.isEmpty()) {
                Toaster.show("尚未登录，无法注销账户")
                return@setOnClickListener
            }
            XPopup.Builder(this)
                .asConfirm("注销申请", "确定要注销账号吗？") {
                    // The confirm callback only launches on lifecycleScope, waits 1500 ms and then
                    // shows the submitted message. Because the coroutine is bound to the
                    // activity's lifecycle, leaving the screen within those 1.5 seconds cancels it
                    // and no message appears.
                    lifecycleScope.launch {
                        delay(1500)
                        Toaster.show("注销申请已提交，15个工作日内会有工作人员处理您的问题，也可以联系客服撤销注销。")
                    }

                }.show()
        }
        //隐私政策
        findViewById<TextView>(R.id.tv_newYs).setOnClickListener {
            // Uses the same WebViewActivity and the same "title" and "url" extra pair as the role
            // manuals above.
            startActivity(
                Intent(this, WebViewActivity::class.java)
                    .putExtra("title", "隐私政策")
                    .putExtra("url", "https://portal.company.example/xieyi/qlyyinsi.html")
            )
        }
        //平台简介
        findViewById<TextView>(R.id.tv_pt_jx).setOnClickListener {
            startActivity(Intent(this, PlatformSharingActivity::class.java))
        }
        //关于我们
        findViewById<LinearLayout>(R.id.mTvVersionName).setOnClickListener {
            startActivity(Intent(this, AboutsActivity::class.java))
        }
    }

    /**
     * Like initData this is empty, so no LiveData from MyViewModel is watched on this screen.
     */
    override fun createObserver() {

    }

    override fun initData() {

    }
}

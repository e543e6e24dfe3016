/*
 * Bottom popup that fills its layout's title and message views from the constructor values. Cancel
 * only dismisses. Continue runs onContinue first and then dismisses, so the callback runs while
 * the popup is still showing. Closing the popup without Continue never calls onContinue.
 */
package com.gallevan.xh.lib_basic.utils

import android.content.Context
import android.widget.TextView
import com.gallevan.xh.lib_basic.R
import com.lxj.xpopup.core.BottomPopupView

/**
 * 权限解释提示弹窗
 *
 * 在请求权限之前向用户解释为什么需要该权限，并提供"取消"和"继续"两个操作选项。
 * 当用户点击"继续"后，会调用 [onContinue] 回调，外部可在此回调中发起真正的权限请求。
 *
 * @param context 上下文
 * @param title 弹窗标题文字
 * @param message 弹窗详细说明内容
 * @param onContinue 用户点击"继续"时调用的回调函数
 */
class PermissionRationalePopup(
    context: Context,
    private val title: String,
    private val message: String,
    private val onContinue: () -> Unit
) : BottomPopupView(context) {
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_permission_rationale
    }

    override fun onCreate() {
        super.onCreate()
        val tvTitle = findViewById<TextView>(R.id.dialog_permission_rationale_tv_title)
        val tvMessage = findViewById<TextView>(R.id.dialog_permission_rationale_tv_message)
        val btnCancel = findViewById<TextView>(R.id.dialog_permission_rationale_btn_cancel)
        val btnContinue = findViewById<TextView>(R.id.dialog_permission_rationale_btn_continue)

        tvTitle.text = title
        tvMessage.text = message

        btnCancel.setOnClickListener { dismiss() }
        // The order matters: onContinue runs before dismiss.
        btnContinue.setOnClickListener {
            onContinue()
            dismiss()
        }
    }
}

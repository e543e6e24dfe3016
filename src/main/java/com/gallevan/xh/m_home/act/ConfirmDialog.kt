/*
 * Shows a message dialog that back press cannot dismiss; its only button finishes the given
 * activity.
 */
package com.gallevan.xh.m_home.act

import android.app.Activity
import android.app.AlertDialog

/**
 * 提示弹窗：显示一句话，点“确定”关闭当前页面
 */
class ConfirmDialog(private val activity: Activity, private val message: String) {
    fun show() {
        AlertDialog.Builder(activity).setMessage(message).setCancelable(false)
            .setPositiveButton("确定") { _, _ -> activity.finish() }.show()
    }
}

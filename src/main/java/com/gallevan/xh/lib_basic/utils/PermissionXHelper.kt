/*
 * Runs one permission request. request() calls onGranted at once if everything is already granted.
 * Otherwise it launches the request directly, or first shows PermissionRationalePopup when both
 * rationale strings are non-blank. The helper does not listen to the launcher itself, so the
 * caller must pass the launcher's result map to handleResult. handleResult collects the denied
 * keys and reports either onGranted or onDenied with a permanent-denial flag.
 */
package com.gallevan.xh.lib_basic.utils

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import androidx.activity.result.ActivityResultLauncher
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.lxj.xpopup.XPopup

/**
 * 权限帮助类，管理权限申请、解释、结果处理及权限检查流程。
 *
 * @param activity 当前 Activity，用于弹窗和结果回调
 * @param launcher 申请权限用的 ActivityResultLauncher
 * @param permissionsToRequest 需要申请的权限数组
 * @param callback 权限结果回调
 * @param rationaleTitle 权限解释弹窗标题
 * @param rationaleMessage 权限解释弹窗内容
 */
class PermissionXHelper(
    private val activity: Activity,
    private val launcher: ActivityResultLauncher<Array<String>>,
    private val permissionsToRequest: Array<String>,
    private val callback: Callback,
    private val rationaleTitle: String? = null,
    private val rationaleMessage: String? = null,
) {

    /**
     * 权限结果回调接口
     */
    interface Callback {
        /** 所有权限均被授予时回调 */
        fun onGranted()

        /** 权限未被完全授予时回调
         * @param deniedPermissions 被拒绝的权限列表
         * @param permanentlyDenied 是否有被永久拒绝的权限
         */
        fun onDenied(deniedPermissions: List<String>, permanentlyDenied: Boolean)
    }

    /**
     * 发起权限请求。
     * 若已全部获得权限，直接调用 onGranted；否则根据需求弹出解释弹窗或直接申请权限。
     */
    fun request() {
        // An empty permission array passes all() and goes straight to onGranted.
        if (allPermissionsGranted(activity, permissionsToRequest)) {
            callback.onGranted()
            return
        }

        // 若有解释标题和内容，则弹窗说明为何需要该权限
        if (!rationaleTitle.isNullOrBlank() && !rationaleMessage.isNullOrBlank()) {
            // This check is what makes the !! in showRationaleDialog non-null.
            showRationaleDialog()
        } else {
            launcher.launch(permissionsToRequest)
        }
    }

    /**
     * 显示权限解释弹窗，用户确认后申请权限
     */
    private fun showRationaleDialog() {
        // Touching outside and dragging do not close the popup. If it is closed without Continue,
        // no callback fires.
        XPopup.Builder(activity)
            .dismissOnTouchOutside(false)
            .enableDrag(false)
            .asCustom(PermissionRationalePopup(
                activity,
                rationaleTitle!!,
                rationaleMessage!!
            ) {
                // 用户点击继续时，申请权限
                launcher.launch(permissionsToRequest)
            })
            .show()
    }

    /**
     * 处理权限申请结果
     *
     * @param results 权限申请回调返回的权限结果 map
     */
    fun handleResult(results: Map<String, Boolean>) {
        // Example: {CAMERA=true, RECORD_AUDIO=false} gives [RECORD_AUDIO]. An empty map gives no
        // denials and so ends in onGranted.
        val deniedPermissions =
            results.filterValues { !it }  // 过滤出被拒绝的权限
                .keys.toList()

        if (deniedPermissions.isEmpty()) {
            // 所有权限均被授权
            callback.onGranted()
        } else {
            // 存在被拒绝的权限，判断是否存在永久拒绝
            val permanentlyDenied = hasPermanentlyDenied(activity, deniedPermissions)
            // The flag is true if even one denied permission counts as permanent.
            callback.onDenied(deniedPermissions, permanentlyDenied)
        }
    }

    /**
     * hasPermanentlyDenied also returns true for a permission that was never requested, since
     * shouldShowRequestPermissionRationale is false then too. Its result means permanent denial
     * only after a request has come back.
     */
    companion object {
        /**
         * 判断是否已全部被授予指定权限
         *
         * @param context 用于权限检测的上下文，包含Activity或Application
         * @param permissions 需要检查的权限数组
         * @return 是否全部已授予权限
         */
        fun allPermissionsGranted(context: Context, permissions: Array<String>): Boolean =
            permissions.all {
                ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
            }

        /**
         * 判断是否存在被永久拒绝的权限（用户勾选了不再提醒且拒绝）
         *
         * @param activity 当前执行权限检测的Activity，用于检测shouldShowRequestPermissionRationale
         * @param permissions 被拒绝的权限列表
         * @return 是否存在永久拒绝的权限
         */
        fun hasPermanentlyDenied(activity: Activity, permissions: List<String>): Boolean =
            permissions.any {
                // 已未授权且不应展示申请说明，说明用户选择了不再提示
                ActivityCompat.checkSelfPermission(
                    activity,
                    it
                ) != PackageManager.PERMISSION_GRANTED &&
                        !ActivityCompat.shouldShowRequestPermissionRationale(activity, it)
            }

    }
}

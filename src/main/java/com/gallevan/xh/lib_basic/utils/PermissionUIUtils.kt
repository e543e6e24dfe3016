/*
 * Builds permission arrays for each feature and maps permission names to Chinese labels. It also
 * reports denials: a plain denial shows a toast, and a permanent one shows a confirm popup that
 * opens the app's system settings page. The Fragment form and the two top-level forms all delegate
 * to the Activity extension, so the messages are built only there.
 */
package com.gallevan.xh.lib_basic.utils

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.fragment.app.Fragment
import com.hjq.toast.Toaster
import com.lxj.xpopup.XPopup

//获取拍摄视频和发布视频所需的权限列表
fun getPermissionsForVideoPost(): Array<String> {
    // mutableSetOf keeps insertion order and drops duplicates. From API 33 the two media
    // permissions replace READ_EXTERNAL_STORAGE.
    val permissions = mutableSetOf(
        Manifest.permission.RECORD_AUDIO,
        Manifest.permission.CAMERA,
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACCESS_COARSE_LOCATION
    )
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        permissions.add(Manifest.permission.READ_MEDIA_IMAGES)
        permissions.add(Manifest.permission.READ_MEDIA_VIDEO) // 视频也需要添加
    } else {
        permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE)
    }
    return permissions.toTypedArray()
}

//获取拍摄视频所需的权限列表
fun getPermissionsForVideo(): Array<String> {
    // Same version split as getPermissionsForVideoPost, but without the location permissions.
    val permissions = mutableSetOf(
        Manifest.permission.RECORD_AUDIO,
        Manifest.permission.CAMERA
    )
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        permissions.add(Manifest.permission.READ_MEDIA_IMAGES)
        permissions.add(Manifest.permission.READ_MEDIA_VIDEO) // 视频也需要添加
    } else {
        permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE)
    }
    return permissions.toTypedArray()
}

//获取拍摄图片及读取位置所需的权限列表
fun getPermissionsForCameraAndLocation(): Array<String> {
    // No version branch, because no storage permission is included.
    return arrayOf(
        Manifest.permission.CAMERA,
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACCESS_COARSE_LOCATION
    )
}
//获取拍摄图片所需的权限列表
fun getPermissionsForCameraAndRead(): Array<String> {
    // Same version split as the video lists, so READ_MEDIA_VIDEO is requested here too.
    val permissions = mutableSetOf(Manifest.permission.CAMERA)
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        permissions.add(Manifest.permission.READ_MEDIA_IMAGES)
        permissions.add(Manifest.permission.READ_MEDIA_VIDEO) // 视频也需要添加
    } else {
        permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE)
    }
    return permissions.toTypedArray()
}

//获取所需读取位置权限列表
fun getPermissionsForLocation(): Array<String> {
    return arrayOf(
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACCESS_COARSE_LOCATION
    )
}

//获取读取通讯录所需权限
fun getPermissionsForContacts(): Array<String> {
    return arrayOf(Manifest.permission.READ_CONTACTS)
}

//拨打电话所需权限列表
fun getPermissionsForPhoneCall(): Array<String> {
    return arrayOf(Manifest.permission.CALL_PHONE)
}

/**
 * 将权限名称转换为更易读的描述文本
 */
private fun getReadablePermissionName(permission: String): String {
    // Fine and coarse location share one label, and the three storage permissions share another,
    // so distinct in handlePermissionDenied merges them. Unknown permissions map to "相关".
    return when (permission) {
        Manifest.permission.CAMERA -> "相机"
        Manifest.permission.RECORD_AUDIO -> "麦克风"
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACCESS_COARSE_LOCATION -> "位置信息"

        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.READ_MEDIA_IMAGES,
        Manifest.permission.READ_MEDIA_VIDEO -> "存储空间"

        Manifest.permission.CALL_PHONE -> "拨打电话"
        Manifest.permission.READ_CONTACTS -> "通讯录"
        else -> "相关"
    }
}

/**
 * 用于Fragment的便捷函数，处理权限拒绝情况
 */
fun Fragment.handlePermissionDenied(
    featureName: String,
    deniedPermissions: List<String>,
    permanentlyDenied: Boolean
) {
    // requireActivity throws IllegalStateException if the fragment is not attached.
    requireActivity().handlePermissionDenied(featureName, deniedPermissions, permanentlyDenied)
}

/**
 * 处理权限被拒绝的情况，显示相应提示并根据需要跳转设置
 *
 * @param featureName 使用权限的功能名称，如"拍照"、"录视频"等
 * @param deniedPermissions 被拒绝的权限列表
 * @param permanentlyDenied 是否永久被拒绝
 */
fun Activity.handlePermissionDenied(
    featureName: String,
    deniedPermissions: List<String>,
    permanentlyDenied: Boolean
) {
    // 获取被拒绝权限的具体描述，去重并转为顿号分隔的字符串
    val uniquePermissionNames = deniedPermissions
        .map { getReadablePermissionName(it) }
        .distinct()
        .joinToString("、")

    // Example: denied [ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION, CAMERA] maps to 位置信息, 位置信息,
    // 相机, which becomes "位置信息、相机".
    if (permanentlyDenied) {
        // 如果权限被永久拒绝，显示弹窗引导用户到设置页开启权限
        val message = "为了正常使用“$featureName”功能，请在应用设置中为“获趣”开启【${uniquePermissionNames}】权限。"

        // The popup is destroyed on dismiss. Its cancel button has no listener, so it only closes
        // the popup.
        XPopup.Builder(this)
            .isDestroyOnDismiss(true)
            .asConfirm(
                "权限申请",
                message,
                "取消",
                "去设置",
                {
                    // If no activity can handle the settings intent, the exception is caught and
                    // the user is told to go there by hand.
                    try {
                        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                            // A package: URI with this app's name opens this app's details page.
                            data = Uri.parse("package:$packageName")
                        }
                        startActivity(intent)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        Toaster.showLong("无法跳转到设置页面，请手动前往")
                    }
                },
                null,
                false
            )
            .show()
    } else {
        // 如果只是简单拒绝，显示提示
        Toaster.showLong("您拒绝了【${uniquePermissionNames}】权限，无法使用“${featureName}”功能")
    }
}

/**
 * The plain forms the screens call.
 */
@JvmName("handlePermissionDeniedIn")
fun handlePermissionDenied(activity: Activity, rationale: String, denied: List<String>, permanently: Boolean) =
    activity.handlePermissionDenied(rationale, denied, permanently)

/**
 * Both top-level forms would otherwise share a JVM signature with the extension functions above,
 * hence the distinct JvmNames. rationale is passed through as the feature name.
 */
@JvmName("handlePermissionDeniedInFragment")
fun handlePermissionDenied(fragment: Fragment, rationale: String, denied: List<String>, permanently: Boolean) =
    fragment.handlePermissionDenied(rationale, denied, permanently)

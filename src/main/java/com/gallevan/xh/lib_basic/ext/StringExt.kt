/*
 * Small helpers for validating phone-number and file-name strings, masking characters with
 * asterisks, reading device and package version details from Build and PackageManager, and
 * formatting epoch timestamps.
 */
package com.gallevan.xh.lib_basic.ext

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build
import android.telephony.TelephonyManager
import androidx.annotation.RequiresApi
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.regex.Pattern

fun isNotPhone(phone: String): Boolean {
    // Only the length is checked: any 11-character string, digits or not, counts as a phone.
    return (phone.length) == 0 || phone.length != 11
}



fun isNum(phone: String):Boolean{
    // The pattern allows zero digits, so an empty string matches and returns true.
    val pattern = Pattern.compile("[0-9]*")
    val isNum = pattern.matcher(phone)
    return isNum.matches()
}


// 检查文件是否为图片
fun isImageFile(filePath: String): Boolean {
    val imageSuffixes = arrayOf("jpg", "jpeg", "png", "gif", "bmp", "webp")
    // Without a dot lastIndexOf gives -1, so the whole path is compared; "photo.PNG" yields "png"
    // and matches.
    val fileSuffix = filePath.substring(filePath.lastIndexOf(".") + 1).lowercase(Locale.getDefault())
    return imageSuffixes.contains(fileSuffix)
}



/**
 * 字符串的替换，需要的传入的参数
 * @param string 传入的字符串
 * @param start 从第几个开始替换
 * @param end 从第几个结束替换
 * */
fun replaceXing(string:String,start:Int,end:Int): String {
    // With start 3 and end 7, the range becomes 3 until 8 (five characters) while the loop below
    // appends four stars.
    val endIndex = if (end==7){
        8
    }else {
        end
    }

    val target=string.substring(start,endIndex)

    val stars= StringBuffer()
    for (i in start until end){
        stars.append("*")
    }
    val s3=stars.toString()


    // replaceRange() swaps only the characters from start to endIndex.
    return string.replaceRange(start,endIndex,s3)


}



@RequiresApi(Build.VERSION_CODES.P)
fun getIMEI(context: Context): String {
    try {
        // Above Android Q a fixed literal is returned without reading the device id; any exception
        // thrown here falls through to the same literal.
        return if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
            "sbwcw123"
        } else {
            val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            tm.deviceId
        }
    } catch (e: Exception) {
    }
    return "sbwcw123"
}

fun getDeviceManufacturer(): String {
    return Build.MANUFACTURER
}

fun getDeviceProduct(): String {
    return Build.PRODUCT
}

fun getDeviceBrand(): String {
    return Build.BRAND
}

fun getDeviceModel(): String {
    return Build.MODEL
}

fun getDeviceBoard(): String {
    return Build.BOARD
}

/**
 * 获取当前本地apk的版本
 *
 * @param context 上下文
 * @return 版本号
 */
fun getVersionName(context: Context): String? {
    var mPackageInfo: PackageInfo? = null
    try {
        mPackageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
    } catch (e: PackageManager.NameNotFoundException) {
        e.printStackTrace()
    }
    // If the lookup fails, mPackageInfo stays null and the !! throws NullPointerException after
    // the stack trace is printed.
    return mPackageInfo!!.versionName
}


fun getVersionName(context: Context,string:String): String? {
    var mPackageInfo: PackageInfo? = null
    try {
        mPackageInfo = context.packageManager.getPackageInfo(string, 0)
    } catch (e: PackageManager.NameNotFoundException) {
        e.printStackTrace()
    }
    // Same as above, but for the package named by string; an unknown package returns
    // null.
    return mPackageInfo?.versionName
}



fun getDeviceDevice(): String{
    return Build.DEVICE
}


fun stampToDate(s :Long,pattern:String): String {
    val res: String
    // Formats with the default locale and time zone; s is milliseconds since the epoch, and an
    // invalid pattern throws IllegalArgumentException.
    val simpleDateFormat = SimpleDateFormat(pattern)
    val date = Date(s)
    res = simpleDateFormat.format(date) ?: ""
    return res
}

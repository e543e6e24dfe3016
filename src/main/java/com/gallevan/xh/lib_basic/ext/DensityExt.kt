/*
 * Converts between dp and pixels with the app-wide display density and fetches ViewModels scoped
 * to a BaseActivity or BaseFragment via ViewModelProvider.
 */
package com.gallevan.xh.lib_basic.ext

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.gallevan.xh.lib_basic.BaseApp
import com.gallevan.xh.lib_basic.base.BaseActivity
import com.gallevan.xh.lib_basic.base.BaseFragment
import java.lang.reflect.ParameterizedType

fun dp2px(dp: Float): Int {
    val scale = BaseApp.app.resources.displayMetrics.density
    // Adding 0.5 before truncating rounds to nearest for non-negative input: 10 dp at density 2.75
    // gives 27.5 + 0.5 = 28.
    return (dp * scale + 0.5f).toInt()
}

/**
 * 根据手机的分辨率从 px(像素) 的单位 转成为 dp
 */
fun px2dp(px: Float): Int {
    val scale = BaseApp.app.resources.displayMetrics.density
    return (px / scale + 0.5f).toInt()
}

inline fun <reified T : ViewModel>BaseActivity.getViewModel(): T{
    val viewModelProvider = ViewModelProvider(this)
    return viewModelProvider[T::class.java]
}


inline fun <reified T : ViewModel>BaseFragment.getViewModel(): T{
    return ViewModelProvider(this)[T::class.java]
}

fun <VM>getVmClazz(obj: Any): VM {
    // Fails with ClassCastException unless the direct superclass is parameterized; its first type
    // argument is cast unchecked to VM.
    return ((obj.javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0]) as VM
}

@JvmName("dp2pxOf")
fun Float.dp2px(): Int = dp2px(this)

/*
 * Application subclass that publishes itself through app and starts routing, toasts, crash
 * reporting, logging and storage in onCreate. Map libraries start there too, but only after
 * privacy consent. It also owns one ViewModelStore, so every provider from getAppViewModelProvider
 * hands out the same ViewModel instances, such as AppViewModel, for the life of the process. Both
 * app and the store are set only in onCreate, so neither may be read earlier.
 */
package com.gallevan.xh.lib_basic

import android.app.Application
import android.content.Context
import android.view.Gravity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.multidex.MultiDex
import com.alibaba.android.arouter.launcher.ARouter
import com.gallevan.xh.lib_basic.router.registerRoutes
import com.amap.api.maps.MapsInitializer
import com.gallevan.xh.lib_basic.ext.ToolCache
import com.gallevan.xh.lib_basic.ext.dp2px
import com.hjq.toast.Toaster
import com.orhanobut.logger.AndroidLogAdapter
import com.orhanobut.logger.Logger
import com.tencent.bugly.crashreport.CrashReport
import com.tencent.mmkv.MMKV
import kotlin.properties.Delegates

class BaseApp : Application(), ViewModelStoreOwner {

    private lateinit var mAppViewModelStore: ViewModelStore
    private var mFactory: ViewModelProvider.Factory? = null

    companion object {
        /**
         * The notNull delegate throws if this is read before onCreate assigns it.
         */
        var app: BaseApp by Delegates.notNull()
    }

    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        // Runs in attachBaseContext, before onCreate, so secondary dex files are loaded before any
        // library setup.
        MultiDex.install(this)
    }

    override fun onCreate() {
        super.onCreate()
        // Assigned before ARouter.init(app), which reads it.
        app = this
        ARouter.openLog()
        ARouter.openDebug()
        registerRoutes()
        ARouter.init(app)
        // The guard keeps Toaster from being initialized twice.
        if (!Toaster.isInit()) {
            Toaster.init(this)
            Toaster.setGravity(Gravity.CENTER, 0, dp2px(30f))
        }
        CrashReport.initCrashReport(applicationContext, "YOUR_BUGLY_APP_ID", false)
        Logger.addLogAdapter(AndroidLogAdapter())

        //所以需要在调用任何 MMKV API 之前调用 MMKV.initialize()
        MMKV.initialize(this)
        mAppViewModelStore = ViewModelStore()

        // Without consent, the map SDK is not initialized during this launch.
        if (ToolCache.privacy){//已同意隐私协议后才初始化地图
            MapsInitializer.updatePrivacyShow(applicationContext,true,true)
            MapsInitializer.updatePrivacyAgree(applicationContext,true)
            MapsInitializer.initialize(applicationContext)
        }
    }

    fun getAppViewModelProvider(): ViewModelProvider {
        return ViewModelProvider(this, getAppFactory())
    }

    private fun getAppFactory(): ViewModelProvider.Factory {
        // The factory is created once and reused by every provider.
        if (mFactory == null) {
            mFactory = ViewModelProvider.AndroidViewModelFactory.getInstance(this)
        }
        return mFactory!!
    }

    override fun getViewModelStore(): ViewModelStore {
        return mAppViewModelStore
    }
}

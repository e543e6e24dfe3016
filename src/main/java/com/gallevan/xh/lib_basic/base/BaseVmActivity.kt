package com.gallevan.xh.lib_basic.base

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.gallevan.xh.lib_basic.AppViewModel
import com.gallevan.xh.lib_basic.BaseApp
import com.gallevan.xh.lib_basic.ext.getVmClazz

/**
 * Screen with a ViewModel of the class's type argument and the app-wide AppViewModel, both made
 * before initView. createObserver runs between initView and initData.
 */
abstract class BaseVmActivity<VM : BaseViewModel>(layoutId: Int) : BaseActivity(layoutId) {
    lateinit var mViewModel: VM
    lateinit var mAppModel: AppViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        mViewModel = ViewModelProvider(this).get(getVmClazz<Class<VM>>(this))
        mAppModel = BaseApp.app.getAppViewModelProvider().get(AppViewModel::class.java)
        super.onCreate(savedInstanceState)
    }

    @JvmName("viewModel") fun getMViewModel() = mViewModel
    @JvmName("appModel") fun getMAppModel() = mAppModel
    abstract override fun createObserver()
}

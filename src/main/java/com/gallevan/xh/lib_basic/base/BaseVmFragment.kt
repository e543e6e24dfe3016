/*
 * Gives a fragment two models, both fetched in onCreate: its own ViewModel, whose type comes from
 * the class's type argument, and the app-wide AppViewModel.
 */
package com.gallevan.xh.lib_basic.base

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.gallevan.xh.lib_basic.AppViewModel
import com.gallevan.xh.lib_basic.BaseApp
import com.gallevan.xh.lib_basic.ext.getVmClazz

/**
 * Fragment counterpart of BaseVmActivity; createObserver runs after the view exists.
 */
abstract class BaseVmFragment<VM : BaseViewModel>(layoutId: Int) : BaseFragment(layoutId) {
    lateinit var mViewModel: VM
    lateinit var mAppModel: AppViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        // Unlike in BaseVmActivity, super.onCreate runs first here, so both models are still unset
        // while the base onCreate runs. Reading them there would throw, because they are lateinit
        // properties.
        super.onCreate(savedInstanceState)
        mViewModel = ViewModelProvider(this).get(getVmClazz<Class<VM>>(this))
        mAppModel = BaseApp.app.getAppViewModelProvider().get(AppViewModel::class.java)
    }

    @JvmName("viewModel") fun getMViewModel() = mViewModel
    @JvmName("appModel") fun getMAppModel() = mAppModel
    abstract override fun createObserver()
}

package com.gallevan.xh.lib_basic.base;

import android.os.Bundle;
import androidx.lifecycle.ViewModelProvider;
import com.gallevan.xh.lib_basic.AppViewModel;
import com.gallevan.xh.lib_basic.BaseApp;
import com.gallevan.xh.lib_basic.ext.DensityExtKt;

/**
 * Fragment counterpart of BaseVmActivity; createObserver runs after the view exists.
 */
public abstract class BaseVmFragment<VM extends BaseViewModel> extends BaseFragment {
    public VM mViewModel;
    public AppViewModel mAppModel;

    public BaseVmFragment(int layoutId) {
        super(layoutId);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mViewModel = new ViewModelProvider(this).get(DensityExtKt.<Class<VM>>getVmClazz(this));
        mAppModel = BaseApp.Companion.getApp().getAppViewModelProvider().get(AppViewModel.class);
    }

    public VM getMViewModel() {
        return mViewModel;
    }

    public AppViewModel getMAppModel() {
        return mAppModel;
    }

    @Override
    public abstract void createObserver();
}

package com.gallevan.xh.lib_basic.base;

import android.os.Bundle;
import androidx.lifecycle.ViewModelProvider;
import com.gallevan.xh.lib_basic.AppViewModel;
import com.gallevan.xh.lib_basic.BaseApp;
import com.gallevan.xh.lib_basic.ext.DensityExtKt;

/**
 * Screen with a ViewModel of the class's type argument and the app-wide AppViewModel. Java, so that
 * callers may write both mViewModel and getMViewModel(). createObserver runs between initView and
 * initData.
 */
public abstract class BaseVmActivity<VM extends BaseViewModel> extends BaseActivity {
    public VM mViewModel;
    public AppViewModel mAppModel;

    public BaseVmActivity(int layoutId) {
        super(layoutId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        mViewModel = new ViewModelProvider(this).get(DensityExtKt.<Class<VM>>getVmClazz(this));
        mAppModel = BaseApp.Companion.getApp().getAppViewModelProvider().get(AppViewModel.class);
        super.onCreate(savedInstanceState);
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

package com.gallevan.xh.lib_basic.data

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.kunminx.architecture.ui.callback.UnPeekLiveData

/**
 * UnPeekLiveData plus the observeInActivity of its older versions, which is a plain observe.
 */
class EventLiveData<T> : UnPeekLiveData<T>() {
    fun observeInActivity(owner: LifecycleOwner, observer: Observer<in T>) = observe(owner, observer)
}

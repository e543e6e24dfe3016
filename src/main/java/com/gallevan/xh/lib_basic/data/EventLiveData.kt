package com.gallevan.xh.lib_basic.data

import com.kunminx.architecture.ui.callback.UnPeekLiveData

/**
 * Adds no behaviour of its own; all semantics come from UnPeekLiveData.
 */
class EventLiveData<T> : UnPeekLiveData<T>()

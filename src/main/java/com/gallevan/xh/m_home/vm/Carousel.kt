/*
 * Builds an empty MutableLiveData for a ResultStateQly carrying a list of CarouselPicData.
 */
package com.gallevan.xh.m_home.vm

import androidx.lifecycle.MutableLiveData
import com.gallevan.xh.lib_basic.data.CarouselPicData
import com.gallevan.xh.lib_basic.net.ResultStateQly

internal fun toCarousel() = MutableLiveData<ResultStateQly<List<CarouselPicData>>>()

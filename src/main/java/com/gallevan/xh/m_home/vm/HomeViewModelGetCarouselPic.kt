package com.gallevan.xh.m_home.vm

import com.gallevan.xh.m_home.net.apiHomeNet

/**
 * 行为：获取轮播图片
 */
 suspend fun getCarouselPic() = apiHomeNet.getCarouselPic()

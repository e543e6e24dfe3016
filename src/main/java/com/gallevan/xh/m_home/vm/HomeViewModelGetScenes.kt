package com.gallevan.xh.m_home.vm

import com.gallevan.xh.m_home.net.apiHomeNet

/**
 * 行为：首页场景
 */
 suspend fun getScenes() = apiHomeNet.getScenes()

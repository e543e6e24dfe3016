/*
 * Holds a scene's id and name; isTrue is mutable and defaults false.
 */
package com.gallevan.xh.m_home.data

data class ScenesData(
    val sceneId: Int,
    val sceneName: String,
    var isTrue: Boolean = false
)

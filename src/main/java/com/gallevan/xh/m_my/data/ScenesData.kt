/*
 * Immutable scene id and name pair; equality compares both fields.
 */
package com.gallevan.xh.m_my.data

data class ScenesData (
    val sceneId: Int,
    val sceneName: String,
)

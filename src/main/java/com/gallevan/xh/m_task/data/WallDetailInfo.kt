/*
 * Serializable wall record; all properties are required mutable constructor parameters, with
 * coordinates stored as strings.
 */
package com.gallevan.xh.m_task.data

import java.io.Serializable

data class WallDetailInfo(

    var state: Int,
    var wallAddress: String,
    var wallAttachFileOss: String,
    var wallId: Int,
    var wallLatitude: String,
    var wallLongitude: String,
    var wallNumber: String
):Serializable

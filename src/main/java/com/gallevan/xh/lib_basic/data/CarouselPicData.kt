/*
 * Serializable record of one carousel picture with its id and file fields.
 */
package com.gallevan.xh.lib_basic.data

import java.io.Serializable

data class CarouselPicData(
    var id: Int,
    var wallAttachFileOss: String,
    var wallNumber: String,
):Serializable

/*
 * Plain record pairing a message type string with an image URL.
 */
package com.gallevan.xh.lib_basic.data

data class MessageEventData(
    var msgType: String,
    var imgUrl: String

)

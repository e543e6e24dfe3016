/*
 * Mutable Serializable holder for a wall record with customer, monitor and owner contact fields;
 * ids start at zero, and text fields, including sizes and price, start empty.
 */
package com.gallevan.xh.m_my.data

import java.io.Serializable

class WallUpdateData :Serializable{
    var customerId = 0
    var shopSignsType = 0
    var wallId = 0
    var wallsTypeId = 0
    var monitorTel = ""
    var monitorUser = ""
    var scenes = ""
    var wallAttachFileOss = ""
    var wallDistance = ""
    var wallHeight = ""
    var wallPrice = ""
    var wallTrueUserName = ""
    var wallTrueUserPhone = ""
    var wallWidth = ""
    var wallNumber = ""
}

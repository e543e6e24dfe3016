/*
 * Mutable Serializable holder for a wall's fields, filled by setting properties one at a time;
 * width, height and price are kept as text, not numbers.
 */
package com.gallevan.xh.m_my.data

import java.io.Serializable

class WallNewUpdateData :Serializable{
    var wallId = 0
    var wallsTypeId = 0
    var wallWidth = ""
    var wallHeight = ""
    var wallPrice = ""
    var wallsAddressDescribe = ""
    var wallsFrequency = ""
    /**
     * Starts at 2, unlike the other fields, which start at zero or empty.
     */
    var wallsLighting = 2
    var wallsLightingTime = ""
    var wallsPixel = ""
    var wallsTraffic = ""
    var wallsVillage = ""
    var wallsRemarks = ""
    var wallsAffiliation = ""
}

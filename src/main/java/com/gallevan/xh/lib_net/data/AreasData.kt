/*
 * Pairs a Long area id with its name as one immutable value.
 */
package com.gallevan.xh.lib_net.data

data class AreasData(val areaId:Long,val areaName:String) {
}

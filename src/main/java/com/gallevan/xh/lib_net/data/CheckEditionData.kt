/*
 * Carries andriod and apple link and state strings, each state with a low variant, plus an Int
 * colorStatus.
 */
package com.gallevan.xh.lib_net.data

data class CheckEditionData(val andriodLink:String,val andriodState:String,
                            val andriodStateLow:String,val appleLink:String,
                            val appleState:String,val appleStateLow:String,
                            val colorStatus:Int) {
}

/*
 * Holds an integer icon and a name for one home list entry.
 */
package com.gallevan.xh.m_home.data

data class HomeListData(var icon:Int,var name:String)

/*
 * One home message: news text and its time, both stored as plain strings.
 */
package com.gallevan.xh.m_home.data

data class HomeMsgData(var news:String,var time:String)

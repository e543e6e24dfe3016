package com.gallevan.xh.lib_basic.ext

import java.text.SimpleDateFormat
import java.util.Date

/**
 * The date folder of uploads, e.g. 2024-05-01.
 */
fun getDateString(): String = SimpleDateFormat("yyyy-MM-dd").format(Date())

/**
 * File name stems of photos and videos, e.g. 20240501093015123.
 */
fun getDateVideoString(): String = SimpleDateFormat("yyyyMMddHHmmssSSS").format(Date())

fun getDateJcString(): String = "jc" + getDateVideoString()

fun getDateStringImage(): String = "img" + getDateVideoString()

@get:JvmName("dateString")
val dateString: String get() = getDateString()

@get:JvmName("dateVideoString")
val dateVideoString: String get() = getDateVideoString()

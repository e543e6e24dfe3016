/*
 * Logging helpers prepend the tag to each message for Logger; setToken and getToken share the key
 * "token" in the MMKV store with ID "app".
 */
package com.gallevan.xh.lib_net

import com.orhanobut.logger.Logger
import com.tencent.mmkv.MMKV

fun logV(tag:String,msg:String?){
    Logger.v(tag+msg)
}

fun setToken(token:String){
    MMKV.mmkvWithID("app").encode("token",token)
}

fun getToken(): String?{
   return MMKV.mmkvWithID("app").decodeString("token")
}

fun logI(tag:String,msg:String?){
    Logger.i(tag+msg)
}

/**
 * With a throwable, the warning goes through Logger.log so the throwable is logged along with the
 * message.
 */
fun logW(tag:String,msg:String?,tr: Throwable?=null){
    if (tr == null)
        Logger.w(tag+msg)
    else
        Logger.log(Logger.WARN, null, tag+msg, tr)
}

fun logE(tag:String,msg:String?,tr:Throwable){
    Logger.e(tr,tag+","+msg)
}

fun logE(tag:String,msg:String?){
    Logger.e(tag+","+msg)
}




fun logD(tag: String,msg:String){
}



fun logD2(tag: String,msg:String){
}

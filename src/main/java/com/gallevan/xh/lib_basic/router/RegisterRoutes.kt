package com.gallevan.xh.lib_basic.router

import com.alibaba.android.arouter.core.LogisticsCenter

/**
 * What ARouter's register plugin does in a build for a phone: hands ARouter its own route tables and each module's
 * (com.alibaba.android.arouter.routes) before ARouter.init, which can't find them by scanning dex files here.
 */
fun registerRoutes() {
    val register = LogisticsCenter::class.java.getDeclaredMethod("register", String::class.java)
    register.isAccessible = true
    for (table in listOf("Root\$\$arouterapi", "Providers\$\$arouterapi", "Root\$\$m_home", "Root\$\$m_login",
            "Root\$\$m_my", "Root\$\$m_orderlist", "Root\$\$m_release", "Root\$\$m_task")) {
        register.invoke(null, "com.alibaba.android.arouter.routes.ARouter\$\$$table")
    }
}

/*
 * When ARouter injects, this copies the classifyId int extra into ToMediaTypeActivity's field. If
 * the extra is absent, the field keeps its current value as the default.
 */
package com.gallevan.xh.m_home.act

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter finds this injector by the name "<target class>$$ARouter$$Autowired"
class `ToMediaTypeActivity$$ARouter$$Autowired` : ISyringe {
    private var  serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as ToMediaTypeActivity
        substitute.classifyId = substitute.intent.getIntExtra("classifyId", substitute.classifyId)
    }
}

/*
 * Copies the launching intent's "detailsId" int extra into MediaDetailsActivity.detailsId when
 * ARouter injection runs on that activity.
 */
package com.gallevan.xh.m_home.act

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `MediaDetailsActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as MediaDetailsActivity
        // The field's current value is the default, so without the extra it stays unchanged.
        substitute.detailsId = substitute.getIntent().getIntExtra("detailsId", substitute.detailsId)
    }
}

package com.gallevan.xh.m_home.act

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * ARouter looks this class up by name to fill the @Autowired fields of [MediaUploadActivity].
 */
class `MediaUploadActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(activity: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val target = activity as MediaUploadActivity
        // Falls back to the field's current value when the intent has no "mediaType" extra, so the
        // activity's default survives.
        target.mediaType = target.getIntent().getIntExtra("mediaType", target.mediaType)
    }
}

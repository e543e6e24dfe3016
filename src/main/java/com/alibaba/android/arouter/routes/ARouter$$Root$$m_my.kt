package com.alibaba.android.arouter.routes

import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.alibaba.android.arouter.facade.template.IRouteRoot

// The route table of m_my, hand-kept like the $$ARouter$$Autowired injectors: its root names each group, each group
// maps the paths that the code navigates to onto the classes that their last segments name.
class `ARouter$$Root$$m_my` : IRouteRoot {
    override fun loadInto(routes: MutableMap<String, Class<out IRouteGroup>>) {
        routes["my"] = `ARouter$$Group$$my`::class.java
        routes["mtz"] = `ARouter$$Group$$mtz`::class.java
    }
}

class `ARouter$$Group$$my` : IRouteGroup {
    override fun loadInto(atlas: MutableMap<String, RouteMeta>) {
        atlas["/my/EnterpriseCertificationActivity"] = RouteMeta.build(RouteType.ACTIVITY, com.gallevan.xh.m_my.act.EnterpriseCertificationActivity::class.java, "/my/EnterpriseCertificationActivity", "my", -1, Int.MIN_VALUE)
        atlas["/my/PlatformVideoActivity"] = RouteMeta.build(RouteType.ACTIVITY, com.gallevan.xh.m_my.act.PlatformVideoActivity::class.java, "/my/PlatformVideoActivity", "my", -1, Int.MIN_VALUE)
    }
}

class `ARouter$$Group$$mtz` : IRouteGroup {
    override fun loadInto(atlas: MutableMap<String, RouteMeta>) {
        atlas["/mtz/ImproveMediaMasterActivity"] = RouteMeta.build(RouteType.ACTIVITY, com.gallevan.xh.m_my.act.ImproveMediaMasterActivity::class.java, "/mtz/ImproveMediaMasterActivity", "mtz", -1, Int.MIN_VALUE)
    }
}

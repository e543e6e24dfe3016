package com.alibaba.android.arouter.routes

import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.alibaba.android.arouter.facade.template.IRouteRoot

// The route table of m_release, hand-kept like the $$ARouter$$Autowired injectors: its root names each group, each group
// maps the paths that the code navigates to onto the classes that their last segments name.
class `ARouter$$Root$$m_release` : IRouteRoot {
    override fun loadInto(routes: MutableMap<String, Class<out IRouteGroup>>) {
        routes["ggs"] = `ARouter$$Group$$ggs`::class.java
    }
}

class `ARouter$$Group$$ggs` : IRouteGroup {
    override fun loadInto(atlas: MutableMap<String, RouteMeta>) {
        atlas["/ggs/AdvertisingListActivity"] = RouteMeta.build(RouteType.ACTIVITY, com.gallevan.xh.m_release.act.AdvertisingListActivity::class.java, "/ggs/AdvertisingListActivity", "ggs", -1, Int.MIN_VALUE)
        atlas["/ggs/PointPositionActivity"] = RouteMeta.build(RouteType.ACTIVITY, com.gallevan.xh.m_release.act.PointPositionActivity::class.java, "/ggs/PointPositionActivity", "ggs", -1, Int.MIN_VALUE)
        atlas["/ggs/PointPositionListActivity"] = RouteMeta.build(RouteType.ACTIVITY, com.gallevan.xh.m_release.act.PointPositionListActivity::class.java, "/ggs/PointPositionListActivity", "ggs", -1, Int.MIN_VALUE)
    }
}

package com.alibaba.android.arouter.routes

import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.alibaba.android.arouter.facade.template.IRouteRoot

// The route table of m_task, hand-kept like the $$ARouter$$Autowired injectors: its root names each group, each group
// maps the paths that the code navigates to onto the classes that their last segments name.
class `ARouter$$Root$$m_task` : IRouteRoot {
    override fun loadInto(routes: MutableMap<String, Class<out IRouteGroup>>) {
        routes["rp"] = `ARouter$$Group$$rp`::class.java
        routes["rw"] = `ARouter$$Group$$rw`::class.java
    }
}

class `ARouter$$Group$$rp` : IRouteGroup {
    override fun loadInto(atlas: MutableMap<String, RouteMeta>) {
        atlas["/rp/RegionPriceActivity"] = RouteMeta.build(RouteType.ACTIVITY, com.gallevan.xh.m_task.act.RegionPriceActivity::class.java, "/rp/RegionPriceActivity", "rp", -1, Int.MIN_VALUE)
    }
}

class `ARouter$$Group$$rw` : IRouteGroup {
    override fun loadInto(atlas: MutableMap<String, RouteMeta>) {
        atlas["/rw/ConstructionOrderActivity"] = RouteMeta.build(RouteType.ACTIVITY, com.gallevan.xh.m_task.act.ConstructionOrderActivity::class.java, "/rw/ConstructionOrderActivity", "rw", -1, Int.MIN_VALUE)
        atlas["/rw/MyConstructionOrderActivity"] = RouteMeta.build(RouteType.ACTIVITY, com.gallevan.xh.m_task.act.MyConstructionOrderActivity::class.java, "/rw/MyConstructionOrderActivity", "rw", -1, Int.MIN_VALUE)
        atlas["/rw/RegisterWorkActivity"] = RouteMeta.build(RouteType.ACTIVITY, com.gallevan.xh.m_task.act.RegisterWorkActivity::class.java, "/rw/RegisterWorkActivity", "rw", -1, Int.MIN_VALUE)
    }
}

package com.alibaba.android.arouter.routes

import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.alibaba.android.arouter.facade.template.IRouteRoot

// The route table of m_orderlist, hand-kept like the $$ARouter$$Autowired injectors: its root names each group, each group
// maps the paths that the code navigates to onto the classes that their last segments name.
class `ARouter$$Root$$m_orderlist` : IRouteRoot {
    override fun loadInto(routes: MutableMap<String, Class<out IRouteGroup>>) {
        routes["dj"] = `ARouter$$Group$$dj`::class.java
    }
}

class `ARouter$$Group$$dj` : IRouteGroup {
    override fun loadInto(atlas: MutableMap<String, RouteMeta>) {
        atlas["/dj/AwaitOrderFragment"] = RouteMeta.build(RouteType.FRAGMENT, com.gallevan.xh.m_orderlist.fmt.AwaitOrderFragment::class.java, "/dj/AwaitOrderFragment", "dj", -1, Int.MIN_VALUE)
        atlas["/dj/AwaitOrderctivity"] = RouteMeta.build(RouteType.ACTIVITY, com.gallevan.xh.m_orderlist.act.AwaitOrderctivity::class.java, "/dj/AwaitOrderctivity", "dj", -1, Int.MIN_VALUE)
        atlas["/dj/MonitorPointLocationListActivity"] = RouteMeta.build(RouteType.ACTIVITY, com.gallevan.xh.m_orderlist.act.MonitorPointLocationListActivity::class.java, "/dj/MonitorPointLocationListActivity", "dj", -1, Int.MIN_VALUE)
    }
}

/*
 * Registers this module's routes in two steps: the root's loadInto maps each group name to its
 * group class, and a group's loadInto fills the path-to-RouteMeta table for its own paths. Each
 * group is spelled the same in three places: the root key, the first segment of its paths and the
 * group argument of each RouteMeta.
 */
package com.alibaba.android.arouter.routes

import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.alibaba.android.arouter.facade.template.IRouteRoot

// The route table of m_home, hand-kept like the $$ARouter$$Autowired injectors: its root names each group, each group
// maps the paths that the code navigates to onto the classes that their last segments name.
class `ARouter$$Root$$m_home` : IRouteRoot {
    override fun loadInto(routes: MutableMap<String, Class<out IRouteGroup>>) {
        routes["home"] = `ARouter$$Group$$home`::class.java
        // Group mt is kept apart from home even though both point at m_home activities, so
        // /mt/MediaDetailsActivity is found under the key mt, not under the module's name.
        routes["mt"] = `ARouter$$Group$$mt`::class.java
    }
}

class `ARouter$$Group$$home` : IRouteGroup {
    override fun loadInto(atlas: MutableMap<String, RouteMeta>) {
        atlas["/home/ScenesActivity"] = RouteMeta.build(RouteType.ACTIVITY, com.gallevan.xh.m_home.act.ScenesActivity::class.java, "/home/ScenesActivity", "home", -1, Int.MIN_VALUE)
    }
}

class `ARouter$$Group$$mt` : IRouteGroup {
    override fun loadInto(atlas: MutableMap<String, RouteMeta>) {
        // Each entry's key repeats its path argument, and every entry in these tables passes the
        // same -1 and Int.MIN_VALUE as its last two arguments.
        atlas["/mt/MediaDetailsActivity"] = RouteMeta.build(RouteType.ACTIVITY, com.gallevan.xh.m_home.act.MediaDetailsActivity::class.java, "/mt/MediaDetailsActivity", "mt", -1, Int.MIN_VALUE)
        atlas["/mt/MediaQueriesOrderActivity"] = RouteMeta.build(RouteType.ACTIVITY, com.gallevan.xh.m_home.act.MediaQueriesOrderActivity::class.java, "/mt/MediaQueriesOrderActivity", "mt", -1, Int.MIN_VALUE)
        atlas["/mt/MediaUploadActivity"] = RouteMeta.build(RouteType.ACTIVITY, com.gallevan.xh.m_home.act.MediaUploadActivity::class.java, "/mt/MediaUploadActivity", "mt", -1, Int.MIN_VALUE)
        atlas["/mt/MyMediaOrderListActivity"] = RouteMeta.build(RouteType.ACTIVITY, com.gallevan.xh.m_home.act.MyMediaOrderListActivity::class.java, "/mt/MyMediaOrderListActivity", "mt", -1, Int.MIN_VALUE)
    }
}

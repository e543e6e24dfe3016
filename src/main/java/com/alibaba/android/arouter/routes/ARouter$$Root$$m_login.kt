package com.alibaba.android.arouter.routes

import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.alibaba.android.arouter.facade.template.IRouteRoot

// The route table of m_login, hand-kept like the $$ARouter$$Autowired injectors: its root names each group, each group
// maps the paths that the code navigates to onto the classes that their last segments name.
class `ARouter$$Root$$m_login` : IRouteRoot {
    override fun loadInto(routes: MutableMap<String, Class<out IRouteGroup>>) {
        routes["login"] = `ARouter$$Group$$login`::class.java
    }
}

class `ARouter$$Group$$login` : IRouteGroup {
    override fun loadInto(atlas: MutableMap<String, RouteMeta>) {
        atlas["/login/ForgerPasswordActivity"] = RouteMeta.build(RouteType.ACTIVITY, com.gallevan.xh.m_login.act.ForgerPasswordActivity::class.java, "/login/ForgerPasswordActivity", "login", -1, Int.MIN_VALUE)
    }
}

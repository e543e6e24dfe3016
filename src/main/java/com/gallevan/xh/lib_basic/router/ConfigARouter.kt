/*
 * Holds compile-time string constants for the app: ARouter route paths, remote image and video
 * URLs, a registration countdown length and web page links. Everything sits in the nested PATH
 * object, so callers read values as ConfigARouter.PATH.NAME without creating an instance. Each
 * route is written as "/group/name". ARouter treats the first segment as the group, and a
 * destination class must declare the identical string in its @Route annotation for navigation to
 * find it.
 */
package com.gallevan.xh.lib_basic.router

/**
 *
 *  ARouter配置路由地址
 *
 */
class ConfigARouter {

    /**
     * Because PATH is an object holding only const vals, each value is inlined at compile time
     * wherever it is used.
     */
    object PATH {
        /**
         * The group here is "main", taken from the first path segment.
         */
        const val MAIN_ACTIVITY = "/main/MainActivity"

        // 登录模块
        const val LOGIN_ACTIVITY = "/login/LoginActivity"
        const val FORGER_PASSWORD_ACTIVITY = "/login/ForgerPasswordActivity"
        /**
         * This route is in the "yjdl" group rather than "login", and ARouter loads the routes of
         * each group separately.
         */
        const val LOGIN_AUTH_ACTIVITY = "/yjdl/LOGIN_AUTH_ACTIVITY"

        // 首页模块
        const val TO_SCENES_ACTIVITY = "/home/ScenesActivity"

        // 首页图片与视频资源
        const val HOME_IMG = "https://assets.example/qly/home_img_bnt.png"
        /**
         * These entries are absolute https URLs, not route paths, so they are not lookup keys for
         * ARouter navigation.
         */
        const val HOME_RRL = "https://assets.example/qly/qly_js.mp4"
        const val HOME_RRL_GGS = "https://assets.example/qly/sp/sp_4.mp4"
        const val HOME_RRL_SGF = "https://assets.example/qly/sp/sp_1.mp4"
        const val HOME_RRL_IMG = "https://assets.example/qly/yizhen.jpg"
        const val HOME_RRL_JCF = "https://assets.example/qly/sp/sp_2.mp4"
        const val HOME_RRL_MTZ = "https://assets.example/qly/sp/sp_3.mp4"

        // 注册倒计时
        const val TIMECOUNT_REGISTER = (1000 * 60).toLong()

        /**
         * These three routes, and MONITOR_POINT_LOCATION_LIST_ACTIVITY further down, share the
         * "dj" group.
         */
        const val AWAIT_ORDER_ACTIVITY = "/dj/AwaitOrderctivity"
        const val AWAIT_ORDER_FRAGMENT = "/dj/AwaitOrderFragment"
        const val MONITOR_PERSONAL_INFORMATION_ACTIVITY = "/dj/MonitorPersonalInformationActivity"

        // 进入报工页面
        const val REGISTER_WORK_ACTIVITY = "/rw/RegisterWorkActivity"
        /**
         * The "rw" group covers all four work-report routes.
         */
        const val CONSTRUCTION_ORDER_ACTIVITY = "/rw/ConstructionOrderActivity"
        const val REGISTER_SETTING_WORK_ACTIVITY = "/rw/PersonalSettingWorkActivity"
        const val MY_CONSTRUCTION_ORDER_ACTIVITY = "/rw/MyConstructionOrderActivity"
        // 进入媒体主页面
        const val IMPROVE_MEDIA_MASTER_ACTIVITY = "/mtz/ImproveMediaMasterActivity"

        // 投放页面
        const val MEDIA_UPLOAD_ACTIVITY = "/mt/MediaUploadActivity"

        // 投放订单查询页面
        const val MEDIA_UPLOAD_ORDER_ACTIVITY = "/mt/MediaQueriesOrderActivity"

        // 投放媒体主订单列表页面
        const val MY_MEDIA_ORDER_LIST_ACTIVITY = "/mt/MyMediaOrderListActivity"

        // 监测点定位列表页面
        const val MONITOR_POINT_LOCATION_LIST_ACTIVITY = "/dj/MonitorPointLocationListActivity"

        // 区域详情
        const val REGION_PRICE_ACTIVITY = "/rp/RegionPriceActivity"

        // 媒体类型-首页
        const val MEDIA_TYPE_ACTIVITY = "/mt_lx/ToMediaClassificationActivity"

        // 媒体类型-详细类型
        const val MEDIA_TYPE_XS_ACTIVITY = "/mt_xs/ToMediaTypeActivity"

        // 媒体详情
        const val MEDIA_DETAILS_ACTIVITY = "/mt/MediaDetailsActivity"

        // 注册企业认证
        const val ENTERPRISE_CERTIFICATION_ACTIVITY = "/my/EnterpriseCertificationActivity"

        // 广告位节点编辑
        const val ADVERTISE_P_P_ACTIVITY = "/ggs/PointPositionActivity"

        // 广告位节点编辑列表
        const val ADVERTISE_P_P_LIST_ACTIVITY = "/ggs/PointPositionListActivity"

        // 广告位列表页面
        const val ADVERTISING_LIST_ACTIVITY = "/ggs/AdvertisingListActivity"

        // 广告位个人基础信息维护页面
        const val ADVERTISE_PERSONAL_MSG_ACTIVITY = "/ggs/AdvertisePersonalMsgActivity"

        // 投我码
        const val ADVERTISE_MY_CODE_ACTIVITY = "/my/MyCodeActivity"

        // 平台视频列表展示页
        const val ADVERTISE_PLATFORM_VIDEO_ACTIVITY = "/my/PlatformVideoActivity"

        // 培训链接
        const val monitor_course = "http://www.company.example/index.php/Home/Daohang/jiancedaohang.html"
        /**
         * The training links are plain web page addresses, and the last one uses http while the
         * withdrawal link uses https.
         */
        const val wall_course = "http://www.company.example/index.php/Home/Daohang/qiangtidaohang.html"
        const val work_course = "http://www.company.example/index.php/Home/Daohang/shigongdaohang.html"
        // 提现教程
        const val withdrasals = "https://ewall.company.example/xieyi/tixian.html"
    }


}

/*
 * Holds the app's HTTP endpoint addresses as string constants in the nested Api class. Five base
 * prefixes come first. Most later constants join one of those prefixes to a fixed route suffix:
 * the prefix picks the server and the suffix picks the route. Every operand is a constant string,
 * so each field is a compile-time constant. The compiler folds it into one literal and copies it
 * into each class that reads it, so an edited value only reaches code recompiled against it.
 * Nothing changes at run time and no call order is needed.
 */
package com.gallevan.qianliyan.utils;

/**
 * Config has no members other than Api, so callers read values as Config.Api.name without creating
 * any instance.
 */
public class Config {
	
	/**
	 * Api is static, so no Config instance is needed to reach it. It is final, so no subclass can
	 * add to or hide its constants.
	 */
	public static final class Api {

		/**
		 * The trailing slash lets route suffixes such as "Api/Wall/get_city" be appended with no
		 * leading slash. Most constants below build on this prefix. The base fields must stay
		 * above their users, because a static initializer that reads a later static field by
		 * simple name does not compile.
		 */
		public static final String base_url

				= "http://adwall.example/index.php/";
		/**
		 * Ends in a slash like base_url, so a relative path can be appended to it directly.
		 */
		public static final String base_img_url

				= "http://adwall.example/Public/Uploads/";
		/**
		 * base_img_url is exactly this prefix followed by "Uploads/", so the two point into the
		 * same folder tree.
		 */
		public static final String base_video

				= "http://adwall.example/Public/";
		/**
		 * Has the same entry-script-plus-slash layout as base_url but a different host name. The
		 * same suffix under the two prefixes therefore gives two different addresses, as with
		 * order_cancel and cancel_case.
		 */
		public static final String base_url_zy

				= "http://www.adwall.example/index.php/";
		/**
		 * Unlike the other four prefixes, this one has no trailing slash. Every suffix joined to
		 * it must start with "/", as register_agreement's does; otherwise the path would run
		 * straight into the host name.
		 */
		public static final String base_img_url_zy

				= "http://www.adwall.example";

		/**
		 * Shares its action name with login further down but uses a different controller segment,
		 * so the two are separate routes.
		 */
		public static final String base_login = base_url + "Xhcmapp/do_login";

		/**
		 * isCheck goes to base_url while isexamine on the next line goes to base_url_zy, so these
		 * two status checks reach different hosts.
		 */
		public static final String isCheck = base_url + "Api/Index/auditing_status";
		
		public static final String isexamine = base_url_zy + "Api/wall/isexamine";
		/**
		 * 图片上传
		 */
		public static final String upload_pic = base_url + "Api/Case/upload_pic";
		/**
		 * 获取省市区
		 */
		public static final String getProvince = base_url + "Api/Wall/get_province";
		/**
		 * The region lookups on these lines all share the "Api/Wall/" controller on base_url and
		 * differ only in the action name.
		 */
		public static final String getCity = base_url + "Api/Wall/get_city";
		public static final String getCounty = base_url + "Api/Wall/get_county";
		public static final String getArea = base_url + "Api/Wall/get_areas";
		public static final String getTown = base_url + "Api/Wall/get_town";
		/**
		 * Uses the same Wall controller as the lookups above but is built on base_url_zy, so it
		 * reaches the other host.
		 */
		public static final String getAddress = base_url_zy + "Api/Wall/getlocation";
		/**
		 * 客服
		 */
		public static final String get_customer_name = base_url + "Api/Wall/customer_name";
		/**
		 * 点赞
		 */
		public static final String ads_getMedia = base_url + "Api/Adswall/walllist";
		/**
		 * 媒体详情
		 */
		public static final String ads_getMedia_detail = base_url + "Api/Adswall/wall_info";
		/**
		 * 手机号修改
		 */
		public static final String modify_phone = base_url + "Api/Index/changephone";

		/**
		 * Lives under the Newcase controller, like work_all_case and the robbing_order routes.
		 */
		public static final String city_name = base_url + "Api/Newcase/city_list";
		/**
		 * 媒体广告案例列表
		 */
		public static final String advertise_case_list_list = base_url + "Api/Case/ads_order_list_list";
		/**
		 * 媒体广告案例列表详情
		 */
		public static final String advertise_case_list_list_info = base_url + "Api/Case/ads_order_list_list_info";
		/**
		 * 媒体广告案例列表
		 */
		public static final String advertise_case_list = base_url + "Api/Case/ads_order_list";
		/***
		 * 媒体详情
		 */
		public static final String ads_media_details = base_url + "Api/case/look_wall_info";
		/**
		 * 发布所有施工案例列表
		 */
		public static final String work_all_case = base_url + "Api/Newcase/build_all_order";
		/**
		 * 案列搜索
		 */
		public static final String unfinished_race_to_control_ture = base_url + "Api/Newcase/robbing_order";


		/**
		 * 绑定手机号
		 */
		public static final String wx_bindPhone = base_url + "Api/Zy/bindPhone";
		/**
		 * wx_login and wx_bindPhone both sit under the "Api/Zy/" controller on base_url.
		 */
		public static final String wx_login = base_url + "Api/Zy/applogin";
		/**
		 * 募集中
		 */
		public static final String uuu = base_url + "Api/Newcase/robbing_order_info";
		/**
		 * The Renovation constants on these lines all use base_url and pair "_for_ads" and
		 * "_for_user" variants of the index and info actions.
		 */
		public static final String laXin_case_ads = base_url + "Api/Renovation/index_for_ads";
		public static final String laXin_my_list = base_url + "Api/Renovation/index_for_user";
		public static final String laXin_case_list_details = base_url + "Api/Renovation/info_for_user";
		public static final String laXin_case_ads_details = base_url + "Api/Renovation/info_for_ads";
		public static final String laXin_case_list = base_url + "Api/Renovation/index";
		/**
		 * Goods routes are split across prefixes: this one and goods_list use base_url_zy, while
		 * goods_detail uses base_url.
		 */
		public static final String ads_stock_case = base_url_zy + "Api/Goods/indexList1";
		/**
		 * 封面设计
		 */
		public static final String ads_base_base = base_url + "Api/Case/get_one_build_pic";
		/**
		 * 点赞案例
		 */
		public static final String success_case = base_url + "Api/Index/index";
		/**
		 * 获取用户省份
		 */
		public static final String location_address = base_url + "Api/Case/get_address";
		/**
		 * 媒体管理图片
		 */
		public static final String wall_details = base_url + "Api/Wall/edit_wall";

		/**
		 * 大师列表
		 */
		public static final String laXin_list = base_url + "Api/Newuser/new_user_list";

		/**
		 * Holds the same string as laXin_list. The two are separate constants, so editing one
		 * leaves the other unchanged; laXin_task and laXinList_detail are another such pair.
		 */
		public static final String laXin_list_new = base_url + "Api/Newuser/new_user_list";
		/**
		 * 大师详情
		 **/

		public static final String laXinList_detail  = base_url + "Api/Newuser/new_user_info";
		/**
		 * 媒体租赁
		 */
		public static final String wall_list = base_url + "Api/Wall/wall_list";
		/**
		 * wall_list_forbid and wall_list_open differ only by the trailing "1" on the action;
		 * wall_delete further down uses the same action with "2".
		 */
		public static final String wall_list_forbid = base_url + "Api/Wall/del_wall";
		public static final String wall_list_open = base_url + "Api/Wall/del_wall1";
		public static final String wall_scene = base_url + "Api/Wall/wall_scene";
		/**
		 * 媒体权限
		 */
		public static final String isdisshop = base_url_zy + "Api/shop/isdisshop";
		/**
		 * 工地严选权限
		 */
		public static final String isShop = base_url_zy + "Api/shop/isshop";
		/**
		 * ads_become_business and become_distributor use the lowercase "Api/shop/" controller on
		 * base_url_zy, the same as isShop and isdisshop.
		 */
		public static final String ads_become_business = base_url_zy + "Api/shop/index";
		public static final String become_distributor = base_url_zy + "Api/shop/addshopdis";
		/**
		 * Holds the same string as open_shop_new further down, "Api/Shopnew/index" on base_url.
		 */
		public static final String become_shopkeeper = base_url + "Api/Shopnew/index";
		/**
		 * 关闭店铺
		 */
		public static final String dis_shop = base_url_zy + "Api/Goods/disshop";
		/**
		 * 上传
		 */
		public static final String up_shop = base_url_zy + "Api/goods/goodsAdd";
		/**
		 * 发布
		 */
		public static final String release_requirements = base_url + "Api/Renovation/ads_add_renovation";// 发布广告需求
		/**
		 * laXin_case and laXin_up both resolve to "Api/Renovation/edit_renovation"; only their
		 * trailing comments label them differently.
		 */
		public static final String laXin_case = base_url + "Api/Renovation/edit_renovation";// 编辑广告
		public static final String laXin_get = base_url + "Api/Renovation/add_renovation";// 添加装修需求（我的装修需求）
		public static final String laXin_up = base_url + "Api/Renovation/edit_renovation";// 编辑装修需求
		/**
		 * The wall creation routes from here to led_select sit under the "Api/Wall/" controller;
		 * add_wall_test and test use the "Api/Test/" controller instead.
		 */
		public static final String add_scene = base_url + "Api/Wall/add_scene";
		public static final String add_wall = base_url + "Api/Wall/add_wall_a";
		public static final String add_wall_test = base_url + "Api/Test/add_wall_new";
		public static final String add_wall_new = base_url + "Api/Wall/add_wall_new";
		/**
		 * The suffix is appended verbatim, so its lowercase "api/wall/" is part of the constant
		 * exactly as written.
		 */
		public static final String add_wall_province = base_url + "api/wall/post_province";
		/**
		 * add_led, led_select and delete_led form one group of LED price actions under the same
		 * Wall controller.
		 */
		public static final String add_led = base_url + "Api/Wall/add_led_price";
		public static final String led_select = base_url + "Api/Wall/led_price_list";
		public static final String delete_led = base_url + "Api/Wall/led_price_del";
		public static final String test = base_url + "Api/Test/wall_test";
		/**
		 * 统计除去第一步所有提交信息
		 */
		public static final String laXin_task = base_url + "Api/Newuser/new_user_info";
		/**
		 * laXin_pay and getCaseId both create orders through the Newuser controller but call
		 * different actions.
		 */
		public static final String laXin_pay = base_url + "Api/Newuser/create_order";
		public static final String shop_count = base_url + "Api/Shopnew/shoporders";
		/**
		 * 添加商品到店铺
		 */
		public static final String add_shop_card = base_url + "Api/Shopcart/joinCart";
		/**
		 * 领取红包单号创建
		 */
		public static final String getCaseId = base_url + "Api/Newuser/create_order_nobuy";
		/**
		 * 查看商圈
		 */
		public static final String shop_list_choice = base_url + "Api/Shopnew/shopGoodsList";
		/**
		 * The shop routes on these lines alternate between the Shopnew and Groundpush controllers,
		 * all on base_url.
		 */
		public static final String shop_list = base_url + "Api/Shopnew/shopList";
		public static final String nearby_shop = base_url + "Api/Shopnew/shopListnew";
		public static final String shop_detail = base_url + "Api/Groundpush/shop_info";
		public static final String stop_shop = base_url + "Api/Groundpush/shop_suspend";
		public static final String open_shop = base_url + "Api/Groundpush/shop_start";
		public static final String close_shop = base_url + "Api/Groundpush/shop_stop";
		public static final String shop_detail_new = base_url + "Api/Shopnew/shopDetail_new";
		public static final String shopping_cart = base_url + "Api/Shopcart/getCart";
		public static final String shop_goods_change = base_url + "Api/Shopcart/Cartchange";
		public static final String shop_card_settlement = base_url + "Api/Order/orderSubmitnew";
		/**
		 * home_luckDraw and luckDraw_list share the "Api/Prize/" controller.
		 */
		public static final String home_luckDraw = base_url + "Api/Prize/prizeList";
		public static final String luckDraw_list = base_url + "Api/Prize/prizeDetail";
		public static final String order_goods_up = base_url + "Api/Shopnew/stockApply";
		public static final String order_goods_list = base_url + "Api/Groundpush/stock_list";
		public static final String order_goods_info = base_url + "Api/Shopnew/goodsinfo";
		public static final String order_goods_detail = base_url + "Api/Groundpush/stock_info";
		/**
		 * Shares the "Api/Order/delOrder" suffix with cancel_case on the next line; the host
		 * prefix is the only difference.
		 */
		public static final String order_cancel = base_url + "Api/Order/delOrder";
		public static final String cancel_case = base_url_zy + "Api/Order/delOrder";
		public static final String goods_shelves = base_url + "Api/Shopnew/goodstype";
		/**
		 * Routes under the "Home" module rather than "Api", as do monitor_course, wall_course and
		 * work_course, whose suffixes end in ".html".
		 */
		public static final String luckWeb = base_url + "Home/Daohang/prize_info";
		public static final String get_red_money = base_url + "Api/Newuser/add_order";
		public static final String order_detail = base_url + "Api/Order/orderDetailnew";
		public static final String shop_detail_shop = base_url + "Api/Shopnew/shopDetail";
		public static final String goods_list_select = base_url + "Api/Shopnew/catgoods";
		public static final String goods_exchange_select = base_url + "Api/Shopnew/orderExchange";
		public static final String order_record = base_url + "Api/Shopnew/orderadds";
		public static final String user_order = base_url + "Api/Order/orderListnew";
		/**
		 * rtb_case_state and rtb_receiving_domint write the controller in lowercase, "Api/order/",
		 * which stays in the final string.
		 */
		public static final String rtb_case_state = base_url + "Api/order/orderList";
		public static final String rtb_receiving_domint = base_url + "Api/order/orderSubmit";
		public static final String goods_list = base_url_zy + "Api/Goods/index";
		public static final String goods_detail = base_url + "Api/Goods/goodsDetail";
		/**
		 * Differs from goods_detail both in host prefix and in the casing of the controller
		 * segment.
		 */
		public static final String rtb_list_details = base_url_zy + "Api/goods/goodsDetail";
		public static final String rtb_list_order = base_url_zy + "Api/order/submitPreview";
		public static final String order_case = base_url_zy + "Api/Order/orderDetail";
		public static final String ziti_list = base_url_zy + "Api/order/shopdis";
		/**
		 * 提交订单地址
		 */
		public static final String rtb_receiving_address = base_url_zy + "Api/order/adsAdd";
		/**
		 * 提交订单地址
		 */
		public static final String rtb_receiving_address_list = base_url_zy + "Api/order/adsList";
		/**
		 * 提交订单地址
		 */
		public static final String rtb_receiving_address_edit_select = base_url_zy + "Api/order/adsDetail";
		/**
		 * 提交订单地址
		 */
		public static final String rtb_receiving_address_delete = base_url_zy + "Api/order/delAds";
		/**
		 * 领取优惠券
		 */
		public static final String rtb_get_coupon = base_url_zy + "Api/coupon/getCoupon";
		/**
		 * 提交订单
		 */
		public static final String add_case = base_url + "Api/Case/monitor_create_order";
		/**
		 * 添加银行卡发送验证码
		 */
		public static final String add_card_get_code = base_url + "Api/Bank/join_getcode";


		/**
		 * rtb_list_coupon and my_coupon share the "Api/coupon/" controller on base_url_zy.
		 */
		public static final String rtb_list_coupon = base_url_zy + "Api/coupon/index";
		public static final String my_coupon = base_url_zy + "Api/coupon/useCoupon";
		/**
		 * The only difference between this and rtb_list_main or goods_list is the letter case of
		 * "goods"; all three are built on base_url_zy.
		 */
		public static final String rtb_list_all = base_url_zy + "Api/goods/index";
		public static final String is_invoice = base_url + "Api/User/build_edit_invoice";
		public static final String rtb_list_main = base_url_zy + "Api/Goods/index";
		/**
		 * 获取验证码
		 */
		public static final String getCode = base_url + "Api/Newuser/edit_state_one";
		/**
		 * 且行且邀
		 */
		public static final String recommend_list = base_url + "Api/Join/recommend_list";
		/**
		 * 且行且邀二维码
		 */
		public static final String qr_code = base_url + "Api/Join/qrcode";
		/**
		 * The index action of the Groundpush controller, whose other actions back shop_detail and
		 * the stock routes.
		 */
		public static final String shop_list_wb = base_url + "Api/Groundpush/index";
		/**
		 * 监理任务搜索
		 */
		public final static String mucase_unfinishdetail = base_url + "Api/Case/monitor_create_list_info";
		/**
		 * 新用户申诉修改订单状态
		 */
		public static final String case_info_new = base_url + "Api/Newuser/new_user_log";
		/**
		 * case_info and mucase_unfinishdetail both use the "Api/Case/" controller with different
		 * monitor actions.
		 */
		public static final String case_info = base_url + "Api/Case/monitor_order_info";


		/**
		 * Built on base_url_zy under "Api/Goods/", like the other goods constants on that prefix.
		 */
		public static final String delivery = base_url_zy + "Api/Goods/delivery";
		/**
		 * 接受监探
		 */
		public final static String monitor_order_uploads_again = base_url + "Api/Case/monitor_order_uploads_again_android";
		/**
		 * 可领取红包
		 */
		public final static String get_invoice = base_url + "Api/User/get_invoice1";
		/**
		 * 注册提交信息
		 */
		public final static String register_work = base_url + "Api/Index/add_build_userinfo";
		/**
		 * 注册提交信息
		 */
		public final static String register_wall = base_url + "Api/Index/add_wall_userinfo";
		/**
		 * 注册提交信息
		 */
		public final static String register_monitor = base_url + "Api/Index/add_monitor_userinfo";
		/**
		 *
		 * 扫码监探图纸上传
		 */
		public final static String monitor_order_uploads = base_url + "Api/Case/monitor_order_uploads_android";
		/**
		 * 监工搜索界面
		 */
		public final static String monitor_course = base_url_zy + "Home/Daohang/jiancedaohang.html";
		/**
		 * 我的监工任务列表
		 */
		public final static String monitor_finishcaseList = base_url + "Api/Case/monitor_create_list";
		/**
		 * 客服电话信息
		 */
		public final static String system_info = base_url + "Api/Index/e_wall_news";
		/**
		 * Each detail constant here appends "_info" to the action of the list constant just above
		 * it; get_msgDetail follows the same rule.
		 */
		public final static String system_infoDetail = base_url + "Api/Index/e_wall_news_info";
		/**
		 * 消息列表
		 */
		public final static String get_msg = base_url + "Api/User/my_news";
		public final static String get_msgDetail = base_url + "Api/User/my_news_info";
		/**
		 * 监理人员状态修改
		 */
		public final static String edit_user_info = base_url + "Api/User/edit_userinfo";
		/**
		 * personal_user_info further down appends "_a" to this action.
		 */
		public final static String user_info = base_url + "Api/User/user_info";
		/**
		 * 监理人员列表获取
		 */
		public static final String info_laXin = base_url + "Api/Renovation/user_list";
		/**
		 * 获取更新信息
		 */
		public static final String updata_app = base_url + "Api/Check/CheckEdition";
		/**
		 * 监理任务
		 */
		public final static String monitor_caseList = base_url + "Api/Case/monitor_order_list";
		/**
		 * 获取验证码
		 */
		public static final String register_getCode = base_url + "Api/Index/join_getcode";
		/**
		 * 完整注册
		 */
		public static final String register = base_url + "Api/Index/join";
		/**
		 * 广告频点工地
		 */
		public static final String laXin_exchange = base_url + "Api/Shopnew/newExchange";
		/**
		 * 自营频点
		 */
		public static final String laXin_exchange_1 = base_url + "Api/Shopnew/goodsExchange";// 自营频点



		/**
		 * 绑定银行卡
		 */
		public static final String add_bank_card = base_url + "Api/Bank/addCard";
		/**
		 * 解绑银行卡
		 */
		public static final String bank_card_unbunding = base_url + "Api/Bank/unbundling";
		/**
		 * 我的银行卡列表
		 */
		public static final String bank_card_list = base_url + "Api/Bank/bankCardList";
		/**
		 * 忘记密码
		 */
		public final static String forgetPassword = base_url + "Api/Index/forgot_password";
		/**
		 * Java names are case-sensitive, so forgetPassword_getCode and forgetPassword_getcode are
		 * separate fields. They point to different controllers, Index and Getpassword.
		 */
		public final static String forgetPassword_getCode = base_url + "Api/Index/forgot_getcode";
		/**
		 * Holds the same string as register_monitor.
		 */
		public final static String monitor_info = base_url + "Api/Index/add_monitor_userinfo";
		public final static String success_case_detail = base_url + "Api/Index/index_info1";
		public final static String updata_headImg = base_url + "Api/User/edit_logo";
		/**
		 * forgetPassword_getcode, forgetPassword_new and forgetPassword_two share the
		 * "Api/Getpassword/" controller.
		 */
		public final static String forgetPassword_getcode = base_url + "Api/Getpassword/getcode";
		public final static String forgetPassword_new = base_url + "Api/Getpassword/setpassword";
		public final static String forgetPassword_two = base_url + "Api/Getpassword/postname";
		/**
		 * get_expressDetail, confirm and add_comment use the "Api/Order/" controller on
		 * base_url_zy, not base_url.
		 */
		public final static String get_expressDetail = base_url_zy + "Api/Order/expressDetail";
		public final static String wall_agreement = " " + base_img_url_zy + "/xieyi/qiangti.html";
		public final static String confirm = base_url_zy + "Api/Order/userConfirm";
		public final static String get_goods_comment = base_url_zy + "Api/goods/getGoodsComment";
		public final static String add_comment = base_url_zy + "Api/Order/orderComment";

		/**
		 * wall_delete and wall_update change records under the Wall controller; wall_case and
		 * wall_caseDetail read from the Case controller.
		 */
		public final static String wall_delete = base_url + "Api/Wall/del_wall2";
		public final static String wall_update = base_url + "Api/Wall/doedit_wall";
		public final static String wall_case = base_url + "Api/Case/wall_order_list";
		public final static String wall_caseDetail = base_url + "Api/Case/wall_order_list_info";

		/**
		 * The four build_pending and build_refuse constants pair list and "_info" routes with
		 * accept and refuse actions, all on base_url.
		 */
		public final static String unfinished_case_work = base_url + "Api/Case/build_pending_case";
		public final static String unfinished_case_detail_work = base_url + "Api/Case/build_pending_case_info";
		public final static String unfinished_case_detail_work_accept = base_url + "Api/Case/build_create_order";
		public final static String unfinished_case_detail_work_refuse = base_url + "Api/Case/build_refuse_order";

		/**
		 * The build order list and its detail at work_reject_uploads' neighbour share the
		 * "build_order_list" action stem.
		 */
		public final static String my_case_work = base_url + "Api/Case/build_order_list";
		public final static String my_case_detail_work_upload = base_url + "Api/Case/build_uloads_android";
		public final static String my_case_location = base_url + "Api/Newcase/build_monitor_test";

		public final static String work_reject_uploads = base_url + "Api/Case/build_uloads_again_android";
		public final static String my_case_detail_work = base_url + "Api/Case/build_order_list_info";
		public final static String my_case_detail_complete = base_url + "Api/Case/build_end";
		public final static String work_updataBusiness = base_url + "Api/User/edit_business";
		/**
		 * The region price constants on these lines all act on "build_offer" under the Wall
		 * controller.
		 */
		public final static String work_add_regionPrice = base_url + "Api/Wall/add_build_offer_a";
		public final static String work_regionPrice = base_url + "Api/Wall/list_build_offer";
		public final static String work_regionPrice_deit = base_url + "Api/Wall/edit_build_offer";
		public final static String work_regionPrice_detial = base_url + "Api/Wall/info_build_offer";
		public final static String work_regionPrice_delete = base_url + "Api/Wall/del_build_offer";
		public final static String advance_moreWall = base_url + "Api/Case/get_all_build_wall";
		/**
		 * advance_workMorePic and advance_detail resolve to the same string.
		 */
		public final static String advance_workMorePic = base_url + "Api/Case/get_all_build_pic";
		public final static String advance_detail = base_url + "Api/Case/get_all_build_pic";//搜索未接单列表详情
		/**
		 * advance_morePic_one and advance_morePic_two differ only in the "_a" and "_b" suffix of
		 * the action.
		 */
		public final static String advance_morePic_one = base_url + "Api/Case/get_all_pic_a";//33所有销毁块拍图列表
		public final static String advance_morePic_two = base_url + "Api/Case/get_all_pic_b";//44所有拆除后完工图列表
		/**
		 * user_login, user_join and forget_password share the "Api/Wholeuser/" controller.
		 */
		public final static String user_login = base_url + "Api/Wholeuser/login";
		public final static String save_inventory = base_url + "Api/Groundpush/edit_stock";
		public final static String user_join = base_url + "Api/Wholeuser/join";
		public final static String forget_password = base_url + "Api/Wholeuser/forgot_password";
		public final static String updataLoginPassword = base_url + "Api/Index/edit_password";
		public final static String updataPayPassword = base_url + "Api/Index/edit_paypassword";


		public final static String personal_user_info = base_url + "Api/User/user_info_a";
		/**
		 * Both home order constants sit under the Newcase controller and differ only in the action
		 * name.
		 */
		public final static String home_order_case_new = base_url + "Api/Newcase/new_index_list";//首页出生订单
		public final static String home_order_case = base_url + "Api/Newcase/new_order_list";//滚动首页出生订单


//			案例查询
		public final static String my_case_test = base_url + "Api/Test/build_uloads_android";

		/*注册*/
		public static final String register_agreement = base_img_url_zy + "/xieyi/zhuce.html";
		/**
		 * wall_course and work_course go through the base_url_zy entry script; work_agrement and
		 * withdrasals are built on base_img_url_zy, so their suffixes start with "/".
		 */
		public static final String wall_course = base_url_zy + "Home/Daohang/qiangtidaohang.html";
		public static final String work_course = base_url_zy + "Home/Daohang/shigongdaohang.html";
		public static final String work_agrement = base_img_url_zy + "/xieyi/shigong.html";
		public static final String withdrasals = base_img_url_zy + "/xieyi/tixian.html";
		/**
		 * wallet_balance and wallet_can_withdrawals use the Balance controller; the other wallet
		 * constants use Bank.
		 */
		public static final String wallet_balance = base_url + "Api/Balance/balance";//我的资产
		public static final String wallet_record = base_url + "Api/Bank/recordList";//提现界面
		public static final String wallet_withdrawals = base_url + "Api/Bank/withdrawals";//提现并选银行卡
		public static final String wallet_can_withdrawals = base_url + "Api/Balance/availableBalance";//获取可提现金额
		public static final String wallet_appeal = base_url + "Api/Bank/appeal";//申请驳回
		/**
		 * sign_list and sign_record resolve to the same string, and so do sign and sign_new.
		 */
		public static final String sign_list = base_url + "Api/Punchclock/index";//打卡首页
		public static final String sign = base_url + "Api/Punchclock/onclock";//打卡
		public static final String sign_new = base_url + "Api/Punchclock/onclock";
		public static final String sign_record = base_url + "Api/Punchclock/index";//打卡记录
		public static final String sign_content = base_url + "Api/Punchclock/onclock_info";//打卡内容
		public static final String sign_information = base_url + "Api/Punchclock/siggn_information";

		// 申请开店
		public static final String open_shop_new = base_url + "Api/Shopnew/index";

		/**
		 * setIsGet and download both call "edit_is_" actions of the Newuser controller.
		 */
		public static final String setIsGet = base_url + "Api/Newuser/edit_is_get";

		/**
		 * Shares the "do_login" action with base_login but uses the Index controller.
		 */
		public static final String login = base_url + "Api/Index/do_login";
		public static final String download = base_url + "Api/Newuser/edit_is_download";
	}

}

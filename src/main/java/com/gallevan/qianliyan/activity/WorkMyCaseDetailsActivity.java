/*
 * Shows one construction order and its walls. Header fields come from the launching intent, and a
 * POST to the case-detail endpoint fills the wall list, the reject list and one map marker per
 * wall. A separate GET fills the invoice block. Tapping a wall copies that wall's data into
 * activity fields, and then either opens the upload screen directly or goes through a
 * fine-location permission check first. initDataA re-posts the same request without a code; it
 * refreshes the parsed detail and decides whether the submit panel is shown.
 */
package com.gallevan.qianliyan.activity;

import android.Manifest.permission;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.gallevan.qianliyan.R;
import com.gallevan.qianliyan.adapter.WorkMyCaseDetailFinishWallListViewAdapterNew;
import com.gallevan.qianliyan.adapter.WorkRejectAdapter;
import com.gallevan.qianliyan.base.BaseActivity;
import com.gallevan.qianliyan.modle.Info;
import com.gallevan.qianliyan.modle.Invoice;
import com.gallevan.qianliyan.modle.WorkCaseDetail;
import com.gallevan.qianliyan.modle.WorkCaseDetailFinish;
import com.gallevan.qianliyan.modle.WorkCaseUnfinish;
import com.gallevan.qianliyan.utils.Dlog;
import com.gallevan.qianliyan.utils.JsonUtils;
import com.gallevan.qianliyan.view.MyListView;
import com.gallevan.xh.m_task.act.ConstructionOrderUploadActivity;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

import org.xutils.common.Callback;
import org.xutils.common.Callback.CancelledException;
import org.xutils.common.Callback.CommonCallback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Handles taps for back, the info icon, search and complete through onClick, which switches on the
 * view id.
 */
public class WorkMyCaseDetailsActivity extends BaseActivity implements View.OnClickListener{

	private ImageView iv_goBack,iv_info;
	private TextView tv_topTitle,tv_rejectAddress,tv_rejectReson,tv_more,tv_caseOrder,tv_endTime,tv_money,tv_companyName,tv_conmpanyInfo,tv_time,tv_state,
	tv_delivery_time,tv_bankname,tv_phone,tv_address,tv_company_name,tv_work_seek,tv_wall_invoice_identification_number,tv_mailAddress,tv_upload,tv_invoice,tv_abc;
	
	private MyListView lv_wallOrder,myListView_reject;
	private LinearLayout ll_reject,ll_picture,ll_invoice,ll_submit;
	private WorkMyCaseDetailFinishWallListViewAdapterNew wallListViewAdapter;
	
	/**
	 * Holds the most recently parsed detail response. initData and initDataA both replace it, so
	 * whichever response arrives last wins.
	 */
	private WorkCaseDetailFinish workCaseDetail;
	private Info info;
	
	/**
	 * Walls from the latest response. The wall adapter's selection callback and bundMore both
	 * index into this list by position.
	 */
	private List<WorkCaseDetailFinish.Wall> wallList;
	private List<WorkCaseDetailFinish.Reject> rejectList;

	private WorkRejectAdapter workRejectAdapter;
	private WorkCaseUnfinish workCase;

	private BaiduMap mBaiduMap;
	private MapView bmapView = null;
	private ScrollView scroll_view;
	/**
	 * Copied from the response's reject_flex field and passed on to the upload screen.
	 */
	private String reject_flag = "";
	/**
	 * seeImg starts as "0" and becomes the selected wall's state as a string when that wall's
	 * monitor_sta is not "3".
	 */
	private String demand_order_id,build_id = "",build_video,seeImg = "0";
	private String wall_id = "";
	private WorkCaseDetailFinish.Build_state build_state;
	/**
	 * Index of the selected wall, kept so the permission callback can open the same wall after the
	 * user answers.
	 */
	private int position = 0;
	/**
	 * Starts as "0" and is replaced by the search box text. Later onResume calls send that same
	 * value again.
	 */
	private String code = "0";
		/**
		 * Request code that onRequestPermissionsResult matches for the location permission
		 * request.
		 */
		private static final int REQUEST_CODE_PERMISSION_LOCATION = 222;
		private String pic ,pic_1;
		private Context context;
		
		private  Invoice invoice;
		private EditText ev_work_seek;
		/**
		 * The pipi value from initDataA's response. A value of 1 shows the submit panel; any other
		 * value hides it.
		 */
		private int allWall_isTrue;
	/**
	 * Views are bound before getInvoice starts, because its callback writes into the invoice text
	 * views.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_work_my_case_details_new2);
		context = this;
		inintView();
		getInvoice();
	}

	/**
	 * Both detail requests run on every resume. initData reuses the last search code rather than
	 * resetting it.
	 */
	@Override
	protected void onResume() {
		initData(code);
		initDataA();
		super.onResume();
	}

	/**
	 * Applies the submit-panel visibility from the previous response straight away, before the
	 * fresh initDataA result arrives. onResume runs next and requests again.
	 */
	@Override
	protected void onRestart() {
		initDataA();
		if ("1".equals(String.valueOf(allWall_isTrue))){
			ll_submit.setVisibility(View.VISIBLE);
		}else {
			ll_submit.setVisibility(View.GONE);
		}
		super.onRestart();
	}

	/**
	 * Header text comes from intent extras on every call. Only the detail request depends on the
	 * code argument, which is sent as the code body parameter.
	 */
	private void initData(String code){
		workCase = (WorkCaseUnfinish) getIntent().getSerializableExtra("case");
		demand_order_id = getIntent().getStringExtra("demand_order_id");
		String build_status=getIntent().getStringExtra("build_state");
		build_id = getIntent().getStringExtra("id");
		tv_caseOrder.setText(demand_order_id);
		tv_time.setText(getIntent().getStringExtra("build_start_time") + " 至 " + getIntent().getStringExtra("build_end_time"));
		String build_state_text="";
		// Maps status codes 1 to 5 to the labels before construction, in progress, finished,
		// rejected by advertiser and approved by advertiser. Any other code leaves the label
		// empty.
		switch (build_status){
			case "1":
				build_state_text="施工前";
				break;
			case "2":
				build_state_text="施工中";
				break;
			case "3":
				build_state_text="施工完成";
				break;
			case "4":
				build_state_text="广告商驳回";
				break;
			case "5":
				build_state_text="广告商通过";
				break;
		}
		tv_state.setText(build_state_text);
		tv_money.setText(getIntent().getStringExtra("build_total"));
		tv_delivery_time.setText(getIntent().getStringExtra("use_time"));
		// xUtils calls onFinished after success, error or cancel, and that is where this loading
		// bar is hidden.
		showCustomLoadBar("加载中");
		RequestParams params = new RequestParams("http://server.example/index.php/Api/Case/build_order_list_info");
		params.addBodyParameter("build_user_id", user.getMonitor_id());
		params.addBodyParameter("demand_order_id", demand_order_id);
		params.addBodyParameter("code", code);
		x.http().post(params, new CommonCallback<String>() {
			@Override
			public void onSuccess(String arg0) {
				Dlog.e("GG案件详情" + arg0);
				// The response envelope is split by JsonUtils into an error code, a data string
				// and a message. Only code 0 is parsed; any other code is just logged.
				int code = JsonUtils.getErrCode(arg0);
				String data = JsonUtils.getData(arg0);
				String errMsg = JsonUtils.getErrMsg(arg0);
				Dlog.e("wallList++++++" + data.toString());
				if (0 == code) {
					workCaseDetail = JSON.parseObject(data,WorkCaseDetailFinish.class);
					wallList = workCaseDetail.getWall();
					Dlog.e("wallList------" + workCaseDetail.getWall());
					rejectList = workCaseDetail.getReject();
					reject_flag = workCaseDetail.getReject_flex();
					build_state = workCaseDetail.getBuild_state();
					Dlog.e("wallList" + wallList.toString());
					WorkCaseDetailFinish.Company company = workCaseDetail.getCompany();
					"1".equals(workCaseDetail.getDandan());
					// The adapter is only replaced when the response has walls. With an empty
					// list, the list view keeps whatever adapter it had before.
					if (wallList.size() > 0) {
						wallListViewAdapter = new WorkMyCaseDetailFinishWallListViewAdapterNew(context, wallList,1, new WorkMyCaseDetailFinishWallListViewAdapterNew.onRadioButtonCheckedListener() {

							@Override
							public void onSelectedPosition(int selectedPosition) {
								wall_id = wallList.get(selectedPosition).getId();
								pic = wallList.get(selectedPosition).getPic();
								pic_1 = wallList.get(selectedPosition).getPic_1();
								build_video = wallList.get(selectedPosition).getBuild_video();
								String latitude = wallList.get(selectedPosition).getWall_latitude();
								String longitude = wallList.get(selectedPosition).getWall_longitude();
								getAddress(Double.parseDouble(latitude),Double.parseDouble(longitude));

								// A wall whose monitor_sta is "3" always goes through the
								// permission check. Otherwise a state of 1 opens the upload screen
								// directly. For example, monitor_sta "2" with state 1 sets seeImg
								// to "1" and calls bundMore at once.
								if(wallList.get(selectedPosition).getMonitor_sta().equals("3")){
									position = selectedPosition;
									checkCameraPermission();
								}else {
									seeImg = wallList.get(selectedPosition).getState() + "";
									position = selectedPosition;
									if (seeImg.equals("1")) {
										Dlog.e("媒体信息：" + wallList.get(selectedPosition).toString());
										bundMore(position);
									} else {
										checkCameraPermission();
									}
								}
								Dlog.e("GG" + wall_id);
							}
						});
						
						lv_wallOrder.setAdapter(wallListViewAdapter);
						wallListViewAdapter.notifyDataSetChanged();
					}
					tv_companyName.setText(company.getAds_company_name());
					tv_conmpanyInfo.setText(company.getAds_company_info());
					// The reject section is hidden when the first reject entry's address is the
					// text "无" (none). Otherwise the reject list is shown.
					if ("无".equals(rejectList.get(0).getBuild_monitor_address())) {
						ll_reject.setVisibility(View.GONE);
					} else {

						ll_reject.setVisibility(View.VISIBLE);
						workRejectAdapter = new WorkRejectAdapter(context, rejectList);
						myListView_reject.setAdapter(workRejectAdapter);
					}


					mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);

					// Clearing first removes markers from earlier searches, so repeated requests
					// do not stack duplicate overlays. Each wall then gets one red marker at
					// zIndex 5.
					mBaiduMap.clear();
					Bundle bundle = new Bundle();
					for (int i = 0; i < wallList.size(); i++) {
						bundle.clear();
						LatLng llC = new LatLng(Double.parseDouble(wallList.get(i).getWall_latitude()),Double.parseDouble(wallList.get(i).getWall_longitude()));
						BitmapDescriptor bitmapC = BitmapDescriptorFactory.fromResource(R.drawable.ic_location_icon_red);
						MarkerOptions optionC = new MarkerOptions().position(llC).icon(bitmapC).zIndex(5);
						mBaiduMap.addOverlay(optionC);
					}

					// Any tap on the map opens the wall map screen. The JSON round trip converts
					// WorkCaseDetailFinish into the WorkCaseDetail type placed in the bundle.
					mBaiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
						@Override
						public void onMapClick(LatLng latLng) {
							Dlog.e("点击事件没有触发");
							Bundle bundle = new Bundle();
							bundle.putSerializable("workCaseDetail", JSON.parseObject(JSON.toJSONString(workCaseDetail), WorkCaseDetail.class));
							bundle.putString("demand_order_id", demand_order_id);
							bundle.putString("build_id", build_id);
							Dlog.e("地图bundle值：" + bundle.toString());
							overlay(WorkUnfinishWallMapActivity.class, bundle);

						}
						@Override
						public void onMapPoiClick(MapPoi mapPoi) {
							Dlog.e("GG 在此处理底图标注点击事件");
						}
					});

				} else {
					Dlog.e(errMsg);
				}
			}
			
			@Override
			public void onFinished() {
				hideCustomLoadBar();
			}
			
			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				// Shows a "network connection failed" toast.
				toast("网络连接失败");
			}
			
			@Override
			public void onCancelled(CancelledException cex) {
				
			}
		});
	}

	/**
	 * Reverse-geocodes one result and builds the text by parsing Address.toString(). It takes the
	 * quoted text after "1:\"" if present, otherwise after "0:\"" (skipping the three key
	 * characters), then appends the feature= value up to the next comma. For example, ...1:"Road
	 * A"... feature=Block B,... gives "Road ABlock B". If no result comes back or an IOException
	 * occurs, it returns "获取失败" (fetch failed).
	 */
	public String getAddress(double lat,double lon) {
		String mAddress = "获取失败";
		Geocoder geoCoder=new Geocoder(this, Locale.getDefault());
		try {
			List<Address> list = geoCoder.getFromLocation(lat, lon, 1);
			if (list.size() > 0) {
				//得到地址对象，如果你想得到国家名，省份等其它信息在这里获取就行   
				Address ad = list.get(0);
				String aaa = ad.toString();
				String key = aaa.contains("1:\"") ? "1:\"" : "0:\"";
				String aaa1 = aaa.substring(aaa.indexOf(key) + 3,aaa.indexOf("\"",aaa.indexOf(key) + 3));
				String aaa2 = aaa.substring(aaa.indexOf("feature=") + 8,aaa.indexOf(",",aaa.indexOf("feature=") + 8));

				mAddress= aaa1 + aaa2;

			}
		} catch (IOException e) {
			e.printStackTrace();
			mAddress="获取失败";
		}
		return mAddress;

	}
	
	/**
	 * Binds all views, sets the title to "my orders" and registers the click and touch listeners.
	 */
	private void inintView () {
		tv_abc = (TextView) findViewById(R.id.txt_abc);
		tv_abc.setOnClickListener(this);
		ev_work_seek = (EditText) findViewById(R.id.ev_work_seek);
		tv_work_seek = (TextView) findViewById(R.id.tv_work_seek);
		tv_work_seek.setOnClickListener(this);
		scroll_view = (ScrollView) findViewById(R.id.scroll_view);
		iv_goBack = (ImageView) findViewById(R.id.iv_goBack);
		tv_topTitle = (TextView) findViewById(R.id.tv_topTitle);
		tv_topTitle.setText("我的订单");
		iv_goBack.setImageResource(R.drawable.login_goback);

		iv_info = (ImageView) findViewById(R.id.iv_topRight);
		lv_wallOrder = (MyListView) findViewById(R.id.lv_wallOrder);

		iv_goBack.setOnClickListener(this);
		iv_info.setOnClickListener(this);

		tv_more = (TextView) findViewById(R.id.tv_more);
		ll_reject = (LinearLayout) findViewById(R.id.ll_reject);
		tv_rejectAddress = (TextView) findViewById(R.id.tv_rejectAddress);
		tv_rejectReson = (TextView) findViewById(R.id.tv_rejectReson);
		tv_caseOrder = (TextView) findViewById(R.id.tv_caseOrder);
		tv_endTime = (TextView) findViewById(R.id.tv_endTime);
		tv_money = (TextView) findViewById(R.id.tv_money);
		tv_companyName = (TextView) findViewById(R.id.tv_companyName);
		tv_conmpanyInfo = (TextView) findViewById(R.id.tv_conmpanyInfo);
		myListView_reject = (MyListView) findViewById(R.id.myListView_reject);


		tv_time = (TextView) findViewById(R.id.tv_time);
		tv_state = (TextView) findViewById(R.id.tv_state);
		tv_delivery_time = (TextView) findViewById(R.id.tv_delivery_time);
		ll_submit = (LinearLayout) findViewById(R.id.ll_work_my_case_ture);
		ll_submit.setOnClickListener(this);
		
		tv_bankname = (TextView) findViewById(R.id.tv_bankname);
		tv_phone = (TextView) findViewById(R.id.tv_phone);
		tv_address = (TextView) findViewById(R.id.tv_address);
		tv_mailAddress = (TextView) findViewById(R.id.tv_mailAddress);
		ll_invoice = (LinearLayout) findViewById(R.id.ll_invoice);
		
		tv_wall_invoice_identification_number = (TextView) findViewById(R.id.tv_wall_invoice_identification_number);
		tv_company_name = (TextView) findViewById(R.id.tv_company_name);
		
		bmapView = (MapView) findViewById(R.id.bmapView);
		followLifecycle(bmapView);
		mBaiduMap = bmapView.getMap();
		// While a finger is down or moving on the map, the ScrollView is asked not to intercept
		// touches, so the map can pan. ACTION_UP releases that request. Returning false still lets
		// the map handle every event.
		bmapView.getChildAt(0).setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				int action = event.getAction();
				if ( action == MotionEvent.ACTION_UP){
					//当拖拽完成时 将scrollview的滚动与拦截事件打开
					scroll_view.requestDisallowInterceptTouchEvent(false);
				}else {
					//拦截scorllview的滚动事件
					scroll_view.requestDisallowInterceptTouchEvent(true);
				}
				return false;
			}
		});
	}

	/**
	 * The search tap stores the box text in code before reloading, so later resumes keep that
	 * filter.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_goBack:
			finish();
			break;
		case R.id.iv_topRight:
			overlay(InfoActivity.class);
			break;
			case R.id.tv_work_seek:
				code = ev_work_seek.getText().toString();
				initData(code);
				break;
			case R.id.txt_abc:
				doComplete();
			break;
		default:
			break;
		}
	}

	/**
	 * Packs the selected wall's fields, the build state and the order ids into a bundle for the
	 * upload screen. build_id and wall_id must be numeric strings, because Integer.parseInt throws
	 * otherwise. build_state must already be set by an initData response.
	 */
	public void bundMore(int position) {
		Bundle bundle = new Bundle();
		bundle.putInt("buildOrderId", Integer.parseInt(build_id));
		bundle.putSerializable("workCaseDetail", workCaseDetail);
		bundle.putSerializable("demand_order_id", demand_order_id);
		bundle.putSerializable("reject_flag", reject_flag);
		bundle.putSerializable("build_status", build_state.getBuild_status());
		bundle.putInt("wallId", Integer.parseInt(wall_id));
		bundle.putSerializable("seeImg",seeImg);
		bundle.putSerializable("pic",pic);
		bundle.putSerializable("pic_1",pic_1);
		bundle.putSerializable("build_video",build_video);
		bundle.putSerializable("is_video", build_state.getIs_video());
		bundle.putSerializable("is_monitor_sta",wallList.get(position).getMonitor_sta());
		bundle.putSerializable("build_number",wallList.get(position).getBuild_number());
		bundle.putSerializable("wall_address",wallList.get(position).getMonitor_address());
		bundle.putSerializable("wall_point",wallList.get(position).getMonitor_point());
		bundle.putSerializable("wall_time",build_state.getCreate_time());
		Dlog.e("isvideo的值++++"+bundle.toString());
		String dizhi = getAddress(Double.parseDouble("34.419832"), Double.parseDouble("107.505455"));
		Dlog.e("这是经纬度转换的位置：" + dizhi);
		overlay(ConstructionOrderUploadActivity.class, bundle);
	}

	/**
	 * Posts the build id to the completion endpoint and toasts the server's message whether or not
	 * the error code is 0.
	 */
	private void doComplete() {
		RequestParams params = new RequestParams("http://server.example/index.php/Api/Case/build_end");
		params.addBodyParameter("id", build_id);
		x.http().post(params, new CommonCallback<String>() {
			@Override
			public void onSuccess(String result) {

				int error = JsonUtils.getErrCode(result);
				String info = JsonUtils.getErrMsg(result);
				if (error == 0){
					toast(info);
				}
				else {
					toast(info);
				}
			}

			@Override
			public void onCancelled(CancelledException cex) {

			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				toast("网络连接失败");
			}

			@Override
			public void onFinished() {
				hideCustomLoadBar();
			}
		});
	}
	/**
	 * Same endpoint as initData but without a code. It refreshes the detail, the wall list,
	 * reject_flag and the submit panel, but leaves the adapter and the map markers untouched.
	 * Errors and cancels are ignored, so earlier state remains.
	 */
	private void initDataA(){
		RequestParams params = new RequestParams("http://server.example/index.php/Api/Case/build_order_list_info");
		params.addBodyParameter("build_user_id", user.getMonitor_id());
		params.addBodyParameter("demand_order_id", demand_order_id);
		x.http().post(params, new Callback.CommonCallback<String>() {

			@Override
			public void onSuccess(String result) {
				Dlog.e("施工方案件详情" + result);
				int code = JsonUtils.getErrCode(result);
				String data = JsonUtils.getData(result);
				if (0 == code) {
					workCaseDetail = JSON.parseObject(data,WorkCaseDetailFinish.class);
					wallList = workCaseDetail.getWall();
					allWall_isTrue = workCaseDetail.getPipi();
					if (allWall_isTrue == 1){
						ll_submit.setVisibility(View.VISIBLE);
					}else {
						ll_submit.setVisibility(View.GONE);
					}
					reject_flag = workCaseDetail.getReject_flex();
					Dlog.e("wallList" + wallList.size());
				}
			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {

			}

			@Override
			public void onCancelled(CancelledException cex) {

			}

			@Override
			public void onFinished() {

			}
		});
	}
	/**
	 * Checks the fine location permission. If it is granted, the upload screen opens for position
	 * at once. Otherwise the system prompt is shown and onRequestPermissionsResult continues the
	 * flow.
	 */
	private void checkCameraPermission() {
		//用户未授权,则申请权限
		int hasPermission = ContextCompat.checkSelfPermission(this, permission.ACCESS_FINE_LOCATION);
		if (hasPermission != PackageManager.PERMISSION_GRANTED) {
			ActivityCompat.requestPermissions(this, new String[]{permission.ACCESS_FINE_LOCATION}, REQUEST_CODE_PERMISSION_LOCATION);
		} else {
			bundMore(position);
		}
	}

	/**
	 * 系统请求权限回调
	 **/
	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		// Only results for request code 222 are handled. A denial or an empty result shows a toast
		// asking the user to enable location in settings.
		if (requestCode == REQUEST_CODE_PERMISSION_LOCATION) {
			if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
				bundMore(position);
			} else {
				// 引导用户到应用设置页去手动授权
				toast("请在设置中打开定位权限");
			}
		}
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
	}

	/**
	 * Broadcasts the action wait_case_success with the extra wait_case_receiver set to 1.
	 */
	private void sendBroadCast () {
		Intent intent = new Intent("wait_case_success");
		intent.putExtra("wait_case_receiver",1);
		sendBroadcast(intent);
	}

	/**
	 * Opens the wall picture screen for info's order id. An empty order id shows a "wall is empty"
	 * toast instead.
	 */
	public void getMorePicture () {//查看更多已完成的墙体图片
		if ("".equals(info.getOrder_id())) {
			toast("墙体为空");
		} else {
			Bundle bundle = new  Bundle();
			bundle.putString("order_id", info.getOrder_id());
			overlay(SeeWallPictureActivity.class,bundle);
		}
	}

	/**
	 * Fetches invoice details with a GET and fills six invoice text views on code 0. Any other
	 * code shows the server's message.
	 */
	private void getInvoice () {
		RequestParams params = new RequestParams("https://server.example/index.php/Api/User/get_invoice1");
		x.http().get(params, new CommonCallback<String>() {
			@Override
			public void onSuccess(String result) {
				Dlog.e("发票" + result);
				int code = JsonUtils.getErrCode(result);
				String errMsg = JsonUtils.getErrMsg(result);
				String data = JsonUtils.getData(result);
				if (0 == code) {
					invoice = JSON.parseObject(data,Invoice.class);
					tv_company_name.setText(invoice.getWall_invoice_companyname());
					tv_bankname.setText(invoice.getWall_invoice_bankname());
					tv_wall_invoice_identification_number.setText(invoice.getWall_invoice_identification_number());
					tv_phone.setText(invoice.getWall_invoice_phone());
					tv_mailAddress.setText(invoice.getWall_mailing_addresses());
					tv_address.setText(invoice.getWall_invoice_address());
				}
				else {
					toast(errMsg);
				}
			}

			@Override
			public void onCancelled(CancelledException cex) {

			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				toast("网络连接失败");
			}

			@Override
			public void onFinished() {

			}
		});

	}
}

/*
 * Shows the walls of a case, passed in the intent as a serialized WorkCaseDetail, as red markers
 * on a Baidu map. Tapping a marker opens an info window with the wall photo, which can be
 * enlarged, and a route link. The route link starts driving directions in the Baidu Map app. The
 * location client runs between onStart and onStop, and MyLocationListener writes each fix into
 * latitude and lontitude. doLocation and openBaiduMap read those two fields, so both work from 0.0
 * until the first fix arrives. initView must run before initData, because initData uses the map
 * and the case detail that initView sets up.
 */
package com.gallevan.qianliyan.activity;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.location.Poi;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.bm.library.PhotoView;
import com.gallevan.qianliyan.R;
import com.gallevan.qianliyan.base.BaseActivity;
import com.gallevan.qianliyan.modle.WorkCaseDetail;
import com.gallevan.qianliyan.utils.Dlog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.xutils.x;

public class WorkUnfinishWallMapActivity extends BaseActivity implements View.OnClickListener {
	private MapView mMapView = null;
	/**
	 * The listener instance is created with the activity, registered in onCreate and unregistered
	 * in onDestroy.
	 */
	public LocationClient mLocationClient = null;
	public BDLocationListener myListener = new MyLocationListener();
	/**
	 * Last fix from the location client; together with lontitude it is 0.0 until the first
	 * callback.
	 */
	private double latitude;
	private double lontitude;
	private BaiduMap mBaiduMap;
	private ImageView iv_goBack;
	private TextView tv_topTitle;
	private WorkCaseDetail workCaseDetail;
	Intent intent = new Intent();
	/**
	 * Replaced in initData by the case detail's own list.
	 */
	private List<WorkCaseDetail.Wall> wallList = new ArrayList<>();
	private ImageView iv_topRight;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_work_unfinish_wall_map);

		// 定位初始化
		mLocationClient = new LocationClient(getApplicationContext());
		// Registering before start means the first fix already reaches MyLocationListener.
		mLocationClient.registerLocationListener(myListener);

		// onStart runs right after onCreate and calls start again.
		mLocationClient.start();
		// 请求定位
		mLocationClient.requestLocation();
		initView();
		initData();

	}

	private void initView() {
		// Marker clicks later read each wall back from its marker, not from this object.
		workCaseDetail = (WorkCaseDetail) getIntent().getSerializableExtra("workCaseDetail");
		iv_goBack = (ImageView) findViewById(R.id.iv_goBack);
		tv_topTitle = (TextView) findViewById(R.id.tv_topTitle);
		iv_goBack.setOnClickListener(WorkUnfinishWallMapActivity.this);
		tv_topTitle.setText("地图导航");
		mMapView = (MapView) findViewById(R.id.mapView);
		followLifecycle(mMapView);
		iv_topRight = (ImageView) findViewById(R.id.iv_topRight);
		iv_topRight.setVisibility(View.VISIBLE);
		iv_topRight.setOnClickListener(WorkUnfinishWallMapActivity.this);
		// All overlays, listeners and camera moves go through this one map handle.
		mBaiduMap = mMapView.getMap();

		initLocation();// 初始化定位参数
		// 地图点击事件处理
		mBaiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
			@Override
			public void onMapPoiClick(MapPoi arg0) {
				Dlog.e("GG 在此处理底图标注点击事件");
			}

			@Override
			public void onMapClick(LatLng arg0) {
				Dlog.e("GG 在此处理点击事件" + arg0);
			}
		});
	}

	private void initLocation() {
		// The settings take effect only once setLocOption applies them below; with a scan span of
		// 1000 ms the listener fires repeatedly, keeping the stored coordinates current.
		LocationClientOption option = new LocationClientOption();
		// 设置定位模式
		option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
		// 设置返回经纬度坐标类型
		option.setCoorType("bd09ll");
		// 设置发起定位请求的间隔时间 单位ms
		option.setScanSpan(1000);

		// 设置是否需要地址信息
		option.setIsNeedAddress(true);
		// 设置是否打开gps进行定位
		option.setOpenGps(true);
		// 设置是否当gps有效时按照1S/1次频率输出GPS结果
		option.setLocationNotify(true);

		option.setIsNeedLocationDescribe(true);

		mLocationClient.setLocOption(option);
	}

	private void initData() {
		wallList = workCaseDetail.getWall();
		Dlog.e("GG" + wallList);
		// addInfosOverlay clears the map before adding markers, so this call fixes the full marker
		// set.
		addInfosOverlay(wallList);
		new Bundle().clear();
		
		
		mBaiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
			
			@Override
			public boolean onMarkerClick(Marker marker) {
			
				// Each marker carries its wall in the extra bundle that addInfosOverlay set under
				// the key "wall".
				final WorkCaseDetail.Wall wall = (WorkCaseDetail.Wall) marker.getExtraInfo().get("wall");
				View view = LayoutInflater.from(getApplicationContext()).inflate(R.layout.linearout_map_infowindow_build, null);
				PhotoView iv_build=(PhotoView) view.findViewById(R.id.iv_build);
			
				TextView iv_build_route=(TextView) view.findViewById(R.id.iv_build_route);
				TextView tv_b_number=(TextView) view.findViewById(R.id.tv_b_number);
				// xUtils loads the photo from the uploads path joined with the wall's attach file
				// name; the fullscreen view uses the same address.
				x.image().bind(iv_build, "http://app.example/Public/Uploads/"+wall.getWall_attach_file());
				LatLng point = marker.getPosition();
				// The marker is converted to screen pixels, moved up 90 pixels and converted back,
				// so the window sits above the icon: a marker drawn at (540, 960) anchors the
				// window at (540, 870).
				Point p = mBaiduMap.getProjection().toScreenLocation(point);
				p.y -= 90;
				LatLng latlng = mBaiduMap.getProjection().fromScreenLocation(p);
				// The offset is 0 because the 90-pixel shift is already in latlng.
				InfoWindow info = new InfoWindow(view, latlng, 0);		
				iv_build_route.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// The wall's longitude and latitude fill the parameters named orgin_*,
						// which openBaiduMap places in the destination; both name strings are
						// empty.
						openBaiduMap(Double.parseDouble(wall.getWall_longitude()),Double.parseDouble(wall.getWall_latitude()),"","");
					}
				});
				iv_build.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// A fullscreen, title-less dialog holds a single ImageView; tapping the
						// image dismisses it.
						final Dialog dialog=new Dialog(WorkUnfinishWallMapActivity.this,android.R.style.Theme_Black_NoTitleBar_Fullscreen);
						
						ImageView iv_full=new ImageView(WorkUnfinishWallMapActivity.this);
						
						iv_full.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
						
						x.image().bind(iv_full, "http://app.example/Public/Uploads/"+wall.getWall_attach_file());
						
						dialog.setContentView(iv_full);
						dialog.show();
						iv_full.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								dialog.dismiss();
							}
						});
					}
				});
				// After the window opens the map recenters on the marker, and returning true
				// consumes the click.
				mBaiduMap.showInfoWindow(info);
				 MapStatusUpdate update = MapStatusUpdateFactory.newLatLng(point);
				 mBaiduMap.setMapStatus(update);
				return true;
			}
		});
	
	}

	/**
	 * 跳转至百度地图
	 * 
	 * @param orgin_longitude
	 *            经度
	 * @param orgin_latitude
	 *            纬度
	 * @param orgin_address
	 *            当前详细地址
	 * @param my_address
	 *            要去的详细地址
	 */
	private void openBaiduMap(double orgin_longitude, double orgin_latitude, String orgin_address, String my_address) {
		try {
			// The origin is the last stored fix, and the destination is the coordinates passed in;
			// Intent.getIntent parses this intent: URI into an intent aimed at the Baidu Map
			// package.
			Intent intent = Intent.getIntent("intent://map/direction?" + "origin=latlng:" + latitude + "," + lontitude + "|name:我的位置" + // 起点，为地址或坐标，用逗号隔开
					"&destination=latlng:" + orgin_latitude + "," + orgin_longitude + "|name:" + my_address + // 终点，为地址或坐标，用逗号隔开
					"&mode=driving" + // 导航路线方式
					"&referer=Autohome|GasStation#Intent;" + "scheme=bdapp;package=com.baidu.BaiduMap;end");

			// 如果安装了百度地图
			if (isInstallByread("com.baidu.BaiduMap")) {
				startActivity(intent);
				Log.e("GasStation", "百度地图客户端已经安装");
			} else {
				toast("没有安装百度地图客户端");
				Log.e("GasStation", "没有安装百度地图客户端");
			}
		} catch (Exception e) {
			// A malformed URI or a failed start is only printed; the user sees nothing.
			e.printStackTrace();
		}
	}

	// 点击事件
	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.iv_topRight:
			doLocation();
			break;
		case R.id.iv_goBack:
			finish();
			break;
		}
	}

	private void doLocation() {
		// Zooms to level 18 on the last fix; before any fix this centers on 0,0.
		LatLng point = new LatLng(latitude, lontitude);
		MapStatusUpdate u = MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(point).zoom(18).build());
		mBaiduMap.setMapStatus(u);
	}

	@Override
	protected void onStart() {
		// Restarting here pairs with the stop in onStop, so updates run only while the screen is
		// visible.
		super.onStart();
		// 开启定位
		mLocationClient.start();
	}

	@Override
	protected void onStop() {
		// Stopping before super stops location updates as soon as the screen is hidden.
		mLocationClient.stop();
		super.onStop();
	}

	@Override
	protected void onDestroy() {
		// Unregistering in onDestroy releases the listener registered in onCreate.
		mLocationClient.unRegisterLocationListener(myListener);
		super.onDestroy();
	}

	/**
	 * Each callback builds a text description of the fix and then copies its latitude and
	 * longitude into the activity fields.
	 */
	public class MyLocationListener implements BDLocationListener {

		@Override
		public void onReceiveLocation(BDLocation location) {
			// Receive Location
			if (location == null || location.getLocType() == BDLocation.TypeServerError) {
				// A null result or a server error keeps the previous coordinates.
				return;
			}
			StringBuffer sb = new StringBuffer(256);
			sb.append("time : ");
			sb.append(location.getTime());
			sb.append("\nlocType : ");
			sb.append(location.getLocType());
			sb.append("\nlatitude : ");
			sb.append(location.getLatitude());
			sb.append("\nlontitude : ");
			sb.append(location.getLongitude());
			sb.append("\ncitycode : ");
			sb.append(location.getCityCode());
			sb.append("\ncity : ");
			sb.append(location.getCity());
			sb.append("\nDistrict : ");
			sb.append(location.getDistrict());
			sb.append("\nStreet : ");
			sb.append(location.getStreet());
			sb.append("\naddr : ");
			sb.append(location.getAddrStr());
			sb.append("\nDirection(not all devices have value): ");
			sb.append(location.getDirection());
			sb.append("\nlocationdescribe: ");
			sb.append(location.getLocationDescribe());
			sb.append("\nPoi: ");
			if (location.getPoiList() != null && !location.getPoiList().isEmpty()) {
				for (int i = 0; i < location.getPoiList().size(); i++) {
					Poi poi = location.getPoiList().get(i);
					sb.append(poi.getName() + ";");
				}
			}
			if (location.getLocType() == BDLocation.TypeGpsLocation) {// GPS定位结果
				sb.append("\nspeed : ");
				sb.append(location.getSpeed());// 单位：公里每小时
				sb.append("\nheight : ");
				sb.append(location.getAltitude());// 单位：米
				sb.append("\ndescribe : ");
				sb.append("gps定位成功");
			} else if (location.getLocType() == BDLocation.TypeNetWorkLocation) {// 网络定位结果
				if (location.hasAltitude()) {// *****如果有海拔高度*****
					sb.append("\nheight : ");
					sb.append(location.getAltitude());// 单位：米
				}
				// 运营商信息
				sb.append("\noperationers : ");
				sb.append(location.getOperators());
				sb.append("\ndescribe : ");
				sb.append("网络定位成功");
			} else if (location.getLocType() == BDLocation.TypeOffLineLocation) {// 离线定位结果
				sb.append("\ndescribe : ");
				sb.append("离线定位成功，离线定位结果也是有效的");
			} else if (location.getLocType() == BDLocation.TypeServerError) {
				sb.append("\ndescribe : ");
				sb.append("服务端网络定位失败，可以反馈IMEI号和大体定位时间到loc-bugs@baidu.com，会有人追查原因");
			} else if (location.getLocType() == BDLocation.TypeNetWorkException) {
				sb.append("\ndescribe : ");
				sb.append("网络不同导致定位失败，请检查网络是否通畅");
			} else if (location.getLocType() == BDLocation.TypeCriteriaException) {
				sb.append("\ndescribe : ");
				sb.append("无法获取有效定位依据导致定位失败，一般是由于手机的原因，处于飞行模式下一般会造成这种结果，可以试着重启手机");

			}
			// Every other result type, the network and criteria failures included, overwrites the
			// stored coordinates with whatever the location holds.
			latitude = location.getLatitude();
			lontitude = location.getLongitude();
		}
	}

	/**
	 * 在地图添加墙体marker
	 */
	public void addInfosOverlay(List<WorkCaseDetail.Wall> wallList) {
		// Removes earlier markers and any open info window before the walls are drawn again.
		mBaiduMap.clear();
		LatLng latLng = null;
		Marker marker = null;
		for (WorkCaseDetail.Wall e : wallList) {
			// 位置
			latLng = new LatLng(Double.parseDouble(e.getWall_latitude()), Double.parseDouble(e.getWall_longitude()));
			BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.drawable.ic_location_icon_red);
			
			// All markers share the red icon and z-index 5.
			MarkerOptions option = new MarkerOptions().position(latLng).icon(bitmap).zIndex(5);
			marker = (Marker) mBaiduMap.addOverlay(option);			
			Bundle bundle = new Bundle();
			// Stored so the marker click handler can read the wall back with the key "wall".
			bundle.putSerializable("wall", e);
			marker.setExtraInfo(bundle);
		}
	
		// latLng still holds the last wall in the loop, so the map centers on that wall.
		MapStatusUpdate update = MapStatusUpdateFactory.newLatLng(latLng);
		mBaiduMap.setMapStatus(update);
	}

	/**
	 * getPackageInfo throws NameNotFoundException for a package that is not installed, which turns
	 * into false; any other outcome returns true.
	 */
	private boolean isInstallByread(String packageName) {
		try {
			getPackageManager().getPackageInfo(packageName, 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

}

/*
 * Shows the logged-in user's region price offers in a list, fetched from the server by build id,
 * with an empty-state layout shown instead whenever the server answers with a nonzero error code.
 * Province and city pickers, filled from server lists, narrow the query. Picking a province sets
 * provinceId, clears cityId and reloads. Picking a city sets cityId and reloads. provinceId
 * decides which load runs: empty means the unfiltered initData, otherwise getInfo with both
 * filters. onResume and onActivityResult reload this way, and tapping a row opens the detail
 * screen.
 */
package com.gallevan.qianliyan.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.qqtheme.framework.picker.OptionPicker;
import cn.qqtheme.framework.picker.OptionPicker.OnOptionPickListener;

import com.alibaba.fastjson.JSON;
import com.gallevan.qianliyan.R;
import com.gallevan.qianliyan.adapter.RegionPriceAdapter;
import com.gallevan.qianliyan.base.BaseActivity;
import com.gallevan.qianliyan.modle.Area;
import com.gallevan.qianliyan.modle.City;
import com.gallevan.qianliyan.modle.Province;
import com.gallevan.qianliyan.modle.RegionPrice;
import com.gallevan.qianliyan.modle.User;
import com.gallevan.qianliyan.utils.Dlog;
import com.gallevan.qianliyan.utils.JsonUtils;
import com.gallevan.qianliyan.utils.UserSaveUtil;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class RegionPriceActivity extends BaseActivity implements
		View.OnClickListener, OnItemClickListener {
	private ImageView iv_goBack;
	private TextView tv_topTitle;/** 省 */
	private TextView tv_province;/** 市 */
 	private TextView tv_city;
	private LinearLayout ll_province;
	private LinearLayout ll_city;
	private ListView lv_region;
	private RegionPriceAdapter regionPriceAdapter;
	/**
	 * Replaced by the offer list parsed from each successful load, and a new adapter is built on
	 * it, so onItemClick positions index the same list the rows were drawn from; it starts empty
	 * so clear() is possible before any load.
	 */
	private List<RegionPrice.Offer_list> regionPriceList = new ArrayList<>();
	/**
	 * Last parsed response, null until a load succeeds; onItemClick reads its business value for
	 * every row.
	 */
	private RegionPrice regionPrice;
	private LinearLayout tv_noInfo;

	/**
	 * An empty string means no province filter; onResume and onActivityResult choose initData over
	 * getInfo while it is empty.
	 */
	private String provinceId = "";
	/**
	 * Reset to empty whenever a new province is picked, so a city from the previous province is
	 * never sent with it.
	 */
	private String cityId = "";

	private TextView txt_addArea_offer;
	private TextView tv_addAdress;
 	/**
 	 * Request code for the detail screen; onActivityResult only reloads when this comes back
 	 * together with RESULT_CODE.
 	 */
 	private final int REQUEST_CODE = 1;
	private static final int RESULT_CODE = 100;

	/**
	 * The area, province and city lists keep the last fetched options, and each picker's labels
	 * are built in the same order, so a picked index maps straight back into the list.
	 */
	private List<Area> areaList = new ArrayList<Area>();
	private List<Province> provinceList = new ArrayList<Province>();
	private List<City> cityList = new ArrayList<City>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
 		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_region_price_new);
		initView();
	}

	@Override
	protected void onResume() {
		// Runs on every resume, including the first one after onCreate, so the first fetch happens
		// here rather than in onCreate, and any active province/city filter is kept on reload.
		if (provinceId.isEmpty()) {
			initData();
		} else {
			getInfo();
		}
		super.onResume();
	}

	/**
	 * Posts only the build id. On err_code 0 it parses the data into RegionPrice, takes its offer
	 * list and binds a fresh adapter; any other code hides the list and shows tv_noInfo.
	 */
	private void initData() {

		RequestParams params = new RequestParams("http://api.example/index.php/Api/Wall/list_build_offer");
		// user is the inherited field filled in initView, which onCreate runs before the first
		// onResume.
		params.addBodyParameter("build_id", user.getMonitor_id());
		x.http().post(params, new Callback.CommonCallback<String>() {

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				toast("网络连接失败");
			}

			@Override
			public void onCancelled(CancelledException cex) {
			}

			@Override
			public void onFinished() {

			}

			@Override
			public void onSuccess(String result) {
				Dlog.e("区域报价"+result);
				int err_code = JsonUtils.getErrCode(result);
				String info = JsonUtils.getData(result);
 				String msg = JsonUtils.getErrMsg(result);
 				if (err_code == 0) {
					tv_noInfo.setVisibility(View.GONE);
					lv_region.setVisibility(View.VISIBLE);
 					regionPrice = JSON.parseObject(info, RegionPrice.class);
					regionPriceList = regionPrice.getOffer_list();
					regionPriceAdapter = new RegionPriceAdapter(
							RegionPriceActivity.this, regionPriceList);
					lv_region.setAdapter(regionPriceAdapter);
				} else {
					// Any nonzero err_code lands here; the message is read but not shown.
					tv_noInfo.setVisibility(View.VISIBLE);
					lv_region.setVisibility(View.GONE);

				}
			}
		});

	}

	/**
	 * 选择省后请求接口
	 */
	private void getInfo() {

		// Same request and handling as initData, plus the province and city ids; cityId is still
		// empty when only a province has been picked.
		RequestParams params = new RequestParams("http://api.example/index.php/Api/Wall/list_build_offer");
		params.addBodyParameter("build_id", user.getMonitor_id());
		params.addBodyParameter("build_region_province", provinceId);
		params.addBodyParameter("build_region_city", cityId);
		x.http().post(params, new Callback.CommonCallback<String>() {

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				toast("网络连接失败");
			}

			@Override
			public void onCancelled(CancelledException cex) {
			}

			@Override
			public void onFinished() {

			}

			@Override
			public void onSuccess(String result) {
				Dlog.e("区域报价" + result);
				int err_code = JsonUtils.getErrCode(result);
				String info = JsonUtils.getData(result);
				if (err_code == 0) {
					tv_noInfo.setVisibility(View.GONE);
					lv_region.setVisibility(View.VISIBLE);
					regionPrice = JSON.parseObject(info, RegionPrice.class);
					regionPriceList = regionPrice.getOffer_list();
					regionPriceAdapter = new RegionPriceAdapter(
							RegionPriceActivity.this, regionPriceList);
					lv_region.setAdapter(regionPriceAdapter);
				} else {
					lv_region.setVisibility(View.GONE);
					tv_noInfo.setVisibility(View.VISIBLE);
				}

			}
		});

	}

	private void initView() {
		// Read first so the build id is available to every later request.
		user = (User) UserSaveUtil.readUser(RegionPriceActivity.this);
		txt_addArea_offer = (TextView) findViewById(R.id.txt_addArea_offer);
		txt_addArea_offer.setOnClickListener(this);
		iv_goBack = (ImageView) findViewById(R.id.iv_goBack);
		iv_goBack.setOnClickListener(this);
		tv_topTitle = (TextView) findViewById(R.id.tv_topTitle);
		tv_topTitle.setText("区域报价");
		tv_addAdress = (TextView) findViewById(R.id.tv_region_price_add);
		tv_addAdress.setVisibility(View.VISIBLE);
		tv_addAdress.setOnClickListener(this);
		ll_province = (LinearLayout) findViewById(R.id.ll_province);
		ll_city = (LinearLayout) findViewById(R.id.ll_city);
		lv_region = (ListView) findViewById(R.id.lv_region);
		ll_province.setOnClickListener(this);
		ll_city.setOnClickListener(this);
		lv_region.setOnItemClickListener(this);
		tv_noInfo = (LinearLayout) findViewById(R.id.tv_noInfo);
		tv_province = (TextView) findViewById(R.id.tv_province);
		tv_city = (TextView) findViewById(R.id.tv_city);
	}

	@Override
	public void onClick(View v) {
		// Both tv_region_price_add and txt_addArea_offer open the same add screen.
		switch (v.getId()) {
		case R.id.iv_goBack:
			finish();
			break;
		case R.id.tv_region_price_add:
			overlay(AddRegionPriceActivity.class);
			break;
		case R.id.ll_province:
			getProvince();
			break;
		case R.id.ll_city:
			getCity();
			break;
		case R.id.txt_addArea_offer:
			overlay(AddRegionPriceActivity.class);
			break;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Bundle bundle = new Bundle();
		// position indexes regionPriceList, the list the current adapter was built with, so row
		// and data stay aligned.
		bundle.putString("id", regionPriceList.get(position).getId());
		bundle.putString("business", regionPrice.getBusiness());
		bundle.putString("offer_type",
				regionPriceList.get(position).getBuild_offer_type());
		// Started with REQUEST_CODE so a RESULT_CODE reply triggers a reload in onActivityResult.
		overlay(RegionPriceDetailActivity.class, bundle, REQUEST_CODE);
	}

	/**
	 * Fetches the area list and shows its names in a picker; picking one reloads through getInfo
	 * with the current province and city filters, or shows a toast when no offers are loaded.
	 */
	public void getArea() {
		showCustomLoadBar("");
		RequestParams params = new RequestParams("http://api.example/index.php/Api/Wall/get_areas");
		x.http().get(params, new Callback.CommonCallback<String>() {

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {

			}

			@Override
			public void onCancelled(CancelledException cex) {

			}

			@Override
			public void onFinished() {

				// onFinished follows success, error or cancel, so the loading bar opened above is
				// hidden on each path.
				hideCustomLoadBar();
			}

			@Override
			public void onSuccess(String result) {
				int err_code = JsonUtils.getErrCode(result);
				String info = JsonUtils.getData(result);
				Dlog.e(result);
				Dlog.e("大区"+info);
				String msg = JsonUtils.getErrMsg(result);
				if (err_code == 0) {
					areaList = JSON.parseArray(info, Area.class);
					List<String> list = new ArrayList<>();
					for (int i = 0; i < areaList.size(); i++) {
						list.add(areaList.get(i).getAreas_name());
					}

					OptionPicker picker = new OptionPicker(
							RegionPriceActivity.this, list);
					picker.setOffset(2);
					picker.setSelectedIndex(0);
					picker.setTextSize(11);
					picker.setOnOptionPickListener(new OnOptionPickListener() {

						@Override
						public void onOptionPicked(int index, String item) {
							if (regionPriceList.size() == 0) {
								toast("暂无数据");
							} else {
								regionPriceList.clear();
								regionPriceAdapter.notifyDataSetChanged();
								getInfo();
							}
							toast(item);
						}
					});
					picker.show();
				} else {
					toast(msg);
				}
			}
		});
	}

	/**
	 * Fetches all provinces and shows their names in a picker; the chosen index selects the entry
	 * in provinceList with the same position.
	 */
	public void getProvince() {

		showCustomLoadBar("");
		RequestParams params = new RequestParams("http://api.example/index.php/Api/Wall/get_province");
		x.http().get(params, new Callback.CommonCallback<String>() {
			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				toast("网络连接失败");
			}

			@Override
			public void onCancelled(CancelledException cex) {
			}

			@Override
			public void onFinished() {
				hideCustomLoadBar();
			}

			@Override
			public void onSuccess(String result) {
				Dlog.e("省"+result);
				int err_code = JsonUtils.getErrCode(result);
				String msg = JsonUtils.getErrMsg(result);
				String info = JsonUtils.getData(result);
				if (err_code == 0) {
					provinceList = JSON.parseArray(info, Province.class);
					List<String> list = new ArrayList<>();
					for (int i = 0; i < provinceList.size(); i++) {
						list.add(provinceList.get(i).getProvince_name());
					}

					OptionPicker picker = new OptionPicker(
							RegionPriceActivity.this, list);
					picker.setOffset(2);
					picker.setSelectedIndex(0);
					picker.setTextSize(11);
					picker.setOnOptionPickListener(new OnOptionPickListener() {

						@Override
						public void onOptionPicked(int index, String item) {
							// Example: picking the third name gives index 2, so provinceId becomes
							// provinceList.get(2).getProvince_id(), the same entry whose name was
							// shown.
							provinceId = provinceList.get(index)
									.getProvince_id();
							// The city list depends on the province, so the old city id and label
							// are cleared before the reload.
							cityId = "";
							tv_city.setText("");
							tv_province.setText(provinceList.get(index)
									.getProvince_name());
							tv_province.setTextColor(getResources().getColor(
									R.color.daohang));
							// Empties the offer list and refreshes the view before getInfo fetches
							// the filtered list.
							regionPriceList.clear();
							// the adapter only exists once a price list has been loaded
							if (regionPriceAdapter != null) {
								regionPriceAdapter.notifyDataSetChanged();
							}
							getInfo();
							toast(item);
						}
					});
					picker.show();
				} else {
					toast(msg);
				}
			}
		});
	}

	/**
	 * Posts the current provinceId, so the city options follow the last picked province.
	 */
	public void getCity() {
		showCustomLoadBar("");
		RequestParams params = new RequestParams("http://api.example/index.php/Api/Wall/get_city");
		params.addBodyParameter("province_id", provinceId);
		x.http().post(params, new Callback.CommonCallback<String>() {
			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				toast("网络连接失败");
			}

			@Override
			public void onCancelled(CancelledException cex) {
			}

			@Override
			public void onFinished() {
				hideCustomLoadBar();
			}

			@Override
			public void onSuccess(String result) {
				Dlog.e("市"+result);
				// 没有市的情况下 要给提示
				int err_code = JsonUtils.getErrCode(result);
				String info = JsonUtils.getData(result);
				String msg = JsonUtils.getErrMsg(result);
				if (err_code == 0) {
					cityList = JSON.parseArray(info, City.class);
					List<String> list = new ArrayList<>();
					for (int i = 0; i < cityList.size(); i++) {
						list.add(cityList.get(i).getCity_name());
					}

					OptionPicker picker = new OptionPicker(
							RegionPriceActivity.this, list);
					picker.setOffset(2);
					picker.setSelectedIndex(0);
					picker.setTextSize(11);
					picker.setOnOptionPickListener(new OnOptionPickListener() {

						@Override
						public void onOptionPicked(int index, String item) {
							tv_city.setText(cityList.get(index).getCity_name());
							tv_city.setTextColor(getResources().getColor(
									R.color.daohang));
							// Together with provinceId, this is sent by getInfo to narrow the
							// offers to one city.
							cityId = cityList.get(index).getCity_id();
							regionPriceList.clear();
							// the adapter only exists once a price list has been loaded
							if (regionPriceAdapter != null) {
								regionPriceAdapter.notifyDataSetChanged();
							}
							getInfo();
							toast(item);
						}
					});
					picker.show();
				} else {
					toast(msg);
				}
			}
		});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		super.onActivityResult(requestCode, resultCode, data);
		// Both codes must match; the reload keeps the current province/city filter.
		if (requestCode == REQUEST_CODE && resultCode == RESULT_CODE) {
			if (provinceId.isEmpty()) {
				initData();
			} else {
				getInfo();
			}
		}
	}

}

/*
 * Lets the user choose a city and saves the choice through UserAdressSaveUtil. On create it
 * downloads the full city list, tags each city with the first letter of its pinyin, sorts it into
 * a list driven by a letter side bar, and fills a grid with the cities flagged hot. A tap on a
 * list row or a hot cell writes the city id into user and opens a confirm dialog; confirming saves
 * the label text and closes the screen. The province dialog loads provinces and, when one is
 * picked, reloads only the indexed list with that province's cities. The back button saves
 * whatever the label shows at that moment.
 */
package com.gallevan.qianliyan.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.gallevan.qianliyan.R;
import com.gallevan.qianliyan.adapter.LocationHotCityGradAdapter;
import com.gallevan.qianliyan.adapter.MySideBarAdapter;
import com.gallevan.qianliyan.adapter.ProviceSelectListAdapter;
import com.gallevan.qianliyan.base.BaseActivity;
import com.gallevan.qianliyan.implement.PinyinComparator;
import com.gallevan.qianliyan.modle.City_list;
import com.gallevan.qianliyan.modle.MeiTuanBean;
import com.gallevan.qianliyan.modle.Province;
import com.gallevan.qianliyan.modle.Roott;
import com.gallevan.qianliyan.modle.User;
import com.gallevan.qianliyan.utils.CharacterParser;
import com.gallevan.qianliyan.utils.Dlog;
import com.gallevan.qianliyan.utils.JsonUtils;
import com.gallevan.qianliyan.utils.UserAdressSaveUtil;
import com.gallevan.qianliyan.utils.UserSaveUtil;
import com.gallevan.qianliyan.view.ConfirmDialog;
import com.gallevan.qianliyan.view.SideBar;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 地区选择页面
 */
public class LocationCityActivity extends BaseActivity implements View.OnClickListener {
	private static final String TAG = "zxt";
	private ImageView iv_goBack;
	private ListView lv_location;
	private TextView dialog;
	private MySideBarAdapter adapter;
	private SideBar siderBar;
	private CharacterParser characterParser;
	private PinyinComparator pinyinComparator;
	/**
	 * dataList holds the sorted, letter-tagged copies the list adapter shows; hot_city holds the
	 * cities whose hot flag is "1", in server order, and grid positions index it directly.
	 */
	private List<City_list> dataList, hot_city;
	/**
	 * Raw city records from the last successful load; getCity replaces it with one province's
	 * cities.
	 */
	private List<City_list> mBodyDatas;
	private TextView top_title;
	private Context mContext;
	private GridView gv_location_hot_city;
	private LocationHotCityGradAdapter gradAdapter;
	private MeiTuanBean cityList;
	private Roott roott;
	private TextView tv_province_select,tv_current_address;
	private List<City_list> city_list;
	private List<Province> provinceList = new ArrayList<>();
	private ProviceSelectListAdapter proviceSelectListAdapter;

	/**
	 * initView must run first: the network callbacks started in initData write into the views and
	 * rely on characterParser and pinyinComparator set there.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_location_city_layout);
		initView();
		initData();
	}

	private void initView() {
		tv_province_select = (TextView) findViewById(R.id.tv_province_select);
		tv_province_select.setOnClickListener(this);

		tv_current_address = (TextView) findViewById(R.id.tv_current_address);
		// The "location" extra is also what a cancelled confirmation restores.
		tv_current_address.setText(getIntent().getStringExtra("location"));

		gv_location_hot_city = (GridView) findViewById(R.id.gv_location_hot_city);
		gv_location_hot_city.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				for (int i = 0; i < parent.getChildCount(); i++) {
					// Highlights the tapped cell and resets every other visible cell, so only one hot city
					// looks selected before the confirm dialog opens.
					TextView tv_hot_cityName = (TextView) parent.getChildAt(i).findViewById(R.id.tv_item_grid_cityName);
					// getChildAt counts only visible cells, so the first visible position is added
					// to get the adapter position; with first visible 4, child 2 is position 6.
					if (i + parent.getFirstVisiblePosition() == position) {
						tv_hot_cityName.setBackgroundResource(R.color.daohang);
						tv_hot_cityName.setTextColor(getResources().getColor(R.color.white));
						tv_current_address.setText(tv_hot_cityName.getText().toString());
						user.setAddress_id_(String.valueOf(hot_city.get(position).getCity_id()));
						showLogoutDialog(tv_hot_cityName.getText().toString());
					} else {
						tv_hot_cityName.setBackgroundResource(R.color.white);
						tv_hot_cityName.setTextColor(getResources().getColor(R.color.text_6));
					}
				}
			}
		});
		iv_goBack = (ImageView) findViewById(R.id.iv_goBack);
		iv_goBack.setOnClickListener(this);
		iv_goBack.setVisibility(View.VISIBLE);
		top_title = (TextView) findViewById(R.id.tv_topTitle);
		top_title.setText("选择城市");
		mContext = this;
		lv_location = (ListView) findViewById(R.id.lv_location);
		lv_location.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				TextView tvCity = (TextView) view.findViewById(R.id.tvCity);
				// The id comes from the row's own text view, so it matches the row that was drawn
				// rather than an index into dataList.
				TextView tv_city_id = (TextView) view.findViewById(R.id.tv_city_id);
				// The label is updated before the user confirms. A cancel in the dialog puts it
				// back.
				tv_current_address.setText(tvCity.getText().toString());
				Dlog.e("城市id======="+tv_city_id.getText().toString());
				// A list tap stores the city id here. A hot-city tap stores it in the grid
				// listener.
				user.setAddress_id_(tv_city_id.getText().toString());
				showLogoutDialog(tvCity.getText().toString());
			}
		});
		siderBar = (SideBar) findViewById(R.id.siderBar);
		dialog = (TextView) findViewById(R.id.tv_dialog);
		siderBar.setTextView(dialog);
		siderBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
			@Override
			public void onTouchingLetterChanged(String s) {
				// 该字母首次出现的位置
				if (adapter == null) {
					return;
				}
				// Returns -1 when no city carries that letter, and the list then stays where it
				// is.
				int position = adapter.getPositionForSection((s.charAt(0)));
				if (position != -1) {
					lv_location.setSelection(position);
				}
			}
		});
		characterParser = CharacterParser.getInstance();
		pinyinComparator = new PinyinComparator();
	}

	private void initData() {
		RequestParams params = new RequestParams("http://api.example/index.php/Api/Newcase/city_list");
		x.http().get(params, new Callback.CommonCallback<String>() {
			@Override
			public void onSuccess(String data) {
				Gson gson = new Gson();
				// Unlike getProvince and getCity, this response is parsed without reading an error
				// code.
				roott = gson.fromJson(data, Roott.class);
				cityList = roott.getData();

				mBodyDatas = new ArrayList<City_list>();
				for (int i = 0; i < cityList.getCity_list().size(); i++) {
					mBodyDatas.add(cityList.getCity_list().get(i));
				}
				// filledData builds new objects, so sorting dataList leaves mBodyDatas in server
				// order for the hot-city scan below.
				dataList = filledData(mBodyDatas);
				Dlog.e("这是谁慢贵" + dataList.toString());
				// 根据a-z进行排序源数据
				Collections.sort(dataList, pinyinComparator);
				adapter = new MySideBarAdapter(dataList, mContext);
				lv_location.setAdapter(adapter);

				hot_city = new ArrayList<City_list>();
				for (int i = 0; i < mBodyDatas.size(); i++) {
					// Only a flag equal to the exact string "1" puts a city in the grid.
					if (mBodyDatas.get(i).getCity_hot().equals("1")) {
						hot_city.add(mBodyDatas.get(i));
					}
				}
				gradAdapter = new LocationHotCityGradAdapter(mContext, hot_city);
				gv_location_hot_city.setAdapter(gradAdapter);
			}

			@Override
			public void onError(Throwable throwable, boolean b) {
				toast("网络连接失败");
			}

			@Override
			public void onCancelled(CancelledException e) {

			}

			@Override
			public void onFinished() {
				// Runs after success and after error, so the loading bar is hidden either way.
				hideCustomLoadBar();
			}
		});
	}

	/**
	 * The text argument only fills the message; confirming saves the label, which the tap set to
	 * the same name.
	 */
	private void showLogoutDialog(String data) {
		final ConfirmDialog confirmDialog = new ConfirmDialog(this, "确定修改到当前选中城市：" + data, "确定", "取消");
		confirmDialog.setButtonClickListener(new ConfirmDialog.ButtonClickListener() {
			@Override
			public void doConfirm() {
				confirmDialog.dismiss();
				// The city id was already written to user by the tap, so only the name is added
				// before saving.
				user.setAddressSelect(tv_current_address.getText().toString());
				UserAdressSaveUtil.saveUser(getApplicationContext(), user);
				Dlog.e("保存数据？");
				finish();
			}

			@Override
			public void doCancel() {
				confirmDialog.dismiss();
				// The tap set the label and the city id before asking. A cancel puts back what
				// the screen opened with, so going back later saves no rejected city.
				tv_current_address.setText(getIntent().getStringExtra("location"));
				// The id is read back through UserSaveUtil, a different store from the
				// UserAdressSaveUtil one that confirm writes.
				user.setAddress_id_(((User) UserSaveUtil.readUser(LocationCityActivity.this)).getAddress_id_());
			}
		});
		confirmDialog.show();
	}

	/**
	 * Copies name, id, hot flag and province id into fresh City_list objects and sets each
	 * city_letter from the pinyin. A name whose pinyin starts with "b" gets "B"; one whose first
	 * character is not a Latin letter gets "#".
	 */
	private List<City_list> filledData(List<City_list> date) {
		List<City_list> mSortList = new ArrayList<City_list>();
		String sortString;
		for (int i = 0; i < date.size(); i++) {
			City_list sortModel = new City_list();
			sortModel.setCity_name(date.get(i).getCity_name());
			sortModel.setCity_id(date.get(i).getCity_id());
			sortModel.setCity_hot(date.get(i).getCity_hot());
			sortModel.setProvince_id(date.get(i).getProvince_id());
			// 根据汉字获取全拼
			String pinyin = characterParser.getSelling(date.get(i).getCity_name());

			// Only the first character of the full pinyin is kept and uppercased, so the regex
			// below tests a single letter.
			sortString = pinyin.substring(0, 1).toUpperCase();
			// 正则表达式，判断首字母是否是英文字母
			if (sortString.matches("[A-Z]")) {
				sortModel.setCity_letter(sortString.toUpperCase());
			} else {
				sortModel.setCity_letter("#");
			}
			mSortList.add(sortModel);
			Dlog.e("具体数据值：    " + mSortList.toString());
		}
		return mSortList;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_goBack:
			// Saves without asking, so after a cancel the label holds the opening location and
			// that is what gets stored.
			user.setAddressSelect(tv_current_address.getText().toString());
			UserAdressSaveUtil.saveUser(getApplicationContext(), user);
			Dlog.e("保存数据？");
			finish();
			break;
		case R.id.tv_province_select:
			dialogShow();
			break;
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		Bundle bundle = new Bundle();
		bundle.putString("Fm", "3");
	}


	/**
	 * The province list is created and its request started before the dialog appears; the adapter
	 * is attached whenever the response arrives.
	 */
	private void dialogShow() {
		LinearLayout layout = new LinearLayout(this);
		final ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		layout.setLayoutParams(lp);

		final ListView listview = new ListView(this);
		getProvince(listview);
		layout.addView(listview);

		final AlertDialog dialog = new AlertDialog.Builder(this).setTitle("选择省").setView(layout)
				.setNegativeButton("取消", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialogInterface, int i) {

					}
				}).create();
		dialog.setCanceledOnTouchOutside(false);
		dialog.show();

		// The window is sized after show() to 70% of the display height and 90% of its width; a
		// 1920 by 1080 display gives 1344 by 972.
		Display display = getWindowManager().getDefaultDisplay();
		WindowManager.LayoutParams p = dialog.getWindow().getAttributes();
		p.height = (int) (display.getHeight() * 0.7);
		p.width = (int) (display.getWidth() * 0.9);
		dialog.getWindow().setAttributes(p);

		listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		        TextView tv_province_select = (TextView) view.findViewById(R.id.tv_province_select);
				TextView tv_province_id = (TextView) view.findViewById(R.id.tv_province_id);
				// The province id is stored on user before the cities load. The dialog closes at
				// once, without waiting for getCity.
				user.setProvince_id(tv_province_id.getText().toString());
				getCity(tv_province_id.getText().toString());
				dialog.cancel();
			}
		});


	}


	/**
	 * On error code 0 the data field is parsed as a Province array and shown in the given list;
	 * any other code shows the server message as a toast.
	 */
	public void getProvince(final ListView listView) {
		showCustomLoadBar("");
		RequestParams params = new RequestParams("http://api.example/index.php/Api/Wall/get_province");
		x.http().get(params, new Callback.CommonCallback<String>() {
			@Override
			public void onSuccess(String s) {
				Dlog.e("省" +s);
				int code = JsonUtils.getErrCode(s);
				String str = JsonUtils.getErrMsg(s);
				String data = JsonUtils.getData(s);
				if (code==0){
					provinceList = JSON.parseArray(data, Province.class);
					proviceSelectListAdapter = new ProviceSelectListAdapter(LocationCityActivity.this,provinceList);
					listView.setAdapter(proviceSelectListAdapter);
				}else{
					toast(str);
				}
			}

			@Override
			public void onError(Throwable throwable, boolean b) {
				toast("网络连接失败");
			}

			@Override
			public void onCancelled(CancelledException e) {

			}

			@Override
			public void onFinished() {
				hideCustomLoadBar();
			}
		});

	}


	/**
	 * Posts province_id and, on code 0, rebuilds mBodyDatas, dataList and the list adapter. The
	 * hot grid and hot_city are left as first loaded.
	 */
	public void getCity(String mproince_id) {
		showCustomLoadBar("");
		RequestParams params = new RequestParams("http://api.example/index.php/Api/Wall/get_city");
		params.addBodyParameter("province_id", mproince_id);
		x.http().post(params, new Callback.CommonCallback<String>() {
			@Override
			public void onSuccess(String s) {
				Dlog.e("市"+s);
				int code =JsonUtils.getErrCode(s);
				String data = JsonUtils.getData(s);
				String str = JsonUtils.getErrMsg(s);
				if (code==0){
					mBodyDatas = JSON.parseArray(data, City_list.class);
					dataList = filledData(mBodyDatas);
					Dlog.e("这是谁慢贵" + dataList.toString());
					// 根据a-z进行排序源数据
					Collections.sort(dataList, pinyinComparator);
					// A new adapter is built rather than the old one updated, so the side bar's
					// section lookups follow the new sorted list.
					adapter = new MySideBarAdapter(dataList, mContext);
					lv_location.setAdapter(adapter);
				}else{
					toast(str);
				}
			}

			@Override
			public void onError(Throwable throwable, boolean b) {
				toast("网络连接失败");
			}

			@Override
			public void onCancelled(CancelledException e) {

			}

			@Override
			public void onFinished() {
				hideCustomLoadBar();
			}
		});
	}

}

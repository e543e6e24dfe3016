/*
 * Loads the product list for the logged-in user and shows it in a ListView. initData posts the
 * user's monitor id along with a shop_id parameter. When the reply's errCode is 0, it parses the
 * data array into AdsStockCaseModle items and builds a new StockCaseAdapter around them. The
 * header back icon is the only clickable control, and it closes the screen.
 */
package com.gallevan.qianliyan.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.gallevan.qianliyan.R;
import com.gallevan.qianliyan.adapter.StockCaseAdapter;
import com.gallevan.qianliyan.base.BaseActivity;
import com.gallevan.qianliyan.modle.AdsIsShop;
import com.gallevan.qianliyan.modle.AdsStockCaseModle;
import com.gallevan.qianliyan.utils.Dlog;
import com.gallevan.qianliyan.utils.JsonUtils;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback.CancelledException;
import org.xutils.common.Callback.CommonCallback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class StockCaseActivity extends BaseActivity implements View.OnClickListener {
	private ImageView iv_goBack;
	private TextView tv_title;

	private ListView lv_stock_case;
	private StockCaseAdapter adsStockCaseAdapter;
	/**
	 * Starts as an empty list, but a reply with errCode 0 replaces it with the parsed list, and
	 * the adapter wraps that new list.
	 */
	private List<AdsStockCaseModle> adsStockCaseModleList = new ArrayList<AdsStockCaseModle>();
	private AdsIsShop adsIsShop;
	@Override
	protected void onCreate(Bundle arg0) {
		super.onCreate(arg0);
		setContentView(R.layout.activity_stock_case);
		initView();
		initData();
	}

	private void initData() {
		RequestParams params = new RequestParams("http://www.backend.example/index.php/Api/Goods/indexList1");
		params.addBodyParameter("shop_id", "");
		// user is not declared in this class, so it comes from BaseActivity; it must already be
		// non-null when initData runs.
		params.addBodyParameter("user_id", user.getMonitor_id());
		x.http().post(params, new CommonCallback<String>() {

			@Override
			public void onSuccess(String arg0) {
				String errMsg = JsonUtils.getErrMsg(arg0);
				String data = JsonUtils.getData(arg0);
				int errCode = JsonUtils.getErrCode(arg0);
				// Logs the raw reply together with the server message.
				Dlog.e("去库存列表："+arg0+errMsg);
				// Any non-zero code leaves the ListView with no adapter, so the list stays empty
				// and no message is shown.
				if(errCode == 0){
					adsStockCaseModleList = JSON.parseArray(data, AdsStockCaseModle.class);
					// Each successful reply creates a new adapter instead of updating the old one.
					adsStockCaseAdapter = new StockCaseAdapter(StockCaseActivity.this, adsStockCaseModleList);
					lv_stock_case.setAdapter(adsStockCaseAdapter);
				}
			}

			@Override
			public void onError(Throwable arg0, boolean arg1) {
				toast("网络连接失败");
			}

			@Override
			public void onCancelled(CancelledException arg0) {
				
			}

			@Override
			public void onFinished() {
				
			}
		});
	}

	private void initView() {
		iv_goBack = (ImageView) findViewById(R.id.iv_goBack);
		iv_goBack.setOnClickListener(this);
		tv_title = (TextView) findViewById(R.id.tv_topTitle);
		tv_title.setText("商品列表");
		lv_stock_case = (ListView) findViewById(R.id.lv_stock_case);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_goBack:// 返回
			finish();
			break;
		default:
			break;
		}
	}
}

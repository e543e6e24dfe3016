/*
 * Shows a merchant's workbench. It reads shop_id from the launching intent, posts it to the
 * shoporders endpoint and fills five text views with the returned counts and totals. The same
 * shop_id is stored in a Bundle that every tile click passes to overlay with the target screen
 * class, so all four child screens receive it. initView must run before initData, because the
 * network callback writes into the text views that initView looks up.
 */
package com.gallevan.qianliyan.activity;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.gallevan.qianliyan.R;
import com.gallevan.qianliyan.base.BaseActivity;
import com.gallevan.qianliyan.modle.ShopCountModel;
import com.gallevan.qianliyan.utils.Dlog;
import com.gallevan.qianliyan.utils.JsonUtils;

import org.xutils.common.Callback.CancelledException;
import org.xutils.common.Callback.CommonCallback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 商户工作台
 * 请求参数
 * shop_id    店铺id  string
 * 返回data
 *ordernum    拉新数量
 *new_list_count  新订单
 *orderprice  成交额
 *mordernum   案件次数
 *morderprice  案件成交额
 */
public class MerchantWorkbenchActivity extends BaseActivity implements OnClickListener{

	private ImageView iv_goBack;
	private TextView tv_topTitle;
	private LinearLayout ll_laXin_exchange,ll_case_ziti,ll_goods_manage,ll_shop_info;
	private TextView tv_weekNum_laXin,tv_weekNum_case,tv_weekMoney_case,tv_caseNum_week,tv_caseMoney_week;
	private ShopCountModel shopCountModel;
	/**
	 * Filled once in initData, then shared unchanged by every tile click in onClick.
	 */
	Bundle bundle = new Bundle();
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_merchant_workbench);
		initView();
		initData();
	}
	private void initData() {
		// shop_id is stored under both "shop_id" and "id", so a child screen can read it by either
		// key. A missing intent extra stores null under both keys.
		bundle.putString("shop_id", getIntent().getStringExtra("shop_id"));
		bundle.putString("id", getIntent().getStringExtra("shop_id"));
		RequestParams params=new RequestParams("http://api.example/index.php/Api/Shopnew/shoporders");
		// The request body carries only shop_id, and it is sent as given even when the extra is
		// null.
		params.addBodyParameter("shop_id",getIntent().getStringExtra("shop_id"));
		x.http().post(params, new CommonCallback<String>() {

			@Override
			public void onCancelled(CancelledException e) {
			}

			@Override
			public void onError(Throwable e, boolean isOnCallback) {
				toast("网络连接失败");
			}

			@Override
			public void onFinished() {
			}

			@Override
			public void onSuccess(String result) {
				Dlog.e("统计数量："+result);
				// The data part is extracted before the error check but parsed only when errCode
				// is 0. Any other code shows the server message and leaves the views with their
				// layout text.
				String data=JsonUtils.getData(result);
				if(JsonUtils.getErrCode(result)!=0){
					toast(JsonUtils.getErrMsg(result));
					return;
				}
				shopCountModel=JSON.parseObject(data, ShopCountModel.class);
				tv_weekNum_laXin.setText(shopCountModel.getOrdernum());
				// new_list_count is the only field checked for null. When it is absent,
				// tv_weekNum_case keeps its layout text, while the other four views are set
				// directly.
				if (shopCountModel.getNew_list_count() != null) {
					tv_weekNum_case.setText(shopCountModel.getNew_list_count());
				}
				tv_weekMoney_case.setText(shopCountModel.getOrderprice());
				tv_caseNum_week.setText(shopCountModel.getMordernum());
				tv_caseMoney_week.setText(shopCountModel.getMorderprice());
			}
		});
	}

	private void initView() {
		iv_goBack = (ImageView) findViewById(R.id.iv_goBack);
		iv_goBack.setOnClickListener(this);
		tv_topTitle = (TextView) findViewById(R.id.tv_topTitle);
		
		ll_laXin_exchange = (LinearLayout) findViewById(R.id.ll_laXin_exchange);
		ll_laXin_exchange.setOnClickListener(this);
		ll_case_ziti = (LinearLayout) findViewById(R.id.ll_case_ziti);
		ll_case_ziti.setOnClickListener(this);
		ll_goods_manage = (LinearLayout) findViewById(R.id.ll_goods_manage);
		ll_goods_manage.setOnClickListener(this);
		ll_shop_info = (LinearLayout) findViewById(R.id.ll_shop_info);
		ll_shop_info.setOnClickListener(this);
		
		tv_weekNum_laXin = (TextView) findViewById(R.id.tv_weekNum_laXin);
		tv_weekNum_case = (TextView) findViewById(R.id.tv_weekNum_case);
		tv_weekMoney_case = (TextView) findViewById(R.id.tv_weekMoney_case);
		tv_caseNum_week = (TextView) findViewById(R.id.tv_caseNum_week);
		tv_caseMoney_week = (TextView) findViewById(R.id.tv_caseMoney_week);
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		
		case R.id.iv_goBack:
			finish();
			break;
		// Each of the four tiles passes the shared bundle, so the child screens get the shop id
		// without reading this activity's intent.
		case R.id.ll_laXin_exchange:
			overlay(LaXinExchangeActivity.class,bundle);
			break;
		case R.id.ll_case_ziti:
			overlay(LaXinCaseZitiActivity.class, bundle);
			break;
		case R.id.ll_goods_manage:
			overlay(GoodsManageListActivity.class, bundle);
			break;
		case R.id.ll_shop_info:
			overlay(MyShopDetailActivity.class,bundle);
			break;
		default:
			break;
		}
		
	}

}

/*
 * Shows the signed-in user's wall profile and invoice details, and lets the user switch invoicing
 * on or off. onCreate binds the views and reads the saved user, then initData posts a profile
 * request. When the reply has invoice type "1", getInvoice loads the invoice fields into the
 * panel. Choosing yes or no in the chooser calls isInvoice, which posts the new state and, on
 * success, calls initData again so the label and panel are redrawn from the server's reply. The
 * fields wall and user are shared across these callbacks.
 */
package com.gallevan.qianliyan.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.gallevan.qianliyan.R;
import com.gallevan.qianliyan.base.BaseActivity;
import com.gallevan.qianliyan.modle.Invoice;
import com.gallevan.qianliyan.modle.User;
import com.gallevan.qianliyan.modle.WallInfo;
import com.gallevan.qianliyan.utils.Dlog;
import com.gallevan.qianliyan.utils.JsonUtils;
import com.gallevan.qianliyan.utils.UserSaveUtil;

import org.xutils.common.Callback.CancelledException;
import org.xutils.common.Callback.CommonCallback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class PersonalSettingWallActivity extends BaseActivity implements View.OnClickListener {

	private TextView tv_topTitle;// 顶部标题
	private TextView tv_name;
	private TextView tv_address;
	private TextView tv_birthday;
	private TextView tv_company_name;// 抬头公司名

	private TextView tv_wall_invoice_identification_number;// 识别号
	private TextView tv_phone;
	private TextView tv_mailAddress;// 邮寄地址
	private TextView tv_bankname;// 开户行
	private TextView tv_wall_invoice_bankaccount;// 银行账号
	private ImageView iv_goBack;
	private User user;
	private String date;
	private TextView tv_sex;
	private LinearLayout ll_invice;
	private TextView tv_idCard;

	private TextView tv_invoice_type;
	private LinearLayout ll_isInvoice;
	private TextView txt_invoiceTrue;
	private TextView txt_invoiceFalse;
	private RadioGroup rg_invoice;
	private RadioButton rb_invoice_true;
	private RadioButton rb_invoice_false;
	/**
	 * Last profile parsed in initData; isInvoice's error handler restores the label and panel from
	 * it, and stays null until the first profile load succeeds.
	 */
	private WallInfo wall;
	private Invoice invoice;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_personal_setting_wall);
		// initView must run first, because it loads user and binds every TextView that initData
		// and its callback dereference.
		initView();
		initData();

	}

	private void initView() {

		// Read once here; initData and isInvoice both dereference it without a null check.
		user = (User) UserSaveUtil.readUser(PersonalSettingWallActivity.this);
		tv_invoice_type = (TextView) findViewById(R.id.tv_invoice_type);
		tv_invoice_type.setOnClickListener(this);
		ll_isInvoice = (LinearLayout) findViewById(R.id.ll_isInvoice);
		txt_invoiceTrue = (TextView) findViewById(R.id.txt_invoiceTrue);
		txt_invoiceTrue.setOnClickListener(this);
		txt_invoiceFalse = (TextView) findViewById(R.id.txt_invoiceFalse);
		txt_invoiceFalse.setOnClickListener(this);
		// 顶部
		tv_topTitle = (TextView) findViewById(R.id.tv_topTitle);
		tv_topTitle.setText("个人信息");
		iv_goBack = (ImageView) findViewById(R.id.iv_goBack);
		iv_goBack.setOnClickListener(this);
		tv_name = (TextView) findViewById(R.id.tv_name);
		tv_sex = (TextView) findViewById(R.id.tv_sex);
		tv_birthday = (TextView) findViewById(R.id.tv_birthday);
		ll_invice = (LinearLayout) findViewById(R.id.ll_invice);
		// Hidden at start and shown only once a profile reply says invoicing is on.
		ll_invice.setVisibility(View.GONE);
		tv_bankname = (TextView) findViewById(R.id.tv_company_bank);
		tv_phone = (TextView) findViewById(R.id.tv_telOhone);
		tv_address = (TextView) findViewById(R.id.tv_address);
		tv_mailAddress = (TextView) findViewById(R.id.tv_emailAddress);
		tv_wall_invoice_identification_number = (TextView) findViewById(R.id.tv_wall_invoice_identification_number);
		tv_company_name = (TextView) findViewById(R.id.tv_incoiceCompanyName);

		tv_wall_invoice_bankaccount = (TextView) findViewById(R.id.tv_wall_invoice_bankaccount);
	}

	/**
	 * Reloads the profile and redraws the name, sex, birthday and invoice state; it is called both
	 * at start-up and after a successful isInvoice.
	 */
	private void initData() {
		date="result.gradle";
		// The bar is hidden in onFinished, so it goes away after success, error or cancel alike.
		showCustomLoadBar("");
		RequestParams params = new RequestParams("http://api.example/index.php/Api/User/user_info");
		params.addBodyParameter("monitor_account", user.getMonitor_account());
		params.addBodyParameter("role", user.getRole());
		x.http().post(params, new CommonCallback<String>() {

			@Override
			public void onCancelled(CancelledException arg0) {

			}

			@Override
			public void onError(Throwable arg0, boolean arg1) {
				toast("网络连接失败");
			}

			@Override
			public void onFinished() {
				hideCustomLoadBar();
			}

			@Override
			public void onSuccess(String result) {
				Dlog.e("result" + result);
				int errCode = JsonUtils.getErrCode(result);
				String errMsg = JsonUtils.getErrMsg(result);
				String data = JsonUtils.getData(result);
				// Only errCode 0 updates the screen; any other code is only logged, and the views
				// keep their previous text.
				if (errCode == 0) {
					wall = JSON.parseObject(data, WallInfo.class);
					tv_name.setText(wall.getWall_nickname());
					System.out.println(date);
					// Any value but "1", including null, shows the second label: "1" gives 男,
					// while "2" or a missing field gives 女.
					if ("1".equals(wall.getWall_user_sex())) {
						tv_sex.setText("男");
					} else {
						tv_sex.setText("女");
					}
					
					// Only a profile with type "1" triggers the extra invoice request; any other
					// value hides the panel without fetching.
					if("1".equals(wall.getWall_invoice_type())){//是否开票
						getInvoice();
						ll_invice.setVisibility(View.VISIBLE);
						tv_invoice_type.setText("是 ");
					}else{
						ll_invice.setVisibility(View.GONE);
						tv_invoice_type.setText("否 ");
					}
					
					tv_birthday.setText(wall.getWall_user_birthday());

				} else {
					Log.e("个人信息", String.valueOf(errMsg));
				}
			}
		});
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_goBack:
			finish();
			break;// 返回

		case R.id.tv_invoice_type:
			// Only opens the yes/no chooser; nothing is sent until one of the two options is
			// tapped.
			ll_isInvoice.setVisibility(View.VISIBLE);
			break;
		case R.id.txt_invoiceFalse://否
			// The label and panel change at once, before the server answers; isInvoice's error
			// handler puts them back if the request fails.
			tv_invoice_type.setText("否 ");
			isInvoice("1");
			ll_invice.setVisibility(View.GONE);
			ll_isInvoice.setVisibility(View.GONE);
			break;
			
		case R.id.txt_invoiceTrue://开票
			tv_invoice_type.setText("是 ");
			isInvoice("2");
			ll_invice.setVisibility(View.VISIBLE);
			ll_isInvoice.setVisibility(View.GONE);
			break;

		default:
			break;
		}

	}
	/**
	 * Sends a GET with no parameters and fills the invoice panel with the reply. Its onFinished
	 * does nothing, because the loading bar belongs to initData.
	 */
	public void getInvoice(){
		RequestParams params = new RequestParams("https://api.example/index.php/Api/User/get_invoice1");
		x.http().get(params,new CommonCallback<String>() {

			@Override
			public void onCancelled(CancelledException arg0) {
				
			}

			@Override
			public void onError(Throwable arg0, boolean arg1) {
				toast("网络连接失败");
			}

			@Override
			public void onFinished() {
				
			}

			@Override
			public void onSuccess(String result) {
				Dlog.e("发票"+result);
				int errCode = JsonUtils.getErrCode(result);
				String errMsg = JsonUtils.getErrMsg(result);
				String data = JsonUtils.getData(result);
				// On a nonzero code the server message is shown as a toast, and the panel keeps
				// whatever text it had.
				if(errCode==0){
					 invoice = JSON.parseObject(data, Invoice.class);
					
					tv_company_name.setText(invoice.getWall_invoice_companyname());//公司名称
					tv_bankname.setText(invoice.getWall_invoice_bankname());//开户行
					tv_wall_invoice_identification_number.setText(invoice.getWall_invoice_identification_number());//识别号
					tv_phone.setText(invoice.getWall_invoice_phone());//电话
					tv_mailAddress.setText(invoice.getWall_mailing_addresses());
					tv_address.setText(invoice.getWall_invoice_address());
					tv_wall_invoice_bankaccount.setText(invoice.getWall_invoice_bankaccount());
				}else{
					toast(errMsg);
				}
				
			}
		});
	}
	/**
	 * Posts the chosen state with the user's monitor id and role, and leaves redrawing the screen
	 * to initData.
	 */
	public void isInvoice(final String state) {
		RequestParams params = new RequestParams("http://api.example/index.php/Api/User/build_edit_invoice");
		params.addBodyParameter("build_id",user.getMonitor_id());
		params.addBodyParameter("role",user.getRole());
		params.addBodyParameter("invoice", state);
		x.http().post(params,new CommonCallback<String>() {

			@Override
			public void onCancelled(CancelledException arg0) {
				
			}

			@Override
			public void onError(Throwable arg0, boolean arg1) {
				toast("网络连接失败");
				// If the profile never loaded, there is nothing to restore, and the label keeps
				// the value set by the click.
				if (wall != null) {
					boolean saved = "1".equals(wall.getWall_invoice_type());
					tv_invoice_type.setText(saved ? "是 " : "否 ");
					ll_invice.setVisibility(saved ? View.VISIBLE : View.GONE);
				}
			}

			@Override
			public void onFinished() {
				
			}

			@Override
			public void onSuccess(String result) {
				int errCode = JsonUtils.getErrCode(result);
				final String errMsg = JsonUtils.getErrMsg(result);
				if(errCode==0){				
					// On success, the screen is redrawn from a fresh profile fetch rather than
					// from the value that was sent.
					initData();
				}else{
					toast(errMsg);
				}
				
			}
		});
		
		
		
	}
}

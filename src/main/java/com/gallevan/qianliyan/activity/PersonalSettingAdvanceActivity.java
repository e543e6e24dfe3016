/*
 * Shows the signed-in account's personal, company and invoice details, and lets the user switch
 * whether an invoice is wanted. onCreate binds the views and reads the saved User. initData then
 * posts the account and role and fills the views from the parsed AdvanceInfo. When the invoice
 * flag is not "1", it also shows the invoice panel and starts getInvoice, whose later reply
 * overwrites the invoice fields. Tapping the invoice label reveals a yes/no chooser. A choice
 * updates the label at once and calls isInvoice, which reloads everything through initData on
 * success or restores the label from the last AdvanceInfo on a network error.
 */
package com.gallevan.qianliyan.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.gallevan.qianliyan.R;
import com.gallevan.qianliyan.base.BaseActivity;
import com.gallevan.qianliyan.modle.AdvanceInfo;
import com.gallevan.qianliyan.modle.Invoice;
import com.gallevan.qianliyan.modle.User;
import com.gallevan.qianliyan.utils.Dlog;
import com.gallevan.qianliyan.utils.JsonUtils;
import com.gallevan.qianliyan.utils.UserSaveUtil;
import com.gallevan.qianliyan.view.ConfirmDialog;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 做个人信息的设置中心
 */

public class PersonalSettingAdvanceActivity extends BaseActivity implements View.OnClickListener {
	//==========控件============
	private TextView tv_topTitle;
	private TextView tv_name;
	private TextView tv_sex;
	private TextView tv_birthday;
	private TextView tv_idCard;
	private ImageView iv_goBack;
	private LinearLayout ll_invice;
	private TextView tv_incoiceCompanyName;//公司名称
	private TextView tv_company_bank;//银行名称
	private TextView tv_wall_invoice_identification_number;//纳税人识别号
	private TextView tv_wall_invoice_bankaccount;//银行账号
	private TextView tv_telOhone;
	private TextView tv_address;
	private TextView tv_emailAddress;
	private TextView tv_companyName;
	private TextView tv_companyPeople;
	private TextView tv_companyAdress;
	private TextView tv_companyInfo;
	private RadioGroup rg_invoice;
	private TextView tv_invoice_type;//是否开发票
	private LinearLayout ll_isInvoice;
	private TextView txt_invoiceTrue;//是
	private TextView txt_invoiceFalse;//否
	//===========参数==============
	private AdvanceInfo advanceInfo;
	/**
	 * Set only by getInvoice when its reply has error code zero.
	 */
	private Invoice invoice;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_personal_setting);
		// initView must run before initData, because it reads the saved user whose account and
		// role the request sends and binds the views the reply writes into.
		initView();
		initData();
	}

	private void initData() {
		// The bar is hidden in onFinished, so it goes away after success, error or cancel alike.
		showCustomLoadBar("");
		RequestParams params = new RequestParams("http://api.example/index.php/Api/User/user_info");
		params.addBodyParameter("monitor_account", user.getMonitor_account());
		params.addBodyParameter("role", user.getRole());
		x.http().post(params, new Callback.CommonCallback<String>() {
			@Override
			public void onSuccess(String result) {
				Dlog.e(result);
				int errCode = JsonUtils.getErrCode(result);
				String data = JsonUtils.getData(result);
				String errMsg = JsonUtils.getErrMsg(result);
				if (errCode == 0) {
					advanceInfo = JSON.parseObject(data, AdvanceInfo.class);
					tv_name.setText(advanceInfo.getAds_user_name());
					// Any sex code other than "1", null included, shows the second label.
					if ("1".equals(advanceInfo.getAds_user_sex())) {
						tv_sex.setText("男");
					} else {
						tv_sex.setText("女");
					}
					// A flag of "1" means no invoice, so the panel is hidden and the label reads
					// no. Any other value, null included, shows the panel and fills it from the
					// profile.
					if ("1".equals(advanceInfo.getAds_is_invoice())) {
						ll_invice.setVisibility(View.GONE);
						tv_invoice_type.setText("否 ");
					} else {
						tv_invoice_type.setText("是 ");
						ll_invice.setVisibility(View.VISIBLE);
						// getInvoice is asynchronous, so the profile values set below show first
						// and are replaced when its reply arrives; only that reply fills the bank
						// account field.
						getInvoice();
						tv_incoiceCompanyName.setText(advanceInfo.getAds_company_name());
						tv_company_bank.setText(advanceInfo.getAds_bank_name());
						tv_wall_invoice_identification_number.setText(advanceInfo.getAds_tax_idcard());
						tv_telOhone.setText(advanceInfo.getAds_company_phone());
						tv_emailAddress.setText(advanceInfo.getAds_send_address());
						tv_address.setText(advanceInfo.getAds_company_address());
					}
					tv_birthday.setText(advanceInfo.getAds_user_birthday());
					tv_companyName.setText(advanceInfo.getAds_company_name1());
					tv_companyPeople.setText(advanceInfo.getAds_company_user());
					tv_companyAdress.setText(advanceInfo.getAds_company_inter());
					tv_companyInfo.setText(advanceInfo.getAds_company_info());

				} else {
					// A nonzero error code opens a dialog whose buttons both close the screen,
					// then shows the server message.
					showLogoutDialog();
					toast(errMsg);
				}
			}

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
		});
	}

	private void showLogoutDialog() {
		// Both buttons dismiss the dialog and finish the activity, so the only way on is to leave
		// this screen.
		final ConfirmDialog confirmDialog = new ConfirmDialog(this,
				"未完善信息，请到PC官网完善信息查看", "确定", "取消");
		confirmDialog.setButtonClickListener(new ConfirmDialog.ButtonClickListener() {
			@Override
			public void doConfirm() {
				finish();
				confirmDialog.dismiss();
			}

			@Override
			public void doCancel() {
				confirmDialog.dismiss();
				finish();
			}
		});
		confirmDialog.show();
	}

	private void initView() {
		// user is not declared in this class, so this sets the inherited field; initData reads its
		// account and role, and isInvoice reads its monitor id.
		user = (User) UserSaveUtil.readUser(this);
		iv_goBack = (ImageView) findViewById(R.id.iv_goBack);
		tv_topTitle = (TextView) findViewById(R.id.tv_topTitle);
		tv_topTitle.setText("个人信息");
		tv_name = (TextView) findViewById(R.id.tv_name);
		tv_sex = (TextView) findViewById(R.id.tv_sex);
		tv_birthday = (TextView) findViewById(R.id.tv_birthday);
		ll_invice = (LinearLayout) findViewById(R.id.ll_invice);
		// Kept hidden until initData sees an invoice flag other than "1".
		ll_invice.setVisibility(View.GONE);
		iv_goBack.setOnClickListener(this);
		tv_incoiceCompanyName = (TextView) findViewById(R.id.tv_incoiceCompanyName);

		tv_wall_invoice_bankaccount = (TextView) findViewById(R.id.tv_wall_invoice_bankaccount);
		tv_company_bank = (TextView) findViewById(R.id.tv_company_bank);
		tv_wall_invoice_identification_number = (TextView) findViewById(R.id.tv_wall_invoice_identification_number);
		tv_telOhone = (TextView) findViewById(R.id.tv_telOhone);
		tv_address = (TextView) findViewById(R.id.tv_address);
		tv_emailAddress = (TextView) findViewById(R.id.tv_emailAddress);

		tv_companyName = (TextView) findViewById(R.id.tv_companyName);
		tv_companyPeople = (TextView) findViewById(R.id.tv_companyPeople);
		tv_companyAdress = (TextView) findViewById(R.id.tv_companyAdress);
		tv_companyInfo = (TextView) findViewById(R.id.tv_conmpanyInfo);
		rg_invoice = (RadioGroup) findViewById(R.id.rg_invoice);
		tv_invoice_type = (TextView) findViewById(R.id.tv_invoice_type);//是否开发票
		// Tapping this label opens the yes/no chooser in ll_isInvoice; its two options are the
		// last two click targets below.
		tv_invoice_type.setOnClickListener(this);
		ll_isInvoice = (LinearLayout) findViewById(R.id.ll_isInvoice);
		txt_invoiceTrue = (TextView) findViewById(R.id.txt_invoiceTrue);//是
		txt_invoiceTrue.setOnClickListener(this);
		txt_invoiceFalse = (TextView) findViewById(R.id.txt_invoiceFalse);//否
		txt_invoiceFalse.setOnClickListener(this);

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.iv_goBack:
				finish();
				break;
			case R.id.tv_invoice_type:
				// Only reveals the chooser; nothing is sent until an option is picked.
				ll_isInvoice.setVisibility(View.VISIBLE);

				break;
			case R.id.txt_invoiceTrue:
				// The label changes before the server answers. Yes sends "2" and no sends "1",
				// matching the flag initData reads. The panel is hidden here and shown again only
				// if the reload after a successful isInvoice sees a flag other than "1".
				tv_invoice_type.setText("是 ");
				isInvoice("2");
				ll_invice.setVisibility(View.GONE);
				ll_isInvoice.setVisibility(View.GONE);
				break;
			case R.id.txt_invoiceFalse:
				tv_invoice_type.setText("否 ");
				isInvoice("1");
				ll_invice.setVisibility(View.GONE);
				ll_isInvoice.setVisibility(View.GONE);
				break;
		}
	}

	//获取发票信息
	public void getInvoice() {
		// GET with no parameters; no loading bar is shown, so onFinished has nothing to hide.
		RequestParams params = new RequestParams("https://api.example/index.php/Api/User/get_invoice1");
		x.http().get(params, new Callback.CommonCallback<String>() {
			@Override
			public void onSuccess(String result) {
				Dlog.e("发票" + result);
				int errCode = JsonUtils.getErrCode(result);
				String errMsg = JsonUtils.getErrMsg(result);
				String data = JsonUtils.getData(result);
				if (errCode == 0) {
					invoice = JSON.parseObject(data, Invoice.class);
					tv_incoiceCompanyName.setText(invoice.getWall_invoice_companyname());
					tv_company_bank.setText(invoice.getWall_invoice_bankname());
					tv_wall_invoice_identification_number.setText(invoice.getWall_invoice_identification_number());
					tv_telOhone.setText(invoice.getWall_invoice_phone());
					tv_emailAddress.setText(invoice.getWall_mailing_addresses());
					tv_address.setText(invoice.getWall_invoice_address());
					// Only this reply sets the bank account; the profile path in initData leaves
					// it untouched.
					tv_wall_invoice_bankaccount.setText(invoice.getWall_invoice_bankaccount());


				} else {
					toast(errMsg);
				}
			}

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
		});
	}
	//是否开发票
	public void isInvoice(String isinvoice) {
		RequestParams params = new RequestParams("http://api.example/index.php/Api/User/build_edit_invoice");
		// The account is identified by its monitor id here, while initData sends the monitor
		// account.
		params.addBodyParameter("build_id", user.getMonitor_id());
		params.addBodyParameter("role", user.getRole());
		params.addBodyParameter("invoice", isinvoice);
		x.http().post(params, new Callback.CommonCallback<String>() {
			@Override
			public void onSuccess(String result) {
				Dlog.e("GG修改发票"+result);
				int errCode = JsonUtils.getErrCode(result);
				String errMsg = JsonUtils.getErrMsg(result);
				if (errCode == 0) {
					// Reloading the profile re-applies the stored flag to the label and panel,
					// replacing the label set in onClick.
					initData();
				} else {
					toast(errMsg);
				}
			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				toast("网络连接失败");
				// On a network failure the chosen label is undone using the last loaded profile;
				// if none has loaded yet, the label keeps the chosen value.
				if (advanceInfo != null) {
					boolean no = "1".equals(advanceInfo.getAds_is_invoice());
					tv_invoice_type.setText(no ? "否 " : "是 ");
					ll_invice.setVisibility(no ? View.GONE : View.VISIBLE);
				}
			}

			@Override
			public void onCancelled(CancelledException cex) {
			}

			@Override
			public void onFinished() {

			}
		});
	}
}

/*
 * Shows the signed-in user's builder profile, business type and invoice details, and lets them
 * change the business type and whether they want invoices. onCreate reads the cached User, binds
 * the views and shows a business label from that cache, then starts the profile and invoice
 * requests. The profile reply in initData rewrites the labels and decides which sections show.
 * Each edit is posted to the server: a business change in doSubmit also updates and saves the
 * cached User, and an invoice change in isInvoice reloads the profile through initData when it
 * succeeds.
 */
package com.gallevan.qianliyan.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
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
import com.gallevan.qianliyan.modle.WorkInfo;
import com.gallevan.qianliyan.utils.Dlog;
import com.gallevan.qianliyan.utils.JsonUtils;
import com.gallevan.qianliyan.utils.UserSaveUtil;
import com.gallevan.qianliyan.view.BusinessSelectpPopWindow;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * All network callbacks arrive through xUtils CommonCallback, and their onSuccess bodies update
 * views directly.
 */
public class PersonalSettingWorkActivity extends BaseActivity implements View.OnClickListener {
    private ImageView iv_goBack;
    private TextView tv_topTitle;
    private TextView tv_name,tv_sex,tv_birthday,tv_email,tv_bankname,tv_phone,tv_address,tv_mailAddress;
    private TextView tv_companyName,tv_companyPeople,tv_companyAdress,tv_conmpanyInfo,tv_company_name,tv_bussiness;
    private TextView tv_wall_invoice_bankaccount,tv_wall_invoice_identification_number,tv_invoice_type;
    /**
     * Last profile returned by initData; it stays null until that request succeeds, which is why
     * the isInvoice error path checks it.
     */
    private WorkInfo workInfo;
    /**
     * Last invoice record parsed by getInvoice; it is replaced on every successful reply.
     */
    private Invoice invoice;
    private BusinessSelectpPopWindow businessSelectpPopWindow;
    // 发票选择
    private LinearLayout ll_invice,ll_company,ll_isInvoice;
    private RadioGroup rg_invoice;
    private RadioButton rb_invoice_false,rb_invoice_true;
    private TextView txt_invoiceTrue,txt_invoiceFalse;
    private Context context;
    /**
     * Cached account read in initView; every request takes its account, id or role fields from
     * here, so it must be set before any request starts.
     */
    private User user;
    /**
     * Business code last picked in the popup and passed to doSubmit.
     */
    private String isFlag="";

    /**
     * initView must run before initData, because initData reads user and writes into views that
     * initView looks up.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_settingw_work_new);
        context=this;
        initView();
        initData();
        // Invoice details are requested even when the invoice section stays hidden, so the fields
        // are already filled if the user turns invoices on.
        getInvoice();
    }

    /*
        个人信息
     */
    private void initData() {
        // Posts the account and role to the profile endpoint, with a loading bar that onFinished
        // hides whether the request succeeds or fails.
        showCustomLoadBar("");
        RequestParams params=new RequestParams("http://api.example/index.php/Api/User/user_info");
        params.addBodyParameter("monitor_account",user.getMonitor_account());
        params.addBodyParameter("role",user.getRole());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Dlog.e("result"+result);
                int code = JsonUtils.getErrCode(result);
                String errmsg = JsonUtils.getErrMsg(result);
                String data = JsonUtils.getData(result);
                // A zero code means success; any other code closes the screen and shows the
                // server's message.
                if (code==0){
                    workInfo= JSON.parseObject(data,WorkInfo.class);
                    tv_name.setText(workInfo.getBuild_name());
                    // Sex code "1" picks the first label, and every other value, including null,
                    // picks the second.
                    if ("1".equals(workInfo.getBuild_sex())){
                        tv_sex.setText("男");
                    }else {
                        tv_sex.setText("女");
                    }
                    // Build type "1" hides the company block; any other value shows it and fills
                    // its four fields from the profile.
                    if ("1".equals(workInfo.getBuild_type())){
                        ll_company.setVisibility(View.GONE);
                    }else {
                        ll_company.setVisibility(View.VISIBLE);
                        tv_companyName.setText(workInfo.getBuild_company_name());
                        tv_companyPeople.setText(workInfo.getBuild_company_contacts());
                        tv_companyAdress.setText(workInfo.getBuild_company_web());
                        tv_conmpanyInfo.setText(workInfo.getBuild_company_synopsis());
                    }
                    // Invoice type "1" opens the invoice section and requests the invoice data
                    // again, so enabling invoices always shows current values.
                    if ("1".equals(workInfo.getBuild_invoice_type())){
                        getInvoice();
                        ll_invice.setVisibility(View.VISIBLE);
                        tv_invoice_type.setText("是 ");
                    }else {
                        ll_invice.setVisibility(View.GONE);
                        tv_invoice_type.setText("否 ");
                    }

                    tv_birthday.setText(workInfo.getBuild_birthday());
                    tv_email.setText(workInfo.getBuild_email());
                    // Same code-to-label table as initView, with the profile as the source. For
                    // example code "6", which the popup sends for its fourth item, matches no
                    // branch and falls to the last label.
                    if ("1".equals(workInfo.getBuild_business())){
                        tv_bussiness.setText("刷墙 ");
                    }else if ("2".equals(workInfo.getBuild_business())){
                        tv_bussiness.setText("喷绘 ");
                    }else if("3".equals(workInfo.getBuild_business())){
                        tv_bussiness.setText("刷墙/喷绘 ");
                    }else if("4".equals(workInfo.getBuild_business())){
                        tv_bussiness.setText("灯箱 ");
                    }else if("5".equals(workInfo.getBuild_business())){
                        tv_bussiness.setText("大牌 ");
                    }else {
                        tv_bussiness.setText("店招 ");
                    }

                }else {
                    // The screen is finished first; the toast is still shown because it is tied to
                    // the application window.
                    finish();
                    toast(errmsg);
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                // Only a toast is shown, so the labels keep the values from the cached User and
                // the layout.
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

    private void initView() {
        // Must be read before the business label below and before any request, since both use it.
        user= (User) UserSaveUtil.readUser(this);
        tv_invoice_type= (TextView) findViewById(R.id.tv_invoice_type);
        tv_invoice_type.setOnClickListener(this);
        ll_isInvoice= (LinearLayout) findViewById(R.id.ll_isInvoice);

        txt_invoiceTrue= (TextView) findViewById(R.id.txt_invoiceTrue);
        txt_invoiceTrue.setOnClickListener(this);
        txt_invoiceFalse= (TextView) findViewById(R.id.txt_invoiceFalse);
        txt_invoiceFalse.setOnClickListener(this);

        tv_topTitle= (TextView) findViewById(R.id.tv_topTitle);
        tv_topTitle.setText("个人信息");
        iv_goBack= (ImageView) findViewById(R.id.iv_goBack);
        iv_goBack.setOnClickListener(this);
        tv_name= (TextView) findViewById(R.id.tv_name);
        tv_sex= (TextView) findViewById(R.id.tv_sex);
        tv_birthday= (TextView) findViewById(R.id.tv_birthday);
        tv_email= (TextView) findViewById(R.id.tv_email);
        ll_company = (LinearLayout) findViewById(R.id.ll_company);
        tv_bankname = (TextView) findViewById(R.id.tv_company_bank);
        tv_wall_invoice_bankaccount = (TextView) findViewById(R.id.tv_wall_invoice_bankaccount);
        tv_phone = (TextView) findViewById(R.id.tv_telOhone);
        tv_address = (TextView) findViewById(R.id.tv_address);
        tv_mailAddress= (TextView) findViewById(R.id.tv_emailAddress);
        tv_companyName = (TextView) findViewById(R.id.tv_companyName);
        tv_companyPeople = (TextView) findViewById(R.id.tv_companyPeople);
        tv_companyAdress = (TextView) findViewById(R.id.tv_companyAdress);
        tv_conmpanyInfo = (TextView) findViewById(R.id.tv_conmpanyInfo);
        tv_wall_invoice_identification_number = (TextView) findViewById(R.id.tv_wall_invoice_identification_number);
        tv_company_name = (TextView) findViewById(R.id.tv_incoiceCompanyName);
        ll_invice = (LinearLayout) findViewById(R.id.ll_invice);
        // The invoice section stays hidden until the profile or the user's choice enables it.
        ll_invice.setVisibility(View.GONE);
        tv_bussiness = (TextView) findViewById(R.id.tv_bussiness);
        // Initial business label taken from the cached user, so the screen shows something before
        // the profile reply arrives; initData overwrites it later.
        if ("1".equals(user.getBuild_business())){
            tv_bussiness.setText("刷墙 ");
        }else if ("2".equals(user.getBuild_business())){
            tv_bussiness.setText("喷绘 ");
        }else if("3".equals(user.getBuild_business())){
            tv_bussiness.setText("刷墙/喷绘 ");
        }else if("4".equals(user.getBuild_business())){
            tv_bussiness.setText("灯箱 ");
        }else if("5".equals(user.getBuild_business())){
            tv_bussiness.setText("大牌 ");
        }else{
            tv_bussiness.setText("店招 ");
        }
        tv_bussiness.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_goBack:
                finish();
                break;
            case R.id.tv_bussiness:
                showBusinessPopWindow();
                break;
            case R.id.tv_invoice_type:
                // Tapping the invoice label only shows the yes/no chooser; nothing is sent until
                // one of its two options is tapped.
                ll_isInvoice.setVisibility(View.VISIBLE);
                break;
            // The label and section change at once, before the server answers; isInvoice either
            // reloads the profile or, on a network error, restores them.
            case R.id.txt_invoiceTrue:
                tv_invoice_type.setText("是 ");
                isInvoice("1");
                ll_invice.setVisibility(View.VISIBLE);
                ll_isInvoice.setVisibility(View.GONE);
                break;
            // Code "2" turns invoices off and collapses both the detail section and the chooser.
            case R.id.txt_invoiceFalse:
                tv_invoice_type.setText("否 ");
                isInvoice("2");
                ll_invice.setVisibility(View.GONE);
                ll_isInvoice.setVisibility(View.GONE);
                break;

        }
    }

    /*
     *获取发票信息
     */
    public void getInvoice(){
        // GET with no parameters; on success it copies each invoice field into its label, and on a
        // nonzero code it shows only the server message. It shows no loading bar and can run twice
        // during start-up.
        RequestParams params=new RequestParams("https://api.example/index.php/Api/User/get_invoice1");
        x.http().get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Dlog.e("发票"+result);
                int code=JsonUtils.getErrCode(result);
                String errMsg=JsonUtils.getErrMsg(result);
                String data=JsonUtils.getData(result);
                if (code==0){
                    invoice= JSON.parseObject(data,Invoice.class);
                    Dlog.e("数据:  "+invoice.toString());
                    tv_company_name.setText(invoice.getWall_invoice_companyname());
                    Dlog.e("数据: 123 "+tv_company_name.getText().toString());
                    tv_bankname.setText(invoice.getWall_invoice_bankname());
                    tv_wall_invoice_identification_number.setText(invoice.getWall_invoice_identification_number());
                    tv_phone.setText(invoice.getWall_invoice_phone());
                    tv_mailAddress.setText(invoice.getWall_mailing_addresses());
                    tv_address.setText(invoice.getWall_invoice_address());
                    tv_wall_invoice_bankaccount.setText(invoice.getWall_invoice_bankaccount());

                }else {
                    toast(errMsg);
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

            }
        });
    }

    /**
     * Sends the invoice choice ("1" on, "2" off) with the builder id and role.
     */
    public void isInvoice(String isInvoice){

        RequestParams params=new RequestParams("http://api.example/index.php/Api/User/build_edit_invoice");
        params.addBodyParameter("build_id",user.getMonitor_id());
        params.addBodyParameter("role",user.getRole());
        params.addBodyParameter("invoice",isInvoice);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                int code = JsonUtils.getErrCode(result);
                String errMsg = JsonUtils.getErrMsg(result);
                // On success initData is called again, so the visible state comes from the
                // server's stored invoice type and not from the tap.
                if (code==0){
                    initData();
                }else {
                    toast(errMsg);
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                toast("网络连接失败");
                // On a network failure the label and section go back to the last loaded profile
                // value; if no profile has loaded yet, the tapped state stays.
                if (workInfo!=null){
                    boolean on="1".equals(workInfo.getBuild_invoice_type());
                    tv_invoice_type.setText(on?"是 ":"否 ");
                    ll_invice.setVisibility(on?View.VISIBLE:View.GONE);
                }
            }

            @Override
            public void onCancelled(CancelledException e) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * Menu order does not follow the code order: positions 0 to 5 send codes 1, 2, 3, 6, 4, 5. For
     * example tapping the fourth item (position 3) sends "6", and that code shows the last label
     * in the display tables.
     */
    private void showBusinessPopWindow() {
        final List<String> businessList=new ArrayList<>();
        businessList.add("刷墙");
        businessList.add("喷绘");
        businessList.add("刷墙/喷绘");
        businessList.add("店招");
        businessList.add("灯箱");
        businessList.add("大牌");
        businessSelectpPopWindow=new BusinessSelectpPopWindow(this,businessList,
                new BusinessSelectpPopWindow.IOnItemSelectListener() {
                    @Override
                    public void onItemClick(int position) {
                        Dlog.e(position+"");
                        // Each position sends exactly one code; any position beyond 5 sends
                        // nothing but still sets the label below.
                        if (position==0){
                            isFlag="1";
                            doSubmit(isFlag);
                        }
                        if (position==1){
                            isFlag="2";
                            doSubmit(isFlag);
                        }
                        if (position==2){
                            isFlag="3";
                            doSubmit(isFlag);
                        }
                        if (position==3){
                            isFlag="6";
                            doSubmit(isFlag);
                        }
                        if (position==4){
                            isFlag="4";
                            doSubmit(isFlag);
                        }
                        if (position==5){
                            isFlag="5";
                            doSubmit(isFlag);
                        }
                        Dlog.e("GG"+user.getBuild_business());
                        // The label is set from the menu text at once, before doSubmit's reply,
                        // and a failed submit does not undo it.
                        tv_bussiness.setText(businessList.get(position));

                    }
                });
        businessSelectpPopWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        businessSelectpPopWindow.showAsDropDown(tv_bussiness);
    }

    /**
     * Posts the builder id and the new business code; flag is final because the callback reads it.
     */
    public void doSubmit(final String flag){
        Dlog.e("GGFLAG"+flag);
        Dlog.e("GGFLAG  "+flag+" Monitor_id()  "+user.getMonitor_id());
        RequestParams params=new RequestParams("http://api.example/index.php/Api/User/edit_business");
        params.addBodyParameter("build_id", user.getMonitor_id());
        params.addBodyParameter("build_business", flag);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Dlog.e(result);
                int code = JsonUtils.getErrCode(result);
                String errmsg = JsonUtils.getErrMsg(result);
                // Only on success is the code written into the cached User and saved, so the
                // business label shown by initView on the next visit matches what the server
                // accepted.
                if (code==0){
                     user.setBuild_business(flag);
                     UserSaveUtil.saveUser(context, user);
                     toast("修改成功");
                } else {
                    toast(errmsg);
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

            }
        });
    }


}

/*
 * Shows an order-confirmation screen for buying one goods item. It fetches an order preview from
 * the shop server, lets the user choose delivery or in-store pickup, an address or store, and a
 * coupon, then submits the order and starts WeChat payment. onCreate runs initView before initData
 * because the preview callback writes into the views that initView binds. The amount payable lives
 * in total_price and is rebuilt from total_price1, the preview's postage and coupon_price whenever
 * the delivery mode or coupon changes, with type and isCoupon choosing the formula. Submission is
 * a chain: domint posts the order, and on an order number calls weChatPay, which fetches prepay
 * fields and hands them to WXPayUtils.
 */
package com.gallevan.qianliyan.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.gallevan.qianliyan.R;
import com.gallevan.qianliyan.adapter.MyCouponListAdapter;
import com.gallevan.qianliyan.base.BaseActivity;
import com.gallevan.qianliyan.modle.ConfirmOrderDetail;
import com.gallevan.qianliyan.modle.Mycoupon;
import com.gallevan.qianliyan.modle.OrderNo;
import com.gallevan.qianliyan.modle.Payment;
import com.gallevan.qianliyan.utils.Dlog;
import com.gallevan.qianliyan.utils.JsonUtils;
import com.gallevan.qianliyan.utils.WXPayUtils;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Serves as the click listener for the screen's buttons and the coupon dialog's buttons; onClick
 * dispatches on the view id.
 */
public class ConfirmOrderActivity extends BaseActivity implements View.OnClickListener {
    private ImageView iv_goBack;
    /**
     * WeChat SDK handle, created and registered with the app id in onCreate.
     */
    private IWXAPI iwxapi;

    private TextView tv_topTitle;
    private TextView tv_shop_coupon;
    private TextView tv_discount_close;
    private TextView tv_discount_true;
    private ListView lv_discount;
    private TextView tv_shop_details_order_money;
    private TextView tv_shop_details_order_num;
    private TextView tv_shop_details_order__money;
    private TextView tv_shop_details_order_money_all;
    private TextView tv_shop_money_actual;
    private TextView tv_shop_modify;
    private TextView tv_shop_postage;
    private TextView tv_ziti_shop_name;
    private TextView tv_ziti_shop_address;
    private TextView tv_ziti_shop_phone;
    private LinearLayout ll_shop_ziti_info;
    private TextView tv_confirm_order_shop_name;
    private TextView tv_confirm_address_phone;
    private ImageView iv_confirm_order_shop_img;
    private RelativeLayout rl_confirm_order_address;
    private TextView tv_confirm_order_submit;
    private EditText et_confirm_order_remarks;
    private ImageView iv_delivery_logistics;//配送的标识
    private ImageView iv_delivery_own;//自提的标识
    /**
     * Copied from the preview whenever delivery is in effect; the total formulas read postage from
     * confirmOrderDetail directly instead.
     */
    private String express_price;//物流价格
    /**
     * Chooses the total formula: "0" adds postage, "1" does not. It defaults to "0", so the
     * preview callback treats the order as delivery.
     */
    private String type="0";//0：商家配送，1，：门店自提
    private RelativeLayout rl_confirm_postage;
    private RelativeLayout ll_store_ziti;
    private TextView tv_shijizhifu;//实付款
    private LinearLayout ll_consignee_existence;
    private TextView tv_confirm_address_name;
    private TextView tv_confirm_address;
    private TextView tv_goods_name;
    /**
     * Set together with coupon_id when a coupon row is tapped in the dialog.
     */
    private String user_coupon_id;//在控制台优惠券领取表中的id
    /**
     * Bottom dialog that hosts the coupon list; it is built once in initView with root as its
     * content and is reused each time.
     */
    private Dialog mCameraDialog;
    private LinearLayout root;
    private ConfirmOrderDetail confirmOrderDetail;
    private TextView tv_confirm_phone;
    /**
     * Starts as "a" and is replaced by the chosen coupon's coupon_id.
     */
    private String coupon_id="a";
    /**
     * Amount payable as a string; it starts as the intent total, is recomputed on every mode or
     * coupon change, and is sent by domint. Because it is built by appending a double to "", 100 +
     * 10 becomes "110.0".
     */
    private String total_price;//商品总价

    /**
     * //判断是否使用优惠券 0未使用优惠券 1使用优惠券
     */
    private int isCoupon=0;
    /**
     * Backs the coupon ListView; the clicked row position indexes straight into it.
     */
    private List<Mycoupon> mycouponList;
    /**
     * Discount subtracted only while isCoupon is 1; it stays "0" until a coupon row is tapped.
     */
    private String coupon_price="0";
    private MyCouponListAdapter couponListItemAdapter;//优惠券适配器

    /**
     * Parsed from the order-submit response; its order_no is what weChatPay sends.
     */
    private OrderNo orderNo;//下单之后返回的

    /**
     * Prepay fields parsed from the payment response and fed to the WXPayUtils builder.
     */
    private Payment payment;
    /**
     * Base goods total from the intent, assigned only in initView. Every formula starts from it,
     * so repeated mode or coupon switches never stack postage or discounts. With base 100, postage
     * 10 and coupon 5, delivery gives 105.0 and pickup gives 95.0.
     */
    private String total_price1;
    private TextView tv_edit_address;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views must exist before initData, whose network callback sets text on them.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirm_order);
        // The SDK object must be created and registered with the app id before a payment request
        // can go through it.
        iwxapi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        iwxapi.registerApp("YOUR_WECHAT_APP_ID");
        initView();
        initData();
    }
    /**
     * Starts as the user's shop id in initData and is replaced by the address picker's shop_id in
     * onActivityResult; domint posts whichever value is current.
     */
    private String shop_id;
    /**
     * Posts the preview request from the intent extras, with the user's account number as mobile.
     * The callback fills the address row, goods name, cover image and, in delivery mode, postage.
     */
    private void initData() {
         shop_id = user.getShop_id();
        String url = "https://www.shop-api.example/index.php/Api/order/submitPreview";
        RequestParams requestParams = new RequestParams(url);

        //goods_id	是	商品id
        //user_id	是	用户ID
        //user_type	是	用户类型（0：用户，1：企业，2：渠道商）
        //price	是	单价
        //num	是	购买数量
        //total_price	是	总价
        //mobile	是	手机号


        requestParams.addBodyParameter("goods_id",getIntent().getStringExtra("goods_id"));



        requestParams.addBodyParameter("user_id",getIntent().getStringExtra("user_id"));
        requestParams.addBodyParameter("user_type",getIntent().getStringExtra("user_type"));
        requestParams.addBodyParameter("price",getIntent().getStringExtra("price"));
        requestParams.addBodyParameter("num",getIntent().getStringExtra("num"));
        requestParams.addBodyParameter("total_price",getIntent().getStringExtra("total_price"));
        // Unlike the other fields, mobile comes from the logged-in user and not from the intent.
        requestParams.addBodyParameter("mobile",user.getMonitor_account());
        x.http().post(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                Dlog.e("确认订单:"+s);
                int errCode = JsonUtils.getErrCode(s);
                String data = JsonUtils.getData(s);
                // The page is filled only when errCode is non-zero, and the whole body s is parsed
                // into ConfirmOrderDetail.
                if (errCode!=0) {
                    confirmOrderDetail = JSON.parseObject(s, ConfirmOrderDetail.class);
                    confirmOrderDetail.getAddress();
                    // The address row first shows the user's chosen shop name, address and phone;
                    // the address picker result replaces these in onActivityResult.
                    tv_confirm_address_phone.setText(user.getShop_name_choice());
                    tv_confirm_address.setText(user.getShop_address_choice());
                    tv_confirm_phone.setText(user.getShop_phone_choice());


                    tv_confirm_order_shop_name.setText(confirmOrderDetail.getName());

                    String cover_pic = confirmOrderDetail.getCover_pic();
                    // Strips backslashes left by JSON-escaped slashes before prefixing the host,
                    // so "\/a\/b.jpg" becomes "/a/b.jpg".
                    cover_pic=cover_pic.replace("\\", "");
                    x.image().bind(iv_confirm_order_shop_img,"http://www.shop-api.example"+cover_pic);
                    tv_goods_name.setText(confirmOrderDetail.getName());
                    // Only the postage text changes here; total_price is still the plain intent
                    // total, so the payable shown includes postage only once the delivery icon is
                    // tapped.
                    if (type.equals("0")) {
                        express_price = confirmOrderDetail.getExpress_price();
                        tv_shop_postage.setText("¥"+confirmOrderDetail.getExpress_price());
                        tv_shijizhifu.setText("¥"+total_price);

                        tv_shop_money_actual.setText("¥"+total_price);
                    }


                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                Dlog.e("网络连接失败"+throwable.toString());
                toast("网络连接失败");
            }

            @Override
            public void onCancelled(CancelledException e) {
            }

            // Hides the loading bar whatever the outcome, because it runs after both success and
            // error.
            @Override
            public void onFinished() {
                hideCustomLoadBar();
            }
        });


    }

    /**
     * Reads the totals, binds every view, wires the click listeners and builds the coupon dialog.
     * It must run before initData.
     */
    private void initView() {

        // Both fields start from the same extra; total_price then changes with each selection
        // while total_price1 stays as the base.
        total_price = getIntent().getStringExtra("total_price");
        total_price1 = getIntent().getStringExtra("total_price");
        tv_shijizhifu = (TextView) findViewById(R.id.tv_shijizhifu);
        // This first value has no currency sign; later updates all prefix "¥".
        tv_shijizhifu.setText(total_price);
        iv_goBack = (ImageView) findViewById(R.id.iv_goBack);
        iv_goBack.setOnClickListener(this);

        /**
         * navgation bar
         */

        tv_topTitle = (TextView) findViewById(R.id.tv_topTitle);
        tv_topTitle.setText("确认订单");
        tv_shop_coupon = (TextView)findViewById(R.id.tv_shop_coupon);
        tv_shop_coupon.setOnClickListener(this);

        // Inflated once with no parent; the coupon click later looks its views up inside root.
        root = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.dialog_confirm_order_discount, null);
        mCameraDialog = new Dialog(this, R.style.Theme_Light_Dialog);
        mCameraDialog.setContentView(root);

        tv_shop_details_order_money = (TextView) findViewById(R.id.tv_shop_details_order_money);
            // The unit price extra fills both the price line and the second money line.
            tv_shop_details_order_money.setText("¥ "+getIntent().getStringExtra("price"));
        tv_shop_details_order_num = (TextView) findViewById(R.id.tv_shop_details_order_num);


        tv_shop_details_order__money = (TextView) findViewById(R.id.tv_shop_details_order__money);
            tv_shop_details_order__money.setText("¥ "+getIntent().getStringExtra("price"));
        tv_shop_details_order_money_all = (TextView) findViewById(R.id.tv_shop_details_order_money_all);
            tv_shop_details_order_money_all.setText("¥"+getIntent().getStringExtra("total_price"));
        tv_shop_money_actual = (TextView) findViewById(R.id.tv_shop_money_actual);
        tv_shop_money_actual.setText(total_price);
        rl_confirm_order_address = (RelativeLayout) findViewById(R.id.rl_confirm_order_address);
        rl_confirm_order_address.setOnClickListener(this);
        /**
         * 提交订单 确定订单
         */
        tv_confirm_order_submit = (TextView) findViewById(R.id.tv_confirm_order_submit);
        tv_confirm_order_submit.setOnClickListener(this);
        et_confirm_order_remarks = (EditText) findViewById(R.id.et_confirm_order_remarks);
        ll_consignee_existence = (LinearLayout) findViewById(R.id.ll_consignee_existence);
        tv_confirm_address_name = (TextView) findViewById(R.id.tv_confirm_address_name);
        tv_confirm_address_phone = (TextView) findViewById(R.id.tv_confirm_address_phone);
        tv_confirm_order_shop_name = (TextView) findViewById(R.id.tv_confirm_order_shop_name);
        iv_confirm_order_shop_img = (ImageView) findViewById(R.id.iv_confirm_order_shop_img);
        tv_confirm_address = (TextView) findViewById(R.id.tv_confirm_address);
        iv_delivery_logistics = (ImageView) findViewById(R.id.iv_delivery_logistics);
        iv_delivery_logistics.setOnClickListener(this);

        iv_delivery_own = (ImageView) findViewById(R.id.iv_delivery_own);
        iv_delivery_own.setOnClickListener(this);

        tv_shop_postage = (TextView) findViewById(R.id.tv_shop_postage);
        rl_confirm_postage = (RelativeLayout) findViewById(R.id.rl_confirm_postage);
        ll_store_ziti = (RelativeLayout) findViewById(R.id.ll_store_ziti);
        ll_shop_ziti_info = (LinearLayout) findViewById(R.id.ll_shop_ziti_info);
        tv_ziti_shop_name = (TextView) findViewById(R.id.tv_ziti_shop_name);
        tv_ziti_shop_address = (TextView) findViewById(R.id.tv_ziti_shop_address);
        tv_ziti_shop_phone = (TextView) findViewById(R.id.tv_ziti_shop_phone);
        tv_goods_name = (TextView) findViewById(R.id.tv_goods_name);
        tv_confirm_phone = (TextView) findViewById(R.id.tv_confirm_phone);
        tv_edit_address = (TextView) findViewById(R.id.tv_edit_address);
        tv_edit_address.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Each case matches an id registered with this listener in initView or in the coupon case.
        switch (v.getId()) {
            case R.id.iv_goBack://返回
            finish();
                break;
            // Reads the goods id from confirmOrderDetail, so the preview must have loaded first.
            // Request code 2 routes the result to the address branch of onActivityResult.
            case R.id.tv_edit_address://点击跳转修改地址
                Intent intent = new Intent(this, MyReceivingAddressNewActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("city","北京市");
                bundle.putString("goods_id",confirmOrderDetail.getId());
                bundle.putString("goods_num",getIntent().getStringExtra("num"));
                intent.putExtras(bundle);
                startActivityForResult(intent,2);

                break;
            case R.id.tv_confirm_order_submit://确认订单
                domint();
                break;
            case R.id.rl_confirm_order_address://收货地址
                Dlog.e("点击了选择店铺");

                // Opens the same picker without extras; request code 2 means its result is handled
                // like the edit-address result.
                Intent intent2 = new Intent(this, MyReceivingAddressNewActivity.class);
                startActivityForResult(intent2,2);


                break;
            case R.id.ll_store_ziti://店铺自提
                // Sends the goods id, count and the preview's city to the store picker under
                // request code 1, whose result fills the pickup info block.
                Intent intent1 = new Intent(this, ChooseStoreActivity.class);

                Bundle bundle1 = new Bundle();
                bundle1.putString("goods_id",confirmOrderDetail.getId());
                bundle1.putString("num",getIntent().getStringExtra("num"));
                bundle1.putString("city",confirmOrderDetail.getCity());
                intent1.putExtras(bundle1);
                startActivityForResult(intent1,1);
                overlay(ChooseStoreActivity.class, bundle1);
                break;

            case R.id.iv_delivery_logistics://配送物流

                // Switches to delivery: it marks the icons, hides the pickup store details and
                // shows the postage row.
                type="0";
                iv_delivery_own.setBackgroundResource(R.drawable.choose_false);
                iv_delivery_logistics.setBackgroundResource(R.drawable.choose);
                ll_shop_ziti_info.setVisibility(View.GONE);

                if (total_price1.equals(getIntent().getStringExtra("total_price"))) {
                    express_price = confirmOrderDetail.getExpress_price();
                    tv_shop_postage.setText("¥"+confirmOrderDetail.getExpress_price());

                    if (isCoupon == 0) {
                        // Without a coupon, base plus postage: 100 + 10 gives "110.0".
                        total_price = (Double.parseDouble(total_price1) + Double.parseDouble(confirmOrderDetail.getExpress_price())) + "";
                    } else {
                        // With a coupon, postage is added and the stored coupon_price subtracted:
                        // 100 + 10 - 5 gives "105.0".
                        total_price = (Double.parseDouble(total_price1) + Double.parseDouble(confirmOrderDetail.getExpress_price())-Double.parseDouble(coupon_price)) + "";
                    }
                    tv_shijizhifu.setText("¥"+total_price);
                    tv_shop_money_actual.setText("¥"+total_price);

                }
                rl_confirm_postage.setVisibility(View.VISIBLE);
                ll_store_ziti.setVisibility(View.GONE);
                break;
            case R.id.iv_delivery_own://门店自提
                // Pickup drops postage but keeps any coupon: 100 - 5 gives "95.0".
                type="1";
                if (isCoupon == 0) {
                    total_price = total_price1;
                } else {
                    total_price = (Double.parseDouble(total_price1)-Double.parseDouble(coupon_price)) + "";
                }
                tv_shijizhifu.setText("¥"+total_price);
                tv_shop_money_actual.setText("¥"+total_price);


                iv_delivery_logistics.setBackgroundResource(R.drawable.choose_false);
                iv_delivery_own.setBackgroundResource(R.drawable.choose);
                ll_store_ziti.setVisibility(View.VISIBLE);
                // The store row gets its listener only here, so the store picker can be opened
                // only after pickup has been chosen.
                ll_store_ziti.setOnClickListener(this);
                rl_confirm_postage.setVisibility(View.GONE);

                break;
            case R.id.tv_shop_coupon://优惠券

                // Only looks up the dialog's views and binds their listeners. lv_discount is
                // assigned only here, and getMyCoupon's success path sets its adapter, so this
                // case must run before that path.
                tv_discount_close = (TextView) root.findViewById(R.id.tv_discount_close);
                tv_discount_close.setOnClickListener(this);
                tv_discount_true = (TextView) root.findViewById(R.id.tv_discount_true);
                tv_discount_true.setOnClickListener(this);
                lv_discount = (ListView) root.findViewById(R.id.lv_discount);



                break;

        }

    }

    /**
     * Posts the user's id and role for usable coupons. On errCode 0 it fills the list and shows
     * the dialog; otherwise it clears any coupon, restores the total and closes the dialog.
     */
    private void getMyCoupon() {
        String url="https://www.shop-api.example/index.php/Api/coupon/useCoupon";
        RequestParams params = new RequestParams(url);
        params.addBodyParameter("user_id",user.getMonitor_id());
        params.addBodyParameter("user_type",user.getRole());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                String errMsg = JsonUtils.getErrMsg(s);
                int errCode = JsonUtils.getErrCode(s);
                String data = JsonUtils.getData(s);
                Dlog.e("优惠券请求："+s);
                if (errCode==0) {
                    mycouponList = JSON.parseArray(data,Mycoupon.class);
                    couponListItemAdapter = new MyCouponListAdapter(ConfirmOrderActivity.this,mycouponList);
                    lv_discount.setAdapter(couponListItemAdapter);
                    // Anchors the dialog at the bottom, full screen width, 20 px offset, with the
                    // height measured from its content.
                    Window dialogWindow = mCameraDialog.getWindow();
                    dialogWindow.setGravity(Gravity.BOTTOM);
                    WindowManager.LayoutParams lp = dialogWindow.getAttributes();
                    lp.x = 0;
                    lp.y = -20;
                    lp.width = getResources().getDisplayMetrics().widthPixels;
                    // A measure spec of 0 means UNSPECIFIED with size 0, so root reports its
                    // natural height, which becomes the dialog height.
                    root.measure(0, 0);
                    lp.height = root.getMeasuredHeight();
                    lp.alpha = 9f;
                    dialogWindow.setAttributes(lp);
                    mCameraDialog.show();
                    // A tap records the coupon, sets isCoupon so later mode switches still
                    // subtract it, recomputes the total for the current mode and closes the
                    // dialog.
                    lv_discount.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            // The price string is later parsed with Double.parseDouble, which
                            // throws NumberFormatException if it is not numeric.
                            coupon_price=mycouponList.get(position).getPrice();
                            tv_shop_coupon.setText("- "+mycouponList.get(position).getPrice());
                            tv_shop_coupon.setTextColor(getResources().getColor(R.color.daohang));
                            Dlog.e("优惠券："+mycouponList.get(position).getId());
                            coupon_id = mycouponList.get(position).getCoupon_id();
                            user_coupon_id = mycouponList.get(position).getId();
                            isCoupon=1;
                            if (type.equals("0")) {
                                total_price = (Double.parseDouble(total_price1) + Double.parseDouble(confirmOrderDetail.getExpress_price()) - Double.parseDouble(mycouponList.get(position).getPrice())) + "";
                                tv_shijizhifu.setText("¥"+total_price);
                                tv_shop_money_actual.setText("¥"+total_price);
                            } else {
                                total_price = (Double.parseDouble(total_price1) - Double.parseDouble(mycouponList.get(position).getPrice())) + "";
                                tv_shijizhifu.setText("¥"+total_price);
                                tv_shop_money_actual.setText("¥"+total_price);
                            }
                            mCameraDialog.cancel();
                        }
                    });

                } else {

                    // With no coupons the discount is dropped: pickup returns to the raw intent
                    // total, and delivery becomes base plus postage.
                    isCoupon = 0;

                    if (type.equals("1")) {
                        total_price = getIntent().getStringExtra("total_price");
                    } else {
                        total_price = (Double.parseDouble(total_price1) + Double.parseDouble(confirmOrderDetail.getExpress_price())) + "";
                    }

                    tv_shijizhifu.setText("¥"+total_price);
                    tv_shop_money_actual.setText("¥"+total_price);
                    tv_shop_coupon.setText("无可用优惠券");
                    mCameraDialog.cancel();
                    toast("无可用优惠券");
                }


            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                Dlog.e(throwable.toString());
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 1) {
            if (resultCode==1) {
                ll_shop_ziti_info.setVisibility(View.VISIBLE);
                Bundle bundle1 = data.getExtras();
                tv_ziti_shop_address.setText(bundle1.getString("address"));
                tv_ziti_shop_phone.setText(bundle1.getString("phone"));
                tv_ziti_shop_name.setText(bundle1.getString("name"));


            }
        } else if (requestCode == 2) {
            if (resultCode==2) {
                Bundle bundle2 = data.getExtras();

                tv_confirm_address_phone.setText(bundle2.getString("name"));
                tv_confirm_address.setText(bundle2.getString("address"));
                tv_confirm_phone.setText(bundle2.getString("phone"));
                // Replaces the shop id posted by domint with the one that came back with the
                // chosen address.
                shop_id = bundle2.getString("shop_id");

            }
        }
    }

    /**
     * 提交订单，成功后发起微信支付
     */
    private void domint() {
        // Posts the order with the intent's goods fields, the current total_price and shop_id. On
        // an order number it moves straight to weChatPay.
        String url="https://shop-api.example/index.php/Api/order/orderSubmit";
        RequestParams params = new RequestParams(url);

        params.addBodyParameter("goods_id",getIntent().getStringExtra("goods_id"));



        params.addBodyParameter("user_id",getIntent().getStringExtra("user_id"));
        params.addBodyParameter("user_type",getIntent().getStringExtra("user_type"));
        params.addBodyParameter("price",getIntent().getStringExtra("price"));
        params.addBodyParameter("num",getIntent().getStringExtra("num"));
        // Sends the computed payable, which after any recomputation has the double format, for
        // example "105.0".
        params.addBodyParameter("total_price",total_price);
        params.addBodyParameter("mobile",user.getMonitor_account());
        params.addBodyParameter("shop_id",shop_id);

        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {

                Dlog.e("确认订单:"+s);
                int errCode = JsonUtils.getErrCode(s);
                String data = JsonUtils.getData(s);
                String errMsg = JsonUtils.getErrMsg(s);
                // The whole body is parsed into OrderNo. errMsg is toasted either way, and payment
                // starts only when order_no is non-empty.
                orderNo = JSON.parseObject(s, OrderNo.class);
                Dlog.e(orderNo.toString());
                toast(errMsg);
                if (orderNo != null && !TextUtils.isEmpty(orderNo.getOrder_no())) {
                    weChatPay(orderNo.getOrder_no());
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                Dlog.e("网络连接失败"+throwable.toString());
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
     * Requests prepay parameters for the order number and, on success, builds and launches the
     * WeChat payment request through WXPayUtils.
     */
    private void weChatPay(String order_no) {
        String url= "https://shop-api.example/index.php/Api/Wxpayandroid/wx_pay";
        RequestParams params = new RequestParams(url);
        params.addBodyParameter("out_trade_no",order_no);

        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                Dlog.e("确认支付:"+s);
                int errCode = JsonUtils.getErrCode(s);
                String data = JsonUtils.getData(s);
                String errMsg = JsonUtils.getErrMsg(s);
                // This endpoint signals success with errCode 200, and the prepay fields sit in the
                // data field.
                if (errCode == 200) {
                    payment = JSON.parseObject(data, Payment.class);

                    // Copies the server's prepay fields into the builder with the fixed package
                    // value "Sign=WXPay". Signing and launching the payment happen inside
                    // WXPayUtils.toWXPayAndSign.
                    new WXPayUtils.WXPayBuilder()
                            .setAppId(payment.getAppid())
                            .setPartnerId(payment.getPartnerid())
                            .setPrepayId(payment.getPrepayid())
                            .setPackageValue("Sign=WXPay")
                            .setNonceStr(payment.getNoncestr())
                            .setTimeStamp(payment.getTimestamp())
                            .build()
                            .toWXPayAndSign(ConfirmOrderActivity.this,"YOUR_WECHAT_APP_ID","YOUR_WECHAT_PAY_KEY"); // 开始支付

                } else {
                    // A failed prepay response is only logged; no toast is shown.
                    Dlog.e(errMsg);
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                Dlog.e("网络连接失败"+throwable.toString());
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

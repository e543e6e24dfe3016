/*
 * Shows one product's details, loaded by a POST of the goods_id intent extra, and lets the user
 * share it, pick a quantity and go on to order confirmation. onCreate builds every view and both
 * bottom dialogs in initView before initData starts the request, because the callback writes into
 * those views and fills the banner's URL list. The parsed response is kept in shopDetails, which
 * later purchase clicks read for name, price, cover, stock and id. All clicks, including those
 * inside the dialogs, go through the single onClick switch keyed on view id.
 */
package com.gallevan.qianliyan.activity;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.gallevan.qianliyan.R;
import com.gallevan.qianliyan.base.BaseActivity;
import com.gallevan.qianliyan.modle.ShopDetails;
import com.gallevan.qianliyan.utils.Dlog;
import com.gallevan.qianliyan.utils.JsonUtils;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.loader.ImageLoader;
import com.zzhoujay.richtext.RichText;

import java.util.ArrayList;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class ShopDetailsActivity extends BaseActivity implements View.OnClickListener {


    /**
     * Glide-backed loader handed to the banner in initView so it can display each URL in pageUrl.
     */
    private MyImageLoader mMyImageLoader;
    /**
     * Full image URLs for the banner; filled only in the detail callback, after the banner is
     * configured.
     */
    private ArrayList<String> pageUrl;
    private ArrayList<Integer> pageView;
    private ImageView iv_goBack;
    private TextView tv_title;
    private Banner lv_shop_bg;
    private ListView lv_shop_evaluate;
    private TextView tv_shop_details_purchase;
    private Dialog mCameraDialog;
    private ImageView iv_shop_details_share;
    private LinearLayout root;
    private View ll_share_vx_friend;
    private View ll_share_qq_friend;
    private View ll_share_qq_circle;
    private View ll_share_vx_circle;
    private LinearLayout root_choice;
    private Dialog purchaseDialog;
    private TextView tv_shop_details_name;
    private TextView tv_shop_money;
    private TextView tv_shop_money_old;
    private TextView tv_shop_details_soldNum;
    private TextView tv_shop_out_address;
    private TextView tv_shop_details_purchase_name;
    private TextView tv_shop_details_purchase_money;
    private TextView tv_shop_details_purchase_num;
    private TextView tv_shop_stock_num;
    private TextView tv_shop_stock_str;
    private TextView tv_shop_details_purchase_num_reduce;
    private TextView tv_shop_details_purchase_num_add;
    private TextView tv_shop_details_purchase_true;
    /**
     * Quantity shown in the purchase dialog; starts at 1 and persists between openings of that
     * dialog, clamped to the range 0 to the stock count by the reduce and add handlers.
     */
    private int purchase_num = 1;
    private ImageView iv_shop_details_purchase_img;
    private TextView tv_shop_quality_time;
    private TextView tv_goods_detail;
    private LinearLayout ll_shop_comment;
    private TextView tv_user_time;
    private ImageView iv_user_img;
    private TextView tv_user_account;
    private TextView tv_shop_details_comment_more;
    private TextView tv_shop_coupon_more;
    private Dialog alertDialog7;
    private TextView tv_get_money;
    private TextView tv_close;
    private TextView tv_shop_details_receive;
    private TextView tv_money;
    private TextView tv_shop_evaluate_num;
    /**
     * Parsed detail response; stays null until the request's success callback parses a body, and
     * the purchase handlers rely on it.
     */
    private ShopDetails shopDetails;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_details);
        initView();
        initData();
    }

    private void initData() {

        // The loading bar shown here is hidden in onFinished, which runs after success or error
        // alike.
        showCustomLoadBar("");

        RequestParams params = new RequestParams("http://www.shop.example/index.php/Api/goods/goodsDetail");
        params.addBodyParameter("goods_id", getIntent().getStringExtra("goods_id"));
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String res) {
                // The code read here decides whether the body is parsed; only a non-zero value
                // leads to the fields being filled.
                int code = JsonUtils.getErrCode(res);
                JsonUtils.getData(res);
                Dlog.e("抢购详情："+res);
                if (code != 0){
                    // The whole response string is mapped onto ShopDetails by fastjson, so field
                    // names in the JSON must match the model's properties.
                    shopDetails = JSON.parseObject(res,ShopDetails.class);

                    tv_shop_details_name.setText(shopDetails.getName());
                    tv_shop_money.setText(shopDetails.getPrice());
                    tv_shop_details_soldNum.setText("已售:"+shopDetails.getSold_num());
                    tv_shop_stock_num.setText(shopDetails.getGoods_num());
                    tv_shop_quality_time.setText(shopDetails.getQuality_time());
                    // Rich text is rendered only when the detail HTML is non-empty, leaving
                    // tv_goods_detail untouched otherwise.
                    if (!TextUtils.isEmpty(shopDetails.getDetail())){
                        RichText.initCacheDir(ShopDetailsActivity.this);
                        RichText.from(shopDetails.getDetail())
                                .autoFix(true) // 是否自动修复宽高
                                .autoPlay(true) // gif图片是否自动播放
                                .into(tv_goods_detail);
                    }

                    // imgs holds comma-separated relative paths; for "/a.jpg,/b.jpg" the loop adds
                    // two URLs, each the host prefix plus one path, in that order.
                    String[] imgs = shopDetails.getImgs().split(",");
                    for (int i = 0; i < imgs.length; i++) {
                        pageUrl.add("http://www.shop.example" + imgs[i]);
                    }
                    // start() is called only after pageUrl is filled, so the banner begins with
                    // the downloaded images.
                    lv_shop_bg.setImages(pageUrl).start();

                }

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Failures are logged and toasted; the loading bar is still cleared in onFinished.
                Dlog.e("网络连接失败" + ex.toString());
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

    /**
     * Looks up the activity's views and registers this activity as click listener; it must run
     * before initData so the callback finds its TextViews and the configured banner.
     */
    private void initView() {

        iv_goBack = (ImageView) findViewById(R.id.iv_goBack);
        iv_goBack.setOnClickListener(this);
        tv_title = (TextView) findViewById(R.id.tv_topTitle);
        tv_title.setText("商品详情");
        lv_shop_bg = (Banner) findViewById(R.id.lv_shop_bg);
        lv_shop_evaluate = (ListView) findViewById(R.id.lv_shop_evaluate);
        iv_shop_details_share = (ImageView) findViewById(R.id.iv_shop_details_share);
        iv_shop_details_share.setOnClickListener(this);

        // The share layout is inflated once with no parent and kept in root, so onClick can find
        // the share buttons inside it when the dialog opens.
        root = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.dialog_shop_details_share, null);
        mCameraDialog = new Dialog(this, R.style.Theme_Light_Dialog);
        mCameraDialog.setContentView(root);

        tv_shop_details_purchase = (TextView) findViewById(R.id.tv_shop_details_purchase);
        tv_shop_details_purchase.setOnClickListener(this);
        // Same pattern for the purchase dialog: its layout stays in root_choice and its child
        // views are looked up on each purchase click.
        root_choice = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.dialog_shop_details_purchase, null);
        purchaseDialog = new Dialog(this, R.style.Theme_Light_Dialog);
        purchaseDialog.setContentView(root_choice);


        tv_shop_details_name = (TextView) findViewById(R.id.tv_shop_details_name);
        tv_shop_money = (TextView) findViewById(R.id.tv_shop_money);
        tv_shop_money_old = (TextView) findViewById(R.id.tv_shop_money_old);
        tv_shop_details_soldNum = (TextView) findViewById(R.id.tv_shop_details_soldNum);
        tv_shop_out_address = (TextView) findViewById(R.id.tv_shop_out_address);
        tv_shop_stock_num = (TextView) findViewById(R.id.tv_shop_stock_num);
        ll_shop_comment = (LinearLayout) findViewById(R.id.ll_shop_comment);
        tv_shop_details_receive = (TextView) findViewById(R.id.tv_shop_details_receive);
        tv_shop_details_receive.setOnClickListener(this);
        tv_goods_detail = (TextView) findViewById(R.id.tv_goods_detail);
        //轮播图
        {
            // The banner gets its loader, style, animation, delay and indicator position here,
            // while pageUrl is still empty.
            mMyImageLoader = new MyImageLoader();
            //初始化数据
            pageView = new ArrayList<>();
            pageView.add(R.drawable.ceshi_one);
            pageView.add(R.drawable.ceshi_one);
            //初始化网络图片
            pageUrl = new ArrayList<>();
            //设置样式，里面有很多种样式可以自己都看看效果
            lv_shop_bg.setBannerStyle(2);
            //设置图片加载器
            lv_shop_bg.setImageLoader(mMyImageLoader);
            //设置轮播效果
            lv_shop_bg.setBannerAnimation(Transformer.ZoomOutSlide);
            //设置自动轮播间隔时间
            lv_shop_bg.setDelayTime(3000);
            //设置自动轮播
            lv_shop_bg.isAutoPlay(true);
            //设置指示器的位置，小点的位置
            lv_shop_bg.setIndicatorGravity(6);
            lv_shop_bg.tag.equals("");
        }

        tv_shop_quality_time = (TextView) findViewById(R.id.tv_shop_quality_time);
    }

    private class MyImageLoader extends ImageLoader {

        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            // Loads through the application context, so the request is not bound to the activity's
            // Glide lifecycle.
            Glide.with(context.getApplicationContext()).load(path).into(imageView);
        }
    }

    /**
     * Builds a fresh cancelable dialog on every call, replacing alertDialog7, so tv_close always
     * dismisses the most recent one. tv_get_money has no case of its own in onClick and falls into
     * the default branch.
     */
    private void showRoleSwitching() {
        alertDialog7 = new Dialog(this, R.style.dialog);
        View inflate = View.inflate(this, R.layout.task_window, null);
        alertDialog7.setContentView(inflate);
        alertDialog7.setCancelable(true);
        alertDialog7.show();
        tv_get_money = (TextView) inflate.findViewById(R.id.tv_get_money);
        tv_get_money.setOnClickListener(this);
        tv_close = (TextView) inflate.findViewById(R.id.tv_close);
        tv_close.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {

        // Any id that matches no case, such as tv_get_money, ends in the default branch.
        switch (v.getId()) {
            case R.id.iv_goBack:
                finish();
                break;
            case R.id.iv_shop_details_share:
                // Share buttons are found and given listeners on every opening; setting the same
                // listener again has no extra effect.
                ll_share_vx_friend = root.findViewById(R.id.ll_share_vx_friend);
                ll_share_vx_friend.setOnClickListener(this);
                ll_share_vx_circle = root.findViewById(R.id.ll_share_vx_circle);
                ll_share_vx_circle.setOnClickListener(this);
                ll_share_qq_friend = root.findViewById(R.id.ll_share_qq_friend);
                ll_share_qq_friend.setOnClickListener(this);
                ll_share_qq_circle = root.findViewById(R.id.ll_share_qq_circle);
                ll_share_qq_circle.setOnClickListener(this);
                root.findViewById(R.id.tv_share_cancel).setOnClickListener(this);

                Window dialogWindow = mCameraDialog.getWindow();
                // The dialog sits at the bottom of the screen, spans the full display width and
                // takes its height from its content.
                dialogWindow.setGravity(Gravity.BOTTOM);
                dialogWindow.setWindowAnimations(R.style.dialogStyle); // 添加动画
                WindowManager.LayoutParams lp = dialogWindow.getAttributes();
                lp.x = 0; // 新位置X坐标
                lp.y = -20; // 新位置Y坐标
                lp.width = getResources().getDisplayMetrics().widthPixels; // 宽度
                // measure(0, 0) passes UNSPECIFIED specs, so getMeasuredHeight returns the
                // layout's natural height, which becomes the window height.
                root.measure(0, 0);
                lp.height = root.getMeasuredHeight();

                lp.alpha = 9.0f; // 透明度
                dialogWindow.setAttributes(lp);
                mCameraDialog.show();
                break;
            case R.id.tv_shop_details_purchase:
                tv_shop_details_purchase_name = (TextView) root_choice.findViewById(R.id.tv_shop_details_purchase_name);
                tv_shop_details_purchase_money = (TextView) root_choice.findViewById(R.id.tv_shop_details_purchase_money);
                tv_shop_details_purchase_num = (TextView) root_choice.findViewById(R.id.tv_shop_details_purchase_num);
                tv_shop_details_purchase_num_reduce = (TextView) root_choice.findViewById(R.id.tv_shop_details_purchase_num_reduce);
                tv_shop_details_purchase_num_reduce.setOnClickListener(this);
                tv_shop_details_purchase_num_add = (TextView) root_choice.findViewById(R.id.tv_shop_details_purchase_num_add);
                tv_shop_details_purchase_num_add.setOnClickListener(this);
                tv_shop_details_purchase_true = (TextView) root_choice.findViewById(R.id.tv_shop_details_purchase_true);
                tv_shop_details_purchase_true.setOnClickListener(this);
                iv_shop_details_purchase_img = (ImageView) root_choice.findViewById(R.id.iv_shop_details_purchase_img);


                // Reads shopDetails, so this branch expects the detail request to have succeeded
                // first.
                tv_shop_details_purchase_name.setText(shopDetails.getName());
                tv_shop_details_purchase_money.setText(shopDetails.getPrice());
                // The cover path is relative, like the banner images, and gets the same host
                // prefix.
                x.image().bind(iv_shop_details_purchase_img,"http://www.shop.example"+shopDetails.getCover_pic());

                Window dialogWindow2 = purchaseDialog.getWindow();
                dialogWindow2.setGravity(Gravity.BOTTOM);
                WindowManager.LayoutParams lp2 = dialogWindow2.getAttributes();
                lp2.x = 0; // 新位置X坐标
                lp2.y = -20; // 新位置Y坐标
                lp2.width = getResources().getDisplayMetrics().widthPixels; // 宽度
                root_choice.measure(0, 0);
                lp2.height = root_choice.getMeasuredHeight();

                lp2.alpha = 9.0f; // 透明度
                dialogWindow2.setAttributes(lp2);
                purchaseDialog.show();
                break;
            case R.id.tv_share_cancel:
                mCameraDialog.dismiss();
                break;
            case R.id.ll_share_vx_friend:
            case R.id.ll_share_vx_circle:
            case R.id.ll_share_qq_friend:
            // These four ids are listed so their clicks end here and do not reach the default
            // branch.
            case R.id.ll_share_qq_circle:

                break;
            case R.id.tv_shop_details_purchase_num_reduce:
                // Lowers the count by one, never below zero: from 1 the display shows "0", and a
                // further click leaves it at 0.
                if (purchase_num > 0) {
                    purchase_num--;
                    tv_shop_details_purchase_num.setText(purchase_num + "");
                }
                if (purchase_num <= 0) {
                    tv_shop_details_purchase_num.setText("0");
                    purchase_num = 0;
                }

                break;
            case R.id.tv_shop_details_purchase_num_add:
                // Adds one, then caps at stock: with goods_num "5" and purchase_num 5 the
                // increment gives 6, which is reset to 5 before display. Integer.parseInt throws
                // NumberFormatException if the stock text is not a plain integer.
                purchase_num++;
                if (purchase_num >= Integer.parseInt(shopDetails.getGoods_num())) {
                    purchase_num = Integer.parseInt(shopDetails.getGoods_num());
                }
                tv_shop_details_purchase_num.setText(purchase_num + "");
                break;
            case R.id.tv_shop_details_purchase_true:

                // Passes the order fields to ConfirmOrderActivity as strings, with user data taken
                // from the user object.
                Bundle bundle = new Bundle();
                bundle.putString("goods_id",shopDetails.getId());
                bundle.putString("user_id",user.getMonitor_id());
                bundle.putString("user_type",user.getRole());
                bundle.putString("price",shopDetails.getPrice());
                bundle.putString("num",purchase_num+"");
                // The total is price times quantity as a double, turned into a string: price
                // "12.5" and quantity 3 give "37.5".
                bundle.putString("total_price",""+Double.parseDouble(shopDetails.getPrice())*purchase_num);
                bundle.putString("type","goods");
                overlay(ConfirmOrderActivity.class,bundle);
                // The purchase dialog is cancelled after the next screen is started, so it is gone
                // when the user returns.
                purchaseDialog.cancel();
                break;
            case R.id.tv_shop_details_receive:

                showRoleSwitching();

                break;
            case R.id.tv_close:
                alertDialog7.dismiss();
                break;
            default:
                toast("跳转任务详情");
                overlay(LaXinDetailActivity.class);
                break;
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases what RichText holds for this activity, matching the initCacheDir and render
        // calls in the detail callback.
        RichText.clear(this);
    }
}

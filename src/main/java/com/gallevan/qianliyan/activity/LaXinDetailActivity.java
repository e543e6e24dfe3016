/*
 * Shows one task's detail screen, chosen by the id intent extra: a video, HTML content, a goods
 * image and buy and download buttons whose state comes from the server. initData posts
 * new_user_info on create and again on every restart, parses the reply into laXinTaskModel, and
 * sets texts, visibility and listeners from its type, is_pay, stock_num and is_download values.
 * Tapping buy saves the goods id and price into the user and opens ConfirmLaXinGoodsActivity.
 * Tapping download reuses the stored order number or first creates one through get_caseId;
 * go_download then marks it and reloads through initData. A red-envelope dialog posts claims
 * through setMoney and status updates through set_isGet.
 */
package com.gallevan.qianliyan.activity;

import android.app.Dialog;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.gallevan.qianliyan.R;
import com.gallevan.qianliyan.base.BaseActivity;
import com.gallevan.qianliyan.modle.LaXinDetailModleNew;
import com.gallevan.qianliyan.modle.LaXinTaskModel;
import com.gallevan.qianliyan.modle.OrderNo;
import com.gallevan.qianliyan.utils.Dlog;
import com.gallevan.qianliyan.utils.JsonUtils;
import com.gallevan.qianliyan.utils.UserSaveUtil;
import com.zzhoujay.richtext.RichText;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerSimple;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class LaXinDetailActivity extends BaseActivity implements View.OnClickListener{
    private ImageView iv_goBack;
    private TextView tv_topTitle;
    private JCVideoPlayerSimple vv_laXin_detail;
    private ImageView iv_goods_img;
    private TextView tv_goods_buy;
    private TextView tv_exchange_code;
    private TextView tv_go_download;
    /**
     * Null until the first successful initData; onClick ignores buy and download taps while it is
     * null, and every reload replaces it.
     */
    private LaXinTaskModel laXinTaskModel;
    private LinearLayout ll_exchange_code;
    private RelativeLayout rl_goods_;
    /**
     * Created in showRoleSwitching; dismissed by the close button or cancelled in setMoney's
     * callback, so those paths need the dialog shown first.
     */
    private Dialog alertDialog7;
    private TextView tv_money;
    private TextView tv_get_money;
    private TextView tv_close;
    private LinearLayout ll_goods_code;
    private TextView tv_goods_code;
    private TextView tv_html;
    /**
     * Source of the prize price and list id for showRoleSwitching, set_isGet and setCode.
     */
    private LaXinDetailModleNew laXinDetailModleNew;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_la_xin_detail);
        initView();
        initData();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reloading on restart refreshes the paid and downloaded state after the user comes back
        // from ConfirmLaXinGoodsActivity or any other screen.
        initData();
    }

    private void initView() {
        iv_goBack = ((ImageView) findViewById(R.id.iv_goBack));
        iv_goBack.setOnClickListener(this);

        tv_topTitle = ((TextView) findViewById(R.id.tv_topTitle));
        tv_topTitle.setText("任务详情");

        vv_laXin_detail = ((JCVideoPlayerSimple) findViewById(R.id.vv_laXin_detail));

        iv_goods_img = ((ImageView) findViewById(R.id.iv_goods_img));

        tv_goods_buy = ((TextView) findViewById(R.id.tv_goods_buy));
        tv_goods_buy.setOnClickListener(this);
        tv_exchange_code = ((TextView) findViewById(R.id.tv_exchange_code));

        tv_go_download = ((TextView) findViewById(R.id.tv_go_download));
        tv_go_download.setOnClickListener(this);

        ll_exchange_code = ((LinearLayout) findViewById(R.id.ll_exchange_code));

        rl_goods_ = ((RelativeLayout) findViewById(R.id.rl_goods_));

        ll_goods_code = ((LinearLayout) findViewById(R.id.ll_goods_code));
        tv_goods_code = ((TextView) findViewById(R.id.tv_goods_code));

        tv_html = ((TextView) findViewById(R.id.tv_html));
    }

    /**
     * Shows the load bar and relies on onFinished, which xUtils calls after success, error or
     * cancel, to hide it. A nonzero errCode only toasts errMsg and leaves the views unchanged.
     */
    private void initData() {
        showCustomLoadBar("");
        RequestParams params = new RequestParams("https://app-server.example/index.php/Api/Newuser/new_user_info");
        params.addBodyParameter("id",getIntent().getStringExtra("id"));
        params.addBodyParameter("user_id",user.getMonitor_id());
        params.addBodyParameter("user_type",user.getRole());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                Dlog.e("拉新详情:" + s);
                int errCode = JsonUtils.getErrCode(s);
                String data = JsonUtils.getData(s);
                String errMsg = JsonUtils.getErrMsg(s);
                if(errCode==0){
                    laXinTaskModel = JSON.parseObject(data, LaXinTaskModel.class);
                    // The video address is the fixed newlistupload folder path with the result's
                    // video name appended; for example, a name a.mp4 ends the address with
                    // newlistupload/a.mp4.
                    String url = "http://app-server.example/Public/newlistupload/" + laXinTaskModel.getResult().getVideo();
                    vv_laXin_detail.setUp(url, 0, "");
                    Dlog.e("视屏地址：" + url);
                    vv_laXin_detail.requestFocus();

                    String content = laXinTaskModel.getResult().getContent();
                    Dlog.e("Content值："+content);
                    // RichText gets its cache directory set up before each render of the HTML
                    // content into tv_html.
                    RichText.initCacheDir(LaXinDetailActivity.this);
                    RichText.from(content).into(tv_html);

                    x.image().bind(iv_goods_img, "http://app-server.example/Public/Uploads/" + laXinTaskModel.getResult().getConduct_img());
                    // Type "0" hides the goods panel and shows the download button. Any other type
                    // shows the goods panel, whose button state then depends on is_pay and
                    // stock_num.
                    if(laXinTaskModel.getResult().getType().equals("0")){
                        rl_goods_.setVisibility(View.GONE);
                        tv_go_download.setVisibility(View.VISIBLE);
                    }else{
                        rl_goods_.setVisibility(View.VISIBLE);
                        // A value other than "0" in is_pay means the goods are paid. The buy
                        // button shows the opened text and loses its listener, the invite code
                        // appears, and download becomes available.
                        if(!laXinTaskModel.getRes().getIs_pay().equals("0")){
                            tv_goods_buy.setText("已开通");
                            ll_exchange_code.setVisibility(View.VISIBLE);
                            tv_exchange_code.setText(laXinTaskModel.getRes().getInvite_code());
                            tv_go_download.setVisibility(View.VISIBLE);
                            tv_goods_buy.setOnClickListener(null);
                            if(!laXinTaskModel.getRes().getIs_download().equals("0")){
                                if(laXinTaskModel.getRes().getIs_get().equals("1")){

                                }
                            }
                            // With no stock left, the sold-out text replaces the opened text; the
                            // listener is already gone from the paid branch above.
                            if(laXinTaskModel.getResult().getStock_num().equals("0")){
                                tv_goods_buy.setText("已售罄");
                            }
                        }else{
                            ll_exchange_code.setVisibility(View.GONE);
                            // Unpaid and out of stock, the button shows sold out and stops
                            // responding. With stock left, it keeps its listener, so a tap starts
                            // a purchase.
                            if(laXinTaskModel.getResult().getStock_num().equals("0")){
                                tv_goods_buy.setText("已售罄");
                                tv_goods_buy.setOnClickListener(null);
                            }
                        }
                    }
                    // Checked for every type: is_download "1" turns the download button into a
                    // restyled label with no listener and reveals the goods code.
                    if(laXinTaskModel.getRes().getIs_download().equals("1")){
                        tv_go_download.setText("已下载");
                        tv_go_download.setTextColor(getResources().getColor(R.color.daohang));
                        tv_go_download.setBackgroundResource(R.color.type_bg);
                        tv_go_download.setOnClickListener(null);
                        tv_goods_code.setText(laXinTaskModel.getRes().getGoods_code());
                        ll_goods_code.setVisibility(View.VISIBLE);
                    }
                }else{
                    toast(errMsg);
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                Dlog.e("网络连接失败" + throwable.toString());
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
     * Builds a red-envelope dialog that can't be dismissed by back or outside touch, fills in the
     * prize price and registers this activity for its claim and close buttons. It then posts
     * set_isGet right after showing the dialog.
     */
    private void showRoleSwitching() {
        alertDialog7 = new Dialog(this, R.style.dialog);
        View dialogView = View.inflate(this, R.layout.red_envelopes, null);
        alertDialog7.setContentView(dialogView);
        alertDialog7.setCancelable(false);
        alertDialog7.show();

        tv_money = ((TextView) dialogView.findViewById(R.id.tv_money));
        tv_money.setText(laXinDetailModleNew.getPrize_price());

        tv_get_money = ((TextView) dialogView.findViewById(R.id.tv_get_money));
        tv_get_money.setOnClickListener(this);

        tv_close = ((TextView) dialogView.findViewById(R.id.tv_close));
        tv_close.setOnClickListener(this);

        set_isGet();
    }

    /**
     * Posts edit_is_get for the current list id. The reply is only logged and parsed, so nothing
     * on screen changes; onFinished hides the load bar as the other requests do.
     */
    private void set_isGet() {
        RequestParams params = new RequestParams("https://app-server.example/index.php/Api/Newuser/edit_is_get");
        params.addBodyParameter("user_id",user.getMonitor_id());
        params.addBodyParameter("user_type",user.getRole());
        params.addBodyParameter("new_user_list_id",laXinDetailModleNew.getId());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                Dlog.e("更改红包状态:"+s);
                JsonUtils.getErrCode(s);
                JsonUtils.getData(s);
                JsonUtils.getErrMsg(s);
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                Dlog.e("网络连接失败" + throwable.toString());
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
     * Toasts when playback finishes; it is an inner class so it can call the activity's toast.
     */
    class MyPlayerOnCompletionListener implements MediaPlayer.OnCompletionListener {

        @Override
        public void onCompletion(MediaPlayer mp) {
            toast("播放完成");
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Passing a null URL resets the player when the activity is destroyed.
        vv_laXin_detail.setUp(null, 0, "");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_goBack:
                finish();
                break;
            case R.id.tv_goods_buy:
                // Taps before the first successful load are ignored, since every value below comes
                // from laXinTaskModel.
                if (laXinTaskModel == null) break;
                Bundle bundle = new Bundle();
                bundle.putString("user_id",user.getMonitor_id());
                bundle.putString("user_type", user.getRole());
                bundle.putString("price", laXinTaskModel.getResult().getPrice());
                // total_price is the price parsed as a double and turned back into text, e.g. "12"
                // becomes "12.0"; a price that isn't numeric throws NumberFormatException here.
                bundle.putString("total_price", ""+Double.parseDouble(laXinTaskModel.getResult().getPrice()));
                bundle.putString("id", getIntent().getStringExtra("id"));
                bundle.putString("goods_id", laXinTaskModel.getResult().getGoods_id());
                bundle.putString("img", laXinTaskModel.getResult().getConduct_img());
                bundle.putString("goods_name", laXinTaskModel.getResult().getName());

                // The task id and price are saved into the stored user before leaving, so other
                // screens can read them; setMoney clears both after a successful claim.
                user.setGoods_id(getIntent().getStringExtra("id"));
                user.setGoods_money(laXinTaskModel.getResult().getPrice());
                UserSaveUtil.saveUser(this, user);
                Dlog.e("存储信息："+user.getGoods_id()+user.getGoods_money());

                overlay(ConfirmLaXinGoodsActivity.class,bundle);
                break;
            case R.id.tv_go_download:
                if (laXinTaskModel == null) break;
                try{
                    // An order number of "0" means no order exists yet, so get_caseId creates one.
                    // Any exception here, such as a null res or order_no, also falls back to
                    // creating an order.
                    if(laXinTaskModel.getRes().getOrder_no().equals("0")){
                        get_caseId();
                    }else{
                        go_download(laXinTaskModel.getRes().getOrder_no());
                    }
                }catch (Exception e){
                    get_caseId();
                }
                break;
            case R.id.tv_get_money:
                setMoney();
                break;
            case R.id.tv_close:
                // Closing posts set_isGet again before dismissing the dialog.
                set_isGet();
                alertDialog7.dismiss();
                break;
        }

    }

    /**
     * Creates an order without payment for this task's goods and the user's shop, and toasts
     * errMsg whatever errCode comes back. On errCode 0 it parses the order number from data and
     * passes it straight to go_download, so the two requests run one after the other.
     */
    private void get_caseId() {
        RequestParams params = new RequestParams("https://app-server.example/index.php/Api/Newuser/create_order_nobuy");
        params.addBodyParameter("user_id",user.getMonitor_id());
        params.addBodyParameter("user_type", user.getRole());
        params.addBodyParameter("goods_id",laXinTaskModel.getResult().getGoods_id());
        params.addBodyParameter("new_user_list_id",laXinTaskModel.getResult().getId());
        params.addBodyParameter("shop_id",user.getShop_id());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                Dlog.e("生成订单::" + s+"    "+laXinTaskModel.getResult().getGoods_id());
                int errCode = JsonUtils.getErrCode(s);
                String data = JsonUtils.getData(s);
                String errMsg = JsonUtils.getErrMsg(s);
                toast(errMsg);
                if(errCode==0){
                    OrderNo order_no = JSON.parseObject(data, OrderNo.class);
                    Dlog.e("order_on："+order_no.getOrder_no());
                    go_download(order_no.getOrder_no());
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                Dlog.e("网络连接失败" + throwable.toString());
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
     * Marks the order as downloaded. On errCode 0 it reloads through initData, which then shows
     * the downloaded state and the goods code.
     */
    private void go_download(String order_no) {
        RequestParams params = new RequestParams("https://app-server.example/index.php/Api/Newuser/edit_is_download");
        params.addBodyParameter("order_no",order_no);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                Dlog.e("下载完成::" + s);
                int errCode = JsonUtils.getErrCode(s);
                JsonUtils.getData(s);
                String errMsg = JsonUtils.getErrMsg(s);
                toast(errMsg);
                if (errCode==0){
                    initData();
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                Dlog.e("网络连接失败" + throwable.toString());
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
     * Posts edit_state_one for the list id from laXinDetailModleNew and reloads the screen on
     * errCode 0. Network errors are only logged, not toasted.
     */
    private void setCode() {
        showCustomLoadBar("");
        RequestParams params = new RequestParams("https://app-server.example/index.php/Api/Newuser/edit_state_one");
        params.addBodyParameter("new_user_list_id",laXinDetailModleNew.getId());
        params.addBodyParameter("user_id",user.getMonitor_id());
        params.addBodyParameter("user_type", user.getRole());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                Dlog.e("获取兑换码::" + s);
                int errCode = JsonUtils.getErrCode(s);
                JsonUtils.getData(s);
                String errMsg = JsonUtils.getErrMsg(s);
                toast(errMsg);
                if (errCode==0){
                    initData();
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                Dlog.e("网络连接失败" + throwable.toString());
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
     * Claims the red envelope through add_order for the id intent extra. On errCode 0 it clears
     * the goods id and money saved at buy time, saves the user, opens WalletActivity_new and
     * cancels the dialog. Any other errCode cancels the dialog and toasts errMsg.
     */
    private void setMoney() {
        RequestParams params = new RequestParams("https://app-server.example/index.php/Api/Newuser/add_order");
        params.addBodyParameter("user_id",user.getMonitor_id());
        params.addBodyParameter("user_type", user.getRole());
        params.addBodyParameter("new_user_list_id",getIntent().getStringExtra("id"));
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                Dlog.e("领取红包::" + s);
                int errCode = JsonUtils.getErrCode(s);
                JsonUtils.getData(s);
                String errMsg = JsonUtils.getErrMsg(s);
                if (errCode==0){
                    user.setGoods_id("");
                    user.setGoods_money("");
                    UserSaveUtil.saveUser(LaXinDetailActivity.this, user);
                    overlay(WalletActivity_new.class);
                    alertDialog7.cancel();
                }else {
                    alertDialog7.cancel();
                    toast(errMsg);
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                Dlog.e("网络连接失败" + throwable.toString());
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

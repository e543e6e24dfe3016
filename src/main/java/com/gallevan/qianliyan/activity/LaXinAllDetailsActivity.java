/*
 * Shows one 拉新 task fetched from the server and lets the user either take the order or submit two
 * photos for it, depending on the "fa" extra. onCreate calls initView, which wires the views and
 * picks mode from "fa", and then initData, which posts the task id and fills the views when
 * errCode is 0. The submit button calls getLaXin in mode 0 or submit in mode 1, and both read the
 * loaded laXinDetailsModle. Photos come back through takeSuccess into addImages, which fills the
 * first slot and then the second and keeps the scaled files for submit to upload.
 */
package com.gallevan.qianliyan.activity;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.VideoView;

import com.alibaba.fastjson.JSON;
import com.gallevan.qianliyan.R;
import com.gallevan.qianliyan.base.BaseActivity;
import com.gallevan.qianliyan.modle.LaXinDetailsModle;
import com.gallevan.qianliyan.utils.CustomHelper_AddWall;
import com.gallevan.qianliyan.utils.Dlog;
import com.gallevan.qianliyan.utils.ImageManager;
import com.gallevan.qianliyan.utils.JsonUtils;
import com.gallevan.qianliyan.utils.TimeUtils;
import com.gallevan.qianliyan.view.PictureHandlePopupWindow;
import com.gallevan.qianliyan.view.PictureSelect_WallPopupWindow;
import com.jph.takephoto.model.TResult;

import java.io.File;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class LaXinAllDetailsActivity extends BaseActivity implements View.OnClickListener {
    private ImageView iv_goBack;
    private TextView tv_title;
    private LaXinDetailsModle laXinDetailsModle;

    private TextView tv_laXin_detile_title;
    private TextView tv_laXin_detile_num;
    private TextView tv_laXin_detile_money;
    private TextView tv_laXin_detile_endTime;
    private TextView tv_laXin_detile_caseNum;
    private TextView tv_laXin_caoZuo_shuoMing;
    private Button btn_submit;
    private VideoView vv_laXin_video;
    private LinearLayout ll_user_xieyi;
    private LinearLayout ll_laXin_details;
    private LinearLayout ll_up_img;
    private ImageView iv_up_img;
    private ImageView iv_up_img_two;

    /**
     * Task id posted to info_for_user. It comes from the "id" extra when "fa" is "activity" and
     * from "id_all" otherwise.
     */
    String laXinId;
    /**
     * Chooses the submit button's request: 0 calls getLaXin to take the order, 1 calls submit to
     * send the photos. It is set only in initView, from the "fa" extra.
     */
    private int mode = 0;
    /**
     * Scaled copies of the first and second photos. Each stays null until addImages fills its
     * slot, and submit sends whatever these hold.
     */
    private File namePicOne = null;
    private File namePicTwo = null;
    /**
     * Count of filled photo slots. addImages raises it from 0 to 1 on the first photo and never
     * past 1, so the first slot takes one photo and every later photo goes to the second slot.
     */
    private int countPic = 0;
    private int TAG = 0;

    /**
     * Built in onCreate from the inflated picture-select layout. The take-photo button passes it
     * this activity's TakePhoto and the activity itself.
     */
    private CustomHelper_AddWall customHelperAddWall;
    private PictureSelect_WallPopupWindow pictureSelectPopupWindow;
    private PictureHandlePopupWindow pictureHandlePopupWindow;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_la_xin_all_details);
        customHelperAddWall = CustomHelper_AddWall.of(LayoutInflater.from(this)
                .inflate(R.layout.popupwindow_pic_select_wall, null));
        initView();
        initData();
    }
    /**
     * 加载拉新详情
     */
    private void initData() {
        // The launching intent must carry "fa". "activity" is what LaXinCaseAllActivity sends, and
        // in that case the id is read from "id". Any other value reads "id_all".
        if(getIntent().getStringExtra("fa").equals("activity")){//接单
            laXinId=getIntent().getStringExtra("id");
        }else{//任务
            laXinId=getIntent().getStringExtra("id_all");
        }
        RequestParams params2 = new RequestParams("http://api.example/index.php/Api/Renovation/info_for_user");
        params2.addBodyParameter("id",laXinId);

        x.http().post(params2, new Callback.CommonCallback<String>() {


            @Override
            public void onSuccess(String result) {
                String errMsg = JsonUtils.getErrMsg(result);
                String data = JsonUtils.getData(result);
                int errCode = JsonUtils.getErrCode(result);
                Dlog.e("拉新详情数据："+result);
                // errCode is read from the JSON envelope by JsonUtils, and 0 means success. Any
                // other code only toasts the server's errMsg and does not set the model.
                if (errCode == 0) {
                    // Both button actions read this model. The submit button does nothing but
                    // say so until it is loaded.
                    laXinDetailsModle = JSON.parseObject(data, LaXinDetailsModle.class);


                    tv_laXin_detile_title.setText(laXinDetailsModle.getCustomer_name());
                    tv_laXin_detile_num.setText(laXinDetailsModle.getOrder_count());
                    tv_laXin_detile_money.setText(laXinDetailsModle.getOrder_money()+"元");
                    // order_closetime is a timestamp, and TimeUtils.stampToDate turns it into a
                    // display date.
                    tv_laXin_detile_endTime.setText(TimeUtils.stampToDate(laXinDetailsModle.getOrder_closetime()));
                    tv_laXin_detile_caseNum.setText(laXinDetailsModle.getId());
                    tv_laXin_caoZuo_shuoMing.setText(laXinDetailsModle.getOrder_explain());
                    // order_video is a file name under the server's Uploads folder. Playback is
                    // requested as soon as the path is set.
                    vv_laXin_video.setVideoPath("http://api.example/Public/Uploads/"+laXinDetailsModle.getOrder_video());
                    vv_laXin_video.start();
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
    private void initView() {
        tv_title= (TextView) findViewById(R.id.tv_topTitle);
        tv_title.setText("任务详情");
        iv_goBack= (ImageView) findViewById(R.id.iv_goBack);
        iv_goBack.setOnClickListener(this);
        tv_laXin_detile_title= (TextView) findViewById(R.id.tv_laXin_detile_title);
        tv_laXin_detile_num= (TextView) findViewById(R.id.tv_laXin_detile_num);
        tv_laXin_detile_money= (TextView) findViewById(R.id.tv_laXin_detile_money);
        tv_laXin_detile_endTime= (TextView) findViewById(R.id.tv_laXin_detile_endTime);
        tv_laXin_detile_caseNum= (TextView) findViewById(R.id.tv_laXin_case_name);
        tv_laXin_caoZuo_shuoMing= (TextView) findViewById(R.id.tv_laXin_caoZuo_shuoMing);
        btn_submit= (Button) findViewById(R.id.btn_submit);
        btn_submit.setOnClickListener(this);
        vv_laXin_video= (VideoView) findViewById(R.id.vv_laXin_video);
        ll_user_xieyi= (LinearLayout) findViewById(R.id.ll_user_xieyi);
        ll_laXin_details= (LinearLayout) findViewById(R.id.ll_laXin_details);
        ll_up_img= (LinearLayout) findViewById(R.id.ll_up_img);
        iv_up_img= (ImageView) findViewById(R.id.iv_up_img);
        iv_up_img.setOnClickListener(this);
        iv_up_img_two= (ImageView) findViewById(R.id.iv_up_img_two);
        iv_up_img_two.setOnClickListener(this);
        //实例化图片选择弹窗和图片编辑弹窗
        pictureSelectPopupWindow = new PictureSelect_WallPopupWindow(LaXinAllDetailsActivity.this, pictureSelectItemsOnClick);
        pictureHandlePopupWindow=new PictureHandlePopupWindow(LaXinAllDetailsActivity.this,pictureHandleItemsOnClick);
        //关闭时恢复背景透明度
        pictureSelectPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                pictureSelectPopupWindow.backgroundAlpha(1f);
            }
        });
        //图片编辑
        pictureHandlePopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                pictureHandlePopupWindow.backgroundAlpha(1f);
            }
        });
        // Same "fa" check as initData. "activity" sets mode 1, hides the detail and agreement
        // sections, shows the photo upload area and relabels the button "提交". Any other value
        // keeps mode 0 and the default layout.
        if(getIntent().getStringExtra("fa").equals("activity")){//接单
            mode=1;
            //设置布局可见或者不可见
            ll_laXin_details.setVisibility(View.GONE);
            ll_user_xieyi.setVisibility(View.GONE);
            ll_up_img.setVisibility(View.VISIBLE);
            btn_submit.setText("提交");
        }else{//任务
            mode=0;
        }

    }
    /**
     *接拉新订单
     */
    private void getLaXin() {
        RequestParams params = new RequestParams("http://api.example/index.php/Api/Renovation/add_renovation");
        // Every value comes from the loaded model or the logged-in user: the model's ads_user_id
        // is sent as ads_new_order_id, and order_money as the upload money.
        params.addBodyParameter("ads_new_order_id", laXinDetailsModle.getAds_user_id());
        params.addBodyParameter("new_user_account", user.getMonitor_account());
        params.addBodyParameter("new_upload_money", laXinDetailsModle.getOrder_money());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                String errMsg = JsonUtils.getErrMsg(result);
                JsonUtils.getData(result);
                int errCode = JsonUtils.getErrCode(result);
                Dlog.e("用户接单：" + result);
                // On errCode 0 the activity finishes. The server's errMsg is toasted in every
                // case, including after finish has been called.
                if (errCode == 0) {
                    finish();


                }
                toast(errMsg);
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

    private void submit(){
        RequestParams params = new RequestParams("http://api.example/index.php/Api/Renovation/edit_renovation");
        params.addBodyParameter("id",laXinDetailsModle.getId());
        params.addBodyParameter("new_user_account",user.getMonitor_account());
        // The two picture files are sent as file parameters. Either can still be null if its slot
        // was never filled.
        params.addBodyParameter("new_user_pic1",namePicOne);
        params.addBodyParameter("new_user_pic2",namePicTwo);
        // Address, coordinates and IMEI are sent as the fixed literal strings written here.
        params.addBodyParameter("new_upload_address","固定地址");
        params.addBodyParameter("new_upload_lnglat","00000000");
        params.addBodyParameter("new_user_imei","手机imei号");

        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                String errMsg = JsonUtils.getErrMsg(result);
                JsonUtils.getData(result);
                JsonUtils.getErrCode(result);

                toast(errMsg);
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

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_goBack:
                finish();
                break;
            case R.id.btn_submit:
                if(laXinDetailsModle==null){
                    toast("详情未加载");
                    break;
                }
                if(mode==0){
                    getLaXin();
                }else{
                    submit();

                }
                break;
            case R.id.iv_up_img:
                // The first slot opens the picture popup only while no photo has been added. Once
                // countPic is 1, taps on it do nothing.
                if(countPic==0){
                    // The popup is shown at the bottom of the root view activity_manager, and the
                    // window is dimmed to 0.5 alpha. The dismiss listener set in initView restores
                    // it to 1.
                    pictureSelectPopupWindow.showAtLocation(LaXinAllDetailsActivity.this.findViewById(R.id.activity_manager), Gravity.BOTTOM, 0, 0);
                    pictureSelectPopupWindow.backgroundAlpha(0.5f);
                }


                break;
            case R.id.iv_up_img_two:
                // The second slot opens only after the first photo is in (countPic 1). It stays
                // open after that, so its photo can be replaced.
                if(countPic==1){
                    pictureSelectPopupWindow.showAtLocation(LaXinAllDetailsActivity.this.findViewById(R.id.activity_manager), Gravity.BOTTOM, 0, 0);
                    pictureSelectPopupWindow.backgroundAlpha(0.5f);
                }

                break;
            default:
                break;
        }
    }

    View.OnClickListener pictureSelectItemsOnClick=new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()){
                case R.id.btn_take_photo:
                    Dlog.e("paizhao ");
                    // Hands the take-photo click to customHelperAddWall together with this
                    // activity's TakePhoto, then closes the popup at once.
                    customHelperAddWall.onClick(v, LaXinAllDetailsActivity.this.getTakePhoto(), LaXinAllDetailsActivity.this);
                    pictureSelectPopupWindow.dismiss();
                    break;
                case R.id.btn_cancel:
                    pictureSelectPopupWindow.dismiss();
                    break;
                default:
                    break;
            }

        }
    };

    /**
     * 添加图片
     */
    public void addImages(String imagePath) {
        // Fills slots in order. With countPic 0 the photo goes to the first image view and
        // namePicOne, and countPic becomes 1. Every later call overwrites the second view and
        // namePicTwo. Example: three photos in a row leave photo 1 in slot one and photo 3 in slot
        // two.
        if(countPic==0){
            x.image().bind(iv_up_img, imagePath);
            // The view shows the original path, but the File returned by ImageManager.scal is what
            // submit uploads.
            namePicOne=ImageManager.scal(imagePath);
            countPic++;
        }else{

            x.image().bind(iv_up_img_two, imagePath);
            namePicTwo=ImageManager.scal(imagePath);
        }




    }
    View.OnClickListener pictureHandleItemsOnClick=new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Each of the three buttons only dismisses the popup.
            switch (v.getId()) {
                case R.id.btn_delete:
                    pictureHandlePopupWindow.dismiss();
                    break;
                case R.id.btn_big_picture:
                    pictureHandlePopupWindow.dismiss();
                    break;
                case R.id.btn_cancel:
                    pictureHandlePopupWindow.dismiss();
                    break;
            }
        }
    };
    @Override
    public void takeCancel() {
        super.takeCancel();
    }

    @Override
    public void takeFail(TResult result, String msg) {
        super.takeFail(result, msg);
        Dlog.e("路径错误？？？" + result.getImage().getCompressPath() + "错误信息：" + msg);
    }

    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);
        Dlog.e("GG" + result.getImage().getCompressPath());
        // The compressed image path is what addImages puts into the next photo slot.
        addImages(result.getImage().getCompressPath());
    }
}

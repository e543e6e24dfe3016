/*
 * Builds the signed-in user's personal page and reacts to every tap on it. The fragment reads a
 * cached User through UserSaveUtil and fetches the profile from the server. On success it updates
 * and saves that User, then calls initData to fill the views again. Role strings "1" to "4" decide
 * which rows are visible and which screen each row opens. Some taps open activities straight away;
 * others first post a status request (shop or distributor) whose callback chooses the screen.
 * Changing the avatar goes from a popup to the gallery or camera, then onActivityResult stores a
 * file path in photoPath, and upLoadHeadImg posts that file.
 */
package com.gallevan.qianliyan.fragment;

import android.Manifest;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.fastjson.JSON;
import com.gallevan.qianliyan.R;
import com.gallevan.qianliyan.activity.BecomeDistributorActivity;
import com.gallevan.qianliyan.activity.OpenShopActivity;
import com.gallevan.qianliyan.activity.ConfirmOrderStateActivity;
import com.gallevan.qianliyan.activity.InfoActivity;
import com.gallevan.qianliyan.activity.LoginAccountActivity;
import com.gallevan.qianliyan.activity.LoginActivityNew;
import com.gallevan.qianliyan.activity.MainActivityNew;
import com.gallevan.qianliyan.activity.MerchantWorkbenchActivity;
import com.gallevan.qianliyan.activity.MyCaseActivity;
import com.gallevan.qianliyan.activity.MyShopWBActivity;
import com.gallevan.qianliyan.activity.PersonalSettingAdvanceActivity;
import com.gallevan.qianliyan.activity.PersonalSettingMonitorActivity;
import com.gallevan.qianliyan.activity.PersonalSettingWallActivity;
import com.gallevan.qianliyan.activity.PersonalSettingWorkActivity;
import com.gallevan.qianliyan.activity.QRCodeWebActivity;
import com.gallevan.qianliyan.activity.RecommendActivity;
import com.gallevan.qianliyan.activity.RegionPriceActivity;
import com.gallevan.qianliyan.activity.RegisterWallActivity;
import com.gallevan.qianliyan.activity.StockCaseActivity;
import com.gallevan.qianliyan.activity.SystemSettingActivity;
import com.gallevan.qianliyan.activity.WallManagerActivity;
import com.gallevan.qianliyan.activity.WalletActivity_new;
import com.gallevan.qianliyan.base.BaseFragment;
import com.gallevan.qianliyan.modle.IsExtension;
import com.gallevan.qianliyan.modle.PersonalInfo;
import com.gallevan.qianliyan.modle.PersonalInfoAds;
import com.gallevan.qianliyan.modle.PersonalInfoBuild;
import com.gallevan.qianliyan.modle.User;
import com.gallevan.qianliyan.utils.Constant;
import com.gallevan.qianliyan.utils.DialogUtils;
import com.gallevan.qianliyan.utils.Dlog;
import com.gallevan.qianliyan.utils.FormatUtils;
import com.gallevan.qianliyan.utils.ImageManager;
import com.gallevan.qianliyan.utils.JsonUtils;
import com.gallevan.qianliyan.utils.PermissionUtils;
import com.gallevan.qianliyan.utils.UserSaveUtil;
import com.gallevan.qianliyan.utils.UserSaveUtilNew;
import com.gallevan.qianliyan.view.CircleImageView;
import com.gallevan.qianliyan.view.ConfirmDialog;
import com.gallevan.qianliyan.view.MyAdvertisementView;
import com.gallevan.qianliyan.view.PictureSelectPopupWindow;
import com.gallevan.xh.m_home.act.MyMediaActivity;
import com.gallevan.xh.m_my.act.MySignInActivity;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.UUID;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * One onClick switch handles the fragment's own rows and the extra dialog layout; the avatar popup
 * has its own listener, pictureSelectItemsOnClick.
 */
public class PersonalFragment extends BaseFragment implements View.OnClickListener {


    private LinearLayout ll_personInfo, ll_wallet, ll_setting;
    View view;
    private Context context;
    private CircleImageView iv_head_portrait;
    private LinearLayout personal_info;
    private PictureSelectPopupWindow pictureSelectPopWindow;
    /**
     * Request codes for startActivityForResult; onActivityResult tells gallery picks from camera
     * shots by these two values.
     */
    private static int REQUESTCODE_PICTURE = 100;
    private static int REQUESTCODE_CAMERA = 101;
    /**
     * Local image path shared by onActivityResult, which writes it, and upLoadHeadImg, which reads
     * it; an empty value makes the upload show a toast and send nothing.
     */
    private String photoPath = "";
    private TextView tv_nickname, tv_myRecommend_code;
    private LinearLayout ll_recommend;
    private LinearLayout ll_exit_personal;
    private TextView tv_bie_code;
    /**
     * Loaded from UserSaveUtil in initView and again in initData; getUserInfo and upLoadHeadImg
     * change it and save it back, and doLogin replaces it with the user parsed from the login
     * response.
     */
    private User user;
    private PersonalInfoAds personalInfoAds;
    private String head_img;
    private LinearLayout ll_sign;
    private LinearLayout ll_detail;
    private ImageView iv_QRCode;
    private ImageView iv_info;
    private LinearLayout ll_role_switching;
    /**
     * Role string taken from the cached user in initData and passed to every DialogUtils built for
     * role switching.
     */
    private String role = "";
    private DialogUtils dialogUtils;
    private PersonalInfo personalInfo;
    private PersonalInfoBuild personalInfoBuild;
    private String user_role;
    private LinearLayout ll_others;
    private TextView tv_topTiel;
    private TextView tv_others;
    private ImageView iv_goback;
    private LinearLayout ll_confirmOrder_all, ll_become_shopkeeper, ll_become_distributor, ll_apply_distribution, ll_distributor_case,ll_apply_stock;
    private LinearLayout root;
    /**
     * These views belong to the separately inflated root layout, not to the fragment view, but
     * their clicks still go through this fragment's onClick.
     */
    private TextView tv_ads_, tv_media_, tv_work_, tv_monitor_, tv_cancel, tv_true;
    private TextView tv_shop_owner;
    private Dialog alertDialog7;
    /**
     * Reset to 0 right before use, so WallManagerActivity always receives the string "0" from this
     * fragment.
     */
    private int shop_signs_type = 0;
    /**
     * Server answer from getIsExamine; it stays null until a request succeeds, and the
     * become-shopkeeper tap re-requests instead of navigating while it is null.
     */
    private IsExtension isExtension;
    private LinearLayout ll_ditui;
    private LinkageError linkageError;
    private MyAdvertisementView myAdvertisementView;
    private View view_line;
    private TextView tv_all_oder;
    /**
     * Requested together under request code 2 by isPermissionLocal, and only when coarse location
     * is not yet granted.
     */
    private String[] permissionArray = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_SMS,
            Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};

    /**
     * The order matters: context must be set before initView, because initView inflates the dialog
     * layout with it and loads user. getUserInfo and getIsExamine read user and write into views
     * that initView binds.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_personal, container, false);
        context = getActivity();
        initView(view);
        getUserInfo();
        isPermissionLocal();
        getIsExamine();
        return view;
    }

    /**
     * Runs after getUserInfo has saved the updated user, so reading UserSaveUtil here picks up the
     * new head image and recommend code. Role "3" and "4" turn on the extra row with different
     * labels; other roles keep the visibility set in initView.
     */
    @Override
    protected void initData() {
        user = (User) UserSaveUtil.readUser(getActivity());
        role = user.getRole();
        dialogUtils = new DialogUtils(context, role);
        String head_img = user.getHead_img();
        this.head_img = head_img;
        Dlog.e("这是头像222：" + "http://server.example/Public/Uploads/" + head_img);

        // This runs after getUserInfo has already set tv_nickname, so the phone number set here
        // replaces the role-specific name.
        tv_nickname.setText(userNew.getPhone());
        tv_myRecommend_code.setText("推荐码：" + user.getMy_recommend_code());
        if ("3".equals(role)) {
            tv_others.setText("区域报价");
            ll_others.setVisibility(View.VISIBLE);
        } else if ("4".equals(role)) {
            tv_others.setText("媒体管理");
            ll_others.setVisibility(View.VISIBLE);
            ll_become_shopkeeper.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Binds every row and registers this fragment as its click listener, then hides or shows the
     * shop rows from the cached user's role and salesman flag.
     */
    private void initView(View view) {
        user = (User) UserSaveUtil.readUser(getActivity());
        ll_personInfo = (LinearLayout) view.findViewById(R.id.ll_personInfo);
        ll_wallet = (LinearLayout) view.findViewById(R.id.ll_wallet);
        ll_setting = (LinearLayout) view.findViewById(R.id.ll_setting);
        tv_nickname = (TextView) view.findViewById(R.id.tv_nickname);

        // pictureSelectItemsOnClick is a field initializer, so it already exists when the popup is
        // built here.
        pictureSelectPopWindow = new PictureSelectPopupWindow(getActivity(), pictureSelectItemsOnClick);
        // Opening the popup dims the background to 0.5 in onClick, so dismissing it must restore
        // full opacity.
        pictureSelectPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() { //设置回调监听
            @Override
            public void onDismiss() {
                // 设置背景颜色变化
                pictureSelectPopWindow.backgroundAlpha(1f);
            }
        });
        personal_info = (LinearLayout) view.findViewById(R.id.personal_info);
        iv_head_portrait = (CircleImageView) view.findViewById(R.id.iv_head_portrait);
        ll_others = (LinearLayout) view.findViewById(R.id.ll_others);
        ll_others.setOnClickListener(this);
        tv_others = (TextView) view.findViewById(R.id.tv_others);

        ll_sign = (LinearLayout) view.findViewById(R.id.ll_sign);
        ll_sign.setOnClickListener(this);
        ll_detail = (LinearLayout) view.findViewById(R.id.ll_detail);
        ll_detail.setOnClickListener(this);
        ll_personInfo.setOnClickListener(this);
        ll_wallet.setOnClickListener(this);
        ll_setting.setOnClickListener(this);
        tv_others.setOnClickListener(this);
        iv_head_portrait.setOnClickListener(this);
        tv_myRecommend_code = (TextView) view.findViewById(R.id.tv_myRecommend_code);
        tv_bie_code = (TextView) view.findViewById(R.id.tv_bie_code);
        ll_recommend = (LinearLayout) view.findViewById(R.id.ll_recommend);
        ll_recommend.setOnClickListener(this);
        ll_exit_personal = (LinearLayout) view.findViewById(R.id.ll_exit_personal);
        ll_exit_personal.setOnClickListener(this);
        iv_QRCode = (ImageView) view.findViewById(R.id.iv_QRCode);
        iv_QRCode.setOnClickListener(this);

        ll_role_switching = (LinearLayout) view.findViewById(R.id.ll_role_switching);//身份切换
        ll_role_switching.setOnClickListener(this);

        ll_confirmOrder_all = (LinearLayout) view.findViewById(R.id.ll_confirmOrder_all);//展示订单
        ll_confirmOrder_all.setOnClickListener(this);
        ll_become_shopkeeper = (LinearLayout) view.findViewById(R.id.ll_become_shopkeeper);//成为店主
        ll_become_shopkeeper.setOnClickListener(this);
        ll_become_distributor = (LinearLayout) view.findViewById(R.id.ll_become_distributor);
        ll_become_distributor.setOnClickListener(this);
        ll_apply_distribution = (LinearLayout) view.findViewById(R.id.ll_apply_distribution);//申请成为地推
        ll_apply_distribution.setOnClickListener(this);
        ll_distributor_case = (LinearLayout) view.findViewById(R.id.ll_distributor_case);
        ll_distributor_case.setOnClickListener(this);
        ll_apply_stock = (LinearLayout) view.findViewById(R.id.ll_apply_stock);//申请经销商
        ll_apply_stock.setOnClickListener(this);

        root = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.fragment_alter_dialog_setview, null);
        tv_ads_ = (TextView) root.findViewById(R.id.tv_ads_); //广告信息
        tv_media_ = (TextView) root.findViewById(R.id.tv_media_); //广告媒体
        tv_work_ = (TextView) root.findViewById(R.id.tv_work_); //作品管理
        tv_monitor_ = (TextView) root.findViewById(R.id.tv_monitor_); //主机管理
        tv_cancel = (TextView) root.findViewById(R.id.tv_cancel); //取消
        tv_true = (TextView) root.findViewById(R.id.tv_true);//确定
        tv_ads_.setOnClickListener(this);
        tv_media_.setOnClickListener(this);
        tv_work_.setOnClickListener(this);
        tv_monitor_.setOnClickListener(this);
        tv_cancel.setOnClickListener(this);
        tv_true.setOnClickListener(this);

        ll_ditui = (LinearLayout) view.findViewById(R.id.ll_ditui);
        ll_ditui.setOnClickListener(this);

        tv_shop_owner =  (TextView) view.findViewById(R.id.tv_shop_owner);
        // For role "4", a salesman value other than "0" hides the become-shopkeeper row and keeps
        // the ditui row. A value of "0" hides ditui. Any exception, such as getSalesman returning
        // null, hides only ditui. Every other role hides both rows.
        if ("4".equals(user.getRole())) {
            try {
                if (!user.getSalesman().equals("0")) {
                    ll_become_shopkeeper.setVisibility(View.GONE);
                } else {
                    ll_ditui.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                ll_ditui.setVisibility(View.GONE);
            }
        } else {
            ll_become_shopkeeper.setVisibility(View.GONE);
            ll_ditui.setVisibility(View.GONE);
        }
        tv_all_oder = (TextView) view.findViewById(R.id.tv_all_oder);
        tv_all_oder.setOnClickListener(this);
    }
        /*相机权限检测*/
    private static final int REQUEST_CODE_PERMISSION_CARMER = 100;

    /**
     * If camera permission is missing, this only asks for it, and the capture starts later from
     * onRequestPermissionsResult. Without EXTRA_OUTPUT, the capture intent sends back a small
     * bitmap in the result's "data" extra, which onActivityResult reads.
     */
    private void checkCarmerPermission() {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.CAMERA},
                    REQUEST_CODE_PERMISSION_CARMER);//自定义的code
        } else {
            Intent intentCamera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            startActivityForResult(intentCamera, REQUESTCODE_CAMERA);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only the camera permission was requested under this code, so index 0 holds its result.
        if (requestCode == REQUEST_CODE_PERMISSION_CARMER) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Intent intentCamera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                startActivityForResult(intentCamera, REQUESTCODE_CAMERA);
            } else {
                toast("请在设置中打开相机权限");
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_personInfo://个人信息
                // Roles "1", "2" and "3" each open their own settings screen. Every other role
                // goes through the wall check below.
                if ("1".equals(user.getRole())) {
                    overlay(PersonalSettingAdvanceActivity.class);
                } else if ("2".equals(user.getRole())) {
                    overlay(PersonalSettingMonitorActivity.class);
                } else if ("3".equals(user.getRole())) {
                    overlay(PersonalSettingWorkActivity.class);
                } else {

                    String wall_ischeck = user.getWall_ischeck();
                    // A wall_ischeck of "4" sends the user back to wall registration with the
                    // stored account under the key "telphone"; any other value opens the normal
                    // wall settings.
                    if (wall_ischeck.equals("4")) {
                        Bundle bundle = new Bundle();
                        String telphone = user.getMonitor_account();
                        bundle.putString("telphone", telphone);
                        overlay(RegisterWallActivity.class, bundle);
                    } else {
                        overlay(PersonalSettingWallActivity.class);
                    }
                }
                break;
            case R.id.ll_sign: //个性签名
                overlay(MySignInActivity.class);
                break;
            case R.id.ll_detail:
                overlay(MyMediaActivity.class);
                break;
            case R.id.tv_all_oder://媒体展示所有订单
                overlay(MyCaseActivity.class);
                break;
            case R.id.ll_confirmOrder_all://展示订单
                overlay(ConfirmOrderStateActivity.class);
                break;
            case R.id.ll_become_shopkeeper://成为店主
                // While no shop status has arrived, the tap only starts a new request; the user
                // must tap again after the response fills isExtension.
                if (isExtension == null) {
                    getIsExamine();
                    break;
                }
                String becomeshop_issub = isExtension.getIssub();
                // issub "1" with status "2" opens the workbench for that shop id, and issub "1"
                // with any other status only shows a pending toast. Any issub other than "1" opens
                // the open-shop form.
                if (becomeshop_issub.equals("1")) {
                    String becomeshop_status = isExtension.getStatus();
                    if (becomeshop_status.equals("2")) { //拥有店铺
                        Bundle bundle1 = new Bundle();
                        bundle1.putString("shop_id", isExtension.getId());
                        overlay(MerchantWorkbenchActivity.class, bundle1);
                    } else {
                        toast("已申请，等待审核");
                    }
                } else {
                    overlay(OpenShopActivity.class);
                }
                break;
            case R.id.ll_become_distributor:
                // The screen to open is chosen later in getIsDisshop's callback, not here.
                getIsDisshop();//是否为经销商
                break;
            case R.id.ll_apply_distribution://申请成为地拓
                // Only refreshes isExtension and the shop-owner label; this tap opens no screen.
                getIsExamine();
                break;
            case R.id.ll_apply_stock://申请经销商
                getIsDisshop();
                break;
            case R.id.ll_ditui: // 下刷
                overlay(MyShopWBActivity.class);
                break;
            case R.id.ll_wallet://钱包
                overlay(WalletActivity_new.class);
                break;
            case R.id.iv_topRight:
                overlay(InfoActivity.class);
                break;
            case R.id.ll_setting:
                overlay(SystemSettingActivity.class);
                break;
            case R.id.iv_head_portrait://个人头像
                // Shown at the bottom, anchored to personal_info; the background is dimmed here
                // and restored by the dismiss listener set in initView.
                pictureSelectPopWindow.showAtLocation(personal_info, Gravity.BOTTOM, 0, 0);
                pictureSelectPopWindow.backgroundAlpha(0.5f);//0.0-1.0
                break;
            case R.id.ll_others://区域报价
                // Role "3" opens regional pricing and role "4" opens wall management; other roles
                // do nothing here.
                if ("3".equals(user.getRole())) {
                    overlay(RegionPriceActivity.class);
                } else if ("4".equals(user.getRole())) {
                    shop_signs_type = 0;
                    Bundle bundle5 = new Bundle();
                    bundle5.putString("shop_signs_type", shop_signs_type + "");
                    overlay(WallManagerActivity.class, bundle5);
                }
                break;
            case R.id.ll_recommend://我的推荐
                Bundle bundle2 = new Bundle();
                // The key recommend_code carries the monitor id, not my_recommend_code.
                bundle2.putString("recommend_code", user.getMonitor_id());
                bundle2.putString("role", user.getRole());
                overlay(RecommendActivity.class, bundle2);
                break;
            case R.id.ll_exit_personal://退出登录
                showLogoutDialog();
                break;
            // The QR screen is opened with the request's string form as its "url" before the post
            // starts. The post's reply is only parsed and logged; it never reaches that screen.
            case R.id.iv_QRCode://生成二维码
                Bundle bundle3 = new Bundle();
                RequestParams params = new RequestParams("http://server.example/index.php/Api/Join/qrcode");
                params.addBodyParameter("code", user.getMy_recommend_code());//推荐码
                params.addBodyParameter("role", user.getRole());
                bundle3.putString("url", params.toString());
                overlay(QRCodeWebActivity.class, bundle3);
                x.http().post(params, new Callback.CommonCallback<String>() {
                    @Override
                    public void onSuccess(String s) {
                        int errCode = JsonUtils.getErrCode(s);
                        String data = JsonUtils.getData(s);
                        Dlog.e(s);
                    }

                    @Override
                    public void onError(Throwable throwable, boolean b) {

                    }

                    @Override
                    public void onCancelled(CancelledException e) {

                    }

                    @Override
                    public void onFinished() {

                    }
                });

                break;
            case R.id.ll_role_switching: //身份切换
                // A new DialogUtils is built on each tap with the role read in initData, and the
                // listener is attached after show().
                dialogUtils = new DialogUtils(context, role);
                dialogUtils.show();
                dialogUtils.setClickLinstener(new DialogUtils.ClickListenerInterface() {
                    @Override
                    public void is_cancel() {
                        dialogUtils.cancel();
                    }

                    @Override
                    public void is_true(final String str) {
                        Bundle bundle = new Bundle();
                        bundle.putString("account", user.getMonitor_account());
                        bundle.putString("passWord", user.getPassWord());
                        bundle.putString("flag_login", str);
                        overlay(LoginAccountActivity.class, bundle);
                    }
                });
                break;
            default:
                break;
        }
    }

    /**
     * Posts the monitor id and, on errCode 0, parses the data into isExtension and sets the label
     * from issub: "1" gives the shop-owner text, anything else the become-owner text. A non-zero
     * code shows the server message, while network errors and cancels change nothing. It runs once
     * from onCreateView and again on two of the taps.
     */
    private void getIsExamine() {
        RequestParams params = new RequestParams("http://www.server.example/index.php/Api/wall/isexamine");
        params.addBodyParameter("user_id", user.getMonitor_id());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                String errMsg = JsonUtils.getErrMsg(s);
                int errCode = JsonUtils.getErrCode(s);
                String data = JsonUtils.getData(s);
                Dlog.e("是否为店家：" + s);
                if (errCode == 0) {
                    isExtension = JSON.parseObject(data, IsExtension.class);
                    String issub = isExtension.getIssub();
                    // isExtension is assigned before this check, so a later become-shopkeeper tap
                    // uses this answer even when only the label changed.
                    if (issub.equals("1")) {
                        tv_shop_owner.setText("我是店主");
                    } else {
                        tv_shop_owner.setText("成为店主");
                    }
                } else {
                    toast(errMsg);
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {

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
     * Called from both distributor rows. errCode 0 opens the distributor case list, and any other
     * code shows a toast and opens the application form. Network errors and cancels open nothing.
     */
    private void getIsDisshop() {
        RequestParams params = new RequestParams("http://www.server.example/index.php/Api/shop/isdisshop");
        params.addBodyParameter("user_id", user.getMonitor_id());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                String errMsg = JsonUtils.getErrMsg(s);
                int errCode = JsonUtils.getErrCode(s);
                String data = JsonUtils.getData(s);
                Dlog.e("是否为经销商：" + s + errMsg + data);
                if (errCode == 0) {
                    // 经销商案例
                    overlay(StockCaseActivity.class);
                } else {
                    toast("不是经销商，请先申请成为经销商");
                    overlay(BecomeDistributorActivity.class);
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {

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
     * Runtime permissions are asked for only when the device runs API 23 or newer and the app also
     * targets 23 or newer. Coarse location acts as the trigger: if it is granted, nothing in
     * permissionArray is requested, even if other entries are missing.
     */
    public  void isPermissionLocal() { //targetSdkVersion >=23 and run on 6.0+
        try {
            PackageManager pm = context.getPackageManager();
            ApplicationInfo info = pm.getPackageInfo(context.getPackageName(), 0).applicationInfo;
            int  targetSDK = info.targetSdkVersion;
            if (Build.VERSION.SDK_INT>=23&& targetSDK>=23){
                if ( ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    PermissionUtils.checkPermissionArray(this,permissionArray,2);
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts account and role, then parses the data with the model for that role. Roles "1", "3"
     * and "4" copy the logo into user and set the nickname. Any other role skips parsing but still
     * saves and calls initData.
     */
    public void getUserInfo() {
        RequestParams requestParams = new RequestParams("http://server.example/index.php/Api/User/user_info");
        requestParams.addBodyParameter("monitor_account", user.getMonitor_account());
        requestParams.addBodyParameter("role", user.getRole());
        x.http().post(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                Dlog.e(s);
                int errCode = JsonUtils.getErrCode(s);
                String data = JsonUtils.getData(s);
                if (errCode == 0) {
                    Dlog.e("头像：" + s);
                    if (user.getRole().equals("1")) {
                        personalInfoAds = JSON.parseObject(data, PersonalInfoAds.class);
                        user.setHead_img(personalInfoAds.getAds_user_logo()); // 这个本地头像
                        user.setMy_recommend_code(personalInfoAds.getMy_recommend_code()); //我的推荐码
                        tv_nickname.setText(personalInfoAds.getAds_user_name()); // 本地用户名
                    } else if (user.getRole().equals("4")) {
                        personalInfo = JSON.parseObject(data, PersonalInfo.class);
                        user.setHead_img(personalInfo.getWall_user_logo());
                        String wall_nickname = personalInfo.getWall_nickname();
                        // For role "4", an empty wall nickname falls back to the account, so a
                        // user with no nickname sees their account instead.
                        if (wall_nickname.equals("")) {
                            tv_nickname.setText(user.getMonitor_account());
                        } else {
                            tv_nickname.setText(personalInfo.getWall_nickname());
                        }
                    } else if (user.getRole().equals("3")) {
                        personalInfoBuild = JSON.parseObject(data, PersonalInfoBuild.class);
                        user.setHead_img(personalInfoBuild.getBuild_user_logo());
                        tv_nickname.setText(personalInfoBuild.getBuild_name());
                    }
                    // Saving must come before initData, because initData reloads user from
                    // UserSaveUtil and would otherwise read the old values.
                    UserSaveUtil.saveUser(context, user);
                    initData();
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {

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
     * Confirming stops push delivery and reads account and password before both saved users are
     * cleared with null. That order lets LoginActivityNew receive the credentials through the
     * bundle. Cancel only closes the dialog.
     */
    private void showLogoutDialog() {
        final ConfirmDialog confirmDialog = new ConfirmDialog(context, "确定退出帐号？", "确定", "取消");
        confirmDialog.setButtonClickListener(new ConfirmDialog.ButtonClickListener() {
            @Override
            public void doConfirm() {
                confirmDialog.dismiss();
                JPushInterface.stopPush(context);
                Bundle bundle = new Bundle();
                String account = user.getMonitor_account();
                String passWord = user.getPassWord();
                bundle.putString("account", account);
                bundle.putString("passWord", passWord);
                UserSaveUtil.saveUser(getActivity(), null);
                UserSaveUtilNew.saveUser(getActivity(), null);
                forward(LoginActivityNew.class, bundle);
                confirmDialog.dismiss();
            }

            @Override
            public void doCancel() {
                confirmDialog.dismiss();
            }
        });
        confirmDialog.show();
    }


    /**
     * Each choice closes the popup. Gallery picks start at once, while the camera goes through
     * checkCarmerPermission first and may wait for the permission answer.
     */
    View.OnClickListener pictureSelectItemsOnClick = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.btn_pick_photo://从相册中选取图片
                    Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    startActivityForResult(intent, REQUESTCODE_PICTURE);
                    pictureSelectPopWindow.dismiss();
                    break;
                case R.id.btn_take_photo://相机拍照
                    checkCarmerPermission();
                    pictureSelectPopWindow.dismiss();
                    break;
                case R.id.btn_cancel://取消
                    pictureSelectPopWindow.dismiss();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Scales the file at photoPath with ImageManager.scal and posts it with the recommend code as
     * user_id and the role. The file is attached only if the scaled result is a regular file. On
     * errCode 0 the returned "head" value is stored in user and saved, and the image view loads
     * the local photoPath. onFinished hides the loading bar after success, error or cancel alike.
     */
    private void upLoadHeadImg() {
        if (TextUtils.isEmpty(photoPath)) {
            toast("头像为空");
        } else {
            showCustomLoadBar("");
            File file = ImageManager.scal(photoPath);
            RequestParams requestParams = new RequestParams("http://server.example/index.php/Api/User/edit_logo");
            requestParams.addBodyParameter("user_id", user.getRecommend_code());
            requestParams.addBodyParameter("role", user.getRole());
            if (file.isFile()) {
                Dlog.e("图片路径asdasdasd" + file);
                requestParams.addBodyParameter("logo", file);
            }
            Dlog.e("图片路径1" + user.getRecommend_code());
            Dlog.e("图片路径2" + user.getRole());
            x.http().post(requestParams, new Callback.CommonCallback<String>() {
                @Override
                public void onSuccess(String s) {
                    Dlog.e(s);
                    int errCode = JsonUtils.getErrCode(s);
                    String data = JsonUtils.getData(s);
                    if (errCode == 0) {
                        String head = JsonUtils.getInfo(data, "head");
                        user.setHead_img(head); //这个是修改头像的存储
                        x.image().bind(iv_head_portrait, photoPath);
                        UserSaveUtil.saveUser(context, user);
                    } else {
                        toast("修改失败");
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

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null intent, as when the user backs out of the picker or camera, skips all handling;
        // resultCode is not checked.
        if (data != null) {
            Log.i("====TAG", "onActivityResult: " + requestCode);
            if (requestCode == REQUESTCODE_PICTURE) {
                // geturi first turns a file URI into a media content URI, so the query below can
                // read the DATA column from the media store.
                Uri selectedImage = geturi(data);
                String[] filePathColumn = {MediaStore.Images.Media.DATA};
                ContentResolver contentResolver = context.getContentResolver();
                Cursor cursor = contentResolver.query(selectedImage, filePathColumn, null, null, null);
                if (cursor != null) {
                    // The selected image's URI identifies one media row, so the first row's DATA
                    // column gives its file path.
                    cursor.moveToFirst();
                    int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                    photoPath = cursor.getString(columnIndex);
                    Dlog.e("photoPath:" + photoPath);
                    cursor.close();
                    upLoadHeadImg();
                }
            } else if (requestCode == REQUESTCODE_CAMERA) {
                String status = Environment.getExternalStorageState();
                // The camera bitmap is written to external storage, so nothing is saved or
                // uploaded unless the storage state is MEDIA_MOUNTED.
                if (status.equals(Environment.MEDIA_MOUNTED)) {
                    Bundle bundle = data.getExtras();
                    if (bundle != null) {
                        // Because no output file was given to the camera, "data" holds a small
                        // thumbnail bitmap and not a full-size photo.
                        Bitmap bitmap = (Bitmap) bundle.get("data");
                        if (bitmap != null) {
                            File file = new File(Constant.photoPath);
                            if (!file.exists()) {
                                file.mkdirs();
                            }
                            FileOutputStream fileOutputStream = null;
                            String fileName = UUID.randomUUID().toString();
                            // The name is appended straight to Constant.photoPath, so that value
                            // must end with a path separator for the file to land inside the
                            // directory made above. A random UUID keeps each shot from overwriting
                            // the last.
                            photoPath = Constant.photoPath + fileName + ".jpg";
                            try {
                                fileOutputStream = new FileOutputStream(photoPath);
                                // Quality 100 asks for the least JPEG compression; upLoadHeadImg
                                // later scales the saved file before posting.
                                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                                Dlog.e("photoPath:" + photoPath);
                                upLoadHeadImg();
                            } catch (FileNotFoundException e) {
                                e.printStackTrace();
                            } finally {
                                if (fileOutputStream != null) {
                                    try {
                                        fileOutputStream.flush();
                                        fileOutputStream.close();
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        }
                    }
                } else {
                    Dlog.e("sd card unmount");
                }
            }
        }
    }
    public Uri geturi(android.content.Intent intent) {
        Uri uri = intent.getData();
        String type = intent.getType();
        if (uri.getScheme().equals("file") && (type.contains("image/"))) {
            String path = uri.getEncodedPath();
            if (path != null) {
                // DATA holds plain paths, so escapes such as %20 must be decoded to a space before
                // the match.
                path = Uri.decode(path);
                ContentResolver cr = context.getContentResolver();
                StringBuffer buff = new StringBuffer();
                buff.append("(")
                        .append(MediaStore.Images.ImageColumns.DATA)
                        .append("=")
                        .append("?")
                        .append(")");
                Cursor cur = cr.query(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        new String[]{MediaStore.Images.ImageColumns._ID},
                        buff.toString(), new String[]{path}, null);
                int index = 0;
                // If several rows share the path, the loop keeps going and the last row's id wins.
                for (cur.moveToFirst(); !cur.isAfterLast(); cur
                        .moveToNext()) {
                    index = cur.getInt(cur.getColumnIndex(MediaStore.Images.ImageColumns._ID));
                }
                cur.close();
                // An id of 0 means no row matched, and the original file URI is kept.
                if (index != 0) {
                    Uri uri_temp = Uri
                            .parse("content://media/external/images/media/"
                                    + index);
                    if (uri_temp != null) {
                        uri = uri_temp;
                    }
                }
            }
        }
        return uri;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // A fixed entry under key "dd" is added before the default state is saved.
        outState.putString("dd", "dddf");
        super.onSaveInstanceState(outState);

    }

    /**
     * Checks the stored account and password for empty values, then checks the account's
     * phone-number format, showing a toast for the first one that fails. Only a valid phone number
     * leads to a post of account, password and the given role.
     */
    private void doLogin(final String role_ide) {
        showCustomLoadBar("");
        final String account = user.getMonitor_account();
        final String password = user.getPassWord();
        Dlog.e(account+" GG ");
        if ("".equals(account)) {
            toast("手机号不能为空");
        } else if ("".equals(password)) {
            toast("密码不能为空");
        } else if (FormatUtils.isMobileNO(account)) {
            RequestParams params = new RequestParams("https://server.example/index.php/Api/Index/do_login");
            params.addBodyParameter("monitor_account", account); // 手机号码
            params.addBodyParameter("password", password); // 密码
            params.addBodyParameter("role", role_ide);
            x.http().post(params, new Callback.CommonCallback<String>() {
                @Override
                public void onSuccess(String result) {
                    Dlog.e("登录返回结果" + result);
                    int errcode = JsonUtils.getErrCode(result);
                    String data = JsonUtils.getInfo(result, "data");
                    String errMsg = JsonUtils.getInfo(result, "errMsg");
                    // On errCode 0 the parsed user replaces the field, gets the locally held
                    // password set on it, and is saved before going to MainActivityNew. Any other
                    // code shows the server's errMsg.
                    if (errcode == 0) { //己经登录，获取登录后的用户信息实体类保存
                        Dlog.e("登录返回结果data" + data);
                        user = JSON.parseObject(data, User.class);
                        user.setPassWord(password);
                        Dlog.e("这是个人信息" + user.toString());
                        UserSaveUtil.saveUser(context, user);
                        Bundle bundle = new Bundle();
                        forward(MainActivityNew.class, bundle);

                    } else { //登录不成功
                        toast(errMsg);
                    }
                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    Dlog.e("GG  RQC " + ex);
                    toast("网络连接失败");

                }

                @Override
                public void onCancelled(CancelledException cex) {

                }

                @Override
                public void onFinished() {
                    // Runs after success, error or cancel alike, so the loading bar shown at the
                    // start of a posted login is always hidden.
                    hideCustomLoadBar();
                }
            });

        } else {
            toast("输入合法手机号");
        }
    }

}

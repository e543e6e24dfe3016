/*
 * Drives a personal-center screen. It reads the locally saved User, fills in the avatar, nickname
 * and recommend codes, shows or hides entries by the role value ("1" to "4"), and sends each
 * tapped entry to a matching activity. onCreateView binds the views first and then starts
 * background requests for the profile and the shop review status. Their callbacks write back into
 * the shared user and isExtension fields and refresh the screen. Changing the avatar runs from the
 * popup to the gallery or camera, then onActivityResult, then upLoadHeadImg, with photoPath
 * carrying the chosen file between those steps.
 */
package com.gallevan.qianliyan.fragment;

import android.Manifest;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.appcompat.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.fastjson.JSON;
import com.gallevan.qianliyan.R;
import com.gallevan.qianliyan.activity.BecomeDistributorActivity;
import com.gallevan.qianliyan.activity.OpenShopActivity;
import com.gallevan.qianliyan.activity.ConfirmOrderStateActivity;
import com.gallevan.qianliyan.activity.InfoActivity;
import com.gallevan.qianliyan.activity.LoginAccountActivity;
import com.gallevan.qianliyan.activity.LoginActivity;
import com.gallevan.qianliyan.activity.MainActivityNew;
import com.gallevan.qianliyan.activity.MerchantWorkbenchActivity;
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
 * 个人中心界面
 */

public class PersonalFragmentNew extends BaseFragment implements View.OnClickListener  {

    /**
     * Host activity, captured in onCreateView before initView runs; permission checks, dialogs and
     * saves made after network callbacks all use it.
     */
    private Context context;
    private Dialog alertDialog7;
    /**
     * Entry rows of the main layout; most send taps to this fragment's onClick, and initView and
     * initData change their visibility according to the role.
     */
    private LinearLayout ll_personInfo, ll_wallet, ll_setting, ll_others, ll_sign, ll_detail, personal_info, ll_exit_personal, ll_ditui,
            ll_become_shopkeeper, ll_become_distributor, ll_apply_distribution, ll_distributor_case, ll_apply_stock, ll_role_switching,
            ll_confirmOrder_all, ll_recommend;
    private ImageView iv_QRCode, iv_goback, iv_info;
    private CircleImageView iv_head_portrait;
    /**
     * Text views of the main layout and of the separately inflated role-picker content;
     * tv_shop_owner's text is set by getIsExamine once the server answers.
     */
    private TextView tv_others, tv_nickname, tv_cancel, tv_true, tv_bie_code, tv_topTiel, tv_myRecommend_code, tv_ads_, tv_media_,
            tv_work_, tv_monitor_, tv_shop_owner, tv_all_oder;
    /**
     * Content view for the role-picker layout. It is inflated with no parent, so its text views
     * exist and carry click listeners even though this fragment's own layout does not contain
     * them.
     */
    private LinearLayout root;
    /**
     * Shop review status parsed by getIsExamine; it stays null until that request succeeds, and
     * the shopkeeper case in onClick depends on it.
     */
    private IsExtension isExtension;
    /**
     * Role value copied from the saved user by initData and handed to DialogUtils, so the role
     * dialog knows the current role.
     */
    private String role = "";
    /**
     * Current user as read from UserSaveUtil; initView and initData each reload it, and
     * getUserInfo changes its avatar and recommend code before saving it back.
     */
    private User user;
    private View view_line;
    private String user_role;
    View view;
    private MyAdvertisementView myAdvertisementView;
    private PersonalInfoAds personalInfoAds;
    private PersonalInfo personalInfo;
    private PersonalInfoBuild personalInfoBuild;
    private DialogUtils dialogUtils;

    /**
     * Avatar value from the saved user, either a bare upload file name or a full http address;
     * initData chooses how to load it based on which form it has.
     */
    private String head_img;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.fragment_personal_new, container, false);
        context = getActivity();
        // initView must run first: it loads user, which getUserInfo and getIsExamine read, and it
        // finds the views that initData and the callbacks write to.
        initView(view);
        // Starts the profile request; its success path saves the user and calls initData again, so
        // the avatar and code drawn below are refreshed once the server answers.
        getUserInfo();
        // Draws the screen from the saved copy right away, without waiting for the profile
        // request.
        initData();
        // Checks the location and storage permissions once, when the view is created.
        isPermissionLocal();
        // Fetches the shop review status early, so the shopkeeper entry can act on the first tap
        // and its label shows the right text.
        getIsExamine();
        return view;
    }

    @Override
    protected void initData() {
        // Reads the user again from storage because getUserInfo's callback saves an updated copy
        // just before calling this method.
        user = (User) UserSaveUtil.readUser(getActivity());
        role = user.getRole();
        // The dialog is built with the role read just above; onClick builds a fresh one on each
        // role-switch tap.
        dialogUtils = new DialogUtils(context,role);
        head_img = user.getHead_img();

        Dlog.e("这是头像111：http://api.example/Public/Uploads/" + head_img);
        // An empty or null avatar falls back to the default icon. A value without "http" anywhere
        // is treated as a file name and gets the upload base prepended, so "a.jpg" becomes the
        // base followed by "a.jpg". Any value containing "http" is loaded as given.
        if (TextUtils.isEmpty(head_img) || head_img.equals("")) {
            iv_head_portrait.setImageResource(R.drawable.ic_personicon);
        } else {
            if (head_img.indexOf("http") == -1) {
                x.image().bind(iv_head_portrait, "http://api.example/Public/Uploads/" + head_img);
            } else {
                x.image().bind(iv_head_portrait, head_img+"");
            }
        }
        tv_myRecommend_code.setText("推荐码：" + user.getMy_recommend_code());
        // Roles "3" and "4" get the extra entry with different labels, which the ll_others case in
        // onClick maps to different screens. Other roles leave that row's visibility as the layout
        // set it. Role "4" also makes the shopkeeper row visible.
        if ("3".equals(role)) {
            ll_others.setVisibility(View.VISIBLE);
            tv_others.setText("区域报价");
        } else if ("4".equals(role)) {
            ll_others.setVisibility(View.VISIBLE);
            tv_others.setText("媒体管理");
            ll_become_shopkeeper.setVisibility(View.VISIBLE);
        }
        //vivo手机不显示该入口
        if ("vivo".equals(getDeviceBrand())) {
            ll_detail.setVisibility(View.GONE);
        } else {
            ll_detail.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Returns Build.BRAND unchanged; being static, it reads no fragment state.
     */
    public static   String getDeviceBrand() {
        String brand = android.os.Build.BRAND;
        return brand;
    }


    private void initView(View view) {
        // The user is loaded here because the recommend-code and role checks below need it before
        // initData runs.
        user = (User) UserSaveUtil.readUser(getActivity());
        ll_personInfo = (LinearLayout) view.findViewById(R.id.ll_personInfo);
        ll_wallet = (LinearLayout) view.findViewById(R.id.ll_wallet);
        ll_setting = (LinearLayout) view.findViewById(R.id.ll_setting);
        tv_nickname = (TextView) view.findViewById(R.id.tv_nickname);
        // The popup's click listener is a field initializer, so it already exists when the popup
        // is built here. The dismiss listener restores the full background alpha that the avatar
        // tap dims to 0.5.
        pictureSelectPopWindow = new PictureSelectPopupWindow(getActivity(), pictureSelectItemsOnClick);
        pictureSelectPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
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
        Dlog.e("用户id：" + user.getMy_recommend_code());
        tv_bie_code = (TextView) view.findViewById(R.id.tv_bie_code);
        // A recommend code of "0" means there is no referrer, so the line is hidden. Otherwise the
        // characters at indices 3 to 6 are masked: "12345678901" shows as "123****8901". A shorter
        // code such as "12345" has the end clamped to its length and shows as "123****".
        if (user.getRecommend_code().equals("0")) {
            tv_bie_code.setVisibility(View.GONE);
        } else {
            tv_bie_code.setVisibility(View.VISIBLE);
            StringBuilder stringBuilder = new StringBuilder(user.getRecommend_code());
            stringBuilder.replace(3, 7, "****");
            tv_bie_code.setText("由" + stringBuilder + "推荐");
        }
        ll_recommend = (LinearLayout) view.findViewById(R.id.ll_recommend);
        ll_recommend.setOnClickListener(this);
        ll_exit_personal = (LinearLayout) view.findViewById(R.id.ll_exit_personal);
        ll_exit_personal.setOnClickListener(this);
        iv_QRCode = (ImageView) view.findViewById(R.id.iv_QRCode);
        iv_QRCode.setOnClickListener(this);
        ll_role_switching = (LinearLayout) view.findViewById(R.id.ll_role_switching);
        ll_role_switching.setOnClickListener(this);
        ll_confirmOrder_all = (LinearLayout) view.findViewById(R.id.ll_confirmOrder_all);
        ll_confirmOrder_all.setOnClickListener(this);
        view.findViewById(R.id.ll_confirmOrder_2).setOnClickListener(this);
        view.findViewById(R.id.ll_confirmOrder_3).setOnClickListener(this);
        view.findViewById(R.id.ll_confirmOrder_4).setOnClickListener(this);

        // Account cancellation only shows a long toast telling the user to contact customer
        // service.
        view.findViewById(R.id.ll_zhuxiao).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(getActivity(),"如需注销账户请联系客服",Toast.LENGTH_LONG).show();
            }
        });

        ll_become_shopkeeper = (LinearLayout) view.findViewById(R.id.ll_become_shopkeeper);
        ll_become_shopkeeper.setOnClickListener(this);
        ll_become_distributor = (LinearLayout) view.findViewById(R.id.ll_become_distributor);
        ll_become_distributor.setOnClickListener(this);
        ll_apply_distribution = (LinearLayout) view.findViewById(R.id.ll_apply_distribution);
        ll_apply_distribution.setOnClickListener(this);
        ll_distributor_case = (LinearLayout) view.findViewById(R.id.ll_distributor_case);
        ll_distributor_case.setOnClickListener(this);
        ll_apply_stock = (LinearLayout) view.findViewById(R.id.ll_apply_stock);
        ll_apply_stock.setOnClickListener(this);
        // The role-picker content is inflated on its own; its six text views share this fragment's
        // onClick listener.
        root = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.fragment_alter_dialog_setview, null);
        tv_ads_ = (TextView) root.findViewById(R.id.tv_ads_);
        tv_media_ = (TextView) root.findViewById(R.id.tv_media_);
        tv_work_ = (TextView) root.findViewById(R.id.tv_work_);
        tv_monitor_ = (TextView) root.findViewById(R.id.tv_monitor_);
        tv_cancel = (TextView) root.findViewById(R.id.tv_cancel);
        tv_true = (TextView) root.findViewById(R.id.tv_true);
        tv_ads_.setOnClickListener(this);
        tv_media_.setOnClickListener(this);
        tv_work_.setOnClickListener(this);
        tv_monitor_.setOnClickListener(this);
        tv_cancel.setOnClickListener(this);
        tv_true.setOnClickListener(this);

        // Highlights the option that matches the current role in the daohang color and dims the
        // rest with text_3. Role "1" marks the ads option, "2" the monitor option, "3" the work
        // option and "4" the media option. Any other role leaves all four colors as the layout set
        // them.
        if (user.getRole().equals("1")) {
            tv_ads_.setTextColor(getResources().getColor(R.color.daohang));
            tv_media_.setTextColor(getResources().getColor(R.color.text_3));
            tv_work_.setTextColor(getResources().getColor(R.color.text_3));
            tv_monitor_.setTextColor(getResources().getColor(R.color.text_3));
        } else if (user.getRole().equals("2")) {
            tv_ads_.setTextColor(getResources().getColor(R.color.text_3));
            tv_media_.setTextColor(getResources().getColor(R.color.text_3));
            tv_work_.setTextColor(getResources().getColor(R.color.text_3));
            tv_monitor_.setTextColor(getResources().getColor(R.color.daohang));
        } else if (user.getRole().equals("3")) {
            tv_ads_.setTextColor(getResources().getColor(R.color.text_3));
            tv_media_.setTextColor(getResources().getColor(R.color.text_3));
            tv_work_.setTextColor(getResources().getColor(R.color.daohang));
            tv_monitor_.setTextColor(getResources().getColor(R.color.text_3));
        } else if (user.getRole().equals("4")) {
            tv_ads_.setTextColor(getResources().getColor(R.color.text_3));
            tv_media_.setTextColor(getResources().getColor(R.color.daohang));
            tv_work_.setTextColor(getResources().getColor(R.color.text_3));
            tv_monitor_.setTextColor(getResources().getColor(R.color.text_3));
        }
        ll_ditui = (LinearLayout) view.findViewById(R.id.ll_ditui);
        ll_ditui.setOnClickListener(this);
        tv_shop_owner = (TextView) view.findViewById(R.id.tv_shop_owner);
        // For role "4", a salesman value other than "0" hides the shopkeeper row, and a value of
        // "0" hides the ditui row. If reading the value throws, for example on null, the ditui row
        // is hidden. Every other role hides both rows.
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
        // The customer-service row opens a dialog. Its negative button dials the service number
        // through ACTION_DIAL, which opens the dialer without placing the call, and its positive
        // button only closes the dialog.
        view.findViewById(R.id.ll_customer_service).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog alertDialog = new AlertDialog.Builder(getActivity())
                        .setNegativeButton("呼叫", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                Intent intent = new Intent(Intent.ACTION_DIAL);
                                Uri data = Uri.parse("tel:" + "01000000000");
                                intent.setData(data);
                                startActivity(intent);
                            }
                        })
                        .setPositiveButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).create();
                alertDialog.setMessage("呼叫 (010) 00000000");
                alertDialog.show();
            }
        });
    }


    /**
     * Request code for the camera permission. Permission results arrive in
     * onRequestPermissionsResult, separate from onActivityResult, so sharing the value 100 with
     * REQUESTCODE_PICTURE does not mix the two paths.
     */
    private static final int REQUEST_CODE_PERMISSION_CARMER = 100;

    /**
     * Opens the camera at once when CAMERA is already granted; otherwise it asks for the
     * permission, and launching the camera moves to onRequestPermissionsResult.
     */
    private void checkCarmerPermission() {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.CAMERA}, REQUEST_CODE_PERMISSION_CARMER);
        } else {
            Intent i = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            startActivityForResult(i, REQUESTCODE_CAMERA);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only the camera request is handled here. On a grant the same ACTION_IMAGE_CAPTURE intent
        // is started with REQUESTCODE_CAMERA; on a denial the user is told to turn the permission
        // on in settings.
        if (requestCode == REQUEST_CODE_PERMISSION_CARMER) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Intent i = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                startActivityForResult(i, REQUESTCODE_CAMERA);
            } else {
                toast("请在设置中打开相机权限");
            }
        }
        // The base class receives every result, including code 2 from isPermissionLocal, which
        // this method does not handle itself.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    private PictureSelectPopupWindow pictureSelectPopWindow;

    /**
     * Handles the three popup buttons, and every choice closes the popup. The gallery and camera
     * choices lead to onActivityResult with REQUESTCODE_PICTURE or REQUESTCODE_CAMERA.
     */
    View.OnClickListener pictureSelectItemsOnClick = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.btn_pick_photo:
                    // pick a photo from the gallery
                    Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    startActivityForResult(intent, REQUESTCODE_PICTURE);
                    pictureSelectPopWindow.dismiss();
                    break;
                case R.id.btn_take_photo:
                    // take a picture
                    checkCarmerPermission();
                    pictureSelectPopWindow.dismiss();
                    break;
                case R.id.btn_cancel:
                    pictureSelectPopWindow.dismiss();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Permissions requested together by isPermissionLocal when coarse location is missing. Three
     * are written as raw strings, but they name the same permissions as the Manifest constants.
     */
    private String[] permissionArray = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
            "android.permission.READ_SMS", "android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"};


    @Override
    public void onClick(View v) {
        // Routes each tapped view by its id. Entries that depend on server state use the cached
        // isExtension or start a request whose callback chooses the screen.
        switch (v.getId()) {
            case R.id.iv_topRight:
                overlay(InfoActivity.class);
                break;
            case R.id.ll_ditui:
                overlay(MyShopWBActivity.class);
                break;
            // All four order rows open the same order-state screen.
            case R.id.ll_confirmOrder_all:
            case R.id.ll_confirmOrder_2:
            case R.id.ll_confirmOrder_3:
            case R.id.ll_confirmOrder_4:
                overlay(ConfirmOrderStateActivity.class);
                break;
            case R.id.ll_become_shopkeeper:
                // Until the review status has arrived, a tap only restarts the request; the user
                // has to tap again once isExtension is set.
                if (isExtension == null) {
                    getIsExamine();
                    break;
                }
                // An issub of "1" means an application exists. Status "2" then opens the workbench
                // with the shop id, and any other status shows the pending-review toast. Without
                // an application, the open-shop screen is shown.
                if (isExtension.getIssub().equals("1")) {
                    if (isExtension.getStatus().equals("2")) {
                        Bundle bundle = new Bundle();
                        bundle.putString("shop_id", isExtension.getId());
                        overlay(MerchantWorkbenchActivity.class, bundle);
                    } else {
                        toast("已申请，等待审核");
                    }
                } else {
                    overlay(OpenShopActivity.class);
                }
                break;
            case R.id.ll_become_distributor:
                // This row and the stock row both ask the server first; getIsDisshop's callback
                // chooses between the stock screen and the distributor application.
                getIsDisshop();
                break;
            case R.id.ll_apply_distribution:
                // Only refreshes isExtension and the shopkeeper label; it opens no screen by
                // itself.
                getIsExamine();
                break;
            case R.id.ll_apply_stock:
                getIsDisshop();
                break;
            case R.id.iv_QRCode:
                // The QR page gets the string form of the request parameters as its url and opens
                // at once. The post below runs on its own, and its response does not change the
                // screen.
                Bundle bundlex = new Bundle();
                String url = "http://api.example/index.php/Api/Join/qrcode";
                RequestParams requestParams = new RequestParams(url);
                requestParams.addBodyParameter("code", user.getMy_recommend_code());
                requestParams.addBodyParameter("role", user.getRole());
                bundlex.putString("url", requestParams.toString());
                overlay(QRCodeWebActivity.class, bundlex);
                x.http().post(requestParams, new Callback.CommonCallback<String>() {
                    @Override
                    public void onSuccess(String s) {
                        Dlog.e(s);
                        int errCode = JsonUtils.getErrCode(s);
                        String data = JsonUtils.getData(s);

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
            case R.id.ll_recommend:
                // The recommend screen receives the user's monitor id under the key
                // recommend_code, along with the role.
                Bundle bundle1 = new Bundle();
                bundle1.putString("recommend_code", user.getMonitor_id());
                bundle1.putString("role", user.getRole());
                overlay(RecommendActivity.class, bundle1);
                break;
            case R.id.ll_personInfo:
                // Roles "1", "2" and "3" each have their own settings screen. Any other value,
                // role "4" included, goes to the wall flow: wall_ischeck "4" opens registration
                // with the account passed as telphone, and anything else opens the wall settings.
                if ("1".equals(user.getRole())) {
                    overlay(PersonalSettingAdvanceActivity.class);
                } else if ("2".equals(user.getRole())) {
                    overlay(PersonalSettingMonitorActivity.class);
                } else if ("3".equals(user.getRole())) {
                    overlay(PersonalSettingWorkActivity.class);
                } else {
                    //服务商
                    if(user.getWall_ischeck().equals("4")){
                        Bundle bundle =new Bundle();
                        bundle.putString("telphone", user.getMonitor_account());
                        overlay(RegisterWallActivity.class, bundle);
                    }else {
                        overlay(PersonalSettingWallActivity.class);
                    }
                }
                break;
            case R.id.ll_sign:
                overlay(MySignInActivity.class);
                break;
            case R.id.ll_detail:
                overlay(MyMediaActivity.class);
                break;
            case R.id.ll_wallet:
                overlay(WalletActivity_new.class);
                break;
            case R.id.ll_role_switching:
                // A new dialog is built on each tap. Confirming passes the chosen string as
                // flag_login, along with the stored account and password, to the account login
                // screen.
                dialogUtils = new DialogUtils(context,role);
                dialogUtils.show();
                dialogUtils.setClickLinstener(new DialogUtils.ClickListenerInterface() {
                    @Override
                    public void is_cancel() {
                        dialogUtils.cancel();
                    }

                    @Override
                    public void is_true(String s) {
                        Bundle bundle = new Bundle();
                        bundle.putString("account", user.getMonitor_account());
                        bundle.putString("passWord",user.getPassWord());
                        bundle.putString("flag_login", s);
                        overlay(LoginAccountActivity.class, bundle);
                    }
                });
                break;
            case R.id.ll_setting:
                overlay(SystemSettingActivity.class);
                break;
            case R.id.iv_head_portrait:
                // Shows the avatar popup at the bottom of the info area and dims the background to
                // half; the dismiss listener set in initView undoes the dimming.
                pictureSelectPopWindow.showAtLocation(personal_info, Gravity.BOTTOM, 0, 0);
                pictureSelectPopWindow.backgroundAlpha(0.5f);
                break;
            case R.id.ll_others:
                // Role "3" opens regional pricing, and role "4" opens wall management with
                // shop_signs_type "0". Other roles do nothing here.
                if ("3".equals(user.getRole())) {
                    overlay(RegionPriceActivity.class);
                } else if ("4".equals(user.getRole())) {
                    shop_signs_type = 0;
                    bundle1 = new Bundle();
                    bundle1.putString("shop_signs_type", shop_signs_type + "");
                    overlay(WallManagerActivity.class, bundle1);
                }
                break;
            case R.id.ll_exit_personal:
                showLogoutDialog();
                break;

            default:
                break;
        }
    }


    /**
     * Type sent to wall management as a string; onClick sets it to 0 before each use.
     */
    private int shop_signs_type = 0;

    private void getIsExamine() {
        // Asks the server whether this user has a shop application. On errCode 0 it caches the
        // parsed IsExtension for onClick and sets the label from issub, where "1" gives the
        // existing-shop text. Any other code shows the server's message; network errors and
        // cancellation show nothing.
        RequestParams requestParams = new RequestParams("http://www.api.example/index.php/Api/wall/isexamine");
        requestParams.addBodyParameter("user_id", user.getMonitor_id());
        x.http().post(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                String errMsg = JsonUtils.getErrMsg(s);
                int errCode = JsonUtils.getErrCode(s);
                String data = JsonUtils.getData(s);
                Dlog.e("是否为店家：" + s);
                if (errCode == 0) {
                    isExtension = JSON.parseObject(data, IsExtension.class);
                    if (isExtension.getIssub().equals("1")) {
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
     * 是否为经销商
     */
    private void getIsDisshop() {
        // An errCode of 0 means the user is a distributor, and the stock screen opens. Any other
        // code shows a toast and opens the distributor application. A network error opens neither.
        final RequestParams requestParams = new RequestParams("http://www.api.example/index.php/Api/shop/isdisshop");
        requestParams.addBodyParameter("user_id", user.getMonitor_id());
        x.http().post(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                String errMsg = JsonUtils.getErrMsg(s);
                int errCode = JsonUtils.getErrCode(s);
                String data = JsonUtils.getData(s);
                Dlog.e("是否为经销商：" + s + errMsg + data);
                if (errCode == 0) {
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

    //	运行时权限  android 6.0
    public void isPermissionLocal() {
        //6.0才用动态权限  Android 6.0  api 23
        int targetSdkVersion = 0;
        // Runtime checks apply only when both the device and the app's target SDK are at least API
        // 23; below that the check is skipped. Only coarse location is tested, and if it is
        // missing the whole permissionArray is requested with code 2. A NameNotFoundException for
        // the app's own package is only printed.
        try {
            final PackageInfo info = context.getPackageManager().getPackageInfo(
                    context.getPackageName(), 0);
            targetSdkVersion = info.applicationInfo.targetSdkVersion;
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M && targetSdkVersion >= android.os.Build.VERSION_CODES.M) {
                if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    PermissionUtils.checkPermissionArray(PersonalFragmentNew.this, permissionArray, 2);//第二个参数是需要申请的权限
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }


    public void getUserInfo() {
        // Fetches the profile by account and role, and on errCode 0 parses the data with the class
        // for that role. Role "1" updates the avatar, recommend code and nickname. Role "4"
        // updates the avatar and shows the account when the wall nickname is empty. Role "3"
        // updates the avatar and builder name. Role "2" has no branch, so the user is saved
        // unchanged.
        RequestParams params = new RequestParams("http://api.example/index.php/Api/User/user_info");
        params.addBodyParameter("monitor_account", user.getMonitor_account());
        params.addBodyParameter("role", user.getRole());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                Dlog.e(s);
                int errCode = JsonUtils.getErrCode(s);
                String data = JsonUtils.getData(s);
                if (errCode == 0) {
                    Dlog.e("头像：" + s);
                    if (user.getRole().equals("1")) {
                        //广告主
                        personalInfoAds = JSON.parseObject(data, PersonalInfoAds.class);
                        user.setHead_img(personalInfoAds.getAds_user_logo());
                        user.setMy_recommend_code(personalInfoAds.getMy_recommend_code());
                        tv_nickname.setText(personalInfoAds.getAds_user_name());
                    } else if (user.getRole().equals("4")) {
                        //服务商
                        personalInfo = JSON.parseObject(data, PersonalInfo.class);
                        user.setHead_img(personalInfo.getWall_user_logo());
                        if(personalInfo.getWall_nickname().equals("")){
                            tv_nickname.setText(user.getMonitor_account());
                        }else {
                            tv_nickname.setText(personalInfo.getWall_nickname());
                        }
                    } else if (user.getRole().equals("3")) {
                        //建材商
                        personalInfoBuild = JSON.parseObject(data, PersonalInfoBuild.class);
                        user.setHead_img(personalInfoBuild.getBuild_user_logo());
                        tv_nickname.setText(personalInfoBuild.getBuild_name());
                    }
                    // Saving must come before initData, because initData reloads the user from
                    // storage; in the reverse order it would redraw from the old copy.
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

    private void showLogoutDialog() {
        final ConfirmDialog confirmDialog = new ConfirmDialog(context, "确定退出帐号？", "确定", "取消");
        confirmDialog.setButtonClickListener(new ConfirmDialog.ButtonClickListener() {
            @Override
            public void doConfirm() {
                confirmDialog.dismiss();
                // Stops the push service for this device before the saved user is cleared.
                JPushInterface.stopPush(context);
                // The account and password go into the bundle before the saved user is cleared, so
                // the login screen still receives them. Saving null is what ends the session in
                // local storage.
                Bundle bundle = new Bundle();
                bundle.putString("account", user.getMonitor_account());
                bundle.putString("passWord", user.getPassWord());
                UserSaveUtil.saveUser(getActivity(), null);
                forward(LoginActivity.class, bundle);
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
     * Path of the chosen or captured image. onActivityResult sets it, and upLoadHeadImg and its
     * success callback read it, so it must be assigned before the upload starts.
     */
    private String photoPath = "";

    /**
     * 上传头像
     */
    private void upLoadHeadImg() {
        // Guards against an upload with no image, for example when the gallery row had no DATA
        // value.
        if (TextUtils.isEmpty(photoPath)) {
            toast("头像为空");
            return;
        }
        // The loading bar shown here is hidden in onFinished, whatever the outcome.
        showCustomLoadBar("");
        // ImageManager.scal derives the file to send from photoPath. The logo part is attached
        // only if that result is a regular file; otherwise the request goes out with just the user
        // id and role.
        File file = ImageManager.scal(photoPath);
        final RequestParams requestParams = new RequestParams("http://api.example/index.php/Api/User/edit_logo");
        requestParams.addBodyParameter("user_id", user.getMonitor_id());
        requestParams.addBodyParameter("role", user.getRole());
        Log.d("=================", " === " + user.getRecommend_code());
        Log.d("=================", " =user_id== " + user.getMonitor_id());
        Log.d("=================", " ==role= " + user.getRole());
        if (file.isFile()) {
            Dlog.e("图片路径" + file);
            requestParams.addBodyParameter("logo", file);
        }
        x.http().post(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                Dlog.e(s);
                int errCode = JsonUtils.getErrCode(s);
                String data = JsonUtils.getData(s);
                // On errCode 0, the server's head value becomes the avatar in the saved user,
                // while the view shows the local file at photoPath. Any other code shows a failure
                // toast.
                if (errCode == 0) {
                    String head = JsonUtils.getInfo(data, "head");
                    user.setHead_img(head);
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
                // onFinished runs after success, error or cancellation, so the loading bar is
                // hidden on every path.
                hideCustomLoadBar();
            }
        });
    }

    /**
     * Activity request codes compared in onActivityResult to tell a gallery pick from a camera
     * capture.
     */
    private static int REQUESTCODE_PICTURE = 100;
    private static int REQUESTCODE_CAMERA = 101;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null result intent ends handling here. The camera branch needs the intent anyway,
        // because the thumbnail comes from its extras.
        if (data == null) {
            return;
        }
        Bitmap bitmap = null;
        if (requestCode == REQUESTCODE_PICTURE) {
            // geturi turns a file URI into a media content URI when it can, so the DATA column
            // query below can find the image's path.
            Uri newUri = geturi(data);
            String[] proj = {MediaStore.Images.Media.DATA};
            Cursor cursor = context.getContentResolver().query(newUri, proj, null, null, null);
            // Reads the first row's DATA column as the file path and uploads it; a null cursor
            // leaves photoPath unchanged and skips the upload.
            if (cursor != null) {
                cursor.moveToFirst();
                int columnIndex = cursor.getColumnIndex(proj[0]);
                photoPath = cursor.getString(columnIndex);
                Dlog.e("photoPath:" + photoPath);
                cursor.close();
                upLoadHeadImg();
            }
        } else if (requestCode == REQUESTCODE_CAMERA) {
            // Camera results need mounted external storage, because the image is written under
            // Constant.photoPath.
            if (Environment.getExternalStorageState().equals(android.os.Environment.MEDIA_MOUNTED)) {
                Bundle bundle = data.getExtras();
                if (bundle != null) {
                    // With a plain ACTION_IMAGE_CAPTURE intent and no output URI, the camera
                    // returns only a small thumbnail in the "data" extra; a missing bitmap ends
                    // handling.
                    bitmap = (Bitmap) bundle.get("data");
                    if (bitmap == null) return;
                    FileOutputStream fos = null;
                    File file = new File(Constant.photoPath);
                    if (!file.exists()) file.mkdirs();
                    // Each capture gets a new random file name, so earlier captures in the folder
                    // are never overwritten. The bitmap is written as JPEG at quality 100, shown
                    // in the avatar view and uploaded.
                    photoPath = Constant.photoPath + UUID.randomUUID().toString() + ".jpg";
                    try {
                        fos = new FileOutputStream(photoPath);
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                        Dlog.e("photoPath:" + photoPath);
                        x.image().bind(iv_head_portrait, photoPath);
                        upLoadHeadImg();
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    } finally {
                        // The stream is flushed and closed in finally, whether or not the write
                        // succeeded.
                        if (fos != null) {
                            try {
                                fos.flush();
                                fos.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            } else {
                Dlog.e("sd card unmount");
            }
        }
    }

    /**
     * 将 file 类型的图片 Uri 转换为媒体库中的 content Uri
     */
    public Uri geturi(android.content.Intent data) {
        Uri uri = data.getData();
        String type = data.getType();
        // Only file URIs whose type contains "image/" are converted; every other URI is returned
        // as received.
        if (uri.getScheme().equals("file") && (type.contains("image/"))) {
            String path = uri.getEncodedPath();
            if (path != null) {
                path = Uri.decode(path);
                ContentResolver cr = context.getContentResolver();
                StringBuffer buff = new StringBuffer();
                buff.append("(")
                        .append(MediaStore.Images.ImageColumns.DATA)
                        .append("=")
                        .append("?")
                        .append(")");
                // Looks up the media row whose DATA column equals the decoded path. The path is
                // bound to the ? placeholder, so it needs no escaping.
                Cursor cur = cr.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        new String[]{MediaStore.Images.ImageColumns._ID},
                        buff.toString(), new String[]{path}, null);
                // index first holds the column position and then the row id. With several matches
                // the last row wins, and 0 (no match) keeps the original URI. For example, a path
                // stored under id 42 yields a media content URI ending in /42.
                int index = 0;
                for (cur.moveToFirst(); !cur.isAfterLast(); cur.moveToNext()) {
                    index = cur.getColumnIndex(MediaStore.Images.ImageColumns._ID);
                    index = cur.getInt(index);
                }
                cur.close();
                if (index != 0) {
                    Uri u = Uri.parse("content://media/external/images/media/" + index);
                    if (u != null) {
                        return u;
                    }
                }
            }
        }
        return uri;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putString("dd", "dddf");
        super.onSaveInstanceState(outState);
    }


    private void doLogin(final String role_) {
        showCustomLoadBar("");
        String account = user.getMonitor_account();
        final String passWord = user.getPassWord();
        Dlog.e(account+" GG ");
        // Checks run in order: empty account, empty password, then mobile-number format. Each
        // failure shows a toast and returns before any request is made.
        if ("".equals(account)) {
            toast("手机号不能为空");
            return;
        }
        if ("".equals(passWord)) {
            toast("密码不能为空");
            return;
        }
        if (!FormatUtils.isMobileNO(account)) {
            toast("输入合法手机号");
            return;
        }
        // Logs in with the stored account and password under the given role_.
        RequestParams params = new RequestParams("https://api.example/index.php/Api/Index/do_login");
        params.addBodyParameter("monitor_account", account);
        params.addBodyParameter("password", passWord);
        params.addBodyParameter("role", role_);
        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(final String arg0) {

                Dlog.e("登录返回结果" + arg0);
                int errCode = JsonUtils.getErrCode(arg0);
                String data = JsonUtils.getInfo(arg0, "data");
                String errMsg = JsonUtils.getInfo(arg0, "errMsg");

                if (errCode == 0) {
                    Dlog.e("登录返回data" + data);
                    // The user parsed from the response replaces the current one. The password is
                    // set back from the value that was sent, and the user is saved before moving
                    // on to the main screen.
                    user = JSON.parseObject(data, User.class);
                    user.setPassWord(passWord);
                    Dlog.e("这是个人信息" + user.toString());
                    UserSaveUtil.saveUser(context, user);
                    Bundle bundle = new Bundle();
                    forward(MainActivityNew.class, bundle);
                } else {
                    toast(errMsg);
                }
            }

            @Override
            public void onError(Throwable arg0, boolean arg1) {
                Dlog.e("GG  RQC " + arg0);
                toast("网络连接失败");
            }

            @Override
            public void onCancelled(CancelledException arg0) {

            }

            @Override
            public void onFinished() {
                // Hides the loading bar once the login request ends, on success, error or
                // cancellation.
                hideCustomLoadBar();
            }

        });
    }
}

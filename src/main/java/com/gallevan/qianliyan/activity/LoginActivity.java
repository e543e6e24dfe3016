/*
 * Runs the login screen. If the inherited user field is already set, it forwards to the main
 * screen; otherwise it sets up the role picker and login form and asks the server whether an app
 * update exists. A privacy consent dialog reappears on create and on resume until the "isTrue"
 * preference holds "1". Agreeing also ticks the checkbox that gates the account-login path. The
 * chosen role lives in flag_login (0 none, 1 to 4 a role) and feeds registration, password
 * recovery, account login and the do_login request. A successful login parses the user, schedules
 * a push alias through a Handler message that retries on timeout, saves the user and forwards to
 * the main activity.
 */
package com.gallevan.qianliyan.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.core.app.ActivityCompat;
import androidx.appcompat.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.alibaba.fastjson.JSON;
import com.gallevan.qianliyan.R;
import com.gallevan.qianliyan.base.BaseActivity;
import com.gallevan.qianliyan.modle.User;
import com.gallevan.qianliyan.modle.Version;
import com.gallevan.qianliyan.utils.Dlog;
import com.gallevan.qianliyan.utils.FormatUtils;
import com.gallevan.qianliyan.utils.JPushUtil;
import com.gallevan.qianliyan.utils.JsonUtils;
import com.gallevan.qianliyan.utils.ProjectUtils;
import com.gallevan.qianliyan.utils.SharedPreferencesUtils;
import com.gallevan.qianliyan.utils.UserSaveUtil;
import com.gallevan.qianliyan.view.ConfirmDialog;
import com.gallevan.qianliyan.view.ForgerPasswordActivityNew;

import java.util.Set;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class LoginActivity extends BaseActivity implements View.OnClickListener {

    private EditText et_number, et_password;
    private Button btn_login;
    private ImageView img_goback;
    private Context context;
    private Bundle bundle;
    private TextView tv_forgetPassword;
    private LinearLayout ll_register, ll_IdandPass;
    private CheckBox mys_gx;
    /**
     * Role picked in the picker, sent as a string such as "3". The value 0 means none chosen:
     * register, account login and both forgot-password links then stop with a toast, while doLogin
     * sends it as "0".
     */
    private int flag_login = 0;
    private RelativeLayout ll_login_choise;
    private LinearLayout ll_login_choiseLogin, ll_choise_shenfen, ll_login_choise_shenfen, ll_login;
    private TextView text_login_wall, text_login_work, text_login_monitor, text_login_advance, text_login_choise;//0无角色，1广告方，2监测方，3施工方，4媒体主

    /**
     * Preferences file "privacy". Its key "isTrue" records the dialog outcome: "1" agreed, "2"
     * refused, "3" opened the policy. Only "1" suppresses the dialog and pre-ticks the consent
     * checkbox.
     */
    private SharedPreferencesUtils shared;
    /**
     * Kept in a field so toShowPrivacy can see whether a dialog it built earlier is still on
     * screen.
     */
    private AlertDialog privacyDialog;
    private static final int REQUEST_EXTERNAL_STORAGE = 1;
    /**
     * Both permissions are requested together under code 1, although verifyStoragePermissions
     * checks only the write permission before asking.
     */
    private static String[] PERMISSIONS_STORAGE = {
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activitty_login_new);
        // Must be created before toShowPrivacy and intiView, which both read the consent key.
        shared = new SharedPreferencesUtils(LoginActivity.this, "privacy");
        toShowPrivacy();
        // Set before isLogin because the ConfirmDialogs built later from onClick and
        // showUpdataDialog take this context.
        context = this;
        isLogin();
        // Policy link beside the checkbox; opens WebviewActivity with "title" and "url" extras,
        // the same page as the dialog's neutral button.
        findViewById(R.id.ysxy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(LoginActivity.this, WebviewActivity.class).putExtra("title", "隐私协议").putExtra("url", "http://www.app-host.example/xieyi/qlyyinsi.html"));
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refusing or only viewing the policy leaves the key other than "1". Example: tapping
        // 《隐私政策》 stores "3" and opens the web view, and on return onResume finds "3" and shows the
        // dialog again.
        toShowPrivacy();
    }

    private void toShowPrivacy() {
        // onCreate and onResume both ask; a dialog already showing is not stacked again.
        if (shared.getString("isTrue", "sffa").equals("1") || (privacyDialog != null && privacyDialog.isShowing())) {
            return;
        }
        privacyDialog = new AlertDialog.Builder(LoginActivity.this)
                .setTitle("隐私政策").setMessage("为了更好地为您提供服务，请您认真阅读并充分理解“服务协议”和“隐私政策”各条款内容，\n您可阅读《隐私政策》了解详细信息。如您同意，请点击“同意”开始接受我们的服务。")
                .setPositiveButton("同意", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // setChecked does not fire the checkbox's OnClickListener, so agreeing
                        // here does not trigger the storage permission request; only a manual tap
                        // does.
                        mys_gx.setChecked(true);
                        shared.putString("isTrue", "1");
                    }
                }).setNegativeButton("拒绝", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        shared.putString("isTrue", "2");
                    }
                }).setNeutralButton("《隐私政策》", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        shared.putString("isTrue", "3");
                        startActivity(new Intent(LoginActivity.this, WebviewActivity.class).putExtra("title", "隐私协议").putExtra("url", "http://www.app-host.example/xieyi/qlyyinsi.html"));
                    }
                }).create();
        privacyDialog.show();
    }


    /**
     * Static so any activity can use it. Nothing is requested when write access is already
     * granted, even if read access is not.
     */
    public static void verifyStoragePermissions(Activity activity) {
        int permission = ActivityCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (permission != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, PERMISSIONS_STORAGE, REQUEST_EXTERNAL_STORAGE);
        }
    }

    /**
     * 检测用户是否登录
     */
    private void isLogin() {
        // A non-null user means a saved login. finish() drops this screen from the back stack, and
        // view setup and the update check run only on the not-logged-in branch.
        if (user != null) {
            forward(MainActivityNew.class);
            finish();
        } else {
            intiView();
            updataApp();
        }
    }

    /**
     * Default "1" lasts only until intiView replaces it with the "account" extra, which is null if
     * the launching intent lacks it. The value is forwarded unchanged to LoginAccountActivity.
     */
    private String account = "1";

    /**
     * 初始化控件
     */
    private void intiView() {
        account = getIntent().getStringExtra("account");
        txt_forgotPassWord_two = (TextView) findViewById(R.id.txt_forgotPassWord_two);
        txt_forgotPassWord_two.setOnClickListener(this);
        //广告方
        text_login_advance = (TextView) findViewById(R.id.text_login_advance);
        text_login_advance.setOnClickListener(this);
        mys_gx = (CheckBox) findViewById(R.id.ys_gx);
        //监测方
        text_login_monitor = (TextView) findViewById(R.id.text_login_monitor);
        text_login_monitor.setOnClickListener(this);
        //媒体主
        text_login_wall = (TextView) findViewById(R.id.text_login_wall);
        text_login_wall.setOnClickListener(this);
        //施工方
        text_login_work = (TextView) findViewById(R.id.text_login_work);
        text_login_work.setOnClickListener(this);
//切换身份
        text_login_choise = (TextView) findViewById(R.id.text_login_choise);
        text_login_choise.setOnClickListener(this);
        ll_choise_shenfen = (LinearLayout) findViewById(R.id.ll_choise_shenfen);
        ll_choise_shenfen.setOnClickListener(this);
        ll_login_choise = (RelativeLayout) findViewById(R.id.ll_login_choise);
        //进入登录下
        ll_login = (LinearLayout) findViewById(R.id.ll_login);
        ll_login.setOnClickListener(this);
        ll_login_choise_shenfen = (LinearLayout) findViewById(R.id.ll_login_choise_shenfen);
        ll_login_choiseLogin = (LinearLayout) findViewById(R.id.ll_login_choiseLogin);

        ll_IdandPass = (LinearLayout) findViewById(R.id.ll_IdAndPasswork);
        ll_register = (LinearLayout) findViewById(R.id.ll_register);
        tv_forgetPassword = (TextView) findViewById(R.id.tv_forgetPassword);
        et_number = (EditText) findViewById(R.id.et_number);

        et_password = (EditText) findViewById(R.id.et_password);
        btn_login = (Button) findViewById(R.id.btn_login);
        //设置各个按钮的被点击事件
        ll_register.setOnClickListener(this);
        tv_forgetPassword.setOnClickListener(this);
        btn_login.setOnClickListener(this);
        // A manual tick requests storage permissions; unticking does nothing.
        mys_gx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mys_gx.isChecked()) {
                    verifyStoragePermissions(LoginActivity.this);
                }
            }
        });
        // Rebuilds the checkbox from stored consent, so agreement given on an earlier launch shows
        // as ticked.
        if (shared.getString("isTrue", "sadfa").equals("1"))
            mys_gx.setChecked(true);
        else
            mys_gx.setChecked(false);
        // Field bundle reused by the register, forgot-password and error-2012 branches. Keys
        // accumulate across taps, so a later screen may receive keys put by an earlier branch.
        bundle = new Bundle();

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_register:
                // Role 1 cannot register here: a dialog refers the user to the PC site, and both
                // buttons only dismiss it.
                if (flag_login == 1) {
                    final ConfirmDialog confirmDialog = new ConfirmDialog(context, "请去PC端注册,注册网址www.app-host.example", "确定", "取消");
                    confirmDialog.setButtonClickListener(new ConfirmDialog.ButtonClickListener() {
                        @Override
                        public void doConfirm() {

                            confirmDialog.dismiss();

                        }

                        @Override
                        public void doCancel() {
                            confirmDialog.dismiss();
                        }
                    });
                    confirmDialog.show();
                } else if (flag_login == 0) {
                    toast("请先选择身份");
                } else {
                    // Roles 2 to 4 open RegisterActivity with the role as text, e.g. picking the
                    // monitor role sends RegisterKey "2".
                    bundle.putString("RegisterKey", flag_login + "");
                    overlay(RegisterActivity.class, bundle);
                }


                break;
            case R.id.ll_login:
                if (flag_login == 0) {
                    toast("请选择身份");
                } else {
                    // Account login needs the consent checkbox ticked. A local bundle shadows the
                    // field so only these three keys go to LoginAccountActivity: role, account,
                    // and the "passWord" extra of this activity's own intent.
                    if (mys_gx.isChecked()) {
                        Bundle bundle = new Bundle();
                        bundle.putString("flag_login", flag_login + "");
                        bundle.putString("account", account);
                        bundle.putString("passWord", getIntent().getStringExtra("passWord"));
                        overlay(LoginAccountActivity.class, bundle);
                    } else {
                        Toast.makeText(this, "请阅读并同意隐私协议", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            case R.id.btn_login:
                doLogin();
                break;

            case R.id.ll_choise_shenfen:
                // Toggles between the login panel and the role list. Opening the list highlights
                // the current role in R.color.choos and blacks out the rest; role 0 highlights the
                // advertiser entry, the same as role 1.
                if (ll_login_choiseLogin.getVisibility() == View.VISIBLE) {
                    ll_login_choiseLogin.setVisibility(View.GONE);
                    ll_login_choise_shenfen.setVisibility(View.VISIBLE);
                    ll_choise_shenfen.setBackgroundResource(R.drawable.shape_choice_true);
                    if (flag_login == 1 || flag_login == 0) {
                        text_login_advance.setTextColor(getResources().getColor(R.color.choos));
                        text_login_wall.setTextColor(Color.BLACK);
                        text_login_work.setTextColor(Color.BLACK);
                        text_login_monitor.setTextColor(Color.BLACK);
                    } else if (flag_login == 4) {
                        text_login_advance.setTextColor(Color.BLACK);
                        text_login_wall.setTextColor(getResources().getColor(R.color.choos));
                        text_login_work.setTextColor(Color.BLACK);
                        text_login_monitor.setTextColor(Color.BLACK);
                    } else if (flag_login == 3) {
                        text_login_advance.setTextColor(Color.BLACK);
                        text_login_wall.setTextColor(Color.BLACK);
                        text_login_work.setTextColor(getResources().getColor(R.color.choos));
                        text_login_monitor.setTextColor(Color.BLACK);
                    } else if (flag_login == 2) {
                        text_login_advance.setTextColor(Color.BLACK);
                        text_login_wall.setTextColor(Color.BLACK);
                        text_login_work.setTextColor(Color.BLACK);
                        text_login_monitor.setTextColor(getResources().getColor(R.color.choos));
                    }
                } else {
                    // Closing the list without choosing keeps flag_login and the label unchanged
                    // and restores the normal background.
                    ll_login_choiseLogin.setVisibility(View.VISIBLE);
                    ll_login_choise_shenfen.setVisibility(View.GONE);
                    ll_choise_shenfen.setBackgroundResource(R.drawable.shape_login);
                }
                break;
            case R.id.text_login_advance:
                // Each role entry closes the list, sets the label and stores its code: advertiser
                // 1, media owner 4, construction 3, monitor 2, matching the mapping on the field
                // declarations.
                ll_login_choiseLogin.setVisibility(View.VISIBLE);
                ll_login_choise_shenfen.setVisibility(View.GONE);
                text_login_choise.setText("广告商 ");
                flag_login = 1;
                break;
            case R.id.text_login_wall:
                ll_login_choiseLogin.setVisibility(View.VISIBLE);
                ll_login_choise_shenfen.setVisibility(View.GONE);
                text_login_choise.setText("媒体主 ");
                flag_login = 4;
                break;
            case R.id.text_login_work:
                ll_login_choiseLogin.setVisibility(View.VISIBLE);
                ll_login_choise_shenfen.setVisibility(View.GONE);
                text_login_choise.setText("施工方 ");
                flag_login = 3;
                break;
            case R.id.text_login_monitor:
                ll_login_choiseLogin.setVisibility(View.VISIBLE);
                ll_login_choise_shenfen.setVisibility(View.GONE);
                text_login_choise.setText("监测方 ");
                flag_login = 2;
                break;
            case R.id.tv_forgetPassword:
                if (flag_login == 0) {
                    toast("请选择身份");
                } else {
                    // Role goes under the key "falgLogin"; ForgerPasswordActivityNew receives the
                    // shared field bundle.
                    bundle.putString("falgLogin", flag_login + "");
                    overlay(ForgerPasswordActivityNew.class, bundle);
                }
                break;
            case R.id.txt_forgotPassWord_two:
                if (flag_login == 0) {
                    toast("请选择身份");
                } else {
                    // Second forgot-password link, handled exactly like tv_forgetPassword.
                    bundle.putString("falgLogin", flag_login + "");
                    overlay(ForgerPasswordActivityNew.class, bundle);
                }
                break;

        }
    }

    /**
     * 检查新版本，升级
     */
    public void updataApp() {
        // Posts the installed version. Only errCode 2000 counts as "update available", and its
        // data is parsed as a Version whose getAndrion_link is handed to the dialog. Other codes
        // and network errors end silently, leaving the login screen usable.
        String version = ProjectUtils.getVersion(LoginActivity.this);
        Dlog.e("APP" + version);
        RequestParams params = new RequestParams("https://app-host.example/index.php/Api/Check/CheckEdition");
        params.addBodyParameter("version", version);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Dlog.e("更新APP" + result);
                int errCode = JsonUtils.getErrCode(result);
                String data = JsonUtils.getData(result);
                if (errCode == 2000) {
                    Version v = JSON.parseObject(data, Version.class);
                    String url = v.getAndrion_link();
                    showUpdataDialog(url);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
            }

            @Override
            public void onCancelled(CancelledException cex) {
                Dlog.e(" onCancelled " + cex);
            }

            @Override
            public void onFinished() {
                Dlog.e(" onFinished ");
            }
        });
    }

    /**
     * The dialog cannot be cancelled. Confirm opens DownLoadUpdataActivity with the link under
     * "updateUrl", and cancel ends the process with System.exit(0), so declining an offered update
     * closes the app.
     */
    private void showUpdataDialog(final String versionUrl) {
        final ConfirmDialog confirmDialog = new ConfirmDialog(context, "确定更新吗？", "确定", "取消");
        confirmDialog.setCancelable(false);
        confirmDialog.setButtonClickListener(new ConfirmDialog.ButtonClickListener() {
            @Override
            public void doConfirm() {
                Bundle bundle = new Bundle();
                bundle.putString("updateUrl", versionUrl);
                LoginActivity.this.overlay(DownLoadUpdataActivity.class, bundle);
                Dlog.e(versionUrl);
                confirmDialog.dismiss();
            }

            @Override
            public void doCancel() {
                System.exit(0);
                confirmDialog.dismiss();
            }
        });
        confirmDialog.show();
    }

    /**
     * 登陆
     */
    private void doLogin() {
        // Checks run in order: empty number, empty password, then FormatUtils.isMobileNO. Only
        // input passing all three reaches the network, and each failure shows its own toast.
        final String mobile_number = et_number.getText().toString().trim();
        String password = et_password.getText().toString().trim();

        Dlog.e(mobile_number + " GG " + flag_login);
        if ("".equals(mobile_number))
            toast("手机号不能为空");
        else {
            if ("".equals(password))
                toast("密码不能为空");
            else {
                if (FormatUtils.isMobileNO(mobile_number)) {
                    RequestParams params = new RequestParams("https://app-host.example/index.php/Api/Index/do_login");
                    // The phone number is sent as "monitor_account" whatever role was picked, with
                    // the role code as "role".
                    params.addBodyParameter("monitor_account", mobile_number);
                    params.addBodyParameter("password", password);
                    params.addBodyParameter("role", flag_login + "");
                    x.http().post(params, new Callback.CommonCallback<String>() {
                        @Override
                        public void onSuccess(String result) {
                            Dlog.e("登录返回结果" + result);
                            // errcode 0 is success. 2012 sends the user to RegisterWorkActivity
                            // with role and phone, and any other code shows the server's errMsg.
                            int errcode = JsonUtils.getErrCode(result);
                            String data = JsonUtils.getInfo(result, "data");
                            String errMsg = JsonUtils.getInfo(result, "errMsg");
                            if (errcode == 0) {
                                User user = JSON.parseObject(data, User.class);
                                Dlog.e("这是个人信息" + user.toString());

                                // The alias comes from the user's build_id; JPushAlias skips empty
                                // or invalid ids, so login still succeeds without an alias.
                                JPushAlias(user.getBuild_id());

                                // Push is resumed and the user saved before forwarding; this
                                // screen is not finished here, unlike in isLogin.
                                JPushInterface.resumePush(getApplicationContext());
                                UserSaveUtil.saveUser(LoginActivity.this, user);
                                forward(MainActivityNew.class);
                            } else if (errcode == 2012) {
                                bundle.putString("RegisterKey", flag_login + "");
                                bundle.putString("telphone", mobile_number);
                                forward(RegisterWorkActivity.class, bundle);
                                Dlog.e("输出结果===" + result);
                            } else {
                                toast(errMsg);
                            }
                        }

                        @Override
                        public void onError(Throwable ex, boolean isOnCallback) {
                            Dlog.e("GG  " + ex);
                            // Covers transport failures only; server-side rejections arrive in
                            // onSuccess with a nonzero errcode.
                            toast("网络连接失败");
                        }

                        @Override
                        public void onCancelled(CancelledException cex) {

                        }

                        @Override
                        public void onFinished() {

                        }
                    });

                } else {
                    toast("输入合法手机号");
                }
            }

        }

    }


    /**
     * Message code mHandler recognises. The initial request and the timeout retry both post it
     * with the alias as msg.obj.
     */
    private static final int MSG_SET_ALIAS = 1001;

    /**
     * JPush别名
     *
     * @param build_id
     */
    public void JPushAlias(String build_id) {
        // Only queues a message; the actual JPush call happens in mHandler so the first attempt
        // and the retries share one path.
        Dlog.e("JPushAliasJPushAlias " + build_id);
        if (TextUtils.isEmpty(build_id)) {
            return;
        }
        // 检查别名的有效性
        if (!JPushUtil.isValidTagAndAlias(build_id)) {
            return;
        }
        // 调用 Handler 来异步设置别名
        mHandler.sendMessage(mHandler.obtainMessage(MSG_SET_ALIAS, build_id));

    }

    /**
     * Result of setAliasAndTags. Code 0 is logged as success. 6002 (timeout) re-posts the same
     * alias after 1000 * 60 = 60000 ms, and each further timeout schedules another try. Any other
     * code is only logged.
     */
    private final TagAliasCallback mAliasCallback = new TagAliasCallback() {

        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
            String logs;
            switch (code) {

                case 0:
                    logs = "Set tag and alias success";
                    Dlog.e(logs);
                    break;
                case 6002:
                    logs = "Failed to set alias and tags due to timeout. Try again after 60s.";
                    mHandler.sendMessageDelayed(mHandler.obtainMessage(MSG_SET_ALIAS, alias), 1000 * 60);
                    Dlog.e(logs);
                    break;
                default:
                    logs = "Failed with errorCode = " + code;
                    Dlog.e(logs);
            }
        }
    };

    /**
     * The no-argument Handler binds to the looper of the thread constructing the activity, so
     * setAliasAndTags runs there. It passes the alias with no tag set and ignores unknown message
     * codes.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_SET_ALIAS:
                    JPushInterface.setAliasAndTags(getApplicationContext(), (String) msg.obj, null, mAliasCallback);
                    break;
            }
        }
    };
    /**
     * Second forgot-password link, assigned and wired in intiView.
     */
    private TextView txt_forgotPassWord_two;


}

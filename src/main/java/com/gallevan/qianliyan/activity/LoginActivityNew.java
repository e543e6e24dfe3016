/*
 * Shows a login screen, or forwards at once to MainActivity when the inherited userNew field is
 * already set. On the login path it sets up the views, posts the app version to an update check,
 * and asks for storage permission. The form has two modes, held in status as "0" for password and
 * "1" for SMS code. The switch button flips that mode and which input row is visible. The login
 * button checks the fields the current mode needs, then posts them; a success response is parsed
 * into both User and UserNew, both are saved, and MainActivity is opened. Sending a code starts a
 * 60-second countdown on the code button before the request goes out, and leaving the screen by
 * back takes two presses within two seconds.
 */
package com.gallevan.qianliyan.activity;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import androidx.core.app.ActivityCompat;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.gallevan.qianliyan.R;
import com.gallevan.qianliyan.base.BaseActivity;
import com.gallevan.qianliyan.modle.User;
import com.gallevan.qianliyan.modle.UserNew;
import com.gallevan.qianliyan.modle.Version;
import com.gallevan.qianliyan.utils.Constant;
import com.gallevan.qianliyan.utils.Dlog;
import com.gallevan.qianliyan.utils.FormatUtils;
import com.gallevan.qianliyan.utils.JsonUtils;
import com.gallevan.qianliyan.utils.ProjectUtils;
import com.gallevan.xh.lib_basic.utils.TimeCountRegisterUtil;
import com.gallevan.qianliyan.utils.UserSaveUtil;
import com.gallevan.qianliyan.utils.UserSaveUtilNew;
import com.gallevan.qianliyan.view.ConfirmDialog;
import com.gyf.barlibrary.ImmersionBar;

import java.util.Timer;
import java.util.TimerTask;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class LoginActivityNew extends BaseActivity implements View.OnClickListener{
    //登录框
    private TextView tv_getCode,tv_login_login,tv_to_register;
    private EditText et_login_account,et_login_password,et_login_code;
    private ImageView iv_vx_login,iv_go_back;
    /**
     * Double-back flag: the first back press sets it, and a timer clears it 2000 ms later, so only
     * a second press inside that window actually leaves.
     */
    private boolean quit = false;
    /**
     * Login mode: "0" means account and password, "1" means account and SMS code. It is sent as
     * login_status and decides which input is checked and posted. It starts at "0".
     */
    private String status = "0";
    /**
     * Countdown length for the code button: 1 * 60000 = 60000 ms, ticked every 1000 ms by
     * TimeCountRegisterUtil, which gives 60 ticks.
     */
    private long millisInFuture = 1 * 60000;
    Bundle bundle = new Bundle();
    private RelativeLayout rl_login_code,rl_login_password;
    private TextView tv_status_switch,tv_login_forgetPassword;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_new);
        // Branches before any view is looked up, so the view fields and click listeners exist only
        // on the not-logged-in path.
        isLogin();
    }
    /**
     * Request code handed to requestPermissions along with both storage permissions below.
     */
    private static final int REQUEST_EXTERNAL_STORAGE = 1;
    private static String[] PERMISSIONS_STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE };
    /**
     * Only the write permission is checked. When it is missing, read and write are requested
     * together; when it is granted, nothing happens.
     */
    public static void verifyStoragePermissions(Activity activity) {
        // Check if we have write permission
        int writePermission = ActivityCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (writePermission != PackageManager.PERMISSION_GRANTED) {
            // We don't have permission so prompt the user
            ActivityCompat.requestPermissions(
                    activity,
                    PERMISSIONS_STORAGE,
                    REQUEST_EXTERNAL_STORAGE
            );
        }
    }
    /**
     * 判断账户登录没
     * 登录了跳转主页面
     * 没登录显示登录页面并检查更新
     */
    private void isLogin() {
        // userNew is inherited from BaseActivity; a non-null value is taken to mean a saved
        // session.
        if (userNew != null) {
            forward(MainActivity.class);
            // Finishing here takes this screen off the back stack, so back from the main page does
            // not return to login.
            finish();
        } else {
            initView();
            // The update check and the permission prompt run only when the login form is shown.
            updataApp();
            verifyStoragePermissions(this);
        }
    }
    private void initView() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();
        //登录框
        et_login_account = (EditText) findViewById(R.id.et_login_account);
        et_login_password = (EditText) findViewById(R.id.et_login_password);
        tv_login_login = (TextView) findViewById(R.id.tv_login_login);
        tv_login_login.setOnClickListener(this);

        iv_go_back = (ImageView) findViewById(R.id.iv_go_back);
        iv_go_back.setOnClickListener(this);
        //登录框下无密码
        rl_login_code = (RelativeLayout) findViewById(R.id.rl_login_code);
        rl_login_password = (RelativeLayout) findViewById(R.id.rl_login_password);
        tv_status_switch = (TextView) findViewById(R.id.tv_status_switch);
        tv_status_switch.setOnClickListener(this);
        tv_login_forgetPassword = (TextView) findViewById(R.id.tv_login_forgetPassword);
        tv_login_forgetPassword.setOnClickListener(this);
        tv_getCode = (TextView) findViewById(R.id.tv_getCode);
        tv_getCode.setOnClickListener(this);
        iv_vx_login = (ImageView) findViewById(R.id.iv_vx_login);
        iv_vx_login.setOnClickListener(this);
        et_login_code = (EditText) findViewById(R.id.et_login_code);
        tv_to_register = (TextView) findViewById(R.id.tv_to_register);
        tv_to_register.setOnClickListener(this);
        // tv_getCode is looked up a second time here. Its click listener was already set above.
        tv_getCode = (TextView) findViewById(R.id.tv_getCode);
    }

    /**
     * 检查APP更新
     */
    public void updataApp() {
        // The version from ProjectUtils is the only parameter sent, and the server decides from it
        // whether an update exists.
        String version = ProjectUtils.getVersion(this);
        Dlog.e("APP" + version);
        //服务器地址
        String versByLinurl1 = "https://app-server.example/index.php/Api/Check/CheckEdition";
        RequestParams params = new RequestParams(versByLinurl1);
        params.addBodyParameter("version", version);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Dlog.e("更新APP" + result);
                int errCode = JsonUtils.getErrCode(result);
                String data = JsonUtils.getData(result);
                // Only errCode 2000 opens the update dialog. Any other code, including 0, and any
                // network error, leave the login screen as it is.
                if (errCode == 2000) {
                    Version version = JSON.parseObject(data, Version.class);
                    // The download link comes from getAndrion_link, spelled as in the Version
                    // model.
                    showUpdataDialog(version.getAndrion_link());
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
    private void showUpdataDialog(final String versionUrl) {
        final ConfirmDialog confirmDialog = new ConfirmDialog(LoginActivityNew.this, "确定更新吗？", "确定", "取消");
        // The dialog cannot be dismissed by back or an outside tap, so the user must either
        // confirm or cancel.
        confirmDialog.setCancelable(false);
        confirmDialog.setButtonClickListener(new ConfirmDialog.ButtonClickListener() {
            @Override
            public void doConfirm() {
                Bundle bundle = new Bundle();
                bundle.putString("updateUrl", versionUrl);
                // Confirming opens DownLoadUpdataActivity on top, with the link in the "updateUrl"
                // extra.
                overlay(DownLoadUpdataActivity.class, bundle);
                Dlog.e(versionUrl);
                confirmDialog.dismiss();
            }
            @Override
            public void doCancel() {
                // Declining the update ends the whole process with System.exit.
                System.exit(0); 
                confirmDialog.dismiss();
            }
        });
        confirmDialog.show();
    }
    /**
     * 登录
     * @param status 登录类型
     */
    private void login(String status) {
        // The loading bar stays up until onFinished, which runs after success and after error
        // alike.
        showCustomLoadBar("正在登录");
        RequestParams params = new RequestParams("https://app-server.example/index.php/Api/Wholeuser/login");
        params.addBodyParameter("login_status",status);// status=1 验证码登录，0 账号密码登录
        params.addBodyParameter("monitor_account",et_login_account.getText().toString());
        // Example: in status "1", account and Code are posted; in status "0", account and password
        // are posted. The other field is never sent.
        if (status.equals("1")) {
            params.addBodyParameter("Code",et_login_code.getText().toString());
        }else {
            params.addBodyParameter("password",et_login_password.getText().toString());
        }
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                String msg = JsonUtils.getErrMsg(result);
                int errCode = JsonUtils.getErrCode(result);
                String data = JsonUtils.getData(result);
                Dlog.e("登录数据：" + result);
                toast(msg);
                // The code field is cleared after every server reply, successful or not, so a
                // retry needs a newly typed code.
                et_login_code.setText("");
                // errCode 0 is success. The same data string is parsed into both models, and both
                // are saved so that later launches pass the userNew check in isLogin.
                if (errCode == 0) {
                    user = JSON.parseObject(data,User.class);
                    userNew = JSON.parseObject(data,UserNew.class);
                    UserSaveUtil.saveUser(LoginActivityNew.this,user);
                    UserSaveUtilNew.saveUser(LoginActivityNew.this,userNew);
                    forward(MainActivity.class);//跳转主页面
                }
            }
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Dlog.e("登录出错："+ex.toString());
                toast("网络连接失败");
            }
            @Override
            public void onCancelled(Callback.CancelledException cex) {
            }
            @Override
            public void onFinished() {
                hideCustomLoadBar();
            }
        });

    }
    /**
     * 发送验证码
     */
    private void doSendAuthCode() {
        // The trimmed account doubles as the phone number. It is stored in Constant.TELPHONE
        // before validation, so even an empty or malformed entry is kept there.
        String phoneNum = et_login_account.getText().toString().trim();
        Constant.TELPHONE = phoneNum;
        if ("".equals(phoneNum)) {
            toast( "请输入手机号");
        } else if (!FormatUtils.isMobileNO(phoneNum)) {
            toast( "手机格式不正确");

        } else {
            // Reached only for a non-empty number that passes FormatUtils.isMobileNO.
            showCustomLoadBar("");
            //启动倒计时
            new TimeCountRegisterUtil(LoginActivityNew.this, millisInFuture, 1000,tv_getCode).start();
            String addResumeUrl = "https://app-server.example/index.php/Api/Index/join_getcode";
            RequestParams params = new RequestParams(addResumeUrl);
            params.addBodyParameter("monitor_account",phoneNum);
            x.http().post(params, new Callback.CommonCallback<String>() {
                @Override
                public void onSuccess(String result) {
                    Dlog.e("验证码返回"+result);
                    int stateCode = JsonUtils.getErrCode(result);
                    String data = JsonUtils.getInfo(result, "data");
                    String msg = JsonUtils.getErrMsg(result);
                    Dlog.e("验证码返回"+data);
                    // Both branches show the server message, so success and failure differ only in
                    // its wording.
                    if (stateCode == 0) {
                        toast(msg);
                    } else {
                        toast(msg);
                    }
                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    Dlog.e("onerrror"+ex);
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
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Every clickable view in the form routes through this switch by its id.
            case R.id.tv_getCode://获取验证码
                doSendAuthCode();
                break;
            case R.id.iv_go_back:
                finish();
                break;
            case R.id.tv_login_forgetPassword:
                overlay(ForgetPasswordNew.class);
                break;
            case R.id.tv_status_switch:
                // Example: in status "0", a tap sets status to "1", shows the code row, hides the
                // password row, and relabels the button to offer password login. The next tap
                // reverses all of this.
                if (status.equals("1")) {
                    tv_status_switch.setText("验证码登录");
                    status = "0";
                    rl_login_password.setVisibility(View.VISIBLE);
                    rl_login_code.setVisibility(View.GONE);
                } else {
                    tv_status_switch.setText("账号密码登录");
                    status = "1";
                    rl_login_code.setVisibility(View.VISIBLE);
                    rl_login_password.setVisibility(View.GONE);
                }
                break;
            case R.id.tv_to_register:
                overlay(RegisterActivity.class);
                break;
            case R.id.tv_login_login://登录
                // The account is compared untrimmed, so input made only of spaces passes this
                // check.
                if (et_login_account.getText().toString().equals("")) {
                    toast("账号不能为空");
                } else {
                    // Only the input that belongs to the current mode is checked, matching what
                    // login() posts.
                    if (status.equals("0")){
                        if (et_login_password.getText().toString().equals("")) {
                            toast("密码不能为空");
                        } else {
                           login(status);
                        }
                    } else {
                        if (et_login_code.getText().toString().equals("")) {
                            toast("验证码不能为空");
                        } else {
                            login(status);
                        }
                    }
                }
                break;
            default:
                break;
        }
    }
    @Override
    public void onBackPressed() {
        // First press: show a hint, schedule the reset, then set quit. Any press before the reset
        // fires takes the else branch.
        if (!quit) {
            toast("再按一次退出程序");
            //两秒后重置退出标记
            final Timer timer = new Timer(true);
            timer.schedule(new TimerTask() {

                @Override
                public void run() {
                    // Runs on the timer thread 2000 ms after the first press, then cancels its own
                    // Timer so it fires only once.
                    quit = false;
                    timer.cancel();
                }
            }, 2000);
            quit = true;
        } else {
            super.onBackPressed();
            this.finish();
        }
    }

}

/*
 * Lets a signed-in user move their account to a new mobile number in two steps: request an SMS
 * code for the new number, then submit that code. The saved User, read in initView, supplies the
 * role and current monitor_account for the change request. The number shown as current comes from
 * the "current_phone" intent extra instead. Both steps check the number with
 * FormatUtils.isMobileNO before posting, and confirm also needs a non-empty code. On success the
 * new number goes back to the caller and the screen closes. Touching outside a focused text field
 * hides the keyboard.
 */
package com.gallevan.qianliyan.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.gallevan.qianliyan.R;
import com.gallevan.qianliyan.modle.User;
import com.gallevan.qianliyan.utils.Dlog;
import com.gallevan.qianliyan.utils.FormatUtils;
import com.gallevan.qianliyan.utils.JsonUtils;
import com.gallevan.xh.lib_basic.utils.TimeCountRegisterUtil;
import com.gallevan.qianliyan.utils.UserSaveUtil;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class ModifyPhoneActivity extends Activity implements OnClickListener {

    /**
     * Used as the result code, not as a request code: after a successful change the caller
     * receives result code 100.
     */
    private static final int REQUEST_CODE = 100;
    private ImageView iv_close;
    private TextView tv_current_phone;
    private EditText et_new_phone;
    private EditText et_code;
    private TextView tv_send_auth_code;
    /**
     * Kept as a field so onDestroy can cancel the countdown. Each valid send replaces it with a
     * new instance.
     */
    private TimeCountRegisterUtil timeCountRegisterUtil;
    private Button btn_confirm;
    private User user;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_phone);
        initView();
        initData();
    }

    private void initView() {
        user = (User) UserSaveUtil.readUser(this);
        iv_close = (ImageView) findViewById(R.id.iv_close);
        tv_current_phone = (TextView) findViewById(R.id.tv_current_phone);
        et_new_phone = (EditText) findViewById(R.id.et_new_phone);
        et_code = (EditText) findViewById(R.id.et_code);
        tv_send_auth_code = (TextView) findViewById(R.id.tv_send_auth_code);
        btn_confirm = (Button) findViewById(R.id.btn_confirm);
        iv_close.setOnClickListener(this);
        tv_send_auth_code.setOnClickListener(this);
        btn_confirm.setOnClickListener(this);

    }

    private void initData() {
        String phone = getIntent().getStringExtra("current_phone");
        tv_current_phone.setText(phone);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
                finish();
                break;
            case R.id.tv_send_auth_code:
                sendAuthCode();
                break;
            case R.id.btn_confirm:
                doConfirm();
                break;
        }

    }

    /**
     * 发送验证码
     */
    private void sendAuthCode() {
        // The code is requested for the newly typed number, not for the current one. An invalid
        // number shows a toast and neither starts the countdown nor posts.
        String new_phone = et_new_phone.getText().toString().trim();
        if (!FormatUtils.isMobileNO(new_phone)) {
            Toast.makeText(this, "手机格式不正确", Toast.LENGTH_SHORT).show();
        } else {
            // Counts down 60000 ms in 1000 ms ticks, which is 60 one-second ticks shown on
            // tv_send_auth_code. It starts before the request and is stopped if the request
            // fails.
            timeCountRegisterUtil = new TimeCountRegisterUtil(ModifyPhoneActivity.this,
                    60000, 1000, tv_send_auth_code);
            timeCountRegisterUtil.start();
            RequestParams params = new RequestParams("http://api.example/index.php/Api/Index/join_getcode");
            params.addBodyParameter("monitor_account", new_phone);
            // Copied into a final local because the anonymous callback can capture only
            // effectively final locals. It also ties the callback to this request's timer if a
            // later tap replaces the field.
            final TimeCountRegisterUtil timer = timeCountRegisterUtil;
            x.http().post(params, new Callback.CommonCallback<String>() {

                @Override
                public void onCancelled(Callback.CancelledException e) {

                }

                @Override
                public void onError(Throwable e, boolean isOnCallback) {
                    // cancel stops the ticking, then onFinish is called directly so the
                    // countdown's finishing step runs at once after a failed send.
                    timer.cancel();
                    timer.onFinish();
                    Toast.makeText(ModifyPhoneActivity.this, "网络连接失败", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onFinished() {

                }

                // Any reply, whatever its errCode, leaves the countdown running to its end.
                @Override
                public void onSuccess(String result) {
                }
            });
        }
    }

    private void doConfirm() {
        String newCode = et_code.getText().toString().trim();
        // Final because the success callback puts it into the result intent.
        final String newPhone = et_new_phone.getText().toString().trim();
        if (!FormatUtils.isMobileNO(newPhone)) {
            Toast.makeText(this, "手机格式不正确", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(newCode)) {
            Toast.makeText(this, "请输入验证码", Toast.LENGTH_SHORT).show();
        } else {

            RequestParams params = new RequestParams("http://api.example/index.php/Api/Index/changephone");
            // role and monitor_account come from the saved User, so the server finds the account
            // by its current number. newphonenumber carries the target number.
            params.addBodyParameter("role", user.getRole());
            params.addBodyParameter("code", newCode);
            params.addBodyParameter("monitor_account", user.getMonitor_account());
            params.addBodyParameter("newphonenumber", newPhone);
            x.http().post(params, new Callback.CommonCallback<String>() {

                @Override
                public void onCancelled(Callback.CancelledException e) {

                }

                @Override
                public void onError(Throwable e, boolean isOnCallback) {
                    Toast.makeText(ModifyPhoneActivity.this, "网络连接失败", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onFinished() {


                }

                @Override
                public void onSuccess(String result) {
                    int errCode = JsonUtils.getErrCode(result);
                    String errMsg = JsonUtils.getErrMsg(result);
                    JsonUtils.getData(result);
                    // errCode 0 means the change was accepted. Any other code is logged and shown,
                    // and the screen stays open.
                    if (errCode == 0) {
                        Toast.makeText(ModifyPhoneActivity.this, "修改成功", Toast.LENGTH_SHORT).show();
                        Dlog.e(errMsg);
                        Intent intent = new Intent();
                        // The caller reads the new number from the "mobile" extra of the result
                        // intent.
                        intent.putExtra("mobile", newPhone);
                        setResult(REQUEST_CODE, intent);
                        finish();
                    } else {
                        Dlog.e(errMsg);
                        // An empty server message falls back to a generic failure text.
                        Toast.makeText(ModifyPhoneActivity.this,
                                TextUtils.isEmpty(errMsg) ? "修改失败" : errMsg, Toast.LENGTH_SHORT).show();
                    }
                }
            });

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops any countdown still running so it does not keep updating tv_send_auth_code after
        // the screen is destroyed. The field is null when no code was ever requested.
        if (timeCountRegisterUtil != null) {
            timeCountRegisterUtil.cancel();
        }
    }

    /**
     * 点击空白区域关闭软键盘
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // 获得当前得到焦点的View，一般情况下就是EditText（特殊情况就是轨迹求或者实体案件会移动焦点）
            View view = getCurrentFocus();
            // isShouldHideInput returns true only for a non-null EditText, so view is a focused
            // EditText when getWindowToken is called.
            if (isShouldHideInput(view, ev)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
            }
            // The down event is still dispatched normally after the keyboard is hidden, so the
            // touched view receives it.
            return super.dispatchTouchEvent(ev);
        }
        // 必不可少，否则所有的组件都不会有TouchEvent了
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }

    /**
     * Returns true when v is an EditText and the touch lies outside its rectangle in the window.
     * For example, an EditText at (40, 300) sized 600 by 120 gives left 40, top 300, right 640 and
     * bottom 420. A touch at (100, 350) is inside and returns false, while (100, 500) returns
     * true. The comparisons are strict, so a touch exactly on an edge counts as outside.
     */
    public boolean isShouldHideInput(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            int left = l[0],
                    top = l[1],
                    bottom = top + v.getHeight(),
                    right = left + v.getWidth();
            return !(event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom);
        }
        // 如果焦点不是EditText则忽略
        return false;
    }



}

/*
 * The system settings screen. initData reads the saved User through UserSaveUtil and shows the app
 * version name and the account phone; it hides the course section when the role is "1". Clicks
 * open the phone-change screen (for a result), the password screen, the new-course screen and the
 * feedback screen. When the phone-change screen returns with the expected request and result
 * codes, the new mobile number is shown, kept in strPhone and written back into the saved user, so
 * later reads see it. OnChanged turns JPush delivery on or off to match a WiperSwitch state.
 */
package com.gallevan.qianliyan.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.gallevan.qianliyan.R;
import com.gallevan.qianliyan.base.BaseActivity;
import com.gallevan.qianliyan.modle.User;
import com.gallevan.qianliyan.utils.DeviceUtils;
import com.gallevan.qianliyan.utils.Dlog;
import com.gallevan.qianliyan.utils.UserSaveUtil;
import com.gallevan.qianliyan.view.WiperSwitch;

/**
 * 页面：点击设置，进入系统设置
 * 功能：意见反馈，当前版本等功能
 */
public class SystemSettingActivity extends BaseActivity implements View.OnClickListener,WiperSwitch.OnChangedListener{
    private ImageView iv_goBack;
    private TextView tv_topTitle;
    private TextView iv_change_phone;
    private TextView mTvVersionName;
    private TextView tv_updataPassword;
    private LinearLayout ll_course;
    private TextView tv_newCourse;
    private TextView tv_phone;
    /**
     * Set to this activity in onCreate and used as the Context when saving the user in
     * onActivityResult.
     */
    private Context context;
    /**
     * The request code sent with the phone-change launch; onActivityResult uses it together with
     * RESULT_CODE to recognise that screen's reply.
     */
    private final int REQUEST_CODE=1;
    private static final int RESULT_CODE=100;
    /**
     * Declaring user here hides the user field inherited from BaseActivity; this copy is loaded
     * from storage in initData and is the one updated after a phone change.
     */
    private User user;
    private String role="";
    private String strPhone="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_system_setting_new);
        context=this;
        initView();
        initData();

    }

    private void initView(){
        iv_goBack = (ImageView) findViewById(R.id.iv_goBack);
        iv_goBack.setVisibility(View.VISIBLE);
        tv_topTitle = (TextView) findViewById(R.id.tv_topTitle);
        tv_topTitle.setText("系统设置");
        mTvVersionName= (TextView) findViewById(R.id.mTvVersionName);
        tv_phone= (TextView) findViewById(R.id.tv_phone);
        iv_change_phone= (TextView) findViewById(R.id.iv_change_phone);
        tv_updataPassword= (TextView) findViewById(R.id.tv_updataPassword);
        ll_course= (LinearLayout) findViewById(R.id.ll_course);
        tv_newCourse= (TextView) findViewById(R.id.tv_newCourse);
        tv_newCourse.setOnClickListener(this);
        tv_updataPassword.setOnClickListener(this);
        iv_goBack.setOnClickListener(this);
        iv_change_phone.setOnClickListener(this);

        // Feedback has its own anonymous listener and opens through startActivity instead of going
        // through the onClick switch.
        findViewById(R.id.tv_feedback).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(SystemSettingActivity.this,FeedBackActivity.class));
            }
        });
    }

    private void initData(){
        // The result is cast and then used at once through getRole, so a stored user must exist
        // when this screen opens.
        user= (User) UserSaveUtil.readUser(this);
        role=user.getRole();
        strPhone=user.getMonitor_account();
        String versionName = DeviceUtils.getVersionName(this);
        mTvVersionName.setText(versionName);
        tv_phone.setText(strPhone);

        // Calling equals on the literal gives false instead of throwing when role is null, so the
        // course section then stays visible.
        if ("1".equals(role)){
            ll_course.setVisibility(View.GONE);
        }

    }

    @Override
    public void onClick(View v) {
        Bundle bundle;
        switch (v.getId()) {
            case R.id.iv_change_phone:
                bundle=new Bundle();
                bundle.putString("current_phone",strPhone);
                // The current phone goes in under "current_phone", and REQUEST_CODE lets the reply
                // be matched in onActivityResult.
                overlay(ModifyPhoneActivity.class,bundle,REQUEST_CODE);
                break;
            case R.id.tv_updataPassword://修改密码
                overlay(UpdataPasswordActivityNew.class);
                break;
            case R.id.iv_goBack:// 返回
                finish();
                break;
            case R.id.tv_newCourse:
                overlay(NewCourseActivity.class);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must match: request 1 with result 100 updates the phone, while any other
        // pair, such as a return with no result set, changes nothing.
        if (REQUEST_CODE==requestCode&&RESULT_CODE==resultCode){
            Dlog.e(data.getStringExtra("mobile"));
                tv_phone.setText(data.getStringExtra("mobile"));
            strPhone=data.getStringExtra("mobile");
                user.setMonitor_account(data.getStringExtra("mobile"));
                // Saving the updated user makes the next readUser return the new account number.
                UserSaveUtil.saveUser(context,user);

        }
    }

    @Override
    public void OnChanged(WiperSwitch wiperSwitch, boolean checkState) {
        Dlog.e("checkState:"+checkState);
        // A checked state resumes push delivery, and an unchecked one stops it.
        if (checkState){
            JPushInterface.resumePush(this);
        }else{
            JPushInterface.stopPush(this);
        }
    }
}

/*
 * Shows a two-page password screen in a ViewPager, where page 0 belongs to the login-password tab
 * and page 1 to the payment-code tab. The user switches pages by swiping or by tapping either the
 * tab header layouts or the indicator layouts. Every path ends in the same styling: the chosen
 * tab's text takes the daohang color, the other takes text_6, and only the chosen tab's indicator
 * stays visible. onCreate calls init once, after the layout is set, and from then on the click
 * handler and the page listener both write to these shared view fields.
 */
package com.gallevan.qianliyan.activity;

import android.os.Bundle;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gallevan.qianliyan.R;
import com.gallevan.qianliyan.adapter.UpdataPasswordAdapter;
import com.gallevan.qianliyan.base.BaseActivity;

public class UpdataPasswordActivityNew extends BaseActivity implements View.OnClickListener {

    private ImageView iv_goBack;
    private TextView top_Title;


    private RelativeLayout rel_unCase;
    /**
     * Indicator layouts under each tab; both handlers make one visible and set the other to gone,
     * marking the selected page.
     */
    private RelativeLayout iv_unCase;
    private RelativeLayout rel_myCase;
    private RelativeLayout iv_myCase;
    private TextView txt_loginPassword;
    private TextView txt_paymentCode;

    private ViewPager vpOrder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_updata_password_new);
        // Must run after setContentView, because every findViewById in init looks up views of that
        // layout.
        init();
    }

    private void init() {
        txt_loginPassword = (TextView) findViewById(R.id.txt_login_password);
        txt_paymentCode = (TextView) findViewById(R.id.txt_payment_code);
        top_Title = (TextView) findViewById(R.id.tv_topTitle);
        top_Title.setText("修改密码");

        iv_goBack = (ImageView) findViewById(R.id.iv_goBack);
        iv_goBack.setVisibility(View.VISIBLE);
        iv_goBack.setOnClickListener(this);

        iv_unCase = (RelativeLayout) findViewById(R.id.iv_unCase);
        iv_myCase = (RelativeLayout) findViewById(R.id.iv_myCase);

        vpOrder = (ViewPager) findViewById(R.id.vp_order);

        //用户可以通过点击标题或者左右滑动显示
        rel_unCase = (RelativeLayout) findViewById(R.id.rel_unCase);
        rel_unCase.setOnClickListener(this);

        rel_myCase = (RelativeLayout) findViewById(R.id.rel_myCase);
        rel_myCase.setOnClickListener(this);
        // The indicators are clickable too, so tapping either a header or its indicator selects
        // the same page.
        iv_myCase.setOnClickListener(this);
        iv_unCase.setOnClickListener(this);
        // Pages come from UpdataPasswordAdapter; only positions 0 and 1 get tab styling in the
        // listener below.
        vpOrder.setAdapter(new UpdataPasswordAdapter(getSupportFragmentManager()));
        // This runs before the listener is attached at the next step, so it fires no
        // onPageSelected; the first tab's initial look comes from the layout itself.
        vpOrder.setCurrentItem(0, true);
        vpOrder.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Called when a swipe or setCurrentItem lands on a different page; any position
                // other than 0 or 1 leaves the tabs unchanged.
                switch (position) {
                    case 0:
                        iv_myCase.setVisibility(View.GONE);
                        iv_unCase.setVisibility(View.VISIBLE);
                        txt_loginPassword.setTextColor(getResources().getColor(R.color.daohang));
                        txt_paymentCode.setTextColor(getResources().getColor(R.color.text_6));
                        break;
                    case 1:
                        iv_myCase.setVisibility(View.VISIBLE);
                        txt_loginPassword.setTextColor(getResources().getColor(R.color.text_6));
                        txt_paymentCode.setTextColor(getResources().getColor(R.color.daohang));
                        iv_unCase.setVisibility(View.GONE);
                        break;
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    @Override
    public void onClick(View v) {
        // Each tab branch repeats the styling that onPageSelected applies. ViewPager reports no
        // selection when the tapped tab's page is already current, so this keeps the tabs
        // consistent even when the active tab is tapped again.
        switch (v.getId()) {
            case R.id.iv_myCase:
                vpOrder.setCurrentItem(1);
                iv_myCase.setVisibility(View.VISIBLE);
                txt_loginPassword.setTextColor(getResources().getColor(R.color.text_6));
                txt_paymentCode.setTextColor(getResources().getColor(R.color.daohang));
                iv_unCase.setVisibility(View.GONE);
                break;
            case R.id.iv_unCase:
                vpOrder.setCurrentItem(0);
                iv_myCase.setVisibility(View.GONE);
                iv_unCase.setVisibility(View.VISIBLE);
                txt_loginPassword.setTextColor(getResources().getColor(R.color.daohang));
                txt_paymentCode.setTextColor(getResources().getColor(R.color.text_6));
                break;

            // The back arrow closes the screen without touching the pager.
            case R.id.iv_goBack:
                finish();
                break;

            //中间选择器的点击事件
            case R.id.rel_myCase:
                vpOrder.setCurrentItem(1);
                iv_myCase.setVisibility(View.VISIBLE);
                txt_loginPassword.setTextColor(getResources().getColor(R.color.text_6));
                txt_paymentCode.setTextColor(getResources().getColor(R.color.daohang));
                iv_unCase.setVisibility(View.GONE);
                break;
            case R.id.rel_unCase:
                vpOrder.setCurrentItem(0);
                iv_myCase.setVisibility(View.GONE);
                iv_unCase.setVisibility(View.VISIBLE);
                txt_loginPassword.setTextColor(getResources().getColor(R.color.daohang));
                txt_paymentCode.setTextColor(getResources().getColor(R.color.text_6));
                break;
        }
    }
}

/*
 * Shows a role-picking dialog. It loads the saved user, inflates a layout with four role buttons
 * plus cancel and confirm, and hides the button matching the role passed in. It also sizes the
 * window to 80% of the screen width. Tapping a role button highlights that button and stores its
 * code in role. Confirm hands the current role to the listener registered through
 * setClickLinstener, and cancel notifies the same listener, so it must be set before either footer
 * button is tapped.
 */
package com.gallevan.qianliyan.utils;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.gallevan.qianliyan.R;
import com.gallevan.qianliyan.modle.User;

public class DialogUtils extends Dialog implements View.OnClickListener {

    private User user;
    Context context;
    private Button tv_ads_, tv_media_, tv_work_, tv_monitor_;
    private String role;//1为广告商，2为监工，3为执行人，4为自媒体
    private ClickListenerInterface clickListenerInterface;

    public DialogUtils(Context context,String role) {
        super(context);
        this.context = context;
        // role starts as the caller's value and is overwritten by each role tap; if no role button
        // is tapped, confirm returns the value given here.
        this.role = role;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views and listeners are built here rather than in the constructor, so they exist once
        // the base onCreate has run on first show.
        init();
    }

    public void init() {
        user = (User) UserSaveUtil.readUser(context);
        // Inflated with a null parent, so the layout root's own size params are dropped; the width
        // is set explicitly at the end of init.
        View view = LayoutInflater.from(context).inflate(R.layout.fragment_alter_dialog_setview, null);
        setContentView(view);
        tv_ads_ = (Button) view.findViewById(R.id.tv_ads_);
        tv_media_ = (Button) view.findViewById(R.id.tv_media_);
        tv_work_ = (Button) view.findViewById(R.id.tv_work_);
        tv_monitor_ = (Button) view.findViewById(R.id.tv_monitor_);
        TextView tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
        TextView tv_true = (TextView) view.findViewById(R.id.tv_true);
        tv_ads_.setOnClickListener( this);
        tv_media_.setOnClickListener(this);
        tv_work_.setOnClickListener( this);
        tv_monitor_.setOnClickListener( this);
        // Cancel and confirm each get their own ClickListener that forwards to
        // clickListenerInterface, while the four role buttons are handled by this class's onClick.
        tv_cancel.setOnClickListener(new ClickListener());
        tv_true.setOnClickListener( new ClickListener());
        // Hides the button for the role already held, so for example "2" hides the monitor button;
        // role must not be null since equals is called on it, and an unknown value hides nothing.
        if (role.equals("1")) {
            tv_ads_.setVisibility(View.GONE);
        } else if (role.equals("2")) {
            tv_monitor_.setVisibility(View.GONE);
        } else if (role.equals("3")) {
            tv_work_.setVisibility(View.GONE);
        } else if (role.equals("4")) {
            tv_media_.setVisibility(View.GONE);
        }

        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        // On a 1080-pixel-wide screen this gives (int)(0.8 * 1080) = 864 pixels; the height
        // attribute is left unchanged.
        lp.width = (int) (0.8 * screenWidth);
        dialogWindow.setAttributes(lp);
    }

    @Override
    public void onClick(View view) {
        // Each case colors the tapped button daohang and the other three text_3, then stores that
        // button's code; the codes do not follow button order, since media stores "4" and monitor
        // stores "2".
        switch (view.getId()) {
            case R.id.tv_ads_:
                tv_ads_.setTextColor(context.getResources().getColor(R.color.daohang));
                tv_media_.setTextColor(context.getResources().getColor(R.color.text_3));
                tv_work_.setTextColor(context.getResources().getColor(R.color.text_3));
                tv_monitor_.setTextColor(context.getResources().getColor(R.color.text_3));
                role = "1";
                break;
            case R.id.tv_media_:
                tv_ads_.setTextColor(context.getResources().getColor(R.color.text_3));
                tv_media_.setTextColor(context.getResources().getColor(R.color.daohang));
                tv_work_.setTextColor(context.getResources().getColor(R.color.text_3));
                tv_monitor_.setTextColor(context.getResources().getColor(R.color.text_3));
                role = "4";
                break;
            case R.id.tv_work_:
                tv_ads_.setTextColor(context.getResources().getColor(R.color.text_3));
                tv_media_.setTextColor(context.getResources().getColor(R.color.text_3));
                tv_work_.setTextColor(context.getResources().getColor(R.color.daohang));
                tv_monitor_.setTextColor(context.getResources().getColor(R.color.text_3));
                role = "3";
                break;
            case R.id.tv_monitor_:
                tv_ads_.setTextColor(context.getResources().getColor(R.color.text_3));
                tv_media_.setTextColor(context.getResources().getColor(R.color.text_3));
                tv_work_.setTextColor(context.getResources().getColor(R.color.text_3));
                tv_monitor_.setTextColor(context.getResources().getColor(R.color.daohang));
                role = "2";
                break;
        }
    }

    /**
     * Callback for the two footer buttons; is_true receives the role code as it stands when
     * confirm is tapped.
     */
    public interface ClickListenerInterface {
        public void is_true(String role);

        public void is_cancel();
    }

    public void setClickLinstener(ClickListenerInterface clickLinstener) {
        this.clickListenerInterface = clickLinstener;
    }

    private class ClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            int tag = v.getId();
            switch (tag) {

                case R.id.tv_cancel:
                    clickListenerInterface.is_cancel();
                    break;
                case R.id.tv_true:
                    clickListenerInterface.is_true(role);
                    break;
            }
        }
    }
}

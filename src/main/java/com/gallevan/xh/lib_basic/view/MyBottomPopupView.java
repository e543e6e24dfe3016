/*
 * Bottom popup with a close button and two entries. Close dismisses the popup; both entries only
 * show the same toast telling the user to publish from the PC website, and they leave the popup
 * open.
 */
package com.gallevan.xh.lib_basic.view;

import android.content.Context;
import android.view.View;

import com.gallevan.xh.lib_basic.R;
import com.hjq.toast.Toaster;
import com.lxj.xpopup.core.BottomPopupView;

public class MyBottomPopupView extends BottomPopupView {

    public MyBottomPopupView(Context context) {
        super(context);
    }
    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_asd_layout;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        findViewById(R.id.iv_close).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        findViewById(R.id.ll_release_ads).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only a toast is shown here; the popup stays open and no callback is made.
                Toaster.show("请移动至PC官网发布");
            }
        });

        findViewById(R.id.ll_release_monitor).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                Toaster.show("请移动至PC官网发布");

            }
        });
    }
}

/*
 * Partial-shadow popup with three option views that send role codes 0, 1 and 2 in view order to
 * the callback's toRoleType and then dismiss the popup.
 */
package com.gallevan.xh.lib_basic.view;

import android.content.Context;
import android.view.View;

import com.gallevan.xh.lib_basic.InterfaceContainer.CallBack;
import com.gallevan.xh.lib_basic.R;
import com.lxj.xpopup.impl.PartShadowPopupView;

public class CustomAttachPopupQp extends PartShadowPopupView {

    private CallBack mCallBack;

    public CustomAttachPopupQp(Context context, CallBack callBack) {
        super(context);
        // Stored without a null check; each click handler calls it directly, so a null callback
        // throws when clicked.
        this.mCallBack = callBack;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_custom_attach_popup2;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        findViewById(R.id.pop_custom_2_tv_1).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clicks report the code before dismiss, so the callback runs while the popup is
                // still showing.
                mCallBack.toRoleType(0);
                dismiss();
            }
        });

        findViewById(R.id.pop_custom_2_tv_2).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                mCallBack.toRoleType(1);
                dismiss();
            }
        });
        findViewById(R.id.pop_custom_2_tv_3).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                mCallBack.toRoleType(2);
                dismiss();
            }
        });
    }


}

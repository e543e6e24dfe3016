/*
 * Attach-style popup with four option views. Each click sends a fixed role code to the callback's
 * toRoleType and then dismisses the popup. The codes do not follow view order: the views send 1,
 * 4, 3 and 2 in turn.
 */
package com.gallevan.xh.lib_basic.view;

import android.content.Context;
import android.view.View;

import com.gallevan.xh.lib_basic.InterfaceContainer.CallBack;
import com.gallevan.xh.lib_basic.R;
import com.lxj.xpopup.core.AttachPopupView;

public class CustomAttachPopup extends AttachPopupView {

    private CallBack mCallBack;

    public CustomAttachPopup(Context context, CallBack callBack) {
        super(context);
        // The callback is stored without a null check and every click calls it directly, so a null
        // callback throws on the first click.
        this.mCallBack = callBack;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.custom_attach_popup_layout;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // The first view sends code 1 and the second view sends code 4.
        findViewById(R.id.custom_attach_popup_layout_tv_1).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                mCallBack.toRoleType(1);
                dismiss();
            }
        });
        findViewById(R.id.custom_attach_popup_layout_tv_2).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                mCallBack.toRoleType(4);
                dismiss();
            }
        });
        // The third view sends code 3 and the fourth view sends code 2.
        findViewById(R.id.custom_attach_popup_layout_tv_3).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                mCallBack.toRoleType(3);
                dismiss();
            }
        });
        findViewById(R.id.custom_attach_popup_layout_tv_4).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                mCallBack.toRoleType(2);
                dismiss();
            }
        });
    }


}

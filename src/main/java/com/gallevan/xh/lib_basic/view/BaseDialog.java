/*
 * Dialog that sets the given layout resource in the given theme when it is built and does not
 * cancel on touches outside it.
 */
package com.gallevan.xh.lib_basic.view;

import android.app.Dialog;
import android.content.Context;

public class BaseDialog extends Dialog {
    private int res;


    public BaseDialog(Context context, int theme_Alert, int res) {
        super(context, theme_Alert);
        setContentView(res);
        this.res = res;
        this.setCanceledOnTouchOutside(false);
    }


}

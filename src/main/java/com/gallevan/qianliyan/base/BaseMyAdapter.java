/*
 * Holds the context that list adapters were built with and starts a screen from it, adding the
 * bundle as extras when it is not null.
 */
package com.gallevan.qianliyan.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.BaseAdapter;

/** The older list adapters' base: starts screens from a row. */
public abstract class BaseMyAdapter extends BaseAdapter {
    protected Context context;

    public BaseMyAdapter(Context context) {
        this.context = context;
    }

    public void overlay(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(context, cls);
        if (bundle != null) intent.putExtras(bundle);
        // The start uses the stored context; a context that is not an activity needs
        // FLAG_ACTIVITY_NEW_TASK for this call.
        context.startActivity(intent);
    }
}

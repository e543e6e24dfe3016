/*
 * Shows the activity_led_add_money layout and does nothing else; it reads no extras and sets up no
 * views.
 */
package com.gallevan.qianliyan.activity;

import android.app.Activity;
import android.os.Bundle;

import com.gallevan.qianliyan.R;

public class LedAddMoneyActivity extends Activity{

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_led_add_money);
    }
}

/*
 * Shows the activity_lottery_draw layout and nothing more; there are no fields, requests or click
 * handlers.
 */
package com.gallevan.qianliyan.activity;

import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;

import com.gallevan.qianliyan.R;

public class LotteryDrawActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lottery_draw);
    }
}

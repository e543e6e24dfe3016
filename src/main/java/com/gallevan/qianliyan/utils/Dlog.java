package com.gallevan.qianliyan.utils;

import android.util.Log;

public class Dlog {
    public static void e(String msg) {
        // String.valueOf logs a null message as the text "null", always under tag Dlog.
        Log.e("Dlog", String.valueOf(msg));
    }
}

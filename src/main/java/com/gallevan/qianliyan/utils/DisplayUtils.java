package com.gallevan.qianliyan.utils;

import android.content.Context;

public class DisplayUtils {
    public static int dp2Px(Context context, int dp) {
        // Rounds dp times density: 10 dp at density 2.75 is 27.5, giving 28 px.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}

// Stand-in for the Toaster library (com.hjq.toast): real Toasts.
package com.hjq.toast;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public final class Toaster {
    private static Application sApp;
    private static int sGravity = -1, sX, sY;
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private Toaster() {}

    public static void init(Application app) { sApp = app; }

    public static boolean isInit() { return sApp != null; }

    public static void setGravity(int gravity, int x, int y) { sGravity = gravity; sX = x; sY = y; }

    public static void show(Object text) { show(text, Toast.LENGTH_SHORT); }

    public static void showLong(Object text) { show(text, Toast.LENGTH_LONG); }

    private static void show(Object text, int duration) {
        // Calls before init() are dropped here, where Toaster throws IllegalStateException.
        if (sApp == null || text == null) return;
        String s = String.valueOf(text);
        Runnable r = () -> {
            Toast t = Toast.makeText(sApp, s, duration);
            if (sGravity != -1) t.setGravity(sGravity, sX, sY);
            t.show();
        };
        if (Looper.myLooper() == Looper.getMainLooper()) r.run(); else MAIN.post(r);
    }
}

package com.gallevan.qianliyan;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.TextView;
import com.gallevan.Backend;
import com.gallevan.qianliyan.act.SplashActivity;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.config.ConfigurationRegistry;
import org.robolectric.shadows.ShadowLooper;

/**
 * The start command (README): the app under Robolectric, its host, from SplashActivity through the real BaseApp,
 * against the backend stand-in and its start data. Like a phone, the host starts each activity the app asks for; it
 * lets the main looper run until the app rests, then prints the screen (activity and visible texts) and, where the
 * graphics mode can draw, writes a PNG of each window. It makes no choices for the user.
 */
@RunWith(RobolectricTestRunner.class)
public class StartRun {
    @Test
    public void run() throws Exception {
        Backend.server();
        File out = new File(System.getProperty("screens", "target/screens"));
        out.mkdirs();
        Intent next = new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class);
        for (int screen = 1; next != null && screen <= 20; screen++) {
            Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type, next).setup().get();
            rest();
            System.out.println("== " + activity.getClass().getName() + (activity.isFinishing() ? " (finished)" : ""));
            List<String> roots = List.of(WindowManagerGlobal.getInstance().getViewRootNames());
            for (int i = 0; i < roots.size(); i++) {
                View root = WindowManagerGlobal.getInstance().getRootView(roots.get(i));
                if (!owned(root, activity)) {
                    continue;
                }
                List<String> texts = new ArrayList<>();
                collect(root, texts);
                System.out.println("   " + texts);
                if (ConfigurationRegistry.get(GraphicsMode.Mode.class) == GraphicsMode.Mode.NATIVE
                        && root.getWidth() > 0 && root.getHeight() > 0) {
                    Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
                    root.draw(new Canvas(bitmap));
                    try (FileOutputStream png = new FileOutputStream(new File(out, screen + "-" + i + ".png"))) {
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
                    }
                }
            }
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
    }

    /** Runs the main looper, its clock on, until no task is due within a second, for a second (at most 20 s). */
    private static void rest() throws InterruptedException {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        int quiet = 0;
        for (long end = System.currentTimeMillis() + 20_000; quiet < 40 && System.currentTimeMillis() < end; ) {
            boolean busy = !looper.isIdle() || looper.getNextScheduledTaskTime().toMillis() - SystemClock.uptimeMillis()
                    < 1000 && looper.getNextScheduledTaskTime().toMillis() > 0;
            looper.idleFor(Duration.ofMillis(100));
            quiet = busy ? 0 : quiet + 1;
            Thread.sleep(25);
        }
    }

    private static boolean owned(View root, Activity activity) {
        if (root == activity.getWindow().getDecorView()) {
            return true;
        }
        Context context = root.getContext();
        while (context instanceof ContextWrapper && context != activity) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context == activity;
    }

    private static void collect(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}

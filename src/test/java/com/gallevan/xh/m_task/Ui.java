package com.gallevan.xh.m_task;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import androidx.recyclerview.widget.RecyclerView;
import com.gallevan.Backend;
import com.gallevan.xh.lib_basic.act.MyPermissionsActivity;
import java.io.IOException;
import java.util.Map;
import java.util.function.BooleanSupplier;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

/** Helpers of the task and order-list screen tests: backend answers, waiting, finding and clicking what is shown. */
public final class Ui {
    private Ui() {}

    /** Starts the backend stand-in and a fresh EventBus (no subscriber of an earlier test); an exception on the main thread fails the test instead of ending the VM (Bugly). */
    public static void start() throws IOException {
        Backend.server();
        try {
            var field = org.greenrobot.eventbus.EventBus.class.getDeclaredField("defaultInstance");
            field.setAccessible(true);
            field.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        var app = RuntimeEnvironment.getApplication();    // the user agreed to the privacy policy at first launch
        com.amap.api.maps.MapsInitializer.updatePrivacyShow(app, true, true);
        com.amap.api.maps.MapsInitializer.updatePrivacyAgree(app, true);
        crash = null;
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crash = e);
    }

    public static void answer(String path, String data) throws IOException {
        Backend.server().answer("/ewall_v2.1/" + path, "{\"code\":200,\"msg\":\"ok\",\"data\":" + data + "}");
    }

    /** The parameters of the last request to the path (none when there was none). */
    public static Map<String, String> sent(String path) {
        var request = Backend.last("/ewall_v2.1/" + path);
        return request == null ? Map.of() : request.params();
    }

    private static volatile Throwable crash;

    public static void until(BooleanSupplier condition) {
        for (int i = 0; i < 250 && crash == null && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        if (crash != null) throw new AssertionError(crash);
        assertTrue(condition.getAsBoolean());
    }

    /** Waits for a view of any window to show the text. */
    public static TextView waitText(String text) {
        TextView[] found = new TextView[1];
        until(() -> (found[0] = find(text)) != null);
        return found[0];
    }

    /** Clicks the view showing the text, or the nearest container of it that takes clicks (a list row). */
    public static void click(String text) {
        clickView(waitText(text));
    }

    /** Clicks the text in the latest dialog (the address picker), once it shows it. */
    public static void pick(String text) {
        TextView[] found = new TextView[1];
        until(() -> {
            var dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
            return dialog != null && (found[0] = find(dialog.getWindow().getDecorView(), text)) != null;
        });
        clickView(found[0]);
    }

    private static void clickView(View view) {
        while (!view.hasOnClickListeners() && view.getParent() instanceof View parent) view = parent;
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static TextView find(String text) {
        var windows = ((ShadowWindowManagerImpl) Shadow.extract(
                RuntimeEnvironment.getApplication().getSystemService(WindowManager.class))).getViews();
        for (int i = windows.size() - 1; i >= 0; i--) {
            TextView view = find(windows.get(i), text);
            if (view != null) return view;
        }
        return null;
    }

    private static TextView find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return (TextView) view;
        if (view instanceof ViewGroup group) {
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = find(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** What Glide was asked to load into the view. */
    public static Object image(android.widget.ImageView view) throws ReflectiveOperationException {
        Object request = view.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag);
        var model = request.getClass().getDeclaredField("model");
        model.setAccessible(true);
        return model.get(request);
    }

    public static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Grants the permissions and runs the permission screen the activity started; it posts its event. */
    public static void grant(android.app.Activity activity, String... permissions) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        org.junit.Assert.assertEquals(MyPermissionsActivity.class.getName(), intent.getComponent().getClassName());
        Robolectric.buildActivity(MyPermissionsActivity.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The view the map's info window shows for the marker (the map engine that draws it does not run here). */
    public static View infoWindow(com.amap.api.maps.AMap map, com.amap.api.maps.model.Marker marker) {
        var adapter = (com.amap.api.maps.AMap.InfoWindowAdapter) field(map, com.amap.api.maps.AMap.InfoWindowAdapter.class, 3);
        return adapter.getInfoContents(marker);
    }

    /** A field value of the type (the app's own, not the map's) reached from the object within depth fields. */
    private static Object field(Object object, Class<?> type, int depth) {
        if (type.isInstance(object) && !object.getClass().getName().startsWith("com.amap")) return object;
        if (object == null || depth == 0 || object.getClass().getName().startsWith("java")) return null;
        for (Class<?> c = object.getClass(); c != Object.class; c = c.getSuperclass()) {
            for (var f : c.getDeclaredFields()) {
                if (f.getType().isPrimitive() || java.lang.reflect.Modifier.isStatic(f.getModifiers())) continue;
                try {
                    f.setAccessible(true);
                    Object found = field(f.get(object), type, depth - 1);
                    if (found != null) return found;
                } catch (ReflectiveOperationException | RuntimeException e) {
                    // not reachable: go on
                }
            }
        }
        return null;
    }

    /** The text the adapter shows in the view with the id for one row, read from JSON as the type. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static String label(com.chad.library.adapter.base.BaseQuickAdapter adapter, Class<?> type, String json, int id) {
        RecyclerView list = new RecyclerView(RuntimeEnvironment.getApplication());
        list.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(RuntimeEnvironment.getApplication()));
        list.setAdapter(adapter);
        adapter.setList(java.util.List.of(new com.google.gson.Gson().fromJson(json, type)));
        var holder = adapter.createViewHolder(list, adapter.getItemViewType(0));
        adapter.bindViewHolder(holder, 0);
        return ((TextView) holder.itemView.findViewById(id)).getText().toString();
    }

    /** Taps submit on an empty form, then fills one item at a time: each tap asks for the next missing item in order. */
    public static void checksInOrder(View submit, String[] asks, Runnable... fills) {
        for (int i = 0; i < asks.length; i++) {
            submit.performClick();
            org.junit.Assert.assertEquals(asks[i], org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
            fills[i].run();
        }
    }

    /** Clicks the row at the position of the list, or the view of that row with the id. */
    public static void clickRow(RecyclerView list, int position, int id) {
        until(() -> list.findViewHolderForAdapterPosition(position) != null
                && list.getAdapter().getItemViewType(position) != BaseQuickAdapter.EMPTY_VIEW);
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        (id == 0 ? row : row.findViewById(id)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}

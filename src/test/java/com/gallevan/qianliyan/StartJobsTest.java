/*
 * Drives the launch flow, the main screen's tabs, the version check, one-click login and logout
 * under Robolectric, with the Backend stub answering HTTP calls. Robolectric records started
 * activities rather than launching them, so each test takes the recorded intent with next() and
 * builds the following screen itself. A backend answer must be registered before the activity that
 * requests it is built. The static helpers pump the main looper and search every window root, so
 * dialogs and popups are found and clicked as well as the screen's own views.
 */
package com.gallevan.qianliyan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.TextView;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;
import com.gallevan.Backend;
import com.gallevan.qianliyan.act.GuideActivity;
import com.gallevan.qianliyan.act.LoginAuthActivity;
import com.gallevan.qianliyan.act.MainActivity;
import com.gallevan.qianliyan.act.StartPageActivity;
import com.gallevan.xh.lib_basic.act.MyPermissionsActivity;
import com.gallevan.xh.lib_basic.act.WebViewActivity;
import com.gallevan.xh.lib_basic.ext.ToolCache;
import com.gallevan.xh.lib_net.LogExtKt;
import com.gallevan.xh.m_home.fragment.HomeFragment;
import com.gallevan.xh.m_my.fmt.NewMyFragment;
import com.gallevan.xh.m_orderlist.fmt.OrderListFragment;
import com.gallevan.xh.m_release.fmt.ReleaseFragment;
import com.gallevan.xh.m_task.fmt.TaskFragment;
import com.google.android.material.tabs.TabLayout;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Jobs S1-S5: the launch flow, the main screen's tabs and centre button, the version check, log in and log out. */
@RunWith(RobolectricTestRunner.class)
public class StartJobsTest {
    static final String EDITION = "/ewall_v2.1/index/checkEdition";

    @Before
    public void setUp() throws Exception {
        // The server is static within the sandbox, so this answer is re-registered before each
        // test. That way a test that replaces it, as the version test does with 2.0 and
        // colorStatus 1, does not carry its answer into the next test.
        Backend.server().answer(EDITION, "{\"code\":200,\"msg\":\"ok\",\"data\":{\"andriodState\":\"1.0\",\"colorStatus\":0}}");
    }

    @Test
    public void firstLaunchShowsThePrivacyPopupThenTheGuideThenTheMainScreen() throws Exception {
        Activity start = Robolectric.buildActivity(StartPageActivity.class).setup().get();
        // The privacy popup appears a moment after the start page, so clickId waits for it; the
        // link click starts the web page intent checked next.
        clickId(R.id.xieyi_yinsi);
        Intent web = next();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("隐私政策", web.getStringExtra("title"));
        clickId(R.id.xieyi_ok);
        assertTrue(ToolCache.INSTANCE.getPrivacy());
        assertEquals(GuideActivity.class.getName(), next().getComponent().getClassName());
        assertTrue(start.isFinishing());

        // Built by hand, since the guide's intent was only recorded.
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        ViewPager2 pages = guide.findViewById(R.id.guide_viewpager);
        View button = guide.findViewById(R.id.guide_button);
        assertEquals(5, pages.getAdapter().getItemCount());
        assertEquals(View.GONE, button.getVisibility());
        // This jumps straight to index 4, the last of the five pages, without smooth scrolling,
        // and idles so the page-change work runs. The button is gone on the first page and visible
        // on the last.
        pages.setCurrentItem(4, false);
        idle();
        assertEquals(View.VISIBLE, button.getVisibility());
        button.performClick();
        // Finishing the guide sets the first-login flag, which is the flag the later-launch test
        // sets in advance.
        assertTrue(ToolCache.INSTANCE.getFirstLogin());
        assertEquals(MainActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void declinedPrivacyStillLeadsToTheGuide() throws Exception {
        Robolectric.buildActivity(StartPageActivity.class).setup();
        clickId(R.id.xieyi_cancle);
        assertEquals(false, ToolCache.INSTANCE.getPrivacy());
        assertEquals(GuideActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void aLaterLaunchGoesToTheMainScreenAfterTwoSeconds() {
        // With the first-login flag already set, the start page skips the popup and schedules the
        // main screen.
        ToolCache.INSTANCE.setFirstLogin(true);
        Robolectric.buildActivity(StartPageActivity.class).setup();
        // The looper clock is moved by hand. Nothing has started at 1900 ms and the main screen
        // has started by 2100 ms, so the delay is more than 1900 ms and at most 2100 ms.
        // peekNextStartedActivity leaves the intent in place for next().
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(MainActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void theTabsSwitchTheirFragmentsAndTheCentreButtonAsksToLogIn() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TabLayout tabs = main.findViewById(R.id.main_tabs);
        Class<?>[] fragments = {HomeFragment.class, TaskFragment.class, ReleaseFragment.class, OrderListFragment.class,
                NewMyFragment.class};
        assertEquals(5, tabs.getTabCount());
        for (int i = 0; i < 5; i++) {
            // Idling after each selection lets the fragment transaction commit before the frame
            // layout is checked.
            tabs.getTabAt(i).select();
            idle();
            assertEquals(fragments[i], main.getSupportFragmentManager().findFragmentById(R.id.main_frame_layout).getClass());
        }
        // With no stored login, the centre button only shows a toast. After setLogin it starts the
        // permissions screen with the int extra 6, and because getIntExtra defaults to 0 a missing
        // extra fails the check.
        main.findViewById(R.id.circle_button_ll_A).performClick();
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        ToolCache.INSTANCE.setLogin("13800000000");
        main.findViewById(R.id.circle_button_ll_A).performClick();
        Intent permissions = next();
        assertEquals(MyPermissionsActivity.class.getName(), permissions.getComponent().getClassName());
        assertEquals(6, permissions.getIntExtra("permissions", 0));
    }

    @Test
    public void theVersionCheckTurnsTheScreenGreyAndTheUpdateReachesTheInstaller() throws Exception {
        // Version 2.0, a link to the stub's own /app.apk and colorStatus 1 make the main screen
        // both offer an update and turn grey.
        Backend.server().answer(EDITION, "{\"code\":200,\"msg\":\"ok\",\"data\":{\"andriodState\":\"2.0\",\"andriodLink\":"
                + "\"" + Backend.server().url() + "/app.apk\",\"colorStatus\":1}}");
        Backend.server().answer("/app.apk", "APK");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The edition request completes asynchronously, so waitFor polls until the update dialog's
        // title is shown.
        waitFor(() -> shown("APP更新"));
        // The grey is read from View's private mLayerPaint on the decor view. Its colour filter is
        // copied into a ColorMatrix, and comparing the printed arrays checks all 20 entries
        // against a matrix with saturation 0.
        Field layerPaint = View.class.getDeclaredField("mLayerPaint");
        layerPaint.setAccessible(true);
        ColorMatrix matrix = new ColorMatrix();
        ((ColorMatrixColorFilter) ((Paint) layerPaint.get(main.getWindow().getDecorView())).getColorFilter()).getColorMatrix(matrix);
        ColorMatrix grey = new ColorMatrix();
        grey.setSaturation(0);
        assertEquals(java.util.Arrays.toString(grey.getArray()), java.util.Arrays.toString(matrix.getArray()));

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        // There are two confirmations: the app's dialog found by its text, then the version-check
        // library's commit button found by id in its own window.
        click("确定");
        clickId(R.id.versionchecklib_version_dialog_commit);
        // Counts the window roots that still contain a commit button, visible or not. Zero means
        // that clicking commit left no further update dialog open.
        int missions = 0;
        for (String name : WindowManagerGlobal.getInstance().getViewRootNames()) {
            if (byId(WindowManagerGlobal.getInstance().getRootView(name), R.id.versionchecklib_version_dialog_commit) != null) missions++;
        }
        assertEquals("no second update mission", 0, missions);
        // The download runs in the background, so the test waits for the install intent to be
        // recorded.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent install = next();
        // The install intent opens the downloaded file as an Android package, through the app's
        // FileProvider authority, at cache/update.apk.
        assertEquals(Intent.ACTION_VIEW + " application/vnd.android.package-archive "
                + "content://com.gallevan.qianliyan.fileprovider/cache/update.apk",
                install.getAction() + " " + install.getType() + " " + install.getData());
    }

    @Test
    public void oneClickLoginStoresTheLoginAndHidesTheStrip() throws Exception {
        // ActivityFlow keeps the controller, so the same MainActivity can be paused and resumed
        // after the login.
        ActivityFlow flow = new ActivityFlow();
        MainActivity main = flow.main;
        View strip = main.findViewById(R.id.main_lj_login);
        assertEquals(View.VISIBLE, strip.getVisibility());
        strip.performClick();
        assertEquals(LoginAuthActivity.class.getName(), next().getComponent().getClassName());
        // The quickLogin answer is registered before LoginAuthActivity is built, because the login
        // request goes out once that screen starts.
        Backend.server().answer("/ewall_v2.1/user_new/quickLogin", "{\"code\":200,\"msg\":\"ok\",\"data\":{\"mobile\":"
                + "\"13800000000\",\"roleList\":[3,7],\"token\":\"t-1\",\"showMobileStatus\":1,\"userAuthCompanyStatus\":2,"
                + "\"userId\":5,\"level\":2}}");
        LoginAuthActivity login = Robolectric.buildActivity(LoginAuthActivity.class).setup().get();
        waitFor(login::isFinishing);
        assertEquals("oneclick-token", Backend.last("/ewall_v2.1/user_new/quickLogin").params().get("accessToken"));
        assertEquals("t-1", LogExtKt.getToken());
        assertEquals("13800000000", ToolCache.INSTANCE.getLogin());
        // For roleList [3,7] the stored string is no3,7, that is, the prefix no followed by each
        // role and a comma.
        assertEquals("no3,7,", ToolCache.INSTANCE.getRoleList());
        assertEquals(2, ToolCache.INSTANCE.getLevelId());
        assertEquals(2, ToolCache.INSTANCE.getUserAuthCompanyStatus());
        // The strip is checked only after a pause and resume, the cycle that returning from the
        // login screen produces.
        flow.resume();
        assertEquals(View.GONE, strip.getVisibility());
    }

    @Test
    public void logOutFromTheMyTabClearsTheLoginAndShowsTheStrip() throws Exception {
        LogExtKt.setToken("t-1");
        ToolCache.INSTANCE.setLogin("13800000000");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((TabLayout) main.findViewById(R.id.main_tabs)).getTabAt(4).select();
        idle();
        click("退出账号");
        click("确定");
        // Logging out empties both the stored login and the token, shows the strip again and
        // switches back to the home fragment.
        assertEquals("", ToolCache.INSTANCE.getLogin());
        assertEquals("", LogExtKt.getToken());
        assertEquals(View.VISIBLE, main.findViewById(R.id.main_lj_login).getVisibility());
        assertEquals(HomeFragment.class,
                main.getSupportFragmentManager().findFragmentById(R.id.main_frame_layout).getClass());
    }

    /** MainActivity as a phone runs it: paused while another screen is in front, resumed after. */
    static class ActivityFlow {
        final org.robolectric.android.controller.ActivityController<MainActivity> controller =
                Robolectric.buildActivity(MainActivity.class).setup();
        final MainActivity main = controller.get();

        void resume() {
            controller.pause().resume();
        }
    }

    static Intent next() {
        // getNextStartedActivity removes the intent it returns, so successive calls walk through
        // the started activities in order. assertNotNull fails the test when none was started.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(intent);
        return intent;
    }

    static void idle() {
        // Runs the tasks already due on the paused main looper without moving its clock forward.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void waitFor(BooleanSupplier done) throws Exception {
        // Polls by wall clock for up to 5000 ms in 20 ms steps, idling the looper each round so
        // work posted from background threads gets delivered. A condition that is already true
        // returns at once.
        for (long end = System.currentTimeMillis() + 5000; !done.getAsBoolean(); Thread.sleep(20)) {
            if (System.currentTimeMillis() > end) fail("timed out");
            idle();
        }
    }

    /** The shown view, in any window, whose text starts with the given text. */
    static View find(String text) {
        // Covers every window root known to WindowManagerGlobal, so dialogs and popups are
        // searched as well, and returns the first match in root order.
        for (String name : WindowManagerGlobal.getInstance().getViewRootNames()) {
            View found = find(WindowManagerGlobal.getInstance().getRootView(name), text);
            if (found != null) return found;
        }
        return null;
    }

    static View find(View view, String text) {
        if (!view.isShown()) return null;
        if (view instanceof TextView && ((TextView) view).getText().toString().startsWith(text)) return view;
        if (view instanceof ViewGroup) {
            // Hidden subtrees are skipped and text matches by prefix. Children are tried from last
            // to first, so among siblings the one drawn on top wins.
            for (int i = ((ViewGroup) view).getChildCount() - 1; i >= 0; i--) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Clicks the shown view of the id, in any window, once it shows (a popup shows a moment after its screen). */
    static void clickId(int id) throws Exception {
        // Runs for up to five seconds of wall time. Each round advances the looper clock by 100 ms
        // so delayed posts come due, then clicks the first shown view with the id in any window
        // and idles.
        for (long end = System.currentTimeMillis() + 5000; System.currentTimeMillis() < end; ) {
            for (String name : WindowManagerGlobal.getInstance().getViewRootNames()) {
                View view = byId(WindowManagerGlobal.getInstance().getRootView(name), id);
                if (view != null && view.isShown()) {
                    view.performClick();
                    idle();
                    return;
                }
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        fail("no view " + id);
    }

    /** BasePopup's window root hides its content from findViewById: the tree is searched by hand. */
    static View byId(View view, int id) {
        // Searches depth first in child order and returns the first match without checking
        // visibility; clickId checks isShown itself.
        if (view.getId() == id) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = byId(((ViewGroup) view).getChildAt(i), id);
                if (found != null) return found;
            }
        }
        return null;
    }

    static boolean shown(String text) {
        return find(text) != null;
    }

    static void click(String text) {
        View view = find(text);
        assertNotNull(text, view);
        while (!view.isClickable() && view.getParent() instanceof View) view = (View) view.getParent();
        view.performClick();
        idle();
    }
}

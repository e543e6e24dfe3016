/*
 * Exercises ARouter navigation from real screens: the main screen's fourth tab leads to the
 * advertising list, and an EventBus message leads to the media upload screen carrying mediaType 0.
 * A second test checks that a fragment route yields the expected fragment class.
 */
package com.gallevan.xh.lib_basic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Looper;
import java.lang.reflect.Field;
import com.gallevan.Backend;
import com.gallevan.qianliyan.R;
import com.gallevan.qianliyan.act.MainActivity;
import com.gallevan.xh.m_home.act.MediaUploadActivity;
import com.gallevan.xh.m_orderlist.fmt.AwaitOrderFragment;
import com.gallevan.xh.m_release.act.AdvertisingListActivity;
import com.gallevan.xh.m_task.adapter.DataOrderGenerator;
import com.google.android.material.tabs.TabLayout;
import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** ARouter's paths reach their screens and fragments once the program has registered the route tables. */
@RunWith(RobolectricTestRunner.class)
public class RoutesTest {
    @Test
    public void navigationsFromRealScreensStartTheirTargetsWithTheirExtras() throws Exception {
        Backend.server();
        // ARouter keeps the Application it was first initialised with; each test has an Application of its own.
        Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        // The field is static, so the object argument of set is null.
        context.setAccessible(true);
        context.set(null, RuntimeEnvironment.getApplication());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((TabLayout) main.findViewById(R.id.main_tabs)).getTabAt(3).select();
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.ll_adv_order).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // getNextStartedActivity removes the intent it returns, so this read consumes the list
        // screen's intent before the upload check below.
        Intent list = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AdvertisingListActivity.class.getName(), list.getComponent().getClassName());

        LocationManager location = (LocationManager) main.getSystemService(Context.LOCATION_SERVICE);
        // Turns the GPS provider on in the shadow location manager before the event is posted, so
        // the receiver sees location enabled.
        shadowOf(location).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        EventBus.getDefault().post("myPermissions6");
        shadowOf(Looper.getMainLooper()).idle();
        Intent upload = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MediaUploadActivity.class.getName(), upload.getComponent().getClassName());
        assertTrue(upload.hasExtra("mediaType"));
        // The default is -1, so a missing or differently typed extra cannot pass as 0.
        assertEquals(0, upload.getIntExtra("mediaType", -1));
    }

    @Test
    public void aFragmentRouteReturnsTheFragment() {
        // Element 1 of the generator's array must come back from its route as an
        // AwaitOrderFragment.
        assertEquals(AwaitOrderFragment.class, DataOrderGenerator.getFragments()[1].getClass());
    }
}

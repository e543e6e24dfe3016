/*
 * Builds the lib_basic WebViewActivity under Robolectric with a title extra and a blank URL, then
 * reads its tv_title view. The test passes only if the screen inflates with the app's resources
 * and application class and shows the title it was given.
 */
package com.gallevan.qianliyan;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;
import com.gallevan.xh.lib_basic.act.WebViewActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app's resources and class path: a lib_basic screen inflates through the real BaseApp. */
@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {
    @Test
    public void aWebPageShowsItsTitle() {
        // about:blank gives the web view a URL that needs no network.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)
                .putExtra("title", "隐私政策").putExtra("url", "about:blank");
        WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        // tv_title resolves through the app's R, which also carries the library's ids.
        assertEquals("隐私政策", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
    }
}

/*
 * Drives a wall's map screen through to the navigation choices. It installs the
 * com.autonavi.minimap package, gives the market link for com.baidu.BaiduMap a store activity to
 * resolve to, and opens ConstructionDetailBdActivity with one wall in its extras. It reads the
 * marker's bubble through Ui.infoWindow and taps the bubble's route button twice. The first choice
 * must start an intent aimed at the installed package, carrying the wall's coordinates and
 * address. The second choice names an app that is not installed, so it must prompt and then open
 * the market page.
 */
package com.gallevan.xh.m_task;

import static com.gallevan.xh.m_task.Ui.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import com.amap.api.maps.MapView;
import com.gallevan.xh.m_task.act.ConstructionDetailBdActivity;
import com.gallevan.xh.m_task.data.WallDetailInfo;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** T7: a wall's map, its info window's route button and the navigation sheet. */
@RunWith(RobolectricTestRunner.class)
public class NavigationTest {
    @Test
    public void t7NavigateToAWall() throws Exception {
        // start resets the EventBus default instance and the crash hook, so it has to run before
        // any activity is built.
        start();
        var app = RuntimeEnvironment.getApplication();
        PackageInfo gaode = new PackageInfo();
        gaode.packageName = "com.autonavi.minimap";
        // Registering the package is what lets the first route choice below start that app
        // directly.
        shadowOf(app.getPackageManager()).installPackage(gaode);
        ResolveInfo store = new ResolveInfo();
        store.activityInfo = new android.content.pm.ActivityInfo();
        store.activityInfo.packageName = store.activityInfo.name = "store";
        // The market intent resolves to this fake store activity, while com.baidu.BaiduMap itself
        // is never installed; the second route choice relies on both.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.baidu.BaiduMap")), store);
        // The detail answer has no walls, so the only wall with number A1 is the one passed in the
        // clusterData extra.
        answer("buildOrder/buildOrderDetail", "{\"buildOrderId\":7,\"wallDetailInfoList\":[]}");
        // The latitude and longitude extras match the wall's "30.2" and "120.1", which the route
        // intent is checked against below.
        Intent intent = new Intent(app, ConstructionDetailBdActivity.class)
                .putExtra("buildOrderId", 7).putExtra("latitude", 30.2).putExtra("longitude", 120.1)
                .putExtra("clusterData", new WallDetailInfo(0, "西湖路1号", "", 3, "30.2", "120.1", "A1"));
        ConstructionDetailBdActivity map = Robolectric.buildActivity(ConstructionDetailBdActivity.class, intent).setup().get();
        // infoWindow searches the AMap up to three fields deep for the app's own InfoWindowAdapter
        // and asks it for the marker's contents, because no map engine draws the bubble here.
        var bubble = infoWindow(((MapView) map.findViewById(R.id.bai_du_map_view)).getMap(), map.getMarker());
        assertEquals("A1", ((android.widget.TextView) bubble.findViewById(R.id.tv_b_number)).getText().toString());

        // The route button opens the sheet of map apps; click waits for the label in any window
        // and clicks its nearest clickable container.
        bubble.findViewById(R.id.iv_build_route).performClick();
        click("高德地图");
        Intent gaodeRoute = shadowOf(map).getNextStartedActivity();
        assertEquals("com.autonavi.minimap", gaodeRoute.getPackage());
        // dlat, dlon and dname trace back to the clusterData wall: "30.2", "120.1" and its
        // address.
        assertEquals("30.2 120.1 西湖路1号", gaodeRoute.getData().getQueryParameter("dlat") + " "
                + gaodeRoute.getData().getQueryParameter("dlon") + " " + gaodeRoute.getData().getQueryParameter("dname"));

        // The same bubble view is reused for the second choice; no new info window is fetched.
        bubble.findViewById(R.id.iv_build_route).performClick();
        click("百度地图");
        waitText("尚未安装百度地图");
        click("确定");
        assertEquals("market://details?id=com.baidu.BaiduMap", shadowOf(map).getNextStartedActivity().getDataString());
    }
}

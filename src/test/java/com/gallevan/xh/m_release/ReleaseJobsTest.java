/*
 * Walks the advertiser's order screens and the wall-choice point lists under Robolectric. It
 * answers each backend path with a JSON envelope and asserts both rendered text and request
 * parameters. Private helpers share the work: answers are queued as code-200 envelopes, the main
 * looper is pumped until a condition holds, and parameters are read back from the last call to a
 * path. Each screen is built from the Intent the previous one started, so extras travel as they do
 * in the app.
 */
package com.gallevan.xh.m_release;

import static android.Manifest.permission.ACCESS_COARSE_LOCATION;
import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.loadmore.LoadMoreStatus;
import com.gallevan.Backend;
import com.gallevan.xh.lib_basic.act.MyPermissionsActivity;
import com.gallevan.xh.m_release.act.*;
import com.gallevan.xh.m_release.adapter.AdvertiseCaseDetailsAdapter;
import com.luck.picture.lib.basic.PictureSelectorTransparentActivity;
import com.amap.api.maps.MapsInitializer;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** R1 and R2: the advertiser's orders and the point lists, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ReleaseJobsTest {
    /**
     * Every backend path gets this prefix, both when answering and when reading back, so the two
     * always agree.
     */
    private static final String P = "/ewall_v2.1/";

    /**
     * Touches the backend server before each test, ahead of any screen's request. The returned
     * value is ignored.
     */
    @Before
    public void backend() throws Exception {
        Backend.server();
    }

    /**
     * Single quotes in data become double quotes, so no value can itself contain a quote. For
     * example, [{'orderId':71}] is served as {"code":200,"msg":"ok","data":[{"orderId":71}]}.
     */
    private static void answer(String path, String data) throws Exception {
        Backend.server().answer(P + path, "{\"code\":200,\"msg\":\"ok\",\"data\":" + data.replace('\'', '"') + "}");
    }

    /**
     * Reads one parameter, as a String, from the most recent request to the path, such as the
     * orderId that the build list was asked for.
     */
    private static String param(String path, String name) throws Exception {
        return Backend.last(P + path).params().get(name);
    }

    /**
     * Polls at most 250 rounds, each advancing the main looper 20 ms and sleeping 20 ms, so about
     * 5 s of looper time. The final idle runs whatever was posted after the condition held. It
     * returns silently on timeout, so the following assertion is what fails.
     */
    private static void until(BooleanSupplier shown) throws InterruptedException {
        for (int i = 0; i < 250 && !shown.getAsBoolean(); i++) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(20));
            // The real sleep lets work on other threads progress in wall-clock time before the
            // looper is pumped again.
            Thread.sleep(20);
        }
        shadowOf(getMainLooper()).idle();
    }

    private static String text(Object in, int id) {
        // Accepts an Activity or a View, so the same helper reads both screen headers and cells of
        // one list row.
        View v = in instanceof Activity ? ((Activity) in).getWindow().getDecorView() : (View) in;
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** The first row of the list, once the answer shows. */
    private static View row(Activity a, int list) throws InterruptedException {
        RecyclerView rv = a.findViewById(list);
        // Waits until the adapter has bound at least one child, then returns the first child as
        // laid out.
        until(() -> rv.getChildCount() > 0);
        return rv.getChildAt(0);
    }

    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Clicks the view showing the text in the latest dialog. */
    private static void tap(View v, String text) {
        // Searches depth-first for any TextView whose text equals the given one. Every match is
        // clicked, not just the first.
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) v.performClick();
        else if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) tap(((ViewGroup) v).getChildAt(i), text);
    }

    @Test
    public void r1AdOrdersBuildOrdersWallEvidenceAndMap() throws Exception {
        // All four answers are queued up front, because each screen in the chain requests its own
        // path once built.
        answer("adsOrder/myAdsOrderList", "[{'orderId':71,'buildType':4,'orderState':2,'orderTotal':900.0,'buildStartTime':'2024-01-01','buildEndTime':'2024-02-01'}]");
        answer("adsOrder/myAdsBuildOrderList", "[{'buildOrderId':72,'buildName':'A队','buildState':3,'buildTotal':500.0}]");
        answer("adsOrder/myAdsBuildOrderDetail", "{'demandOrderId':70,'orderState':2,'wallTotalForests':120,'offerMoney':500.0,'buildName':'A队',"
                + "'wallDetailInfoList':[{'wallId':73,'wallAddress':'东街1号','wallForests':120,'wallAttachFileOss':'','wallLatitude':'30.5','wallLongitude':'114.3','wallNumber':'W73'}]}");
        answer("adsOrder/lookWallInfo", "{'wallDetailInfo':{'wallAddress':'东街1号','wallLatitude':'30.5','wallLongitude':'114.3'},"
                + "'monitorOrderOne':{'createTime':'2024-01-20','monitorLatitude':'30.51','monitorLongitude':'114.31','monitorPictureDistantOss':'far.jpg','monitorVideoOss':'v.mp4'}}");

        AdvertisingListActivity orders = open(AdvertisingListActivity.class, null);
        View row = row(orders, R.id.al_recycler_view);
        // Order 71, with buildType 4 and orderState 2, renders as 灯箱 and 订单开始. The time cell joins
        // the start and end times with 至.
        assertEquals("灯箱 订单开始 2024-01-01至2024-02-01 71", text(row, R.id.tv_name) + " " + text(row, R.id.tv_introduction) + " " + text(row, R.id.tv_time) + " " + text(row, R.id.tv_caseOrder));
        row.performClick();

        AdvertiseCaseListActivity builds = open(AdvertiseCaseListActivity.class, shadowOf(orders).getNextStartedActivity());
        row = row(builds, R.id.al_c_recycler_view);
        // The build list request carries the order id from the clicked order row.
        assertEquals("71", param("adsOrder/myAdsBuildOrderList", "orderId"));
        // buildState 3 shows as 施工完成.
        assertEquals("72 A队 施工完成", text(row, R.id.tv_number) + " " + text(row, R.id.tv_name) + " " + text(row, R.id.tv_state));
        row.performClick();
        // The row click starts a permission screen. With location already granted, that screen
        // completes and builds then starts the details screen, read next.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION);
        open(MyPermissionsActivity.class, shadowOf(builds).getNextStartedActivity());

        AdvertiseCaseDetailsActivity details = open(AdvertiseCaseDetailsActivity.class, shadowOf(builds).getNextStartedActivity());
        row = row(details, R.id.lv_wallOrder1);
        assertEquals("72", param("adsOrder/myAdsBuildOrderDetail", "buildOrderId"));
        // tv_money1_m shows wallTotalForests 120 with ㎡, not offerMoney.
        assertEquals("70 订单开始 120㎡ 东街1号", text(details, R.id.tv_caseOrder1) + " " + text(details, R.id.tv_orderStatus1) + " " + text(details, R.id.tv_money1_m) + " " + text(row, R.id.tv_address));
        // tv_select in the wall row opens the wall evidence screen, which asks for wallId 73.
        row.findViewById(R.id.tv_select).performClick();

        AdvertiseListViewActivity wall = open(AdvertiseListViewActivity.class, shadowOf(details).getNextStartedActivity());
        // Waiting on the monitoring time means the lookWallInfo answer has rendered.
        until(() -> text(wall, R.id.txt_wallList_wallTime).length() > 0);
        assertEquals("73", param("adsOrder/lookWallInfo", "wallId"));
        // Time and coordinates come from monitorOrderOne, not from wallDetailInfo's 30.5 and
        // 114.3.
        assertEquals("2024-01-20 lat 30.51 lon 114.31", text(wall, R.id.txt_wallList_wallTime) + " lat " + text(wall, R.id.tv_adsList_lat) + " lon " + text(wall, R.id.tv_adsList_lon));
        // Starts an activity that carries monitorVideoOss as its videoUrl extra.
        wall.findViewById(R.id.tv_adsList_down).performClick();
        assertEquals("v.mp4", shadowOf(wall).getNextStartedActivity().getStringExtra("videoUrl"));
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1)); // past PictureSelector's double-click guard
        // With a far photo in the answer, this image opens PictureSelector's transparent host.
        wall.findViewById(R.id.iv_adsList_up).performClick();
        assertEquals(PictureSelectorTransparentActivity.class.getName(), shadowOf(wall).getNextStartedActivity().getComponent().getClassName());
        // This second image has no picture to show, so it only toasts and starts nothing.
        wall.findViewById(R.id.iv_adsList_up_bao).performClick();
        assertEquals("没有图片无法查看", ShadowToast.getTextOfLatestToast());

        // The map screen is opened by hand, with the first wall from the details adapter as
        // clusterData plus its coordinates.
        Intent toMap = new Intent(details, AdvertiseDetailsBaiDuMapActivity.class).putExtra("latitude", 30.5).putExtra("longitude", 114.3)
                .putExtra("clusterData", ((AdvertiseCaseDetailsAdapter) ((RecyclerView) details.findViewById(R.id.lv_wallOrder1)).getAdapter()).getData().get(0));
        MapsInitializer.updatePrivacyShow(RuntimeEnvironment.getApplication(), true, true); // as the privacy popup's agree does at first launch
        MapsInitializer.updatePrivacyAgree(RuntimeEnvironment.getApplication(), true);
        AdvertiseDetailsBaiDuMapActivity map = open(AdvertiseDetailsBaiDuMapActivity.class, toMap);
        // Only the title is checked; nothing on the map itself is asserted.
        assertEquals("地图导航", text(map, R.id.tv_title));
    }

    @Test
    public void r2PointOrdersDetailsAndCancelAPoint() throws Exception {
        // Four answers up front: the order list, the order detail, the chosen-wall list and the
        // cancel result.
        answer("adsWallChoose/adsWallChooseOrderList", "[{'orderId':81,'orderNo':'NO81','wallCount':2,'addTime':'2024-03-01'}]");
        answer("adsWallChoose/adsWallChooseOrderDetail", "{'addTime':'2024-03-01','wallCount':2,'countyCount':1,'typeCount':3,'wallDetailList':[{'id':82,'wallNumber':'W82','wallAddress':'西街2号','wallAddTime':'2024-02-02'}]}");
        answer("adsWallChoose/adsWallChooseList", "[{'id':83,'wallIdcard':5830,'wallAddress':'南街3号','wallAddTime':'2024-02-03'}]");
        answer("adsWallChoose/cancelWallChoose", "true");

        PointPositionListActivity orders = open(PointPositionListActivity.class, null);
        View row = row(orders, R.id.pp_list_list);
        // The row shows orderNo, wallCount and addTime.
        assertEquals("NO81 2 2024-03-01", text(row, R.id.point_position_bh) + " " + text(row, R.id.point_position_item_sl) + " " + text(row, R.id.point_position_item_sj));
        row.performClick();

        PointPositionDetailsActivity details = open(PointPositionDetailsActivity.class, shadowOf(orders).getNextStartedActivity());
        row = row(details, R.id.pp_da_sr_list);
        assertEquals("81", param("adsWallChoose/adsWallChooseOrderDetail", "orderId"));
        // Counts get unit suffixes: wallCount 2 as 2个, countyCount 1 as 1个, typeCount 3 as 3种.
        assertEquals("2个 1个 3种 W82 西街2号", text(details, R.id.pp_da_tv_sl) + " " + text(details, R.id.pp_da_tv_qy) + " " + text(details, R.id.pp_da_tv_lx) + " " + text(row, R.id.point_position_dl_item_bh) + " " + text(row, R.id.point_position_dl_item_dz));

        // Opened without extras. wallIdcard 5830 fills the number cell.
        PointPositionActivity points = open(PointPositionActivity.class, null);
        row = row(points, R.id.ppf_recycler_view);
        assertEquals("南街3号 5830 2024-02-03", text(row, R.id.point_position_item_address) + " " + text(row, R.id.point_position_item_num) + " " + text(row, R.id.point_position_item_time));
        BaseQuickAdapter<?, ?> list = (BaseQuickAdapter<?, ?>) ((RecyclerView) points.findViewById(R.id.ppf_recycler_view)).getAdapter();
        // Forces a load-more on the adapter. The request's skip of 1 matches the one row shown,
        // and the list still holds one row once loading ends.
        list.getLoadMoreModule().loadMoreToLoading();
        until(() -> list.getLoadMoreModule().getLoadMoreStatus() == LoadMoreStatus.End); // loading more asks after the rows shown
        assertEquals("1 1", param("adsWallChoose/adsWallChooseList", "skip") + " " + list.getData().size());
        // The empty answer is queued before the cancel, so the reload that follows returns no
        // rows.
        answer("adsWallChoose/adsWallChooseList", "[]");
        // A long press opens a confirm dialog, and tap clicks its 确认 text.
        row.performLongClick();
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确认");
        until(() -> list.getData().isEmpty()); // the cancelled wall left the list
        assertEquals("取消成功", ShadowToast.getTextOfLatestToast());
        // The cancel request carries the row's id 83 as wallId, not wallIdcard 5830. The list then
        // reloads from skip 0.
        assertEquals("83", param("adsWallChoose/cancelWallChoose", "wallId"));
        assertEquals("0", param("adsWallChoose/adsWallChooseList", "skip"));
    }
}

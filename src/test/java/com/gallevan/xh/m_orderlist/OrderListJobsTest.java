/*
 * Drives the monitoring jobs end to end under Robolectric. Each test queues canned JSON answers
 * for backend paths, opens real screens or fragments, and clicks through them. It then checks both
 * what is shown and which parameters the screens sent. Every answer is queued before the action
 * that triggers its request. A screen reached by a click is built from the Intent the previous
 * screen started, so each step hands its extras to the next. Shared helpers host a fragment in a
 * bare activity and build monitor-point JSON with a chosen status and photo URL.
 */
package com.gallevan.xh.m_orderlist;

import static com.gallevan.xh.m_task.Ui.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.gallevan.xh.lib_basic.act.ImageJcPlayerActivity;
import com.gallevan.xh.lib_basic.act.MonitorCameraActivity;
import com.gallevan.xh.m_orderlist.act.MonitorPointLocationListActivity;
import com.gallevan.xh.m_orderlist.act.MonitorPointLocationOrderActivity;
import com.gallevan.xh.m_orderlist.act.MonitorPointLocationUploadsActivity;
import com.gallevan.xh.m_orderlist.act.MonitorWaitCaseDetailsActivity;
import com.gallevan.xh.m_orderlist.fmt.OrderListFragment;
import com.gallevan.xh.m_task.act.MyConstructionOrderActivity;
import com.gallevan.xh.m_task.act.WorkMyCaseDetailsActivity;
import com.gallevan.xh.m_task.fmt.TaskFragment;
import com.google.android.material.tabs.TabLayout;
import java.io.File;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Jobs T2, T3, T4 and O1 through the monitoring screens and the order-list hub. */
@RunWith(RobolectricTestRunner.class)
public class OrderListJobsTest {
    /**
     * Runs start() before every test, so the backend that answer() and sent() use is up before any
     * screen issues a request.
     */
    @Before
    public void backend() throws Exception {
        start();
    }

    /**
     * Hosts a screen that exists only as a fragment inside a plain FragmentActivity. commitNow
     * attaches it synchronously, so its views can be found as soon as this returns.
     */
    static FragmentActivity host(Fragment fragment) {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // Sets the app theme before the fragment inflates its layout, which holds Material widgets
        // such as TabLayout.
        host.setTheme(R.style.AppTheme);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return host;
    }

    /**
     * Builds a monitor-point detail answer for point 31 with segment S1, code P31 and one photo
     * slot of type 1. Only status and photo URL vary: point(3, url) gives a rejected point whose
     * slot already holds url. The string ends in the only ']}' when the URL is empty, which
     * OrderListRulesTest relies on to append a slot.
     */
    static String point(int status, String photoUrl) {
        return "{\"monitorPointId\":31,\"pointName\":\"便利店\",\"pointAddress\":\"文三路\",\"cityName\":\"杭州\",\"countyName\":\"西湖\","
                + "\"monitorTypeName\":\"灯箱\",\"installLocation\":\"\",\"releaseCount\":0,\"launchMonth\":\"\",\"firstMonitorDate\":\"\","
                + "\"secondMonitorDate\":\"\",\"orderDate\":\"\",\"pointCode\":\"P31\",\"segmentId\":\"S1\",\"remark\":\"照片模糊\","
                + "\"pointStatus\":" + status + ",\"photoTypeList\":[{\"photoTypeId\":1,\"photoTypeName\":\"门头照\",\"photoUrl\":\""
                + photoUrl + "\"}]}";
    }

    @Test
    public void t2GrabAMonitoringOrderFromTheTaskTab() throws Exception {
        // Queued before the tab is selected, so the list request the tab issues finds an answer.
        answer("monitorOrder/monitorOrderList", "[{\"buildOrderId\":21,\"cityName\":\"杭州\",\"monitorNum\":2,\"monitorPrice\":\"50\"}]");
        FragmentActivity host = host(new TaskFragment());
        ((TabLayout) host.findViewById(R.id.task_fmt_tab_layout)).getTabAt(1).select();    // 监测订单: the ARouter fragment
        // Waiting on both texts confirms that the tab's layout and the first list answer have
        // rendered. The row text joins buildOrderId 21 with cityName.
        waitText("第二次监测");
        waitText("21(杭州)");
        ((EditText) host.findViewById(R.id.await_order_et)).setText("杭州");
        // Searching reissues the list request, and the check below reads the cityName it carried,
        // which is the text typed into the search field.
        host.findViewById(R.id.await_order_tv_search).performClick();
        until(() -> "杭州".equals(sent("monitorOrder/monitorOrderList").get("cityName")));
        // The row click goes through a location permission request, which grant then satisfies.
        // Only after that is the detail screen's Intent pending on the host.
        clickRow(host.findViewById(R.id.await_order_recycler_view), 0, 0);
        grant(host, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // Detail answer template whose %d is the wall's state. It is 0 before taking and 1 after,
        // and the wall row shows these as 未接 and 已接.
        String detail = "{\"buildOrderId\":21,\"demandOrderId\":3001,\"monitorNum\":2,\"monitorPrice\":\"50\",\"adsCompanyName\":\"乙公司\","
                + "\"wallDetailInfoList\":[{\"state\":%d,\"wallAddress\":\"湖滨路2号\",\"wallId\":4,\"wallLatitude\":\"30.25\","
                + "\"wallLongitude\":\"120.16\",\"wallNumber\":\"B1\"}]}";
        answer("monitorOrder/monitorOrderDetail", String.format(detail, 0));
        // Built from the Intent the task tab started, so it receives the extras the row click put
        // there.
        MonitorWaitCaseDetailsActivity order = Robolectric.buildActivity(MonitorWaitCaseDetailsActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        waitText("未接");
        // The header pairs demandOrderId 3001 from the detail answer with the city, which that
        // answer does not carry.
        assertEquals("3001(杭州)", text(order, R.id.tv_caseOrder));
        // Both answers are queued before the click. One is the take-order reply; the other is the
        // detail reload returning state 1, so the row turns to 已接.
        answer("monitorOrder/orderTaking", "{\"monitorNumCount\":\"1\",\"wallDetailNumber\":1}");
        answer("monitorOrder/monitorOrderDetail", String.format(detail, 1));
        clickRow(order.findViewById(R.id.monitor_recycler_view), 0, R.id.txt_up);
        waitText("已接");
        // The take-order request must carry the build order id 21, the order's monitorNum 2 and
        // the clicked wall's wallId 4.
        var taking = sent("monitorOrder/orderTaking");
        assertEquals("21 2 4", taking.get("buildOrderId") + " " + taking.get("monitorNum") + " " + taking.get("wallId"));
    }

    @Test
    public void t3PhotographANearbyMonitorPoint() throws Exception {
        // The type list for the filter and the nearby point list are both answered before the list
        // screen starts.
        answer("monitor_point/monitorTypeList", "[{\"monitorTypeId\":2,\"monitorTypeName\":\"灯箱\"}]");
        answer("monitor_point/monitorPointList", "[{\"monitorPointId\":31,\"pointName\":\"便利店\",\"pointAddress\":\"文三路\","
                + "\"monitorTypeName\":\"灯箱\",\"distance\":\"1.2km\",\"latitude\":\"30.3\",\"longitude\":\"120.1\"}]");
        MonitorPointLocationListActivity list = Robolectric.buildActivity(MonitorPointLocationListActivity.class).setup().get();
        waitText("1.2km");
        // Opens the type filter. Choosing 灯箱 reissues the point list with its monitorTypeId 2.
        list.findViewById(R.id.mm_ll_ll_sx).performClick();
        click("灯箱");
        until(() -> "2".equals(sent("monitor_point/monitorPointList").get("monitorTypeId")));
        clickRow(list.findViewById(R.id.mp_ll_list), 0, 0);
        // Status 1 with an empty photo URL, so the single 门头照 slot starts empty.
        answer("monitor_point/monitorPointDetail", point(1, ""));
        MonitorPointLocationUploadsActivity uploads = Robolectric.buildActivity(MonitorPointLocationUploadsActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        waitText("门头照");
        // pointCode P31 comes from the detail answer.
        assertEquals("P31", text(uploads, R.id.mp_lu_tv_14));
        // Clicking the empty slot asks for camera and storage permissions. Once they are granted,
        // the camera screen starts with the point code as its pointCode extra.
        clickRow(uploads.findViewById(R.id.mp_lu_recycler_view), 0, 0);
        grant(uploads, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        Intent camera = shadowOf(uploads).getNextStartedActivity();
        assertEquals(MonitorCameraActivity.class.getName(), camera.getComponent().getClassName());
        assertEquals("P31", camera.getStringExtra("pointCode"));
        File photo = File.createTempFile("point", ".jpg");    // the camera screen's watermarked photo
        // The photo-confirm screen is built directly with the file path and name, skipping the
        // camera. Pressing its use button leads to slot 0's imgUrl becoming non-empty, which the
        // next line waits for.
        Activity use = Robolectric.buildActivity(ImageJcPlayerActivity.class, new Intent()
                .putExtra("imgFile", photo.getPath()).putExtra("imgName", "P31.jpg")).setup().get();
        use.findViewById(com.gallevan.xh.lib_basic.R.id.image_jc_use).performClick();
        until(() -> !uploads.getMAdapter().getData().get(0).getImgUrl().isEmpty());
        // The submit answer is queued only once the slot has a photo. With the slot empty, submit
        // stops at its missing-photo check instead.
        answer("monitor_point/monitorPointSubmit", "true");
        uploads.findViewById(R.id.mp_lu_tv_ok).performClick();
        until(() -> ShadowToast.showedToast("提交成功"));
        // The submit request carries point 31 and segment S1 from the detail answer, plus a photo
        // list JSON holding the slot's URL. The screen then finishes with RESULT_OK for its
        // caller.
        var submit = sent("monitor_point/monitorPointSubmit");
        assertEquals("31 S1", submit.get("monitorPointId") + " " + submit.get("segmentId"));
        assertTrue(submit.get("pointPhotoListJson").contains(uploads.getMAdapter().getData().get(0).getImgUrl()));
        assertEquals(Activity.RESULT_OK, shadowOf(uploads).getResultCode());
    }

    @Test
    public void t4FixARejectedPointAndO1TheHub() throws Exception {
        // The hub is a fragment, so it is hosted the same way as the task tab.
        FragmentActivity hub = host(new OrderListFragment());
        // One rejected point, status 3, for the monitoring-order list that the hub entry opens.
        answer("monitor_point/monitorPointOrderList", "[{\"monitorPointId\":31,\"pointName\":\"便利店\",\"pointAddress\":\"文三路\","
                + "\"monitorTypeName\":\"灯箱\",\"pointStatus\":3}]");
        hub.findViewById(R.id.ll_monitor_order).performClick();
        MonitorPointLocationOrderActivity orders = Robolectric.buildActivity(MonitorPointLocationOrderActivity.class,
                shadowOf(hub).getNextStartedActivity()).setup().get();
        // 被驳回 is the label for status 3, as OrderListRulesTest checks.
        waitText("被驳回");
        ((TabLayout) orders.findViewById(R.id.mp_lo_tab_layout)).getTabAt(3).select();
        // Tab index 3 filters the list by pointStatus 3, which the reissued request must carry.
        until(() -> "3".equals(sent("monitor_point/monitorPointOrderList").get("pointStatus")));
        clickRow(orders.findViewById(R.id.mp_lo_list), 0, 0);
        // The rejected point's detail already holds an old photo URL, so its slot counts as filled
        // without retaking the photo.
        answer("monitor_point/monitorPointOrderDetail", point(3, "http://f/old.jpg"));
        MonitorPointLocationUploadsActivity fix = Robolectric.buildActivity(MonitorPointLocationUploadsActivity.class,
                shadowOf(orders).getNextStartedActivity()).setup().get();
        // The remark from the detail answer is shown on the fix screen.
        waitText("照片模糊");
        // A rejected point resubmits through the update path, not submit, and its old URL must
        // travel unchanged in the photo list.
        answer("monitor_point/monitorPointUpdate", "true");
        fix.findViewById(R.id.mp_lu_tv_ok).performClick();
        until(() -> ShadowToast.showedToast("提交成功"));
        assertTrue(sent("monitor_point/monitorPointUpdate").get("pointPhotoListJson").contains("http://f/old.jpg"));
        // These clicks assert nothing. They only run each remaining entry's click handler without
        // a crash.
        for (int entry : new int[]{R.id.ll_adv_order, R.id.ll_media_order, R.id.ll_media_query_order, R.id.ll_construction_order,
                R.id.ll_point_position_list}) {
            hub.findViewById(entry).performClick();    // ARouter routes: they open once the routes are registered
        }
    }

    /**
     * Two screens with pending starts coexist here: the monitoring tab and the construction-order
     * list. Granting location on the construction screen must start only that screen's detail
     * activity and leave the tab's host with nothing started.
     */
    @Test
    public void t2TheTaskTabOpensNoOrderForAnotherScreensPermission() throws Exception {
        answer("monitorOrder/monitorOrderList", "[{\"buildOrderId\":21,\"cityName\":\"杭州\",\"monitorNum\":2,\"monitorPrice\":\"50\"}]");
        FragmentActivity host = host(new TaskFragment());
        ((TabLayout) host.findViewById(R.id.task_fmt_tab_layout)).getTabAt(1).select();
        waitText("21(杭州)");
        answer("buildOrder/myBuildOrderList", "[{\"buildOrderId\":8,\"demandOrderId\":9002,\"buildStatus\":3,\"buildType\":1,\"buildStartTime\":\"06-01\",\"buildEndTime\":\"06-09\",\"wallTotalForests\":12,\"buildTotal\":\"300\"}]");
        MyConstructionOrderActivity mine = Robolectric.buildActivity(MyConstructionOrderActivity.class).setup().get();    // T5, over the task tab
        clickRow(mine.findViewById(R.id.mco_recycler_view), 0, 0);
        // This grant follows a click on the construction list, so it must resolve only that
        // screen's pending request.
        grant(mine, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        assertEquals(WorkMyCaseDetailsActivity.class.getName(), shadowOf(mine).getNextStartedActivity().getComponent().getClassName());
        assertNull(shadowOf(host).getNextStartedActivity());    // the task tab's monitoring order stays closed
    }
}

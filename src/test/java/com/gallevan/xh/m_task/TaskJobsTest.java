/*
 * Drives the construction-order screens from list to detail, sharing one path through openMyOrder.
 * T1 hosts TaskFragment in a bare FragmentActivity, opens a grabbable order and grabs it after a
 * confirm dialog. openMyOrder filters my orders by tab and passes the location permission screen
 * through Ui.grant. It then opens an order whose three walls come from wall() and cover three
 * status labels. T5 searches those walls by number, and T6 opens an uploaded wall's view and
 * re-uploads the rejected wall with a shot video. Each step registers its answer before the
 * activity that requests it is built, and checks the parameters that went out.
 */
package com.gallevan.xh.m_task;

import static com.gallevan.xh.m_task.Ui.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.gallevan.xh.lib_basic.act.ShootVideoActivity;
import com.gallevan.xh.m_task.act.ConstructionUploadViewActivity;
import com.gallevan.xh.m_task.act.MyConstructionOrderActivity;
import com.gallevan.xh.m_task.act.RaceToControlCaseActivity;
import com.gallevan.xh.m_task.act.ReloadConstructionOrderUploadActivity;
import com.gallevan.xh.m_task.act.WorkMyCaseDetailsActivity;
import com.google.android.material.tabs.TabLayout;
import java.io.File;
import com.gallevan.xh.m_task.fmt.TaskFragment;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Jobs T1, T5, T6 and T8 through the task screens. */
@RunWith(RobolectricTestRunner.class)
public class TaskJobsTest {
    /**
     * Runs before every test so each one starts with a fresh EventBus and crash hook.
     */
    @Before
    public void backend() throws Exception {
        start();
    }

    @Test
    public void t1GrabAConstructionOrder() throws Exception {
        // buildStatus 1 is expected to render as 待抢单, and wallTotalForests 30 as "30㎡".
        answer("buildOrder/buildOrderList", "[{\"buildOrderId\":7,\"demandOrderId\":9001,\"buildStartTime\":\"05-01\","
                + "\"buildEndTime\":\"05-09\",\"wallTotalForests\":30,\"buildType\":2,\"buildTotal\":\"600\",\"buildStatus\":1}]");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The theme is set before the fragment is added, so its views inflate under the app theme
        // rather than the host's default.
        host.setTheme(R.style.AppTheme);
        // commitNow attaches the fragment synchronously, so waitText can find its views straight
        // away.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new TaskFragment()).commitNow();
        waitText("待抢单");
        waitText("30㎡");
        clickRow(host.findViewById(R.id.construction_recycler_view), 0, 0);
        // The started intent is taken before the detail answer is set; the activity reads that
        // answer only once it is built.
        Intent next = shadowOf(host).getNextStartedActivity();
        answer("buildOrder/buildOrderDetail", "{\"buildOrderId\":7,\"demandOrderId\":9001,\"buildState\":1,\"buildTotal\":600,"
                + "\"adsCompanyName\":\"甲公司\",\"adsCompanyInfo\":\"广告\",\"wallDetailInfoList\":[{\"wallAddress\":\"西湖路1号\",\"wallLatitude\":\"30.2\","
                + "\"wallLongitude\":\"120.1\",\"wallNumber\":\"A1\",\"wallId\":3}]}");
        RaceToControlCaseActivity detail = Robolectric.buildActivity(RaceToControlCaseActivity.class, next).setup().get();
        waitText("西湖路1号");
        // buildState 1 in the detail answer shows as 施工前.
        assertEquals("施工前", ((TextView) detail.findViewById(R.id.tv_state)).getText().toString());
        // demandOrderId 9001 reaches the detail request only through the intent the list row
        // started.
        assertEquals("9001", sent("buildOrder/buildOrderDetail").get("demandOrderId"));
        answer("buildOrder/robbingOrder", "true");
        // ll_lookUp opens a confirm dialog; the grab request is sent only after 确定.
        detail.findViewById(R.id.ll_lookUp).performClick();
        click("确定");
        until(() -> ShadowToast.showedToast("抢单成功"));
        assertEquals("7", sent("buildOrder/robbingOrder").get("buildOrderId"));
    }

    /**
     * Builds one wall's JSON in which the address, coordinates, number, plate and photo URLs all
     * come from the id; for example, id 2 gives wallNumber "W2", buildNumber "浙A122" and photos
     * near2.jpg and far2.jpg, with an empty video. state and monitorStatus choose the row's status
     * label.
     */
    private static String wall(int id, int state, int monitorStatus) {
        return "{\"wallId\":" + id + ",\"state\":" + state + ",\"monitorStatus\":" + monitorStatus + ",\"wallAddress\":\"" + id
                + "号墙\",\"wallLatitude\":\"30." + id + "\",\"wallLongitude\":\"120." + id + "\",\"wallNumber\":\"W" + id
                + "\",\"wallAttachFileOss\":\"\",\"buildNumber\":\"浙A12" + id + "\",\"buildPictureOss\":\"http://f/near" + id
                + ".jpg\",\"buildPicture1Oss\":\"http://f/far" + id + ".jpg\",\"buildVideoOss\":\"\",\"createTime\":\"06-05\","
                + "\"monitorAddress\":\"杭州\",\"monitorLatitude\":\"30\",\"monitorLongitude\":\"120\","
                + "\"buildReject\":{\"createTime\":\"t\",\"rejectInfo\":\"r\"}}";
    }

    /** T5: my construction orders by status, then the order's walls after the location permission. */
    private WorkMyCaseDetailsActivity openMyOrder() throws Exception {
        // buildStatus 3 shows as 已开始, which is awaited before switching tabs.
        answer("buildOrder/myBuildOrderList", "[{\"buildOrderId\":8,\"demandOrderId\":9002,\"buildStatus\":3,\"buildType\":1,\"buildStartTime\":\"06-01\",\"buildEndTime\":\"06-09\","
                + "\"wallTotalForests\":12,\"buildTotal\":\"300\"}]");
        MyConstructionOrderActivity orders = Robolectric.buildActivity(MyConstructionOrderActivity.class).setup().get();
        waitText("已开始");
        ((TabLayout) orders.findViewById(R.id.mco_tab_layout)).getTabAt(2).select();
        until(() -> "3".equals(sent("buildOrder/myBuildOrderList").get("orderState")));
        clickRow(orders.findViewById(R.id.mco_recycler_view), 0, 0);
        // Tapping the row starts MyPermissionsActivity first; grant grants both location
        // permissions and runs that screen, and only then is the wall screen's intent the next one
        // started.
        grant(orders, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // The three walls are expected to show 待上传 (state 0), 已上传 (state 1) and 被驳回 (monitorStatus
        // 3).
        answer("buildOrder/myBuildOrderDetail", "{\"buildOrderId\":8,\"demandOrderId\":9002,\"buildState\":2,\"buildTotal\":300,"
                + "\"wallDetailInfoList\":[" + wall(1, 0, 0) + "," + wall(2, 1, 0) + "," + wall(3, 0, 3) + "]}");
        WorkMyCaseDetailsActivity walls = Robolectric.buildActivity(WorkMyCaseDetailsActivity.class,
                shadowOf(orders).getNextStartedActivity()).setup().get();
        // Waiting for 被驳回, the third row's label, shows that the wall rows have been bound.
        waitText("被驳回");
        assertEquals("8", sent("buildOrder/myBuildOrderDetail").get("buildOrderId"));
        return walls;
    }

    @Test
    public void t5MyConstructionOrdersAndTheirWalls() throws Exception {
        WorkMyCaseDetailsActivity walls = openMyOrder();
        // buildState 2 in the detail answer shows as 施工中.
        assertEquals("施工中", text(walls, R.id.tv_state));
        waitText("待上传");
        waitText("已上传");
        ((EditText) walls.findViewById(R.id.ev_work_seek)).setText("W2");
        // The search button resends the detail request with the typed keyword "W2".
        walls.findViewById(R.id.tv_work_seek).performClick();
        until(() -> "W2".equals(sent("buildOrder/myBuildOrderDetail").get("keywords")));
    }

    @Test
    public void t6UploadViewAndReuploadAWallsPhotos() throws Exception {
        WorkMyCaseDetailsActivity walls = openMyOrder();
        RecyclerView list = walls.findViewById(R.id.lv_wallOrder);
        // Row 1 is wall 2, already uploaded, so its upload button opens the upload view screen.
        clickRow(list, 1, R.id.tv_wall_up);
        ConstructionUploadViewActivity view = Robolectric.buildActivity(ConstructionUploadViewActivity.class,
                shadowOf(walls).getNextStartedActivity()).setup().get();
        assertEquals("浙A122", text(view, R.id.ev_build_num));
        // image reads the model Glide was asked to load, so the check matches the URL from wall(2,
        // …).
        assertEquals("http://f/near2.jpg", image(view.findViewById(R.id.iv_takePhoto)));
        assertEquals("http://f/far2.jpg", image(view.findViewById(R.id.iv_takePhoto2)));

        // Row 2 is wall 3, the rejected one, so the same button opens the re-upload screen
        // instead.
        clickRow(list, 2, R.id.tv_wall_up);
        ReloadConstructionOrderUploadActivity again = Robolectric.buildActivity(ReloadConstructionOrderUploadActivity.class,
                shadowOf(walls).getNextStartedActivity()).setup().get();
        again.findViewById(R.id.ll_addVideo).performClick();
        // Adding a video goes through the permission screen first, so CAMERA is granted before the
        // shoot screen is started.
        grant(again, Manifest.permission.CAMERA);
        Intent shoot = shadowOf(again).getNextStartedActivity();
        // Started intents are skipped until the one aimed at ShootVideoActivity; the permission
        // screen may have started others.
        while (shoot != null && !shoot.getComponent().getClassName().equals(ShootVideoActivity.class.getName())) {
            shoot = shadowOf(again).getNextStartedActivity();
        }
        File video = File.createTempFile("wall", ".mp4");
        // Returns the temp file's path under shootVideoPath, as the shoot screen's result would.
        shadowOf(again).receiveResult(shoot, Activity.RESULT_OK, new Intent().putExtra("shootVideoPath", video.getPath()));
        // Waits until the screen holds a non-empty video URL for the returned file.
        until(() -> !again.getBuildVideoOss().isEmpty());
        again.setBuildPictureOss("http://f/near3.jpg");    // the camera is a host: its photos stand uploaded
        again.setBuildPicture1Oss("http://f/far3.jpg");
        ((EditText) again.findViewById(R.id.ev_build_num)).setText("浙B9");
        answer("buildOrder/buildFinishToUploadAgain", "true");
        again.findViewById(R.id.tv_sure).performClick();
        until(() -> ShadowToast.showedToast("上传成功"));
        var sentAgain = sent("buildOrder/buildFinishToUploadAgain");
        // wallId "3" traces back to the third wall, the rejected row.
        assertEquals("3", sentAgain.get("wallId"));
        assertEquals("浙B9", sentAgain.get("buildNumber"));
        assertEquals("http://f/near3.jpg", sentAgain.get("buildPictureOss"));
        // The video value sent must equal the one the screen recorded after the shoot result.
        assertEquals(again.getBuildVideoOss(), sentAgain.get("buildVideoOss"));
    }
}

package com.gallevan.xh.m_task;

import static com.gallevan.xh.m_task.Ui.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.gallevan.xh.m_task.act.RaceToControlCaseActivity;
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
    @Before
    public void backend() throws Exception {
        start();
    }

    @Test
    public void t1GrabAConstructionOrder() throws Exception {
        answer("buildOrder/buildOrderList", "[{\"buildOrderId\":7,\"demandOrderId\":9001,\"buildStartTime\":\"05-01\","
                + "\"buildEndTime\":\"05-09\",\"wallTotalForests\":30,\"buildType\":2,\"buildTotal\":\"600\",\"buildStatus\":1}]");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.setTheme(R.style.AppTheme);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new TaskFragment()).commitNow();
        waitText("待抢单");
        waitText("30㎡");
        clickRow(host.findViewById(R.id.construction_recycler_view), 0, 0);
        Intent next = shadowOf(host).getNextStartedActivity();
        answer("buildOrder/buildOrderDetail", "{\"buildOrderId\":7,\"demandOrderId\":9001,\"buildState\":1,\"buildTotal\":600,"
                + "\"adsCompanyName\":\"甲公司\",\"adsCompanyInfo\":\"广告\",\"wallDetailInfoList\":[{\"wallAddress\":\"西湖路1号\",\"wallLatitude\":\"30.2\","
                + "\"wallLongitude\":\"120.1\",\"wallNumber\":\"A1\",\"wallId\":3}]}");
        RaceToControlCaseActivity detail = Robolectric.buildActivity(RaceToControlCaseActivity.class, next).setup().get();
        waitText("西湖路1号");
        assertEquals("施工前", ((TextView) detail.findViewById(R.id.tv_state)).getText().toString());
        assertEquals("9001", sent("buildOrder/buildOrderDetail").get("demandOrderId"));
        answer("buildOrder/robbingOrder", "true");
        detail.findViewById(R.id.ll_lookUp).performClick();
        click("确定");
        until(() -> "抢单成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("7", sent("buildOrder/robbingOrder").get("buildOrderId"));
    }
}

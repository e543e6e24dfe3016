/*
 * Checks the rules the monitoring screens apply. The two upload screens must name the first
 * missing item on each submit click, in a fixed order. Three list adapters must map each status
 * code to its label. The checks run against screens and adapters directly, with extras and answers
 * supplied by hand rather than by navigation.
 */
package com.gallevan.xh.m_orderlist;

import static com.gallevan.xh.m_task.Ui.*;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.EditText;
import com.gallevan.xh.m_orderlist.act.MonitorOrderUploadsActivity;
import com.gallevan.xh.m_orderlist.act.MonitorPointLocationUploadsActivity;
import com.gallevan.xh.m_orderlist.adapter.MonitorFinishCaseAdapter;
import com.gallevan.xh.m_orderlist.adapter.MonitorPointLocationOrderListAdapter;
import com.gallevan.xh.m_orderlist.adapter.MonitorWaitCaseDetailAdapter;
import com.gallevan.xh.m_orderlist.data.MonitorPointLocationOrderListData;
import com.gallevan.xh.m_orderlist.data.MyMonitorOrderListData;
import com.gallevan.xh.m_orderlist.data.WallDetailInfoS;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The rules the monitoring jobs rest on: the upload screens' checks and their order, the status labels. */
@RunWith(RobolectricTestRunner.class)
public class OrderListRulesTest {
    /**
     * checksInOrder is given the submit view, the expected messages in order, and one filler per
     * message. As used here, each filler supplies the item its message asks for, so the next click
     * should report the next message.
     */
    @Test
    public void theUploadScreensAskForWhatIsMissingInOrder() throws Exception {
        // Only this test needs the backend; the label test binds adapters without any request.
        start();
        // The evidence screen is opened with a monitorOrderId extra, as a caller would pass it.
        MonitorOrderUploadsActivity evidence = Robolectric.buildActivity(MonitorOrderUploadsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MonitorOrderUploadsActivity.class).putExtra("monitorOrderId", 5)).setup().get();
        // The order is near photo, far photo, video, then the build number typed into
        // ev_build_num. Each setter fills the item named by the message at the same position.
        checksInOrder(evidence.findViewById(R.id.tv_sure), new String[]{"请上传近景照片", "请上传远景照片", "请上传拍摄视频", "请输入上刊编号"},
                () -> evidence.setMonitorPictureNearOss("n"), () -> evidence.setMonitorPictureDistantOss("f"),
                () -> evidence.setMonitorVideoOss("v"), () -> ((EditText) evidence.findViewById(R.id.ev_build_num)).setText("浙A1"));

        // Appends a second slot, photo type 13, by replacing the closing ']}' of the one-slot
        // point JSON.
        answer("monitor_point/monitorPointDetail", OrderListJobsTest.point(1, "").replace("]}",
                ",{\"photoTypeId\":13,\"photoTypeName\":\"周边视频\",\"photoUrl\":\"\"}]}"));
        MonitorPointLocationUploadsActivity point = Robolectric.buildActivity(MonitorPointLocationUploadsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MonitorPointLocationUploadsActivity.class).putExtra("monitorPointId", 31))
                .setup().get();
        waitText("周边视频");
        // Slots are checked in list order: slot 0 first, then slot 1, the video slot.
        checksInOrder(point.findViewById(R.id.mp_lu_tv_ok), new String[]{"请上传门头照", "请上传周边视频"},
                () -> point.getMAdapter().getData().get(0).setImgUrl("p"), () -> point.getMAdapter().getData().get(1).setImgUrl("v"));
    }

    /**
     * As used, label takes an adapter, a data class, one item's JSON and a view id, and returns
     * that view's text for the bound item.
     */
    @Test
    public void statusLabelsPerOrderState() {
        String[] review = {"待审核", "审核通过", "被驳回"};
        // Point orders map status 1 to 3 onto review[status - 1], so status 3 reads review[2].
        for (int status = 1; status <= 3; status++) {
            assertEquals(review[status - 1], label(new MonitorPointLocationOrderListAdapter(R.layout.monitor_point_location_ordrer_list_item_layout),
                    MonitorPointLocationOrderListData.class, "{\"pointStatus\":" + status + "}", R.id.mm_ll_order_list_item_tv_4));
        }
        String[] mine = {"待监测", "被驳回", "已监测"};
        // Monitor orders start at state 2, hence the offset: state 4 reads mine[2].
        for (int state = 2; state <= 4; state++) {
            assertEquals(mine[state - 2], label(new MonitorFinishCaseAdapter(R.layout.layout_mycase_new), MyMonitorOrderListData.class,
                    "{\"monitorState\":" + state + ",\"monitorPrice\":\"50\"}", R.id.tv_orderStatus));
        }
        // Wall rows read 已接 only for state 1; state 0 reads 未接.
        for (int state = 0; state <= 1; state++) {
            assertEquals(state == 1 ? "已接" : "未接", label(new MonitorWaitCaseDetailAdapter(R.layout.layout_casewallorder_new),
                    WallDetailInfoS.class, "{\"state\":" + state + ",\"wallAddress\":\"湖滨路2号\"}", R.id.tv_status));
        }
    }
}

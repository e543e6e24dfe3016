/*
 * Pins the rules the construction screens follow: which upload item is asked for first, and which
 * status label each state shows. The upload test taps submit on an empty form, and after each
 * toast it fills the item named, in order. Once all four are filled, the request carries the ids
 * from the intent and the filled values. The label test feeds one JSON row at a time through
 * Ui.label, which binds it with the real adapter and row layout and reads one text view.
 */
package com.gallevan.xh.m_task;

import static com.gallevan.xh.m_task.Ui.*;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.EditText;
import com.gallevan.xh.m_task.act.ConstructionOrderUploadActivity;
import com.gallevan.xh.m_task.adapter.ConstructionOrderAdapter;
import com.gallevan.xh.m_task.adapter.MyConstructionOrderAdapter;
import com.gallevan.xh.m_task.adapter.WorkDetailsAdapter;
import com.gallevan.xh.m_task.data.BuildOrderListData;
import com.gallevan.xh.m_task.data.MyBuildOrderListData;
import com.gallevan.xh.m_task.data.WallDetailInfoWork;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The rules the construction jobs rest on: the upload's checks and their order, the status labels. */
@RunWith(RobolectricTestRunner.class)
public class TaskRulesTest {
    @Test
    public void theFirstUploadAsksForNearFarVideoAndNumberInThatOrder() throws Exception {
        // start is needed so the buildFinishToUpload answer below can be served.
        start();
        ConstructionOrderUploadActivity upload = Robolectric.buildActivity(ConstructionOrderUploadActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ConstructionOrderUploadActivity.class)
                        .putExtra("buildOrderId", 8).putExtra("wallId", 1)).setup().get();
        // checksInOrder compares each tap's latest toast with the next ask before filling that
        // item, so near photo, far photo, video and plate number must be demanded in exactly this
        // order.
        checksInOrder(upload.findViewById(R.id.tv_sure),
                new String[]{"请上传近景照片", "请上传远景照片", "请上传拍摄视频", "请输入上刊编号"},
                () -> upload.setBuildPictureOss("http://f/n.jpg"), () -> upload.setBuildPicture1Oss("http://f/f.jpg"),
                () -> upload.setBuildVideoOss("http://f/v.mp4"), () -> ((EditText) upload.findViewById(R.id.ev_build_num)).setText("浙A1"));
        answer("buildOrder/buildFinishToUpload", "true");
        // With all four items filled, this tap is the one that sends.
        upload.findViewById(R.id.tv_sure).performClick();
        until(() -> ShadowToast.showedToast("上传成功"));
        var sent = sent("buildOrder/buildFinishToUpload");
        // Traced: 8 and 1 come from the buildOrderId and wallId extras; the photos and number come
        // from the four fills.
        assertEquals("8 1 http://f/n.jpg http://f/f.jpg 浙A1", sent.get("buildOrderId") + " " + sent.get("wallId") + " "
                + sent.get("buildPictureOss") + " " + sent.get("buildPicture1Oss") + " " + sent.get("buildNumber"));
    }

    @Test
    public void statusLabelsPerOrderState() {
        // Indexed by buildStatus 0 to 8; statuses 0 and 8 both read 未接单.
        String[] mine = {"未接单", "未开始", "已拒单", "已开始", "已完结", "已退单", "已失效", "已接单", "未接单"};
        for (int status = 0; status <= 8; status++) {
            assertEquals(mine[status], label(new MyConstructionOrderAdapter(R.layout.work_case_listview_item), MyBuildOrderListData.class,
                    "{\"buildStatus\":" + status + ",\"buildStartTime\":\"\",\"buildEndTime\":\"\"}", R.id.tv_build_status));
        }
        // Only statuses 1 and 2 are checked on the grab list: 1 reads 待抢单 and 2 reads 未接单.
        for (int status = 1; status <= 2; status++) {
            assertEquals(status == 1 ? "待抢单" : "未接单", label(new ConstructionOrderAdapter(R.layout.construction_order_item_layout),
                    BuildOrderListData.class, "{\"buildStatus\":" + status + ",\"buildStartTime\":\"\",\"buildEndTime\":\"\"}",
                    R.id.tv_build_status));
        }
        // Each entry is state, monitorStatus and the expected label; 被驳回 here has state 1 with
        // monitorStatus 3.
        String[][] walls = {{"0", "0", "待上传"}, {"1", "0", "已上传"}, {"1", "3", "被驳回"}};
        for (String[] wall : walls) {
            assertEquals(wall[2], label(new WorkDetailsAdapter(R.layout.item_lv_work_my_case_detail_wall_new), WallDetailInfoWork.class,
                    "{\"state\":" + wall[0] + ",\"monitorStatus\":" + wall[1] + "}", R.id.tv_wall_status));
        }
    }
}

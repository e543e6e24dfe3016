/*
 * Covers the regional quote screens, driving each one by canned answers keyed by request path and
 * checking the parameters of the last request to each path. The first test filters the quote list
 * by province through the address picker, then edits and deletes one quote on its detail screen.
 * It ends by adding a quote through the business-type chooser and the province and city pickers.
 * The second test shows that picking another province empties the city chosen earlier, so saving
 * asks for a city again. queryAreaList serves both the province and the city picker, so its answer
 * is swapped just before each picker opens.
 */
package com.gallevan.xh.m_task;

import static com.gallevan.xh.m_task.Ui.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import com.gallevan.xh.m_task.act.AddRegionPriceActivity;
import com.gallevan.xh.m_task.act.RegionPriceActivity;
import com.gallevan.xh.m_task.act.RegionPriceDetailActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** T8: my regional quotes: list by province, edit, delete and add one. */
@RunWith(RobolectricTestRunner.class)
public class RegionPriceTest {
    @Test
    public void t8RegionPriceQuotes() throws Exception {
        start();
        // Both answers must exist before the list is built: areaPriceList fills the single row and
        // queryAreaList feeds the province picker.
        answer("buildPrice/areaPriceList", "[{\"areaName\":\"浙江省杭州市\",\"buildBusiness\":1,\"offerPriceId\":5}]");
        answer("buildPrice/queryAreaList", "[{\"areaId\":11,\"areaName\":\"浙江省\"}]");
        RegionPriceActivity list = Robolectric.buildActivity(RegionPriceActivity.class).setup().get();
        waitText("浙江省杭州市");
        list.findViewById(R.id.ll_province).performClick();
        pick("浙江省");
        // until idles the main looper up to 250 times, 20 ms apart, until the latest areaPriceList
        // request carries provinceId "11", the areaId of the province just picked.
        until(() -> "11".equals(sent("buildPrice/areaPriceList").get("provinceId")));
        assertEquals("浙江省", text(list, R.id.tv_province));

        // clickRow waits until row 0 is a real row rather than the adapter's empty view; id 0
        // clicks the row itself.
        clickRow(list.findViewById(R.id.rp_recycler_view), 0, 0);
        // The detail answer is registered after the click but before the detail activity is built,
        // because the started intent is only recorded until the test builds that activity.
        answer("buildPrice/regionOfferPriceDetail", "{\"offerPriceId\":5,\"buildOfferType\":1,\"provinceName\":\"浙江省\","
                + "\"cityName\":\"杭州市\",\"buildClothOffer\":12.5,\"buildPrint\":99.0,\"buildSameOffer\":20.0,\"buildMembraneType\":1,"
                + "\"buildSpray320Offer\":\"3\",\"buildSpray520Offer\":\"4\"}");
        RegionPriceDetailActivity detail = Robolectric.buildActivity(RegionPriceDetailActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        waitText("杭州市");
        // buildClothOffer 12.5 from the answer fills the cloth field as "12.5".
        assertEquals("12.5", text(detail, R.id.et_cloth));
        ((EditText) detail.findViewById(R.id.et_painWall)).setText("30");
        answer("buildPrice/updateRegionPrice", "true");
        detail.findViewById(R.id.tv_region_price_add_bc).performClick();
        until(() -> ShadowToast.showedToast("修改成功"));
        // The edited buildSameOffer goes out as "30" while the untouched cloth field still sends
        // "12.5", so the update carries the whole form.
        assertEquals("30", sent("buildPrice/updateRegionPrice").get("buildSameOffer"));
        assertEquals("12.5", sent("buildPrice/updateRegionPrice").get("buildClothOffer"));
        // A successful update finishes the detail screen; the delete below still taps its views,
        // which remain attached under Robolectric.
        until(detail::isFinishing);
        answer("buildPrice/delRegionPrice", "true");
        detail.findViewById(R.id.tv_titleRight).performClick();
        click("确定");
        until(() -> ShadowToast.showedToast("删除成功"));
        // offerPriceId "5" is the id from the detail answer, not the list row's position.
        assertEquals("5", sent("buildPrice/delRegionPrice").get("offerPriceId"));

        // The add button first opens the business-type chooser; the chosen type reaches the add
        // screen as buildBusiness, 4 in the final check.
        list.findViewById(R.id.tv_region_price_add).performClick();
        click("灯箱");
        // The reference values must be answered before the add screen is built; its "60-80" only
        // shows once a province is picked.
        answer("buildPrice/regionOfferPriceReferenceValue", "{\"buildBrushOffer\":\"1\",\"buildSprayOffer\":\"2\",\"buildSpray320Offer\":\"3\","
                + "\"buildSpray520Offer\":\"4\",\"buildSprayFilmyOffer\":\"5\",\"buildLightcaseOffer\":\"60-80\",\"buildBigbrandOffer\":\"7\","
                + "\"buildShopsignsOffer\":\"8\"}");
        AddRegionPriceActivity add = Robolectric.buildActivity(AddRegionPriceActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        add.findViewById(R.id.add_ll_province).performClick();
        pick("浙江省");
        waitText("60-80");
        // The city list replaces the province list under the same path; the province picker above
        // already used the earlier answer, with areaId 11.
        answer("buildPrice/queryAreaList", "[{\"areaId\":1101,\"areaName\":\"杭州市\"}]");
        add.findViewById(R.id.add_ll_city).performClick();
        pick("杭州市");
        ((EditText) add.findViewById(R.id.et_lightCase)).setText("88");
        answer("buildPrice/addRegionPrice", "true");
        add.findViewById(R.id.tv_region_price_add_bc).performClick();
        until(() -> ShadowToast.showedToast("上传成功"));
        var sentAdd = sent("buildPrice/addRegionPrice");
        // Traced: province 11 and city 1101 from the two pickers, buildBusiness 4 from the
        // chooser, 88 typed into the light-box field.
        assertEquals("11 1101 4 88", sentAdd.get("provinceId") + " " + sentAdd.get("cityId") + " "
                + sentAdd.get("buildBusiness") + " " + sentAdd.get("buildLightcaseOffer"));
    }

    @Test
    public void t8AnotherProvinceDropsTheCityPickedBefore() throws Exception {
        start();
        // Two provinces are listed so that the second pick can switch from 浙江省 to 江苏省.
        String provinces = "[{\"areaId\":11,\"areaName\":\"浙江省\"},{\"areaId\":32,\"areaName\":\"江苏省\"}]";
        answer("buildPrice/queryAreaList", provinces);
        answer("buildPrice/regionOfferPriceReferenceValue", "{\"buildBrushOffer\":\"1\",\"buildSprayOffer\":\"2\",\"buildSpray320Offer\":\"3\","
                + "\"buildSpray520Offer\":\"4\",\"buildSprayFilmyOffer\":\"5\",\"buildLightcaseOffer\":\"60-80\",\"buildBigbrandOffer\":\"7\","
                + "\"buildShopsignsOffer\":\"8\"}");
        // buildBusiness 4 is passed as an extra here, skipping the chooser used in the first test.
        AddRegionPriceActivity add = Robolectric.buildActivity(AddRegionPriceActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                AddRegionPriceActivity.class).putExtra("buildBusiness", 4)).setup().get();
        add.findViewById(R.id.add_ll_province).performClick();
        pick("浙江省");
        answer("buildPrice/queryAreaList", "[{\"areaId\":1101,\"areaName\":\"杭州市\"}]");
        add.findViewById(R.id.add_ll_city).performClick();
        pick("杭州市");
        // The province list is restored before the picker reopens; otherwise it would list the
        // cities answered last.
        answer("buildPrice/queryAreaList", provinces);
        add.findViewById(R.id.add_ll_province).performClick();
        pick("江苏省");
        // The expected "江苏省 " ends in a space, meaning the city text is empty after the province
        // changed.
        assertEquals("江苏省 ", text(add, R.id.add_tv_province) + " " + text(add, R.id.add_tv_city));
        ((EditText) add.findViewById(R.id.et_lightCase)).setText("88");
        answer("buildPrice/addRegionPrice", "true");
        add.findViewById(R.id.tv_region_price_add_bc).performClick();
        until(() -> ShadowToast.showedToast("请选择市"));    // not 杭州市 under 江苏省
    }
}

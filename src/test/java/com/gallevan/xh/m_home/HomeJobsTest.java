package com.gallevan.xh.m_home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import androidx.recyclerview.widget.RecyclerView;
import com.amap.api.maps.MapsInitializer;
import com.gallevan.Backend;
import com.gallevan.xh.lib_basic.ext.ToolCache;
import com.gallevan.xh.m_home.act.*;
import com.gallevan.xh.m_home.fragment.HomeFragment;
import java.util.Map;
import java.util.function.BooleanSupplier;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Jobs H1-H10 of the 首页 tab through the real screens and the backend stand-in, then the rules they rest on. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {
    /**
     * Common path prefix; answer and sent add it to a short path, and direct Backend calls add it
     * by hand.
     */
    static final String P = "/ewall_v2.1/";
    /**
     * One wall row reused by several list answers; tests look for its id 7, number QLY-7, address
     * and wallIdcard 1007 on screen.
     */
    static final String WALL = "{\"id\":7,\"wallNumber\":\"QLY-7\",\"wallAddTime\":\"2024-01-02\",\"wallAddress\":\"杭州路1号\","
            + "\"wallAttachFileOss\":\"\",\"wallIdcard\":1007,\"customerId\":1,\"selectStatus\":1}";
    static final String AREA = "{\"areaId\":33,\"areaName\":\"浙江省\",\"abbreviateName\":\"浙\",\"cityPlate\":\"浙A\",\"count\":3,"
            + "\"digits8Count\":\"3\",\"digits8PopulationCount\":\"6500万\",\"populationCount\":65000000}";
    /**
     * A region count answer with the same single area in all three orderings, so whichever sort a
     * picker shows, row 0 is area 33 and the total is 3.
     */
    static final String COUNT = "{\"count\":3,\"areaCountList\":[" + AREA + "],\"areaCountListSortByCount\":[" + AREA
            + "],\"areaCountListSortByPopulation\":[" + AREA + "]}";

    @Before
    public void setUp() throws Exception {
        Backend.server();
        // A non-empty token is what the screens read as logged in; h10 sets it to empty to reach
        // the login prompt.
        ToolCache.INSTANCE.setLogin("token");
        ToolCache.INSTANCE.setPrivacy(true);
        // Records privacy display and consent with the map SDK for this application before any
        // screen that uses maps is started.
        MapsInitializer.updatePrivacyShow(RuntimeEnvironment.getApplication(), true, true);
        MapsInitializer.updatePrivacyAgree(RuntimeEnvironment.getApplication(), true);
        // setUp answers these paths for every test, so a screen that asks for counts or
        // classifications on start does not wait on a missing answer; single tests may register
        // their own answer over them.
        answer("wall/queryAreaWallCount", COUNT);
        answer("wall/adUserQueryAreaWallCount", COUNT);
        answer("adsWallChoose/adsWallChooseCanOrderCount", COUNT);
        answer("wall/newWallsClassifyList", "[{\"classifyId\":2,\"classifyName\":\"灯箱\",\"classifyPicOss\":\"\"}]");
        answer("wall/getSegmentIdAndCompleteCompany", "{\"infoCompleteStatus\":1,\"segmentId\":\"9\"}");
    }

    /**
     * Wraps data in the success envelope, code 200 and msg ok; failure answers are registered
     * straight through Backend.server().answer instead.
     */
    static void answer(String path, String data) throws Exception {
        Backend.server().answer(P + path, "{\"code\":200,\"msg\":\"ok\",\"data\":" + data + "}");
    }

    static void waitFor(BooleanSupplier done) throws Exception {
        // Tests the condition before every round, so a condition already true returns at once;
        // otherwise each round idles the main looper and sleeps 20 ms, failing once 5 s have
        // passed.
        for (long end = System.currentTimeMillis() + 5000; !done.getAsBoolean(); Thread.sleep(20)) {
            if (System.currentTimeMillis() > end) fail("timed out");
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Waits until the app has sent path with the given parameter, and returns the request's parameters. */
    static Map<String, String> sent(String path, String key, String value) throws Exception {
        // Backend.last declares a checked exception, which a BooleanSupplier cannot throw, so it
        // is rethrown unchecked.
        waitFor(() -> {
            try {
                return Backend.last(P + path, key, value) != null;
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
        // Looks the matching request up a second time, once it is known to exist, to return its
        // parameters.
        return Backend.last(P + path, key, value).params();
    }

    /**
     * setClass replaces whatever component the intent had, so an intent captured from another
     * screen can be started as it is, as h9 does with the order details.
     */
    static <T extends Activity> T start(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent.setClass(RuntimeEnvironment.getApplication(), screen))
                .setup().get();
    }

    /**
     * Waits for at least position + 1 items and a real row rather than the adapter's empty view,
     * then measures and lays the list out at 1080 px wide and up to 4000 px tall; view holders
     * exist only after layout, so without it the lookup below returns null.
     */
    static View row(View root, int listId, int position) throws Exception {
        RecyclerView list = root.findViewById(listId);
        waitFor(() -> list.getAdapter().getItemCount() > position && list.getAdapter().getItemViewType(position) != BaseQuickAdapter.EMPTY_VIEW);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Idles after the click, so work the click posted has run before the caller checks anything.
     */
    static void click(View root, int id) {
        root.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Depth-first search for a TextView whose text equals the string exactly; returns the first
     * match in child order, or null.
     */
    static TextView text(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return (TextView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = text(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Idles first, so a toast posted by pending work is recorded before its text is read.
     */
    static String toast() {
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * Casts the found view to TextView, so an id of another view type throws ClassCastException.
     */
    static String shown(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Clicks the view whose text is exactly button on the latest dialog; with no dialog or no
     * match the call fails with a NullPointerException.
     */
    static void confirm(String button) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        text(dialog.getWindow().getDecorView(), button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void h1HomeFeedShowsBannerAndWallsByClassAndOpensThem() throws Exception {
        answer("index/carouselPic", "[{\"id\":1,\"wallAttachFileOss\":\"http://f/1.jpg\",\"wallNumber\":\"A\"}]");
        answer("index/wonderfulClassifyWalls", "[{\"classifyId\":11,\"classifyName\":\"LED屏\",\"wallsTypeId\":0,\"wallsTypeName\":\"\",\"wallDetailList\":[" + WALL + "]}]");
        // The home fragment is hosted in the content view of a plain AppCompatActivity, so started
        // intents are read from that host.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        HomeFragment home = new HomeFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
        // Row 1 is the wall card and row 0 the header of class 11, as the assertions below check.
        View card = row(home.requireView(), R.id.home_re_list, 1);
        // This id is looked up through the host, and the view shows wallIdcard 1007 as text.
        assertEquals("1007", shown(host, R.id.home_list_tv_1));
        assertEquals("杭州路1号", ((TextView) card.findViewById(R.id.home_list_tv_2)).getText().toString());
        assertEquals("LED屏", ((TextView) row(home.requireView(), R.id.home_re_list, 0).findViewById(R.id.item_shop_coupon_head)).getText().toString());
        waitFor(() -> home.getBannerList().size() == 1);
        // The card's right area must open the details with wallId 7 taken from the answer.
        card.findViewById(R.id.home_list_ll_r).performClick();
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(MediaDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(7, next.getIntExtra("wallId", 0));
        // The class header must store classifyId 11 in ToolCache and open the second-level query.
        row(home.requireView(), R.id.home_re_list, 0).findViewById(R.id.item_shop_coupon_head_ll).performClick();
        assertEquals(SecondLevelMediaQueriesActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        assertEquals(11, ToolCache.INSTANCE.getClassifyId());
    }

    @Test
    public void h2MediaQueryByRegionClassificationAndKeyword() throws Exception {
        answer("wall/wallDetailList", "[" + WALL + "]");
        // Starts as if a city had been chosen, area 3301; the request with skip 0 must carry
        // cityId 3301.
        MediaQueriesActivity screen = start(MediaQueriesActivity.class, new Intent()
                .putExtra("type", "city").putExtra("areaId", 3301L).putExtra("areaName", "杭州市").putExtra("areaCount", 5).putExtra("mediaTypes", "2"));
        View wall = row(screen.getWindow().getDecorView(), R.id.new_media_quer_hq_bnt, 0);
        assertEquals("QLY-7", ((TextView) wall.findViewById(R.id.tv_case_address)).getText().toString());
        assertEquals("杭州市", shown(screen, R.id.new_media_dq_tv));
        assertEquals("3301", sent("wall/wallDetailList", "skip", "0").get("cityId"));
        ((EditText) screen.findViewById(R.id.new_media_quer_et)).setText("QLY");
        click(screen.getWindow().getDecorView(), R.id.new_media_quer_tv_search);
        // Typing QLY and tapping search must send a request with keyWords QLY.
        sent("wall/wallDetailList", "keyWords", "QLY");
        // A row in the top list opens the second-level query and hands the city id 3301 on.
        row(screen.getWindow().getDecorView(), R.id.new_media_quer_hq_top, 0).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(SecondLevelMediaQueriesActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(3301L, next.getLongExtra("cityId", 0));
        // The filter button opens the city picker with the same area id, 3301.
        click(screen.getWindow().getDecorView(), R.id.to_sp_ph_dz_tv_sx);
        next = shadowOf(screen).getNextStartedActivity();
        assertEquals(MediaCityActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(3301L, next.getLongExtra("areaId", 0));
    }

    @Test
    public void h3PickAWallForTheCampaignFromTheListAndTheDetails() throws Exception {
        answer("wall/wallDetailList", "[" + WALL + "]");
        answer("adsWallChoose/addWallChoose", "true");
        MediaQueriesActivity screen = start(MediaQueriesActivity.class, new Intent());
        // WALL carries selectStatus 1, for which the row's action text must be 提交点位.
        TextView pick = row(screen.getWindow().getDecorView(), R.id.new_media_quer_hq_bnt, 0).findViewById(R.id.tv_case_address_dw);
        assertEquals("提交点位", pick.getText().toString());
        pick.performClick();
        // Tapping it sends addWallChoose for wall 7, and the true answer must end in the success
        // toast.
        sent("adsWallChoose/addWallChoose", "wallId", "7");
        waitFor(() -> "提交成功".equals(toast()));
        // selectStatus 2 this time; the title's right text must become 取消, and tapping it sends
        // cancelWallChoose for wall 7.
        answer("wall/queryWallDetail", detail(0, 2));
        answer("adsWallChoose/cancelWallChoose", "true");
        MediaDetailsActivity details = start(MediaDetailsActivity.class, new Intent().putExtra("wallId", 7).putExtra("payOrderId", "NoData"));
        waitFor(() -> "取消".equals(shown(details, R.id.tv_titleRight)));
        click(details.getWindow().getDecorView(), R.id.tv_titleRight);
        sent("adsWallChoose/cancelWallChoose", "wallId", "7");
        waitFor(() -> "取消成功".equals(toast()));
    }

    /**
     * Builds a wall detail answer in which needPay also fills isLook and isLook1; for example
     * detail(0, 1) gives needPay 0, isLook 0, isLook1 0 and selectStatus 1.
     */
    static String detail(int needPay, int selectStatus) {
        return "{\"wallNumber\":\"QLY-7\",\"wallAddress\":\"杭州路1号\",\"wallLatitude\":\"30.25\",\"wallLongitude\":\"120.16\",\"needPay\":" + needPay
                + ",\"isLook\":" + needPay + ",\"isLook1\":" + needPay + ",\"selectStatus\":" + selectStatus + ",\"countDown\":0,\"wallWidth\":\"3\",\"wallHeight\":\"2\",\"wallForests\":\"6\",\"wallDistance\":\"1.5\","
                + "\"wallAddTime\":\"2024-01-02\",\"wallsTypeName\":\"灯箱\",\"countyPeople\":\"52000\",\"townPeople\":\"多\",\"wallTrueUserName\":\"王五\"}";
    }

    @Test
    public void h4WallDetailsStayMaskedWhenWeChatCannotPay() throws Exception {
        answer("wall/queryWallDetail", detail(0, 1));
        answer("newwallsOrder/creatOrder", "\"88\"");
        answer("newwallsOrder/orderPay", "{\"wxPay\":{\"appid\":\"wx1\",\"partnerid\":\"p\",\"prepayid\":\"pp\",\"noncestr\":\"n\",\"timestamp\":\"1\",\"paySign\":\"s\"}}");
        // This screen is started with detailsId rather than the wallId used in h3.
        MediaDetailsActivity details = start(MediaDetailsActivity.class, new Intent().putExtra("detailsId", 7));
        // With needPay 0, the text in qil_mt_tv_3 must stay masked with asterisks while address
        // and width (3米) show in full.
        waitFor(() -> shown(details, R.id.qil_mt_tv_3).contains("*****"));
        assertEquals("杭州路1号", shown(details, R.id.qil_mt_tv_2));
        assertEquals("3米", shown(details, R.id.qil_mt_tv_22));
        // Tapping the masked row must only toast 付费可查看.
        click(details.getWindow().getDecorView(), R.id.qil_mt_tv_7_77_rl);
        assertEquals("付费可查看", toast());
        // The pay button creates order 88 and must then request orderPay for it with payMode 1.
        click(details.getWindow().getDecorView(), R.id.qil_mt_tv_11);
        sent("newwallsOrder/creatOrder", "wallId", "7");
        assertEquals("1", sent("newwallsOrder/orderPay", "orderId", "88").get("payMode"));
        // Without WeChat installed the app must toast that, leave the text masked and keep the pay
        // button visible.
        waitFor(() -> "您还没有安装微信".equals(toast()));
        assertTrue(shown(details, R.id.qil_mt_tv_3).contains("*****"));
        assertEquals(View.VISIBLE, details.findViewById(R.id.qil_mt_tv_11).getVisibility());
        // Setting isOrderPay to false, as a failed WeChat pay answer does, must show the failure
        // toast.
        details.getMAppModel().isOrderPay().setValue(false);
        assertEquals("订单支付失败", toast());
    }

    @Test
    public void h5MediaQueryOrdersByStatusWithSearchAndPay() throws Exception {
        answer("newwallsOrder/myWallViewOrderList", "[{\"status\":2,\"payOrderId\":\"P5\",\"wallId\":7,\"wallAddress\":\"杭州路1号\",\"openTime\":\"2024-01-02\",\"wallAttachFileOss\":\"\"}]");
        answer("newwallsOrder/orderPay", "{\"wxPay\":{\"appid\":\"wx1\"}}");
        MediaQueriesOrderActivity orders = start(MediaQueriesOrderActivity.class, new Intent());
        // The one order has status 2 and payOrderId P5; its pay area my_o_d_item_ll_2 must be
        // visible.
        View order = row(orders.getWindow().getDecorView(), R.id.mqo_list, 0);
        assertEquals("杭州路1号", ((TextView) order.findViewById(R.id.my_o_d_item_2)).getText().toString());
        assertEquals(View.VISIBLE, order.findViewById(R.id.my_o_d_item_ll_2).getVisibility());
        ((EditText) orders.findViewById(R.id.media_one_et_df)).setText("杭州");
        click(orders.getWindow().getDecorView(), R.id.media_one_tv_search_df);
        // A search on the first tab sends status 1 together with the keyword.
        assertEquals("1", sent("newwallsOrder/myWallViewOrderList", "keyWords", "杭州").get("status"));
        ((com.google.android.material.tabs.TabLayout) orders.findViewById(R.id.mqo_tab_layout)).getTabAt(1).select();
        // The second tab must ask for status 2.
        sent("newwallsOrder/myWallViewOrderList", "status", "2");
        // Paying from the row sends orderPay for P5, then hits the same missing-WeChat toast as
        // h4.
        row(orders.getWindow().getDecorView(), R.id.mqo_list, 0).findViewById(R.id.my_o_d_item_ll_2).performClick();
        sent("newwallsOrder/orderPay", "orderId", "P5");
        waitFor(() -> "您还没有安装微信".equals(toast()));
        row(orders.getWindow().getDecorView(), R.id.mqo_list, 0).performClick();
        // Tapping the row itself passes payOrderId P5 to the next screen.
        assertEquals("P5", shadowOf(orders).getNextStartedActivity().getStringExtra("payOrderId"));
    }

    /** Picks classification and type as their pickers would return them. */
    static void pick(MediaUploadActivity upload, int classifyId, int typeId, String mediaType) {
        click(upload.getWindow().getDecorView(), R.id.new_media_upload_ll_media_classification);
        Intent asked = shadowOf(upload).getNextStartedActivity();
        assertEquals(ToMediaClassificationActivity.class.getName(), asked.getComponent().getClassName());
        // receiveResult delivers the result to the upload screen as the classification picker
        // would return it.
        shadowOf(upload).receiveResult(asked, Activity.RESULT_OK, new Intent().putExtra("classify_id", classifyId).putExtra("classify_name", "分类"));
        click(upload.getWindow().getDecorView(), R.id.new_media_upload_ll_media_type);
        asked = shadowOf(upload).getNextStartedActivity();
        // The type picker must be asked with the classification id that was just returned.
        assertEquals(classifyId, asked.getIntExtra("classifyId", 0));
        shadowOf(upload).receiveResult(asked, Activity.RESULT_OK, new Intent()
                .putExtra("media_type", mediaType).putExtra("walls_type_id", typeId).putExtra("wallsName", "类型"));
    }

    static void type(Activity a, int id, String value) {
        ((EditText) a.findViewById(id)).setText(value);
    }

    @Test
    public void h6MediaUploadSendsTheFormAndShowsTheReviewNotice() throws Exception {
        answer("wall/addWallNewModel", "true");
        // mediaType 0 is the extra RoutesTest sees on the route here; the form waits for segmentId
        // 9 from setUp's answer before it is filled.
        MediaUploadActivity upload = start(MediaUploadActivity.class, new Intent().putExtra("mediaType", 0));
        waitFor(() -> "9".equals(upload.getMOpenEnterNewBean().getSegmentId()));
        // Classification 2, type 5, media type all; for this type the LED block must become
        // visible.
        pick(upload, 2, 5, "all");
        assertEquals(View.VISIBLE, upload.findViewById(R.id.all_led_ll_led).getVisibility());
        type(upload, R.id.new_media_upload_et_1, "3");
        type(upload, R.id.new_media_upload_et_2, "2");
        // The file URLs are set on the form bean directly, as if their uploads had finished.
        upload.getMOpenEnterNewBean().setWallAttachFileOss("http://f/near.jpg");
        upload.getMOpenEnterNewBean().setWallAttachFile1Oss("http://f/far.jpg");
        upload.getMOpenEnterNewBean().setWallVideoOss("http://f/360.mp4");
        // Seven further numeric fields, each set to 10.
        for (int id : new int[]{R.id.new_media_upload_et_9, R.id.new_media_upload_et_10, R.id.new_media_upload_et_11, R.id.new_media_upload_et_12,
                R.id.new_media_upload_et_13, R.id.new_media_upload_et_14, R.id.new_media_upload_et_15}) {
            type(upload, id, "10");
        }
        click(upload.getWindow().getDecorView(), R.id.new_media_upload_tv_add);
        // The form sent must hold wallsTypeId 5, classifyId 2, segmentId 9, width 3 and the near
        // photo URL; afterwards a dialog with the review notice must appear.
        Map<String, String> form = sent("wall/addWallNewModel", "wallsTypeId", "5");
        assertEquals("2", form.get("classifyId"));
        assertEquals("9", form.get("segmentId"));
        assertEquals("3", form.get("wallWidth"));
        assertEquals("http://f/near.jpg", form.get("wallAttachFileOss"));
        waitFor(() -> ShadowDialog.getLatestDialog() != null && text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "上传成功，请等待审核") != null);
    }

    @Test
    public void h7MyMediaListsUsableWallsAndAsksForCertification() throws Exception {
        answer("wall/adUserUseWallDetailList", "[" + WALL + "]");
        answer("wall/adUserUseNewWallsClassifyList", "[{\"classifyId\":2,\"classifyName\":\"灯箱\",\"classifyPicOss\":\"\",\"newWallsTypeList\":[]}]");
        MyMediaActivity mine = start(MyMediaActivity.class, new Intent());
        View wall = row(mine.getWindow().getDecorView(), R.id.my_media_hq_bnt, 0);
        assertEquals("QLY-7", ((TextView) wall.findViewById(R.id.tv_case_address)).getText().toString());
        // The count label must show 3, the count in setUp's COUNT answer.
        waitFor(() -> "3".equals(shown(mine, R.id.my_media_sl_tv)));
        // The same path now fails with a certification message, and a fresh screen must open a
        // dialog mentioning 企业认证.
        Backend.server().answer(P + "wall/adUserUseWallDetailList", "{\"code\":500,\"msg\":\"请先申请企业认证\",\"data\":null}");
        start(MyMediaActivity.class, new Intent());
        waitFor(() -> ShadowDialog.getLatestDialog() != null && text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "企业认证") != null);
    }

    @Test
    public void h8PointDemandListsOrderableWallsAndCreatesAnOrder() throws Exception {
        // An empty fragment type stands for no region chosen on the home tab.
        ToolCache.INSTANCE.setFragmentType("");
        answer("adsWallChoose/adsWallChooseCanOrderList", "[" + WALL + "]");
        answer("adsWallChoose/adsWallChooseClassifyList", "[{\"classifyId\":2,\"classifyName\":\"灯箱\",\"classifyPicOss\":\"\",\"newWallsTypeList\":[]}]");
        answer("adsWallChoose/adsWallChooseOrderCreate", "true");
        PointPositionOneActivity demand = start(PointPositionOneActivity.class, new Intent());
        View wall = row(demand.getWindow().getDecorView(), R.id.pp_one_hq_bnt, 0);
        assertEquals("杭州路1号", ((TextView) wall.findViewById(R.id.tv_case_end_time)).getText().toString());
        waitFor(() -> "3".equals(shown(demand, R.id.pp_one_sl_tv)));
        // Submitting asks for confirmation; confirming must create the order and toast 订单已生成.
        click(demand.getWindow().getDecorView(), R.id.pp_one_tv_tj);
        confirm("确认");
        waitFor(() -> "订单已生成".equals(toast()));
        // The class row must store classifyId 2 and open the second demand screen.
        row(demand.getWindow().getDecorView(), R.id.pp_one_hq_top, 0).performClick();
        assertEquals(2, ToolCache.INSTANCE.getClassifyId());
        assertEquals(PointPositionTwoActivity.class.getName(), shadowOf(demand).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void h8ClearingTheRegionClearsItForTheClassScreen() throws Exception {
        // Region state as the home tab leaves it in ToolCache; the first list request must carry
        // cityId 3301.
        ToolCache.INSTANCE.setFragmentType("city");
        ToolCache.INSTANCE.setFragmentAreaId(3301L);
        ToolCache.INSTANCE.setFragmentAreaName("杭州市");
        ToolCache.INSTANCE.setFragmentAreaCount(5);
        ToolCache.INSTANCE.setFragmentMediaTypes("2");
        answer("adsWallChoose/adsWallChooseCanOrderList", "[" + WALL + "]");
        answer("adsWallChoose/adsWallChooseClassifyList", "[{\"classifyId\":2,\"classifyName\":\"灯箱\",\"classifyPicOss\":\"\",\"newWallsTypeList\":[]}]");
        PointPositionOneActivity demand = start(PointPositionOneActivity.class, new Intent());
        row(demand.getWindow().getDecorView(), R.id.pp_one_hq_bnt, 0);
        sent("adsWallChoose/adsWallChooseCanOrderList", "cityId", "3301");
        ((com.scwang.smart.refresh.layout.SmartRefreshLayout) demand.findViewById(R.id.pp_one_sr_layout)).autoRefresh();
        // Advances the main looper's clock by 2 s, so work the refresh posted with a delay inside
        // that span runs.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        // After the refresh the region label reads 全部地区, and the class row must pass -1 for
        // cityId, areaIds and level.
        assertEquals("全部地区", shown(demand, R.id.pp_one_dq_tv));
        row(demand.getWindow().getDecorView(), R.id.pp_one_hq_top, 0).performClick();
        Intent next = shadowOf(demand).getNextStartedActivity();
        assertEquals(-1L, next.getLongExtra("cityId", 0));
        assertEquals(-1L, next.getLongExtra("areaIds", 0));
        assertEquals(-1, next.getIntExtra("level", 0));
    }

    @Test
    public void h9OrdersOnMyWallsAndTheirDetails() throws Exception {
        // orderState 2 must show as 订单进行中, and the dates join as start至end, e.g.
        // 2024-01-01至2024-02-01.
        answer("wall/myWallOrderList", "[{\"orderId\":41,\"orderPrice\":300,\"wallAddress\":\"杭州路1号\",\"buildStartTime\":\"2024-01-01\",\"buildEndTime\":\"2024-02-01\",\"demandOrderId\":9001,\"orderState\":2}]");
        answer("wall/myWallOrderDetail", "{\"adsCompanyName\":\"千里公司\",\"adsCompanyInfo\":\"广告\",\"demandOrderId\":9001,\"orderPrice\":300,\"orderState\":2,"
                + "\"buildStartTime\":\"2024-01-01\",\"buildEndTime\":\"2024-02-01\",\"wallDetailInfoList\":[{\"wallAddress\":\"杭州路1号\",\"wallLatitude\":\"30.25\",\"wallLongitude\":\"120.16\"}]}");
        MyMediaOrderListActivity orders = start(MyMediaOrderListActivity.class, new Intent());
        View order = row(orders.getWindow().getDecorView(), R.id.mm_ol_recycler_view, 0);
        assertEquals("订单进行中", ((TextView) order.findViewById(R.id.tv_introduction)).getText().toString());
        assertEquals("2024-01-01至2024-02-01", ((TextView) order.findViewById(R.id.tv_startTime)).getText().toString());
        order.performClick();
        Intent next = shadowOf(orders).getNextStartedActivity();
        assertEquals(41, next.getIntExtra("orderId", 0));
        // The captured intent is started as is; its orderId 41 must reach the detail request as
        // the string 41.
        MyMediaOrderListDetailsActivity details = start(MyMediaOrderListDetailsActivity.class, next);
        waitFor(() -> "千里公司".equals(shown(details, R.id.tv_companyName)));
        assertEquals("41", Backend.last(P + "wall/myWallOrderDetail").params().get("orderId"));
        assertEquals("杭州路1号", shown(details, R.id.tv_wallAddress));
        assertEquals("订单进行中", shown(details, R.id.tv_orderStatus));
    }

    @Test
    public void h10HomeTilesGateTheTaskScreens() throws Exception {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        HomeFragment home = new HomeFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
        // With no roles, the first tile must open the dialog asking for enterprise certification.
        ToolCache.INSTANCE.setRoleList(null);
        click(home.requireView(), R.id.qly_home_ll_sg_bj);
        assertNotNull(text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "此操作需要企业认证，您还没有进行企业认证，是否去认证"));
        // With an empty token, the next tile must toast the login prompt instead.
        ToolCache.INSTANCE.setLogin("");
        click(home.requireView(), R.id.qly_home_ll_yq_hy);
        assertTrue(ShadowToast.showedToast("请先登录"));
        // With levelId 1 set, this tile must open the demand screen.
        ToolCache.INSTANCE.setLevelId(1);
        click(home.requireView(), R.id.qly_home_ll_dw_xq);
        assertEquals(PointPositionOneActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void thePickersAskForTheLevelBelowTheAreaAndHandItOn() throws Exception {
        // Three families of four pickers, one backend path each; for family k and level l the area
        // id is 100 * k + l, e.g. family 2 at level 3 sends areaId 203 and must send level 3.
        Class<?>[][] pickers = {
                {MediaProvinceActivity.class, MediaCityActivity.class, MediaCountyActivity.class, MediaTownActivity.class},
                {AdMediaProvinceActivity.class, AdMediaCityActivity.class, AdMediaCountyActivity.class, AdMediaTownActivity.class},
                {AbsMediaProvinceActivity.class, AbsMediaCityActivity.class, AbsMediaCountyActivity.class, AbsMediaTownActivity.class}};
        String[] paths = {"wall/queryAreaWallCount", "wall/adUserQueryAreaWallCount", "adsWallChoose/adsWallChooseCanOrderCount"};
        // Tapping row 0, area 33 from COUNT, must open the next level with type types[l - 1] and
        // mediaTypes l + 1; level 4 gives townd and 5.
        String[] types = {"city", "county", "town", "townd"};
        for (int kind = 0; kind < 3; kind++) {
            for (int level = 1; level <= 4; level++) {
                @SuppressWarnings("unchecked") Activity picker = start((Class<Activity>) pickers[kind][level - 1], new Intent()
                        .putExtra("areaId", (long) (100 * kind + level)).putExtra("activityType", "2"));
                assertEquals(String.valueOf(level), sent(paths[kind], "areaId", String.valueOf(100 * kind + level)).get("level"));
                // The list is found under the first child of the content view, by the id listOf
                // derives from the class name.
                ViewGroup list = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
                row(list, listOf(picker), 0).performClick();
                Intent next = shadowOf(picker).getNextStartedActivity();
                assertEquals(types[level - 1], next.getStringExtra("type"));
                assertEquals(String.valueOf(level + 1), next.getStringExtra("mediaTypes"));
                assertEquals(33L, next.getLongExtra("areaId", 0));
            }
        }
    }

    @Test
    public void theRegionPickerShowsTheOrderOfTheSelectedSortButton() throws Exception {
        // Copies AREA as area 32 in another province; 33 occurs in AREA only as the areaId, so
        // only that changes.
        String other = AREA.replace("33", "32").replace("浙江省", "江苏省");
        // The count ordering puts 江苏省 first while the other two put 浙江省 first, so row 0 being 浙江省
        // with tvCitySort selected shows the list follows that button, not the count order.
        answer("wall/queryAreaWallCount", "{\"count\":6,\"areaCountList\":[" + AREA + "," + other + "],\"areaCountListSortByCount\":[" + other + "," + AREA
                + "],\"areaCountListSortByPopulation\":[" + AREA + "," + other + "]}");
        MediaCountryActivity picker = start(MediaCountryActivity.class, new Intent().putExtra("activityType", "1"));
        View first = row(picker.getWindow().getDecorView(), R.id.media_country_list, 0);
        assertTrue(picker.findViewById(R.id.tvCitySort).isSelected());
        assertEquals("浙江省", ((TextView) first.findViewById(R.id.all_media_tv)).getText().toString());
    }

    @Test
    public void theLocateButtonWaitsForTheWallsCoordinates() throws Exception {
        // The details request fails, so no coordinates arrive; tapping locate must leave the text
        // in qil_mt_tv_3 empty.
        Backend.server().answer(P + "wall/queryWallDetail", "{\"code\":500,\"msg\":\"详情加载失败\",\"data\":null}");
        MediaDetailsActivity details = start(MediaDetailsActivity.class, new Intent().putExtra("detailsId", 7));
        waitFor(() -> "详情加载失败".equals(toast()));
        click(details.getWindow().getDecorView(), R.id.qly_dt_dw);
        assertEquals("", shown(details, R.id.qil_mt_tv_3));
    }

    @Test
    public void aFailedMediaQuerySaysWhy() throws Exception {
        // A failed query must show the backend's msg as a toast.
        Backend.server().answer(P + "wall/wallDetailList", "{\"code\":500,\"msg\":\"查询失败\",\"data\":null}");
        start(MediaQueriesActivity.class, new Intent());
        waitFor(() -> "查询失败".equals(toast()));
    }

    @Test
    public void aFailedOrderStatusDropsTheRowsOfTheLastStatus() throws Exception {
        answer("newwallsOrder/myWallViewOrderList", "[{\"status\":1,\"payOrderId\":\"P5\",\"wallId\":7,\"wallAddress\":\"杭州路1号\",\"openTime\":\"2024-01-02\",\"wallAttachFileOss\":\"\"}]");
        MediaQueriesOrderActivity orders = start(MediaQueriesOrderActivity.class, new Intent());
        row(orders.getWindow().getDecorView(), R.id.mqo_list, 0);
        // The first status loaded one row; the second tab's request fails, and the adapter must
        // end empty rather than keep the earlier row.
        Backend.server().answer(P + "newwallsOrder/myWallViewOrderList", "{\"code\":500,\"msg\":\"订单加载失败\",\"data\":null}");
        ((com.google.android.material.tabs.TabLayout) orders.findViewById(R.id.mqo_tab_layout)).getTabAt(1).select();
        waitFor(() -> "订单加载失败".equals(toast()));
        assertEquals(0, orders.getMAdapter().getData().size());
    }

    /**
     * Derives the list id from the class name: drop Activity, put an underscore between each
     * lower-then-upper pair, lower-case it and add _list; AdMediaCityActivity gives
     * ad_media_city_list. getIdentifier returns 0 when no such id exists.
     */
    static int listOf(Activity picker) {
        String name = picker.getClass().getSimpleName().replace("Activity", "")
                .replaceAll("([a-z])([A-Z])", "$1_$2").toLowerCase();
        return picker.getResources().getIdentifier(name + "_list", "id", picker.getPackageName());
    }

    /**
     * Submits an empty form and then fills one gap per submit, each time checking that the toast
     * names the next missing item: classification, width, height, near photo, 360° video, scene,
     * then shop-sign type.
     */
    @Test
    public void theUploadFormChecksEachFieldBeforeSending() throws Exception {
        MediaUploadActivity upload = start(MediaUploadActivity.class, new Intent());
        click(upload.getWindow().getDecorView(), R.id.new_media_upload_tv_add);
        assertEquals("请选择媒体分类", toast());
        pick(upload, 1, 6, "sq");
        assertEquals(View.VISIBLE, upload.findViewById(R.id.new_media_upload_tv_6_ll).getVisibility());
        // Each step submits, checks the toast and then types 3 into the named field; the null step
        // only checks, because the photos are set on the bean.
        String[][] steps = {{"new_media_upload_et_1", "请输入媒体宽度"}, {"new_media_upload_et_2", "请输入媒体高度"}, {null, "请上传近景图片"}};
        for (String[] step : steps) {
            click(upload.getWindow().getDecorView(), R.id.new_media_upload_tv_add);
            assertEquals(step[1], toast());
            if (step[0] != null) type(upload, upload.getResources().getIdentifier(step[0], "id", upload.getPackageName()), "3");
        }
        upload.getMOpenEnterNewBean().setWallAttachFileOss("a");
        upload.getMOpenEnterNewBean().setWallAttachFile1Oss("b");
        click(upload.getWindow().getDecorView(), R.id.new_media_upload_tv_add);
        assertEquals("请上传360°视频", toast());
        upload.getMOpenEnterNewBean().setWallVideoOss("c");
        for (int id : new int[]{R.id.new_media_upload_et_3, R.id.new_media_upload_et_4, R.id.new_media_upload_et_5, R.id.new_jcr_xm_et, R.id.new_jcr_dh_et, R.id.new_media_upload_et_6}) {
            type(upload, id, "1");
        }
        click(upload.getWindow().getDecorView(), R.id.new_media_upload_tv_add);
        assertEquals("请选择场景", toast());
        upload.getMOpenEnterNewBean().setScenes("3,");
        click(upload.getWindow().getDecorView(), R.id.new_media_upload_tv_add);
        assertEquals("请选择店招类型", toast());
        // With infoCompleteStatus 0, opening the type picker on a fresh upload screen must bring
        // up the dialog asking to complete the profile.
        answer("wall/getSegmentIdAndCompleteCompany", "{\"infoCompleteStatus\":0,\"segmentId\":\"9\"}");
        MediaUploadActivity incomplete = start(MediaUploadActivity.class, new Intent());
        waitFor(() -> incomplete.getMOpenEnterNewBean().getInfoCompleteStatus() == 0);
        click(incomplete.getWindow().getDecorView(), R.id.new_media_upload_ll_media_type);
        assertNotNull(text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "请完善资料"));
    }
}

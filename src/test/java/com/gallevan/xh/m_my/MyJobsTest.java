/*
 * Drives the 我的 tab's screens under Robolectric against a local backend that answers each API path
 * with canned JSON and records every request the app sends. Each test primes answers with answer,
 * opens screens with start or myTab, acts on them through click, type and press, and checks what
 * went out with sent or last and what was shown with shown, waitShown, toast and find. The static
 * mark is shared state: setUp sets it to the request count when the test begins, and sent moves it
 * past each request it takes, so later lookups see only newer requests. Screens opened by start
 * are collected in opened and closed after each test.
 */
package com.gallevan.xh.m_my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import androidx.recyclerview.widget.RecyclerView;
import com.gallevan.Backend;
import com.gallevan.xh.lib_basic.ext.StringExtKt;
import com.gallevan.xh.lib_basic.ext.ToolCache;
import com.gallevan.xh.lib_net.LogExtKt;
import com.gallevan.xh.m_login.act.ForgerPasswordActivity;
import com.gallevan.xh.m_my.act.*;
import com.gallevan.xh.m_my.fmt.NewMyFragment;
import com.gallevan.xh.m_my.wallets.*;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

/** Jobs M1-M8 and S5's log out of the 我的 tab through the real screens and the backend stand-in, then the rules they rest on. */
@RunWith(RobolectricTestRunner.class)
public class MyJobsTest {
    /**
     * Prefix joined to every API path, both when priming answers and when matching recorded
     * requests; the two must agree or sent waits until it times out.
     */
    static final String P = "/ewall_v2.1/";
    /**
     * Index into the backend's request list where sent and last start searching; requests before
     * it belong to earlier steps or earlier tests.
     */
    static int mark;
    /**
     * Controllers of every activity that start opened during the current test, kept so tearDown
     * can drive each one through pause, stop and destroy.
     */
    static final List<ActivityController<?>> opened = new ArrayList<>();
    /**
     * One card answer reused by the withdraw and card tests; its bankId of 4 is the value the
     * withdraw and unbind requests are expected to carry.
     */
    static final String CARD = "[{\"bankId\":4,\"bankName\":\"中国银行\",\"cardNum\":\"6222000011117890\"}]";

    @Before
    public void setUp() throws Exception {
        Backend.server();
        // A logged-in account is cached before any screen opens; screens read this number back, as
        // the masked 138*****678 and the prefilled mobile fields show.
        ToolCache.INSTANCE.setLogin("13812345678");
        ToolCache.INSTANCE.setAccount("13812345678");
        // Requests left over from earlier tests are skipped, because sent and last only look from
        // this index on.
        mark = Backend.server().requests().size();
    }

    /**
     * Wraps data in a success envelope with code 200, so answer("x", "true") primes P + x with
     * {"code":200,"msg":"ok","data":true}. data is pasted in raw, so a string must already be
     * quoted, as "\"ok\"" is.
     */
    static void answer(String path, String data) throws Exception {
        Backend.server().answer(P + path, "{\"code\":200,\"msg\":\"ok\",\"data\":" + data + "}");
    }

    /**
     * Polls done every 20 ms and drains the main looper between checks, so callbacks posted to the
     * main thread can run; fails the test once five seconds pass without done becoming true.
     */
    static void waitFor(BooleanSupplier done) throws Exception {
        for (long end = System.currentTimeMillis() + 5000; !done.getAsBoolean(); Thread.sleep(20)) {
            if (System.currentTimeMillis() > end) fail("timed out");
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** The parameters of the next request to path (since the test began or the last one asked for), once it is sent. */
    /** Waits for the app's next request to path after the one taken last, and takes it. */
    static Map<String, String> sent(String path) throws Exception {
        // The search starts at mark and takes the earliest match, so two requests to the same path
        // come back one per call, in the order they were sent.
        var all = Backend.server().requests();
        // A one-element array lets the lambda hand back the index it found, since a captured local
        // must be effectively final.
        int[] found = {-1};
        waitFor(() -> {
            for (int i = mark; i < all.size(); i++) {
                if (all.get(i).path().equals(P + path)) {
                    found[0] = i;
                    return true;
                }
            }
            return false;
        });
        // Moving mark past the match makes a later sent for the same path wait for a new request
        // instead of returning this one again; requests to other paths that came before the match
        // are skipped too.
        mark = found[0] + 1;
        return all.get(found[0]).params();
    }

    /**
     * Unlike sent, this neither waits nor moves mark: it returns the parameters of the newest
     * matching request since mark, or null if none came, which lets a test prove a request was not
     * sent.
     */
    static Map<String, String> last(String path) {
        try {
            var all = Backend.server().requests();
            Map<String, String> found = null;
            for (var r : all.subList(mark, all.size())) if (r.path().equals(P + path)) found = r.params();
            return found;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Points the intent at screen, builds the activity and runs it through create, start and
     * resume. The controller is recorded before setup, so tearDown still closes it if setup
     * throws.
     */
    static <T extends Activity> T start(Class<T> screen, Intent intent) {
        var screenController = Robolectric.buildActivity(screen, intent.setClass(RuntimeEnvironment.getApplication(), screen));
        opened.add(screenController);
        return screenController.setup().get();
    }

    /** Closes the test's screens, so that they leave the event bus. */
    @After
    public void tearDown() {
        // The list is static, so clearing it after closing keeps this test's controllers from
        // being closed again in the next test.
        for (var c : opened) c.pause().stop().destroy();
        opened.clear();
    }

    /**
     * Idles the main looper after the click so handlers and toasts posted by the click have run
     * before the test checks for them.
     */
    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * No idle follows setText, because text watchers run inside setText itself; the amount tests
     * depend on this.
     */
    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    static String shown(Activity a, int id) throws Exception {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static void waitShown(Activity a, int id, String text) throws Exception {
        waitFor(() -> text.equals(((TextView) a.findViewById(id)).getText().toString()));
    }

    /**
     * Idles first so a toast posted by the last action is shown. The result is the latest toast of
     * the test, so if an action shows none, an older toast can be returned.
     */
    static String toast() throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowToast.getTextOfLatestToast();
    }

    /** The view of any window (dialogs, popups) showing the text, or with the id. */
    static View find(String text, int id) {
        // Searches every window the shadow window manager holds, walking the list from its end so
        // that windows added later, such as a dialog over the activity, are searched first.
        var windows = ((ShadowWindowManagerImpl) Shadow.extract(
                RuntimeEnvironment.getApplication().getSystemService(WindowManager.class))).getViews();
        for (int i = windows.size() - 1; i >= 0; i--) {
            View found = find(windows.get(i), text, id);
            if (found != null) return found;
        }
        return null;
    }

    static View find(View v, String text, int id) {
        // A hidden view is skipped along with everything under it, so text in a gone layout cannot
        // match.
        if (v.getVisibility() != View.VISIBLE) return null;
        // A nonzero id matches by id alone and the text is ignored, which is why callers pass null
        // text with an id. Id 0 matches a TextView whose text equals text exactly.
        if (id != 0 ? v.getId() == id : v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        // Depth-first over the children, returning the first match in child order.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = find(((ViewGroup) v).getChildAt(i), text, id);
            if (found != null) return found;
        }
        return null;
    }

    /**
     * Waits for the text to appear in some window, because dialogs and list popups can open only
     * after a request has returned.
     */
    static void press(String text) throws Exception {
        waitFor(() -> find(text, 0) != null);
        View v = find(text, 0);
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns the item view at position in the RecyclerView listId under root, once the adapter
     * holds that many items and that slot is not the adapter's empty view.
     */
    static View row(View root, int listId, int position) throws Exception {
        RecyclerView list = root.findViewById(listId);
        waitFor(() -> list.getAdapter().getItemCount() > position && list.getAdapter().getItemViewType(position) != BaseQuickAdapter.EMPTY_VIEW);
        // Measuring and laying out the list in a 1080 by 4000 box binds view holders for the
        // positions that fit. findViewHolderForAdapterPosition gives null for a position outside
        // that box.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Takes the next intent the activity started and checks that it targets screen. The intent is
     * returned so it can be passed to start, and the next screen then gets its extras.
     */
    static Intent next(Activity a, Class<?> screen) {
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    /**
     * Primes the user info, company certification and certificate list answers before the fragment
     * is added. commitNow means the fragment's view exists when this returns.
     */
    static NewMyFragment myTab(String userInfo) throws Exception {
        answer("user_new/getUserBasicInfo", userInfo);
        answer("user_new/getApplyCompanyAuth", "{\"checkStatus\":2}");
        answer("carClue/buycarCertificateList", "[]");
        AppCompatActivity host = start(AppCompatActivity.class, new Intent());
        NewMyFragment my = new NewMyFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, my).commitNow();
        return my;
    }

    /**
     * Keeps the last String event posted on the default event bus while it is registered; the
     * log-out test reads mainExit from it.
     */
    public static class Events {
        String last;

        @Subscribe
        public void on(String event) {
            last = event;
        }
    }

    @Test
    public void s5TheMyTabShowsTheProfileAndLogsOut() throws Exception {
        // A token is set first, so the log-out check shows that log-out cleared it to an empty
        // string.
        LogExtKt.setToken("tok");
        NewMyFragment my = myTab("{\"nickname\":\"小王\",\"mobile\":\"13812345678\",\"myRecommendCode\":\"R88\",\"userAuthCompanyStatus\":2,\"level\":3,\"roleList\":[3,7]}");
        Activity host = my.requireActivity();
        waitShown(host, R.id.tv_new_my_2, "小王");
        // The phone keeps its first three and last three digits with five stars between, so
        // 13812345678 becomes 138*****678.
        assertEquals("138*****678", shown(host, R.id.tv_new_my_3));
        assertEquals("推荐码：R88", shown(host, R.id.tv_new_my_4));
        assertEquals(2, ToolCache.INSTANCE.getUserAuthCompanyStatus());
        // roleList [3,7] is cached as no3,7,: a no prefix, then each role followed by a comma.
        assertEquals("no3,7,", ToolCache.INSTANCE.getRoleList());
        Events events = new Events();
        EventBus.getDefault().register(events);
        // Row 6 of the tab's list is the log-out entry; pressing the dialog's 确定 completes it.
        row(my.requireView(), R.id.new_my_recycler_view, 6).performClick();
        press("确定");
        assertEquals("", LogExtKt.getToken());
        assertEquals("", ToolCache.INSTANCE.getLogin());
        assertEquals("", ToolCache.INSTANCE.getAccount());
        assertEquals("mainExit", events.last);
        EventBus.getDefault().unregister(events);
    }

    @Test
    public void m1ProfileShowsNicknameAndCertificationAndChangesTheNickname() throws Exception {
        answer("user_new/getUserBasicInfo", "{\"nickname\":\"小王\"}");
        answer("user_new/getApplyCompanyAuth", "{\"checkStatus\":2}");
        answer("user_new/updateUserInfo", "true");
        PersonalInformationActivity info = start(PersonalInformationActivity.class, new Intent());
        waitShown(info, R.id.pl_tv_1, "小王");
        waitShown(info, R.id.pl_tv_2, "已认证");
        // pl_ll_2 opens the nickname editor. Its intent is handed to start, so the editor opens
        // with the current nickname that the profile put in it.
        click(info, R.id.pl_ll_2);
        Intent edit = next(info, EditUserNameActivity.class);
        EditUserNameActivity name = start(EditUserNameActivity.class, edit);
        assertEquals("小王", shown(name, R.id.eun_act_te_1));
        type(name, R.id.eun_act_te_1, "老王");
        click(name, R.id.eun_act_tv_1);
        // The editor is expected to close and show its toast only after the update request has
        // gone out.
        assertEquals("老王", sent("user_new/updateUserInfo").get("nickname"));
        waitFor(name::isFinishing);
        assertEquals("修改成功", toast());
    }

    @Test
    public void m1ARejectedCertificationShowsTheReasonAndIsResubmitted() throws Exception {
        // checkStatus 3 with an auditDesc makes the screen show the rejection reason and prefill
        // the form. The authId and licence URL from this answer must come back unchanged in the
        // resubmission.
        answer("user_new/getApplyCompanyAuth", "{\"checkStatus\":3,\"authId\":5,\"auditDesc\":\"执照模糊\",\"companyName\":\"千里公司\","
                + "\"companyContacts\":\"王\",\"companyPhone\":\"13800000000\",\"taxIdcard\":\"91330\",\"companyLicenseOss\":\"http://f/l.jpg\"}");
        answer("user_new/updateCompanyAuth", "true");
        EnterpriseCertificationActivity cert = start(EnterpriseCertificationActivity.class, new Intent());
        waitShown(cert, R.id.ecf_act_tv_1, "执照模糊");
        assertEquals("千里公司", shown(cert, R.id.ecf_act_te_1));
        click(cert, R.id.ecf_act_tv_2);
        Map<String, String> p = sent("user_new/updateCompanyAuth");
        assertEquals("5", p.get("authId"));
        assertEquals("http://f/l.jpg", p.get("companyLicenseOss"));
        waitFor(cert::isFinishing);
        assertEquals("上传成功", toast());
    }

    @Test
    public void m2ReferralsShowTheirCountsAndList() throws Exception {
        // The counts are shown behind fixed labels, and each listed account is masked the same way
        // as the profile phone.
        answer("user_new/countUserRecommend", "{\"countAll\":3,\"countToday\":1}");
        answer("user_new/getRecommendUserList", "[{\"account\":\"13912345678\",\"createTime\":\"2024-05-01\"}]");
        MyRecommendActivity rec = start(MyRecommendActivity.class, new Intent());
        waitShown(rec, R.id.my_rec_tv_2, "推荐用户3");
        assertEquals("今日推荐1", shown(rec, R.id.my_rec_tv_3));
        View first = row(rec.getWindow().getDecorView(), R.id.my_rec_rv, 0);
        assertEquals("139*****678", ((TextView) first.findViewById(R.id.my_rec_item_tv_2)).getText().toString());
    }

    @Test
    public void m3PasswordsAndPhoneAreChanged() throws Exception {
        // Each block below primes its answer, opens a fresh screen and fills the old, new and
        // repeated fields. The repeated value always matches, so the screen's own checks pass.
        answer("user/changePassword", "true");
        UpdatasPasswordActivity login = start(UpdatasPasswordActivity.class, new Intent());
        type(login, R.id.upa_tv_1, "old111");
        type(login, R.id.upa_tv_4, "new222");
        type(login, R.id.upa_tv_5, "new222");
        click(login, R.id.upa_tv_6);
        Map<String, String> p = sent("user/changePassword");
        assertEquals("old111", p.get("oldPassword"));
        assertEquals("new222", p.get("newPassword"));
        waitFor(login::isFinishing);

        answer("user_new/changePayPassword", "true");
        ChangePaymentPasswordActivity pay = start(ChangePaymentPasswordActivity.class, new Intent());
        type(pay, R.id.cp_pa_tv_1, "111111");
        type(pay, R.id.cp_pa_tv_4, "222222");
        type(pay, R.id.cp_pa_tv_5, "222222");
        click(pay, R.id.cp_pa_tv_6);
        assertEquals("111111", sent("user_new/changePayPassword").get("oldPayPassword"));
        waitFor(pay::isFinishing);

        answer("user/getMsgCode", "\"ok\"");
        answer("user_new/forgetPayPassword", "true");
        ForgetPayPasswordActivity payReset = start(ForgetPayPasswordActivity.class, new Intent());
        click(payReset, R.id.fp_pa_tv_3);
        // The code is requested for the cached account number, because this form has no phone
        // field of its own.
        assertEquals("13812345678", sent("user/getMsgCode").get("mobile"));
        type(payReset, R.id.fp_pa_tv_2, "4321");
        type(payReset, R.id.fp_pa_tv_4, "333333");
        type(payReset, R.id.fp_pa_tv_5, "333333");
        click(payReset, R.id.fp_pa_tv_6);
        assertEquals("333333", sent("user_new/forgetPayPassword").get("newPayPassword"));
        waitFor(payReset::isFinishing);
        assertEquals("设置成功", toast());

        answer("user/forgetPassword", "true");
        // The login module's screen prefills the cached account. The typed number then replaces
        // it, and both the code request and the reset must carry the new number.
        ForgerPasswordActivity forgot = start(ForgerPasswordActivity.class, new Intent());
        assertEquals("13812345678", shown(forgot, com.gallevan.xh.m_login.R.id.fpa_tv_1));
        type(forgot, R.id.fpa_tv_1, "13700002222");
        click(forgot, R.id.fpa_tv_3);
        waitFor(() -> Backend.last(P + "user/getMsgCode", "mobile", "13700002222") != null);
        type(forgot, R.id.fpa_tv_2, "6789");
        type(forgot, R.id.fpa_tv_4, "abc123");
        type(forgot, R.id.fpa_tv_5, "abc123");
        click(forgot, R.id.fpa_tv_6);
        p = sent("user/forgetPassword");
        assertEquals("6789", p.get("code"));
        assertEquals("13700002222", p.get("mobile"));
        assertEquals("abc123", p.get("newPassword"));
        waitFor(forgot::isFinishing);
        assertEquals("提交成功", toast());

        answer("user_new/changePhone", "true");
        ChangeMobileNumberActivity phone = start(ChangeMobileNumberActivity.class, new Intent());
        assertEquals("13812345678", shown(phone, R.id.cm_na_tv_1));
        type(phone, R.id.cm_na_tv_2, "13999998888");
        type(phone, R.id.cm_na_tv_3, "1234");
        click(phone, R.id.cm_na_tv_5);
        assertEquals("13999998888", sent("user_new/changePhone").get("newMobile"));
        waitFor(phone::isFinishing);
    }

    @Test
    public void m4WalletWithdrawsToTheCardWithThePayPassword() throws Exception {
        // cashOutBalance is the withdrawable amount and userBalance is the total. The wallet shows
        // the first, and the withdraw screen prints both with two decimals.
        answer("account/getUserAccountBalance", "{\"cashOutBalance\":80.5,\"userBalance\":100.0}");
        WalletActivity wallet = start(WalletActivity.class, new Intent());
        waitShown(wallet, R.id.tv_balance, "80.5");
        click(wallet, R.id.iv_withdrawal);
        // Withdrawal is refused with a toast until the agreement box is ticked; the second click
        // goes through.
        assertEquals("请同意,提现协议!", toast());
        ((CheckBox) wallet.findViewById(R.id.cb_agree)).setChecked(true);
        click(wallet, R.id.iv_withdrawal);
        Intent withdraw = next(wallet, WalletWithdrawActivity.class);

        answer("account/bankCardList", CARD);
        answer("account/withdrawals", "true");
        WalletWithdrawActivity w = start(WalletWithdrawActivity.class, withdraw);
        // The balances reach this screen through the intent the wallet started, so 80.5 and 100.0
        // appear as 80.50 and 100.00.
        assertEquals("本次可提现金额80.50元,账号总余额100.00元", shown(w, R.id.wc_tv_5));
        waitShown(w, R.id.tv_bank_name, "中国银行");
        type(w, R.id.wc_tv_3, "50");
        click(w, R.id.wc_tv_6);
        // The pay-password popup is found by the id of its input field; the text is null because
        // only the id is used.
        waitFor(() -> find(null, R.id.pop_tv_my_et) != null);
        EditText password = (EditText) find(null, R.id.pop_tv_my_et);
        // Five digits send nothing: last is still null after the looper has idled. The sixth digit
        // sends the request with no button press.
        password.setText("12345");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(null, last("account/withdrawals"));
        password.setText("123456");
        Map<String, String> p = sent("account/withdrawals");
        assertEquals("4", p.get("bankId"));
        // The amount typed as 50 goes out as 50.0, the string form of a double.
        assertEquals("50.0", p.get("money"));
        assertEquals("123456", p.get("password"));
        waitFor(w::isFinishing);
        assertEquals("提交成功，请等待", toast());

        // A record of type 6 is shown with a fixed label in its list row.
        answer("account/accountRecordList", "[{\"code\":\"T1\",\"type\":6,\"total\":20.0}]");
        TradingRecordListActivity records = start(TradingRecordListActivity.class, new Intent());
        View record = row(records.getWindow().getDecorView(), R.id.tr_recycler_view, 0);
        assertEquals("宗申购车分成", ((TextView) record.findViewById(R.id.tv_case_name)).getText().toString());

        answer("account/appeal", "true");
        WalletAppealActivity appeal = start(WalletAppealActivity.class, new Intent());
        type(appeal, R.id.et_order_number, "T1");
        type(appeal, R.id.et_reason, "未到账");
        click(appeal, R.id.tv_submit);
        // The order number typed on the appeal form is sent under the cardNum parameter.
        assertEquals("T1", sent("account/appeal").get("cardNum"));
        waitFor(appeal::isFinishing);
    }

    @Test
    public void m5BankCardsAreAddedWithAnSmsCodeListedAndUnbound() throws Exception {
        // addBankCard carries the picked bank's typeId, here 2, not its name.
        answer("account/bankList", "[{\"bankName\":\"中国银行\",\"typeId\":2}]");
        answer("account/addBankCard", "true");
        answer("user/getMsgCode", "\"ok\"");
        AddBankCardActivity add = start(AddBankCardActivity.class, new Intent());
        click(add, R.id.add_bank_card_1);
        // Clicking the bank field opens a picker, and pressing the bank's text selects it.
        press("中国银行");
        type(add, R.id.add_bank_card_2, "王五");
        type(add, R.id.add_bank_card_3, "6222000011117890");
        type(add, R.id.add_bank_card_4, "13700001111");
        click(add, R.id.add_bank_card_6);
        assertEquals("13700001111", sent("user/getMsgCode").get("mobile"));
        type(add, R.id.add_bank_card_5, "5555");
        ((CheckBox) add.findViewById(R.id.add_bank_card_9)).setChecked(true);
        click(add, R.id.add_bank_card_7);
        Map<String, String> p = sent("account/addBankCard");
        assertEquals("2", p.get("typeId"));
        assertEquals("5555", p.get("code"));
        assertEquals("王五", p.get("cardholder"));
        waitFor(add::isFinishing);
        // The screen finishes with RESULT_OK for the screen that opened it.
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());

        answer("account/bankCardList", CARD);
        answer("account/unbundlingBankCard", "true");
        MyBankCardActivity cards = start(MyBankCardActivity.class, new Intent());
        View card = row(cards.getWindow().getDecorView(), R.id.tmb_c_recycler_view, 0);
        assertEquals("中国银行", ((TextView) card.findViewById(R.id.tv_name)).getText().toString());
        // Unbinding asks for confirmation first, and the request then carries bankId 4 from CARD.
        card.findViewById(R.id.tv_unbind).performClick();
        press("确定");
        assertEquals("4", sent("account/unbundlingBankCard").get("bankId"));
        waitFor(() -> "解绑成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void m6MyMediaAreListedSearchedEditedAndDeleted() throws Exception {
        // newStatus false shows as 未占用 in the row, and wallId 7 goes to the detail screen as an
        // int extra.
        answer("wall/myWallDetailList", "[{\"wallId\":7,\"newStatus\":false,\"wallAddress\":\"杭州路1号\",\"wallForests\":\"12\",\"wallIsuse\":1,\"wallAttachFileOss\":\"\"}]");
        MediaManagementListActivity list = start(MediaManagementListActivity.class, new Intent());
        View first = row(list.getWindow().getDecorView(), R.id.mm_list_recycler_view, 0);
        assertEquals("杭州路1号", ((TextView) first.findViewById(R.id.txt_wallList_wallAdress)).getText().toString());
        assertEquals("未占用", ((TextView) first.findViewById(R.id.txt_wallList_wallState)).getText().toString());
        type(list, R.id.mm_list_et, "杭州");
        click(list, R.id.mm_list_search);
        // last is polled here instead of sent, because sent would return the list request made on
        // open, which has no keyWords. This waits until the newest list request carries the
        // keyword.
        waitFor(() -> "杭州".equals(last("wall/myWallDetailList").get("keyWords")));
        row(list.getWindow().getDecorView(), R.id.mm_list_recycler_view, 0).performClick();
        Intent detail = next(list, MyWallDetailActivity.class);
        assertEquals(7, detail.getIntExtra("wallId", 0));

        answer("wall/queryMyWallDetail", "{\"wallId\":7,\"wallWidth\":\"3\",\"wallHeight\":\"2\",\"wallPrice\":\"300\",\"wallForests\":\"6\",\"wallNumber\":\"A1\","
                + "\"scenes\":\"1\",\"customerId\":9,\"wallsTypeId\":1,\"wallTrueUserName\":\"赵\",\"wallTrueUserPhone\":\"13800000001\",\"monitorUser\":\"钱\","
                + "\"monitorTel\":\"13800000002\",\"wallDistance\":\"5\",\"wallAttachFileOss\":\"\",\"wallLatitude\":\"30.2\",\"wallLongitude\":\"120.1\",\"wallAddress\":\"杭州路1号\",\"wallIsCheck\":1}");
        answer("wall/updateMyWallDetail", "true");
        MyWallDetailActivity wall = start(MyWallDetailActivity.class, detail);
        // Waiting for the price shows the detail answer was applied before the field is edited.
        waitShown(wall, R.id.my_mall_upload_et_3, "300");
        type(wall, R.id.my_mall_upload_et_3, "350");
        click(wall, R.id.tv_nextOne);
        Map<String, String> p = sent("wall/updateMyWallDetail");
        assertEquals("350", p.get("wallPrice"));
        // customerId 9 from the loaded detail is sent back unchanged along with the edited price.
        assertEquals("9", p.get("customerId"));
        waitFor(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
        answer("wall/delMyWallDetail", "true");
        // The title's right action deletes the wall after confirmation and sends its wallId.
        click(wall, R.id.tv_titleRight);
        press("确定");
        assertEquals("7", sent("wall/delMyWallDetail").get("wallId"));
        waitFor(wall::isFinishing);
        assertEquals("删除成功", toast());
    }

    @Test
    public void aFailedMediaListSaysWhy() throws Exception {
        // A non-200 envelope is primed by hand, because answer always writes code 200. Its msg is
        // expected to reach the user as a toast.
        Backend.server().answer(P + "wall/myWallDetailList", "{\"code\":500,\"msg\":\"查询失败\",\"data\":null}");
        start(MediaManagementListActivity.class, new Intent());
        waitFor(() -> "查询失败".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void m4APointTypedBeforeTheAmountGetsALeadingZero() throws Exception {
        answer("account/bankCardList", CARD);
        WalletWithdrawActivity w = start(WalletWithdrawActivity.class, new Intent().putExtra("cashOutBalance", 80.5));
        EditText amount = w.findViewById(R.id.wc_tv_3);
        amount.setText("5");
        // Putting a point in front of 5 gives .5, and the amount field turns that into 0.5.
        amount.getText().insert(0, ".");
        assertEquals("0.5", amount.getText().toString());
    }

    @Test
    public void m5UnbindingTheLastCardEmptiesTheList() throws Exception {
        answer("account/bankCardList", CARD);
        answer("account/unbundlingBankCard", "true");
        MyBankCardActivity cards = start(MyBankCardActivity.class, new Intent());
        View card = row(cards.getWindow().getDecorView(), R.id.tmb_c_recycler_view, 0);
        // The list answer is replaced before unbinding, so the reload after the unbind returns no
        // cards.
        answer("account/bankCardList", "[]");
        card.findViewById(R.id.tv_unbind).performClick();
        press("确定");
        // Taking both requests in order shows that the list is reloaded after the unbind.
        sent("account/unbundlingBankCard");
        sent("account/bankCardList");
        RecyclerView list = cards.findViewById(R.id.tmb_c_recycler_view);
        // Once the adapter reports the empty view at position 0, no laid-out child may contain a
        // card name.
        waitFor(() -> list.getAdapter().getItemViewType(0) == BaseQuickAdapter.EMPTY_VIEW);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 4000);
        for (int i = 0; i < list.getChildCount(); i++) assertEquals(null, list.getChildAt(i).findViewById(R.id.tv_name));
    }

    @Test
    public void m6PickingTheCustomerOtherNeedsNoNumber() throws Exception {
        answer("wall/queryMyWallDetail", "{\"wallId\":7,\"wallWidth\":\"3\",\"wallHeight\":\"2\",\"wallPrice\":\"300\",\"wallNumber\":\"A1\",\"scenes\":\"1\","
                + "\"customerId\":9,\"customerName\":\"宗申\",\"wallsTypeId\":1,\"wallTrueUserName\":\"赵\",\"wallTrueUserPhone\":\"13800000001\","
                + "\"monitorUser\":\"钱\",\"monitorTel\":\"13800000002\",\"wallDistance\":\"5\",\"wallAttachFileOss\":\"\",\"wallLatitude\":\"30.2\",\"wallLongitude\":\"120.1\",\"wallAddress\":\"杭州路1号\"}");
        answer("user/getUserBasicInfo", "{\"deptId\":3}");
        // Customer 1 is 其他. Choosing it lets the form submit with the wall number cleared, and
        // customerId 1 goes out instead of the loaded 9.
        answer("customer/customerNames", "[{\"customerId\":9,\"customerName\":\"宗申\"},{\"customerId\":1,\"customerName\":\"其他\"}]");
        answer("wall/updateMyWallDetail", "true");
        MyWallDetailActivity wall = start(MyWallDetailActivity.class, new Intent().putExtra("wallId", 7));
        waitShown(wall, R.id.my_mall_upload_et_4, "A1");
        click(wall, R.id.my_mall_upload_et_6);
        press("其他");
        type(wall, R.id.my_mall_upload_et_4, "");
        click(wall, R.id.tv_nextOne);
        assertEquals("1", sent("wall/updateMyWallDetail").get("customerId"));
    }

    /** Records the queries that the OpenSDK sends to WeChat's provider. */
    public static class WeChat extends ContentProvider {
        /**
         * Static, so the test can read the recorded arguments without holding the provider
         * instance that Robolectric creates.
         */
        static String[] args;

        @Override public boolean onCreate() { return true; }
        /**
         * Records the selection arguments and returns no cursor; the test only checks what was
         * asked for.
         */
        @Override public Cursor query(Uri uri, String[] p, String s, String[] a, String o) { args = a; return null; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues v) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    @Test
    public void m7CarTestDriveOpensTheMiniProgramAndTheCertificateIsUploaded() throws Exception {
        // WeChat as the OpenSDK recognises it: the package signed with the certificate the SDK checks
        byte[] sdk = WXAPIFactory.class.getResourceAsStream("WXApiImplComm.class").readAllBytes();
        // The certificate is read as hex text from the SDK's own class bytes. ISO-8859-1 maps each
        // byte to one char, so the hex survives the conversion unchanged.
        Matcher cert = Pattern.compile("308202eb[0-9a-f]+").matcher(new String(sdk, StandardCharsets.ISO_8859_1));
        assertTrue(cert.find());
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        weChat.signatures = new Signature[]{new Signature(cert.group())};
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
        // Registering the provider under this authority lets the SDK's launch query land in
        // WeChat.query.
        Robolectric.buildContentProvider(WeChat.class).create("com.tencent.mm.sdk.comm.provider");
        NewMyFragment my = myTab("{\"nickname\":\"小王\",\"myRecommendCode\":\"R88\"}");
        waitShown(my.requireActivity(), R.id.tv_new_my_4, "推荐码：R88");
        // Row 1 of the tab launches the mini program with the profile's recommend code in its
        // path, so R88 must be shown before the click.
        row(my.requireView(), R.id.new_my_recycler_view, 1).performClick();
        assertNotNull(WeChat.args);
        assertTrue(Arrays.asList(WeChat.args).contains("pageThree/carTotal/carTotal?myRecommendCode=R88"));
        assertTrue(Arrays.asList(WeChat.args).contains("YOUR_MINI_PROGRAM_ID"));

        answer("carClue/buycarCertificateList", "[]");
        answer("carClue/checkUserExistsRecommendUser", "false");
        answer("carClue/submitBuycarCertificate", "true");
        CarPurchaseCertificateActivity car = start(CarPurchaseCertificateActivity.class, new Intent());
        // Taken so the check the screen makes when it opens is used up before the form is filled.
        sent("carClue/checkUserExistsRecommendUser");
        // A seven-digit number fails the phone check and is reported with the empty-field message.
        type(car, R.id.cpc_a_et_1, "1390000");
        click(car, R.id.cpc_a_tv_1);
        assertEquals("推荐人手机号不能为空", toast());
        type(car, R.id.cpc_a_et_1, "13900001111");
        type(car, R.id.cpc_a_et_2, "FP001");
        click(car, R.id.cpc_a_tv_1);
        assertEquals("请上传购车发票图", toast());
        // Setting the image path directly stands in for the picker and its upload.
        car.setCpcImgPath("http://f/invoice.jpg"); // what the picker's upload hands back
        click(car, R.id.cpc_a_tv_1);
        // Submitting asks for confirmation with 确认 before the request is sent.
        press("确认");
        Map<String, String> p = sent("carClue/submitBuycarCertificate");
        assertEquals("FP001", p.get("invoiceNumber"));
        assertEquals("http://f/invoice.jpg", p.get("invoicePicUrl"));
        assertEquals("13900001111", p.get("recommendMobile"));
        waitFor(car::isFinishing);
    }

    @Test
    public void m8SettingsAndHelpPagesWork() throws Exception {
        // The role is set before the screen opens, and the title of the page the course entry
        // opens is checked against it.
        ToolCache.INSTANCE.setRole(2);
        SystemSettingActivity settings = start(SystemSettingActivity.class, new Intent());
        // Settings masks with four stars, unlike the tab's five.
        assertEquals("138****678", shown(settings, R.id.tv_phone));
        click(settings, R.id.tv_newCourse);
        assertEquals("监测方使用手册", next(settings, com.gallevan.xh.lib_basic.act.WebViewActivity.class).getStringExtra("title"));
        click(settings, R.id.tv_newYs);
        assertEquals("隐私政策", next(settings, com.gallevan.xh.lib_basic.act.WebViewActivity.class).getStringExtra("title"));
        click(settings, R.id.tv_pt_jx);
        next(settings, PlatformSharingActivity.class);
        click(settings, R.id.tv_feedback);
        press("确定");
        // The cancel-account toast comes after a delay, so two seconds of main-looper time are run
        // before reading it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(toast().startsWith("注销申请已提交"));
        click(settings, R.id.mTvVersionName);
        next(settings, AboutsActivity.class);

        // The answer names version 2.0 and a download link, and the update prompt is expected to
        // appear.
        answer("index/checkEdition", "{\"andriodState\":\"2.0\",\"andriodLink\":\"http://f/app.apk\"}");
        AboutsActivity about = start(AboutsActivity.class, new Intent());
        click(about, R.id.about_visition);
        waitFor(() -> find("有新版本可以更新，是否立即下载？", 0) != null);

        FeedBackActivity feedback = start(FeedBackActivity.class, new Intent());
        type(feedback, R.id.cm_na_tv_2, "很好用");
        click(feedback, R.id.cm_na_tv_5);
        waitFor(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));

        answer("user/getWalluserInfo", "{\"detailCompany\":\"千里公司\",\"detailTel\":\"0571-1\",\"detailName\":\"王\",\"detailPhone\":\"13800000003\","
                + "\"detailPhone1\":\"\",\"detailWechat\":\"\",\"detailZhizhaoOss\":\"http://f/l.jpg\",\"wechatPicOss\":\"\"}");
        answer("user/updateWalluserInfo", "true");
        ImproveMediaMasterActivity owner = start(ImproveMediaMasterActivity.class, new Intent());
        waitShown(owner, R.id.new_wc_mm_et_1, "千里公司");
        type(owner, R.id.new_wc_mm_et_6, "wx1");
        click(owner, R.id.new_wc_tv_tj);
        Map<String, String> p = sent("user/updateWalluserInfo");
        assertEquals("http://f/l.jpg", p.get("detailZhizhaoOss"));
        assertEquals("wx1", p.get("detailWechat"));
        // The empty wechatPicOss from the loaded info is left out of the update, not sent empty,
        // while the unchanged licence URL is sent back.
        assertFalse(p.containsKey("wechatPicOss"));
        waitFor(owner::isFinishing);

        // The tab is opened with an empty profile. ll_5 lists phone numbers, and pressing one
        // starts a dial intent with a tel: URI.
        NewMyFragment my = myTab("{}");
        my.requireView().findViewById(R.id.new_my_ll_5).performClick();
        press("13800000001");
        Intent dial = shadowOf(my.requireActivity()).getNextStartedActivity();
        assertEquals("tel:13800000001", dial.getData().toString());
    }

    @Test
    public void withdrawAmountsAndThePhoneCheckFollowTheirRules() throws Exception {
        answer("account/bankCardList", CARD);
        WalletWithdrawActivity w = start(WalletWithdrawActivity.class, new Intent().putExtra("cashOutBalance", 80.5));
        // Submitting with no amount is refused with a toast, before any popup opens.
        click(w, R.id.wc_tv_6);
        assertEquals("请输入提现金额", toast());
        EditText amount = w.findViewById(R.id.wc_tv_3);
        // A lone point becomes 0.; a third decimal is refused, so 1.234 stays 1.23; and 99, above
        // the 80.5 limit, raises a toast.
        amount.setText(".");
        assertEquals("0.", amount.getText().toString());
        amount.setText("1.23");
        amount.append("4");
        assertEquals("1.23", amount.getText().toString());
        amount.setText("99");
        assertEquals("提现金额输入错误，请检查", toast());
        // wc_tv_4 fills in the whole withdrawable amount, 80.5.
        click(w, R.id.wc_tv_4);
        assertEquals("80.5", amount.getText().toString());

        // isNotPhone is false for an eleven-digit number and true for a ten-digit one and for
        // empty text.
        assertFalse(StringExtKt.isNotPhone("13812345678"));
        assertTrue(StringExtKt.isNotPhone("1381234567"));
        assertTrue(StringExtKt.isNotPhone(""));
    }

    @Test
    public void theBankCardFormNeedsTheAgreementAndAPhoneForTheCode() throws Exception {
        // An empty bank list is enough, because both checks below fail before any bank is needed.
        answer("account/bankList", "[]");
        AddBankCardActivity add = start(AddBankCardActivity.class, new Intent());
        click(add, R.id.add_bank_card_7);
        assertEquals("请阅读并且同意用户协议", toast());
        type(add, R.id.add_bank_card_4, "1370000");
        click(add, R.id.add_bank_card_6);
        assertEquals("手机号不能为空", toast());
        // No code request may follow the refused phone; last is null when none came since mark.
        assertEquals(null, last("user/getMsgCode"));
    }
}

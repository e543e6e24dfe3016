package com.gallevan.xh.lib_basic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import com.gallevan.Backend;
import com.gallevan.xh.lib_basic.base.BaseVmActivity;
import com.gallevan.xh.lib_basic.ext.ParseStateExtKt;
import com.gallevan.xh.lib_basic.net.AppException;
import com.gallevan.xh.lib_basic.net.ResultStateQly;
import com.gallevan.xh.lib_net.data.CheckEditionData;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** launchOnUIQly turns the backend's answer into a result state; parseState hands it to the screen. */
@RunWith(RobolectricTestRunner.class)
public class ResultStateTest {
    /**
     * Smallest concrete BaseVmActivity: it passes 0 to the base constructor and leaves every hook
     * empty, so parseState has a real activity to show and hide its loading dialog on.
     */
    public static class Screen extends BaseVmActivity<AppViewModel> {
        public Screen() {
            super(0);
        }

        @Override public void initView() {}
        @Override public void initData() {}
        @Override public void createObserver() {}
    }

    private ResultStateQly<CheckEditionData> checkEdition(String answer) throws Exception {
        // The answer is registered before the request starts, so the model's first call receives
        // this JSON.
        Backend.server().answer("/ewall_v2.1/index/checkEdition", answer);
        AppViewModel model = new AppViewModel();
        model.getCheckEdition();
        // Polls up to 500 times, 10 ms apart (about 5 s), idling the main looper each round so a
        // value posted from the network thread is delivered; after that the method returns
        // whatever is there, null included.
        for (int i = 0; i < 500 && model.getToCheckEdition().getValue() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return model.getToCheckEdition().getValue();
    }

    @Test
    public void code200IsASuccessWithTheDataAnyOtherCodeAnErrorWithTheMessage() throws Exception {
        ResultStateQly.Success<CheckEditionData> success = (ResultStateQly.Success<CheckEditionData>)
                checkEdition("{\"code\":200,\"msg\":\"ok\",\"data\":{\"andriodState\":\"2.0.1\",\"colorStatus\":1}}");
        assertEquals("2.0.1", success.getData().getAndriodState());
        // A 500 answer with null data must yield an Error whose message is the backend's msg text,
        // not a Success with empty data.
        ResultStateQly.Error error = (ResultStateQly.Error) checkEdition("{\"code\":500,\"msg\":\"服务繁忙\",\"data\":null}");
        assertEquals("服务繁忙", error.getError().getErrorMsg());
    }

    @Test
    public void parseStateShowsLoadingThenHandsOnTheDataOrTheError() {
        Screen screen = Robolectric.buildActivity(Screen.class).setup().get();
        List<Object> got = new ArrayList<>();
        Function1<Object, Unit> keep = d -> {
            got.add(d);
            return Unit.INSTANCE;
        };
        // The error callback feeds its message into the same list as the data callback, so one
        // list records both branches in call order.
        Function1<AppException, Unit> keepError = e -> keep.invoke(e.getErrorMsg());
        ParseStateExtKt.parseState(screen, new ResultStateQly.Loading("请稍等"), keep, keepError);
        // Loading must show a dialog; the Success that follows must dismiss it before the data is
        // handed on.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ParseStateExtKt.parseState(screen, new ResultStateQly.Success<>("墙体"), keep, keepError);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        ParseStateExtKt.parseState(screen, new ResultStateQly.Error(new AppException("失败")), keep, keepError);
        // Loading adds nothing to the list, so it holds only the Success data followed by the
        // Error message.
        assertEquals(List.of("墙体", "失败"), got);
    }
}

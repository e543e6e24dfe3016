/*
 * Gives screens shared plumbing. onCreate loads the saved user in two forms, and helpers show
 * toasts and one reused loading dialog, build a simple form, and start other screens with optional
 * extras. post raises the loading dialog and sends the answer through xUtils callbacks: a zero
 * error code goes to the caller, while any other code or a network error becomes a toast. The
 * dialog closes when the request ends. Photo taking goes through a lazily made TakePhoto, which
 * also receives every activity result.
 */
package com.gallevan.qianliyan.base;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

import com.baidu.mapapi.map.MapView;

import com.gallevan.qianliyan.modle.User;
import com.gallevan.qianliyan.modle.UserNew;
import com.gallevan.qianliyan.utils.JsonUtils;
import com.gallevan.qianliyan.utils.UserSaveUtil;
import com.gallevan.qianliyan.utils.UserSaveUtilNew;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.app.TakePhotoImpl;
import com.jph.takephoto.model.TResult;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

import java.util.function.Consumer;

/** The older screens' base: the signed-in user, toasts, a loading dialog, starting screens, TakePhoto, and map lifecycles. */
public class BaseActivity extends AppCompatActivity implements TakePhoto.TakeResultListener {
    /**
     * Set once in onCreate. The stored object must really be a User or the cast throws
     * ClassCastException; a null stays null.
     */
    protected User user;
    protected UserNew userNew;
    /**
     * Created on first use and reused after that, so a screen has at most one loading dialog.
     */
    private ProgressDialog loadBar;
    private TakePhoto takePhoto;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        user = (User) UserSaveUtil.readUser(this);
        userNew = (UserNew) UserSaveUtilNew.readUser(this);
    }

    /** Hands this screen's resume, pause and destroy on to a map view, as the map SDK asks. */
    protected void followLifecycle(MapView mapView) {
        // Each call adds another observer, so calling it twice for one map passes each event on
        // twice. Events other than resume, pause and destroy are not passed on.
        getLifecycle().addObserver((LifecycleEventObserver) (owner, event) -> {
            if (event == Lifecycle.Event.ON_RESUME) mapView.onResume();
            else if (event == Lifecycle.Event.ON_PAUSE) mapView.onPause();
            else if (event == Lifecycle.Event.ON_DESTROY) mapView.onDestroy();
        });
    }

    public void toast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public void showCustomLoadBar(String msg) {
        if (loadBar == null) loadBar = new ProgressDialog(this);
        loadBar.setMessage(msg);
        loadBar.show();
    }

    public void showCustomLoadBar(int resId) {
        showCustomLoadBar(getString(resId));
    }

    /** A plain form screen: the views one under another, then one button that runs the action. */
    public void setFormContent(String buttonText, Runnable action, View... views) {
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        // These padding values are pixels, not dp.
        root.setPadding(32, 32, 32, 32);
        for (View view : views) root.addView(view);
        Button button = new Button(this);
        button.setText(buttonText);
        // The action runs again on each tap.
        button.setOnClickListener(v -> action.run());
        root.addView(button);
        setContentView(root);
    }

    /** A line of text for a form screen. */
    public TextView label(String text) {
        TextView view = new TextView(this);
        view.setText(text);
        return view;
    }

    /** Posts the form with the loading bar up; shows the answer's message and closes the screen when it succeeded. */
    public void postAndFinish(RequestParams params) {
        post(params, result -> {
            toast(JsonUtils.getErrMsg(result));
            // The screen closes only on this path, because post calls it only when the error code
            // is zero.
            finish();
        });
    }

    /** Posts the form with the loading bar up; a failed answer shows its message, a good one goes to onOk. */
    public void post(RequestParams params, Consumer<String> onOk) {
        // An empty message shows the dialog with no text.
        showCustomLoadBar("");
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // Any non-zero code that JsonUtils reads counts as a failure. onOk is then
                // skipped, but the loading bar still closes in onFinished.
                if (JsonUtils.getErrCode(result) != 0) {
                    toast(JsonUtils.getErrMsg(result));
                    return;
                }
                onOk.accept(result);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Every error shows this one fixed toast; the exception itself is not shown.
                toast("网络连接失败");
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {
                // Runs when the request ends, so the bar closes whether the request succeeded,
                // failed or was cancelled.
                hideCustomLoadBar();
            }
        });
    }

    public void hideCustomLoadBar() {
        // Does nothing if the dialog was never made or is already hidden.
        if (loadBar != null && loadBar.isShowing()) loadBar.dismiss();
    }

    public void overlay(Class<?> cls) {
        overlay(cls, null);
    }

    public void overlay(Class<?> cls, Bundle bundle) {
        startActivity(intent(cls, bundle));
    }

    public void overlay(Class<?> cls, int requestCode) {
        overlay(cls, null, requestCode);
    }

    public void overlay(Class<?> cls, Bundle bundle, int requestCode) {
        // The result comes back through onActivityResult, which also hands it to TakePhoto.
        startActivityForResult(intent(cls, bundle), requestCode);
    }

    /** Starts the screen and closes this one. */
    public void forward(Class<?> cls) {
        forward(cls, null);
    }

    public void forward(Class<?> cls, Bundle bundle) {
        startActivity(intent(cls, bundle));
        // finish runs right after the next screen starts, so Back does not return here.
        finish();
    }

    private Intent intent(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        // A null bundle starts the screen with no extras.
        if (bundle != null) intent.putExtras(bundle);
        return intent;
    }

    public TakePhoto getTakePhoto() {
        // Made on first use with this screen as both context and listener, so its outcomes arrive
        // in takeSuccess, takeFail and takeCancel.
        if (takePhoto == null) takePhoto = new TakePhotoImpl(this, this);
        return takePhoto;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result, whatever its request code, is also passed on to TakePhoto.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed before teardown so it is not left attached to a closed window.
        hideCustomLoadBar();
        super.onDestroy();
    }

    /**
     * Does nothing here; a screen that takes photos overrides it to use the result.
     */
    @Override
    public void takeSuccess(TResult result) {
    }

    @Override
    public void takeFail(TResult result, String msg) {
        // Shows TakePhoto's failure message as a toast.
        toast(msg);
    }

    @Override
    public void takeCancel() {
    }
}

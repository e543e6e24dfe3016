package com.gallevan.qianliyan.activity;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.gallevan.qianliyan.base.BaseActivity;
import com.gallevan.qianliyan.utils.JsonUtils;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/** Releases a promotion requirement: the text written here. */
public class ReleaseRequirementsActivity extends BaseActivity {
    private EditText text;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(32, 32, 32, 32);
        text = new EditText(this);
        text.setHint("需求内容");
        root.addView(text);
        Button button = new Button(this);
        button.setText("发布需求");
        button.setOnClickListener(v -> submit());
        root.addView(button);
        setContentView(root);
    }

    private void submit() {
        showCustomLoadBar("");
        RequestParams params = new RequestParams("http://api.example/index.php/Api/Renovation/ads_add_renovation");
        params.addBodyParameter("user_id", user.getMonitor_id());
        params.addBodyParameter("role", user.getRole());
        params.addBodyParameter("content", text.getText().toString());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                toast(JsonUtils.getErrMsg(result));
                if (JsonUtils.getErrCode(result) == 0) finish();
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                toast("网络连接失败");
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {
                hideCustomLoadBar();
            }
        });
    }
}

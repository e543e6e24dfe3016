/*
 * Shows one text field. Pressing the button posts its content, with the signed-in user's id and
 * role, to the requirement endpoint through postAndFinish.
 */
package com.gallevan.qianliyan.activity;

import android.os.Bundle;
import android.widget.EditText;

import com.gallevan.qianliyan.base.BaseActivity;

import org.xutils.http.RequestParams;

/** Releases a promotion requirement: the text written here. */
public class ReleaseRequirementsActivity extends BaseActivity {
    private EditText text;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        text = new EditText(this);
        text.setHint("需求内容");
        setFormContent("发布需求", this::submit, text);
    }

    private void submit() {
        RequestParams params = new RequestParams("http://api.example/index.php/Api/Renovation/ads_add_renovation");
        params.addBodyParameter("user_id", user.getMonitor_id());
        params.addBodyParameter("role", user.getRole());
        // The text is sent as typed, untrimmed and even when empty, because no check runs before
        // the post.
        params.addBodyParameter("content", text.getText().toString());
        postAndFinish(params);
    }
}

/*
 * Lets the user rate an order and write a comment, then posts both to the server's order-comment
 * endpoint. onCreate builds the views and makes this activity the click listener for the back
 * arrow, the submit label and the three rating icons. onClick keeps the score field and the icon
 * highlighting in step. When submit is tapped, it reads score, the typed text, the order_id and
 * goods_id Intent extras and the inherited user object. The screen closes only when the server
 * answers with error code 0.
 */
package com.gallevan.qianliyan.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.gallevan.qianliyan.R;
import com.gallevan.qianliyan.base.BaseActivity;
import com.gallevan.qianliyan.utils.Dlog;
import com.gallevan.qianliyan.utils.JsonUtils;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 发布评价
 */

public class ReleaseEvaluateActivity extends BaseActivity implements View.OnClickListener {

    private TextView tv_release_evaluate;
    private ImageView iv_goBack;
    private TextView tv_topTitle;
    private EditText et_release_evaluate;
    private ImageView iv_ordinary;
    private ImageView iv_satisfied;
    private ImageView iv_dissatisfied;
    private TextView tv_dissatisfied;
    private TextView tv_satisfied;
    private TextView tv_ordinary;
    /**
     * Rating sent with the comment. onClick sets it to "1" for satisfied, "2" for ordinary and "3"
     * for dissatisfied, so a user who taps no icon submits as satisfied.
     */
    private String score = "1";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_release_evaluate);
        initView();
        initData();
    }

    /**
     * Only the three icons get click listeners, not the rating captions, so tapping a caption
     * leaves score unchanged.
     */
    private void initView() {
        tv_release_evaluate = (TextView)findViewById(R.id.tv_release_evaluate);
        tv_release_evaluate.setOnClickListener(this);
        iv_goBack = (ImageView)findViewById(R.id.iv_goBack);
        iv_goBack.setOnClickListener(this);
        tv_topTitle = (TextView)findViewById(R.id.tv_topTitle);
        tv_topTitle.setText("发布评价");
        et_release_evaluate = (EditText)findViewById(R.id.et_release_evaluate);
        iv_ordinary = (ImageView)findViewById(R.id.iv_ordinary);
        iv_ordinary.setOnClickListener(this);
        iv_satisfied = (ImageView)findViewById(R.id.iv_satisfied);
        iv_satisfied.setOnClickListener(this);
        iv_dissatisfied = (ImageView)findViewById(R.id.iv_dissatisfied);
        iv_dissatisfied.setOnClickListener(this);
        tv_dissatisfied = (TextView)findViewById(R.id.tv_dissatisfied);
        tv_satisfied = (TextView)findViewById(R.id.tv_satisfied);
        tv_ordinary = (TextView)findViewById(R.id.tv_ordinary);
    }

    private void initData() {

    }

    /**
     * Posts the form asynchronously through xUtils. order_id and goods_id come from the launching
     * Intent, and user id, role and account come from the inherited user object. score and the
     * comment text are read at the moment of the tap.
     */
    private void submit() {
        RequestParams params = new RequestParams("http://www.shop-server.example/index.php/Api/Order/orderComment");
        params.addBodyParameter("order_id", getIntent().getStringExtra("order_id"));
        params.addBodyParameter("user_id", user.getMonitor_id());
        params.addBodyParameter("user_type", user.getRole());
        params.addBodyParameter("score", score);
        params.addBodyParameter("content", et_release_evaluate.getText().toString());
        // Every comment carries is_delete as the text "0" and an empty reply_content.
        params.addBodyParameter("is_delete", 0 + "");
        params.addBodyParameter("reply_content", "");
        params.addBodyParameter("phone", user.getMonitor_account());
        params.addBodyParameter("goods_id", getIntent().getStringExtra("goods_id"));

        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // Message and code are read from the same response body; the value returned by
                // JsonUtils.getData is discarded. Code 0 shows the message and closes the screen.
                // Any other code shows the message and keeps the form open, so the user can edit
                // it and submit again.
                String msg = JsonUtils.getErrMsg(result);
                JsonUtils.getData(result);
                int errcode = JsonUtils.getErrCode(result);
                Dlog.e("增加评论：" + result);
                if (errcode == 0) {
                    toast(msg);
                    finish();
                } else {
                    toast(msg);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Dlog.e("评论错误：" + ex.toString());
                toast("网络连接失败");
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    @Override
    public void onClick(View v) {
        // Each rating case sets score and repaints all three icons and captions. The chosen one
        // gets its selected drawable and text_6, and the other two get their _no drawable and
        // text_3. Exactly one highlight therefore matches the value submit will send.
        switch (v.getId()) {
            case R.id.iv_ordinary:
                score = "2";
                iv_dissatisfied.setBackgroundResource(R.drawable.shop_dissatisfied_no);
                iv_satisfied.setBackgroundResource(R.drawable.shop_satisfied_no);
                iv_ordinary.setBackgroundResource(R.drawable.shop_ordinary);
                tv_ordinary.setTextColor(getResources().getColor(R.color.text_6));
                tv_satisfied.setTextColor(getResources().getColor(R.color.text_3));
                tv_dissatisfied.setTextColor(getResources().getColor(R.color.text_3));
                break;
            case R.id.iv_satisfied:
                score = "1";
                iv_dissatisfied.setBackgroundResource(R.drawable.shop_dissatisfied_no);
                iv_satisfied.setBackgroundResource(R.drawable.shop_satisfied);
                iv_ordinary.setBackgroundResource(R.drawable.shop_ordinary_no);
                tv_ordinary.setTextColor(getResources().getColor(R.color.text_3));
                tv_satisfied.setTextColor(getResources().getColor(R.color.text_6));
                tv_dissatisfied.setTextColor(getResources().getColor(R.color.text_3));
                break;
            case R.id.iv_dissatisfied:
                score = "3";
                iv_dissatisfied.setBackgroundResource(R.drawable.shop_dissatisfied);
                iv_satisfied.setBackgroundResource(R.drawable.shop_satisfied_no);
                iv_ordinary.setBackgroundResource(R.drawable.shop_ordinary_no);
                tv_ordinary.setTextColor(getResources().getColor(R.color.text_3));
                tv_satisfied.setTextColor(getResources().getColor(R.color.text_3));
                tv_dissatisfied.setTextColor(getResources().getColor(R.color.text_6));
                break;
            case R.id.iv_goBack:
                finish();
                break;
            case R.id.tv_release_evaluate:
                submit();
                break;
            default:
                break;
        }

    }
}

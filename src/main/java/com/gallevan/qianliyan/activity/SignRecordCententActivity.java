/*
 * Shows the details of one sign-in record. onCreate looks up the views first and then starts the
 * request in initData. initData posts the record id from the launching Intent's "id" extra. When
 * the reply's errCode is 0, the reply is parsed into a SignRecordDetail and fills the date,
 * address, remark text and picture. The request runs asynchronously through xUtils, so the views
 * keep their layout contents until the callback arrives. The header back icon and the bottom back
 * button both just finish the activity.
 */
package com.gallevan.qianliyan.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.gallevan.qianliyan.R;
import com.gallevan.qianliyan.base.BaseActivity;
import com.gallevan.qianliyan.modle.SignRecordDetail;
import com.gallevan.qianliyan.utils.JsonUtils;

import org.xutils.common.Callback.CancelledException;
import org.xutils.common.Callback.CommonCallback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 用户端 --签到记录详情
 *
 */
public class SignRecordCententActivity extends BaseActivity implements
        View.OnClickListener {
    private ImageView iv_goBack;
    private TextView tv_topTitle;
    private TextView tv_sign_date;
    private TextView tv_sign_remarks;
    private TextView tv_sign_address;
    private ImageView iv_add_image;
    private Button btn_goBack;
    /**
     * Holds the parsed reply; it stays null until a reply with errCode 0 arrives, so code outside
     * onSuccess cannot rely on it being set.
     */
    private SignRecordDetail signRecordDetail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_record_centent);
        // initView has to run before initData, because the callback writes into the views that
        // initView looks up.
        initView();
        initData();
    }

    private void initView() {
        iv_goBack = (ImageView) findViewById(R.id.iv_goBack);
        iv_goBack.setOnClickListener(this);
        tv_topTitle = (TextView) findViewById(R.id.tv_topTitle);
        tv_topTitle.setText("行程详情");
        tv_sign_date = (TextView) findViewById(R.id.tv_sign_date);
        tv_sign_remarks = (TextView) findViewById(R.id.tv_sign_remarks);
        tv_sign_address = (TextView) findViewById(R.id.tv_sign_address);
        iv_add_image = (ImageView) findViewById(R.id.iv_add_image);
        btn_goBack = (Button) findViewById(R.id.btn_goBack);
        btn_goBack.setOnClickListener(this);
    }

    private void initData() {
        RequestParams params = new RequestParams("http://backend.example/index.php/Api/Punchclock/onclock_info");
        // The extra is passed through unchanged; if the starting Intent has no "id",
        // getStringExtra gives null.
        params.addBodyParameter("id", getIntent().getStringExtra("id"));
        x.http().post(params, new CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                String data = JsonUtils.getData(result);
                String errMsg = JsonUtils.getErrMsg(result);
                int errCode = JsonUtils.getErrCode(result);
                // The server message is toasted on every reply that reaches onSuccess, whether
                // errCode reports success or not.
                toast(errMsg);
                if (errCode == 0) {
                    signRecordDetail = JSON.parseObject(data,
                            SignRecordDetail.class);
                    // Date and time come as separate fields and are joined with one space: a date
                    // "D" and a time "T" show as "D T".
                    tv_sign_date.setText(signRecordDetail.getDate() + " "
                            + signRecordDetail.getTime());
                    tv_sign_address.setText(signRecordDetail.getAddress());
                    tv_sign_remarks.setText(signRecordDetail.getContent());
                    // The record's picture name is appended to the uploads base path, and xUtils
                    // loads that URL into the image view.
                    x.image().bind(
                            iv_add_image,
                            "http://backend.example/Public/Uploads/"
                                    + signRecordDetail.getPic());
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // The same network-failure toast is shown for every error xUtils reports,
                // including one thrown inside onSuccess (isOnCallback true).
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
        switch (v.getId()) {
            case R.id.iv_goBack:// 返回
                finish();
                break;
            case R.id.btn_goBack:// 返回
                finish();
                break;
            default:
                break;
        }
    }

}

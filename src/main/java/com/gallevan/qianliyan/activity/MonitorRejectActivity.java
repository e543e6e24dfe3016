/*
 * Sets up a screen titled 我的案件 with a text box for reject content, a radio button and a Baidu map
 * placed inside a scroll view. initView binds these views and sends taps on the back icon and the
 * upload text to onClick. A touch listener on the map hands vertical dragging between the map and
 * the scroll view.
 */
package com.gallevan.qianliyan.activity;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import com.baidu.mapapi.map.MapView;
import com.gallevan.qianliyan.R;
import com.gallevan.qianliyan.base.BaseActivity;

public class MonitorRejectActivity extends BaseActivity implements View.OnClickListener {

    private ImageView iv_goBack, iv_topRight;
    private TextView tv_topTitle, tv_nextOne;
    private RadioButton rb_wallName;
    private EditText et_rejectContent;
    private MapView mapView;
    private ScrollView scrollView;
    private TextView tv_caseOrder;
    private TextView tv_eorderStatus;
    private TextView tv_time;
    private TextView tv_money;
    private TextView tv_companyName;
    private TextView tv_conmpanyInfo;
    private TextView tv_status;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_monitor_reject);
        initView();
    }

    private void initView() {
        iv_goBack = (ImageView) findViewById(R.id.iv_goBack);
        iv_goBack.setOnClickListener(this);
        iv_topRight = (ImageView) findViewById(R.id.iv_topRight);
        // The top-right icon of the shared header is hidden on this screen.
        iv_topRight.setVisibility(View.GONE);
        tv_topTitle = (TextView) findViewById(R.id.tv_topTitle);
        tv_topTitle.setText("我的案件");

        et_rejectContent = (EditText) findViewById(R.id.et_rejectContent);
        mapView = (MapView) findViewById(R.id.mapView);
        followLifecycle(mapView);
        scrollView = (ScrollView) findViewById(R.id.scrollView);
        tv_nextOne = (TextView) findViewById(R.id.tv_nextOne);
        // The shared header's right-hand text is labelled 上传 here and triggers doUpload.
        tv_nextOne.setText("上传");
        tv_nextOne.setOnClickListener(this);

        rb_wallName = (RadioButton) findViewById(R.id.rb_wallName);
        tv_status = (TextView) findViewById(R.id.tv_status);



        // While a finger is down or moving on the map's first child, the scroll view stops
        // intercepting; on ACTION_UP it may scroll again.
        mapView.getChildAt(0).setOnTouchListener(new View.OnTouchListener() {

            //解决scrollview里面加百度地图的时候地图无法滑动的问题
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    scrollView.requestDisallowInterceptTouchEvent(false);
                } else {
                    scrollView.requestDisallowInterceptTouchEvent(true);
                }
                // Returning false leaves the event for the map to handle as well.
                return false;
            }
        });
    }



    @Override
    public void onClick(View v) {
        // The back icon closes the screen, the upload text calls doUpload, and other ids do
        // nothing.
        switch (v.getId()) {
            case R.id.iv_goBack:
                finish();
                break;
            case R.id.tv_nextOne:
                doUpload();
                break;
            default:
                break;
        }
    }

    private void doUpload() {
    }
}

/*
 * Shows the construction details of one wall placement. It reads a build order id and a wall
 * detail id from the launching intent, posts them to the case look-up endpoint, and fills the page
 * from the parsed AdsListCase. initView must run before initData, because the response callback
 * writes into the views it binds. The parsed adsListCase is the shared state: the response fills
 * it, and the click handler reads it to build full-size picture URLs for PhotoViewActivity. The
 * video URL goes to two players, a VideoView that starts hidden and an embedded JZ player.
 */
package com.gallevan.qianliyan.activity;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.VideoView;

import cn.jzvd.JZVideoPlayerStandard;

import com.alibaba.fastjson.JSON;
import com.gallevan.qianliyan.R;
import com.gallevan.qianliyan.base.BaseActivity;
import com.gallevan.qianliyan.modle.AdsListCase;
import com.gallevan.qianliyan.utils.Dlog;
import com.gallevan.qianliyan.utils.JsonUtils;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class AdsListActivity extends BaseActivity implements View.OnClickListener {

    private TextView tv_topTitle;
    private TextView tv_adsList_lat;
    private TextView tv_adsList_lon;
    private ImageView iv_goBack;
    String build_order_id,wall_detail_id;
    private TextView txt_wallList_wallAdress;
    private TextView txt_wallList_wallId;
    private TextView txt_wallList_wallTime;
    private TextView txt_wallList_wallState;
    private ImageView iv_wallList_wallIv;
    private ImageView iv_adsList_up,iv_adsList_up_bao;
    /**
     * Null until a response with errCode 0 is parsed; onClick relies on that to ignore picture
     * taps made before loading finishes.
     */
    private AdsListCase adsListCase;
    private VideoView iv_adsList_down;
    private AdsListCase.wall wall1;
    private TextView tv_adswallList_lon;
    private TextView tv_adswallList_lat;
    private JZVideoPlayerStandard tv_adsList_down;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ads_list);
       initView();
       initData();
    }

    private void initData() {
        // Both ids are read as intent string extras and sent unchanged as POST body fields with
        // the same names.
        build_order_id = getIntent().getStringExtra("build_order_id");
        wall_detail_id = getIntent().getStringExtra("wall_detail_id");
        RequestParams requestParams = new RequestParams("http://qly.example/index.php/Api/case/look_wall_info");
        requestParams.addBodyParameter("build_order_id",build_order_id);
        requestParams.addBodyParameter("wall_detail_id",wall_detail_id);
        x.http().post(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Dlog.e("广告商更多照片请求失败"+ex);
                toast("网络连接失败");
            }

            @Override
            public void onFinished() {
                // Runs after onSuccess or onError, so the load bar is hidden whatever the outcome.
                hideCustomLoadBar();
            }

            @Override
            public void onSuccess(String result) {
                Dlog.e("广告商更多照片"+result);
                // JsonUtils splits the response envelope into an error code, a data string and a
                // message. Only errCode 0 lets the data be parsed; any other code shows errMsg as
                // a toast.
                int errCode = JsonUtils.getErrCode(result);
                String data = JsonUtils.getData(result);
                String errMsg = JsonUtils.getErrMsg(result);
                if (errCode == 0){
                    adsListCase = JSON.parseObject(data, AdsListCase.class);
                    Dlog.e("广告商更多照片"+adsListCase.build.getVideo());
                    txt_wallList_wallAdress.setText("媒体地址："+adsListCase.wall.getWall_address());
                    //设置经纬度
                    tv_adswallList_lon.setText(adsListCase.wall.getWall_longitude());
                    tv_adswallList_lat.setText(adsListCase.wall.getWall_latitude());
                    //设置图片
                    x.image().bind(iv_wallList_wallIv,"http://qly.example/Public/Uploads/"+adsListCase.wall.getWall_attach_file());
                    // Each picture is loaded by prefixing the stored file name with the Uploads
                    // folder. onClick rebuilds the same prefix, so the enlarged view shows the
                    // same file.
                    x.image().bind(iv_adsList_up,"http://qly.example/Public/Uploads/"+adsListCase.build.getBuild_picture());
                    x.image().bind(iv_adsList_up_bao,"http://qly.example/Public/Uploads/"+adsListCase.build.getBuild_picture_1());

                    //设置时间
                    txt_wallList_wallTime.setText(adsListCase.build.getUpdate_time());
                    //设置监控点
                    tv_adsList_lat.setText(adsListCase.build.getMonitor_point1());
                    // The views named lat and lon carry the two monitor point values, while the
                    // wall's own coordinates went to the tv_adswallList views above.
                    tv_adsList_lon.setText(adsListCase.build.getMonitor_point2());

                    txt_wallList_wallId.setText(adsListCase.build.getBuild_number());
                    // The video path is appended under Public/ rather than Public/Uploads/, unlike
                    // the pictures. The hidden VideoView only receives the path here, and the JZ
                    // player below gets the same URL.
                    iv_adsList_down.setVideoPath("http://qly.example/Public/"+adsListCase.build.getVideo());
                    //设置视频
                    tv_adsList_down.setUp("http://qly.example/Public/"+adsListCase.build.getVideo(),0,"");
                }else {
                    toast(errMsg);
                }
            }
        });
    }

    private void initView() {
        tv_topTitle = (TextView) findViewById(R.id.tv_topTitle);

        tv_adsList_lat = (TextView) findViewById(R.id.tv_adsList_lat);
        tv_adsList_lon = (TextView) findViewById(R.id.tv_adsList_lon);
        iv_goBack = (ImageView) findViewById(R.id.iv_goBack);


        txt_wallList_wallAdress = (TextView) findViewById(R.id.txt_wallList_wallAdress);
        txt_wallList_wallId = (TextView) findViewById(R.id.txt_wallList_wallId);
        txt_wallList_wallTime = (TextView) findViewById(R.id.txt_wallList_wallTime);
        txt_wallList_wallState = (TextView) findViewById(R.id.txt_wallList_wallState);
        iv_wallList_wallIv = (ImageView) findViewById(R.id.iv_wallList_wallIv);
        iv_wallList_wallIv.setOnClickListener(this);
        iv_adsList_up = (ImageView) findViewById(R.id.iv_adsList_up);
        iv_adsList_up.setOnClickListener(this);
        iv_adsList_up_bao = (ImageView) findViewById(R.id.iv_adsList_up_bao);
        iv_adsList_up_bao.setOnClickListener(this);

        tv_adswallList_lon = (TextView) findViewById(R.id.tv_adswallList_lon);
        tv_adswallList_lat = (TextView) findViewById(R.id.tv_adswallList_lat);

        tv_topTitle.setText("施工详情");
        iv_goBack.setVisibility(View.VISIBLE);
        iv_goBack.setOnClickListener(this);


        iv_adsList_down = (VideoView) findViewById(R.id.vv_adsList_down);
        // Starts gone; the completion listener below sets it to GONE again and shows a toast when
        // playback ends.
        iv_adsList_down.setVisibility(View.GONE);
        iv_adsList_down.setMediaController(new MediaController(this));
        MyPlayerOnCompletionListener myPlayerOnCompletionListener = new MyPlayerOnCompletionListener();
        iv_adsList_down.setOnCompletionListener(myPlayerOnCompletionListener);

        tv_adsList_down = (JZVideoPlayerStandard) findViewById(R.id.tv_adsList_down);

    }

    /**
     * Inner class, so it can reach iv_adsList_down and the activity's toast helper.
     */
    class MyPlayerOnCompletionListener implements MediaPlayer.OnCompletionListener {
        @Override
        public void onCompletion(MediaPlayer player) {
            iv_adsList_down.setVisibility(View.GONE);
            toast("播放完成");
        }
    }

    @Override
    public void onClick(View v) {
        // Back is handled at any time, and every other tap is dropped while adsListCase is null.
        // For example, tapping the wall picture before the response arrives returns here instead
        // of dereferencing adsListCase.wall.
        if (v.getId() != R.id.iv_goBack && adsListCase == null) return;
        switch (v.getId()) {
            case R.id.iv_goBack:
                finish();
                break;
            case R.id.iv_wallList_wallIv:
                intentPhotoView("http://qly.example/Public/Uploads/"+adsListCase.wall.getWall_attach_file());
                break;
            case R.id.iv_adsList_up:
                intentPhotoView("http://qly.example/Public/Uploads/"+adsListCase.build.getBuild_picture());
                break;
            case R.id.iv_adsList_up_bao:
                intentPhotoView("http://qly.example/Public/Uploads/"+adsListCase.build.getBuild_picture_1());
                break;
        }
    }

    /**
     * Wraps the full URL in a Bundle under the key url and opens PhotoViewActivity through the
     * base class overlay helper.
     */
    private void intentPhotoView(String url) {
        Bundle bundle = new Bundle();
        bundle.putString("url",url);
        overlay(PhotoViewActivity.class,bundle);
    }
}

/*
 * Full-screen viewer for one network image whose address comes in the "url" intent extra; the
 * image can be zoomed, and a single tap closes the screen.
 */
package com.gallevan.qianliyan.activity;

import android.os.Bundle;
import android.view.View;

import com.bm.library.Info;
import com.bm.library.PhotoView;
import com.gallevan.qianliyan.R;
import com.gallevan.qianliyan.base.BaseActivity;

import org.xutils.x;

/**
 * 文件描述：可缩放的图片查看Activity，点击图片关闭
 *
 */
public class PhotoViewActivity extends BaseActivity {
    // 自定义可放大缩小图片控件
    private PhotoView pv_img;
    /**
     * Unused here; nothing in this class reads or writes it.
     */
    private Info mInfo;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_view);
        pv_img= (PhotoView) findViewById(R.id.pv_img);
        // Turns on the PhotoView's zoom gestures.
        pv_img.enable();
        // 设置点击监听事件
        pv_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // 给 pv_img 图片控件，绑定并显示 url记录的网络地址
        x.image().bind(pv_img, getIntent().getStringExtra("url"));
    }
}

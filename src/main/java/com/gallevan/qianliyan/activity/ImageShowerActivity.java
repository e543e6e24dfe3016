/*
 * Shows one image full screen with zooming, loading the path from the "img_path" extra; a tap on
 * the image closes the screen.
 */
package com.gallevan.qianliyan.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.bm.library.PhotoView;
import com.gallevan.qianliyan.R;
import com.gallevan.qianliyan.base.BaseActivity;
import com.gallevan.qianliyan.utils.Dlog;

import org.xutils.image.ImageOptions;
import org.xutils.x;

public class ImageShowerActivity extends BaseActivity{

    private String imgPath;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_shower);
        Dlog.e("图片路径 "+getIntent().getStringExtra("img_path"));
        imgPath = getIntent().getStringExtra("img_path");
        // The loading drawable is also the failure image, so a failed load looks like one still
        // loading.
        final ImageOptions options = new ImageOptions.Builder()
                .setIgnoreGif(false)//是否忽略gif图
                .setImageScaleType(ImageView.ScaleType.FIT_CENTER)//缩放类型
                .setLoadingDrawableId(R.drawable.xsearch_loading)//加载中默认显示图片
                .setFailureDrawableId(R.drawable.xsearch_loading)//加载失败后默认显示图片
                .build();

        PhotoView iv_pic = (PhotoView) findViewById(R.id.iv_pic);
        iv_pic.enable();//启用图片缩放功能
        iv_pic.setAnimaDuring(1);//设置动画执行的时间
        // Sets the max scale to the view's own current value, so the default zoom limit stays.
        iv_pic.setMaxScale(iv_pic.getMaxScale());
        x.image().bind(iv_pic,imgPath,options);

        iv_pic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}

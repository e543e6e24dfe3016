/*
 * Shows a QR image given by the "url" extra and, after a long press and a confirmation, saves that
 * image to external storage. url2bitmap downloads and decodes it on a worker thread, save2Album
 * writes it as a JPEG, and onSaveSuccess returns to the UI thread to request a media scan and show
 * a toast. picUrl is shared by the display, the download and the file name.
 */
package com.gallevan.qianliyan.activity;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.gallevan.qianliyan.R;
import com.gallevan.qianliyan.utils.Dlog;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

import org.xutils.x;

public class QRCodeWebActivity extends AppCompatActivity {

    private LinearLayout ll_rqc;
    private ImageView iv_qrc;
    private WebView web_qrCode_activity;
    /**
     * Image address from the intent; it is used for display, download and the saved file's name.
     */
    private String picUrl;

    @SuppressLint("JavascriptInterface")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qrcode_web);
        ll_rqc = (LinearLayout) findViewById(R.id.ll_rqc);
        picUrl = getIntent().getStringExtra("url");
        iv_qrc = (ImageView) findViewById(R.id.iv_qrc);
        x.image().bind(iv_qrc, picUrl);
        // Tapping anywhere on the outer layout closes the screen.
        ll_rqc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // A long press asks for confirmation first; only the positive button starts the download.
        iv_qrc.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                AlertDialog.Builder builder = new AlertDialog.Builder(QRCodeWebActivity.this);
                builder.setTitle("提示");
                builder.setMessage("保存图片到本地");
                builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        Dlog.e("图片链接：" + picUrl);
                        // The download runs on a new thread because network access is not allowed
                        // on the UI thread; every UI update afterwards goes through runOnUiThread.
                        new Thread(new Runnable() {// 开启线程获取网络图片
                            @Override
                            public void run() {
                                url2bitmap(picUrl);// 获得网络图片后Bitmap后，存入相册
                            }
                        }).start();
                    }
                });
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                    }
                });
                builder.create().show();
                return false;
            }
        });
    }
    /**
     * Also closes the screen; it takes a View so it matches the click-handler signature.
     */
    public void onGoback(View view) {
        finish();
    }

    /**
     * 根据url类型的路径获取对应的Bitmap，存入本地相册
     */
    public void url2bitmap(String url) {
        // Runs on the worker thread; every failure path reports through runOnUiThread, and the
        // connection is always disconnected in finally.
        Bitmap bitmap;
        InputStream in = null;
        BufferedInputStream bis = null;
        HttpURLConnection httpConn = null;
        try {

            URL iconurl = new URL(url);
            URLConnection connection = iconurl.openConnection();
            httpConn = (HttpURLConnection) connection;
            // The content length sets the buffer size below; a server that does not report it
            // gives -1.
            int length = httpConn.getContentLength();

            connection.connect();
            in = connection.getInputStream();
            Dlog.e("错误信息:" + in + "  " + length);
            // 长度未知时使用默认缓冲区大小
            bis = length > 0 ? new BufferedInputStream(in, length) : new BufferedInputStream(in);
            // decodeStream returns null when the bytes are not an image, and in that case nothing
            // is saved and no message is shown.
            bitmap = BitmapFactory.decodeStream(bis);
            bis.close();
            in.close();
            if (bitmap != null) {
                save2Album(bitmap);
            }

        } catch (final Exception e) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Dlog.e("错误信息" + e.toString());
                    Toast.makeText(QRCodeWebActivity.this, "保存失败", Toast.LENGTH_SHORT).show();
                }
            });
            e.printStackTrace();

        } finally {
            // The streams may be closed a second time here after the try block already closed
            // them.
            try {
                if (bis != null) {
                    bis.close();
                }
                if (in != null) {
                    in.close();
                }
            } catch (IOException ignored) {
            }
            if (httpConn != null) {
                httpConn.disconnect();
            }
        }

    }

    /**
     * 将图片存入本地相册
     */
    private void save2Album(Bitmap bitmap) {
        // Images go into a fixed folder under the external storage root; mkdir creates only that
        // one level.
        File dirPath = new File(Environment.getExternalStorageDirectory(), "相册名称");
        if (!dirPath.exists()) {
            dirPath.mkdir();
        }
        // The file name is the part of picUrl after its last slash, so ".../codes/qr.png" becomes
        // "qr.png"; the bytes are still JPEG whatever the extension, and a second save of the same
        // address overwrites the file.
        String[] split = picUrl.split("/");
        String fileName = split[split.length - 1];
        final File file = new File(dirPath, fileName);
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            // Quality 100 is the JPEG maximum.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
            onSaveSuccess(file);
        } catch (IOException e) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(QRCodeWebActivity.this, "保存失败", Toast.LENGTH_SHORT).show();
                }
            });
            e.printStackTrace();
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException ignored) {
                }
            }
        }

    }

    /**
     * 存储图片成功后，更新媒体库；更新UI提醒保存成功
     */
    private void onSaveSuccess(final File file) {
        // Called from the worker thread, so both the media-scan broadcast (which makes the file
        // appear in galleries) and the toast are posted to the UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // 更新媒体库
                sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
                // 提示用户
                Toast.makeText(QRCodeWebActivity.this, "保存成功", Toast.LENGTH_SHORT).show();
            }
        });

    }
}

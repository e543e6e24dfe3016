/*
 * Downloads an APK whose URL comes from the launching intent, saves it in the app cache on a
 * background thread, shows the progress, and then opens the system installer on it. initView reads
 * the URL and starts DownLoadThread, which reports to the main-thread handler through shared
 * fields and messages: 0 once the total length is set, 1 after each chunk, 2 with the saved path
 * when done, and 3 on failure. Cases 2 and 3 both close the screen, and case 2 first starts the
 * installer. The back key is swallowed while this screen is open, so the download cannot be left
 * that way.
 */
package com.gallevan.qianliyan.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import androidx.core.content.FileProvider;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.gallevan.qianliyan.R;
import com.gallevan.qianliyan.base.BaseActivity;
import com.gallevan.qianliyan.utils.Dlog;
import com.gallevan.qianliyan.utils.HttpClientUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.net.URISyntaxException;
import java.text.DecimalFormat;

public class DownLoadUpdataActivity extends BaseActivity {
    private HttpClientUtil clientUtil;
    private ProgressBar progressBar;// 文件进度视图
    private TextView jinduTxView;
    private double fileLength = 0;// 文件总长度
    private double downedFileLength = 0;// 已下载文件长度
    private String downupdateValue;
    private String updateUrl = "";//版本升级下载文件的URL地址
    private TextView mbjinduTxView;
    /**
     * Two decimals with at least one integer digit: 1,572,864 bytes divided by 1024*1024 prints as
     * 1.50.
     */
    DecimalFormat df = new DecimalFormat("#####0.00");// 格式化小数
    private final int REQUEST_CODE_ASK_PERMISSIONS = 123; //权限申请自定义码
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must precede setContentView, because a window feature requested after content is added
        // throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_down_load_updata);
        Dlog.e("---------下载工具初始化");
        clientUtil = new HttpClientUtil();
        Dlog.e("+++++++++ 正在初始化");
        initView();
    }

    private void initView() {
        // The caller must pass an "updateUrl" extra holding a valid URI; a malformed one makes new
        // URI throw URISyntaxException, which ends in message 3.
        updateUrl = getIntent().getStringExtra("updateUrl");
        Dlog.e("url "+updateUrl);
        progressBar = (ProgressBar) findViewById(R.id.showUpdatebar);
        jinduTxView = (TextView) findViewById(R.id.dlupdate_jindu);
        mbjinduTxView = (TextView) findViewById(R.id.jinduvalue);
        DownLoadThread downLoadThread = new DownLoadThread();
        downLoadThread.start();
    }

    class DownLoadThread extends Thread {
        public void run() {
            try {
                URI downloadURI = new URI(updateUrl);
                InputStream inputStream = clientUtil.DownLoadApkFile(downloadURI);
                String savePath = getCacheDir().toString() + "/versionupgrade/downfiles";
                // Fixed name in a fixed cache subfolder; FileOutputStream without append truncates
                // it, so each run replaces the previous file.
                String saveFile = savePath + "/QianLiYan.apk";
                File filePath = new File(savePath);
                if (!filePath.exists()) {
                    try {
                        filePath.mkdirs();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
                File saveFilePath = new File(saveFile);
                if (!saveFilePath.exists()) {
                    try {
                        saveFilePath.createNewFile();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
                // The nested finally closes the input first and then the output, even if the first
                // close throws. Message 2 is only sent when the copy and both closes succeed,
                // because an exception from any of them jumps to the catches below.
                FileOutputStream fileOutputStream = new FileOutputStream(saveFilePath);
                try {
                byte downbyte[] = new byte[4096];  // 下载字节数组
                int cnt = 0;  // 开始下载数据
                // Taken after DownLoadApkFile has opened the stream and cast through int; message
                // 0 then makes it the progress bar's maximum.
                fileLength = (int) clientUtil.getContentLength();  // 文件总长度
                Dlog.e("文件总长度为---->>>" + fileLength);
                Log.e("xxx", "文件总长度为---->>>" + fileLength);
                Message message = new Message();
                message.what = 0;
                handler.sendMessage(message);
                // Up to 4096 bytes per read and -1 at end of stream; only cnt bytes are written,
                // and each chunk sends message 1, so a 10 MB file sends at least 2,560 updates.
                while ((cnt = inputStream.read(downbyte)) != -1) {
                    fileOutputStream.write(downbyte, 0, cnt);
                    downedFileLength += (double) cnt;
                    double mbvalue = downedFileLength / (1024 * 1024);
                    downupdateValue = df.format(mbvalue);
                    Message m1 = new Message();
                    m1.what = 1;
                    handler.sendMessage(m1);
                }
                } finally {
                    try {
                        inputStream.close();
                    } finally {
                        fileOutputStream.close();
                    }
                }
                Message msg = handler.obtainMessage();
                msg.what = 2;
                msg.obj = saveFilePath.getAbsolutePath();
                handler.sendMessage(msg);
            } catch (URISyntaxException e) {
                e.printStackTrace();
                handler.sendEmptyMessage(3);
            } catch (FileNotFoundException e1) {
                e1.printStackTrace();
                handler.sendEmptyMessage(3);
            } catch (IOException e2) {
                e2.printStackTrace();
                handler.sendEmptyMessage(3);
            }
        }
    }

    /**
     * Created during activity construction with no looper argument, so it is bound to the main
     * thread, where it is allowed to update the views.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    progressBar.setMax((int) fileLength);
                    Log.i("xxx",progressBar.getMax() +"");
                    break;
                case 1:
                    progressBar.setProgress((int) (downedFileLength ));
                    // Double division truncated to int: 3,000,000 of 6,000,000 bytes shows 50%.
                    int value = (int) (downedFileLength * 100 / fileLength);
                    jinduTxView.setText(value + "%");
                    String mbvalue = df.format(downedFileLength / (1024 * 1024)) + "MB" + "/" + df.format(fileLength / (1024 * 1024)) + "MB";
                    mbjinduTxView.setText(mbvalue);
                    break;
                case 2:
                    File apkfile = new File(msg.obj.toString());
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
                        //如果SDK版本>=24，即：Build.VERSION.SDK_INT >= 24
                        Dlog.e("系统版本号+++++++++"+Build.VERSION.SDK_INT);
                        Uri apkuri= FileProvider.getUriForFile(DownLoadUpdataActivity.this,"com.gallevan.qianliyan.fileprovider",apkfile);
                        Intent intent= new Intent(Intent.ACTION_VIEW);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        intent.setDataAndType(apkuri,"application/vnd.android.package-archive");
                        startActivity(intent);
                    }else{
                        //如果SDK版本<24，即：Build.VERSION.SDK_INT < 24
                        // The installer reads this file:// path as another user; only this app can write it.
                        apkfile.setReadable(true, false);
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setDataAndType(Uri.fromFile(apkfile),"application/vnd.android.package-archive");
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    }
                    // The screen closes right after the installer is launched, on either branch.
                    finish();
                    break;
                case 3:
                    toast("下载失败");
                    finish();
                    break;
            }
            super.handleMessage(msg);
        }
    };
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true without calling super skips the default back handling, so only the toast
        // appears; every other key falls through to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
           toast("正在下载，请勿关闭程序");
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}

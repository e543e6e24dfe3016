/*
 * Background service that fetches an APK from the url extra of its start intent and passes it to
 * DeviceUtils for installation. On API 26 and above, onCreate registers a low-importance channel
 * and puts the service in the foreground. onStartCommand first installs an already saved file if
 * one exists and passes the signature check, then starts an asynchronous xUtils GET whose
 * callbacks post progress under notification id 0. Success or error removes that notification and
 * stops the service, and a downloaded file is installed only when its package name and signatures
 * match the installed app.
 */
package com.gallevan.qianliyan.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.os.IBinder;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;
import android.widget.RemoteViews;

import com.gallevan.qianliyan.R;
import com.gallevan.qianliyan.utils.DeviceUtils;
import com.gallevan.qianliyan.utils.Dlog;
import com.gallevan.qianliyan.utils.StroageUtils;

import java.io.File;
import java.util.Arrays;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 下载并安装更新apk
 */
public class UpdateService extends Service{

    /**
     * Set to the application context in onCreate, which the framework runs before onStartCommand,
     * so the download callbacks can use it later.
     */
    private Context context;
    private NotificationManager notificationManager;
    /**
     * Built in onStarted and reused by onLoading, so progress updates depend on onStarted having
     * fired first.
     */
    private Notification updateNotification; // 通知bar的view，自定义view
    private String url = ""; // 更新地址
    private String filePath = ""; // apk下载到本地的地址
    private String fileName = ""; // 本地apk文件名
    /**
     * Shared by the foreground notification and the download progress notification, so both appear
     * in the same channel.
     */
    private static final String UPDATE_CHANNEL_ID = "update";

    @Override
    public void onCreate() {
        super.onCreate();

        // From API 26 the channel must exist before a notification is posted to it, hence
        // createUpdateChannel runs before the builder. The foreground notification uses id 1, so
        // cancelling id 0 later leaves it in place.
        if(Build.VERSION.SDK_INT>=26){

            createUpdateChannel();
            Notification notification = new NotificationCompat.Builder(this, UPDATE_CHANNEL_ID)
                    .setSmallIcon(R.drawable.ic_logo)
                    .build();
            startForeground(1,notification);
        }

        context = getApplicationContext();
        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        
    }
    /**
     * Only delegates to the base class, and the work happens in onStartCommand.
     */
    @Override
    public void onStart(Intent intent, int startId) {
        super.onStart(intent, startId);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent has no url to download, so this start is stopped and the service asks not
        // to be recreated.
        if (intent == null) {
            stopSelf(startId);
            return START_NOT_STICKY;
        }
        url = intent.getStringExtra("url"); // 更新链接
        Dlog.e(url);

        // 如果本地已存在apk，先直接安装
        if (StroageUtils.sdIsExist()){
            // 获取本地文件地址
            filePath = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)
                    .getAbsolutePath() + "/" + fileName;
            File fileDir = new File(filePath);
            // Installs only an existing file that passes isSignedLikeThisApp, and the download
            // below still runs whether or not this install happened.
            if (fileDir.exists() && isSignedLikeThisApp(fileDir)){
                DeviceUtils.installApk(context, fileDir);
            }
        }

        // 下载apk
        RequestParams params = new RequestParams(url);
        // The call returns at once and the callbacks run later, so onStartCommand finishes before
        // any progress or result arrives.
        x.http().get(params, new Callback.ProgressCallback<File>() {
            /**
             * 下载开始回调方法
             */
            @Override
            public void onStarted() {
                // 开启通知或者显示进度条
                NotificationCompat.Builder builder = new NotificationCompat.Builder(context, UPDATE_CHANNEL_ID);
                // The title and both progress bars start at 0 so the first visible state is 0%.
                builder.setContentTitle("正在下载" + 0 + "%")
                        .setProgress(100, 0, false)
                        .setPriority(Notification.PRIORITY_MAX)
                        .setTicker("正在更新最新版本...")
                        .setWhen(System.currentTimeMillis())
                        .setOngoing(false)
                        .setSmallIcon(R.drawable.ic_logo);
                // The custom RemoteViews is assigned after build, so its progress bar and text are
                // what the code updates from here on.
                updateNotification = builder.build();
                // 加载xml文件，设置到自定义view上（通知bar）
                updateNotification.contentView = new RemoteViews(getPackageName(), R.layout.notification_update);
                // 设置进度条
                updateNotification.contentView.setProgressBar(R.id.pb_notification,100, 0, false);
                // 设置文本
                updateNotification.contentView.setTextViewText(R.id.tv_notification, "正在下载" + 0 + "%");
                // Id 0 is the same id that onLoading updates and that onSuccess and onError
                // cancel.
                notificationManager.notify(0, updateNotification);
            }

            /**
             * 当请求主动被取消时的回调
             * @param cancelledException
             */
            @Override
            public void onCancelled(CancelledException cancelledException) {

            }

            /**
             * 当请求结束时的回调(无论是成功还是失败都会被回调)
             */
            @Override
            public void onFinished() {

            }

            /**
             * 下载过程中的进度回调
             * @param total
             * @param current
             * @param isDownloading
             */
            @Override
            public void onLoading(long total, long current, boolean isDownloading) {
                Dlog.e("current" + current);
                Dlog.e("total" + total);
                // 设置进度条
                int progress = total > 0 ? (int) ((current * 100) / total) : 0;
                // Changes the same notification object and reposts it under id 0, replacing the
                // previous display rather than adding a new one.
                updateNotification.contentView.setProgressBar(R.id.pb_notification, 100, progress, false);
                // 设置文本
                updateNotification.contentView.setTextViewText(R.id.tv_notification, "正在下载" + progress + "%");
                notificationManager.notify(0, updateNotification);
            }

            /**
             * 等待的回调
             */
            @Override
            public void onWaiting() {
            }

            /**
             * 成功下载的回调
             * @param result
             */
            @Override
            public void onSuccess(File result) {
                // 安装apk文件
                if (isSignedLikeThisApp(result)) {
                    // A file that fails the signature check is not installed, but the notification
                    // is still removed and the service still stops.
                    DeviceUtils.installApk(context, result);
                }
                notificationManager.cancel(0); // 移除状态栏消息的显示
                stopSelf(); // 停止服务
            }

            /**
             * 异常错误的回调
             * @param ex
             * @param isOnCallback
             */
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // On any error nothing is installed, and the service clears its progress display
                // and stops.
                notificationManager.cancel(0); // 移除状态栏消息的显示
                stopSelf(); // 停止服务
            }
        });
        // Uses the base class start mode, and if the system restarts the service with a null
        // intent, the check at the top stops it.
        return super.onStartCommand(intent, flags, startId);
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Safe to call on every onCreate, because creating a channel whose id already exists keeps the
     * existing channel.
     */
    private void createUpdateChannel() {
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            manager.createNotificationChannel(new NotificationChannel(UPDATE_CHANNEL_ID, "更新",
                    NotificationManager.IMPORTANCE_LOW));
        }
    }

    /**
     * Returns true only if the archive parses, names this app's package, carries at least one
     * signature, and its signature array equals the installed app's element by element. Example:
     * an APK for another package fails at the package-name check and returns false.
     */
    private boolean isSignedLikeThisApp(File apk) {
        if (apk == null) {
            return false;
        }
        try {
            PackageManager pm = getPackageManager();
            PackageInfo archive = pm.getPackageArchiveInfo(apk.getAbsolutePath(), PackageManager.GET_SIGNATURES);
            if (archive == null || !getPackageName().equals(archive.packageName)) {
                return false;
            }
            PackageInfo installed = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            return archive.signatures != null && archive.signatures.length > 0
                    && Arrays.equals(archive.signatures, installed.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            // A lookup failure for this app's own package is treated as a mismatch instead of
            // being thrown.
            return false;
        }
    }

    /**
     * Returning null means the service cannot be bound and works only through startService.
     */
    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}

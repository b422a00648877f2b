/*
 * Started service that downloads an APK from the URL in its start intent and saves it in the app's
 * external files directory. It shows download progress in a notification, then opens the system
 * package installer. onStartCommand reads the extras and calls downloadUpdateFile, which prepares
 * the notification and connection on the calling thread and hands the transfer to a new worker
 * thread. When the worker finishes, it stores the path in updateFile and messages handler, whose
 * callback calls installAPK; that launches the installer, removes the notification and stops the
 * service.
 */
package com.belmevel.flb.tools;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.StrictMode;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;
import androidx.core.content.FileProvider;

import com.belmevel.flb.R;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class UpdateService extends Service {
    private static final String TAG = "UpdateService";
    /**
     * Message code for the install step. Nothing assigns it, so it keeps the int default of 0,
     * which handleMessage compares against.
     */
    private static int HANDLER_LABEL;
    private  String appUrl;
    private  String updateFile;
    private  String appName;
    /**
     * Configured in downloadUpdateFile on the calling thread, then connected and read on the
     * worker thread.
     */
    private HttpURLConnection connection;
    private NotificationCompat.Builder builder;
    private NotificationManager notificationManager;
    /**
     * One id serves progress, completion and cancel, so each notify call replaces the shown
     * notification instead of adding another.
     */
    private final int NEW_MESSAGE_ID = 0;

    private static final String MESSAGES_CHANNEL="messages";

    public UpdateService() {
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The intent must carry "FileSrc" and "AppName" extras; without any extras, getExtras
        // returns null and the next line throws.
        Bundle bundle=intent.getExtras();
        appUrl=bundle.getString("FileSrc");//就是你apk的下载链接
        appName=bundle.getString("AppName");//apk名字

        downloadUpdateFile(appUrl);
        // Restarted after the process dies, the service gets its intent again and downloads anew.
        return START_REDELIVER_INTENT;
    }


    /*------------创建一个消息渠道---------*/
    private void createMessageNotificationChannel() {
        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // Notification channels exist from API 26 (O). On older releases only the manager is
        // fetched, and the builder's channel id is ignored.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            CharSequence name = getString(R.string.app_name);
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel channel = new NotificationChannel(MESSAGES_CHANNEL, name, importance);
            notificationManager.createNotificationChannel(channel);
        }
    }


    // 下载完成后启动安装
    public Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            // The handler is created while the service is constructed on the main thread, so this
            // callback runs there. The empty-path check keeps the install from starting before
            // updateFile is set.
            if (msg.what == HANDLER_LABEL&&!TextUtils.isEmpty(updateFile)) {
                installAPK();
            }
            return false;
        }
    });

    private int downloadUpdateFile(String urlStr) {
        try {
            createMessageNotificationChannel();

            builder = new NotificationCompat.Builder(UpdateService.this,MESSAGES_CHANNEL)
                    .setSmallIcon(R.mipmap.logo000)
                    .setContentTitle("正在下载")
                    .setContentText("正在更新APP")
                    .setAutoCancel(true)
                    .setOnlyAlertOnce(true);

            // Lifts StrictMode thread checks for the calling thread; the blocking network I/O
            // itself happens in the worker thread below.
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
            URL url = new URL(urlStr);
            connection = (HttpURLConnection) url.openConnection();
            connection.setRequestMethod("GET");
            connection.setReadTimeout(50000);
            // Asking for an uncompressed body keeps getContentLength equal to the bytes actually
            // read, which the progress percentage depends on.
            connection.setRequestProperty("Accept-Encoding", "identity");

            new Thread(new Runnable() {
                @Override
                public void run() {
                    BufferedInputStream bufferedInputStream = null;
                    BufferedOutputStream bufferedOutputStream = null;
                    try {
                        connection.connect();
                        // Any status other than 200 skips the whole block: no file is written, the
                        // notification is not updated, and the service keeps running.
                        if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                            InputStream inputStream = connection.getInputStream();
                            bufferedInputStream = new BufferedInputStream(inputStream);
                            File file = new File(getApplicationContext().getExternalFilesDir(null).getPath());
                            if (!file.exists()){
                                file.mkdirs();
                            }
                            // The file name comes from the AppName extra. FileOutputStream
                            // truncates an existing file, so a new download overwrites the old
                            // one.
                            File downloadFile = new File(file,appName+".apk");
                            if (!downloadFile.exists()){
                                downloadFile.createNewFile();
                            }
                            if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                                // Toasts need a looper thread, so this one is posted to handler.
                                // The check only warns, and writing continues either way.
                                handler.post(() -> Toast.makeText(UpdateService.this, "SD卡不可用~", Toast.LENGTH_SHORT).show());
                            }
                            FileOutputStream fileOutputStream = new FileOutputStream(downloadFile);
                            bufferedOutputStream = new BufferedOutputStream(fileOutputStream);
                            byte[] buffer = new byte[1024 * 8];
                            int len;
                            int read = 0;
                            // getContentLength returns -1 when the server sends no length; the
                            // progress block is then skipped, which also avoids dividing by zero.
                            long contentLength = connection.getContentLength();
                            while ((len = bufferedInputStream.read(buffer)) != -1) {
                                bufferedOutputStream.write(buffer, 0, len);
                                read += len;
                                if (contentLength > 0){
                                    // The float cast avoids integer division, which would stay at
                                    // 0 until the end. For example, 4,194,304 of 8,388,608 bytes
                                    // gives 0.5 × 100 = 50.
                                    int progress = (int) (((float) read / contentLength) * 100);
                                    builder.setProgress(100, progress, false);
                                    builder.setContentText("下载" + progress + "%");
                                    notificationManager.notify(NEW_MESSAGE_ID, builder.build());
                                }
                            }

                            builder.setStyle(new NotificationCompat.BigTextStyle()
                                    .bigText("下载完成,点击安装"))
                            ;
                            notificationManager.notify(NEW_MESSAGE_ID, builder.build());
                            //消息更新完成

                            updateFile = downloadFile.getAbsolutePath();
                            Log.e(TAG, "下载路径:" + updateFile);
                            // Sent only after updateFile is assigned, because handleMessage
                            // ignores the message while the path is empty.
                            handler.sendEmptyMessage(HANDLER_LABEL);
                        }
                    }catch (Exception e){
                        // On failure the stack trace is printed, the notification stays at its
                        // last progress, and installAPK is never reached.
                        e.printStackTrace();
                    }finally {
                        if (bufferedInputStream != null) {
                            try {
                                bufferedInputStream.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                        if (bufferedOutputStream != null) {
                            try {
                                bufferedOutputStream.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }).start();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }
    //启动安装
    private void installAPK(){
        try {
            File file = new File(getApplicationContext().getExternalFilesDir(null).getPath());
            File downloadFile = new File(file,appName+".apk");
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // A service has no activity task of its own, so starting an activity from it needs
            // FLAG_ACTIVITY_NEW_TASK.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // setFlags replaces all flags and drops the read grant added above, which is why
                // the grant is added again two lines down.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                Uri contentUri = FileProvider.getUriForFile(UpdateService.this, "com.belmevel.flb.FileProvider", downloadFile);
                intent.addFlags(android.content.Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
                Log.e(TAG, "installAPK: "+contentUri );
            }
            else  {
                intent.setDataAndType(Uri.parse("file://" + updateFile),
                        "application/vnd.android.package-archive");
            }
            startActivity(intent);
            notificationManager.cancel(NEW_MESSAGE_ID);
            stopSelf();
        }catch (Exception e){
            e.printStackTrace();
        }
    }


}

// Stand-in for versionchecklib v2 (not served): downloads the file at the download URL into the app's external files dir.
package com.allenliu.versionchecklib.v2.builder;

import android.content.Context;
import android.util.Log;

import com.allenliu.versionchecklib.v2.AllenVersionChecker;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class DownloadBuilder {

    private static final String TAG = "DownloadBuilder";
    private final UIData uiData;
    private final OkHttpClient client;
    private final List<Call> missions;
    private boolean forceRedownload;

    public DownloadBuilder(UIData uiData, OkHttpClient client, List<Call> missions) {
        this.uiData = uiData;
        this.client = client;
        this.missions = missions;
    }

    /** No dialog is shown before a download here, so every download is direct. */
    public DownloadBuilder setDirectDownload(boolean directDownload) {
        return this;
    }

    /** Without it, a file already downloaded is kept and not fetched again. */
    public DownloadBuilder setForceRedownload(boolean forceRedownload) {
        this.forceRedownload = forceRedownload;
        return this;
    }

    /** Starts the download in the background; cancelAllMission stops it and drops the partial file. */
    public void executeMission(Context context) {
        HttpUrl url = HttpUrl.parse(String.valueOf(uiData.getDownloadUrl()));
        if (url == null) {
            Log.w(TAG, "not a download URL: " + uiData.getDownloadUrl());
            return;
        }
        List<String> segments = url.pathSegments();
        String name = segments.get(segments.size() - 1);
        File file = new File(context.getExternalFilesDir(null), name.isEmpty() ? "download.apk" : name);
        if (file.exists() && !forceRedownload) {
            Log.i(TAG, "already downloaded: " + file);
            return;
        }
        Call call = client.newCall(new Request.Builder().url(url).build());
        synchronized (missions) {
            missions.add(call);
        }
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                done(call);
                file.delete();
                Log.w(TAG, "download failed: " + url, e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (Response r = response) {
                    if (!r.isSuccessful()) {
                        throw new IOException("HTTP " + r.code());
                    }
                    try (InputStream in = r.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
                        byte[] buffer = new byte[8192];
                        for (int n; (n = in.read(buffer)) != -1; ) {
                            out.write(buffer, 0, n);
                        }
                    }
                    // The file is only saved here; no progress is shown and nothing is installed,
                    // unlike the library, which by default shows a download notification and opens
                    // the installer when done.
                    Log.i(TAG, "downloaded " + url + " to " + file);
                } catch (IOException e) {
                    onFailure(call, e);
                    return;
                }
                done(call);
            }
        });
    }

    private void done(Call call) {
        synchronized (missions) {
            missions.remove(call);
        }
    }
}

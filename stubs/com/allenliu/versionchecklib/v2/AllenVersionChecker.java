// Stand-in for versionchecklib v2 (not served): starts downloads of update files and cancels them.
package com.allenliu.versionchecklib.v2;

import android.content.Context;

import com.allenliu.versionchecklib.v2.builder.DownloadBuilder;
import com.allenliu.versionchecklib.v2.builder.UIData;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.OkHttpClient;

public class AllenVersionChecker {

    private static final AllenVersionChecker INSTANCE = new AllenVersionChecker();
    private final OkHttpClient client = new OkHttpClient();
    private final List<Call> missions = new ArrayList<>();

    public static AllenVersionChecker getInstance() {
        return INSTANCE;
    }

    public DownloadBuilder downloadOnly(UIData uiData) {
        return new DownloadBuilder(uiData, client, missions);
    }

    /** Stops every download still running. */
    public void cancelAllMission(Context context) {
        synchronized (missions) {
            for (Call call : missions) {
                call.cancel();
            }
            missions.clear();
        }
    }
}

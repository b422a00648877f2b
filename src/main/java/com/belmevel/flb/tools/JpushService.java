/*
 * Android Service with an empty constructor; onBind returns null, so no client can bind to it.
 */
package com.belmevel.flb.tools;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import androidx.annotation.Nullable;

public class JpushService extends Service {
    public JpushService() {
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}

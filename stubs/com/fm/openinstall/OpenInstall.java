// Stand-in for OpenInstall (not served): an install-attribution service; nothing is reported and no wake-up arrives.
package com.fm.openinstall;

import android.content.Context;
import android.content.Intent;

import com.fm.openinstall.listener.AppWakeUpAdapter;

public class OpenInstall {

    public static void clipBoardEnabled(boolean enabled) {
    }

    public static void init(Context context) {
    }

    /** There is no attribution service to ask, so the adapter is never called. */
    public static void getWakeUp(Intent intent, AppWakeUpAdapter adapter) {
    }

    public static void reportRegister() {
    }
}

package com.belmevel.flb.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's stored settings, all kept as text in one private preferences file. A key that was
 * never stored, or stored as null, reads as "".
 */
public class SpUtils {
    private static final String FILE_NAME = "share_data";

    private static SharedPreferences getSp(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void put(Context context, String key, Object object) {
        SharedPreferences.Editor editor = getSp(context).edit();
        if (object == null) {
            editor.remove(key);
        } else {
            editor.putString(key, object.toString());
        }
        editor.apply();
    }

    public static Object get(Context context, String key) {
        return getSp(context).getString(key, "");
    }
}

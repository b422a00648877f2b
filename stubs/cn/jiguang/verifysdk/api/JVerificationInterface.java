// Stand-in for JVerification (not served): one-click sign-in with the device's line-1 number; the login token for number N is "jv:" + N.
package cn.jiguang.verifysdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyManager;

/** Every answer is posted to the main looper. */
public class JVerificationInterface {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final String NO_NUMBER = "no phone number on this device";

    public static void init(Context context, RequestCallback<String> callback) {
        MAIN.post(() -> callback.onResult(8000, "init success"));
    }

    public static void setDebugMode(boolean debug) {
    }

    /** Nothing is cached here: every call reads the number afresh. */
    public static void clearPreLoginCache() {
    }

    public static boolean checkVerifyEnable(Context context) {
        return number(context) != null;
    }

    /** 7000 with the masked number, or 7001 with the reason. */
    public static void preLogin(Context context, int timeoutMillis, PreLoginListener listener) {
        String number = number(context);
        if (number == null) {
            MAIN.post(() -> listener.onResult(7001, NO_NUMBER));
        } else {
            String masked = number.length() > 7
                    ? number.substring(0, 3) + "****" + number.substring(number.length() - 4) : number;
            MAIN.post(() -> listener.onResult(7000, masked));
        }
    }

    /** 6000 with the login token, or 6001 with the reason. */
    public static void loginAuth(Context context, VerifyListener listener) {
        String number = number(context);
        if (number == null) {
            MAIN.post(() -> listener.onResult(6001, NO_NUMBER, ""));
        } else {
            MAIN.post(() -> listener.onResult(6000, "jv:" + number, "CM"));
        }
    }

    /** The line-1 number, or null when there is none or it may not be read. */
    private static String number(Context context) {
        try {
            TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String number = telephony == null ? null : telephony.getLine1Number();
            return number == null || number.isEmpty() ? null : number;
        } catch (SecurityException e) {
            return null;
        }
    }
}

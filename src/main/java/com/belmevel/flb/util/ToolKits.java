/*
 * Stores boolean flags in one private preferences file and checks whether a string is an
 * eleven-digit mobile number.
 */
package com.belmevel.flb.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.telephony.PhoneNumberUtils;
import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ToolKits {
    /**
     * Accepts an optional leading 0, then 1 with a second digit from 3 to 9, then nine more
     * digits.
     */
    public static final String REGEX_PHONE = "0?(13|14|15|16|17|18|19)[0-9]{9}";

    public static SharedPreferences getSharedPreferences(Context context) {
        // The file name is fixed, so every caller shares the same private store.
        return context.getSharedPreferences("com.example.jmai", Context.MODE_PRIVATE);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putBoolean(key, value);
        // commit writes to disk synchronously before it returns, and its success flag is ignored.
        editor.commit();
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return getSharedPreferences(context).getBoolean(key, defValue);
    }
    /**
     * 判断是否为合法的手机号
     */
    public static boolean isPhoneNumber(String phoneNum) {
        if (TextUtils.isEmpty(phoneNum))
            return false;
        // Only exactly eleven ASCII digits reach the regex. Null and empty input are rejected
        // first.
        if (phoneNum.length() != 11) {
            return false;
        } else {
            for (int i = 0; i < 11; i++) {
                if(!PhoneNumberUtils.isISODigit(phoneNum.charAt(i)))
                    return false;
            }
            // matches() must cover the whole string: three allowed leading digits plus eight more.
            // Example: "13812345678" passes, and "14012345678" fails because 0 is not allowed
            // after 14.
            Pattern p = Pattern.compile("^(13[0-9]|14[1456789]|15[0-9]|16[67]|17[0-9]|18[0-9]|19[012356789])[0-9]{8}");
            Matcher m = p.matcher(phoneNum);
            return m.matches();
        }
    }
}

/*
 * Holds one private static countdown timer field and defines no methods.
 */
package com.belmevel.flb.util;

import android.os.CountDownTimer;

public class TimesUtil {
    private static CountDownTimer timer;
}

/*
 * Shows short messages in a custom toast layout near the bottom of the screen. One static Toast is
 * created on the first call and reused afterwards, with the last text kept in oldMsg and call
 * times in oneTime and twoTime. Every call inflates a fresh layout from the given context.
 */
package com.belmevel.flb.util;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.belmevel.flb.R;

public class Tos {
    public static Toast toast;
    private static long oneTime;
    private static long twoTime;
    private static String oldMsg;

    public static void show(Context context, String msg) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_tost, null);
        TextView tv_toast = view
                .findViewById(R.id.tv_toast);
        // The first call creates the shared toast, raised 500 pixels from the bottom, and does not
        // record the message in oldMsg.
        if (toast == null) {
            toast = new Toast(context);
            toast.setView(view);
            tv_toast.setText(msg);
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.BOTTOM, 0, 500);
            toast.show();
            oneTime = System.currentTimeMillis();

        } else {
            twoTime = System.currentTimeMillis();
            // When the same text repeats, it is shown again only if the clock has advanced since
            // the stored time. A new text replaces the toast's view and is remembered.
            if (msg.equals(oldMsg)) {
                if (twoTime - oneTime > 0) {
                    tv_toast.setText(oldMsg);
                    toast.setDuration(Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.BOTTOM, 0, 500);
                    toast.show();
                }
            } else {
                oldMsg = msg;
                toast.setView(view);
                tv_toast.setText(msg);
                toast.setDuration(Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.BOTTOM, 0, 500);
                toast.show();
            }
        }
        // After a call on a reused toast, the next repeat is measured against this call's time.
        oneTime = twoTime;
    }
}

package com.belmevel.flb.util;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * Counts down on the get-code button: it shows the seconds left and stays disabled until the
 * time is up, then gets its own text back and can be tapped again.
 */
public class TimeCount extends CountDownTimer {
    private final TextView textView;
    private final CharSequence text;

    public TimeCount(long millisInFuture, long countDownInterval, TextView textView) {
        super(millisInFuture, countDownInterval);
        this.textView = textView;
        this.text = textView.getText();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        textView.setEnabled(false);
        textView.setText(millisUntilFinished / 1000 + "s后重新获取");
    }

    @Override
    public void onFinish() {
        textView.setText(text);
        textView.setEnabled(true);
    }
}

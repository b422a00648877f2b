/*
 * Builds the two-button message dialog. The Builder collects the message and each button's text
 * and listener, and createTwoButtonDialog copies them onto a freshly inflated dialog_sub layout
 * inside a CustomDialog with the dialog style.
 */
package com.belmevel.flb.util;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.belmevel.flb.R;

/**
 * A message with two buttons, built by its Builder. Each button runs the listener given for it;
 * the listener decides whether the dialog closes.
 */
public class CustomDialog extends Dialog {

    public CustomDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * Setters return the builder so calls can chain, and they may come in any order before
     * createTwoButtonDialog; values set afterwards don't reach a dialog that is already built.
     */
    public static class Builder {
        private final Context context;
        private String message;
        private String positiveText;
        private View.OnClickListener positiveListener;
        private String negativeText;
        private View.OnClickListener negativeListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setPositiveButton(String text, View.OnClickListener listener) {
            this.positiveText = text;
            this.positiveListener = listener;
            return this;
        }

        public Builder setNegativeButton(String text, View.OnClickListener listener) {
            this.negativeText = text;
            this.negativeListener = listener;
            return this;
        }

        /**
         * Each call makes a new dialog and layout from the current values; a button that was never
         * set gets null text and a null listener.
         */
        public CustomDialog createTwoButtonDialog() {
            CustomDialog dialog = new CustomDialog(context, R.style.dialog);
            // Inflated without a parent; the layout becomes the dialog's content only after its
            // views are filled.
            View layout = LayoutInflater.from(context).inflate(R.layout.dialog_sub, null);
            ((TextView) layout.findViewById(R.id.dialog_message)).setText(message);
            TextView sure = layout.findViewById(R.id.pop_sure);
            sure.setText(positiveText);
            sure.setOnClickListener(positiveListener);
            TextView cancel = layout.findViewById(R.id.pop_cancel);
            cancel.setText(negativeText);
            cancel.setOnClickListener(negativeListener);
            dialog.setContentView(layout);
            return dialog;
        }
    }
}

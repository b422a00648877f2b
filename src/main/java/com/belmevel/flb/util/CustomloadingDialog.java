package com.belmevel.flb.util;

import android.app.Dialog;
import android.content.Context;

import com.belmevel.flb.R;

/**
 * The "loading" box shown while a request runs; a tap outside does not close it.
 */
public class CustomloadingDialog extends Dialog {

    public CustomloadingDialog(Context context) {
        super(context, R.style.loading_dialog);
        setContentView(R.layout.loading_dialog);
        setCanceledOnTouchOutside(false);
    }
}

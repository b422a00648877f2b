/*
 * Binds GuanYuActivity's black field to its view by id and clears it again on unbind. The lookup
 * is required, so it fails when the layout lacks that view.
 */
package com.belmevel.flb.activity;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belmevel.flb.R;

public class GuanYuActivity_ViewBinding implements Unbinder {
    private GuanYuActivity target;

    @UiThread
    public GuanYuActivity_ViewBinding(GuanYuActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GuanYuActivity_ViewBinding(GuanYuActivity target, View source) {
        this.target = target;

        target.black = Utils.findRequiredViewAsType(source, R.id.black, "field 'black'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GuanYuActivity target = this.target;
        // A second unbind throws, because target was cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.black = null;
    }
}

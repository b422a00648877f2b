/*
 * Fills ZFError's black and next fields with views found by id under a root view and nulls them on
 * unbind. Each lookup throws if its id is absent or the view has another type, and a second unbind
 * throws.
 */
package com.belmevel.flb.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belmevel.flb.R;

public class ZFError_ViewBinding implements Unbinder {
  private ZFError target;

  @UiThread
  public ZFError_ViewBinding(ZFError target) {
    // Looks the views up under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZFError_ViewBinding(ZFError target, View source) {
    this.target = target;

    target.black = Utils.findRequiredViewAsType(source, R.id.black, "field 'black'", RelativeLayout.class);
    target.next = Utils.findRequiredViewAsType(source, R.id.next, "field 'next'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZFError target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so a repeated call fails at the check above.
    this.target = null;

    target.black = null;
    target.next = null;
  }
}

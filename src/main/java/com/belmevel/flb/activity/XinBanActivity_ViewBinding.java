/*
 * Fills XinBanActivity's black field with the RelativeLayout found by id under a root view and
 * clears it again on unbind, which may run only once.
 */
package com.belmevel.flb.activity;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belmevel.flb.R;

public class XinBanActivity_ViewBinding implements Unbinder {
  private XinBanActivity target;

  @UiThread
  public XinBanActivity_ViewBinding(XinBanActivity target) {
    // The window's decor view serves as the root for the lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public XinBanActivity_ViewBinding(XinBanActivity target, View source) {
    this.target = target;

    target.black = Utils.findRequiredViewAsType(source, R.id.black, "field 'black'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    XinBanActivity target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.black = null;
  }
}

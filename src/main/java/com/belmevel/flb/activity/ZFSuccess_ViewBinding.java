/*
 * Fills ZFSuccess's black, next and fukuan_text fields with views found by id under a root view
 * and nulls all three on unbind. Every lookup is required: a missing id or a view of another type
 * throws with the field's description.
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

public class ZFSuccess_ViewBinding implements Unbinder {
  private ZFSuccess target;

  @UiThread
  public ZFSuccess_ViewBinding(ZFSuccess target) {
    // The decor view makes the whole window the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZFSuccess_ViewBinding(ZFSuccess target, View source) {
    this.target = target;

    target.black = Utils.findRequiredViewAsType(source, R.id.black, "field 'black'", RelativeLayout.class);
    target.next = Utils.findRequiredViewAsType(source, R.id.next, "field 'next'", TextView.class);
    target.fukuan_text = Utils.findRequiredViewAsType(source, R.id.fukuan_text, "field 'fukuan_text'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZFSuccess target = this.target;
    // Clearing target first makes any second unbind throw at the check above.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.black = null;
    target.next = null;
    target.fukuan_text = null;
  }
}

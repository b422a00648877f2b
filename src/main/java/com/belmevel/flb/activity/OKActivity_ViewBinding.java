/*
 * Binds OKActivity's next, text and black fields to their layout views, without click listeners.
 * unbind nulls the three fields and may run only once.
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

public class OKActivity_ViewBinding implements Unbinder {
  private OKActivity target;

  @UiThread
  public OKActivity_ViewBinding(OKActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OKActivity_ViewBinding(OKActivity target, View source) {
    this.target = target;

    // Each lookup fails if its view is missing or of the wrong type.
    target.next = Utils.findRequiredViewAsType(source, R.id.next, "field 'next'", TextView.class);
    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
    target.black = Utils.findRequiredViewAsType(source, R.id.black, "field 'black'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OKActivity target = this.target;
    // Calling unbind again throws, since the target is cleared below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.next = null;
    target.text = null;
    target.black = null;
  }
}

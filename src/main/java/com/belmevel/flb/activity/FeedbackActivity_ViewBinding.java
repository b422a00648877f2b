/*
 * Finds the submit button, back area and text field of a FeedbackActivity under a root view and
 * assigns them to its fields. unbind nulls them again and marks the binder spent, so a second
 * unbind throws. The one-argument constructor takes the window's decor view as the root.
 */
package com.belmevel.flb.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belmevel.flb.R;

public class FeedbackActivity_ViewBinding implements Unbinder {
  private FeedbackActivity target;

  @UiThread
  public FeedbackActivity_ViewBinding(FeedbackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedbackActivity_ViewBinding(FeedbackActivity target, View source) {
    this.target = target;

    // Throws at once if the id is missing or the view has another class, so a mismatched layout
    // fails here and not later.
    target.next = Utils.findRequiredViewAsType(source, R.id.next, "field 'next'", TextView.class);
    target.black = Utils.findRequiredViewAsType(source, R.id.black, "field 'black'", RelativeLayout.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.editText, "field 'editText'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedbackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.next = null;
    target.black = null;
    target.editText = null;
  }
}

/*
 * Links HuoDongActivity's three view fields to their views by id and clears them again. The
 * one-argument constructor searches the window's decor view, and findRequiredViewAsType throws if
 * an id is missing or has the wrong type. unbind nulls the fields and the target, so a second call
 * throws IllegalStateException.
 */
package com.belmevel.flb.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belmevel.flb.R;

public class HuoDongActivity_ViewBinding implements Unbinder {
  private HuoDongActivity target;

  @UiThread
  public HuoDongActivity_ViewBinding(HuoDongActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HuoDongActivity_ViewBinding(HuoDongActivity target, View source) {
    this.target = target;

    target.up_phone = Utils.findRequiredViewAsType(source, R.id.up_phone, "field 'up_phone'", TextView.class);
    target.collect_back = Utils.findRequiredViewAsType(source, R.id.collect_back, "field 'collect_back'", ImageView.class);
    target.detailsTextDetails = Utils.findRequiredViewAsType(source, R.id.details_text_details, "field 'detailsTextDetails'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HuoDongActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.up_phone = null;
    target.collect_back = null;
    target.detailsTextDetails = null;
  }
}

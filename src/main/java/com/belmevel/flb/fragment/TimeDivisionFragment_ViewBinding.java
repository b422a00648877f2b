/*
 * Connects the fragment's nine view fields to views found by id in a layout and clears them again
 * on unbind. The target reference is dropped first, so one binding can be unbound only once.
 */
package com.belmevel.flb.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belmevel.flb.R;

import ysn.com.stock.view.FenShiView;

public class TimeDivisionFragment_ViewBinding implements Unbinder {
  private TimeDivisionFragment target;

  @UiThread
  public TimeDivisionFragment_ViewBinding(TimeDivisionFragment target, View source) {
    this.target = target;

    target.fen_shi_activity_view2 = Utils.findRequiredViewAsType(source, R.id.fen_shi_activity_view2, "field 'fen_shi_activity_view2'", FenShiView.class);
    target.txt_mai_price = Utils.findRequiredViewAsType(source, R.id.txt_mai_price, "field 'txt_mai_price'", TextView.class);
    target.txt_mai_price1 = Utils.findRequiredViewAsType(source, R.id.txt_mai_price1, "field 'txt_mai_price1'", TextView.class);
    target.txt_cang_price = Utils.findRequiredViewAsType(source, R.id.txt_cang_price, "field 'txt_cang_price'", TextView.class);
    target.txt_ts = Utils.findRequiredViewAsType(source, R.id.txt_ts, "field 'txt_ts'", TextView.class);
    target.txt_ts1 = Utils.findRequiredViewAsType(source, R.id.txt_ts1, "field 'txt_ts1'", TextView.class);
    target.txt_count_price = Utils.findRequiredViewAsType(source, R.id.txt_count_price, "field 'txt_count_price'", TextView.class);
    target.txt_count_bfb = Utils.findRequiredViewAsType(source, R.id.txt_count_bfb, "field 'txt_count_bfb'", TextView.class);
    target.txt_count_bf1 = Utils.findRequiredViewAsType(source, R.id.txt_count_bf1, "field 'txt_count_bf1'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TimeDivisionFragment target = this.target;
    // A second unbind finds target null and throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the fragment holds no view references, and code reading these fields sees null.
    target.fen_shi_activity_view2 = null;
    target.txt_mai_price = null;
    target.txt_mai_price1 = null;
    target.txt_cang_price = null;
    target.txt_ts = null;
    target.txt_ts1 = null;
    target.txt_count_price = null;
    target.txt_count_bfb = null;
    target.txt_count_bf1 = null;
  }
}

/*
 * Binds KLineFragment's ten annotated views from the inflated layout and clears them again. The
 * constructor finds each id in source with a required, type-checked lookup and assigns the view to
 * the fragment's field. No listeners are set, so unbind() only nulls the fields; it clears target
 * first and throws if it is called a second time.
 */
package com.belmevel.flb.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.zaldavex.kchartlib.chart.KChartView;
import com.belmevel.flb.R;

public class KLineFragment_ViewBinding implements Unbinder {
  private KLineFragment target;

  @UiThread
  public KLineFragment_ViewBinding(KLineFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, so the layout must hold
    // all ten views.
    target.mLlStatus = Utils.findRequiredViewAsType(source, R.id.ll_status, "field 'mLlStatus'", LinearLayout.class);
    target.mKChartView = Utils.findRequiredViewAsType(source, R.id.kchart_view, "field 'mKChartView'", KChartView.class);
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
    KLineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the check above catches any later call.
    this.target = null;

    // After this the fragment's bound fields stay null until a new binding assigns them.
    target.mLlStatus = null;
    target.mKChartView = null;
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

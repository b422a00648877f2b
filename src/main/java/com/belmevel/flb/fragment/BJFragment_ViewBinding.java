/*
 * Binds BJFragment's views from a root view: the constructor looks up each required view by id,
 * casts it, stores it in the fragment's field, and forwards clicks on the area layout to onClick.
 * unbind reverses this by nulling every field and detaching that listener, and it may run only
 * once.
 */
package com.belmevel.flb.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.belmevel.flb.R;

/**
 * Finds the views bound into BJFragment and wires the area click to onClick; unbind clears them
 * again.
 */
public class BJFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which is how a second unbind is detected.
   */
  private BJFragment target;

  /**
   * Kept so unbind can remove the listener set on the area layout.
   */
  private View view7f090072;

  @UiThread
  public BJFragment_ViewBinding(final BJFragment target, View source) {
    this.target = target;

    // A missing id or a view of another type throws here, so a layout mismatch shows up at bind
    // time rather than as a null field later.
    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
    target.contractTabRecycler = Utils.findRequiredViewAsType(source, R.id.contract_tab_recycler, "field 'contractTabRecycler'", RecyclerView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.textrecyclerView = Utils.findRequiredViewAsType(source, R.id.textrecyclerView, "field 'textrecyclerView'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // Looked up once and used both for the field and for the click listener.
    View view = Utils.findRequiredView(source, R.id.address_view, "field 'address_view' and method 'onClick'");
    target.address_view = Utils.castView(view, R.id.address_view, "field 'address_view'", LinearLayout.class);
    view7f090072 = view;
    // The debouncing listener drops rapid repeat taps so onClick does not open several area
    // dialogs at once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BJFragment target = this.target;
    // A second call fails here instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text = null;
    target.contractTabRecycler = null;
    target.recyclerView = null;
    target.textrecyclerView = null;
    target.refreshLayout = null;
    target.address_view = null;
    target.address = null;

    view7f090072.setOnClickListener(null);
    view7f090072 = null;
  }
}

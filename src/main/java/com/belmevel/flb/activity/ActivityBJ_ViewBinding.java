/*
 * Attaches ActivityBJ's list, refresh, text and address views from a root view and sends clicks on
 * the address row and the back control to the activity's single onClick, which tells them apart by
 * view id. The one-argument constructor takes the window's decor view as the root, so the layout
 * must already be set. unbind clears every field and listener and may run only once per binding; a
 * second call throws.
 */
package com.belmevel.flb.activity;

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
 * Binds ActivityBJ's views; collect_back and address_view go to onClick.
 */
public class ActivityBJ_ViewBinding implements Unbinder {
  private ActivityBJ target;

  private View viewAddressView;

  private View viewCollectBack;

  @UiThread
  public ActivityBJ_ViewBinding(ActivityBJ target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityBJ_ViewBinding(final ActivityBJ target, View source) {
    this.target = target;

    View view;
    target.contractTabRecycler = Utils.findRequiredViewAsType(source, R.id.contract_tab_recycler, "field 'contractTabRecycler'", RecyclerView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.textrecyclerView = Utils.findRequiredViewAsType(source, R.id.textrecyclerView, "field 'textrecyclerView'", TextView.class);
    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
    // address_view is both a field and a click source, so it is found untyped first and then cast
    // to LinearLayout; a wrong view type fails here, naming the field.
    view = Utils.findRequiredView(source, R.id.address_view, "field 'address_view' and method 'onClick'");
    target.address_view = Utils.castView(view, R.id.address_view, "field 'address_view'", LinearLayout.class);
    viewAddressView = view;
    // DebouncingOnClickListener ignores clicks that follow too closely on one it has just passed
    // on, so a double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    view = Utils.findRequiredView(source, R.id.collect_back, "method 'onClick'");
    viewCollectBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityBJ target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contractTabRecycler = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.textrecyclerView = null;
    target.text = null;
    target.address_view = null;
    target.address = null;

    // Removing the listeners drops their references to the activity, so the views no longer hold
    // it or call into it.
    viewAddressView.setOnClickListener(null);
    viewAddressView = null;
    viewCollectBack.setOnClickListener(null);
    viewCollectBack = null;
  }
}

/*
 * Sets ActivityGR's list, refresh, search, address and empty-state fields from a root view and
 * routes three controls (the address row, the search button and the back control) to the
 * activity's single onClick, which must tell them apart by view id. The one-argument constructor
 * uses the window's decor view, so it works only after the content view is set. Each lookup is
 * required: a missing id or a view of another class throws at construction, naming the field.
 * unbind nulls everything once; a second call throws IllegalStateException.
 */
package com.belmevel.flb.activity;

import android.view.View;
import android.widget.EditText;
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
 * Binds ActivityGR's views; collect_back, address_view and search_btn go to onClick.
 */
public class ActivityGR_ViewBinding implements Unbinder {
  private ActivityGR target;

  /**
   * These three view fields hold the click sources only so unbind can detach their listeners.
   */
  private View viewAddressView;

  private View viewSearchBtn;

  private View viewCollectBack;

  @UiThread
  public ActivityGR_ViewBinding(ActivityGR target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityGR_ViewBinding(final ActivityGR target, View source) {
    this.target = target;

    View view;
    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
    target.txt_title = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txt_title'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.address_view, "field 'address_view' and method 'onClick'");
    target.address_view = Utils.castView(view, R.id.address_view, "field 'address_view'", LinearLayout.class);
    viewAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.search_edt = Utils.findRequiredViewAsType(source, R.id.search_edt, "field 'search_edt'", EditText.class);
    // search_btn is both a field and a click source, so it is found once, cast to TextView and
    // kept for listener removal.
    view = Utils.findRequiredView(source, R.id.search_btn, "field 'search_btn' and method 'onClick'");
    target.search_btn = Utils.castView(view, R.id.search_btn, "field 'search_btn'", TextView.class);
    viewSearchBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.null_view = Utils.findRequiredViewAsType(source, R.id.null_view, "field 'null_view'", TextView.class);
    view = Utils.findRequiredView(source, R.id.collect_back, "method 'onClick'");
    viewCollectBack = view;
    // All three listeners call the same onClick; debouncing drops a second tap that arrives right
    // after the first.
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
    ActivityGR target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so a repeated unbind fails at the check above.
    this.target = null;

    target.text = null;
    target.txt_title = null;
    target.refreshLayout = null;
    target.recyclerView = null;
    target.address_view = null;
    target.address = null;
    target.search_edt = null;
    target.search_btn = null;
    target.null_view = null;

    // Removing the listeners releases their hold on the activity.
    viewAddressView.setOnClickListener(null);
    viewAddressView = null;
    viewSearchBtn.setOnClickListener(null);
    viewSearchBtn = null;
    viewCollectBack.setOnClickListener(null);
    viewCollectBack = null;
  }
}

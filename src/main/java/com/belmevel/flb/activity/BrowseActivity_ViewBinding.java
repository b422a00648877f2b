/*
 * Looks up seven views of a BrowseActivity under a root view and stores them in the activity's
 * fields, then undoes that in unbind. The one-argument constructor uses the window's decor view as
 * the root, so the content view must already be set. The two-argument form takes any root. The
 * binder holds the activity in target until unbind, which clears every field it assigned.
 */
package com.belmevel.flb.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.belmevel.flb.R;

public class BrowseActivity_ViewBinding implements Unbinder {
  private BrowseActivity target;

  @UiThread
  public BrowseActivity_ViewBinding(BrowseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BrowseActivity_ViewBinding(BrowseActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent under source or the view is not of the given class.
    // The quoted text names the field in that error.
    target.txt_title = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txt_title'", TextView.class);
    target.contractTabRecycler = Utils.findRequiredViewAsType(source, R.id.contract_tab_recycler, "field 'contractTabRecycler'", RecyclerView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.recyclerView1 = Utils.findRequiredViewAsType(source, R.id.recyclerView1, "field 'recyclerView1'", RecyclerView.class);
    target.collect_back = Utils.findRequiredViewAsType(source, R.id.collect_back, "field 'collect_back'", RelativeLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.null_view = Utils.findRequiredViewAsType(source, R.id.null_view, "field 'null_view'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BrowseActivity target = this.target;
    // A second unbind finds target already null and throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txt_title = null;
    target.contractTabRecycler = null;
    target.recyclerView = null;
    target.recyclerView1 = null;
    target.collect_back = null;
    target.refreshLayout = null;
    target.null_view = null;
  }
}

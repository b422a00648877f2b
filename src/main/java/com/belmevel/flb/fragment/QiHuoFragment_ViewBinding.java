/*
 * Binds the fragment's recyclerView from the inflated view in the constructor and clears it in
 * unbind. A second unbind throws IllegalStateException, because the first one nulls target.
 */
package com.belmevel.flb.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belmevel.flb.R;

public class QiHuoFragment_ViewBinding implements Unbinder {
  private QiHuoFragment target;

  @UiThread
  public QiHuoFragment_ViewBinding(QiHuoFragment target, View source) {
    this.target = target;

    // Fails when the layout has no RecyclerView with that id.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QiHuoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}

/*
 * Connects ActivityBJDetail's declared view fields to its layout and sends clicks on the back
 * control to the activity's onClick, then undoes both in unbind. The one-argument constructor uses
 * the window's decor view as the root, so it must run after the content view is set. Every lookup
 * is required, so a missing id or a view of the wrong class throws at construction, with the field
 * named in the message.
 */
package com.belmevel.flb.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belmevel.flb.R;
import com.belmevel.flb.util.CustomWebView;

/**
 * Binds ActivityBJDetail's views; collect_back goes to onClick.
 */
public class ActivityBJDetail_ViewBinding implements Unbinder {
  private ActivityBJDetail target;

  /**
   * The back control has no field on the activity; it is kept here only so unbind can remove its
   * listener.
   */
  private View viewCollectBack;

  @UiThread
  public ActivityBJDetail_ViewBinding(ActivityBJDetail target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityBJDetail_ViewBinding(final ActivityBJDetail target, View source) {
    this.target = target;

    View view;
    target.txt_name = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txt_name'", TextView.class);
    target.txt_count = Utils.findRequiredViewAsType(source, R.id.txt_count, "field 'txt_count'", TextView.class);
    target.txt_mianze = Utils.findRequiredViewAsType(source, R.id.txt_mianze, "field 'txt_mianze'", TextView.class);
    target.wabview = Utils.findRequiredViewAsType(source, R.id.wabview, "field 'wabview'", CustomWebView.class);
    target.homebaojiaimg = Utils.findRequiredViewAsType(source, R.id.homebaojiaimg, "field 'homebaojiaimg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.collect_back, "method 'onClick'");
    viewCollectBack = view;
    // Debouncing ignores a click that comes right after one it has just passed on, so a double tap
    // on back reaches onClick once.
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
    ActivityBJDetail target = this.target;
    // Nulling this.target just after this check means a second unbind throws here instead of
    // touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txt_name = null;
    target.txt_count = null;
    target.txt_mianze = null;
    target.wabview = null;
    target.homebaojiaimg = null;

    viewCollectBack.setOnClickListener(null);
    viewCollectBack = null;
  }
}

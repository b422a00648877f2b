/*
 * Connects LoginXYActivity's annotated fields to the views in its layout and wires the close
 * button to onViewClicked. unbind reverses this by nulling every field and removing the click
 * listener, and it may run only once.
 */
package com.belmevel.flb.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belmevel.flb.R;

public class LoginXYActivity_ViewBinding implements Unbinder {
  private LoginXYActivity target;

  private View loginXyBackView;

  @UiThread
  public LoginXYActivity_ViewBinding(LoginXYActivity target) {
    // With no root given, the activity's decor view is searched, so the whole window layout is
    // covered.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginXYActivity_ViewBinding(final LoginXYActivity target, View source) {
    this.target = target;

    // A view that is missing or of the wrong type fails at once, with the quoted field name in the
    // error.
    target.loginWeb = Utils.findRequiredViewAsType(source, R.id.login_web, "field 'loginWeb'", WebView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.login_xy_back, "field 'loginXyBack' and method 'onViewClicked'");
    target.loginXyBack = Utils.castView(view, R.id.login_xy_back, "field 'loginXyBack'", RelativeLayout.class);
    // Kept so unbind can remove the listener from the same view later.
    loginXyBackView = view;
    // Debouncing stops a fast double tap from calling onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
    target.detailsType4Toolbar = Utils.findRequiredViewAsType(source, R.id.details_type4_toolbar, "field 'detailsType4Toolbar'", Toolbar.class);
    target.txt_title = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txt_title'", TextView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginXYActivity target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loginWeb = null;
    target.loginXyBack = null;
    target.detailsType4Toolbar = null;
    target.txt_title = null;
    target.progress = null;

    loginXyBackView.setOnClickListener(null);
    loginXyBackView = null;
  }
}

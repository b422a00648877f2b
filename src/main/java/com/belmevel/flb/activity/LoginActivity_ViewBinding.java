/*
 * Connects LoginActivity's layout views to its fields and gives five of them a click listener that
 * forwards to LoginActivity.onClick. That switch tells the views apart by id. The one-argument
 * constructor binds against the window's decor view, so the activity's layout must already be set.
 * unbind undoes the binding: it nulls the six fields, detaches every stored listener and forgets
 * the views, and a second call throws.
 */
package com.belmevel.flb.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belmevel.flb.R;

/**
 * Binds LoginActivity's views and clicks. Every id must exist in activity_login, or
 * findRequiredView throws with the quoted field name. All five clickable views route to onClick.
 */
public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; a null value is how a repeated unbind is detected.
   */
  private LoginActivity target;

  /**
   * Each of these five view references is kept only so unbind can detach its listener.
   */
  private View viewLoginJump;

  private View viewLoginGetCode;

  private View viewLoginSignIn;

  private View viewTvXy;

  private View viewTvYs;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // The quoted description goes into the failure message if the id is absent.
    view = Utils.findRequiredView(source, R.id.login_jump, "field 'login_jump' and method 'onClick'");
    target.login_jump = Utils.castView(view, R.id.login_jump, "field 'login_jump'", RelativeLayout.class);
    viewLoginJump = view;
    // DebouncingOnClickListener guards against rapid repeat taps, so a double tap does not fire
    // onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_get_code, "field 'loginGetCode' and method 'onClick'");
    target.loginGetCode = Utils.castView(view, R.id.login_get_code, "field 'loginGetCode'", TextView.class);
    viewLoginGetCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // These three views get fields but no listener; findRequiredViewAsType finds and casts each
    // one in a single call.
    target.loginInputPhone = Utils.findRequiredViewAsType(source, R.id.login_input_phone, "field 'loginInputPhone'", EditText.class);
    target.loginInputCode = Utils.findRequiredViewAsType(source, R.id.login_input_code, "field 'loginInputCode'", EditText.class);
    target.loginCb = Utils.findRequiredViewAsType(source, R.id.login_cb, "field 'loginCb'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.login_sign_in, "field 'loginSignIn' and method 'onClick'");
    target.loginSignIn = Utils.castView(view, R.id.login_sign_in, "field 'loginSignIn'", TextView.class);
    viewLoginSignIn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The two agreement links have no fields on the activity, only a listener.
    view = Utils.findRequiredView(source, R.id.tv_xy, "method 'onClick'");
    viewTvXy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ys, "method 'onClick'");
    viewTvYs = view;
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
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.login_jump = null;
    target.loginGetCode = null;
    target.loginInputPhone = null;
    target.loginInputCode = null;
    target.loginCb = null;
    target.loginSignIn = null;

    // Detaching removes the anonymous listeners, each of which captures target, so the views no
    // longer reference the activity.
    viewLoginJump.setOnClickListener(null);
    viewLoginJump = null;
    viewLoginGetCode.setOnClickListener(null);
    viewLoginGetCode = null;
    viewLoginSignIn.setOnClickListener(null);
    viewLoginSignIn = null;
    viewTvXy.setOnClickListener(null);
    viewTvXy = null;
    viewTvYs.setOnClickListener(null);
    viewTvYs = null;
  }
}

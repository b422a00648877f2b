/*
 * Binds SettingsActivity to its layout: it stores banben_text in the activity and sends clicks on
 * four views to the activity's onClick, keeping those four views so that unbind can detach their
 * listeners. unbind clears the field and the listeners once, and a second call throws
 * IllegalStateException.
 */
package com.belmevel.flb.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belmevel.flb.R;

public class SettingsActivity_ViewBinding implements Unbinder {
  private SettingsActivity target;

  /**
   * Kept only for unbind; none of these four views is stored in the activity.
   */
  private View viewBlack;
  private View viewJieshao;
  private View viewTvXy;
  private View viewTvYs;

  @UiThread
  public SettingsActivity_ViewBinding(SettingsActivity target) {
    // Searches the window's decor view, so the content view must already be set or the first
    // required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingsActivity_ViewBinding(final SettingsActivity target, View source) {
    this.target = target;

    View view;
    target.banben_text = Utils.findRequiredViewAsType(source, R.id.banben_text, "field 'banben_text'", TextView.class);
    // The description text only feeds the exception message when R.id.black is missing from the
    // layout.
    view = Utils.findRequiredView(source, R.id.black, "method 'onClick'");
    viewBlack = view;
    // Each listener passes the clicked view itself, and onClick's switch on its id picks the
    // action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.jieshao, "method 'onClick'");
    viewJieshao = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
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
    SettingsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banben_text = null;

    viewBlack.setOnClickListener(null);
    viewBlack = null;
    viewJieshao.setOnClickListener(null);
    viewJieshao = null;
    viewTvXy.setOnClickListener(null);
    viewTvXy = null;
    viewTvYs.setOnClickListener(null);
    viewTvYs = null;
  }
}

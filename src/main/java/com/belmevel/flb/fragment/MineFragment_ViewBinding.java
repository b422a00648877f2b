/*
 * Works on the fragment's inflated root view on the UI thread. The constructor fails fast through
 * Utils when a required id is absent, sets each annotated field, and sends four clicks to the
 * shared onClick, where the view id picks the action. The target field doubles as the bound flag:
 * unbind clears it first, then nulls every view field and detaches the four listeners it kept
 * references to.
 */
package com.belmevel.flb.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.belmevel.flb.R;

/**
 * Binds MineFragment's view fields by id and routes four clicks to onClick. unbind() reverses
 * this.
 */
public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run; a second unbind call sees that and throws.
   */
  private MineFragment target;

  /**
   * These four references exist so unbind can detach listeners, including the one on vip_view,
   * which has no field in the fragment to reach it through.
   */
  private View browseClickView;
  private View fankuiClickView;
  private View nowLoginClickView;
  private View vipClickView;

  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, using the description to name both the field
    // and the click method.
    view = Utils.findRequiredView(source, R.id.browse_view, "field 'browse_view' and method 'onClick'");
    target.browse_view = Utils.castView(view, R.id.browse_view, "field 'browse_view'", RelativeLayout.class);
    browseClickView = view;
    // The debouncing listener suppresses rapid repeat clicks before forwarding to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without click handling are found and cast in one step and need no stored reference.
    target.settings_view = Utils.findRequiredViewAsType(source, R.id.settings_view, "field 'settings_view'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.fankui_btn, "field 'fankui_btn' and method 'onClick'");
    target.fankui_btn = Utils.castView(view, R.id.fankui_btn, "field 'fankui_btn'", RelativeLayout.class);
    fankuiClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.guanyuwo_btn = Utils.findRequiredViewAsType(source, R.id.guanyuwo_btn, "field 'guanyuwo_btn'", RelativeLayout.class);
    target.settings_exit = Utils.findRequiredViewAsType(source, R.id.settings_exit, "field 'settings_exit'", RelativeLayout.class);
    target.hy_ly = Utils.findRequiredViewAsType(source, R.id.hy_ly, "field 'hy_ly'", LinearLayout.class);
    target.name_ll = Utils.findRequiredViewAsType(source, R.id.name_ll, "field 'name_ll'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.now_login, "field 'now_login' and method 'onClick'");
    target.now_login = Utils.castView(view, R.id.now_login, "field 'now_login'", TextView.class);
    nowLoginClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.exit_btn = Utils.findRequiredViewAsType(source, R.id.exit_btn, "field 'exit_btn'", TextView.class);
    target.mine_phone = Utils.findRequiredViewAsType(source, R.id.mine_phone, "field 'mine_phone'", TextView.class);
    target.mine_name = Utils.findRequiredViewAsType(source, R.id.mine_name, "field 'mine_name'", TextView.class);
    target.text_vip = Utils.findRequiredViewAsType(source, R.id.text_vip, "field 'text_vip'", TextView.class);
    target.kaitonghuiyuan = Utils.findRequiredViewAsType(source, R.id.kaitonghuiyuan, "field 'kaitonghuiyuan'", TextView.class);
    target.mine_icon_1 = Utils.findRequiredViewAsType(source, R.id.mine_icon_1, "field 'mine_icon_1'", RoundedImageView.class);
    target.usersf_text = Utils.findRequiredViewAsType(source, R.id.usersf_text, "field 'usersf_text'", TextView.class);
    target.pthybt = Utils.findRequiredViewAsType(source, R.id.pthybt, "field 'pthybt'", ImageView.class);
    // vip_view only gets a click binding; the fragment keeps no field for it, so vipClickView is
    // its sole reference here.
    view = Utils.findRequiredView(source, R.id.vip_view, "method 'onClick'");
    vipClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the rest of the work, so the field checked above marks the binding as
    // released even while cleanup continues.
    this.target = null;

    target.browse_view = null;
    target.settings_view = null;
    target.fankui_btn = null;
    target.guanyuwo_btn = null;
    target.settings_exit = null;
    target.hy_ly = null;
    target.name_ll = null;
    target.now_login = null;
    target.exit_btn = null;
    target.mine_phone = null;
    target.mine_name = null;
    target.text_vip = null;
    target.kaitonghuiyuan = null;
    target.mine_icon_1 = null;
    target.usersf_text = null;
    target.pthybt = null;

    // Detaching the listeners drops the views' hold on the fragment through the captured target.
    browseClickView.setOnClickListener(null);
    browseClickView = null;
    fankuiClickView.setOnClickListener(null);
    fankuiClickView = null;
    nowLoginClickView.setOnClickListener(null);
    nowLoginClickView = null;
    vipClickView.setOnClickListener(null);
    vipClickView = null;
  }
}

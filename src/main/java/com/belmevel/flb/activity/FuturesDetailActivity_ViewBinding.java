/*
 * Binds a FuturesDetailActivity's pager, radio group, radio buttons, logos, period label and title
 * from a root view. Clicks on the period label and on collect_back are routed to the activity's
 * onClick. The two clicked views are kept in fields so unbind can remove their listeners after
 * nulling the activity's fields. A second unbind throws because target is already null.
 */
package com.belmevel.flb.activity;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belmevel.flb.R;
import com.belmevel.flb.util.NoScrollViewPager;

public class FuturesDetailActivity_ViewBinding implements Unbinder {
  private FuturesDetailActivity target;

  /**
   * Held only so unbind can detach the click listener.
   */
  private View selectdTimeView;

  /**
   * collect_back has no field on the activity, so this reference is the only handle for removing
   * its listener.
   */
  private View collectBackView;

  @UiThread
  public FuturesDetailActivity_ViewBinding(FuturesDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FuturesDetailActivity_ViewBinding(final FuturesDetailActivity target, View source) {
    this.target = target;

    View view;
    target.homeVp = Utils.findRequiredViewAsType(source, R.id.home_vp, "field 'homeVp'", NoScrollViewPager.class);
    target.homeRbAuction = Utils.findRequiredViewAsType(source, R.id.home_rb_auction, "field 'homeRbAuction'", RadioButton.class);
    target.homeRbEnterprise = Utils.findRequiredViewAsType(source, R.id.home_rb_enterprise, "field 'homeRbEnterprise'", RadioButton.class);
    target.homeRg = Utils.findRequiredViewAsType(source, R.id.home_rg, "field 'homeRg'", RadioGroup.class);
    target.zbgg_logo = Utils.findRequiredViewAsType(source, R.id.zbgg_logo, "field 'zbgg_logo'", TextView.class);
    target.qycz_logo = Utils.findRequiredViewAsType(source, R.id.qycz_logo, "field 'qycz_logo'", TextView.class);
    // Lookup and the type check are split so one view can serve both the field and the click
    // binding. A missing id or the wrong class throws here.
    view = Utils.findRequiredView(source, R.id.txt_selectd_time, "field 'txt_selectd_time' and method 'onClick'");
    target.txt_selectd_time = Utils.castView(view, R.id.txt_selectd_time, "field 'txt_selectd_time'", TextView.class);
    selectdTimeView = view;
    // The debouncing listener drops rapid repeat taps before it calls onClick, which toggles the
    // popup.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.txt_title = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txt_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.collect_back, "method 'onClick'");
    collectBackView = view;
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
    FuturesDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.homeVp = null;
    target.homeRbAuction = null;
    target.homeRbEnterprise = null;
    target.homeRg = null;
    target.zbgg_logo = null;
    target.qycz_logo = null;
    target.txt_selectd_time = null;
    target.txt_title = null;

    // Clearing the listeners stops a view that outlives the binding from calling onClick on an
    // unbound activity.
    selectdTimeView.setOnClickListener(null);
    selectdTimeView = null;
    collectBackView.setOnClickListener(null);
    collectBackView = null;
  }
}

/*
 * Connects a HomeFragment to its inflated layout: the constructor looks up fifteen views by id,
 * stores each in a field of the fragment, and gives eight of them a debounced click listener that
 * forwards to the fragment's onClick. Those eight views are also kept in this object's own fields,
 * because unbind() needs them to detach the listeners after it has nulled the fragment's fields.
 * The constructor runs on the UI thread after inflation, and unbind() works once; a second call
 * throws.
 */
package com.belmevel.flb.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.sunfusheng.marqueeview.MarqueeView;
import com.belmevel.flb.R;
import com.youth.banner.Banner;

/**
 * Binds HomeFragment's views from the inflated layout and routes eight of them to target.onClick.
 * unbind() reverses all of it.
 */
public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(), which uses null here to detect a repeated call.
   */
  private HomeFragment target;

  /**
   * This and the next seven fields hold the clickable views as plain View, only so unbind() can
   * remove their listeners.
   */
  private View newinfoBtnView;

  private View homebaojiaView;

  private View linejrhyView;

  private View homeBtn2View;

  private View homeBtn3View;

  private View homeBtn4View;

  private View homeBtn6View;

  private View imgHomeActView;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    // Reused for every clickable view: it holds the untyped result, so the same object can be cast
    // into the fragment field and also kept for unbind().
    View view;
    target.tuijian_line_view = Utils.findRequiredViewAsType(source, R.id.tuijian_line_view, "field 'tuijian_line_view'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.newinfo_btn, "field 'newinfo_btn' and method 'onClick'");
    target.newinfo_btn = Utils.castView(view, R.id.newinfo_btn, "field 'newinfo_btn'", Button.class);
    newinfoBtnView = view;
    // DebouncingOnClickListener drops repeat clicks until the pending one is handled, so a quick
    // double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All eight views share onClick, which must tell them apart by p0's id.
        target.onClick(p0);
      }
    });
    target.homeMarquee = Utils.findRequiredViewAsType(source, R.id.home_marquee, "field 'homeMarquee'", MarqueeView.class);
    // Same pattern as newinfo_btn: required lookup, cast into the fragment field, view kept here,
    // debounced listener forwarding to onClick.
    view = Utils.findRequiredView(source, R.id.homebaojia, "field 'homebaojia' and method 'onClick'");
    target.homebaojia = Utils.castView(view, R.id.homebaojia, "field 'homebaojia'", LinearLayout.class);
    homebaojiaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linejrhy, "field 'linejrhy' and method 'onClick'");
    target.linejrhy = Utils.castView(view, R.id.linejrhy, "field 'linejrhy'", RelativeLayout.class);
    linejrhyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_btn2, "field 'home_btn2' and method 'onClick'");
    target.home_btn2 = Utils.castView(view, R.id.home_btn2, "field 'home_btn2'", TextView.class);
    homeBtn2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_btn3, "field 'home_btn3' and method 'onClick'");
    target.home_btn3 = Utils.castView(view, R.id.home_btn3, "field 'home_btn3'", TextView.class);
    homeBtn3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_btn4, "field 'home_btn4' and method 'onClick'");
    target.home_btn4 = Utils.castView(view, R.id.home_btn4, "field 'home_btn4'", TextView.class);
    homeBtn4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_btn6, "field 'home_btn6' and method 'onClick'");
    target.home_btn6 = Utils.castView(view, R.id.home_btn6, "field 'home_btn6'", TextView.class);
    homeBtn6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views with no click handler are bound in one typed call and need no field of their own for
    // unbind().
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.homeBanner = Utils.findRequiredViewAsType(source, R.id.home_banner, "field 'homeBanner'", Banner.class);
    target.baojiarecyclerView = Utils.findRequiredViewAsType(source, R.id.baojiarecyclerView, "field 'baojiarecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.img_home_act, "field 'img_home_act' and method 'onClick'");
    target.img_home_act = Utils.castView(view, R.id.img_home_act, "field 'img_home_act'", RoundedImageView.class);
    imgHomeActView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.loading_progress = Utils.findRequiredViewAsType(source, R.id.loading_progress, "field 'loading_progress'", LinearLayout.class);
    target.my_ScrollView = Utils.findRequiredViewAsType(source, R.id.my_ScrollView, "field 'my_ScrollView'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so any later call fails at the check above rather than
    // reaching the already-null view fields below.
    this.target = null;

    // Drops the fragment's references to the bound views; the fragment must not use these fields
    // after this point.
    target.tuijian_line_view = null;
    target.newinfo_btn = null;
    target.homeMarquee = null;
    target.homebaojia = null;
    target.linejrhy = null;
    target.home_btn2 = null;
    target.home_btn3 = null;
    target.home_btn4 = null;
    target.home_btn6 = null;
    target.recyclerView = null;
    target.homeBanner = null;
    target.baojiarecyclerView = null;
    target.img_home_act = null;
    target.loading_progress = null;
    target.my_ScrollView = null;

    // Each anonymous listener captured target, so removing it cuts the link from the view back to
    // the fragment before the held view is dropped too.
    newinfoBtnView.setOnClickListener(null);
    newinfoBtnView = null;
    homebaojiaView.setOnClickListener(null);
    homebaojiaView = null;
    linejrhyView.setOnClickListener(null);
    linejrhyView = null;
    homeBtn2View.setOnClickListener(null);
    homeBtn2View = null;
    homeBtn3View.setOnClickListener(null);
    homeBtn3View = null;
    homeBtn4View.setOnClickListener(null);
    homeBtn4View = null;
    homeBtn6View.setOnClickListener(null);
    homeBtn6View = null;
    imgHomeActView.setOnClickListener(null);
    imgHomeActView = null;
  }
}

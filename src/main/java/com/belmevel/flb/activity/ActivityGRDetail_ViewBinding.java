/*
 * Wires ActivityGRDetail's detail views (header title, picture, text rows, call button and web
 * view) from a root view and forwards clicks on the call button and the back control to the
 * activity's onClick. The field names are those of ActivityPMDetail, plus msginfo_view. The
 * one-argument constructor uses the activity's decor view, so the content view must be set first.
 * Each lookup is required, so a layout lacking one of these ids fails at construction with the
 * field named; unbind clears everything and throws if run twice.
 */
package com.belmevel.flb.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.belmevel.flb.R;

/**
 * Binds ActivityGRDetail's views; collect_back and up_phone go to onClick. The
 * detailsTextDetails field is bound to details_text_details.
 */
public class ActivityGRDetail_ViewBinding implements Unbinder {
  private ActivityGRDetail target;

  private View viewUpPhone;

  private View viewCollectBack;

  @UiThread
  public ActivityGRDetail_ViewBinding(ActivityGRDetail target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityGRDetail_ViewBinding(final ActivityGRDetail target, View source) {
    this.target = target;

    View view;
    target.msginfo_view = Utils.findRequiredViewAsType(source, R.id.msginfo_view, "field 'msginfo_view'", LinearLayout.class);
    target.txt_title = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txt_title'", TextView.class);
    target.mRoundedImageView = Utils.findRequiredViewAsType(source, R.id.mRoundedImageView, "field 'mRoundedImageView'", RoundedImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.txt_name = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txt_name'", TextView.class);
    target.txt_address = Utils.findRequiredViewAsType(source, R.id.txt_address, "field 'txt_address'", TextView.class);
    target.txt_phone = Utils.findRequiredViewAsType(source, R.id.txt_phone, "field 'txt_phone'", TextView.class);
    // up_phone is looked up once untyped, stored as a TextView field and also kept in viewUpPhone,
    // because it both fills a field and has a listener to remove at unbind.
    view = Utils.findRequiredView(source, R.id.up_phone, "field 'up_phone' and method 'onClick'");
    target.up_phone = Utils.castView(view, R.id.up_phone, "field 'up_phone'", TextView.class);
    viewUpPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.detailsTextDetails = Utils.findRequiredViewAsType(source, R.id.details_text_details, "field 'detailsTextDetails'", WebView.class);
    // The back control is only a click source, so it has no activity field and is remembered
    // solely for unbind.
    view = Utils.findRequiredView(source, R.id.collect_back, "method 'onClick'");
    viewCollectBack = view;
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
    ActivityGRDetail target = this.target;
    // Reading target into a local and nulling the field first makes a second unbind throw instead
    // of touching cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.msginfo_view = null;
    target.txt_title = null;
    target.mRoundedImageView = null;
    target.title = null;
    target.price = null;
    target.time = null;
    target.txt_name = null;
    target.txt_address = null;
    target.txt_phone = null;
    target.up_phone = null;
    target.detailsTextDetails = null;

    // Detaching the listeners drops their references to the activity.
    viewUpPhone.setOnClickListener(null);
    viewUpPhone = null;
    viewCollectBack.setOnClickListener(null);
    viewCollectBack = null;
  }
}

/*
 * Wires a VipActivity to its layout by filling each field with the view found by id under a root
 * view. Seven of those views get a debouncing click listener that forwards to target.Onclick, and
 * the rest are only looked up. The seven clickable views are also kept in this object so unbind
 * can detach their listeners. Every lookup is required, so the constructor must run once the
 * activity's content view is set, and unbind may run only once because a second call throws.
 */
package com.belmevel.flb.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.belmevel.flb.R;

public class VipActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind sets it to null, which is also how a repeated unbind is detected.
   */
  private VipActivity target;

  /**
   * This and the six fields below each hold a view that got a click listener, kept only so unbind
   * can clear that listener.
   */
  private View upPhoneView;

  private View collectBackView;

  private View zfbRelView;

  private View vxRelView;

  private View vxCheckView;

  private View zfbCheckView;

  private View vipYongjiuView;

  @UiThread
  public VipActivity_ViewBinding(VipActivity target) {
    // Uses the window's decor view as the root, so ids are looked up across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VipActivity_ViewBinding(final VipActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it is first found as a plain View, then cast to the field's
    // type, so the same object both fills the field and is kept for unbind.
    View view;
    // If the id isn't under source, the lookup throws and the description names the field and
    // method involved; the cast on the next line throws likewise if the view's class doesn't
    // match.
    view = Utils.findRequiredView(source, R.id.up_phone, "field 'up_phone' and method 'Onclick'");
    target.up_phone = Utils.castView(view, R.id.up_phone, "field 'up_phone'", RelativeLayout.class);
    upPhoneView = view;
    // The listener captures target and passes the clicked view along, so one Onclick method serves
    // all seven views and receives which one was tapped; quick repeated taps are filtered by the
    // debouncing base class.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.collect_back, "field 'collect_back' and method 'Onclick'");
    target.collect_back = Utils.castView(view, R.id.collect_back, "field 'collect_back'", ImageView.class);
    collectBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.new_vip_rel_view_zfb, "field 'new_vip_rel_view_zfb' and method 'Onclick'");
    target.new_vip_rel_view_zfb = Utils.castView(view, R.id.new_vip_rel_view_zfb, "field 'new_vip_rel_view_zfb'", RelativeLayout.class);
    zfbRelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.new_vip_rel_view_vx, "field 'new_vip_rel_view_vx' and method 'Onclick'");
    target.new_vip_rel_view_vx = Utils.castView(view, R.id.new_vip_rel_view_vx, "field 'new_vip_rel_view_vx'", RelativeLayout.class);
    vxRelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.new_vip_img_vx_chkbt, "field 'new_vip_img_vx_chkbt' and method 'Onclick'");
    target.new_vip_img_vx_chkbt = Utils.castView(view, R.id.new_vip_img_vx_chkbt, "field 'new_vip_img_vx_chkbt'", CheckBox.class);
    vxCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.new_vip_img_zfb_chkbt, "field 'new_vip_img_zfb_chkbt' and method 'Onclick'");
    target.new_vip_img_zfb_chkbt = Utils.castView(view, R.id.new_vip_img_zfb_chkbt, "field 'new_vip_img_zfb_chkbt'", CheckBox.class);
    zfbCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    // These views are bound without a listener and so are not kept in this object.
    target.mine_icon = Utils.findRequiredViewAsType(source, R.id.mine_icon, "field 'mine_icon'", RoundedImageView.class);
    target.mine_name = Utils.findRequiredViewAsType(source, R.id.mine_name, "field 'mine_name'", TextView.class);
    target.vip_day = Utils.findRequiredViewAsType(source, R.id.vip_day, "field 'vip_day'", TextView.class);
    // vip_yongjiu is cast to TextView but still forwards taps to Onclick, like the layouts and
    // check boxes above.
    view = Utils.findRequiredView(source, R.id.vip_yongjiu, "field 'vip_yongjiu' and method 'Onclick'");
    target.vip_yongjiu = Utils.castView(view, R.id.vip_yongjiu, "field 'vip_yongjiu'", TextView.class);
    vipYongjiuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    target.but_mn = Utils.findRequiredViewAsType(source, R.id.but_mn, "field 'but_mn'", TextView.class);
    target.vip_on_day = Utils.findRequiredViewAsType(source, R.id.vip_on_day, "field 'vip_on_day'", TextView.class);
    target.new_vip_text_yuanjia = Utils.findRequiredViewAsType(source, R.id.new_vip_text_yuanjia, "field 'new_vip_text_yuanjia'", TextView.class);
    target.yiyouhui = Utils.findRequiredViewAsType(source, R.id.yiyouhui, "field 'yiyouhui'", TextView.class);
    target.vip_RecyclerView = Utils.findRequiredViewAsType(source, R.id.vip_RecyclerView, "field 'vip_RecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Read into a local first so the field can be cleared before the rest runs, which makes any
    // later call hit the exception.
    VipActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from holding its views after unbind.
    target.up_phone = null;
    target.collect_back = null;
    target.new_vip_rel_view_zfb = null;
    target.new_vip_rel_view_vx = null;
    target.new_vip_img_vx_chkbt = null;
    target.new_vip_img_zfb_chkbt = null;
    target.mine_icon = null;
    target.mine_name = null;
    target.vip_day = null;
    target.vip_yongjiu = null;
    target.but_mn = null;
    target.vip_on_day = null;
    target.new_vip_text_yuanjia = null;
    target.yiyouhui = null;
    target.vip_RecyclerView = null;

    // Detaching each listener drops the view's reference to the anonymous listener, which captures
    // the activity; the kept field is then cleared as well.
    upPhoneView.setOnClickListener(null);
    upPhoneView = null;
    collectBackView.setOnClickListener(null);
    collectBackView = null;
    zfbRelView.setOnClickListener(null);
    zfbRelView = null;
    vxRelView.setOnClickListener(null);
    vxRelView = null;
    vxCheckView.setOnClickListener(null);
    vxCheckView = null;
    zfbCheckView.setOnClickListener(null);
    zfbCheckView = null;
    vipYongjiuView.setOnClickListener(null);
    vipYongjiuView = null;
  }
}

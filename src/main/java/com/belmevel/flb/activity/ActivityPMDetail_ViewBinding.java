/*
 * Binds ActivityPMDetail's header, picture, text rows, call button and web view from a root view,
 * and sends clicks on the call button and the back control to the activity's onClick. Each lookup
 * is required and typed, so a layout missing one of these ids, or holding a view of another class,
 * throws at construction with the field named. unbind, written above the constructors, clears
 * every field and both listeners and throws if called a second time.
 */
package com.belmevel.flb.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belmevel.flb.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class ActivityPMDetail_ViewBinding implements Unbinder {
    /**
     * Null after unbind; the null check there turns a second unbind into an IllegalStateException.
     */
    private ActivityPMDetail target;

    /**
     * Both click sources are kept only so unbind can detach their listeners.
     */
    private View upPhoneClickView;
    private View collectBackClickView;


    @UiThread
    public ActivityPMDetail_ViewBinding(final ActivityPMDetail activity) {
        // Uses the decor view of the activity's window as the root, so the content view must
        // already be set.
        this(activity, activity.getWindow().getDecorView());
    }

    @Override
    @CallSuper
    public void unbind() {
        ActivityPMDetail target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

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

        upPhoneClickView.setOnClickListener(null);
        upPhoneClickView = null;
        collectBackClickView.setOnClickListener(null);
        collectBackClickView = null;
    }



    @UiThread
    public ActivityPMDetail_ViewBinding(final ActivityPMDetail activity , View activityRoot) {
        this.target = activity;

        activity.txt_title = Utils.findRequiredViewAsType(activityRoot, R.id.txt_title, "field 'txt_title'", TextView.class);
        activity.mRoundedImageView = Utils.findRequiredViewAsType(activityRoot, R.id.mRoundedImageView, "field 'mRoundedImageView'", RoundedImageView.class);
        activity.title = Utils.findRequiredViewAsType(activityRoot, R.id.title, "field 'title'", TextView.class);
        activity.price = Utils.findRequiredViewAsType(activityRoot, R.id.price, "field 'price'", TextView.class);
        activity.time = Utils.findRequiredViewAsType(activityRoot, R.id.time, "field 'time'", TextView.class);
        activity.txt_name = Utils.findRequiredViewAsType(activityRoot, R.id.txt_name, "field 'txt_name'", TextView.class);
        activity.txt_address = Utils.findRequiredViewAsType(activityRoot, R.id.txt_address, "field 'txt_address'", TextView.class);
        activity.txt_phone = Utils.findRequiredViewAsType(activityRoot, R.id.txt_phone, "field 'txt_phone'", TextView.class);

        // up_phone is found untyped, cast for the field and also kept for listener removal, since
        // it is both a field and a click source.
        View phoneView = Utils.findRequiredView(activityRoot,R.id.up_phone,"field 'up_phone' and method 'onClick'");
        activity.up_phone = Utils.castView(phoneView,R.id.up_phone,"field 'up_phone'",TextView.class);
        upPhoneClickView = phoneView;
        phoneView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                activity.onClick(clicked);
            }
        });

        activity.detailsTextDetails = Utils.findRequiredViewAsType(activityRoot, R.id.details_text_details, "field 'detailsTextDetails'", WebView.class);


        // The back control has no field, only a listener, so the lookup message names the method
        // alone.
        View collectView = Utils.findRequiredView(activityRoot, R.id.collect_back, "method 'onClick'");
        collectBackClickView = collectView;
        collectView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                activity.onClick(clicked);
            }
        });
    }
}

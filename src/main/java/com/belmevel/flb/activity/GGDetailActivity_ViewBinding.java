/*
 * Binds GGDetailActivity's title, time, count, WebView and rounded cover views by id and sends
 * clicks on the back control to its onClick. unbind clears each of those fields and the listener
 * again, so the activity's view fields are usable only between the two calls.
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

import com.makeramen.roundedimageview.RoundedImageView;
import com.belmevel.flb.R;

public class GGDetailActivity_ViewBinding implements Unbinder {
    private GGDetailActivity target;

    private View collectBackView;

    @UiThread
    public GGDetailActivity_ViewBinding(GGDetailActivity target) {
        // The one-argument form searches the whole window, starting at its decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GGDetailActivity_ViewBinding(final GGDetailActivity target, View source) {
        this.target = target;

        target.txt_title = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txt_title'", TextView.class);
        target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
        target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
        // The WebView comes from the id details_text_details, though the field it fills is named
        // webview.
        target.webview = Utils.findRequiredViewAsType(source, R.id.details_text_details, "field 'webview'", WebView.class);
        target.mRoundedImageView = Utils.findRequiredViewAsType(source, R.id.mRoundedImageView, "field 'mRoundedImageView'", RoundedImageView.class);

        collectBackView = Utils.findRequiredView(source, R.id.collect_back, "method 'onClick'");
        // Clicks are debounced, so rapid repeat taps reach onClick only once.
        collectBackView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        GGDetailActivity target = this.target;
        // Calling unbind a second time throws, because target was cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txt_title = null;
        target.time = null;
        target.price = null;
        target.webview = null;
        target.mRoundedImageView = null;

        // Removing the listener drops the view's reference to the activity.
        collectBackView.setOnClickListener(null);
        collectBackView = null;
    }
}

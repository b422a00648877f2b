/*
 * Binds GGActivity's title, list and refresh views by id and routes clicks on the back control to
 * its onClick; unbind undoes all of it. The layout must already be set when the constructor runs,
 * since every lookup is required and fails when its view is absent.
 */
package com.belmevel.flb.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.belmevel.flb.R;

public class GGActivity_ViewBinding implements Unbinder {
    private GGActivity target;

    private View collectBackView;

    @UiThread
    public GGActivity_ViewBinding(GGActivity target) {
        // Without an explicit root, lookups start at the window's decor view, so the whole content
        // is searched.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GGActivity_ViewBinding(final GGActivity target, View source) {
        this.target = target;

        target.txt_title = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txt_title'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);

        // Clicks reach onClick through a debouncing listener, which ignores rapid repeat taps.
        collectBackView = Utils.findRequiredView(source, R.id.collect_back, "method 'onClick'");
        // The listener holds the activity, so it stays reachable until unbind removes the
        // listener.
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
        GGActivity target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txt_title = null;
        target.recyclerView = null;
        target.refreshLayout = null;

        // Removing the listener drops the view's reference to the activity.
        collectBackView.setOnClickListener(null);
        collectBackView = null;
    }
}

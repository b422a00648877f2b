/*
 * Binds the ActivityCL layout's views into the activity's fields and routes taps on search_btn,
 * address_view and collect_back to activity.onClick. Without an explicit root, the window's decor
 * view is searched. Each required view is looked up by id and cast to its field's type. The three
 * clickable views are held in fields so unbind can remove their listeners after nulling every
 * bound field. Because unbind clears target before anything else, a second call throws
 * IllegalStateException.
 */
package com.belmevel.flb.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.belmevel.flb.R;

public class ActivityCL_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind; its null state is the guard against unbinding
     * twice.
     */
    private ActivityCL target;

    /**
     * These three hold the clicked views only so unbind can take their listeners off.
     */
    private View searchBtnClickView;
    private View addressViewClickView;
    private View collectBackClickView;

    @UiThread
    public ActivityCL_ViewBinding(final ActivityCL activity) {
        this(activity, activity.getWindow().getDecorView());
    }


    @Override
    @CallSuper
    public void unbind() {
        ActivityCL target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulled first so that a repeated unbind stops at the check above.
        this.target = null;

        target.txt_title = null;
        target.search_btn = null;
        target.search_edt = null;
        target.recyclerView = null;
        target.refreshLayout = null;
        target.address_view = null;
        target.address = null;
        target.text = null;

        // Each listener is an anonymous class holding the activity, so detaching it drops that
        // reference from the view.
        searchBtnClickView.setOnClickListener(null);
        searchBtnClickView = null;
        addressViewClickView.setOnClickListener(null);
        addressViewClickView = null;
        collectBackClickView.setOnClickListener(null);
        collectBackClickView = null;
    }



    @UiThread
    public ActivityCL_ViewBinding(final ActivityCL activity, View activityRoot) {
        this.target = activity;
        // A missing id or a view of the wrong class throws, with the quoted text naming the field.
        activity.txt_title = Utils.findRequiredViewAsType(activityRoot, R.id.txt_title, "field 'txt_title'", TextView.class);
        // Found once and used twice: castView checks it is a TextView for the field, and the same
        // view gets the click listener.
        View searchView = Utils.findRequiredView(activityRoot, R.id.search_btn, "field 'search_btn' and method 'onClick'");
        activity.search_btn = Utils.castView(searchView,R.id.search_btn,"field 'search_btn'",TextView.class);
        searchBtnClickView = searchView;
        // Repeat taps arriving too quickly are dropped before doClick passes the view on.
        searchView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                activity.onClick(clicked);
            }
        });

        activity.search_edt = Utils.findRequiredViewAsType(activityRoot,R.id.search_edt,"field 'search_edt'",EditText.class);
        activity.recyclerView = Utils.findRequiredViewAsType(activityRoot, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        activity.refreshLayout = Utils.findRequiredViewAsType(activityRoot, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        // address_view is cast to LinearLayout, not TextView, because the field is declared as a
        // LinearLayout.
        View addressView = Utils.findRequiredView(activityRoot,R.id.address_view,"field 'address_view' and method 'onClick'");
        activity.address_view = Utils.castView(addressView,R.id.address_view,"field 'address_view'",LinearLayout.class);
        addressViewClickView = addressView;
        addressView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                activity.onClick(clicked);
            }
        });
        activity.address = Utils.findRequiredViewAsType(activityRoot,R.id.address,"field 'address'",TextView.class);
        activity.text   = Utils.findRequiredViewAsType(activityRoot,R.id.text,"field 'text'",TextView.class);


        // Only a listener is bound for collect_back, so there is no cast and no field.
        View collectView = Utils.findRequiredView(activityRoot,R.id.collect_back,"method 'onClick'");
        collectBackClickView = collectView;
        collectView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                activity.onClick(clicked);
            }
        });

    }
}

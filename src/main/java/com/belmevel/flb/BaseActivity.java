/*
 * Shared base for the app's activities. onCreate locks portrait, sets the layout a subclass names
 * through getLayoutId, binds ButterKnife views, then calls the initView and initData hooks in that
 * order. A touch that starts outside the focused text field hides the soft keyboard, and
 * permission results are passed on to EasyPermissions.
 */
package com.belmevel.flb;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public abstract class BaseActivity extends AppCompatActivity {
    public Context mContext;
    /**
     * APP_ID and SPLASH_AD_POS_ID are static and not final, so any assignment is seen by every
     * activity in the process.
     */
    public static String APP_ID = "1460";
    public static String SPLASH_AD_POS_ID = "";
    private Unbinder unbinder;
    public List<Activity> activityList = new ArrayList();
    public static int shuaxinType = 0;

    /**
     * Returns true only when the focused view is an EditText and the touch falls outside its
     * window rectangle or on its edge. A null view or any other view type gives false. Example: a
     * field at left 0, top 200, 1080 by 120 has bottom 320, so a touch at y 400, or exactly at y
     * 200, hides the keyboard, while y 250 does not.
     */
    private boolean isShouldHideKeyBoard(View view, MotionEvent motionEvent) {
        boolean shouldHide = false;
        if (view != null && view instanceof EditText) {
            int[] location = new int[]{0, 0};
            view.getLocationInWindow(location);
            int left = location[0];
            int top = location[1];
            int bottom = view.getHeight() + top;
            int right = view.getWidth() + left;
            if (motionEvent.getX() <= left || motionEvent.getX() >= right || motionEvent.getY() <= top || motionEvent.getY() >= bottom) {
                shouldHide = true;
            }
        }
        return shouldHide;
    }

    public boolean dispatchTouchEvent(MotionEvent motionEvent) {
        // Only on ACTION_DOWN, so the check runs once per gesture, not on every move.
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            View currentFocus = this.getCurrentFocus();
            if (this.isShouldHideKeyBoard(currentFocus, motionEvent)) {
                ((InputMethodManager)this.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(currentFocus.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
        // The event always goes on to super, so hiding the keyboard never swallows the touch.
        return super.dispatchTouchEvent(motionEvent);
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // The layout must be set before ButterKnife.bind, because the binding looks up views in
        // it.
        this.setContentView(this.getLayoutId());
        this.mContext = this;
        this.unbinder = ButterKnife.bind(this);
        // initView runs before initData, so data loading can use the views that have already been
        // found.
        this.initView();
        this.initData();
    }

    public void onDestroy() {
        super.onDestroy();
        this.unbinder.unbind();
    }

    public abstract int getLayoutId();

    public void initData() {
    }

    public void initView() {
    }

    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the results on to EasyPermissions, with this activity as the object it reports
        // to.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }
}

// Stand-in for SmartRefreshLayout v1 (not served): around one content view, a drag down at its top fires onRefresh, a drag up at its bottom onLoadMore.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private final int touchSlop;
    private boolean enableRefresh = true;
    private boolean enableLoadMore = true;
    private boolean refreshing;
    private boolean loading;
    private View header;
    private View footer;
    private OnRefreshLoadMoreListener listener;
    private float downY;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
    }

    public void setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
    }

    /** Loading on reaching the bottom without a drag is not done here; the callers turn it off. */
    public void setEnableAutoLoadMore(boolean enabled) {
    }

    /** New rows appear below the old ones as they are; there is no offset to undo. */
    public void setEnableScrollContentWhenLoaded(boolean enabled) {
    }

    public void setRefreshHeader(ClassicsHeader refreshHeader) {
        header = replace(header, refreshHeader, Gravity.TOP);
    }

    public void setRefreshFooter(ClassicsFooter refreshFooter) {
        footer = replace(footer, refreshFooter, Gravity.BOTTOM);
    }

    public void setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        this.listener = listener;
    }

    @Override
    public void finishRefresh() {
        refreshing = false;
        show(header, false);
    }

    @Override
    public void finishLoadMore() {
        loading = false;
        show(footer, false);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            return false;
        }
        return ev.getActionMasked() == MotionEvent.ACTION_MOVE && pull(ev.getY() - downY) != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                break;
            // Nothing moves during the drag and only the release decides, unlike the library,
            // which moves the header and content with the finger.
            case MotionEvent.ACTION_UP:
                int pull = pull(ev.getY() - downY);
                if (pull > 0) {
                    refreshing = true;
                    show(header, true);
                    if (listener != null) {
                        listener.onRefresh(this);
                    }
                } else if (pull < 0) {
                    loading = true;
                    show(footer, true);
                    if (listener != null) {
                        listener.onLoadMore(this);
                    }
                }
                break;
            default:
                break;
        }
        return true;
    }

    /** 1 for a pull down at the top, -1 for a pull up at the bottom, 0 when the drag is neither or one runs. */
    private int pull(float dy) {
        if (refreshing || loading) {
            return 0;
        }
        View content = content();
        // Any drag past the touch slop counts here, unlike the library, which needs the header or
        // footer to be pulled past a trigger distance.
        if (dy > touchSlop && enableRefresh && (content == null || !content.canScrollVertically(-1))) {
            return 1;
        }
        if (dy < -touchSlop && enableLoadMore && (content == null || !content.canScrollVertically(1))) {
            return -1;
        }
        return 0;
    }

    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != header && child != footer) {
                return child;
            }
        }
        return null;
    }

    private View replace(View old, View view, int gravity) {
        if (old != null) {
            removeView(old);
        }
        view.setVisibility(GONE);
        addView(view, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, gravity));
        return view;
    }

    private static void show(View view, boolean shown) {
        if (view != null) {
            view.setVisibility(shown ? VISIBLE : GONE);
        }
    }
}

// Stand-in for SmartRefreshLayout v1 (not served): what a refresh listener may call back.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
    void finishRefresh();

    void finishLoadMore();
}

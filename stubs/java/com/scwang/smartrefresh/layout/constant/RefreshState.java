// Stand-in for com.scwang.smartrefresh.layout.constant.RefreshState (SmartRefreshLayout, not served here).
package com.scwang.smartrefresh.layout.constant;

public enum RefreshState {
    None, PullDownToRefresh, ReleaseToRefresh, Refreshing, Loading
}

// Stand-in for the SmartRefreshLayout 1.x library (not served): only the members this app calls.
package com.scwang.smartrefresh.layout.constant;

public enum RefreshState {
    None, PullDownToRefresh, PullUpToLoad, Refreshing, Loading
}

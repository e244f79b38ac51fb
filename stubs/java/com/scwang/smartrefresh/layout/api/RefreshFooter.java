// Stand-in for the SmartRefreshLayout 1.x library (not served): only the members this app calls.
package com.scwang.smartrefresh.layout.api;

/** Marks a child view of SmartRefreshLayout as the footer shown below the content while loading more. */
public interface RefreshFooter {
}

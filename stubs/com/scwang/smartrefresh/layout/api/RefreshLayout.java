// Stand-in for SmartRefreshLayout's api.RefreshLayout: the layout handed to the
// refresh and load-more callbacks.
package com.scwang.smartrefresh.layout.api;

/**
 * Empty here; the library's RefreshLayout declares finishRefresh and others.
 */
public interface RefreshLayout {
}

// Stand-in for SmartRefreshLayout's api.RefreshLayout (renamed): the layout handed to the
// refresh and load-more callbacks.
package refreshapi;

public interface RefreshLayout {
    /** Closes the refresh header after delayed ms. */
    RefreshLayout finishRefresh(int delayed);

    /** Closes the load-more footer after delayed ms. */
    RefreshLayout finishLoadMore(int delayed);
}

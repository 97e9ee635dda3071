// Stand-in for SmartRefreshLayout's api.RefreshLayout (renamed): the layout handed to the
// refresh and load-more callbacks.
package refreshapi;

public interface RefreshLayout {
}

// Stand-in for BaseRecyclerViewAdapterHelper's OnLoadMoreListener (renamed; used by app.loadmore).
package y;

public interface LoadMoreListener {
    void onLoadMore();
}

// Stand-in for BaseRecyclerViewAdapterHelper's LoadMoreStatus (renamed; used by app.loadmore).
package z;

public enum LoadState {
    Complete, Loading, Fail, End
}

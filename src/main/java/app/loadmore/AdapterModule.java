package app.loadmore;

/**
 * The module type LoadMoreViewFactory returns for an adapter.
 */
public interface AdapterModule {
}

package app.loadmore;

/**
 * The module type LoadMoreListenerFactory returns for an adapter.
 */
public interface AdapterExtensionModule {
}

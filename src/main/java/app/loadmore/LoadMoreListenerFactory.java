/*
 * Declares one factory method that builds an extension module for a given adapter.
 */
package app.loadmore;

import com.chad.library.adapter.base.BaseQuickAdapter;

public interface LoadMoreListenerFactory {

    AdapterExtensionModule createListener(BaseQuickAdapter<?, ?> adapter);
}

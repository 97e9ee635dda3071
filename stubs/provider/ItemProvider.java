// Stand-in for BaseRecyclerViewAdapterHelper's BaseItemProvider under its renamed name (raw, items
// as Object): the row providers of the app's StkProviderMultiAdapter lists.
package provider;

import com.chad.library.adapter.base.provider.BaseItemProvider;

@SuppressWarnings("rawtypes")
public abstract class ItemProvider extends BaseItemProvider {
}

// Stand-in for BaseRecyclerViewAdapterHelper's OnItemClickListener (renamed).
package listener;

import com.chad.library.adapter.base.listener.OnItemClickListener;

public interface ItemClickListener extends OnItemClickListener {
}

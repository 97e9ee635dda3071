// Stand-in for the stark framework's BaseDBRVAdapter: a BaseRecyclerViewAdapterHelper adapter
// whose row holders (BaseDataBindingHolder) carry the row's data binding; convert runs its
// pending bindings.
package stark.common.basic.adapter;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

public abstract class BaseDBRVAdapter<T, DB extends ViewDataBinding> extends BaseQuickAdapter<T, BaseDataBindingHolder<DB>> {

    /** @param variableId the binding variable that receives the item; the app's rows have none (0) */
    public BaseDBRVAdapter(int layoutId, int variableId) {
        super(layoutId);
    }

    @Override
    public void convert(@NonNull BaseDataBindingHolder<DB> holder, T item) {
        DB binding = holder.getDataBinding();
        if (binding != null) {
            binding.executePendingBindings();
        }
    }
}

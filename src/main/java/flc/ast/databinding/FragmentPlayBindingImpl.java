/*
 * Concrete binding for the play screen layout. The public constructor has mapBindings walk the
 * inflated tree once and place each view listed in sViewsWithIds into its array slot. The private
 * constructor casts those slots and hands them to the FragmentPlayBinding constructor. The layout
 * has no variables or expressions, so the rebind cycle only sets mDirtyFlags to 1 in invalidateAll
 * and clears it to 0 in executeBindings, with hasPendingBindings true in between.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import gzxx.wegam.kwoo.R;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkEvent5Container;
import stark.common.basic.view.container.StkRecycleView;

/**
 * Binding for the play fragment: the ad containers, the local and private entries, the three source tabs and the refreshable list.
 */
public class FragmentPlayBindingImpl extends FragmentPlayBinding  {

    /**
     * Maps view id to array slot. Slot 0 is the root, so the ids fill slots 1 to 9.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot numbers follow the id order here, not the base constructor's order. For example,
        // event5Container is slot 7 but the second view argument, and tvHot is slot 4 but the
        // eighth, so each cast must be checked against the slot it reads.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.event1Container, 1);
        sViewsWithIds.put(R.id.ivLocalPlay, 2);
        sViewsWithIds.put(R.id.ivPrivacyVideo, 3);
        sViewsWithIds.put(R.id.tvHot, 4);
        sViewsWithIds.put(R.id.tvClassic, 5);
        sViewsWithIds.put(R.id.tvLike, 6);
        sViewsWithIds.put(R.id.event5Container, 7);
        sViewsWithIds.put(R.id.refreshLayout, 8);
        sViewsWithIds.put(R.id.rvMovie, 9);
    }

    public FragmentPlayBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots: the root plus the ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }
    private FragmentPlayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts must match the layout's view types, and the order must match the base constructor.
        super(bindingComponent, root, 0
            , (StkEvent1Container) bindings[1]
            , (StkEvent5Container) bindings[7]
            , (ImageView) bindings[2]
            , (ImageView) bindings[3]
            , (SmartRefreshLayout) bindings[8]
            , (StkRecycleView) bindings[9]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            , (TextView) bindings[6]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        // setTag(null) removes the marker tag on the root LinearLayout that mapBindings used.
        // setRootTag records this binding on the root, and invalidateAll queues the first bind
        // pass.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the only dirty bit under the lock, then asks for a rebind, which just clears the bit
     * again.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * The layout has no variables, so any id is reported as accepted and the value is dropped.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * No observable fields are registered, so a change never causes a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * With nothing to bind, the pass only resets the flags, and hasPendingBindings turns false
     * until invalidateAll is called again.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}

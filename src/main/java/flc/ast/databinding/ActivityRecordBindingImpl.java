/*
 * Looks up the layout's views by id and passes them to the binding base; no data is bound.
 * Construction runs in two steps: the public constructor scans the view tree into a ten-slot
 * array, and the private one casts slots to fields, ties the binding to the root and requests a
 * rebind. mDirtyFlags, guarded by synchronized blocks, is the only state that invalidateAll,
 * hasPendingBindings and executeBindings share.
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
import androidx.recyclerview.widget.RecyclerView;

import gzxx.wegam.kwoo.R;

import stark.common.basic.view.container.StkEvent1Container;

/**
 * Holds the works grid, its empty view and the edit bar of the works layout.
 */
public class ActivityRecordBindingImpl extends ActivityRecordBinding  {

    /**
     * Maps view id to array slot. Slot 0 is the root, so the ids fill slots 1 to 9.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The private constructor reads these slots back by number: R.id.container is at slot 3,
        // and bindings[3] becomes the container argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivBack, 1);
        sViewsWithIds.put(R.id.ivEdit, 2);
        sViewsWithIds.put(R.id.container, 3);
        sViewsWithIds.put(R.id.rvRecordList, 4);
        sViewsWithIds.put(R.id.ivNoData, 5);
        sViewsWithIds.put(R.id.llEdit, 6);
        sViewsWithIds.put(R.id.tvAllSel, 7);
        sViewsWithIds.put(R.id.tvDelete, 8);
        sViewsWithIds.put(R.id.ivComplete, 9);
    }

    public ActivityRecordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots: the root plus the ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }
    /**
     * Slot 0 is the root, and casting it to LinearLayout throws if the layout's root is some other
     * view type.
     */
    private ActivityRecordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts must match the layout's view types, and the order must match the base constructor.
        super(bindingComponent, root, 0
            , (StkEvent1Container) bindings[3]
            , (ImageView) bindings[1]
            , (ImageView) bindings[2]
            , (ImageView) bindings[5]
            , (LinearLayout) bindings[6]
            , (RecyclerView) bindings[4]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit marks a pending rebind; setting exactly 1 drops the all-ones start
                // value.
                mDirtyFlags = 0x1L;
        }
        // Called outside the lock, so the flag write is finished before the rebind is scheduled.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing to evaluate, so clearing the flag is the whole rebind.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}

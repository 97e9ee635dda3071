/*
 * Finds the layout's views by id and passes them to the binding base, with nothing to bind. The
 * public constructor collects views into a twelve-slot array in one walk of the view tree. The
 * private constructor casts slots into the ten base fields, then clears the root tag, registers
 * the binding on the root and asks for a first rebind. Afterwards the lifecycle methods only touch
 * mDirtyFlags, under this object's lock.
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

/**
 * Holds the filter icons, the file list and the edit bar of the recent-files layout.
 */
public class ActivityRecentFileBindingImpl extends ActivityRecentFileBinding  {

    /**
     * Maps view id to array slot. Slot 0 is the root, so the ids fill slots 1 to 11.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slots link ids to constructor arguments: R.id.rvFileList sits at slot 6, and bindings[6]
        // is passed as rvFileList.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivBack, 1);
        sViewsWithIds.put(R.id.ivEdit, 2);
        sViewsWithIds.put(R.id.ivAll, 3);
        sViewsWithIds.put(R.id.ivVideo, 4);
        sViewsWithIds.put(R.id.ivPicture, 5);
        sViewsWithIds.put(R.id.rvFileList, 6);
        sViewsWithIds.put(R.id.ivNoData, 7);
        sViewsWithIds.put(R.id.llEdit, 8);
        sViewsWithIds.put(R.id.tvAllSel, 9);
        sViewsWithIds.put(R.id.tvDelete, 10);
        sViewsWithIds.put(R.id.ivComplete, 11);
    }

    public ActivityRecentFileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots: the root plus the ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }
    /**
     * bindings[0] is the root and must be a LinearLayout, or the cast below throws
     * ClassCastException.
     */
    private ActivityRecentFileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts must match the layout's view types, and the order must match the base constructor.
        super(bindingComponent, root, 0
            , (ImageView) bindings[3]
            , (ImageView) bindings[1]
            , (ImageView) bindings[2]
            , (ImageView) bindings[7]
            , (ImageView) bindings[5]
            , (ImageView) bindings[4]
            , (LinearLayout) bindings[8]
            , (RecyclerView) bindings[6]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // After this, hasPendingBindings stays true until executeBindings clears the flag.
        invalidateAll();
    }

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
            // Any nonzero value counts, so the all-ones start value also reports pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored: every id yields true and the value is dropped.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so changes never request a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}

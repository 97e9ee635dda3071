/*
 * Builds ActivityHomeBinding from an inflated home layout. The public constructor has mapBindings
 * gather seventeen views by the ids in sViewsWithIds into an eighteen-slot array, and the private
 * one casts each slot into its base-class field. With no variables or expressions, mDirtyFlags
 * alone tracks state: construction sets it to 1 and schedules a rebind, and executeBindings only
 * clears it.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import gzxx.wegam.kwoo.R;

/**
 * Holds the page container, the tools page and the tab bar of the home layout.
 */
public class ActivityHomeBindingImpl extends ActivityHomeBinding  {

    /**
     * Maps view id to array slot. Slot 0 is the root, so the ids fill slots 1 to 17.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot numbers run 1 to 17 in the order the ids are put here; changing one means changing
        // the matching bindings index below as well.
        sViewsWithIds.put(R.id.flContainer, 1);
        sViewsWithIds.put(R.id.svTools, 2);
        sViewsWithIds.put(R.id.tvToolTailor, 3);
        sViewsWithIds.put(R.id.tvToolSplice, 4);
        sViewsWithIds.put(R.id.tvToolRotate, 5);
        sViewsWithIds.put(R.id.tvToolCompress, 6);
        sViewsWithIds.put(R.id.tvToolBg, 7);
        sViewsWithIds.put(R.id.tvToolFilter, 8);
        sViewsWithIds.put(R.id.tvToolFormat, 9);
        sViewsWithIds.put(R.id.tvToolGif, 10);
        sViewsWithIds.put(R.id.tvPictureFormat, 11);
        sViewsWithIds.put(R.id.tvRecord, 12);
        sViewsWithIds.put(R.id.tvRecentFile, 13);
        sViewsWithIds.put(R.id.tvSetting, 14);
        sViewsWithIds.put(R.id.tvTabPlay, 15);
        sViewsWithIds.put(R.id.tvTabBrowse, 16);
        sViewsWithIds.put(R.id.tvTabTools, 17);
    }

    public ActivityHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 slots: the root plus the ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, null, sViewsWithIds));
    }
    private ActivityHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts must match the layout's view types, and the order must match the base constructor.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[1]
            , (ScrollView) bindings[2]
            , (TextView) bindings[11]
            , (TextView) bindings[13]
            , (TextView) bindings[12]
            , (TextView) bindings[14]
            , (TextView) bindings[16]
            , (TextView) bindings[15]
            , (TextView) bindings[17]
            , (TextView) bindings[7]
            , (TextView) bindings[6]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        // Stores this binding on the root so it can be recovered from that view later.
        setRootTag(root);
        // Field initializers run after super() returns, so mDirtyFlags is all ones here; this call
        // sets it to 1 and requests a rebind.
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
            // Reads the flags under the same lock that invalidateAll and executeBindings take, so
            // the 64-bit value is never seen half-written.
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
        // No observable fields are registered, so a field change never marks the binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing is written to views; clearing the flags makes hasPendingBindings return
            // false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}

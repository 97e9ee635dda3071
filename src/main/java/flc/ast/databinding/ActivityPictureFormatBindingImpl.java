/*
 * Finds the layout's views by id and wires them into the binding base, with no data expressions to
 * evaluate. The public constructor maps each listed id to an array slot in one pass over the view
 * tree, and the private one casts each slot to its field and then marks the binding dirty. After
 * that, invalidateAll, hasPendingBindings and executeBindings only set, test and clear mDirtyFlags
 * under this object's lock.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import gzxx.wegam.kwoo.R;

import stark.common.basic.view.container.StkEvent1Container;

/**
 * Holds the mode icons, the file list and the empty view of the image/PDF layout.
 */
public class ActivityPictureFormatBindingImpl extends ActivityPictureFormatBinding  {

    /**
     * Maps view id to array slot. Slot 0 is the root, so the ids fill slots 1 to 7.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The slot numbers decide which view reaches which constructor argument: R.id.ivConvertPdf
        // goes to slot 4, so bindings[4] becomes ivConvertPdf.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivTitleBack, 1);
        sViewsWithIds.put(R.id.ivPictureFormatSave, 2);
        sViewsWithIds.put(R.id.flTitle, 3);
        sViewsWithIds.put(R.id.ivConvertPdf, 4);
        sViewsWithIds.put(R.id.ivConvertPic, 5);
        sViewsWithIds.put(R.id.rlvPictureFormatImg, 6);
        sViewsWithIds.put(R.id.llPictureFormatNull, 7);
    }

    public ActivityPictureFormatBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots: the root plus the ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    /**
     * bindings[0] is the root; it is cast to LinearLayout, so a different root type in the layout
     * fails here with ClassCastException.
     */
    private ActivityPictureFormatBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts must match the layout's view types, and the order must match the base constructor.
        super(bindingComponent, root, 0
            , (StkEvent1Container) bindings[3]
            , (ImageView) bindings[4]
            , (ImageView) bindings[5]
            , (ImageView) bindings[2]
            , (ImageView) bindings[1]
            , (LinearLayout) bindings[7]
            , (RecyclerView) bindings[6]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Schedules the first rebind, so hasPendingBindings reports true until executeBindings has
        // run.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag used; writing 1 also replaces the all-ones start value.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any variable id is accepted and the value is dropped.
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}

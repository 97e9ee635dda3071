/*
 * Supplies the set-password layout's views to ActivitySetPwdBinding without binding any data.
 * mapBindings walks the root view once and uses viewIdMap to place each matching view in a
 * five-slot array, and the private constructor casts those slots to the parent's parameters.
 * dirtyFlags carries one bit, which invalidateAll sets and executeBindings clears.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import gzxx.wegam.kwoo.R;

public class ActivitySetPwdBindingImpl extends ActivitySetPwdBinding {

    @Nullable
    public static final SparseIntArray viewIdMap;
    /**
     * Begins with all bits set; the constructor's invalidateAll replaces this with 0x1.
     */
    public long dirtyFlags = -1L;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.ivSetPwdBack, 1);
        viewIdMap.put(R.id.etPassword, 2);
        viewIdMap.put(R.id.ivCancel, 3);
        viewIdMap.put(R.id.ivNext, 4);
    }

    public ActivitySetPwdBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, null, viewIdMap));
    }

    private ActivitySetPwdBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // For example, ivSetPwdBack is mapped to index 1, so bindings[1] is passed last and
        // becomes ivBack, while etPassword at index 2 comes first.
        super(bindingComponent, view, 0,
                (EditText) bindings[2], (ImageView) bindings[3], (ImageView) bindings[4],
                (ImageView) bindings[1]);
        ((FrameLayout) bindings[0]).setTag(null);
        setRootTag(view);
        
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is tracked, since the local field count given to the parent is 0, so
        // this never asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }
}

/*
 * Builds ActivityForgetPwdBinding from an inflated layout by mapping five view ids to slots 1 to 5
 * of a six-slot array and casting those slots into the base-class fields. With no variables or
 * observed fields, mDirtyFlags is the only state. It is set to 1 at construction, reported by
 * hasPendingBindings while nonzero, and cleared by executeBindings.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import gzxx.wegam.kwoo.R;

/**
 * Holds the saved question, the answer input and the icons of the forgotten-password layout.
 */
public class ActivityForgetPwdBindingImpl extends ActivityForgetPwdBinding  {

    /**
     * Maps view id to array slot. Slot 0 is the root, so the ids fill slots 1 to 5.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivBack, 1);
        sViewsWithIds.put(R.id.tvProblem, 2);
        sViewsWithIds.put(R.id.etAnswer, 3);
        sViewsWithIds.put(R.id.tvCancel, 4);
        // ivConfirm takes slot 5, so bindings[5] becomes the third constructor argument, after
        // etAnswer from slot 3 and ivBack from slot 1.
        sViewsWithIds.put(R.id.ivConfirm, 5);
    }

    public ActivityForgetPwdBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots: the root plus the ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private ActivityForgetPwdBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts must match the layout's view types, and the order must match the base constructor.
        super(bindingComponent, root, 0
            , (EditText) bindings[3]
            , (ImageView) bindings[1]
            , (ImageView) bindings[5]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        // The root's tag has just been cleared, and setRootTag now puts this binding there so it
        // can be found from the root view.
        setRootTag(root);
        // Runs after the all-ones initializer of mDirtyFlags, so the flags end at 1 and a rebind
        // is pending.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag in use; any nonzero value counts as pending.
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

/*
 * Ties the set-answer screen's layout to typed view references and binds no data variables. The
 * public constructor collects the views that have ids through mapBindings and viewIdMap, and the
 * private constructor casts them into the parent's positional arguments. invalidateAll sets a
 * single dirty bit in dirtyFlags, and executeBindings clears it without binding anything else.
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

public class ActivitySetAnswerBindingImpl extends ActivitySetAnswerBinding {

    /**
     * Slot 0 is the root, so the highest index here, 5, sets the array size of 6 passed to
     * mapBindings.
     */
    @Nullable
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags = -1L;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.ivSetAnswerBack, 1);
        viewIdMap.put(R.id.etQuestion, 2);
        viewIdMap.put(R.id.etAnswer, 3);
        viewIdMap.put(R.id.ivCancel, 4);
        viewIdMap.put(R.id.ivConfirm, 5);
    }

    public ActivitySetAnswerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, null, viewIdMap));
    }

    private ActivitySetAnswerBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Order is positional: etAnswer sits at index 3 and so fills the first EditText, ahead of
        // etQuestion at index 2.
        super(bindingComponent, view, 0,
                (EditText) bindings[3], (EditText) bindings[2], (ImageView) bindings[4],
                (ImageView) bindings[5], (ImageView) bindings[1]);
        ((FrameLayout) bindings[0]).setTag(null);
        setRootTag(view);
        
        // This runs after every view is assigned, because it schedules executeBindings through
        // requestRebind.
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
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }
}

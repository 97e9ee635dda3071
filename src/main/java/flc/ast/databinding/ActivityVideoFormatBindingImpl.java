/*
 * Supplies the video-format layout's fourteen views to ActivityVideoFormatBinding and binds no
 * data. The public constructor runs mapBindings over the LinearLayout root with viewIdMap,
 * producing a fifteen-slot array. The private constructor casts each slot into the parent's
 * parameters, including a plain RecyclerView for rvFormatList. dirtyFlags tracks one
 * pending-rebind bit, which invalidateAll sets and executeBindings clears.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import gzxx.wegam.kwoo.R;

public class ActivityVideoFormatBindingImpl extends ActivityVideoFormatBinding {

    @Nullable
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags = -1L;

    static {
        viewIdMap = new SparseIntArray();
        // Index 0 is reserved for the root, so indices 1 to 14 require the size 15 passed below.
        viewIdMap.put(R.id.ivVideoFormatBack, 1);
        viewIdMap.put(R.id.ivVideoFormatSave, 2);
        viewIdMap.put(R.id.videoView, 3);
        viewIdMap.put(R.id.ivPlay, 4);
        viewIdMap.put(R.id.tvDuration, 5);
        viewIdMap.put(R.id.rvFormatList, 6);
        viewIdMap.put(R.id.tvName, 7);
        viewIdMap.put(R.id.ivName, 8);
        viewIdMap.put(R.id.tvResolution, 9);
        viewIdMap.put(R.id.ivResolution, 10);
        viewIdMap.put(R.id.tvCode, 11);
        viewIdMap.put(R.id.ivCode, 12);
        viewIdMap.put(R.id.tvFrame, 13);
        viewIdMap.put(R.id.ivFrame, 14);
    }

    public ActivityVideoFormatBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 15, null, viewIdMap));
    }

    private ActivityVideoFormatBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The casts follow the parent's parameter order, not the map: ivCode at index 12 comes
        // first and ivFrame at 14 second, while bindings[1] (ivVideoFormatBack) is only the sixth
        // argument.
        super(bindingComponent, view, 0,
                (ImageView) bindings[12], (ImageView) bindings[14], (ImageView) bindings[8],
                (ImageView) bindings[4], (ImageView) bindings[10], (ImageView) bindings[1],
                (ImageView) bindings[2], (RecyclerView) bindings[6], (TextView) bindings[11],
                (TextView) bindings[5], (TextView) bindings[13], (TextView) bindings[7],
                (TextView) bindings[9], (VideoView) bindings[3]);
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(view);
        
        // This is called only after all views are assigned, since requestRebind may lead to
        // executeBindings.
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
            // This is true from construction until the first executeBindings, because the
            // constructor leaves dirtyFlags at 0x1.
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

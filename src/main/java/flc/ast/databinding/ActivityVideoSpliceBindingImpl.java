/*
 * Passes the video-splice layout's nine views to ActivityVideoSpliceBinding and binds no data.
 * mapBindings fills a ten-slot array from the LinearLayout root using viewIdMap. The private
 * constructor casts the slots, including the StkRecycleView rvVideoSpliceList, into the parent's
 * positional parameters. dirtyFlags keeps one pending-rebind bit: invalidateAll sets it and
 * schedules executeBindings, which clears it.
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

import gzxx.wegam.kwoo.R;

import stark.common.basic.view.container.StkRecycleView;

public class ActivityVideoSpliceBindingImpl extends ActivityVideoSpliceBinding {

    @Nullable
    public static final SparseIntArray viewIdMap;
    /**
     * Replaced by 0x1 during construction, and reset to 0 after executeBindings.
     */
    public long dirtyFlags = -1L;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.ivVideoSpliceBack, 1);
        viewIdMap.put(R.id.ivVideoSpliceSave, 2);
        viewIdMap.put(R.id.videoView, 3);
        viewIdMap.put(R.id.ivVideoPlay, 4);
        viewIdMap.put(R.id.tvVideoLeftText, 5);
        viewIdMap.put(R.id.tvVideoRightText, 6);
        viewIdMap.put(R.id.ivVideoSpliceAdd, 7);
        viewIdMap.put(R.id.rvVideoSpliceList, 8);
        viewIdMap.put(R.id.ivVideoSpliceExperience, 9);
    }

    public ActivityVideoSpliceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 10, null, viewIdMap));
    }

    private ActivityVideoSpliceBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Traced: the first argument is bindings[4] (ivVideoPlay), the second is bindings[7]
        // (ivVideoSpliceAdd), and bindings[1] (ivVideoSpliceBack) comes only third, following the
        // parent's parameter order.
        super(bindingComponent, view, 0,
                (ImageView) bindings[4], (ImageView) bindings[7], (ImageView) bindings[1],
                (ImageView) bindings[9], (ImageView) bindings[2], (StkRecycleView) bindings[8],
                (TextView) bindings[5], (TextView) bindings[6], (VideoView) bindings[3]);
        ((LinearLayout) bindings[0]).setTag(null);
        // The root's tag is cleared before setRootTag records this binding on the root view.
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
            // Nonzero only between an invalidateAll and the next executeBindings.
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
            // Clears the flag under the lock; no view is updated because nothing is bound.
            dirtyFlags = 0;
        }
    }
}

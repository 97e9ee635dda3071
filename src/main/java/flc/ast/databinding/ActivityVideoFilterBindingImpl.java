/*
 * Hands the video-filter layout's views to ActivityVideoFilterBinding and binds no data.
 * mapBindings scans the LinearLayout root once and, guided by viewIdMap, places each matching view
 * in a nine-slot array. The private constructor casts that array into the parent's parameters. A
 * one-bit dirtyFlags records whether a rebind is pending; invalidateAll sets it and
 * executeBindings clears it.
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

public class ActivityVideoFilterBindingImpl extends ActivityVideoFilterBinding {

    /**
     * Index 0 is the root, so the largest index, 8, yields the array size of 9.
     */
    @Nullable
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags = -1L;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.ivVideoFilterBack, 1);
        viewIdMap.put(R.id.ivVideoFilterSave, 2);
        viewIdMap.put(R.id.videoView, 3);
        viewIdMap.put(R.id.ivVideoPlay, 4);
        viewIdMap.put(R.id.tvVideoLeftText, 5);
        viewIdMap.put(R.id.tvVideoRightText, 6);
        viewIdMap.put(R.id.rvVideoFilterList, 7);
        viewIdMap.put(R.id.ivVideoFilterExperience, 8);
    }

    public ActivityVideoFilterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 9, null, viewIdMap));
    }

    private ActivityVideoFilterBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Traced: bindings[8] (ivVideoFilterExperience) is passed second and becomes
        // experienceIcon, and bindings[3] (videoView) goes last to videoView.
        super(bindingComponent, view, 0,
                (ImageView) bindings[1], (ImageView) bindings[8], (ImageView) bindings[2],
                (ImageView) bindings[4], (StkRecycleView) bindings[7], (TextView) bindings[5],
                (TextView) bindings[6], (VideoView) bindings[3]);
        ((LinearLayout) bindings[0]).setTag(null);
        // setRootTag records this binding on the root view so it can be found from that view
        // later.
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
        // No observed fields exist here, so no field change can mark the binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }
}

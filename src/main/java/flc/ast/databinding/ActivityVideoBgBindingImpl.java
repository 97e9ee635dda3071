/*
 * Provides the video-background layout's views to ActivityVideoBgBinding and binds no data. The
 * public constructor has mapBindings scan the LinearLayout root and, through viewIdMap, store each
 * view with a matching id in a ten-slot array. The private constructor then casts each slot into
 * the parent's parameters. One bit in dirtyFlags tracks rebinding: invalidateAll sets it and
 * executeBindings clears it.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import gzxx.wegam.kwoo.R;

import stark.common.basic.view.container.StkRecycleView;

public class ActivityVideoBgBindingImpl extends ActivityVideoBgBinding {

    @Nullable
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags = -1L;

    static {
        viewIdMap = new SparseIntArray();
        // Indices 1 to 9 follow this order; index 0 is kept for the root, which gives the size 10
        // used below.
        viewIdMap.put(R.id.ivVideoBgBack, 1);
        viewIdMap.put(R.id.ivVideoBgSave, 2);
        viewIdMap.put(R.id.rlVideoBg, 3);
        viewIdMap.put(R.id.videoView, 4);
        viewIdMap.put(R.id.ivVideoPlay, 5);
        viewIdMap.put(R.id.tvVideoLeftText, 6);
        viewIdMap.put(R.id.tvVideoRightText, 7);
        viewIdMap.put(R.id.rvVideoBgColorList, 8);
        viewIdMap.put(R.id.ivVideoBgExperience, 9);
    }

    public ActivityVideoBgBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 10, null, viewIdMap));
    }

    private ActivityVideoBgBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Traced through the map: bindings[1] (ivVideoBgBack) becomes backIcon, bindings[9]
        // (ivVideoBgExperience) becomes experienceIcon, and bindings[3] (rlVideoBg) becomes
        // videoBgLayout.
        super(bindingComponent, view, 0,
                (ImageView) bindings[1], (ImageView) bindings[9], (ImageView) bindings[2],
                (ImageView) bindings[5], (RelativeLayout) bindings[3], (StkRecycleView) bindings[8],
                (TextView) bindings[6], (TextView) bindings[7], (VideoView) bindings[4]);
        ((LinearLayout) bindings[0]).setTag(null);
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
        // Reading under the same lock as the writers keeps this check consistent with
        // invalidateAll and executeBindings.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports success for any variable id; the value is ignored.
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

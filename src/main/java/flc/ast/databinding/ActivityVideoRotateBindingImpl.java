/*
 * Gives ActivityVideoRotateBinding the video-rotate layout's eleven views and binds no data. The
 * public constructor asks mapBindings to walk the LinearLayout root and store the views listed in
 * viewIdMap in a twelve-slot array. The private constructor casts these into the parent's
 * parameters. The only state is dirtyFlags, one bit that invalidateAll sets and executeBindings
 * clears.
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

public class ActivityVideoRotateBindingImpl extends ActivityVideoRotateBinding {

    @Nullable
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags = -1L;

    static {
        // The root takes index 0, so indices 1 to 11 account for the size 12 used in mapBindings.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.ivVideoRotateBack, 1);
        viewIdMap.put(R.id.ivVideoRotateSave, 2);
        viewIdMap.put(R.id.videoView, 3);
        viewIdMap.put(R.id.ivVideoPlay, 4);
        viewIdMap.put(R.id.tvVideoLeftText, 5);
        viewIdMap.put(R.id.tvVideoRightText, 6);
        viewIdMap.put(R.id.ivRotate90, 7);
        viewIdMap.put(R.id.ivRotate180, 8);
        viewIdMap.put(R.id.ivRotate270, 9);
        viewIdMap.put(R.id.ivFlip, 10);
        viewIdMap.put(R.id.ivVideoRotateExperience, 11);
    }

    public ActivityVideoRotateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 12, null, viewIdMap));
    }

    private ActivityVideoRotateBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Order differs from the map: ivFlip at 10 comes first, then ivRotate180 at 8, ivRotate270
        // at 9 and ivRotate90 at 7. Changing one index here hands a different image view to that
        // parent parameter.
        super(bindingComponent, view, 0,
                (ImageView) bindings[10], (ImageView) bindings[8], (ImageView) bindings[9],
                (ImageView) bindings[7], (ImageView) bindings[4], (ImageView) bindings[1],
                (ImageView) bindings[11], (ImageView) bindings[2], (TextView) bindings[5],
                (TextView) bindings[6], (VideoView) bindings[3]);
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(view);
        
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Taking the lock keeps this write ordered against the check in hasPendingBindings.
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
        // Returns false because no observable field is registered.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }
}

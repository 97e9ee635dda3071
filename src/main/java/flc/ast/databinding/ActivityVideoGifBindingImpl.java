/*
 * Connects the video-GIF layout's ten views to ActivityVideoGifBinding without binding any data.
 * mapBindings collects views from the LinearLayout root into an eleven-slot array keyed by
 * viewIdMap. The private constructor casts them, including the StkEvent1Container and two
 * IndicatorSeekBars, into the parent's positional parameters. A single bit in dirtyFlags marks a
 * rebind as pending between invalidateAll and executeBindings.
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

import com.warkiz.widget.IndicatorSeekBar;

import gzxx.wegam.kwoo.R;

import stark.common.basic.view.container.StkEvent1Container;

public class ActivityVideoGifBindingImpl extends ActivityVideoGifBinding {

    @Nullable
    public static final SparseIntArray viewIdMap;
    /**
     * -1 means every bit is dirty until invalidateAll sets exactly 0x1.
     */
    public long dirtyFlags = -1L;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.ivVideoGifBack, 1);
        viewIdMap.put(R.id.ivVideoGifSave, 2);
        viewIdMap.put(R.id.event1Container, 3);
        viewIdMap.put(R.id.videoView, 4);
        viewIdMap.put(R.id.ivPlay, 5);
        viewIdMap.put(R.id.tvDuration, 6);
        viewIdMap.put(R.id.tvInterval, 7);
        viewIdMap.put(R.id.isb_interval, 8);
        viewIdMap.put(R.id.tvSpeed, 9);
        viewIdMap.put(R.id.isb_speed, 10);
    }

    public ActivityVideoGifBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 11, null, viewIdMap));
    }

    private ActivityVideoGifBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The first three arguments are bindings[3] (event1Container), bindings[8] (isb_interval)
        // and bindings[10] (isb_speed). A view whose type does not match its cast fails with
        // ClassCastException at construction.
        super(bindingComponent, view, 0,
                (StkEvent1Container) bindings[3], (IndicatorSeekBar) bindings[8], (IndicatorSeekBar) bindings[10],
                (ImageView) bindings[5], (ImageView) bindings[1], (ImageView) bindings[2],
                (TextView) bindings[6], (TextView) bindings[7], (TextView) bindings[9],
                (VideoView) bindings[4]);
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
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id while ignoring the value, so callers see every set as accepted.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // With nothing to evaluate, executing the bindings comes down to clearing the flag.
        synchronized(this) {
            dirtyFlags = 0;
        }
    }
}

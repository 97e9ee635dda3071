/*
 * Wires the video-compress layout's eleven views into ActivityVideoCompressBinding, which carries
 * no data variables. mapBindings fills a twelve-slot array from the root using viewIdMap. The
 * private constructor casts those slots, including the SeekBars sbFbl and sbBitrate, into the
 * parent's positional parameters. dirtyFlags holds one bit: invalidateAll sets it and requests a
 * rebind, and executeBindings only clears it.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import gzxx.wegam.kwoo.R;

public class ActivityVideoCompressBindingImpl extends ActivityVideoCompressBinding {

    @Nullable
    public static final SparseIntArray viewIdMap;
    /**
     * The -1 start is overwritten with 0x1 by invalidateAll before the constructor returns.
     */
    public long dirtyFlags = -1L;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.ivVideoCompressBack, 1);
        viewIdMap.put(R.id.ivVideoCompressSave, 2);
        viewIdMap.put(R.id.videoView, 3);
        viewIdMap.put(R.id.ivVideoPlay, 4);
        viewIdMap.put(R.id.tvVideoLeftText, 5);
        viewIdMap.put(R.id.tvVideoRightText, 6);
        viewIdMap.put(R.id.sbFbl, 7);
        viewIdMap.put(R.id.tvFblPercent, 8);
        viewIdMap.put(R.id.sbBitrate, 9);
        viewIdMap.put(R.id.tvBitratePercent, 10);
        viewIdMap.put(R.id.ivVideoCompressExperience, 11);
    }

    public ActivityVideoCompressBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 12, null, viewIdMap));
    }

    private ActivityVideoCompressBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Pairs are passed by position: sbBitrate at index 9 comes before sbFbl at index 7, and
        // tvBitratePercent at 10 comes before tvFblPercent at 8. Swapping the two casts would swap
        // which SeekBar each parent parameter receives.
        super(bindingComponent, view, 0,
                (ImageView) bindings[1], (ImageView) bindings[11], (ImageView) bindings[2],
                (ImageView) bindings[4], (SeekBar) bindings[9], (SeekBar) bindings[7],
                (TextView) bindings[10], (TextView) bindings[8], (TextView) bindings[5],
                (TextView) bindings[6], (VideoView) bindings[3]);
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(view);
        
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        // Asks the framework to run executeBindings later, which here only clears the bit.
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

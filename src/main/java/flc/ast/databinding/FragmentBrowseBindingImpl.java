/*
 * Binds a FrameLayout-rooted layout with five id-bearing views, and the table assigns them slots 1
 * to 5. mapBindings fills a six-slot array from the view tree, and the constructor casts each slot
 * into the base binding. A dirty flag tracks a rebind that binds no values.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import gzxx.wegam.kwoo.R;

import stark.common.basic.view.container.StkEvent1Container;

public class FragmentBrowseBindingImpl extends FragmentBrowseBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The order of these puts gives the slot numbers: llSearch is 1 and vpCartoon is 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llSearch, 1);
        sViewsWithIds.put(R.id.tvSearch, 2);
        sViewsWithIds.put(R.id.event1Container, 3);
        sViewsWithIds.put(R.id.tabLayout, 4);
        sViewsWithIds.put(R.id.vpCartoon, 5);
    }

    public FragmentBrowseBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private FragmentBrowseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed out of table order, 3, 1, 4, 2, 5, to match the base parameters
        // event1Container, llSearch, tabLayout, tvSearch, vpCartoon.
        super(bindingComponent, root, 0
            , (StkEvent1Container) bindings[3]
            , (LinearLayout) bindings[1]
            , (TabLayout) bindings[4]
            , (TextView) bindings[2]
            , (ViewPager) bindings[5]
            );
        ((FrameLayout) bindings[0]).setTag(null);
        // The root tag is cleared first, then this binding is attached to root for later lookup.
        setRootTag(root);
        // Leaves the flag at 1 with a rebind requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Clears the flags so hasPendingBindings turns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Builds ActivityDetailBinding for an inflated detail layout. The public constructor has
 * ViewDataBinding.mapBindings collect views by the ids in sViewsWithIds into a five-slot array,
 * and the private one casts each slot into the base fields. With no variables or expressions,
 * mDirtyFlags is the only state: construction marks a rebind, and executeBindings only clears the
 * flags.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import gzxx.wegam.kwoo.R;

import stark.common.basic.view.container.StkEvent1Container;

/**
 * Holds the title icons, the ad container and the web view of the detail layout.
 */
public class ActivityDetailBindingImpl extends ActivityDetailBinding  {

    /**
     * Maps view id to array slot. Slot 0 is the root, so the ids fill slots 1 to 4.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivDetailBack, 1);
        sViewsWithIds.put(R.id.ivDetailShare, 2);
        // event1Container sits in slot 3 yet is the first constructor argument, so slots and
        // arguments pair up through the casts below, not by position.
        sViewsWithIds.put(R.id.event1Container, 3);
        sViewsWithIds.put(R.id.webView, 4);
    }

    public ActivityDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: the root plus the ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private ActivityDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts must match the layout's view types, and the order must match the base constructor.
        super(bindingComponent, root, 0
            , (StkEvent1Container) bindings[3]
            , (ImageView) bindings[1]
            , (ImageView) bindings[2]
            , (WebView) bindings[4]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        // setRootTag stores this binding on the root view, so the binding can later be looked up
        // from that view.
        setRootTag(root);
        // Field initializers run right after super(), so mDirtyFlags already has all 64 bits set
        // here; this call lowers it to 1 and asks for a rebind.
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
        // Returning false means no field change ever triggers a rebind; no observable fields are
        // registered.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole rebind, so hasPendingBindings turns false once this
            // runs.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}

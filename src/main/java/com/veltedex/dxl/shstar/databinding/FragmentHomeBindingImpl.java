/*
 * Fills the FragmentHomeBinding view handles for a layout whose root is a LinearLayout holding
 * thirteen id-bearing views, and runs a rebind cycle that does nothing. The static table numbers
 * those ids 1 to 13, and mapBindings walks the root into a fourteen-slot array. The private
 * constructor then hands the slots to the superclass in the superclass's parameter order, which is
 * not the table order. No variables or expressions exist. Construction sets one dirty bit and
 * requests a rebind, and executeBindings only clears that bit.
 */
package com.veltedex.dxl.shstar.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.veltedex.dxl.shstar.R;

public class FragmentHomeBindingImpl extends FragmentHomeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers are array positions only. For example, tvImage is slot 2 but is passed as
        // the eleventh view argument, and llHomeItemAdd is slot 13 but is passed sixth.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.llDevDetail, 1);
        sViewsWithIds.put(R.id.tvImage, 2);
        sViewsWithIds.put(R.id.tvDeviceName, 3);
        sViewsWithIds.put(R.id.flStatus, 4);
        sViewsWithIds.put(R.id.tvStatus, 5);
        sViewsWithIds.put(R.id.flBatteryView, 6);
        sViewsWithIds.put(R.id.ivBatteryView, 7);
        sViewsWithIds.put(R.id.tvBatteryView, 8);
        sViewsWithIds.put(R.id.tvSwitch, 9);
        sViewsWithIds.put(R.id.llDevUnbind, 10);
        sViewsWithIds.put(R.id.tvExpirationReminder, 11);
        sViewsWithIds.put(R.id.swipeLayout, 12);
        sViewsWithIds.put(R.id.llHomeItemAdd, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the highest slot, 13, plus one for the root at slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to the type the superclass expects. If a layout change gives a view a
        // different class, construction throws ClassCastException at that cast.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[13]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[12]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's mapping marker tag so it is not read again as binding data.
        this.mboundView0.setTag(null);
        // Records this binding on the root so it can be retrieved from the view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting bit 0 and requesting a rebind leaves hasPendingBindings true until
                // executeBindings runs.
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
        // No layout variables exist, so every id is refused with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields nothing is observed, so no change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock keeps a concurrent invalidateAll from being lost;
            // the copy itself is never read.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}

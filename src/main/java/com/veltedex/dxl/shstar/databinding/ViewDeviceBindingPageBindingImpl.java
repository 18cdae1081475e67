/*
 * Hands ViewDeviceBindingPageBinding ten views found by id in a LinearLayout layout: the
 * ImageViews ivClose1 and ivClose, the LinearLayouts itemPending, llScanCodeBinding and
 * llInputBinding, and the TextViews tvClose1, tvClose2, tvPending, tvScanCodeBinding and
 * tvInputBinding. mapBindings fills an eleven-slot array once, the private constructor casts each
 * slot in superclass order, and the root is tagged and marked dirty. No variables or observable
 * fields are declared, so the lock-guarded dirty word is all that changes after that.
 */
package com.veltedex.dxl.shstar.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.veltedex.dxl.shstar.R;

public class ViewDeviceBindingPageBindingImpl extends ViewDeviceBindingPageBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 0 belongs to the root, so ivClose1 starts the ids at 1 and tvInputBinding ends them
        // at 10.
        sViewsWithIds.put(R.id.ivClose1, 1);
        sViewsWithIds.put(R.id.tvClose1, 2);
        sViewsWithIds.put(R.id.tvClose2, 3);
        sViewsWithIds.put(R.id.itemPending, 4);
        sViewsWithIds.put(R.id.tvPending, 5);
        sViewsWithIds.put(R.id.ivClose, 6);
        sViewsWithIds.put(R.id.llScanCodeBinding, 7);
        sViewsWithIds.put(R.id.tvScanCodeBinding, 8);
        sViewsWithIds.put(R.id.llInputBinding, 9);
        sViewsWithIds.put(R.id.tvInputBinding, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ViewDeviceBindingPageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots: the root plus ten ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ViewDeviceBindingPageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The first argument is itemPending from slot 4, not slot 1; ivClose1 (slot 1) comes
        // third, after ivClose (slot 6).
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves the dirty word at 1 so hasPendingBindings stays true until executeBindings runs.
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Cleared inside the lock together with the read, so no flag set in between is
            // dropped.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

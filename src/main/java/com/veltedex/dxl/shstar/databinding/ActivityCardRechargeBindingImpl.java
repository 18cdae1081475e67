/*
 * Concrete binding for activity_card_recharge. mapBindings fills six slots, the private
 * constructor hands them to the parent, and a closing invalidateAll queues the first rebind. Slot
 * 0 is the root LinearLayout, which here also holds the nav bar include directly. Rebinds do no
 * work of their own beyond clearing mDirtyFlags and running the header binding's pending bindings.
 */
package com.veltedex.dxl.shstar.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.veltedex.dxl.shstar.R;

public class ActivityCardRechargeBindingImpl extends ActivityCardRechargeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are six slots: 0 is the root, 1 is the included nav bar binding, and 2 to 5 are
        // the views listed below. The same 6 is passed to mapBindings. The include is registered
        // on slot 0 because the root view itself contains it.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"view_base_nav_bar"},
            new int[] {1},
            new int[] {R.layout.view_base_nav_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.refreshLayout, 3);
        sViewsWithIds.put(R.id.swiperefreshlayout, 4);
        sViewsWithIds.put(R.id.noData, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // all flags start dirty so the first pass binds everything
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityCardRechargeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns the slot array that the private
        // constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityCardRechargeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 covers the header binding observed at local id 0. Each cast follows
        // the static table; for example, noData comes from bindings[5] because R.id.noData maps to
        // 5.
        super(bindingComponent, root, 1
            , (com.veltedex.dxl.shstar.databinding.ViewBaseNavBarBinding) bindings[1]
            , (android.widget.LinearLayout) bindings[5]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        // Makes this binding the container of header, so header's rebind requests go through this
        // binding.
        setContainedBinding(this.header);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tags the root with this binding, so a later bind on it reuses this instance; this is
        // done before invalidateAll starts a rebind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x2, which maps to no variable, and clears the header bit; the
                // header is then invalidated on its own.
                mDirtyFlags = 0x2L;
        }
        header.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        header.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local id 0, the header, is watched.
        switch (localFieldId) {
            case 0 :
                return onChangeHeader((com.veltedex.dxl.shstar.databinding.ViewBaseNavBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeader(com.veltedex.dxl.shstar.databinding.ViewBaseNavBarBinding Header, int fieldId) {
        // A fieldId of 0 sets dirty bit 0x1 and returns true, which makes the base class queue a
        // rebind; any other id changes nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Swaps out the dirty bits under the lock, so changes made during the pass count for the
        // next one, then forwards to the header.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(header);
    }
        /* flag mapping
            flag 0 (0x1L): header
            flag 1 (0x2L): null
        flag mapping end*/
}

/*
 * Concrete binding for fragment_platform_recharge_new. A static id table tells mapBindings where
 * to place eleven views in a 12-slot array, and the private constructor casts those slots into the
 * parent's fields in positional order. The binding has no variables, no observed fields and no
 * included layouts, so its dirty flag only records whether a pass is pending. Executing bindings
 * just clears that flag.
 */
package com.veltedex.dxl.shstar.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentPlatformRechargeNewBindingImpl extends FragmentPlatformRechargeNewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so null is passed to mapBindings.
        sIncludes = null;
        // Slots 1 to 11 hold the id-mapped views, and slot 0 is the root LinearLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.veltedex.dxl.shstar.R.id.tvDeviceNumber, 1);
        sViewsWithIds.put(com.veltedex.dxl.shstar.R.id.tvServiceExpireTime, 2);
        sViewsWithIds.put(com.veltedex.dxl.shstar.R.id.programPlayParentScroll, 3);
        sViewsWithIds.put(com.veltedex.dxl.shstar.R.id.programPlayMusicListScroll, 4);
        sViewsWithIds.put(com.veltedex.dxl.shstar.R.id.llListAdd, 5);
        sViewsWithIds.put(com.veltedex.dxl.shstar.R.id.item_wx, 6);
        sViewsWithIds.put(com.veltedex.dxl.shstar.R.id.checkBox1, 7);
        sViewsWithIds.put(com.veltedex.dxl.shstar.R.id.item_zfb, 8);
        sViewsWithIds.put(com.veltedex.dxl.shstar.R.id.checkBox2, 9);
        sViewsWithIds.put(com.veltedex.dxl.shstar.R.id.amount, 10);
        sViewsWithIds.put(com.veltedex.dxl.shstar.R.id.submit, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentPlatformRechargeNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 12 slots are the root plus the eleven views mapped by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentPlatformRechargeNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed for changes.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[10]
            , (android.widget.CheckBox) bindings[7]
            , (android.widget.CheckBox) bindings[9]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.core.widget.NestedScrollView) bindings[4]
            , (androidx.core.widget.NestedScrollView) bindings[3]
            , (android.widget.Button) bindings[11]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root is located by its tag rather than by id, and the tag is cleared once the view
        // is found.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1L is the only flag, marking the whole binding dirty.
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
        // With no included bindings, pending state depends only on this binding's flag.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // With no variables declared, any variableId returns true and the value is ignored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no local fields, the switch is empty and every change returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are cleared under the lock; there are no expressions or views to update
        // afterward.
        synchronized(this) {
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

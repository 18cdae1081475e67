/*
 * Wires the new address-list screen: it fills a 14-slot view array, passes the slots to the
 * parent's fields and tracks the navigation bar header as its only nested binding. A header change
 * arrives in onFieldChange with local id 0 and sets bit 0x1, and invalidateAll sets bit 0x2.
 * executeBindings clears the mask under the object lock and then runs the header's bindings.
 */
package com.veltedex.dxl.shstar.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityAddressNewListBindingImpl extends ActivityAddressNewListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Fourteen slots: 0 is the root LinearLayout, 1 the included header, and 2 to 13 the views
        // with ids below.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        // The nav bar is included directly under the root at slot 0, and its binding goes to slot
        // 1.
        sIncludes.setIncludes(0, 
            new String[] {"view_base_nav_bar"},
            new int[] {1},
            new int[] {com.veltedex.dxl.shstar.R.layout.view_base_nav_bar});
        // With no llTip in this layout, the later ids shift down by one compared with the address
        // list: agreement1 is slot 11, llSubmit 12 and text1 13.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.veltedex.dxl.shstar.R.id.ivShx_ljdh_banner2, 2);
        sViewsWithIds.put(com.veltedex.dxl.shstar.R.id.llAddress5, 3);
        sViewsWithIds.put(com.veltedex.dxl.shstar.R.id.ivShx_ljdh_banner1, 4);
        sViewsWithIds.put(com.veltedex.dxl.shstar.R.id.llItem1, 5);
        sViewsWithIds.put(com.veltedex.dxl.shstar.R.id.tvHelp, 6);
        sViewsWithIds.put(com.veltedex.dxl.shstar.R.id.llInterceptStrange, 7);
        sViewsWithIds.put(com.veltedex.dxl.shstar.R.id.checkBox1, 8);
        sViewsWithIds.put(com.veltedex.dxl.shstar.R.id.svList, 9);
        sViewsWithIds.put(com.veltedex.dxl.shstar.R.id.llItemAdd, 10);
        sViewsWithIds.put(com.veltedex.dxl.shstar.R.id.agreement1, 11);
        sViewsWithIds.put(com.veltedex.dxl.shstar.R.id.llSubmit, 12);
        sViewsWithIds.put(com.veltedex.dxl.shstar.R.id.text1, 13);
    }
    /**
     * The root layout, which has no id; only its tag is cleared here.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityAddressNewListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityAddressNewListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1, for the header at local id 0. Each slot is cast to the parent
        // field's type, so a slot holding a different view type fails with a ClassCastException.
        super(bindingComponent, root, 1
            , (android.widget.CheckBox) bindings[11]
            , (android.widget.CheckBox) bindings[8]
            , (com.veltedex.dxl.shstar.databinding.ViewBaseNavBarBinding) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.ScrollView) bindings[9]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[6]
            );
        // Registers the header so its change notices reach onFieldChange.
        setContainedBinding(this.header);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tags the root with this binding so bind on the same view finds this instance.
        setRootTag(root);
        // Forces the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks the whole binding and replaces any pending header bit.
                mDirtyFlags = 0x2L;
        }
        header.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True when this mask has any bit set or the header still has pending work.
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
        // No variables exist for this layout; nothing is stored for any id.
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
        // Any local id other than 0 reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeHeader((com.veltedex.dxl.shstar.databinding.ViewBaseNavBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeader(com.veltedex.dxl.shstar.databinding.ViewBaseNavBarBinding Header, int fieldId) {
        // Only fieldId 0 sets bit 0x1; other field ids leave the mask as it is and return false.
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
        long dirtyFlags = 0;
        // Copying and zeroing the mask in one locked step keeps a change arriving mid-pass from
        // being erased.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(header);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): header
        flag 1 (0x2L): null
    flag mapping end*/
}

/*
 * Wires the address-list screen: it fills a 15-slot view array from the tree, passes the slots to
 * the parent's fields and tracks one nested binding, the navigation bar header. A change in the
 * header reaches onFieldChange with local id 0 and sets bit 0x1, while invalidateAll sets bit 0x2.
 * executeBindings clears the mask under the object lock and then runs the header's bindings, since
 * this layout binds no expressions of its own.
 */
package com.veltedex.dxl.shstar.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityAddressListBindingImpl extends ActivityAddressListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root LinearLayout, slot 1 the included header, and slots 2 to 14 the views
        // with ids below.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        // The nav bar is included directly under the root at slot 0, and its binding is stored in
        // slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"view_base_nav_bar"},
            new int[] {1},
            new int[] {com.veltedex.dxl.shstar.R.layout.view_base_nav_bar});
        // Example: the view with id llSubmit lands in slot 13, which the constructor then passes
        // as the llSubmit field.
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
        sViewsWithIds.put(com.veltedex.dxl.shstar.R.id.llTip, 11);
        sViewsWithIds.put(com.veltedex.dxl.shstar.R.id.agreement1, 12);
        sViewsWithIds.put(com.veltedex.dxl.shstar.R.id.llSubmit, 13);
        sViewsWithIds.put(com.veltedex.dxl.shstar.R.id.text1, 14);
    }
    /**
     * The root layout, which has no id of its own; only its tag is touched here.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityAddressListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityAddressListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1: the header is the only observed child, with local id 0. Slot order
        // differs from field order; agreement1, for instance, comes from slot 12 and tvHelp from
        // slot 6.
        super(bindingComponent, root, 1
            , (android.widget.CheckBox) bindings[12]
            , (android.widget.CheckBox) bindings[8]
            , (com.veltedex.dxl.shstar.databinding.ViewBaseNavBarBinding) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.ScrollView) bindings[9]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[6]
            );
        // Registers the header so its change notices are routed to onFieldChange.
        setContainedBinding(this.header);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tags the root with this binding so bind on the same view returns this instance.
        setRootTag(root);
        // Forces the first binding pass before any data has changed.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks the whole binding and replaces any pending header bit; the header is
                // invalidated through its own call.
                mDirtyFlags = 0x2L;
        }
        header.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True when this mask has any bit set or the header still has work pending.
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
        // The header follows the same lifecycle owner as this binding.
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
        // Only fieldId 0 marks the binding. Example: a mask of 0 becomes 0x1, and
        // hasPendingBindings stays true until executeBindings clears it.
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
        // Copying and zeroing the mask in one locked step keeps a change that arrives mid-pass
        // from being erased.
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

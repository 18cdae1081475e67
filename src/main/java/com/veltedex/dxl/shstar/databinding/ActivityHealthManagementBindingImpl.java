/*
 * Builds the concrete binding for the health management layout by walking the inflated view tree
 * once and placing each located view into a 15-entry array. The static tables say which slot each
 * view id lands in and where the included nav bar goes; the private constructor then casts those
 * slots into the parent's fields. The layout binds no variables, so the only runtime state is a
 * dirty-flag word tied to the nested header binding. invalidateAll and onChangeHeader set bits in
 * it, and executeBindings clears them and rebinds the header.
 */
package com.veltedex.dxl.shstar.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityHealthManagementBindingImpl extends ActivityHealthManagementBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, and its include of view_base_nav_bar goes to slot 1, which leaves
        // slots 2 to 14 for the id table below. This size must agree with the count passed to
        // mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(0, 
            new String[] {"view_base_nav_bar"},
            new int[] {1},
            new int[] {com.veltedex.dxl.shstar.R.layout.view_base_nav_bar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.veltedex.dxl.shstar.R.id.viewPage, 2);
        sViewsWithIds.put(com.veltedex.dxl.shstar.R.id.tab1, 3);
        sViewsWithIds.put(com.veltedex.dxl.shstar.R.id.tabImg1, 4);
        sViewsWithIds.put(com.veltedex.dxl.shstar.R.id.tab2, 5);
        sViewsWithIds.put(com.veltedex.dxl.shstar.R.id.tabImg2, 6);
        sViewsWithIds.put(com.veltedex.dxl.shstar.R.id.tab3, 7);
        sViewsWithIds.put(com.veltedex.dxl.shstar.R.id.tabImg3, 8);
        sViewsWithIds.put(com.veltedex.dxl.shstar.R.id.tabLine1, 9);
        sViewsWithIds.put(com.veltedex.dxl.shstar.R.id.tabView1, 10);
        sViewsWithIds.put(com.veltedex.dxl.shstar.R.id.tabLine2, 11);
        sViewsWithIds.put(com.veltedex.dxl.shstar.R.id.tabView2, 12);
        sViewsWithIds.put(com.veltedex.dxl.shstar.R.id.tabLine3, 13);
        sViewsWithIds.put(com.veltedex.dxl.shstar.R.id.tabView3, 14);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityHealthManagementBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 15-entry Object array from the root view using both tables, and the
        // private constructor reads that array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityHealthManagementBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields: only header, watched as local field id 0.
        // Arguments follow the parent constructor's order, not slot order, so tab1 takes slot 3
        // and tabImg1 takes slot 4.
        super(bindingComponent, root, 1
            , (com.veltedex.dxl.shstar.databinding.ViewBaseNavBarBinding) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[13]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[14]
            , (com.veltedex.dxl.shstar.page.home.weight.MainViewPager) bindings[2]
            );
        // Links the nested binding to this one so its bindings run through executeBindingsOn
        // below.
        setContainedBinding(this.header);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root LinearLayout has no field in the parent; it is kept here so the tag it carried
        // for mapping can be cleared.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so a later bind of the same view finds this
        // instance.
        setRootTag(root);
        // Runs last, after every field is set. It also replaces the all-ones initial value of
        // mDirtyFlags with 0x2, because field initializers run before this body.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags rather than ORing them: 0x2 is flag 1, the entry not tied
                // to header. The header bit 0x1 is dropped because the header is invalidated
                // directly on the next line.
                mDirtyFlags = 0x2L;
        }
        header.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is pending. The header's own state is checked after the
            // lock is released.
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
            // No variable id is examined and nothing is stored; every call reports true.
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Hands the same owner, including null, to the included layout so both share one
        // lifecycle.
        header.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field id 0 is header, matching the count of 1 given to the parent. Any other id
        // falls through to false.
        switch (localFieldId) {
        case 0 :
            return onChangeHeader((com.veltedex.dxl.shstar.databinding.ViewBaseNavBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeader(com.veltedex.dxl.shstar.databinding.ViewBaseNavBarBinding Header, int fieldId) {
        // field id 0 stands for a change of all properties
        if (fieldId == 0) {
            synchronized(this) {
                    // Sets the header bit, and the true result lets the base class schedule a
                    // rebind. Other field ids return false and request nothing.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and resets the flags under the lock, so a change that arrives during this pass
            // sets a fresh bit and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only the nested header has bindings to run; this layout has no expressions of its own.
        executeBindingsOn(header);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): header
        flag 1 (0x2L): null
    flag mapping end*/
}

/*
 * Binds the school-hours activity layout to the view fields of ActivitySchoolHoursBinding through
 * the Android data binding library. A static table gives the root, the included nav bar and each
 * view with an id a slot. mapBindings fills a 19-slot array from the inflated tree, and the
 * private constructor casts each slot into the base class's fields. One long of dirty flags,
 * guarded by synchronizing on this, tracks pending work: invalidateAll and onChangeHeader set it
 * and executeBindings clears it. Rebinding only forwards to the included header binding.
 */
package com.veltedex.dxl.shstar.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivitySchoolHoursBindingImpl extends ActivitySchoolHoursBinding  {

    /**
     * Declares that slot 0, the root, holds one include of view_base_nav_bar whose nested binding
     * mapBindings stores in slot 1.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size 19 covers slot 0 for the root, slot 1 for the include and slots 2 to 18 for the
        // ids below. It must equal the count passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(19);
        sIncludes.setIncludes(0, 
            new String[] {"view_base_nav_bar"},
            new int[] {1},
            new int[] {com.veltedex.dxl.shstar.R.layout.view_base_nav_bar});
        // Maps each view resource id to its slot. For example, R.id.save_tv maps to 18, so
        // bindings[18] becomes the save TextView argument of the super constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.veltedex.dxl.shstar.R.id.clean_tv1, 2);
        sViewsWithIds.put(com.veltedex.dxl.shstar.R.id.ll_mdr1, 3);
        sViewsWithIds.put(com.veltedex.dxl.shstar.R.id.mdr1_tv, 4);
        sViewsWithIds.put(com.veltedex.dxl.shstar.R.id.ll_mdr2, 5);
        sViewsWithIds.put(com.veltedex.dxl.shstar.R.id.mdr2_tv, 6);
        sViewsWithIds.put(com.veltedex.dxl.shstar.R.id.clean_tv2, 7);
        sViewsWithIds.put(com.veltedex.dxl.shstar.R.id.ll_mdr3, 8);
        sViewsWithIds.put(com.veltedex.dxl.shstar.R.id.mdr3_tv, 9);
        sViewsWithIds.put(com.veltedex.dxl.shstar.R.id.ll_mdr4, 10);
        sViewsWithIds.put(com.veltedex.dxl.shstar.R.id.mdr4_tv, 11);
        sViewsWithIds.put(com.veltedex.dxl.shstar.R.id.ll_mdr5, 12);
        sViewsWithIds.put(com.veltedex.dxl.shstar.R.id.mdr5_tv, 13);
        sViewsWithIds.put(com.veltedex.dxl.shstar.R.id.ll_reset3, 14);
        sViewsWithIds.put(com.veltedex.dxl.shstar.R.id.set3_tv, 15);
        sViewsWithIds.put(com.veltedex.dxl.shstar.R.id.week3_tv, 16);
        sViewsWithIds.put(com.veltedex.dxl.shstar.R.id.ll_save, 17);
        sViewsWithIds.put(com.veltedex.dxl.shstar.R.id.save_tv, 18);
    }

    public ActivitySchoolHoursBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivitySchoolHoursBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, and id 0 is the header, matching the
        // single case in onFieldChange. Each cast must agree with the view type in the layout, or
        // a ClassCastException is thrown here.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (com.veltedex.dxl.shstar.databinding.ViewBaseNavBarBinding) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            );
        // Makes this binding the container of the header, so the header's rebind requests are
        // scheduled through this binding.
        setContainedBinding(this.header);
        this.rlRootview.setTag(null);
        // Stores this binding on the root view, so a later bind on the same view finds it instead
        // of mapping again.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than or-ing, so the all-ones starting value drops to flag 1
                // alone. Flag 0 stays clear until the header reports a change.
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
        // Both arguments are ignored, and true is returned for any id.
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
        switch (localFieldId) {
            case 0 :
                return onChangeHeader((com.veltedex.dxl.shstar.databinding.ViewBaseNavBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeader(com.veltedex.dxl.shstar.databinding.ViewBaseNavBarBinding Header, int fieldId) {
        // fieldId 0 means the header as a whole changed. Any other field id is not tracked,
        // returns false and requests no rebind.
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
        synchronized(this) {
            // Copying and zeroing under the lock means a change reported while binding sets fresh
            // bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The header's pending bindings are the only thing this pass updates.
        executeBindingsOn(header);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): header
        flag 1 (0x2L): null
    flag mapping end*/
}

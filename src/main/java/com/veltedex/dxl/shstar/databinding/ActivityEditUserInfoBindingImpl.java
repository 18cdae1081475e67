/*
 * Pulls the views of an inflated layout into the fields of ActivityEditUserInfoBinding and keeps a
 * dirty-flag bitmask that decides when the nested nav-bar binding is rebound. The public
 * constructor has mapBindings fill a nine-slot array from the static include and id tables, and
 * the private constructor hands those slots to the base class. After that, invalidateAll and
 * onChangeHeader set bits in mDirtyFlags under a lock on this object. hasPendingBindings reads
 * those bits, and executeBindings clears them before running the header's bindings.
 */
package com.veltedex.dxl.shstar.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.veltedex.dxl.shstar.R;

public class ActivityEditUserInfoBindingImpl extends ActivityEditUserInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Nine slots: 0 is the RelativeLayout root, 1 is the LinearLayout that holds the include,
        // 2 is the included nav bar, and 3 to 8 are the views listed below.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // The include sits inside the view at slot 1 and its binding goes to slot 2; the name,
        // slot and layout arrays must keep the same length and order.
        sIncludes.setIncludes(1, 
            new String[] {"view_base_nav_bar"},
            new int[] {2},
            new int[] {com.veltedex.dxl.shstar.R.layout.view_base_nav_bar});
        // Maps each view id to its slot, so the private constructor can cast bindings[3] to
        // bindings[8] to the right widget types.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.itemUserName, 3);
        sViewsWithIds.put(R.id.tvDevName, 4);
        sViewsWithIds.put(R.id.itemPhoneNumber, 5);
        sViewsWithIds.put(R.id.tvDevPhone, 6);
        sViewsWithIds.put(R.id.itemCheck, 7);
        sViewsWithIds.put(R.id.tvSchoolName, 8);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public ActivityEditUserInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityEditUserInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, matching the single case 0 in
        // onFieldChange; arguments follow the base constructor's parameter order, not slot order.
        super(bindingComponent, root, 1
            , (com.veltedex.dxl.shstar.databinding.ViewBaseNavBarBinding) bindings[2]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            );
        // Makes this binding the parent of the header, so rebind requests from the header are
        // passed up here.
        setContainedBinding(this.header);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Queues the first bind pass; without it the header stays unbound until something else
        // invalidates.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any earlier bits are replaced; starting from all
                // ones the value becomes 0x2.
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
        // Work pending in the header counts too, so a caller waiting on this binding also waits
        // for the nav bar.
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing; each call returns true whatever the id or value.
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
        // Only field id 0 sets bit 0x1; after invalidateAll (0x2) such a change gives 0x3, while
        // any other id returns false and leaves the flags alone.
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
            // The read and the reset share the writers' lock, so a change arriving after this
            // point sets fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(header);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

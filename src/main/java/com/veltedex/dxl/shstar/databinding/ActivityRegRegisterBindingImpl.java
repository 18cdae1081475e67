/*
 * Binds a layout whose root LinearLayout sits in slot 0 and holds an included navigation-bar
 * binding in slot 1. A static table maps ten view ids to slots 2–11 of a twelve-slot array, and
 * the private constructor casts those slots into the parent's view fields. The header binding is
 * the only observed child, so this class forwards dirty-flag marks, lifecycle owner, pending-work
 * checks and rebinding to it.
 */
package com.veltedex.dxl.shstar.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityRegRegisterBindingImpl extends ActivityRegRegisterBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Twelve slots: root at 0, the included bar at 1, and ten id-mapped views at 2–11. This
        // count must match the 12 passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        // The include sits under slot 0, the root, and its binding is stored in slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"view_base_nav_bar"},
            new int[] {1},
            new int[] {com.veltedex.dxl.shstar.R.layout.view_base_nav_bar});
        sViewsWithIds = new android.util.SparseIntArray();
        // Example: the view with id et1 lands in bindings[2], which the constructor casts to
        // EditText.
        sViewsWithIds.put(com.veltedex.dxl.shstar.R.id.et1, 2);
        sViewsWithIds.put(com.veltedex.dxl.shstar.R.id.et2, 3);
        sViewsWithIds.put(com.veltedex.dxl.shstar.R.id.tvcode, 4);
        sViewsWithIds.put(com.veltedex.dxl.shstar.R.id.et3, 5);
        sViewsWithIds.put(com.veltedex.dxl.shstar.R.id.pwd_isshow1, 6);
        sViewsWithIds.put(com.veltedex.dxl.shstar.R.id.login_btn, 7);
        sViewsWithIds.put(com.veltedex.dxl.shstar.R.id.text1, 8);
        sViewsWithIds.put(com.veltedex.dxl.shstar.R.id.agreement1, 9);
        sViewsWithIds.put(com.veltedex.dxl.shstar.R.id.tvUserAgreement, 10);
        sViewsWithIds.put(com.veltedex.dxl.shstar.R.id.tvPrivacyAgreement, 11);
    }

    public ActivityRegRegisterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills the array that the private
        // constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityRegRegisterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields. Field 0 is the header, which matches case
        // 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (CheckBox) bindings[9]
            , (EditText) bindings[2]
            , (EditText) bindings[3]
            , (EditText) bindings[5]
            , (com.veltedex.dxl.shstar.databinding.ViewBaseNavBarBinding) bindings[1]
            , (LinearLayout) bindings[7]
            , (LinearLayout) bindings[0]
            , (ImageView) bindings[6]
            , (TextView) bindings[8]
            , (TextView) bindings[11]
            , (TextView) bindings[10]
            , (TextView) bindings[4]
            );
        // The header must be registered as contained before invalidateAll, so that rebinding and
        // lifecycle calls reach it.
        setContainedBinding(this.header);
        // Clears the root's tag once mapping has found it.
        this.loginFl.setTag(null);
        setRootTag(root);
        // Sets flag 0x2 and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so the all-ones start value becomes just 0x2.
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
        // Pending work in the included bar counts as pending work here as well.
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id and stores nothing.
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
        // Only field id 0 sets the header bit. Any other id returns false and leaves the flags
        // unchanged.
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
        // The flags are read and zeroed under the lock, so changes reported while the header
        // rebinds set fresh bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
        executeBindingsOn(header);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): header
        flag 1 (0x2L): null
    flag mapping end*/
}

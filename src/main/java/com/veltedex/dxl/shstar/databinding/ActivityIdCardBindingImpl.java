/*
 * Fills ActivityIdCardBinding's fields from an inflated activity_id_card tree, following the same
 * pattern as the homework reminder binding but with seven slots. Slot 0 is the root LinearLayout
 * that holds the include, slot 1 is the navigation bar binding, and slots 2 to 6 come from the id
 * table. State is a single dirty-flag word: 0x1 when the header reports a whole-object change, 0x2
 * from invalidateAll. executeBindings clears it and runs only the header's bindings.
 */
package com.veltedex.dxl.shstar.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityIdCardBindingImpl extends ActivityIdCardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seven slots (0 to 6); the include sits inside slot 0 and its binding takes slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"view_base_nav_bar"},
            new int[] {1},
            new int[] {com.veltedex.dxl.shstar.R.layout.view_base_nav_bar});
        // Id table for slots 2 to 6, the views reached by resource id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.veltedex.dxl.shstar.R.id.ivYtzx_szfd_banner, 2);
        sViewsWithIds.put(com.veltedex.dxl.shstar.R.id.etStudentName, 3);
        sViewsWithIds.put(com.veltedex.dxl.shstar.R.id.etClassName, 4);
        sViewsWithIds.put(com.veltedex.dxl.shstar.R.id.ll_save, 5);
        sViewsWithIds.put(com.veltedex.dxl.shstar.R.id.tvSbumit, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout headerContainer;

    /**
     * mapBindings must fill the array before the superclass constructor runs, hence the private
     * overload that takes the array.
     */
    public ActivityIdCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityIdCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, the header. Arguments follow superclass parameter order, so
        // slots 4, 3, 1, 2, 5 and 6 are passed in that sequence.
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[3]
            , (com.veltedex.dxl.shstar.databinding.ViewBaseNavBarBinding) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        // Registers the header as local field 0 so its changes reach onFieldChange.
        setContainedBinding(this.header);
        // Slot 0 is the root LinearLayout; it is not in the id table, so it is held privately and
        // its tag is cleared.
        this.headerContainer = (android.widget.LinearLayout) bindings[0];
        this.headerContainer.setTag(null);
        // Stores this binding on the root so DataBindingUtil.getBinding can find it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x2, replacing the all-ones initial value; the header is then
                // invalidated separately.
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
        // A change pending only in the header still counts as pending here.
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist here, so every id is reported as set without anything being stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the header the same lifecycle owner.
        header.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the header, is observed; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeHeader((com.veltedex.dxl.shstar.databinding.ViewBaseNavBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeader(com.veltedex.dxl.shstar.databinding.ViewBaseNavBarBinding Header, int fieldId) {
        // Field id 0 sets bit 0x1 and returns true so a rebind is requested; for example, flags 0
        // become 0x1.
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
        // Resetting under the lock lets changes that arrive during the pass leave bits for the
        // next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Running the header's pending bindings is the only bound work.
        executeBindingsOn(header);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): header
        flag 1 (0x2L): null
    flag mapping end*/
}

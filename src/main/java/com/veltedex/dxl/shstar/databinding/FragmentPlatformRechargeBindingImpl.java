/*
 * Concrete binding for fragment_platform_recharge. Two static tables tell mapBindings where to
 * place each view and the one included layout in an 11-slot array, and the private constructor
 * casts those slots into the parent's fields. The class declares no variables of its own. Its real
 * work is keeping the included tabLayout1 binding in step, so it forwards invalidation, pending
 * checks, lifecycle owner and execution to it. Dirty state lives in mDirtyFlags, which is read and
 * written while synchronized on this.
 */
package com.veltedex.dxl.shstar.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.veltedex.dxl.shstar.BR;

public class FragmentPlatformRechargeBindingImpl extends FragmentPlatformRechargeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are 11 slots in all: slot 0 is the root, slot 1 is the untagged inner
        // LinearLayout, slot 2 is the include, and slots 3 to 10 are the id-mapped views.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        // The include sits inside slot 1, and its binding is stored in slot 2, which the
        // constructor casts to ViewProSegmentedControlButton3Binding.
        sIncludes.setIncludes(1, 
            new String[] {"view_pro_segmented_control_button_3"},
            new int[] {2},
            new int[] {com.veltedex.dxl.shstar.R.layout.view_pro_segmented_control_button_3});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.veltedex.dxl.shstar.R.id.remarks, 3);
        sViewsWithIds.put(com.veltedex.dxl.shstar.R.id.swiperefreshlayout, 4);
        sViewsWithIds.put(com.veltedex.dxl.shstar.R.id.item_wx, 5);
        sViewsWithIds.put(com.veltedex.dxl.shstar.R.id.checkBox1, 6);
        sViewsWithIds.put(com.veltedex.dxl.shstar.R.id.item_zfb, 7);
        sViewsWithIds.put(com.veltedex.dxl.shstar.R.id.checkBox2, 8);
        sViewsWithIds.put(com.veltedex.dxl.shstar.R.id.amount, 9);
        sViewsWithIds.put(com.veltedex.dxl.shstar.R.id.submit, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public FragmentPlatformRechargeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 11 here must equal the slot count declared for sIncludes, or slots 3 to 10 would not
        // fit.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentPlatformRechargeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 covers the single observed child, tabLayout1, which is tracked
        // as local field 0.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[9]
            , (android.widget.CheckBox) bindings[6]
            , (android.widget.CheckBox) bindings[8]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.Button) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.veltedex.dxl.shstar.databinding.ViewProSegmentedControlButton3Binding) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // These views are located by their tags rather than by id; once found, the tag is cleared.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Registering tabLayout1 as a contained binding routes its change notifications to
        // onFieldChange with localFieldId 0, and it has to happen before the invalidateAll call
        // below.
        setContainedBinding(this.tabLayout1);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2L is flag 1, the unnamed whole-binding flag. Flag 0 is left clear because the
                // include is invalidated directly on the next line.
                mDirtyFlags = 0x2L;
        }
        tabLayout1.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include counts as pending here too, so a caller polling this binding
        // also sees its child's state.
        if (tabLayout1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so every variableId returns true and the value is ignored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include receives the same owner, so any lifecycle-aware bindings inside it follow
        // this fragment's lifecycle.
        tabLayout1.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is tabLayout1, the only observed field.
                return onChangeTabLayout1(((com.veltedex.dxl.shstar.databinding.ViewProSegmentedControlButton3Binding) object), fieldId);
        }
        return false;
    }
    private boolean onChangeTabLayout1(com.veltedex.dxl.shstar.databinding.ViewProSegmentedControlButton3Binding TabLayout1, int fieldId) {
        // Only a whole-binding change (BR._all) sets flag 0 (0x1L) and reports true, which causes
        // a rebind. Any other fieldId returns false.
        if (fieldId == BR._all) {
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
            // The flags are snapshotted and cleared under the lock, so a change that arrives
            // mid-pass marks the binding dirty again. The snapshot itself is unused because there
            // are no bound expressions.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The include's pending bindings run as part of this pass.
        executeBindingsOn(tabLayout1);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): tabLayout1
        flag 1 (0x2L): null
    flag mapping end*/
}

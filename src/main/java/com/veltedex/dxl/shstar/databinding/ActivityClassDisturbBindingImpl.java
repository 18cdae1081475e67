/*
 * Turns an inflated settings layout into a typed binding by mapping its root LinearLayout, one
 * included nav bar layout and thirty-one id'd views into a 33-slot array, then handing each slot
 * to the parent constructor. The nav bar binding is treated as a child: invalidation, pending
 * checks, the lifecycle owner and rebinding are all forwarded to it. One long of dirty bits,
 * guarded by synchronizing on this, records whether a rebind is due. executeBindings takes and
 * clears those bits and rebinds only the nav bar, since this layout binds no expressions of its
 * own.
 */
package com.veltedex.dxl.shstar.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.veltedex.dxl.shstar.R;

public class ActivityClassDisturbBindingImpl extends ActivityClassDisturbBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The size 33 matches the array built by mapBindings. setIncludes(0, ...) says the root in
        // slot 0 holds one include, whose binding lands in slot 1 and is inflated from
        // view_base_nav_bar.
        sIncludes = new ViewDataBinding.IncludedLayouts(33);
        sIncludes.setIncludes(0, 
            new String[] {"view_base_nav_bar"},
            new int[] {1},
            new int[] {R.layout.view_base_nav_bar});
        // Slots start at 2 because slots 0 and 1 are already taken. For example, R.id.tvTime1 maps
        // to 3, so bindings[3] becomes the twenty-fourth view argument to the parent constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_mdr1, 2);
        sViewsWithIds.put(R.id.tvTime1, 3);
        sViewsWithIds.put(R.id.mdr1_tv, 4);
        sViewsWithIds.put(R.id.ll_mdr2, 5);
        sViewsWithIds.put(R.id.tvTime2, 6);
        sViewsWithIds.put(R.id.mdr2_tv, 7);
        sViewsWithIds.put(R.id.ll_reset1, 8);
        sViewsWithIds.put(R.id.set1_tv, 9);
        sViewsWithIds.put(R.id.week1_tv, 10);
        sViewsWithIds.put(R.id.clean_tv1, 11);
        sViewsWithIds.put(R.id.ll_mdr3, 12);
        sViewsWithIds.put(R.id.tvTime3, 13);
        sViewsWithIds.put(R.id.mdr3_tv, 14);
        sViewsWithIds.put(R.id.ll_mdr4, 15);
        sViewsWithIds.put(R.id.tvTime4, 16);
        sViewsWithIds.put(R.id.mdr4_tv, 17);
        sViewsWithIds.put(R.id.ll_reset2, 18);
        sViewsWithIds.put(R.id.set2_tv, 19);
        sViewsWithIds.put(R.id.week2_tv, 20);
        sViewsWithIds.put(R.id.clean_tv2, 21);
        sViewsWithIds.put(R.id.ll_mdr5, 22);
        sViewsWithIds.put(R.id.tvTime5, 23);
        sViewsWithIds.put(R.id.mdr5_tv, 24);
        sViewsWithIds.put(R.id.ll_mdr6, 25);
        sViewsWithIds.put(R.id.tvTime6, 26);
        sViewsWithIds.put(R.id.mdr6_tv, 27);
        sViewsWithIds.put(R.id.ll_reset3, 28);
        sViewsWithIds.put(R.id.set3_tv, 29);
        sViewsWithIds.put(R.id.week3_tv, 30);
        sViewsWithIds.put(R.id.clean_tv3, 31);
        sViewsWithIds.put(R.id.ll_save, 32);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityClassDisturbBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    private ActivityClassDisturbBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields, with the header as field 0, matching
        // onFieldChange. The casts follow the parent's parameter order, not slot order, so a
        // layout change must update both the static map and this list.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[31]
            , (com.veltedex.dxl.shstar.databinding.ViewBaseNavBarBinding) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[30]
            );
        setContainedBinding(this.header);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // After mapping, the root's tag is cleared and setRootTag stores this binding on root, so
        // later lookups on that view find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the bits with 0x2 rather than ORing them; 0x2 is a flag tied to no
                // field. Any non-zero value makes hasPendingBindings report work. The all-ones
                // start value never outlives construction, because the constructor calls this
                // method.
                mDirtyFlags = 0x2L;
        }
        header.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own flags are read under the same lock the writers use. The header is asked only when
        // they are 0, so right after executeBindings the answer comes from the nav bar alone.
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
        switch (localFieldId) {
            case 0 :
                return onChangeHeader((com.veltedex.dxl.shstar.databinding.ViewBaseNavBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeader(com.veltedex.dxl.shstar.databinding.ViewBaseNavBarBinding Header, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Field id 0 sets the header bit 0x1 and reports the change as handled.
                        // Other ids leave the flags alone and return false.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under one lock means bits set during the rebind survive for the
            // next pass instead of being lost.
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

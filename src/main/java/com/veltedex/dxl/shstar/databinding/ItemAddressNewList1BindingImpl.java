/*
 * Concrete binding for item_address_new_list1. mapBindings gathers the root and the nine mapped
 * views into an array, using the slots fixed in sViewsWithIds, and the private constructor casts
 * those slots into the parent's fields. A single dirty flag tracks pending rebinds. Nothing is
 * bound to variables, so a rebind only clears that flag.
 */
package com.veltedex.dxl.shstar.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.veltedex.dxl.shstar.R;

public class ItemAddressNewList1BindingImpl extends ItemAddressNewList1Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slot 0 is the root LinearLayout, so numbering starts at 1. For example, R.id.etName1
        // maps to 4, and the constructor passes bindings[4] as etName1.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivImage, 1);
        sViewsWithIds.put(R.id.llItem1, 2);
        sViewsWithIds.put(R.id.tvName, 3);
        sViewsWithIds.put(R.id.etName1, 4);
        sViewsWithIds.put(R.id.tvPhone, 5);
        sViewsWithIds.put(R.id.etPhone1, 6);
        sViewsWithIds.put(R.id.llItem3, 7);
        sViewsWithIds.put(R.id.etSortPhone, 8);
        sViewsWithIds.put(R.id.tvFormat1, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemAddressNewList1BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the array length: root slot 0 plus nine mapped ids. Adding a mapped id would
        // require raising it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ItemAddressNewList1BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the parent's parameter order, not slot order, so each one must use the slot
        // given to that view above.
        super(bindingComponent, root, 0
                , (android.widget.EditText) bindings[4]
                , (android.widget.EditText) bindings[6]
                , (android.widget.EditText) bindings[8]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.LinearLayout) bindings[2]
                , (android.widget.LinearLayout) bindings[7]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[5]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the root's tag so that setRootTag can store this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 0x1 is used. The field's all-ones starting value makes a new binding report
            // pending work until executeBindings runs.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Stores nothing and reports every variable id as set.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields given to the parent, no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Read and clear happen under the same lock as invalidateAll, so a later invalidation
        // marks the binding dirty again.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

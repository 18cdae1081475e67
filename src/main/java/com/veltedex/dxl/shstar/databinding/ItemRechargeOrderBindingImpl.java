/*
 * Binds the recharge-order list item layout to its views. The public constructor has mapBindings
 * walk the inflated view tree into an 11-slot array, with sViewsWithIds fixing the slot of each
 * view that has an id. The private constructor then hands those views to the superclass in its
 * declared order. Whether a rebind is pending depends only on mDirtyFlags, read and written under
 * the instance lock: invalidateAll sets it and executeBindings clears it, and no variables or
 * observed fields take part.
 */
package com.veltedex.dxl.shstar.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.veltedex.dxl.shstar.R;

public class ItemRechargeOrderBindingImpl extends ItemRechargeOrderBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view resource id to its slot in the bindings array; slot 0 is kept for the
        // root, so the ten ids fill slots 1 through 10.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.payOrderId, 1);
        sViewsWithIds.put(R.id.paymentContentName, 2);
        sViewsWithIds.put(R.id.amount, 3);
        sViewsWithIds.put(R.id.payTime, 4);
        sViewsWithIds.put(R.id.nav_bar_bottom_border, 5);
        sViewsWithIds.put(R.id.llView1, 6);
        sViewsWithIds.put(R.id.orderState, 7);
        sViewsWithIds.put(R.id.waiverOfPayment, 8);
        sViewsWithIds.put(R.id.payment, 9);
        sViewsWithIds.put(R.id.ivOrderState, 10);
    }

    public ItemRechargeOrderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 11 is the root slot plus the ten mapped ids; a larger id slot in
        // sViewsWithIds would need this count raised to match.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ItemRechargeOrderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each view comes from the slot sViewsWithIds gave its id, e.g. amount from slot 3,
        // payOrderId from slot 1 and the root FrameLayout from slot 0.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[6]
            , (android.view.View) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[8]
            );
        // The root view is bindings[0], so its plain tag is cleared once mapBindings has used it
        // to place the root, before setRootTag stores this binding on it.
        this.itemView.setTag(null);
        setRootTag(root);
        // The field initializer has already set mDirtyFlags to all ones; invalidateAll replaces
        // that with 0x1 and asks for a first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any variable id is reported as set and nothing is stored, so callers always get true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and zeroed under the same lock that invalidateAll takes, so an
        // invalidation arriving during the swap is kept for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Binds the newer recharge-order item layout to its nine views. The public constructor has
 * mapBindings fill a 9-slot array from the view tree, using sViewsWithIds for each view with an id
 * and slot 0 for the root. The private constructor passes those views up in the order the
 * superclass constructor takes them. mDirtyFlags, guarded by the instance lock, is the only
 * binding state: invalidateAll sets it to 0x1, hasPendingBindings tests it and executeBindings
 * zeroes it.
 */
package com.veltedex.dxl.shstar.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.veltedex.dxl.shstar.R;

public class ItemRechargeOrderNewBindingImpl extends ItemRechargeOrderNewBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Eight ids take slots 1 through 8, e.g. payOrderId at 1 and ivOrderState at 8, leaving
        // slot 0 for the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.payOrderId, 1);
        sViewsWithIds.put(R.id.amount, 2);
        sViewsWithIds.put(R.id.payTime, 3);
        sViewsWithIds.put(R.id.nav_bar_bottom_border, 4);
        sViewsWithIds.put(R.id.llView1, 5);
        sViewsWithIds.put(R.id.waiverOfPayment, 6);
        sViewsWithIds.put(R.id.payment, 7);
        sViewsWithIds.put(R.id.ivOrderState, 8);
    }

    public ItemRechargeOrderNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots cover the root plus the eight mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemRechargeOrderNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // amount is read from slot 2 and waiverOfPayment from slot 6, matching their entries in
        // sViewsWithIds; a mismatch would put the wrong view in a field or fail the cast.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[5]
            , (android.view.View) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            );
        // itemView is the root from slot 0; its plain tag is cleared before setRootTag records
        // this binding on it.
        this.itemView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The all-ones value from the field initializer is replaced here, so after
                // construction the pending flag is exactly 0x1.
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
        // Returns true for every variable id without keeping the value.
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
        // Swapping the flags to zero under the lock makes hasPendingBindings report false once
        // this pass has started.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Concrete binding for fragment_sim_card_recharge that collects the layout's views into an array
 * in one pass and passes them to the parent constructor. sViewsWithIds fixes the array slot for
 * each view id. The public constructor sizes and fills the array through mapBindings, and the
 * private constructor casts each slot to its view type. One dirty flag records whether a rebind is
 * owed; no variables or observed fields are bound, so executeBindings only clears that flag.
 */
package com.veltedex.dxl.shstar.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.veltedex.dxl.shstar.R;

public class FragmentSimCardRechargeBindingImpl extends FragmentSimCardRechargeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slot 0 holds the root ScrollView, so ids are numbered from 1. For example, R.id.amount
        // maps to 13, and the constructor reads bindings[13] for the amount view.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.phone, 1);
        sViewsWithIds.put(R.id.iccid, 2);
        sViewsWithIds.put(R.id.expiredTime, 3);
        sViewsWithIds.put(R.id.tvPackageInformation, 4);
        sViewsWithIds.put(R.id.llListSimTitle3, 5);
        sViewsWithIds.put(R.id.llListSimAdd3, 6);
        sViewsWithIds.put(R.id.llListSimTitle4, 7);
        sViewsWithIds.put(R.id.llListSimAdd4, 8);
        sViewsWithIds.put(R.id.item_wx, 9);
        sViewsWithIds.put(R.id.checkBox1, 10);
        sViewsWithIds.put(R.id.item_zfb, 11);
        sViewsWithIds.put(R.id.checkBox2, 12);
        sViewsWithIds.put(R.id.amount, 13);
        sViewsWithIds.put(R.id.submit, 14);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public FragmentSimCardRechargeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the array length: root slot 0 plus 14 mapped ids, so any added id would need this
        // raised.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private FragmentSimCardRechargeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order rather than slot order, so each cast must
        // name the slot that sViewsWithIds gives that view.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[13]
                , (android.widget.CheckBox) bindings[10]
                , (android.widget.CheckBox) bindings[12]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[2]
                , (android.widget.LinearLayout) bindings[9]
                , (android.widget.LinearLayout) bindings[11]
                , (android.widget.LinearLayout) bindings[6]
                , (android.widget.LinearLayout) bindings[8]
                , (android.widget.LinearLayout) bindings[5]
                , (android.widget.LinearLayout) bindings[7]
                , (android.widget.TextView) bindings[1]
                , (android.widget.Button) bindings[14]
                , (android.widget.TextView) bindings[4]
        );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Clears the root's tag before setRootTag stores this binding there, so the root view can
        // later be traced back to its binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only bit ever set. The field starts as all ones, so a binding counts as
            // pending from construction until executeBindings clears it.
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
        // Nothing is stored, and every variable id is reported as set.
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
        // Reading and clearing use the same lock as invalidateAll, so an invalidation after this
        // point sets the flag again and schedules another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

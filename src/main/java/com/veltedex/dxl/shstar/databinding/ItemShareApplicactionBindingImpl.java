/*
 * Collects nineteen views by id from a LinearLayout layout and hands them to
 * ItemShareApplicactionBinding: title and ivStatus, the LinearLayouts llItem1 to llItem4,
 * itemLayout and itemLayout2, and the TextViews tv_1 to tv_4, tvRequestorUsername, tvCreateTime,
 * tvDeviceName, tvDeviceNumber, tvDisagree, tvAgree and tvReapply. mapBindings fills a 20-slot
 * array in one walk, the private constructor casts each slot in the superclass's parameter order,
 * and the root is then tagged and invalidated. Nothing is bound to data, so the lock-guarded dirty
 * word is the only state that changes afterwards.
 */
package com.veltedex.dxl.shstar.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.veltedex.dxl.shstar.R;

public class ItemShareApplicactionBindingImpl extends ItemShareApplicactionBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots follow the order of the puts, from 1 for title up to 19 for tvReapply; slot 0
        // stays for the root.
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.ivStatus, 2);
        sViewsWithIds.put(R.id.llItem1, 3);
        sViewsWithIds.put(R.id.tv_1, 4);
        sViewsWithIds.put(R.id.tvRequestorUsername, 5);
        sViewsWithIds.put(R.id.llItem2, 6);
        sViewsWithIds.put(R.id.tv_2, 7);
        sViewsWithIds.put(R.id.tvCreateTime, 8);
        sViewsWithIds.put(R.id.llItem3, 9);
        sViewsWithIds.put(R.id.tv_3, 10);
        sViewsWithIds.put(R.id.tvDeviceName, 11);
        sViewsWithIds.put(R.id.llItem4, 12);
        sViewsWithIds.put(R.id.tv_4, 13);
        sViewsWithIds.put(R.id.tvDeviceNumber, 14);
        sViewsWithIds.put(R.id.itemLayout, 15);
        sViewsWithIds.put(R.id.tvDisagree, 16);
        sViewsWithIds.put(R.id.tvAgree, 17);
        sViewsWithIds.put(R.id.itemLayout2, 18);
        sViewsWithIds.put(R.id.tvReapply, 19);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemShareApplicactionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 is the root plus the 19 ids above; adding a view id means raising this count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ItemShareApplicactionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass order is not slot order: itemLayout (15) and itemLayout2 (18) come first,
        // and tvRequestorUsername (5) comes last.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag is nulled once mapping is done, and setRootTag then stores this binding
        // on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and zeroing happen under one lock, so a concurrent invalidateAll either
            // lands before and is consumed or lands after and stays pending.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Binds the activity_schedule_reminder_add layout. A static table maps fourteen view ids to slots
 * 2–14 of a fifteen-slot array, slot 1 holds the included navigation-bar binding, and slot 0 is
 * the root RelativeLayout. The private constructor casts each slot into the parent's fields. The
 * header is the only observed child, so invalidation, pending checks, lifecycle owner and
 * rebinding are all relayed to it.
 */
package com.veltedex.dxl.shstar.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityScheduleReminderAddBindingImpl extends ActivityScheduleReminderAddBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Fifteen slots: root at 0, the included bar at 1, and fourteen mapped views at 2–14. This
        // count must match the 15 passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        // The bar's binding is included under the root (slot 0) and stored at slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"view_base_nav_bar"},
            new int[] {1},
            new int[] {com.veltedex.dxl.shstar.R.layout.view_base_nav_bar});
        sViewsWithIds = new android.util.SparseIntArray();
        // Example: the view with id etContent lands in bindings[2] and becomes the first EditText
        // argument.
        sViewsWithIds.put(com.veltedex.dxl.shstar.R.id.etContent, 2);
        sViewsWithIds.put(com.veltedex.dxl.shstar.R.id.tvNumberOfWords, 3);
        sViewsWithIds.put(com.veltedex.dxl.shstar.R.id.ll_mdr5, 4);
        sViewsWithIds.put(com.veltedex.dxl.shstar.R.id.tvTime1, 5);
        sViewsWithIds.put(com.veltedex.dxl.shstar.R.id.mdr5_tv, 6);
        sViewsWithIds.put(com.veltedex.dxl.shstar.R.id.ll_reset3, 7);
        sViewsWithIds.put(com.veltedex.dxl.shstar.R.id.set3_tv, 8);
        sViewsWithIds.put(com.veltedex.dxl.shstar.R.id.week3_tv, 9);
        sViewsWithIds.put(com.veltedex.dxl.shstar.R.id.ll_mdr6, 10);
        sViewsWithIds.put(com.veltedex.dxl.shstar.R.id.tvTime2, 11);
        sViewsWithIds.put(com.veltedex.dxl.shstar.R.id.mdr6_tv, 12);
        // The view with id ll_save takes slot 13, which the constructor passes as the llSave
        // LinearLayout.
        sViewsWithIds.put(com.veltedex.dxl.shstar.R.id.ll_save, 13);
        sViewsWithIds.put(com.veltedex.dxl.shstar.R.id.save_tv, 14);
    }

    public ActivityScheduleReminderAddBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the fifteen slots in one walk of the view tree.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityScheduleReminderAddBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields. Field 0 is the header, which onFieldChange
        // routes to onChangeHeader.
        super(bindingComponent, root, 1
            , (EditText) bindings[2]
            , (com.veltedex.dxl.shstar.databinding.ViewBaseNavBarBinding) bindings[1]
            , (LinearLayout) bindings[4]
            , (LinearLayout) bindings[10]
            , (LinearLayout) bindings[7]
            , (LinearLayout) bindings[13]
            , (TextView) bindings[6]
            , (TextView) bindings[12]
            , (RelativeLayout) bindings[0]
            , (TextView) bindings[14]
            , (TextView) bindings[8]
            , (TextView) bindings[3]
            , (TextView) bindings[5]
            , (TextView) bindings[11]
            , (TextView) bindings[9]
            );
        // The header must be contained before invalidateAll so that the first rebind cascades into
        // it.
        setContainedBinding(this.header);
        // Clears the root's tag once mapping has found the root.
        this.rlRootview.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so the all-ones starting value becomes the single
                // bit 0x2.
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
        // Work still pending in the included bar also keeps this binding pending.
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
        // Only field id 0 sets bit 0x1. Any other id returns false and changes nothing.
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
        // The flags are taken and cleared under the lock, so changes signalled during
        // executeBindingsOn are recorded for the next pass.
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

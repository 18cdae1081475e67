/*
 * Builds the concrete binding for the home reminder layout by mapping the inflated tree into a
 * 48-slot array in one pass and casting each slot into the matching parent field. Slot 0 is the
 * root RelativeLayout, slot 1 is the included nav bar binding, and slots 2 to 47 come from the
 * view id table. The layout binds no variables, so the runtime state is a single dirty-flag word.
 * invalidateAll and header change callbacks set bits, hasPendingBindings reads them together with
 * the header's own state, and executeBindings clears them and runs the header's bindings.
 */
package com.veltedex.dxl.shstar.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityHomeReminderBindingImpl extends ActivityHomeReminderBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 48 slots cover the root, the include at slot 1 and the 46 ids listed below; the same
        // count is passed to mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(48);
        sIncludes.setIncludes(0, 
            new String[] {"view_base_nav_bar"},
            new int[] {1},
            new int[] {com.veltedex.dxl.shstar.R.layout.view_base_nav_bar});
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id gets a unique slot. The constructor's casts read these exact indices, so
        // changing a number here means changing the matching cast.
        sViewsWithIds.put(com.veltedex.dxl.shstar.R.id.ivYtzx_szfd_banner, 2);
        sViewsWithIds.put(com.veltedex.dxl.shstar.R.id.tvSms, 3);
        sViewsWithIds.put(com.veltedex.dxl.shstar.R.id.tvPhone, 4);
        sViewsWithIds.put(com.veltedex.dxl.shstar.R.id.llItem0, 5);
        sViewsWithIds.put(com.veltedex.dxl.shstar.R.id.tvTitle, 6);
        sViewsWithIds.put(com.veltedex.dxl.shstar.R.id.cvMap, 7);
        sViewsWithIds.put(com.veltedex.dxl.shstar.R.id.mapFlDialog, 8);
        sViewsWithIds.put(com.veltedex.dxl.shstar.R.id.llItem, 9);
        sViewsWithIds.put(com.veltedex.dxl.shstar.R.id.llDel, 10);
        sViewsWithIds.put(com.veltedex.dxl.shstar.R.id.llEdit, 11);
        sViewsWithIds.put(com.veltedex.dxl.shstar.R.id.llConfirm, 12);
        sViewsWithIds.put(com.veltedex.dxl.shstar.R.id.tvText1, 13);
        sViewsWithIds.put(com.veltedex.dxl.shstar.R.id.ll_time1, 14);
        sViewsWithIds.put(com.veltedex.dxl.shstar.R.id.tvTime1, 15);
        sViewsWithIds.put(com.veltedex.dxl.shstar.R.id.bjnz1_tv, 16);
        sViewsWithIds.put(com.veltedex.dxl.shstar.R.id.layoutItem1, 17);
        sViewsWithIds.put(com.veltedex.dxl.shstar.R.id.flPowerCheckBox1, 18);
        sViewsWithIds.put(com.veltedex.dxl.shstar.R.id.checkBox1, 19);
        sViewsWithIds.put(com.veltedex.dxl.shstar.R.id.tvText2, 20);
        sViewsWithIds.put(com.veltedex.dxl.shstar.R.id.ll_time2, 21);
        sViewsWithIds.put(com.veltedex.dxl.shstar.R.id.tvTime2, 22);
        sViewsWithIds.put(com.veltedex.dxl.shstar.R.id.bjnz2_tv, 23);
        sViewsWithIds.put(com.veltedex.dxl.shstar.R.id.layoutItem2, 24);
        sViewsWithIds.put(com.veltedex.dxl.shstar.R.id.flPowerCheckBox2, 25);
        sViewsWithIds.put(com.veltedex.dxl.shstar.R.id.checkBox2, 26);
        sViewsWithIds.put(com.veltedex.dxl.shstar.R.id.tvText3, 27);
        sViewsWithIds.put(com.veltedex.dxl.shstar.R.id.ll_time3, 28);
        sViewsWithIds.put(com.veltedex.dxl.shstar.R.id.tvTime3, 29);
        sViewsWithIds.put(com.veltedex.dxl.shstar.R.id.bjnz3_tv, 30);
        sViewsWithIds.put(com.veltedex.dxl.shstar.R.id.layoutItem3, 31);
        sViewsWithIds.put(com.veltedex.dxl.shstar.R.id.flPowerCheckBox3, 32);
        sViewsWithIds.put(com.veltedex.dxl.shstar.R.id.checkBox3, 33);
        sViewsWithIds.put(com.veltedex.dxl.shstar.R.id.ll_repeat1, 34);
        sViewsWithIds.put(com.veltedex.dxl.shstar.R.id.tvText4, 35);
        sViewsWithIds.put(com.veltedex.dxl.shstar.R.id.bjnz1_week_tv, 36);
        sViewsWithIds.put(com.veltedex.dxl.shstar.R.id.week1_tv, 37);
        sViewsWithIds.put(com.veltedex.dxl.shstar.R.id.layoutItem4, 38);
        sViewsWithIds.put(com.veltedex.dxl.shstar.R.id.llItem1, 39);
        sViewsWithIds.put(com.veltedex.dxl.shstar.R.id.tvTips, 40);
        sViewsWithIds.put(com.veltedex.dxl.shstar.R.id.cbSms1, 41);
        sViewsWithIds.put(com.veltedex.dxl.shstar.R.id.llItem2, 42);
        sViewsWithIds.put(com.veltedex.dxl.shstar.R.id.cbPhone1, 43);
        sViewsWithIds.put(com.veltedex.dxl.shstar.R.id.llItem3, 44);
        sViewsWithIds.put(com.veltedex.dxl.shstar.R.id.cbApp1, 45);
        sViewsWithIds.put(com.veltedex.dxl.shstar.R.id.layout2, 46);
        sViewsWithIds.put(com.veltedex.dxl.shstar.R.id.layout1, 47);
    }

    public ActivityHomeReminderBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Walks root once with both tables and returns the filled array to the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 48, sIncludes, sViewsWithIds));
    }
    private ActivityHomeReminderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one observed local field, header at id 0. Arguments follow the parent's
        // field-name order, so slot numbers jump around: bjnz1Tv is slot 16, bjnz1WeekTv is slot
        // 36, and rlRootview takes the root at slot 0.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[30]
            , (android.widget.CheckBox) bindings[45]
            , (android.widget.CheckBox) bindings[43]
            , (android.widget.CheckBox) bindings[41]
            , (android.widget.CheckBox) bindings[19]
            , (android.widget.CheckBox) bindings[26]
            , (android.widget.CheckBox) bindings[33]
            , (androidx.cardview.widget.CardView) bindings[7]
            , (android.widget.FrameLayout) bindings[18]
            , (android.widget.FrameLayout) bindings[25]
            , (android.widget.FrameLayout) bindings[32]
            , (com.veltedex.dxl.shstar.databinding.ViewBaseNavBarBinding) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[47]
            , (android.widget.LinearLayout) bindings[46]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.LinearLayout) bindings[38]
            , (android.widget.TextView) bindings[12]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[39]
            , (android.widget.LinearLayout) bindings[42]
            , (android.widget.LinearLayout) bindings[44]
            , (android.widget.LinearLayout) bindings[34]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[37]
            );
        // Makes header a child of this binding so its bindings run from executeBindingsOn in this
        // class.
        setContainedBinding(this.header);
        // rlRootview is the root at slot 0; this clears the tag the layout carried for mapping.
        this.rlRootview.setTag(null);
        // Stores this binding as the root's tag so a later bind on the same view returns this
        // instance.
        setRootTag(root);
        // Runs after all fields and tags are set. It replaces the all-ones initial mDirtyFlags
        // with 0x2 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with 0x2, which is flag 1 in the mapping below. The header
                // bit is not set because the header is invalidated separately on the next line.
                mDirtyFlags = 0x2L;
        }
        header.invalidateAll();
        // Schedules executeBindings instead of running it now; the base class decides when it
        // runs.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The lock guards only this word. The header's state is checked separately after the
            // lock is released.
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
        // Every id is accepted and ignored, and the result is true for any input, including a null
        // variable.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same value, null included, to the nested binding so both use one lifecycle
        // owner.
        header.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only case 0, the header, is handled. Other local ids return false without marking
        // anything dirty.
        switch (localFieldId) {
        case 0 :
            return onChangeHeader((com.veltedex.dxl.shstar.databinding.ViewBaseNavBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeader(com.veltedex.dxl.shstar.databinding.ViewBaseNavBarBinding Header, int fieldId) {
        // field id 0 stands for a change of all properties
        if (fieldId == 0) {
            // A whole-object change of the header sets bit 0x1, and returning true tells the base
            // class to request a rebind. Narrower field ids return false.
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
            // Reads and resets the flags together under the lock, so a change that arrives
            // mid-pass sets a fresh bit and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the header's pending bindings; this layout has no expressions of its own to apply.
        executeBindingsOn(header);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): header
        flag 1 (0x2L): null
    flag mapping end*/
}

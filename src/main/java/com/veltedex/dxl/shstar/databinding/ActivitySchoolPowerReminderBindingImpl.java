/*
 * Connects the power-reminder activity layout to the view fields of
 * ActivitySchoolPowerReminderBinding. The static block lists 39 slots: the root, the included nav
 * bar and 37 views with ids. The public constructor asks mapBindings to fill them from the
 * inflated tree, then the private constructor casts each slot into place. After setup, the header
 * binding is tied to this one. Dirty tracking, lifecycle forwarding and rebinding are all routed
 * to the header, since executeBindings touches nothing else.
 */
package com.veltedex.dxl.shstar.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivitySchoolPowerReminderBindingImpl extends ActivitySchoolPowerReminderBinding  {

    /**
     * Slot 0 is the root RelativeLayout, which contains one include of view_base_nav_bar. Its
     * nested binding is placed in slot 1.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 39 is 1 root plus 1 include plus 37 ids in slots 2 to 38. The same number is passed to
        // mapBindings, and every slot index below must stay under 39.
        sIncludes = new ViewDataBinding.IncludedLayouts(39);
        sIncludes.setIncludes(0, 
            new String[] {"view_base_nav_bar"},
            new int[] {1},
            new int[] {com.veltedex.dxl.shstar.R.layout.view_base_nav_bar});
        // Keys are view resource ids and values are slot indexes. For example, R.id.bjnz2_tv is
        // 23, so bindings[23] is cast to TextView and becomes bjnz2Tv, the first view argument
        // below.
        sViewsWithIds = new android.util.SparseIntArray();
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
        sViewsWithIds.put(com.veltedex.dxl.shstar.R.id.flPowerCheckBox, 13);
        sViewsWithIds.put(com.veltedex.dxl.shstar.R.id.checkBox1, 14);
        sViewsWithIds.put(com.veltedex.dxl.shstar.R.id.llPowerTime1, 15);
        sViewsWithIds.put(com.veltedex.dxl.shstar.R.id.tvText1, 16);
        sViewsWithIds.put(com.veltedex.dxl.shstar.R.id.ll_time1, 17);
        sViewsWithIds.put(com.veltedex.dxl.shstar.R.id.spinner2, 18);
        sViewsWithIds.put(com.veltedex.dxl.shstar.R.id.layoutItem1, 19);
        sViewsWithIds.put(com.veltedex.dxl.shstar.R.id.tvText2, 20);
        sViewsWithIds.put(com.veltedex.dxl.shstar.R.id.ll_time2, 21);
        sViewsWithIds.put(com.veltedex.dxl.shstar.R.id.tvTime2, 22);
        sViewsWithIds.put(com.veltedex.dxl.shstar.R.id.bjnz2_tv, 23);
        sViewsWithIds.put(com.veltedex.dxl.shstar.R.id.layoutItem2, 24);
        sViewsWithIds.put(com.veltedex.dxl.shstar.R.id.tvText3, 25);
        sViewsWithIds.put(com.veltedex.dxl.shstar.R.id.ll_time3, 26);
        sViewsWithIds.put(com.veltedex.dxl.shstar.R.id.tvTime3, 27);
        sViewsWithIds.put(com.veltedex.dxl.shstar.R.id.bjnz3_tv, 28);
        sViewsWithIds.put(com.veltedex.dxl.shstar.R.id.layoutItem3, 29);
        sViewsWithIds.put(com.veltedex.dxl.shstar.R.id.llPowerTime2, 30);
        sViewsWithIds.put(com.veltedex.dxl.shstar.R.id.llItem1, 31);
        sViewsWithIds.put(com.veltedex.dxl.shstar.R.id.tvTips, 32);
        sViewsWithIds.put(com.veltedex.dxl.shstar.R.id.cbSms1, 33);
        sViewsWithIds.put(com.veltedex.dxl.shstar.R.id.llItem2, 34);
        sViewsWithIds.put(com.veltedex.dxl.shstar.R.id.cbPhone1, 35);
        sViewsWithIds.put(com.veltedex.dxl.shstar.R.id.llItem3, 36);
        sViewsWithIds.put(com.veltedex.dxl.shstar.R.id.cbApp1, 37);
        sViewsWithIds.put(com.veltedex.dxl.shstar.R.id.layout1, 38);
    }

    public ActivitySchoolPowerReminderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns an Object[39] filled by walking the tree under root. Slots for ids
        // not found there stay null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 39, sIncludes, sViewsWithIds));
    }
    private ActivitySchoolPowerReminderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The first argument, 1, reserves one observable slot, id 0, for the header. Each cast
        // must match the type declared in the base class; for example, slot 12 (llConfirm) is a
        // TextView and slot 30 (llPowerTime2) is an ImageView.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[28]
            , (android.widget.CheckBox) bindings[37]
            , (android.widget.CheckBox) bindings[35]
            , (android.widget.CheckBox) bindings[33]
            , (android.widget.CheckBox) bindings[14]
            , (androidx.cardview.widget.CardView) bindings[7]
            , (android.widget.FrameLayout) bindings[13]
            , (com.veltedex.dxl.shstar.databinding.ViewBaseNavBarBinding) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[38]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.TextView) bindings[12]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.LinearLayout) bindings[34]
            , (android.widget.LinearLayout) bindings[36]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.Spinner) bindings[18]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[6]
            );
        // Makes this binding the container of the header, so the header's rebind requests go
        // through this binding's schedule.
        setContainedBinding(this.header);
        // Clears the root's tag, which was only needed while mapping views.
        this.rlRootview.setTag(null);
        // Attaches this binding to root, so a later bind on the same view finds it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than or-ing, so the all-ones starting value drops to flag 1
                // alone.
                mDirtyFlags = 0x2L;
        }
        // The header is invalidated too, since it keeps its own dirty flags for the views it draws
        // inside this layout.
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
        // Pending header work counts as pending here, so a caller checking this binding also waits
        // for the nav bar.
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ignores both arguments and returns true for any variable id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the header on the same LifecycleOwner as this binding.
        header.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the header, is observed. Other ids return false and request nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeHeader((com.veltedex.dxl.shstar.databinding.ViewBaseNavBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeader(com.veltedex.dxl.shstar.databinding.ViewBaseNavBarBinding Header, int fieldId) {
        // fieldId 0 signals that the header as a whole changed. Flag 0 (0x1) is or-ed in so bits
        // already set survive, and returning true asks for a rebind.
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
        synchronized(this) {
            // Copying and then zeroing under the lock means a change reported while binding sets
            // new bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // executeBindingsOn runs the header's bindings only when it has pending work.
        executeBindingsOn(header);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): header
        flag 1 (0x2L): null
    flag mapping end*/
}

/*
 * Builds the school reminder binding from an inflated view tree by mapping each view to a fixed
 * index and passing the indexed views to the parent constructor. Two static tables drive the
 * mapping: sIncludes places the navigation bar include at index 1 under the root at index 0, and
 * sViewsWithIds maps the other view ids to indexes 2 through 47. The only observed state is the
 * header child binding, tracked through one dirty-flag word. invalidateAll, onFieldChange and
 * executeBindings set, raise and clear that word under the instance lock. executeBindings does
 * nothing beyond running the header's pending bindings.
 */
package com.veltedex.dxl.shstar.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivitySchoolReminderBindingImpl extends ActivitySchoolReminderBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized 48, the same count passed to mapBindings, so every index in the tables below lies
        // in the range 0 to 47.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(48);
        // Index 0 is the view that holds the include. The navigation bar layout's binding is
        // stored at index 1, which the constructor casts to ViewBaseNavBarBinding.
        sIncludes.setIncludes(0, 
            new String[] {"view_base_nav_bar"},
            new int[] {1},
            new int[] {com.veltedex.dxl.shstar.R.layout.view_base_nav_bar});
        // Views with ids are found by id. For example, the view with R.id.tvSms is stored at
        // bindings[3], which the constructor passes into the tvSms slot.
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

    public ActivitySchoolReminderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and fills an array of 48 entries, using both the include
        // table and the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 48, sIncludes, sViewsWithIds));
    }
    /**
     * Receives the filled array and casts each entry to the view type its field expects. A layout
     * change that alters a view's type fails here with a ClassCastException.
     */
    private ActivitySchoolReminderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: slot 0 observes the header. The remaining arguments
        // follow the parent's parameter order, not index order. So bindings[16] feeds bjnz1Tv, and
        // bindings[0], the RelativeLayout root, feeds rlRootview.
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
        // Links the header as a contained binding, so that rebind requests raised by the header
        // are routed through this binding.
        setContainedBinding(header);
        // Clears the string tag the layout put on the root, which mapBindings has already read.
        this.rlRootview.setTag(null);
        // Stores this binding on root so that later lookups of the binding from the view can find
        // it.
        setRootTag(root);
        // Marks everything dirty and schedules the first pass. It runs after the field
        // initializer, so mDirtyFlags ends as 0x2 rather than all ones.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the flag tied to no field; bit 0x1 is kept for header changes.
                mDirtyFlags = 0x2L;
        }
        // The header is invalidated too, because its own views are bound by the header binding and
        // not here.
        header.invalidateAll();
        // requestRebind posts executeBindings for a later frame instead of running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the header counts as pending here too, because executeBindings is what
        // runs it.
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored for any variableId; the method reports true in every case.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner down so that the header's bindings observe the same lifecycle.
        header.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the header, is observed. Any other id returns false, which tells the
        // base class that no rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeHeader((com.veltedex.dxl.shstar.databinding.ViewBaseNavBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeader(com.veltedex.dxl.shstar.databinding.ViewBaseNavBarBinding Header, int fieldId) {
        // Only fieldId 0 sets bit 0x1 and returns true, so that a rebind is queued; other field
        // ids leave the flags alone and return false.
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
            // Flags are read and zeroed under the lock before any work. A change that arrives
            // during the pass sets them again and leads to another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // This layout binds nothing itself; the pass consists only of running the header's pending
        // bindings.
        executeBindingsOn(header);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): header
        flag 1 (0x2L): null
    flag mapping end*/
}

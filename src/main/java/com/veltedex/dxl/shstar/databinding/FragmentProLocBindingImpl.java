/*
 * Builds the view references for fragment_pro_loc by walking the inflated tree once, then tracks a
 * single source of change: the nested binding for the included layout. Two static tables tell
 * mapBindings which of 50 slots each tagged view, id'd view and include fills, and the private
 * constructor casts those slots into the parent's fields. A dirty-flag word guarded by
 * synchronized(this) records pending work; executeBindings clears it and forwards to the nested
 * binding.
 */
package com.veltedex.dxl.shstar.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.veltedex.dxl.shstar.R;

public class FragmentProLocBindingImpl extends FragmentProLocBinding  {

    /**
     * One include only: the view in slot 1 contains a view_youth_mapcontral layout, whose binding
     * is stored in slot 2.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view resource ids to slots 3 through 49. Slots 0 and 1 are absent because those views
     * are found by tag, and slot 2 holds the include.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 50 is the slot count, 0 to 49; it must equal the count given to mapBindings and the
        // highest index read in the private constructor plus one.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(50);
        sIncludes.setIncludes(1, 
            new String[] {"view_youth_mapcontral"},
            new int[] {2},
            new int[] {R.layout.view_youth_mapcontral});
        sViewsWithIds = new android.util.SparseIntArray();
        // For example, R.id.map goes to slot 3, which the private constructor casts to FrameLayout
        // and passes as the map argument.
        sViewsWithIds.put(R.id.map, 3);
        sViewsWithIds.put(R.id.drag_layout3, 4);
        sViewsWithIds.put(R.id.drag_layout2, 5);
        sViewsWithIds.put(R.id.icon_gj_shezhi, 6);
        sViewsWithIds.put(R.id.llViewTip, 7);
        sViewsWithIds.put(R.id.llClose, 8);
        sViewsWithIds.put(R.id.tvSignal, 9);
        sViewsWithIds.put(R.id.drag_layout1, 10);
        sViewsWithIds.put(R.id.drag_layout, 11);
        sViewsWithIds.put(R.id.ivImage, 12);
        sViewsWithIds.put(R.id.dev_name_tv, 13);
        sViewsWithIds.put(R.id.csq, 14);
        sViewsWithIds.put(R.id.flBatteryView, 15);
        sViewsWithIds.put(R.id.ivBatteryView, 16);
        sViewsWithIds.put(R.id.tvBatteryView, 17);
        sViewsWithIds.put(R.id.tv_online, 18);
        sViewsWithIds.put(R.id.layout5, 19);
        sViewsWithIds.put(R.id.aa_dw_sx1, 20);
        sViewsWithIds.put(R.id.layout1, 21);
        sViewsWithIds.put(R.id.tvTips, 22);
        sViewsWithIds.put(R.id.llLayout1, 23);
        sViewsWithIds.put(R.id.tvRoughPositioning, 24);
        sViewsWithIds.put(R.id.loc_type_address_tv, 25);
        sViewsWithIds.put(R.id.layout3, 26);
        sViewsWithIds.put(R.id.loc_type_signle_tv, 27);
        sViewsWithIds.put(R.id.loc_date_tv, 28);
        sViewsWithIds.put(R.id.layout2, 29);
        sViewsWithIds.put(R.id.butRecharge, 30);
        sViewsWithIds.put(R.id.ivFootprint, 31);
        sViewsWithIds.put(R.id.path_fl, 32);
        sViewsWithIds.put(R.id.play, 33);
        sViewsWithIds.put(R.id.progressBar2, 34);
        sViewsWithIds.put(R.id.speed, 35);
        sViewsWithIds.put(R.id.path_tv_name, 36);
        sViewsWithIds.put(R.id.path_tv_address, 37);
        sViewsWithIds.put(R.id.path_tv_time, 38);
        sViewsWithIds.put(R.id.path_iv_loc_type, 39);
        sViewsWithIds.put(R.id.path_iv_loc_text, 40);
        sViewsWithIds.put(R.id.path_tv_no, 41);
        sViewsWithIds.put(R.id.llView1, 42);
        sViewsWithIds.put(R.id.tvBackStep, 43);
        sViewsWithIds.put(R.id.tvNextStep, 44);
        sViewsWithIds.put(R.id.llMsgBut, 45);
        sViewsWithIds.put(R.id.confirm_tv, 46);
        sViewsWithIds.put(R.id.llTip, 47);
        sViewsWithIds.put(R.id.ll_save, 48);
        sViewsWithIds.put(R.id.tvSbumit, 49);
    }

    /**
     * mapBindings walks the root's tree once and fills a 50-element array from the two static
     * tables; that array feeds the private constructor.
     */
    public FragmentProLocBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 50, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast must match the view's real class in the layout, or a ClassCastException is thrown
     * here. The 1 given to super is the one observable local field, the nested binding at id 0.
     */
    private FragmentProLocBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[20]
            , (android.widget.Button) bindings[30]
            , (android.widget.TextView) bindings[46]
            , (android.widget.ImageView) bindings[14]
            , (com.veltedex.dxl.shstar.databinding.ViewYouthMapcontralBinding) bindings[2]
            , (android.widget.TextView) bindings[13]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.FrameLayout) bindings[15]
            , (android.widget.ImageButton) bindings[6]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[45]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[48]
            , (android.widget.LinearLayout) bindings[47]
            , (android.widget.LinearLayout) bindings[42]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[27]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.TextView) bindings[40]
            , (android.widget.ImageView) bindings[39]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[38]
            , (android.widget.Button) bindings[33]
            , (android.widget.SeekBar) bindings[34]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[22]
            );
        // Registers this as the containing binding, so the nested binding's rebind requests are
        // routed through this one.
        setContainedBinding(this.devMoreRailAddIncludeMapcontral);
        // Slots 0 and 1 were located through their view tags during mapBindings; with mapping
        // done, those tags are cleared.
        this.layoutItem3.setTag(null);
        this.llRoot.setTag(null);
        // Stores this binding on the root view, so a later lookup by that view finds this
        // instance.
        setRootTag(root);
        // Marks everything dirty so the first pass runs before any nested change has been seen.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit, above flag 0x1 for the nested binding. Any
                // nonzero value makes hasPendingBindings report true until executeBindings clears
                // it.
                mDirtyFlags = 0x2L;
        }
        // The nested binding is invalidated as well, since its work is the only work
        // executeBindings performs.
        devMoreRailAddIncludeMapcontral.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Only the flag read needs this lock; the nested binding is checked after the lock is
        // released.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (devMoreRailAddIncludeMapcontral.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are stored here, so any id is accepted and true is returned without effect.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included layout observes data with the same lifecycle owner.
        devMoreRailAddIncludeMapcontral.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the nested binding. Any other id returns false, so no rebind is
        // requested.
        switch (localFieldId) {
            case 0 :
                return onChangeDevMoreRailAddIncludeMapcontral((com.veltedex.dxl.shstar.databinding.ViewYouthMapcontralBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDevMoreRailAddIncludeMapcontral(com.veltedex.dxl.shstar.databinding.ViewYouthMapcontralBinding DevMoreRailAddIncludeMapcontral, int fieldId) {
        // 0 is the "all fields" id
        if (fieldId == 0) {
            // Bit 0x1 records a change in the nested binding, and returning true makes the base
            // class request a rebind. Other field ids leave the flags alone.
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
        // Flags are copied and zeroed under the lock, so a change arriving while bindings run sets
        // fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The nested binding's pending work runs as part of this pass.
        executeBindingsOn(devMoreRailAddIncludeMapcontral);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): DevMoreRailAddIncludeMapcontral
    flag mapping end*/
}

/*
 * Concrete binding for activity_add_fence that locates the layout's views and hands them to the
 * abstract parent's constructor. Static tables tell mapBindings which of the 23 slots each tagged
 * view, included layout and id'd view goes into. Once constructed, it watches its three included
 * bindings through dirty-flag bits. It declares no variables of its own, so a rebind only runs the
 * included bindings' pending work.
 */
package com.veltedex.dxl.shstar.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.veltedex.dxl.shstar.R;

public class ActivityAddFenceBindingImpl extends ActivityAddFenceBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot layout: 0 to 2 are tagged views, 3 to 5 are the included bindings and 6 to 22 are
        // views with ids, giving 23 in total. setIncludes(0, ...) records that the view in slot 0
        // contains view_base_nav_bar, whose binding is stored in slot 3; slots 1 and 2 likewise
        // own slots 4 and 5.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(23);
        sIncludes.setIncludes(0, 
                new String[] {"view_base_nav_bar"},
                new int[] {3},
                new int[] {R.layout.view_base_nav_bar});
        sIncludes.setIncludes(1, 
                new String[] {"view_youth_common_seekbar_zoom_in_out"},
                new int[] {4},
                new int[] {R.layout.view_youth_common_seekbar_zoom_in_out});
        sIncludes.setIncludes(2, 
                new String[] {"view_pro_segmented_control_button_2"},
                new int[] {5},
                new int[] {R.layout.view_pro_segmented_control_button_2});
        // Maps 17 view ids to slots 6 through 22, so the slot numbers used in the casts below must
        // match these entries.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.add_fence_map, 6);
        sViewsWithIds.put(R.id.drag_layout1, 7);
        sViewsWithIds.put(R.id.map_fl, 8);
        sViewsWithIds.put(R.id.dev_more_rail_add_rl, 9);
        sViewsWithIds.put(R.id.dev_more_rail_add_tv, 10);
        sViewsWithIds.put(R.id.dev_more_rail_add_iv, 11);
        sViewsWithIds.put(R.id.layout_item_3, 12);
        sViewsWithIds.put(R.id.search_img, 13);
        sViewsWithIds.put(R.id.etSearch, 14);
        sViewsWithIds.put(R.id.sug_list, 15);
        sViewsWithIds.put(R.id.drag_layout3, 16);
        sViewsWithIds.put(R.id.drag_layout, 17);
        sViewsWithIds.put(R.id.deviceFenceName, 18);
        sViewsWithIds.put(R.id.tvFenceAddress, 19);
        sViewsWithIds.put(R.id.device_fence_alarm_out, 20);
        sViewsWithIds.put(R.id.device_fence_alarm_in, 21);
        sViewsWithIds.put(R.id.tvSave, 22);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView2;

    /**
     * mapBindings walks the root view and fills a 23-entry array using the two static tables.
     */
    public ActivityAddFenceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private ActivityAddFenceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 matches the local field ids 0 to 2 handled in onFieldChange. Each cast takes its
        // slot in the parent's parameter order; for example, bindings[1] becomes idZoom and
        // bindings[0] becomes llRoot.
        super(bindingComponent, root, 3
            , (android.widget.FrameLayout) bindings[6]
            , (com.veltedex.dxl.shstar.databinding.ViewYouthCommonSeekbarZoomInOutBinding) bindings[4]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.CheckBox) bindings[21]
            , (android.widget.CheckBox) bindings[20]
            , (android.widget.EditText) bindings[18]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.AutoCompleteTextView) bindings[14]
            , (com.veltedex.dxl.shstar.databinding.ViewBaseNavBarBinding) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.ImageView) bindings[13]
            , (com.veltedex.dxl.shstar.page.my.weight.SimpleListView) bindings[15]
            , (com.veltedex.dxl.shstar.databinding.ViewProSegmentedControlButton2Binding) bindings[5]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[22]
            );
        // Registering each included binding links it to this one, so that its changes arrive
        // through onFieldChange.
        setContainedBinding(this.devMoreRailAddInclude);
        setContainedBinding(this.header);
        // Clears the tags that data binding used to find these views during mapping.
        this.idZoom.setTag(null);
        this.llRoot.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        setContainedBinding(this.tabLayout1);
        // Links this binding to the root view, so a later bind() on the same root can find it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Overwrites the flags with bit 3 alone rather than OR-ing it in, dropping any bits that
        // were pending.
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        header.invalidateAll();
        devMoreRailAddInclude.invalidateAll();
        tabLayout1.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (header.hasPendingBindings()) {
            return true;
        }
        if (devMoreRailAddInclude.hasPendingBindings()) {
            return true;
        }
        if (tabLayout1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Returns true for any id without storing anything.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * Passes the owner on to all three included bindings, so their lifecycle-aware observers
     * follow the same owner.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        header.setLifecycleOwner(lifecycleOwner);
        devMoreRailAddInclude.setLifecycleOwner(lifecycleOwner);
        tabLayout1.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Local field ids 0, 1 and 2 go to devMoreRailAddInclude, tabLayout1 and header; any other id
     * reports no change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDevMoreRailAddInclude((com.veltedex.dxl.shstar.databinding.ViewYouthCommonSeekbarZoomInOutBinding) object, fieldId);
            case 1 :
                return onChangeTabLayout1((com.veltedex.dxl.shstar.databinding.ViewProSegmentedControlButton2Binding) object, fieldId);
            case 2 :
                return onChangeHeader((com.veltedex.dxl.shstar.databinding.ViewBaseNavBarBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 sets this binding's bit 0x1 and returns true. Other field ids leave the flags
     * alone and return false, as in the two handlers below.
     */
    private boolean onChangeDevMoreRailAddInclude(com.veltedex.dxl.shstar.databinding.ViewYouthCommonSeekbarZoomInOutBinding DevMoreRailAddInclude, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTabLayout1(com.veltedex.dxl.shstar.databinding.ViewProSegmentedControlButton2Binding TabLayout1, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHeader(com.veltedex.dxl.shstar.databinding.ViewBaseNavBarBinding Header, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Takes the flags and clears them under the lock, so changes arriving during execution are
     * kept for the next pass. It then runs the included bindings' pending work in the order
     * header, devMoreRailAddInclude, tabLayout1.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
        executeBindingsOn(header);
        executeBindingsOn(devMoreRailAddInclude);
        executeBindingsOn(tabLayout1);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): devMoreRailAddInclude
        flag 1 (0x2L): tabLayout1
        flag 2 (0x4L): header
        flag 3 (0x8L): null
    flag mapping end*/
}

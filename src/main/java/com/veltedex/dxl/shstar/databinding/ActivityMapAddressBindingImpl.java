/*
 * Binds activity_map_address. A static table assigns each included layout and each view with an id
 * to a slot in a 19-element array; the constructor fills that array from the view tree, hands the
 * slots to the parent fields, and schedules a first pass. Invalidation, pending checks, the
 * lifecycle owner and execution are each forwarded to the header and zoom-control bindings. A
 * dirty mask guarded by the instance lock records which include changed and whether a full rebind
 * was requested.
 */
package com.veltedex.dxl.shstar.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.veltedex.dxl.shstar.R;

public class ActivityMapAddressBindingImpl extends ActivityMapAddressBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 0 and 1 are the root and the zoom container, 2 and 3 are the includes, and 4 to 18
        // are the views with ids: 19 in all.
        sIncludes = new ViewDataBinding.IncludedLayouts(19);
        // The header include at slot 2 sits in the view at slot 0, the root; the zoom-control
        // include at slot 3 sits in the view at slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"view_base_nav_bar"},
            new int[] {2},
            new int[] {R.layout.view_base_nav_bar});
        sIncludes.setIncludes(1, 
            new String[] {"view_youth_common_seekbar_zoom_in_out"},
            new int[] {3},
            new int[] {R.layout.view_youth_common_seekbar_zoom_in_out});
        // Views listed here are found by resource id; slots 0 and 1 are found by the binding tags
        // they carry instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.add_fence_map, 4);
        sViewsWithIds.put(R.id.drag_layout1, 5);
        sViewsWithIds.put(R.id.map_fl, 6);
        sViewsWithIds.put(R.id.dev_more_rail_add_rl, 7);
        sViewsWithIds.put(R.id.dev_more_rail_add_tv, 8);
        sViewsWithIds.put(R.id.dev_more_rail_add_iv, 9);
        sViewsWithIds.put(R.id.ivLocation, 10);
        sViewsWithIds.put(R.id.layout_item_3, 11);
        sViewsWithIds.put(R.id.search_img, 12);
        sViewsWithIds.put(R.id.etSearch, 13);
        sViewsWithIds.put(R.id.sug_list, 14);
        sViewsWithIds.put(R.id.drag_layout3, 15);
        sViewsWithIds.put(R.id.drag_layout, 16);
        sViewsWithIds.put(R.id.tvFenceAddress, 17);
        sViewsWithIds.put(R.id.tvSave, 18);
    }

    public ActivityMapAddressBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivityMapAddressBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 reserves one observed local field for each include, matching the two cases in
        // onFieldChange. Each slot is cast by position: R.id.drag_layout was put at slot 16, so
        // bindings[16] becomes dragLayout.
        super(bindingComponent, root, 2
            , (android.widget.FrameLayout) bindings[4]
            , (com.veltedex.dxl.shstar.databinding.ViewYouthCommonSeekbarZoomInOutBinding) bindings[3]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.AutoCompleteTextView) bindings[13]
            , (com.veltedex.dxl.shstar.databinding.ViewBaseNavBarBinding) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.ImageView) bindings[12]
            , (com.veltedex.dxl.shstar.page.my.weight.SimpleListView) bindings[14]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            );
        // Registers each include as a child, so its changes come back through onFieldChange.
        setContainedBinding(this.devMoreRailAddInclude);
        setContainedBinding(this.header);
        this.idZoom.setTag(null);
        this.llRoot.setTag(null);
        // Stores this binding on the root view so that DataBindingUtil can find it from that view
        // later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit; it replaces any bits already set rather than adding
                // to them.
                mDirtyFlags = 0x4L;
        }
        header.invalidateAll();
        devMoreRailAddInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending work in either include counts, so a caller that flushes this binding also
        // flushes theirs.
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
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        header.setLifecycleOwner(lifecycleOwner);
        devMoreRailAddInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is devMoreRailAddInclude and slot 1 is header; any other id causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeDevMoreRailAddInclude((com.veltedex.dxl.shstar.databinding.ViewYouthCommonSeekbarZoomInOutBinding) object, fieldId);
            case 1 :
                return onChangeHeader((com.veltedex.dxl.shstar.databinding.ViewBaseNavBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDevMoreRailAddInclude(com.veltedex.dxl.shstar.databinding.ViewYouthCommonSeekbarZoomInOutBinding DevMoreRailAddInclude, int fieldId) {
        switch (fieldId) {
            // Field id 0 marks a change to the whole included binding, which sets bit 0x1; other
            // field ids are ignored.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeHeader(com.veltedex.dxl.shstar.databinding.ViewBaseNavBarBinding Header, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is read and reset under the lock, so a change that arrives during this pass
        // sets a fresh bit for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the includes' pending bindings at once, header first.
        executeBindingsOn(header);
        executeBindingsOn(devMoreRailAddInclude);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): devMoreRailAddInclude
        flag 1 (0x2L): header
        flag 2 (0x4L): null
    flag mapping end*/
}

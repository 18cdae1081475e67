/*
 * Connects the add-polygon-fence screen's view tree to typed fields and keeps two nested bindings,
 * the navigation bar header and the segmented control tabLayout1, in step with this one.
 * Construction fills a 21-slot view array, hands the slots to the parent constructor, registers
 * both nested bindings and marks everything dirty. A change reported by a nested binding arrives
 * through onFieldChange and sets one bit in mDirtyFlags. executeBindings clears the bits under the
 * object lock and then runs the nested bindings. No variables are declared, so there are no
 * expressions of its own to evaluate.
 */
package com.veltedex.dxl.shstar.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityAddPolygonFenceBindingImpl extends ActivityAddPolygonFenceBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Twenty-one slots: index 0 is the root LinearLayout, 1 an inner LinearLayout without an
        // id, 2 and 3 the two included layouts, and 4 to 20 the views with ids listed below.
        sIncludes = new ViewDataBinding.IncludedLayouts(21);
        // The nav bar layout is included inside the view at slot 0 and its binding lands in slot
        // 2; the segmented control sits inside slot 1 and its binding lands in slot 3.
        sIncludes.setIncludes(0, 
            new String[] {"view_base_nav_bar"},
            new int[] {2},
            new int[] {com.veltedex.dxl.shstar.R.layout.view_base_nav_bar});
        sIncludes.setIncludes(1, 
            new String[] {"view_pro_segmented_control_button_2"},
            new int[] {3},
            new int[] {com.veltedex.dxl.shstar.R.layout.view_pro_segmented_control_button_2});
        // Maps each view id to its slot, so mapBindings places, for example, the view with id
        // tvSave at index 20 and the map container at index 4.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.veltedex.dxl.shstar.R.id.add_fence_map, 4);
        sViewsWithIds.put(com.veltedex.dxl.shstar.R.id.drag_layout1, 5);
        sViewsWithIds.put(com.veltedex.dxl.shstar.R.id.map_fl, 6);
        sViewsWithIds.put(com.veltedex.dxl.shstar.R.id.layout_item_3, 7);
        sViewsWithIds.put(com.veltedex.dxl.shstar.R.id.id_zoom, 8);
        sViewsWithIds.put(com.veltedex.dxl.shstar.R.id.ibRetract, 9);
        sViewsWithIds.put(com.veltedex.dxl.shstar.R.id.ibEmpty, 10);
        sViewsWithIds.put(com.veltedex.dxl.shstar.R.id.search_img, 11);
        sViewsWithIds.put(com.veltedex.dxl.shstar.R.id.etSearch, 12);
        sViewsWithIds.put(com.veltedex.dxl.shstar.R.id.tvTips, 13);
        sViewsWithIds.put(com.veltedex.dxl.shstar.R.id.sug_list, 14);
        sViewsWithIds.put(com.veltedex.dxl.shstar.R.id.drag_layout3, 15);
        sViewsWithIds.put(com.veltedex.dxl.shstar.R.id.drag_layout, 16);
        sViewsWithIds.put(com.veltedex.dxl.shstar.R.id.deviceFenceName, 17);
        sViewsWithIds.put(com.veltedex.dxl.shstar.R.id.device_fence_alarm_out, 18);
        sViewsWithIds.put(com.veltedex.dxl.shstar.R.id.device_fence_alarm_in, 19);
        sViewsWithIds.put(com.veltedex.dxl.shstar.R.id.tvSave, 20);
    }
    /**
     * Inner layout at slot 1 with no id of its own, held here so its binding tag can be cleared.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public ActivityAddPolygonFenceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and fills the whole 21-slot array before the private
        // constructor reads any slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ActivityAddPolygonFenceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observed local fields: id 0 for tabLayout1 and id 1 for header,
        // matching the cases in onFieldChange. Each slot is cast to the type the parent field
        // expects, so a slot holding a different view type fails here with a ClassCastException.
        super(bindingComponent, root, 2
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.CheckBox) bindings[19]
            , (android.widget.CheckBox) bindings[18]
            , (android.widget.EditText) bindings[17]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.AutoCompleteTextView) bindings[12]
            , (com.veltedex.dxl.shstar.databinding.ViewBaseNavBarBinding) bindings[2]
            , (android.widget.ImageButton) bindings[10]
            , (android.widget.ImageButton) bindings[9]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.ImageView) bindings[11]
            , (com.veltedex.dxl.shstar.page.my.weight.SimpleListView) bindings[14]
            , (com.veltedex.dxl.shstar.databinding.ViewProSegmentedControlButton2Binding) bindings[3]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[13]
            );
        // Registers the header as a child binding so its changes reach onFieldChange.
        setContainedBinding(this.header);
        // Clears layout tags that were only needed while the tree was being mapped.
        this.llRoot.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setContainedBinding(this.tabLayout1);
        // Stores this binding on the root view so a later bind on the same view can find it.
        setRootTag(root);
        // Sets the full dirty mask and requests a rebind, so the first frame is bound even though
        // no data has changed yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is the whole-binding flag; assigning it replaces any pending per-child
                // bits.
                mDirtyFlags = 0x4L;
        }
        // Children are invalidated separately, because their pending state is kept in their own
        // masks, not in this one.
        header.invalidateAll();
        tabLayout1.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The own mask is read under the same lock its writers use; the children are asked only
        // when it is zero.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (header.hasPendingBindings()) {
            return true;
        }
        if (tabLayout1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared for this layout, so nothing is stored and every id is reported
        // as set.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwards the owner to both children so they follow the same lifecycle as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        header.setLifecycleOwner(lifecycleOwner);
        tabLayout1.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId says which registered child changed; an unknown id returns false and marks
        // nothing dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeTabLayout1((com.veltedex.dxl.shstar.databinding.ViewProSegmentedControlButton2Binding) object, fieldId);
            case 1 :
                return onChangeHeader((com.veltedex.dxl.shstar.databinding.ViewBaseNavBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTabLayout1(com.veltedex.dxl.shstar.databinding.ViewProSegmentedControlButton2Binding TabLayout1, int fieldId) {
        // Only fieldId 0 sets a bit. Example: a change to tabLayout1 with fieldId 0 ORs 0x1 into
        // the mask, so a mask of 0x2 becomes 0x3 and hasPendingBindings returns true.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHeader(com.veltedex.dxl.shstar.databinding.ViewBaseNavBarBinding Header, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The mask is copied and reset in one locked step, so a change arriving during this pass
        // sets a fresh bit instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Nested bindings run after this binding's mask is cleared, header first, then tabLayout1.
        executeBindingsOn(header);
        executeBindingsOn(tabLayout1);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): tabLayout1
        flag 1 (0x2L): header
        flag 2 (0x4L): null
    flag mapping end*/
}

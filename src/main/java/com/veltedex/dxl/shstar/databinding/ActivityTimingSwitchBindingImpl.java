/*
 * Builds the concrete activity_timing_switch binding by walking the inflated tree once and casting
 * each found view into the abstract parent's fields. Two static tables drive that walk: one places
 * the included nav bar at slot 1, and the other maps view ids to slots 2 to 16, with the root at
 * slot 0. After construction the binding keeps a dirty bitmask. The header's change callback sets
 * bit 0x1, invalidateAll sets 0x2, and executeBindings clears the mask and then runs the header's
 * pending bindings.
 */
package com.veltedex.dxl.shstar.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.veltedex.dxl.shstar.BR;

public class ActivityTimingSwitchBindingImpl extends ActivityTimingSwitchBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized 17 to match the slot count passed to mapBindings: root 0, included header 1, and
        // the fifteen id-mapped views 2 through 16.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(17);
        // Inside the view at slot 0, the view_base_nav_bar include goes to slot 1, so mapBindings
        // stores a binding object there rather than a plain view.
        sIncludes.setIncludes(0, 
            new String[] {"view_base_nav_bar"},
            new int[] {1},
            new int[] {com.veltedex.dxl.shstar.R.layout.view_base_nav_bar});
        // Keys are view ids and values are slots; for example the view with id checkBox1 is stored
        // at bindings[7], which the private constructor casts to CheckBox and passes as the first
        // view argument.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.veltedex.dxl.shstar.R.id.llItem2, 2);
        sViewsWithIds.put(com.veltedex.dxl.shstar.R.id.tvContent2, 3);
        sViewsWithIds.put(com.veltedex.dxl.shstar.R.id.checkBox2, 4);
        sViewsWithIds.put(com.veltedex.dxl.shstar.R.id.llItem1, 5);
        sViewsWithIds.put(com.veltedex.dxl.shstar.R.id.llInterceptStrange, 6);
        sViewsWithIds.put(com.veltedex.dxl.shstar.R.id.checkBox1, 7);
        sViewsWithIds.put(com.veltedex.dxl.shstar.R.id.llLayout1, 8);
        sViewsWithIds.put(com.veltedex.dxl.shstar.R.id.ll_mdr1, 9);
        sViewsWithIds.put(com.veltedex.dxl.shstar.R.id.tvTime1, 10);
        sViewsWithIds.put(com.veltedex.dxl.shstar.R.id.mdr1_tv, 11);
        sViewsWithIds.put(com.veltedex.dxl.shstar.R.id.ll_mdr2, 12);
        sViewsWithIds.put(com.veltedex.dxl.shstar.R.id.tvTime2, 13);
        sViewsWithIds.put(com.veltedex.dxl.shstar.R.id.mdr2_tv, 14);
        sViewsWithIds.put(com.veltedex.dxl.shstar.R.id.ll_save, 15);
        sViewsWithIds.put(com.veltedex.dxl.shstar.R.id.tvSbumit, 16);
    }

    /**
     * mapBindings returns the 17-entry array that the private constructor unpacks; the walk has to
     * finish before any field exists, which is why it runs inside the this(...) call.
     */
    public ActivityTimingSwitchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityTimingSwitchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 1 reserves one observed-field slot, numbered 0, which setContainedBinding
        // fills with the header and onFieldChange later switches on.
        super(bindingComponent, root, 1
            , (android.widget.CheckBox) bindings[7]
            , (android.widget.CheckBox) bindings[4]
            , (com.veltedex.dxl.shstar.databinding.ViewBaseNavBarBinding) bindings[1]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[14]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[13]
            );
        // Registers the header so its property changes reach onFieldChange with localFieldId 0;
        // without it, changes inside the nav bar would not mark this binding dirty.
        setContainedBinding(this.header);
        // Clears the tag that mapBindings used to find the root element, so the view keeps no
        // leftover binding marker.
        this.rlRootview.setTag(null);
        // Stores this binding on the root view so a later bind or getBinding call on the same view
        // can find it.
        setRootTag(root);
        // Runs last, after every field is set, because it touches header and schedules a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs the mask, leaving only bit 0x2, which lies outside the
                // flag mapping below and marks a full rebind.
                mDirtyFlags = 0x2L;
        }
        // The header is invalidated too, so the next pass redoes its bindings as well as this
        // one's.
        header.invalidateAll();
        requestRebind();
    }

    /**
     * Checks this binding's own mask under the lock first, then asks the header; either one being
     * dirty makes the answer true.
     */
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
        return false;
    }

    /**
     * Returns true for any id and stores nothing, so setting a variable has no effect on what is
     * shown.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * Forwards the owner to the header so observation inside the included layout follows the same
     * lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        header.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Only slot 0, the header, is observed; any other localFieldId returns false, so no rebind is
     * requested.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHeader((com.veltedex.dxl.shstar.databinding.ViewBaseNavBarBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only a BR._all notification, meaning every property may have changed, sets bit 0x1; a change
     * reported for one specific field id is ignored and returns false.
     */
    private boolean onChangeHeader(com.veltedex.dxl.shstar.databinding.ViewBaseNavBarBinding Header, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and zeroes the mask inside the lock, so changes that arrive during the pass set fresh
     * bits for the next one.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the header's pending bindings in this same pass, so the included nav bar is updated
        // together with its parent.
        executeBindingsOn(header);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): header
    flag mapping end*/
}

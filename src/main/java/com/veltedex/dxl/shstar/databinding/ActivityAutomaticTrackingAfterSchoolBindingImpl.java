/*
 * Concrete binding for the activity_automatic_tracking_after_school layout. It locates each view
 * with mapBindings, hands the views to the abstract parent, and schedules rebinds. The static
 * tables tell mapBindings which slot each view id goes to and which slot holds the included nav
 * bar. Construction ends with invalidateAll, which marks the binding dirty and requests a rebind.
 * executeBindings then clears the dirty bits and forwards the pass to the header binding, which is
 * all the work it does. Dirty state lives in mDirtyFlags and is read and written under the
 * object's lock.
 */
package com.veltedex.dxl.shstar.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.veltedex.dxl.shstar.R;

public class ActivityAutomaticTrackingAfterSchoolBindingImpl extends ActivityAutomaticTrackingAfterSchoolBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are 41 binding slots. Slot 0 is the root, 1 is the LinearLayout holding the
        // include, 2 is the nav bar binding, and 3 to 40 are the 38 views with ids below. This
        // count must equal the size passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(41);
        // The view at slot 1 contains one include of view_base_nav_bar, and that include's binding
        // is stored in slot 2. This matches the cast of bindings[2] to ViewBaseNavBarBinding
        // below.
        sIncludes.setIncludes(1, 
            new String[] {"view_base_nav_bar"},
            new int[] {2},
            new int[] {R.layout.view_base_nav_bar});
        // Keys are view ids and values are slot indexes. A view whose id is absent here is not
        // placed in any slot.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llItem1, 3);
        sViewsWithIds.put(R.id.checkBox1, 4);
        sViewsWithIds.put(R.id.ll_time1, 5);
        sViewsWithIds.put(R.id.tvTime1, 6);
        sViewsWithIds.put(R.id.bjnz1_tv, 7);
        sViewsWithIds.put(R.id.ll_repeat1, 8);
        sViewsWithIds.put(R.id.bjnz1_week_tv, 9);
        sViewsWithIds.put(R.id.week1_tv, 10);
        sViewsWithIds.put(R.id.llItemTime1, 11);
        sViewsWithIds.put(R.id.tvSpinner1, 12);
        sViewsWithIds.put(R.id.layout1, 13);
        sViewsWithIds.put(R.id.llItem2, 14);
        sViewsWithIds.put(R.id.checkBox2, 15);
        sViewsWithIds.put(R.id.ll_time2, 16);
        sViewsWithIds.put(R.id.tvTime2, 17);
        sViewsWithIds.put(R.id.bjnz2_tv, 18);
        sViewsWithIds.put(R.id.ll_repeat2, 19);
        sViewsWithIds.put(R.id.bjnz2_week_tv, 20);
        sViewsWithIds.put(R.id.week2_tv, 21);
        sViewsWithIds.put(R.id.llItemTime2, 22);
        sViewsWithIds.put(R.id.tvSpinner2, 23);
        sViewsWithIds.put(R.id.layout2, 24);
        sViewsWithIds.put(R.id.llItem3, 25);
        sViewsWithIds.put(R.id.checkBox3, 26);
        sViewsWithIds.put(R.id.ll_time3, 27);
        sViewsWithIds.put(R.id.tvTime3, 28);
        sViewsWithIds.put(R.id.bjnz3_tv, 29);
        sViewsWithIds.put(R.id.ll_repeat3, 30);
        sViewsWithIds.put(R.id.bjnz3_week_tv, 31);
        sViewsWithIds.put(R.id.week3_tv, 32);
        sViewsWithIds.put(R.id.llItemTime3, 33);
        sViewsWithIds.put(R.id.tvSpinner3, 34);
        sViewsWithIds.put(R.id.layout3, 35);
        sViewsWithIds.put(R.id.ll_save, 36);
        sViewsWithIds.put(R.id.save_tv, 37);
        sViewsWithIds.put(R.id.sw1, 38);
        sViewsWithIds.put(R.id.sw2, 39);
        sViewsWithIds.put(R.id.sw3, 40);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    // all flags start dirty so the first pass binds everything
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityAutomaticTrackingAfterSchoolBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns the 41-slot array that the private
        // constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 41, sIncludes, sViewsWithIds));
    }
    /**
     * The 1 passed as local field count covers the single observed object, the header binding at
     * local id 0. Each cast must match the slot given in the static tables. For example, bjnz1Tv
     * comes from bindings[7] because R.id.bjnz1_tv maps to 7, and rlRootview is slot 0, the root.
     */
    private ActivityAutomaticTrackingAfterSchoolBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[31]
            , (android.widget.CheckBox) bindings[4]
            , (android.widget.CheckBox) bindings[15]
            , (android.widget.CheckBox) bindings[26]
            , (com.veltedex.dxl.shstar.databinding.ViewBaseNavBarBinding) bindings[2]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[35]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.LinearLayout) bindings[36]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[37]
            , (com.veltedex.dxl.shstar.components.SwitchImageView) bindings[38]
            , (com.veltedex.dxl.shstar.components.SwitchImageView) bindings[39]
            , (com.veltedex.dxl.shstar.components.SwitchImageView) bindings[40]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[32]
            );
        // Makes this binding the container of header, so rebind requests from header are routed
        // through this binding.
        setContainedBinding(this.header);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        // Clears the tags that mapBindings used to locate these views.
        this.mboundView1.setTag(null);
        this.rlRootview.setTag(null);
        // Stores this binding on the root view, so a later bind on that view finds this instance
        // instead of building a second one.
        setRootTag(root);
        // Runs last, after every field is set, because invalidateAll touches header and requests a
        // rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns 0x2 instead of OR-ing, which also clears the header bit 0x1. Bit 1 maps to no
        // variable in the flag table below.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The header is invalidated too, since it binds its own content and executeBindings here
        // only forwards to it.
        header.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // This binding's flags are checked under the lock and the header's outside it; the result
        // is true if either side has pending work.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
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
    /**
     * Only fieldId 0 sets the header dirty bit 0x1 and returns true, which makes the base class
     * queue a rebind. Any other property id returns false and queues nothing.
     */
    private boolean onChangeHeader(com.veltedex.dxl.shstar.databinding.ViewBaseNavBarBinding Header, int fieldId) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(header);
    }
        /* flag mapping
            flag 0 (0x1L): header
            flag 1 (0x2L): null
        flag mapping end*/
}

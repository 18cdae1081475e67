/*
 * Fills the fields declared by ActivityHomeworkReminderBinding from an inflated
 * activity_homework_reminder tree and keeps the binding in step with its included navigation bar.
 * Static tables state which binding slot each view with an id lands in, and that slot 1 holds the
 * include whose binding goes in slot 2. mapBindings walks the tree once using them, and the
 * private constructor casts the resulting array into the superclass fields. No variables are
 * declared, so the only state is mDirtyFlags: bit 0x1 is set when the header reports a change, bit
 * 0x2 by invalidateAll, and executeBindings clears both before running the header's pending
 * bindings.
 */
package com.veltedex.dxl.shstar.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityHomeworkReminderBindingImpl extends ActivityHomeworkReminderBinding {

    /**
     * Lets mapBindings create the nested header binding rather than treating the included layout
     * as a plain view.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 40 is the total slot count (0 to 39); slot 1 is the parent holding the included
        // view_base_nav_bar layout, whose binding lands in slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(40);
        sIncludes.setIncludes(1, 
            new String[] {"view_base_nav_bar"},
            new int[] {2},
            new int[] {com.veltedex.dxl.shstar.R.layout.view_base_nav_bar});
        // Maps each view resource id to its slot; slots 3 to 39 come from here, while slots 0, 1
        // and 2 are found through layout tags and the include table.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.veltedex.dxl.shstar.R.id.ivImage, 3);
        sViewsWithIds.put(com.veltedex.dxl.shstar.R.id.llItem1, 4);
        sViewsWithIds.put(com.veltedex.dxl.shstar.R.id.tvTips, 5);
        sViewsWithIds.put(com.veltedex.dxl.shstar.R.id.cbOperationSwitch, 6);
        sViewsWithIds.put(com.veltedex.dxl.shstar.R.id.ll_mdr5, 7);
        sViewsWithIds.put(com.veltedex.dxl.shstar.R.id.tvTime1, 8);
        sViewsWithIds.put(com.veltedex.dxl.shstar.R.id.mdr5_tv, 9);
        sViewsWithIds.put(com.veltedex.dxl.shstar.R.id.ll_reset3, 10);
        sViewsWithIds.put(com.veltedex.dxl.shstar.R.id.set3_tv, 11);
        sViewsWithIds.put(com.veltedex.dxl.shstar.R.id.week3_tv, 12);
        sViewsWithIds.put(com.veltedex.dxl.shstar.R.id.etName, 13);
        sViewsWithIds.put(com.veltedex.dxl.shstar.R.id.ll_mdr6, 14);
        sViewsWithIds.put(com.veltedex.dxl.shstar.R.id.tvTime2, 15);
        sViewsWithIds.put(com.veltedex.dxl.shstar.R.id.mdr6_tv, 16);
        sViewsWithIds.put(com.veltedex.dxl.shstar.R.id.clean_tv4, 17);
        sViewsWithIds.put(com.veltedex.dxl.shstar.R.id.flItem1, 18);
        sViewsWithIds.put(com.veltedex.dxl.shstar.R.id.ivImage1, 19);
        sViewsWithIds.put(com.veltedex.dxl.shstar.R.id.flItem2, 20);
        sViewsWithIds.put(com.veltedex.dxl.shstar.R.id.ivImage2, 21);
        sViewsWithIds.put(com.veltedex.dxl.shstar.R.id.flItem3, 22);
        sViewsWithIds.put(com.veltedex.dxl.shstar.R.id.ivImage3, 23);
        sViewsWithIds.put(com.veltedex.dxl.shstar.R.id.flItem4, 24);
        sViewsWithIds.put(com.veltedex.dxl.shstar.R.id.ivImage4, 25);
        sViewsWithIds.put(com.veltedex.dxl.shstar.R.id.flItem5, 26);
        sViewsWithIds.put(com.veltedex.dxl.shstar.R.id.ivImage5, 27);
        sViewsWithIds.put(com.veltedex.dxl.shstar.R.id.flItem6, 28);
        sViewsWithIds.put(com.veltedex.dxl.shstar.R.id.ivImage6, 29);
        sViewsWithIds.put(com.veltedex.dxl.shstar.R.id.flItem7, 30);
        sViewsWithIds.put(com.veltedex.dxl.shstar.R.id.ivImage7, 31);
        sViewsWithIds.put(com.veltedex.dxl.shstar.R.id.flItem8, 32);
        sViewsWithIds.put(com.veltedex.dxl.shstar.R.id.ivImage8, 33);
        sViewsWithIds.put(com.veltedex.dxl.shstar.R.id.llItem8, 34);
        sViewsWithIds.put(com.veltedex.dxl.shstar.R.id.cbIcon8, 35);
        sViewsWithIds.put(com.veltedex.dxl.shstar.R.id.etContent, 36);
        sViewsWithIds.put(com.veltedex.dxl.shstar.R.id.tvNumberOfWords, 37);
        sViewsWithIds.put(com.veltedex.dxl.shstar.R.id.llDel, 38);
        sViewsWithIds.put(com.veltedex.dxl.shstar.R.id.llSave, 39);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout headerContainer;

    /**
     * mapBindings must fill the 40-slot array before the superclass constructor runs, because that
     * constructor takes the views as arguments, hence the delegation to the private overload.
     */
    public ActivityHomeworkReminderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 40, sIncludes, sViewsWithIds));
    }
    private ActivityHomeworkReminderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the local field count: a single observed object, the header, as local field 0.
        // Arguments follow superclass parameter order rather than slot order; for example cbIcon8
        // comes first but from slot 35, and rlRootview comes from slot 0.
        super(bindingComponent, root, 1
            , (android.widget.CheckBox) bindings[35]
            , (android.widget.CheckBox) bindings[6]
            , (android.widget.TextView) bindings[17]
            , (android.widget.EditText) bindings[36]
            , (android.widget.EditText) bindings[13]
            , (android.widget.FrameLayout) bindings[18]
            , (android.widget.FrameLayout) bindings[20]
            , (android.widget.FrameLayout) bindings[22]
            , (android.widget.FrameLayout) bindings[24]
            , (android.widget.FrameLayout) bindings[26]
            , (android.widget.FrameLayout) bindings[28]
            , (android.widget.FrameLayout) bindings[30]
            , (android.widget.FrameLayout) bindings[32]
            , (com.veltedex.dxl.shstar.databinding.ViewBaseNavBarBinding) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.LinearLayout) bindings[38]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[34]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[39]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[16]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[12]
            );
        // Links the header to this binding so its changes arrive in onFieldChange as local field 0
        // and it is rebound together with this one.
        setContainedBinding(this.header);
        // Slot 1 is the LinearLayout that holds the include; it is not in the id table, so it is
        // reached only through its slot and kept private.
        this.headerContainer = (android.widget.LinearLayout) bindings[1];
        // mapBindings found slots 1 and 0 by their tags; clearing the tags leaves these views
        // untagged once setup is done.
        this.headerContainer.setTag(null);
        this.rlRootview.setTag(null);
        // Stores this binding on the root view so DataBindingUtil.getBinding on that view can
        // return it.
        setRootTag(root);
        // Marks everything dirty and schedules the first rebind, which also runs the header's
        // bindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x2, replacing the all-ones start value of mDirtyFlags; any
                // nonzero value keeps hasPendingBindings true until executeBindings clears it.
                mDirtyFlags = 0x2L;
        }
        // The header keeps its own dirty flags, so it must be invalidated separately for its views
        // to refresh as well.
        header.invalidateAll();
        // Schedules executeBindings rather than running it immediately.
        requestRebind();
    }

    /**
     * True while this binding or the header still has work; checking the header too means a change
     * pending only in the header still counts.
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
     * No variables are declared for this layout, so nothing is stored and every id, known or not,
     * yields true.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Hands the same owner to the header so both bindings share one lifecycle.
        header.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Only local field 0, the header, is observed; any other id returns false and so requests no
     * rebind.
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
     * Only field id 0, which data binding uses for a change to the whole object, sets bit 0x1 and
     * returns true; other field ids return false. Example: flags 0 become 0x1, making
     * hasPendingBindings true.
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
        // Copying and resetting under the lock means a change arriving during the pass sets fresh
        // bits for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Running the header's pending bindings is the only bound work in this layout.
        executeBindingsOn(header);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): header
        flag 1 (0x2L): null
    flag mapping end*/
}

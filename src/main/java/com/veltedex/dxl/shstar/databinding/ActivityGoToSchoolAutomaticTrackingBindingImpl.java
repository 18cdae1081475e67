/*
 * Concrete binding for the activity_go_to_school_automatic_tracking layout. It maps 37 slots from
 * the view tree, casts each into the parent constructor, and links in the included
 * view_base_nav_bar binding as header. The binding holds no variables or expressions, so the
 * rebind cycle only follows header. invalidateAll marks a full refresh and invalidates header,
 * onChangeHeader raises a flag when header reports a change, and executeBindings clears the flags
 * and runs header's pending bindings. mDirtyFlags is shared by these methods and is touched only
 * under synchronized(this).
 */
package com.veltedex.dxl.shstar.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.veltedex.dxl.shstar.R;

public class ActivityGoToSchoolAutomaticTrackingBindingImpl extends ActivityGoToSchoolAutomaticTrackingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are 37 slots: 0 is the root, 1 receives the included binding, and 2 to 36 hold the
        // views with ids. setIncludes records that the view in slot 0 contains the
        // view_base_nav_bar include bound into slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(37);
        sIncludes.setIncludes(0, 
            new String[] {"view_base_nav_bar"},
            new int[] {1},
            new int[] {R.layout.view_base_nav_bar});
        sViewsWithIds = new SparseIntArray();
        // Slots run in blocks of eleven: set 1 uses 2 to 12, set 2 uses 13 to 23 and set 3 uses 24
        // to 34, with llSave and saveTv taking 35 and 36. A set 2 view sits at its set 1 slot plus
        // 11, and a set 3 view at its set 1 slot plus 22. For example, checkBox1, checkBox2 and
        // checkBox3 sit at 3, 14 and 25.
        sViewsWithIds.put(R.id.llItem1, 2);
        sViewsWithIds.put(R.id.checkBox1, 3);
        sViewsWithIds.put(R.id.layout1, 4);
        sViewsWithIds.put(R.id.ll_time1, 5);
        sViewsWithIds.put(R.id.tvTime1, 6);
        sViewsWithIds.put(R.id.bjnz1_tv, 7);
        sViewsWithIds.put(R.id.ll_repeat1, 8);
        sViewsWithIds.put(R.id.bjnz1_week_tv, 9);
        sViewsWithIds.put(R.id.week1_tv, 10);
        sViewsWithIds.put(R.id.llItemTime1, 11);
        sViewsWithIds.put(R.id.tvSpinner1, 12);
        sViewsWithIds.put(R.id.llItem2, 13);
        sViewsWithIds.put(R.id.checkBox2, 14);
        sViewsWithIds.put(R.id.layout2, 15);
        sViewsWithIds.put(R.id.ll_time2, 16);
        sViewsWithIds.put(R.id.tvTime2, 17);
        sViewsWithIds.put(R.id.bjnz2_tv, 18);
        sViewsWithIds.put(R.id.ll_repeat2, 19);
        sViewsWithIds.put(R.id.bjnz2_week_tv, 20);
        sViewsWithIds.put(R.id.week2_tv, 21);
        sViewsWithIds.put(R.id.llItemTime2, 22);
        sViewsWithIds.put(R.id.tvSpinner2, 23);
        sViewsWithIds.put(R.id.llItem3, 24);
        sViewsWithIds.put(R.id.checkBox3, 25);
        sViewsWithIds.put(R.id.layout3, 26);
        sViewsWithIds.put(R.id.ll_time3, 27);
        sViewsWithIds.put(R.id.tvTime3, 28);
        sViewsWithIds.put(R.id.bjnz3_tv, 29);
        sViewsWithIds.put(R.id.ll_repeat3, 30);
        sViewsWithIds.put(R.id.bjnz3_week_tv, 31);
        sViewsWithIds.put(R.id.week3_tv, 32);
        sViewsWithIds.put(R.id.llItemTime3, 33);
        sViewsWithIds.put(R.id.tvSpinner3, 34);
        sViewsWithIds.put(R.id.ll_save, 35);
        sViewsWithIds.put(R.id.save_tv, 36);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityGoToSchoolAutomaticTrackingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree once and fills an array of 37 entries, as
        // directed by sIncludes and sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds));
    }
    private ActivityGoToSchoolAutomaticTrackingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read in the parent's parameter order, not in slot order. bjnz1Tv comes first
        // from slot 7, header is tenth from slot 1, and saveTv from slot 36 follows llTime3. A
        // wrong index here still compiles and casts without error whenever the slot holds a view
        // of the same type.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[31]
            , (android.widget.CheckBox) bindings[3]
            , (android.widget.CheckBox) bindings[14]
            , (android.widget.CheckBox) bindings[25]
            , (com.veltedex.dxl.shstar.databinding.ViewBaseNavBarBinding) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.LinearLayout) bindings[35]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.TextView) bindings[36]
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
        // Registers header as a child binding, so its changes arrive in onFieldChange as local
        // field 0.
        setContainedBinding(this.header);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag now that mapping is done; setRootTag then records this binding on
        // the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts with a full refresh pending, so the first executeBindings pass also runs header's
        // bindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment replaces the all-ones start value and any pending bits with flag 1
                // (0x2). header is invalidated as well, because its views are bound by its own
                // binding.
                mDirtyFlags = 0x2L;
        }
        header.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work if any flag is set here or header still has bindings to run.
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
        // This binding holds no variables, so nothing is stored and every call returns true,
        // whatever the id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner to header so the included binding observes under the same lifecycle
        // as this one.
        header.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is header, the only observed field; any other id returns false and
                // causes no rebind.
                return onChangeHeader((com.veltedex.dxl.shstar.databinding.ViewBaseNavBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeader(com.veltedex.dxl.shstar.databinding.ViewBaseNavBarBinding Header, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Field id 0 from header sets flag 0 (0x1) and returns true, so
                        // ViewDataBinding schedules a rebind; other field ids are ignored.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and clears the flags in one locked step; a change that lands while bindings
            // run sets new bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // All the work is delegated: executeBindingsOn runs header's pending bindings, since this
        // binding sets no view values itself.
        executeBindingsOn(header);
    }
    /* flag mapping
        flag 0 (0x1L): header
        flag 1 (0x2L): null
    flag mapping end*/
}

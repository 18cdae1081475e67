/*
 * Builds the binding for activity_more_clock. A static id table assigns each identified view a
 * slot in a 33-entry array, mapBindings walks the inflated tree to fill that array, and the
 * private constructor passes the slots to the parent's fields. The layout declares no variables,
 * so the only state is mDirtyFlags, guarded by the instance lock and holding a header bit and a
 * full-invalidation bit. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings
 * each also act on the header binding, so the included bar refreshes together with this layout.
 */
package com.veltedex.dxl.shstar.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.veltedex.dxl.shstar.R;

public class ActivityMoreClockBindingImpl extends ActivityMoreClockBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 33 slots: 0 is the root, 1 is the LinearLayout that contains the include, 2 is the nav
        // bar binding, and 3 to 32 are the ids registered below.
        sIncludes = new IncludedLayouts(33);
        // Declares one include inside slot 1, of layout view_base_nav_bar, whose binding is stored
        // in slot 2 instead of a plain View.
        sIncludes.setIncludes(1, 
            new String[] {"view_base_nav_bar"},
            new int[] {2},
            new int[] {R.layout.view_base_nav_bar});
        // Maps a resource id to its slot. For example, R.id.bjnz1_tv maps to 6, and the
        // constructor casts bindings[6] to TextView as bjnz1Tv.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.clean_tv1, 3);
        sViewsWithIds.put(R.id.ll_time1, 4);
        sViewsWithIds.put(R.id.tvTime1, 5);
        sViewsWithIds.put(R.id.bjnz1_tv, 6);
        sViewsWithIds.put(R.id.ll_repeat1, 7);
        sViewsWithIds.put(R.id.bjnz1_week_tv, 8);
        sViewsWithIds.put(R.id.week1_tv, 9);
        sViewsWithIds.put(R.id.clean_tv2, 10);
        sViewsWithIds.put(R.id.ll_time2, 11);
        sViewsWithIds.put(R.id.tvTime2, 12);
        sViewsWithIds.put(R.id.bjnz2_tv, 13);
        sViewsWithIds.put(R.id.ll_repeat2, 14);
        sViewsWithIds.put(R.id.bjnz2_week_tv, 15);
        sViewsWithIds.put(R.id.week2_tv, 16);
        sViewsWithIds.put(R.id.clean_tv3, 17);
        sViewsWithIds.put(R.id.ll_time3, 18);
        sViewsWithIds.put(R.id.tvTime3, 19);
        sViewsWithIds.put(R.id.bjnz3_tv, 20);
        sViewsWithIds.put(R.id.ll_repeat3, 21);
        sViewsWithIds.put(R.id.bjnz3_week_tv, 22);
        sViewsWithIds.put(R.id.week3_tv, 23);
        sViewsWithIds.put(R.id.clean_tv4, 24);
        sViewsWithIds.put(R.id.ll_time4, 25);
        sViewsWithIds.put(R.id.tvTime4, 26);
        sViewsWithIds.put(R.id.bjnz4_tv, 27);
        sViewsWithIds.put(R.id.ll_repeat4, 28);
        sViewsWithIds.put(R.id.bjnz4_week_tv, 29);
        sViewsWithIds.put(R.id.week4_tv, 30);
        sViewsWithIds.put(R.id.ll_save, 31);
        sViewsWithIds.put(R.id.save_tv, 32);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    /**
     * mapBindings traverses the tree once and the resulting array is consumed by the private
     * constructor; the array itself is not stored.
     */
    public ActivityMoreClockBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    private ActivityMoreClockBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 covers the header, which onFieldChange handles as local id 0.
        // Casts follow the parent's parameter order, so slot 3 (clean_tv1) becomes cleanTv1, slot
        // 0 becomes rlRootview and slot 32 (save_tv) becomes saveTv.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[24]
            , (com.veltedex.dxl.shstar.databinding.ViewBaseNavBarBinding) bindings[2]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[30]
            );
        // Registers the header as a child binding, so its changes come back through onFieldChange
        // with local id 0.
        setContainedBinding(this.header);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        // Clears the lookup tag the layout placed on these views for mapping.
        this.mboundView1.setTag(null);
        this.rlRootview.setTag(null);
        // Tags the root with this binding, so a later bind on the same view returns this instance
        // instead of mapping again.
        setRootTag(root);
        // The mDirtyFlags initializer runs right after super returns, so by this point it is all
        // ones. This call replaces it with 0x2 and needs header to be assigned already.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR: the full-invalidation bit alone stands for
                // everything, so any pending header bit is dropped.
                mDirtyFlags = 0x2L;
        }
        header.invalidateAll();
        // Schedules executeBindings for a later frame instead of running it immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The instance's own flags are read under the same lock the writers use, while the header
        // is queried outside that lock.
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
            // With no variables declared, the id and value are ignored and true is returned for
            // every id.
            return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the same owner to the included binding, so both layouts observe with one
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        header.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local id 0, the header, is tracked; any other id returns false and so asks for no
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeHeader((com.veltedex.dxl.shstar.databinding.ViewBaseNavBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeader(com.veltedex.dxl.shstar.databinding.ViewBaseNavBarBinding Header, int fieldId) {
        // 0 is BR._all
        if (fieldId == 0) {
            // A whole-object change of the header sets bit 0x1 and returns true to request a
            // rebind; any other field id is ignored.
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
        // Reading and clearing under the lock means a change arriving during this pass sets a
        // fresh bit and triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // No expressions are bound in this layout, so the only work is flushing the header's
        // pending bindings immediately.
        executeBindingsOn(header);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): header
        flag 1 (0x2L): null
    flag mapping end*/
}
